/*
 * Builds a camera or pushed-frame capture pipeline whose frames flow from VideoCaptureLite into an
 * EffectRender sink, optionally through a FilterManager effect processor backed by its own
 * AudioDeviceModule. The constructor creates a work thread, picks or creates a GL handler, and
 * wires the observer, reporter, capture and render objects in that order, since later objects
 * receive the earlier ones. Most public methods delegate to mVideoCapture behind a null check, so
 * after release they return 0, -1 or null instead of failing. initEffect and releaseEffect swap or
 * drop the audio module, and release tears everything down before draining and quitting the
 * threads.
 */
package com.ss.avframework.livestreamv2.modularization.effectcapturer;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AndroidRuntimeException;

import com.ss.avframework.engine.AudioDeviceModule;
import com.ss.avframework.engine.MediaEngineFactory;
import com.ss.avframework.livestreamv2.TextureFrameAvailableSink;
import com.ss.avframework.livestreamv2.core.LiveCore;
import com.ss.avframework.livestreamv2.filter.FilterManager;
import com.ss.avframework.opengl.GLThread;
import com.ss.avframework.utils.AVLog;
import com.ss.avframework.utils.TEBundle;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Only the constructor, release, initEffect and releaseEffect assign the component fields; the
 * synchronized methods share this object's lock with the listener list.
 */
class EffectCapturer implements IEffectCapturer {

    private static final String TAG = "EffectCapturer";
    public static final int TYPE_BACK = 2;
    public static final int TYPE_EXTERN = 4;
    public static final int TYPE_FRONT = 1;
    public static final int TYPE_RADIOMODE = 5;
    /**
     * Shared looper for the observer, reporter, capture, render and audio module; release clears
     * it and quits its looper.
     */
    private Handler mWorkHandler;
    /**
     * Either the builder's GL handler or the handler of a GLThread created here; effect processing
     * is created on it.
     */
    private Handler mGlWorkHandler;
    /**
     * Non-null only when this class started the GL thread, and release quits the GL looper only in
     * that case, so a borrowed handler keeps running.
     */
    private GLThread mGLThread;

    private EffectCapturerBuilder mBuilder;
    private EffectCapturerObserver mObserver;

    private MediaEngineFactory mFactory;
    private VideoCaptureLite mVideoCapture;
    private EffectRender mEffectRender;
    private IVideoCapturerEffect mVideoEffectMgr;
    private AudioDeviceModule mAudioDeviceModule;
    private EffectCaptureReporter mReporter;

    /**
     * Created lazily under the instance lock; holds one TextureFrameAvailableSink per listener,
     * matched by identity.
     */
    private ArrayList<TextureFrameAvailableSink> mTextureFrameList;

