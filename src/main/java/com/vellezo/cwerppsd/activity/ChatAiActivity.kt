/*
 * Runs a chat screen for one role passed in as a ChatListInfo, streaming AI replies into a
 * RecyclerView and storing messages in the local database. A send goes from ensureSendData to
 * sendData, which runs a content review, appends the user message and a waiting placeholder, then
 * calls requestData, whose listener replaces the placeholder and grows the last item as chunks
 * arrive. The adapter's list is the state every step shares, with its last entry treated as the
 * message in progress. isResponse blocks overlapping sends, continuousPosition limits how much
 * earlier chat is sent as context, and page, historyCount and lastHistoryChatInfoId page older
 * records in on pull-to-refresh.
 */
package com.vellezo.cwerppsd.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaeger.library.StatusBarUtil
import com.vellezo.cwerppsd.R
import com.vellezo.cwerppsd.ai.AiInterface
import com.vellezo.cwerppsd.ai.ContentReviewInterface
import com.vellezo.cwerppsd.base.BaseAdActivity
import com.vellezo.cwerppsd.database.DatabaseSingle
import com.vellezo.cwerppsd.database.entity.ChatInfo
import com.vellezo.cwerppsd.database.entity.ChatListInfo
import com.vellezo.cwerppsd.databinding.ActivityChatAiBinding
import com.vellezo.cwerppsd.dialog.MorePopupWindow
import com.vellezo.cwerppsd.eventbus.RefreshRoleDataEventBus
import com.vellezo.cwerppsd.utils.SoftHideKeyBoardUtil
import com.ly.tool.constants.FunctionEnum
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.dialog.DialogTextViewBuilder
import com.ly.tool.ext.ensureUse
import com.ly.tool.ext.toast
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.dto.AddFreeUseCountDto
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.PublicUtil
import com.ly.tool.util.SpUtils
import com.ly.tool.util.StringUtils
import com.ly.tool.util.TimeUtils
import com.ly.tool.util.ToastUtils
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Ai对话
 *
 */
class ChatAiActivity : BaseAdActivity<ActivityChatAiBinding>() {
    /**
     * 展示数据
     */
    private lateinit var info: ChatListInfo

    /**
     * 聊天列表
     */
    private val adapter = RecyclerAdapter(R.layout.item_chat_ai)

    /**
     * 回复中标记
     */
    private var isResponse = false

    /**
     * 历史聊天记录总数
     */
    private var historyCount = 0

    /**
     * 历史记录页码
     */
    private var page = 1

    /**
     * 最后一条历史记录的id
     */
    private var lastHistoryChatInfoId = Int.MAX_VALUE

    /**
     * Assigned in initView and read by recyclerScrollToBottom, so any scroll has to come after
     * initView; being lateinit, an earlier access throws.
     */
    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * 续写位置
     */
    private var continuousPosition = -1

    /**
     * Order matters: info must be read before initView fills the header from it, and initView must
     * attach the adapter before initData adds the welcome item. The !! makes the activity fail at
     * start if EXTRA_DATA is missing; the companion's startActivity puts it there.
     */
    override fun init(savedInstanceState: Bundle?) {
        info =
            intent.getParcelableExtra("EXTRA_DATA")!!
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        StatusBarUtil.setDarkMode(this)

        // ADJUST_RESIZE shrinks the window when the keyboard opens so the input bar stays visible,
        // and STATE_HIDDEN keeps the keyboard closed when the screen opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        SoftHideKeyBoardUtil.assistActivity(this)
        initView()
        initData()
    }

    private fun initData() {
        // The DAO calls in setIsRefreshAndWelcome are suspend functions, so they run in
        // lifecycleScope, which is cancelled with the activity. Also re-run after all records are
        // cleared, rebuilding the list with only the welcome item.
        lifecycleScope.launch {
            setIsRefreshAndWelcome(info)
        }
    }

    /**
     * 如果是Ai对话，则直接发送
     */
    private fun initDialogueChat() {
        // Only for the role titled "Ai对话" with preset content: the content is put in the input box
        // and sent at once through sendData, without the ensureUse wrapper the send button goes
        // through. It runs after addFirstWelcome, so the question lands below the welcome.
        if (info.title == "Ai对话") {
            if (info.content.isNotEmpty()) {
                //设置文本到输入框，发送！
                binding.edittext.setText(info.content)
                sendData()
            }
        }
    }

