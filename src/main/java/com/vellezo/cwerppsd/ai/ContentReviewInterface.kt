/*
 * Posts the text to the review endpoint and hands the result string to the listener on the main
 * thread. A failed HTTP status passes on its code; a network failure or an unreadable body becomes
 * onError with -1.
 */
package com.vellezo.cwerppsd.ai

import android.content.Context
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/** Sends text to the AI service for review; see AiInterface for the protocol. */
object ContentReviewInterface {
    fun requestResponse(context: Context, text: String, listener: AiInterface.ListenerInterface) {
        AiInterface.post("review", mapOf("text" to text), object : Callback {
            override fun onFailure(call: Call, e: IOException) =
                AiInterface.onMain { listener.onError(-1, e.message) }

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use {
                        // response.use closes the body on this early return as well.
                        if (!it.isSuccessful) return AiInterface.onMain { listener.onError(it.code, it.message) }
                        // Throws if the body is not a JSON object or has no result, and the catch
                        // below turns that into onError(-1).
                        val result = AiInterface.parse(it.body!!.string()).get("result").asString
                        AiInterface.onMain { listener.onSucceed(result) }
                    }
                } catch (e: Exception) {
                    AiInterface.onMain { listener.onError(-1, e.message) }
                }
            }
        })
    }
}
