/*
 * Shows a bottom-anchored dialog for one private-letter keyword with cancel, edit and delete
 * buttons. aftShow shows it and stores the keyword and the full keyword list, and the saved state
 * carries both across recreation before initView wires the buttons. Edit and delete both close the
 * dialog and post an "edit_delete_keyword" RxBus event, and onDismiss forwards to an optional
 * external listener.
 */
package com.garmedex.aivideo.keqing.ui.private_letter_keyword_reply

import com.garmedex.aivideo.base.*
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.garmedex.aivideo.R
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.toast

/**
 * Created through newInstance or recreated by the framework; keyword and keywords are filled in
 * later by aftShow.
 */
class EditPrivateLetterKeywordBottomDialog : DialogFragment() {
    companion object {
        private const val TAG = "EditPrivateLetterKeywordBottomDialog"

        fun newInstance(): EditPrivateLetterKeywordBottomDialog =
            EditPrivateLetterKeywordBottomDialog()
    }

    /**
     * Kept from onCreateView so initView can look up the buttons; null until then.
     */
    private var rootView: View? = null
    /**
     * Held only in memory and not written to the saved state.
     */
    private var onDismissListener: DialogInterface.OnDismissListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.dialog_edit_private_letter_keyword, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restored values win over the fields; a missing keyword keeps the current one, and the
        // list is replaced only when a saved list exists.
        savedInstanceState?.let {
            keyword = it.getString("keyword") ?: keyword
            it.getStringArrayList("keywords")?.let { saved ->
                keywords.clear()
                keywords.addAll(saved)
            }
        }
        // Runs after restoring so the title and click handlers see the restored keyword.
        initView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("keyword", keyword)
        // Both are saved because a dialog recreated by the framework never goes through aftShow.
        outState.putStringArrayList("keywords", keywords)
    }

    private var keyword: String = ""
    private val keywords = arrayListOf<String>()

    private fun initView() {
        // Each button ignores further taps for a second after being clicked
        rootView?.findViewById<AppCompatTextView>(R.id.tv_cancel)?.apply {
            setOnClickListener {
                isClickable = false
                dismiss()
                postDelayed({
                    isClickable = true
                }, 1000)
            }
        }
        rootView?.findViewById<AppCompatTextView>(R.id.tv_edit)?.apply {
            setOnClickListener {
                isClickable = false
                // Opens the editor with the current keyword and list; only its OK callback closes
                // this dialog and posts the OK value with 1 and the original keyword, under the
                // same event key the delete path uses with 2.
                AddPrivateLetterKeywordDialog.newInstance().setOkListener {
                    dismiss()
                    RxBus.getIntanceBus().post(
                        RxBean(
                            "edit_delete_keyword", AddPrivateLetterReplyRuleActivity
                                .EditDeleteKeywordBus(it, 1, keyword)
                        )
                    )
                }.show(parentFragmentManager, keyword, keywords)
                // The re-enable is scheduled right away, not when the editor closes.
                postDelayed({
                    isClickable = true
                }, 1000)
            }
        }
        rootView?.findViewById<AppCompatTextView>(R.id.tv_delete)?.apply {
            setOnClickListener {
                isClickable = false
                // Only the confirm button runs the callback; cancelling leaves this dialog open
                // and posts nothing.
                showDeleteTipDialog {
                    dismiss()
                    RxBus.getIntanceBus().post(
                        RxBean(
                            "edit_delete_keyword", AddPrivateLetterReplyRuleActivity
                                .EditDeleteKeywordBus(keyword, 2)
                        )
                    )
                }
                postDelayed({
                    isClickable = true
                }, 1000)
            }
        }
        rootView?.findViewById<AppCompatTextView>(R.id.tv_title)?.apply {
            text = keyword
        }
    }

    private fun showDeleteTipDialog(callback: () -> Unit) {
        CommonDialog.Builder(requireContext()).apply {
            setDialogContext("确认删除“${keyword}”关键词吗？")
            setTitle("温馨提示")
            setCancelBtnText("取消")
            setSureBtnText("确定")
            setCancelBtnClickListener { }
            // The toast appears before the callback dismisses this dialog and posts the delete
            // event.
            setSureBtnClickListener {
                "删除成功".toast(requireContext())
                callback()
            }
        }.build()
            .show()
    }

    fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener?): EditPrivateLetterKeywordBottomDialog {
        this.onDismissListener = onDismissListener
        return this
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The external listener runs after the framework's own dismiss handling in super.
        onDismissListener?.onDismiss(dialog)
    }

    /**
     * The window exists by onStart, so it is reshaped here each time the dialog starts:
     * transparent background, full width, content height, pinned to the bottom edge.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        val params = dialog?.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params?.gravity = Gravity.BOTTOM
        dialog?.window?.attributes = params
    }

    fun aftShow(
        supportFragmentManager: FragmentManager,
        keyword: String,
        keywords: List<String>
    ): EditPrivateLetterKeywordBottomDialog {
        // show only commits a fragment transaction, so the fields set just after it are in place
        // before onViewCreated reads them.
        show(supportFragmentManager, TAG)
        this.keyword = keyword
        this.keywords.addAll(keywords)
        return this
    }
}
