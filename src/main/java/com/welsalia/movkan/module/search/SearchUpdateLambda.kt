/*
 * Adapts the view model's refreshSearch to a suspend function of a scope and a Unit result, both
 * ignored.
 */
package com.welsalia.movkan.module.search

import kotlinx.coroutines.CoroutineScope

class SearchUpdateLambda(
    private val model: SearchViewModel
) : suspend (CoroutineScope, Unit) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, result: Unit) {
       model.refreshSearch()
    }

}
