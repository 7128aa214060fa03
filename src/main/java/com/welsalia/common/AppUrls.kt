package com.welsalia.common

/**
 * Pages that ship with the app, in its assets.
 */
object AppUrls {
    const val privacyUrl = "file:///android_asset/privacy.html"
    const val userUrl = "file:///android_asset/user_agreement.html"
}
