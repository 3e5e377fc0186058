/*
 * Lets the user choose a cloud material filter, either by typing a keyword or by checking tags,
 * and returns the choice to the caller through setResult before finishing. On creation it asks
 * CloudFilterMaterialViewModel.getComponent for the full tag list and the car tags, filling the
 * bottom flexbox list and the collapsible tag row. Typing switches from the tag UI to a keyword
 * list; a debounced Runnable calls listByKeyword, whose results arrive through the keyWords
 * LiveData. Each tag tap goes through clickDo and checkIsEnable, which rebuild chooseList and
 * fetch a material count. An RxBus event can also close the screen.
 */
package com.garmedex.template.colud_source_material

import com.garmedex.base.ui.BaseActivity
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.getDp
import com.garmedex.common.widget.AutoNextLineLinearLayout
import com.garmedex.template.R
import com.garmedex.template.colud_source_material.bean.FilterTypeBean
import com.garmedex.template.colud_source_material.bean.KeyWordsBean
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.disposables.Disposable

@AndroidEntryPoint
class CloudFilterTypeActivity : Hilt_CloudFilterTypeActivity(R.layout.activity_cloud_material_search) {
    // 故事板路径的ID
    private val storagePathPrincipalId by lazy { intent.getStringExtra("storagePathPrincipalId") }

    // 故事板的车型ID
    private val storagePathCarSeriesId by lazy { intent.getStringExtra("storagePathCarSeriesId") }

    // 时长筛选
    private val duration by lazy { intent.getLongExtra("duration", 0) }

    /**
     * A non-empty value is put into the search box after a short delay and makes the screen start
     * in keyword mode.
     */
    private val keyWord by lazy {
        intent.getStringExtra("keyWord")
    }
    private val mEtKeyWord by lazy { findViewById<EditText>(R.id.etKeyWords) }
    private val ivClear by lazy { findViewById<View>(R.id.clear_text) }
    private val tvTips by lazy { findViewById<TextView>(R.id.tv_tips) }
    private val emptyView by lazy { findViewById<View>(R.id.empty_view) }
    /**
     * Main-thread handler used only to debounce keyword searches; its pending callback is removed
     * in onDestroy.
     */
    private val mHandle by lazy { Handler(mainLooper) }
    /**
     * Backing list shared with mAdapterKeyWord; it is cleared and refilled in place, so the
     * adapter keeps seeing the same instance and only needs notifyDataSetChanged.
     */
    private val mList = mutableListOf<KeyWordsBean>()
    private val mAdapterKeyWord by lazy { KeyWordAdapter(mList) }

    //bottom
    private val scrollView by lazy { findViewById<View>(R.id.scrollView) }
    private val liBottom by lazy { findViewById<View>(R.id.li_bottom) }

    private val tagLayout by lazy {
        findViewById<AutoNextLineLinearLayout>(R.id.tag_layout)
    }
    private val liTag by lazy {
        findViewById<LinearLayout>(R.id.li_tag)
    }
    private val tv_search_title by lazy {
        findViewById<View>(R.id.tv_search_title)
    }
    private val recyclerViewKeyWord by lazy {
        findViewById<RecyclerView>(R.id.recyclerViewKeyWord)
    }
    private val flKeyWord by lazy { findViewById<View>(R.id.fl) }
    private val pbKeyWord by lazy { findViewById<View>(R.id.pb) }

    private val ivExpand by lazy { findViewById<ImageView>(R.id.ivExpand) }
    private val tvReset by lazy { findViewById<TextView>(R.id.tv_reset) }
    private val btnConfirm by lazy { findViewById<View>(R.id.li_confirm) }
    private val tvSure by lazy { findViewById<TextView>(R.id.tv_sure) }
    private val tvCount by lazy { findViewById<TextView>(R.id.tv_count) }
    /**
     * The isChecked flags on this adapter's dataList are what the confirm, reset and count logic
     * read as the current selection.
     */
    private val mAdapterBottom by lazy { FilterTypeAdapter() }

