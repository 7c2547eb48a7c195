// Stand-in for the maker's com.ly.tool library (not served by any registry): opens the sign-in
// stand-in, LoginActivity.
package com.ly.tool.one_click_login

import android.app.Activity
import com.ly.tool.LyTool
import com.ly.tool.ext.startActivity

object LoginUtil {
    fun startLogin(activity: Activity?, listener: Any?) {
        (activity ?: LyTool.app).startActivity<LoginActivity>()
    }
}
