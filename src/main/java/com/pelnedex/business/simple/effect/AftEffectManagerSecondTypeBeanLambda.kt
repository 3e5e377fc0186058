/*
 * Completion callback for one child category. It marks its second-level bean as downloaded and
 * counts down the shared times counter. Once the counter is at 1 or below, it marks the
 * first-level bean as downloaded and reports it.
 */
package com.pelnedex.business.simple.effect

import com.pelnedex.business.bean.function.AssetTypeBean
import kotlin.jvm.internal.Ref

internal class AftEffectManagerSecondTypeBeanLambda(
    private val secondTypeBean: AssetTypeBean, private val firstTypeBean: AssetTypeBean,
    private val updateSecondCallback: (AssetTypeBean) -> Unit, private val times: Ref.IntRef
) :
    (() -> Unit) {
    override fun invoke() {
        this.secondTypeBean.isAllDownload = true
        // The last finished second-level tag marks the first-level tag as downloaded
        val isPost = this.times.element <= 1
        if (isPost) {
            this.firstTypeBean.isAllDownload = true
            updateSecondCallback(this.firstTypeBean)
        } else {
            // The counter is decremented only on non-final calls, so it never goes below 1 on this
            // path.
            this.times.element = this.times.element-1
        }
    }
}
