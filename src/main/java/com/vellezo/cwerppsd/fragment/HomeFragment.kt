/*
 * Builds the home screen: a row of shortcut buttons that open other activities, and a two-column
 * grid of chat roles read from the Room database. Tapping a grid item or the chat shortcut opens
 * ChatAiActivity with a ChatListInfo. The add button launches AddRoleActivity for a result and
 * opens the role list only when it returns RESULT_OK. Login and payment events from EventBus
 * arrive on the main thread and call initVipButton.
 */
package com.vellezo.cwerppsd.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.vellezo.cwerppsd.R
import com.vellezo.cwerppsd.activity.AddRoleActivity
import com.vellezo.cwerppsd.activity.ArticleActivity
import com.vellezo.cwerppsd.activity.ChatAiActivity
import com.vellezo.cwerppsd.activity.LiveActivity
import com.vellezo.cwerppsd.activity.RoleListActivity
import com.vellezo.cwerppsd.database.DatabaseSingle
import com.vellezo.cwerppsd.database.entity.ChatListInfo
import com.vellezo.cwerppsd.databinding.FragmentHomeBinding
import com.ly.tool.base.BaseFragment
import com.ly.tool.bean.LoginSucceedEvent
import com.ly.tool.ext.startActivity
import com.ly.tool.net.eventbus.PaySucceedEventBus
import com.ly.tool.util.ScreenUtils
import com.ly.tool.view.RecyclerSpaceItemDecoration
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseFragment<FragmentHomeBinding>() {


    /**
     * Built at construction and attached to the RecyclerView in init; the grid shows whatever list
     * the database coroutine later hands it.
     */
    private val adapter = RecyclerAdapter(R.layout.item_home_role)

    override fun init(savedInstanceState: Bundle?) {
        initVipButton()
        binding.ivAdd.setOnClickListener {
            myActivityLauncher.launch(Intent(context, AddRoleActivity::class.java))
        }
        binding.llChat.setOnClickListener {
            // Passes a ChatListInfo built on the spot with id 0 and the dialogueTitle constant,
            // with a fixed greeting as one of its text fields.
            ChatAiActivity.startActivity(
                requireContext(),
                ChatListInfo(
                    0,
                    dialogueTitle,
                    "",
                    "",
                    "HI，你好，我是你的Ai对话专家，你有什么问题都可以问我哦。",
                    "",
                    0
                )
            )
        }

        binding.llArticle.setOnClickListener {
            requireContext().startActivity<ArticleActivity>()
        }
        binding.llLive.setOnClickListener {
            requireContext().startActivity<LiveActivity>()
        }

        binding.llMore.setOnClickListener {
            requireContext().startActivity<RoleListActivity>()
        }

        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            RecyclerSpaceItemDecoration(
                2,
                ScreenUtils.dp2px(context, 9f),
                ScreenUtils.dp2px(context, 9f)
            )
        )
        // position indexes the adapter's current data, so the clicked role is the one passed to
        // the chat screen.
        adapter.setOnItemClickListener { _, _, position ->
            ChatAiActivity.startActivity(
                requireContext(),
                adapter.data[position]
            )
        }
        // lifecycleScope ties the query to the fragment's lifecycle, so the query stops when the
        // fragment is destroyed.
        lifecycleScope.launch {
            // Built-in roles are shown in a fixed order
            val all = DatabaseSingle.instance.db.chatListInfoDao().getAll()
            // filter keeps every row with the first title, whether that is zero, one or several,
            // while each first call below adds exactly one row and throws NoSuchElementException
            // if its title is absent.
            val list = all.filter {
                it.title == "吴启梦"
            }.toMutableList()
            list.add(
                all.first {
                    it.title == "林层染"
                }
            )
            list.add(
                all.first {
                    it.title == "顾欣妍"
                }
            )
            list.add(
                all.first {
                    it.title == "夏若初"
                }
            )
            list.add(
                all.first {
                    it.title == "毕加索"
                }
            )
            list.add(
                all.first {
                    it.title == "施德明"
                }
            )
            list.add(
                all.first {
                    it.title == "梵高"
                }
            )
            list.add(
                all.first {
                    it.title == "李穆瑶"
                }
            )
            // Replaces the adapter's data in one step, so the grid never shows a partial list.
            adapter.setNewData(list)
        }
    }


    override fun createObserver() {
    }


    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the handler may touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSucceed(loginSucceedEvent: LoginSucceedEvent) {
        initVipButton()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySucceed(paySucceedEventBus: PaySucceedEventBus) {
        initVipButton()
    }

    private fun initVipButton() {
    }

    /**
     * Registering as a property initializer happens during construction, before the fragment is
     * created, which registerForActivityResult requires; any result code other than RESULT_OK is
     * ignored.
     */
    private val myActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    requireContext().startActivity<RoleListActivity>()
                }
            }
        }

    override fun useEventBus(): Boolean {
        return true
    }

    companion object {
        const val dialogueTitle = "Ai对话"
    }

    inner class RecyclerAdapter(layoutResId: Int) :
        BaseQuickAdapter<ChatListInfo, BaseViewHolder>(layoutResId) {
        /**
         * Each item's image name is resolved to a drawable at bind time, and the tag views are
         * filled differently for built-in and user roles.
         */
        override fun convert(holder: BaseViewHolder, item: ChatListInfo) {
            holder.setImageResource(R.id.ivHead, getImageResourceId(item.image))
            holder.setText(R.id.tvName, item.title)
            holder.setImageResource(
                R.id.ivSex,
                if (item.sex == 0) {
                    R.drawable.man
                } else {
                    R.drawable.woman
                }
            )
            if (item.isSystem) {
                holder.setText(R.id.tvTag1, "#" + item.tag1)
                holder.setText(R.id.tvTag2, "#" + item.tag2)
            } else {
                // Splits on the full-width comma; for "a，b，c" tvTag1 shows "a", tvTag2 shows "b",
                // and the rest is dropped; an empty character yields one empty tag and hides
                // tvTag2.
                val tag = item.character.split("，")
                holder.setText(R.id.tvTag1, tag[0])
                holder.setGone(R.id.tvTag2, tag.size < 2)
                if (tag.size >= 2)
                    holder.setText(R.id.tvTag2, tag[1])
            }
        }

        private fun getImageResourceId(image: String): Int {
            val packageName = context.packageName
            // getIdentifier returns 0 when no drawable has that name.
            return resources.getIdentifier(image, "drawable", packageName)
        }

    }
}
