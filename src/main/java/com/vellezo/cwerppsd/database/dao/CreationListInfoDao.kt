/*
 * Reads creation templates, either all of them or only the collected ones with the newest
 * collectTime first. Both updates match rows by primary key.
 */
package com.vellezo.cwerppsd.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.vellezo.cwerppsd.database.entity.CreationListInfo

@Dao
interface CreationListInfoDao {
    @Query("SELECT * FROM CreationListInfo")
    suspend fun getAll(): List<CreationListInfo>

    @Query("SELECT * FROM CreationListInfo WHERE isCollect = 1 ORDER BY collectTime DESC")
    suspend fun getCollectList(): List<CreationListInfo>

    @Update
    suspend fun update(info: CreationListInfo)

    @Update
    suspend fun update(list: List<CreationListInfo>)
}
