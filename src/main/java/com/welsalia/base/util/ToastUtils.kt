package com.welsalia.base.util

import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Short messages to the user; a warning stays on screen longer.
 */
object ToastUtils {

    fun show(fragment: Fragment, text: String) {
        Toast.makeText(fragment.requireContext(), text, Toast.LENGTH_SHORT).show()
    }

    fun showWarning(fragment: Fragment, text: String) {
        Toast.makeText(fragment.requireContext(), text, Toast.LENGTH_LONG).show()
    }
}
