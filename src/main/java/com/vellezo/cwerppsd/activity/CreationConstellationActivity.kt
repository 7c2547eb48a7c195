/*
 * Shows one creation template taken from a CreationListInfo in the intent, lets the user pick one
 * option from a four-column grid and type free text, then builds a request sentence and opens the
 * result screen. The grid's selectPosition is shared between the adapter's drawing and the confirm
 * handler, so the highlighted option is the one placed in the message. The title-bar collect
 * button toggles the same info object, saves it to the database and posts a refresh event. Launch
 * through the companion startActivity so the extra that init reads is present.
 */
package com.vellezo.cwerppsd.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaeger.library.StatusBarUtil
import com.vellezo.cwerppsd.R
import com.vellezo.cwerppsd.base.BaseAdActivity
import com.vellezo.cwerppsd.database.DatabaseSingle
import com.vellezo.cwerppsd.database.entity.CreationListInfo
import com.vellezo.cwerppsd.databinding.ActivityCreationConstellationBinding
import com.vellezo.cwerppsd.eventbus.RefreshCreationListDataEventBus
import com.vellezo.cwerppsd.utils.SoftHideKeyBoardUtil
import com.ly.tool.constants.FunctionEnum
import com.ly.tool.ext.ensureUse
import com.ly.tool.ext.toast
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class CreationConstellationActivity : BaseAdActivity<ActivityCreationConstellationBinding>() {

    /**
     * Filled in init from the intent extra; reading it before init runs throws because it is
     * lateinit.
     */
    private lateinit var info: CreationListInfo

    /**
     * Index into the grid's list; it starts at 0, so the first option is selected and used if the
     * user never taps.
     */
    private var selectPosition = 0

    private val adapter = RecyclerAdapter(R.layout.item_creation_constellation)

    inner class RecyclerAdapter(layoutResId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: String) {
            // Selection is matched by list position, not by item value.
            val isSelect = holder.layoutPosition == selectPosition
            // Each item must hold at least three parts separated by full-width commas: drawable
            // name, title and date text; fewer parts make the indexing below throw.
            val fields = item.split("，")
            // A selected item uses the drawable whose name has "_1" appended, so "img" becomes
            // "img_1".
            holder.setImageResource(R.id.imageView, getImageResourceId(fields[0] + if (isSelect) "_1" else ""))
            holder.setBackgroundResource(R.id.llRootLayout,
                    if (isSelect) R.drawable.creation_constellation_item_select
                    else R.drawable.oval_creation_item_back)
            holder.setText(R.id.tvTitle, fields[1])
            holder.setText(R.id.tvDate, fields[2])
            holder.setTextColor(R.id.tvTitle, Color.parseColor(if (isSelect) "#FFFFFF" else "#808590"))
            holder.setTextColor(R.id.tvDate, Color.parseColor(if (isSelect) "#FFFFFF" else "#808590"))
        }

        private fun getImageResourceId(image: String): Int {
            // getIdentifier returns 0 when no drawable of that name exists.
            return resources.getIdentifier(image, "drawable", context.packageName)
        }
    }

    companion object {
        fun startActivity(context: Context, info: CreationListInfo) {
            val intent = Intent(context, CreationConstellationActivity::class.java)
            intent.putExtra("EXTRA_DATA", info)
            context.startActivity(intent)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        StatusBarUtil.setDarkMode(this)
        this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        //设置界面整体上移键盘的高度
        SoftHideKeyBoardUtil.assistActivity(this)
        // The !! crashes the screen if it was started without the extra, which the companion
        // launcher always sets.
        info = intent.getParcelableExtra<CreationListInfo>("EXTRA_DATA")!!
        setTitleCenter(info.title)
        binding.tvContent.text = info.introduction
        binding.ivLogo.setImageResource(
            resources.getIdentifier(
                info.image,
                "drawable",
                context.packageName
            )
        )
        setTitleRightImageView(if (info.isCollect) R.drawable.collect1 else R.drawable.collect)
        binding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            selectPosition = position
            // The whole list is redrawn so the previously selected cell also returns to its
            // unselected look.
            adapter.notifyDataSetChanged()
        }
        // Only the first content section fills the grid, and its data must be non-null.
        adapter.setNewData(info.content[0].data!!.toMutableList())
        binding.llRight.setOnClickListener {
            lifecycleScope.launch {
                // The flag is flipped and timestamped on the shared info before saving, so the
                // saved row and the icon below both show the new state.
                info.isCollect = !info.isCollect
                info.collectTime = System.currentTimeMillis()
                DatabaseSingle.instance.db.creationListInfoDao().update(info)
                setTitleRightImageView(if (info.isCollect) R.drawable.collect1 else R.drawable.collect)
                // Posted after the database update so listeners that reload the list see the new
                // collect state.
                EventBus.getDefault().post(RefreshCreationListDataEventBus())
            }
        }
        binding.tvConfirm.setOnClickListener {
            val edit = binding.edittext.text.toString()
            // Empty input stops here with a toast, and no message is built.
            if (edit.isEmpty()) {
                toast("请把必填项填写完整！")
                return@setOnClickListener
            }
            // Takes the second field of the selected item, so for "img，Leo，range" the sentence
            // contains "Leo"; content must have at least two sections.
            val messageContent = "请帮我生成当前的${info.title}，${info.content[0].title}" +
                    "为${info.content[0].data!![selectPosition].split("，")[1]}，" +
                    "${info.content[1].title}为$edit"
            // The message is stored on info and the result screen opened only inside the block
            // given to ensureUse, so whether that happens depends on that call.
            ensureUse(this, FunctionEnum.CHAT_FUNCTION.name) {
                info.messageContent = messageContent
                CreationResultActivity.startActivity(context, info)
            }
        }
    }

    override fun createObserver() {

    }
}
