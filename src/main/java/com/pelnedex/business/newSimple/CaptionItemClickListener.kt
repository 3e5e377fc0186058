/*
 * Handles taps in the caption list. Tapping a different item selects it and scrolls to it. Tapping
 * the selected item opens an editor for its text. Playback is paused first in both cases.
 * Single-text clips are edited in the preview text dialog with the soft keyboard raised. Compound
 * clips are edited in a lazily created CompCaptionEditDialog, whose change watcher writes each
 * edited line back to the clip and refreshes the preview frame and the list row.
 */
package com.pelnedex.business.newSimple

import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.recyclerview.widget.RecyclerView

import com.pelnedex.business.simple.CompCaptionEditDialog
import com.pelnedex.business.utils.logI
import com.sdk.common.adapter.BaseQuickAdapter
import com.sdk.common.utils.BaseViewHolder

/**
 *
 *    desc   : Caption item clicked listener
 */
class CaptionItemClickListener(private val activity: NewVideoEditorTextActivity) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        activity.tlFragment.videoPlayPause()

        // Only a second tap on the item that is already current opens editing.
        if (position == activity.mAdapter.getCurrentIndex()) {
            // Two callbacks are passed. The first edits a single-text clip through the preview
            // dialog, and the second edits a compound clip through CompCaptionEditDialog.
            activity.mViewModel.updateUIWhenCaptionStyle({ captionClip ->
                activity.mVideoPreviewEditTextDialog.showAndSetText(captionClip.text)
                activity.mVideoPreviewEditTextDialog.clickFinish = false
                val editText = activity.mVideoPreviewEditTextDialog.getEditText()
                // The keyboard request waits 200 ms so that it runs after showAndSetText has
                // returned and the field is on screen.
                editText?.postDelayed({
                    (activity.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                        editText,
                        InputMethodManager.SHOW_IMPLICIT)
                }, 200)

            }, { compoundCaptionClip ->
                if (activity.mCompCaptionEditDialog == null) {
                    // The dialog is created once and then reused, so the finish watcher below is
                    // attached only on the first compound edit.
                    activity.mCompCaptionEditDialog = CompCaptionEditDialog.newInstance()
                    activity.mCompCaptionEditDialog?.mFinishBtnWatcher = { currentSlideCompoundCaption ->
                        activity.logI("comp finish btn is clicked, play timeline," +
                                "current caption is " + currentSlideCompoundCaption + " ")
                        val isContains = activity.mAdapter.data.indexOf(currentSlideCompoundCaption)
                        if (isContains != -1) {
                            // When the text's out point is above 1000000, playback restarts
                            // 1000000 earlier, so 2500000 gives 1500000. Otherwise it restarts at
                            // the point itself, so 800000 stays 800000.
                            val seekPoint = activity.mViewModel.getTextOutPoint()
                            activity.tlFragment.play(if (seekPoint > 1000000) seekPoint - 1000000 else seekPoint)
                        }
                    }
                }

                // When this reports that a dialog was open, the tap only closes it and no editor
                // is reopened.
                if (activity.dismissDialogIfShowing()) {
                    return@updateUIWhenCaptionStyle
                }

                activity.mCompCaptionEditDialog?.let { dialog ->
                    dialog.mCompCaptionTexts = activity.mViewModel.getCompoundCaptionTexts(compoundCaptionClip)

                    dialog.show(
                        activity.supportFragmentManager, "CompCaptionTextsDialogFragment")

                    // The watcher is reassigned on every open so that it targets this tap's clip
                    // and list position.
                    dialog.mListEditTextChangeWatcher = { inputStr, index ->
                        Log.i("NewVideoEditorTextActivity", "EditTextChanged pos "
                                + index + "  content " + inputStr)

                        var realInputStr = inputStr

                        // 输入为空时用空格占位
                        if (inputStr.isEmpty()) {
                            // A single space stands in for empty input while the frame and preview
                            // update. The raw input is written back to the clip afterwards.
                            realInputStr = " "
                        }

                        compoundCaptionClip.setText(index, realInputStr)
                        activity.setDrawRectContent(index)

                        activity.tlFragment.updateCurrentShow()
                        activity.setTvReSetShow()

                        compoundCaptionClip.setText(index, inputStr)
                        activity.mAdapter.notifyItemChanged(position)
                    }
                }
            })
        } else {
            activity.dismissDialogIfShowing()
            activity.selectItem(position)
            activity.centerLayoutManager.smoothScrollToPosition(
                activity.mBinding.recyclerView, RecyclerView.State(), position)
        }
    }
}
