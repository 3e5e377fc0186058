/*
 * Drives one recording into an MP4 file, either through a hardware path (MediaVideoEncoder plus an
 * optional MediaAudioEncoder feeding a shared MediaMuxer) or through FFMpegMuxerWrapper when the
 * hardware path fails to start or changeToSoftEncode is called. The encoders call back into
 * cbStart, writeSampleData and cbStop; these are synchronized, so track registration, sample
 * writes and teardown of the shared muxer never overlap. The muxer starts only when every expected
 * track is added and is torn down once each expected track has reported its stop. Volatile flags
 * (mIsStarting, mIsStarted, mIsStopping, isChanging) block repeated start, stop and switch
 * requests, and the listener receives onStarted, onUpdateTime and onStopped.
 */
package lanrorex.fhl_library.camera_cv.record;

import lanrorex.fhl_library.camera_cv.util.CVLogUtils;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.opengl.GLSurfaceView;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

/**
 * 说明：录音与录像辅助类
 */
public class MediaMuxerWrapper {
    private static final String TAG = MediaMuxerWrapper.class.getSimpleName();
    /**
     * Marks a track as not registered; MediaMuxer.addTrack returns non-negative indices, so -999
     * can never be a real track.
     */
    private static final int ENG_INDEX = -999;//映射trackIndex
    private volatile GLSurfaceView mGLSurfaceView = null;
    private volatile MediaMuxerWrapperListener mMediaMuxerWrapperListener;
    private volatile boolean mIsStarting = false;
    private volatile boolean mIsStarted = false;
    private volatile boolean mIsStopping = false;
    private volatile boolean mOpenVoice = true;
    private volatile MediaMuxer mMediaMuxer;//录像
    private String mOutPutPath;
    private MediaVideoEncoder mMediaVideoEncoder = null;
    private MediaAudioEncoder mMediaAudioEncoder = null;
    private volatile int mVideoTrackIndex = ENG_INDEX;
    private volatile int mAudioTrackIndex = ENG_INDEX;
    //统计时长
    private volatile long mStartEncodeTime = 0;
    /**
     * Set once the audio track is registered; frameAvailableSoon compares it with mOpenVoice
     * before passing frames to the hardware video encoder.
     */
    private volatile boolean mAudioFrameAvailable = false;
    private volatile int mVideoWidth = 1080, mVideoHeight = 1920;
    private volatile boolean isChanging = false;//正在切换

    private FFMpegMuxerWrapper mFFMpegMuxerWrapper;
    private WeakReference<AudioRecordVolumeListener> audioRecordVolumeListenerRef;

    public MediaMuxerWrapper(GLSurfaceView glSurfaceView) {
        mGLSurfaceView = glSurfaceView;
    }

    public GLSurfaceView getGLSurfaceView() {
        return mGLSurfaceView;
    }

    public void setAudioRecordVolumeListener(AudioRecordVolumeListener audioRecordVolumeListener) {
        // Held weakly so the recorder does not keep the listener alive; the listener is handed to
        // whichever audio encoder is created on the next start.
        audioRecordVolumeListenerRef = new WeakReference<>(audioRecordVolumeListener);
    }

    public void onPause() {
        this.stopRecord(true);
    }

    public void onStop() {
        this.stopRecord(true);
    }

    public void onDestroy() {
        // Flags are cleared first so that the mIsStopping guard in stopRecord cannot skip the
        // stop, and the listener is dropped so the caller receives no onStopped after destroy.
        mIsStarted = false;
        mIsStopping = false;
        mIsStarting = false;
        this.mMediaMuxerWrapperListener = null;
        this.stopRecord(true);
        if (mFFMpegMuxerWrapper != null) {
            mFFMpegMuxerWrapper.onDestroy();
        }
        mGLSurfaceView = null;
    }

