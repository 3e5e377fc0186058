package lanrorex.fhl_library.camera_cv

import lanrorex.fhl_library.camera_cv.camera.CameraSourceImpl
import lanrorex.fhl_library.camera_cv.camera.CapturePhotoManager
import lanrorex.fhl_library.camera_cv.camera.DJDevicesHelper
import lanrorex.fhl_library.camera_cv.manager.CVSettingManager
import lanrorex.fhl_library.camera_cv.record.AudioRecordVolumeListener
import lanrorex.fhl_library.camera_cv.view.CVCountdownTimeView
import lanrorex.fhl_library.camera_cv.view.CVDragZoomView
import lanrorex.fhl_library.camera_cv.view.CameraCircularProgressView
import lanrorex.fhl_library.camera_cv.view.RecordVolumeView
import lanrorex.fhl_library.camera_cv.view.VideoPlayView
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.SurfaceTexture
import android.opengl.GLSurfaceView
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.garmedex.smootcore.AFTDeviceConnectListener
import com.garmedex.smootcore.AFTDeviceListener
import com.garmedex.smootcore.AFTDeviceModeListener
import com.garmedex.smootcore.AFTKeyEventListener
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.labcv.core.effect.EffectManager
import com.bytedance.labcv.core.util.ImageUtil
import java.io.Serializable

/**
 * This activity serves as the GL renderer and the frame-available listener for the camera texture,
 * and it takes callbacks from settings, the countdown, the device key, mode and connection events,
 * and the zoom controls.
 */
