/*
 * Runs a full-screen camera screen that previews frames through an effects pipeline, lets the user
 * take a photo or record a video, and returns the saved file path to the launching activity. On
 * the GL thread, each camera frame is updated, turned upright into a 2D texture and optionally run
 * through the effect manager. The frame is then drawn to the surface and, while a recording runs,
 * also handed to the MediaMuxerWrapper. The main thread drives the UI: photo and video mode
 * switches, starting, stopping or cancelling recordings, zoom, exposure, countdown, and key, mode
 * and connection events from the handheld device. Volatile flags such as cameraTextureAble,
 * mIsPaused, hasStopRecord and isEffectOn carry state between the two threads, and onPause
 * releases camera and GL resources on the GL thread so onResume and onSurfaceCreated can reopen
 * and restore them.
 */
package lanrorex.fhl_library.camera_cv

import lanrorex.fhl_library.camera_cv.beauty.EffectDataManager
import lanrorex.fhl_library.camera_cv.dialog.CVDJConnectedDialog
import lanrorex.fhl_library.camera_cv.dialog.CVExposurePopupWindow
import lanrorex.fhl_library.camera_cv.dialog.CVVideoProgressPopupWindow
import lanrorex.fhl_library.camera_cv.fragment.BeautyHelperCV2
import lanrorex.fhl_library.camera_cv.guide.CVGuidePopupWindow
import lanrorex.fhl_library.camera_cv.manager.CVSettingManager
import lanrorex.fhl_library.camera_cv.model.ProcessOutput
import lanrorex.fhl_library.camera_cv.record.MediaMuxerWrapper
import lanrorex.fhl_library.camera_cv.view.CVCountdownTimeView
import lanrorex.fhl_library.camera_cv.view.CVDragZoomView
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.SurfaceTexture
import android.opengl.GLSurfaceView
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.garmedex.smootcore.AFTDeviceConnectListener
import com.garmedex.smootcore.AFTDeviceListener
import com.garmedex.smootcore.AFTDeviceModeListener
import com.garmedex.smootcore.AFTKeyEventListener
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.labcv.core.effect.EffectManager
import kotlin.jvm.JvmStatic
import lanrorex.fhl_library.camera_cv.camera.CVCameraStaticParams
import lanrorex.fhl_library.camera_cv.util.BeautyUtil
import lanrorex.fhl_library.camera_cv.util.ScreenUtils
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.WindowManager
import lanrorex.fhl_library.camera_cv.util.StringUtil
import lanrorex.fhl_library.camera_cv.util.Utils
import lanrorex.fhl_library.camera_cv.util.getDp
import lanrorex.fhl_library.camera_cv.view.CVZoomTextView
import android.util.TypedValue
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.aliyun.player.AliPlayerFactory
import android.graphics.Typeface
import android.media.ExifInterface
import com.bytedance.labcv.core.util.OrientationSensor
import lanrorex.fhl_library.camera_cv.dialog.CVConfirmDialogFragment
import lanrorex.fhl_library.camera_cv.util.CVLogUtils
import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.util.Range
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.garmedex.smootcore.fragment.AftDeviceDialogFragment
import kotlin.math.abs
import kotlin.math.min
import lanrorex.fhl_library.camera_cv.camera.DJDevicesHelper
import lanrorex.fhl_library.camera_cv.model.EffectType
import lanrorex.fhl_library.camera_cv.model.ProcessInput
import lanrorex.fhl_library.camera_cv.record.AudioDetectBean
import lanrorex.fhl_library.camera_cv.util.getFdp
import android.app.ActivityManager
import android.opengl.GLES20
import android.view.KeyEvent
import android.view.MotionEvent
import com.garmedex.smootcore.AFTDevicesManager
import com.bytedance.labcv.core.util.ImageUtil
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlin.math.max
import lanrorex.fhl_library.camera_cv.dialog.CVTipsDialogFragment
import lanrorex.fhl_library.camera_cv.model.BeautyData
import android.annotation.SuppressLint
import android.media.AudioManager
import com.garmedex.smootcore.AFTDeviceKeyEvent
import com.garmedex.smootcore.AFTKeyAction
import com.bytedance.labcv.effectsdk.BytedEffectConstants
import lanrorex.fhl_library.camera_cv.camera.AudioDevicesHelper
import lanrorex.fhl_library.camera_cv.record.AudioDetectHelper
import lanrorex.fhl_library.camera_cv.view.CVZoomBean
import android.animation.Animator
import com.garmedex.smootcore.AFTDevice
import com.garmedex.smootcore.AFTDeviceMode
import lanrorex.fhl_library.camera_cv.camera.CameraSourceImpl
import lanrorex.fhl_library.camera_cv.camera.ICameraCallback
import lanrorex.fhl_library.camera_cv.view.CameraCircularProgressView
import lanrorex.fhl_library.camera_cv.view.RecordVolumeView
import lanrorex.fhl_library.camera_cv.view.VideoPlayView
import android.animation.AnimatorListenerAdapter
import android.content.res.Resources
import android.view.ScaleGestureDetector
import com.bytedance.labcv.core.effect.EffectResourceHelper
import com.bytedance.labcv.core.license.EffectLicenseHelper
import lanrorex.fhl_library.camera_cv.camera.CapturePhotoManager
import lanrorex.fhl_library.camera_cv.record.AudioRecordVolumeListener
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.view.isVisible
import java.io.Serializable

/**
 * One object receives every callback the screen needs. GLSurfaceView.Renderer methods run on the
 * GL thread, and the SurfaceTexture frame callback drives recording time and texture updates. The
 * remaining interfaces cover the effect manager, settings, the countdown, the handheld device and
 * the drag-zoom views. The device listeners are registered in onResume and removed again in
 * onStop.
 */
