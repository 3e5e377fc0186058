package lanrorex.fhl_library.camera_cv

import lanrorex.fhl_library.camera_cv.camera.CVCameraStaticParams
import lanrorex.fhl_library.camera_cv.manager.CVSettingManager
import lanrorex.fhl_library.camera_cv.util.ScreenUtils
import lanrorex.fhl_library.camera_cv.util.StringUtil
import lanrorex.fhl_library.camera_cv.util.Utils
import lanrorex.fhl_library.camera_cv.util.getDp
import lanrorex.fhl_library.camera_cv.view.CVCountdownTimeView
import lanrorex.fhl_library.camera_cv.view.CVDragZoomView
import lanrorex.fhl_library.camera_cv.view.CVZoomTextView
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.opengl.GLSurfaceView
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.garmedex.smootcore.AFTDeviceConnectListener
import com.garmedex.smootcore.AFTDeviceListener
import com.garmedex.smootcore.AFTDeviceModeListener
import com.garmedex.smootcore.AFTKeyEventListener
import com.aliyun.player.AliPlayerFactory
import com.bytedance.labcv.core.effect.EffectManager

class CameraCVActivity : AppCompatActivity(),
    SurfaceTexture.OnFrameAvailableListener, GLSurfaceView.Renderer,
    EffectManager.OnEffectListener, CVSettingManager.OnSettingChangeListener,
    CVCountdownTimeView.OnTimeChangeListener, AFTKeyEventListener, AFTDeviceModeListener,
    AFTDeviceListener, AFTDeviceConnectListener,
    CVDragZoomView.OnZoomProgressListener, CVDragZoomGesture.OnCVDragZoomGestureListener {

    lateinit var cvCameraOptions: CVCameraOptions

    //记录曝光
    private var exposeValue = 0

    private var captureModel: CaptureModel? = null //拍照模式， 拍视频还是照片

    var currentZoom: Float = 0F
    private var realZoom: Float = 0F

    private val listView: MutableList<View> = ArrayList()

    private fun initUI() {
        if (cvCameraOptions.isCancelInitDuration) {
            circularProgressView.setPaintColor(Color.parseColor("#FF3E5C"))
            circularProgressView.setStrokeWidth(Utils.dp2px(4f).toInt())
            circularProgressView.background = null
        }
        // Posted so that clBottom and surfaceView have been laid out. If the bottom bar starts
        // below the preview, the gap is added under the camera-type row and the zoom view. For
        // example, a preview 1600 px tall with the bar at 1700 px adds 100 px.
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
        // INVISIBLE, not GONE, keeps the space of these rows while the beauty panel is shown.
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
        // This cast requires fl_toolbar's parent to be a RelativeLayout. The top margin keeps the
        // toolbar clear of the status bar.
        val layoutParams = flToolbar.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = ScreenUtils.getStatusBarHeight()
        mViewModel.setDuration(cvCameraOptions.duration)
        mViewModel.setVideoUrl(cvCameraOptions.teachUrl)
        mViewModel.setVideoUrlEdit(cvCameraOptions.demoUrl)
        // Modes are compared by ordinal; every mode other than video falls back to picture.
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
        // A positive maxDuration caps the progress ring and hides the close-record button.
        // Otherwise the ring's maximum is the required duration.
        if (cvCameraOptions.maxDuration > 0) {
            circularProgressView.setMaxProgress(cvCameraOptions.maxDuration.toInt())
            ivCloseRecord.visibility = View.GONE
        } else {
            circularProgressView.setMaxProgress(mViewModel.getDuration().toInt())
        }
        videoPlay.initAliPlayer(AliPlayerFactory.createAliPlayer(applicationContext))
        videoPlay.setIsShowProgress(false)
        videoPlay.setPlayIconSize(getDp(36), getDp(36))
        videoPlay.setLoopPlay(false)
        if (!TextUtils.isEmpty(mViewModel.getVideoUrl())) {
            videoPlayView.visibility = View.VISIBLE
            // The tutorial video is started and paused at once, so it is loaded but waits for the
            // user.
            videoPlay.play(
                mViewModel.getVideoUrl(),
                cvCameraOptions.isVideoMute,
                cvCameraOptions.videoStartTime,
                cvCameraOptions.videoEndTime
            ) //先播放 停止了再更改状态
            videoPlay.pause()
        } else {
            videoPlayView.visibility = View.GONE
        }

        listView.add(btnBack)
        listView.add(videoPlayView)
        listView.add(liMenu)
        if (hasRecordMusic) {
            music.visibility = View.VISIBLE
            mViewModel.setMusicUrl(cvCameraOptions.musicUrl)
            // A null UUID is stored as an empty string.
            mViewModel.setMusicUrlUUID(cvCameraOptions.musicUrlUUID ?: "")
            mViewModel.setMusicStartTime(cvCameraOptions.musicStartTime)
            mViewModel.setMusicEndTime(cvCameraOptions.musicEndTime)
            mViewModel.initMusicPlayer()
        } else {
            music.visibility = View.GONE
        }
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
        if (settingManager.getCountdownOpened()) {
            iconCountdown.setBackgroundResource(R.drawable.cv_icon_countdown_open)
        } else {
            iconCountdown.setBackgroundResource(R.drawable.cv_icon_countdown_close)
        }
        if (settingManager.getVideoStabOpened()) {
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
        if (mImageSourceProvider != null) {
            mImageSourceProvider!!.setSensor(value)
        }
        // The exposure is kept even when no image source exists yet.
        exposeValue = value
    }

    /**
     * 设置防抖
     */
    fun setVideoStabilization() {
        if (mImageSourceProvider != null) {
            mImageSourceProvider!!.setVideoStabilization(settingManager.getVideoStabOpened())
        }
    }

    fun updateZoom(zoom: Float) {
        realZoom = zoom
        if (zoom > 3f) {
            realZoom = 3f
        }
        // The accepted zoom is 0.6 to 3 with a wide-angle lens and 1 to 3 without; input outside
        // that range is clamped, not rejected.
        if (mImageSourceProvider!!.isSupportWideAngle) {
            if (zoom < 0.6f) {
                realZoom = 0.6f
            }
        } else {
            if (zoom < 1) {
                realZoom = 1f
            }
        }
        // The clamped zoom truncated to an int picks the preset chip. With a wide-angle lens, 0.6
        // maps to 0, 1.5 to 1 and 3 to 3. Without one, the index is shifted by one, so 1 maps to 0
        // and 2.5 to 1.
        val index: Int = if (mImageSourceProvider!!.isSupportWideAngle) {
            realZoom.toInt()
        } else {
            realZoom.toInt() - 1
        }
        var zoomText = ""
        // When there is no chip at that index, the zoom is neither applied nor saved, and the
        // scale label is cleared.
        if (llZoom.childCount > index) {
            val zoomTextView = llZoom.getChildAt(index) as? CVZoomTextView
            if (zoomTextView != null && !zoomTextView.isSelected) {
                resetZoomSelected()
                zoomTextView.isSelected = true
            }
            zoomText = StringUtil.getDecimal(realZoom) + "X"
            // This tests the raw zoom, not the clamped one, so any request below 1 switches to the
            // wide-angle camera at 0.6 or more.
            if (zoom < 1 && mImageSourceProvider!!.isSupportWideAngle) {
                mImageSourceProvider!!.cameraWideAngle()
                if (mImageSourceProvider != null) {
                    mImageSourceProvider!!.wideAngleZoom(realZoom)
                }
            } else {
                // Only the normal-angle path rewrites the chip text with the current value.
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
        dragZoomView.setWideAngle(mImageSourceProvider!!.isSupportWideAngle)
        // The drag view is given currentZoom, not the clamped realZoom.
        dragZoomView.updateZoom(currentZoom)
    }

    /**
     * Returns the first selected chip, or null when none is selected.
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
        llZoom.let { llZoom ->
            for (i in 0.until(llZoom.childCount)) {
                llZoom.getChildAt(i).isSelected = false
            }
        }
    }

    fun createZoomTextView(zoom: Float): CVZoomTextView =
        CVZoomTextView(this).apply {
            // 使 TextView 居中
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 11F)
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#FED01B"))
            isSelected = false

            // The tag carries this chip's zoom value.
            tag = zoom

            setOnTouchListener { touchView, event ->
                dragZoomGesture.onTouchEvent(touchView, event)
                // Returning true consumes every touch, so the chip's own click handling never
                // runs; taps and drags all go to dragZoomGesture.
                true
            }
        }

    /**
     * 录制视频要多少秒
     */
    private fun initDurationText() {
        // When the initial duration is cancelled, the tips are hidden with INVISIBLE so the layout
        // keeps their space.
        if (cvCameraOptions.isCancelInitDuration) {
            llVideoTips.visibility = View.INVISIBLE
            ivRecordDuration?.visibility = View.INVISIBLE
        } else {
            val textCountdown = "该分镜需拍摄 "
            val textTailInfo = " 秒以上"
            val ssb = SpannableStringBuilder(textCountdown)
            val spanFirst =
                SpannableString(StringUtil.getBigDecimalSeconds(mViewModel.getDuration()))
            val fcsFirst = ForegroundColorSpan(Color.parseColor("#FED01B"))
            // Only the seconds figure is highlighted, and the span covers the whole number string.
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

}
