package com.welsalia.common.data.bean

data class User(val openId: String, val nickName: String, val channel: String)
