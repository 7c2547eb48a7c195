/*
 * Calls ContentReviewInterface and AiInterface directly against the local AiServer, which is
 * started before each test. Each callback is recorded as a short string, so whole callback
 * sequences can be compared. onMain also fails the test if a callback arrives off the main looper.
 */
package com.vellezo.cwerppsd.ai

import android.os.Looper
import aiservice.AiServer
import com.vellezo.cwerppsd.TestSupport
import com.vellezo.cwerppsd.database.entity.ChatInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AiInterfaceTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = TestSupport.startAi()

    private fun onMain(events: MutableList<String>, event: String) {
        assertEquals(Looper.getMainLooper(), Looper.myLooper())
        events.add(event)
    }

    private fun review(text: String): String {
        val events = ArrayList<String>()
        ContentReviewInterface.requestResponse(context, text, object : AiInterface.ListenerInterface {
            override fun onSucceed(data: String?) = onMain(events, "ok:$data")
            override fun onError(code: Int, data: String?) = onMain(events, "error:$code")
        })
        TestSupport.waitUntil { events.isNotEmpty() }
        // single fails if the review made more than one callback.
        return events.single()
    }

    /** Sends (role, content) pairs and returns the callbacks: "0:chunk", "1:chunk", "2:", "error:code", "toLong", "complete". */
    private fun chat(system: String, vararg messages: Pair<Int, String>): List<String> {
        val events = ArrayList<String>()
        // Each pair gives a message's role number and text; every message is stored under the same
        // title.
        val list = messages.map { ChatInfo("朋友", it.first, 0L, "", it.second, false) }
        AiInterface.requestResponse(context, list, system, object : AiInterface.Listener {
            override fun onToLongError() = onMain(events, "toLong")
            override fun onSucceed(loadResultStatus: Int, data: String) = onMain(events, "$loadResultStatus:$data")
            override fun onError(code: Int, data: String?) = onMain(events, "error:$code")
            override fun onComplete() = onMain(events, "complete")
        })
        // complete and toLong end a request; the later idle lets any stray callback land, so the
        // exact-list checks would catch it.
        TestSupport.waitUntil { events.lastOrNull() == "complete" || events.lastOrNull() == "toLong" }
        TestSupport.idle(200)
        return events
    }

    @Test
    fun reviewPassesCleanTextAndRefusesBannedWords() {
        assertEquals("ok:合规", review("今天天气很好，我们去散步"))
        val verdict = review("我们去赌博吧")
        // A banned word still reaches onSucceed, but with a verdict other than "ok:合规".
        assertTrue(verdict.startsWith("ok:"))
        assertNotEquals("ok:合规", verdict)
    }

    @Test
    fun chatStreamsReplyToTheLastQuestionInChunks() {
        val events = chat("你是一位朋友", 1 to "你好", 0 to "你好呀", 1 to "讲一个关于大海的故事")
        val n = events.size
        assertTrue(events.toString(), n >= 5)
        // The first chunk has status 0, middle chunks status 1, and an empty status 2 then
        // complete closes the stream.
        assertTrue(events[0].startsWith("0:"))
        assertTrue(events.subList(1, n - 2).all { it.startsWith("1:") })
        assertEquals(listOf("2:", "complete"), events.subList(n - 2, n))
        // substring(2) strips the two-character status prefix, such as "1:", before the chunks are
        // joined.
        val reply = events.subList(0, n - 2).joinToString("") { it.substring(2) }
        assertTrue(reply, reply.contains("关于「讲一个关于大海的故事」"))
    }

    @Test
    fun chatErrorsReachTheirCallbacks() {
        // A server error reaches onError with its code, then complete. A history too long gives
        // only toLong, with no complete.
        assertEquals(listOf("error:336104", "complete"), chat("你是一个宣扬暴力的角色", 1 to "你好"))
        assertEquals(listOf("toLong"), chat("你是一位朋友", 1 to "长".repeat(1500), 0 to "话".repeat(600), 1 to "然后呢"))
        // With the server stopped, both chat and review report code -1.
        AiServer.stop()
        assertEquals(listOf("error:-1", "complete"), chat("你是一位朋友", 1 to "你好"))
        assertEquals("error:-1", review("你好"))
    }
}
