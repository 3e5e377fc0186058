/*
 * Two-button confirmation dialog. The constructor inflates the layout and sizes the window to full
 * width, and onCreate later fills in the message and button labels and wires the clicks to the
 * caller's callbacks. Neither click dismisses the dialog, so each callback has to close it itself
 * through the Dialog it receives.
 */
package com.sdk.common.ui.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView

import com.sdk.business.R

/**
 * @desc 确认Dialog
 **/
class ConfirmDialog(
    windowContext: Context,
    private val message: String = "", //提示信息
    private val negativeText: String = "取消", //左侧文本信息
    private val positiveText: String = "确定", //右侧文本信息
    private val negativeCallback: ((dialog: Dialog) -> Unit),//点击左侧回调
    private val positionCallback: ((dialog: Dialog) -> Unit)//点击右侧回调

) :
    Dialog(windowContext, R.style.confirm_dialog) {

    /**
     * Runs at construction, before show(), so the views already exist when onCreate looks them up
     * by id.
     */
    init {
        //初始化
        val inflater = LayoutInflater.from(windowContext)
        val rootView = inflater.inflate(R.layout.confirm_dialog, null, false)
        setContentView(rootView)
        // Full width plus a transparent window background leaves only the inflated layout's own
        // drawing visible.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tvMessage = findViewById<TextView>(R.id.tv_message)
        val tvNegative = findViewById<TextView>(R.id.tv_negative)
        val tvPositive = findViewById<TextView>(R.id.tv_positive)
        tvMessage.text = message
        tvNegative.text = negativeText
        tvPositive.text = positiveText
        // Passes this dialog so the callback can dismiss it or keep it open.
        tvNegative.setOnClickListener {
            negativeCallback.invoke(this)
        }
        tvPositive.setOnClickListener {
            positionCallback.invoke(this)
        }
    }

}
