package com.welsalia.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import java.io.Serializable

/**
 * Starts an activity from an Activity or a Fragment, with the extras and flags gathered here;
 * with a requestCode set it starts for a result.
 */
class ActivityNavigator private constructor(
    private val activity: Activity?,
    private val fragment: Fragment?
) {
    constructor(activity: Activity) : this(activity, null)
    constructor(fragment: Fragment) : this(null, fragment)

    var flags = 0
    var requestCode = -1
    private val extras = Bundle()

    private val context: Context
        get() = activity ?: fragment!!.requireContext()

    fun putExtras(key: String, value: Any?): ActivityNavigator {
        when (value) {
            is String -> extras.putString(key, value)
            is Int -> extras.putInt(key, value)
            is Boolean -> extras.putBoolean(key, value)
            is List<*> -> extras.putStringArrayList(key, ArrayList(value.map { it.toString() }))
            else -> extras.putSerializable(key, value as Serializable?)
        }
        return this
    }

    fun startActivity(cls: Class<out Activity>, options: Bundle?) {
        val intent = Intent(context, cls).putExtras(extras).addFlags(flags)
        when {
            requestCode < 0 && fragment != null -> fragment.startActivity(intent, options)
            requestCode < 0 -> activity!!.startActivity(intent, options)
            fragment != null -> fragment.startActivityForResult(intent, requestCode, options)
            else -> activity!!.startActivityForResult(intent, requestCode, options)
        }
    }

    /** Opens the fragment in FragmentContainerActivity, the extras becoming its arguments. */
    fun startFragment(fragmentClass: Class<out Fragment>) {
        putExtras(FragmentContainerActivity.EXTRA_FRAGMENT, fragmentClass.name)
        startActivity(FragmentContainerActivity::class.java, null)
    }
}
