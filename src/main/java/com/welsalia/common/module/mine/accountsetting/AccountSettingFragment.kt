package com.welsalia.common.module.mine.accountsetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.welsalia.common.AccountManager
import com.welsalia.common.R
import com.welsalia.common.databinding.FragmentAccountSettingBindingImpl

/**
 * The signed-in account, which can be signed out here.
 */
class AccountSettingFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentAccountSettingBindingImpl>(
            inflater, R.layout.fragment_account_setting, container, false
        )
        binding.nickName.text = AccountManager.getUser(requireContext())?.nickName
        binding.logout.setOnClickListener {
            AccountManager.logout(requireContext())
            requireActivity().finish()
        }
        return binding.root
    }
}
