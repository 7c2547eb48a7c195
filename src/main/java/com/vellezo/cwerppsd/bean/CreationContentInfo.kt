package com.vellezo.cwerppsd.bean

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.parcelize.Parcelize

/**
 * One field of a creation template. itemType: 1 two pickers (title "A，B", data and data1),
 * 2 one picker over data, 3 one-line text, 4 and 5 multi-line text.
 */
@Parcelize
class CreationContentInfo(
    override val itemType: Int,
    val title: String,
    val data: List<String>?,
    val data1: List<String>?,
    val inputPrompt: String?
) : MultiItemEntity, Parcelable
