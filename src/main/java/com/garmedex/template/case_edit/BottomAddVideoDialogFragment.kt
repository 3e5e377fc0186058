package com.garmedex.template.case_edit

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.garmedex.template.R

/**
 * Picks how to reshoot the recording at [CACHE_POSITION] of the storyboard [STORYBOARD_ID]: the
 * shot type (its index and name) goes to the callback.
 */
class BottomAddVideoDialogFragment : DialogFragment() {

    interface ShotTypeCallBack {
        fun onCallBack(shotType: Int, shotTypeState: String, text: String)
    }

    private var callBack: ShotTypeCallBack? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val types = resources.getStringArray(R.array.case_shot_types)
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.case_reshoot_title)
            .setItems(types) { _, which -> callBack?.onCallBack(which, types[which], "") }
            .create()
    }

    companion object {
        private const val CACHE_POSITION = "cachePosition"
        private const val STORYBOARD_ID = "storyboardId"

        fun newInstance(cachePosition: Int, storyboardId: String, callBack: ShotTypeCallBack): BottomAddVideoDialogFragment? =
            BottomAddVideoDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(CACHE_POSITION, cachePosition)
                    putString(STORYBOARD_ID, storyboardId)
                }
                this.callBack = callBack
            }
    }
}
