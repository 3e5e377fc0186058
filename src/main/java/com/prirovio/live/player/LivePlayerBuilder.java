/*
 * Configures and creates a live-stream player. Most fluent setters record a value in a field and
 * forward it at once to the wrapped VideoLiveManager.Builder; a few flags are held only in fields
 * until build. setListener wraps the caller's listener so the prepared callback can enforce codec
 * licensing and the monitor-log callback can also upload to an app-log client. build checks
 * required inputs, installs a settings bundle layered over the global live_pull_settings, builds
 * the player, then applies license, texture-render and super-resolution options to it. The built
 * player is kept in a field because the wrapper's prepared callback queries it and may stop it.
 */
package com.prirovio.live.player;

import android.content.Context;
import android.text.TextUtils;
import android.view.Surface;

import com.prirovio.common.applog.IAppLogEngine;
import com.prirovio.common.env.Env;
import com.prirovio.common.globalsettings.GlobalSdkParams;
import com.prirovio.ttlicense2.LicenseManager;
import com.ss.videoarch.liveplayer.ILiveListener;
import com.ss.videoarch.liveplayer.ILiveSettingBundle;
import com.ss.videoarch.liveplayer.INetworkClient;
import com.ss.videoarch.liveplayer.VideoLiveManager;
import com.ss.videoarch.liveplayer.log.LiveError;
import com.ss.videoarch.liveplayer.log.MyLog;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

public class LivePlayerBuilder {
    private static String TAG = LivePlayerBuilder.class.getSimpleName();

    /**
     * Required by build, and handed to the wrapped builder as soon as this object is constructed.
     */
    final Context mContext;
    String mProjectKey;

    INetworkClient mNetworkClient;
    ILiveListener mListener;
    /**
     * Like the other mirrored fields here, the initial value is never pushed to the wrapped
     * builder; only a setter call forwards a value.
     */
    boolean mForceHttpDns = false;
    boolean mForceTTNetHttpDns = false;
    /**
     * The default is 60 * 1000 = 60000, but it stays a local mirror until setRetryTimeout is
     * called.
     */
    int mRetryTimeout = 60 * 1000;
    int mPlayerType = 1;
    String mResolution = "origin";
    String mVideoFormat = "flv";
    boolean mEnableResolutionAutoDegrade = false;
    boolean mEnableSwitchMainAndBackupUrl = true;
    /**
     * These three are public and mutable, but writing them directly does not reach the wrapped
     * builder; only their setters forward values.
     */
    public long mStallRetryTimeInterval = 10000;
    public long mUploadLogInterval = 60000;
    public long mSeiCheckTimeOut = 8000;
    /**
     * Read only by the settings bundle, as the fallback for live_enable_close_play_retry; it is
     * never forwarded directly.
     */
    private int mCloseRetry = 0 ;
    /**
     * Read only by the settings bundle, as the fallback for live_sdk_cancel_sdk_dns_fail_retry.
     */
    private boolean mCancelSdkDnsFailRetry = false;
    /**
     * Holds 0 or 1. setSREnabled forces it to 0 when Utils.isSupportSR is false, and
     * setSuperResolution applies it to the player after build.
     */
    private int mEnableSuperResolution = 0;
    /**
     * Holds 0 or 1. setTextureRender applies it after build, and it is the settings-bundle
     * fallback for live_sdk_texture_render_enable.
     */
    private int mEnableTextureRender = 0;
    /**
     * Fixed at 1 with no setter; it serves only as the fallback for
     * live_check_buffering_end_ignore_video in the settings bundle.
     */
    private int checkBufferingEndIgnoreVideo = 1;
    /**
     * These are used only when super resolution is 1; if setSRConfig was never called, 0 and a
     * null path are passed to the player.
     */
    private int mSRAlgType = 0;
    private String mSRKernelBinPath;

    /**
     * Created in the constructor. Forwarding setters write to it immediately, and build calls its
     * build once the inputs pass the checks.
     */
    VideoLiveManager.Builder builder;

    /**
     * The caller's bundle is forwarded to the builder, and it is also consulted first by the
     * bundle that setSDKParams may install in its place.
     */
    ILiveSettingBundle mSettingsBundle;

    /**
     * Receives monitor logs tagged with module_id 3. initMonitorLog sets it from the environment
     * or from a default.
     */
    private IAppLogEngine mILogMonitor;

