/*
 * Handles the SDK's search-result callback by filling the view model's resultList and notifying
 * resultListener.
 */
package com.welsalia.movkan.module.search

import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers

class SearchResultCallback(
    val model: SearchViewModel
) : IDJXService.IDJXCallback {

    override fun onSuccess(data: Any?, param: DJXOthers?) {
        val dramas = data as List<DJXDrama>?
        model.resultList.value?.clear()
        // The listener is called only for non-null data, right after postValue. Because postValue
        // dispatches later to the main thread, the listener may run before observers see the new
        // list.
        dramas?.let { list ->
            model.resultList.postValue(list.toMutableList())
            model.resultListener?.onResultsLoaded()
        }
    }

    override fun onError(error: DJXError) {
        // On error an empty list is posted and resultListener is not called.
        model.resultList.postValue(mutableListOf<DJXDrama>())
    }
}
