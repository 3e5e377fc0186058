/*
 * Adapts a CountDownLatch to a suspend callback: each call counts the latch down once.
 */
package com.pelnedex.business.utils

import java.util.concurrent.CountDownLatch

internal class EffectResourcesCountDown(private val countDownLatch: CountDownLatch):
    suspend () -> Unit {
    override suspend operator fun invoke() {
        countDownLatch.countDown()
    }
}
