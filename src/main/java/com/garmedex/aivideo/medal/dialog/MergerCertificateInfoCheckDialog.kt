/*
 * Shows a non-cancelable, screen-wide dialog listing an optional store, name and picture, with a
 * back button that only dismisses and a merger button that runs mergerCallback before dismissing.
 * The binding is inflated lazily, so setData may fill it before show. Each button disables itself
 * for one second per tap, so rapid repeat taps are ignored.
 */
package com.garmedex.aivideo.medal.dialog

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.DialogCheckMergerCertificateInfoLayoutBinding
import com.garmedex.common.utils.glide.GlideUtils

class MergerCertificateInfoCheckDialog(mContext: Context) :
    AppCompatDialog(mContext, R.style.MergerCertificationDialogTheme) {
    /**
     * Lazy, so whichever of setData or onCreate touches it first inflates the layout, and both
     * then use that one instance.
     */
    private val mBinding: DialogCheckMergerCertificateInfoLayoutBinding by lazy {
        DataBindingUtil.inflate(
            getLayoutInflater(),
            R.layout.dialog_check_merger_certificate_info_layout,
            null,
            false
        );
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getWindow()!!.setType(WindowManager.LayoutParams.TYPE_APPLICATION)
        setContentView(mBinding.getRoot())
        initView()
    }

    private fun initView() {
        // Neither outside touches nor the back key close the dialog, so the two buttons are the
        // only ways out.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setOnDismissListener {

        }
        mBinding.back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                mBinding.back.setClickable(false)
                dismiss()
                mBinding.back.postDelayed(object : Runnable {
                    override fun run() {
                        mBinding.back.setClickable(true)
                    }
                }, 1000)
            }
        })
        mBinding.merger.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                mBinding.merger.setClickable(false)
                // The callback runs before dismissal; when it is null the button just dismisses.
                mergerCallback?.invoke()
                dismiss()
                mBinding.merger.postDelayed(object : Runnable {
                    override fun run() {
                        mBinding.merger.setClickable(true)
                    }
                }, 1000)
            }
        })
    }

    override fun show() {
        // Runs on every show, before super.show. Clearing the decor padding and setting
        // MATCH_PARENT width let the dialog span the full screen width, while WRAP_CONTENT height
        // fits its content.
        if (null != getWindow()) {
            getWindow()!!.getDecorView().setPadding(0, 0, 0, 0)
            val lp: WindowManager.LayoutParams? = getWindow()!!.getAttributes()
            lp!!.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            getWindow()!!.setAttributes(lp)
        }
        super.show()
    }

    /**
     * Each non-null argument reveals its value view and tip label, and a null argument leaves both
     * untouched. This method never hides a field shown by an earlier call.
     */
    fun setData(store: String?, name: String?, picture: ByteArray?, resources: Resources) {
        if (name != null) {
            mBinding.name.visibility = View.VISIBLE
            mBinding.nameTip.visibility = View.VISIBLE
            mBinding.name.text = name
        }
        if (store != null) {
            mBinding.store.visibility = View.VISIBLE
            mBinding.storeTip.visibility = View.VISIBLE
            mBinding.store.text = store
        }
        if (picture != null) {
            mBinding.pic.visibility = View.VISIBLE
            mBinding.picTip.visibility = View.VISIBLE
            GlideUtils.loadImage(picture, mBinding.pic, 8)
        }
    }

    var mergerCallback: (() -> Unit)? = null
}
