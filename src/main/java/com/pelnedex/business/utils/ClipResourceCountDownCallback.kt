/*
 * Adapts a CountDownLatch to a string callback: each call counts the latch down once, whatever md5
 * string it receives.
 */
package com.pelnedex.business.utils

import com.pelnedex.business.bean.newDraft.AftTimelineBean
import java.util.concurrent.CountDownLatch
import kotlin.coroutines.Continuation

internal class ClipResourceCountDownCallback(private val thisBean: AftTimelineBean,
                            private val countDownLatch: CountDownLatch):
    (String) -> Unit {
    override fun invoke(md5: String) {
        countDownLatch.countDown()
    }
}
