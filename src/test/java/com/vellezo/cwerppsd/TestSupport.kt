package com.vellezo.cwerppsd

import android.app.Activity
import android.content.Intent
import android.os.Looper
import aiservice.AiServer
import com.ly.tool.util.PublicUtil
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Shared set-up for the Robolectric tests: start an activity as the app would, and let the main
 * looper run while Room, coroutines and OkHttp work on other threads.
 */
object TestSupport {
    private var lastApp: Any? = null

    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T {
        // EventBus.getDefault() outlives a test: drop the last test's screens from it.
        if (lastApp !== RuntimeEnvironment.getApplication()) {
            lastApp = RuntimeEnvironment.getApplication()
            EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        }
        val controller = if (intent == null) Robolectric.buildActivity(cls)
        else Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls))
        val activity = controller.setup().get()
        idle()
        return activity
    }

    /** Runs what is queued on the main looper, after a short pause for other threads. */
    fun idle(millis: Long = 50) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(millis)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Idles the main looper until [done] holds, failing after [timeoutMs]. */
    fun waitUntil(timeoutMs: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            idle(10)
        }
    }

    /** Starts the AI service stand-in on the port of the manifest's AI_SERVICE_URL; no-op when running. */
    fun startAi() = AiServer.start(java.net.URI(PublicUtil.metadata("AI_SERVICE_URL")!!).port)
}
