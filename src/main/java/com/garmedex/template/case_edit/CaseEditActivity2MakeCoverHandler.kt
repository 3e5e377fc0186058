/*
 * Answers cover-image requests from the editing SDK by opening app screens from a weakly held
 * activity. Editing passes the image path to CutPicActivity, while choosing opens
 * StudyChooseVideoActivity.
 */
package com.garmedex.template.case_edit

import android.app.Activity
import com.garmedex.template.video_select.StudyChooseVideoActivity
import com.pelnedex.business.cut_video.CutPicActivity
import com.sdk.meishesdk.interf.INewCoverEditHandler
import java.lang.ref.WeakReference

class CaseEditActivity2MakeCoverHandler : INewCoverEditHandler {
    override fun editExtraCoverImage(activity: WeakReference<Activity>?, imgPath: String?) {
        // Nothing launches if the activity has been collected or no path is given.
        if (activity?.get() != null && imgPath != null) {
            CutPicActivity.launch(activity.get(), imgPath, false, false)
        }
    }

    override fun chooseExtraCoverImage(activity: WeakReference<Activity>?, requestCodeImg: Int) {
        // requestCodeImg is not passed on, and the launch uses the fixed arguments 1 and 1.
        activity?.get()?.let { StudyChooseVideoActivity.launch(it, 1, 1) }
    }
}
