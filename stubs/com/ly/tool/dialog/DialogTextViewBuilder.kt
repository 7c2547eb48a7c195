// Stand-in for the maker's com.ly.tool library (not served by any registry): a message dialog with
// one or two buttons (stubs/res/layout/dialog_text_view.xml).
package com.ly.tool.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.vellezo.cwerppsd.R

object DialogTextViewBuilder {
    interface DialogOnClickListener {
        fun oneClick()
        fun twoClick()
    }

    open class ListenerRealize : DialogOnClickListener {
        override fun oneClick() {}
        override fun twoClick() {}
    }

    class Builder(
        private val context: Context,
        private val title: String,
        private val content: String,
        private val oneText: String
    ) {
        private var twoText: String? = null
        private var listener: DialogOnClickListener? = null

        fun twoButton(text: String) = apply { twoText = text }

        fun listener(listener: DialogOnClickListener) = apply { this.listener = listener }

        fun build(cancelable: Boolean) {
            val dialog = Dialog(context, R.style.dialog_translation)
            dialog.setContentView(R.layout.dialog_text_view)
            dialog.setCancelable(cancelable)
            dialog.findViewById<TextView>(R.id.tvDialogTitle)?.apply {
                text = title
                visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
            }
            dialog.findViewById<TextView>(R.id.tvDialogContent)?.text = content
            dialog.findViewById<TextView>(R.id.tvDialogOne)?.apply {
                text = oneText
                setOnClickListener {
                    dialog.dismiss()
                    listener?.oneClick()
                }
            }
            dialog.findViewById<TextView>(R.id.tvDialogTwo)?.apply {
                text = twoText
                visibility = if (twoText == null) View.GONE else View.VISIBLE
                setOnClickListener {
                    dialog.dismiss()
                    listener?.twoClick()
                }
            }
            dialog.show()
        }
    }
}
