/*
 * Writes caption text edits into the activity's view model, then refreshes the timeline overlay.
 * What happens depends on activity.model. With 5, the text goes to the compound caption only while
 * the button bar and its style editor are visible. With 0, empty text is ignored; while the
 * caption fragment is visible, a new caption is added or the selected one updated.
 */
package com.pelnedex.business.newCover

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

class CaptionTextWatcher(private val activity: NewVideoCoverEditActivity): TextWatcher{
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        if (activity.model == 5) {
            val mBinding = activity.mBinding
            if (mBinding.buttonUtilsLayout.visibility == View.VISIBLE &&
                    activity.mCompoundCaptionStyleEditView != null && activity.mCompoundCaptionStyleEditView!!.visibility == View.VISIBLE) {
                activity.mViewModel.setCompoundCaptionText(s.toString())
            }
        } else if (activity.model == 0) {
            if (TextUtils.isEmpty(s.toString())) return
            val mBinding = activity.mBinding
            if (mBinding.captionFragment.visibility == View.VISIBLE &&
                    activity.mCaptionNavigationFragment!=null && activity.mCaptionNavigationFragment!!.isVisible) {
                if (!activity.mViewModel.hasSelectSomeCaption()){//文本未加入当前项
                    activity.mViewModel.addCaption(s.toString())
                }else{//文本在当前项
                    activity.mViewModel.updateCaption(s.toString())
                }
            }
        }
        // This refresh runs after every edit, including other model values and edits where no text
        // was applied; only empty text under model 0 skips it.
        activity.mViewModel.updateUIWhenCaptionStyle({
            activity.tlFragment.updateCoordinate(0, it.boundingRectangleVertices)
        }) {
            activity.tlFragment.updateCompoundCaptionCoordinate(it)
        }
        activity.tlFragment.updateCurrentShow()
    }


}
