/*
 * A dialog pinned to the bottom of the screen at full width, used to edit one piece of text. Every
 * edit is passed to textChangedListener as a string. The finish button dismisses the dialog and
 * sets clickFinish, so the caller can tell that kind of close apart from others.
 */
package com.lanrorex.aevideo.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialog
import com.lanrorex.aevideo.R

class AETextEditDialog(mContext: Context) :
    AppCompatDialog(mContext, R.style.ae_PreviewEditDialogTheme) {
    /**
     * The lookup runs on every access, so it is null until setContentView in onCreate and finds
     * the view from then on.
     */
    private val mEditText: EditText? get() = findViewById(R.id.edit_text)
    private val finishBtn: ImageView? get() = findViewById(R.id.finish_btn)

    val editText get() = mEditText

    var clickFinish = false

    var checkboxIsChecked = false

    var textChangedListener: ((String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.setType(WindowManager.LayoutParams.TYPE_APPLICATION)
        window?.setGravity(Gravity.BOTTOM)
        setContentView(R.layout.ae_dialog_text_edit)
        initView()
    }

    fun showAndSetText(text: String){
        show()
        // show runs onCreate on its first call, so the view exists at this point. The posted
        // runnable sets the text and puts the caret at its end; for "abc" the selection is index
        // 3. setText also fires textChangedListener with the new text.
        mEditText?.post {
            mEditText?.setText(text)
            mEditText?.setSelection(text.length)
        }
    }


    override fun show() {
        // The window layout is reapplied before every show, so the dialog spans the screen width
        // and its height wraps the content.
        window!!.decorView.setPadding(0, 0, 0, 0)
        val lp = window!!.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
        super.show()
    }

    private fun initView() {
        mEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                textChangedListener?.invoke(s.toString())
            }
        })
        finishBtn?.setOnClickListener {
            dismiss()
            // This class sets the flag only here and never clears it.
            clickFinish = true
        }
    }
}
