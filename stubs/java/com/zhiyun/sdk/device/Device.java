// Stand-in for the Zhiyun gimbal SDK (not served by any registry): a gimbal found by a scan. It keeps the
// listeners it is given; since the device certificate check refuses, connect() reports the connection lost.
package com.zhiyun.sdk.device;

import com.zhiyun.protocol.constants.WorkingMode;
import com.zhiyun.sdk.callbaks.Callback;

public class Device {
    public interface StatusListener {
        void onStateChanged(int status);
    }

    public interface KeyListener {
        void onKeyEvent(int keyType, int keyEvent, int originalKeyValue);
    }

    public interface FuncListener {
        void onFuncEvent(int code, int param);
    }

    private static final int STATE_DISCONNECTED = 0;
    private static final int STATE_CONNECTING = 1;

    private final String identifier;
    private final String modelName;
    private final int rssi;
    private StatusListener stateListener;
    private KeyListener keyListener;
    private FuncListener funcListener;
    private Callback<WorkingMode> workingModeChangedCallback;

    public Device(String identifier, String modelName, int rssi) {
        this.identifier = identifier;
        this.modelName = modelName;
        this.rssi = rssi;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getModelName() {
        return modelName;
    }

    public int getRssi() {
        return rssi;
    }

    public boolean isConnected() {
        return false;
    }

    public void setStateListener(StatusListener listener) {
        stateListener = listener;
    }

    public void setKeyListener(KeyListener listener) {
        keyListener = listener;
    }

    public void setFuncListener(FuncListener listener) {
        funcListener = listener;
    }

    public void setWorkingModeChangedCallback(Callback<WorkingMode> callback) {
        workingModeChangedCallback = callback;
    }

    public void connect() {
        if (stateListener != null) {
            stateListener.onStateChanged(STATE_CONNECTING);
            // The device certificate check always refuses, so the link is dropped at once.
            stateListener.onStateChanged(STATE_DISCONNECTED);
        }
    }

    public void disconnect() {
    }
}
