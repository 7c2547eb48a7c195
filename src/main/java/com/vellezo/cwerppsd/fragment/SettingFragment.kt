/*
 * Settings screen that shows the user's login and VIP state, opens other screens, and handles
 * logout and account deletion. initLoginData reads login state from CacheUtils and redraws the
 * header and buttons. It runs at start, on resume, after login or payment events, and after a
 * successful deletion. Logout and deletion both end the same way: they redraw, run clearRecord,
 * show a toast and post ExitLoginEventBus. Deletion passes through a confirm dialog, then a
 * password dialog, then LoginViewModel.deleteUserBySelf. The result comes back through LiveData
 * observed in createObserver.
 */
package com.vellezo.cwerppsd.fragment

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.vellezo.cwerppsd.R
import com.vellezo.cwerppsd.activity.AboutActivity
import com.vellezo.cwerppsd.activity.AlgorithmFilingActivity
import com.vellezo.cwerppsd.activity.CollectActivity
import com.vellezo.cwerppsd.activity.ReportActivity
import com.vellezo.cwerppsd.activity.ShareActivity
import com.vellezo.cwerppsd.database.DatabaseSingle
import com.vellezo.cwerppsd.databinding.FragmentSettingBinding
import com.vellezo.cwerppsd.eventbus.RefreshHistoryEventBus
import com.ly.tool.activity.PayActivity
import com.ly.tool.activity.ProtocolActivity
import com.ly.tool.base.BaseFragment
import com.ly.tool.bean.LoginSucceedEvent
import com.ly.tool.constants.FeatureEnum
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.dialog.DialogInputPassword
import com.ly.tool.dialog.DialogTextViewBuilder
import com.ly.tool.ext.applyIf
import com.ly.tool.ext.toast
import com.vellezo.cwerppsd.eventbus.ExitLoginEventBus
import com.ly.tool.net.eventbus.PaySucceedEventBus
import com.ly.tool.one_click_login.LoginUtil
import com.ly.tool.util.CacheUtils
import com.ly.tool.viewmodel.LoginViewModel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettingFragment : BaseFragment<FragmentSettingBinding>() {

    val viewModel: LoginViewModel by viewModels()

    /**
     * Kept as a field so the deletion observer can dismiss it; stays null until the first deletion
     * attempt and is replaced on each attempt.
     */
    var dialogInputPassword: DialogInputPassword? = null

    /**
     * Listeners are attached before the first render; both only touch the binding.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initLoginData()
    }

    private fun initView() {

        // Avatar and name taps do something only while logged out; when logged in they are
        // ignored.
        binding.ivHead.setOnClickListener {
            if (!CacheUtils.isLogin()) LoginUtil.startLogin(activity, null)
        }

        binding.tvUsername.setOnClickListener {
            if (!CacheUtils.isLogin()) LoginUtil.startLogin(activity, null)
        }

        binding.ivPayVip.setOnClickListener {
            requireContext().startActivity<PayActivity>()
        }

        binding.llSetting1.setOnClickListener {
            requireContext().startActivity<CollectActivity>()
        }

        binding.llSetting2.setOnClickListener {
            requireContext().startActivity<ReportActivity>()
        }

        binding.llSetting3.setOnClickListener {
            requireContext().startActivity<ShareActivity>()
        }

        // ProtocolActivity is opened with the type codes 1, 2, 4 and 5 as given here.
        binding.llSetting4.setOnClickListener {
            ProtocolActivity.startIntent(requireContext(), 1)
        }

        binding.llSetting5.setOnClickListener {
            ProtocolActivity.startIntent(requireContext(), 2)
        }

        binding.llSetting6.setOnClickListener {
            requireContext().startActivity<AlgorithmFilingActivity>()
        }

        binding.llSetting7.setOnClickListener {
            requireContext().startActivity<AboutActivity>()
        }

        binding.llSetting8.setOnClickListener {
            ProtocolActivity.startIntent(requireContext(), 4)
        }

        binding.llSetting9.setOnClickListener {
            ProtocolActivity.startIntent(requireContext(), 5)
        }

        // Deletion takes two steps: a confirm dialog whose oneClick opens a password dialog, whose
        // listener calls the view model. The outcome is handled in createObserver, not here.
        binding.llDeleteAccount.setOnClickListener {
            DialogTextViewBuilder.Builder(requireContext(), "提示", "是否确定注销该账号？注销后将会清除该账号所有数据！", "注销")
                .twoButton("暂不")
                .listener(object : DialogTextViewBuilder.ListenerRealize() {
                    override fun oneClick() {
                        dialogInputPassword = DialogInputPassword(requireContext())
                            .setListener { password, _ ->
                                if (CacheUtils.getConfigBoolean(SysConfigEnum.USE_PHONE_ONEKEY_LOGIN)) {
                                    viewModel.deleteUserBySelf("")
                                } else {
                                    viewModel.deleteUserBySelf(password)
                                }
                            }
                        dialogInputPassword?.show()
                    }
                })
                .build(false)
        }

        binding.tvExit.setOnClickListener {
            // The same button shows login when logged out and a logout confirmation when logged
            // in.
            if (!CacheUtils.isLogin()) LoginUtil.startLogin(activity, null) else {
                DialogTextViewBuilder.Builder(requireContext(), "提示", "是否退出应用账号？", "退出")
                    .twoButton("取消")
                    .listener(object : DialogTextViewBuilder.ListenerRealize() {
                        override fun oneClick() {
                            // The cache is cleared first so that initLoginData draws the
                            // logged-out state. clearRecord only launches a coroutine, so the
                            // toast and ExitLoginEventBus can fire before the database work
                            // finishes.
                            CacheUtils.exitLogin()
                            initLoginData()
                            clearRecord()
                            requireContext().toast("退出成功")
                            EventBus.getDefault().post(ExitLoginEventBus())
                        }
                    })
                    .build(false)
            }
        }
    }

    // Clears local chat and creation history; system chats are kept.
    fun clearRecord() {
        // Runs in the fragment's lifecycleScope, so it is cancelled with the fragment's lifecycle.
        // RefreshHistoryEventBus is posted only after all four database steps finish.
        lifecycleScope.launch {
            val chatLists = DatabaseSingle.instance.db.chatListInfoDao().getAll()
            // Example: chats [system A, user B, user C] give B and C to delete, and A is kept.
            val userChatLists = chatLists.filter { !it.isSystem }.toMutableList()
            DatabaseSingle.instance.db.chatListInfoDao().delete(userChatLists)

            // Every chat message row is removed, including messages under the kept system chats.
            DatabaseSingle.instance.db.chatInfoDao().deleteAll()

            val creationListInfos = DatabaseSingle.instance.db.creationListInfoDao().getAll()
            // Creation lists stay in the database; only their history flag is reset before writing
            // them back.
            creationListInfos.forEach {
                it.history = false
            }
            DatabaseSingle.instance.db.creationListInfoDao().update(creationListInfos.toMutableList())

            DatabaseSingle.instance.db.creationRecordInfoDao().deleteAll()

            EventBus.getDefault().post(RefreshHistoryEventBus())
        }
    }


    /**
     * Redrawing on resume picks up login or VIP changes made on other screens such as PayActivity.
     */
    override fun onResume() {
        super.onResume()
        initLoginData()
    }

    /**
     * MAIN thread mode is required because both handlers update views through initLoginData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSucceed(loginSucceedEvent: LoginSucceedEvent) {
        initLoginData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySucceed(paySucceedEventBus: PaySucceedEventBus) {
        initLoginData()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun createObserver() {
        viewModel.run {

            useRequest(this)

            deleteUserBySelfLiveData.observe(this@SettingFragment) {
                // Only success is handled; on failure nothing here runs and the password dialog
                // stays open.
                if (it.success()) {
                    initLoginData()
                    clearRecord()
                    requireContext().toast("注销成功")
                    EventBus.getDefault().post(ExitLoginEventBus())
                    dialogInputPassword?.dismiss()
                }
            }
        }
    }

    private fun initLoginData() {
        val isLogin = CacheUtils.isLogin()
        // isUse means the user may use the AI_TOOL feature and drives both VIP indicators below.
        val isUse = CacheUtils.canUse(FeatureEnum.AI_TOOL)

        binding.ivHead.setImageResource(R.drawable.head_icon)
        binding.tvUsername.text = if (isLogin) "ID：${CacheUtils.getUserName()}" else "你还未登录"
        binding.tvExit.text = if (isLogin) "退出登录" else "去登录/注册"
        binding.ivVipHead.isVisible = isUse
        // The pay button shows only when the app is not free and the user lacks AI_TOOL access.
        // For example, isFree false and isUse false show it; isUse true hides it.
        binding.ivPayVip.isVisible = !CacheUtils.isFree() && !isUse
        // isInvisible keeps the row's layout space when hidden, so the views below do not move
        // when login state changes.
        binding.llDeleteAccount.isInvisible = !isLogin
        binding.tvExit.setBackgroundResource(if (isLogin) R.drawable.exit_button else R.drawable.oval_confirm_selector)

    }

    // Starts activity T; a new task is required when called from a Service context.
    private inline fun <reified T : Activity> Context.startActivity() {
        // The reified T gives the target class at compile time, so no Class argument is needed at
        // the call sites.
        startActivity(Intent(this, T::class.java).applyIf(this is Service) {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

}
