/*
 * Builds a focusable menu from R.layout.more_popup whose four rows each dismiss the popup and then
 * call the matching OnItemClickListener method. Callers chain setClickView, isShowDelete and
 * setOnItemClickListener, each of which returns the same window, and then call show to drop the
 * menu below the stored view. row reads the listener field when a row is tapped, so a listener set
 * after show still gets later taps.
 */
package com.vellezo.cwerppsd.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import com.vellezo.cwerppsd.R

/**
 * The chat screen's "more" menu. A tap on a row closes the popup, then reports the row.
 */
class MorePopupWindow(context: Context) : PopupWindow(context) {
    private val contentView: View = LayoutInflater.from(context).inflate(R.layout.more_popup, null)
    private var clickView: View? = null
    private var onItemClickListener: OnItemClickListener? = null

    init {
        setContentView(contentView)
        isFocusable = true
        // An empty ColorDrawable still gives the window a background, which a focusable
        // PopupWindow uses to close on outside touches on older platform versions.
        setBackgroundDrawable(ColorDrawable())
        row(R.id.tvCancelContinuous) { it.onCancelContinuousDialogue() }
        row(R.id.tvDeleteRecord) { it.onDeleteRecord() }
        row(R.id.tvEdit) { it.onEdit() }
        row(R.id.tvDelete) { it.onDelete() }
    }

    private fun row(id: Int, call: (OnItemClickListener) -> Unit) {
        contentView.findViewById<View>(id).setOnClickListener {
            // Dismissing first means the menu closes even when no listener is set.
            dismiss()
            onItemClickListener?.let(call)
        }
    }

    fun setClickView(clickView: View?): MorePopupWindow {
        this.clickView = clickView
        return this
    }

    /**
     * The edit and delete rows are shown or hidden together; GONE takes them out of the layout
     * rather than leaving a gap.
     */
    fun isShowDelete(isShow: Boolean): MorePopupWindow {
        val visibility = if (isShow) View.VISIBLE else View.GONE
        contentView.findViewById<View>(R.id.tvEdit).visibility = visibility
        contentView.findViewById<View>(R.id.tvDelete).visibility = visibility
        return this
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?): MorePopupWindow {
        this.onItemClickListener = onItemClickListener
        return this
    }

    fun show() {
        showAsDropDown(clickView)
    }

    interface OnItemClickListener {
        fun onCancelContinuousDialogue()
        fun onDeleteRecord()
        fun onEdit()
        fun onDelete()
    }
}
