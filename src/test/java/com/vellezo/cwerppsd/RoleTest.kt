/*
 * Drives the role screens in Robolectric: adding a role from the home tab, editing one from the
 * chat menu, listing all roles and reloading that list, and the tag dialog's limits. Each test
 * starts a screen with TestSupport, taps views, and then reads two things: the views, and the Room
 * database behind DatabaseSingle. Results are passed back by hand from the intent the caller
 * recorded. Steps that wait on other threads go through TestSupport.waitUntil or idle, so
 * assertions run only after the main looper has handled the work.
 */
package com.vellezo.cwerppsd

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ly.tool.one_click_login.LoginActivity
import com.ly.tool.util.SpUtils
import com.vellezo.cwerppsd.Screens.dialogText
import com.vellezo.cwerppsd.TestSupport.home
import com.vellezo.cwerppsd.Screens.item
import com.vellezo.cwerppsd.Screens.list
import com.vellezo.cwerppsd.TestSupport.next
import com.vellezo.cwerppsd.Screens.text
import com.vellezo.cwerppsd.activity.AddRoleActivity
import com.vellezo.cwerppsd.activity.ChatAiActivity
import com.vellezo.cwerppsd.activity.RoleListActivity
import com.vellezo.cwerppsd.database.DatabaseSingle
import com.vellezo.cwerppsd.database.entity.ChatInfo
import com.vellezo.cwerppsd.database.entity.ChatListInfo
import com.vellezo.cwerppsd.dialog.DialogSelect
import com.vellezo.cwerppsd.eventbus.RefreshRoleDataEventBus
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import androidx.recyclerview.widget.RecyclerView

/** Creating, editing and listing roles (jobs 5-7), and the tag dialog's rules. */
@RunWith(RobolectricTestRunner::class)
class RoleTest {
    /**
     * A getter, not a stored value, so each use reads DatabaseSingle.instance for the application
     * of the running test.
     */
    private val db get() = DatabaseSingle.instance.db

    /**
     * Every test in the class runs with the AI server listening, so screens that reach it during
     * start-up find it.
     */
    @Before
    fun setUp() = TestSupport.startAi()

    @Test
    fun createRoleThenHomeOpensRoleList() {
        val main = home()
        main.findViewById<View>(R.id.ivAdd).performClick()
        // The add button is expected to use startActivityForResult; the request intent is kept
        // because receiveResult below needs that same intent to route the result back.
        val request = shadowOf(main).nextStartedActivityForResult.intent
        val add = TestSupport.start(AddRoleActivity::class.java, request)
        assertEquals("创建角色", add.findViewById<TextView>(R.id.tvTitleCenter).text.toString())
        // Each pair is the toast expected when confirm is tapped with only the earlier fields
        // filled, and the action that fills the next field. The order must match the order in
        // which the screen checks its fields, or a toast assertion fails.
        val fill = listOf(
            "请输入名称" to { field(add, R.id.etName, "小林") },
            "请填写角色简介" to { field(add, R.id.etContent, "爱读书的学生") },
            "请输入提示词指令" to { field(add, R.id.etInfo, "你是爱读书的学生小林") },
            "请选择性格标签" to { pickTags(add, 6); (ShadowDialog.getLatestDialog() as DialogSelect).findViewById<View>(R.id.tvConfirm).performClick() },
            "请输入开场白" to { field(add, R.id.etPrologue, "你好，我是小林") },
        )
        // First pass: nothing is filled, so the toast is "请输入名称" and then the name is set; after
        // five passes every required field holds a value.
        for ((toast, next) in fill) {
            add.findViewById<View>(R.id.llConfirm).performClick()
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
            next()
        }
        // With every field filled but no user name stored, confirm is expected to open
        // LoginActivity instead of saving.
        add.findViewById<View>(R.id.llMan).performClick()
        add.findViewById<View>(R.id.llConfirm).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(add).nextStartedActivity.component!!.className)
        SpUtils.put("user_name", "tester")
        add.findViewById<View>(R.id.llConfirm).performClick()
        // The save finishes off the main thread, so the looper is idled until the screen closes
        // itself.
        TestSupport.waitUntil { add.isFinishing }
        // single fails unless exactly one role has this title, so a duplicate save is caught as
        // well.
        val role = runBlocking { db.chatListInfoDao().getAll() }.single { it.title == "小林" }
        // One list comparison shows all five fields when it fails: type 1, sex 0 after tapping
        // llMan, the man head image, the text of the tag at grid position 6, and not a system
        // role.
        assertEquals(listOf(1, 0, "role_chat_man_head", "健康积极的", false), listOf(role.type, role.sex, role.image, role.character, role.isSystem))

