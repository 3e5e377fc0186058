/*
 * Adapts live-stream player callbacks to an IFusionPlayerListener. Error, first-frame, stall,
 * prepared, size-change and SEI callbacks are forwarded one-to-one to the matching onLive* method.
 * Render stalls are only written to the debug log, and the remaining callbacks do nothing. Each
 * forward checks the listener for null first, so a null listener leaves only the logging and the
 * network check. On completion it also checks connectivity and reports an extra error when the
 * network is down.
 */
package com.bytedance.live.sdk.liveplayer;

import android.content.Context;
import android.util.Log;
import android.view.Surface;

import com.bytedance.live.sdk.player.listener.IFusionPlayerListener;
import com.bytedance.live.sdk.player.listener.ITVULiveListener;
import com.bytedance.live.sdk.player.net.NetUtil;
import com.ss.videoarch.liveplayer.log.LiveError;

import java.nio.ByteBuffer;

import org.json.JSONObject;

public class LiveListener
        implements ITVULiveListener {
    private static final String TAG = "LiveListener";
    /**
     * May be null; every forwarding method checks it instead of failing.
     */
    final IFusionPlayerListener mPlayerListener;
    /**
     * Used only by onCompletion to ask whether the network is available.
     */
    final Context mContext;

    public LiveListener(Context context, IFusionPlayerListener listener) {
        this.mPlayerListener = listener;
        this.mContext = context;
    }


    @Override
    public void onError(LiveError liveError) {
        if (mPlayerListener != null) {
            mPlayerListener.onLiveError(liveError);
        }
    }

    @Override
    public void onFirstFrame(boolean isAudioFrame) {
        if (mPlayerListener != null) {
            mPlayerListener.onLiveFirstFrame(isAudioFrame);
        }
    }

    @Override
    public void onStallStart() {
        if (mPlayerListener != null) {
            mPlayerListener.onLiveStallStart();
        }
    }

    @Override
    public void onStallEnd() {
        if (mPlayerListener != null) {
            mPlayerListener.onLiveStallEnd();
        }
    }

    /**
     * Render stalls are logged under the "FusionPlayerListener" tag and not forwarded; the int is
     * appended directly to the message with no separator.
     */
    @Override
    public void onVideoRenderStall(int i) {
        Log.d("FusionPlayerListener", "onVideoRenderStall" + i);
    }

    @Override
    public void onAudioRenderStall(int i) {
        Log.d("FusionPlayerListener", "onAudioRenderStall" + i);
    }

    /**
     * Completion is forwarded first. Then, if no network is available, onLiveError is sent with
     * code -100008, so a listener sees completion followed by an error when the stream ended while
     * offline.
     */
    @Override
    public void onCompletion() {
        if (mPlayerListener != null) {
            mPlayerListener.onLiveCompletion();
        }

        // 播放结束时若无网络，按错误上报
        if (!NetUtil.isNetworkAvailable(mContext)) {
            Log.d(TAG, "isNetworkAvailable false");
            if (mPlayerListener != null) {
                mPlayerListener.onLiveError(
                        new LiveError(-100008, "isNetworkAvailable false",
                                null));
            }
        }
    }

    /**
     * Smooth-switch responses are accepted and dropped, as are the ABR, binary SEI, monitor,
     * state, cache, degrade, texture and head-pose callbacks below.
     */
    @Override
    public void onResponseSmoothSwitch(boolean b, int i) {


    }

    @Override
    public void onPrepared() {
        if (mPlayerListener != null) {
            mPlayerListener.onLivePrepared();
        }
    }


    @Override
    public void onAbrSwitch(String streamId, int flag) {
    }

    @Override
    public void onAbrSwitch(String streamId) {
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        if (mPlayerListener != null) {
            mPlayerListener.onLiveSizeChanged(width, height);
        }
    }

    @Override
    public void onSeiUpdate(String s) {
        // The SEI string is passed through unchanged.
        if (mPlayerListener != null) {
            mPlayerListener.onLiveSeiUpdate(s);
        }
    }

    @Override
    public void onBinarySeiUpdate(ByteBuffer byteBuffer) {

    }

    @Override
    public void onMonitorLog(JSONObject json, String monitor_key) {
    }

    @Override
    public void onMonitorLog(JSONObject json) {
    }

    @Override
    public void onReportALog(int level, String log) {
    }

    @Override
    public void onLiveStateResponse(int state) {
    }


    @Override
    public void onCacheFileCompletion() {
    }

    @Override
    public void onResolutionDegrade(String tag) {
    }

    @Override
    public void onTextureRenderDrawFrame(Surface surface) {
    }

    @Override
    public void onHeadPoseUpdate(float x, float y, float z, float w, float pitch, float yaw, float roll) {
    }
}
