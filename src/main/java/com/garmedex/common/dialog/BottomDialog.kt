/*
 * Shows a bottom sheet with four action views and reports the tapped one to itemClick as one of
 * the integer codes in the companion object. The constructor sets the layout, makes each action
 * view dismiss the sheet and pass its code, and fills in the optional text line. show then hides
 * each action whose code is not among its arguments before it displays the sheet.
 */
package com.garmedex.common.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.garmedex.common.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomDialog(
    val activity: Activity,
    val text: String = "",
    itemClick: (Int) -> Unit
) {

    private val dialog = BottomSheetDialog(activity, R.style.BottomSheetDialog)
    /**
     * These lookups are lazy, so the first lookup happens in init after setContentView has set the
     * layout they search.
     */
    private val tvDelete by lazy { dialog.findViewById<View>(R.id.tv_delete) }
    private val tvDownload by lazy { dialog.findViewById<View>(R.id.tv_download) }
    private val tvRename by lazy { dialog.findViewById<View>(R.id.tv_rename) }
    private val tvUpload by lazy { dialog.findViewById<View>(R.id.tv_upload) }
    private val tvUpdateTime by lazy { dialog.findViewById<TextView>(R.id.tv_update_time) }
    private val viewRoot by lazy { dialog.findViewById<View>(R.id.view_root) }

    companion object {
        /**
         * These codes are what itemClick receives and what show takes to choose the visible
         * actions.
         */
        const val delete = 4
        const val download = 1
        const val rename = 3
        const val upload = 2
    }

    init {
        // This must come before the first use of the lazy views below, because they look up views
        // in this layout.
        dialog.setContentView(R.layout.dialog_make_delete)
        tvDelete?.setOnClickListener {
            // The sheet is dismissed before the callback runs, for every action.
            dialog.dismiss()
            itemClick.invoke(delete)
        }
        tvRename?.setOnClickListener {
            dialog.dismiss()
            itemClick.invoke(rename)
        }
        tvUpload?.setOnClickListener {
            dialog.dismiss()
            itemClick.invoke(upload)
        }
        tvDownload?.setOnClickListener {
            dialog.dismiss()
            itemClick.invoke(download)
        }
        tvUpdateTime?.text = text
        // Empty text hides the line. Any other text shows it and also gives the root a different
        // background colour.
        if (text.isEmpty()) {
            tvUpdateTime?.visibility = View.GONE
        } else {
            tvUpdateTime?.visibility = View.VISIBLE
            viewRoot?.setBackgroundResource(R.color.color_1E1E2C)
        }
    }


    /**
     * Views are only ever set to GONE here and never made visible again. For example, show(delete,
     * rename) hides download and upload, and a later show(upload) on the same instance leaves
     * upload hidden.
     */
    fun show(vararg menu: Int) {
        if (!menu.contains(download)) {
            tvDownload?.visibility = View.GONE
        }
        if (!menu.contains(upload)) {
            tvUpload?.visibility = View.GONE
        }
        if (!menu.contains(rename)) {
            tvRename?.visibility = View.GONE
        }
        if (!menu.contains(delete)) {
            tvDelete?.visibility = View.GONE
        }
        dialog.show()
    }
}
