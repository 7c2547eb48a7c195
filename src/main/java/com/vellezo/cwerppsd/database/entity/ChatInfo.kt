package com.vellezo.cwerppsd.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One chat message; typeName is the role title. role: 0 AI, 1 user, 2 waiting.
 */
@Entity
class ChatInfo(
    val typeName: String,
    val role: Int,
    val time: Long,
    val showTime: String,
    var content: String,
    val isIgnore: Boolean
) {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
