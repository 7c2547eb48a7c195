/*
 * Shows a fill-in form for one creation template passed in through the intent, then turns the
 * user's choices and typed text into a single request sentence. The template's content list drives
 * a multi-type RecyclerView: types 1 and 2 are option pickers opened as popups, types 3 to 5 are
 * text fields, and every row reads and writes the shared sendRecordData map, keyed by item type
 * plus label. The confirm button validates that map, builds the sentence in content order and
 * sends it for content review, opening CreationResultActivity only when the review reply equals
 * "合规". A title-bar button separately toggles the template's collected flag in the database and
 * broadcasts a refresh event.
 */
package com.vellezo.cwerppsd.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaeger.library.StatusBarUtil
import com.vellezo.cwerppsd.R
import com.vellezo.cwerppsd.ai.AiInterface
import com.vellezo.cwerppsd.ai.ContentReviewInterface
import com.vellezo.cwerppsd.base.BaseAdActivity
import com.vellezo.cwerppsd.bean.CreationContentInfo
import com.vellezo.cwerppsd.database.DatabaseSingle
import com.vellezo.cwerppsd.database.entity.CreationListInfo
import com.vellezo.cwerppsd.databinding.ActivityCreationBinding
import com.vellezo.cwerppsd.dialog.Creation1PopupWindow
import com.vellezo.cwerppsd.dialog.Creation2PopupWindow
import com.vellezo.cwerppsd.eventbus.RefreshCreationListDataEventBus
import com.vellezo.cwerppsd.utils.SoftHideKeyBoardUtil
import com.ly.tool.constants.FunctionEnum
import com.ly.tool.ext.ensureUse
import com.ly.tool.ext.toast
import com.ly.tool.util.StringUtils
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class CreationActivity : BaseAdActivity<ActivityCreationBinding>() {
    override fun createObserver() {

    }

    /**
     * Constructed empty during property initialization. convert reads sendRecordData only when
     * rows bind, which is after every initializer has run, and the real list arrives through
     * setNewData at the end of init.
     */
    private val adapter = RecyclerAdapter(ArrayList())
    /**
     * Copy unparceled from the intent. The collect toggle mutates this copy and writes it back,
     * and confirm stores the final sentence in it before passing it on.
     */
    lateinit var info:CreationListInfo
    override fun init(savedInstanceState: Bundle?) {
        //设置沉浸式
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        StatusBarUtil.setDarkMode(this)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        SoftHideKeyBoardUtil.assistActivity(this)


        // The extra must be present, because the non-null assertion throws otherwise;
        // startActivity in the companion puts it under the same key.
        info = intent.getParcelableExtra<CreationListInfo>("EXTRA_DATA")!!
        setTitleCenter(info.title)
        binding.tvContent.text = info.introduction
        // info.image is a drawable resource name that is looked up at run time, not a compiled id.
        binding.ivLogo.setImageResource(resources.getIdentifier(info.image, "drawable", context.packageName))
        setTitleRightImageView(if (info.isCollect) R.drawable.collect1 else R.drawable.collect)
        //处理参数
        info.content.filter { it.itemType == 1 }.forEach {
            // A type-1 title holds two labels separated by a full-width comma, and each label has
            // its own picker, so the row gets two keys; a title without that comma makes index [1]
            // throw. Every picker starts at option 0: for example, title "A，B" yields keys "1A"
            // and "1B", both set to "0".
            sendRecordData["${it.itemType}${it.title.split("，")[0]}"] = "0"
            sendRecordData["${it.itemType}${it.title.split("，")[1]}"] = "0"
        }
        // Type-2 rows have one picker keyed by the whole title. Text rows (types 3 to 5) get no
        // entry here, so their keys stay absent until the user types.
        info.content.filter { it.itemType == 2 }.forEach {
            sendRecordData["${it.itemType}${it.title}"] = "0"
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // Only these three child views report clicks. The position from the listener indexes
        // info.content directly, which works because the adapter holds a copy of that list in the
        // same order.
        adapter.addChildClickViewIds(R.id.llSelect, R.id.llSelect1, R.id.llSelect2)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            contentInfo = info.content[position]
            when (view.id) {
                R.id.llSelect -> {
                    // The popup gets the options and the stored index as its initial selection. On
                    // a pick, the new index replaces the stored one and a full rebind makes the
                    // row show the chosen option. A null data list opens nothing.
                    contentInfo.data?.let {
                        Creation2PopupWindow(
                            context,
                            it.toMutableList(),
                            sendRecordData["${contentInfo.itemType}${contentInfo.title}"]!!.toInt()
                        ).setClickView(view).setOnItemClickListener(object :
                            Creation2PopupWindow.OnItemClickListener {
                            override fun onCheck(index: Int) {
                                sendRecordData["${contentInfo.itemType}${contentInfo.title}"] = index.toString()
                                adapter.notifyDataSetChanged()
                            }
                        }).show()
                    }
                }
                // First half of a type-1 row: the options come from data and the key uses the
                // label before the comma.
                R.id.llSelect1 -> {
                    contentInfo.data?.let {
                        Creation1PopupWindow(
                            context,
                            it.toMutableList(),
                            sendRecordData["${contentInfo.itemType}${contentInfo.title.split("，")[0]}"]!!.toInt()

                        ).setClickView(view).setOnItemClickListener(object :
                            Creation1PopupWindow.OnItemClickListener {
                            override fun onCheck(index: Int) {
                                sendRecordData["${contentInfo.itemType}${contentInfo.title.split("，")[0]}"] =
                                    index.toString()
                                adapter.notifyDataSetChanged()
                            }
                        }).show()
                    }


                }
                // Second half of a type-1 row: the options come from data1 and the key uses the
                // label after the comma.
                R.id.llSelect2 -> {
                    contentInfo.data1?.let {
                        Creation1PopupWindow(
                            context,
                            it.toMutableList(),
                            sendRecordData["${contentInfo.itemType}${contentInfo.title.split("，")[1]}"]!!.toInt()

                        ).setClickView(view).setOnItemClickListener(object :
                            Creation1PopupWindow.OnItemClickListener {
                            override fun onCheck(index: Int) {
                                sendRecordData["${contentInfo.itemType}${contentInfo.title.split("，")[1]}"] =
                                    index.toString()
                                adapter.notifyDataSetChanged()
                            }
                        }).show()

                    }

                }
            }
        }
        // Loaded after the listeners and the map are set, so the first bind already finds a picker
        // index for every type-1 and type-2 key.
        adapter.setNewData(info.content.toMutableList())
        binding.llRight.setOnClickListener {
            // The flag and timestamp change before the database update, so the stored row carries
            // both. The icon swap and the refresh event follow only after update returns inside
            // the coroutine.
            lifecycleScope.launch {
                info.isCollect = !info.isCollect
                // collectTime is the wall-clock milliseconds of the latest toggle, and it is set
                // whether the user is collecting or uncollecting.
                info.collectTime = System.currentTimeMillis()
                val creationListInfoDao = DatabaseSingle.instance.db.creationListInfoDao()
                creationListInfoDao.update(info)
                setTitleRightImageView(if (info.isCollect) R.drawable.collect1 else R.drawable.collect)
                EventBus.getDefault().post(RefreshCreationListDataEventBus())
            }

        }
        binding.tvConfirm.setOnClickListener {
            // The word-count field is the first non-picker row whose title contains "字数". When
            // there is no such row, the count stays -1 and no limit applies.
            val wordCountItem = info.content.filter { !arrayListOf(1, 2).contains(it.itemType) && it.title.contains("字数") }.firstOrNull()
            val wordCount =
                wordCountItem?.run {
                    // An absent key makes the !! throw, and empty or non-numeric text fails toInt;
                    // both land in the catch and give -1.
                    try {
                        sendRecordData["${this.itemType}${this.title}"]!!.toInt()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        -1
                    }
                } ?: -1
            // Completeness is checked before the count, so an empty word-count field produces the
            // missing-field toast rather than the range one. The range test then accepts -1 or 1
            // to 1000: for example, 0 and 1500 both reach the final toast, while the
            // four-character input filter alone would allow up to 9999.
            if (!isInputComplete()) {
                toast(this,"请把必填项填写完整！")
            } else if (wordCount == -1 || (wordCount > 0 && wordCount <= 1000)) {
                // The sentence starts with the template title and gains one "label为value，" piece
                // per filled item, in content order. For a type-2 row titled T whose chosen option
                // is O, the piece is "T为O，".
                var sendData = "请帮我生成${info.title}，"
                info.content.forEach {
                    if (it.itemType == 1) {
                        // Each picker half contributes only when its stored index maps to a
                        // non-empty option, so choosing an empty option leaves that label out of
                        // the sentence.
                        sendRecordData["${it.itemType}${it.title.split("，")[0]}"]?.let { index ->
                            it.data?.get(index.toInt())?.let { option ->
                                if (option.isNotEmpty()) sendData += it.title.split("，")[0] + "为" + option + "，"
                            }
                        }
                        sendRecordData["${it.itemType}${it.title.split("，")[1]}"]?.let { index ->
                            it.data1?.get(index.toInt())?.let { option ->
                                if (option.isNotEmpty()) sendData += it.title.split("，")[1] + "为" + option + "，"
                            }
                        }
                    } else if (it.itemType == 2) {
                        sendRecordData["${it.itemType}${it.title}"]?.let { index ->
                            it.data?.get(index.toInt())?.let { option ->
                                if (option.isNotEmpty()) sendData += it.title + "为" + option + "，"
                            }
                        }
                    } else {
                        // Text rows add their typed text unchanged; isInputComplete has already
                        // required it to be non-empty.
                        sendRecordData["${it.itemType}${it.title}"]?.let { text ->
                            if (text.isNotEmpty()){
                                sendData += it.title +"为"+text+"，"
                            }
                        }
                    }
                }
                //请帮我生成一篇xxx,xx为xxx,yy为yyy,yy为yyyy

                ensureUse(this, FunctionEnum.CHAT_FUNCTION.name) {
                    // The review receives the full sentence, including its trailing comma, and its
                    // reply string decides whether generation proceeds.
                    ContentReviewInterface.requestResponse(context, sendData, object :AiInterface.ListenerInterface{
                        override fun onSucceed(data: String?) {
                            if (!StringUtils.isEmpty(data)&&data=="合规"){
                                // Dropping the last character removes the trailing full-width
                                // comma added by the final piece. The sentence always ends with at
                                // least the comma after the template title, so the end index is
                                // never negative.
                                info.messageContent = sendData.substring(0,sendData.length-1)
                                CreationResultActivity.startActivity(context, info)
                            }else{
                                toast(this@CreationActivity,"输入内容不合规，请重试")
                            }
                        }
                        // A null error message shows nothing.
                        override fun onError(code: Int, data: String?) {
                            data?.let { toast(this@CreationActivity, it) }
                        }

                    })
                }


            } else {
                toast(this,"要求字数在0-1000之间！")
            }
        }
    }


    /**
     * Every row that is not a picker counts as required. A row fails when its key is absent (never
     * typed) or holds an empty string (typed, then cleared).
     */
    private fun isInputComplete(): Boolean {
        info.content.filter { !arrayListOf(1, 2).contains(it.itemType) }
            .forEach {
                if (sendRecordData["${it.itemType}${it.title}"].isNullOrEmpty()) {
                    return false
                }
            }
        return true
    }

    //key为itemType+标题，value为选中下标或输入内容
    var sendRecordData = mutableMapOf<String, String>()
    /**
     * The item whose picker was tapped last. It is set on each child click and read again inside
     * the popup callback when a choice is made.
     */
    lateinit var contentInfo: CreationContentInfo

    /**
     * Maps item types to layouts and reads each displayed value from the enclosing activity's
     * sendRecordData.
     */
    inner class RecyclerAdapter(data: MutableList<CreationContentInfo>) :
        BaseMultiItemQuickAdapter<CreationContentInfo, BaseViewHolder>(data) {
        init {
            // Item types 1 to 5 must match the itemType values in the template content; the same
            // numbers select the branches in convert and in the confirm logic.
            addItemType(1, R.layout.item_creation1)
            addItemType(2, R.layout.item_creation2)
            addItemType(3, R.layout.item_creation3)
            addItemType(4, R.layout.item_creation4)
            addItemType(5, R.layout.item_creation5)
        }

        override fun convert(helper: BaseViewHolder, item: CreationContentInfo) {
            when (helper.getItemViewType()) {
                1 -> {
                    helper.setText(R.id.tvTitle1, item.title.split("，")[0])
                    // Picker rows show the option at the stored index, so they need a non-null
                    // options list and a map entry; init provides the entry for every type-1 and
                    // type-2 key.
                    helper.setText(R.id.tvContent1, item.data!![sendRecordData["${item.itemType}${item.title.split("，")[0]}"]!!.toInt()])
                    helper.setText(R.id.tvTitle2, item.title.split("，")[1])
                    helper.setText(R.id.tvContent2, item.data1!![sendRecordData["${item.itemType}${item.title.split("，")[1]}"]!!.toInt()])
                }
                2 -> {
                    helper.setText(R.id.tvTitle, item.title)
                    helper.setText(R.id.tvContent, item.data!![sendRecordData["${item.itemType}${item.title}"]!!.toInt()])
                }
                3 -> {
                    helper.setText(R.id.tvTitle, item.title)
                    val edittext = helper.getView<EditText>(R.id.edittext)
                    // A word-count field takes digits only, at most four of them; other type-3
                    // fields take text up to 20 characters.
                    if (item.title.contains("字数")) {
                        edittext.inputType = InputType.TYPE_CLASS_NUMBER
                        edittext.filters = arrayOf<InputFilter>(
                            LengthFilter(4)
                        )
                    } else {
                        edittext.inputType = InputType.TYPE_CLASS_TEXT
                        edittext.filters = arrayOf<InputFilter>(
                            LengthFilter(20)
                        )
                    }
                    edittext.hint = item.inputPrompt
                    // A recycled row drops the watcher of its earlier item and shows this item's text.
                    (edittext.tag as? TextWatcher)?.let { edittext.removeTextChangedListener(it) }
                    // The text is restored before the new watcher is attached, so this
                    // programmatic set does not write back into the map; an absent key shows an
                    // empty field.
                    edittext.setText(sendRecordData["${item.itemType}${item.title}"])
                    edittext.tag = object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        override fun afterTextChanged(s: Editable) {
                            // Each edit overwrites this item's entry, so the map stays the only
                            // record of typed input as rows are recycled.
                            sendRecordData["${item.itemType}${item.title}"] = s.toString()
                        }

                    }
                    edittext.addTextChangedListener(edittext.tag as TextWatcher)
                }
                4 -> {
                    helper.setText(R.id.tvTitle, item.title)
                    val edittext = helper.getView<EditText>(R.id.edittext)
                    edittext.hint = item.inputPrompt
                    // A recycled row drops the watcher of its earlier item and shows this item's text.
                    (edittext.tag as? TextWatcher)?.let { edittext.removeTextChangedListener(it) }
                    edittext.setText(sendRecordData["${item.itemType}${item.title}"])
                    edittext.tag = object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        override fun afterTextChanged(s: Editable) {
                            sendRecordData["${item.itemType}${item.title}"] = s.toString()
                        }

                    }
                    edittext.addTextChangedListener(edittext.tag as TextWatcher)
                    // Clearing goes through setText, so the watcher stores an empty string and the
                    // field counts as incomplete again.
                    helper.getView<View>(R.id.llClear).setOnClickListener { edittext.setText("") }

                }
                // Binds exactly as type 4 does; the shown code differs only in the layout chosen
                // for this type.
                5 -> {
                    helper.setText(R.id.tvTitle, item.title)
                    val edittext = helper.getView<EditText>(R.id.edittext)
                    edittext.hint = item.inputPrompt
                    // A recycled row drops the watcher of its earlier item and shows this item's text.
                    (edittext.tag as? TextWatcher)?.let { edittext.removeTextChangedListener(it) }
                    edittext.setText(sendRecordData["${item.itemType}${item.title}"])
                    edittext.tag = object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        override fun afterTextChanged(s: Editable) {
                            sendRecordData["${item.itemType}${item.title}"] = s.toString()
                        }

                    }
                    edittext.addTextChangedListener(edittext.tag as TextWatcher)
                    helper.getView<View>(R.id.llClear).setOnClickListener { edittext.setText("") }
                }

            }
        }
    }
    companion object {

        /**
         * Passes the template as a parcelable under the key that init reads with a non-null
         * assertion.
         */
        fun startActivity(context: Context, info: CreationListInfo) {
            val intent = Intent(context, CreationActivity::class.java)
            intent.putExtra("EXTRA_DATA", info)
            context.startActivity(intent)
        }

    }
}
