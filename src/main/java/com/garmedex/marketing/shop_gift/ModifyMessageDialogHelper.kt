/*
 * Shows a modal dialog for editing a message note and choosing type 1 or 2 with radio buttons,
 * then hands the trimmed note and type to callBack when confirmed. The dialog is built when init
 * first touches it and can't be dismissed by tapping outside. showShareDialog must run first,
 * because it shows the dialog, wires the buttons and makes the input views available. callBack
 * must be assigned before confirming, otherwise the confirm only closes the dialog.
 */
package com.garmedex.marketing.shop_gift

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RadioGroup
import com.garmedex.common.global.ScreenInfo
import com.garmedex.marketing.R

/*
 * 修改留言弹窗辅助类
 */
class ModifyMessageDialogHelper(val activity: Activity) : View.OnClickListener {

    private val dialog by lazy {
        AlertDialog.Builder(
            activity,
            R.style.dialogStyleEdit
        )
            .setView(R.layout.dialog_modify_message)
            .create()
    }

    /**
     * Starts at 1, and showShareDialog only changes it for type 2, so any other type keeps the
     * current value.
     */
    var mSelectedIndex = 1

    init {
        dialog.setCanceledOnTouchOutside(false)
    }

    lateinit var callBack: (type: Int, note: String) -> Unit

    // 评论输入框
    private val etTips: EditText by lazy {
        // Looked up on first access, which happens in showShareDialog after dialog.show() has
        // inflated the layout.
        dialog.findViewById(R.id.et_tips)
    }

    // 弹窗显示，获取传参
    fun showShareDialog(type: Int, note: String?) {
        dialog.window?.setDimAmount(0.85f)
        val wlp: WindowManager.LayoutParams? = dialog.window?.attributes
        dialog.show()
        // The width is applied after show() and then written back to the window, using integer
        // math: a screen WIDTH of 1080 gives 1080*3/4 = 810.
        wlp?.width = ScreenInfo.WIDTH * 3/4
        wlp?.let { dialog.window?.attributes = it }

        dialog.findViewById<View>(R.id.cancel_btn).setOnClickListener(this)
        dialog.findViewById<View>(R.id.sure_btn).setOnClickListener(this)

        val rg = dialog.findViewById<RadioGroup>(R.id.rg)
        if (type == 2) {
            rg.check(R.id.rb2)
            mSelectedIndex = 2
        }

        note?.let {
            etTips.setText(note)
        }

        rg.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb1) {
                mSelectedIndex = 1
            } else if (checkedId == R.id.rb2) {
                mSelectedIndex = 2
            }
        }
        //输入框获取焦点
        etTips.requestFocus()
        //弹出是默认弹出软键盘
        Handler(activity.mainLooper).postDelayed({
            val inputManager =
                etTips.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(etTips, 0)
        }, 300)
    }

    fun dismiss() {
        dialog.dismiss()
    }

    override fun onClick(v: View?) {
        // The dialog is dismissed before the callBack check, so both buttons always close it.
        dialog.dismiss()
        if (!::callBack.isInitialized) return
        when (v!!.id) {
            // Only the confirm button reports back, with the note trimmed, so a whitespace-only
            // note arrives as "".
            R.id.sure_btn -> {
                val note = etTips.text.toString().trim()
                callBack(mSelectedIndex, note)
            }
        }
    }
}
