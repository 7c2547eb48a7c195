// Stand-in for the maker's com.ly.tool library (not served by any registry): holds the Application
// that its utilities use.
package com.ly.tool

import android.app.Application

object LyTool {
    lateinit var app: Application

    fun init(app: Application) {
        this.app = app
    }
}
