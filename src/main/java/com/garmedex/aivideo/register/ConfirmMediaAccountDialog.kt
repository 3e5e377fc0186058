/*
 * Shows a centered confirmation dialog that lists, for each platform, the account the user picked,
 * and runs a callback when the user confirms. initView sets the window size, clears the container
 * and wires the cancel and confirm buttons. It then adds one row per entry whose selectedAuthorId
 * is non-empty, and fills in the logo, the platform label and the matching account's name and
 * identifier. The selections are read from the beans as they stand when initView runs.
 */
package com.garmedex.aivideo.register

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.DialogConfirmMediaAccountBinding
import com.garmedex.common.dialog.CommonCustomLayoutDialog
import com.garmedex.user.bean.ConfirmMediaListBean

class ConfirmMediaAccountDialog(context: Context, private val dataList: List<ConfirmMediaListBean>) :
    CommonCustomLayoutDialog<DialogConfirmMediaAccountBinding>(context, R.layout.dialog_confirm_media_account) {

    /**
     * Runs after the confirm button has dismissed the dialog; if null, confirm only closes the
     * dialog.
     */
    var confirmClick: (() -> Unit)? = null

    private val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    override fun initView(mBinding: DialogConfirmMediaAccountBinding) {
        // The window attributes are read, changed and assigned back so the dialog wraps its
        // content and sits centered; with no window, nothing is changed.
        val attr = window?.attributes
        attr?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        attr?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        attr?.gravity = Gravity.CENTER
        window?.attributes = attr

        // Clearing first keeps rows from doubling if initView runs again on the same binding.
        mBinding.llAccountContainer.removeAllViews()
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }

        mBinding.tvConfirm.setOnClickListener {
            // dismiss runs before the callback, so the callback sees a closed dialog.
            dismiss()
            confirmClick?.invoke()
        }

        // Only platforms with a selected account are shown
        dataList.forEach {
            if (!it.selectedAuthorId.isNullOrEmpty()) {
                val itemView =
                    inflater.inflate(R.layout.item_dialog_confirm_media_account, mBinding.llAccountContainer, false)
                mBinding.llAccountContainer.addView(itemView)

                val logoImg = itemView.findViewById<ImageView>(R.id.iv_logo)
                val platformTxt = itemView.findViewById<TextView>(R.id.tv_platform)
                val nameTxt = itemView.findViewById<TextView>(R.id.tv_name)
                val idTxt = itemView.findViewById<TextView>(R.id.tv_id)

                // A platform other than 1, 2 or 3 leaves the logo and label as the row layout
                // defines them.
                when (it.platform) {
                    1 -> {
                        logoImg.setImageResource(R.mipmap.icon_my_video_dy)
                        platformTxt.text = "抖音"
                    }
                    2 -> {
                        logoImg.setImageResource(R.mipmap.icon_my_video_ks)
                        platformTxt.text = "快手"
                    }
                    3 -> {
                        logoImg.setImageResource(R.mipmap.icon_my_video_dcd)
                        platformTxt.text = "懂车帝"
                    }
                }

                // Each account whose authorId equals selectedAuthorId overwrites the text, so the
                // last match wins; with no match, the name and ID keep the layout's text.
                it.accountList.forEach { item ->
                    if (item.authorId == it.selectedAuthorId) {
                        nameTxt.text = item.nickname
                        // A non-empty code is shown as the account label; otherwise the authorId
                        // is shown, so a null code with authorId 42 gives "ID:42".
                        if (item.code.isNullOrEmpty()) {
                            idTxt.text = "ID:${item.authorId}"
                        } else {
                            idTxt.text = "账号:${item.code}"
                        }
                    }
                }
            }
        }
    }
}
