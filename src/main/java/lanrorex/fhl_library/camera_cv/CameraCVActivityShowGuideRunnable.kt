/*
 * Collects five guide entries, each tied to the on-screen bounds of one activity view, and shows
 * them in a CVGuidePopupWindow pinned to the top of the window's decor view. Most bounds are grown
 * outward before use so the guide frames the view rather than touching its edges. The popup is
 * kept on activity.guidePopupWindow, and its end listener both marks the guide as shown and clears
 * that field.
 */
package lanrorex.fhl_library.camera_cv

import lanrorex.fhl_library.camera_cv.guide.CVGuideBean
import lanrorex.fhl_library.camera_cv.guide.CVGuideLayout
import lanrorex.fhl_library.camera_cv.guide.CVGuidePopupWindow
import lanrorex.fhl_library.camera_cv.util.ViewUtils
import android.view.Gravity
import com.garmedex.smootcore.dp2px

internal class CameraCVActivityShowGuideRunnable(private val activity: CameraCVActivity) :
    Runnable {
    override fun run() {
        // Entries are added in a fixed order: play view, video tips, beauty, menu, then device
        // connect, and the popup receives them in that order.
        val guideBeanList = ArrayList<CVGuideBean>()
        // The padding is subtracted from left and top and added to right and bottom, so each side
        // moves out by it; a view 100 px wide with a 10 px padding becomes 120 px wide.
        val paddingOffset = dp2px(5f).toInt()
        ViewUtils.getViewLocation(activity.videoPlayView).also {
            it.left -= paddingOffset
            it.right += paddingOffset
            it.bottom += paddingOffset
            it.top -= paddingOffset
            val guideWith = dp2px(275f).toInt()
            val guideHeight = dp2px(14f).toInt()
            val marginTop = dp2px(8f).toInt()
            guideBeanList.add(
                CVGuideBean(
                    "对照参考样片，拍摄同款大片",
                    it,
                    guideWith,
                    guideHeight,
                    marginTop
                )
            )
        }
        ViewUtils.getViewLocation(activity.llVideoTips).also {
            it.left -= paddingOffset
            it.right += paddingOffset
            it.bottom += paddingOffset
            it.top -= paddingOffset
            val guideWith = dp2px(98f).toInt()
            val guideHeight = dp2px(68f).toInt()
            val marginTop = dp2px(16f).toInt()
            guideBeanList.add(
                CVGuideBean(
                    "查看分镜拍摄时长，时长要求快速\nget",
                    it,
                    guideWith,
                    guideHeight,
                    marginTop
                )
            )
        }
        ViewUtils.getViewLocation(activity.liBeauty).also {
            // This local shadows the outer 5 dp value, so the beauty bounds grow by 8 dp on each
            // side instead.
            val paddingOffset = dp2px(8f).toInt()
            it.left -= paddingOffset
            it.right += paddingOffset
            it.bottom += paddingOffset
            it.top -= paddingOffset
            val guideWith = dp2px(86f).toInt()
            val marginTop = dp2px(16f).toInt()
            guideBeanList.add(
                CVGuideBean(
                    "热门美颜功能，支持开关/调节多项美颜参数",
                    it,
                    (it.top - dp2px(23f) - dp2px(112f)).toInt(),
                    guideWith,
                    marginTop
                )
            )
        }
        // The menu bounds are used exactly as returned, with no padding added.
        ViewUtils.getViewLocation(activity.liMenu).also {
            val guideWith = dp2px(216f).toInt()
            val guideHeight = dp2px(41f).toInt()
            val marginTop = dp2px(16f).toInt()
            guideBeanList.add(
                CVGuideBean(
                    "快来试试智能化拍摄，展开发现更多功能", it, guideWith, guideHeight, marginTop
                )
            )
        }
        ViewUtils.getViewLocation(activity.deviceConnect).also {
            it.left -= paddingOffset
            it.right += paddingOffset
            it.bottom += paddingOffset
            it.top -= paddingOffset
            val guideWith = dp2px(97f).toInt()
            val guideHeight = dp2px(107f).toInt()
            val marginTop = dp2px(16f).toInt()
            guideBeanList.add(
                CVGuideBean(
                    "连接云台设备，独家支持智云云台", it, guideWith, guideHeight, marginTop
                )
            )
        }
        activity.guidePopupWindow = CVGuidePopupWindow(activity, guideBeanList)
        activity.guidePopupWindow?.setGuideListener(object : CVGuideLayout.GuideListener {
            override fun onGuideEnd() {
                // Records that the guide has been shown before dismissing, then clears the field
                // so the dismissed popup is not reached again.
                CVGuidePopupWindow.setHasShowGuide(activity)
                activity.guidePopupWindow?.dismiss()
                activity.guidePopupWindow = null
            }

        })
        // Shown at the top of the decor view with zero offsets; update() then applies the popup's
        // current settings while it is showing.
        activity.guidePopupWindow?.showAtLocation(activity.window.decorView, Gravity.TOP, 0, 0)
        activity.guidePopupWindow?.update()
    }

}
