// Stand-in for the maker's com.ly.tool library (not served by any registry): helper extensions and
// the login and free-use gate (ensureLogin, ensureUse) in front of the AI functions.
package com.ly.tool.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.ly.tool.activity.PayActivity
import com.ly.tool.constants.FeatureEnum
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.dialog.DialogTextViewBuilder
import com.ly.tool.one_click_login.LoginUtil
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.SpUtils

fun Context.toast(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

@JvmName("toastWith")
fun toast(context: Context, text: String) = context.toast(text)

inline fun <reified T : Activity> Context.startActivity() {
    startActivity(Intent(this, T::class.java).applyIf(this !is Activity) { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
}

inline fun <T> T.applyIf(condition: Boolean, block: T.() -> Unit): T {
    if (condition) block()
    return this
}

fun Context.ensureLogin(block: () -> Unit) {
    if (CacheUtils.isLogin()) block() else LoginUtil.startLogin(this as? Activity, null)
}

/** Runs [block] for a paid user, or while the user's free uses of [function] are below FREE_TRIALS. */
fun Context.ensureUse(function: String, block: () -> Unit) = ensureLogin {
    if (CacheUtils.canUse(FeatureEnum.AI_TOOL) ||
        (SpUtils.get(CacheUtils.getUserName() + function, 0) as Int) < CacheUtils.getConfigInt(SysConfigEnum.FREE_TRIALS)
    ) {
        block()
    } else {
        DialogTextViewBuilder.Builder(this, "提示", "免费次数已用完，开通会员后可继续使用", "去开通")
            .twoButton("取消")
            .listener(object : DialogTextViewBuilder.ListenerRealize() {
                override fun oneClick() {
                    startActivity<PayActivity>()
                }
            })
            .build(true)
    }
}

@JvmName("ensureUseWith")
fun ensureUse(context: Context, function: String, block: () -> Unit) = context.ensureUse(function, block)
