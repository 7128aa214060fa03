/*
 * Plain stand-in for the ad SDK, which is not rebuilt here.
 */
package com.anythink.splashad.api;

public interface ATSplashAdListener {
    /** The shown ad was closed. */
    void onAdDismiss();

    /** No ad could be had. */
    void onNoAdError(String error);
}
