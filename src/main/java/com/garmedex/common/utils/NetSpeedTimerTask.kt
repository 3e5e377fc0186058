/*
 * Scheduled by a java.util.Timer, each run posts GetUpAndDownloadSpeed's current total download
 * speed on RxBus under net_speed.
 */
package com.garmedex.common.utils

import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.rx_bus.RxBusEvent
import java.util.TimerTask

/**
 * 网速计时器
 */
class NetSpeedTimerTask : TimerTask() {

    override fun run() {
        val downloadSpeed = GetUpAndDownloadSpeed.totalDownloadSpeed
        RxBus.getIntanceBus().post(RxBean(RxBusEvent.net_speed, downloadSpeed))
    }
}
