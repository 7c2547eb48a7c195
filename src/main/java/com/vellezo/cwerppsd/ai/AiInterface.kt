package com.vellezo.cwerppsd.ai

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ly.tool.util.PublicUtil
import com.vellezo.cwerppsd.database.entity.ChatInfo
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

/**
 * Client of the AI service at the manifest's AI_SERVICE_URL. Protocol (JSON over HTTP):
 * POST review {"text"} -> {"result"} ("合规" when the text passes);
 * POST chat {"system","messages":[{"role":"user"|"assistant","content"}]} -> JSON lines
 * {"result":chunk}... then {"is_end":true}, or one line {"error_code","error_msg"}.
 * An HTTP error status passes its code on; a network failure is code -1. Callbacks run on the main thread.
 */
object AiInterface {
    const val TOO_LONG_ERROR = 336105

    interface ListenerInterface {
        fun onSucceed(data: String?)
        fun onError(code: Int, data: String?)
    }

    interface Listener {
        fun onToLongError()
        fun onSucceed(loadResultStatus: Int, data: String)
        fun onError(code: Int, data: String?)
        fun onComplete()
    }

    private val client = OkHttpClient()

    internal fun onMain(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    internal fun post(path: String, body: Any, callback: Callback) {
        val request = Request.Builder()
            .url(PublicUtil.metadata("AI_SERVICE_URL") + path)
            .post(Gson().toJson(body).toRequestBody("application/json".toMediaType()))
            .build()
        client.newCall(request).enqueue(callback)
    }

    internal fun parse(line: String): JsonObject = JsonParser.parseString(line).asJsonObject

    /**
     * The too-long error calls only onToLongError: the caller retries with less context and the
     * retry's own request ends with onComplete. Every other outcome ends with onComplete.
     */
    fun requestResponse(context: Context, list: List<ChatInfo>, system: String, listener: Listener) {
        val messages = list.map {
            mapOf("role" to if (it.role == 1) "user" else "assistant", "content" to it.content)
        }
        post("chat", mapOf("system" to system, "messages" to messages), object : Callback {
            override fun onFailure(call: Call, e: IOException) = fail(-1, e.message)

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use {
                        if (!it.isSuccessful) return fail(it.code, it.message)
                        val source = it.body!!.source()
                        var status = 0
                        while (true) {
                            val json = parse(source.readUtf8Line() ?: throw IOException("stream ended early"))
                            if (json.has("error_code")) {
                                val code = json.get("error_code").asInt
                                val msg = json.get("error_msg")?.asString
                                if (code == TOO_LONG_ERROR) onMain { listener.onToLongError() }
                                else fail(code, msg)
                                return
                            }
                            if (json.has("is_end") && json.get("is_end").asBoolean) break
                            val chunk = json.get("result").asString
                            val s = status
                            onMain { listener.onSucceed(s, chunk) }
                            status = 1
                        }
                    }
                    onMain {
                        listener.onSucceed(2, "")
                        listener.onComplete()
                    }
                } catch (e: Exception) {
                    fail(-1, e.message)
                }
            }

            private fun fail(code: Int, msg: String?) = onMain {
                listener.onError(code, msg)
                listener.onComplete()
            }
        })
    }
}
