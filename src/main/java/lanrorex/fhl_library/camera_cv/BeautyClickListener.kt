/*
 * Opens the beauty panel on tap, creating its helper on first use and wiring its reset callback,
 * while the view stays unclickable for delayMillis to absorb repeated taps.
 */
package lanrorex.fhl_library.camera_cv

import lanrorex.fhl_library.camera_cv.fragment.BeautyHelperCV2
import lanrorex.fhl_library.camera_cv.util.BeautyUtil

import android.view.View

class BeautyClickListener(private val clickView: View,
                          private val delayMillis: Long,
                          private val activity: CameraCVActivity) : View.OnClickListener {
    override fun onClick(it: View) {
        clickView.isClickable = false
        // The helper is stored on the activity, so later taps reuse it and its reset callback
        // instead of building a new one.
        if (activity.mBeautyHelper == null) {
            activity.mBeautyHelper = BeautyHelperCV2(activity)
            // 重置时把所有美颜数据重新应用一遍
            activity.mBeautyHelper?.clickResetLister = {
                for (beautyData in BeautyUtil.mListBeautyData) {
                    activity.updateBeauty(beautyData)
                }
            }
        }
        activity.mBeautyHelper?.show()
        clickView.postDelayed({clickView.isClickable = true}, delayMillis)
    }
}
