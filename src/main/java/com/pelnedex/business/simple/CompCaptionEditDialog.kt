package com.pelnedex.business.simple

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/**
 * Bottom dialog with one text field per sub-caption of a compound caption. Each edit is reported
 * with its index through mListEditTextChangeWatcher; the finish button reports mCompoundCaption
 * through mFinishBtnWatcher and closes the dialog.
 */
class CompCaptionEditDialog : DialogFragment() {

    companion object {
        fun newInstance() = CompCaptionEditDialog()
    }

    var mCompCaptionTexts: List<String> = emptyList()
    var mCompoundCaption: Any? = null
    var mFinishBtnWatcher: ((Any?) -> Unit)? = null
    var mListEditTextChangeWatcher: ((String, Int) -> Unit)? = null

    val showing: Boolean get() = dialog?.isShowing == true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        mCompCaptionTexts.forEachIndexed { index, text ->
            root.addView(EditText(requireContext()).apply {
                setText(text)
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        mListEditTextChangeWatcher?.invoke(s?.toString() ?: "", index)
                    }
                })
            })
        }
        root.addView(TextView(requireContext()).apply {
            text = "完成"
            gravity = Gravity.END
            setOnClickListener {
                mFinishBtnWatcher?.invoke(mCompoundCaption)
                dismissAllowingStateLoss()
            }
        })
        return root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
