/*
 * Shows a small floating overlay over other apps that tracks a draft upload. Everything is driven
 * by LiveData in SuspendViewModel, observed with the service's own lifecycle.
 * createOrRemoveSuspendWindow adds or removes the overlay, and windowStatus switches it between
 * the uploading, paused and network-error indicators. Separate LiveData update the percentage text
 * and the cover image. Tapping the overlay opens dialogs that pause, resume or cancel the upload
 * through DraftUploadManager, and isPrepareMode holds the view on a neutral indicator while the
 * pause dialog is open.
 */
package com.garmedex.aivideo.suspensionwindow

import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleService
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.GlobalActivityHost
import com.garmedex.aivideo.manager.DraftUploadManager
import com.garmedex.aivideo.widget.CommonListButtonDialog
import com.garmedex.common.utils.LogUtil
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.common.utils.isNull
import com.garmedex.common.utils.toast
import com.huawei.hms.framework.common.NetworkUtil

class SuspendWindowService : LifecycleService() {

    /**
     * Assigned only in showWindow, before floatRootView is set, so the removal branch, which
     * checks floatRootView first, never reads it unassigned.
     */
    private lateinit var windowManager: WindowManager

    /**
     * Null means no overlay is attached; showWindow uses this to avoid adding a second view, and
     * every show*Ui helper returns early while it is null.
     */
    private var floatRootView: View? = null

    /**
     * True from showPrepareUi until the pause dialog is dismissed; while true, showUploadingUi and
     * showPauseUi do nothing, but showNetworkErrorUi still runs.
     */
    private var isPrepareMode = false

    private var normalCommonListButtonDialog: CommonListButtonDialog? = null

    private var networkErrorCommonListButtonDialog: CommonListButtonDialog? = null

    /**
     * Stays true when the pause dialog closes without a button (back press or outside tap); each
     * button sets it false before dismissing so the dismiss listener skips its automatic resume,
     * and the listener then restores true for the next dialog.
     */
    private var closeNormalCommonListButtonDialogFromOutside = true

    override fun onCreate() {
        super.onCreate()

        initObserve()

        LogUtil.debug(TAG, "onCreate")
    }

    override fun onStart(intent: Intent?, startId: Int) {
        super.onStart(intent, startId)
        LogUtil.debug(TAG, "onStart")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    private fun initObserve() {
        SuspendViewModel.isVisible.observe(this) {
            floatRootView?.visibility = if (it) View.VISIBLE else View.GONE
        }

        // On true the overlay is added and set to the uploading look; on false it is removed only
        // if attached (non-null windowToken), and the reference is cleared so a later true can add
        // it again.
        SuspendViewModel.createOrRemoveSuspendWindow.observe(this) {
            if (it) {
                showWindow {
                    showUploadingUi()
                }
            } else {
                if (!isNull(floatRootView) && !isNull(floatRootView?.windowToken) && !isNull(windowManager)) {
                    windowManager.removeView(floatRootView)
                    floatRootView = null
                }
                closeDialogIfNeed()
            }
        }

        SuspendViewModel.progressLiveData.observe(
            this
        ) {
            updateProgress(it.currentSize, it.totalSize)
        }

        // Statuses other than these three leave the overlay unchanged.
        SuspendViewModel.windowStatus.observe(this) {
            when (it) {
                SuspendViewModel.SuspendWindowStatus.UPLOADING -> {
                    showUploadingUi()
                }
                SuspendViewModel.SuspendWindowStatus.PAUSE -> {
                    showPauseUi()
                }
                SuspendViewModel.SuspendWindowStatus.NETWORK_ERROR -> {
                    showNetworkErrorUi()
                }
                else -> {
                }
            }
        }

        SuspendViewModel.coverUrlLiveData.observe(
            this
        ) {
            setCover(it)
        }
    }

    /**
     * The callback runs only after addView succeeds; a repeated request while the overlay exists
     * returns before it, so the current indicator is not reset.
     */
    private fun showWindow(callBack: () -> Unit) {
        if (floatRootView != null) {
            return
        }
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        val layoutParam = WindowManager.LayoutParams()
        //设置窗口类型，保证全局
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParam.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            layoutParam.type = WindowManager.LayoutParams.TYPE_PHONE
        }
        //设置窗口的标志
        //需要注意的是， 这里 我们将悬浮窗的 坐标原点 认为的设置在 左上角
        layoutParam.format = PixelFormat.RGBA_8888
        // NOT_TOUCH_MODAL passes touches outside the overlay to the windows beneath, and
        // NOT_FOCUSABLE keeps key input with the app in front.
        layoutParam.flags =
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        // A 68 by 88 dp box placed 13 dp from the left and 71 dp from the top, since gravity is
        // LEFT|TOP.
        layoutParam.width = 68.getDp()
        layoutParam.height = 88.getDp()
        layoutParam.gravity = Gravity.LEFT or Gravity.TOP
        layoutParam.x = 13.getDp()
        layoutParam.y = 71.getDp()
        floatRootView = LayoutInflater.from(this).inflate(
            R.layout.layout_float_upload_window,
            null
        )
        // The touch listener gets the same params object and window manager that are passed to
        // addView.
        floatRootView?.setOnTouchListener(ItemViewTouchListener(layoutParam, windowManager))
        // A tap dispatches on the current status: uploading opens the pause dialog, paused resumes
        // directly, network error opens the retry dialog.
        floatRootView?.setOnClickListener {
            when (SuspendViewModel.windowStatus.value) {
                SuspendViewModel.SuspendWindowStatus.UPLOADING -> {
                    showPauseDialog()
                }
                SuspendViewModel.SuspendWindowStatus.PAUSE -> {
                    continueUpload()
                }
                SuspendViewModel.SuspendWindowStatus.NETWORK_ERROR -> {
                    showNetworkErrorDialog()
                }
                else -> {
                }
            }
        }
        windowManager.addView(floatRootView, layoutParam)
        callBack()
    }

