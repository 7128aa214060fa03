/*
 * Maps this module's data-bound layouts to their binding classes for the Android data binding
 * library. A static table turns each layout resource id into a local number from 1 to 12.
 * getDataBinder switches on that number and checks the root view's tag before it builds the
 * matching binding. getLayoutId does the reverse lookup from tag string to resource id, a second
 * table turns binding variable ids into names, and collectDependencies returns the mappers of the
 * libraries this module builds on.
 */
package com.welsalia.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalia.common.databinding.ActivityWechatLoginBindingImpl;
import com.welsalia.common.databinding.AhzyDialogAlipaySigningBindingImpl;
import com.welsalia.common.databinding.AhzyDialogCommonConfirmBindingImpl;
import com.welsalia.common.databinding.AhzyDialogInterstitialAdBindingImpl;
import com.welsalia.common.databinding.AhzyDialogLoadingBindingImpl;
import com.welsalia.common.databinding.AhzyDialogResponseExceptionBindingImpl;
import com.welsalia.common.databinding.AhzyDialogTestConfigBindingImpl;
import com.welsalia.common.databinding.DialogClockUserBindingImpl;
import com.welsalia.common.databinding.FragmentAccountSettingBindingImpl;
import com.welsalia.common.databinding.FragmentCollectedUserInfoListBindingImpl;
import com.welsalia.common.databinding.FragmentFeedbackBindingImpl;
import com.welsalia.common.databinding.FragmentWebPageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup tables are static and filled in static initializers when the class loads, so every
 * instance reads the same data.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout resource ids and values are local case numbers 1 to 12. SparseIntArray.get
     * returns 0 for a missing key, so 0 is never a case number and means the layout does not
     * belong to this module.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(12);

    static {
        layoutIds.put(R.layout.activity_wechat_login, 1);
        layoutIds.put(R.layout.ahzy_dialog_alipay_signing, 2);
        layoutIds.put(R.layout.ahzy_dialog_common_confirm, 3);
        layoutIds.put(R.layout.ahzy_dialog_interstitial_ad, 4);
        layoutIds.put(R.layout.ahzy_dialog_loading, 5);
        layoutIds.put(R.layout.ahzy_dialog_response_exception, 6);
        layoutIds.put(R.layout.ahzy_dialog_test_config, 7);
        layoutIds.put(R.layout.dialog_clock_user, 8);
        layoutIds.put(R.layout.fragment_account_setting, 9);
        layoutIds.put(R.layout.fragment_collected_user_info_list, 10);
        layoutIds.put(R.layout.fragment_feedback, 11);
        layoutIds.put(R.layout.fragment_web_page, 12);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout from another module yields 0, skips the switch and falls through to the final
        // return null.
        int id = layoutIds.get(layoutId);
        if(id > 0) {
            // The tag is the layout path string set on the root view of a data-bound layout.
            // Without it the binding class cannot be chosen, so a missing tag throws at once
            // instead of returning null.
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(id) {
                case  1: {
                    // The tag must match this exact string. Any other value for a known layout id
                    // throws rather than building a binding for a view it may not fit.
                    if ("layout/activity_wechat_login_0".equals(tag)) {
                        return new ActivityWechatLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_wechat_login is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/ahzy_dialog_alipay_signing_0".equals(tag)) {
                        return new AhzyDialogAlipaySigningBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ahzy_dialog_alipay_signing is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/ahzy_dialog_common_confirm_0".equals(tag)) {
                        return new AhzyDialogCommonConfirmBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ahzy_dialog_common_confirm is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/ahzy_dialog_interstitial_ad_0".equals(tag)) {
                        return new AhzyDialogInterstitialAdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ahzy_dialog_interstitial_ad is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/ahzy_dialog_loading_0".equals(tag)) {
                        return new AhzyDialogLoadingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ahzy_dialog_loading is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/ahzy_dialog_response_exception_0".equals(tag)) {
                        return new AhzyDialogResponseExceptionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ahzy_dialog_response_exception is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/ahzy_dialog_test_config_0".equals(tag)) {
                        return new AhzyDialogTestConfigBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ahzy_dialog_test_config is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/dialog_clock_user_0".equals(tag)) {
                        return new DialogClockUserBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_clock_user is invalid. Received: " + tag);
                }
                // Each case follows the same pattern: an exact tag match builds the binding, and
                // anything else throws, naming the layout and the tag it received.
                case  9: {
                    if ("layout/fragment_account_setting_0".equals(tag)) {
                        return new FragmentAccountSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_account_setting is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/fragment_collected_user_info_list_0".equals(tag)) {
                        return new FragmentCollectedUserInfoListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_collected_user_info_list is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/fragment_feedback_0".equals(tag)) {
                        return new FragmentFeedbackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
                }
                // Last case: a new layout needs an entry in layoutIds, a case here and a tag entry
                // in InnerLayoutIdLookup, and all three must agree.
                case  12: {
                    if ("layout/fragment_web_page_0".equals(tag)) {
                        return new FragmentWebPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_web_page is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids missing from layoutIds, because every case either returns or
        // throws.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int id = layoutIds.get(layoutId);
        if(id > 0) {
            // Only the first view's tag is checked. No case builds a binding in this overload, so
            // a known layout with a tag still ends at return null, and one without a tag throws.
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag maps to 0, the same value returned for an unknown tag.
        if (tag == null) {
            return 0;
        }
        // For example, "layout/fragment_feedback_0" returns R.layout.fragment_feedback. A tag not
        // in the map gives null, which the next line turns into 0 instead of throwing on unboxing.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Returns the variable name for a local binding id; for example, 8 gives "viewModel".
        // SparseArray.get returns null for ids outside 0 to 8.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 5 matches the five mappers added below, and each call creates new mapper
        // instances.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.welsalia.base.DataBinderMapperImpl());
        result.add(new com.welsalia.statistics.DataBinderMapperImpl());
        result.add(new com.welsalia.topon.DataBinderMapperImpl());
        result.add(new com.rainy.dialog.DataBinderMapperImpl());
        return result;
    }

    /**
     * Indexed by this module's binding variable ids, which run from 0 to 8; 0 maps to "_all".
     */
    public static final class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(9);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "loadMoreState");
            sKeys.put(2, "onClickBack");
            sKeys.put(3, "onClickCancel");
            sKeys.put(4, "onClickConfirm");
            sKeys.put(5, "onClickJump");
            sKeys.put(6, "page");
            sKeys.put(7, "url");
            sKeys.put(8, "viewModel");
        }
    }

    /**
     * The reverse of the tag checks in getDataBinder: each key is the same tag string tested
     * there, mapped to its layout resource id. getLayoutId and getDataBinder agree only while both
     * lists hold the same twelve layouts.
     */
    public static final class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

        static {
            sKeys.put("layout/activity_wechat_login_0", R.layout.activity_wechat_login);
            sKeys.put("layout/ahzy_dialog_alipay_signing_0", R.layout.ahzy_dialog_alipay_signing);
            sKeys.put("layout/ahzy_dialog_common_confirm_0", R.layout.ahzy_dialog_common_confirm);
            sKeys.put("layout/ahzy_dialog_interstitial_ad_0", R.layout.ahzy_dialog_interstitial_ad);
            sKeys.put("layout/ahzy_dialog_loading_0", R.layout.ahzy_dialog_loading);
            sKeys.put("layout/ahzy_dialog_response_exception_0", R.layout.ahzy_dialog_response_exception);
            sKeys.put("layout/ahzy_dialog_test_config_0", R.layout.ahzy_dialog_test_config);
            sKeys.put("layout/dialog_clock_user_0", R.layout.dialog_clock_user);
            sKeys.put("layout/fragment_account_setting_0", R.layout.fragment_account_setting);
            sKeys.put("layout/fragment_collected_user_info_list_0", R.layout.fragment_collected_user_info_list);
            sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
            sKeys.put("layout/fragment_web_page_0", R.layout.fragment_web_page);
        }
    }
}
