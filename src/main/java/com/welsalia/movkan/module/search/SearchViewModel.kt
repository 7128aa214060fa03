package com.welsalia.movkan.module.search

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.model.DJXDrama
import com.welsalia.movkan.data.dao.QueryHistoryDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The search screen: the drama service's dramas before a search, its results after one, and the
 * query history.
 */
class SearchViewModel(app: Application) : AndroidViewModel(app) {

    fun interface ResultListener {
        fun onResultsLoaded()
    }

    val historyDao = QueryHistoryDao(app)
    val dramaList = MutableLiveData<MutableList<DJXDrama>>(mutableListOf())
    val resultList = MutableLiveData<MutableList<DJXDrama>>(mutableListOf())
    var resultListener: ResultListener? = null

    /** The keyword searched last; empty before the first search. */
    @Volatile
    var keyword = ""
        private set

    /** One step at a time, in the order they were asked for. */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1))

    /** The screen opened: the history, then the dramas. */
    fun load() = runSteps(LoadHistoryLambda(this), SearchRefreshLambda(this))

    fun search(query: String) {
        keyword = query
        runSteps(SaveQueryHistoryLambda(this, query), SearchUpdateLambda(this))
    }

    /** Asks the drama service: its dramas with no keyword, else a search. */
    fun refreshSearch() {
        val service = DJXSdk.service()
        if (keyword.isEmpty()) {
            service.requestAllDrama(SearchDramaCallback(this))
        } else {
            service.searchDrama(keyword, SearchResultCallback(this))
        }
    }

    private fun runSteps(step: suspend (CoroutineScope) -> Unit, then: suspend (CoroutineScope, Unit) -> Unit) {
        scope.launch { then(this, step(this)) }
    }

    override fun onCleared() {
        scope.cancel()
    }
}
