/*
 * Shows a centered, wrap-content dialog with a QR bitmap, a media name and a toggle for not
 * showing the save prompt again. Pressing save writes the toggle to default MMKV under a fixed
 * key, then calls onSaveClickListener if one was assigned. setQrCode uses the binding, so it must
 * run after onCreate.
 */
package com.garmedex.marketing.widget

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatDialog

import com.garmedex.marketing.R
import com.garmedex.marketing.databinding.DialogQrCodeBinding
import com.tencent.mmkv.MMKV

class QrCodeDialog(context: Context) : AppCompatDialog(context, R.style.CommonDialogTheme) {

    private lateinit var mBinding: DialogQrCodeBinding

    /**
     * Starts false for each new dialog and is never read back from MMKV.
     */
    private var isNoLongerSaveQrCodeTip = false

    lateinit var onSaveClickListener:  () -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window: Window = window!!
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION)
        mBinding = DialogQrCodeBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        val attributes = getWindow()?.attributes
        attributes?.width = WindowManager.LayoutParams.WRAP_CONTENT
        attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        attributes?.gravity = Gravity.CENTER
        getWindow()?.attributes = attributes
        setCanceledOnTouchOutside(false)
        initView()
    }

    private fun initView() {
        mBinding.llNoLongerTip.setOnClickListener {
            isNoLongerSaveQrCodeTip = !isNoLongerSaveQrCodeTip
            switchSaveTipSelector()
        }

        mBinding.tvSave.setOnClickListener {
            // Written on every save press, so an unticked box stores false over an earlier true.
            MMKV.defaultMMKV()?.encode("no_need_show_save_qr_dialog", isNoLongerSaveQrCodeTip)
            // A save press before the listener is assigned then does nothing instead of throwing.
            if (::onSaveClickListener.isInitialized) {
                onSaveClickListener.invoke()
            }
        }
    }

    private fun switchSaveTipSelector() {
        if (isNoLongerSaveQrCodeTip) {
            mBinding.ivNoLongerTipSelector.isSelected = true
            mBinding.tvNoLongerTipSelector.setTextColor(context.resources.getColor(R.color.white_a0))
        } else {
            mBinding.ivNoLongerTipSelector.isSelected = false
            mBinding.tvNoLongerTipSelector.setTextColor(context.resources.getColor(R.color.white_a40))
        }
    }

    fun setQrCode(qrCode: Bitmap?, mediaName: String?) {
        qrCode?.let { mBinding.ivQrCode.setImageBitmap(it) }
        // A null bitmap or name leaves that view's current content unchanged.
        mediaName?.let { mBinding.tvMediaName.text = "抖音-${it}" }
    }
}
