/*
 * View helpers for a click listener that ignores repeat taps for a while, and for a 500 ms slide
 * measured relative to the view's own size.
 */
package com.lanrorex.aevideo.ext

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation

fun View.setOnSingleClickListener(onClick:()->Unit,delayMills:Long = 500){
    setOnClickListener {
        // Clicks are turned off before onClick runs, so any tap during the delay is dropped until
        // postDelayed turns them back on.
        this.isClickable=false
        onClick()
        postDelayed({this.isClickable = true},delayMills)
    }
}

fun View.translateToTarget(
    fromX: Float = 0F,
    toX: Float = 0F,
    fromY: Float = 0F,
    toY: Float = 0F,
){
    val animationSet = AnimationSet(true)
    val translateAnimation = TranslateAnimation(
        Animation.RELATIVE_TO_SELF,
        fromX,
        Animation.RELATIVE_TO_SELF,
        toX,
        Animation.RELATIVE_TO_SELF,
        fromY,
        Animation.RELATIVE_TO_SELF,
        toY,
    )
    translateAnimation.duration = 500L
    // fillAfter keeps the view drawn at the end position after the slide stops.
    animationSet.fillAfter = true
    animationSet.addAnimation(translateAnimation)
    startAnimation(animationSet)
}
