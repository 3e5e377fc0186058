/*
 * Checks the md5 result for one download entry. An empty md5 or the manager's FAIL_TO_ASSESS_OSS
 * marker removes that entry from the timeline's downloadClipBeans, and any other value leaves the
 * list unchanged.
 */
package com.pelnedex.business.utils

import android.text.TextUtils
import com.pelnedex.business.bean.newDraft.AftDownloadResourceBean
import com.pelnedex.business.bean.newDraft.AftTimelineBean
import kotlin.coroutines.Continuation

internal class CoverEditMd5Callback(private val downloadBean: AftDownloadResourceBean,
                                    private val thisBean: AftTimelineBean) :
    (String) -> Unit {
    override fun invoke(md5: String) {
        if (TextUtils.isEmpty(md5) || md5 == AftTimelineDownloadResourceManager.FAIL_TO_ASSESS_OSS
        ) {
            thisBean.downloadClipBeans.remove(downloadBean)
        }
    }

}
