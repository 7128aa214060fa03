package com.welsalia.common.module.mine

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Base of the mine screen; its coroutines end with it. The user is read again each time the
 * screen comes back, after a sign-in or a sign-out.
 */
abstract class AhzyMineFragment : Fragment(), CoroutineScope by MainScope() {

    abstract val viewModel: AhzyMineViewModel

    override fun onResume() {
        super.onResume()
        viewModel.loadUser()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
