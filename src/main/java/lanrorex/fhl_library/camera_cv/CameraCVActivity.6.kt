package lanrorex.fhl_library.camera_cv

import lanrorex.fhl_library.camera_cv.camera.CVCameraStaticParams
import lanrorex.fhl_library.camera_cv.dialog.CVConfirmDialogFragment
import lanrorex.fhl_library.camera_cv.dialog.CVExposurePopupWindow
import lanrorex.fhl_library.camera_cv.dialog.CVVideoProgressPopupWindow
import lanrorex.fhl_library.camera_cv.manager.CVSettingManager
import lanrorex.fhl_library.camera_cv.record.MediaMuxerWrapper
import lanrorex.fhl_library.camera_cv.util.BeautyUtil
import lanrorex.fhl_library.camera_cv.util.CVLogUtils
import lanrorex.fhl_library.camera_cv.util.StringUtil
import lanrorex.fhl_library.camera_cv.view.CVCountdownTimeView
import lanrorex.fhl_library.camera_cv.view.CVDragZoomView
import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.location.LocationManager
import android.opengl.GLSurfaceView
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Range
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.garmedex.smootcore.AFTDeviceConnectListener
import com.garmedex.smootcore.AFTDeviceListener
import com.garmedex.smootcore.AFTDeviceModeListener
import com.garmedex.smootcore.AFTKeyEventListener
import com.garmedex.smootcore.fragment.AftDeviceDialogFragment
import com.bytedance.labcv.core.effect.EffectManager
import kotlin.math.abs
import kotlin.math.min

