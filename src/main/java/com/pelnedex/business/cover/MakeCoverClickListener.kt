/*
 * Finishes cover making in a fixed order. It saves the cover config, takes a screenshot of the
 * live preview, and stores the last compound caption id and the cached text caption as JSON in the
 * default MMKV. It then saves the bitmap, or shows an error toast if there is none.
 */
package com.pelnedex.business.cover

import android.graphics.Bitmap
import android.view.View
import com.galrarel.meishe.base.utils.ToastUtils
import com.sdk.meishesdk.bean.MeicamCaptionClip
import com.google.gson.Gson
import com.meicam.sdk.NvsLiveWindowExt
import com.tencent.mmkv.MMKV

class MakeCoverClickListener(
    private val v: View,
    private val delayMillis: Long,
    private val activity: VideoCoverEditActivity
) : View.OnClickListener {
    override fun onClick(clickedView: View) {
        v.isClickable = false
        activity.mViewModel.saveCoverConfig()
        val live: NvsLiveWindowExt? = activity.mVideoFragment?.getLiveWindow()
        // bitmap is null when the fragment, its live window or the screenshot is missing, and that
        // leads to the toast branch below.
        val bitmap: Bitmap? = live?.takeScreenshot()
        val lastUseUUid = activity.lastUseUUid
        if (lastUseUUid != null) {
            var recoverKv: MMKV? = MMKV.defaultMMKV()
            if (recoverKv != null) {
                recoverKv.encode("last_use_CompoundCaption", lastUseUUid)
            }
        }
        val copyTextCaption: MeicamCaptionClip? = activity.cacheTextCaption
        if (copyTextCaption != null) {
            var recoverKv: MMKV? = MMKV.defaultMMKV()
            if (recoverKv != null) {
                // Gson turns the caption clip into a string so it can be stored under
                // near_user_caption.
                recoverKv.encode("near_user_caption", Gson().toJson(copyTextCaption))
            }
        }
        if (bitmap != null) {
            activity.saveBitmap(bitmap)
        } else {
            ToastUtils.showShort("生成图片错误，请重新选择")
        }
        // Re-enable the view after the debounce delay.
        v.postDelayed({
            v.isClickable = true
        }, delayMillis)
    }
}
