/*
 * Lists the entries marked as collected and lets the user un-collect one entry or all of them,
 * each after a confirmation dialog. onRefreshData queries the collected rows, stores them in list
 * and the adapter, and shows either the list with its clear-all button or the empty view.
 * cancelCollect and clearData set isCollect to false, write the change through the DAO, and then
 * post RefreshCreationListDataEventBus. That event reloads this screen and any other subscriber,
 * such as the article list, so the removed rows disappear without being taken out of the adapter
 * by hand.
 */
package com.vellezo.cwerppsd.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaeger.library.StatusBarUtil
import com.vellezo.cwerppsd.R
import com.vellezo.cwerppsd.base.BaseAdActivity
import com.vellezo.cwerppsd.database.DatabaseSingle
import com.vellezo.cwerppsd.database.entity.CreationListInfo
import com.vellezo.cwerppsd.databinding.ActivityCollectBinding
import com.vellezo.cwerppsd.eventbus.RefreshCreationListDataEventBus
import com.ly.tool.dialog.DialogTextViewBuilder
import com.ly.tool.ext.toast
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CollectActivity : BaseAdActivity<ActivityCollectBinding>() {
    internal val adapter =RecyclerAdapter(R.layout.item_collect)
    /**
     * Holds the result of the last query; the clear-all button checks it to choose between a toast
     * and the dialog.
     */
    var list:MutableList<CreationListInfo> = mutableListOf()
    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        StatusBarUtil.setDarkMode(this)
        setTitleCenter("我的收藏")
        binding.llDelete.setOnClickListener {
            if(list.isEmpty()){
                toast("暂无记录，无法清空")
            }else{
                clearData()
            }
        }
        binding.recyclerView.layoutManager=LinearLayoutManager(context)
        binding.recyclerView.adapter= adapter
        // Child clicks are only reported for registered ids; both views lead to the same
        // un-collect confirmation.
        adapter.addChildClickViewIds(R.id.ivCollect,R.id.llItemDelete)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if(view.id==R.id.ivCollect||view.id==R.id.llItemDelete){
                // Only oneClick is overridden, so choosing the second button just closes the
                // dialog and leaves the entry collected.
                DialogTextViewBuilder.Builder(context, "", "是否取消收藏", "是")
                    .twoButton("否")
                    .listener(object : DialogTextViewBuilder.ListenerRealize(){
                        override fun oneClick() {
                            super.oneClick()
                            binding.recyclerView.closeMenu()
                            // Reads the row at confirm time using the position captured when the
                            // child view was clicked.
                            val item=(adapter.data[position] as CreationListInfo)
                            cancelCollect(item)
                        }
                    }).build(false)
            }
        }

        adapter.setOnItemClickListener { adapter, _, position ->
            CreationActivity.startActivity(this.context,
                (adapter.data[position] as CreationListInfo)
            )
        }
        onRefreshData(RefreshCreationListDataEventBus())
    }
    private fun clearData(){
        DialogTextViewBuilder.Builder(context, "", "是否清空所有收藏记录", "是")
            .twoButton("否")
            .listener(object : DialogTextViewBuilder.ListenerRealize(){
                override fun oneClick() {
                    super.oneClick()
                    lifecycleScope.launch {
                        // Clears the flag on every row shown, then writes the whole list back in
                        // one update call rather than one call per row.
                        for(item in adapter.data){
                            item.isCollect=false
                        }
                        val creationListInfoDao = DatabaseSingle.instance.db.creationListInfoDao()
                        creationListInfoDao.update(adapter.data)
                        // The posted event re-runs onRefreshData here; the query then comes back
                        // empty and the empty view replaces the list.
                        EventBus.getDefault().post(RefreshCreationListDataEventBus())
                    }
                }
            }).build(false)
    }
    internal fun cancelCollect(item: CreationListInfo){
        lifecycleScope.launch {
            // Changes the same object the adapter holds; the refresh triggered below then replaces
            // the adapter's data with a fresh query.
            item.isCollect=false
            val creationListInfoDao = DatabaseSingle.instance.db.creationListInfoDao()
            creationListInfoDao.update(item)
            EventBus.getDefault().post(RefreshCreationListDataEventBus())
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshData(event : RefreshCreationListDataEventBus){
            lifecycleScope.launch {
                val creationListInfoDao = DatabaseSingle.instance.db.creationListInfoDao()
                val collectList = creationListInfoDao.getCollectList()
                list= collectList.toMutableList()
                adapter.setNewData(list)
                // All three visibilities follow from the same emptiness check: with zero rows, the
                // list and the clear-all button are hidden and only llEmpty shows.
                binding.recyclerView.visibility=if(list.isEmpty()) View.GONE else View.VISIBLE
                binding.llDelete.visibility=if(list.isEmpty()) View.GONE else View.VISIBLE
                binding.llEmpty.visibility=if(list.isEmpty()) View.VISIBLE else View.GONE
            }
    }

    override fun createObserver() {
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Binds rows the same way as the article list, but uses a layout that carries the ivCollect
     * and llItemDelete children registered in init.
     */
    inner class RecyclerAdapter( layoutResId: Int) : BaseQuickAdapter<CreationListInfo, BaseViewHolder>(layoutResId)  {
        override fun convert(holder: BaseViewHolder, item: CreationListInfo) {
            holder.setImageResource(R.id.imageView,getImageResourceId(item.image))
            holder.setText(R.id.tvTitle,item.title)
            holder.setText(R.id.tvContent,item.introduction)
        }

        @SuppressLint("DiscouragedApi")
        private fun getImageResourceId(image: String): Int {
            // Returns 0 when the entry's image name matches no drawable in this package.
            return resources.getIdentifier(image, "drawable", context.packageName)
        }
    }


}
