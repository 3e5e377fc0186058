/*
 * Toggles videoPlayView between the small size from the cv_scale_min_w and cv_scale_min_h dimens
 * and an enlarged portrait size, swapping the scale icon. The tapped view stays unclickable for
 * delayMillis.
 */
package lanrorex.fhl_library.camera_cv

import android.view.View
import android.view.ViewGroup

class ZoomToggleClickListener(
    private val targetView: View,
    private val delayMillis: Long,
    private val activity: CameraCVActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        targetView.isClickable = false
        val layoutParams: ViewGroup.LayoutParams = activity.videoPlayView.layoutParams
        val LRMARGIN = activity.resources.getDimension(R.dimen.cv_scale_min_w).toInt()
        val TBMARGIN = activity.resources.getDimension(R.dimen.cv_scale_min_h).toInt()
        // Any width above the minimum counts as enlarged and shrinks back. Otherwise width becomes
        // 1.6 times the minimum and height width/9*16 with integer division first. For example, a
        // minimum of 100 px gives width 160 and height 17*16 = 272.
        if (layoutParams.width > LRMARGIN) {
            layoutParams.width = LRMARGIN
            layoutParams.height = TBMARGIN
            activity.ivScale.setImageResource(R.drawable.cv_icon_scale_big)
        } else {
            layoutParams.width = (LRMARGIN * 1.6F).toInt()
            layoutParams.height = layoutParams.width / 9 * 16
            activity.ivScale.setImageResource(R.drawable.cv_icon_scale_small)
        }
        // The params are assigned back so the view requests a new layout; changing the fields
        // alone does not trigger one.
        activity.videoPlayView.layoutParams = layoutParams
        targetView.postDelayed({ targetView.isClickable = true }, delayMillis)
    }

}
