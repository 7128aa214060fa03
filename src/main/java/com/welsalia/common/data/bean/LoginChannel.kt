package com.welsalia.common.data.bean

enum class LoginChannel(val title: String) {
    WECHAT("微信登录"),
    QQ("QQ登录")
}
