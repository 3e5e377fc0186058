// Stand-in for the ByteDance live push SDK (avframework; not served by any registry): keeps what the app sets; captures, encodes and streams nothing.
package com.ss.avframework.engine;

import android.content.Context;
import android.os.Handler;

import com.ss.avframework.mixer.AudioMixer;
import com.ss.avframework.utils.TEBundle;

// Records and plays nothing.
public class AudioDeviceModule {
    public interface Observer {
        void onAudioDeviceModuleEvent(int msgId, long param0, long param1);
    }

    public interface AudioRenderSink {
    }

    private final Observer mObserver;
    private final Context mContext;
    private final Handler mHandler;
    private final AudioMixer mRenderMixer = new AudioMixer();
    private TEBundle mParameter = new TEBundle();
    private boolean mEchoMode;
    private boolean mBuiltInAEC;
    private boolean mHeadsetListener;

    public AudioDeviceModule(Observer observer, Context context, Handler handler) {
        this(observer, context, handler, 0);
    }

    public AudioDeviceModule(Observer observer, Context context, Handler handler, int mode) {
        mObserver = observer;
        mContext = context;
        mHandler = handler;
    }

    public void enableEchoMode(boolean enable) {
        mEchoMode = enable;
    }

    public void enableBuiltInAEC(boolean enable) {
        mBuiltInAEC = enable;
    }

    public AudioMixer getRenderMixer() {
        return mRenderMixer;
    }

    public void setupHeadsetListener() {
        mHeadsetListener = true;
    }

    public TEBundle getParameter() {
        return new TEBundle(mParameter);
    }

    public void setParameter(TEBundle parameter) {
        mParameter = new TEBundle(parameter);
    }

    public void stopRecording() {
    }

    public void stopPlayer() {
    }

    public void release() {
        mHeadsetListener = false;
        mParameter.release();
    }
}
