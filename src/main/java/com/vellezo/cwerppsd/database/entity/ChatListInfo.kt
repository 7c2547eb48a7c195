package com.vellezo.cwerppsd.database.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * A chat role (type 1) or another chat entry. Its chat rows are keyed by title.
 */
@Parcelize
@Entity
class ChatListInfo(
    val type: Int,
    var title: String,
    var content: String,
    var info: String,
    var prologue: String,
    val chatImage: String,
    val time: Long,
    val isSystem: Boolean = false,
    val remark: String = "",
    val image: String = "",
    var sex: Int = 0,
    val tag1: String = "",
    val tag2: String = "",
    var character: String = "",
    @PrimaryKey(autoGenerate = true) var id: Int = 0
) : Parcelable
