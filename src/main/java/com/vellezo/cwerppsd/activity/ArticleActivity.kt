/*
 * Shows the creation entries stored in the local database whose types field matches one fixed
 * category, and opens CreationActivity for the tapped row. init sets up the list, then calls
 * onRefreshData once directly to load it. The same method is also an EventBus subscriber, so every
 * posted RefreshCreationListDataEventBus reloads the list on the main thread. Each row turns its
 * entry's image name into a drawable resource id when it is bound.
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
import com.vellezo.cwerppsd.databinding.ActivityArticleBinding
import com.vellezo.cwerppsd.eventbus.RefreshCreationListDataEventBus
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ArticleActivity : BaseAdActivity<ActivityArticleBinding>() {
    private val adapter =RecyclerAdapter(R.layout.item_creation_classify)

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        StatusBarUtil.setDarkMode(this)
        binding.recyclerView.layoutManager=LinearLayoutManager(context)
        binding.recyclerView.adapter=adapter
        // position indexes adapter.data, which holds whatever list the latest onRefreshData call
        // set.
        adapter.setOnItemClickListener { _, _, position ->
            CreationActivity.startActivity(context,adapter.data[position])
        }
        // Reuses the subscriber for the first load; the event object is only a trigger and its
        // contents are not read.
        onRefreshData(RefreshCreationListDataEventBus())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshData(event : RefreshCreationListDataEventBus){
        // The coroutine is tied to the activity's lifecycle, so a load still running when the
        // activity is destroyed is cancelled and never touches the adapter.
        lifecycleScope.launch {
            val creationListInfoDao = DatabaseSingle.instance.db.creationListInfoDao()
            val all = creationListInfoDao.getAll()
            // Filtering happens in memory after loading every row, using an exact string match;
            // entries of any other type never appear here.
            val filter = all.filter { it.types=="文章写作" }
            adapter.setNewData(filter.toMutableList())
        }
    }

    override fun createObserver() {

    }

    /**
     * Kept true because onRefreshData is written as an event subscriber.
     */
    override fun useEventBus(): Boolean {
        return true
    }
    inner class RecyclerAdapter( layoutResId: Int) : BaseQuickAdapter<CreationListInfo, BaseViewHolder>(layoutResId)  {
        override fun convert(holder: BaseViewHolder, item: CreationListInfo) {
            holder.setImageResource(R.id.imageView,getImageResourceId(item.image))
            holder.setText(R.id.tvTitle,item.title)
            holder.setText(R.id.tvContent,item.introduction)
        }

        @SuppressLint("DiscouragedApi")
        private fun getImageResourceId(image: String): Int {
            // Looks up a drawable by name in this app's package; getIdentifier returns 0 when no
            // drawable has that name.
            return resources.getIdentifier(image, "drawable", context.packageName)
        }
    }

}
