/*
 * Feeds a view's touch events to a GestureDetector to catch long presses. onTouchEvent records the
 * view and passes the event on. The detector then calls onLongPress, which sets isOnLongPress and
 * tells the listener which view was pressed. The flag stays true until an up or cancel event
 * arrives.
 */
package com.pelnedex.business.audio

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import java.lang.ref.WeakReference

class AudioDragGesture(private  val context: Context) : GestureDetector.SimpleOnGestureListener(){
    /**
     * Created lazily because this object is also the detector's own listener.
     */
    private val gestureDetector:GestureDetector by lazy {
        GestureDetector(context,this,null)
    }
    private var touchView:View?=null
    private var listenerRef: WeakReference<OnAudioDragGestureListener>?=null
    var isOnLongPress=false
        private set
    fun onTouchEvent(touchView: View?, ev: MotionEvent):Boolean{
        this.touchView=touchView
        when(ev.action){
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL->isOnLongPress=false
        }
        return gestureDetector.onTouchEvent(ev)
    }
    override fun onLongPress(e: MotionEvent) {
        isOnLongPress=true
        listenerRef?.get()?.onAudioLongPress(touchView)
    }

    /**
     * Returning true here and in onScroll marks taps and drags as handled, so onTouchEvent returns
     * true for them.
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return true
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return true
    }
    //以弱引用持有监听器
    fun setAudioDragGestureListener(listener:OnAudioDragGestureListener){
        listenerRef=WeakReference(listener)
    }

    interface OnAudioDragGestureListener{
        /*长按事件监听*/
        fun onAudioLongPress(touchView: View?)
    }
}
