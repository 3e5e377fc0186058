/*
 * Handles taps on caption list items in the text editor screen. A tap on the already-selected item
 * opens an editor, and the choice of editor is passed to doWhenCaptionStyle as two blocks: a plain
 * caption gets the text dialog plus the soft keyboard, and a compound caption gets
 * CompCaptionEditDialog with per-line editing. A tap on any other item closes the open dialog,
 * selects that item and scrolls to it. Playback is paused first in both cases, so edits happen on
 * a still frame.
 */
package com.pelnedex.business.simple.text

import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnedex.business.simple.CompCaptionEditDialog
import com.pelnedex.business.utils.logI
import com.meicam.sdk.NvsTimelineCompoundCaption
import com.sdk.common.adapter.BaseQuickAdapter
import com.sdk.common.utils.BaseViewHolder

class CaptionItemClickListener(private val activity: VideoEditorTextActivity) :
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, pos: Int) {
        activity.tlFragment.videoPlayPause()
        if (pos == activity.mAdapter.currentIndex) {
            activity.doWhenCaptionStyle(
                captionBlock = { caption ->
                    activity.mVideoPreviewEditTextDialog.showAndSetText(caption.text)
                    activity.mVideoPreviewEditTextDialog.clickFinish = false
                    val editText: EditText = activity.mVideoPreviewEditTextDialog.getEditText()!!
                    editText.postDelayed(object : Runnable {
                        override fun run() {
                            val imm = activity.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
                        }
                    }, 200)
                },
                compoundBlock = { caption ->
                    if (activity.mCompCaptionEditDialog == null) {
                        // The dialog and its finish watcher are built only once and then reused.
                        // For that reason the watcher reads activity.mCurrentCaption when it is
                        // clicked, not the caption captured by this tap.
                        activity.mCompCaptionEditDialog = CompCaptionEditDialog.newInstance()
                        activity.mCompCaptionEditDialog?.mFinishBtnWatcher = {
                            activity.logI("comp finish btn is clicked, play timeline,current caption is ${activity.mCurrentCaption} "
                            )
                            if (activity.mAdapter.data.indexOf(activity.mCurrentCaption) != -1) {
                                // For example, an in point of 3,500,000 replays from 2,500,000. An
                                // in point of 800,000 is not over the threshold, so playback
                                // starts at 800,000 itself.
                                var clickTime = activity.getInOrOutPoint(true, activity.mCurrentCaption!!)
                                // start playback one second before the caption's in point
                                if (clickTime > 1000000L) {
                                    clickTime -= 1000000L
                                }
                                activity.tlFragment.play(clickTime)
                            }
                        }
                    }
                    if (activity.dismissDialogIfShowing()) return@doWhenCaptionStyle
                    activity.mCompCaptionEditDialog?.mCompCaptionTexts = activity.mViewModel.getCompoundCaptionTexts(caption)
                    val ft: FragmentManager = activity.supportFragmentManager
                    activity.mCompCaptionEditDialog?.show(ft, "CompCaptionTextsDialogFragment")
                    activity.mCompCaptionEditDialog?.mListEditTextChangeWatcher = { content, index ->
                        Log.i("VideoEditorTextActivity", "EditTextChanged pos $index  content $content")
                        caption.setText(index, content)
                        activity.setDrawRectContent(index)
                        activity.tlFragment.updateCurrentShow()
                        activity.setTvReSetShow(activity.mCurrentCaption)
                        (activity.mCurrentCaption as NvsTimelineCompoundCaption).setText(index, content)
                        activity.mAdapter.notifyItemChanged(pos)
                    }
                }
            )

        } else {
            // Tapping a different row closes any open edit dialog before selection moves, so the
            // dialog never edits the wrong caption.
            activity.dismissDialogIfShowing()
            activity.selectItem(pos)
            activity.centerLayoutManager.smoothScrollToPosition(activity.mBinding.recyclerView, RecyclerView.State(), pos)
        }
    }
}
