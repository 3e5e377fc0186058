/*
 * Shows a bottom sheet with a cover image and an upload button. Upload dismisses the sheet and
 * then runs uploadClick, while close only dismisses it.
 */
package com.garmedex.aivideo.create.title

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.garmedex.aivideo.create.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sdk.common.utils.GlideUtils
import me.jessyan.autosize.utils.ScreenUtils

/**
 * 创作 - 生成标题页 - 合适标题配图弹窗
 */
class UploadMaterialDialog(val activity: Activity, cover: String, uploadClick: () -> Unit) {

    private val dialog = BottomSheetDialog(activity, R.style.BottomSheetDialog)
    private val tvUpload by lazy { dialog.findViewById<View>(R.id.tv_upload) }
    private val ivClose by lazy { dialog.findViewById<View>(R.id.iv_close) }

    init {
        dialog.behavior.isDraggable = false
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Peek height and the container height below use the same value, screen height minus
        // status bar height, for example 2400 − 80 = 2320 px, so even the collapsed state shows
        // the whole sheet.
        dialog.behavior.peekHeight =
            ScreenUtils.getScreenSize(activity)[1] - ScreenUtils.getStatusBarHeight()
        dialog.setContentView(R.layout.dialog_upload)

        val bottomSheet = dialog.findViewById<LinearLayout>(R.id.bottom_sheet)
        bottomSheet?.layoutParams?.height =
            ScreenUtils.getScreenSize(activity)[1] - ScreenUtils.getStatusBarHeight()
        bottomSheet?.requestLayout()


        val ivCover = dialog.findViewById<ImageView>(R.id.iv_cover)
        ivCover?.let {
            // Loads the cover into the image view, with a square placeholder image passed for when
            // no cover is shown.
            GlideUtils.loadMediaCoverWithoutCache(it, cover, R.mipmap.placeholder_cover_1v1)
        }

        ivClose?.setOnClickListener {
            dialog.dismiss()
        }

        tvUpload?.setOnClickListener {
            // Dismiss runs before uploadClick, so the callback starts while the sheet is already
            // closing.
            dialog.dismiss()
            uploadClick.invoke()
        }
    }

    fun show() {
        dialog.show()
    }
}
