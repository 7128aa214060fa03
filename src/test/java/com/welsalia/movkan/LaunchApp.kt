package com.welsalia.movkan

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Starts the app as a phone's launcher does, with Robolectric as its host and the backend
 * stand-in as its backend, and prints what each screen shows. Not part of the test run:
 * mvn -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {

    private fun show(screen: String, activity: Activity) {
        println("== $screen (${activity.javaClass.simpleName})")
        texts(content(activity)).forEach { println("   $it") }
    }

    @Test
    fun run() {
        startBackend().use {
            val splash = launchApp()
            show("splash", splash)
            val agreement = ShadowDialog.getLatestDialog() as AlertDialog
            println("== dialog: " + texts(agreement.window!!.decorView).joinToString(" | "))
            agreement.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitUntil { startedBy(splash) != null }
            show("splash, agreement accepted", splash)

            val main = startActivity(startedBy(splash)!!)
            waitUntil { texts(content(main)).count { it.startsWith("- ") } > 0 }
            show("main: search", main)
            main.findViewById<EditText>(R.id.etKeyword)!!.setText("总裁")
            main.findViewById<View>(R.id.btnSearch)!!.performClick()
            waitUntil { texts(content(main)).contains("- 总裁") }
            show("main: search for 总裁", main)

            main.findViewById<View>(R.id.tabMine)!!.performClick()
            waitUntil { texts(content(main)).contains("未登录") }
            show("main: mine", main)
        }
    }
}
