/*
 * Inflates fragment_mine through data binding and hands the binding this fragment and a
 * MineViewModel for its expressions to use. The view model overrides the base fragment's viewModel
 * and is built on first read, scoped to this fragment, so it must not be read before the fragment
 * is attached to an activity.
 */
package com.welsalia.movkan.module.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import com.welsalia.common.module.mine.AhzyMineFragment
import com.welsalia.movkan.R
import com.welsalia.movkan.databinding.FragmentMineBinding

/**
 * The mine screen, bound by FragmentMineBindingImpl.
 */
class MineFragment : AhzyMineFragment() {
    override val viewModel: MineViewModel by lazy {
        ViewModelProvider(this, AndroidViewModelFactory(requireActivity().application)).get(MineViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentMineBinding>(inflater, R.layout.fragment_mine, container, false)
        binding.setPage(this)
        binding.setViewModel(viewModel)
        // The view's lifecycle, not the fragment's, so observed data stops updating the binding
        // once the view is destroyed.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }
}