    private fun showPauseDialog() {
        // The dialog needs a host activity's fragment manager; with none available the tap is
        // ignored, and no prepare view or pause happens.
        val activity = GlobalActivityHost.activity?.get() ?: return
         normalCommonListButtonDialog = CommonListButtonDialog
            .newInstance()
            .setTitle(getString(R.string.stop_upload_video))
            .setContent(getString(R.string.select_pause_or_cancel_upload))
            .setButton1(getString(R.string.pause), textColor = getColor(R.color.color_fed01b)) {
                LogUtil.debug(TAG, "pause")
                LogUtil.debug(TAG, DraftUploadManager.uploadTask?.toString() ?: "")
                closeNormalCommonListButtonDialogFromOutside = false
                pauseUpload()
                it.dismiss()
                showPauseUi()
            }
            .setButton2(getString(R.string.cancel_upload)) {
                closeNormalCommonListButtonDialogFromOutside = false
                cancelUpload()
                it.dismiss()
            }
            .setButton3(getString(R.string.continue_work), 0) {
                LogUtil.debug(TAG, "continue_work")
                closeNormalCommonListButtonDialogFromOutside = false
                it.dismiss()
                continueUpload()
                if (NetworkUtil.isNetworkAvailable(this@SuspendWindowService).not()) {
                    showPauseUi()
                } else {
                    showUploadingUi()
                }
            }.show(activity.supportFragmentManager).setOnDismissListener {
                LogUtil.debug(TAG, "OnDismiss")
                isPrepareMode = false
                if (closeNormalCommonListButtonDialogFromOutside) {
                    continueUpload()
                    if (NetworkUtil.isNetworkAvailable(this@SuspendWindowService).not()) {
                        showPauseUi()
                    } else {
                        showUploadingUi()
                    }
                }
                closeNormalCommonListButtonDialogFromOutside = true
            }
        /**
         * 显示
         */
        showPrepareUi()
        /**
         * 暂停
         */
        pauseUpload()
    }

    /**
     * Cancels the running task and marks the status PAUSE; the observer then switches to the
     * paused look unless prepare mode is on.
     */
    private fun pauseUpload() {
        DraftUploadManager.uploadTask?.cancel()
        SuspendViewModel.windowStatus.value = SuspendViewModel.SuspendWindowStatus.PAUSE
    }

    /**
     * When offline, a toast is shown and the status is left as it was. Otherwise the saved request
     * is re-submitted, and nothing happens if no request is stored.
     */
    private fun continueUpload() {
        LogUtil.debug(TAG, "continueUpload")
        if (NetworkUtil.isNetworkAvailable(this).not()) {
            toast(getString(R.string.no_network_and_after_retry), this)
            return
        }
        val request = DraftUploadManager.aliPublishBean
        request?.let { DraftUploadManager.upload(this, request, true) }
    }

    /**
     * Setting the flag to false first synchronously removes the overlay and closes any visible
     * dialogs through the observer, before the task is cancelled and the manager reset.
     */
    private fun cancelUpload() {
        LogUtil.debug(TAG, "cancelUpload")
        SuspendViewModel.createOrRemoveSuspendWindow.value = false
        DraftUploadManager.uploadTask?.cancel()
        DraftUploadManager.reset()
    }

    /**
     * 网络的弹窗
     */
    private fun showNetworkErrorDialog() {
        val activity = GlobalActivityHost.activity?.get() ?: return
        networkErrorCommonListButtonDialog = CommonListButtonDialog
            .newInstance()
            .setTitle(getString(R.string.no_network_available))
            .setContent(getString(R.string.select_retry_or_cancel_upload))
            .setButton1(getString(R.string.retry), textColor = getColor(R.color.color_fed01b)) {
                continueUpload()
                it.dismiss()
            }
            .setButton2(getString(R.string.cancel_upload)) {
                cancelUpload()
                it.dismiss()
            }
            .show(activity.supportFragmentManager)
    }

