/*
 * Reads and writes chat messages grouped by typeName, the title of the chat they belong to.
 * Counting, paging and fetching the last message all filter on that title. So when a chat is
 * renamed, updateChatInfoKey must move its messages to the new title.
 */
package com.vellezo.cwerppsd.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.vellezo.cwerppsd.database.entity.ChatInfo

@Dao
interface ChatInfoDao {
    @Insert
    suspend fun insert(info: ChatInfo)

    @Query("SELECT COUNT(*) FROM ChatInfo WHERE typeName = :title")
    suspend fun getTypeCount(title: String): Int

    /**
     * Returns a list of at most one row, the newest by id; it is empty when the chat has no
     * messages.
     */
    @Query("SELECT * FROM ChatInfo WHERE typeName = :title ORDER BY id DESC LIMIT 1")
    suspend fun getTypeLast(title: String): List<ChatInfo>

    /** Rows up to lastId, oldest first; SQLite reads a negative OFFSET as 0. */
    @Query("SELECT * FROM ChatInfo WHERE typeName = :title AND id <= :lastId ORDER BY id LIMIT :take OFFSET :skip")
    suspend fun getInfoInTypePage(title: String, lastId: Int, take: Int, skip: Int): List<ChatInfo>

    @Query("DELETE FROM ChatInfo WHERE typeName = :title")
    suspend fun delete(title: String)

    @Query("DELETE FROM ChatInfo WHERE time = :time")
    suspend fun delete(time: Long)

    @Query("DELETE FROM ChatInfo")
    suspend fun deleteAll()

    @Query("UPDATE ChatInfo SET typeName = :newTitle WHERE typeName = :oldTitle")
    suspend fun updateChatInfoKey(newTitle: String, oldTitle: String)
}