    override fun createObserver() {

    }

    /**
     * Builds a single prologue item with role 0, so convert draws it as an AI bubble; its time of
     * 0 means a user message sent while it is the last item passes the five-minute check in
     * showChatRecord and gets a time label.
     */
    private fun addFirstWelcome() {
        val chatInfo = ChatInfo(
            "",
            0, 0,
            "", info.prologue, true
        )
        val list = ArrayList<ChatInfo>()
        list.add(chatInfo)
        // setNewData drops whatever the adapter held, including history loaded earlier; it is
        // reached only from setIsRefreshAndWelcome, on init and after clearing records.
        adapter.setNewData(list)
    }

    private fun initView() {
        //更多选项
        setTitleCenter(info.title)
        setTitleRightImageView(R.drawable.more_icon)
        // isShowDelete is true only for type 1 roles whose isSystem is false.
        binding.llRight.setOnClickListener {
            MorePopupWindow(context).setClickView(binding.ivRight)
                .isShowDelete((info.type == 1 && info.isSystem == false))//用户创建的角色才显示编辑和删除
                .setOnItemClickListener(object : MorePopupWindow.OnItemClickListener {
                    override fun onCancelContinuousDialogue() {
                        //删除上下文关联
                        DialogTextViewBuilder.Builder(
                            context,
                            "温馨提示",
                            "是否删除上下文关联",
                            "是"
                        )
                            .twoButton("否")
                            .listener(object : DialogTextViewBuilder.ListenerRealize() {
                                override fun oneClick() {
                                    super.oneClick()
                                    // Nothing to cut when the list holds only the welcome item, or
                                    // the welcome plus a waiting placeholder. Otherwise
                                    // continuousPosition is set near the end of the filtered
                                    // context list, so filterContinuousList sends nothing older
                                    // than the newest messages.
                                    if (adapter.data.size != 1
                                        && !(adapter.data.size == 2
                                                && adapter.data[adapter.data.size - 1].role == 2)
                                    ) {
                                        // Same filter as filterContinuousList, so the index
                                        // computed here refers to the same list that method
                                        // builds.
                                        val originalList = ArrayList<ChatInfo>()
                                        for (chatInfo in adapter.data) {
                                            //只保留考虑进入续写范围内的数据
                                            if (!chatInfo.isIgnore
                                                && (chatInfo.role == 0
                                                        || chatInfo.role == 1)
                                                && chatInfo.id == 0
                                            ) {
                                                originalList.add(chatInfo)
                                            }
                                        }
                                        // If a reply is pending (last item is the waiting
                                        // placeholder), the last filtered entry is the question
                                        // being answered, so the position stops one earlier to
                                        // keep it. Example: five filtered entries with a pending
                                        // reply give 3, keeping entry 4; with none pending it is 4
                                        // and the next user message is the first one sent.
                                        continuousPosition =
                                            if ((adapter.data[adapter.data.size - 1].role == 2)) {
                                                originalList.size - 2
                                            } else {
                                                originalList.size - 1
                                            }
                                    } else {
                                        toast("暂无任何记录")
                                    }
                                }
                            })
                            .build(false)
                    }

                    override fun onDeleteRecord() {
                        //删除所有记录
                        DialogTextViewBuilder.Builder(
                            context,
                            "温馨提示",
                            "是否清空所有对话记录？",
                            "是"
                        )
                            .twoButton("否")
                            .listener(object : DialogTextViewBuilder.ListenerRealize() {
                                // 列表数据的setter在库中为internal
                                @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
                                override fun oneClick() {
                                    super.oneClick()
                                    // Decided by the stored row count for this title rather than
                                    // by the adapter list; when the count is 0 only a toast is
                                    // shown.
                                    lifecycleScope.launch {
                                        val count =
                                            DatabaseSingle.instance.db.chatInfoDao()
                                                .getTypeCount(info.title)
                                        if (count > 0) {
                                            //清除所有记录
                                            DatabaseSingle.instance.db.chatInfoDao()
                                                .delete(info.title)
                                            //清除adapter
                                            adapter.data = ArrayList<ChatInfo>()
                                            // After the list is replaced, context is reset to -1
                                            // so every later message counts again, and initData
                                            // reloads historyCount (now 0, which disables
                                            // pull-to-refresh) and puts the welcome item back.
                                            adapter.notifyDataSetChanged()
                                            //清除续写
                                            continuousPosition = -1
                                            initData()
                                        } else {
                                            toast("暂无任何记录")
                                        }
                                    }
                                }
                            })
                            .build(false)
                    }

                    override fun onEdit() {
                        //编辑
                        val intent =
                            Intent(context, AddRoleActivity::class.java)
                        intent.putExtra("EXTRA_DATA", info)
                        // The result goes to myActivityLauncher: RESULT_OK closes this screen, any
                        // other result reloads the role from the database.
                        myActivityLauncher.launch(intent)
                    }

                    override fun onDelete() {
                        //删除角色
                        DialogTextViewBuilder.Builder(
                            context,
                            "温馨提示",
                            "删除后不再恢复，是否删除该角色？",
                            "是"
                        )
                            .twoButton("否")
                            .listener(object : DialogTextViewBuilder.ListenerRealize() {
                                override fun oneClick() {
                                    super.oneClick()
                                    // Records are removed by title before the role itself, then
                                    // RefreshRoleDataEventBus is posted so any subscriber to that
                                    // event can reload, and the screen closes.
                                    lifecycleScope.launch {
                                        DatabaseSingle.instance.db.chatInfoDao()
                                            .delete(info.title)
                                        // 删除该角色
                                        DatabaseSingle.instance.db.chatListInfoDao()
                                            .delete(info)
                                        EventBus.getDefault()
                                            .post(RefreshRoleDataEventBus())
                                        finish()
                                    }
                                }
                            })
                            .build(false)
                    }

                }).show()
        }

        //聊天详情，只有聊天角色才能看简介
        binding.roleInfo.visibility =
            if (info.type == 1) View.VISIBLE else View.GONE
        //非角色类型显示居中标题
        binding.tvTitleCenter.visibility =
            if (info.type == 1) View.GONE else View.VISIBLE
        //角色大头像
        if (info.chatImage.isNotEmpty()) {
            // chatImage holds a drawable name resolved to a resource id at run time; getIdentifier
            // returns 0 when no drawable has that name.
            binding.ivHead.setImageResource(
                resources.getIdentifier(
                    info.chatImage,
                    "drawable",
                    context.packageName
                )
            )
        }
        binding.tvName.text = info.title
        // Sex 0 picks the man icon; any other value picks the woman icon.
        binding.ivSex.setImageResource(if (info.sex == 0) R.drawable.man else R.drawable.woman)
        //角色简介
        if (info.info.isNotEmpty()) {
            // The two leading spaces are placeholders: the ImageSpan below replaces the first
            // character with the chat_info_logo icon and the second leaves a gap before the text.
            val textTemp = "  " + ("简介：" + info.info)
            val ss = SpannableString(textTemp)
            val drawable = resources.getDrawable(R.drawable.chat_info_logo)
            // ImageSpan sizes itself from the drawable's bounds, so they are set to the intrinsic
            // size; unset bounds would draw the icon with no size.
            drawable.setBounds(
                0,
                0, drawable.intrinsicWidth, drawable.intrinsicHeight
            )
            ss.setSpan(
                ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM),
                0,
                1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvRoleInfo.text = ss
        }

        //下拉加载
        binding.swipeRefresh.setColorSchemeResources(R.color.colorTheme)
        //recyclerView
        linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = adapter
        // Only the copy view inside each row is clickable; the listener copies that row's full
        // content, including the appended AI marker on finished replies, to the clipboard.
        adapter.addChildClickViewIds(R.id.copy)
        adapter.setOnItemChildClickListener { quickAdapter, view, position ->
            if (R.id.copy == view.id) {
                PublicUtil.copyTextToClipboard(
                    context,
                    (quickAdapter.data[position] as ChatInfo).content
                )
                toast("已复制")
            }
        }
        // Each pull loads one older page through getHistoryData, which also stops the refresh
        // animation and may disable further pulls.
        binding.swipeRefresh.setOnRefreshListener {
            lifecycleScope.launch {
                getHistoryData()
            }
        }
        //发送点击事件
        binding.ivSend.setOnClickListener {
            ensureSendData()
        }

    }

