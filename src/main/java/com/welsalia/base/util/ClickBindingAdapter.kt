package com.welsalia.base.util

import android.view.View
import android.widget.TextView

/**
 * Click bindings of the layouts.
 */
object ClickBindingAdapter {

    fun bindClick(view: View?, listener: View.OnClickListener?) {
        view?.setOnClickListener(listener)
    }

    fun bindTextClick(view: TextView?, action: Function0<Unit>?) {
        view?.setOnClickListener(action?.let { View.OnClickListener { _ -> it() } })
    }
}