    protected EffectCapturer(EffectCapturerBuilder builder) {
        mBuilder = builder;
        AVLog.iod(TAG, "Construct EffectCapture with " + mBuilder.toString());

        // The thread must be started before getLooper returns a looper for the handler.
        HandlerThread workThread = new HandlerThread("EffectCapWorkThread");
        workThread.start();
        mWorkHandler = new Handler(workThread.getLooper());
        mObserver = new EffectCapturerObserver(builder, mWorkHandler);

        if (builder.getGlHandler() == null) {
            mGLThread = new GLThread("EffectCapGlThread");
            mGLThread.start();
            mGlWorkHandler = mGLThread.getHandler();
        } else
            mGlWorkHandler = builder.getGlHandler();

        // Started before the capture and render objects are built, because both take the reporter.
        mReporter = new EffectCaptureReporter(mWorkHandler, mBuilder, mObserver);
        mReporter.start();

        boolean usingFactory = builder.isUsingMediaEngine();
        // Without this flag mFactory stays null and VideoCaptureLite receives null.
        if (usingFactory) {
            mFactory = MediaEngineFactory.create();
        }

        AVLog.iod(TAG, "Using MediaEngine factory mode [" + usingFactory + "]");

        mVideoCapture = new VideoCaptureLite(mWorkHandler, mGlWorkHandler, builder, mObserver, mFactory, mReporter);

        mEffectRender = new EffectRender(mObserver, mWorkHandler, mReporter);

        // Registers the render as a sink so captured frames reach it; release removes it before
        // releasing the capture.
        mVideoCapture.addVideoSink(mEffectRender);

        // Audio and effect processing are set up only when an effect model path is configured;
        // otherwise mVideoEffectMgr and mAudioDeviceModule stay null.
        if (builder.getEffectModePath() != null) {
            // Messages from the module go to an empty listener, so they are ignored.
            AudioDeviceModule audioDeviceModule = new AudioDeviceModule((msgID, param0, param1) -> {
            }, mBuilder.getContext(), mWorkHandler, 0);
            audioDeviceModule.enableEchoMode(false);
            audioDeviceModule.getRenderMixer().setEnable(true);
            if (!mBuilder.getSkipHeadsetListenner()) {
                audioDeviceModule.setupHeadsetListener();
            }

            // Playback is set to 44100 Hz stereo, VoIP-mode capture to 16000 Hz mono, 16-bit
            // samples; the bundle is released once setParameter has applied it.
            TEBundle bundle = audioDeviceModule.getParameter();
            bundle.setInt("audio_sample", 44100);
            bundle.setInt("audio_channels", 2);
            bundle.setInt("adm_audio_cap_sample_voip_mode", 16000);
            bundle.setInt("adm_audio_cap_channel_voip_mode", 1);
            bundle.setInt("adm_audio_player_sample", 44100);
            bundle.setInt("adm_audio_player_channel", 2);
            bundle.setDouble("adm_aec_volume_coeff", 2);
            bundle.setBool("VoIPMode", true);
            bundle.setInt("audio_bit_width", 16);
            bundle.setInt("audio_aec_auto_switch", 0);
            audioDeviceModule.setParameter(bundle);
            bundle.release();
            mAudioDeviceModule = audioDeviceModule;

            if (mBuilder != null && mGlWorkHandler != null && mObserver != null) {
                mVideoEffectMgr = VideoEffectMgr.create(mBuilder,
                                                        mGlWorkHandler,
                                                        mObserver,
                                                        audioDeviceModule);
                // The capture only accepts a FilterManager as processor, so any other effect
                // manager type fails construction here.
                if (!(mVideoEffectMgr instanceof FilterManager)) {
                    throw new AndroidRuntimeException("Need optimized.");
                }
                // forceOutput2DTex is applied before the manager is attached to the capture.
                if (builder.forceOutput2DTex()) {
                    ((FilterManager)mVideoEffectMgr).forceOutput2DTex(true);
                }
                mVideoCapture.setVideoProcessor((FilterManager)mVideoEffectMgr);
            }
        }
    }

    @Override
    public void setObserver(IEffectCaptureObserver ob) {
        // Forwards to the wrapping observer, which already holds the work handler.
        if (mObserver != null) {
            mObserver.setObserver(ob);
        }
    }

    @Override
    public IVideoCameraISP getCameraISPControl() {
        // Returns null after release, since release clears mVideoCapture.
        return mVideoCapture != null ? mVideoCapture.getVideoCameraISP() : null;
    }

    @Override
    public void start(int width, int height, int fps) {
        if (mVideoCapture != null) {
            mVideoCapture.start(width, height, fps);
        }
    }

    @Override
    public void stop() {
        if (mVideoCapture != null) {
            mVideoCapture.stop();
        }
    }

    @Override
    public void adaptedVideoFormat(int width, int height, int fps) {
        if (mVideoCapture != null) {
            // Passes false for the last flag of adaptOutputFormat on every call from here.
            mVideoCapture.adaptOutputFormat(width, height, fps, false);
        }
    }

    @Override
    public void switchVideoCapture(int index) {
        if (mVideoCapture != null) {
            mVideoCapture.switchVideoCapture(index);
        }
    }

    @Override
    public void switchVideoCapture(int index, int width, int height, int fps) {
        if (mVideoCapture != null) {
            mVideoCapture.switchVideoCapture(index, width, height, fps);
        }
    }

