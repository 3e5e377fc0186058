/*
 * Wraps an end-of-course dialog showing a cover and description, and reports replay, share and
 * next to the clickDo callback as 1, 2 and 3. setCover also attaches the click listeners, so the
 * buttons respond only after it runs.
 */
package com.garmedex.aivideo.helper

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.util.Utils
import com.galrarel.meishe.GlideUtils

class ShareHelper(val activity: Activity) : View.OnClickListener {

    private val dialog by lazy {
        AlertDialog.Builder(activity, R.style.dialogStyle)
            .setView(R.layout.dialog_share_course)
            .create()
    }

    private val mTvDesc: TextView by lazy { dialog.findViewById<TextView>(R.id.desc) }
    private val mIvCover: ImageView by lazy { dialog.findViewById<ImageView>(R.id.iv_pic) }
    lateinit var clickDo: (type: Int) -> Unit

    init {
        dialog.setCanceledOnTouchOutside(false)
        // create() builds the dialog's view, so the lazy findViewById lookups have views to find.
        dialog.create()
    }

    /**
     * 显示对话框
     */
    fun showShareDialog() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }

    override fun onClick(v: View?) {
        // Every click closes the dialog first; iv_btn matches no branch, so it only dismisses. The
        // callback is skipped when Utils.isFastClickLong() returns false or clickDo was never
        // assigned.
        dialog.dismiss()
        if (!Utils.isFastClickLong()) return
        if (!::clickDo.isInitialized) return
        when (v!!.id) {
            R.id.replay -> clickDo.invoke(1)
            R.id.share -> clickDo.invoke(2)
            R.id.next -> clickDo.invoke(3)
        }
    }

    fun setCover(desc: String, urlCover: String) {
        mTvDesc.text = desc
        GlideUtils.loadSimple(mIvCover,urlCover)
        dialog.findViewById<View>(R.id.iv_btn).setOnClickListener(this)
        dialog.findViewById<View>(R.id.replay).setOnClickListener(this)
        dialog.findViewById<View>(R.id.share).setOnClickListener(this)
        dialog.findViewById<View>(R.id.next).setOnClickListener(this)
    }
}
