package com.vellezo.cwerppsd.database.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.vellezo.cwerppsd.bean.CreationContentInfo
import kotlinx.parcelize.Parcelize

/**
 * A creation template; content is stored as JSON through Converters.
 */
@Parcelize
@Entity
class CreationListInfo(
    val title: String,
    val types: String,
    val introduction: String,
    val image: String,
    val content: List<CreationContentInfo>,
    var isCollect: Boolean = false,
    var collectTime: Long = 0,
    var history: Boolean = false,
    var messageContent: String = "",
    @PrimaryKey(autoGenerate = true) var id: Int = 0
) : Parcelable
