// Stand-in for the ByteDance live push SDK (avframework; not served by any registry): keeps what the app sets; captures, encodes and streams nothing.
package com.ss.avframework.livestreamv2.modularization.effectcapturer;

import android.os.Handler;

import com.ss.avframework.engine.AudioDeviceModule;
import com.ss.avframework.livestreamv2.filter.FilterManager;

// Applies no effect; keeps the audio module the effect wrapper was set up with.
class VideoEffectMgr extends FilterManager implements IEffectCapturer.IVideoCapturerEffect {
    private final EffectCapturerBuilder mBuilder;
    private final Handler mGlHandler;
    private IEffectCaptureObserver mObserver;
    private AudioDeviceModule mAudioDeviceModule;
    private boolean mEdgeEffectRender;

    private VideoEffectMgr(EffectCapturerBuilder builder, Handler glHandler, IEffectCaptureObserver observer,
                           AudioDeviceModule audioDeviceModule) {
        mBuilder = builder;
        mGlHandler = glHandler;
        mObserver = observer;
        mAudioDeviceModule = audioDeviceModule;
        mEdgeEffectRender = builder.isEdgeEffectRender();
    }

    static VideoEffectMgr create(EffectCapturerBuilder builder, Handler glHandler, IEffectCaptureObserver observer,
                                 AudioDeviceModule audioDeviceModule) {
        return new VideoEffectMgr(builder, glHandler, observer, audioDeviceModule);
    }

    void initEffectWrapper(AudioDeviceModule audioDeviceModule, boolean edgeEffectRender) {
        mAudioDeviceModule = audioDeviceModule;
        mEdgeEffectRender = edgeEffectRender;
    }

    void releaseEffectWrapper() {
        mAudioDeviceModule = null;
    }

    void release() {
        releaseEffectWrapper();
        mObserver = null;
    }
}
