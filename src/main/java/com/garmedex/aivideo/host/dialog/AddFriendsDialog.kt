/*
 * Dialog built on CommonCustomLayoutDialog with the add-friend layout binding; initView calls
 * setOutSide(false) and gives the window an application type, and two setters wire the sure button
 * to run a callback, one after dismissing and one leaving the dialog open.
 */
package com.garmedex.aivideo.host.dialog

import android.content.Context
import android.view.WindowManager
import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.AddFriendDialogLayoutBinding
import com.garmedex.common.dialog.CommonCustomLayoutDialog

class AddFriendsDialog(mContext: Context): CommonCustomLayoutDialog<AddFriendDialogLayoutBinding>(mContext, R.layout.add_friend_dialog_layout) {
    override fun initView(mBinding: AddFriendDialogLayoutBinding) {
        setOutSide(false)
        // window!! throws if the dialog has no window at this point.
        window!!.setType(WindowManager.LayoutParams.TYPE_APPLICATION)
    }

    public fun setSureBtnListener(sureBtnClickListener: (() -> Unit)?) {
        // Nothing is attached when mBinding or sureBtn is null; each call replaces sureBtn's
        // earlier click listener, so the last setter called wins.
        mBinding?.let {
            it.sureBtn?.let {
                it.setOnClickListener {
                    // Dismiss happens before the callback runs.
                    dismiss()
                    sureBtnClickListener?.invoke()
                }
            }
        }
    }

    public fun setNotDismissSureBtnListener(sureBtnClickListener: (() -> Unit)?) {
        mBinding?.let {
            it.sureBtn?.let {
                it.setOnClickListener {
                    sureBtnClickListener?.invoke()
                }
            }
        }
    }

}
