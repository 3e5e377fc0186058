/*
 * Screen for creating or editing a keyword reply rule for private letters. A rule holds up to ten
 * keywords and one to three reply texts, and is submitted through the view model. launch picks add
 * or edit mode from whether a KeywordRule is passed. initData then fills the keyword adapter and
 * two reply lists: initContents is the baseline, and newContentList is the working list the reply
 * adapter shows. Keyword renames and removals arrive as EDIT_DELETE_KEYWORD RxBus events, and
 * reply text arrives through the reply adapter's TextWatcher; each change re-runs
 * isCanSubmitButton. On submit, add mode sends every non-empty reply, while edit mode diffs
 * newContentList against initContents into add, edit and delete entries.
 */
package com.garmedex.aivideo.keqing.ui.private_letter_keyword_reply

import com.garmedex.aivideo.base.*
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmedex.aivideo.R
import com.garmedex.aivideo.base.PageTimer
import com.garmedex.aivideo.keqing.helper.KeqingHelper
import com.garmedex.common.bean.dto.KeywordRule
import com.garmedex.common.bean.params_body.KeywordCreate
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.LogUtil
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.invisible
import com.garmedex.common.utils.setGrayAndDisable
import com.garmedex.common.utils.setNormalAndEnable
import com.garmedex.common.utils.toast
import com.garmedex.common.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable

@AndroidEntryPoint
class AddPrivateLetterReplyRuleActivity : Hilt_AddPrivateLetterReplyRuleActivity(R.layout.activity_add_replay_keyword) {

    /**
     * Assigned in initData and disposed in onDestroy.
     */
    private lateinit var rxDispose: Disposable
    internal val keywordAdapter = KeywordAdapter()
    internal val replyContentAdapter = ReplyRuleReplyContentAdapter()
    /**
     * 0 is add mode and 1 is edit mode, as set by launch; a missing extra falls back to add mode.
     */
    private val pageOperateType: Int by lazy { intent.getIntExtra(PAGE_OPERATE_TYPE, 0) }
    internal val keywordRule: KeywordRule? by lazy { intent.getParcelableExtra(KEYWORD_RULE) as KeywordRule? }
    /**
     * Reply baseline loaded from keywordRule in edit mode and not changed afterwards; submit and
     * isCanSubmitButton compare newContentList against it to find edited and deleted replies.
     */
    internal var initContents = ArrayList<KeywordRule.KeyWordResponseContent>()
    /**
     * Working list of replies. Entries with an empty responseId are replies added on this screen.
     * The adapter receives toMutableList copies of this list, which hold the same entry objects,
     * so text typed into an adapter item also updates the matching entry here.
     */
    internal var newContentList = ArrayList<KeywordRule.KeyWordResponseContent>()
    /**
     * Keywords as loaded in edit mode, and empty in add mode; isCanSubmitButton compares the
     * current keywords with this snapshot.
     */
    private var initKeywords = ArrayList<String>()
    /**
     * Null when the extra is absent; type 2 keyword events remove names from it, so later
     * getAllKeyword calls no longer include them.
     */
    private val historyKeywords: ArrayList<String>? by lazy { intent.getStringArrayListExtra(HISTORY_KEYWORDS) as ArrayList<String>? }
    /**
     * The timer's label depends on the mode, so it is created lazily after the intent is
     * available; it runs from onStart to onStop.
     */
    private val pageTimer by lazy {
        PageTimer.newInstance(
            "Page_Duration",
            if (isAdd()) "新增关键词" else "编辑关键词"
        )
    }


    companion object {
        private const val KEYWORD_RULE = "keywordRule"
        private const val PAGE_OPERATE_TYPE = "page_operate_type"
        private const val HISTORY_KEYWORDS = "historyKeywords"
        /**
         * At this many keywords, checkTvAddKeyword hides the add-keyword button.
         */
        private const val KEYWORDS_LIMIT_COUNT = 10
        const val EDIT_DELETE_KEYWORD = "edit_delete_keyword"

        /**
         * @param historyKeywords 历史关键词，直接作为整个页面的一个数据传
         */
        fun launch(context: Context, historyKeywords: ArrayList<String>, keywordRule: KeywordRule? = null) {
            val intent = Intent(context, AddPrivateLetterReplyRuleActivity::class.java)
            // Passing no rule opens the page in add mode (0); passing a rule opens it in edit mode
            // (1).
            val type = if (keywordRule == null) 0 else 1
            intent.putExtra(KEYWORD_RULE, keywordRule)
            intent.putStringArrayListExtra(HISTORY_KEYWORDS, historyKeywords)
            intent.putExtra(PAGE_OPERATE_TYPE, type)
            context.startActivity(intent)
        }
    }

