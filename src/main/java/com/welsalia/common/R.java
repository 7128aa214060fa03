package com.welsalia.common;

/**
 * 布局文件: the common module's binding layouts, which live in the app's res.
 */
public final class R {
    public static final class layout {
        public static final int activity_wechat_login = com.welsalia.movkan.R.layout.activity_wechat_login;
        public static final int ahzy_dialog_alipay_signing = com.welsalia.movkan.R.layout.ahzy_dialog_alipay_signing;
        public static final int ahzy_dialog_common_confirm = com.welsalia.movkan.R.layout.ahzy_dialog_common_confirm;
        public static final int ahzy_dialog_interstitial_ad = com.welsalia.movkan.R.layout.ahzy_dialog_interstitial_ad;
        public static final int ahzy_dialog_loading = com.welsalia.movkan.R.layout.ahzy_dialog_loading;
        public static final int ahzy_dialog_response_exception = com.welsalia.movkan.R.layout.ahzy_dialog_response_exception;
        public static final int ahzy_dialog_test_config = com.welsalia.movkan.R.layout.ahzy_dialog_test_config;
        public static final int dialog_clock_user = com.welsalia.movkan.R.layout.dialog_clock_user;
        public static final int fragment_account_setting = com.welsalia.movkan.R.layout.fragment_account_setting;
        public static final int fragment_collected_user_info_list = com.welsalia.movkan.R.layout.fragment_collected_user_info_list;
        public static final int fragment_feedback = com.welsalia.movkan.R.layout.fragment_feedback;
        public static final int fragment_web_page = com.welsalia.movkan.R.layout.fragment_web_page;
    }
}
