/*
 * Shows a string list as a full-width popup and lets the user pick one entry, which is drawn in
 * blue with a check icon. Construction stores the list and start index and runs init, which
 * inflates the layout and binds the list to a RecyclerView. setOnItemClickListener and
 * setClickView are chained before show, which places the window using offsets from
 * PopupWindowUtil.calculatePopWindowPos. Picking an entry stores its index, redraws all rows,
 * reports the index to the listener and dismisses the popup.
 */
package com.vellezo.cwerppsd.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.vellezo.cwerppsd.R
import com.vellezo.cwerppsd.utils.PopupWindowUtil
import com.ly.tool.util.ScreenUtils

class Creation2PopupWindow : PopupWindow {
    private lateinit var contentView: View
    private var context: Context
    private var list: List<String> = ArrayList()
    private var selectPosition = 0
    private var clickView: View? = null

    private var onItemClickListener: OnItemClickListener? = null

    constructor(context: Context, list: List<String>, selectPosition: Int) : super(context) {
        this.context = context
        this.list = list
        this.selectPosition = selectPosition
        init()
    }

    constructor(context: Context, list: List<String>, selectPosition: Int, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
        this.list = list
        this.selectPosition = selectPosition
        init()
    }

    constructor(
        context: Context,
        list: List<String>,
        selectPosition: Int,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        this.context = context
        this.list = list
        this.selectPosition = selectPosition
        init()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?): Creation2PopupWindow {
        this.onItemClickListener = onItemClickListener
        return this
    }

    private fun init() {
        contentView = LayoutInflater.from(context).inflate(R.layout.creation2_popup, null)
        setContentView(contentView)
        contentView.isFocusable = true
        contentView.isFocusableInTouchMode = true
        width = ScreenUtils.getScreenWidth(context)
        isFocusable = true
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable())

        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_creation_select) {
            override fun convert(holder: BaseViewHolder, item: String) {
                // A row is checked only when its layout position equals selectPosition, so at most
                // one row shows the check.
                val isChecked = selectPosition == holder.layoutPosition
                holder.setText(R.id.tvName, item)
                holder.setTextColor(
                    R.id.tvName,
                    Color.parseColor(if (isChecked) "#2A83FB" else "#333333")
                )
                holder.setGone(R.id.ivCheck, !isChecked)
            }
        }
        recyclerView.adapter = adapter
        // The adapter is bound to a mutable copy of list, so later changes to the caller's list do
        // not reach it.
        adapter.setNewData(list.toMutableList())
        adapter.setOnItemClickListener { _, _, position ->
            selectPosition = position
            // Rebinding every row clears the old check and marks the new one.
            adapter.notifyDataSetChanged()
            onItemClickListener?.onCheck(position)
            dismiss()
        }
    }

    fun setClickView(clickView: View?): Creation2PopupWindow {
        this.clickView = clickView
        return this
    }

    fun show() {
        // xy is computed from clickView and contentView, and only its first two entries are used,
        // as the x and y offsets.
        val xy = PopupWindowUtil.calculatePopWindowPos(clickView, contentView)
        if (clickView != null) {
            // With TOP or CENTER_HORIZONTAL, xy[0] shifts the popup from the horizontal center and
            // xy[1] counts down from the top, plus 15 px.
            showAtLocation(clickView, Gravity.TOP or Gravity.CENTER_HORIZONTAL, xy[0], xy[1] + 15)
        } else {
            // Without a clickView, contentView is passed as the parent view, and the 15 px gap is
            // not added.
            showAtLocation(contentView, Gravity.TOP or Gravity.CENTER_HORIZONTAL, xy[0], xy[1])
        }
    }

    interface OnItemClickListener {
        fun onCheck(position: Int)
    }
}