    /**
     * Truncates toward zero: 512 of 1024 gives 50%, 1 of 3 gives 33%. Zero or negative sizes, or a
     * missing overlay, leave the text unchanged, so 0% is never written.
     */
    private fun updateProgress(currentSize: Long, totalSize: Long) {

        val tvProgress =
            floatRootView?.findViewById<AppCompatTextView>(R.id.iv_progress_value)
        if (currentSize > 0 && totalSize > 0 && tvProgress != null) {
            tvProgress.text =
                "${(((currentSize.toDouble() / totalSize.toDouble()) * 100).toInt())}%"
        }
    }

    private fun showCircleAnim() {

        val ivProgressCircle =
            floatRootView?.findViewById<AppCompatImageView>(R.id.iv_progress_circle)
        // Skips restarting when a rotation is already running, so repeated uploading updates do
        // not make the spinner jump back to its start.
        if ((ivProgressCircle?.animation is RotateAnimation) && ivProgressCircle.animation?.hasStarted() == true) {
            return
        }
        val rotateAnim = AnimationUtils.loadAnimation(this, R.anim.anim_rotate)
        ivProgressCircle?.startAnimation(rotateAnim)
    }

    private fun closeCircleAnim() {
        val ivProgressCircle =
            floatRootView?.findViewById<AppCompatImageView>(R.id.iv_progress_circle)
        ivProgressCircle?.clearAnimation()
    }

    /**
     * Does nothing if the overlay is not attached; a cover emitted earlier is not applied when the
     * overlay is created later.
     */
    private fun setCover(url: String) {
        val ivCover = floatRootView?.findViewById<AppCompatImageView>(R.id.iv_cover)
        ivCover?.let {
            GlideUtils.loadImage(
                url,
                ivCover,
                6.getDp(),
                errorImg = R.mipmap.ic_float_bg_default
            )
        }
    }


    /**
     * Each of the four state helpers makes exactly one of the four indicator views visible and
     * hides the other three.
     */
    private fun showUploadingUi() {
        LogUtil.debug(TAG, "showUploadingUi")
        val rootView = floatRootView ?: return
        if (isPrepareMode) {
            return
        }
        rootView.findViewById<View>(R.id.fl_progress)?.visibility = View.VISIBLE
        rootView.findViewById<View>(R.id.iv_no_network)?.visibility = View.GONE
        rootView.findViewById<View>(R.id.iv_pause_status)?.visibility = View.GONE
        rootView.findViewById<View>(R.id.iv_progress_prepare)?.visibility = View.GONE
        showCircleAnim()
    }

    private fun showPauseUi() {
        LogUtil.debug(TAG, "showPauseUi")
        val rootView = floatRootView ?: return
        if (isPrepareMode) {
            return
        }
        rootView.findViewById<View>(R.id.fl_progress)?.visibility = View.GONE
        rootView.findViewById<View>(R.id.iv_no_network)?.visibility = View.GONE
        rootView.findViewById<View>(R.id.iv_pause_status)?.visibility = View.VISIBLE
        rootView.findViewById<View>(R.id.iv_progress_prepare)?.visibility = View.GONE
        closeCircleAnim()
    }

    /**
     * Unlike the uploading and paused helpers, this one ignores prepare mode; the toast is shown
     * only when the device is actually offline.
     */
    private fun showNetworkErrorUi() {
        LogUtil.debug(TAG, "showNetworkErrorUi")
        if (NetworkUtil.isNetworkAvailable(this).not()) {
            toast(getString(R.string.no_network_and_after_retry), this)
        }
        val rootView = floatRootView ?: return
        rootView.findViewById<View>(R.id.fl_progress)?.visibility = View.GONE
        rootView.findViewById<View>(R.id.iv_no_network)?.visibility = View.VISIBLE
        rootView.findViewById<View>(R.id.iv_pause_status)?.visibility = View.GONE
        rootView.findViewById<View>(R.id.iv_progress_prepare)?.visibility = View.GONE
        closeCircleAnim()
    }

    /**
     * Sets the flag last; only the pause dialog's dismiss listener clears it again.
     */
    private fun showPrepareUi() {
        LogUtil.debug(TAG, "showPrepareUi")
        val rootView = floatRootView ?: return
        rootView.findViewById<View>(R.id.fl_progress)?.visibility = View.GONE
        rootView.findViewById<View>(R.id.iv_no_network)?.visibility = View.GONE
        rootView.findViewById<View>(R.id.iv_pause_status)?.visibility = View.GONE
        rootView.findViewById<View>(R.id.iv_progress_prepare)?.visibility = View.VISIBLE
        closeCircleAnim()
        isPrepareMode = true
    }

    /**
     * Dismisses only dialogs that are currently visible; the references are kept, so calling this
     * again is harmless.
     */
    private fun closeDialogIfNeed() {
        normalCommonListButtonDialog?.let {
            if (it.isVisible) {
                it.dismiss()
            }
        }
        networkErrorCommonListButtonDialog?.let {
            if (it.isVisible) {
                it.dismiss()
            }
        }
    }

    companion object {
        private const val TAG = "SuspendWindowService"
    }
}
