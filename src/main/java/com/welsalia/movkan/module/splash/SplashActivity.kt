/*
 * Runs the splash screen. Once the stored agreement flag is true, or the splash resumes, a Timer
 * ticks every 50 ms and posts UI steps to the main thread. The base class calls onSplashFinished,
 * which may first load one more splash ad before it opens MainActivity and finishes. firstAdShown
 * and firstAdShownOnResume make each extra ad load happen at most once, and provideAdUnitId reads
 * firstAdShown to choose the unit.
 */
package com.welsalia.movkan.module.splash

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.ProgressBar
import com.welsalia.base.util.ActivityNavigator
import com.welsalia.common.module.AhzySplashActivity
import com.welsalia.common.util.AdSwitchHelper
import com.welsalia.movkan.R
import com.welsalia.movkan.module.main.MainActivity
import com.welsalia.topon.TopOnGlobalCallBack
import startup.AppStartHelper
import java.util.Timer
import java.util.TimerTask

class SplashActivity : AhzySplashActivity() {

    override val adSlots = listOf(
        AdSlot("YOUR_TOPON_INTERSTITIAL_PLACEMENT_ID", TopOnGlobalCallBack.AdType.INTERSTITIAL,
            arrayOf(
                "inters_ad_recommend_page", "inters_ad_home",
                "inters_ad_tab1", "inters_ad_tab2", "inters_ad_tab3", "inters_ad_tab4",
                "inters_ad_theater_tab",
                "inters_ad_search", "inters_ad_search_result",
                "inters_ad_detail", "inters_ad_favor", "inters_ad_history", "inters_ad_detail_page"
            )
        ),
        AdSlot("YOUR_TOPON_REWARD_PLACEMENT_ID", TopOnGlobalCallBack.AdType.REWARD, arrayOf("reward_ad_unlock")),
    )

    private var firstAdShown = false
    private var firstAdShownOnResume = false

    /**
     * Returns the first-splash unit only while ads are enabled, the switch is on and firstAdShown
     * is still false. Every other case gets the regular splash unit.
     */
    override fun provideAdUnitId(): String {
        if (!adDisabled
            && AdSwitchHelper.isEnabled("first_splash_ad")
            && !firstAdShown
        )
            return "YOUR_TOPON_FIRST_SPLASH_PLACEMENT_ID"
        return "YOUR_TOPON_SPLASH_PLACEMENT_ID"
    }

    override fun provideLayoutId() = R.layout.activity_splash
    private var timer: Timer? = null
    private var progressBar: ProgressBar? = null
    private var progress = 0
    private var finishPending = true
    /**
     * A single TimerTask serves the activity's whole life. A TimerTask can be scheduled only once,
     * which is why startProgressTimer checks timer first.
     */
    private val progressTask = ProgressTimerTask(this)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppStartHelper.initAdSdk(this)
        AppStartHelper.initAnalytics(this)

        val sharedPrefs: SharedPreferences =
            getSharedPreferences(packageName, Context.MODE_PRIVATE)
        val agreementSigned = sharedPrefs.getBoolean(AGREEMENT_KEY, false)
        // Without the stored agreement flag, the timer waits until onSplashResumed starts it.
        if (agreementSigned) {
            startProgressTimer()
        }


    }

    override fun onSplashFinished() {

        if (!adDisabled
            && AdSwitchHelper.isEnabled("first_splash_ad")
            && !firstAdShown
        ) {
            // The flag is set before loading, so this branch is skipped on the next
            // onSplashFinished call.
            firstAdShown = true
            loadSplashAd()
            return
        }

        // With ads disabled but the switch on, one splash ad is still loaded, guarded by its own
        // flag.
        if (adDisabled && AdSwitchHelper.isEnabled("first_splash_ad") && !firstAdShownOnResume) {
            firstAdShownOnResume = true
            loadSplashAd()
            return
        }

        progress = 100
        finishPending = true
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity instead of stacking a new one.
        // finish() then removes the splash from the back stack.
        ActivityNavigator(this).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }.startActivity(MainActivity::class.java, null)
        finish()
    }

    override fun onSplashResumed() {
        super.onSplashResumed()
        startProgressTimer()
    }

    override fun onDestroy() {
        // Stops the ticks so no more UI steps are posted for a destroyed activity.
        timer?.cancel()
        super.onDestroy()
    }

    private class ProgressTimerTask(private val activity: SplashActivity) : TimerTask() {
        companion object {
            const val INITIAL: Int = 0
        }

        @SuppressLint("SetTextI18n")
        override fun run() {
            // The tick runs on the Timer's thread, so the UI step is handed to the main thread,
            // where views may be touched.
            activity.runOnUiThread(SplashUiStep(activity, 2))
        }
    }

    private fun startProgressTimer() {
        // Prevents a second schedule when onCreate and onSplashResumed both start the timer, which
        // would make Timer throw IllegalStateException for the reused task.
        if (timer == null) {
            timer = Timer()
            val progressBar = findViewById<ProgressBar>(R.id.loadingProgress)
            this.progressBar = progressBar

            progressBar?.isEnabled = false
            // The first tick runs with INITIAL (0 ms) delay, then repeats with a 50 ms fixed delay
            // until the timer is cancelled.
            timer?.schedule(progressTask, ProgressTimerTask.INITIAL.toLong(), 50)
        }
    }
}