        shadowOf(main).receiveResult(request, shadowOf(add).resultCode, null)
        assertEquals(RoleListActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun editRoleFromChatMenu() {
        SpUtils.put("user_name", "tester")
        runBlocking {
            // A user role with two tags joined by "，" and one chat row stored under its title, so
            // the rename can be checked to move that row.
            db.chatListInfoDao().insert(ChatListInfo(1, "阿满", "简介", "你是阿满", "嗨", "", 0L, false, "", "role_chat_man_head", 0, "", "", "腼腆，幽默"))
            db.chatInfoDao().insert(ChatInfo("阿满", 1, 1L, "", "在吗", false))
        }
        // Read back to get the id the database assigned.
        val role = runBlocking { db.chatListInfoDao().getAll() }.single { it.title == "阿满" }
        val chat = TestSupport.start(ChatAiActivity::class.java, Intent().putExtra("EXTRA_DATA", role))
        chat.findViewById<View>(R.id.llRight).performClick()
        // The llRight tap opens a popup window; tvEdit lives in its content view, not in the
        // activity.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.tvEdit).performClick()
        val request = shadowOf(chat).nextStartedActivityForResult.intent
        val edit = TestSupport.start(AddRoleActivity::class.java, request)
        assertEquals("编辑角色", edit.findViewById<TextView>(R.id.tvTitleCenter).text.toString())
        // The edit form is expected to be filled from the stored role: name, tags, intro, prologue
        // and prompt.
        assertEquals(listOf("阿满", "腼腆，幽默", "简介", "嗨", "你是阿满"),
            listOf(R.id.etName, R.id.tvCharacter, R.id.etContent, R.id.etPrologue, R.id.etInfo).map { edit.findViewById<TextView>(it).text.toString() })
        // The test takes white text on tvMan as the selected state.
        assertEquals(Color.WHITE, edit.findViewById<TextView>(R.id.tvMan).currentTextColor)
        // Of the two stored tags only one is counted as picked, and confirming rewrites the
        // character to that tag alone.
        assertEquals("（1/3）", pickTags(edit).findViewById<TextView>(R.id.tvNumber).text.toString())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        assertEquals("幽默", edit.findViewById<TextView>(R.id.tvCharacter).text.toString())

        // The changed tags make back ask whether to discard; tvDialogTwo is expected to keep the
        // screen open, since editing goes on below.
        edit.onBackPressed()
        assertEquals("未编辑完成，是否放弃编辑？", dialogText())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDialogTwo).performClick()
        field(edit, R.id.etName, "阿满满")
        edit.findViewById<View>(R.id.llConfirm).performClick()
        TestSupport.waitUntil { edit.isFinishing }
        // The row keeps its id and changes its title, so the edit updates rather than inserts.
        assertEquals("阿满满", runBlocking { db.chatListInfoDao().getByIds(role.id) }.title)
        // The chat row moves from the old title to the new one: 0 rows under the old name, 1 under
        // the new.
        assertEquals(listOf(0, 1), runBlocking { listOf(db.chatInfoDao().getTypeCount("阿满"), db.chatInfoDao().getTypeCount("阿满满")) })

        shadowOf(chat).receiveResult(request, shadowOf(edit).resultCode, null)
        // The chat screen refreshes its header after the result arrives, so the test waits for the
        // new name.
        TestSupport.waitUntil { chat.findViewById<TextView>(R.id.tvName).text.toString() == "阿满满" }
    }

