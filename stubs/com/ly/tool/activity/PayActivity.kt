// Stand-in for the maker's com.ly.tool library (not served by any registry): the billing screen;
// it always answers unpaid and never makes a user paid.
package com.ly.tool.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ly.tool.ext.toast
import com.vellezo.cwerppsd.R

class PayActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tool_page)
        findViewById<TextView>(R.id.tvTitleCenter)?.text = "开通会员"
        findViewById<View>(R.id.llReturn)?.setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvPageContent)?.text = "开通会员后可不限次数使用全部AI功能。"
        findViewById<View>(R.id.tvPay)?.apply {
            visibility = View.VISIBLE
            setOnClickListener { toast("支付失败，请稍后重试") }
        }
    }
}
