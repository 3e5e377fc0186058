/*
 * Base for renderers that report start, progress, result and cancel events to an SXRenderListener
 * on the main thread. The notifyUi methods may be called from any thread; each posts a message to
 * a main-looper Handler whose callback is this object, and handleMessage dispatches on the message
 * code.
 */
package com.quaveren.sxvideoengine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class SXRender implements Handler.Callback{

    protected static final int MESSAGE_POST_START = 0x01;
    protected static final int MESSAGE_POST_PROGRESS = 0x02;
    protected static final int MESSAGE_POST_RESULT = 0x03;
    protected static final int MESSAGE_POST_CANCEL = 0x04;

    /**
     * Bound to the main looper, so listener calls always run on the UI thread whatever thread
     * posts.
     */
    protected final Handler mHandler = new Handler(Looper.getMainLooper(), this);

    protected SXRenderListener mRenderListener;

    public void setRenderListener(SXRenderListener listener) {
        mRenderListener = listener;
    }

    @Override
    public boolean handleMessage(Message msg) {

        // The listener is read when a message is handled, not when it was posted; messages handled
        // while it is null are dropped.
        if (mRenderListener == null) {
            return false;
        }

        switch (msg.what) {
            case MESSAGE_POST_PROGRESS:
                // msg.obj holds a boxed Integer from notifyUiProgress.
                mRenderListener.onUpdate((int) msg.obj);
                break;
            case MESSAGE_POST_RESULT:
                Bundle bundle = msg.getData();
                boolean success = bundle.getBoolean("success");
                String msgStr = bundle.getString("msg");
                mRenderListener.onFinish(success, msgStr);
                break;
            case MESSAGE_POST_START:
                mRenderListener.onStart();
                break;
            case MESSAGE_POST_CANCEL:
                mRenderListener.onCancel();
                break;
        }
        // Returns false in every case.
        return false;
    }

    protected void notifyUiStart() {
        mHandler.sendEmptyMessage(MESSAGE_POST_START);
    }

    protected void notifyUiProgress(float percent) {
        // Fraction to whole percent, truncated and capped at 100; e.g. 0.456 gives 45, and 1.2
        // gives 100.
        percent *= 100;
        int progress = (int) percent;
        progress = Math.min(progress, 100);
        Message message = mHandler.obtainMessage(MESSAGE_POST_PROGRESS, progress);
        mHandler.sendMessage(message);
    }

    protected void notifyUiResult(boolean success, String msg) {
        // Success and text travel in a Bundle under "success" and "msg", the keys handleMessage
        // reads back.
        Message message = mHandler.obtainMessage(MESSAGE_POST_RESULT);
        Bundle bundle = new Bundle();
        bundle.putBoolean("success", success);
        bundle.putString("msg", msg);

        message.setData(bundle);
        mHandler.sendMessage(message);
    }

    protected void notifyUiCancel() {
        mHandler.sendEmptyMessage(MESSAGE_POST_CANCEL);
    }
}
