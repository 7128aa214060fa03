package com.welsalia.topon

/**
 * Keeps, for each ad scene key, the placement that serves it and its ad type.
 */
object TopOnGlobalCallBack {

    enum class AdType {
        INTERSTITIAL,
        REWARD
    }

    /** Scene key to (placement id, ad type). */
    val scenes = HashMap<String, Pair<String, AdType>>()

    fun register(placementId: String, adType: AdType, sceneKeys: Array<String>) {
        sceneKeys.forEach { scenes[it] = placementId to adType }
    }
}
