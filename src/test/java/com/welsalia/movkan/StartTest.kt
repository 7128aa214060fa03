/*
 * Robolectric tests of the app's first screens. Each test starts a local backend that serves the
 * bundled JSON (or an edited copy), launches the launcher activity, and drives the main looper
 * until the splash asks to open MainActivity. The agreement flag in the app's shared preferences
 * decides whether a dialog comes first: accepting stores it, and declining finishes the splash
 * with nothing started. The backend field keeps each test's server so that stopBackend closes it
 * afterwards. The last test reloads a sampler class 3000 times to check which session-id buckets
 * it samples.
 */
package com.welsalia.movkan

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import backend.BackendServer
import com.welsalia.movkan.module.main.MainActivity
import com.welsalia.movkan.module.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private var backend: BackendServer? = null

    @After
    fun stopBackend() {
        backend?.close()
    }

    private fun prefs() = RuntimeEnvironment.getApplication()
        .getSharedPreferences("com.welsalia.movkan", Context.MODE_PRIVATE)

    private fun start(data: String = BackendServer.bundledData()): Activity {
        backend = startBackend(data)
        return launchApp()
    }

    private fun agreementDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun opensMain(splash: Activity) =
        startedBy(splash)?.component?.className == MainActivity::class.java.name

    @Test
    fun firstStartAsksAgreementThenShowsSplashAndMain() {
        val splash = start()
        assertTrue(splash is SplashActivity)
        assertTrue(agreementDialog().isShowing)

        agreementDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        assertTrue(prefs().getBoolean("sp_is_agreement", false))
        val bar = splash.findViewById<ProgressBar>(R.id.loadingProgress)!!
        // A progress value above zero shows that the splash timer ticked before the hand-over to
        // main. waitUntil fails after ten seconds.
        waitUntil { opensMain(splash) && bar.progress > 0 }
        assertTrue(splash.isFinishing)
    }

    @Test
    fun laterStartAsksNothing() {
        prefs().edit().putBoolean("sp_is_agreement", true).commit()
        val splash = start()
        assertNull(ShadowDialog.getLatestDialog())
        waitUntil { opensMain(splash) }
    }

    @Test
    fun mainOpensWithTheAdSwitchesOff() {
        prefs().edit().putBoolean("sp_is_agreement", true).commit()
        // Only keys written exactly as _ad": 1, with that spacing, become 0. The test asks just
        // that the splash still reaches main.
        val splash = start(BackendServer.bundledData().replace("_ad\": 1", "_ad\": 0"))
        waitUntil { opensMain(splash) }
    }

    @Test
    fun destroyedSplashStopsItsProgressTimer() {
        prefs().edit().putBoolean("sp_is_agreement", true).commit()
        backend = startBackend()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val bar = splash.get().findViewById<ProgressBar>(R.id.loadingProgress)!!
        waitUntil { bar.progress > 0 }
        splash.pause().stop().destroy()
        // The first sleep and idle let a tick that was already queued run, so progress is read
        // after it. Any later tick would show up in the read made 300 ms on.
        Thread.sleep(100)
        idle()
        val progress = bar.progress
        Thread.sleep(300)
        idle()
        assertEquals(progress, bar.progress)
    }

    @Test
    fun decliningClosesTheApp() {
        val splash = start()
        agreementDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(splash.isFinishing)
        assertFalse(prefs().getBoolean("sp_is_agreement", false))
        assertNull(startedBy(splash))
    }

    /** Five sessions in a hundred: those whose id falls in hash buckets 0 to 4. */
    @Test
    fun monitorSamplesFiveInAHundred() {
        val name = "app.monitor.MonitorSampler"
        // Each pass uses a fresh class loader, so the sampler's static state starts again with a
        // new session id and a new sampled decision.
        val sampledBuckets = (1..3000).mapNotNull {
            val loader = object : ClassLoader(javaClass.classLoader) {
                override fun loadClass(className: String, resolve: Boolean): Class<*> {
                    if (className != name) return super.loadClass(className, resolve)
                    // The class is defined from its bytes in this loader instead of delegating, so
                    // the parent's copy is not reused. findLoadedClass answers a second request
                    // for the same name.
                    return findLoadedClass(className) ?: parent.getResourceAsStream(name.replace('.', '/') + ".class")!!
                        .readBytes().let { defineClass(className, it, 0, it.size) }
                }
            }
            val sampler = loader.loadClass(name)
            val instance = sampler.getField("INSTANCE").get(null)
            val sessionId = sampler.getMethod("getSessionId").invoke(instance) as String
            // abs keeps negative hash codes in 0 to 99. For example, -205 % 100 is -5, which gives
            // bucket 5.
            val bucket = abs(sessionId.hashCode() % 100)
            bucket.takeIf { sampler.getMethod("getSampled").invoke(instance) as Boolean }
        }.toSet()
        // Every bucket from 0 to 4 must appear among the 3000 sessions, and any sampled session
        // outside them fails the test.
        assertEquals((0..4).toSet(), sampledBuckets)
    }
}
