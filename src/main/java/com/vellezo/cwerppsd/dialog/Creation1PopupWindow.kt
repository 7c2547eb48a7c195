/*
 * Shows a string list as a drop-down popup just under a tapped view, with the row at
 * selectPosition drawn in blue with a check icon. A constructor stores the list and starting
 * index, then init inflates the layout, sizes the window and binds the list to a RecyclerView.
 * Callers chain setOnItemClickListener and setClickView before show. A tap moves the selection,
 * reports the index and closes the popup.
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
import com.ly.tool.util.ScreenUtils

class Creation1PopupWindow : PopupWindow {
    private lateinit var contentView: View
    private var context: Context
    private var list: List<String> = ArrayList()
    /**
     * Index of the highlighted row. convert reads it on every bind, so a row shows the check only
     * if this matches one of the list's positions.
     */
    private var selectPosition = 0
    private var clickView: View? = null

    private var onItemClickListener: OnItemClickListener? = null

    constructor(context: Context, list: List<String>, selectPosition: Int) : super(context) {
        this.context = context
        this.list = list
        this.selectPosition = selectPosition
        // init runs last because it reads context, list and selectPosition while inflating and
        // filling the adapter.
        init()
    }

    constructor(context: Context, list: List<String>, selectPosition: Int, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
        this.list = list
        this.selectPosition = selectPosition
        init()
    }

    constructor(context: Context, list: List<String>, selectPosition: Int, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.context = context
        this.list = list
        this.selectPosition = selectPosition
        init()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?): Creation1PopupWindow {
        this.onItemClickListener = onItemClickListener
        return this
    }

    private fun init() {
        contentView = LayoutInflater.from(context).inflate(R.layout.creation1_popup, null)
        setContentView(contentView)
        contentView.isFocusable = true
        contentView.isFocusableInTouchMode = true
        // Half the screen width left after a 35 dp margin, using integer division. On a 1080 px
        // screen where 35 dp is 105 px, (1080 - 105) / 2 = 487 px.
        width = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 35f)) / 2
        isFocusable = true
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable())

        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_creation_select) {
            override fun convert(holder: BaseViewHolder, item: String) {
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
        // The adapter gets its own mutable copy of list.
        adapter.setNewData(list.toMutableList())
        adapter.setOnItemClickListener { _, _, position ->
            selectPosition = position
            // Every row is rebound so the old check clears and the new one appears, since each row
            // works out its state in convert.
            adapter.notifyDataSetChanged()
            onItemClickListener?.onCheck(position)
            dismiss()
        }
    }

    fun setClickView(clickView: View?): Creation1PopupWindow {
        this.clickView = clickView
        return this
    }

    fun show() {
        val location = IntArray(2)
        clickView?.getLocationOnScreen(location)
        // The popup's left edge lines up with clickView's left edge, and its top sits 15 px below
        // clickView's bottom. With NO_GRAVITY, both offsets count from the screen's top-left
        // corner.
        val xPoff = location[0]
        val yPoff = location[1] + clickView?.height!!
        showAtLocation(clickView, Gravity.NO_GRAVITY, xPoff, yPoff + 15)
    }

    interface OnItemClickListener {
        fun onCheck(position: Int)
    }
}
