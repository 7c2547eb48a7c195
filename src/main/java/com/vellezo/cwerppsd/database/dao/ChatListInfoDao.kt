/*
 * Room access to chat entries: all rows, one row by id, and insert, update and delete.
 */
package com.vellezo.cwerppsd.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.vellezo.cwerppsd.database.entity.ChatListInfo

@Dao
interface ChatListInfoDao {
    @Query("SELECT * FROM ChatListInfo")
    suspend fun getAll(): List<ChatListInfo>

    @Query("SELECT * FROM ChatListInfo WHERE id = :id")
    suspend fun getByIds(id: Int): ChatListInfo

    @Insert
    suspend fun insert(info: ChatListInfo)

    @Update
    suspend fun update(info: ChatListInfo)

    /**
     * Both delete overloads match rows by primary key, so the objects must carry their stored ids.
     */
    @Delete
    suspend fun delete(vararg info: ChatListInfo)

    @Delete
    suspend fun delete(list: List<ChatListInfo>)
}
