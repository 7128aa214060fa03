/*
 * Stand-in for the drama SDK, which can't be had here: a small working replacement that answers
 * from the drama catalog data file djx_catalog.json beside it.
 */
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;

public interface IDJXService {

    /** Every drama of the catalog: onSuccess gets a List of DJXDrama. */
    void requestAllDrama(IDJXCallback callback);

    /** The dramas whose titles contain the keyword; an empty keyword is an error. */
    void searchDrama(String keyword, IDJXCallback callback);

    interface IDJXCallback {
        void onSuccess(Object data, DJXOthers others);

        void onError(DJXError error);
    }
}
