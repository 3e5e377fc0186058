package lanrorex.fhl_library.camera_cv

import lanrorex.fhl_library.camera_cv.camera.AudioDevicesHelper
import lanrorex.fhl_library.camera_cv.camera.CVCameraStaticParams
import lanrorex.fhl_library.camera_cv.manager.CVSettingManager
import lanrorex.fhl_library.camera_cv.record.AudioDetectHelper
import lanrorex.fhl_library.camera_cv.util.CVLogUtils
import lanrorex.fhl_library.camera_cv.view.CVCountdownTimeView
import lanrorex.fhl_library.camera_cv.view.CVDragZoomView
import lanrorex.fhl_library.camera_cv.view.CVZoomBean
import lanrorex.fhl_library.camera_cv.view.CVZoomTextView

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.SurfaceTexture
import android.opengl.GLSurfaceView
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.garmedex.smootcore.AFTDevice
import com.garmedex.smootcore.AFTDeviceConnectListener
import com.garmedex.smootcore.AFTDeviceListener
import com.garmedex.smootcore.AFTDeviceMode
import com.garmedex.smootcore.AFTDeviceModeListener
import com.garmedex.smootcore.AFTKeyEventListener
import com.bytedance.labcv.core.effect.EffectManager

/**
 * The activity implements the renderer, effect, settings, countdown, device and zoom-gesture
 * callbacks itself, so all of them arrive on this one instance.
 */
