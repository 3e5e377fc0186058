/*
 * Handles a choice code: 1 first deletes the local video through the view model, and every code
 * then ends with compileSuccess.
 */
package com.garmedex.template.case_edit

import com.garmedex.aivideo.bean.MyVideoInfo

/*选择结果为1时删除本地视频，然后完成合成*/
class CaseEditActivityInitData3Lambda1(
    private val activity: CaseEditActivity,
    private val localVideo: MyVideoInfo
) : (Int) -> Unit {
    override fun invoke(tag: Int) {
        if (tag == 1) {
            activity.mViewModel.deleteMyVideo(localVideo)
        }
        activity.compileSuccess()
    }
}
