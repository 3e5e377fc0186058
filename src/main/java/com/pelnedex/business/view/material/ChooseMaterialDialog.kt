/*
 * A bottom sheet that lets the user pick a material source. Each of the three rows passes its code
 * (1, 2 or 3) to itemClick and then closes the sheet. The constructor does all the wiring, and
 * show opens the sheet, optionally revealing the cloud row.
 */
package com.pelnedex.business.view.material

import android.app.Activity
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sdk.business.R

/**
 * **************************************
 * @des  选择素材的弹窗
 * ***************************************
 */
class ChooseMaterialDialog(val activity:Activity,itemClick: (Int) -> Unit) {
    private val dialog = BottomSheetDialog(activity, R.style.BottomSheetDialog)
    /**
     * These views are looked up lazily, so the first access must come after setContentView in
     * init. If accessed earlier, the lookup would find nothing, and the safe calls would skip
     * setting the listeners.
     */
    private val clCloud by lazy {
        dialog.findViewById<View>(R.id.cl_cloud)
    }
    private val line1 by lazy {
        dialog.findViewById<View>(R.id.line1)
    }
    private val clLocal by lazy {
        dialog.findViewById<View>(R.id.cl_local)
    }
    private val clMaterial by lazy {
        dialog.findViewById<View>(R.id.cl_material)
    }

    private var finish = true
    init {
        dialog.setContentView(R.layout.dialog_choose_material)
        clCloud?.setOnClickListener {
            finish = false
            itemClick.invoke(1)
            dialog.dismiss()
        }

        clLocal?.setOnClickListener {
            finish = false
            itemClick.invoke(2)
            dialog.dismiss()
        }

        clMaterial?.setOnClickListener {
            finish = false
            itemClick.invoke(3)
            dialog.dismiss()
        }

        dialog.setOnDismissListener {
        }
    }

    fun show(isShowCloud:Boolean){
        // Only ever makes the cloud row and its divider visible. Passing false leaves their
        // visibility as the layout or an earlier call set it.
        if (isShowCloud){
            clCloud?.visibility = View.VISIBLE
            line1?.visibility = View.VISIBLE
        }
        dialog.show()
    }

    val isShowing : Boolean
    get() = dialog.isShowing


}
