// Stand-in for the maker's com.ly.tool library (not served by any registry): asks for the password
// before the account is deleted; the caller dismisses it on success.
package com.ly.tool.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.vellezo.cwerppsd.R

class DialogInputPassword(context: Context) : Dialog(context, R.style.dialog_translation) {
    private var listener: ((password: String, dialog: DialogInputPassword) -> Unit)? = null

    fun setListener(listener: (password: String, dialog: DialogInputPassword) -> Unit) = apply { this.listener = listener }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_input_password)
        findViewById<View>(R.id.tvPasswordConfirm)?.setOnClickListener {
            listener?.invoke(findViewById<EditText>(R.id.etPassword)!!.text.toString(), this)
        }
    }
}
