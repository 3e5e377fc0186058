/*
 * Adapts a CountDownLatch to a plain callback that logs once and then counts the latch down once
 * per call.
 */
package com.pelnedex.business.utils

import android.util.Log
import java.util.concurrent.CountDownLatch

internal class FontResourcesCountDown(private val countDownLatch: CountDownLatch):
    () -> Unit {
    override fun invoke() {
        Log.d("AftTimelineDownloadReso", "getAllFontResourcesMsg: getAllNeedFont ")
        countDownLatch.countDown()
    }

}
