/*
 * Lists the templates whose types value is 生活娱乐 and opens a form screen for the tapped one. Rows
 * are read from the database in a coroutine by onRefreshData. It is subscribed to
 * RefreshCreationListDataEventBus on the main thread, and init also calls it directly for the
 * first fill.
 */
package com.vellezo.cwerppsd.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaeger.library.StatusBarUtil
import com.vellezo.cwerppsd.R
import com.vellezo.cwerppsd.base.BaseAdActivity
import com.vellezo.cwerppsd.database.DatabaseSingle
import com.vellezo.cwerppsd.database.entity.CreationListInfo
import com.vellezo.cwerppsd.databinding.ActivityLiveBinding
import com.vellezo.cwerppsd.eventbus.RefreshCreationListDataEventBus
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The life templates, as ArticleActivity lists the writing ones; the constellation template opens
 * its own form.
 */
class LiveActivity : BaseAdActivity<ActivityLiveBinding>() {
    /**
     * Each row uses the item_creation_classify layout; the data list holds the filtered templates.
     */
    private val adapter = RecyclerAdapter(R.layout.item_creation_classify)

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        StatusBarUtil.setDarkMode(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val info = adapter.data[position]
            // Templates are told apart by their image name: creation_constellation gets the
            // dedicated form, and every other template gets the generic one.
            if (info.image == "creation_constellation") {
                CreationConstellationActivity.startActivity(context, info)
            } else {
                CreationActivity.startActivity(context, info)
            }
        }
        // A new event object is passed only so the subscriber can serve as the first loader; its
        // contents are not read.
        onRefreshData(RefreshCreationListDataEventBus())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshData(event: RefreshCreationListDataEventBus) {
        lifecycleScope.launch {
            val all = DatabaseSingle.instance.db.creationListInfoDao().getAll()
            // getAll loads every template and the category filter runs in memory; setNewData
            // replaces the adapter's whole list.
            adapter.setNewData(all.filter { it.types == "生活娱乐" }.toMutableList())
        }
    }

    override fun createObserver() {
    }

    override fun useEventBus(): Boolean {
        return true
    }

    inner class RecyclerAdapter(layoutResId: Int) : BaseQuickAdapter<CreationListInfo, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: CreationListInfo) {
            holder.setImageResource(R.id.imageView, getImageResourceId(item.image))
            holder.setText(R.id.tvTitle, item.title)
            holder.setText(R.id.tvContent, item.introduction)
        }

        @SuppressLint("DiscouragedApi")
        private fun getImageResourceId(image: String): Int {
            return resources.getIdentifier(image, "drawable", context.packageName)
        }
    }
}