    internal fun isAdd() = pageOperateType == 0

    override fun onStart() {
        super.onStart()
        pageTimer.startTime()
    }

    override fun onStop() {
        super.onStop()
        pageTimer.endTime()
    }


    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        if (isAdd()) {
            AftTrackUtil.track("zxmk_kq_sxgjchfxzgjc_view", hashMapOf())
        } else {
            AftTrackUtil.track("zxmk_kq_sxgjchfbjgjc_view", hashMapOf())
        }
        mBinding.apply {
            toolbar.setOnBackClick {
                finish()
            }
            refreshLayout.setOnRefreshListener {

            }
            refreshLayout.setEnableRefresh(false)

            // Each button below disables itself on click and re-enables after this delay, so a
            // quick double tap triggers its action only once.
            val millis = 1000L
            tvAddKeyword.setOnClickListener {
                tvAddKeyword.isClickable = false
                // The dialog's OK callback appends the keyword, then rechecks the ten-keyword cap
                // and the submit button state.
                val dialog = AddPrivateLetterKeywordDialog.newInstance().setOkListener { keyword ->
                    keywordAdapter.addData(keyword)
                    checkTvAddKeyword(keywordAdapter.data.size)
                    isCanSubmitButton()
                }
                dialog.show(
                    supportFragmentManager,
                    "",
                    getAllKeyword()
                )
                tvAddKeyword.postDelayed({
                    tvAddKeyword.isClickable = true
                }, millis)
            }
            tvAddReplyContent.setOnClickListener {
                tvAddReplyContent.isClickable = false
                addWords()
                tvAddReplyContent.postDelayed({ tvAddReplyContent.isClickable = true }, millis)
            }
            tvOk.setOnClickListener {
                tvOk.isClickable = false

                // The click listener does not re-check the submit conditions; it relies on
                // isCanSubmitButton having kept tvOk disabled while they fail.
                mViewModel.apply {
                    //新增完成
                    // 编辑完成
                    if (isAdd()) {
                        // Add mode: each non-empty reply becomes a "1" entry with no id, and the
                        // rule id sent is null.
                        val keyWordResponseList = arrayListOf<KeywordCreate.KeyWordResponseList>()
                        for (item in replyContentAdapter.data) {
                            if (item.message.isNullOrEmpty()) {
                                continue
                            }
                            val keyWordResponseList1 =
                                KeywordCreate.KeyWordResponseList(item.message, "1", null)
                            keyWordResponseList.add(keyWordResponseList1)
                        }
                        val keywordCreate = KeywordCreate(
                            null,
                            keywordAdapter.data,
                            keyWordResponseList
                        )
                        keywordCreate(keywordCreate)
                    } else {
                        // Edit mode diff. Example: initContents {id 7 "hi", id 8 "yo"} and
                        // newContentList {id 7 "hey", new "ok"} give "1" for "ok", "2" for id 7
                        // with "hey", and "3" for id 8 with its old text "yo".
                        val tempList = arrayListOf<KeywordCreate.KeyWordResponseList>()
                        //新增回复内容
                        val addList = newContentList.filter { it.responseId.isNullOrEmpty() }
                        for (item in addList) {
                            val responseList =
                                KeywordCreate.KeyWordResponseList(item.message, "1", null)
                            tempList.add(responseList)

                        }
                        //修改
                        val editList = newContentList.filter { it.responseId.isNullOrEmpty().not() }
                        for (item in editList) {
                            val firstOrNull =
                                initContents.firstOrNull { it.responseId == item.responseId }
                            // An id missing from the baseline, or unchanged text, produces no
                            // entry.
                            if (firstOrNull == null || firstOrNull.message == item.message) {
                                continue
                            }
                            val responseList =
                                KeywordCreate.KeyWordResponseList(
                                    item.message,
                                    "2",
                                    item.responseId
                                )
                            tempList.add(responseList)
                        }
                        //删除回复内容
                        for (item in initContents) {
                            val firstOrNull =
                                newContentList.firstOrNull { item.responseId == it.responseId }
                            if (firstOrNull == null) {
                                val responseList =
                                    KeywordCreate.KeyWordResponseList(
                                        item.message,
                                        "3",
                                        item.responseId
                                    )
                                tempList.add(responseList)
                            }
                        }
                        // The full current keyword list is sent, together with only the changed
                        // replies.
                        val keywordCreate = KeywordCreate(
                            keywordRule?.id,
                            keywordAdapter.data,
                            tempList
                        )
                        editKeywordRule(keywordCreate)
                    }
                }
                tvOk.postDelayed({ tvOk.isClickable = true }, millis)

            }
            // Only the iv_more child is registered for clicks. The bottom dialog gets the tapped
            // keyword plus every current and history keyword.
            keywordAdapter.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.iv_more) {
                    val keyword = adapter.data[position] as String
                    val dialog = EditPrivateLetterKeywordBottomDialog.newInstance()
                    dialog.aftShow(
                        supportFragmentManager,
                        keyword,
                        getAllKeyword()
                    )
                }
            }
            // Submit starts disabled; only isCanSubmitButton enables it.
            tvOk.setGrayAndDisable()
            rvKeywordList.layoutManager = LinearLayoutManager(this@AddPrivateLetterReplyRuleActivity)
            rvKeywordList.adapter = keywordAdapter
            rvReplayContentList.layoutManager =
                LinearLayoutManager(this@AddPrivateLetterReplyRuleActivity)
            rvReplayContentList.adapter = replyContentAdapter
            replyContentAdapter.apply {
                // The position indexes straight into newContentList in deleteWords. This lines up
                // because the adapter always holds a same-order copy of that list.
                deleteListener = { layoutPosition ->
                    deleteWords(layoutPosition)
                }
                // Every keystroke in a reply re-evaluates whether submit is allowed.
                onTextChangedListener = {

                    isCanSubmitButton()


                }
            }
        }
    }

    /**
     * Current keywords followed by history keywords, with duplicates kept; both keyword dialogs
     * receive this list.
     */
    internal fun getAllKeyword(): List<String> = ArrayList<String>().apply {
        addAll(keywordAdapter.data)
        historyKeywords?.let { addAll(it) }
    }

    /**
     * Asks for confirmation before removing the reply at this position.
     */
    private fun deleteWords(layoutPosition: Int) {
        val builder = CommonDialog.Builder(this@AddPrivateLetterReplyRuleActivity)
        builder.setDialogContext("确定删除此条回复内容吗？")
        builder.setCancelBtnText("取消")
        builder.setSureBtnText("确定")
        builder.setCancelBtnClickListener {}
        builder.setSureBtnClickListener {
            // The delete flag and add-button visibility are updated before setNewInstance, so the
            // rebind draws the delete buttons from the new count.
            newContentList.removeAt(layoutPosition)
            isDisableDeleteButton()
            isHiddenAddButton()
            replyContentAdapter.setNewInstance(newContentList.toMutableList())
        }
        builder.build().show()
    }

    /**
     * Appends a blank reply entry and refreshes the adapter from a copy of the list. It then
     * updates the delete flag, add-button visibility and submit state.
     */
    internal fun addWords() {
        val keyWordContent = KeywordRule.KeyWordResponseContent("", "")
        newContentList.add(keyWordContent)
        isDisableDeleteButton()
        replyContentAdapter.setNewInstance(newContentList.toMutableList())
        isHiddenAddButton()
        isCanSubmitButton()
    }


    private fun isDisableDeleteButton() {
        // With only one reply, every delete button hides, so the UI never removes the last reply.
        replyContentAdapter.isDisableDeleteButton = newContentList.size <= 1
    }

    /**
     * Edit mode needs both the edit page type and a non-null rule; otherwise the page behaves as
     * add mode.
     */
    override fun initData() {
        mBinding.apply {
            loading.gone()
            refreshLayout.visible()
            refreshLayout.finishRefresh()

            if (isAdd().not() && keywordRule != null) {
                toolbar.setPageTitle("编辑回复规则")
                val list = ArrayList<String>()
                keywordRule?.keyWordNames?.forEach {
                    // Null keyword names are skipped.
                    if (it == null) return@forEach
                    list.add(it)
                }


                // The same list instance goes into initKeywords and into the adapter.
                initKeywords.addAll(list)
                keywordAdapter.setNewInstance(list)
                // A loaded rule with ten or more keywords hides the add-keyword button
                // immediately.
                checkTvAddKeyword(list.size)

                val inputContentList = ArrayList<KeywordRule.KeyWordResponseContent>()
                keywordRule?.keyWordTechniqueContents?.run {
                    this.forEach {
                        // Null reply entries are skipped.
                        if (it == null) return@forEach
                        inputContentList.add(it)
                    }
                }

                // initContents and newContentList each get their own clone() of every loaded
                // reply. This lets typing into newContentList entries be compared against the
                // baseline later.
                val initContentsTmpList = ArrayList<KeywordRule.KeyWordResponseContent>()
                inputContentList.iterator().forEach {
                    initContentsTmpList.add(it.clone())
                }
                initContents.addAll(initContentsTmpList)


                val newContentTmpList = ArrayList<KeywordRule.KeyWordResponseContent>()
                inputContentList.iterator().forEach {
                    newContentTmpList.add(it.clone())
                }
                newContentList.addAll(newContentTmpList)


                isDisableDeleteButton()
                replyContentAdapter.setNewInstance(newContentTmpList.toMutableList())
                isHiddenAddButton()
            } else {
                toolbar.setPageTitle("新增回复规则")
                // Add mode starts with one blank reply, so the delete button is hidden from the
                // start.
                newContentList.add(KeywordRule.KeyWordResponseContent("", ""))
                isDisableDeleteButton()
                replyContentAdapter.setNewInstance(newContentList.toMutableList())
            }

            // Handles keyword edits and deletions posted under EDIT_DELETE_KEYWORD; events with
            // other names are ignored.
            rxDispose = RxBus.getIntanceBus().doSubscribe(
                RxBean::class.java,
                {
                    if (it.event == EDIT_DELETE_KEYWORD) {
                        val data = it.t as EditDeleteKeywordBus

                        // Type 1 renames a keyword: with keywords [a, b] and oldKeyword b, keyword
                        // c, the list becomes [a, c]. Every entry equal to oldKeyword is replaced.
                        when (data.type) {
                            1 -> {
                                val keywords = ArrayList<String>()
                                keywordAdapter.data.forEach {
                                    if (it == data.oldKeyword) {
                                        keywords.add(data.keyword)
                                    } else {
                                        keywords.add(it)
                                    }
                                }
                                keywordAdapter.setNewInstance(keywords)
                            }
                            2 -> {
                                // Type 2 removes the first matching keyword from both the adapter
                                // and the history list.
                                keywordAdapter.remove(data.keyword)
                                historyKeywords?.remove(data.keyword)
                            }
                        }

                        checkTvAddKeyword(keywordAdapter.data.size)
                        isCanSubmitButton()
                    }
                },
                {

                }
            )

            mViewModel.apply {
                // On success the page shows a toast, finishes, and posts an update event for the
                // rule list. On failure it shows the server message, or a network-error fallback
                // when that is null.
                keywordCreateLiveData.observe(this@AddPrivateLetterReplyRuleActivity) {
                    if (!it.loadError) {
                        "操作成功".toast(this@AddPrivateLetterReplyRuleActivity)
                        finish()
                        RxBus.getIntanceBus()
                            .post(RxBean<Any>("private_letter_keyword_reply_update_list"))
                    } else {
                        KeqingHelper.showToastMessageIfNeed(
                            this@AddPrivateLetterReplyRuleActivity,
                            it.localizewdMessage ?: "网络异常，请稍后重试"
                        )
                    }
                }
                // Same as the create result, but an edit also posts an event to close the rule
                // watch page.
                editKeywordRuleLiveData.observe(this@AddPrivateLetterReplyRuleActivity) {
                    if (!it.loadError) {
                        "操作成功".toast(this@AddPrivateLetterReplyRuleActivity)
                        finish()
                        RxBus.getIntanceBus()
                            .post(RxBean<Any>("private_letter_keyword_reply_update_list"))
                        RxBus.getIntanceBus()
                            .post(RxBean<Any>("private_letter_reply_rule_watch_close_page"))
                    } else {
                        KeqingHelper.showToastMessageIfNeed(
                            this@AddPrivateLetterReplyRuleActivity,
                            it.localizewdMessage ?: "网络异常，请稍后重试"
                        )
                    }
                }
            }

        }
    }

    internal fun checkTvAddKeyword(size: Int) {
        // Example: ten keywords hide the button, and nine show it again.
        if (size >= KEYWORDS_LIMIT_COUNT) {
            mBinding.tvAddKeyword.gone()
        } else {
            mBinding.tvAddKeyword.visible()
        }
    }

    private fun isHiddenAddButton() {
        // At three replies the add button turns invisible, which keeps its layout space; below
        // three it shows again.
        if (newContentList.size >= 3) {
            mBinding.tvAddReplyContent.invisible()
        } else {
            mBinding.tvAddReplyContent.visible()
        }

    }

    internal fun isCanSubmitButton() {
        // Checks run in order. No keywords disables submit. Then any empty reply disables it.
        // Then, if the keywords match initKeywords by size and toString, edit mode enables submit
        // only when a reply was deleted, edited, or newly added with text. Any keyword change
        // enables it.
        when {
            //未选中关键词，禁用提交按钮
            keywordAdapter.data.isEmpty() -> {
                mBinding.tvOk.setGrayAndDisable()
            }
            //含有空文案，禁用提交按钮
            replyContentAdapter.data.any { it.message.isNullOrEmpty() } -> {
                mBinding.tvOk.setGrayAndDisable()
            }
            //关键词相同
            initKeywords.size == keywordAdapter.data.size && initKeywords.toString() == keywordAdapter.data.toString() -> {
                //新增
                if (isAdd()) {
                    mBinding.tvOk.setNormalAndEnable()
                } else {
                    when {
                        // 有删除内容，可点击提交按钮
                        isHasDeleteChange() -> {
                            mBinding.tvOk.setNormalAndEnable()
                        }
                        // 有编辑内容,可以提交
                        isHasEditChange() -> {
                            mBinding.tvOk.setNormalAndEnable()
                        }
                        // 有新增内容,可以提交
                        isAddNeedSubmit() -> {
                            mBinding.tvOk.setNormalAndEnable()
                        }
                        else -> mBinding.tvOk.setGrayAndDisable()
                    }
                }

            }
            else -> {
                mBinding.tvOk.setNormalAndEnable()

            }
        }

    }

    /**
     * True when any baseline responseId is missing from newContentList.
     */
    private fun isHasDeleteChange(): Boolean {
        for (item in initContents) {
            val firstOrNull = newContentList.firstOrNull { item.responseId == it.responseId }
            if (firstOrNull == null) {
                return true
            }
        }
        return false
    }

    /**
     * True when a reply that exists in the baseline now has different text. Replies without an id
     * and ids not found in the baseline are ignored here.
     */
    private fun isHasEditChange(): Boolean {
        val editList = newContentList.filter { it.responseId.isNullOrEmpty().not() }
        //修改
        for (item in editList) {
            val firstOrNull = initContents.firstOrNull { it.responseId == item.responseId }
            if (firstOrNull == null) {
                continue
            }
            if (firstOrNull.message != item.message) {
                return true
            }
        }
        return false
    }

    private fun isAddNeedSubmit(): Boolean {
        // True when a reply added on this screen (empty responseId) has text.
        return newContentList.any { it.responseId.isNullOrEmpty() && it.message.isNullOrEmpty().not() }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the RxBus subscription so events stop reaching this finished page.
        rxDispose.dispose()
    }

    /**
     * Shows each keyword with its iv_more button visible; iv_more taps go to the listener set in
     * initView.
     */
    class KeywordAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_keqing_keyword) {
        init {
            addChildClickViewIds(R.id.iv_more)
        }

        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv_content, item)
            val imageView = holder.getView<AppCompatImageView>(R.id.iv_more)
            imageView.visible()
        }
    }

    /**
     * Payload of an EDIT_DELETE_KEYWORD event; oldKeyword is read only for type 1.
     */
    data class EditDeleteKeywordBus(
        val keyword: String,
        /**
         * 1是编辑,2是删除
         */
        val type: Int,
        val oldKeyword: String? = null
    )

    /**
     * Binds reply entries to editable rows. Each row writes typed text back into its entry and
     * reports changes through onTextChangedListener.
     */
    class ReplyRuleReplyContentAdapter() :
        BaseQuickAdapter<KeywordRule.KeyWordResponseContent, BaseViewHolder>(
            R.layout.item_pplk_customize_speech
        ) {
        /**
         * convert reads this flag on every bind, so callers set it before refreshing the data.
         */
        var isDisableDeleteButton = false

        //删除监听
        var deleteListener: ((Int) -> Unit)? = null

        //文案编辑监听
        var onTextChangedListener: (() -> Unit)? = null


        override fun convert(
            viewHolder: BaseViewHolder,
            entity: KeywordRule.KeyWordResponseContent
        ) {
            viewHolder.apply {
                // Removes the watcher from the previous bind before setText. That way, setting
                // this entity's text fires no watcher, and watchers do not pile up on a reused
                // view.
                getView<AppCompatEditText>(R.id.edt_replay_content).let { edt ->
                    (edt.getTag(R.id.edt_replay_content) as? TextWatcher)?.let { edt.removeTextChangedListener(it) }
                }
                setText(R.id.edt_replay_content, entity.message)
                val tvDelete = getView<AppCompatTextView>(R.id.tv_delete)
                tvDelete.setOnClickListener {
                    tvDelete.isClickable = false
                    // Passes the holder's current layout position, not the position captured when
                    // it was bound.
                    deleteListener?.invoke(layoutPosition)
                    tvDelete.postDelayed({ tvDelete.isClickable = true }, 1000L)
                }
                val tvContentCount = getView<AppCompatTextView>(R.id.tv_content_count)
                // The counter is set at bind time only when the message is non-null.
                entity.message?.let { setInputCount(it, tvContentCount) }
                if (isDisableDeleteButton) {
                    tvDelete.gone()
                } else {
                    tvDelete.visible()
                }
                LogUtil.debug("jdoe", "isDisableDeleteButton:" + isDisableDeleteButton)

                val editText = getView<AppCompatEditText>(R.id.edt_replay_content)
                val watcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        LogUtil.debug("jdoe", "text:" + s)
                        // The counter and the stored message both use the trimmed text, so "  hi "
                        // is stored as "hi" and counted as 2.
                        setInputCount(s.toString().trim(), tvContentCount)
                        //字符变化时，修改实体类数据
                        data.get(viewHolder.layoutPosition).message = s.toString().trim()
                        onTextChangedListener?.invoke()
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                }
                editText.addTextChangedListener(watcher)
                // Stores the watcher on the view so the next bind of this holder can remove it.
                editText.setTag(R.id.edt_replay_content, watcher)
            }
        }


        /**
         * Shows the length over 300 and colours only the digits of the length white. For example,
         * "hello" gives "5/300" with span 0..1, and a 12-character text gives "12/300" with span
         * 0..2.
         */
        private fun setInputCount(replyMsg: String, tv: TextView) {
            val replyMsgSize = replyMsg.length
            // 创建一个 SpannableString对象
            val ss = SpannableString("$replyMsgSize/300")
            //设置字体颜色
            val styleSpan = ForegroundColorSpan(Color.WHITE)
            ss.setSpan(styleSpan, 0, replyMsgSize.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tv.text = ss
        }
    }
}
