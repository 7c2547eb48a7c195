package com.vellezo.cwerppsd

import android.app.Application
import com.ly.tool.LyTool
import com.vellezo.cwerppsd.database.DatabaseSingle

/**
 * Sets up once what the app needs: the stand-in library's storage and the database.
 */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        LyTool.init(this)
        DatabaseSingle.init(this)
    }
}
