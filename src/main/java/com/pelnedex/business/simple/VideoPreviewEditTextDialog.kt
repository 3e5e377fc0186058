/*
 * A bottom-anchored, full-width dialog for editing text, which passes every edit to
 * textChangedListener and records a tap on the finish button in clickFinish. The view is inflated
 * in onCreate, and the view lookups depend on that happening first. showAndSetText opens the
 * dialog and then fills in the text.
 */
package com.pelnedex.business.simple

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog

import com.sdk.business.R

/**
 * desc :A simple 编辑框
 */
class VideoPreviewEditTextDialog(mContext: Context) : AppCompatDialog(mContext, R.style.cut_PreviewEditDialogTheme) {

    /**
     * These lookups resolve on every access, so they are null until setContentView in onCreate
     * and find the views from then on.
     */
    private val mEditText: EditText? get() = findViewById<EditText>(R.id.edit_text)
    private val finishBtn: TextView? get() = findViewById<TextView>(R.id.finish_btn)
    /**
     * 文字改变的事件
     *
     */
    var textChangedListener: ((text: String) -> Unit)? = null

    /**
     * 点击了完成
     *
     */
    var clickFinish: Boolean = false

    var checkboxIsChecked: Boolean = false        // 字幕是否选中

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog window exists once it is constructed, so the non-null assertion holds here
        // and in show.
        window!!.setType(WindowManager.LayoutParams.TYPE_APPLICATION)
        window?.setGravity(Gravity.BOTTOM)

        val dialogView = layoutInflater.inflate(R.layout.preview_edit_text_layout, null, false)
        setContentView(dialogView)
        initView()
    }

    fun getEditText() = mEditText

    fun showAndSetText(text: String) {
        show()
        // The text is set in a posted block so it runs after the dialog has been shown and the
        // view attached, and the cursor is then placed at the end of the text.
        mEditText?.post {
            // Setting the text also fires afterTextChanged, so textChangedListener receives the
            // initial text as well.
            mEditText?.setText(text)
            mEditText?.setSelection(text.length)
        }
    }

    override fun show() {
        // The window is set to full width with no decor padding before every showing, not only the
        // first one.
        window!!.decorView.setPadding(0, 0, 0, 0)
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
        super.show()
    }

    private fun initView() {
        mEditText?.addTextChangedListener(object : TextWatcher {
            /**
             * @param s 变化前的内容
             * @param start 变化的开始位置
             * @param count 被选中的长度,将被替换.如果是0，就表示没有替换，是插入
             * @param after 变化后字符的长度
             */
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            /**
             * @param before 被替换的长度
             */
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The whole current text is forwarded after each change, and a null Editable
                // becomes the string "null".
                textChangedListener?.invoke(s.toString())
            }
        })

        finishBtn?.setOnClickListener {
            dismiss()
            // clickFinish is set only here and never reset in this class, so it stays true for
            // later showings after the first tap.
            clickFinish = true
        }
    }
}
