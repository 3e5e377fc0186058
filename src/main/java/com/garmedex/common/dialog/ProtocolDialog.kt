/*
 * Shows a modal consent dialog whose body text embeds two clickable titles that open web pages,
 * with agree and cancel buttons that close it and then run optional callbacks. onCreate inflates
 * the data-binding layout and hands off to initView, which builds the spanned text and wires up
 * the buttons. Back presses and outside touches are ignored, so the dialog closes only through the
 * two buttons.
 */
package com.garmedex.common.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import com.garmedex.common.R
import com.garmedex.common.auto_service.IRouteService
import com.garmedex.common.databinding.DialogProtocolBinding
import java.util.ServiceLoader

/**
 * Des:协议dialog
 */
class ProtocolDialog(context: Context) : AppCompatDialog(context, R.style.CommonDialogTheme) {
    /**
     * Stays null until onCreate inflates the layout, which is why initView reaches it through safe
     * calls.
     */
    private var mBinding: DialogProtocolBinding? = null
    lateinit var onSureClick: () -> Unit
    lateinit var onCancelClick: () -> Unit
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.setType(WindowManager.LayoutParams.TYPE_APPLICATION)
        setCanceledOnTouchOutside(false)
        mBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_protocol,
            null,
            false
        )
        setContentView(mBinding!!.root)
        initView()
    }

    override fun onBackPressed() {
        //禁止返回
    }

    private fun initView() {
        val protocolSSB = SpannableStringBuilder()
        protocolSSB.append("请您务必审慎阅读、充分理解\"服务协议\"和\"隐私政策\"各条款，包括但不限于：为了更好的向你提供服务，我们需要收集你的设备标识、操作日志等信息用于分析、优化应用性能。您可阅读")
        // Each span starts at the builder length taken before its title is appended; with an intro
        // of length N, the six-character title covers N up to N+6.
        val lengthFirst = protocolSSB.length
        protocolSSB.append("《服务协议》")
        protocolSSB.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Opens the page through the first IRouteService implementation that ServiceLoader
                // finds; if none is registered, the inline ifEmpty returns from onClick and the
                // tap does nothing.
                ServiceLoader.load(IRouteService::class.java)
                    .toList().ifEmpty {
                        return
                    }[0].toH5Page(
                        context,
                        "https://h5.example/userAgreement"
                    )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#FFE52A")    //设置文字颜色
                ds.isUnderlineText = false      //去掉下划线
            }
        }, lengthFirst, protocolSSB.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        protocolSSB.append("，")
        val lengthSecond = protocolSSB.length
        protocolSSB.append("《隐私政策》")
        protocolSSB.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ServiceLoader.load(IRouteService::class.java)
                    .toList().ifEmpty {
                        return
                    }[0].toH5Page(context, "https://h5.example/privacyPolicy")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#FFE52A")    //设置文字颜色
                ds.isUnderlineText = false      //去掉下划线
            }
        }, lengthSecond, protocolSSB.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        protocolSSB.append("了解详细信息。如果您同意，请点击\"同意\"开始接受我们的服务。")
        mBinding?.tvDialogContent?.text = protocolSSB
        // LinkMovementMethod is what routes taps on the ClickableSpans to their onClick methods.
        mBinding?.tvDialogContent?.movementMethod = LinkMovementMethod.getInstance()

        mBinding?.tvCancel?.setOnClickListener {
            dismiss()
            // The isInitialized check lets callers leave a callback unset without an
            // UninitializedPropertyAccessException, and the dialog is dismissed first either way.
            if (::onCancelClick.isInitialized) {
                onCancelClick.invoke()
            }
        }
        mBinding?.tvSure?.setOnClickListener {
            dismiss()
            if (::onSureClick.isInitialized) {
                onSureClick.invoke()
            }
        }
    }
}
