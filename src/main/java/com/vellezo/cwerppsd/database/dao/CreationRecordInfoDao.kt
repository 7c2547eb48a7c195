/*
 * Adds finished generations, each with a new generated id, and can clear them all at once.
 */
package com.vellezo.cwerppsd.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.vellezo.cwerppsd.database.entity.CreationRecordInfo

@Dao
interface CreationRecordInfoDao {
    @Insert
    suspend fun insert(info: CreationRecordInfo)

    @Query("DELETE FROM CreationRecordInfo")
    suspend fun deleteAll()
}
