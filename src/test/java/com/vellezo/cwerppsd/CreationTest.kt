/*
 * Robolectric tests that go from the home screen into the article and life template lists, fill
 * the template and constellation forms, and check the request text each form passes to
 * CreationResultActivity. They also cover the result screen's streamed reply, copy, share,
 * regenerate and stored records. The companion helpers are shared with CollectTest: open taps an
 * entry and returns the started activity, titles polls a list until it has rows, row fetches a
 * laid-out item view, and openTemplate combines them to open a form by its title. Form checks read
 * the outgoing intent instead of launching the result screen.
 */
package com.vellezo.cwerppsd

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ly.tool.util.SpUtils
import com.vellezo.cwerppsd.activity.CreationActivity
import com.vellezo.cwerppsd.activity.CreationConstellationActivity
import com.vellezo.cwerppsd.activity.CreationResultActivity
import com.vellezo.cwerppsd.database.DatabaseSingle
import com.vellezo.cwerppsd.database.entity.CreationListInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import com.vellezo.cwerppsd.TestSupport.home
import com.vellezo.cwerppsd.TestSupport.next
import com.vellezo.cwerppsd.TestSupport.paidUser

/** The writing and life lists, the template and constellation forms, and the result screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class CreationTest {
    companion object {
        /** Taps [entry] in the activity and starts the screen it asked for. */
        fun open(from: Activity, entry: Int): Activity {
            from.findViewById<View>(entry).performClick()
            // next returns the activity the tap asked to start, so each screen can be driven in
            // turn.
            return next(from)
        }

        @Suppress("UNCHECKED_CAST")
        fun titles(list: Activity): List<String> {
            val rv = list.findViewById<RecyclerView>(R.id.recyclerView)
            // The list fills after the activity starts, so this waits for a non-empty adapter; a
            // list that stays empty never satisfies the wait.
            TestSupport.waitUntil { (rv.adapter?.itemCount ?: 0) > 0 }
            // The cast assumes the list's adapter is a BaseQuickAdapter of CreationListInfo;
            // titles are read from its data, not from the views.
            return (rv.adapter as BaseQuickAdapter<CreationListInfo, *>).data.map { it.title }
        }

        fun row(activity: Activity, position: Int): View {
            // Idling first lets pending layout run so the view holder exists; for a position with
            // no bound holder the !! throws.
            TestSupport.idle()
            return activity.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(position)!!.itemView
        }

        /** Taps the row titled [title] in a template list and starts the form it opens. */
        fun openTemplate(list: Activity, title: String): Activity {
            // indexOf returns -1 for a missing title, and no holder is found for that position.
            row(list, titles(list).indexOf(title)).performClick()
            return next(list)
        }
    }

    private fun type(form: Activity, position: Int, text: String) =
        row(form, position).findViewById<EditText>(R.id.edittext).setText(text)

    /** Opens the popup from [picker] in row [position] and taps its option [option]. */
    private fun pick(form: Activity, position: Int, picker: Int, option: Int) {
        row(form, position).findViewById<View>(picker).performClick()
        // The picker is a PopupWindow, and Robolectric's shadow application keeps the latest one
        // shown.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        val rv = popup.contentView.findViewById<RecyclerView>(R.id.recyclerView)
        // The popup's content is not laid out in the test, so its list is measured at 400px wide
        // with free height and then laid out at that size, which creates the option views to
        // click.
        rv.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        rv.layout(0, 0, 400, rv.measuredHeight)
        rv.findViewHolderForAdapterPosition(option)!!.itemView.performClick()
        TestSupport.idle()
    }

    /** Confirms the form and returns the request text of the result screen it opens. */
    private fun confirm(form: Activity): String {
        form.findViewById<View>(R.id.tvConfirm).performClick()
        // The start can come from a later main-thread task, so the test waits until an intent is
        // queued before taking it.
        TestSupport.waitUntil { shadowOf(form).peekNextStartedActivity() != null }
        val next = shadowOf(form).nextStartedActivity
        assertEquals(CreationResultActivity::class.java.name, next.component!!.className)
        // The request text travels as messageContent of the CreationListInfo sent as EXTRA_DATA.
        return next.getParcelableExtra<CreationListInfo>("EXTRA_DATA")!!.messageContent
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun homeListsOpenTheirForms() {
        val main = home()
        val article = open(main, R.id.llArticle)
        assertEquals(listOf("作文", "工作周报", "演讲稿"), titles(article))
        assertEquals("根据本周工作生成周报", row(article, 1).findViewById<TextView>(R.id.tvContent).text.toString())
        val form = openTemplate(article, "工作周报")
        assertTrue(form is CreationActivity)
        assertEquals("工作周报", form.findViewById<TextView>(R.id.tvTitleCenter).text.toString())

        val live = open(main, R.id.llLive)
        assertEquals(listOf("旅行计划", "美食菜谱", "星座运势"), titles(live))
        // The constellation template opens its own activity, while the food template uses the
        // shared form.
        assertTrue(openTemplate(live, "星座运势") is CreationConstellationActivity)
        assertTrue(openTemplate(live, "美食菜谱") is CreationActivity)
    }

    @Test
    fun templateFormBuildsTheRequestFromPickersAndFields() {
        TestSupport.startAi()
        paidUser()
        val form = openTemplate(open(home(), R.id.llArticle), "作文")
        // Row 0 holds two pickers: option 1 of the first and option 2 of the second give the grade
        // and the style asserted next.
        pick(form, 0, R.id.llSelect1, 1)
        pick(form, 0, R.id.llSelect2, 2)
        assertEquals("初中", row(form, 0).findViewById<TextView>(R.id.tvContent1).text.toString())
        assertEquals("说明文", row(form, 0).findViewById<TextView>(R.id.tvContent2).text.toString())
        // A list one row high, so that text rows are recycled into each other's places.
        val rv = form.findViewById<RecyclerView>(R.id.recyclerView)
        rv.layoutParams.height = row(form, 0).height
        rv.requestLayout()
        // Scrolls the position into view before fetching its EditText, because at this height only
        // one row is bound at a time.
        fun at(position: Int) = rv.scrollToPosition(position).let { row(form, position).findViewById<EditText>(R.id.edittext) }
        at(1).setText("春天")
        at(2).setText("800")
        rv.scrollToPosition(0)
        // Picking again after the text rows were recycled checks that the typed values stay with
        // their positions and not with the reused views.
        pick(form, 0, R.id.llSelect1, 1)
        assertEquals(listOf("春天", "800"), (1..2).map { at(it).text.toString() })
        at(2).setText("500")
        // The request joins picked and typed values in row order; the later 500 replaces 800.
        assertEquals("请帮我生成作文，年级为初中，文体为说明文，作文题目为春天，字数要求为500", confirm(form))
    }

    @Test
    fun formChecksRequiredFieldsAndWordCount() {
        TestSupport.startAi()
        paidUser()
        val travel = openTemplate(open(home(), R.id.llLive), "旅行计划")
        // Option 2 of the picker in row 1 sets the days to 7天.
        pick(travel, 1, R.id.llSelect, 2)
        assertEquals("7天", row(travel, 1).findViewById<TextView>(R.id.tvContent).text.toString())
        type(travel, 0, "杭州")
        type(travel, 2, "爱吃")
        // Clearing row 2 empties the field, so the confirm that follows fails the required-field
        // check.
        row(travel, 2).findViewById<View>(R.id.llClear).performClick()
        assertEquals("", row(travel, 2).findViewById<EditText>(R.id.edittext).text.toString())
        travel.findViewById<View>(R.id.tvConfirm).performClick()
        assertEquals("请把必填项填写完整！", toast())
        type(travel, 2, "美食")
        assertEquals("请帮我生成旅行计划，目的地为杭州，天数为7天，出行偏好为美食", confirm(travel))

        val essay = openTemplate(open(home(), R.id.llArticle), "作文")
        type(essay, 1, "春天")
        // Both 0 and 1001 get the same word-count toast, while 1000 passes below, so 0 is outside
        // the accepted range and 1000 is inside it.
        for (count in listOf("0", "1001")) {
            type(essay, 2, count)
            essay.findViewById<View>(R.id.tvConfirm).performClick()
            assertEquals("要求字数在0-1000之间！", toast())
        }
        type(essay, 2, "1000")
        assertTrue(confirm(essay).endsWith("字数要求为1000"))
    }

    @Test
    fun constellationFormHighlightsTheSignAndAsks() {
        paidUser()
        val form = openTemplate(open(home(), R.id.llLive), "星座运势")
        val grid = form.findViewById<RecyclerView>(R.id.recyclerView)
        // The grid has 12 cells, one per sign.
        assertEquals(12, grid.adapter!!.itemCount)
        // Tapping cell 2 selects it: its title turns white, while unselected cells keep the grey
        // colour.
        row(form, 2).performClick()
        TestSupport.idle()
        assertEquals(Color.WHITE, row(form, 2).findViewById<TextView>(R.id.tvTitle).currentTextColor)
        assertEquals(Color.parseColor("#808590"), row(form, 0).findViewById<TextView>(R.id.tvTitle).currentTextColor)
        form.findViewById<View>(R.id.tvConfirm).performClick()
        assertEquals("请把必填项填写完整！", toast())
        form.findViewById<EditText>(R.id.edittext).setText("本月运势")
        // The sign of the tapped cell is named in the request.
        assertEquals("请帮我生成当前的星座运势，星座为双子座，想问的问题为本月运势", confirm(form))
    }

    @Test
    fun resultStreamsCopiesSharesRegeneratesAndKeepsARecord() {
        TestSupport.startAi()
        paidUser()
        val form = openTemplate(open(home(), R.id.llLive), "星座运势")
        // No sign is tapped here, so the request carries the form's default sign.
        form.findViewById<EditText>(R.id.edittext).setText("本周运势")
        form.findViewById<View>(R.id.tvConfirm).performClick()
        val result = next(form)
        val message = "请帮我生成当前的星座运势，星座为白羊座，想问的问题为本周运势"
        val app = RuntimeEnvironment.getApplication()
        val db = DatabaseSingle.instance.db
        val content = result.findViewById<TextView>(R.id.tvContent)
        // The expected reply quotes the request and reports one message sent.
        val expected = "关于「$message」，我们已经聊了1句。这个话题值得慢慢聊，你还想知道什么？"
        // Counts stored records with raw SQL through the Room database's open helper.
        fun records() = db.openHelper.readableDatabase.query("SELECT count(*) FROM CreationRecordInfo")
            .use { it.moveToFirst(); it.getInt(0) }
        // Reads the history flag of the constellation entry in the creation list.
        fun history() = runBlocking { db.creationListInfoDao().getAll() }.first { it.title == "星座运势" }.history
        assertEquals(message, result.findViewById<TextView>(R.id.tvSendData).text.toString())
        // The reply is complete only when one record is stored and the entry is flagged as
        // history.
        TestSupport.waitUntil { records() == 1 && history() }
        assertEquals(expected, content.text.toString())
        assertEquals(View.GONE, result.findViewById<View>(R.id.llLoad).visibility)
        assertTrue(result.findViewById<TextView>(R.id.tvTime).text.isNotEmpty())

        result.findViewById<View>(R.id.copy).performClick()
        val clip = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(expected, clip.primaryClip!!.getItemAt(0).text.toString())
        result.findViewById<View>(R.id.share).performClick()
        val chooser = shadowOf(result).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // Share starts a chooser whose wrapped intent carries the reply as EXTRA_TEXT.
        assertEquals(expected, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        result.findViewById<View>(R.id.llReset).performClick()
        // Regenerating shows the loading row again; a second stored record marks the new reply as
        // done, and its text matches the first.
        assertEquals(View.VISIBLE, result.findViewById<View>(R.id.llLoad).visibility)
        TestSupport.waitUntil { records() == 2 }
        assertEquals(expected, content.text.toString())
    }
}