    @Override
    public IVideoCapturerEffect getVideoEffect() {
        return mVideoEffectMgr;
    }

    @Override
    public IVideoRender getVideoRender() {
        return mEffectRender;
    }

    @Override
    public IAudioRender getAudioRender() {
        // No audio render exists in this pipeline, so this always returns null.
        return null;
    }

    @Override
    public synchronized void initEffect() {
        AudioDeviceModule audioDeviceModule = new AudioDeviceModule((msgID, param0, param1) -> {
        }, mBuilder.getContext(), mWorkHandler);
        audioDeviceModule.enableEchoMode(false);
        audioDeviceModule.getRenderMixer().setEnable(true);
        if (!mBuilder.getSkipHeadsetListenner()) {
            audioDeviceModule.setupHeadsetListener();
        }

        TEBundle bundle = audioDeviceModule.getParameter();
        bundle.setInt("audio_sample", 44100);
        bundle.setInt("audio_channels", 2);
        bundle.setInt("adm_audio_cap_sample_voip_mode", 16000);
        bundle.setInt("adm_audio_cap_channel_voip_mode", 1);
        bundle.setInt("adm_audio_player_sample", 44100);
        bundle.setInt("adm_audio_player_channel", 2);
        bundle.setDouble("adm_aec_volume_coeff", 2);
        bundle.setBool("VoIPMode", true);
        bundle.setInt("audio_bit_width", 16);
        bundle.setInt("audio_aec_auto_switch", 0);
        audioDeviceModule.setParameter(bundle);
        bundle.release();
        // The old module is released only after the new one is stored and given to the effect
        // manager, so the manager is switched before its old module stops.
        AudioDeviceModule previousModule = mAudioDeviceModule;
        mAudioDeviceModule = audioDeviceModule;

        // The cast succeeds on null, which is the case when no effect model path was set, and the
        // check then skips the wrapper call.
        VideoEffectMgr effectMgr = (VideoEffectMgr) mVideoEffectMgr;
        if (effectMgr != null) {
            effectMgr.initEffectWrapper(audioDeviceModule, mBuilder.isEdgeEffectRender());
        }

        if (previousModule != null) {
            previousModule.stopRecording();
            previousModule.stopPlayer();
            previousModule.release();
        }
    }

    @Override
    public synchronized void releaseEffect() {
        // The effect wrapper is released before the audio module it was given.
        VideoEffectMgr effectMgr = (VideoEffectMgr) mVideoEffectMgr;
        if (effectMgr != null) {
            effectMgr.releaseEffectWrapper();
        }

        AudioDeviceModule audioDeviceModule = mAudioDeviceModule;
        // Field cleared before stopping so a later initEffect does not see or release this module
        // twice.
        mAudioDeviceModule = null;
        if (audioDeviceModule != null) {
            audioDeviceModule.stopRecording();
            audioDeviceModule.stopPlayer();
            audioDeviceModule.release();
        }
    }

    @Override
    public int getCurrentVideoCaptureDevice() {
        // Falls back to the builder's configured device once the capture has been released.
        return mVideoCapture != null ? mVideoCapture.getVideoCaptureDevice() : mBuilder.getVideoCaptureDevice();
    }

    @Override
    public void addVideoFrameCallback(LiveCore.ILiveCoreVideoFrameAvailableListener cb) {
        // Local copy because release can clear mVideoCapture while this runs.
        VideoCaptureLite vc = mVideoCapture;
        if (vc == null || cb == null) {
            return;
        }

        TextureFrameAvailableSink obj = null;
        // Only the list is guarded; the sink is attached to the capture outside the lock.
        synchronized (this) {
            if (mTextureFrameList == null) {
                mTextureFrameList = new ArrayList<>();
            }

            for (TextureFrameAvailableSink item : mTextureFrameList) {
                if (item.getListener() == cb) {
                    obj = item;
                    break;
                }
            }

            // A listener already registered gets no second sink, so adding the same callback twice
            // delivers each frame once.
            if (obj != null) {
                return;
            } else {
                obj = new TextureFrameAvailableSink();
                obj.setListener(cb);
                mTextureFrameList.add(obj);
            }
        }

        vc.addVideoSink(obj);
    }

