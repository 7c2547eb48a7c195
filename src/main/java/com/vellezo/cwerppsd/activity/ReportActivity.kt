/*
 * Collects feedback text and keeps a live count in the form n/200. On submit, the trimmed text
 * goes to the server in a coroutine, and the screen closes only when the reply reports success.
 */
package com.vellezo.cwerppsd.activity

import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.ly.tool.ext.toast
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.dto.AddFeedbackDto
import com.vellezo.cwerppsd.base.BaseAdActivity
import com.vellezo.cwerppsd.databinding.ActivityFeedbackBinding
import kotlinx.coroutines.launch

/**
 * Feedback screen: the typed text goes to the maker's server.
 */
class ReportActivity : BaseAdActivity<ActivityFeedbackBinding>() {

    override fun init(savedInstanceState: Bundle?) {
        binding.etContent.doAfterTextChanged {
            binding.tvInputNumber.text = "${it?.length ?: 0}/200"
        }
        binding.llSubmit.setOnClickListener {
            // Trimmed so that text made only of spaces fails the empty check below.
            val content = binding.etContent.text.toString().trim()
            if (content.isEmpty()) {
                toast("请输入反馈内容")
                return@setOnClickListener
            }
            lifecycleScope.launch {
                // When success() is false, the screen stays open and no message is shown.
                if (HttpUtils.getService(ServiceApiKotlin::class.java).addFeedback(AddFeedbackDto(content)).success()) {
                    toast("提交成功")
                    finish()
                }
            }
        }
    }

    override fun createObserver() {}
}
