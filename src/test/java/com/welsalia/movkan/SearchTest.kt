/*
 * Exercises the search screen and its view model against the drama SDK, which
 * AppStartHelper.initAdSdk sets up before each test. One test types queries into MainActivity's
 * search field and checks the results list and the history list after each. The other tests call
 * SaveQueryHistoryLambda and SearchResultCallback directly on a bare SearchViewModel. They check
 * how a repeated query updates its stored row and how a failed search clears the results.
 */
package com.welsalia.movkan

import android.app.Activity
import android.widget.EditText
import android.widget.ListView
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.model.DJXDrama
import com.welsalia.movkan.data.bean.QueryHistory
import com.welsalia.movkan.module.main.MainActivity
import com.welsalia.movkan.module.search.SaveQueryHistoryLambda
import com.welsalia.movkan.module.search.SearchResultCallback
import com.welsalia.movkan.module.search.SearchViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import startup.AppStartHelper

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startSdks() {
        AppStartHelper.initAdSdk(app)
    }

    /**
     * The adapter is null until data first arrives, which counts here as an empty list.
     */
    private fun items(list: ListView) = (0 until (list.adapter?.count ?: 0)).map { list.adapter.getItem(it) as String }

    @Test
    fun keywordSearchListsMatchesAndKeepsOneHistoryRowPerQuery() {
        val main: Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val keyword = main.findViewById<EditText>(R.id.etKeyword)!!
        val dramas = main.findViewById<ListView>(R.id.lvDrama)!!
        val history = main.findViewById<ListView>(R.id.lvHistory)!!
        fun search(text: String) {
            keyword.setText(text)
            main.findViewById<android.view.View>(R.id.btnSearch)!!.performClick()
        }
        // Before any search the list shows the service's six dramas.
        waitUntil { items(dramas).size == 6 }

        search("总裁")
        // Searches run in the background, so the test waits for both lists rather than reading
        // them right away.
        waitUntil { items(dramas) == listOf("闪婚总裁", "重生之总裁夫人") && items(history) == listOf("总裁") }
        search("人生")
        waitUntil { items(dramas) == listOf("逆袭人生", "人生若只如初见") && items(history) == listOf("人生", "总裁") }
        // Makes the repeated "总裁" get a strictly later time than "人生", so it moves to the front.
        Thread.sleep(5)
        search("总裁")
        // The repeat moves the existing row to the front instead of adding a second "总裁".
        waitUntil { items(history) == listOf("总裁", "人生") }
        search("不存在")
        // A query with no matches empties the results, and its row still joins the history at the
        // front.
        waitUntil { items(dramas).isEmpty() }

        search("  ")
        idle()
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast())
        // Spaces only: the warning toast, no search, and the history as it was after "不存在".
        assertEquals(listOf("不存在", "总裁", "人生"), items(history))
    }

    @Test
    fun aStoredQueryKeepsItsIdAndANewOneGetsItsOwn() {
        val model = SearchViewModel(app)
        // invoke runs the save step directly inside runBlocking, without the view model's own
        // scope.
        runBlocking { SaveQueryHistoryLambda(model, "总裁").invoke(this) }
        val first = model.historyDao.loadHistory().single()
        Thread.sleep(5)
        runBlocking { SaveQueryHistoryLambda(model, "总裁").invoke(this) }
        val again = model.historyDao.loadHistory().single()
        // Same id with a later time, so a repeated query updates its row and adds none.
        assertEquals(first.id, again.id)
        assertTrue(again.time > first.time)

        runBlocking { SaveQueryHistoryLambda(model, "人生").invoke(this) }
        val newest: QueryHistory = model.historyDao.loadHistory().first()
        assertEquals("人生", newest.query)
        assertNotEquals(first.id, newest.id)
    }

    @Test
    fun aFailedSearchEmptiesTheResultsAndTellsNoListener() {
        val model = SearchViewModel(app)
        var told = 0
        model.resultListener = SearchViewModel.ResultListener { told++ }
        model.resultList.value = mutableListOf(DJXDrama(1, "逆袭人生", 80))

        // A search with an empty keyword is the failing case here, passed straight to the
        // callback.
        DJXSdk.service().searchDrama("", SearchResultCallback(model))
        idle()

        // Failure replaces the earlier results with an empty list and never calls onResultsLoaded,
        // so a screen would keep showing what it showed before.
        assertEquals(emptyList<DJXDrama>(), model.resultList.value)
        assertEquals(0, told)
    }
}
