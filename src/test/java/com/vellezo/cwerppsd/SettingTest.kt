/*
 * Covers the 我的 tab of MainActivity: the header's login state, log-out and account deletion wiping
 * user data, the free-use count that gates chat replies, the entries that open other screens, and
 * feedback. Login state is set by writing user_name to SpUtils before MainActivity starts;
 * assertions read the same SpUtils keys, the Room database and the settings view. open clicks a
 * view and returns the intent Robolectric recorded, and dialogOne taps the first button of the
 * latest dialog. Both helpers are used by the tests, which chain them through each flow.
 */
package com.vellezo.cwerppsd

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Paint
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.ly.tool.activity.PayActivity
import com.ly.tool.activity.ProtocolActivity
import com.ly.tool.one_click_login.LoginActivity
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.SpUtils
import com.vellezo.cwerppsd.activity.AboutActivity
import com.vellezo.cwerppsd.activity.AlgorithmFilingActivity
import com.vellezo.cwerppsd.activity.ChatAiActivity
import com.vellezo.cwerppsd.activity.CollectActivity
import com.vellezo.cwerppsd.activity.ReportActivity
import com.vellezo.cwerppsd.activity.ShareActivity
import com.vellezo.cwerppsd.database.DatabaseSingle
import com.vellezo.cwerppsd.database.entity.ChatInfo
import com.vellezo.cwerppsd.database.entity.ChatListInfo
import com.vellezo.cwerppsd.database.entity.CreationRecordInfo
import com.vellezo.cwerppsd.fragment.SettingFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The 我的 tab (SettingFragment in MainActivity) and the screens it opens. */
@RunWith(RobolectricTestRunner::class)
class SettingTest {
    /**
     * Read from DatabaseSingle at each use, so it follows the running test's application.
     */
    private val db get() = DatabaseSingle.instance.db
    private val appName get() = RuntimeEnvironment.getApplication().getString(R.string.app_name)

    /**
     * The user name is stored before the activity starts, so the screen reads it while it is
     * created.
     */
    private fun main(user: String = ""): MainActivity {
        SpUtils.put("user_name", user)
        return TestSupport.start(MainActivity::class.java)
    }

    /**
     * Switches to the 我的 tab after start; tab content is read through the setting view below.
     */
    private fun mine(user: String = "") = main(user).also { it.findViewById<View>(R.id.tvTabMine).performClick() }

    /** The settings view: the home tab's role cards hold views with the same ids. */
    private val MainActivity.setting get() = supportFragmentManager.fragments.first { it is SettingFragment }.requireView()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Searches the whole window, for screens without the fragment id clash.
     */
    private fun Activity.text(id: Int) = window.decorView.text(id)

    /**
     * nextStartedActivity takes the oldest recorded start off Robolectric's queue, so each call
     * sees one new intent. If the click started nothing it is null, and callers fail on
     * component!!.
     */
    private fun Activity.open(id: Int, root: View = window.decorView): Intent {
        root.findViewById<View>(id).performClick()
        return shadowOf(this).nextStartedActivity
    }

