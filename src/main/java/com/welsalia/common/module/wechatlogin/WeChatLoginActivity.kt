package com.welsalia.common.module.wechatlogin

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.welsalia.common.AccountManager
import com.welsalia.common.R
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.data.bean.User
import com.welsalia.common.databinding.ActivityWechatLoginBindingImpl
import signin.SignInClient

/**
 * Sign-in through one of the channels given in login_channel_list; the result is OK once signed in.
 */
class WeChatLoginActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityWechatLoginBindingImpl>(this, R.layout.activity_wechat_login)
        intent.getStringArrayListExtra("login_channel_list").orEmpty().map { LoginChannel.valueOf(it) }.forEach { channel ->
            binding.channels.addView(Button(this).apply {
                text = channel.title
                setOnClickListener { login(channel) }
            })
        }
    }

    private fun login(channel: LoginChannel) {
        SignInClient.signIn(channel.name) { openId, nickName ->
            AccountManager.login(this, User(openId, nickName, channel.name))
            setResult(RESULT_OK)
            finish()
        }
    }
}
