/*
 * Forwards audio frames to the IAudioProcessor registered on a weakly held engine, and wraps raw
 * buffers as frames. Each constructor sets only one of the two references, so ProcessAudioFrame
 * checks whichever is present, asks that engine for its processor and passes the frame to it.
 */
package com.ss.bytertc.engine.handler;

import com.ss.bytertc.engine.IAudioProcessor;
import com.ss.bytertc.engine.data.AudioChannel;
import com.ss.bytertc.engine.data.AudioSampleRate;
import com.ss.bytertc.engine.engineimpl.RTCEngineImpl;
import com.ss.bytertc.engine.engineimpl.RTCVideoImpl;
import com.ss.bytertc.engine.utils.AudioFrameImpl;
import com.ss.bytertc.engine.utils.IAudioFrame;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class NativeAudioProcessor {

    private static final String TAG = "NativeAudioProcesser";
    /**
     * Weak references let the engine be garbage-collected while this object lives; once cleared,
     * the lookup below skips that path.
     */
    private WeakReference<RTCEngineImpl> mRtcEngineImpl;
    private WeakReference<RTCVideoImpl> mRtcVideoImpl;

    public NativeAudioProcessor(RTCEngineImpl rtcEngineImpl) {
        this.mRtcEngineImpl = new WeakReference<>(rtcEngineImpl);
    }

    public NativeAudioProcessor(RTCVideoImpl rtcVideoImpl) {
        this.mRtcVideoImpl = new WeakReference<>(rtcVideoImpl);
    }

    // Returns -1 when no audio processor is available.
    int ProcessAudioFrame(IAudioFrame audioframe) {
        // The engine path is tried first; if its reference is null or cleared, or it has no
        // processor, control falls through to the video path.
        if (mRtcEngineImpl != null) {
            RTCEngineImpl engineImpl = mRtcEngineImpl.get();
            if (engineImpl != null) {
                IAudioProcessor audioFilter = engineImpl.getAudioProcessor();
                if (audioFilter != null) {
                    return audioFilter.processAudioFrame(audioframe);
                }
            }
        }

        if (mRtcVideoImpl != null) {
            RTCVideoImpl videoImpl = mRtcVideoImpl.get();
            if (videoImpl != null) {
                IAudioProcessor audioFilter = videoImpl.getAudioProcessor();
                if (audioFilter != null) {
                    return audioFilter.processAudioFrame(audioframe);
                }
            }
        }

        return -1;
    }

    private static IAudioFrame createAudioFrameImpl(ByteBuffer data,
                                                   int samples_per_channel,
                                                   AudioSampleRate sample_rate,
                                                   AudioChannel channels) {
        // Changes the caller's buffer in place, so later multi-byte sample reads use the
        // platform's native byte order.
        data.order(ByteOrder.nativeOrder());
        return new AudioFrameImpl(data, samples_per_channel, sample_rate, channels);

    }
}
