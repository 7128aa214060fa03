/*
 * Saves a search query to history with the current time, as a suspend function whose scope
 * argument goes unused.
 */
package com.welsalia.movkan.module.search

import com.welsalia.movkan.data.bean.QueryHistory
import kotlinx.coroutines.CoroutineScope

class SaveQueryHistoryLambda(
    private val model: SearchViewModel,
    private val query: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = model.historyDao.findIdByQuery(query)

        // A positive id found for the query is reused in the inserted record. Otherwise the record
        // is inserted with id 0.
        if (id > 0) {
            model.historyDao.insert(QueryHistory(id, query, System.currentTimeMillis()))
        } else {
            model.historyDao.insert(QueryHistory(0, query, System.currentTimeMillis()))
        }
    }
}
