package com.welsalia.movkan

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ProgressBar
import android.widget.TextView
import backend.BackendServer
import com.welsalia.common.net.Backend
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the backend stand-in with the given data and points the app at it. */
fun startBackend(data: String = BackendServer.bundledData()): BackendServer =
    BackendServer(data, 0).also { System.setProperty(Backend.BASE_URL_PROPERTY, it.baseUrl()) }

/** Starts the activity that the manifest names as the launcher's, as a phone's launcher does. */
fun launchApp(): Activity {
    val context = RuntimeEnvironment.getApplication()
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    return startActivity(intent)
}

/** Starts the activity an intent names, to the resumed state. */
fun startActivity(intent: Intent): Activity {
    @Suppress("UNCHECKED_CAST")
    val cls = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(cls, intent).setup().get()
}

/** The activity that this one asked to start last. */
fun startedBy(activity: Activity): Intent? = shadowOf(activity).peekNextStartedActivity()

/** Runs what is queued on the main thread, such as a dialog button's click. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main thread until the condition holds: the app's network calls and SDKs answer there. */
fun waitUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "condition not met in time" }
        idle()
        Thread.sleep(10)
    }
}

/** What the activity itself shows, below its action bar. */
fun content(activity: Activity): View = activity.findViewById(android.R.id.content)!!

/** Every text shown under the view, in layout order. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
    view is ProgressBar -> listOf("[${view.progress}/${view.max}]")
    view is AdapterView<*> -> (0 until (view.adapter?.count ?: 0)).map { "- " + view.adapter.getItem(it) }
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
