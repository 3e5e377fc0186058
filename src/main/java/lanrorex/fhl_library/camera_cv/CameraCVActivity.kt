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

/**
 * Activity that is its own GL renderer, camera-frame listener, settings and countdown listener,
 * and listener for the external device's keys, mode, connection and zoom. GLSurfaceView.Renderer
 * callbacks run on the GL thread while the lifecycle and view callbacks run on the main thread.
 */
class CameraCVActivity : AppCompatActivity(), GLSurfaceView.Renderer, EffectManager.OnEffectListener,
    SurfaceTexture.OnFrameAvailableListener, CVSettingManager.OnSettingChangeListener,
    CVCountdownTimeView.OnTimeChangeListener, AFTKeyEventListener,
    AFTDeviceModeListener, AFTDeviceListener, AFTDeviceConnectListener, CVDragZoomView.OnZoomProgressListener,
    CVDragZoomGesture.OnCVDragZoomGestureListener {

    companion object {

        private const val LOG_TAG = "CameraCVActivity_Tag"

        private const val CV_CAMERA_OPTIONS_EXTRA = "fhl_cv_camera_extra"
        private const val EXPAND_ANIMATOR_TIME = 250L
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
        /**
         * Paired with DEFAULT_VIDEO_WIDTH for a portrait 1080 x 1920 default.
         */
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

        @JvmStatic
        fun launch(activity: Activity, cvCameraOptions: CVCameraOptions) {
            Intent(activity, CameraCVActivity::class.java).apply {
                // The options are only passed through the Intent, so CVCameraOptions must be
                // something putExtra accepts.
                putExtra(CV_CAMERA_OPTIONS_EXTRA, cvCameraOptions)
            }.also {
                // The result comes back through onActivityResult with request code 32, so the
                // caller must match on 32.
                activity.startActivityForResult(it, 32)
            }
        }
    }

    internal var cvCameraOptions: CVCameraOptions? = null
    private var needRecover: Boolean = false

    private val mViewModel by lazy { CameraCVViewModel() }
    private val mImageUtil by lazy { ImageUtil() }
    private val mEffectManager by lazy { EffectManager(this) }
    /**
     * A factory's create() builds a new instance that the activity's ViewModelStore does not hold,
     * so it is not kept when the activity is recreated.
     */
    private val mControlViewModel by lazy { ViewModelProvider.AndroidViewModelFactory(this.application).create(CameraCVViewControllerModel::class.java) }

    private val audioDevicesHelper by lazy{ AuidoDevicesHelper(this) }

    internal var mBeautyHelper: BeautyHelperCV2?=null
    private var mEffectDataManager: EffectDataManager? = null
    private var mSurfaceWidth: Int = 0
    private var mSurfaceHeight: Int = 0
    private var mTextureWidth: Int = 0
    private var mTextureHeight: Int = 0
    internal var mRotate: Int = 0
    /**
     * Volatile because pause state is set on the main thread and read by renderer code on the GL
     * thread.
     */
    @Volatile
    private var mIsPaused: Boolean = false

    private var isNeedResumeCamera: Boolean = false
    /**
     * Paired with closeExpandAnimator: this one turns llExpand from 0 to 90 degrees and the other
     * turns it back from 90 to 0. Lazy, so llExpand is resolved on first use rather than at
     * construction.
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

    private val openConnectAnimator by lazy {
        // A full 360-degree turn, so iconExpand ends in the same orientation it started in.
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

    private var cameraTypeAnimator: ObjectAnimator? = null
    private var showZoomScaleAnimatorSet: AnimatorSet? = null
    private var hideZoomScaleAnimatorSet: AnimatorSet? = null

    /**
     * Built during construction with this activity, before onCreate has run.
     */
    private var captureModel: CaptureModel = CaptureModel(this)
    private var isExpand = false

    private var isCancelRecord = false

    private var isDeviceExpose = false
    private var isDeviceZoom = false
    private var aftDevicePreviousZoom: Int = 0

    internal var djConnectedDialog: CVDJConnectedDialog? = null
    internal var guidePopupWindow: CVGuidePopupWindow? = null
    internal var progressPopupWindow: CVVideoProgressPopupWindow? = null

    private val surfaceView: GLSurfaceView by bind(R.id.surfaceView)
    private val llVideoTips: LinearLayout by bind(R.id.ll_video_tips)
    private val tvTipsDuration: TextView by bind(R.id.tv_record_duration)
    private val ivRecordDuration: ImageView by bind(R.id.iv_record_duration)
    private val circularProgressView: CircularProgressView by bind(R.id.circular_progress)
    private val videoPlay: VideoView by bind(R.id.vv)
    private val btnBack: ImageView by bind(R.id.btn_back)
    private val videoPlayView: RelativeLayout by bind(R.id.rl_video_play)
    private val liMenu: LinearLayout by bind(R.id.li_menu)
    private val music: LinearLayout by bind(R.id.music)
    private val tvStart: TextView by bind(R.id.tv_start)
    private val lot_start_record: LottieAnimationView by bind(R.id.lot_start_record)
    private val flRecording: FrameLayout by bind(R.id.fl_recording)
    private val close: ImageView by bind(R.id.close)
    private val ivScale: ImageView by bind(R.id.iv_scale)
    private val changeCamera: ImageView by bind(R.id.animationView)
    private val flash: ImageView by bind(R.id.flash)
    private val flashLi: LinearLayout by bind(R.id.flash_li)
    private val liVoice: LinearLayout by bind(R.id.voice_li)
    private val tvVoice: TextView by bind(R.id.tv_voice)
    private val voice: ImageView by bind(R.id.voice)
    private val musicImg: ImageView by bind(R.id.music_img)
    private val liBeauty: LinearLayout by bind(R.id.beauty_li)
    private val baoGuang: LinearLayout by bind(R.id.baoguang_li)
    private val viewFocus: CVFocusView by bind(R.id.view_focus)
    private val focusLock: ImageView by bind(R.id.focus_lock)
    private val deviceConnect: LinearLayout by bind(R.id.device_connect)
    private val tv_record_total_time: TextView by bind(R.id.tv_record_total_time)
    private val llExpandContent: LinearLayout by bind(R.id.llExpandContent)
    private val llExpand: LinearLayout by bind(R.id.llExpand)
    private val iconExpand: ImageView by bind(R.id.iconExpand)
    private val lineExpand: View by bind(R.id.lineExpand)
    private val tvDeviceMode: TextView by bind(R.id.tvDeviceMode)
    private val cardDeviceModel: CardView by bind(R.id.cardDeviceModel)
    private val ivCloseRecord: ImageView by bind(R.id.ivCloseRecord)
    private val llCountdown: LinearLayout by bind(R.id.llCountdown)
    private val iconCountdown: ImageView by bind(R.id.iconCountdown)
    private val cardToast: CardView by bind(R.id.cardToast)
    private val tvToast: TextView by bind(R.id.tvToast)
    private val pictureActionView: View by bind(R.id.viewPictureAction)
    private val llVideoStab: FrameLayout by bind(R.id.llVideoStab)
    private val iconVideoStab: ImageView by bind(R.id.iconVideoStab)
    private val tvCountdownView: CVCountdownTimeView by bind(R.id.tvCountdownView)
    private val beautyIcon: ImageView by bind(R.id.beautyIcon)
    private val tvBeautyStatus: TextView by bind(R.id.tvBeautyStatus)


    private val lotAnimatorListener by lazy {
        CVActivityLotAnimatorListener(this)
    }
    private val djDevicesHelper: DJDevicesHelper by lazy {
        DJDevicesHelper(
            this,
            lotAnimatorListener
        )
    }
    internal var skipSystemAction: String? = null

    private val imageViewTakePicture: ImageView by bind(R.id.iv_take_picture)
    private val tvChangePicture: TextView by bind(R.id.tv_change_photo)
    private val tvChangeVideo: TextView by bind(R.id.tv_change_video)
    private val clBottom: ConstraintLayout by bind(R.id.cl_bottom)
    private val llCameraType: LinearLayout by bind(R.id.ll_camera_type)
    private val llZoom: LinearLayout by bind(R.id.ll_zoom)
    private val dragZoomGesture by lazy { CVDragZoomGesture(this, this) }
    private val tvZoomScale: TextView by bind(R.id.tv_zoom_scale_tips)
    private val lockTipsNormalMargin by lazy {
        Utils.getDimension(R.dimen.dimen_d58)
    }
    private val lockTipsShowZoomMargin by lazy {
        Utils.getDimension(R.dimen.dimen_d36)
    }

    private val dragZoomView: CVDragZoomView by bind(R.id.CV_dragZoomView)
    /**
     * Main-looper handler, so the posted focus runnables touch views on the UI thread.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private val runFocus by lazy {
        Runnable {
            hideFocusView()
        }
    }
    /**
     * Hides the lock indicator, then clears isLocked, so the lock state ends when the view does.
     */
    private val runFocusLock by lazy {
        Runnable {
            hidefocusLock()
            mViewModel.isLocked = false
        }
    }

    internal var currentZoom: Float = 0f
    internal var actionDownZoom: Float = 0f

    private val gestureDetectorHelper: GestureDetectorHelper by lazy { GestureDetectorHelper() }

    private val musicViewModel by lazy {
        // Fresh instance from the factory, like mControlViewModel; it is not shared with other
        // screens through a ViewModelStore.
        ViewModelProvider.AndroidViewModelFactory(this.application).create(FHLMusicViewModel::class.java)
    }

    /**
     * 确认意图接收器
     */
    private val confirmListener by lazy {
        CameraConfirmResponseListener(this)
    }

    //拍摄管理
    private val capturePhotoManager by lazy {
        ControlManager(lifecycle, this)
    }

    private val audioDetectHelper by lazy {
        AudioDetectHelper(this, lifecycle, music, tvStart, lot_start_record)
    }

    private val mImageSourceProvider by lazy {
        object : ImageSourceProvider {
            override val imageUrl: String
                get() = if (captureModel.isRecord) {
                    musicViewModel.musicUrl()
                } else {
                    musicViewModel.currentPhotoCapture
                }
        }
    }

    /**
     * Lazy, so it is computed once on first access; a music URL set later does not change it.
     */
    private val hasRecordMusic: Boolean by lazy {
        musicViewModel.musicUrl().isNotEmpty()
    }

    // 拍照时的闪屏动画
    private val takePictureAnimator: ValueAnimator by lazy {
        // The alpha goes 0 → 1 → 0 over TAKE_PICTURE_TIME, peaking at 1 after about 150 ms and
        // ending fully transparent.
        ValueAnimator.ofFloat(0f, 1f, 0f).apply {
            duration = TAKE_PICTURE_TIME
            addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    pictureActionView.alpha = animation.animatedValue as Float
                }
            })
        }
    }

    private val settingManager: CVSettingManager by lazy {
        CVSettingManager(this)
    }

    private val cameraCallback by lazy {
        object : SurfaceCamera.SurfaceCameraCallBack {
            override fun openFinish(isFrontCamera: Boolean, supportCamerasNum: Int?) {
                // Runs the open setup only once until cameraTextureAble is cleared, so repeated
                // openFinish calls do not reset mode, focus or zoom again.
                if (!cameraTextureAble){
                    cameraTextureAble = true

                    Log.e(LOG_TAG, "cameraCallback openFinish")
                    if (isFrontCamera) {
                        hideCameraAnimation()
                    } else {
                        mViewModel.let {
                            it.focusView.setViewSize(
                                mSurfaceWidth,
                                (mTextureHeight / (mTextureHeight / mSurfaceHeight.toFloat()))
                                    .toInt()
                            )
                            // When the back camera opens, its state returns to picture mode with
                            // no focus lock, zoom off and an empty focus tip.
                            it.setCameraMode(CVConstant.MODE_PICTURE)
                            it.cancelFocusLock()
                            it.isZoomSupport = false
                            it.cameraFocusTips.set("")
                        }

                        liVoice.visibility = View.VISIBLE
                        // Kept disabled to match isZoomSupport being false above.
                        dragZoomView.isEnabled = false
                    }

                    hideFocusView()
                }
            }

            override fun DJConnected(isConnect: Boolean?) {
            }

            override fun onOrientationChange(degree: Int) {
                mViewModel.sensorDegree = degree
            }
        }
    }
    private var realZoom: Float = 0f

    /**
     * Written from the camera callback and read across threads, so it is volatile.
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

    private var mFirstEnter = false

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
    private var output: ProcessOutput? = null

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
     * Only VolumeFrequencyView instances may be added, because volumeListener casts each entry.
     */
    private val listView: MutableList<View> = mutableListOf()

    /**
     * 手动曝光
     */
    private var exposeValue = 0

    @Volatile
    private var frameNum: Long = 0

    @Volatile
    private var isEffectOn: Boolean = false

    @Volatile
    private var requesrUpdateTex: Boolean = false

    @Volatile
    internal var hasStopRecord: Boolean = false

    /**
     * 控制tips 显示
     */
    private var toastHandler: Handler? = null

    private val volumeListener by lazy {
        object : VolumeListener{
            override fun onVolumeValue(volume: Int, volumePercent: Int) {
                Log.e("onVolumeValue====",  listView.size.toString())
                // Every entry in listView must be a VolumeFrequencyView or this cast throws.
                listView.forEach {
                    (it as VolumeFrequencyView).setVolumePercent(volumePercent.toFloat())
                }
            }

        }
    }

    /**
     * Created eagerly with the activity, unlike the lazy helpers above.
     */
    private val mMediaMuxerWrapperListener: MediaMuxerWrapperListener = MediaMuxerWrapperListener()
}