    /**
     * Scoped to this activity, so the loaded lists survive only as long as this screen.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(CloudFilterMaterialViewModel::class.java) }
    private var rxDispose: Disposable? = null



    override fun onEvent() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false)
        rxBusFinishActivity()
        initView()
        initLister()
        checkIsEnable()

        // The loading indicator started here is dismissed at the start of the getComponent
        // callback.
        loading()
        viewModel.getComponent(
            "1", null,
            storagePathCarSeriesId,
            storagePathPrincipalId,
            duration,
            fun() {
                dismiss()
                // listTypeAll is also what the reset button restores.
                mAdapterBottom.setData(viewModel.listTypeAll)
                // With no car tags, the tag row and its title are hidden instead of left empty.
                if (viewModel.mListCarComment.isEmpty()) {
                    liTag.visibility = View.GONE
                    tv_search_title.visibility = View.GONE
                } else {
                    viewModel.mListCarComment.forEach {
                        // Inflated without attaching so the parent's layout params apply; the view
                        // is added once, by addView below.
                        val view = layoutInflater.inflate(
                            R.layout.item_cloud_type3,
                            tagLayout,
                            false
                        )
                        view.findViewById<TextView>(R.id.tvName).let { tv ->
                            tv.text = it.name
                            // The bean is kept on the view so the click handler can read it back,
                            // which requires mListCarComment items to be FilterTypeBean.
                            tv.tag = it
                            tv.setOnClickListener { view ->
                                val bean = view.tag as FilterTypeBean
                                val backIntent = Intent()
                                backIntent.putExtra("keyWord", bean.name)
                                // A car tag sends its single id as both tagIds and minClassId.
                                backIntent.putExtra("tagIds", bean.id)
                                backIntent.putExtra("minClassId", bean.id)
                                setResult(Activity.RESULT_OK, backIntent)
                                finish()
                            }
                        }
                        tagLayout.addView(view)
                    }
                }

            })
    }

    private fun initView() {
        findViewById<RecyclerView>(R.id.recyclerViewBottom).apply {
            // The 1000-line cap only trims rows past that count; scrolling is disabled in this
            // manager, so the list takes the height of its content.
            layoutManager = FlexboxLayoutManagerCustom(1000)
            adapter = mAdapterBottom
        }

        recyclerViewKeyWord.run {
            layoutManager = LinearLayoutManager(this@CloudFilterTypeActivity)
            adapter = mAdapterKeyWord
        }

        if (!keyWord.isNullOrEmpty()) {
            // setText fires the TextWatcher, so this also switches to keyword mode and schedules a
            // search 1000 ms later.
            mEtKeyWord.postDelayed({
                mEtKeyWord.setText(keyWord)
                mEtKeyWord.requestFocus()
                // Puts the cursor at the end of the prefilled text.
                mEtKeyWord.setSelection(keyWord?.length ?: 0)
                getSystemService(INPUT_METHOD_SERVICE).let {
                    it as InputMethodManager
                    it.showSoftInput(
                        mEtKeyWord,
                        0
                    )
                }
            }, 300)
        }
        // Matches the prefill above: tag UI only when no keyword was passed in.
        isShowAllTypeUI(keyWord.isNullOrEmpty())
    }

    private fun initLister() {
        // 返回
        findViewById<View>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }
        // 清空
        ivClear.setOnClickListener {
            mEtKeyWord.setText("")
        }
        // Toggles the tag row between full height (WRAP_CONTENT) and a clipped 80 dp, each time
        // with fresh params that keep the 16 dp start margin, and swaps the arrow icon.
        ivExpand.setOnClickListener {
            tagLayout.setExpand(!tagLayout.isExpand())
            if (tagLayout.isExpand()) {
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).run {
                    marginStart = getDp(16)
                    liTag.layoutParams = this
                }
                ivExpand.setImageResource(R.mipmap.cloud_up_icon)
            } else {
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    getDp(80)
                ).run {
                    marginStart = getDp(16)
                    liTag.layoutParams = this
                }
                ivExpand.setImageResource(R.mipmap.cloud_down_icon)
            }
        }
        mAdapterBottom.onItemClick = { clickDo(it) }

        btnConfirm.setOnClickListener {
            // count holds the last string from getCount; a "0" blocks confirming with a toast.
            // Before any count arrives it is "", which passes.
            if (count == "0") {
                ToastUtils.showCustomShort(R.layout.toast_view)
                return@setOnClickListener
            }
            // chooseList is rebuilt from the checked flags, so it reflects the adapter at click
            // time.
            chooseList.clear()
            mAdapterBottom.dataList.filter { it.isChecked == true }.forEach {
                chooseList.add(it)
            }

            // minClass ends as the last checked item whose isSingleLevelClass is null or false;
            // e.g. checked A(true), B(false), C(null) gives C.
            var minClass: FilterTypeBean? = null
            var tagIds = StringBuilder()
            chooseList.forEach {
                // Ids are joined with a trailing comma: ids 3 and 7 give "3,7,".
                tagIds.append(it.id).append(",")
                // 选中单个时，最小节点 就是当前点击
                // 选中多个时，如果不是单级，就是当前点击，如果是单级就找下一个
                if (it.isSingleLevelClass == null || it.isSingleLevelClass == false) {
                    minClass = it
                }
            }
            // 包标签的ids
            val backIntent = Intent()
            // 选择了最小类
            if (minClass != null) {
                backIntent.putExtra("keyWord", minClass?.name)
                backIntent.putExtra("minClassId", minClass?.id)
            }
            // tagIds is always sent; keyWord and minClassId only when a minClass was found.
            backIntent.putExtra("tagIds", tagIds.toString())
            setResult(Activity.RESULT_OK, backIntent)
            finish()
        }
        tvReset.setOnClickListener {
            chooseList.clear()
            // Flags are cleared before restoring listTypeAll so items it shares with dataList come
            // back unchecked.
            mAdapterBottom.dataList.forEach { it.isChecked = false }
            mAdapterBottom.setData(viewModel.listTypeAll)
            checkIsEnable()
        }

        // 关键词
        mAdapterKeyWord.setOnItemClickListener { _, _, position ->
            val backIntent = Intent()
            backIntent.putExtra("keyWord", mAdapterKeyWord.data[position].name)
            backIntent.putExtra("tagIds", mAdapterKeyWord.data[position].id)
            backIntent.putExtra("minClassId", mAdapterKeyWord.data[position].id)
            setResult(Activity.RESULT_OK, backIntent)
            finish()
        }

        // Only path that fills the keyword list; the listByKeyword callback just hides the
        // progress bar.
        viewModel.keyWords.observe(this) { list ->
            mList.clear()
            mList.addAll(list)
            mAdapterKeyWord.notifyDataSetChanged()
            // INVISIBLE keeps the list's layout space while the empty view and tip text are shown.
            if (list.isEmpty()) {
                recyclerViewKeyWord.visibility = View.INVISIBLE
                emptyView.visibility = View.VISIBLE
                tvTips.text = "没有相关素材，请修改搜索词"
            } else {
                recyclerViewKeyWord.visibility = View.VISIBLE
                emptyView.visibility = View.GONE
                tvTips.text = "请点击下方关键词"
            }
        }

        // Assigned before the watcher is registered below, so the lateinit field is set whenever
        // the watcher or onDestroy uses it.
        mRunnable = Runnable {
            val keyWord = mEtKeyWord.text.toString().trim()
            // Old results are cleared right away so stale matches never show under a new query.
            mList.clear()
            mAdapterKeyWord.notifyDataSetChanged()
            // An empty query only hides the clear button and sends no request.
            if (keyWord.isEmpty()) {
                ivClear.visibility = View.INVISIBLE
            } else {
                ivClear.visibility = View.VISIBLE
                pbKeyWord.visibility = View.VISIBLE
                viewModel.listByKeyword(
                    keyWord,
                    null,
                    storagePathCarSeriesId,
                    storagePathPrincipalId,
                    duration
                ) {
                    pbKeyWord.visibility = View.GONE
                }
            }
        }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The mode switch is immediate, but each edit cancels the pending search and
            // reschedules it, so a search runs only after 1000 ms without typing.
            override fun afterTextChanged(s: Editable?) {
                isShowAllTypeUI(s.toString().trim().isEmpty())
                mHandle.removeCallbacks(mRunnable)
                mHandle.postDelayed(mRunnable, 1000)
            }
        }
        mEtKeyWord.addTextChangedListener(watcher)
    }

    /**
     * true shows the tag UI and bottom bar; false shows the keyword results container.
     */
    private fun isShowAllTypeUI(isShow: Boolean) {
        if (isShow) {
            flKeyWord.visibility = View.GONE
            scrollView.visibility = View.VISIBLE
            liBottom.visibility = View.VISIBLE
        } else {
            flKeyWord.visibility = View.VISIBLE
            scrollView.visibility = View.GONE
            liBottom.visibility = View.GONE
        }
    }