    /**
     * In the flows here the first dialog button confirms: log-out, account deletion and the
     * payment prompt.
     */
    private fun dialogOne() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDialogOne).performClick()

    /**
     * Counts rows with raw SQL through Room's open helper; use closes the cursor even if the read
     * throws.
     */
    private fun records() = db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM CreationRecordInfo").use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun headerFollowsLogin() {
        val a = mine()
        val s = a.setting
        assertEquals("你还未登录", s.text(R.id.tvUsername))
        assertEquals("去登录/注册", s.text(R.id.tvExit))
        assertTrue(s.findViewById<View>(R.id.ivPayVip).isVisible)
        assertTrue(s.findViewById<View>(R.id.llDeleteAccount).isInvisible)
        // While signed out, the head, the name and the exit text each lead to LoginActivity.
        for (id in listOf(R.id.ivHead, R.id.tvUsername, R.id.tvExit)) {
            assertEquals(LoginActivity::class.java.name, a.open(id, s).component!!.className)
        }

        SpUtils.put("config_IS_FREE", true)
        // LoginActivity runs as a separate screen, yet the header of the first activity is checked
        // afterwards: it is expected to follow the login without a restart.
        val login = TestSupport.start(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.etUserId).setText("u1")
        login.findViewById<View>(R.id.tvLogin).performClick()
        TestSupport.idle()
        assertEquals("ID：u1", s.text(R.id.tvUsername))
        assertEquals("退出登录", s.text(R.id.tvExit))
        assertTrue(s.findViewById<View>(R.id.llDeleteAccount).isVisible)
        assertFalse(s.findViewById<View>(R.id.ivPayVip).isVisible)
    }

    @Test
    fun logOutClearsUserDataButKeepsSystemRolesAndTemplates() {
        val a = mine("u1")
        // Setup adds user data of each kind: a user role, a chat row, a creation record, and every
        // template flagged as history. The template count is kept for the later check.
        val templates = runBlocking {
            db.chatListInfoDao().insert(ChatListInfo(2, "我的角色", "", "", "", "", 0))
            db.chatInfoDao().insert(ChatInfo("吴启梦", 1, 0, "", "你好", false))
            db.creationRecordInfoDao().insert(CreationRecordInfo(1, "t", "m", "c", 0))
            // onEach flags the loaded rows and update writes them back; size returns the template
            // count from the block.
            db.creationListInfoDao().getAll().onEach { it.history = true }.also { db.creationListInfoDao().update(it) }.size
        }
        a.setting.findViewById<View>(R.id.tvExit).performClick()
        dialogOne()
        // Clearing happens off the main thread, so the test waits until the creation record is
        // gone.
        TestSupport.waitUntil { records() == 0 }
        runBlocking {
            val roles = db.chatListInfoDao().getAll()
            // Only the eight built-in roles remain and all are system roles, so the user role was
            // deleted.
            assertEquals(8, roles.size)
            assertTrue(roles.all { it.isSystem })
            assertEquals(0, db.chatInfoDao().getTypeCount("吴启梦"))
            val list = db.creationListInfoDao().getAll()
            // Templates are kept with the same count, but none is still flagged as history.
            assertEquals(templates, list.size)
            assertTrue(list.none { it.history })
        }
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast())
        assertFalse(CacheUtils.isLogin())
        assertEquals("你还未登录", a.setting.text(R.id.tvUsername))
    }

    /**
     * The first dialog asks for confirmation; after dialogOne the password dialog is the latest,
     * so it is filled and confirmed.
     */
    private fun deleteAccount(a: MainActivity, password: String): Dialog {
        a.setting.findViewById<View>(R.id.llDeleteAccount).performClick()
        dialogOne()
        return ShadowDialog.getLatestDialog().apply {
            findViewById<EditText>(R.id.etPassword).setText(password)
            findViewById<View>(R.id.tvPasswordConfirm).performClick()
            TestSupport.idle()
        }
    }

    @Test
    fun deleteAccountClearsDataAndLogsOut() {
        val a = mine("u1")
        runBlocking { db.chatInfoDao().insert(ChatInfo("吴启梦", 1, 0, "", "你好", false)) }
        val dialog = deleteAccount(a, "secret")
        // Deletion clears chat rows off the main thread; the test waits on that before checking
        // the toast and header.
        TestSupport.waitUntil { runBlocking { db.chatInfoDao().getTypeCount("吴启梦") } == 0 }
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
        assertFalse(CacheUtils.isLogin())
        assertEquals("你还未登录", a.setting.text(R.id.tvUsername))
    }

    @Test
    fun deleteAccountWithEmptyPasswordFailsAndKeepsDialog() {
        val a = mine("u1")
        // An empty password is refused: the dialog stays open and the user stays signed in.
        val dialog = deleteAccount(a, "")
        assertTrue(dialog.isShowing)
        assertTrue(CacheUtils.isLogin())
        assertEquals("ID：u1", a.setting.text(R.id.tvUsername))
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast())
    }

    private fun chat(): ChatAiActivity {
        // Chat replies come from the AI server, so it is started before the chat screen.
        TestSupport.startAi()
        val main = main("u1")
        return TestSupport.start(ChatAiActivity::class.java, main.open(R.id.llChat))
    }

    private fun send(chat: ChatAiActivity, text: String) {
        chat.findViewById<EditText>(R.id.edittext).setText(text)
        chat.findViewById<View>(R.id.ivSend).performClick()
        TestSupport.idle()
    }

    /**
     * The count is keyed by the user name, so each user has a separate counter.
     */
    private fun uses() = SpUtils.get("u1CHAT_FUNCTION", 0) as Int

    @Test
    fun freeUsesCountEachReplyThenTheGateOffersPayment() {
        SpUtils.put("config_FREE_TRIALS", 2)
        val chat = chat()
        for (i in 1..2) {
            send(chat, "问题$i")
            // Each reply streams from the AI server before the count goes up, hence the longer
            // timeout; the count must reach 1 and then 2.
            TestSupport.waitUntil(15000) { uses() == i }
        }
        assertEquals(2, SpUtils.get("server_free_use_u1CHAT_FUNCTION", 0))
        // The row count is taken before the third send. Equal counts afterwards show the blocked
        // message was never stored.
        val rows = runBlocking { db.chatInfoDao().getTypeCount("Ai对话") }
        send(chat, "问题3")
        assertEquals("免费次数已用完，开通会员后可继续使用",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvDialogContent).text.toString())
        assertEquals(rows, runBlocking { db.chatInfoDao().getTypeCount("Ai对话") })
        assertEquals(2, uses())
        dialogOne()
        assertEquals(PayActivity::class.java.name, shadowOf(chat).nextStartedActivity.component!!.className)
    }

    @Test
    fun entriesOpenTheirScreens() {
        val a = mine()
        assertEquals(CollectActivity::class.java.name, a.open(R.id.llSetting1).component!!.className)
        // Each entry opens ProtocolActivity with its own type extra; getIntExtra falls back to 0,
        // which no entry expects, so a missing extra fails.
        mapOf(R.id.llSetting4 to 1, R.id.llSetting5 to 2, R.id.llSetting8 to 4, R.id.llSetting9 to 5).forEach { (id, type) ->
            val intent = a.open(id)
            assertEquals(ProtocolActivity::class.java.name, intent.component!!.className)
            assertEquals(type, intent.getIntExtra("type", 0))
        }

        // The filing number is expected underlined and tapping it opens a view intent for a web
        // page.
        val filing = TestSupport.start(AlgorithmFilingActivity::class.java, a.open(R.id.llSetting6))
        val appNo = filing.findViewById<TextView>(R.id.tvAppNo)
        assertEquals(filing.getString(R.string.app_no), appNo.text.toString())
        assertTrue(appNo.paintFlags and Paint.UNDERLINE_TEXT_FLAG != 0)
        val site = filing.open(R.id.tvAppNo)
        assertEquals(Intent.ACTION_VIEW, site.action)
        assertEquals("https://beian.miit.gov.cn/", site.dataString)

        val about = TestSupport.start(AboutActivity::class.java, a.open(R.id.llSetting7))
        assertEquals(appName, about.text(R.id.tvAppName))
        assertTrue(about.text(R.id.tvVersion).endsWith("1.0.0"))

        val share = TestSupport.start(ShareActivity::class.java, a.open(R.id.llSetting3))
        assertEquals(appName, share.text(R.id.tvAppName))
        // The share button wraps an ACTION_SEND intent, carrying the app name in its text, in a
        // chooser.
        val chooser = share.open(R.id.tvShare)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains(appName))
    }

    @Test
    fun reportCountsRefusesEmptyAndSends() {
        val report = TestSupport.start(ReportActivity::class.java, mine().open(R.id.llSetting2))
        // An empty submit only toasts and the screen stays open.
        report.findViewById<View>(R.id.llSubmit).performClick()
        TestSupport.idle()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        assertFalse(report.isFinishing)

        report.findViewById<EditText>(R.id.etContent).setText("希望多些角色")
        // The six characters typed show against a limit of 200.
        assertEquals("6/200", report.text(R.id.tvInputNumber))
        report.findViewById<View>(R.id.llSubmit).performClick()
        TestSupport.waitUntil { report.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        // The sent text is stored under server_feedback with a trailing newline.
        assertEquals("希望多些角色\n", SpUtils.get("server_feedback", ""))
    }
}
