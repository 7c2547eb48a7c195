// Stand-in for the maker's com.ly.tool library (not served by any registry): the agreement pages,
// with placeholder text.
package com.ly.tool.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.vellezo.cwerppsd.R

class ProtocolActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tool_page)
        val title = when (intent.getIntExtra("type", 1)) {
            1 -> "用户协议"
            2 -> "隐私政策"
            4 -> "个人信息收集清单"
            else -> "第三方信息共享清单"
        }
        findViewById<TextView>(R.id.tvTitleCenter)?.text = title
        findViewById<View>(R.id.llReturn)?.setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvPageContent)?.text = "《$title》\n\n此处为占位文本，正式内容由应用提供方发布。"
    }

    companion object {
        fun startIntent(context: Context, type: Int) {
            context.startActivity(Intent(context, ProtocolActivity::class.java).putExtra("type", type))
        }
    }
}
