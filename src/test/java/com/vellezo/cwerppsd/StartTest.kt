package com.vellezo.cwerppsd

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vellezo.cwerppsd.database.entity.ChatListInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Starts the app as a launcher would: the activity the manifest names for MAIN/LAUNCHER, showing the
 * home tab with the eight built-in roles. The README's start command runs this test.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherShowsHomeWithBuiltInRoles() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = TestSupport.start(cls, launch)

        val grid = activity.findViewById<RecyclerView>(R.id.recyclerView)
        TestSupport.waitUntil { (grid.adapter?.itemCount ?: 0) == 8 }
        @Suppress("UNCHECKED_CAST")
        val roles = (grid.adapter as BaseQuickAdapter<ChatListInfo, *>).data.map { it.title }
        assertEquals(listOf("吴启梦", "林层染", "顾欣妍", "夏若初", "毕加索", "施德明", "梵高", "李穆瑶"), roles)
        assertTrue(activity.findViewById<TextView>(R.id.tvTabHome).isSelected)
        TestSupport.idle()
        assertEquals("吴启梦", grid.getChildAt(0).findViewById<TextView>(R.id.tvName).text.toString())
    }
}
