/*
 * Declares the Room database over four entity tables and gives one DAO per table. Converters lets
 * Room store a template's list of CreationContentInfo as one JSON text column and read it back
 * with Gson.
 */
package com.vellezo.cwerppsd.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.vellezo.cwerppsd.bean.CreationContentInfo
import com.vellezo.cwerppsd.database.dao.ChatInfoDao
import com.vellezo.cwerppsd.database.dao.ChatListInfoDao
import com.vellezo.cwerppsd.database.dao.CreationListInfoDao
import com.vellezo.cwerppsd.database.dao.CreationRecordInfoDao
import com.vellezo.cwerppsd.database.entity.ChatInfo
import com.vellezo.cwerppsd.database.entity.ChatListInfo
import com.vellezo.cwerppsd.database.entity.CreationListInfo
import com.vellezo.cwerppsd.database.entity.CreationRecordInfo

@Database(
    entities = [ChatListInfo::class, ChatInfo::class, CreationListInfo::class, CreationRecordInfo::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(AppDatabase.Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun chatListInfoDao(): ChatListInfoDao
    abstract fun chatInfoDao(): ChatInfoDao
    abstract fun creationListInfoDao(): CreationListInfoDao
    abstract fun creationRecordInfoDao(): CreationRecordInfoDao

    /**
     * Room uses this pair for every List<CreationContentInfo> field: toJson when writing and
     * fromJson when reading.
     */
    class Converters {
        @TypeConverter
        fun toJson(list: List<CreationContentInfo>): String = Gson().toJson(list)

        /**
         * The TypeToken keeps the element type, so Gson builds CreationContentInfo objects rather
         * than generic maps.
         */
        @TypeConverter
        fun fromJson(json: String): List<CreationContentInfo> =
            Gson().fromJson(json, object : TypeToken<List<CreationContentInfo>>() {}.type)
    }
}