class CameraCVActivity : AppCompatActivity(), GLSurfaceView.Renderer,
    EffectManager.OnEffectListener, SurfaceTexture.OnFrameAvailableListener,
    CVSettingManager.OnSettingChangeListener, CVCountdownTimeView.OnTimeChangeListener,
    AFTKeyEventListener, AFTDeviceModeListener, AFTDeviceListener,
    AFTDeviceConnectListener, CVDragZoomView.OnZoomProgressListener,
    CVDragZoomGesture.OnCVDragZoomGestureListener {
    /**
     * These flags are volatile because the activity is also the GL renderer and the
     * frame-available listener, so they are read and written off the main thread.
     */
    @Volatile
    private var cameraTextureAble = false
    internal var exposurePopupWindow: CVExposurePopupWindow? = null
    @Volatile
    internal var isCanRecordTime = false
    private var isExpand = false
    @Volatile
    internal var isVideoRecording = false
    private var mMediaMuxerWrapper: MediaMuxerWrapper? = null
    internal var progressPopupWindow: CVVideoProgressPopupWindow? = null
    internal var skipSystemAction: String? = null
    private var toastHandler: Handler? = null
    @Volatile
    private var mVideoWidth = 0
    @Volatile
    private var mVideoHeight = 0
    @Volatile
    internal var hasStopRecord = false

    private fun initClickLister() {
        imageViewTakePicture.setOnClickListener(object : SingleClickListener(300) {
            override fun onSingleClick(view: View) {
                takePicture()
            }
        })

        tvChangePicture.setOnClickListener(object : SingleClickListener(300) {
            override fun onSingleClick(view: View) {
                // Mode switches are ignored while the countdown runs, so the mode cannot change
                // under a pending capture.
                if (tvCountdownView.isCounting()) return
                mCVButtonStateManager.openPictureMode()
            }
        })

        tvChangeVideo.setOnClickListener(object : SingleClickListener(300) {
            override fun onSingleClick(view: View) {
                if (tvCountdownView.isCounting()) return
                mCVButtonStateManager.openVideoMode()
            }
        })

        btnBack.setOnClickListener {
            finish()
        }
        // The observer is tied to this activity's lifecycle, so beauty changes are applied only
        // while it is active.
        BeautyUtil.isOpenBeauty().observe(this, Observer {
            setEffectOn(it)
        })

        // Both animators are cancelled before either starts, so an expand and a collapse never run
        // at the same time on quick repeated taps.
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

        llCountdown.setOnClickListener {
            // This flips the saved countdown setting, then shows the new state and sends "开启" or
            // "关闭" to the tracker.
            val isOpened = !settingManager.getCountdownOpened()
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
            if (tvCountdownView.isCounting()) {
                return@setOnClickListener
            }
            CVLogUtils.D("CameraCVActivity_Tag", "点了取消拍摄")
            cancelRecord()
        }

        // Closing playback stops the video, hides both playback views and brings back the back
        // button.
        close.setOnClickListener {
            videoPlay.stop()
            videoPlayView.visibility = View.INVISIBLE
            videoPlay.visibility = View.INVISIBLE
            btnBack.visibility = View.VISIBLE
        }

        ivScale.setOnClickListener(object : SingleClickListener(300) {
            override fun onSingleClick(view: View) {
                // ORIENTATION_MODE is a static shared value that toggles between full screen and
                // 9:16. requestLayout applies the new ratio.
                if (CVCameraStaticParams.ORIENTATION_MODE == CVCameraStaticParams.ORIENTATION_FULL) {
                    CVCameraStaticParams.ORIENTATION_MODE = CVCameraStaticParams.ORIENTATION_9_16
                    ivScale.setBackgroundResource(R.drawable.cv_full_screen_9_16)
                    Toast.makeText(this@CameraCVActivity, "9:16", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    CVCameraStaticParams.ORIENTATION_MODE = CVCameraStaticParams.ORIENTATION_FULL
                    ivScale.setBackgroundResource(R.drawable.cv_full_screen_full)
                    Toast.makeText(this@CameraCVActivity, "全屏", Toast.LENGTH_SHORT).show()
                }
                requestLayout()
            }
        })
        // With no Bluetooth adapter the click is ignored. When Bluetooth is off and GPS is off,
        // only a warning is shown and the flow goes on to the permission check.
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
                    // Both coarse and fine location are requested with request code 0. The device
                    // list is not opened here after a grant; the user must tap again.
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

        changeCamera.setOnClickListener(object : SingleClickListener(300) {
            override fun onSingleClick(view: View) {
                if (tvCountdownView.isCounting()) return
                CVLogUtils.D("DBCamera", "isChange")
                isChange = true

                changeCamera()
            }
        })
        flashLi.setOnClickListener(object : SingleClickListener(300) {
            override fun onSingleClick(view: View) {
                if (tvCountdownView.isCounting()) {
                    return
                }
                // The flash mode cycles 0 → 1 → 2 → 0 (close → open → auto). Any other value
                // leaves the mode and labels unchanged.
                when (isOpenFlash) {
                    0 -> {
                        isOpenFlash = 1
                        cvFlash.setOpenFlash()
                        flashText.text = "关闭"
                        flashImage.setImageResource(R.drawable.cv_flash_open)
                    }
                    1 -> {
                        isOpenFlash = 2
                        flashText.text = "补光"
                        flashImage.setImageResource(R.drawable.cv_flash_auto)
                        cvFlash.setAutoFlash()
                    }
                    2 -> {
                        isOpenFlash = 0
                        flashText.text = "闪光"
                        flashImage.setImageResource(R.drawable.cv_flash_close)
                        cvFlash.setCloseFlash()
                    }
                }
            }
        })

        // Unlike the other controls, this toggle is not blocked during the countdown. It writes
        // the global VideoConfig.ENABLE_AUDIO flag.
        liVoice.setOnClickListener(object : SingleClickListener(300) {
            override fun onSingleClick(view: View) {
                if (VideoConfig.ENABLE_AUDIO) {
                    VideoConfig.ENABLE_AUDIO = false
                    changeMusicImage.setImageResource(R.drawable.cv_change_music_close)
                    changeMusicText.text = "关闭"
                } else {
                    VideoConfig.ENABLE_AUDIO = true
                    changeMusicImage.setImageResource(R.drawable.cv_change_music)
                    changeMusicText.text = "开启"
                }
            }
        })

        music.setOnClickListener(object : SingleClickListener(300) {
            override fun onSingleClick(view: View) {
                if (tvCountdownView.isCounting()) return
                SmootcoreTrack.getInstance(this@CameraCVActivity)
                    .track("czmk_pcycl_music_click", null)
                CVMusicControlLayout(
                    this@CameraCVActivity).show(music)
            }
        })

        liBeauty.setOnClickListener(object : SingleClickListener(300) {
            override fun onSingleClick(view: View) {
                if (tvCountdownView.isCounting()) {
                    return
                }
                showBeautyDialog()
            }
        })

        baoGuang.setOnClickListener(object : SingleClickListener(300) {
            override fun onSingleClick(view: View) {
                if (tvCountdownView.isCounting()) {
                    return
                }
                showExposePopupWindow()
            }
        })

        llVideoStab.setOnClickListener(object : SingleClickListener(300) {
            override fun onSingleClick(view: View) {
                if (tvCountdownView.isCounting()) return
                isOpenAntiShake = !isOpenAntiShake
                if (isOpenAntiShake) {
                    videoStabImage.setImageResource(R.drawable.cv_video_stab)
                    videoStabText.text = "开启"
                } else {
                    videoStabImage.setImageResource(R.drawable.cv_video_stab_close)
                    videoStabText.text = "关闭"
                }
                openStabilize(isOpenAntiShake)
            }
        })
    }

    /**
     * This hides the tip and shows the elapsed time followed by a dimmed "秒" unit.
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
     * The button toggles recording. When the countdown is on, the countdown path is taken without
     * checking cameraTextureAble. Only the immediate start waits for the camera texture to be
     * ready.
     */
    internal fun actionRecord() {
        when (isVideoRecording) {
            true -> timeStopRecord()
            false -> {
                if (settingManager.getCountdownOpened()) {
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
     * The handler is created lazily on the main looper. Removing all pending callbacks before
     * posting means a new message cancels the earlier hide, so each message stays for the full
     * time, 3000 ms by default.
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
        // The dialog is shown only while RESUMED, since a fragment transaction committed after
        // state is saved throws IllegalStateException. When not resumed the call quietly does
        // nothing.
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            val dialogFragment = AftDeviceDialogFragment()
            dialogFragment.setCancelable(false)
            dialogFragment.show(supportFragmentManager, "AftDeviceDialogFragment")
            // The connect animation starts with the dialog and is cancelled only when the dialog
            // is dismissed.
            dialogFragment.setDismissListener {
                openConnectAnimator.cancel()
            }
            openConnectAnimator.start()
        }
    }

    /**
     * The preferred size must be set before open. mVideoWidth and mVideoHeight are 0 until they
     * are assigned.
     */
    private fun openCamera() {
        mImageSourceProvider.setPreferSize(mVideoWidth, mVideoHeight)
        mImageSourceProvider.open(BeautyUtil.cameraType, this)
    }

    internal fun showConfirmDialog(tipsMsg: String?, okText: String?, systemAction: String?) {
        // The action is stored for confirmListener to read when the user confirms. The dialog
        // cannot be cancelled, so the user must press the confirm button.
        skipSystemAction = systemAction
        val cvConfirmDialogFragment = CVConfirmDialogFragment()
        cvConfirmDialogFragment.setGravity(Gravity.CENTER)
        cvConfirmDialogFragment.setCancelable(false)
        cvConfirmDialogFragment.setTipsMsg(tipsMsg)
        cvConfirmDialogFragment.setConfirmText(okText)
        cvConfirmDialogFragment.setConfirmListener(confirmListener)
        cvConfirmDialogFragment.show(supportFragmentManager, "CVConfirmDialogFragment")
    }

    internal fun showExposePopupWindow() {
        var range: Range<Int>? = mImageSourceProvider.sensorRange
        if (range == null) {
            Toast.makeText(this, "本手机不支持曝光补偿", Toast.LENGTH_SHORT).show()
            return
        }
        // The popup is built only once and then reused, so the range is read and made symmetric
        // only on the first show. A later change in sensorRange is not picked up.
        if (exposurePopupWindow == null) {
            // 曝光范围上下不对称时取较小的绝对值，使其以0为中心对称
            if (abs(range.upper) != abs(range.lower)) {
                // Example: a sensor range of -12..8 becomes -8..8, and 6..-6 stays as it is. The
                // slider can then move the same distance each side of 0.
                val minRange = min(abs(range.upper), abs(range.lower))
                range = Range(-minRange, abs(minRange))
            }
            // The constructor takes upper first, then lower.
            exposurePopupWindow = CVExposurePopupWindow(this, range.upper, range.lower)
            exposurePopupWindow?.setProgressChange {
                setCameraSensor(it.toInt())
                CVCameraStaticParams.saveExposure(it)
            }
        }
        exposurePopupWindow?.show(llZoom)
    }

    /**
     * hasStopRecord makes stopping a one-shot: a second call, from the button or the recording
     * timer, does nothing until something resets the flag. The three volatile flags are cleared
     * before the muxer is stopped so that other threads see recording as over first.
     */
    internal fun timeStopRecord() {
        if (!hasStopRecord) {
            isCanRecordTime = false
            hasStopRecord = true
            isVideoRecording = false
            mViewModel.stopBgMusic()
            mMediaMuxerWrapper!!.stopRecord(false)
            audioDetectHelper.startDetect()
            progressPopupWindow = CVVideoProgressPopupWindow(this)
            progressPopupWindow?.showAsDropDown(tvStart)
            checkDeviceModel()
            recordEndView()
        }
    }
}
