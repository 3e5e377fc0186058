package com.pelnedex.business.cut_video

/**
 * 剪切时间变化监听
 */
interface TrimChangeListener {
    /**
     * 左右滑动
     *
     * @param isLeft 是否左侧滑动
     * @param startTime 开始
     * @param endTime 结束
     *
     */
   fun onDragActionMove(isLeft:Boolean,startTime: Long, endTime: Long) {}

    /**
     * 滑动结束
     *
     * @param isLeft 是否左侧滑动
     * @param startTime 开始
     * @param endTime 结束
     *
     */
    fun onDragActionEnd(isLeft: Boolean,startTime: Long, endTime: Long) {}

    /**
     * 滑动开始
     *
     * @param isLeft 是否左侧滑动
     * @param frameTime 帧时间
     */
    fun onDragActionDown(isLeft: Boolean,frameTime: Long) {}

    /**
     * 更新游标实时时间
     *
     * @param time 游标时间
     */
    fun onUpdateSelectedTime(time: Long) {}
}
