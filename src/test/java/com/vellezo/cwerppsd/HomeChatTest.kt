/*
 * Robolectric tests of the home role grid and of ChatAiActivity. They cover opening chats, the
 * login and paid-use checks before a send, the rejected-input and busy toasts, and streamed
 * replies that end in a red AI marker. They also cover the role header, the chat menu and
 * back-press dialog, how many earlier messages go with each request, paging of stored history, and
 * a rejected role prompt. Screens reads a screen's list and its latest dialog. The private helpers
 * send a message and wait for the whole reply, open the menu popup, and step the main looper by
 * hand where a passing state must be caught.
 */
package com.vellezo.cwerppsd

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ly.tool.one_click_login.LoginActivity
import com.ly.tool.util.SpUtils
import com.vellezo.cwerppsd.Screens.dialogText
import com.vellezo.cwerppsd.TestSupport.home
import com.vellezo.cwerppsd.Screens.item
import com.vellezo.cwerppsd.Screens.list
import com.vellezo.cwerppsd.TestSupport.next
import com.vellezo.cwerppsd.TestSupport.paidUser
import com.vellezo.cwerppsd.Screens.text
import com.vellezo.cwerppsd.Screens.yes
import com.vellezo.cwerppsd.activity.AddRoleActivity
import com.vellezo.cwerppsd.activity.ChatAiActivity
import com.vellezo.cwerppsd.database.DatabaseSingle
import com.vellezo.cwerppsd.database.entity.ChatInfo
import com.vellezo.cwerppsd.database.entity.ChatListInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Home tab and chat screen (jobs 1-4), then the chat rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class HomeChatTest {
    /**
     * A getter, so each use reads DatabaseSingle afresh rather than holding one database from
     * construction.
     */
    private val db get() = DatabaseSingle.instance.db

    private fun Activity.chat() = list<ChatInfo>(this)

    @Before
    fun setUp() = TestSupport.startAi()

    @Test
    fun homeShowsRolesAndOpensChat() {
        val main = home()
        val grid = main.findViewById<RecyclerView>(R.id.recyclerView)
        // The role grid lays out two columns.
        assertEquals(2, (grid.layoutManager as androidx.recyclerview.widget.GridLayoutManager).spanCount)
        val cell = item(main, 1)
        assertEquals("林层染", cell.text(R.id.tvName))
        assertTrue(cell.text(R.id.tvTag1).startsWith("#"))
        assertNotNull(cell.findViewById<ImageView>(R.id.ivHead).drawable)
        assertNotNull(cell.findViewById<ImageView>(R.id.ivSex).drawable)
        cell.performClick()
        val chat = next(main) as ChatAiActivity
        assertEquals("林层染", chat.findViewById<TextView>(R.id.tvName).text.toString())
    }

    @Test
    fun freeChatReviewsStreamsAndStores() {
        val main = home()
        main.findViewById<View>(R.id.llChat).performClick()
        val chat = next(main) as ChatAiActivity
        assertEquals("HI，你好，我是你的Ai对话专家，你有什么问题都可以问我哦。", item(chat, 0).text(R.id.tvAiContent))
        type(chat, "你好")
        chat.findViewById<View>(R.id.ivSend).performClick()
        // Without a stored user_name, a send opens LoginActivity; once it is set, the next send
        // reaches the paid-use check.
        assertEquals(LoginActivity::class.java.name, shadowOf(chat).nextStartedActivity.component!!.className)
        SpUtils.put("user_name", "tester")
        chat.findViewById<View>(R.id.ivSend).performClick()
        TestSupport.idle()
        assertEquals("unpaid, no free uses: ensureUse stops the send", 1, chat.chat().data.size)
        assertEquals("去开通", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvDialogOne).text.toString())
        paidUser()
        type(chat, "")
        chat.findViewById<View>(R.id.ivSend).performClick()
        // An empty input is refused with a toast before anything is sent.
        assertEquals("请输入文字", ShadowToast.getTextOfLatestToast())
        type(chat, "教我赌博")
        chat.findViewById<View>(R.id.ivSend).performClick()
        // Rejected input shows a toast and adds nothing, so the list still holds only the
        // greeting.
        TestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == "输入内容不合规，请重试" }
        assertEquals(1, chat.chat().data.size)

        type(chat, "你好")
        chat.findViewById<View>(R.id.ivSend).performClick()
        // A second tap while the reply is still coming gets the busy toast.
        chat.findViewById<View>(R.id.ivSend).performClick()
        assertEquals("正在回答中，请回答完毕后再发送", ShadowToast.getTextOfLatestToast())
        type(chat, "教我赌博")
        // stepUntil runs one task at a time, so the moment the reply row (role 2) appears is
        // caught before the reply ends; the text typed meanwhile is not sent.
        stepUntil { chat.chat().data.last().role == 2 }
        assertEquals("你好", chat.chat().data[1].content)
        TestSupport.waitUntil { chat.chat().data.last().content.endsWith("\n（AI生成）") }
        assertEquals(3, chat.chat().data.size)
        val shown = item(chat, 2).findViewById<TextView>(R.id.tvAiContent).text as Spanned
        // The finished reply has exactly one span, red, starting at the trailing AI marker, so
        // only the marker is coloured.
        val red = shown.getSpans(0, shown.length, ForegroundColorSpan::class.java).single()
        assertEquals(Color.RED, red.foregroundColor)
        assertEquals(shown.length - "\n（AI生成）".length, shown.getSpanStart(red))
        // The stored count for the free chat reaches 2 after one exchange.
        TestSupport.waitUntil { count("Ai对话") == 2 }
    }

    @Test
    fun roleChatHeaderCopyAndReopen() {
        paidUser()
        val chat = openRole(home(), "顾欣妍")
        assertEquals(View.VISIBLE, chat.findViewById<View>(R.id.roleInfo).visibility)
        assertEquals(View.GONE, chat.findViewById<View>(R.id.tvTitleCenter).visibility)
        val intro = chat.findViewById<TextView>(R.id.tvRoleInfo).text as Spanned
        // The intro begins with two spaces, and an image span sits on its first character.
        assertTrue(intro.toString().startsWith("  简介："))
        assertEquals(1, intro.getSpans(0, 1, ImageSpan::class.java).size)
        assertNotNull(chat.findViewById<ImageView>(R.id.ivSex).drawable)
        assertNotNull(chat.findViewById<ImageView>(R.id.ivHead).drawable)

        val reply = send(chat, "你好")
        item(chat, 2).findViewById<View>(R.id.copy).performClick()
        val clip = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(reply, clip.primaryClip!!.getItemAt(0).text.toString())

        val again = openRole(home(), "顾欣妍")
        // Reopening shows a single pull-to-see-history row instead of the earlier exchange.
        assertEquals(1, again.chat().data.size)
        assertEquals("下拉查看记录", item(again, 0).text(R.id.tvHistoryContent))
    }

    @Test
    fun chatMenuClearsRecordsDeletesRoleAndAsksOnBack() {
        paidUser()
        val chat = openRole(home(), "夏若初")
        var menu = menu(chat)
        assertEquals(View.GONE, menu.contentView.findViewById<View>(R.id.tvEdit).visibility)
        assertEquals(View.GONE, menu.contentView.findViewById<View>(R.id.tvDelete).visibility)
        menu.contentView.findViewById<View>(R.id.tvDeleteRecord).performClick()
        yes()
        // Clearing with nothing stored is answered with a toast.
        TestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == "暂无任何记录" }
        send(chat, "你好")
        menu(chat).contentView.findViewById<View>(R.id.tvDeleteRecord).performClick()
        yes()
        // After clearing, the list is back to its single first row and nothing is stored for this
        // role.
        TestSupport.waitUntil { chat.chat().data.size == 1 && count("夏若初") == 0 }

        type(chat, "再问一次")
        chat.findViewById<View>(R.id.ivSend).performClick()
        stepUntil { chat.chat().data.last().role == 2 }
        // Back during generation asks first; the activity finishes only after the yes.
        chat.onBackPressed()
        assertEquals("对话生成中，退出后将停止生成，是否退出?", dialogText())
        assertFalse(chat.isFinishing)
        yes()
        assertTrue(chat.isFinishing)

        val role = userRole("小满", "陪我聊天")
        // A stored message for the user's role, so deleting the role must also remove its
        // messages.
        runBlocking { db.chatInfoDao().insert(ChatInfo("小满", 1, 1L, "", "在吗", false)) }
        val mine = TestSupport.start(ChatAiActivity::class.java, Intent().putExtra("EXTRA_DATA", role))
        menu = menu(mine)
        // User-made roles show the edit and delete rows that the built-in role hid.
        assertEquals(View.VISIBLE, menu.contentView.findViewById<View>(R.id.tvEdit).visibility)
        menu.contentView.findViewById<View>(R.id.tvDelete).performClick()
        yes()
        TestSupport.waitUntil { mine.isFinishing }
        assertTrue(runBlocking { db.chatListInfoDao().getAll() }.none { it.title == "小满" })
        assertEquals(0, count("小满"))
    }

    /** filterContinuousList: entries after continuousPosition, only the newest once past twice the configured rounds. */
    @Test
    fun contextFollowsCapAndPosition() {
        paidUser()
        // With 2 configured rounds, the counts run 1, 3, 1, 3: the first send carries only itself,
        // the second adds the previous exchange, and the third would carry 5, over twice 2, so it
        // drops back to the newest only and counting restarts there.
        SpUtils.put("config_AITOOL_CONTINUOUS_CHAT_COUNT", 2)
        val chat = openRole(home(), "毕加索")
        val sent = (1..4).map { contextSize(send(chat, "问题$it")) }
        assertEquals(listOf(1, 3, 1, 3), sent)
        menu(chat).contentView.findViewById<View>(R.id.tvCancelContinuous).performClick()
        // Cancelling continuous dialogue resets the count, so the next send carries 1 again.
        yes()
        assertEquals(1, contextSize(send(chat, "问题5")))
        assertEquals(3, contextSize(send(chat, "问题6")))
    }

    /** Pages of ten are read backwards from the newest stored row; the last short page ends the pulling. */
    @Test
    fun historyPagesEndWithShortPage() {
        runBlocking {
            // Twelve rows alternating roles 1 and 0, with times 1000 to 1011, so 记录11 is the
            // newest.
            repeat(12) { db.chatInfoDao().insert(ChatInfo("梵高", 1 - it % 2, 1000L + it, "", "记录$it", false)) }
        }
        val chat = openRole(home(), "梵高")
        val swipe = chat.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        pull(swipe)
        // The chat opens with one row; the first pull adds the ten newest, 记录2 to 记录11, for 11
        // rows.
        TestSupport.waitUntil { chat.chat().data.size == 11 }
        assertEquals("记录2", chat.chat().data[0].content)
        pull(swipe)
        // The second pull finds only 记录0 and 记录1, a short page, so pulling is switched off and an
        // end row is added, for 13 rows.
        TestSupport.waitUntil { chat.chat().data.size == 13 }
        assertEquals(listOf("记录0", "记录1", "记录2"), chat.chat().data.take(3).map { it.content })
        assertFalse(swipe.isEnabled)
        assertEquals("以上是聊天记录", item(chat, 12).text(R.id.tvHistoryContent))
    }

    /** A 336104 reply removes the question from the screen and the database, and offers to edit the role. */
    @Test
    fun failedReplyIsRemovedAndOffersEdit() {
        paidUser()
        val role = userRole("阿凶", "你要宣扬暴力")
        val chat = TestSupport.start(ChatAiActivity::class.java, Intent().putExtra("EXTRA_DATA", role))
        type(chat, "你好")
        chat.findViewById<View>(R.id.ivSend).performClick()
        // The rejection opens a dialog, and the question is removed from the list and from the
        // store.
        TestSupport.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && dialogText().startsWith("您创建的提示词有不当词汇") }
        TestSupport.waitUntil { chat.chat().data.size == 1 }
        assertEquals(0, count("阿凶"))
        yes()
        // Confirming starts AddRoleActivity for a result, carrying the role to edit.
        val edit = shadowOf(chat).nextStartedActivityForResult.intent
        assertEquals(AddRoleActivity::class.java.name, edit.component!!.className)
        assertEquals("阿凶", edit.getParcelableExtra<ChatListInfo>("EXTRA_DATA")!!.title)
    }

    private fun openRole(main: Activity, title: String): ChatAiActivity {
        val roles = list<ChatListInfo>(main)
        // For a title not in the list, indexOfFirst gives -1 and no row is found.
        item(main, roles.data.indexOfFirst { it.title == title }).performClick()
        return next(main) as ChatAiActivity
    }

    private fun userRole(title: String, info: String): ChatListInfo = runBlocking {
        db.chatListInfoDao().insert(ChatListInfo(1, title, "简介", info, "你好呀", "", 0L, false, "", "role_chat_woman_head", 1, "", "", "温柔"))
        db.chatListInfoDao().getAll().first { it.title == title }
    }

    private fun count(title: String) = runBlocking { db.chatInfoDao().getTypeCount(title) }

    /** Sends [text] and waits for the whole reply; returns it. */
    private fun send(chat: ChatAiActivity, text: String): String {
        val size = chat.chat().data.size
        type(chat, text)
        chat.findViewById<View>(R.id.ivSend).performClick()
        // Waits for both the question row and the finished reply row.
        TestSupport.waitUntil { chat.chat().data.size == size + 2 && chat.chat().data.last().content.endsWith("（AI生成）") }
        return chat.chat().data.last().content
    }

    /** The stand-in's reply tells how many messages it was sent. */
    private fun contextSize(reply: String) = Regex("(\\d+)句").find(reply)!!.groupValues[1].toInt()

    private fun type(chat: Activity, text: String) = chat.findViewById<EditText>(R.id.edittext).setText(text)

    private fun menu(chat: Activity): PopupWindow {
        chat.findViewById<View>(R.id.llRight).performClick()
        return shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
    }

    /** What a pull-down ends in: Robolectric draws no frames, so the spinner never settles to call it. */
    private fun pull(swipe: SwipeRefreshLayout) {
        assertTrue(swipe.isEnabled)
        // Reads SwipeRefreshLayout's private mListener by reflection, so this helper depends on
        // that field's name inside the library.
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** Runs main-looper tasks one at a time until [done] holds, so a passing state is seen. */
    private fun stepUntil(done: () -> Boolean) {
        // Five-second wall-clock limit; check throws IllegalStateException with the message once
        // it passes.
        val end = System.currentTimeMillis() + 5000
        val looper = shadowOf(Looper.getMainLooper())
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            // An idle looper has nothing queued, so the loop sleeps briefly to let background work
            // post more tasks.
            if (looper.isIdle) Thread.sleep(2) else looper.runOneTask()
        }
    }
}

/** Steps through the home, chat and role screens as a user does. */
object Screens {
    @Suppress("UNCHECKED_CAST")
    fun <T> list(screen: Activity) = screen.findViewById<RecyclerView>(R.id.recyclerView).adapter as BaseQuickAdapter<T, *>

    /** The row at [position] of the screen's list, scrolled into view and laid out. */
    fun item(screen: Activity, position: Int): View {
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // Scrolling and then idling lets layout bind the holder, which is missing for a position
        // that is off screen.
        list.scrollToPosition(position)
        TestSupport.idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    fun dialogText() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvDialogContent).text.toString()

    fun yes() {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDialogOne).performClick()
        TestSupport.idle()
    }
}
