/*
 * A bottom-anchored, full-width input dialog whose edit text reports each change to
 * textChangedListener. onCreate inflates the layout into mBinding and then wires the listeners in
 * initView, so the views exist only after the first show. The finish button closes the dialog and
 * sets clickFinish, and showAndSetText fills the field after showing.
 */
package com.garmedex.template.widget

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import com.garmedex.template.R
import com.garmedex.template.databinding.PreviewEditTextLayoutBinding

class VideoPreviewEditTextDialog(mContext: Context) :
    AppCompatDialog(mContext, R.style.PreviewEditDialogTheme) {

    /**
     * 用户点击了完成按钮
     */
    var clickFinish: Boolean = false

    var checkboxIsChecked: Boolean = false

    /**
     * 当编辑框中的数据改变了，回调出去
     */
    var textChangedListener: ((text: String) -> Unit)? = null

    var mBinding: PreviewEditTextLayoutBinding? = null

    /**
     * Returns null until onCreate has run.
     */
    fun getEditText(): EditText? {
        return mBinding?.editText
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.setType(WindowManager.LayoutParams.TYPE_APPLICATION)
        window?.setGravity(Gravity.BOTTOM)
        val inflate = DataBindingUtil.inflate<PreviewEditTextLayoutBinding>(
            layoutInflater,
            R.layout.preview_edit_text_layout,
            null,
            false
        )
        setContentView(inflate.root)
        // Must be set before initView, which reaches the views only through mBinding.
        mBinding = inflate

        initView()
    }

    private fun initView() {
        mBinding?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 不考虑实现
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 不考虑实现
            }

            override fun afterTextChanged(s: Editable?) {
                // Also fires for the setText in showAndSetText, so the listener receives preset
                // text too.
                textChangedListener?.invoke(s.toString())
            }
        })

        mBinding?.finishBtn?.setOnClickListener {
            dismiss()
            // Nothing shown here resets this flag, so it stays true on later shows.
            clickFinish = true
        }
    }

    override fun show() {
        //去掉窗口内边距，宽度充满屏幕
        window!!.decorView.setPadding(0, 0, 0, 0)
        // Applied before super.show so the window opens at full width with content height.
        val lp = window!!.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT //设置高度
        window!!.attributes = lp
        super.show()
    }

    /**
     * 在显示的时候，设置edittext文本内容
     *
     * @param text
     */
    fun showAndSetText(text: String) {
        show()
        mBinding?.editText?.post {
            mBinding?.editText?.setText(text)
            // Puts the cursor after the last character, e.g. position 5 for "hello".
            mBinding?.editText?.setSelection(text.length)
        }
    }
}