class CameraCVActivity : AppCompatActivity(), GLSurfaceView.Renderer,
    EffectManager.OnEffectListener, SurfaceTexture.OnFrameAvailableListener,
    CVSettingManager.OnSettingChangeListener, CVCountdownTimeView.OnTimeChangeListener, AFTKeyEventListener,
    AFTDeviceModeListener, AFTDeviceListener, AFTDeviceConnectListener,
    CVDragZoomView.OnZoomProgressListener,
    CVDragZoomGesture.OnCVDragZoomGestureListener {

    /**
     * This is lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var cvCameraOptions: CVCameraOptions

    /**
     * Views are looked up on first access and cached, so none may be read before setContentView; a
     * missing id fails with NullPressure... at the first read because the types are non-null.
     */
    private val surfaceView: GLSurfaceView by lazy { findViewById(R.id.surfaceView) }

    private val tvBeautyStatus: TextView by lazy { findViewById(R.id.tv_beauty_status) }
    private val tvZoomScale: TextView by lazy { findViewById(R.id.tv_zoom_scale) }
    internal val llVideoTips: View by lazy { findViewById(R.id.ll_video_tips) }
    private val iconExpand: View by lazy { findViewById(R.id.icon_expand) }
    internal val lineExpand: View by lazy { findViewById(R.id.line_expand) }

    private val llExpand: View by lazy { findViewById(R.id.ll_expand) }

    internal val llExpandContent: View by lazy { findViewById(R.id.ll_expand_content) }
    private val llCountdown: View by lazy { findViewById(R.id.ll_countdown) }
    private val iconCountdown: View by lazy { findViewById(R.id.icon_countdown) }
    private val tvTipsDuration: TextView by lazy { findViewById(R.id.tv_tips_duration) }
    private val ivRecordDuration: ImageView by lazy { findViewById(R.id.iv_record_duration) }

    private val llVideoStab: View by lazy { findViewById(R.id.ll_video_stab) }
    private val iconVideoStab: View by lazy { findViewById(R.id.icon_video_stab) }
    private val imageViewTakePicture: ImageView by lazy { findViewById(R.id.imageViewTakePicture) }
    private val tvToast: TextView by lazy { findViewById(R.id.tv_toast) }
    private val cardToast: View by lazy { findViewById(R.id.card_toast) }

    internal val pictureActionView: View by lazy { findViewById(R.id.camera_action_view) }
    private val circularProgressView: CameraCircularProgressView by lazy { findViewById(R.id.camera_progress_view) }
    private val ivCloseRecord: View by lazy { findViewById(R.id.iv_close_record) }
    internal val videoPlay: VideoPlayView by lazy { findViewById(R.id.video_play) }
    internal val videoPlayView: CardView by lazy { findViewById(R.id.video_play_view) }
    private val llCameraType: View by lazy { findViewById(R.id.ll_camera_type) }
    private val clBottom: View by lazy { findViewById(R.id.cl_bottom) }
    private val tvChangePicture: TextView by lazy { findViewById(R.id.tv_change_picture) }
    private val tvChangeVideo: TextView by lazy { findViewById(R.id.tv_change_video) }

    /**
     * The lock tips margin is 25 dp normally and 100 dp while the zoom control is shown, converted
     * to pixels once on first use.
     */
    private val lockTipsNormalMargin: Int by lazy { dp(25) }
    private val lockTipsShowZoomMargin: Int by lazy { dp(100) }
    private val tvStart: ImageView by lazy { findViewById(R.id.tv_start) }
    internal val lot_start_record: LottieAnimationView by lazy { findViewById(R.id.lot_start_record) }
    private val flRecording: FrameLayout by lazy { findViewById(R.id.fl_Recording) }
    private val close: ImageView by lazy { findViewById(R.id.close) }
    internal val ivScale: ImageView by lazy { findViewById(R.id.iv_scale) }

    internal val liBeauty: LinearLayout by lazy { findViewById(R.id.li_beauty) }
    internal val liMenu: LinearLayout by lazy { findViewById(R.id.li_menu) }

    internal val voice: RecordVolumeView by lazy { findViewById(R.id.voice) }
    private val liVoice: LinearLayout by lazy { findViewById(R.id.li_voice) }
    private val tvVoice: TextView by lazy { findViewById(R.id.tv_voice) }

    private val tv_record_total_time: TextView by lazy { findViewById(R.id.tv_record_total_time) }

    private val music: LinearLayout by lazy { findViewById(R.id.li_music) }
    internal val changeCamera: View by lazy { findViewById(R.id.li_change_camera) }
    internal val flash: View by lazy { findViewById(R.id.li_flash) }
    /**
     * This uses the same id as flash, so both properties resolve to one view and differ only in
     * declared type.
     */
    internal val flashLi: LinearLayout by lazy { findViewById(R.id.li_flash) }
    internal val focusLock: TextView by lazy { findViewById(R.id.li_focus_lock) }
    internal val musicImg: View by lazy { findViewById(R.id.iv_music) }
    internal val deviceConnect: CardView by lazy { findViewById(R.id.bt_device_connect) }
    internal val llZoom: LinearLayout by lazy { findViewById(R.id.ll_zoom) }
    internal val viewFocus: View by lazy { findViewById(R.id.view_focus) }
    private val tvDeviceMode: TextView by lazy { findViewById(R.id.tv_device_mode) }
    private val cardDeviceModel: View by lazy { findViewById(R.id.card_device_model) }

    internal val tvCountdownView: CVCountdownTimeView by lazy { findViewById(R.id.cv_countdown_view) }

    //常用功能
    private val expandAnimator: AnimatorSet by lazy {
        ObjectAnimator.ofFloat(llExpandContent, "translationY", -190F, 0F).apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
        }.let { concurrent ->
            AnimatorSet().apply {
                play(concurrent)
                // The layout is shown at the start so the slide-in from -190 px to 0 over 300 ms
                // is visible from its first frame.
                doOnStart {
                    llExpand.isVisible = true
                }
            }
        }
    }

    private val closeExpandAnimator: AnimatorSet by lazy {
        ObjectAnimator.ofFloat(llExpandContent, "translationY", 0F, -190F).apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
        }.let { concurrent ->
            AnimatorSet().apply {
                play(concurrent)
                // The layout is hidden only after the slide-out finishes, so the content stays
                // visible while it moves from 0 back to -190 px.
                doOnEnd {
                    llExpand.isVisible = false
                }
            }
        }
    }
    internal val openConnectAnimator: ObjectAnimator by lazy {
        // Starting inside the lazy block means the first read of this property starts an endless
        // bounce of the connect card between 0 and -260 px, and every later read returns the same
        // running animator.
        ObjectAnimator.ofFloat(deviceConnect, "translationY", 0f, -260f).apply {
            duration = 300
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
            start()
        }
    }
    internal val takePictureAnimator: ObjectAnimator by lazy {

        // This scales the action view from 1.3x back to 1x over 300 ms.
        ObjectAnimator.ofFloat(pictureActionView, "scaleX", 1.3f, 1f).apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
        }.also {
            ObjectAnimator.ofFloat(pictureActionView, "scaleY", 1.3f, 1f).apply {
                duration = 300
                interpolator = AccelerateDecelerateInterpolator()
            }
        }
    }
    internal val settingManager: CVSettingManager by lazy { CVSettingManager.getInstance(this) }
    /**
     * This is false when the launching intent has no such extra.
     */
    internal val hasRecordMusic: Boolean by lazy { intent.getBooleanExtra(EXTRA_HAS_RECORD_MUSIC, false) }
    internal val mImageSourceProvider: CameraSourceImpl by lazy { CameraSourceImpl() }
    internal val mViewModel: CVCameraViewModel by lazy {
        // These view models are scoped to this activity, so repeated lookups return the same
        // instance and it survives configuration changes.
        ViewModelProvider(this).get(
            CVCameraViewModel::class.java
        )
    }

    private val mControlViewModel: CVControlViewModel by lazy {
        ViewModelProvider(this).get(
            CVControlViewModel::class.java
        )
    }
    internal val musicViewModel by lazy { ViewModelProvider(this).get(MusicViewModel::class.java) }

    //region Right Action
    private val gestureDetectorHelper by lazy {
        GestureDetectorHelper(
            context = this,
            listener = settingGestureDetectorCallback
        )
    }
    /**
     * Anything posted here runs on the main thread, where views may be touched.
     */
    internal val handler by lazy { Handler(Looper.getMainLooper()) }
    internal val capturePhotoManager: CapturePhotoManager by lazy {
        CapturePhotoManager(this)
    }
    private val cameraCallback by lazy { object {} }
    private val djDevicesHelper: DJDevicesHelper by lazy { DJDevicesHelper(this) }
    internal val dragZoomView: CVDragZoomView by lazy { findViewById(R.id.dragZoomView) }
    private val volumeListener: AudioRecordVolumeListener by lazy { AudioRecordVolumeListener() }
    //endregion

    internal val runFocus by lazy { Runnable { capturePhotoManager.runFocus() } }
    val runFocusLock by lazy { Runnable { capturePhotoManager.runFocusLock() } }

    // 拍摄按钮动画监听
    internal val lotAnimatorListener by lazy { object : AnimatorListenerAdapter() {} }
    private val confirmListener by lazy { object {} }

    /**
     * 拖动缩放手势
     */
    internal val dragZoomGesture: CVDragZoomGesture by lazy { CVDragZoomGesture(this) }

    companion object {
        @JvmStatic
        fun launch(activity: Activity, cvCameraOptions: CVCameraOptions) {
            // The result comes back to the caller's onActivityResult with request code 32, and the
            // options travel under the "fhl_cv_camera_extra" key, so the cast throws
            // ClassCastException if the options are not Serializable.
            activity.startActivityForResult(Intent(activity, CameraCVActivity::class.java).apply {
                putExtra("fhl_cv_camera_extra", cvCameraOptions as Serializable)
            }, 32)
        }
    }

    /**
     * The effect manager is built on first access from modelPath and EFFECT_CONFIG, so that first
     * access pays the setup cost.
     */
    private val mEffectManager: EffectManager by lazy {
        EffectManager(
            this@CameraCVActivity,
            modelPath,
            EFFECT_CONFIG
        )
    }

    private val mImageUtil: ImageUtil by lazy { ImageUtil() }


}
