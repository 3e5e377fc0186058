/*
 * Drags a window-manager view by following the finger's raw screen coordinates, and decides
 * whether the gesture was a tap. Down records the start point and time. Each move shifts the
 * shared LayoutParams by the delta since the last event and pushes it to the WindowManager. Up
 * compares the total offset and duration. The returned flag consumes drags, while short taps
 * return false so the view's own click handling can run.
 */
package com.garmedex.aivideo.suspensionwindow

import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.garmedex.common.utils.LogUtil
import kotlin.math.abs

class ItemViewTouchListener(val wl: WindowManager.LayoutParams, val windowManager: WindowManager) : View.OnTouchListener {
    private var x = 0
    private var y = 0
    private var startTime = 0L
    private var endTime = 0L
    private var isClick = false
    private var downX = 0
    private var downY = 0

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        motionEvent.let {
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    // 获取相对屏幕的坐标，即以屏幕左上角为原点
                    x = it.rawX.toInt()
                    y = it.rawY.toInt()
                    // downX/downY keep the press origin for the tap test on up, while x/y are
                    // overwritten on every move.
                    downX = x
                    downY = y
                    startTime = System.currentTimeMillis()
                    isClick = false
                    LogUtil.debug("zgq", "action_down,x:${x},y:${y}")
                }

                MotionEvent.ACTION_UP -> {
                    val nowX: Int = it.rawX.toInt()
                    val nowY: Int = it.rawY.toInt()
                    endTime = System.currentTimeMillis()
                    //当从点击到弹起时间小于500ms且按下和弹起的坐标偏移量不超过2，认为是一次正常点击

                    isClick = !((abs(nowX - downX) <= 2 && abs(nowY - downY) <= 2) && (endTime - startTime <= 500))
                    LogUtil.debug("zgq", "action_up,x:${nowX},y:${nowY}")
                }

                MotionEvent.ACTION_MOVE -> {
                    val nowX = it.rawX.toInt()
                    val nowY = it.rawY.toInt()
                    //getRawX是触摸位置相对于屏幕的坐标，getX是相对于按钮的坐标
                    //原理很简单：获取手指的移动趋势，实时更新坐标
                    val movedX = nowX - x
                    val movedY = nowY - y
                    x = nowX
                    y = nowY
                    //横向纵向同时移动
                    wl.x += movedX
                    wl.y += movedY
                    //更新悬浮球控件位置
                    windowManager.updateViewLayout(view, wl)
                    isClick = true
                }

                else -> {}
            }
        }
        return isClick
    }
}
