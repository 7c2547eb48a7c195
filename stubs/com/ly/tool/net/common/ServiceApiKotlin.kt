// Stand-in for the maker's com.ly.tool library (not served by any registry): the calls the app makes
// to the maker's server.
package com.ly.tool.net.common

import com.ly.tool.net.BaseResult
import com.ly.tool.net.common.dto.AddFeedbackDto
import com.ly.tool.net.common.dto.AddFreeUseCountDto

interface ServiceApiKotlin {
    suspend fun addFreeUseCount(dto: AddFreeUseCountDto): BaseResult

    suspend fun addFeedback(dto: AddFeedbackDto): BaseResult
}