    @Override
    public void removeVideoFrameCallback(LiveCore.ILiveCoreVideoFrameAvailableListener cb) {
        if (mVideoCapture == null || cb == null) {
            return;
        }

        TextureFrameAvailableSink obj = null;
        // If the list was never created, obj stays null and nothing is removed from the capture.
        synchronized (this) {
            if (mTextureFrameList != null) {
                for (TextureFrameAvailableSink item : mTextureFrameList) {
                    if (item.getListener() == cb) {
                        obj = item;
                        break;
                    }
                }

                if (obj == null) {
                    // Unknown listener: nothing to detach.
                    return;
                }else {
                    mTextureFrameList.remove(obj);
                }
            }
        }

        if (obj != null) {
            mVideoCapture.removeVideoSink(obj);
        }
    }

    @Override
    public void setVideoFrameCallback(SurfaceTexture videoFrameCallback) {
        // Always throws, so frames must be obtained through addVideoFrameCallback.
        throw new AndroidRuntimeException("BUG");
    }

    @Override
    public void createVideoSnapshot(Bitmap.CompressFormat format, ISnapshotCallback ossCallback) {
        // A null callback is ignored without any notification.
        if (mVideoCapture != null && ossCallback != null) {
            mVideoCapture.createSnapshot(format, ossCallback);
        }
    }

    @Override
    public int getWidth() {
        if (mVideoCapture != null) {
            return mVideoCapture.getWidth();
        } else {
            return 0;
        }
    }

    @Override
    public int getHeight() {
        if (mVideoCapture != null) {
            return mVideoCapture.getHeight();
        } else {
            return 0;
        }
    }

    @Override
    public int getCaptureWidth() {
        if (mVideoCapture != null) {
            return mVideoCapture.getCaptureWidth();
        } else {
            return 0;
        }
    }

    @Override
    public int getCaptureHeight() {
        if (mVideoCapture != null) {
            return mVideoCapture.getCaptureHeight();
        } else {
            return 0;
        }
    }

    @Override
    public float getRealFps() {
        // Returns 0.0f after release.
        if (mVideoCapture != null) {
            return mVideoCapture.getFps();
        } else {
            return 0.0f;
        }
    }

    @Override
    public int getCaptureFps() {
        if (mVideoCapture != null) {
            return mVideoCapture.getCaptureFps();
        } else {
            return 0;
        }
    }

    @Override
    public synchronized void release() {
        // Each field is cleared before its object is stopped, so concurrent getters and push calls
        // see null and return early.
        VideoCaptureLite vc = mVideoCapture;
        mVideoCapture = null;

        EffectRender render = mEffectRender;
        mEffectRender = null;

        if (vc != null) {
            // Capture is stopped and the processor detached before the effect manager is released
            // further down, so no frame reaches a released processor.
            vc.stop();
            vc.setVideoProcessor(null);

            if (render != null) {
                vc.removeVideoSink(render);
            }
            vc.release();
        }

        if (render != null) {
            render.release();
        }

        // The factory is released only after the capture that was built with it.
        MediaEngineFactory factory = mFactory;
        mFactory = null;
        if (factory != null) {
            factory.release();
        }

        VideoEffectMgr effectMgr = (VideoEffectMgr) mVideoEffectMgr;
        mVideoEffectMgr = null;
        if (effectMgr != null) {
            effectMgr.release();
        }

        EffectCaptureReporter reporter = mReporter;
        mReporter = null;
        if (reporter != null) {
            reporter.stop();
        }

        AudioDeviceModule audioModule = mAudioDeviceModule;
        mAudioDeviceModule = null;
        if (audioModule != null) {
            audioModule.stopRecording();
            audioModule.stopPlayer();
            audioModule.release();
        }

        // Each thread gets up to 3000 ms to drain, so release can block up to about 6000 ms.
        int timeMillFor = 3000;
        requestThreadQuitWithTimeMill(mWorkHandler, timeMillFor);
        requestThreadQuitWithTimeMill(mGlWorkHandler, timeMillFor);

        // quitSafely, available from API 18, lets messages already due run before the looper
        // stops; quit on older versions drops all pending messages.
        if (Build.VERSION.SDK_INT >= 18) {
            Handler handler = mWorkHandler;
            mWorkHandler = null;
            if (handler != null) {
                handler.getLooper().quitSafely();
            }
            if (mGLThread != null) {
                handler = mGlWorkHandler;
                mGlWorkHandler = null;
                if (handler != null) {
                    handler.getLooper().quitSafely();
                }
            }
        } else {
            Handler handler = mWorkHandler;
            mWorkHandler = null;
            if (handler != null) {
                handler.getLooper().quit();
            }
            if (mGLThread != null) {
                handler = mGlWorkHandler;
                mGlWorkHandler = null;
                if (handler != null) {
                    handler.getLooper().quit();
                }
            }
        }
    }