class CameraCVActivity : AppCompatActivity(), GLSurfaceView.Renderer, EffectManager.OnEffectListener,
    SurfaceTexture.OnFrameAvailableListener, CVSettingManager.OnSettingChangeListener,
    CVCountdownTimeView.OnTimeChangeListener, AFTKeyEventListener,
    AFTDeviceModeListener, AFTDeviceListener, AFTDeviceConnectListener, CVDragZoomView.OnZoomProgressListener,
    CVDragZoomGesture.OnCVDragZoomGestureListener {

    companion object {

        private const val LOG_TAG = "CameraCVActivity_Tag"

        private const val CV_CAMERA_OPTIONS_EXTRA = "fhl_cv_camera_extra"
        /**
         * Shared by the expand, collapse and device-connect rotation animators.
         */
        private const val EXPAND_ANIMATOR_TIME = 250L
        /**
         * Length of the flash on pictureActionView played by takePictureAnimator.
         */
        private const val TAKE_PICTURE_TIME = 300L
        private const val MIN_SCROLL_LENGTH = 100

        /**
         * 切换前后摄像头动画时长
         */
        private const val CAMERA_TYPE_CHANGE_TIME = 200L
        /**
         * 录制最短时长
         */
        private const val MIN_RECORD_DURATION = 1 * 1000L

        /**
         * 默认宽度
         */
        private const val DEFAULT_VIDEO_WIDTH = 1080
        private const val DEFAULT_VIDEO_HEIGHT = 1920


        /**
         * 处理无美颜滤镜的帧数
         */
        private const val NO_EFFECT_FRAME_COUNT = 5

        /**
         * 大疆滚轮底层的最小间隔距离
         */
        private const val AFT_DEVICE_MIN_STEP = 20L

        /**
         * 大疆滚轮的比例因素
         */
        private const val AFT_DEVICE_ZOOM_FACTOR = 0.015f

        /**
         * Starts the screen for a result with request code 32; the options travel as a
         * Serializable extra under the key that onCreate reads back. On success the caller
         * receives "path", "rotate" and "capture_result_type" extras: 1 from capturePhotoOk, 2
         * from jumpActivity.
         */
        @JvmStatic
        fun launch(activity: Activity, cvCameraOptions: CVCameraOptions) {
            Intent(activity, CameraCVActivity::class.java).apply {
                putExtra(CV_CAMERA_OPTIONS_EXTRA, cvCameraOptions)
            }.also {
                activity.startActivityForResult(it, 32)
            }
        }
    }

    /**
     * Assigned at the very start of onCreate, before any lazy field that reads it, such as
     * hasRecordMusic, can be touched. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var cvCameraOptions: CVCameraOptions
    /**
     * Set on the GL thread after onPause has destroyed the effect manager, so the next
     * onSurfaceCreated calls recoverStatus after init.
     */
    private var needRecover: Boolean = false

    /**
     * Holds duration, teaching and music URLs, the music player and the recording time that
     * initObserve watches.
     */
    internal val mViewModel by lazy { ViewModelProvider(this).get(CVCameraViewModel::class.java) }
    private val mImageUtil by lazy { ImageUtil() }
    private val mEffectManager by lazy { EffectManager(this) }
    /**
     * AndroidViewModelFactory.create builds a fresh instance that is not stored in this activity's
     * ViewModelStore, so its LiveData lives only as long as this activity object.
     */
    private val mControlViewModel by lazy { ViewModelProvider.AndroidViewModelFactory(this.application).create(CVControlViewModel::class.java) }

    private val audioDevicesHelper by lazy(AudioDevicesHelperFactory(this))

    internal var mBeautyHelper: BeautyHelperCV2?=null
    private var mEffectDataManager: EffectDataManager? = null
    /**
     * Written by onSurfaceChanged on the GL thread and used as the target size of the on-screen
     * crop in drawOnScreen.
     */
    private var mSurfaceWidth: Int = 0
    private var mSurfaceHeight: Int = 0
    /**
     * Upright frame size, recomputed by transToPortrait on every frame; width and height are
     * swapped when the camera orientation is 90 or 270.
     */
    private var mTextureWidth: Int = 0
    private var mTextureHeight: Int = 0
    /**
     * Sensor orientation captured when a recording starts; returned to the caller as "rotate" and,
     * for photos, written into the EXIF orientation by capturePhotoOk.
     */
    internal var mRotate: Int = 0
    /**
     * Read by onDrawFrame on the GL thread; set in onPause and cleared in onResume so no frame is
     * drawn while the surface is paused.
     */
    @Volatile
    private var mIsPaused: Boolean = false

    /**
     * Set by onPause and onStop so onResume reopens the camera; it stays false through the first
     * onResume, because onCreate has already opened the camera.
     */
    private var isNeedResumeCamera: Boolean = false
    /**
     * expandAnimator and closeExpandAnimator rotate llExpand in opposite directions. The click
     * handler cancels both before starting one, so they never fight over the rotation property.
     */
    private val expandAnimator by lazy {
        ObjectAnimator.ofFloat(
            llExpand,
            "rotation",
            0f,
            90f
        ).apply {
            duration = EXPAND_ANIMATOR_TIME
        }
    }

    /**
     * Spins iconExpand a full turn while the device dialog is open; showDevicesDialog starts it
     * and the dialog's dismiss listener cancels it.
     */
    internal val openConnectAnimator by lazy {
        ObjectAnimator.ofFloat(
            iconExpand,
            "rotation",
            0f,
            360f
        ).apply {
            duration = EXPAND_ANIMATOR_TIME
        }
    }

    private val closeExpandAnimator by lazy {
        ObjectAnimator.ofFloat(
            llExpand,
            "rotation",
            90f,
            0f
        ).apply {
            duration = EXPAND_ANIMATOR_TIME
        }
    }

    /**
     * Recreated on each animated mode switch and kept so changeToPicture and onDestroy can cancel
     * a slide that is still running.
     */
    private var cameraTypeAnimator: ObjectAnimator? = null
    /**
     * Show and hide sets for the zoom scale label. Each new one cancels the other after removing
     * its listeners, and onDestroy clears both.
     */
    private var showZoomScaleAnimatorSet: AnimatorSet? = null
    private var hideZoomScaleAnimatorSet: AnimatorSet? = null

    /**
     * Current capture mode; it is null only until initUI picks video or picture. onDrawFrame,
     * handleCaptureKey and the device keys branch on it.
     */
    private var captureModel: CaptureModel? = null
    private var isExpand = false

    /**
     * Set by cancelRecord and cleared by preparedRecord. onTimerFinish checks it, so a countdown
     * cancelled midway never starts a recording.
     */
    private var isCancelRecord = false

    /**
     * Turned on the first time the device adjusts exposure or zoom and never cleared. From then
     * on, each capture key press also tracks the exposure value or realZoom.
     */
    private var isDeviceExpose = false
    private var isDeviceZoom = false
    /**
     * Last wheel position reported by the device zoom key; the next event moves the zoom only by
     * the sign of its difference from this value.
     */
    private var aftDevicePreviousZoom: Int = 0

    internal var djConnectedDialog: CVDJConnectedDialog? = null
    internal var guidePopupWindow: CVGuidePopupWindow? = null
    internal var progressPopupWindow: CVVideoProgressPopupWindow? = null

    /**
     * Each view is bound lazily by id, so these are only valid after setContentView in onCreate.
     */
    private val surfaceView: GLSurfaceView by bind(R.id.surfaceView)
    internal val llVideoTips: LinearLayout by bind(R.id.ll_video_tips)
    private val tvTipsDuration: TextView by bind(R.id.tv_record_duration)
    private val ivRecordDuration: ImageView by bind(R.id.iv_record_duration)
    private val circularProgressView: CameraCircularProgressView by bind(R.id.circular_progress)
    internal val videoPlay: VideoPlayView by bind(R.id.vv)
    private val btnBack: ImageView by bind(R.id.btn_back)
    internal val videoPlayView: RelativeLayout by bind(R.id.rl_video_play)
    internal val liMenu: LinearLayout by bind(R.id.li_menu)
    private val music: LinearLayout by bind(R.id.music)
    private val tvStart: ImageView by bind(R.id.tv_start)
    internal val lot_start_record: LottieAnimationView by bind(R.id.lot_start_record)
    private val flRecording: FrameLayout by bind(R.id.fl_recording)
    private val close: ImageView by bind(R.id.close)
    internal val ivScale: ImageView by bind(R.id.iv_scale)
    internal val changeCamera: ImageView by bind(R.id.animationView)
    internal val flash: ImageView by bind(R.id.flash)
    internal val flashLi: LinearLayout by bind(R.id.flash_li)
    private val liVoice: LinearLayout by bind(R.id.voice_li)
    private val tvVoice: TextView by bind(R.id.tv_voice)
    internal val voice: RecordVolumeView by bind(R.id.voice)
    internal val musicImg: ImageView by bind(R.id.music_img)
    internal val liBeauty: LinearLayout by bind(R.id.beauty_li)
    private val baoGuang: LinearLayout by bind(R.id.baoguang_li)
    internal val viewFocus: View by bind(R.id.view_focus)
    internal val focusLock: ImageView by bind(R.id.focus_lock)
    internal val deviceConnect: CardView by bind(R.id.device_connect)
    private val tv_record_total_time: TextView by bind(R.id.tv_record_total_time)
    internal val llExpandContent: LinearLayout by bind(R.id.llExpandContent)
    private val llExpand: LinearLayout by bind(R.id.llExpand)
    private val iconExpand: ImageView by bind(R.id.iconExpand)
    internal val lineExpand: View by bind(R.id.lineExpand)
    private val tvDeviceMode: TextView by bind(R.id.tvDeviceMode)
    private val cardDeviceModel: CardView by bind(R.id.cardDeviceModel)
    private val ivCloseRecord: ImageView by bind(R.id.ivCloseRecord)
    private val llCountdown: LinearLayout by bind(R.id.llCountdown)
    private val iconCountdown: ImageView by bind(R.id.iconCountdown)
    private val cardToast: CardView by bind(R.id.cardToast)
    private val tvToast: TextView by bind(R.id.tvToast)
    internal val pictureActionView: View by bind(R.id.viewPictureAction)
    private val llVideoStab: FrameLayout by bind(R.id.llVideoStab)
    private val iconVideoStab: ImageView by bind(R.id.iconVideoStab)
    internal val tvCountdownView: CVCountdownTimeView by bind(R.id.tvCountdownView)
    private val beautyIcon: ImageView by bind(R.id.beautyIcon)
    private val tvBeautyStatus: TextView by bind(R.id.tvBeautyStatus)


    internal val lotAnimatorListener by lazy(LotAnimatorListenerInitializer(this))
    private val djDevicesHelper: DJDevicesHelper by lazy(DJDevicesHelperFactory(this))
    internal var skipSystemAction: String? = null

    private val imageViewTakePicture: ImageView by bind(R.id.iv_take_picture)
    private val tvChangePicture: TextView by bind(R.id.tv_change_photo)
    private val tvChangeVideo: TextView by bind(R.id.tv_change_video)
    private val clBottom: ConstraintLayout by bind(R.id.cl_bottom)
    private val llCameraType: LinearLayout by bind(R.id.ll_camera_type)
    internal val llZoom: LinearLayout by lazy(LlZoomInitializer(this))
    /**
     * Single gesture recognizer shared by every zoom text view that createZoomTextView builds. It
     * reports taps and drags back to this activity through the OnCVDragZoomGestureListener
     * methods.
     */
    internal val dragZoomGesture by lazy {
        CVDragZoomGesture(this).apply {
            setDragZoomGestureListener(this@CameraCVActivity)
        }
    }
    private val tvZoomScale: TextView by bind(R.id.tv_zoom_scale_tips)
    private val lockTipsNormalMargin by lazy(LockTipsNormalMarginInitializer)
    private val lockTipsShowZoomMargin by lazy(LockTipsShowZoomMarginInitializer)

    internal val dragZoomView: CVDragZoomView by bind(R.id.CV_dragZoomView)
    /**
     * Main-thread handler for the focus runnables; onStop and onDestroy clear every pending
     * message on it.
     */
    internal val handler by lazy { Handler(Looper.getMainLooper()) }
    internal val runFocus by lazy(CameraCVActivityRunFocusLambda(this))
    internal val runFocusLock by lazy(CameraCVActivityRunFocusLockLambda(this))

    /**
     * Zoom most recently requested by a tap, the drag view or a device key. updateZoom clamps it
     * into realZoom but leaves this value as it was given.
     */
    internal var currentZoom: Float = 0f
    /**
     * Zoom at the moment a finger goes down on the preview; initFocus records it before the
     * gesture helper sees the event.
     */
    internal var actionDownZoom: Float = 0f

    private val gestureDetectorHelper: GestureDetectorHelper by lazy(GestureHelperFactory(this))

    internal val musicViewModel by lazy(CameraCVActivityMusicViewModelLambda(this))

    /**
     * 确认意图接收器
     */
    private val confirmListener by lazy(ConfirmListenerFactory(this))

    //拍摄管理
    internal val capturePhotoManager by lazy(CapturePhotoManagerFactory(this))

    private val audioDetectHelper by lazy(AudioDetectHelperFactory)

    /**
     * Created on first use with the application context, the preview view and cameraCallback.
     * openCamera is its first caller in onCreate, and every later frame reads texture, size and
     * orientation from it.
     */
    internal val mImageSourceProvider by lazy {
        CameraSourceImpl(this.applicationContext, surfaceView, cameraCallback)
    }

    /**
     * True when the options carry a non-empty music URL; evaluated once, after cvCameraOptions is
     * set.
     */
    internal val hasRecordMusic: Boolean by lazy {
        !TextUtils.isEmpty(cvCameraOptions.musicUrl)
    }

    // 拍照时的闪屏动画
    internal val takePictureAnimator: ValueAnimator by lazy {
        ValueAnimator.ofFloat(0f, 1f, 0f).apply {
            duration = TAKE_PICTURE_TIME
            addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    pictureActionView.alpha = animation.animatedValue as Float
                }
            })
        }
    }

    internal val settingManager: CVSettingManager by lazy {
        CVSettingManager(this)
    }

    private val cameraCallback by lazy(CameraCallbackFactory(this))
    /**
     * Clamped zoom actually sent to the camera: 0.6 to 3 when wide angle is supported, otherwise 1
     * to 3. It is also reported in the device zoom tracking.
     */
    private var realZoom: Float = 0f

    /**
     * Set by onFrameAvailable once the camera delivers a frame and cleared in onPause. Until it is
     * true, onDrawFrame draws nothing and actionRecord refuses to start a recording without
     * countdown.
     */
    @Volatile
    private var cameraTextureAble: Boolean = false

    /**
     * 录屏开始时间
     */
    @Volatile
    internal var startRecordTime: Long = 0L

    /**
     * 正在录屏
     */
    @Volatile
    internal var isVideoRecording: Boolean = false

    /**
     * 按钮快速点击处理
     */
    @Volatile
    internal var isCanRecordTime: Boolean = false

    /**
     * Lets onEffectInitialized reset the default effects only on the first effect-manager
     * initialization of this activity.
     */
    private var mFirstEnter = true

    /**
     * 视频的宽度
     */
    @Volatile
    private var mVideoWidth = 0

    /**
     * 视频的高度
     */
    @Volatile
    private var mVideoHeight = 0

    /**
     * 像素数据
     */
    private var output: ProcessOutput = ProcessOutput()

    /**
     * 默认拍照图片路径
     */
    internal var takePicturePath: String? = null

    /**
     * 文件的保存路径
     */
    @Volatile
    internal var savePath: String? = null

    /**
     * 录屏保存类
     */
    private var mMediaMuxerWrapper: MediaMuxerWrapper? = null

    /**
     * 拍摄是否结束
     */
    internal var isCvFinish: Boolean = false

    /**
     * 曝光weight
     */
    internal var exposurePopupWindow: CVExposurePopupWindow? = null

    /**
     * Views hidden while recording and shown again afterwards by showViews; filled in initUI.
     */
    private val listView: MutableList<View> = mutableListOf()

    /**
     * 手动曝光
     */
    private var exposeValue = 0

    /**
     * Counts camera frames since the last onResume. processImpl skips effects while the count is 5
     * or less, so the first frames after a start or restart show the raw camera image.
     */
    @Volatile
    private var frameNum: Long = 0

    /**
     * Written on the main thread by setEffectOn from BeautyUtil.isOpenBeauty and read on the GL
     * thread in processImpl.
     */
    @Volatile
    private var isEffectOn: Boolean = false

    /**
     * Set for each new camera frame by onFrameAvailable and consumed by onDrawFrame, so the
     * texture update runs on the GL thread once per arrived frame.
     */
    @Volatile
    private var requesrUpdateTex: Boolean = false

    /**
     * True while no recording runs: mode switches and starting a recording wait for it.
     */
    @Volatile
    internal var hasStopRecord: Boolean = true

    /**
     * 控制tips 显示
     */
    private var toastHandler: Handler? = null

    private val volumeListener by lazy(CameraCVActivityVolumeListenerLambda(this))

    private val mMediaMuxerWrapperListener: MediaMuxerWrapper.MediaMuxerWrapperListener = CameraCVActivityMediaMuxerWrapperListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the screen on for the activity's whole life. The startup order matters: options
        // and video size come first because later lazy fields and openCamera read them, and
        // setContentView must come before any bound view is used.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        (intent?.getSerializableExtra("fhl_cv_camera_extra") as? CVCameraOptions)?.let {
            cvCameraOptions = it
        } ?: run {
            cvCameraOptions = CVCameraOptions()
        }
        // A custom size is used only when both dimensions are positive. For example, width 720
        // with height 0 falls back to 1080x1920 for both.
        if (cvCameraOptions.videoOutWidth > 0) {
            if (cvCameraOptions.videoOutHeight > 0) {
                mVideoWidth = cvCameraOptions.videoOutWidth
                mVideoHeight = cvCameraOptions.videoOutHeight
            } else {
                mVideoWidth = 1080
                mVideoHeight = 1920
            }
        } else {
            mVideoWidth = 1080
            mVideoHeight = 1920
        }
        CVCameraStaticParams.saveModuleId(cvCameraOptions.moduleId)
        ScreenUtils.setFullscreen(this, true, true)
        ScreenUtils.setAndroidNativeLightStatusBar(this, false)
        setContentView(R.layout.activity_camera_cv)
        // The device helpers registered here are unregistered in onDestroy.
        djDevicesHelper.registerDJDevices()
        mEffectManager.setOnEffectListener(this)
        settingManager.initSetting()
        BeautyUtil.initBeauty()
        initView()
        customBySrcConfig()
        initUI()
        initFocus()
        openSco()
        initAudio()
        mMediaMuxerWrapper = MediaMuxerWrapper(surfaceView)
        mMediaMuxerWrapper?.setAudioRecordVolumeListener(volumeListener)
        openCamera()
        showGuideIfNeed()
        // Joins every toast entry into one styled text, colouring an entry's whole span when it
        // names a colour. Color.parseColor throws IllegalArgumentException for a colour it cannot
        // parse. The result is shown once through handleToast for its default 3 seconds.
        val toastText = SpannableStringBuilder()
        if (cvCameraOptions.toastTextList != null && cvCameraOptions.toastTextList.size > 0) {
            cvCameraOptions.toastTextList.forEach {
                val spannableString = SpannableString(it.text)
                if (!TextUtils.isEmpty(it.color)) {
                    val couldColor = Color.parseColor(it.color)
                    spannableString.setSpan(
                        ForegroundColorSpan(couldColor),  /*颜色*/
                        0,  /*起始位置*/
                        spannableString.length,  /*终点位置 */
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE /*应用属性的模式*/
                    )
                }

                toastText.append(spannableString)
            }

            handleToast(toastText)
        }

    }

    /**
     * The guide appears only when the options do not cancel it and CVGuidePopupWindow reports that
     * it is needed.
     */
    private fun showGuideIfNeed() {
        if (!cvCameraOptions.isCancelGuide) {
            if (CVGuidePopupWindow.isNeedShowGuide(this)) {
                // Show the guide once the menu has been laid out
                liMenu.post {
                    CameraCVActivityShowGuideRunnable(this).run()
                }
            }
        }
    }

    /**
     * Wires the static UI from the options: the record ring style, bottom spacing, mode, tips,
     * duration text, teaching video, music, and the countdown and stabilisation icons. Observers
     * and click listeners are attached last.
     */
    private fun initUI() {
        if (cvCameraOptions.isCancelInitDuration) {
            circularProgressView.setPaintColor(Color.parseColor("#FF3E5C"))
            circularProgressView.setStrokeWidth(Utils.dp2px(4f).toInt())
            circularProgressView.background = null
        }
        // Runs after layout so screen positions are real. When the bottom bar starts below the
        // preview's height, the gap is added to the mode bar's bottom padding and to the drag zoom
        // view's bottom margin. For example, a 1600 px preview with the bar at y = 1700 adds 100
        // px to both.
        clBottom.post {
            val bottomXY = IntArray(2)
            clBottom.getLocationOnScreen(bottomXY)
            if (surfaceView.height > 0 && bottomXY[1] > surfaceView.height) {
                val diffHeight = bottomXY[1] - surfaceView.height
                llCameraType.setPadding(
                    llCameraType.paddingStart,
                    llCameraType.paddingTop,
                    llCameraType.paddingEnd,
                    llCameraType.paddingBottom + diffHeight
                )
                val lpZoomView = dragZoomView.layoutParams as? ViewGroup.MarginLayoutParams
                lpZoomView?.bottomMargin = diffHeight
                dragZoomView.layoutParams = lpZoomView
            }
        }
        // Hides the mode bar and zoom row while the beauty panel is shown, and restores both when
        // it closes.
        mControlViewModel.beautyShowLiveData.observe(this, Observer {
            if (it) {
                llCameraType.visibility = View.INVISIBLE
                llZoom.visibility = View.INVISIBLE
            } else {
                llCameraType.visibility = View.VISIBLE
                llZoom.visibility = View.VISIBLE
            }
        })
        val flToolbar = findViewById<View>(R.id.fl_toolbar)
        val layoutParams = flToolbar.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = ScreenUtils.getStatusBarHeight()
        mViewModel.duration = cvCameraOptions.duration
        mViewModel.videoUrl = cvCameraOptions.teachUrl
        mViewModel.videoUrlEdit = cvCameraOptions.demoUrl
        // Anything other than the video mode, compared by ordinal, opens in picture mode.
        captureModel = when (cvCameraOptions.captureModel.ordinal) {
            CaptureModel.CAPTURE_MODEL_VIDEO.ordinal -> {
                CaptureModel.CAPTURE_MODEL_VIDEO
            }
            else -> {
                CaptureModel.CAPTURE_MODEL_PIC
            }
        }
        val tips = cvCameraOptions.tips
        if (!tips.isNullOrEmpty()) {
            showRecordTipDialog(tips)
        }
        initDurationText()
        tvCountdownView.setTimerListener(this)
        // The ring's maximum is the hard limit when one is set, which also hides the cancel
        // button; otherwise it is the suggested duration from the view model.
        if (cvCameraOptions.maxDuration > 0) {
            circularProgressView.setMaxProgress(cvCameraOptions.maxDuration.toInt())
            ivCloseRecord.visibility = View.GONE
        } else {
            circularProgressView.setMaxProgress(mViewModel.duration.toInt())
        }
        videoPlay.initAliPlayer(AliPlayerFactory.createAliPlayer(applicationContext))
        videoPlay.setIsShowProgress(false)
        videoPlay.setPlayIconSize(getDp(36), getDp(36))
        videoPlay.setLoopPlay(false)
        // The teaching video is prepared with its mute flag and clip window, then paused so it
        // stays still until played. Without a URL the whole panel is removed.
        if (!TextUtils.isEmpty(mViewModel.videoUrl)) {
            videoPlayView.visibility = View.VISIBLE
            videoPlay.play(
                mViewModel.videoUrl,
                cvCameraOptions.isVideoMute,
                cvCameraOptions.videoStartTime,
                cvCameraOptions.videoEndTime
            ) //先播放 停止了再更改状态
            videoPlay.pause()
        } else {
            videoPlayView.visibility = View.GONE
        }

        // These three views are hidden during recording by showViews.
        listView.add(btnBack)
        listView.add(videoPlayView)
        listView.add(liMenu)
        // Music fields are copied into the view model and its player initialised only when a music
        // URL was given.
        if (hasRecordMusic) {
            music.visibility = View.VISIBLE
            mViewModel.musicUrl = cvCameraOptions.musicUrl
            mViewModel.musicUrlUUID = cvCameraOptions.musicUrlUUID ?: ""
            mViewModel.musicStartTime = cvCameraOptions.musicStartTime
            mViewModel.musicEndTime = cvCameraOptions.musicEndTime
            mViewModel.initMusicPlayer()
        } else {
            music.visibility = View.GONE
        }
        // Applies the chosen mode without animation, so the mode bar starts at its final offset.
        if (captureModel == CaptureModel.CAPTURE_MODEL_VIDEO) {
            changeToVideoModel(false)
        } else {
            changeToPicture(false)
        }
        if (cvCameraOptions.isOnlyVideo) {
            tvChangePicture.visibility = View.INVISIBLE
        } else {
            tvChangePicture.visibility = View.VISIBLE
        }
        if (settingManager.countdownOpened) {
            iconCountdown.setBackgroundResource(R.drawable.cv_icon_countdown_open)
        } else {
            iconCountdown.setBackgroundResource(R.drawable.cv_icon_countdown_close)
        }
        if (settingManager.videoStabOpened) {
            iconVideoStab.setBackgroundResource(R.drawable.cv_icon_video_stab_open)
        } else {
            iconVideoStab.setBackgroundResource(R.drawable.cv_icon_video_stab_close)
        }
        initObserve()
        initClickLister()
    }

    /**
     * 设置曝光
     */
    fun setCameraSensor(value: Int) {
        // Forwards the exposure step to the camera and remembers it in exposeValue for tracking.
        if (mImageSourceProvider != null) {
            mImageSourceProvider!!.setSensor(value)
        }
        exposeValue = value
    }

    /**
     * 设置防抖
     */
    fun setVideoStabilization() {
        // Applies the saved stabilisation setting to the camera; called when that setting changes.
        if (mImageSourceProvider != null) {
            mImageSourceProvider!!.setVideoStabilization(settingManager.videoStabOpened)
        }
    }

    /**
     * Clamps the request, selects the matching zoom text, switches between the wide-angle and
     * normal camera, applies the zoom, saves it and updates the scale label. The lower bound is
     * 0.6 when wide angle is supported, else 1; the upper bound is 3. For example, with wide angle
     * a request of 0.3 becomes 0.6 on the wide-angle camera, while 4.2 becomes 3.
     */
    fun updateZoom(zoom: Float) {
        realZoom = zoom
        if (zoom > 3f) {
            realZoom = 3f
        }
        if (mImageSourceProvider!!.isSupportWideAngle) {
            if (zoom < 0.6f) {
                realZoom = 0.6f
            }
        } else {
            if (zoom < 1) {
                realZoom = 1f
            }
        }
        // Child index of the zoom text to select, taken from the integer part: with wide angle 0.6
        // → 0, 1.5 → 1, 3 → 3; without it 1 → 0, 2.5 → 1, 3 → 2. When the index is not below the
        // child count, nothing is applied to the camera, nothing is saved and the scale label is
        // cleared.
        val index: Int = if (mImageSourceProvider!!.isSupportWideAngle) {
            realZoom.toInt()
        } else {
            realZoom.toInt() - 1
        }
        var zoomText = ""
        if (llZoom.childCount > index) {
            val zoomTextView = llZoom.getChildAt(index) as? CVZoomTextView
            if (zoomTextView != null && !zoomTextView.isSelected) {
                resetZoomSelected()
                zoomTextView.isSelected = true
            }
            zoomText = StringUtil.getDecimal(realZoom) + "X"
            // The wide-angle branch tests the unclamped request, so a request below 1 reaches it
            // only on devices with wide angle. Otherwise the normal camera is used and the
            // selected text shows zoomText.
            if (zoom < 1 && mImageSourceProvider!!.isSupportWideAngle) {
                mImageSourceProvider!!.cameraWideAngle()
                if (mImageSourceProvider != null) {
                    mImageSourceProvider!!.wideAngleZoom(realZoom)
                }
            } else {
                zoomTextView?.text = zoomText
                mImageSourceProvider!!.cameraNormalAngle()
                if (mImageSourceProvider != null) {
                    mImageSourceProvider!!.applyZoom(realZoom)
                }
            }
            // 存储变量
            CVCameraStaticParams.saveZoom(realZoom)
        }
        tvZoomScale.text = zoomText
        tvZoomScale.x
        // The drag view receives currentZoom as the caller set it, not the clamped realZoom.
        dragZoomView.isWideAngle = (mImageSourceProvider!!.isSupportWideAngle)
        dragZoomView.updateZoom(currentZoom)
    }

    /**
     * Returns the first selected TextView child of llZoom, or null when none is selected; the
     * scale animations start from its screen position.
     */
    private fun findSelectedZoomText(): TextView? {
        for (i in 0 until llZoom.childCount) {
            val selectedChild = llZoom.getChildAt(i)
            if (selectedChild is TextView && selectedChild.isSelected) {
                return selectedChild
            }
        }
        return null
    }


    /**
     * 重制缩放选中UI
     */
    private fun resetZoomSelected() {
        // Clears the selection on every child of the zoom row before updateZoom selects one.
        llZoom.let { llZoom ->
            for (i in 0.until(llZoom.childCount)) {
                llZoom.getChildAt(i).isSelected = false
            }
        }
    }

    /**
     * Builds one zoom choice. Its zoom value is stored as a Float tag that onDragSingleTapUp casts
     * back, and every touch goes to the shared dragZoomGesture and is consumed.
     */
    fun createZoomTextView(zoom: Float): CVZoomTextView =
        CVZoomTextView(this).apply {
            // 使 TextView 居中
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 11F)
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#FED01B"))
            isSelected = false

            tag = zoom

            setOnTouchListener { touchView, event ->
                dragZoomGesture.onTouchEvent(touchView, event)
                true
            }
        }

    /**
     * 录制视频要多少秒
     */
    private fun initDurationText() {
        // With the initial duration cancelled, the tip row is hidden. Otherwise it shows the
        // required duration from the view model, highlighted, between the fixed leading and
        // trailing text.
        if (cvCameraOptions.isCancelInitDuration) {
            llVideoTips.visibility = View.INVISIBLE
            ivRecordDuration?.visibility = View.INVISIBLE
        } else {
            val textCountdown = "该分镜需拍摄 "
            val textTailInfo = " 秒以上"
            val ssb = SpannableStringBuilder(textCountdown)
            val spanFirst =
                SpannableString(StringUtil.getBigDecimalSeconds(mViewModel.duration))
            val fcsFirst = ForegroundColorSpan(Color.parseColor("#FED01B"))
            spanFirst.setSpan(
                fcsFirst,
                0,
                spanFirst.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssb.append(spanFirst)
            ssb.append(textTailInfo)
            ivRecordDuration?.visibility = View.VISIBLE
            tvTipsDuration?.setText(ssb, TextView.BufferType.SPANNABLE)
            llVideoTips.visibility = View.VISIBLE
        }
    }

    /**
     * Marks the capture finished, writes the orientation into the saved photo's EXIF data, then
     * returns the path, result type 1 and the rotation. With no saved path, the EXIF step is
     * skipped and a null path is returned.
     */
    internal fun capturePhotoOk() {
        isCvFinish = true
        val data = Intent()
        takePicturePath?.let {
            val exifInterface = ExifInterface(it)
            // write the capture rotation into the picture's EXIF orientation
            when (mRotate) {
                // Values follow the EXIF orientation standard for 90, 180 and 270 degree
                // rotations; other rotations leave the tag untouched.
                90 -> exifInterface.setAttribute("Orientation", "6")
                180 -> exifInterface.setAttribute("Orientation", "3")
                270 -> exifInterface.setAttribute("Orientation", "8")
            }
            exifInterface.saveAttributes()
        }
        data.putExtra("path", takePicturePath)
        data.putExtra("capture_result_type", 1)
        data.putExtra("rotate", mRotate)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * Ignored while a recording runs. Shows either the lottie start button, or the plain start
     * button with the duration tips, depending on isCancelInitDuration; it also hides the photo
     * button and slides the mode bar left by a quarter of its width.
     */
    internal fun changeToVideoModel(isNeedAnimator: Boolean = true) {
        if (!hasStopRecord) {
            return
        }
        checkDeviceModel()
        captureModel = CaptureModel.CAPTURE_MODEL_VIDEO
        if (cvCameraOptions.isCancelInitDuration) {
            llVideoTips.visibility = View.INVISIBLE
            lot_start_record.visibility = View.VISIBLE
            tvStart.visibility = View.GONE
        } else {
            lot_start_record.visibility = View.GONE
            llVideoTips.visibility = View.VISIBLE
            tvStart.visibility = View.VISIBLE
        }
        imageViewTakePicture.visibility = View.GONE
        tvChangeVideo.isSelected = true
        tvChangePicture.isSelected = false
        tvChangePicture.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        tvChangeVideo.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

        // Posted so the bar's width is measured first; a 400 px bar moves to translationX −100,
        // using integer division.
        llCameraType.post {
            if (isNeedAnimator) {
                cameraTypeAnimator =
                    ObjectAnimator.ofFloat(llCameraType, "translationX", -(llCameraType.width / 4).toFloat())
                cameraTypeAnimator?.setDuration(200)
                cameraTypeAnimator?.start()
            } else {
                llCameraType.translationX = -(llCameraType.width / 4).toFloat()
            }
        }

    }

    /**
     * Ignored while a recording runs. Hides the device mode card and every recording control,
     * shows the photo button, and slides the mode bar to a quarter of its width to the right,
     * animating from its current offset.
     */
    internal fun changeToPicture(isNeedAnimator: Boolean = true) {
        if (!hasStopRecord) {
            return
        }
        cardDeviceModel.visibility = View.GONE
        captureModel = CaptureModel.CAPTURE_MODEL_PIC
        llVideoTips.visibility = View.INVISIBLE
        imageViewTakePicture.visibility = View.VISIBLE
        tvStart.visibility = View.GONE
        lot_start_record.visibility = View.GONE
        tvChangeVideo.isSelected = false
        tvChangePicture.isSelected = true
        tvChangeVideo.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        tvChangePicture.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        // Stops a slide still running toward video mode, so the new animation starts from the
        // current offset.
        cameraTypeAnimator?.cancel()

        llCameraType.post {
            if (isNeedAnimator) {
                cameraTypeAnimator =
                    ObjectAnimator.ofFloat(
                        llCameraType,
                        "translationX",
                        llCameraType.translationX,
                        (llCameraType.width / 4).toFloat()
                    )
                cameraTypeAnimator?.setDuration(200)
                cameraTypeAnimator?.start()
            } else {
                llCameraType.translationX = (llCameraType.width / 4).toFloat()
            }
        }
    }

    /**
     * Recording time from onFrameAvailable, in milliseconds, drives the progress ring, the time
     * labels and automatic stopping.
     */
    private fun initObserve() {
        mViewModel.recordTime.observe(this) {
            // Values of 0 or below are ignored, so cancelRecord's reset to 0 leaves the labels as
            // they were until recordEndView rewrites them.
            if (it > 0) {
                circularProgressView.setProgress(it.toInt())
                if (cvCameraOptions.getMaxDuration() > 0) {
                    updateRecordTime(it)
                } else {
                    tvTipsDuration.visibility = View.VISIBLE
                    tvTipsDuration.text =
                        "${StringUtil.getBigDecimalSeconds(it)}s / ${StringUtil.getBigDecimalSeconds(mViewModel.duration)}s"
                }
                // With a hard limit, the recording stops as soon as the limit is reached (for
                // example at 10000 ms when the limit is 10000) and an event is tracked.
                if (cvCameraOptions.getMaxDuration() > 0) {
                    if (it >= cvCameraOptions.getMaxDuration()) {
                        timeStopRecord()
                        val kv = hashMapOf<String, Any>()
                        CVOptions.getInstance(this@CameraCVActivity).aftTrackLister
                            ?.track("czmk_jjy_ps_click_in10s", kv)
                    }
                } else {
                    // Without a hard limit, recording stops outside teaching mode after duration
                    // plus the view model's maxDuration. Once only the duration is passed (for
                    // example at 3100 ms with a 3000 ms duration), the complete button appears.
                    // preparedRecord disabled that button, so the isEnabled check makes the swap
                    // happen once.
                    if (!cvCameraOptions.getTeach() && it > mViewModel.duration + mViewModel.maxDuration) {
                        timeStopRecord()
                    } else if (it > mViewModel.duration) {
                        if (!tvStart.isEnabled) {
                            tvStart.isEnabled = true
                            tvStart.visibility = View.VISIBLE
                            tvStart.setImageResource(R.drawable.cv_record_compelete)
                            flRecording.visibility = View.GONE
                        }
                    }
                }
            }
        }
        // Beauty slider changes from the view model go straight into the effect manager.
        mViewModel.progressLister = {
            updateBeauty(it)
        }

    }

    /**
     * Returns the recorded video path with result type 2 and the recording rotation, then
     * finishes.
     */
    internal fun jumpActivity() {
        val intent = Intent()
        intent.putExtra("path", savePath)
        intent.putExtra("rotate", mRotate)
        intent.putExtra("capture_result_type", 2)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Puts the UI into recording state before the countdown or recording starts. Clearing
     * hasStopRecord blocks mode switches and makes drawOnScreen pass frames to the recorder.
     */
    internal fun preparedRecord() {
        showViews(false)
        tvStart.isEnabled = false
        tvStart.visibility = View.GONE
        flRecording.visibility = View.VISIBLE
        circularProgressView.visibility = View.VISIBLE
        circularProgressView.setProgress(0)
        liVoice.isEnabled = false
        liBeauty.isEnabled = false
        isCancelRecord = false
        hasStopRecord = false
        llVideoTips.visibility = View.VISIBLE
        ivRecordDuration.visibility = View.GONE
        cardDeviceModel.visibility = View.GONE
    }

    /**
     * Restores the idle controls after a stop or cancel; in isCancelInitDuration mode the lottie
     * button is reset to its first frame.
     */
    internal fun recordEndView() {
        showViews(true)
        tvStart?.isEnabled = true
        lot_start_record.isEnabled = true
        if (cvCameraOptions.isCancelInitDuration) {
            lot_start_record?.pauseAnimation()
            lot_start_record?.frame = 0
            lot_start_record?.visibility = View.VISIBLE
        } else {
            tvStart?.visibility = View.VISIBLE
        }
        tvStart?.setImageResource(R.drawable.cv_record_start)
        flRecording?.visibility = View.GONE
        initDurationText()

        liVoice?.isEnabled = true
        liBeauty?.isEnabled = true

    }

    /**
     * When the countdown view finishes it calls onTimerFinish, which starts recording unless
     * cancelRecord ran first.
     */
    internal fun countdownRecord() {
        tvCountdownView.visibility = View.VISIBLE
        tvCountdownView.startCountdown()
    }

    /**
     * Marks recording and resets the start timestamp so the next counted frame becomes time zero.
     * Audio detection is paused meanwhile; timeStopRecord and cancelRecord restart it.
     */
    private fun startRecord() {
        isVideoRecording = true
        startRecordTime = 0
        audioDetectHelper.stopDetect()

        mRotate = OrientationSensor.getSensorOrientation()
        // The file name embeds the sensor orientation and the current time in milliseconds, for
        // example "rotate_90_<millis>.mp4" inside the configured record directory.
        this.savePath =
            CVOptions.getInstance(this@CameraCVActivity).getRecordVideoPath() + "/" + "rotate_${OrientationSensor.getSensorOrientation()}_" + System.currentTimeMillis() + ".mp4"
        // Recording uses the output size chosen in onCreate and records audio only when voice is
        // enabled in the options.
        mMediaMuxerWrapper!!.startRecord(
            savePath,
            mVideoWidth,
            mVideoHeight,
            cvCameraOptions.isOpenVoice,
            mMediaMuxerWrapperListener
        )
    }

    /**
     * Mode switches, the cancel button and exposure are ignored while a countdown runs.
     */
    private fun initClickLister() {
        imageViewTakePicture.setOnClickListener(TakePictureClickListener(imageViewTakePicture, 300, this))

        tvChangePicture.setOnClickListener(object : SingleClickListener(300) {
            override fun onSingleClick(view: View) {
                if (tvCountdownView.isCounting) return
                changeToPicture()
            }
        })

        tvChangeVideo.setOnClickListener(object : SingleClickListener(300) {
            override fun onSingleClick(view: View) {
                if (tvCountdownView.isCounting) return
                changeToVideoModel()
            }
        })

        btnBack.setOnClickListener {
            finish()
        }
        BeautyUtil.isOpenBeauty.observe(this, Observer {
            setEffectOn(it)
        })

        // Toggles the expand arrow: it swaps the icon and runs the opening or closing rotation
        // after cancelling both.
        llExpand.setOnClickListener {
            if (isExpand) {
                isExpand = false
                iconExpand.setBackgroundResource(R.drawable.cv_icon_allow_open)
                expandAnimator.cancel()
                closeExpandAnimator.cancel()
                closeExpandAnimator.start()
            } else {
                isExpand = true
                iconExpand.setBackgroundResource(R.drawable.cv_icon_allow_close)
                expandAnimator.cancel()
                closeExpandAnimator.cancel()
                expandAnimator.start()
            }
        }

        // Flips and saves the countdown setting, shows a toast with the new state and tracks the
        // change.
        llCountdown.setOnClickListener {
            val isOpened = !settingManager.countdownOpened
            settingManager.saveCountdownSwitch(isOpened)

            var text: String
            if (isOpened) {
                iconCountdown.setBackgroundResource(R.drawable.cv_icon_countdown_open)
                text = "3s倒计时 "
                val spannableStringBuilder = SpannableStringBuilder(text)
                val span2 = SpannableString("已开启")
                span2.setSpan(ForegroundColorSpan(
                    Color.parseColor("#FED01B")),
                    0,
                    span2.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableStringBuilder.append(span2)
                handleToast(spannableStringBuilder)
            } else {
                iconCountdown.setBackgroundResource(R.drawable.cv_icon_countdown_close)
                text = "3s倒计时 "
                val spannableStringBuilder = SpannableStringBuilder(text)
                val span2 = SpannableString("已关闭")
                span2.setSpan(ForegroundColorSpan(Color.parseColor("#FED01B")),
                    0,
                    span2.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableStringBuilder.append(span2)
                handleToast(spannableStringBuilder)
            }
            val properties = HashMap<String, Any>()
            if (isOpened) {
                properties["reciprocal"] = "开启"
            } else {
                properties["reciprocal"] = "关闭"
            }
            val options = CVOptions.getInstance(this)
            options.aftTrackLister?.track("czmk_dpmb_pcdjs_click", properties)
        }

        // Both start buttons route to actionRecord, which starts or stops depending on
        // isVideoRecording.
        tvStart.setOnClickListener(object : SingleClickListener(300) {
            override fun onSingleClick(view: View) {
                actionRecord()
            }
        })

        lot_start_record.setOnClickListener(object : SingleClickListener(300) {
            override fun onSingleClick(view: View) {
                actionRecord()
            }
        })
        //取消拍摄
        ivCloseRecord.setOnClickListener {
            if (tvCountdownView.isCounting) {
                return@setOnClickListener
            }
            CVLogUtils.D("CameraCVActivity_Tag", "点了取消拍摄")
            cancelRecord()
        }

        close.setOnClickListener {
            videoPlay.stop()
            videoPlayView.visibility = View.INVISIBLE
            videoPlay.visibility = View.INVISIBLE
            btnBack.visibility = View.VISIBLE
        }

        ivScale.setOnClickListener(ZoomToggleClickListener(ivScale, 300, this))
        // Does nothing on devices without a Bluetooth adapter. With Bluetooth off and GPS off it
        // only warns. The dialog still needs fine location permission; after the user confirms,
        // both coarse and fine location are requested with request code 0.
        deviceConnect.setOnClickListener {
            if (BluetoothAdapter.getDefaultAdapter() == null) {
                //处理手机不支持蓝牙情况
                return@setOnClickListener
            }

            val bluetoothManage =
                applicationContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
            if (!bluetoothManage!!.adapter.isEnabled()) {
                if (!this@CameraCVActivity.getSystemService(Context.LOCATION_SERVICE)
                        .let { (it as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER) }) {
                    Toast.makeText(baseContext,
                        "需要开启GPS才能搜索手机设备,否则无法搜索手机设备\n手机--->设置--->位置信息",
                        Toast.LENGTH_LONG).show()
                }
            }
            if ((ContextCompat.checkSelfPermission(this@CameraCVActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED)
            ) {
                showDevicesDialog()
            } else {
                AlertDialog.Builder(this@CameraCVActivity).run {
                    setMessage("需要定位权限才能搜索手机设备")
                    setNegativeButton("取消", null)
                    setPositiveButton("确定") { _, _ ->
                        ActivityCompat.requestPermissions(this@CameraCVActivity,
                            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION),
                            0)
                    }
                    show()
                }

            }
        }

        changeCamera.setOnClickListener(CameraSwitchClickListener(changeCamera, 300, this))
        flashLi.setOnClickListener(FlashClickListener(flashLi, 300, this))

        liVoice.setOnClickListener(VoiceClickListener(liVoice, 300, this))

        music.setOnClickListener(MusicDialogClickListener(music, 300, this))

        liBeauty.setOnClickListener(BeautyClickListener(liBeauty, 300, this))

        baoGuang.setOnClickListener(object : SingleClickListener(300) {
            override fun onSingleClick(view: View) {
                if (tvCountdownView.isCounting) {
                    return
                }
                showExposePopupWindow()
            }
        })

        llVideoStab.setOnClickListener(SettingDialogClickListener(llVideoStab, 300, this))
    }

    /**
     * Shows the elapsed time, with a dimmed seconds unit, in the total-time label, and hides the
     * ratio label used when no hard limit is set.
     */
    internal fun updateRecordTime(time: Long) {
        tvTipsDuration.visibility = View.INVISIBLE
        tv_record_total_time.visibility = View.VISIBLE
        val spannableString = SpannableStringBuilder(StringUtil.getBigDecimalSeconds(time))
        spannableString.append("  ")

        val secondSpannableString = SpannableString("秒")
        secondSpannableString.setSpan(ForegroundColorSpan(Color.parseColor("#99FFFFFF")),
            0,
            secondSpannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.append(secondSpannableString)

        tv_record_total_time.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    /**
     * While recording, this stops and keeps the file. Otherwise, with countdown on, the UI is
     * prepared and the countdown starts without waiting for a camera frame. Without countdown,
     * recording starts only once a frame has arrived; if none has, a toast asks the user to retry.
     */
    internal fun actionRecord() {
        when (isVideoRecording) {
            true -> timeStopRecord()
            false -> {
                if (settingManager.countdownOpened) {
                    preparedRecord()
                    countdownRecord()
                } else {
                    if (cameraTextureAble) {
                        preparedRecord()
                        startRecord()
                    } else {
                        Toast.makeText(this,
                            "相机尚未准备完成，请稍后重试",
                            Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Shows styled text in the toast card and hides it after time milliseconds, 3000 by default.
     * Pending hides are removed first, so a new message always gets its full time.
     */
    private fun handleToast(text: SpannableStringBuilder, time: Long = 3000L) {
        if (toastHandler == null) {
            toastHandler = Handler(Looper.getMainLooper())
        }
        cardToast.visibility = View.VISIBLE
        toastHandler?.removeCallbacksAndMessages(null)
        tvToast.setText(text, TextView.BufferType.SPANNABLE)
        toastHandler?.removeCallbacksAndMessages(null)
        toastHandler?.postDelayed({
            cardToast?.visibility = View.GONE
        }, time)
    }

    /**
     * 显示蓝牙连接设备列表
     */
    internal fun showDevicesDialog() {
        // Shown only while the activity is resumed, so the dialog is never committed after state
        // is saved; the connect icon spins until the dialog is dismissed.
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            val dialogFragment = AftDeviceDialogFragment()
            dialogFragment.setCancelable(false)
            dialogFragment.show(supportFragmentManager, "AftDeviceDialogFragment")
            dialogFragment.dismissListener = {
                openConnectAnimator.cancel()
            }
            openConnectAnimator.start()
        }
    }

    /**
     * The camera is asked for the output video size, then opened with the saved camera type.
     */
    private fun openCamera() {
        mImageSourceProvider.setPreferSize(mVideoWidth, mVideoHeight)
        mImageSourceProvider.open(BeautyUtil.cameraType, this)
    }

    /**
     * Stores the system action for confirmListener to act on when the user confirms; the dialog
     * cannot be cancelled.
     */
    internal fun showConfirmDialog(tipsMsg: String?, okText: String?, systemAction: String?) {
        skipSystemAction = systemAction
        val cvConfirmDialogFragment = CVConfirmDialogFragment()
        cvConfirmDialogFragment.gravity = Gravity.CENTER
        cvConfirmDialogFragment.setCancelable(false)
        cvConfirmDialogFragment.tipsMsg = tipsMsg
        cvConfirmDialogFragment.confirmText = okText
        cvConfirmDialogFragment.setConfirmListener(confirmListener)
        cvConfirmDialogFragment.show(supportFragmentManager, "CVConfirmDialogFragment")
    }

    /**
     * Phones without an exposure range only get a toast. The popup is built once, and an
     * asymmetric range is narrowed to the smaller magnitude, so [-12, 8] becomes [-8, 8]. Later
     * calls reuse that popup and its range, anchored to the zoom row.
     */
    internal fun showExposePopupWindow() {
        var range: Range<Int>? = mImageSourceProvider.sensorRange
        if (range == null) {
            Toast.makeText(this, "本手机不支持曝光补偿", Toast.LENGTH_SHORT).show()
            return
        }
        if (exposurePopupWindow == null) {
            // 曝光范围上下不对称时取较小的绝对值，使其以0为中心对称
            if (abs(range.upper) != abs(range.lower)) {
                val minRange = min(abs(range.upper), abs(range.lower))
                range = Range(-minRange, abs(minRange))
            }
            exposurePopupWindow = CVExposurePopupWindow(this, range.upper, range.lower)
            // Each slider change is applied to the camera and saved statically.
            exposurePopupWindow?.progressChange = {
                setCameraSensor(it.toInt())
                CVCameraStaticParams.saveExposure(it)
            }
        }
        exposurePopupWindow?.show(llZoom)
    }

    /**
     * Guarded by hasStopRecord, so repeated calls from the time observer and a button finish the
     * recording only once. It stops music and the recorder (keeping the file), resumes audio
     * detection and shows the progress popup below the start button.
     */
    internal fun timeStopRecord() {
        if (!hasStopRecord) {
            isCanRecordTime = false
            hasStopRecord = true
            isVideoRecording = false
            mViewModel.stopBgMusic()
            mMediaMuxerWrapper!!.stopRecord(false)
            audioDetectHelper.startDetect()
            // A new popup is created on each stop; onBackPressed, handleCaptureKey and
            // onKeyPressed check it.
            progressPopupWindow = CVVideoProgressPopupWindow(this)
            progressPopupWindow?.showAsDropDown(tvStart)
            checkDeviceModel()
            recordEndView()
        }
    }

    /**
     * Unlike timeStopRecord, this also cancels the countdown, marks the recording cancelled,
     * discards the file with stopRecord(true) and resets the recorded time. It returns at once
     * when no recording or countdown is active, which is why onStop can call it unconditionally.
     */
    internal fun cancelRecord() {
        if (hasStopRecord) return
        isCanRecordTime = false
        hasStopRecord = true
        isVideoRecording = false
        mViewModel.stopBgMusic()
        tvCountdownView.cancel()
        tvCountdownView.visibility = View.GONE
        isCancelRecord = true

        mMediaMuxerWrapper!!.stopRecord(true)
        audioDetectHelper.startDetect()
        mViewModel.recordTime.value = 0

        recordEndView()
        checkDeviceModel()
    }

    /**
     * The device mode card is visible exactly when a device is connected.
     */
    private fun checkDeviceModel() {
        if (AFTDevicesManager.getInstance().getConnectedDevice() != null) {
            cardDeviceModel.visibility = View.VISIBLE
        } else {
            cardDeviceModel.visibility = View.GONE
        }
    }

    /**
     * Three labels: unmute when voice is off, a connected-microphone note when the audio helper
     * reports one, otherwise mute.
     */
    internal fun updateVoiceText() {
        if (!cvCameraOptions.isOpenVoice()) {
            tvVoice.text = "解除静音"
        } else {
            if (audioDevicesHelper.microphoneLiveData.value == true) {
                tvVoice.text = "收音设备\n已连接"
            } else {
                tvVoice.text = "静音"
            }
        }
    }

    /**
     * Picks OpenGL ES 3 when the device reports at least version 0x30000 (major version in the
     * upper 16 bits), otherwise ES 2. The client version must be set before setRenderer, which
     * starts the GL thread.
     */
    private fun initView() {
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val ci = am.deviceConfigurationInfo
        val supportES3 = ci.reqGlEsVersion >= 0x30000
        if (supportES3) {
            surfaceView.setEGLContextClientVersion(3)
        } else
            surfaceView.setEGLContextClientVersion(2)
        surfaceView.setRenderer(this)

        // setBeautyDefault and updateBeauty check this manager for null before they touch the
        // effect manager.
        mEffectDataManager = EffectDataManager(EffectType.STANDARD_ASIA)

    }


    /**
     * Restores or hides the listed views. The teaching video panel is restored only when a
     * teaching URL exists, and hidden views become INVISIBLE so the layout does not shift.
     */
    private fun showViews(isShow: Boolean) {
        for (v in listView) {
            if (v == videoPlayView && isShow) {
                if (!TextUtils.isEmpty(mViewModel.videoUrl)) {
                    videoPlayView.visibility = View.VISIBLE
                } else {
                    videoPlayView.visibility = View.GONE
                }
            } else
                v.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Registers audio device watching (undone in onDestroy) and feeds detected levels into the
     * volume view only while voice is on. The voice icon and label start in the matching state.
     */
    private fun initAudio() {
        audioDevicesHelper.registerAudioDevices()
        audioDetectHelper.audioDetectLiveData.observe(this, object : Observer<AudioDetectBean?> {
            override fun onChanged(audio: AudioDetectBean?) {
                if (cvCameraOptions.isOpenVoice()) {
                    voice?.setVolume(audio!!.maxDb, audio.minDb, audio.currentDb)
                }
            }
        })
        if (!cvCameraOptions.isOpenVoice()) {
            voice.setImageResource(R.drawable.cv_audio_record_close)
        } else {
            voice.setImageResource(R.drawable.cv_audio_record_level_0)
        }
        updateVoiceText()
    }


    /**
     * Cancels pending focus runnables, places the focus marker centred on the touch but at least
     * 10 dp from the left and top edges, and asks the camera to focus there. For example, a touch
     * at x = 20 with an 80 px marker gives 20 − 40 = −20, so the marker sits at 10 dp.
     */
    internal fun cameraFocus(event: MotionEvent) {
        handler.removeCallbacks(runFocus)
        handler.removeCallbacks(runFocusLock)
        val left = max(getFdp(10), event.x - viewFocus.width / 2)
        val top = max(getFdp(10), event.y - viewFocus.height / 2)
        viewFocus.x = left
        viewFocus.y = top
        viewFocus.alpha = 1f
        mImageSourceProvider.setFocusAreas(
            surfaceView,
            floatArrayOf(event.x, event.y),
            mImageSourceProvider.orientation
        )
    }

    fun initFocus() {
        surfaceView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                val clBottom = findViewById<View>(R.id.cl_bottom)
                // Touches below the bottom bar's top edge are consumed and ignored. Other touches
                // go to the gesture helper, after ACTION_DOWN has stored the zoom a pinch starts
                // from.
                if (event.y > clBottom.y) {
                    return true
                }
                if (event.action == MotionEvent.ACTION_DOWN) {
                    actionDownZoom = currentZoom
                }
                gestureDetectorHelper.onTouchEvent(event)
                return true
            }
        })
    }

    // 打开/关闭美颜
    private fun setEffectOn(isOn: Boolean) {
        // Stores the flag for the GL thread and updates the beauty icon and label.
        this.isEffectOn = isOn
        if (isEffectOn) {
            beautyIcon.setBackgroundResource(R.drawable.cv_beauty_open)
            tvBeautyStatus.text = "开"
            tvBeautyStatus.setTextColor(Color.parseColor("#FED01B"))
        } else {
            beautyIcon.setBackgroundResource(R.drawable.cv_beauty_close)
            tvBeautyStatus.text = "关"
            tvBeautyStatus.setTextColor(Color.parseColor("#94ffffff"))
        }
    }


    /**
     * Volume-up from an input device whose name the device helper recognises acts as the capture
     * button and is consumed; other keys keep their normal behaviour.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                if (djDevicesHelper.isBluetoothNameConnected(event?.device?.name)) {
                    handleCaptureKey()
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Back is ignored while the guide popup is set; otherwise the video progress popup is
     * dismissed before the activity closes.
     */
    override fun onBackPressed() {
        if (guidePopupWindow != null) return
        progressPopupWindow?.dismiss()
        super.onBackPressed()
    }

    /**
     * Order matters: frameNum resets so effects skip the first frames, the GL view resumes and the
     * camera reopens after a pause. Then the device, settings and audio listeners are attached,
     * mirroring onStop.
     */
    override fun onResume() {
        super.onResume()
        frameNum = 0
        mIsPaused = false
        surfaceView.onResume()
        // onPause and onStop set isNeedResumeCamera, so the camera is reopened here after any
        // pause, but not on the first resume after onCreate.
        if (isNeedResumeCamera) {
            openCamera()
        }
        isNeedResumeCamera = false
        AFTDevicesManager.getInstance().addKeyEventListener(this)
        AFTDevicesManager.getInstance().addDeviceListener(this)
        AFTDevicesManager.getInstance().addModeChangeListener(this)
        AFTDevicesManager.getInstance().addConnectStatusListener(this)
        settingManager.addSettingChangeListener(this)
        audioDetectHelper.startDetect()
        // The connect card colour and mode label are refreshed here, because connection changes
        // were not received while the activity was stopped.
        if (djDevicesHelper.isDJConnected() && !DJDevicesHelper.hasShowTips) {
            showDJTipDialog()
        }
        if (AFTDevicesManager.getInstance().getConnectedDevice() != null) {
            deviceConnect?.setCardBackgroundColor(ContextCompat.getColor(this, R.color.cv_006FFF))
            AFTDevicesManager.getInstance().getConnectedDevice()?.aftDeviceMode?.let {
                updateModelText(
                    it
                )
            }
        } else {
            deviceConnect?.setCardBackgroundColor(ContextCompat.getColor(this, R.color.cv_black_62))
        }
        checkDeviceModel()
    }


    /**
     * Stops audio, recorder and music and blocks drawing. It then queues the release of ImageUtil,
     * the camera and the effect manager on the GL thread before surfaceView.onPause, so they run
     * while the GL context is still current. needRecover tells the next onSurfaceCreated to
     * restore the effect state.
     */
    override fun onPause() {
        super.onPause()
        audioDetectHelper.stopDetect()
        mMediaMuxerWrapper!!.onPause()
        mViewModel.stopBgMusic()
        mIsPaused = true
        cameraTextureAble = false
        isNeedResumeCamera = true
        surfaceView.queueEvent(object : Runnable {
            override fun run() {
                mImageUtil.release()
                mImageSourceProvider.close()
                mEffectManager.destroy()
                needRecover = true
            }
        })
        surfaceView.onPause()
        BeautyUtil.saveBeautyData()
    }

    /**
     * Restarts the orientation sensor that onStop stopped; on the first launch onCreate starts it
     * through customBySrcConfig.
     */
    override fun onRestart() {
        super.onRestart()
        OrientationSensor.start(this)
    }

    /**
     * Any running recording or countdown is cancelled and its file discarded when the screen goes
     * to the background, and the listeners added in onResume are removed.
     */
    override fun onStop() {
        isNeedResumeCamera = true
        toastHandler?.removeCallbacksAndMessages(null)
        cardToast.visibility = View.GONE
        AFTDevicesManager.getInstance().removeKeyEventListener(this)
        AFTDevicesManager.getInstance().removeDeviceListener(this)
        AFTDevicesManager.getInstance().removeModeChangeListener(this)
        AFTDevicesManager.getInstance().removeConnectStatusListener(this)
        cancelRecord()
        settingManager.removeSettingChangeListener(this)
        OrientationSensor.stop()
        videoPlay.stop()
        handler.removeCallbacksAndMessages(null)
        super.onStop()
    }

    /**
     * Animators are cancelled and stripped of listeners so none call back into views after
     * destruction. The camera source, recorder, player and device helpers are released, and
     * Bluetooth SCO is closed.
     */
    override fun onDestroy() {
        lot_start_record.removeAllAnimatorListeners()
        showZoomScaleAnimatorSet?.cancel()
        showZoomScaleAnimatorSet?.removeAllListeners()
        showZoomScaleAnimatorSet = null
        hideZoomScaleAnimatorSet?.cancel()
        hideZoomScaleAnimatorSet?.removeAllListeners()
        hideZoomScaleAnimatorSet = null
        dragZoomView.onDestroy()
        expandAnimator.cancel()
        closeExpandAnimator.cancel()
        openConnectAnimator.cancel()
        expandAnimator.removeAllListeners()
        closeExpandAnimator.removeAllListeners()
        openConnectAnimator.removeAllListeners()
        cameraTypeAnimator?.cancel()
        takePictureAnimator.cancel()
        audioDetectHelper.stopDetect()
        audioDevicesHelper.unRegisterAudioDevices()
        videoPlay.stop()
        videoPlay.release()
        mMediaMuxerWrapper?.onDestroy()
        djDevicesHelper.unRegisterDJDevices()
        handler.removeCallbacksAndMessages(null)
        mImageSourceProvider.onDestroy()
        super.onDestroy()
        mBeautyHelper = null
        closeSco()
    }

    private fun customBySrcConfig() {
        OrientationSensor.start(this)
    }

    /**
     * Runs on the GL thread each time a GL context is created. When onPause has destroyed the
     * effect manager, recoverStatus restores its previous effects.
     */
    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        mEffectManager.init()
        // surfaceview 不释放，EffectMananger重新创建自动恢复状态
        if (needRecover) {
            mEffectManager.recoverStatus()
        }
    }

    /**
     * A zero size is ignored, so the previous surface size stays in use.
     */
    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        if (width == 0 || height == 0) return
        mSurfaceWidth = width
        mSurfaceHeight = height
    }

    /**
     * Skips the frame until a camera frame has arrived, while paused, or while the source is not
     * ready. Otherwise the pipeline runs transToPortrait → processImpl → drawOnScreen, and in
     * picture mode an active capture receives the processed texture.
     */
    override fun onDrawFrame(gl: GL10) {
        if (!cameraTextureAble) return
        if (mIsPaused) return
        if (!mImageSourceProvider.isReady) return
        // The SurfaceTexture is updated only when onFrameAvailable flagged a new frame, so
        // repeated draws reuse the current image.
        if (requesrUpdateTex) {
            requesrUpdateTex = false
            mImageSourceProvider.update()
        }
        GLES20.glClearColor(1f, 0f, 0f, 1f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        //处理图像
        val inputData = transToPortrait()
        val input = processImpl(inputData)
        drawOnScreen(input, gl)
        // Photo capture uses the processed frame, so beauty effects appear in the photo, and the
        // crop matches the output video size rather than the screen.
        if (input != null && captureModel == CaptureModel.CAPTURE_MODEL_PIC && capturePhotoManager.hasCaptureStarted) {
            val transition = ImageUtil.Transition()
                .crop(
                    mImageSourceProvider.scaleType,
                    0,
                    input.width,
                    input.height,
                    mVideoWidth,
                    mVideoHeight
                )
            capturePhotoManager.handlePicture(
                this,
                input,
                mImageUtil,
                transition.getMatrix(),
                mVideoWidth,
                mVideoHeight
            )
        }
    }
    /**
     * Returns null when there is no input. Otherwise the frame goes through the effect manager
     * into a prepared texture, but only when effects are on and more than 5 frames have arrived.
     * If processing fails or effects are off, the camera texture is passed on unchanged.
     */
    private fun processImpl(input: ProcessInput?): ProcessOutput? {
        // input：前一步传入的数据生产方。
        if (input == null) return null
        var dstId = mImageUtil.prepareTexture(input.width, input.height)
        //传入输入输出纹理、纹理宽高和时间戳，返回值表示是否处理成功

        if (isEffectOn && frameNum > 5) {
            val success = mEffectManager.process(
                input.texture,
                dstId,
                input.width,
                input.height,
                input.sensorRotation,
                mImageSourceProvider.timestamp
            )
            dstId = if (success) dstId else input.texture
        } else {
            dstId = input.texture
        }
        // The shared output object is rewritten in place, so drawing must use it before the next
        // frame arrives.
        output.apply {
            texture = dstId
            width = input.width
            height = input.height
        }
        return output
    }
    /**
     * Runs whenever the effect manager finishes initializing, including after onPause recreated
     * it. Only the first time calls resetDefault; later times rely on recoverStatus from
     * onSurfaceCreated.
     */
    override fun onEffectInitialized() {
        if (!mFirstEnter) {
            return
        }
        mFirstEnter = false

        //初始化没有贴纸，滤镜，美肤效果
        resetDefault()
    }

    //将图像转为竖直竖起的方向，2d类型的纹理
    private fun transToPortrait(): ProcessInput {
        // Builds the input for the effect step as an upright 2D texture. When the camera
        // orientation is 90 or 270, width and height are swapped, so a 1920x1080 buffer at 90
        // degrees becomes 1080x1920.
        val input = ProcessInput()


        // 以sdk期望的方向显示, 即输入到sdk前, 将纹理转平, 转正
        mTextureWidth = mImageSourceProvider.getWidth()
        mTextureHeight = mImageSourceProvider.getHeight()
        input.texture = mImageSourceProvider.getTexture()
        input.sensorRotation = OrientationSensor.getOrientation()
        // Conversion is needed when the frame is sideways or not yet a 2D texture. The transition
        // rotates by the camera orientation and mirrors the front camera.
        if (mImageSourceProvider.getOrientation() % 180 == 90 || mImageSourceProvider.getTextureFormat() != BytedEffectConstants.TextureFormat.Texure2D) {
            if (mImageSourceProvider.getOrientation() % 180 == 90) {
                mTextureWidth = mImageSourceProvider.getHeight()
                mTextureHeight = mImageSourceProvider.getWidth()
            }
            val transition = ImageUtil.Transition().rotate(mImageSourceProvider.getOrientation())
                .flip(false, mImageSourceProvider.isFront())
            val texture = mImageUtil.transferTextureToTexture(
                mImageSourceProvider.getTexture(),
                mImageSourceProvider.getTextureFormat(),
                BytedEffectConstants.TextureFormat.Texure2D,
                mImageSourceProvider.getWidth(),
                mImageSourceProvider.getHeight(),
                transition
            )
            input.texture =
                texture
        }
        // The size reported downstream is the upright size; without conversion, the raw texture
        // and size pass straight through.
        input.width = mTextureWidth
        input.height = mTextureHeight
        return input
    }

    //将SDK处理结果渲染到屏幕上和视频编码器
    private fun drawOnScreen(output: ProcessOutput?, gl: GL10) {
        // Nothing is drawn when there is no output or its id is not a live texture.
        if (output == null || !GLES20.glIsTexture(output.texture)) {
            return
        }

        // 计算显示到屏幕的变换矩阵
        val matrix: ImageUtil.Transition = ImageUtil.Transition().crop(
            mImageSourceProvider.getScaleType(),
            0,
            output.width,
            output.height,
            mSurfaceWidth,
            mSurfaceHeight
        )
        // 预览画面
        mImageUtil.drawFrameOnScreen(
            output.texture,
            BytedEffectConstants.TextureFormat.Texure2D,
            mSurfaceWidth,
            mSurfaceHeight,
            matrix.getMatrix()
        )

        // While hasStopRecord is false (cleared by preparedRecord), the same texture is cropped
        // again to the output video size and passed to the recorder.
        if(!hasStopRecord){
            // 录制的视频，按视频宽高计算变换矩阵
            val videoMatrix = ImageUtil.Transition().crop(
                mImageSourceProvider.getScaleType(),
                0,
                output.width,
                output.height,
                mVideoWidth,
                mVideoHeight
            )
            // 将纹理送入视频编码器
            mMediaMuxerWrapper!!.frameAvailableSoon(
                output.texture,
                mVideoWidth,
                mVideoHeight,
                videoMatrix.getMatrix()
            )
        }
    }



    /**
     * Counts frames for processImpl, timestamps the recording, and flags a texture update for the
     * GL thread.
     */
    @SuppressLint("SetTextI18n")
    override fun onFrameAvailable(surfaceTexture: SurfaceTexture?) {
        frameNum++

        //录制时间记录
        surfaceTexture?.let {
            // The first counted frame sets the start time. Later frames convert the nanosecond
            // difference to milliseconds and post it to the UI thread; for example, frames
            // 2,500,000,000 ns apart give 2500 ms.
            if (isCanRecordTime) {
                // 刚刚开始录制，记录开始时间戳
                if (startRecordTime == 0L) {
                    startRecordTime = surfaceTexture.timestamp
                }else{
                    // 录制计时
                    val recordTime = (surfaceTexture.timestamp - startRecordTime) / 1000000
                    runOnUiThread(CameraCVActivityFrameAvailableRunnable(recordTime, this))
                }
            }
        }



        // These flags let onDrawFrame pick up the new frame on its next pass.
        requesrUpdateTex = true
        cameraTextureAble = true
    }

    /**
     * Installs the three standard composer nodes, then applies each saved beauty value to them;
     * does nothing until initView has created mEffectDataManager.
     */
    private fun setBeautyDefault() {
        if (mEffectDataManager != null) {
            // 设置美颜
            mEffectManager.setComposeNodes(
                arrayOf(
                    "beauty_Android_standard",
                    "reshape_standard",
                    "body/allslim",
                )
            )

            // 更新美颜
            for (beautyData in BeautyUtil.mListBeautyData) {
                updateBeauty(beautyData)
            }
        }
    }

    /**
     * Pushes one intensity to the effect manager by parent key and key; used for the defaults and
     * for live slider changes.
     */
    internal fun updateBeauty(beautyData: BeautyData) {
        if (mEffectDataManager != null) {
            // 更新美颜
            mEffectManager.updateComposerNodeIntensity(
                beautyData.parentKey,
                beautyData.key,
                beautyData.value
            )
        }
    }

    //重置特效
    private fun resetDefault() {
        // Installs the default beauty nodes and values, then sets filter and sticker.
        setBeautyDefault()
        mEffectManager.setFilter("")
        mEffectManager.setSticker("")
    }

    /**
     * Shared by the volume key and the device capture key, and ignored while the progress popup
     * shows. In video mode it clicks the close-record button when visible, otherwise the lottie or
     * plain start button according to isCancelInitDuration. In picture mode it clicks the photo
     * button.
     */
    private fun handleCaptureKey(){
        // 正在显示视频进度弹窗时，不处理拍照按钮或录制视频按钮
        progressPopupWindow?.let {
            if(it.isShowing){
                return
            }
        }
        if (captureModel==CaptureModel.CAPTURE_MODEL_VIDEO) {
            if (ivCloseRecord.getVisibility() == View.VISIBLE) {
                ivCloseRecord.performClick()
            }else{
                if (cvCameraOptions.isCancelInitDuration) {
                    lot_start_record.performClick()
                } else {
                    tvStart.performClick()
                }
            }
        } else {
            // 点击拍照
            imageViewTakePicture.performClick()

        }
    }
    /**
     * Device key events are acted on only while the activity is resumed, not while the video
     * progress popup shows, and only on press actions.
     */
    override fun onKeyPressed(keyEvent: AFTDeviceKeyEvent) {
        if (lifecycle.currentState != Lifecycle.State.RESUMED){
            return
        }

        if(progressPopupWindow?.isShowing==true){
            return
        }
        Log.v("CameraCVActivity_Tag","------onKeyPressed----keycode:"+keyEvent.keyCode+"---")
        if (keyEvent.action == AFTKeyAction.ACTION_PRESSED){
            when(keyEvent.keyCode){
                // After the capture action, tracking reports the mode, then the exposure or zoom
                // values once the device has changed them. All tracking is skipped in teaching
                // mode.
                4133->{// 拍照或者视频录制按钮
                    handleCaptureKey()
                    if (captureModel == CaptureModel.CAPTURE_MODEL_VIDEO){
                        if(!cvCameraOptions.teach){
                            val kvMap = HashMap<String, Any>()
                            kvMap["caseID"] = cvCameraOptions.moduleId
                            kvMap["caseName"] = cvCameraOptions.moduleName
                            CVOptions.getInstance(this).aftTrackLister?.track(
                                "czmk_dpmb_zy_video",
                                kvMap
                            )
                        }
                    }else{
                        if(!cvCameraOptions.teach){
                            val kvMap = HashMap<String, Any>()
                            kvMap["caseID"] = cvCameraOptions.moduleId
                            kvMap["caseName"] = cvCameraOptions.moduleName
                            CVOptions.getInstance(this).aftTrackLister?.track(
                                "czmk_dpmb_zy_photo_click",
                                kvMap
                            )
                        }
                    }
                    if (isDeviceExpose){
                        if(!cvCameraOptions.teach){
                            val kvMap = HashMap<String, Any>()
                            kvMap["caseID"] = cvCameraOptions.moduleId
                            kvMap["caseName"] = cvCameraOptions.moduleName
                            kvMap["clipID"] = cvCameraOptions.chipId
                            kvMap["exposureID"] = exposeValue.toString()
                            CVOptions.getInstance(this).aftTrackLister?.track(
                                "czmk_dpmb_zy_pcbg",
                                kvMap
                            )
                        }
                    }
                    if (isDeviceZoom){
                        if(!cvCameraOptions.teach){
                            val kvMap = HashMap<String, Any>()
                            kvMap["caseID"] = cvCameraOptions.moduleId
                            kvMap["caseName"] = cvCameraOptions.moduleName
                            kvMap["clipID"] = cvCameraOptions.chipId
                            kvMap["zoomID"] = realZoom.toString()
                            CVOptions.getInstance(this).aftTrackLister?.track(
                                "czmk_dpmb_zy_pcbj",
                                kvMap
                            )
                        }
                    }
                }
                4134->{// 曝光按钮
                    showExposePopupWindow()
                    if(!cvCameraOptions.teach){
                        val kvMap = HashMap<String, Any>()
                        CVOptions.getInstance(this).aftTrackLister?.track(
                            "czmk_dpmb_zy_pcbg_click",
                            kvMap
                        )
                    }

                }
                // The exposure step keys act only while the exposure popup is showing. They change
                // the popup's progress, which applies the exposure through its progressChange
                // callback.
                4135->{// 曝光减
                    exposurePopupWindow?.let {
                        if (it.isShowing){
                            isDeviceExpose = true
                            it.reduceProgress()
                        }
                    }
                }
                4136->{// 曝光加
                    exposurePopupWindow?.let {
                        if (it.isShowing){
                            isDeviceExpose = true
                            it.addProgress()
                        }
                    }
                }
                4137->{// 物理缩放
                    isDeviceZoom = true
                    // The wheel reports an absolute position, so only the difference from the
                    // previous event matters. A change larger than 20 moves currentZoom one step
                    // of 0.015 in that direction, clamped to 0.6–3; for example, positions 100
                    // then 130 take the zoom from 1.0 to 1.015. At a limit the value stays the
                    // same and updateZoom is skipped.
                    val diffStep = keyEvent.param - aftDevicePreviousZoom
                    val diffStepAbs = abs(diffStep)//超过20才改变zoom，避免频繁微移
                    aftDevicePreviousZoom = keyEvent.param
                    if (diffStepAbs>20){
                        var tempZoom = currentZoom
                        val zoomStep = if (diffStep>0){//向放大移动
                            0.015f
                        }else{//向缩小移动
                            -0.015f
                        }
                        tempZoom += zoomStep
                        if (tempZoom>3){//放大最大3
                            tempZoom = 3f
                        }
                        if (tempZoom<0.6f){//缩小最小0.6
                            tempZoom = 0.6f
                        }
                        if (abs(tempZoom-currentZoom)>0.001){//有明显差异时才更新
                            currentZoom = tempZoom
                            updateZoom(currentZoom)
                        }
                    }
                }
                // Toggles between photo and video mode except in teaching mode; each switch is
                // still refused while a recording runs.
                4138->{// 切换视频模式还是拍照模式
                    if(!cvCameraOptions.teach){
                        if (captureModel == CaptureModel.CAPTURE_MODEL_VIDEO){
                            changeToPicture()
                        }else{
                            changeToVideoModel()
                        }
                        val kvMap = HashMap<String, Any>()
                        CVOptions.getInstance(this).aftTrackLister?.track(
                            "czmk_dpmb_zy_shootmode",
                            kvMap
                        )
                    }
                }
            }
        }
    }


    /**
     * Shows the tips from the options in a non-cancellable dialog at startup.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private fun showRecordTipDialog(tips: String) {
        val dialog = CVTipsDialogFragment()
        dialog.tipsMsg = tips
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, "CVTipsDialogFragment")
    }

    // 当前不显示提示弹窗
    internal fun showDJTipDialog() {
    }

    /**
     * Routes audio over Bluetooth SCO when the platform reports it available outside calls;
     * closeSco undoes this in onDestroy.
     */
    @SuppressLint("NewApi")
    private fun openSco() {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // 检查蓝牙 SCO 是否可用
        if (audioManager.isBluetoothScoAvailableOffCall) {
            // 开启蓝牙 SCO
            audioManager.isBluetoothScoOn = true
            // 启动蓝牙 SCO 连接
            audioManager.startBluetoothSco()
        }
    }

    private fun closeSco() {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // 检查蓝牙 SCO 是否可用
        if (audioManager.isBluetoothScoAvailableOffCall) {
            // 关闭蓝牙 SCO
            audioManager.isBluetoothScoOn = false
            // 停止蓝牙 SCO 连接
            audioManager.stopBluetoothSco()
        }
    }

    /**
     * Applies the new setting to the camera, then updates the icon.
     */
    override fun onVideoStabSettingChange(isOpen: Boolean) {
        // 开启视频防抖设置
        setVideoStabilization()
        if (isOpen){
            iconVideoStab.setBackgroundResource(R.drawable.cv_icon_video_stab_open)
        }else{
            iconVideoStab.setBackgroundResource(R.drawable.cv_icon_video_stab_close)
        }
    }

    /**
     * Hides the countdown and starts recording, unless cancelRecord marked the recording cancelled
     * during the countdown.
     */
    override fun onTimerFinish() {
        // 倒计时到0，隐藏倒计时控件，如果没取消录制就开始录制
        tvCountdownView.visibility = View.GONE
        if (!isCancelRecord){
            startRecord()
        }
    }

    /**
     * Updates the mode label and, outside teaching mode, tracks the new mode with the modeID that
     * updateModelText fills in.
     */
    override fun onModeChange(mode: AFTDeviceMode) {
        Log.v("CameraCVActivity_Tag", "onModeChange:$mode")
        val kvMap = hashMapOf<String, Any>()
        kvMap["clipID"] = cvCameraOptions.chipId
        kvMap["caseID"] = cvCameraOptions.moduleId
        kvMap["caseName"] = cvCameraOptions.moduleName
        updateModelText(mode, kvMap)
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
        // Maps each known mode to a label and a modeID for tracking; unknown modes clear the label
        // and add no ID. onResume passes no map, so there only the label changes.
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
                tvDeviceMode?.text = ""
            }
        }
    }

    override fun onAftDeviceError(errorCode: Int, msg: String) {
        CVLogUtils.E("CameraCVActivity_Tag", "onAftDeviceError:$errorCode")
    }

    override fun onDeviceFind(device: AFTDevice?) {}

    /**
     * Status 2 shows a toast, colours the connect card and, outside teaching mode, tracks the
     * connection. Any other status, including a null device, greys the card. The mode card follows
     * the connection either way.
     */
    override fun onConnectChange(device: AFTDevice?) {
        when (device?.connectStatus) {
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
        checkDeviceModel()
    }

    /**
     * Starts the scale label animation and gives the drag view the last saved zoom as it is shown.
     */
    override fun onZoomShowStart() {
        showZoomScaleAnimator()
        dragZoomView.setZoomValue(CVCameraStaticParams.getZoom())
    }

    override fun onZoomShowEnd() {}

    override fun onZoomHideStart() {
        hideZoomScaleAnimator()
    }

    /**
     * 变焦时的放大镜显示动画，文字位置移动
     */
    private fun showZoomScaleAnimator() {
        // Listeners are removed before cancel, because cancelling an AnimatorSet still calls
        // onAnimationEnd; otherwise the hide animation's end handler would restore the zoom row in
        // the middle of a show.
        hideZoomScaleAnimatorSet?.removeAllListeners()
        hideZoomScaleAnimatorSet?.cancel()
        showZoomScaleAnimatorSet?.removeAllListeners()
        showZoomScaleAnimatorSet?.cancel()
        // The label moves from the selected zoom text's screen position to its own position; with
        // no selected text, nothing animates.
        findSelectedZoomText()?.let {
            val location = IntArray(2)
            it.getLocationOnScreen(location)

            val location2 = IntArray(2)
            tvZoomScale.getLocationOnScreen(location2)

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

                // On start, the zoom row is hidden, the label is shown, and the focus-lock tip is
                // raised to clear the label.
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
        // Mirror of showZoomScaleAnimator: the label travels back to the selected zoom text. Only
        // a completed animation hides the label, shows the zoom row and lowers the focus-lock tip.
        showZoomScaleAnimatorSet?.removeAllListeners()
        showZoomScaleAnimatorSet?.cancel()
        hideZoomScaleAnimatorSet?.removeAllListeners()
        hideZoomScaleAnimatorSet?.cancel()
        findSelectedZoomText()?.let {
            val location = IntArray(2)
            it.getLocationOnScreen(location)

            val location2 = IntArray(2)
            tvZoomScale.getLocationOnScreen(location2)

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
        // A choice from the drag view becomes the requested zoom and is applied.
        currentZoom = zoomBean.value
        updateZoom(zoomBean.value)
    }

    /**
     * Taps on an already selected zoom text are ignored; other taps apply the zoom from the view's
     * Float tag and track the tap.
     */
    override fun onDragSingleTapUp(touchView: View?) {
        if (touchView is CVZoomTextView && !touchView.isSelected()) {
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

    /**
     * The drag distance is passed on to the drag view.
     */
    override fun onDragScrollAction(dx: Int) {
        dragZoomView.dragScrollAction(dx)
    }

    override fun onDragActionEnd() {
        dragZoomView.onDragActionEnd()
    }
    /**
     * Maximum zoom reported by the camera source.
     */
    private fun getMaxZoom() = mImageSourceProvider.maxZoom
}
