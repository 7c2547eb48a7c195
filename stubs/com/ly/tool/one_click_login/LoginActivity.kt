// Stand-in for the maker's com.ly.tool library (not served by any registry): sign-in screen that
// logs in the user id typed, on the device only.
package com.ly.tool.one_click_login

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ly.tool.bean.LoginSucceedEvent
import com.ly.tool.ext.toast
import com.ly.tool.util.SpUtils
import com.vellezo.cwerppsd.R
import org.greenrobot.eventbus.EventBus

class LoginActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        findViewById<TextView>(R.id.tvTitleCenter)?.text = "登录"
        findViewById<View>(R.id.llReturn)?.setOnClickListener { finish() }
        findViewById<View>(R.id.tvLogin)?.setOnClickListener {
            val userId = findViewById<EditText>(R.id.etUserId)!!.text.toString()
            if (userId.isEmpty()) {
                toast("请输入用户ID")
            } else {
                SpUtils.put("user_name", userId)
                EventBus.getDefault().post(LoginSucceedEvent())
                finish()
            }
        }
    }
}
