/*
 * Requests a generation for one template's prompt, taken from the launching intent, and shows the
 * streamed reply as it grows. The reply builds up in result, which copy and share read, and the
 * regenerate button repeats the same request. Only after the stream's end signal is the text
 * stored, the template's history flag set and a refresh event posted.
 */
package com.vellezo.cwerppsd.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.jaeger.library.StatusBarUtil
import com.ly.tool.ext.toast
import com.ly.tool.util.PublicUtil
import com.ly.tool.util.TimeUtils
import com.vellezo.cwerppsd.ai.AiInterface
import com.vellezo.cwerppsd.base.BaseAdActivity
import com.vellezo.cwerppsd.database.DatabaseSingle
import com.vellezo.cwerppsd.database.entity.ChatInfo
import com.vellezo.cwerppsd.database.entity.CreationListInfo
import com.vellezo.cwerppsd.database.entity.CreationRecordInfo
import com.vellezo.cwerppsd.databinding.ActivityCreationResultBinding
import com.vellezo.cwerppsd.eventbus.RefreshHistoryEventBus
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Generates the text for info.messageContent, streaming it in; copy, share and regenerate sit in
 * llResult. A finished text is stored and marks the template's history.
 */
class CreationResultActivity : BaseAdActivity<ActivityCreationResultBinding>() {
    /**
     * Set from the intent extra in init before any request; its id, title and messageContent feed
     * both the request and the stored record.
     */
    private lateinit var info: CreationListInfo
    /**
     * Built up across streamed chunks; until the first chunk arrives, copy and share hand over an
     * empty string.
     */
    private var result = ""

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        StatusBarUtil.setDarkMode(this)
        // The !! means this screen cannot start without the EXTRA_DATA extra that startActivity
        // below puts in.
        info = intent.getParcelableExtra<CreationListInfo>("EXTRA_DATA")!!
        setTitleCenter(info.title)
        binding.tvSendData.text = info.messageContent
        binding.copy.setOnClickListener {
            PublicUtil.copyTextToClipboard(context, result)
            toast("已复制")
        }
        binding.share.setOnClickListener {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, result)
            startActivity(Intent.createChooser(send, "分享到"))
        }
        binding.llReset.setOnClickListener { request() }
        request()
    }

    /**
     * Shows the loading view, then sends a one-message conversation: the template prompt as the
     * user turn (role 1) and an empty system text.
     */
    private fun request() {
        binding.llLoad.visibility = View.VISIBLE
        binding.llResult.visibility = View.GONE
        val list = listOf(ChatInfo(info.title, 1, System.currentTimeMillis(), "", info.messageContent, false))
        AiInterface.requestResponse(context, list, "", object : AiInterface.Listener {
            override fun onToLongError() {
                toast("内容过长，请精简后重试")
                showResult()
            }

            override fun onSucceed(loadResultStatus: Int, data: String) {
                // Status 0 is the first chunk and replaces any earlier text, so a regenerate
                // starts fresh; 1 appends; 2 is the end call with empty data and starts the save.
                when (loadResultStatus) {
                    0 -> {
                        result = data
                        binding.tvTime.text = TimeUtils.parse(System.currentTimeMillis(), "yyyy-MM-dd HH:mm")
                        showResult()
                    }
                    1 -> result += data
                    else -> save()
                }
                // Runs for every status, so on the end call the view shows the same full text that
                // is saved.
                binding.tvContent.text = result
            }

            override fun onError(code: Int, data: String?) {
                data?.let { toast(it) }
                showResult()
            }

            override fun onComplete() {
            }
        })
    }

    private fun showResult() {
        binding.llLoad.visibility = View.GONE
        binding.llResult.visibility = View.VISIBLE
    }

    private fun save() {
        // The record keeps the template's id, and info is updated in place so its history flag is
        // written back by id.
        lifecycleScope.launch {
            val db = DatabaseSingle.instance.db
            db.creationRecordInfoDao().insert(
                CreationRecordInfo(info.id, info.title, info.messageContent, result, System.currentTimeMillis())
            )
            info.history = true
            db.creationListInfoDao().update(info)
            EventBus.getDefault().post(RefreshHistoryEventBus())
        }
    }

    override fun createObserver() {
    }

    companion object {
        fun startActivity(context: Context, info: CreationListInfo) {
            val intent = Intent(context, CreationResultActivity::class.java)
            intent.putExtra("EXTRA_DATA", info)
            context.startActivity(intent)
        }
    }
}
