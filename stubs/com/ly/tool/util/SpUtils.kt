// Stand-in for the maker's com.ly.tool library (not served by any registry): one SharedPreferences
// file, typed by the default or value given.
package com.ly.tool.util

import android.content.Context
import com.ly.tool.LyTool

object SpUtils {
    private val sp get() = LyTool.app.getSharedPreferences("ly_tool", Context.MODE_PRIVATE)

    fun get(key: String, default: Any): Any? = when (default) {
        is Int -> sp.getInt(key, default)
        is Long -> sp.getLong(key, default)
        is Boolean -> sp.getBoolean(key, default)
        is Float -> sp.getFloat(key, default)
        else -> sp.getString(key, default.toString())
    }

    fun put(key: String, value: Any) {
        val editor = sp.edit()
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }
}
