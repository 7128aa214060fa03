package com.welsalia.common.module

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdListener
import com.welsalia.common.util.AdSwitchHelper
import com.welsalia.topon.TopOnGlobalCallBack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import logging.Logger

/**
 * The splash: asks for the privacy agreement on the first start, fetches the backend's switches,
 * shows the splash ad, then hands over to onSplashFinished.
 */
abstract class AhzySplashActivity : AppCompatActivity(), CoroutineScope by MainScope() {

    /** One ad placement and the scene keys it serves. */
    class AdSlot(
        val placementId: String,
        val adType: TopOnGlobalCallBack.AdType,
        val scenes: Array<String>
    )

    abstract val adSlots: List<AdSlot>

    /** True when the splash ad switch is off or the switches could not be fetched. */
    protected var adDisabled = true

    abstract fun provideAdUnitId(): String

    abstract fun provideLayoutId(): Int

    abstract fun onSplashFinished()

    /** The agreement was accepted on this start. */
    open fun onSplashResumed() {
        startSplash()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(provideLayoutId())
        adSlots.forEach { TopOnGlobalCallBack.register(it.placementId, it.adType, it.scenes) }
        val prefs = getSharedPreferences(packageName, Context.MODE_PRIVATE)
        if (prefs.getBoolean(AGREEMENT_KEY, false)) {
            startSplash()
        } else {
            AlertDialog.Builder(this)
                .setTitle("用户协议与隐私政策")
                .setMessage("请您阅读并同意《用户协议》与《隐私政策》后开始使用。")
                .setCancelable(false)
                .setPositiveButton("同意") { _, _ ->
                    prefs.edit().putBoolean(AGREEMENT_KEY, true).apply()
                    onSplashResumed()
                }
                .setNegativeButton("不同意") { _, _ -> finish() }
                .show()
        }
    }

    private fun startSplash() {
        launch {
            AdSwitchHelper.fetch(this@AhzySplashActivity)
            adDisabled = !AdSwitchHelper.isEnabled(SPLASH_AD_KEY)
            loadSplashAd()
        }
    }

    /** Shows the splash ad for provideAdUnitId(), then finishes the splash; none when disabled. */
    protected fun loadSplashAd() {
        if (adDisabled) {
            onSplashFinished()
            return
        }
        ATSplashAd(this, provideAdUnitId(), object : ATSplashAdListener {
            override fun onAdDismiss() = onSplashFinished()

            override fun onNoAdError(error: String) {
                Logger.getInstance().log("splash ad: $error")
                onSplashFinished()
            }
        }).loadAd()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    companion object {
        const val AGREEMENT_KEY = "sp_is_agreement"
        const val SPLASH_AD_KEY = "splash_ad"
    }
}
