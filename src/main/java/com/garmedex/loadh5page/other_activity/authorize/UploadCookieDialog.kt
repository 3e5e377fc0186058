package com.garmedex.loadh5page.other_activity.authorize

import android.content.Context
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import com.garmedex.common.dialog.CommonCustomLayoutDialog
import com.garmedex.loadh5page.R
import com.garmedex.loadh5page.databinding.StartCookieLoadingBinding

class UploadCookieDialog(val mContext: Context) : CommonCustomLayoutDialog<StartCookieLoadingBinding>(mContext, R.layout.start_cookie_loading) {
    var mRotateAnimation: RotateAnimation? = null
    var start = true
    private var generation = 0


    override fun initView(mBinding: StartCookieLoadingBinding) {

    }

    override fun show() {
        super.show()
        start=true
        generation++
        setLoadingAnnotation()
        mBinding?.platformAuthorLoading?.startAnimation(mRotateAnimation)
    }

    fun setTitleText(title: String) {
        mBinding?.tv?.text = title
    }

    override fun dismiss() {
        super.dismiss()
        start=false
        mBinding?.platformAuthorLoading?.clearAnimation()
    }

    // Practically endless linear spin around the view's centre
    private fun initRotateAnimation(context: Context) {
        // Angle and duration are scaled by the same factor, 10^10, so the speed stays at 360° per
        // 400 ms, one full turn every 400 ms.
        mRotateAnimation = RotateAnimation(0f, 360f * 10000000000, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        // Keeps the last rotation applied instead of snapping back when the animation ends.
        mRotateAnimation?.fillAfter = true
        mRotateAnimation?.repeatCount = Animation.INFINITE
        mRotateAnimation?.duration = 400L * 10000000000
        mRotateAnimation?.repeatMode = Animation.RESTART
        mRotateAnimation?.setInterpolator(context, android.R.anim.linear_interpolator)
    }

    private fun setLoadingAnnotation() {
        // The animation is built once and reused on every later show.
        if (mRotateAnimation == null) initRotateAnimation(mContext)
        mBinding?.platformAuthorLoading?.startAnimation(mRotateAnimation)
        pointFor()
    }

    // Cycles the trailing dots every 500 ms while the dialog is shown
    private fun pointFor() {
        val gen = generation
        // The chain reschedules itself until dismiss clears start. One already-posted tick still
        // runs after that.
        mBinding?.threePoint?.postDelayed({
            if (gen != generation) return@postDelayed

            val str = mBinding?.threePoint?.text

            // The text cycles . → .. → ... → . again. Empty text only starts the cycle, and any
            // other text is left as is.
            if (str == "") {

                mBinding?.threePoint?.text = "."

            } else if (str == ".") {

                mBinding?.threePoint?.text = ".."

            } else if (str == "..") {

                mBinding?.threePoint?.text = "..."

            } else if (str == "...") {

                mBinding?.threePoint?.text = "."
            }

            if (start) pointFor()

        }, 500)
    }

}
