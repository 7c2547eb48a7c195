/*
 * Robolectric tests of the collect list reached from the mine tab. The first test collects forms
 * by toggling the title-bar icon, whose drawable resource stands for the collected state, then
 * checks the list's order, removal of single rows and clearing all. The second test sets collect
 * flags directly in the database and opens a row's delete menu with raw touch events. Dialogs are
 * confirmed through answerYes, and list contents are polled with waitUntil rather than read once.
 */
package com.vellezo.cwerppsd

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.vellezo.cwerppsd.CreationTest.Companion.open
import com.vellezo.cwerppsd.CreationTest.Companion.openTemplate
import com.vellezo.cwerppsd.CreationTest.Companion.row
import com.vellezo.cwerppsd.CreationTest.Companion.titles
import com.vellezo.cwerppsd.TestSupport.home
import com.vellezo.cwerppsd.TestSupport.next
import com.vellezo.cwerppsd.activity.CollectActivity
import com.vellezo.cwerppsd.activity.CreationActivity
import com.vellezo.cwerppsd.database.DatabaseSingle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** 我的收藏: collecting from a form, the list, cancelling one and clearing all. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class CollectTest {
    private val dao get() = DatabaseSingle.instance.db.creationListInfoDao()

    /**
     * Tells which resource the icon was built from: collect when not collected and collect1 when
     * collected, as the first test's assertions show.
     */
    private fun collectsIcon(form: Activity) = shadowOf(form.findViewById<ImageView>(R.id.ivRight).drawable).createdFromResId

    private fun toggle(form: Activity, expected: Int) {
        form.findViewById<View>(R.id.llRight).performClick()
        // The icon changes only after the toggle takes effect, so the test waits for the expected
        // drawable instead of checking right after the click.
        TestSupport.waitUntil { collectsIcon(form) == expected }
    }

    private fun collectList(main: Activity): Activity {
        main.findViewById<View>(R.id.tvTabMine).performClick()
        return open(main, R.id.llSetting1)
    }

    private fun answerYes() {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDialogOne).performClick()
        TestSupport.idle()
    }

    @Test
    fun formsCollectAndTheListOpensCancelsAndClears() {
        val main = home()
        val article = open(main, R.id.llArticle)
        val essay = openTemplate(article, "作文")
        assertEquals(R.drawable.collect, collectsIcon(essay))
        toggle(essay, R.drawable.collect1)
        val speech = openTemplate(article, "演讲稿")
        toggle(speech, R.drawable.collect1)
        toggle(openTemplate(article, "工作周报"), R.drawable.collect1)

        val list = collectList(main)
        // The newest collect comes first: the weekly report, collected last, heads the list.
        assertEquals(listOf("工作周报", "演讲稿", "作文"), titles(list))
        row(list, 1).performClick()
        val opened = next(list)
        assertTrue(opened is CreationActivity)
        assertEquals(R.drawable.collect1, collectsIcon(opened))
        toggle(opened, R.drawable.collect)
        // Un-collecting in the opened form shows up in the list that is still open, without
        // reopening it.
        TestSupport.waitUntil { titles(list) == listOf("工作周报", "作文") }

        row(list, 0).findViewById<View>(R.id.ivCollect).performClick()
        answerYes()
        TestSupport.waitUntil { titles(list) == listOf("作文") }

        list.findViewById<View>(R.id.llDelete).performClick()
        answerYes()
        TestSupport.waitUntil { list.findViewById<View>(R.id.llEmpty).visibility == View.VISIBLE }
        assertTrue(runBlocking { dao.getCollectList() }.isEmpty())
        // Once the list is empty, a second clear gets a toast instead of a confirm dialog.
        list.findViewById<View>(R.id.llDelete).performClick()
        assertEquals("暂无记录，无法清空", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun slideOutDeleteCancelsOnlyThatRow() {
        runBlocking {
            val all = dao.getAll()
            // Marks the first three rows from getAll as collected and gives them distinct
            // collectTime values 0, 1 and 2, so their order in the list is fixed.
            all.forEachIndexed { i, info -> info.isCollect = i < 3; info.collectTime = i.toLong() }
            dao.update(all)
        }
        val list = collectList(home())
        assertEquals(listOf("演讲稿", "工作周报", "作文"), titles(list))
        val rv = list.findViewById<RecyclerView>(R.id.recyclerView)
        val middle = row(list, 1)
        val y = middle.top + middle.height / 2f
        val t = SystemClock.uptimeMillis()
        // Down at x=380, then moves to 300 and 150 at the same y. The first move passes the touch
        // slop with no vertical travel, so the list claims the gesture. The 230px leftward drag is
        // clamped to the menu width, and the release snaps the row fully open.
        listOf(MotionEvent.ACTION_DOWN to 380f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_MOVE to 150f,
            MotionEvent.ACTION_UP to 150f).forEach { (action, x) ->
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        }
        val menu = middle.findViewById<View>(R.id.llItemDelete)
        assertEquals(menu.width, middle.scrollX)
        menu.performClick()
        answerYes()
        // After the delete is confirmed, the row is expected back at scrollX 0.
        assertEquals(0, middle.scrollX)
        TestSupport.waitUntil { titles(list) == listOf("演讲稿", "作文") }
    }
}
