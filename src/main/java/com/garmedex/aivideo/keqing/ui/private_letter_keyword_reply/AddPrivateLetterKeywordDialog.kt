/*
 * Shows a dialog for entering one keyword, either a new one or a replacement for an existing one,
 * and checks the text as it is typed. A caller chains show(), setOkListener() and
 * setOnDismissListener(). show() stores the starting keyword and the list of existing keywords,
 * and initView() reads both once the view exists. Every text change goes through
 * textChangedCallBack(), which sets the clear icon's visibility, whether OK is enabled, and the
 * colour and text of the tip line. Pressing OK dismisses the dialog and hands the trimmed text to
 * okListener.
 */
package com.garmedex.aivideo.keqing.ui.private_letter_keyword_reply

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.garmedex.aivideo.R
import com.garmedex.common.utils.KeyboardUtil
import com.garmedex.common.utils.LogUtil
import com.garmedex.common.utils.getColor
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.setGrayAndDisable
import com.garmedex.common.utils.setNormalAndEnable
import com.garmedex.common.utils.toast
import com.garmedex.common.utils.visible
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.regex.Matcher
import java.util.regex.Pattern

class AddPrivateLetterKeywordDialog : DialogFragment() {
    /**
     * Set in onCreateView; every view lookup in initView goes through it.
     */
    private var rootView: View? = null
    private var ivClearText: AppCompatImageView? = null
    private var tvOk: AppCompatTextView? = null
    /**
     * Holds the listener from setOnDismissListener; onDismiss calls it after the framework's own
     * dismiss handling.
     */
    private var onClickListener: DialogInterface.OnDismissListener? = null
    /**
     * Empty means add mode. Otherwise the dialog is in edit mode: it prefills this text, and
     * typing it again is not treated as a duplicate.
     */
    private var initKeyword: String = ""
    /**
     * Existing keywords, used only for the duplicate check. show() appends to this list and
     * nothing clears it.
     */
    private val keywords = arrayListOf<String>()
    internal var tvError: AppCompatTextView? = null
    internal var edtKeyword: AppCompatEditText? = null
    internal var okListener: ((keyword: String) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.dialog_add_letter_keyword, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        rootView?.findViewById<AppCompatTextView>(R.id.tv_ok)?.let { tvOk ->
            tvOk.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Blocks further clicks for 1000 ms, so a quick second tap cannot call
                    // okListener again.
                    tvOk.isClickable = false
                    dismiss()
                    // The listener receives the text with surrounding whitespace removed, which is
                    // the same form that textChangedCallBack checked.
                    okListener?.invoke(edtKeyword?.text?.trim().toString())
                    "操作成功".toast(requireContext())
                    tvOk.postDelayed(object : Runnable {
                        override fun run() {
                            tvOk.isClickable = true
                        }
                    }, 1000L)
                }
            })
        }
        rootView?.findViewById<AppCompatImageView>(R.id.iv_close)?.let { close ->
            close.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    close.isClickable = false
                    dismiss()
                    close.postDelayed(object : Runnable {
                        override fun run() {
                            close.isClickable = true
                        }
                    }, 1000L)
                }
            })
        }
        val tvTitle = rootView?.findViewById<AppCompatTextView>(R.id.tv_title)
        ivClearText = rootView?.findViewById(R.id.iv_clear_text)
        edtKeyword = rootView?.findViewById<AppCompatEditText>(R.id.edt_keyword)
        tvOk = rootView?.findViewById<AppCompatTextView>(R.id.tv_ok)
        tvError = rootView?.findViewById(R.id.tv_error_tip)
        // The text set here comes before the watcher is registered below, so it does not trigger
        // textChangedCallBack; the explicit call at the end of initView covers it.
        if (initKeyword.isEmpty()) {
            tvTitle?.text = "添加关键词"
        } else {
            tvTitle?.text = "编辑关键词"
            edtKeyword?.setText(initKeyword)
        }
        ivClearText?.let { ivClearText ->
            ivClearText.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    ivClearText.isClickable = false
                    // Clearing the field fires the watcher, which hides this icon and disables OK;
                    // the tip colour and text are also reset here directly.
                    edtKeyword?.setText("")
                    tvError?.setTextColor(getColor(R.color.black_a80))
                    tvError?.text = "最多10个字"
                    ivClearText.postDelayed(object : Runnable {
                        override fun run() {
                            ivClearText.isClickable = true
                        }
                    }, 1000L)
                }
            })
        }
        edtKeyword?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                textChangedCallBack()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        openKeyboard()
        tvOk?.setGrayAndDisable()
        // Checks the starting text once. An edit-mode keyword therefore enables OK right away,
        // overriding the disable on the line above.
        textChangedCallBack()
    }

    /**
     * Checks run in this order: empty, then commas, then length, then duplicates. Example: with
     * keywords ["sale"] and an empty initKeyword, typing "sale" disables OK and shows the
     * duplicate message. With initKeyword "sale", the same text stays valid because it is the
     * keyword being edited.
     */
    @SuppressLint("SetTextI18n")
    private fun textChangedCallBack() {
        edtKeyword?.let { edtKeyword ->
            val etKeyword = edtKeyword.text.toString().trim()
            if (etKeyword.isEmpty()) {
                ivClearText?.gone()
                tvOk?.setGrayAndDisable()
                tvError?.setTextColor(getColor(R.color.black_a80))
                tvError?.text = "最多10个字"
            } else {
                ivClearText?.visible()
                // Both the ASCII comma and the full-width comma disable OK and show the red comma
                // message.
                if (etKeyword.contains(",") || etKeyword.contains("，")) {
                    tvOk?.setGrayAndDisable()
                    tvError?.setTextColor(getColor(R.color.color_fe283e))
                    tvError?.text = "关键词不支持中英文逗号"
                } else {
                    tvOk?.setNormalAndEnable()
                    tvError?.setTextColor(getColor(R.color.black_a80))
                    tvError?.text = "最多10个字"
                    // At 10 or more characters the tip turns red, but OK stays enabled unless the keyword already exists.
                    if (etKeyword.length >= 10 && !(keywords.contains(etKeyword) && initKeyword != etKeyword)) {
                        tvOk?.setNormalAndEnable()
                        tvError?.setTextColor(getColor(R.color.color_fe283e))
                        tvError?.text = "最多10个字"
                    } else {
                        tvOk?.setNormalAndEnable()
                        tvError?.setTextColor(getColor(R.color.black_a80))
                        tvError?.text = "最多10个字"
                        // Reached when the text is shorter than 10 characters, or when a text of
                        // 10 or more characters is a duplicate. A duplicate is any existing
                        // keyword other than the one being edited.
                        if (keywords.contains(etKeyword) && initKeyword != etKeyword) {
                            tvOk?.setGrayAndDisable()
                            tvError?.setTextColor(getColor(R.color.color_fe283e))
                            tvError?.text = "该关键词已存在，请重新输入"
                        } else {
                            tvOk?.setNormalAndEnable()
                            tvError?.setTextColor(getColor(R.color.black_a80))
                            tvError?.text = "最多10个字"
                        }
                    }
                }
            }
        }
    }

    /**
     * Focus is requested at once, but the keyboard is opened only 200 ms later. The coroutine runs
     * in the fragment's lifecycleScope, so it is cancelled if the fragment is destroyed first.
     */
    private fun openKeyboard() {
        searchInputFocus()
        lifecycleScope.launch {
            delay(200)
            edtKeyword?.let {
                KeyboardUtil.openKeyboard(it)
            }
        }
    }

    private fun searchInputFocus() {
        edtKeyword?.let { edtSearch ->
            edtSearch.isFocusable = true
            edtSearch.isFocusableInTouchMode = true
            edtSearch.requestFocus()
        }
    }

    /**
     * Returns this so the call can be chained after show() and setOkListener().
     */
    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?): AddPrivateLetterKeywordDialog {
        onClickListener = listener
        return this
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called for every dismissal, whether it comes from OK, the close icon or the framework.
        onClickListener?.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then. The transparent background
        // lets the layout draw its own shape.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        val lp = dialog?.window?.attributes
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout constants, so the dialog fills
        // the width and is as tall as its content.
        lp?.width = -1
        lp?.height = -2
        dialog?.window?.attributes = lp
    }


    /**
     * The inherited show() only commits a fragment transaction, so the two assignments after it
     * still take effect before onViewCreated reads them.
     */
    fun show(supportFragmentManager: FragmentManager, initKeyword: String, keywords: List<String>): AddPrivateLetterKeywordDialog {
        show(supportFragmentManager, TAG)
        this.initKeyword = initKeyword
        this.keywords.addAll(keywords)
        return this
    }

    /**
     * okListener receives the trimmed keyword after the dialog has begun dismissing.
     */
    fun setOkListener(okListener: ((key: String) -> Unit)?): AddPrivateLetterKeywordDialog {
        this.okListener = okListener
        return this
    }

    /**
     * An InputFilter that returns "" drops the inserted text, and one that returns null keeps it.
     * The second filter caps the field at 10 characters. A comma in the inserted text also
     * disables OK and shows the comma message directly.
     */
    private fun setEditTextInhibitInputSpeChat(editText: EditText) {
        val filter = InputFilter { s, _, _, _, _, _ ->
            val regEx = "，,"
            val p: Pattern = Pattern.compile(regEx)
            val m: Matcher = p.matcher(s.toString())
            if (s.contains(",") || s.contains("，")) {
                tvOk?.setGrayAndDisable()
                tvError?.setTextColor(getColor(R.color.color_fe283e))
                tvError?.text = "关键词不支持中英文逗号"
            }
            if (m.find()) {
                LogUtil.debug("zgq2", "111")
                ""
            } else {
                LogUtil.debug("zgq2", "222:source:$s")
                null
            }
        }
        editText.filters = arrayOf(filter, InputFilter.LengthFilter(10))
    }

    companion object {
        /**
         * Used as the fragment tag when show() adds the dialog.
         */
        private const val TAG = "AddPrivateLetterKeywordDialog"

        /**
         * Builds an instance; the framework recreates one through the no-arg constructor.
         */
        fun newInstance(): AddPrivateLetterKeywordDialog {
            return AddPrivateLetterKeywordDialog()
        }
    }
}
