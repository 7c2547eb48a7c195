/*
 * Shows every type-1 chat entry in a two-column grid and opens a chat for the tapped one.
 * onRefreshData reads the rows in a coroutine. It is called from init and also handles
 * RefreshRoleDataEventBus posts on the main thread. Each card shows the role's drawable, title, a
 * sex icon and up to two tags.
 */
package com.vellezo.cwerppsd.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.vellezo.cwerppsd.R
import com.vellezo.cwerppsd.base.BaseAdActivity
import com.vellezo.cwerppsd.database.DatabaseSingle
import com.vellezo.cwerppsd.database.entity.ChatListInfo
import com.vellezo.cwerppsd.databinding.ActivityRoleListBinding
import com.vellezo.cwerppsd.eventbus.RefreshRoleDataEventBus
import com.ly.tool.util.ScreenUtils
import com.ly.tool.view.RecyclerSpaceItemDecoration
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Every role, built-in and user-made, in the home tab's grid; a tap opens its chat.
 */
class RoleListActivity : BaseAdActivity<ActivityRoleListBinding>() {
    private val adapter = RecyclerAdapter(R.layout.item_home_role)

    override fun init(savedInstanceState: Bundle?) {
        setTitleCenter("全部角色")
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.adapter = adapter
        // 9dp, converted to pixels, is passed for both spacing arguments of the two-span grid.
        binding.recyclerView.addItemDecoration(
            RecyclerSpaceItemDecoration(2, ScreenUtils.dp2px(context, 9f), ScreenUtils.dp2px(context, 9f))
        )
        adapter.setOnItemClickListener { _, _, position ->
            ChatAiActivity.startActivity(context, adapter.data[position])
        }
        onRefreshData(RefreshRoleDataEventBus())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshData(event: RefreshRoleDataEventBus) {
        lifecycleScope.launch {
            val all = DatabaseSingle.instance.db.chatListInfoDao().getAll()
            // Only type 1 rows are roles; other chat entries in the same table are left out.
            adapter.setNewData(all.filter { it.type == 1 }.toMutableList())
        }
    }

    override fun createObserver() {
    }

    override fun useEventBus(): Boolean {
        return true
    }

    inner class RecyclerAdapter(layoutResId: Int) :
        BaseQuickAdapter<ChatListInfo, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: ChatListInfo) {
            holder.setImageResource(
                R.id.ivHead,
                resources.getIdentifier(item.image, "drawable", context.packageName)
            )
            holder.setText(R.id.tvName, item.title)
            // sex 0 picks the man icon; any other value picks the woman icon.
            holder.setImageResource(R.id.ivSex, if (item.sex == 0) R.drawable.man else R.drawable.woman)
            // as on the home tab: a system role's two tags, or the first two of a user role's character tags
            val tag = if (item.isSystem) listOf("#" + item.tag1, "#" + item.tag2) else item.character.split("，")
            // A user role's character string is split on the full-width comma, so "a，b，c" gives
            // three tags, of which two are shown. A string with no comma gives one tag and hides
            // tvTag2, and an empty string still gives one empty tag, so tag[0] always exists.
            holder.setText(R.id.tvTag1, tag[0])
            holder.setGone(R.id.tvTag2, tag.size < 2)
            if (tag.size >= 2) holder.setText(R.id.tvTag2, tag[1])
        }
    }
}
