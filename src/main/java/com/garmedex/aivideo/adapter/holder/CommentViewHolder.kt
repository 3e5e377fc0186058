/*
 * Animates comment rows for the wasabeef RecyclerView item animators. An added row slides in from
 * the left and fades in, and a removed row slides left and fades out, each over 300 ms.
 * preAnimateAddImpl sets the starting offset and transparency that animateAddImpl then animates
 * back to zero offset and full opacity.
 */
package com.garmedex.aivideo.adapter.holder

import android.animation.Animator
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.galrarel.meishe.base.third.adpater.BaseViewHolder

import jp.wasabeef.recyclerview.animators.holder.AnimateViewHolder

/**
 * @description: 动画删除评论
 */
class CommentViewHolder(view: View) : BaseViewHolder(view), AnimateViewHolder {
    override fun preAnimateAddImpl(holder: RecyclerView.ViewHolder) {
        // The offset is 30% of the row width; a 1000px-wide row starts at -300px.
        itemView.translationX = -itemView.width * 0.3f
        itemView.alpha = 0f
    }

    /**
     * Removal starts from the row's current position and opacity.
     */
    override fun preAnimateRemoveImpl(holder: RecyclerView.ViewHolder) {

    }

    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder, listener: Animator.AnimatorListener) {
        val animator = itemView.animate()
        animator.translationX(-itemView.width * 0.3f)
        animator.alpha(0f)
        animator.setDuration(300L)
        // The caller's listener is told when this animation ends.
        animator.setListener(listener)
        animator.start()
    }

    override fun animateAddImpl(holder: RecyclerView.ViewHolder, listener: Animator.AnimatorListener) {
        val animator = itemView.animate()
        animator.translationX(0f)
        animator.alpha(1f)
        animator.setDuration(300L)
        animator.setListener(listener)
        animator.start()
    }
}
