/*
 * Connects AFTDevicesManager key events to two Kotlin callbacks supplied by the caller.
 * registerSmootCore stores both functions in one listener owned by this instance, adds that
 * listener to the manager, and installs a track listener that forwards events to AftTrackUtil.
 * unRegisterSmootCore clears both functions and removes that same listener.
 */
package com.garmedex.smoot_core.init;

import android.util.Log;

import com.garmedex.common.auto_service.ISmootCore;
import com.garmedex.common.utils.AftTrackUtil;
import com.garmedex.smootcore.AFTDeviceKeyEvent;
import com.garmedex.smootcore.AFTDevicesManager;
import com.garmedex.smootcore.AFTKeyAction;
import com.garmedex.smootcore.AFTKeyEventListener;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class RegisterCallback implements ISmootCore {

    /**
     * There is one listener per instance, so unregistering removes exactly the object that
     * registering added.
     */
    MyAFTKeyEventListener mAFTKeyEventListener = new MyAFTKeyEventListener();

    @Override
    public void registerSmootCore(Function0<Unit> fun, Function0<Unit> lightFun) {
        Log.e("xx", "注册1==" + this);
        Log.e("xx", "注册1==" + mAFTKeyEventListener);

        mAFTKeyEventListener.setCallbackFun(fun);
        mAFTKeyEventListener.setLightCallbackFun(lightFun);
        AFTDevicesManager.getInstance().addKeyEventListener(mAFTKeyEventListener);
        AFTDevicesManager.getInstance().setTrackLister(new AFTDevicesManager.AftTrackLister() {
            @Override
            public void track(String key, HashMap<String, Object> map) {
                // Events with a null key or a null map are dropped instead of being passed to
                // AftTrackUtil.
                if (key != null && map != null) {
                    AftTrackUtil.INSTANCE.track(key, map);
                }
            }
        });

    };

    @Override
    public void unRegisterSmootCore() {
        Log.e("xx", "unRegisterSmootCore==");
        // The functions are cleared first, so an event that still reaches the listener invokes
        // nothing.
        mAFTKeyEventListener.setCallbackFun(null);
        mAFTKeyEventListener.setLightCallbackFun(null);
        AFTDevicesManager.getInstance().removeKeyEventListener(mAFTKeyEventListener);
    }

    static class MyAFTKeyEventListener implements AFTKeyEventListener {
        Function0<Unit> callbackFun = null;
        Function0<Unit> lightCallbackFun = null;

        public void setCallbackFun(Function0<Unit> fun) {
            this.callbackFun = fun;
        }

        public void setLightCallbackFun(Function0<Unit> fun) {
            this.lightCallbackFun = fun;
        }

        @Override
        public void onKeyPressed(AFTDeviceKeyEvent aftDeviceKeyEvent) {
            // Key code 4133 runs the main callback and 4134 runs the light callback; any other
            // code only logs, and a null callback is skipped.
            switch (aftDeviceKeyEvent.getKeyCode()) {
                case 4133:
                    if (callbackFun != null) {
                        callbackFun.invoke();
                    }
                    break;
                case 4134:
                    if (lightCallbackFun != null) {
                        lightCallbackFun.invoke();
                    }
                    break;
            }
            Log.e("xx", "onKeyPressed==" + aftDeviceKeyEvent.getAction());
            if (aftDeviceKeyEvent.getAction() == AFTKeyAction.ACTION_PRESSED) {

            }
        }
    }
}