    @Test
    fun roleListShowsEveryRoleAndReloads() {
        val main = home()
        // The list opens with a plain startActivity, so next() starts it from the recorded intent.
        main.findViewById<View>(R.id.llMore).performClick()
        val roles = next(main) as RoleListActivity
        TestSupport.waitUntil { list<ChatListInfo>(roles).data.size == 8 }
        assertEquals("全部角色", roles.findViewById<TextView>(R.id.tvTitleCenter).text.toString())
        // A ninth role written straight to the database is not shown until the refresh event makes
        // the list reload.
        runBlocking { db.chatListInfoDao().insert(ChatListInfo(1, "小新", "简介", "你是小新", "嗨", "", 0L, false, "", "role_chat_woman_head", 1, "", "", "毒舌")) }
        EventBus.getDefault().post(RefreshRoleDataEventBus())
        TestSupport.waitUntil { list<ChatListInfo>(roles).data.size == 9 }
        // The new role is expected last, at index 8. A single tag with no "，" fills tvTag1 and
        // hides tvTag2.
        val cell = item(roles, 8)
        assertEquals("毒舌", cell.text(R.id.tvTag1))
        assertEquals(View.GONE, cell.findViewById<View>(R.id.tvTag2).visibility)
        cell.performClick()
        val chat = next(roles) as ChatAiActivity
        assertEquals("小新", chat.findViewById<TextView>(R.id.tvName).text.toString())
    }

    /** At most three tags, joined by "，" in the order they were picked; earlier tags count. */
    @Test
    fun tagDialogLimitsThreeAndJoinsInPickOrder() {
        val main = home()
        main.findViewById<View>(R.id.ivAdd).performClick()
        val add = TestSupport.start(AddRoleActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent)
        // Confirming with nothing picked only toasts. The dialog stays open, so later pickTags
        // calls reuse it.
        val dialog = pickTags(add)
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        assertEquals("请先选择一个数据", ShadowToast.getTextOfLatestToast())
        // Positions 5, 1 and 2 fill all three slots. The fourth tap, on 7, is refused, and the
        // counter stays at 3/3.
        pickTags(add, 5, 1, 2, 7)
        assertEquals("最多选择三个内容，请先取消其他选中内容", ShadowToast.getTextOfLatestToast())
        assertEquals("（3/3）", dialog.findViewById<TextView>(R.id.tvNumber).text.toString())
        // Tapping 1 again unpicks it and 0 takes its place, so the pick order is 5, 2, 0; that
        // gives the joined text below.
        pickTags(add, 1, 0)
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        assertEquals("幽默，清冷，善解人意", add.findViewById<TextView>(R.id.tvCharacter).text.toString())

        // The dialog opens again with the three saved tags already picked, so a new tap on 4 is
        // refused.
        val again = pickTags(add, 4)
        assertEquals("（3/3）", again.findViewById<TextView>(R.id.tvNumber).text.toString())
        assertEquals("最多选择三个内容，请先取消其他选中内容", ShadowToast.getTextOfLatestToast())
    }

    private fun field(screen: Activity, id: Int, text: String) = screen.findViewById<EditText>(id).setText(text)

    /** Opens the tag dialog when it is not showing, then taps the tags at [positions]. */
    private fun pickTags(add: Activity, vararg positions: Int): DialogSelect {
        // as? yields null when no dialog exists or the latest is another type, and a new dialog is
        // opened only then, so taps never stack a second one.
        val shown = ShadowDialog.getLatestDialog() as? DialogSelect
        if (shown?.isShowing != true) {
            add.findViewById<View>(R.id.characterLayout).performClick()
            // Idling lets the dialog show and its RecyclerView lay out, so view holders exist for
            // the taps.
            TestSupport.idle()
        }
        val dialog = ShadowDialog.getLatestDialog() as DialogSelect
        val grid = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        for (p in positions) {
            // The !! fails the test if the position has not been laid out.
            grid.findViewHolderForAdapterPosition(p)!!.itemView.performClick()
            TestSupport.idle()
        }
        return dialog
    }
}
