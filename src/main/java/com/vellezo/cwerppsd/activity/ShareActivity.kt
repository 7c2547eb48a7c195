/*
 * Puts the app name on screen. On tap, it offers a plain-text message that contains that name to
 * apps that accept ACTION_SEND.
 */
package com.vellezo.cwerppsd.activity

import android.content.Intent
import android.os.Bundle
import com.vellezo.cwerppsd.R
import com.vellezo.cwerppsd.base.BaseAdActivity
import com.vellezo.cwerppsd.databinding.ActivityShareBinding

/**
 * Shows the app's name; the button shares a text naming the app.
 */
class ShareActivity : BaseAdActivity<ActivityShareBinding>() {

    override fun init(savedInstanceState: Bundle?) {
        setTitleCenter("分享应用")
        val appName = getString(R.string.app_name)
        binding.tvAppName.text = appName
        binding.tvShare.setOnClickListener {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "我在用「$appName」和AI角色聊天，快来试试吧！")
            // createChooser shows the app picker each time instead of using a remembered default.
            startActivity(Intent.createChooser(send, "分享到"))
        }
    }

    override fun createObserver() {}
}
