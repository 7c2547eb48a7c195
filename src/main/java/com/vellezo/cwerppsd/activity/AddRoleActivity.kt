/*
 * Lets the user create a new chat role or edit an existing one: name, gender, personality tag,
 * intro, prompt instruction and opening line. A ChatListInfo in the intent switches the screen to
 * edit mode and prefills the fields. Confirming validates the fields and sends the text for
 * content review inside ensureLogin. Only the exact compliance verdict saves the role, posts
 * RefreshRoleDataEventBus and closes. Back and the title return button share one check that asks
 * before discarding typed input.
 */
package com.vellezo.cwerppsd.activity

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import com.jaeger.library.StatusBarUtil
import com.vellezo.cwerppsd.R
import com.vellezo.cwerppsd.ai.AiInterface
import com.vellezo.cwerppsd.ai.ContentReviewInterface
import com.vellezo.cwerppsd.base.BaseAdActivity
import com.vellezo.cwerppsd.database.DatabaseSingle
import com.vellezo.cwerppsd.database.entity.ChatListInfo
import com.vellezo.cwerppsd.databinding.ActivityAddRoleBinding
import com.vellezo.cwerppsd.dialog.DialogSelect
import com.vellezo.cwerppsd.eventbus.RefreshRoleDataEventBus
import com.vellezo.cwerppsd.utils.SoftHideKeyBoardUtil
import com.ly.tool.dialog.DialogTextViewBuilder
import com.ly.tool.ext.ensureLogin
import com.ly.tool.ext.toast
import com.ly.tool.util.StringUtils
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class AddRoleActivity : BaseAdActivity<ActivityAddRoleBinding>() {
    /**
     * 是否是男人
     */
    private var isMan = false

    /**
     * Record being edited, read from the EXTRA_DATA extra; null means create mode, which also
     * picks the title text and the leave-dialog wording.
     */
    var info: ChatListInfo? = null
    /**
     * Fixed tags offered by the selection dialog; the chosen text lands in tvCharacter.
     */
    private val list = arrayListOf(
        "善解人意",
        "忠诚",
        "清冷",
        "神秘的",
        "阳光",
        "幽默",
        "健康积极的",
        "轻快活力的",
        "腹黑",
        "讽刺挖苦的",
        "喜欢抬杠的",
        "毒舌",
    )

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        SoftHideKeyBoardUtil.assistActivity(this)//解决输入框遮挡
        info = intent.getParcelableExtra<ChatListInfo>("EXTRA_DATA")
        setTitleCenter(if (info == null) "创建角色" else "编辑角色")
        // Inside run, title, sex, character and the other names are the record's own properties;
        // stored sex 0 selects the man option.
        info?.run {
            binding.etName.setText(title)
            sexSwitch(sex == 0)
            binding.tvCharacter.text = character
            binding.etContent.setText(content)
            binding.etPrologue.setText(prologue)
            binding.etInfo.setText(info)
        }
        binding.llWoman.setOnClickListener {
            sexSwitch(false)
        }
        binding.llMan.setOnClickListener {
            sexSwitch(true)
        }
        binding.characterLayout.setOnClickListener {
            // The current label text is passed as the existing selection; on confirm only the
            // returned content string is kept and the position list is ignored.
            DialogSelect(context, "选择性格标签", list, binding.tvCharacter.text.toString()).setListener(object : DialogSelect.OnCallback{
                override fun onConfirm(content: String, position: ArrayList<Int>) {
                    binding.tvCharacter.text = content
                }
            }).show()
        }
        binding.llConfirm.setOnClickListener {
            val name = binding.etName.text.toString().trim()
            val sex = if (isMan) {
                0
            } else {
                1
            }
            val character = binding.tvCharacter.text.toString().trim()
            val content = binding.etContent.text.toString().trim()
            val prologue = binding.etPrologue.text.toString().trim()
            val info = binding.etInfo.text.toString().trim()
            // Checks run in this order and the first empty field shows its toast and ends the
            // click, e.g. a blank name and a blank intro only report the name.
            when {
                name.isEmpty() -> {
                    toast("请输入名称")
                    return@setOnClickListener
                }
                content.isEmpty() -> {
                    toast("请填写角色简介")
                    return@setOnClickListener
                }
                info.isEmpty() -> {
                    toast("请输入提示词指令")
                    return@setOnClickListener
                }
                character.isEmpty() -> {
                    toast("请选择性格标签")
                    return@setOnClickListener
                }
                prologue.isEmpty() -> {
                    toast("请输入开场白")
                    return@setOnClickListener
                }
            }
            ensureLogin {
                // The review text joins name, intro, instruction and opening line with commas; the
                // personality tag is not included.
                ContentReviewInterface.requestResponse(
                    this.context,
                    "$name,$content,$info,$prologue",
                        object : AiInterface.ListenerInterface {
                            override fun onSucceed(data: String?) {
                                // Anything other than the exact compliance string, including null
                                // or empty, counts as rejected and nothing is saved.
                                if (!StringUtils.isEmpty(data) && data == "合规") {
                                    lifecycleScope.launch {
                                        this@AddRoleActivity.info?.run {
                                            // Old title kept before overwriting, to pass on as the
                                            // key if the name changed.
                                            val key = title
                                            title = name
                                            // The click handler's local sex shadows the record
                                            // property, so this copies the new selection.
                                            this.sex = sex
                                            this.character = character
                                            this.content = content
                                            this.prologue = prologue
                                            this.info = info
                                            DatabaseSingle.instance.db.chatListInfoDao().update(this)
                                            // Only a rename touches chat records: the chat-info
                                            // DAO gets the new name and the old title, in that
                                            // order.
                                            if (key != name) {
                                                DatabaseSingle.instance.db.chatInfoDao()
                                                    .updateChatInfoKey(name, key)
                                            }
                                            EventBus.getDefault().post(RefreshRoleDataEventBus())
                                            finish()
                                            toast("发布完成")
                                        } ?: let {
                                            // New roles get an avatar resource name by gender: sex
                                            // 0 uses the man head, 1 the woman head.
                                            val src = if (sex == 0) {
                                                "role_chat_man_head"
                                            } else {
                                                "role_chat_woman_head"
                                            }
                                            DatabaseSingle.instance.db.chatListInfoDao().insert(
                                                ChatListInfo(
                                                    1,
                                                    name, content, info, prologue, "", System.currentTimeMillis(),
                                                    false, "", src, sex, "", "",
                                                    character
                                                )
                                            )
                                            EventBus.getDefault().post(RefreshRoleDataEventBus())
                                            // Only the create path sets RESULT_OK; the edit path
                                            // finishes without a result.
                                            setResult(RESULT_OK)
                                            finish()
                                            toast("发布完成")
                                        }
                                    }
                                } else {
                                    toast("输入内容不合规，请重试")
                                }
                            }

                            override fun onError(code: Int, data: String?) {
                                // An error is shown only when a message comes back; a null message
                                // shows nothing.
                                data?.run {
                                    toast(this)
                                }
                            }
                        })
            }
        }
    }

    /**
     * Records the gender and highlights the chosen option: the selected circle gets
     * role_sex_select and white text, the other an empty oval and grey text.
     */
    private fun sexSwitch(isMan: Boolean) {
        this.isMan = isMan
        binding.apply {
            llMan.setBackgroundResource(if (isMan) R.drawable.role_sex_select else R.drawable.oval_empty)
            llWoman.setBackgroundResource(if (isMan) R.drawable.oval_empty else R.drawable.role_sex_select)
            tvWoman.setTextColor(Color.parseColor(if (isMan) "#808590" else "#FFFFFF"))
            tvMan.setTextColor(Color.parseColor(if (isMan) "#FFFFFF" else "#808590"))
        }
    }

    override fun onBackPressed() {
        onBack()
    }

    override fun setTitleReturnClick() {
        onBack()
    }

    /**
     * Leaves at once through the base return behaviour when every field trims to empty; otherwise
     * asks first. In edit mode the fields are prefilled, so the dialog appears unless the user
     * cleared them all.
     */
    private fun onBack() {
        val name = binding.etName.text.trim()
        val character = binding.tvCharacter.text.trim()
        val content = binding.etContent.text.trim()
        val prologue = binding.etPrologue.text.trim()
        val info = binding.etInfo.text.trim()
        if (name.isEmpty() && content.isEmpty() && info.isEmpty() && character.isEmpty() && prologue.isEmpty()) {
            super.setTitleReturnClick()
        } else {
            val s =  if (this.info == null) "创建" else "编辑"
            // The first button ("yes") finishes without saving; the second ("no") does nothing and
            // keeps the screen open.
            DialogTextViewBuilder.Builder(
                context, "温馨提示",
                "未" + s + "完成，是否放弃" + s + "？", "是"
            )
                .twoButton("否").listener(object : DialogTextViewBuilder.DialogOnClickListener {
                    override fun oneClick() {
                        finish()
                    }

                    override fun twoClick() {}
                }).build(false)
        }
    }

    override fun createObserver() {}
}
