// Stand-in for the maker's com.ly.tool library (not served by any registry): instead of the maker's
// server, an in-process one keeping its records on the device ("server_free_use_" + user + function,
// "server_feedback").
package com.ly.tool.net

import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.dto.AddFeedbackDto
import com.ly.tool.net.common.dto.AddFreeUseCountDto
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.SpUtils

object HttpUtils {
    fun <T> getService(service: Class<T>): T = service.cast(LocalServer)!!
}

private object LocalServer : ServiceApiKotlin {
    override suspend fun addFreeUseCount(dto: AddFreeUseCountDto): BaseResult {
        val key = "server_free_use_" + CacheUtils.getUserName() + dto.function
        SpUtils.put(key, SpUtils.get(key, 0) as Int + 1)
        return BaseResult(200, "")
    }

    override suspend fun addFeedback(dto: AddFeedbackDto): BaseResult {
        SpUtils.put("server_feedback", SpUtils.get("server_feedback", "") as String + dto.content + "\n")
        return BaseResult(200, "")
    }
}
