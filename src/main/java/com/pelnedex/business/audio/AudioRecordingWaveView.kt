/*
 * Sizes a recording waveform to the horizontal distance its parent has covered since recording
 * began. Each change to startPatentX or endParentX requests a new layout. onMeasure then keeps the
 * base class's height and sets the width to the gap between the two values.
 */
package com.pelnedex.business.audio

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet

import com.galrarel.meishe.myvideo.audio.AudioWaveView

class AudioRecordingWaveView: AudioWaveView {
    /*开始录制时父布局的x轴坐标*/
    var startPatentX=0
        set(value) {
            field=value
            requestLayout()
        }
    /*当前布局父布局的x轴坐标*/
    var endParentX=0
        set(value) {
            field = value
            requestLayout()
        }

    constructor(context: Context): super(context)

    constructor(context: Context, attrs: AttributeSet?):super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(getWaveWidth(),measuredHeight)
    }

    private fun getWaveWidth():Int{
        // The width never goes negative: a start of 300 and an end of 120 give 0, while a start of
        // 100 and an end of 250 give 150.
        if(endParentX>startPatentX){
            return endParentX-startPatentX
        }
        return 0
    }

    override fun setWaveColor(waveColor: Int) {
        super.setWaveColor(waveColor)
        mPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)//只绘制源图像
    }

    fun setDTRatio(ratio:Float){
        mDTRatio=ratio
    }
}
