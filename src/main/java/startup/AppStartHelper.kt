package startup

import android.content.Context
import app.monitor.MonitorSampler
import com.anythink.core.api.ATSDK
import com.bytedance.sdk.djx.DJXSdk
import logging.Logger

/**
 * What each start of the app sets up.
 */
object AppStartHelper {
    private const val TOPON_APP_ID = "YOUR_TOPON_APP_ID"
    private const val TOPON_APP_KEY = "YOUR_TOPON_APP_KEY"

    /** Starts the ad SDK and the drama SDK. */
    fun initAdSdk(context: Context) {
        ATSDK.init(context.applicationContext, TOPON_APP_ID, TOPON_APP_KEY)
        DJXSdk.init(context.applicationContext)
    }

    /** Monitoring runs only in the sampled sessions. */
    fun initAnalytics(context: Context) {
        if (MonitorSampler.sampled) {
            Logger.getInstance().log("monitor on for session ${MonitorSampler.sessionId}")
        }
    }
}
