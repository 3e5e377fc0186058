/*
 * Builds and owns a LiveCore push engine from a LiveCoreBuilder, and passes pause, resume and
 * release through to it. The constructor runs in a fixed order. It routes AVLog output to the
 * console and wires a log monitor into the builder. It logs SDK identity and checks the live_push
 * license, throwing before any LiveCore exists if that fails. It then edits the builder from
 * server settings through setParams, and only then creates the LiveCore with built-in echo
 * cancellation, echo mode and the mixer off. setParams in turn downgrades the video encoder when
 * the bvc1 feature is unlicensed, picks hardware or software encoding, and injects default rtmpq
 * parameters.
 */
package com.prirovio.ttsdk.newapi;

import android.text.TextUtils;
import android.util.Log;

import com.prirovio.common.applog.IAppLogEngine;
import com.prirovio.common.env.Env;
import com.prirovio.common.globalsettings.GlobalSdkParams;
import com.prirovio.common.utils.TimeUtil;
import com.prirovio.live.DefaultAppLogMonitor;
import com.prirovio.ttlicense2.License;
import com.prirovio.ttlicense2.LicenseManager;
import com.ss.avframework.engine.MediaEngineFactory;
import com.ss.avframework.livestreamv2.core.LiveCore;
import com.ss.avframework.utils.AVLog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveCoreEngine extends BaseLiveCoreEngine {

    private static final String TAG = "LiveEngine";
    private LiveCore mLiveCore;
    private IAppLogEngine mILogMonitor;

    /**
     * Installed as AVLog's global output device; release clears the device and this field.
     */
    AVLog.ILogFilter filter;

    public LiveCoreEngine(LiveCoreBuilder liveCoreBuilder) {
        filter = new AVLog.ILogFilter() {
            @Override
            public void print(int level, String tag, String msg, Throwable t) {
                AVLog.logToConsole(level,tag,msg,t);
            }

            // The overload that carries a target drops its message instead of printing it.
            @Override
            public void print(int level, String tag, String msg, String target, Throwable t) {
            }
        };
        AVLog.setupLogIODevice(filter);

        //设置TTAppLog
        mILogMonitor = Env.getAppLogClient();
        // With no app log client from Env, a DefaultAppLogMonitor is used and events are forwarded
        // unchanged. Otherwise each event gets license text and module_id 2 before upload.
        if (mILogMonitor == null) {
            mILogMonitor = new DefaultAppLogMonitor();
            liveCoreBuilder.setLogMonitor(new LiveCore.Builder.ILogMonitor() {
                @Override
                public void onLogMonitor(String s, JSONObject jsonObject) {
                    mILogMonitor.onUpload(s,jsonObject);

                }
            });
        } else {
            liveCoreBuilder.setLogMonitor(new LiveCore.Builder.ILogMonitor() {
                @Override
                public void onLogMonitor(String s, JSONObject jsonObject) {
                    if (mILogMonitor != null) {
                        try {
                            if (null != jsonObject) {
                                appendLicenseInfo(jsonObject);
                            }
                            // A JSONException from either put is printed, and the event is still
                            // uploaded.
                            jsonObject.put("module_id", 2);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mILogMonitor.onUpload(s, jsonObject);
                    }
                }
            });
        }

        //打印TTSDK信息
        AVLog.ioi(TAG, "TTSDK Version: " + Env.getVersion());
        AVLog.ioi(TAG, "TTSDK VersionCode: " + Env.getVersionCode());
        AVLog.ioi(TAG, "TTSDK AppId: " + Env.getAppID());
        AVLog.ioi(TAG, "TTSDK Flavor: " + Env.getFlavor());
        AVLog.ioi(TAG, "TTSDK AppLog: " + mILogMonitor);
        if (mILogMonitor != null) {
            AVLog.ioi(TAG, "TTSDK UUID: " + mILogMonitor.getUUID());
            AVLog.ioi(TAG, "TTSDK DID: " + mILogMonitor.getDeviceID());
        }

        // On license failure an auth error record with license details is logged and the exception
        // is rethrown, so construction fails and mLiveCore is never created.
        try {
            checkLicense();
        } catch (Exception e) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("auth", "error");
                appendLicenseInfo(jsonObject);
                Log.e(TAG, jsonObject.toString());
                AVLog.ioe(TAG, "License info " + jsonObject.toString());
            } catch (JSONException ex) {
            }
            e.printStackTrace();
            AVLog.ioe(TAG, "License exception.", e);
            throw e;
        }
        // Logging the successful auth record must not abort construction, so any exception here is
        // swallowed.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("auth", "done");
            appendLicenseInfo(jsonObject);
            AVLog.ioi(TAG, "License info " + jsonObject.toString());
        } catch (Exception e) {
        }

        // Must run before create, because setParams changes the builder that create reads.
        setParams(liveCoreBuilder);
        mLiveCore = liveCoreBuilder.create();
        // These settings apply to the newly created core: built-in AEC and echo mode off, mixer
        // off, video filter manager on.
        mLiveCore.getADM().enableBuiltInAEC(false);
        mLiveCore.getADM().enableEchoMode(false);
        mLiveCore.enableMixer(false, false);
        mLiveCore.getVideoFilterMgr().enable(true);
    }

    /**
     * Does nothing unless the global settings hold an sdk_params object; a missing
     * live_push_settings key reads as an empty string.
     */
    private void setParams(LiveCoreBuilder liveCoreBuilder) {
        JSONObject settings = GlobalSdkParams.getInstance().getSettings();
        if (settings != null) {
            JSONObject sdpParams = settings.optJSONObject("sdk_params");
            if (sdpParams != null) {
                String pushSetting = sdpParams.optString("live_push_settings");
                AVLog.iod(TAG, "TTSDK pushSetting: " + pushSetting);

                // The license downgrade runs first. An unlicensed encoder 2 becomes 1 here, and
                // checkVideoEncode returns early on the same feature result.
                checkLicesne(liveCoreBuilder);
                checkVideoEncode(liveCoreBuilder, pushSetting);

                pushSetting = addRTMPQParams(pushSetting, liveCoreBuilder.getEnableQuic());

                // The builder receives the push settings only when the final string is non-empty.
                if (!TextUtils.isEmpty(pushSetting)) {
                    liveCoreBuilder.setupSdkParams(pushSetting);
                }
            }
        }
    }

    //推流的RTMPQ参数，已下发rtmpq配置时不覆盖
    private String addRTMPQParams(String pushSetting, boolean enableQuic) {
        // Leaves pushSetting as it is when QUIC is off or the settings already carry an rtmpq
        // object. Otherwise it adds a fixed rtmpq block to the parsed settings and returns the
        // JSON re-serialized. If pushSetting cannot be parsed, the error is printed and the
        // unmodified string is returned.
        AVLog.iod(TAG, "enableQuic: " + enableQuic);
        boolean vpassSetQuic = false;
        if (!TextUtils.isEmpty(pushSetting)) {
            try {
                JSONObject jsonObject = new JSONObject(pushSetting);
                JSONObject rtmpq = jsonObject.optJSONObject("rtmpq");
                if (null != rtmpq) {
                    vpassSetQuic = true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (vpassSetQuic || !enableQuic) {
            return pushSetting;
        }
        // If one put throws, the keys after it are skipped and the partial block is still used.
        JSONObject rtmpq = new JSONObject();
        try {
            rtmpq.put("enable_save_scfg", 1);
            rtmpq.put("congestion_type", 1);
            rtmpq.put("enable_bbr_optimize", 1);
            rtmpq.put("fix_packet_writer", 1);
            rtmpq.put("open_timeout", 5000);
            rtmpq.put("probe_bw_random_cycle_length", 1);
            rtmpq.put("protocol_downgrade", 1);
            rtmpq.put("protocol_retryTimes", 1);
            rtmpq.put("quic_version", 43);
            rtmpq.put("rtmpq_optimize_memory_copy", 1);
            rtmpq.put("use_context_v3", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Null becomes an empty string before it is parsed.
        if (pushSetting == null) {
            pushSetting = "";
        }
        try {
            JSONObject jsonObject = new JSONObject(pushSetting);
            jsonObject.put("rtmpq", rtmpq);
            AVLog.iod(TAG, "rtmpq: " + rtmpq);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return pushSetting;
    }

    /**
     * Acts only when the bvc1 feature check returns 1 and the builder asks for encoder 2 (logged
     * as BYTEVC1; 1 is logged as AVC). Two push-setting flags, each on only when equal to 1,
     * decide the result. The requested mode's flag wins, then the other mode's flag. With neither
     * flag set it falls back to encoder 1 with hardware encoding. Unparseable settings leave both
     * flags off.
     */
    private void checkVideoEncode(LiveCoreBuilder liveCoreBuilder, String pushSetting) {
        int featureResult = LicenseManager.getInstance().checkFeatureAuth("live_push",
                "bvc1");
        //进行 license bvc1 效验
        if (liveCoreBuilder == null || featureResult != 1) {
            return;
        }
        boolean isHardwareVideoEncode = liveCoreBuilder.isEnableVideoEncodeAccelera();
        int videoEncoder = liveCoreBuilder.getVideoEncoder();
        if (videoEncoder == 2) {
            boolean mEnableHardwareBytevc1 = false;
            boolean mEnableSoftwareBytevc1 = false;
            if (!TextUtils.isEmpty(pushSetting)) {
                try {
                    JSONObject jsonObject = new JSONObject(pushSetting);
                    if (jsonObject.has("live_sdk_bytevc1_hardware_encode_enable")) {
                        int isEnable = jsonObject.optInt("live_sdk_bytevc1_hardware_encode_enable");
                        if (isEnable == 1) {
                            mEnableHardwareBytevc1 = true;
                        }
                    }
                    if (jsonObject.has("live_sdk_bytevc1_software_encode_enable")) {
                        int isEnable = jsonObject.optInt("live_sdk_bytevc1_software_encode_enable");
                        if (isEnable == 1) {
                            mEnableSoftwareBytevc1 = true;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Example: hardware requested with only live_sdk_bytevc1_software_encode_enable = 1
            // gives encoder 2 with hardware encoding turned off.
            if (isHardwareVideoEncode) {
                //硬编ByteVC1优先
                if (mEnableHardwareBytevc1) {
                    videoEncoder = 2;
                    isHardwareVideoEncode = true;
                } else if (!mEnableHardwareBytevc1 && mEnableSoftwareBytevc1) {
                    videoEncoder = 2;
                    isHardwareVideoEncode = false;
                } else {
                    videoEncoder = 1;
                    isHardwareVideoEncode = true;
                }
            } else {
                //软编ByteVC1优先
                if (mEnableSoftwareBytevc1) {
                    videoEncoder = 2;
                    isHardwareVideoEncode = false;
                } else if (!mEnableSoftwareBytevc1 && mEnableHardwareBytevc1) {
                    videoEncoder = 2;
                    isHardwareVideoEncode = true;
                } else {
                    videoEncoder = 1;
                    isHardwareVideoEncode = true;
                }
            }
            // Both builder values are rewritten on every path through this branch, even when they
            // end up unchanged.
            liveCoreBuilder.setVideoEncoder(videoEncoder);
            liveCoreBuilder.setEnableVideoEncodeAccelera(isHardwareVideoEncode);
            AVLog.iod(TAG, "TTSDK checkVideoEncode videoEncoder: " + (videoEncoder == 2 ? "BYTEVC1" : "AVC") + ", isHardwareEncode: " + isHardwareVideoEncode);
        }
    }

    /**
     * Logs the bvc1 feature result and switches encoder 2 to 1 whenever that result is not 1.
     */
    private void checkLicesne(LiveCoreBuilder liveCoreBuilder) {
        int featureResult = LicenseManager.getInstance().checkFeatureAuth("live_push",
                "bvc1");
        AVLog.iod(TAG, "TTSDK featureResult FEATURE_BVC1: " + featureResult);
        if (featureResult != 1 && liveCoreBuilder.getVideoEncoder() == 2) {
            //未授权ByteVC1时改用H264
            liveCoreBuilder.setVideoEncoder(1);
        }
    }

    /**
     * For each loaded license ID that resolves to a License, builds newline-separated text with
     * its ID, package, type, version and every module's name, start and expiry time. It stores
     * that text under license_info and prints any put failure instead of throwing.
     */
    private void appendLicenseInfo(JSONObject jsonObject) {
        List<String> mLicenseIDs = LicenseManager.getInstance().getLoadedLicenseIds();
        if (null != mLicenseIDs && mLicenseIDs.size() > 0) {
            for (String license : mLicenseIDs) {
                License mlicense = LicenseManager.getInstance().getLicense(license);
                if (null != mlicense) {
                    StringBuilder sb = new StringBuilder();
                    String idStr = "License id:" + mlicense.getId() + "\n";
                    sb.append(idStr);
                    String packageStr = "License package:" + mlicense.getPackageName() + "\n";
                    sb.append(packageStr);
                    String testStr = "License test:" + mlicense.getType() + "\n";
                    sb.append(testStr);
                    String versionStr = "License version:" + mlicense.getVersion() + "\n";
                    sb.append(versionStr);

                    if (mlicense.getModules() != null) {
                        for (License.Module module : mlicense.getModules()) {
                            String moduleStr = "module name:" + module.getName() + ", start time:" + TimeUtil.format(module.getStartTime(), "yyyy-MM-dd kk:mm:ss") + ", expire time:" + TimeUtil.format(module.getExpireTime(), "yyyy-MM-dd kk:mm:ss") + "\n";
                            sb.append("License modules:" + moduleStr);
                        }
                    }
                    try {
                        jsonObject.put("license_info", sb.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void release() {
        // Detaching the log device first stops AVLog from calling the filter once it is dropped.
        AVLog.setupLogIODevice(null);
        filter = null;
        if (mLiveCore != null) {
            mLiveCore.release();
        }
    }

    @Override
    public void pause() {
        // pause and resume do nothing when no LiveCore has been created.
        if (mLiveCore != null) {
            mLiveCore.pause();
        }
    }

    @Override
    public void resume() {
        if (mLiveCore != null) {
            mLiveCore.resume();
        }
    }

    @Override
    public LiveCore getLiveCore() {
        return mLiveCore;
    }

    /**
     * Checks the live_push license and throws if it is not valid.
     *
     * @return the license check result
     */
    public static int checkLicense() throws RuntimeException {
        int ret = MediaEngineFactory.checkLicense("live_push");
        AVLog.ioe(TAG, "TTSDK checkLicense ret= " + ret);
        // Only 1 counts as valid. Any other result, such as 0, throws "License invalid with ret
        // 0"; the result is logged at error level before this test.
        if (ret != 1) {
            throw new RuntimeException("License invalid with ret " + ret);
        }
        return ret;
    }
}
