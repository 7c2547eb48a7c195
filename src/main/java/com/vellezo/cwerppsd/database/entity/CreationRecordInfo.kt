package com.vellezo.cwerppsd.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A finished generation: the template's id and title, the request and the generated text.
 */
@Entity
class CreationRecordInfo(
    val creationId: Int,
    val title: String,
    val messageContent: String,
    val content: String,
    val time: Long,
    @PrimaryKey(autoGenerate = true) var id: Int = 0
)