    // Posts a marker task to the handler and waits up to timeMill ms for it to run,
    // so pending work on that thread is drained before the looper quits.
    private void requestThreadQuitWithTimeMill(Handler handler, int timeMill) {
        // The flag is an array because the anonymous Runnable can only capture effectively final
        // locals but must change it.
        Object fence = new Object();
        boolean[] timeoutFlag = {true};
        if (handler == null) {
            return;
        }

        // Holding the fence while posting keeps run from notifying before this thread reaches the
        // wait block.
        synchronized (fence) {
            // Handler.post returns false when the looper is already quitting, in which case there
            // is nothing to wait for.
            if (!handler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (fence) {
                        fence.notifyAll();
                        timeoutFlag[0] = false;
                    }
                }
            })) {
                AVLog.ioe(TAG, "request thread exit failed, invalid thread " + handler.getLooper().getThread().getName());
                return;
            }
        }
        synchronized (fence) {
            // If the marker already ran between the two synchronized blocks, the flag is false and
            // the wait is skipped instead of sleeping the full timeout.
            if (timeoutFlag[0]) {
                long waitTime = timeMill;
                try {
                    // Returns on notify or after timeMill ms; both cases fall through the same
                    // way, so the caller cannot tell them apart.
                    fence.wait(waitTime);
                } catch (InterruptedException e) {
                    AVLog.iow(TAG, "Waiting thread(" + handler.getLooper().getThread().getName() + ") exit timeout");
                    return;
                }

            }
        }
    }

    @Override
    public void updateImageOnRadio(Object image) {
        // A null image is ignored.
        if (mVideoCapture != null && image != null) {
            mVideoCapture.updateImageOnRadio(image);
        }
    }

    @Override
    public int pushVideoFrame(int textureId, boolean oesTexture, int width, int height, int rotation, float[] transformMatrix, long timestampUs) {
        // Same as the full overload with no extra bundle.
        return pushVideoFrame(textureId, oesTexture, width, height, rotation, transformMatrix, timestampUs, null);
    }

    @Override
    public int pushVideoFrame( int textureId, boolean oesTexture, int width, int height, int rotation, float[] transformMatrix, long timestampUs, Bundle extra ) {
        VideoCaptureLite vc = mVideoCapture;
        if (vc != null) {
            return vc.pushVideoFrame(textureId, oesTexture, width, height, rotation, transformMatrix, timestampUs, extra);
        }
        // -1 signals that the capture has already been released.
        return -1;
    }

    @Override
    public int pushVideoFrame(ByteBuffer buffer, int width, int height, int pixelFormat,  long timestampUs ) {
        VideoCaptureLite vc = mVideoCapture;
        if (vc != null) {
            return vc.pushVideoFrame(buffer, width, height, pixelFormat, timestampUs);
        }
        return -1;
    }

    @Override
    public JSONObject getReport() {
        try {
            // Any exception while building the report is logged and the caller gets null.
            return EffectCaptureReporter.getReport(this, mVideoCapture, mBuilder);
        } catch (Exception e) {
            AVLog.ioe(TAG, "getReport error", e);
        }

        return null;
    }
}
