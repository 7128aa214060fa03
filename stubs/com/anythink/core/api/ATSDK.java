/*
 * Plain stand-in for the ad SDK, which is not rebuilt here: it starts and never has an ad.
 */
package com.anythink.core.api;

import android.content.Context;

public final class ATSDK {
    private static volatile boolean initialized;

    private ATSDK() {
    }

    public static void init(Context context, String appId, String appKey) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