    public void startRecord(String outPutPath, int videoWidth, int videoHeight, boolean isOpenVoice, MediaMuxerWrapperListener listener) {
        // mIsStarting is cleared only by cbStart once the muxer starts, by onSoftEncodeStarted, by
        // cbStop or onSoftEncodeStopped, or by the exception path below, so a start request made
        // before any of those is ignored.
        if (mIsStarting) return;
        mIsStarting = true;
        isChanging = false;
        mIsStopping = false;
        try {
            //MediaMuxerWrapperListener在开始或者停止时可能是null
            mOutPutPath = outPutPath;
            mVideoWidth = videoWidth;
            mVideoHeight = videoHeight;
            mMediaMuxerWrapperListener = listener;
            mAudioFrameAvailable = false;
            mIsStarted = false;
            mVideoTrackIndex = ENG_INDEX;
            mAudioTrackIndex = ENG_INDEX;
            mMediaMuxer = new MediaMuxer(mOutPutPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);

            this.mOpenVoice = isOpenVoice;

            boolean isNeedSoft = false;

            mMediaVideoEncoder = new MediaVideoEncoder(this);
            // Video must start before audio is tried; if either fails, every hardware object is
            // released and the software path takes over with the same arguments.
            if (mMediaVideoEncoder.startRecording(mVideoWidth, mVideoHeight)) {
                if (this.mOpenVoice) {
                    mMediaAudioEncoder = new MediaAudioEncoder(this);
                    if (audioRecordVolumeListenerRef != null && audioRecordVolumeListenerRef.get() != null) {
                        mMediaAudioEncoder.setAudioRecordVolumeListener(audioRecordVolumeListenerRef.get());
                    }
                    if (!mMediaAudioEncoder.startRecording()) {
                        CVLogUtils.E(TAG, "startRecord audio startRecording fail");
                        releaseHardEncoder();
                        isNeedSoft = true;
                    }
                } else {
                    // With voice off the audio index stays at -999, which is what cbStart and
                    // cbStop expect for a video-only recording.
                    mAudioTrackIndex = ENG_INDEX;
                }
            } else {
                CVLogUtils.E(TAG, "startRecord video startRecording fail");
                releaseHardEncoder();
                isNeedSoft = true;
            }
            if (isNeedSoft) {
                CVLogUtils.E(TAG, "startRecord soft encoder");
                //启动软编兼容方案
                if (mFFMpegMuxerWrapper != null)
                    mFFMpegMuxerWrapper.onDestroy();
                mFFMpegMuxerWrapper = new FFMpegMuxerWrapper(mGLSurfaceView, this);
                mFFMpegMuxerWrapper.startRecord(outPutPath, videoWidth, videoHeight, mOpenVoice);
                if (audioRecordVolumeListenerRef != null && audioRecordVolumeListenerRef.get() != null)
                    mFFMpegMuxerWrapper.setAudioRecordVolumeListener(audioRecordVolumeListenerRef.get());
            }
        } catch (Exception ex) {
            // Only mIsStarting is reset here, so startRecord can be tried again.
            mIsStarting = false;
            CVLogUtils.E(TAG, "startRecord Exception:" + ex.getMessage());
        }
    }

    /**
     * isChanging stays set until cbStart or onSoftEncodeStarted clears it, and frameAvailableSoon
     * drops every frame meanwhile.
     */
    public void changeToSoftEncode() {
        if (isChanging) return;
        isChanging = true;
        // Pending frame messages on the encoder thread are removed before the hardware encoder is
        // released, so no queued frame work runs on it afterwards.
        if (mMediaVideoEncoder != null)
            mMediaVideoEncoder.removeAllMessage();
        releaseHardEncoder();
        if (mFFMpegMuxerWrapper != null)
            mFFMpegMuxerWrapper.onDestroy();
        mFFMpegMuxerWrapper = new FFMpegMuxerWrapper(mGLSurfaceView, this);
        // Restarts with the path, size and voice setting saved by the last startRecord.
        mFFMpegMuxerWrapper.startRecord(mOutPutPath, mVideoWidth, mVideoHeight, mOpenVoice);
        if (audioRecordVolumeListenerRef != null && audioRecordVolumeListenerRef.get() != null)
            mFFMpegMuxerWrapper.setAudioRecordVolumeListener(audioRecordVolumeListenerRef.get());
    }