    /**
     * Assigned by build; the listener wrapper's onPrepared reads and may stop it.
     */
    private VideoLiveManager mLivePlayer;

    static {
        // Runs once when the class loads, before any builder exists.
        loadToBLibrary();
    }

    private static void loadToBLibrary() {
        MyLog.i(TAG, TAG + ", loadToBLibrary");
        try {
            // A missing native library is logged and swallowed, so class initialization still
            // succeeds.
            System.loadLibrary("ttlicense");
        } catch (UnsatisfiedLinkError e) {
            MyLog.i(TAG, TAG + ", " + e.getMessage());
        }
    }

    private LivePlayerBuilder(final Context context) {
        mContext = context;
        // The wrapped builder exists from construction onward, so setters can forward values
        // straight away.
        builder = VideoLiveManager.newBuilder(context);
        initMonitorLog();
    }

    public static LivePlayerBuilder newBuilder(final Context context) {
        return new LivePlayerBuilder(context);
    }

    private void initMonitorLog() {
        // Falls back to DefaultAppLogMonitor when the environment supplies no client, so the field
        // is non-null after this method.
        mILogMonitor = Env.getAppLogClient();
        if (mILogMonitor == null) {
            mILogMonitor = new DefaultAppLogMonitor();
        }
        if (mILogMonitor != null) {
            MyLog.i(TAG, TAG + ", UUID: " + mILogMonitor.getUUID());
            MyLog.i(TAG, TAG + ", DID: " + mILogMonitor.getDeviceID());
        }
    }

