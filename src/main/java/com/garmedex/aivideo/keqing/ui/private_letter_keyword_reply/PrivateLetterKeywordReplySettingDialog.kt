/*
 * A dialog fragment that lists keyword auto-reply rules and offers a confirm button and a give-up
 * button. The caller builds it with newInstance(), chains setData, setType and the listener
 * setters, then calls show. When the view is created, initView hands the collected rules to
 * StrategyListAdapter, which renders each rule's keywords and first reply message. Either button
 * dismisses the dialog and then runs its callback, and every dismissal is also passed on to the
 * optional dismiss listener.
 */
package com.garmedex.aivideo.keqing.ui.private_letter_keyword_reply

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.common.bean.dto.KeywordRule
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.visible
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

/**
 * Build instances with newInstance() and the chained setters.
 */
class PrivateLetterKeywordReplySettingDialog : DialogFragment() {

    /**
     * Called from onDismiss, so it fires on every dismissal, including the ones the two buttons
     * trigger.
     */
    private var onDismissListener: DialogInterface.OnDismissListener? = null
    private var rootView: View? = null
    private lateinit var rvList: RecyclerView
    /**
     * Lazy, so the adapter is built the first time initView touches it.
     */
    private val strategyListAdapter by lazy {
        StrategyListAdapter()
    }
    /**
     * setData appends to this list rather than replacing it, so two calls show both batches of
     * rules.
     */
    private val list: ArrayList<KeywordRule> = arrayListOf()
    private var type = 0
    internal var okListener: (() -> Unit)? = null
    internal var giveUpListener: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView =
            inflater.inflate(R.layout.dialog_private_letter_keyword_reply_setting, container, false)
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // The !! throws if the layout has no rv_list; rootView is already set because onCreateView
        // runs before onViewCreated.
        rvList = rootView?.findViewById<RecyclerView>(R.id.rv_list)!!
        // Buttons stay unclickable for a second after a click to block repeated taps
        rootView?.findViewById<AppCompatTextView>(R.id.tv_ok)?.run {
            setOnClickListener {
                isClickable = false
                // dismiss() is requested before the callback runs, so the callback runs as the
                // dialog is closing.
                dismiss()
                okListener?.invoke()
                postDelayed({ isClickable = true }, 1000)
            }
        }

        rootView?.findViewById<AppCompatTextView>(R.id.tv_give_up)?.run {
            setOnClickListener {
                isClickable = false
                dismiss()
                giveUpListener?.invoke()
                postDelayed({ isClickable = true }, 1000)
            }
        }

        rvList.layoutManager = LinearLayoutManager(requireContext())
        rvList.adapter = strategyListAdapter
        // The empty view appears when no rules were added before the view was created.
        strategyListAdapter.setEmptyView(View.inflate(requireContext(), R.layout.common_empty_view, null))
        strategyListAdapter.setNewData(list)
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?): PrivateLetterKeywordReplySettingDialog {
        this.onDismissListener = listener
        return this
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
    }

    fun show(supportFragmentManager: FragmentManager) : PrivateLetterKeywordReplySettingDialog {
        show(supportFragmentManager, TAG)
        return this
    }

    /**
     * Call this before show: initView passes the list to the adapter once, and nothing here
     * refreshes the adapter afterwards.
     */
    fun setData(it: List<KeywordRule>): PrivateLetterKeywordReplySettingDialog {
        list.addAll(it)
        return this
    }

    fun setType(type: Int): PrivateLetterKeywordReplySettingDialog {
        this.type = type
        return this
    }

    fun setOkListener(okListener: (() -> Unit)?): PrivateLetterKeywordReplySettingDialog {
        this.okListener = okListener
        return this
    }

    fun setGiveUpListener(callback: (() -> Unit)?): PrivateLetterKeywordReplySettingDialog {
        giveUpListener = callback
        return this
    }

    companion object {
        private const val TAG = "StrategyListDialog"
        /**
         * Takes no arguments; all configuration comes from the chained setters.
         */
        fun newInstance() = PrivateLetterKeywordReplySettingDialog()
    }

    class StrategyListAdapter : BaseQuickAdapter<KeywordRule, BaseViewHolder>(R.layout.item_private_letter_keyword_reply_setting) {

        override fun convert(viewHolder: BaseViewHolder, data: KeywordRule?) {

            // Only the first technique content is shown, and a null rule, a null or empty list or
            // a null message shows "--".
            val message = data?.keyWordTechniqueContents?.firstOrNull()?.message ?: "--"
            // Joins the names with commas and no trailing comma, e.g. ["a","b","c"] gives "a,b,c";
            // null names give an empty string.
            val keyWords = StringBuilder().apply {
                data?.keyWordNames?.forEachIndexed { index, s ->
                    append(s)
                    if (index != data?.keyWordNames!!.size - 1) {
                        append(",")
                    }
                }
            }

            // The label prefixes are fixed strings in the code, not taken from resources.
            viewHolder.getView<AppCompatTextView>(R.id.tv_name).text = "关键词：$keyWords"
            viewHolder.getView<AppCompatTextView>(R.id.tv_desc).text = "自动回复：$message"

            // Hides the divider on the last row and when the position is -1
            // (RecyclerView.NO_POSITION). With three rules, rows 0 and 1 show the line and row 2
            // hides it.
            if (viewHolder.absoluteAdapterPosition == -1 || viewHolder.absoluteAdapterPosition == this.data.size - 1) {
                viewHolder.getView<View>(R.id.view_line).gone()
            } else {
                viewHolder.getView<View>(R.id.view_line).visible()
            }
        }
    }

}