class CameraCVActivity : AppCompatActivity(), GLSurfaceView.Renderer,
    EffectManager.OnEffectListener,
    SurfaceTexture.OnFrameAvailableListener, CVSettingManager.OnSettingChangeListener,
    CVCountdownTimeView.OnTimeChangeListener, AFTKeyEventListener, AFTDeviceModeListener,
    AFTDeviceListener, AFTDeviceConnectListener, CVDragZoomView.OnZoomProgressListener,
    CVDragZoomGesture.OnCVDragZoomGestureListener {

    /**
     * 相机配置
     */
    lateinit var cvCameraOptions: CVCameraOptions

    /**
     * 录制带声音
     */
    private val audioDetectHelper: AudioDetectHelper by lazy {
        AudioDetectHelper()
    }

    /**
     * 音频设备信息
     */
    private val audioDevicesHelper: AudioDevicesHelper by lazy {
        AudioDevicesHelper()
    }

    private val btnBack: ImageView by lazy {
        findViewById<ImageView>(R.id.btn_back)
    }

    private val baoGuang: View by lazy {
        findViewById<View>(R.id.bao_guang)
    }

    private val beautyIcon: View by lazy {
        findViewById<View>(R.id.beauty_icon)
    }

    var currentZoom = 0f

    /**
     * At most one of these sets runs, because each start cancels both.
     */
    private var hideZoomScaleAnimatorSet: AnimatorSet? = null
    private var showZoomScaleAnimatorSet: AnimatorSet? = null

    override fun onModeChange(mode: AFTDeviceMode) {
        Log.v("CameraCVActivity_Tag", "onModeChange:$mode")
        val kvMap = hashMapOf<String, Any>()
        kvMap["clipID"] = cvCameraOptions.chipId
        kvMap["caseID"] = cvCameraOptions.moduleId
        kvMap["caseName"] = cvCameraOptions.moduleName
        updateModelText(mode, kvMap)
        // The event is sent only outside teach mode. kvMap gets modeID from updateModelText, and
        // no modeID for modes that fall to else.
        if (!cvCameraOptions.teach) {
            CVOptions.getInstance(this@CameraCVActivity).aftTrackLister?.track(
                "czmk_dpmb_zy_psms",
                kvMap
            )
        }
    }

    /**
     * 更新模式ui
     * @param mode 来自[AFTDeviceMode]
     */
    private fun updateModelText(
        mode: AFTDeviceMode,
        kvMap: HashMap<String, Any>? = null
    ) {
        when (mode) {
            AFTDeviceMode.MODE_WORK_FOLLOW -> {
                tvDeviceMode?.text = "俯仰锁定"
                kvMap?.put("modeID", "PF")
            }
            AFTDeviceMode.MODE_WORK_LOCK -> {
                tvDeviceMode?.text = "全锁定模式"
                kvMap?.put("modeID", "L")
            }
            AFTDeviceMode.MODE_WORK_FULL_FOLLOW -> {
                tvDeviceMode?.text = "跟随模式"
                kvMap?.put("modeID", "F")
            }
            AFTDeviceMode.MODE_WORK_POV -> {
                tvDeviceMode?.text = "FPV模式"
                kvMap?.put("modeID", "POV")
            }
            AFTDeviceMode.MODE_WORK_CRAZY -> {
                tvDeviceMode?.text = "运动模式"
                kvMap?.put("modeID", "GO")
            }
            AFTDeviceMode.MODE_WORK_360 -> {
                tvDeviceMode?.text = "旋转模式"
                kvMap?.put("modeID", "V")
            }
            else -> {
                // Unlisted modes clear the label and add no modeID.
                tvDeviceMode?.text = ""
            }
        }
    }

    /**
     * Device errors are only logged; no state or UI changes.
     */
    override fun onAftDeviceError(errorCode: Int, msg: String?) {
        CVLogUtils.E("CameraCVActivity_Tag", "onAftDeviceError:$errorCode")
    }

    override fun onDeviceFind(device: AFTDevice) {}

    override fun onConnectChange(device: AFTDevice) {
        when (device.connectStatus) {
            // Only status 2 shows the toast, the highlight colour and the tracking event. Every
            // other status gets the same grey colour.
            2 -> {
                // 连接成功
                Toast.makeText(this, "设备链接成功", Toast.LENGTH_SHORT).show()
                deviceConnect?.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this@CameraCVActivity,
                        R.color.cv_006FFF
                    )
                )
                if (!cvCameraOptions.teach) {
                    val kvMap = hashMapOf<String, Any>()
                    kvMap["caseID"] = cvCameraOptions.moduleId
                    kvMap["caseName"] = cvCameraOptions.moduleName
                    CVOptions.getInstance(this@CameraCVActivity).aftTrackLister?.track(
                        "czmk_dpmb_zy_connect",
                        kvMap
                    )
                }
            }
            3 -> {
                deviceConnect?.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this@CameraCVActivity,
                        R.color.cv_black_62
                    )
                )
            }
            else -> {
                deviceConnect?.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this@CameraCVActivity,
                        R.color.cv_black_62
                    )
                )
            }
        }
        // Runs for every connection status change, including disconnects.
        checkDeviceModel()
    }

    override fun onZoomShowStart() {
        showZoomScaleAnimator()
        // The drag view is seeded from the shared zoom value each time it is shown.
        dragZoomView.zoomValue = CVCameraStaticParams.zoom
    }

    override fun onZoomShowEnd() {}

    override fun onZoomHideStart() {
        hideZoomScaleAnimator()
    }

    /**
     * 变焦时的放大镜显示动画，文字位置移动
     */
    private fun showZoomScaleAnimator() {
        // Listeners are removed before cancel() because cancel() fires onAnimationEnd. Otherwise a
        // pending hide would run its end listener after the show begins, setting tvZoomScale alpha
        // to 0 and making llZoom visible again.
        hideZoomScaleAnimatorSet?.removeAllListeners()
        hideZoomScaleAnimatorSet?.cancel()
        showZoomScaleAnimatorSet?.removeAllListeners()
        showZoomScaleAnimatorSet?.cancel()
        // With no selected zoom text, nothing animates and the visibility, alpha and margin of the
        // zoom views stay as they were.
        findSelectedZoomText()?.let {
            val location = IntArray(2)
            it.getLocationOnScreen(location)

            val location2 = IntArray(2)
            tvZoomScale.getLocationOnScreen(location2)

            // tvZoomScale starts over the selected zoom text and slides back to its own position.
            // Example: selected text at x=300 and tvZoomScale at x=500 gives a start of -200,
            // animated to 0.
            val transXAnimator =
                ObjectAnimator.ofFloat(
                    tvZoomScale, "translationX",
                    location[0].toFloat() - location2[0],
                    0f
                )
            val transYAnimator =
                ObjectAnimator.ofFloat(
                    tvZoomScale, "translationY",
                    location[1].toFloat() - location2[1],
                    0f
                )

            showZoomScaleAnimatorSet = AnimatorSet()
            showZoomScaleAnimatorSet?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {}

                override fun onAnimationEnd(animator: Animator) {}

                override fun onAnimationCancel(animator: Animator) {

                }

                // This state is applied at the start, so the zoom row is hidden and the scale text
                // shown for the whole 250 ms move.
                override fun onAnimationStart(animator: Animator) {
                    llZoom.visibility = View.INVISIBLE
                    tvZoomScale.alpha = 1f
                    focusLock.layoutParams = (focusLock.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                        bottomMargin = lockTipsShowZoomMargin
                    }
                }

            })

            showZoomScaleAnimatorSet?.duration = 250
            showZoomScaleAnimatorSet?.playTogether(transXAnimator, transYAnimator)
            showZoomScaleAnimatorSet?.start()
        }
    }

    /**
     * 变焦时的放大镜隐藏动画，文字位置移动
     */
    private fun hideZoomScaleAnimator() {
        // Same order as in showZoomScaleAnimator. The show set's start listener does nothing once
        // cancelled, and the hide set's own end listener must not run for an animation that is
        // being replaced.
        showZoomScaleAnimatorSet?.removeAllListeners()
        showZoomScaleAnimatorSet?.cancel()
        hideZoomScaleAnimatorSet?.removeAllListeners()
        hideZoomScaleAnimatorSet?.cancel()
        findSelectedZoomText()?.let {
            val location = IntArray(2)
            it.getLocationOnScreen(location)

            val location2 = IntArray(2)
            tvZoomScale.getLocationOnScreen(location2)

            // The reverse of the show move: tvZoomScale goes from its own position onto the
            // selected zoom text before llZoom comes back.
            val transXAnimator =
                ObjectAnimator.ofFloat(
                    tvZoomScale, "translationX",
                    0f,
                    location[0].toFloat() - location2[0]
                )
            val transYAnimator =
                ObjectAnimator.ofFloat(
                    tvZoomScale, "translationY",
                    0f,
                    location[1].toFloat() - location2[1]
                )

            hideZoomScaleAnimatorSet = AnimatorSet()
            hideZoomScaleAnimatorSet?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {

                }

                // The normal state is restored only when the move completes. A cancelled hide
                // leaves it to the show that replaced it.
                override fun onAnimationEnd(animator: Animator) {
                    tvZoomScale.alpha = 0f
                    llZoom.visibility = View.VISIBLE
                    focusLock.layoutParams = (focusLock.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                        bottomMargin = lockTipsNormalMargin
                    }
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationStart(animator: Animator) {

                }

            })

            hideZoomScaleAnimatorSet?.duration = 250
            hideZoomScaleAnimatorSet?.playTogether(transXAnimator, transYAnimator)
            hideZoomScaleAnimatorSet?.start()
        }
    }

    override fun onZoomHideEnd() {}

    /**
     * 放大镜页面选择了一个新的倍率
     */
    override fun onZoomSelected(zoomBean: CVZoomBean) {
        // currentZoom is updated before updateZoom on both the picker and tap paths.
        currentZoom = zoomBean.value
        updateZoom(zoomBean.value)
    }

    override fun onDragSingleTapUp(touchView: View?) {
        if (touchView is CVZoomTextView && !touchView.isSelected()) {
            // Selected text is ignored, so tapping the current zoom neither reapplies it nor sends
            // a tracking event. The tag must hold a Float, or the cast throws.
            val zoom = touchView.tag as Float
            currentZoom = zoom
            updateZoom(zoom)
            val kvMap = hashMapOf<String, Any>()
            CVOptions.getInstance(this@CameraCVActivity).aftTrackLister?.track(
                "czmk_dpmb_pcbj_click",
                kvMap
            )
        }
    }

    /**
     * 拖动，显示放大镜
     */
    override fun onDragShowAction() {
        dragZoomView?.showDrag()
    }

    override fun onDragScrollAction(dx: Int) {
        dragZoomView.dragScrollAction(dx)
    }

    override fun onDragActionEnd() {
        dragZoomView.onDragActionEnd()
    }
}
