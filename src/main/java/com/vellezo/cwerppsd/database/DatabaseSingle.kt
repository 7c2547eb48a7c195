/*
 * Builds the one Room database the app uses and keeps it in instance for other code to read after
 * init. A creation callback seeds two tables from raw JSON files. Room runs it only when the
 * database file is first made, so later changes to those files do not reach an existing database.
 */
package com.vellezo.cwerppsd.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.vellezo.cwerppsd.R
import com.vellezo.cwerppsd.database.entity.ChatListInfo
import com.vellezo.cwerppsd.database.entity.CreationListInfo

/**
 * Holds the app's database. init builds it (the Application calls it once); the built-in roles and
 * templates in res/raw are written when the file is first created.
 */
class DatabaseSingle private constructor(val db: AppDatabase) {

    companion object {
        /**
         * Reading it before init has run throws UninitializedPropertyAccessException.
         */
        lateinit var instance: DatabaseSingle
            private set

        fun init(context: Context) {
            // The application context is used so the database does not hold the calling component.
            val app = context.applicationContext
            instance = DatabaseSingle(
                Room.databaseBuilder(app, AppDatabase::class.java, "app.db")
                    .addCallback(object : RoomDatabase.Callback() {
                        override fun onCreate(db: SupportSQLiteDatabase) {
                            insertRaw(app, db, "ChatListInfo", R.raw.roles,
                                ChatListInfo(1, "", "", "", "", "", 0, true))
                            insertRaw(app, db, "CreationListInfo", R.raw.creations,
                                CreationListInfo("", "", "", "", listOf()))
                        }
                    })
                    .build()
            )
        }

        /** Inserts each object of the raw JSON array over the column values of [defaults]. */
        private fun insertRaw(context: Context, db: SupportSQLiteDatabase, table: String, raw: Int, defaults: Any) {
            val json = context.resources.openRawResource(raw).bufferedReader().use { it.readText() }
            for (row in JsonParser.parseString(json).asJsonArray) {
                // Rebuilt for each row, because that row's keys are written into it; id is removed
                // so SQLite assigns one.
                val all = Gson().toJsonTree(defaults).asJsonObject
                all.remove("id")
                row.asJsonObject.entrySet().forEach { all.add(it.key, it.value) }
                val values = ContentValues()
                for ((key, value) in all.entrySet()) {
                    val p = if (value.isJsonPrimitive) value.asJsonPrimitive else null
                    when {
                        // Non-primitive values, such as the content list, are written as JSON
                        // text, the form Converters reads back.
                        p == null -> values.put(key, value.toString())
                        p.isBoolean -> values.put(key, p.asBoolean)
                        p.isNumber -> values.put(key, p.asLong)
                        else -> values.put(key, p.asString)
                    }
                }
                // With CONFLICT_ABORT, a row that breaks a constraint stops this insert with an
                // exception.
                db.insert(table, SQLiteDatabase.CONFLICT_ABORT, values)
            }
        }
    }
}
