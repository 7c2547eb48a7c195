/*
 * Shows a centered dialog with a grid of choices from list, where up to three can be picked, and
 * hands the picks back as one string plus their indexes. onCreate runs init, which restores
 * earlier picks from content, builds the grid and wires the taps. positionArray is the shared
 * state. Taps toggle indexes in it, the counter label shows its size, RecyclerAdapter colors rows
 * from it, and confirm joins the matching names with full-width commas for OnCallback.onConfirm.
 * Callers attach the callback with setListener.
 */
package com.vellezo.cwerppsd.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.vellezo.cwerppsd.R
import com.vellezo.cwerppsd.databinding.DialogSelectBinding
import com.ly.tool.ext.toast
import com.ly.tool.util.ScreenUtils
import com.ly.tool.util.ToastUtils
import com.ly.tool.view.RecyclerSpaceItemDecoration

class DialogSelect(context: Context, val title: String, val list: List<String>, val content: String, val spanCount: Int = 3) :
    Dialog(context, R.style.dialog_translation) {
    private var callback: OnCallback? = null

    fun setListener(callback: OnCallback): DialogSelect {
        this.callback = callback
        return this
    }

    private val adapter = RecyclerAdapter(R.layout.item_role_select)
    /**
     * Picked indexes in the order they were picked. The confirmed string keeps this order, not the
     * list order.
     */
    private var positionArray = arrayListOf<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        val binding = DialogSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.let {
            it.setGravity(Gravity.CENTER)
        }
        val attributes: WindowManager.LayoutParams? = window?.attributes
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        attributes?.let { window?.attributes = it }
        // 处理以前选中的标签
        if (content.isNotEmpty()) {
            // Each stored name is mapped to its index in list. A name not in list is dropped.
            // A repeated name adds the same index twice.
            content.split("，").forEach { s ->
                list.indexOf(s).takeIf { it >= 0 }?.let { positionArray.add(it) }
            }
        }
        // With content "C，A" and list [A, B, C], positionArray becomes [2, 0] and the label reads
        // （2/3）.
        binding.tvNumber.text = "（${positionArray.size}/3）"

        binding.recyclerView.layoutManager = GridLayoutManager(context, spanCount)
        binding.recyclerView.addItemDecoration(
            RecyclerSpaceItemDecoration(
                spanCount,
                ScreenUtils.dp2px(context, 12f),
                ScreenUtils.dp2px(context, 10f)
            )
        )
        binding.recyclerView.adapter = adapter
        adapter.setNewData(list.toMutableList())
        adapter.setOnItemClickListener { adapter1, _, position ->
            if (positionArray.size >= 3 && !positionArray.contains(position)) {
                ToastUtils.show("最多选择三个内容，请先取消其他选中内容")
                return@setOnItemClickListener
            }
            if (!positionArray.contains(position)) {
                positionArray.add(position)
            } else {
                // remove on a list of Int takes the element, so this drops the first entry equal
                // to position, not the entry at that index.
                positionArray.remove(position)
            }
            binding.tvNumber.text = "（${positionArray.size}/3）"
            // Every row is redrawn because each one reads positionArray in convert.
            adapter1.notifyDataSetChanged()
        }
        binding.ivReturn.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            if (positionArray.size == 0) {
                context.toast("请先选择一个数据")
                return@setOnClickListener
            }
            var content1 = ""
            positionArray.forEach { i ->
                content1 += list[i] + "，"
            }
            // With picks [2, 0] from list [A, B, C], content1 is "C，A，", and dropping its last
            // character gives "C，A". positionArray itself is passed to the callback, not a copy.
            callback?.onConfirm(content1.substring(0,content1.length - 1),positionArray)
            dismiss()
        }
    }

    inner class RecyclerAdapter(layoutResId: Int) :
        BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tvName, item)
            // The row state is read from the dialog's positionArray at bind time, so rows reflect
            // new picks only after the adapter is notified.
            val isSelect = positionArray.contains(holder.layoutPosition)
            holder.setBackgroundResource(
                R.id.itemRoot,
                if (isSelect) R.drawable.oval_role_select1 else R.drawable.oval_role_select
            )
            holder.setTextColor(
                R.id.tvName,
                Color.parseColor(if (isSelect) "#FFFFFF" else "#808590")
            )
        }
    }

    interface OnCallback {
        fun onConfirm(content: String, position: ArrayList<Int>)
    }
}