    public LivePlayerBuilder setListener(final ILiveListener listener) {

        // A null listener is logged and ignored. Any earlier wrapper stays in place, and build
        // still throws if no listener was ever set.
        if (listener == null) {
            MyLog.i(TAG, TAG + ", setListener ==null ");
            return this;
        }

        // Each call builds a fresh wrapper over this listener. Most callbacks forward unchanged;
        // onPrepared and onMonitorLog add behavior of their own.
        this.mListener = new ILiveListener() {
            @Override
            public void onError(LiveError liveError) {
                if (listener != null){
                    listener.onError(liveError);
                }
            }

            @Override
            public void onFirstFrame(boolean isFirstAudioFrame) {
                if (listener != null) {
                    listener.onFirstFrame(isFirstAudioFrame);
                }
            }

            @Override
            public void onStallStart() {
                if (listener != null) {
                    listener.onStallStart();
                }
            }

            @Override
            public void onStallEnd() {
                if (listener != null) {
                    listener.onStallEnd();
                }
            }

            @Override
            public void onVideoRenderStall(int i) {
                if (listener != null) {
                    listener.onVideoRenderStall(i);
                }
            }

            @Override
            public void onAudioRenderStall(int i) {
                if (listener != null) {
                    listener.onAudioRenderStall(i);
                }
            }

            @Override
            public void onCompletion() {
                if (listener != null) {
                    listener.onCompletion();
                }
            }

            @Override
            public void onPrepared() {
                // Both values come from the built player as options 99 and 98, with defaults 0 and
                // -1. codecID is compared with 1 below, and hardWareDecodeName is checked in the
                // blacklist branch.
                long hardWareDecodeName = mLivePlayer.getIntOption(99, 0L);

                long codecID = mLivePlayer.getIntOption(98, -1L);
                // Asks the license manager whether feature bvc1 of live_pull is authorized; only a
                // result of 1 counts as authorized below.
                int featureResult = LicenseManager.getInstance().checkFeatureAuth("live_pull", "bvc1");

                MyLog.i(TAG, TAG + ", hardWareDecodeName: " + hardWareDecodeName + ",codecID:" + codecID + ",featureResult:" + featureResult);

                // codec 1 is ByteVC1
                if (codecID == 1L){
                    // On the authorized path, ByteVC1 still fails when global settings blacklist
                    // it and hardWareDecodeName is 2 or -1. Example: codecID 1, featureResult 1,
                    // blacklist true and hardWareDecodeName 2 stop the player and report -101
                    // instead of onPrepared.
                    if (featureResult == 1) {
                        if (inByteVC1BlackList()){
                            if (hardWareDecodeName == 2 || hardWareDecodeName == -1){
                                mLivePlayer.stop();
                                LiveError error = new LiveError(-101,"  hardware decodec error ",null);
                                listener.onError(error);
                                MyLog.i(TAG, TAG + ", onPrepared,blacklist  error  " + error.toString());
                                return;
                            }
                        }
                    } else {
                        //不授权&& ByteVC1
                        if (mLivePlayer != null){
                            // For unauthorized ByteVC1 the player is stopped and the caller gets
                            // error -100, never onPrepared. Example: codecID 1 with featureResult
                            // 0.
                            mLivePlayer.stop();
                            LiveError error = new LiveError(-100,"license forbid ByteVC1 ",null);
                            listener.onError(error);
                            MyLog.i(TAG, TAG + ", onPrepared: error  " + error.toString());
                            return;
                        }
                    }
                }

                // Reached for codecs other than 1, and for authorized ByteVC1 that does not meet
                // the blacklist failure condition.
                if (listener != null) {
                    listener.onPrepared();
                }

            }

            @Override
            public void onAbrSwitch(String s, int i) {
                if (listener != null) {
                    listener.onAbrSwitch(s, i);
                }
            }

            @Override
            public void onVideoSizeChanged(int i, int i1) {
                if (listener != null) {
                    listener.onVideoSizeChanged(i, i1);
                }
            }

            @Override
            public void onSeiUpdate(String s) {
                if (listener != null) {
                    listener.onSeiUpdate(s);
                }
            }

            @Override
            public void onBinarySeiUpdate(ByteBuffer byteBuffer) {

            }

            @Override
            public void onMonitorLog(JSONObject jsonObject, String s) {
                // The caller receives the object first. module_id is then written into that same
                // object before upload, so it changes in place.
                if (listener != null) {
                    listener.onMonitorLog(jsonObject, s);
                }

                if (mILogMonitor != null && jsonObject != null) {
                    try {
                        // If put throws a JSONException, the exception is printed and the upload
                        // is skipped.
                        jsonObject.put("module_id",3);
                        mILogMonitor.onUpload(s, jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onReportALog(int i, String s) {
                if (listener != null) {
                    listener.onReportALog(i, s);
                }
            }

            @Override
            public void onCacheFileCompletion() {
                if (listener != null) {
                    listener.onCacheFileCompletion();
                }
            }

            @Override
            public void onResolutionDegrade(String s) {
                if (listener != null) {
                    listener.onResolutionDegrade(s);
                }
            }

            @Override
            public void onResponseSmoothSwitch(boolean b, int i) {

            }

            @Override
            public void onTextureRenderDrawFrame(Surface surface) {
                if (listener != null) {
                    listener.onTextureRenderDrawFrame(surface);
                }
            }

            @Override
            public void onHeadPoseUpdate(float rotationx, float rotationy, float rotationz, float rotationw,
                                         float transx, float transy, float transz) {
                if (listener != null) {
                    listener.onHeadPoseUpdate(rotationx, rotationy, rotationz, rotationw,
                            transx, transy, transz);
                }
            }
        };
        if (builder != null) {
            // Registering the wrapper rather than the raw listener is what routes the player's
            // callbacks through the checks above.
            builder.setListener(mListener);
        }
        MyLog.i(TAG, TAG + ", setListener() ");
        return this;
    }

    public LivePlayerBuilder setPlayerType(int playerType) {
        // Records the value and forwards it to the wrapped builder; the forwarding setters below
        // follow the same pattern.
        mPlayerType = playerType;
        if(builder != null) {
            builder.setPlayerType(playerType);
        }
        return this;
    }

    public LivePlayerBuilder setProjectKey(String projectKey) {
        mProjectKey = projectKey;
        if(builder != null) {
            builder.setProjectKey(projectKey);
        }
        return this;
    }

    public LivePlayerBuilder setNetworkClient(INetworkClient networkClient) {
        mNetworkClient = networkClient;
        if(builder != null) {
            builder.setNetworkClient(networkClient);
        }
        return this;
    }

    public LivePlayerBuilder setForceHttpDns(boolean isForce) {
        mForceHttpDns = isForce;
        if(builder != null) {
            builder.setForceHttpDns(isForce);
        }
        return this;
    }

    public LivePlayerBuilder setForceTTNetHttpDns(boolean isForce) {
        mForceTTNetHttpDns = isForce;
        if(builder != null) {
            builder.setForceTTNetHttpDns(isForce);
        }
        return this;
    }

    public LivePlayerBuilder setRetryTimeout(int timeout) {
        mRetryTimeout = timeout;
        if(builder != null) {
            builder.setRetryTimeout(timeout);
        }
        return this;
    }

    public LivePlayerBuilder setStallRetryInterval(long mStallRetryInterval) {
        mStallRetryTimeInterval = mStallRetryInterval;
        if(builder != null) {
            builder.setStallRetryInterval(mStallRetryInterval);
        }
        return this;
    }

    public LivePlayerBuilder setResolution(String resolution) {
        mResolution = resolution;
        if(builder != null) {
            builder.setResolution(resolution);
        }
        return this;
    }

    public LivePlayerBuilder setVideoFormat(String format) {
        mVideoFormat = format;
        if(builder != null) {
            builder.setVideoFormat(format);
        }
        return this;
    }

    public LivePlayerBuilder setEnableResolutionAutoDegrade(boolean enable) {
        mEnableResolutionAutoDegrade = enable;
        if(builder != null) {
            builder.setEnableResolutionAutoDegrade(enable);
        }
        return this;
    }

    public LivePlayerBuilder setEnableSwitchMainAndBackUpURL(boolean enableSwitchMainAndBackUpURL) {
        mEnableSwitchMainAndBackupUrl = enableSwitchMainAndBackUpURL;
        if(builder != null) {
            builder.setEnableSwitchMainAndBackUpURL(enableSwitchMainAndBackUpURL);
        }
        return this;
    }

    public LivePlayerBuilder setSeiCheckTimeOut(long time) {
        mSeiCheckTimeOut = time;
        if(builder != null) {
            builder.setSeiCheckTimeOut(time);
        }
        return this;
    }

    public LivePlayerBuilder setCloseRetry(int enable) {
        // Stored only. It reaches the player solely as the settings-bundle fallback, when
        // live_pull_settings is non-empty but lacks live_enable_close_play_retry.
        mCloseRetry = enable;
        return this;
    }

    public LivePlayerBuilder setCancelSdkDnsFailRetry(boolean enable) {
        // Stored only. It reaches the player solely as the settings-bundle fallback for
        // live_sdk_cancel_sdk_dns_fail_retry, and only when a Boolean default is asked for.
        mCancelSdkDnsFailRetry = enable;
        return this;
    }

    public LivePlayerBuilder setSettingsBundle(ILiveSettingBundle bundle) {
        mSettingsBundle = bundle;

        if(builder != null) {
            // Forwarded now. When live_pull_settings is non-empty, build later replaces it on the
            // builder with a wrapper that consults this bundle first.
            builder.setSettingsBundle(bundle);
        }

        return this;
    }

    public VideoLiveManager build() {

        // Required inputs are checked before any settings are applied, so a failing check throws
        // before the builder is touched.
        if (mContext == null) {
            throw new IllegalArgumentException("mContext should not be null");
        }
        if (mListener == null) {
            throw new IllegalArgumentException("mListener should not be null");
        }
        if (mNetworkClient == null) {
            throw new IllegalArgumentException("mNetworkClient should not be null");
        }
        if(builder == null) {
            throw new IllegalArgumentException("builder should not be null");
        }

        // Must run before builder.build so the layered settings bundle is in place when the player
        // is created.
        setSDKParams(builder);

        mLivePlayer = builder.build();

        // These three apply options to the built player, so they must follow builder.build.
        setLicense();
        setTextureRender();
        setSuperResolution();

        return mLivePlayer;
    }

    private void setLicense() {
        if(mLivePlayer != null){
            // The feature name live_pull set here matches the one checked by checkFeatureAuth in
            // onPrepared.
            mLivePlayer.setIntOption(80,1);
            mLivePlayer.setStringOption(81,"live_pull");
            mLivePlayer.setAsyncInit(1);
        }
    }

    /**
     * 是否是 ByteVC1格式的 blacklist
     */
    private boolean inByteVC1BlackList() {

        // With no global settings at all this reports blacklisted. A missing sdk_params object,
        // empty live_pull_settings, absent key or unparseable JSON each report not blacklisted.
        JSONObject settingObj = GlobalSdkParams.getInstance().getSettings();
        if(settingObj == null){
            return true;
        }

        JSONObject sdkParamsObject = settingObj.optJSONObject("sdk_params");
        if (sdkParamsObject == null) {
            return false;
        }
        String pullSetting = sdkParamsObject.optString("live_pull_settings");

        if (!TextUtils.isEmpty(pullSetting)) {
            try {
                JSONObject sdkParamsJson = new JSONObject(pullSetting);
                // Example: a live_pull_settings value of
                // {"live_sdk_bytevc1_hardware_decode_enable":0} gives true, while a value of 1
                // gives false.
                if (sdkParamsJson.has("live_sdk_bytevc1_hardware_decode_enable")) {
                    int enableBytevc1 = sdkParamsJson.optInt("live_sdk_bytevc1_hardware_decode_enable");
                    return enableBytevc1 == 0;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    private void setTextureRender() {
        if (mLivePlayer != null){
            mLivePlayer.setIntOption(69, mEnableTextureRender);
        }
    }

    private void setSuperResolution() {
        if (mLivePlayer != null){
            // The flag is always sent; the options specific to super resolution follow only when
            // it is 1.
            mLivePlayer.setIntOption(100, mEnableSuperResolution);

            if (mEnableSuperResolution == 1) {
                mLivePlayer.setStringOption(73, "ttsdk");
                mLivePlayer.setStringOption(74, "ttsdk");

                mLivePlayer.setIntOption(71, mSRAlgType);
                mLivePlayer.setStringOption(72, mSRKernelBinPath);
            }
        }
    }

    public LivePlayerBuilder setTextureRenderEnabled(boolean textureRender) {

        // Not forwarded now; setTextureRender applies it after build.
        mEnableTextureRender = textureRender ? 1 : 0;

        return this;
    }

    public LivePlayerBuilder setSREnabled(boolean superResolution) {

        // Support is checked against global settings at call time. On an unsupported device the
        // request is ignored; for example, setSREnabled(true) on API 24 leaves the flag at 0.
        if (!Utils.isSupportSR()) {
            mEnableSuperResolution = 0;
            return this;
        }

        mEnableSuperResolution = superResolution ? 1 : 0;

        return this;
    }

    public LivePlayerBuilder setSRConfig(int algType, String algBinPath) {

        // Used only if super resolution ends up enabled by the time build runs.
        mSRAlgType = algType;
        mSRKernelBinPath = algBinPath;

        return this;
    }

    /**
     * Installs a settings bundle that answers from the global live_pull_settings,
     * starting from the caller's bundle and falling back to this builder's fields.
     */
    private void setSDKParams(VideoLiveManager.Builder builder) {

        // Without settings, sdk_params or a non-empty live_pull_settings, no bundle is installed,
        // and any bundle from setSettingsBundle stays on the builder.
        JSONObject settingObj = GlobalSdkParams.getInstance().getSettings();
        if(settingObj == null){
            return;
        }

        JSONObject sdkParamsObject = settingObj.optJSONObject("sdk_params");
        if (sdkParamsObject == null) {
            return;
        }

        MyLog.i(TAG, TAG + " sdkParamsObject : " + sdkParamsObject.toString());

        String pullSetting = sdkParamsObject.optString("live_pull_settings");

        MyLog.i(TAG, TAG + " setSDKParams pullSetting: " + pullSetting);

        if (!TextUtils.isEmpty(pullSetting)) {

            // Replaces any bundle given to setSettingsBundle. This anonymous bundle asks that
            // bundle itself, so its answers remain the starting point.
            builder.setSettingsBundle(new ILiveSettingBundle() {
                @Override
                public <T> T getSettingsValueForKey(String key, T defaultValue) {

                    T value = defaultValue;

                    // The caller's answer is the baseline; keys missing from the switch below
                    // return it unchanged.
                    if (mSettingsBundle != null) {
                        value = mSettingsBundle.getSettingsValueForKey(key, defaultValue);
                    }

                    try {
                        // The captured string is parsed again on every lookup. If parsing fails,
                        // the exception is printed and the baseline value is returned.
                        JSONObject sdkParamsJson = new JSONObject(pullSetting);
                        int mForbiddenbytevc1;
                        boolean cancelSdkDnsFailRetry;
                        int enableCloseRetry;
                        boolean enableSuperResolution;
                        boolean checkBufferingEndIgnoreVideo;
                        boolean enable_texture_render;

                        // Maps the six recognized key strings to ids; any other key keeps -1 and
                        // matches no case.
                        int keyId = -1;
                        switch (key) {
                            case "live_sdk_bytevc1_software_decode_forbiden":
                                keyId = 0;
                                break;
                            case "live_enable_close_play_retry":
                                keyId = 1;
                                break;
                            case "live_sdk_cancel_sdk_dns_fail_retry":
                                keyId = 2;
                                break;
                            case "live_sdk_super_resolution_enable":
                                keyId = 3;
                                break;
                            case "live_sdk_texture_render_enable":
                                keyId = 4;
                                break;
                            case "live_check_buffering_end_ignore_video":
                                keyId = 5;
                                break;
                        }

                        switch (keyId) {
                            case 0:
                                // A global value wins when present. Otherwise an Integer default
                                // yields 1, and a default of any other type keeps the baseline.
                                if (sdkParamsJson.has(key)){
                                    mForbiddenbytevc1 = sdkParamsJson.optInt("live_sdk_bytevc1_software_decode_forbiden");
                                    value = (T) Integer.valueOf(mForbiddenbytevc1);
                                }else if(defaultValue.getClass() == Integer.class){
                                    value = (T) Integer.valueOf(1);
                                }

                                MyLog.i(TAG, TAG + "setSDKParams, mForbiddenbytevc1: " + value);
                                break;
                            case 1:
                                // Example: the key is missing from live_pull_settings, the default
                                // is Integer 0 and setCloseRetry(1) was called, which gives 1. A
                                // global value of 2 gives 2.
                                if (sdkParamsJson.has(key)){
                                    enableCloseRetry = sdkParamsJson.optInt(key);
                                    value = (T) Integer.valueOf(enableCloseRetry);
                                }else if(defaultValue.getClass() == Integer.class){
                                    value = (T) Integer.valueOf(mCloseRetry);
                                }

                                MyLog.i(TAG, TAG + "setSDKParams, live_enable_close_play_retry: " + value);
                                break;
                            case 2:
                                if (sdkParamsJson.has(key)){
                                    cancelSdkDnsFailRetry =sdkParamsJson.optBoolean(key);
                                    value = (T) Boolean.valueOf(cancelSdkDnsFailRetry);
                                }else if(defaultValue.getClass() == Boolean.class){
                                    value = (T) Boolean.valueOf(mCancelSdkDnsFailRetry);
                                }

                                MyLog.i(TAG, TAG + "setSDKParams, live_sdk_cancel_sdk_dns_fail_retry: " + value);
                                break;
                            case 3:
                                // For ids 3 to 5, a present key yields a Boolean. The fallback
                                // applies only for an Integer default and yields the builder's int
                                // field.
                                if (sdkParamsJson.has(key)){
                                    enableSuperResolution = sdkParamsJson.optBoolean(key);
                                    value = (T) Boolean.valueOf(enableSuperResolution);
                                }else if(defaultValue.getClass() == Integer.class){
                                    value = (T) Integer.valueOf(mEnableSuperResolution);
                                }

                                MyLog.i(TAG, "live_sdk_super_resolution_enable: " + value);
                                break;
                            case 4:
                                if (sdkParamsJson.has(key)){
                                    enable_texture_render = sdkParamsJson.optBoolean(key);
                                    value = (T) Boolean.valueOf(enable_texture_render);
                                }else if(defaultValue.getClass() == Integer.class){
                                    value = (T) Integer.valueOf(mEnableTextureRender);
                                }

                                MyLog.i(TAG, "live_sdk_texture_render_enable: " + value);
                                break;
                            case 5:
                                if (sdkParamsJson.has(key)){
                                    checkBufferingEndIgnoreVideo = sdkParamsJson.optBoolean(key);
                                    value = (T) Boolean.valueOf(checkBufferingEndIgnoreVideo);
                                }else if(defaultValue.getClass() == Integer.class){
                                    value = (T) Integer.valueOf(LivePlayerBuilder.this.checkBufferingEndIgnoreVideo);
                                }

                                MyLog.i(TAG, "live_check_buffering_end_ignore_video: " + value);
                                break;
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    return value;
                }
            });

        }
    }

}
