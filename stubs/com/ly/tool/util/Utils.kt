// Stand-in for the maker's com.ly.tool library (not served by any registry): small utilities
// (strings, manifest meta-data, clipboard, toasts, time, screen size).
package com.ly.tool.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import com.ly.tool.LyTool
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object StringUtils {
    fun isEmpty(s: String?): Boolean = s.isNullOrEmpty()
}

object PublicUtil {
    /** The application's manifest meta-data [key]. */
    fun metadata(key: String): String? = LyTool.app.packageManager
        .getApplicationInfo(LyTool.app.packageName, PackageManager.GET_META_DATA).metaData?.get(key)?.toString()

    fun copyTextToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }
}

object ToastUtils {
    fun show(text: String) {
        Toast.makeText(LyTool.app, text, Toast.LENGTH_SHORT).show()
    }
}

object TimeUtils {
    fun parse(millis: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
}

object ScreenUtils {
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun dp2px(context: Context?, dp: Float): Int =
        (dp * (context ?: LyTool.app).resources.displayMetrics.density + 0.5f).toInt()
}
