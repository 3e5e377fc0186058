/*
 * Edits a list of custom reply messages for a live-chat auto-reply strategy and turns the edits
 * into a submit list. setUi seeds two lists: a snapshot built from clones of the incoming items
 * and a working list that holds the incoming objects themselves. Adding, confirmed deletes and the
 * adapter's text watchers all change the working list. isDataChange and getSubmitData compare the
 * working list against the snapshot by id and by equals. Each edit toggles the host
 * StrategyEditActivity's add button at three entries and posts RxBus events that tell the host
 * whether to re-check the data.
 */
package com.garmedex.aivideo.pplk.ui

import com.garmedex.aivideo.base.*
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import java.util.WeakHashMap
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.FragmentPplkCustomizeSpeechBinding
import com.garmedex.common.bean.dto.LiveChatAutoReplyModel.ContentVos
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.LogUtil
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.setEmptyViewIfNeed
import com.garmedex.common.utils.visible
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PPlkCustomWordsFragment : Hilt_PPlkCustomWordsFragment<FragmentPplkCustomizeSpeechBinding>(R.layout.fragment_pplk_customize_speech) {
    companion object {
        fun newInstance() = PPlkCustomWordsFragment().apply {
            arguments = Bundle().apply { }
        }
    }

    private val adapter: CustomReplyMsgAdapter = CustomReplyMsgAdapter()
    /**
     * Baseline for every diff, filled only by setUi with it.clone(it) results; nothing else in
     * this fragment adds to or removes from it.
     */
    private var initCustomizeContentVos = arrayListOf<ContentVos>()
    /**
     * Working list that is passed to the adapter, so adapter positions index into it and typed
     * text lands in its items.
     */
    private var customizeContentVos = arrayListOf<ContentVos>()

    override fun initView() {
        mBinding.rvList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mBinding.rvList.adapter = adapter

        // The adapter passes the row's layout position, which deleteWords uses as an index into
        // customizeContentVos.
        adapter.deleteListener = {
            deleteWords(it)
        }
    }

    /**
     * Three passes: any new row (null id), any id whose object is not equal to the snapshot entry,
     * or any snapshot id missing from the working list. For example, snapshot ids {1,2} and
     * working ids {1} with id 1 unchanged returns true in the third pass.
     */
    fun isDataChange(): Boolean {
        if (customizeContentVos.any {
                it.id == null
            })
            return true

        // associateBy keeps the last element when ids repeat, so duplicate ids are compared only
        // against the later entry.
        initCustomizeContentVos.associateBy { it.id }.let { initmap ->
            customizeContentVos.forEach {
                if (it.id != null && it != initmap[it.id])
                    return true
            }
        }

        customizeContentVos.associateBy { it.id }.let { map ->
            initCustomizeContentVos.forEach {
                if (it.id!=null && map[it.id] == null)
                    return true
            }
        }

        return false
    }

    /**
     * The watcher stores trimmed text, so a row that holds only spaces after typing counts as
     * empty here.
     */
    fun hasEmptyEditText(): Boolean {
        return customizeContentVos.any {
            it.replyMsg.isNullOrEmpty()
        }
    }

    /**
     * Builds the submit list as adds, then updates, then deletes, and writes operationType onto
     * the listed objects themselves. For example, snapshot [A(1), B(2)] and working [A'(1,
     * edited), C(null, "hi")] gives [C op 1, A' op 2, B op 3].
     */
    fun getSubmitData(): List<ContentVos> {
        mutableListOf<ContentVos>().run {
            //add
            customizeContentVos.filter {
                // New rows that are still empty are dropped, not sent.
                it.id == null && !it.replyMsg.isNullOrEmpty()
            }.apply {
                forEach {
                    it.operationType = 1
                }
            }.also {
                addAll(it)
            }

            //update
            initCustomizeContentVos.associateBy { it.id }.let { map ->
                mutableListOf<ContentVos>().apply {
                    customizeContentVos.forEach {
                        // A changed row whose text was cleared is left out of the list altogether;
                        // it is neither updated nor deleted.
                        if (it.id != null && it != map[it.id]){
                            if (!it.replyMsg.isNullOrEmpty())
                                add(it)
                        }
                    }
                }.also {
                    it.forEach {
                        it.operationType = 2
                    }
                    addAll(it)
                }
            }

            //delete
            customizeContentVos.associateBy { it.id }.let { map ->
                mutableListOf<ContentVos>().apply {
                    // Delete entries are the snapshot objects, so they carry the values from setUi
                    // and not the edits.
                    initCustomizeContentVos.forEach {
                        if (it.id != null && map[it.id] == null)
                            add(it)
                    }
                }.also {
                    it.forEach {
                        it.operationType = 3
                    }
                    addAll(it)
                }
            }

            return this
        }
    }

    fun deleteWords(position: Int) {

        // The row is removed only when the user confirms; cancel does nothing.
        CommonDialog.Builder(requireContext())
            .run {
                setDialogContext("确定删除此条回复内容吗？")
                setCancelBtnText("取消")
                setSureBtnText("确定")
                setCancelBtnClickListener { }
                setSureBtnClickListener {
                    customizeContentVos.removeAt(position)
                    // The delete flag is set before setNewData so that the rebind reads the new
                    // count.
                    isDisableDeleteButton()
                    isHiddenAddButton()
                    adapter.setNewData(customizeContentVos)
                }
                build().show()
            }
    }

    fun addWords() {
        // A new row has a null id, which marks it as an add in isDataChange and getSubmitData.
        ContentVos(
            null,
            1,
            "",
            null
        ).also {
            customizeContentVos.add(it)
        }
        isDisableDeleteButton()
        adapter.setNewData(customizeContentVos)
        isHiddenAddButton()
        //延迟发布
        lifecycleScope.launch {
            delay(500)
            RxBus.getIntanceBus().post(RxBean("strategy_edit_is_enabled", false))
        }
    }

    fun isHiddenAddButton() {
        // Runs once the fragment is resumed; at three or more rows the host's add button is
        // hidden, otherwise it is shown. Other host activities are left untouched.
        lifecycleScope.launchWhenResumed {
            val activity = requireActivity()
            when (customizeContentVos.size >= 3) {
                true -> {
                    if (activity is StrategyEditActivity)
                        activity.hiddenAddReplyContentButton()
                }
                false -> {
                    if (activity is StrategyEditActivity)
                        activity.showAddReplyContentButton()
                }
            }
        }
    }


    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
    }


    fun setUi(customizeContentVos: List<ContentVos>) {
        // Deferred until the fragment is resumed, so calls made earlier take effect later. Both
        // lists are cleared first, so repeated calls replace the data and do not append to it.
        lifecycleScope.launchWhenResumed {
            this@PPlkCustomWordsFragment.initCustomizeContentVos.clear()
            this@PPlkCustomWordsFragment.customizeContentVos.clear()
            customizeContentVos.forEach {
                this@PPlkCustomWordsFragment.initCustomizeContentVos.add(it.clone(it))
            }
            this@PPlkCustomWordsFragment.customizeContentVos.addAll(customizeContentVos)
            adapter.setEmptyViewIfNeed(layoutInflater)
            isDisableDeleteButton()
            isHiddenAddButton()
            adapter.setNewData(customizeContentVos)

        }
    }

    private fun isDisableDeleteButton() {
        // With one row or none, every delete control is hidden, so the UI cannot remove the last
        // row.
        adapter.isDisableDeleteButton = customizeContentVos.size <= 1
    }

    private class CustomReplyMsgAdapter : BaseQuickAdapter<ContentVos, BaseViewHolder>(R.layout.item_pplk_customize_speech) {
        var deleteListener: ((Int) -> Unit)? = null

        var isDisableDeleteButton: Boolean = false

        /**
         * Keyed by the edit-text view, so a recycled view's old watcher can be found and detached
         * on rebind. Weak keys let discarded views be collected.
         */
        private val textWatchers = WeakHashMap<AppCompatEditText, TextWatcher>()

        override fun convert(viewHolder: BaseViewHolder, entity: ContentVos) {
            viewHolder.also { holder ->
                holder.getView<AppCompatEditText>(R.id.edt_replay_content).let { edt ->
                    textWatchers.remove(edt)?.let { edt.removeTextChangedListener(it) }
                }
                // The old watcher is removed before this setText and the new one is added after
                // it, so binding does not run onTextChanged and write into another row.
                holder.setText(R.id.edt_replay_content, entity.replyMsg)

                holder.getView<AppCompatTextView>(R.id.tv_delete).also {
                    // ignore further clicks for one second after a click
                    it.setOnClickListener { view ->
                        view.isClickable = false
                        // The position is read at click time, after any shifts from earlier
                        // removals.
                        deleteListener?.invoke(holder.layoutPosition)
                        view.postDelayed({ view.isClickable = true }, 1000)
                    }
                }.also { tvDelCount ->
                    holder.getView<AppCompatTextView>(R.id.tv_content_count).also { tvContentCount ->
                        entity.replyMsg?.let { setInputCount(it, tvContentCount) }
                        // Visibility follows the flag, which is set just before each setNewData
                        // call.
                        when (isDisableDeleteButton) {
                            true -> {
                                tvDelCount.gone()
                            }
                            false -> {
                                tvDelCount.visible()
                            }
                        }
                        holder.getView<AppCompatEditText>(R.id.edt_replay_content).apply {
                            val watcher = object : TextWatcher {
                                override fun beforeTextChanged(
                                    p0: CharSequence?,
                                    p1: Int,
                                    p2: Int,
                                    p3: Int,
                                ) {
                                }

                                // For each change it updates the counter, stores the trimmed text
                                // in the row at the current layout position, and posts
                                // "strategy_edit_is_enabled" false when the trimmed text is empty,
                                // or "strategy_edit_check_data_change" true otherwise.
                                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                                    LogUtil.debug("zgq", "text:${p0}")
                                    setInputCount(p0.toString().trim(), tvContentCount)
                                    holder.layoutPosition.also {
                                        getData()[it].replyMsg = p0.toString().trim()
                                    }
                                    if (p0.toString().trim().isEmpty()) {
                                        RxBus.getIntanceBus().post(RxBean("strategy_edit_is_enabled", false))
                                    } else
                                        RxBus.getIntanceBus().post(RxBean("strategy_edit_check_data_change", true))
                                }

                                override fun afterTextChanged(p0: Editable?) {
                                }
                            }
                            addTextChangedListener(watcher)
                            textWatchers[this] = watcher

                        }
                    }
                }
            }
        }


        /**
         * Shows "count/300" with only the count's digits colored white. For example, "hello" gives
         * "5/300" with the span over index 0 to 1.
         */
        @SuppressLint("SetTextI18n")
        private fun setInputCount(
            replyMsg: String,
            tv: TextView,
        ) {
            (replyMsg.length.let {
                SpannableString("$it/300").apply {
                    ForegroundColorSpan(Color.WHITE).also { span ->
                        setSpan(span, 0, it.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            })
                .let {
                    tv.text = it
                }
        }
    }
}
