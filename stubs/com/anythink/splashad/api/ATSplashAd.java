/*
 * Plain stand-in for the ad SDK, which is not rebuilt here: a splash ad request never fills.
 */
package com.anythink.splashad.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATSDK;

public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        String error = ATSDK.isInitialized() ? "no fill for " + placementId : "ATSDK.init has not run";
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAdError(error));
    }
}
