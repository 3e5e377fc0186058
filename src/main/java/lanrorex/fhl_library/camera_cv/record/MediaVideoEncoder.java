/*
 * Runs the hardware video encoder core on its own Looper thread, started through a single-thread
 * executor. frameAvailableSoon posts a frame message and passes the draw request to the core on
 * the caller's thread, and the handler then drains encoded output on the encoder thread.
 * stopRecording either posts a stop message, which stops the core, calls cbStop and quits the
 * loop, or reports cbStop directly when the loop is not running yet. mSyncObject makes the stop
 * report and the loop start exclusive, so a stop is reported only once.
 */
package lanrorex.fhl_library.camera_cv.record;

import lanrorex.fhl_library.camera_cv.util.CVLogUtils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 说明：视频硬编
 */
public class MediaVideoEncoder implements Runnable {
    private static final String TAG = MediaVideoEncoder.class.getSimpleName();
    private static final int MSG_STOP_RECORDING = 1;
    private static final int MSG_FRAME_AVAILABLE = 2;
    private volatile boolean mIsStarting = false;
    private volatile boolean mLoopReady = false;
    /**
     * Set by stopRecording and read under mSyncObject by run, which uses it to tell whether the
     * stop was already reported.
     */
    private volatile boolean mStopped = false;
    private volatile EncoderHandler mHandler;
    private IVideoEncoder mMediaVideoEncoderCore;
    private MediaMuxerWrapper mMediaMuxerWrapper;
    private Object mSyncObject = new Object();

    /**
     * A fresh executor is needed per start, because startRecording shuts it down right after
     * submitting the loop so its thread ends when run returns.
     */
    ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

    public MediaVideoEncoder(MediaMuxerWrapper muxerWrapper) {
        mMediaMuxerWrapper = muxerWrapper;
        mMediaVideoEncoderCore = new MediaVideoEncoderCore(muxerWrapper);
    }

    public void setMediaMuxerWrapper(MediaMuxerWrapper wrapper) {
        mMediaMuxerWrapper = wrapper;
    }

    public boolean startRecording(int videoWidth, int videoHeight) {
        // The loop from an earlier start is still running, or a start is still pending, so a
        // second encoder thread is not created.
        if (mLoopReady) {
            CVLogUtils.E(TAG, "----mLoopReady true");
            return false;
        }
        if (mIsStarting) {
            CVLogUtils.E(TAG, "----mIsStarting true");
            return false;
        }
        mIsStarting = true;
        mStopped = false;
        boolean flag = mMediaVideoEncoderCore.startEncoder(videoWidth, videoHeight);
        if (flag) {
            // Replaces the executor shut down by the previous start; reusing it would reject the
            // new task.
            if (singleThreadExecutor.isShutdown()) {
                singleThreadExecutor = Executors.newSingleThreadExecutor();
            }
            singleThreadExecutor.execute(this);
            singleThreadExecutor.shutdown();
        }
        return flag;
    }

    public void removeAllMessage() {
        // A null argument removes every queued callback and message, frame and stop alike.
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
    }

    //请求停止循环
    public void stopRecording() {
        // 发送消息到编码线程通知其停止
        synchronized (mSyncObject) {
            // Set first, so frameAvailableSoon stops posting frames at once, and under the lock
            // run() reads it with, so the stop is reported once: here or by the loop.
            mStopped = true;
            mIsStarting = false;
            if (mLoopReady) {
                if (mHandler != null)
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_STOP_RECORDING));
            } else {
                //因为有异步操作视频，有时候可能在Loop循环未执行前就调用stop，需要手动回调
                //判断前端已经通知录像开始了且Loop没执行，可能是视频开始时遇到异常报错了，需要手动回调
                if (mMediaMuxerWrapper != null)
                    mMediaMuxerWrapper.cbStop(true);
            }
        }
    }

    //通知即将有帧画面，请求编码
    public void frameAvailableSoon(final int texId, final int videoWidth, final int videoHeight, final float[] mvp_matrix) {
        // Frames are dropped until run has created the handler and set mLoopReady, and after any
        // stop request.
        if (mHandler != null && mLoopReady && !mStopped) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_FRAME_AVAILABLE));
            // 处理画面请求
            mMediaVideoEncoderCore.requestDraw(texId, videoWidth, videoHeight, mvp_matrix);
        }
    }

    private static class EncoderHandler extends Handler {
        private WeakReference<MediaVideoEncoder> mMediaVideoEncoder;

        /**
         * Holds the encoder weakly so queued messages do not keep a finished encoder alive.
         */
        public EncoderHandler(MediaVideoEncoder encoder) {
            mMediaVideoEncoder = new WeakReference<>(encoder);
        }

        @Override
        public void handleMessage(Message inputMessage) {
            int what = inputMessage.what;
            Object obj = inputMessage.obj;
            MediaVideoEncoder encoder = mMediaVideoEncoder.get();
            if (encoder == null) {
                CVLogUtils.E(TAG, "EncoderHandler.handleMessage: encoder is null");
                return;
            }
            switch (what) {
                case MSG_STOP_RECORDING:
                    if (encoder != null) {
                        encoder.handleStopRecording();
                    }
                    // Quitting the loop lets Looper.loop in run return, so the thread resets its
                    // flags and exits.
                    Looper.myLooper().quit();//退出循环
                    break;
                case MSG_FRAME_AVAILABLE:
                    if (encoder != null) {
                        encoder.handleFrameAvailable();
                    }
                    break;
                default:
                    throw new RuntimeException("Unhandled msg what=" + what);
            }
        }

    }

    @Override
    public void run() {
        // 用来让线程等待消息响应
        Looper.prepare();
        // Created after Looper.prepare so the handler runs its messages on this thread.
        mHandler = new EncoderHandler(this);
        boolean stopRequested;
        synchronized (mSyncObject) {
            mLoopReady = true;
            mIsStarting = false;
            stopRequested = mStopped;
        }
        // stopRecording ran before the loop was ready and already called cbStop itself, so the
        // loop is skipped to avoid a second report.
        if (stopRequested) {
            // Stop was already reported directly, so only the codec is stopped here.
            mMediaVideoEncoderCore.stopEncoder();
        } else {
            Looper.loop();//循环，等待事件响应，会阻塞
        }

        // Reset after the loop ends so a later startRecording is accepted.
        mLoopReady = false;
        mHandler = null;
    }

    private void handleFrameAvailable() {
        // 调用编码
        mMediaVideoEncoderCore.drainEncoder();
    }

    /**
     * Called only on the encoder thread from the stop message; the lock keeps this report from
     * racing the check in stopRecording.
     */
    private void handleStopRecording() {
        CVLogUtils.D(TAG, "handleStopRecording");
        synchronized (mSyncObject) {
            //停止编码
            mMediaVideoEncoderCore.stopEncoder();
            //调用cbStop
            if (mMediaMuxerWrapper != null)
                mMediaMuxerWrapper.cbStop(true);
        }
    }
}