    private val chooseList = arrayListOf<FilterTypeBean>()
    private var count = ""
    /**
     * Enforces one checked tag per tagTypeId: others with the same type are unchecked, then the
     * tapped one is toggled, so tapping a checked tag unchecks it.
     */
    private fun clickDo(bean: FilterTypeBean) {
        mAdapterBottom.dataList.forEach { b ->
            if (b.tagTypeId == bean.tagTypeId && bean.id != b.id) b.isChecked = false
        }
        bean.isChecked = !(bean.isChecked ?: false)
        // showChildType returns the list to display, which replaces the adapter data.
        viewModel.showChildType(mAdapterBottom.dataList, bean) {
            mAdapterBottom.setData(it)
        }
        checkIsEnable()
    }

    /**
     * Drives the reset and confirm buttons from whether any tag is checked, and rebuilds
     * chooseList and the comma-joined id string in the same format as the confirm handler.
     */
    private fun checkIsEnable() {
        val enable = mAdapterBottom.dataList.any { it.isChecked == true }
        tvReset.isEnabled = enable
        tvSure.isEnabled = enable
        btnConfirm.isEnabled = enable
        chooseList.clear()
        mAdapterBottom.dataList.forEach {
            if (it.isChecked == true) {
                chooseList.add(it)
            }
        }
        var s = StringBuilder()
        chooseList.forEach {
            s.append(it.id).append(",")
        }
        // The count request is asynchronous; count and its label change only when the callback
        // runs, so a confirm before then sees the previous value.
        if (chooseList.isEmpty()) {
            tvCount.visibility = View.GONE
        } else {
            tvCount.visibility = View.VISIBLE
            viewModel.getCount(
                null,
                storagePathCarSeriesId,
                storagePathPrincipalId,
                s.toString(),
                duration
            ) {
                count = it
                tvCount.text = "( $count 素材 )"
            }
        }
    }

