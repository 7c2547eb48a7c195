/*
 * Shows the app and algorithm filing notice: the filing number is read by PublicUtil.metadata
 * under the APP_NO key and drawn underlined, and tapping it opens the government filing site in
 * whatever app handles a view intent.
 */
package com.vellezo.cwerppsd.activity

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import com.jaeger.library.StatusBarUtil
import com.vellezo.cwerppsd.base.BaseAdActivity
import com.vellezo.cwerppsd.databinding.ActivityAlgorithmFilingBinding
import com.ly.tool.util.PublicUtil

class AlgorithmFilingActivity : BaseAdActivity<ActivityAlgorithmFilingBinding>() {

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        StatusBarUtil.setDarkMode(this)
        setTitleCenter("APP及算法备案公示")
        binding.tvAppNo.text = PublicUtil.metadata("APP_NO")
        // The OR keeps the existing paint flags and only adds underlining.
        binding.tvAppNo.paintFlags = binding.tvAppNo.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvAppNo.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn/")))
        }
    }

    override fun createObserver() {}
}
