/*
 * Shows a non-draggable bottom sheet with the name and type text of a video's mounted tool,
 * offering cancel or re-choose. The views are looked up lazily from the sheet after its content is
 * set. Re-choose runs the caller's callback before dismissing.
 */
package com.garmedex.marketing.video_widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.garmedex.marketing.R
import com.garmedex.marketing.bean.WidgetBean
import com.google.android.material.bottomsheet.BottomSheetDialog

class WidgetPublishDialog(val activity: Context, callBack: () -> Unit) {

    private val dialog = BottomSheetDialog(activity, R.style.BottomSheetDialog)


    private val tvName by lazy { dialog.findViewById<TextView>(R.id.tvName) }
    private val tvNameType by lazy { dialog.findViewById<TextView>(R.id.tvNameType) }
    private val img by lazy { dialog.findViewById<ImageView>(R.id.img) }
    private val tvCancel by lazy { dialog.findViewById<TextView>(R.id.tv_cancel) }
    private val tvReChoose by lazy { dialog.findViewById<TextView>(R.id.tvReChoose) }

    init {
        dialog.behavior.isDraggable = false
        // Must run before the first use of any lazy view below, because those lookups search this
        // content. Earlier access would cache null, and the safe-call listeners would never
        // attach.
        dialog.setContentView(R.layout.dialog_widget_publish)


        tvCancel?.setOnClickListener {
            dialog.dismiss()
        }
        tvReChoose?.setOnClickListener {
            callBack()
            dialog.dismiss()
        }


    }

    fun show(bean: WidgetBean) {
        tvName?.text = bean.name
        tvNameType?.text = bean.typeDesc
        dialog.show()
    }


}
