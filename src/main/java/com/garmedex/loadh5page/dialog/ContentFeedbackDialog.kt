/*
 * Shows a full-width dialog where the user ticks one or more fixed feedback reasons, or types a
 * free-text reason for the last option, and submits them for the stored awemeId. The fragment
 * keeps the reasons as mutable ContentItem objects that both its click handlers and the adapter
 * read and change. Every change is displayed by handing the same list back to the adapter with
 * setNewData. The submit button checks the selection, builds a list of strings and calls the view
 * model. The observed feedback LiveData then shows a toast and dismisses the dialog on success.
 */
package com.garmedex.loadh5page.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.common.net.CommonService
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.Utils
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.visible
import com.garmedex.loadh5page.R
import com.garmedex.loadh5page.viewmodels.DataVersionViewModel
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class ContentFeedbackDialog : DialogFragment() {
    companion object {
        private const val TAG = "ContentFeedbackDialog"
        fun newInstance(): ContentFeedbackDialog {
            return ContentFeedbackDialog()
        }
    }

    private var rootView: View? = null
    private lateinit var rvList: RecyclerView
    private val contentListAdapter by lazy { ContentListAdapter() }

    /**
     * Stays at its default unless setAwemeId is called before the user submits.
     */
    private var awemeId: String = ""
    private val dataVersionViewModel by lazy {
        Utils.createViewModel(this, DataVersionViewModel::class.java)
    }

    /**
     * One row's state; otherInput and isShowWarming are only read for the "其他" row, the one that
     * shows an input box.
     */
    data class ContentItem(
        val name: String, // 内容
        var isChecked: Boolean = false, // 是否选中
        var otherInput: String = "", //其他输入框 内容
        var isShowWarming: Boolean = false //当其他输入框为空时 是否展示报错位提示
    )

    /**
     * This order is the display order, and click positions index straight into this list, so the
     * adapter must always be given this same list.
     */
    val contentList = arrayListOf(
        ContentItem("内容质量低"),
        ContentItem("无参考意义"),
        ContentItem("内容与汽车无关"),
        ContentItem("内容不合规"),
        ContentItem("其他")
    )

    /**
     * Matches on display text, so the adapter's convert compares against the same literal.
     */
    fun isOther(contentItem: ContentItem): Boolean {
        return contentItem.name == "其他"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.dialog_content_feedback, container, false)
        return rootView
    }

    /**
     * Set in onStart, once the dialog window exists, to make it full width, content height and
     * with a transparent background so the layout draws its own.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog?.window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }?.let {
            dialog?.window?.attributes = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Tied to viewLifecycleOwner so the observer goes away with the view; on failure the
        // dialog stays open so the user can submit again.
        dataVersionViewModel.awemeFeedbackLiveData.observe(viewLifecycleOwner) {
            if (!it.loadError) {
                ToastUtils.showShort("提交成功")
                dismiss()
            } else {
                ToastUtils.showShort("提交失败，请稍后重试")
            }
        }
    }

    private fun initView() {
        // Throws if the view was not created or lacks rv_list, so initView must run after
        // onCreateView.
        rvList = rootView?.findViewById(R.id.rv_list)!!
        rootView?.findViewById<View>(R.id.tv_ok)?.run {

            this.setOnClickListener {
                //提交
                this.isClickable = false
                // The button is disabled first and re-enabled one second later on every path,
                // which limits repeated submissions.
                val checkedList = contentList.filter { it.isChecked }
                if (checkedList.isNotEmpty()) { // 选择了
                    //是否选择了其他 且未输入内容
                    val other = contentList.firstOrNull { isOther(it) }
                    // Example: "内容质量低" and "其他" ticked with an empty box sets the warning and
                    // rebinds the list, so the row turns red and takes focus; nothing is sent.
                    if (other != null && other.isChecked && other.otherInput.isNullOrEmpty()) {
                        other.isShowWarming = true
                        contentListAdapter.setNewData(contentList)
                    } else {
                        // Checked items become strings in list order, with typed text replacing
                        // the "其他" label, e.g. first and last ticked with input "abc" sends
                        // ["内容质量低", "abc"].
                        val feedbacks = arrayListOf<String>()
                        checkedList.forEach {
                            if (isOther(it)) {
                                feedbacks.add(it.otherInput)
                            } else {
                                feedbacks.add(it.name)
                            }
                        }
                        dataVersionViewModel.awemeFeedback(
                            CommonService.FeedbackRequestParams(
                                awemeId, feedbacks
                            )
                        )
                    }

                } else {
                    ToastUtils.showShort("请选择反馈原因")
                }
                this.postDelayed({
                    this.isClickable = true
                }, 1000)

            }
        }
        rvList.layoutManager = LinearLayoutManager(requireContext())
        rvList.adapter = contentListAdapter
        contentListAdapter.setEmptyView(View.inflate(requireContext(), R.layout.common_empty_view, null))
        contentListAdapter.setNewData(contentList)
        // Toggles the tapped row; unchecking "其他" also clears its warning so the red hint does not
        // linger, while its typed text is kept.
        contentListAdapter.setOnItemClickListener { _, view, position ->
            contentList[position].let {
                it.isChecked = !it.isChecked

                if (isOther(it) && it.isChecked.not()) {
                    it.isShowWarming = false
                }
                contentListAdapter.setNewData(contentList)
            }
        }
    }

    /**
     * Returns the same instance so it can be chained after newInstance.
     */
    fun setAwemeId(awemeId: String): ContentFeedbackDialog {
        this.awemeId = awemeId
        return this
    }


    class ContentListAdapter : BaseQuickAdapter<ContentItem, BaseViewHolder>(R.layout.item_content_feedback) {


        override fun convert(viewHolder: BaseViewHolder, data: ContentItem?) {
            data?.let {
                viewHolder.getView<AppCompatTextView>(R.id.tv_content).text = it.name
                //其他
                val edtOther = viewHolder.getView<AppCompatEditText>(R.id.edt_other)
                val viewLine = viewHolder.getView<View>(R.id.view_line)
                if (it.name == "其他") {
                    edtOther.visible()
                    viewLine.visible()
                    // Writes each edit into the bound item and reruns checkWarming, so the red
                    // state clears as soon as text appears.
                    val textWatcher = object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            data.otherInput = s.toString()
                            checkWarming(data, edtOther, viewLine, viewHolder.itemView)
                        }

                        override fun afterTextChanged(s: Editable?) {}
                    }
                    (edtOther.getTag(R.id.edt_other) as? TextWatcher)?.let { old ->
                        edtOther.removeTextChangedListener(old)
                    }
                    // The watcher kept in the view tag is removed before adding a new one, so a
                    // recycled row does not keep writing into an item it no longer shows.
                    edtOther.addTextChangedListener(textWatcher)
                    edtOther.setTag(R.id.edt_other, textWatcher)
                    // Runs after the new watcher is attached, so restoring the text also passes
                    // through it and writes the same value back.
                    edtOther.setText(data.otherInput)
                    checkWarming(data, edtOther, viewLine, viewHolder.itemView)
                } else {
                    edtOther.gone()
                    viewLine.gone()
                }
                val ivCheckIcon = viewHolder.getView<AppCompatImageView>(R.id.iv_check_icon)
                // The icon reflects isChecked on every bind, since rows are rebound after each
                // toggle.
                if (data.isChecked) {
                    ivCheckIcon.setImageResource(R.mipmap.ic_checkbox_checked_24dp)
                } else {
                    ivCheckIcon.setImageResource(R.mipmap.ic_checkbox_not_check_24dp)
                }
            }
        }

        fun checkWarming(
            data: ContentItem,
            edtOther: AppCompatEditText,
            viewLine: View,
            itemView: View
        ) {
            // Red hint and line only when a warning was raised and the box is still empty; focus
            // moves into the box so the user can type.
            if (data.otherInput.isEmpty() && data.isShowWarming) {
                edtOther.isFocusable = true
                edtOther.isFocusableInTouchMode = true
                edtOther.requestFocus()
                edtOther.setHintTextColor(Color.RED)
                viewLine.setBackgroundColor(Color.RED)
                return
            }
            // Otherwise restores the normal hint and line colours.
            edtOther.setHintTextColor(itemView.context.getColor(R.color.white_a60))
            viewLine.setBackgroundColor(Color.parseColor("#6645454A"))
            // Otherwise focus moves to the row, unless the edit text is focused for typing.
            if (!edtOther.hasFocus()) {
                itemView.isFocusable = true
                itemView.isFocusableInTouchMode = true
                itemView.requestFocus()
            }
        }
    }
}
