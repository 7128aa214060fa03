/*
 * Wraps the view model's history DAO load call as a suspend function whose scope argument goes
 * unused.
 */
package com.welsalia.movkan.module.search

import kotlinx.coroutines.CoroutineScope

class LoadHistoryLambda(private val model: SearchViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.historyDao.loadHistory()
    }
}
