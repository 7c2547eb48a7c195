// Stand-in for the StatusBarUtil library (not served by any registry): status bar colour and icon
// flags set on the activity's window.
package com.jaeger.library

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

object StatusBarUtil {
    /** A status bar of black at [alpha] (0 = transparent over the window background); the layout stays below it. */
    fun setTranslucentForImageView(activity: Activity, alpha: Int, view: View?) {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor = Color.argb(alpha, 0, 0, 0)
    }

    /** Dark status bar icons, for light screens. */
    fun setDarkMode(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decor = activity.window.decorView
            decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}
