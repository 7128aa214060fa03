package com.welsalia.common.module.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.welsalia.base.util.ActivityNavigator
import com.welsalia.common.R
import com.welsalia.common.databinding.FragmentWebPageBindingImpl

/**
 * A web page under its title.
 */
class WebPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentWebPageBindingImpl>(
            inflater, R.layout.fragment_web_page, container, false
        )
        binding.title.text = requireArguments().getString(TITLE)
        binding.webView.loadUrl(requireArguments().getString(URL)!!)
        return binding.root
    }

    companion object {
        private const val URL = "url"
        private const val TITLE = "title"

        fun open(fragment: Fragment, url: String, title: String) {
            val navigator = ActivityNavigator(fragment).putExtras(URL, url).putExtras(TITLE, title)
            navigator.startFragment(WebPageFragment::class.java)
        }
    }
}
