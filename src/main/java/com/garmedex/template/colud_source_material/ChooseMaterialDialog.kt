/*
 * Shows a bottom sheet of up to three source options and reports the tapped one to itemClick as 1,
 * 2 or 3, for the cl_cloud, cl_local and cl_material views in that order. The finish flag tells a
 * pick apart from a plain close: show sets it to true, each option clears it before dismissing,
 * and the dismiss listener finishes a ChooseMaterialActivity host only while it is still true.
 */
package com.garmedex.template.colud_source_material

import android.app.Activity
import android.view.View
import com.garmedex.template.R
import com.garmedex.template.video_select.daliu.ChooseMaterialActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

class ChooseMaterialDialog constructor(
    val activity: Activity,
    itemClick: (Int) -> Unit
) {
    
    private val dialog = BottomSheetDialog(activity, R.style.BottomSheetDialog)
    private val clCloud by lazy { dialog.findViewById<View>(R.id.cl_cloud) }
    private val line1 by lazy { dialog.findViewById<View>(R.id.line1) }
    private val clLocal by lazy { dialog.findViewById<View>(R.id.cl_local) }
    private val clMaterial by lazy { dialog.findViewById<View>(R.id.cl_material) }
    private var finish: Boolean = true
    
    init {
        // The lazy views below resolve on first access, so the content view must be set first;
        // otherwise they come back null and the ?. calls skip wiring the listeners.
        dialog.setContentView(R.layout.dialog_choose_material)
        
        clCloud?.setOnClickListener {
            // finish is cleared before dismiss so that the dismiss listener sees that a pick was
            // made and leaves the host open.
            finish = false;itemClick.invoke(1);dialog.dismiss()
        }
        clLocal?.setOnClickListener {
            finish = false;itemClick.invoke(2);dialog.dismiss()
        }
        clMaterial?.setOnClickListener {
            finish = false;itemClick.invoke(3);dialog.dismiss()
        }
        
        // Closing the dialog without picking an option also closes the picker screen
        dialog.setOnDismissListener {
            if (activity is ChooseMaterialActivity && finish) {
                activity.finish()
            }
        }
    }
    
    fun show(isShowCloud: Boolean) {
        // This method only ever makes the cloud row and line1 visible and never hides them, so a
        // later show(false) keeps them showing.
        if (isShowCloud) {
            clCloud?.visibility = View.VISIBLE
            line1?.visibility = View.VISIBLE
        }
        // Resets the flag, because an earlier pick left it false.
        finish = true
        dialog.show()
    }
    
    fun getIsShowing(): Boolean {
        return dialog.isShowing
    }
    
}
