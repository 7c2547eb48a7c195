package com.vellezo.cwerppsd

import android.app.Activity
import android.content.Intent
import android.os.Looper
import aiservice.AiServer
import com.ly.tool.util.PublicUtil
import androidx.recyclerview.widget.RecyclerView
import com.ly.tool.util.SpUtils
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

    /** The launcher with its home tab showing the eight built-in roles. */
    fun home(): MainActivity = start(MainActivity::class.java).also { main ->
        waitUntil { (main.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0) == 8 }
    }

    /** Starts the activity [from] last asked for, as the app would. */
    fun next(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return start(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** The gate passed by the test's own call: a signed-in, paid user. */
    fun paidUser() {
        SpUtils.put("user_name", "tester")
        SpUtils.put("feature_AI_TOOL", true)
    }
}
