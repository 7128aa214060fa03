/*
 * Checks that data binding for the common module's layouts works in this app. Inflating each
 * listed layout through DataBindingUtil must yield exactly the BindingImpl class generated for it.
 * It also checks that binding a root view whose tag has been cleared fails with a
 * RuntimeException, since data binding identifies a layout by the tag on its root.
 */
package com.welsalia.movkan

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.welsalia.common.databinding.ActivityWechatLoginBindingImpl
import com.welsalia.common.databinding.AhzyDialogAlipaySigningBindingImpl
import com.welsalia.common.databinding.AhzyDialogCommonConfirmBindingImpl
import com.welsalia.common.databinding.AhzyDialogInterstitialAdBindingImpl
import com.welsalia.common.databinding.AhzyDialogLoadingBindingImpl
import com.welsalia.common.databinding.AhzyDialogResponseExceptionBindingImpl
import com.welsalia.common.databinding.AhzyDialogTestConfigBindingImpl
import com.welsalia.common.databinding.DialogClockUserBindingImpl
import com.welsalia.common.databinding.FragmentAccountSettingBindingImpl
import com.welsalia.common.databinding.FragmentCollectedUserInfoListBindingImpl
import com.welsalia.common.databinding.FragmentFeedbackBindingImpl
import com.welsalia.common.databinding.FragmentWebPageBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBindingTest {

    @Test
    fun eachCommonLayoutGetsItsBindingAndAnUntaggedViewNone() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        // Twelve layouts from the common module, each paired with its generated class.
        // assertEquals compares exact classes, so getting a base binding class or a different Impl
        // fails the test.
        val bindings = mapOf(
            R.layout.activity_wechat_login to ActivityWechatLoginBindingImpl::class.java,
            R.layout.ahzy_dialog_alipay_signing to AhzyDialogAlipaySigningBindingImpl::class.java,
            R.layout.ahzy_dialog_common_confirm to AhzyDialogCommonConfirmBindingImpl::class.java,
            R.layout.ahzy_dialog_interstitial_ad to AhzyDialogInterstitialAdBindingImpl::class.java,
            R.layout.ahzy_dialog_loading to AhzyDialogLoadingBindingImpl::class.java,
            R.layout.ahzy_dialog_response_exception to AhzyDialogResponseExceptionBindingImpl::class.java,
            R.layout.ahzy_dialog_test_config to AhzyDialogTestConfigBindingImpl::class.java,
            R.layout.dialog_clock_user to DialogClockUserBindingImpl::class.java,
            R.layout.fragment_account_setting to FragmentAccountSettingBindingImpl::class.java,
            R.layout.fragment_collected_user_info_list to FragmentCollectedUserInfoListBindingImpl::class.java,
            R.layout.fragment_feedback to FragmentFeedbackBindingImpl::class.java,
            R.layout.fragment_web_page to FragmentWebPageBindingImpl::class.java
        )
        // null parent and attach false, so each layout inflates on its own without layout params
        // from a container.
        bindings.forEach { (layout, bindingClass) ->
            assertEquals(bindingClass, DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false).javaClass)
        }

        // Plain inflate leaves the layout's tag on the root, so setting it to null gives a view
        // that data binding cannot match to any layout.
        val untagged = inflater.inflate(R.layout.fragment_feedback, null).apply { tag = null }
        assertThrows(RuntimeException::class.java) {
            // null for the DataBindingComponent, so only the missing tag can cause the failure.
            DataBindingUtil.bind<ViewDataBinding>(null, untagged, R.layout.fragment_feedback)
        }
    }
}
