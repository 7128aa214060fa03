package com.welsalia.common.module.mine.feedback

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.welsalia.common.R
import com.welsalia.common.data.bean.StoreType
import com.welsalia.common.data.bean.contactEmail
import com.welsalia.common.databinding.FragmentFeedbackBindingImpl

/**
 * Feedback, written here and sent by mail to the contact address.
 */
class FeedbackFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentFeedbackBindingImpl>(
            inflater, R.layout.fragment_feedback, container, false
        )
        binding.submit.setOnClickListener {
            val mail = Uri.parse("mailto:" + StoreType.ZY.contactEmail(requireContext()))
            startActivity(Intent(Intent.ACTION_SENDTO, mail).putExtra(Intent.EXTRA_TEXT, binding.content.text.toString()))
        }
        return binding.root
    }
}