    /**
     * Finishes this screen when any RxBean with event "storyboard_path_return" is posted; errors
     * are ignored. The subscription is disposed in onDestroy.
     */
    private fun rxBusFinishActivity() {
        rxDispose =
            RxBus.getIntanceBus().doSubscribe(RxBean<Any>()::class.java, { s ->
                if (s.event == "storyboard_path_return") {
                    finish()
                }
            }, { e ->
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        rxDispose?.dispose()
        // Drops a pending debounced search so it cannot run against a destroyed activity.
        mHandle.removeCallbacks(mRunnable)
    }

    inner class KeyWordAdapter(data: MutableList<KeyWordsBean>) :
        BaseQuickAdapter<KeyWordsBean, BaseViewHolder>(
            R.layout.item_cloud_search_keywrod,
            data
        ) {
        /**
         * Highlights the first occurrence of the typed text in the name; e.g. name "front door"
         * with input "door" colours indices 6 to 10. Any exception falls back to the plain name.
         */
        override fun convert(helper: BaseViewHolder, item: KeyWordsBean) {
            helper.getView<TextView>(R.id.tvName).run {
                val input = mEtKeyWord.text.toString().trim()  // 待查询关键字
                try {
                    if (input.isNotEmpty() == true && item.name?.contains(input) == true) {
                        val spanText = SpannableString(item.name)
                        val span = ForegroundColorSpan(Color.parseColor("#FE4C36"))
                        val index = item.name.indexOf(input)
                        spanText.setSpan(
                            span,
                            index,
                            index + input.length,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        setText(spanText)
                    } else {
                        setText(item.name)
                    }
                } catch (e: Exception) {
                    setText(item.name)
                }
            }

        }

    }

    // 输入停止后延迟执行的关键词搜索
    private lateinit var mRunnable: Runnable

    /**
     * Wrapping row layout that keeps only the first maxLines rows.
     */
    inner class FlexboxLayoutManagerCustom(val maxLines: Int) :
        FlexboxLayoutManager(this@CloudFilterTypeActivity) {
        init {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
        }

        /**
         * Both directions are non-scrollable, so the RecyclerView measures to its full content.
         */
        override fun canScrollVertically() = false
        override fun canScrollHorizontally() = false
        override fun getFlexLinesInternal(): MutableList<FlexLine> {
            val lines = super.getFlexLinesInternal()
            val lineCount = lines.size
            if (maxLines in 1 until lineCount) {
                lines.subList(maxLines, lineCount).clear()
            }
            return lines
        }
    }

}
