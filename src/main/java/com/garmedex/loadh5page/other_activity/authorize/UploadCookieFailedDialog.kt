package com.garmedex.loadh5page.other_activity.authorize

import android.content.Context
import com.garmedex.common.dialog.CommonCustomLayoutDialog
import com.garmedex.loadh5page.R
import com.garmedex.loadh5page.databinding.UpdateCookieFailedLoadingBinding

class UploadCookieFailedDialog(val mContext: Context) : CommonCustomLayoutDialog<UpdateCookieFailedLoadingBinding>(mContext, R.layout.update_cookie_failed_loading) {

    /**
     * Both listeners are optional. With null, a click only disables the button briefly.
     */
    var sureBtnListener: (() -> Unit)? = null

    var cancelBtnListener: (() -> Unit)? = null


    override fun initView(mBinding: UpdateCookieFailedLoadingBinding) {
        mBinding.sureBtn.apply {
            setOnClickListener {
                // Ignores repeat taps for 1000 ms, so the listener fires at most once per second.
                isClickable = false
                sureBtnListener?.invoke()
                postDelayed({ isClickable = true }, 1000L)
            }
        }
        mBinding.cancelBtn.apply {
            setOnClickListener {
                isClickable = false
                cancelBtnListener?.invoke()
                postDelayed({ isClickable = true }, 1000L)
            }

        }

    }


}