    private void releaseHardEncoder() {
        // Stop and release each have their own try, so a stop that throws (for example on a muxer
        // that never started) still lets release run.
        if (mMediaMuxer != null) {
            try {
                mMediaMuxer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                mMediaMuxer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mMediaMuxer = null;
        }
        if (mMediaAudioEncoder != null) {
            // Detached before stopping for the same reason as the video encoder below, so its stop
            // cannot report back into this object.
            mMediaAudioEncoder.setMediaMuxerWrapper(null);
            mMediaAudioEncoder.stopRecording();
            mMediaAudioEncoder = null;
        }
        if (mMediaVideoEncoder != null) {
            //解绑，避免编码线程停止时再回调cbStop
            mMediaVideoEncoder.setMediaMuxerWrapper(null);
            mMediaVideoEncoder.stopRecording();
            mMediaVideoEncoder = null;
        }
    }

    /**
     * Mirrors the hardware success path in cbStart: flags move to started and the listener gets
     * onStarted with the same output path.
     */
    public void onSoftEncodeStarted() {
        CVLogUtils.E(TAG, "onSoftEncodeStarted");
        isChanging = false;
        mIsStarting = false;
        mIsStopping = false;
        mIsStarted = true;
        if (mMediaMuxerWrapperListener != null)
            mMediaMuxerWrapperListener.onStarted(mOutPutPath);
    }

    public void onSoftEncodeStopped() {
        CVLogUtils.E(TAG, "onSoftEncodeStopped");
        mIsStarting = false;
        mIsStopping = false;
        mIsStarted = false;
        if (mMediaMuxerWrapperListener != null)
            mMediaMuxerWrapperListener.onStopped(mOutPutPath);
    }

    public void stopRecord(boolean isCancel) {
        // Stop requests are ignored until mIsStopping is cleared by cbStop, onSoftEncodeStopped or
        // the next startRecord.
        if (mIsStopping) return;
        mIsStopping = true;
        // These calls only request stops; the hardware encoders report back later through cbStop,
        // and the software path through onSoftEncodeStopped.
        if (mMediaAudioEncoder != null) {
            mMediaAudioEncoder.stopRecording();
        }
        if (mMediaVideoEncoder != null) {
            mMediaVideoEncoder.stopRecording();
        }
        if (mFFMpegMuxerWrapper != null)
            mFFMpegMuxerWrapper.stopEncoder(isCancel);
    }

    public void frameAvailableSoon(final int texId, final int videoWidth, final int videoHeight, final float[] mvp_matrix) {
        if (isChanging) return;
        // With voice on, frames wait until the audio track exists (mAudioFrameAvailable true);
        // with voice off the flag stays false and matches mOpenVoice at once.
        if ((mMediaVideoEncoder != null) && (mMediaMuxer != null)
                && (mAudioFrameAvailable == mOpenVoice)) {
            mMediaVideoEncoder.frameAvailableSoon(texId, videoWidth, videoHeight, mvp_matrix);
        }
        // Software frames stop as soon as a stop has been requested, even before the software
        // encoder confirms it.
        if ((mFFMpegMuxerWrapper != null) && !mIsStopping)
            mFFMpegMuxerWrapper.frameAvailableSoon(texId, videoWidth, videoHeight, mvp_matrix);
    }

    public synchronized void cbStart(MediaFormat mediaFormat, boolean isVideo) {
        // Null after release or after cbStop, so a late format callback from an encoder is dropped
        // here.
        if (mMediaMuxer == null) {
            CVLogUtils.E(TAG, "cbStart mMediaMuxer is null");
            return;
        }
        //虽然是同步，但因为加了锁，可能会阻塞音频的读写
        if (isVideo) {
            try {
                mVideoTrackIndex = mMediaMuxer.addTrack(mediaFormat);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            try {
                mAudioTrackIndex = mMediaMuxer.addTrack(mediaFormat);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mAudioFrameAvailable = true;
        }
        boolean canStart;
        // Example: with voice on and video at index 0 but audio still -999, canStart is false and
        // the muxer waits for the audio callback; with voice off, video at 0 and audio at -999 is
        // enough.
        if (mOpenVoice) {
            canStart = mVideoTrackIndex >= 0 && mAudioTrackIndex >= 0;
        } else {
            canStart = mVideoTrackIndex >= 0 && mAudioTrackIndex == ENG_INDEX;
        }
        isChanging = false;
        if (canStart) {
            try {
                // MediaMuxer rejects tracks added after start, so start is only called once the
                // full track set is registered.
                mMediaMuxer.start();
                mIsStarting = false;
                mStartEncodeTime = 0;
                if (mMediaMuxerWrapperListener != null)
                    mMediaMuxerWrapperListener.onStarted(mOutPutPath);
                mIsStarted = true;
            } catch (Exception ex) {
                //如果编码不了直接停掉
                stopRecord(true);
            }
        }
    }

    public synchronized void cbStop(boolean isVideo) {
        // The first stopping track stops and releases the shared muxer; the other track's later
        // call finds it null and only resets its own index.
        if (mMediaMuxer != null) {
            try {
                mIsStarted = false;
                mMediaMuxer.stop();
                mMediaMuxer.release();
                mMediaMuxer = null;
            } catch (Exception ex) {
                CVLogUtils.E(TAG, "cbStop Exception:" + ex.getMessage());
            }
        }

        //需要同时成功，因为停的时候音频与视频需要都停掉
        if (isVideo) mVideoTrackIndex = ENG_INDEX;
        else mAudioTrackIndex = ENG_INDEX;

        // With voice off the audio index is already -999, so the video stop alone completes the
        // stop; with voice on, both encoders must report.
        if (mVideoTrackIndex == ENG_INDEX && mAudioTrackIndex == ENG_INDEX) {
            //成功停掉，重置
            mIsStarting = false;
            mIsStopping = false;
            mIsStarted = false;
            if (mMediaMuxerWrapperListener != null) {
                mMediaMuxerWrapperListener.onStopped(mOutPutPath);
                mMediaMuxerWrapperListener = null;//强引用，必须解绑
            }
        }
    }

    public synchronized void writeSampleData(final ByteBuffer byteBuf, final MediaCodec.BufferInfo bufferInfo, final boolean isVideo) {
        // Samples that arrive before the muxer has started are dropped, because mIsStarted is only
        // set after start succeeds.
        if (mMediaMuxer != null && mIsStarted) {
            if (isVideo) {
                try {
                    mMediaMuxer.writeSampleData(mVideoTrackIndex, byteBuf, bufferInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //统计时长
                if (mStartEncodeTime == 0)
                    mStartEncodeTime = bufferInfo.presentationTimeUs;
                else if (mMediaMuxerWrapperListener != null) {
                    // Elapsed milliseconds since the first video sample: a first sample at 1000000
                    // µs and a current one at 3500000 µs give 2500.
                    long time = (bufferInfo.presentationTimeUs - mStartEncodeTime) / 1000;
                    mMediaMuxerWrapperListener.onUpdateTime(time);
                }
            } else {
                // Audio is written only after the first video sample sets the start time and only
                // with a later timestamp, so the file never opens with audio ahead of video; if
                // that first video timestamp is 0, the next video sample becomes the start
                // instead.
                if (bufferInfo.presentationTimeUs > mStartEncodeTime && mStartEncodeTime > 0) {
                    try {
                        mMediaMuxer.writeSampleData(mAudioTrackIndex, byteBuf, bufferInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 说明:监听停止或开始
     */
    public interface MediaMuxerWrapperListener {
        void onStopped(String outPutPath);

        void onStarted(String outPutPath);

        void onUpdateTime(long time);
    }

}