    /**
     * 校验功能使用权限后发送
     */
    private fun ensureSendData() {
        ensureUse(FunctionEnum.CHAT_FUNCTION.name) {
            sendData()
        }
    }

    /**
     * 内容审查后发送消息
     */
    private fun sendData() {
        // Empty input stops here with a toast before any network call.
        val content = binding.edittext.text.toString()

        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入文字")
            return
        }
        if (isResponse) {
            ToastUtils.show("正在回答中，请回答完毕后再发送")
            return
        }
        // 审查期间即占用，连点发送不会发起第二次请求
        isResponse = true
        //开始内容审查
        ContentReviewInterface.requestResponse(
            context,
            content,
            object : AiInterface.ListenerInterface {
                // Only the exact reply "合规" lets the message through. The user message is shown
                // and stored first, then the placeholder is appended, so the list ends [...,
                // question, waiting], the layout hideWaiting and deleteErrorInfoDatabase rely on.
                override fun onSucceed(data: String?) {
                    //判断是否合规
                    if (!StringUtils.isEmpty(data) && data == "合规") {
                        //在recycle里显示
                        recordToDatabase(
                            showChatRecord(
                                info.title,
                                1,
                                System.currentTimeMillis(),
                                content
                            )
                        )

                        //清空对话框
                        binding.edittext.setText("")

                        //显示等待占位，波动图
                        adapter.showWaiting()

                        //接口回答标记
                        isResponse = true

                        //请求AI
                        requestData()
                    } else {
                        // The input box is cleared only on success, so a rejected message stays
                        // there and the lock is released so it can be edited and resent.
                        isResponse = false
                        toast("输入内容不合规，请重试")
                    }
                }

                override fun onError(code: Int, data: String?) {
                    // A review failure also releases the lock and leaves the text in the input
                    // box; the toast appears only when a message came back.
                    isResponse = false
                    data?.let { toast(it) }
                }

            })
    }

    /**
     * 请求AI数据
     */
    private fun requestData() {
        //申请续写列表
        val continuousList = filterContinuousList()
        //请求AI
        AiInterface.requestResponse(
            context,
            continuousList,
            info.info,
            object : AiInterface.Listener {
                // Called when the request is too long: continuousPosition becomes the filtered
                // size minus 2, so the retry sends only the last filtered entry, the pending
                // question. Example: eight filtered entries give 6, so only entry 7 is sent. The
                // placeholder stays in place during the retry.
                override fun onToLongError() {
                    //如果提示用户，续写超过上限！则将位置点向上移动两个
                    val originalList = ArrayList<ChatInfo>()
                    for (chatInfo in adapter.data) {
                        //只保留考虑进入续写范围内的数据
                        if (!chatInfo.isIgnore
                            && (chatInfo.role == 0
                                    || chatInfo.role == 1)
                            && chatInfo.id == 0
                        ) {
                            originalList.add(chatInfo)
                        }
                    }
                    continuousPosition = originalList.size - 2
                    requestData()
                }

                override fun onSucceed(loadResultStatus: Int, data: String) {
                    // Status 0 starts the reply, 1 appends a chunk, any other value ends it;
                    // chunks go to whatever is the last list item, which is the AI item only while
                    // nothing is appended after it.
                    when (loadResultStatus) {
                        //请求开始
                        0 -> {
                            //显示AI回复条目
                            showChatRecord(
                                info.title,
                                0,
                                System.currentTimeMillis(),
                                data
                            )
                            // showChatRecord has just added the AI item after the placeholder, so
                            // the list ends [..., waiting, reply] and hideWaiting removes the
                            // entry at size-2.
                            adapter.hideWaiting()
                        }
                        //请求中
                        1 -> {
                            adapter.data[adapter.data.size - 1].content += data
                            adapter.notifyDataSetChanged()
                            recyclerScrollToBottom()
                        }
                        //请求完成之后，追加（AI生成），并在数据库中记录
                        else -> {
                            recyclerScrollToBottom()
                            val chatInfo = adapter.data[adapter.data.size - 1]
                            // convert looks for this marker to color the tail red, and it is saved
                            // with the content, so reloaded history rows show it as well.
                            chatInfo.content += "\n（AI生成）"
                            adapter.notifyDataSetChanged()
                            // Only the finished reply is inserted, after the marker; streamed
                            // chunks before this live only in memory. The free-use count is then
                            // raised once per completed answer.
                            recordToDatabase(chatInfo)
                            //次数统计+1
                            addFreeUseCount()
                        }
                    }
                }

                // When code equals 336104 the prompt-fix dialog is shown, otherwise a toast with
                // the message. Either way the stored question is removed from the database and the
                // list, and the placeholder is hidden.
                override fun onError(code: Int, data: String?) {
                    //操作失败，将错误的刚刚存入数据库的记录，进行删除，并移除自己和AI回复
                    if (code == 336104) {
                        //显示不合法内容错误
                        showSystemTextErrorTip()
                    } else {
                        ToastUtils.show("数据错误，请重试：$data")
                    }
                    lifecycleScope.launch {
                        //删除数据库内容
                        deleteErrorInfoDatabase()
                    }
                    adapter.hideWaiting()
                }

                override fun onComplete() {
                    // After a passed review, this is where the lock set in sendData is released.
                    isResponse = false
                }
            })
    }

    /**
     * recycler返回到底部
     */
    private fun recyclerScrollToBottom() {
        try {
            // The offset puts the last item's top at list height minus item height, so its bottom
            // meets the list's bottom edge. Example: a 1600px list and a 400px item give 1200; an
            // item taller than the list gives a negative offset, showing its end. With no children
            // the offset stays 0.
            var top = 0
            if (linearLayoutManager.childCount > 0) {
                // If the last item is not laid out yet, findViewByPosition returns null and !!
                // throws; the catch then falls back to a 5000px smooth scroll.
                val lastItemView =
                    linearLayoutManager.findViewByPosition(adapter.data.size - 1)!!
                val parentHeight = binding.recyclerView.height
                val itemHeight = lastItemView.height
                top = parentHeight - itemHeight
            }
            linearLayoutManager.scrollToPositionWithOffset(adapter.data.size - 1, top)
        } catch (e: Exception) {
            e.printStackTrace()
            binding.recyclerView.smoothScrollBy(0, 5000)
        }
    }

    /**
     * 显示系统错误信息提示
     */
    private fun showSystemTextErrorTip() {
        DialogTextViewBuilder.Builder(
            context,
            "温馨提示",
            "您创建的提示词有不当词汇，请修改后再使用！",
            "去修改"
        )
            .twoButton("取消")
            .listener(object : DialogTextViewBuilder.ListenerRealize() {
                // Confirming opens AddRoleActivity with the current role through
                // myActivityLauncher, so its result is handled the same way as the popup's edit
                // action.
                override fun oneClick() {
                    super.oneClick()
                    //跳转修改界面
                    val intent = Intent(
                        context,
                        AddRoleActivity::class.java
                    )
                    intent.putExtra("EXTRA_DATA", info)
                    myActivityLauncher.launch(intent)
                }

            })
            .build(false)
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires.
     */
    private val myActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                //修改通知刷新
                EventBus.getDefault().post(RefreshRoleDataEventBus())
                finish()
            } else {
                //重新拉取数据库，重新填充信息
                lifecycleScope.launch {
                    // Any result other than RESULT_OK reloads the role by id and refreshes the
                    // title, name, sex icon and intro; the intro is set here as plain text,
                    // without the icon span used in initView.
                    info = DatabaseSingle.instance.db.chatListInfoDao()
                        .getByIds(info.id)
                    setTitleCenter(info.title)
                    binding.tvName.text = info.title
                    binding.ivSex.setImageResource(if (info.sex == 0) R.drawable.man else R.drawable.woman)
                    //角色简介
                    if (info.info.isNotEmpty()) {
                        val textTemp = "简介：${info.info}"
                        binding.tvRoleInfo.text = textTemp
                    }
                }
            }
        }

    /**
     * 免费使用次数加1
     */
    private fun addFreeUseCount() {
        // Runs after each completed reply. The local count lives in SpUtils under the user name
        // joined with the feature name. Example: a limit of 5 with 3 used reports the use to the
        // server and stores 4; with 5 used, or a limit of 0 or less, nothing is sent or stored.
        lifecycleScope.launch {
            //获取最大免费次数
            val maxFreeCount = CacheUtils.getConfigInt(SysConfigEnum.FREE_TRIALS)
            //获取已使用次数
            val usingFreeCount = SpUtils.get(
                CacheUtils.getUserName() + FunctionEnum.CHAT_FUNCTION.name,
                0
            ) as Int
            //校验最大次数，若已使用的次数没有超过最大值，则继续自增
            if (maxFreeCount > 0 && maxFreeCount > usingFreeCount) {
                val service = HttpUtils.getService(ServiceApiKotlin::class.java)
                service.addFreeUseCount(AddFreeUseCountDto(FunctionEnum.CHAT_FUNCTION.name))
                //本地自增
                SpUtils.put(
                    CacheUtils.getUserName() + FunctionEnum.CHAT_FUNCTION.name,
                    (SpUtils.get(
                        CacheUtils.getUserName() + FunctionEnum.CHAT_FUNCTION.name,
                        0
                    ) as Int) + 1
                )
            }
        }
    }

    /**
     * 过滤调续写列表
     * 0 :AI  1：用户 2：等待中
     */
    private fun filterContinuousList(): ArrayList<ChatInfo> {
        //原list
        val originalList = ArrayList<ChatInfo>()
        // Keeps entries that are not ignored, have role 0 or 1 and id 0; waiting placeholders
        // (role 2) never pass, so the newest user message ends the list.
        for (o in adapter.data) {
            //只保留考虑进入续写范围内的数据
            if (!o.isIgnore && (o.role == 0 || o.role == 1) && o.id == 0) {
                originalList.add(o)
            }
        }
        //通过记录的续写位置点进行对数据的打包
        val continuousList = ArrayList<ChatInfo>()
        for ((index, value) in originalList.withIndex()) {
            // Drops everything at or before continuousPosition; -1 keeps the whole filtered list.
            if (index > continuousPosition) continuousList.add(value)
        }

        //如果已经超出再用的条目，则记录上一轮最后一条，下一轮请求只传自己哪一条
        val tempList = ArrayList<ChatInfo>()
        // The limit is twice AITOOL_CONTINUOUS_CHAT_COUNT. Example: with a count of 3 and position
        // -1, ten entries exceed 6, so only the newest is sent and the position becomes 8; the
        // next request starts at index 9, that same message, followed by its reply and the new
        // question.
        if (continuousList.size > CacheUtils.getConfigInt(SysConfigEnum.AITOOL_CONTINUOUS_CHAT_COUNT) * 2) {
            tempList.add(continuousList[continuousList.size - 1])
            continuousPosition = originalList.size - 2
        } else {
            tempList.addAll(continuousList)
        }
        return tempList
    }

    /**
     * 展示出来数据
     */
    private fun showChatRecord(
        typeName: String,
        role: Int,
        time: Long,
        content: String
    ): ChatInfo {
        //本地显示
        var showTime = ""
        //大于5分钟再显示时间
        if (role == 1 && adapter.data.size > 0
            && (time - adapter.data[adapter.data.size - 1].time) > 1000 * 60 * 5
        ) {
            //格式化为时分
            showTime = TimeUtils.parse(time, "HH:mm")
        }
        // Only user messages get a time label, and only when more than 300000 ms have passed since
        // the current last item. Example: last item at 10:00, message at 10:06, gap 360000 ms,
        // label "10:06". The returned item lets sendData store the same object.
        val chatInfo = ChatInfo(typeName, role, time, showTime, content, false)
        // Appended at the end, so the new item becomes the last entry that chunk appends,
        // hideWaiting and onBack look at.
        adapter.data.add(chatInfo)
        adapter.notifyDataSetChanged()
        recyclerScrollToBottom()
        return chatInfo
    }

    /**
     * 保存数据库
     */
    private fun recordToDatabase(info: ChatInfo) {
        lifecycleScope.launch {
            // The insert runs in lifecycleScope, so the caller continues without waiting for the
            // database.
            DatabaseSingle.instance.db.chatInfoDao().insert(info)
        }
    }

    /**
     * Pull-to-refresh is enabled only when stored rows exist. lastHistoryChatInfoId takes the id
     * of the first row getTypeLast returns, stays Int.MAX_VALUE when none come back, and is the
     * bound passed to getInfoInTypePage.
     */
    private suspend fun setIsRefreshAndWelcome(chatListInfo: ChatListInfo) {
        //是否展示下拉刷新组件
        historyCount = DatabaseSingle.instance.db.chatInfoDao()
            .getTypeCount(chatListInfo.title)
        binding.swipeRefresh.isEnabled = historyCount > 0
        //得到最后一个id,用来展示以上是历史聊天
        val list = DatabaseSingle.instance.db.chatInfoDao()
            .getTypeLast(chatListInfo.title)
        if (list != null && list.isNotEmpty()) {
            lastHistoryChatInfoId = list[0].id
        }
        //添加第一条欢迎台词
        addFirstWelcome()
        //机器人直接请求
        initDialogueChat()
    }

    /**
     * Pages back from the newest stored rows, ten at a time. Example with historyCount 25: page 1
     * gives skip 15, take 10; page 2 skip 5, take 10; page 3 skip -5, take 5.
     */
    private suspend fun getHistoryData() {
        //一页取10条数据
        var take = 10
        val skip = historyCount - page * 10
        //当skip小于0，实际条目就是10-（0-skip）再顺次读取剩余条目
        if (skip < 0) {
            take = 10 - (0 - skip)
        }
        val list =
            DatabaseSingle.instance.db.chatInfoDao()
                .getInfoInTypePage(
                    info.title,
                    lastHistoryChatInfoId,
                    take,
                    skip
                )
        //数据填充
        if (list.isNotEmpty()) {
            // Older rows go in at the front, above the welcome item; page advances only when rows
            // came back, and convert treats page 1 as nothing loaded yet.
            adapter.data.addAll(0, list)
            adapter.notifyDataSetChanged()
            page++
        }
        cancelLoading()
        //条目就未满，则不需要继续执行下拉刷新动画
        if (list.size < 10 || skip <= 0) {
            // Pulling stops once a page comes back short or skip has reached 0 or below. Example:
            // historyCount 25 stops after page 3; historyCount 20 stops after page 2, whose skip
            // is 0.
            binding.swipeRefresh.isEnabled = false
        }
    }

    /**
     * 删除数据库。删除最后一个回复对应的提问
     */
    private suspend fun deleteErrorInfoDatabase() {
        //若倒数第二条是用户提问，则删除该提问，否则删除最后一条
        val position =
            if ((adapter.data[adapter.data.size - 2].role == 1)) {
                // With the list ending [..., question, waiting] the question at size-2 is chosen;
                // if the entry before last is not a user message, the last entry is taken instead.
                adapter.data.size - 2
            } else {
                adapter.data.size - 1
            }
        // The row is deleted by its time stamp, the millis value set when showChatRecord created
        // it, and then the item leaves the list.
        val info = adapter.data[position]
        //删除记录
        DatabaseSingle.instance.db.chatInfoDao().delete(info.time)
        //删除界面
        adapter.data.removeAt(position)
        adapter.notifyDataSetChanged()
    }

    /**
     * 返回关闭取消动画
     */
    private fun cancelLoading() {
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * 列表数据填充器
     */
    inner class RecyclerAdapter(layoutResId: Int) :
        BaseQuickAdapter<ChatInfo, BaseViewHolder>(layoutResId) {

        /**
         * Each row layout holds every kind of bubble and role picks the visible one: 0 AI, 1 user,
         * 2 waiting animation. Every visibility is set on each bind because rows are recycled.
         */
        override fun convert(holder: BaseViewHolder, item: ChatInfo) {
            holder.setGone(R.id.tvTime, TextUtils.isEmpty(item.showTime))
            if (!TextUtils.isEmpty(item.showTime)) {
                holder.setText(R.id.tvTime, item.showTime)
            }

            //AI内容
            holder.getView<View>(R.id.aiLayout).visibility =
                if (item.role == 0) View.VISIBLE else View.GONE
            //停止生成按钮
            holder.getView<View>(R.id.answerCompleteLayout).visibility =
                if (item.isIgnore) View.GONE else View.VISIBLE
            if (item.role == 0) {
                //追加文字
                if (item.content.contains("\n（AI生成）")) {
                    // The red span covers the final marker-length characters, which is where
                    // requestData's completion step appends the marker.
                    val ss = SpannableString(item.content)
                    ss.setSpan(
                        ForegroundColorSpan(Color.RED),
                        item.content.length - "\n（AI生成）".length,
                        item.content.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    holder.setText(R.id.tvAiContent, ss)
                } else {
                    holder.setText(R.id.tvAiContent, item.content)
                }
            }
            //我的内容
            holder.getView<View>(R.id.meLayout).visibility =
                if (item.role == 1) View.VISIBLE else View.GONE
            if (item.role == 1) {
                holder.setText(R.id.tvMeContent, item.content)
            }
            //等待中
            holder.getView<View>(R.id.aiWaitingLayout).visibility =
                if (item.role == 2) View.VISIBLE else View.GONE
            holder.getView<ImageView>(R.id.ivLoadAiMessage).apply {
                visibility =
                    if (item.role == 2) View.VISIBLE else View.GONE
                if (item.role == 2) {
                    // The GIF is loaded only for waiting rows; other rows just hide the view.
                    Glide.with(this@RecyclerAdapter.context).asGif().load(R.drawable.load_ai_message).into(this)
                }
            }
            // Ignored entries show a history label when stored rows exist: the pull hint while
            // page is still 1, and the end-of-history text once a page has been loaded.
            holder.getView<View>(R.id.historyLayout).visibility =
                if (historyCount > 0 && item.isIgnore) View.VISIBLE else View.GONE
            if (historyCount > 0 && item.isIgnore) {
                holder.setText(
                    R.id.tvHistoryContent,
                    if (page == 1) "下拉查看记录" else "以上是聊天记录"
                )
            }
        }

        /**
         * 显示waiting条目
         */
        fun showWaiting() {
            // A role 2 placeholder with time 0 and empty content; filterContinuousList skips it,
            // and onBack treats it as a reply still pending.
            val waiting = ChatInfo(
                "",
                2,
                0, "", "",
                false
            )
            adapter.data.add(waiting)
            adapter.notifyDataSetChanged()
            recyclerScrollToBottom()
        }

        /**
         * 隐藏waiting条目
         */
        fun hideWaiting() {
            // The placeholder is last before the first chunk or on error, and second to last after
            // onSucceed status 0 has added the reply.
            val position =
                if ((adapter.data[adapter.data.size - 1].role == 2)) {
                    adapter.data.size - 1
                } else {
                    adapter.data.size - 2
                }
            adapter.data.removeAt(position)
            adapter.notifyDataSetChanged()
            recyclerScrollToBottom()
        }
    }

    override fun onBackPressed() {
        onBack()
    }

    override fun setTitleReturnClick() {
        onBack()
    }

    /**
     * Both the system back and the title back button come here. It asks before closing only while
     * the waiting placeholder is the last item, before the first chunk arrives; once a reply is
     * streaming the screen closes directly.
     */
    private fun onBack() {
        //正在生成中，弹窗提示用户是否停止生成
        if ((adapter.data[adapter.data.size - 1].role == 2)) {
            DialogTextViewBuilder.Builder(
                context,
                "温馨提示",
                "对话生成中，退出后将停止生成，是否退出?",
                "是"
            )
                .twoButton("否")
                .listener(object : DialogTextViewBuilder.ListenerRealize() {
                    override fun oneClick() {
                        super.oneClick()
                        finish()
                    }
                })
                .build(false)
        } else {
            finish()
        }
    }

    companion object {
        /**
         * Puts the role under EXTRA_DATA, the key init reads with !!; the same key carries the
         * role to AddRoleActivity.
         */
        fun startActivity(
            context: Context,
            info: ChatListInfo
        ) {
            val intent = Intent(
                context,
                ChatAiActivity::class.java
            )
            intent.putExtra("EXTRA_DATA", info)
            context.startActivity(intent)
        }
    }
}
