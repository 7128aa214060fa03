/*
 * Handles the SDK's drama search callback by posting results into the view model's dramaList, or
 * an empty list on error.
 */
package com.welsalia.movkan.module.search

import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers

class SearchDramaCallback(val model: SearchViewModel) : IDJXService.IDJXCallback {

    override fun onSuccess(data: Any?, param: DJXOthers?) {
        val dramas = data as List<DJXDrama>?

        model.dramaList.value?.clear()
        dramas?.let {
            model.dramaList.postValue(it.toMutableList())
        }
    }

    override fun onError(error: DJXError) {
        model.dramaList.postValue(mutableListOf<DJXDrama>())
    }
}
