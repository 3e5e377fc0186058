/*
 * Collects stream URL entries and builds them into one JSON description string for the player.
 * Callers register entries through the addUrl overloads and may call enableABR, then call
 * getStreamInfo. getStreamInfo first runs a license and settings check that can swap which entries
 * count as main and backup. It then nests each entry under data, then resolution, then source
 * type, mapping its media format to its URL, with one sdk_params block per source type. The built
 * tree is kept in infoData and reused, so repeated calls add to the same object.
 */
package com.prirovio.live.player.been;

import android.text.TextUtils;

import com.prirovio.common.globalsettings.GlobalSdkParams;
import com.prirovio.ttlicense2.LicenseManager;
import com.ss.videoarch.liveplayer.log.MyLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TTLiveURLComposer {

    public static String MEDIA_ENCODE_TYPE_H264 = "h264";
    public static String MEDIA_ENCODE_TYPE_BYTEVC1 = "bytevc1";
    public static String MEDIA_FORMAT_FLV = "flv";
    public static String MEDIA_FORMAT_HLS = "hls";
    public static String MEDIA_FORMAT_LLS = "lls";
    public static String MEDIA_FORMAT_RTMP = "rtmp";
    public static String MEDIA_SOURCE_TYPE_MAIN = "main";
    public static String MEDIA_SOURCE_TYPE_BACKUP = "backup";
    public static String MEDIA_RESOLUTION_ORIGIN = "origin";
    public static String MEDIA_RESOLUTION_UHD = "uhd";
    public static String MEDIA_RESOLUTION_HD = "hd";
    public static String MEDIA_RESOLUTION_SD = "sd";
    public static String MEDIA_RESOLUTION_LD = "ld";
    /**
     * Created by getStreamInfo on its first component and never reset, so later calls extend the
     * same tree rather than starting fresh.
     */
    private JSONObject infoData;
    /**
     * Defaults used by the shorter addUrl overloads; this class offers no setter for them.
     */
    private String defaultResolution = MEDIA_RESOLUTION_ORIGIN;
    private String defaultEncodeType = MEDIA_ENCODE_TYPE_H264;
    private String defaultMediaSourceType = MEDIA_SOURCE_TYPE_MAIN;
    private String defaultMediaFormat = MEDIA_FORMAT_FLV;
    /**
     * Set only through enableABR; when true, getStreamInfo adds a common.auto block to the tree,
     * once.
     */
    private boolean mEnableABR;

    private ArrayList<String> mResolutionList;
    private String TAG = TTLiveURLComposer.class.getSimpleName();
    /**
     * Kept in insertion order and walked in that order by getStreamInfo. A later component with
     * the same resolution, source type and format overwrites the earlier URL, and entries are
     * never removed.
     */
    List<TTLiveURLComponent> urlComponents = new ArrayList<>();
    private String mABRDefaultResolution = MEDIA_RESOLUTION_ORIGIN;
    /**
     * Fixed JSON text, parsed afresh and embedded as sdk_params.LLSConfig for each source type
     * whose first component uses the lls format. It must stay valid JSON: otherwise the parse
     * throws JSONException, and that source type keeps its URL but gets no sdk_params.
     */
    private final String LLSConfig = "{\n" +
            "    \"PlayingLogInterval\":2000,\n" +
            "    \"EnableDtls\":false,\n" +
            "    \"EnableEarlyInitRender\":1,\n" +
            "    \"EnableMiniSdp\":0,\n" +
            "    \"EnableQuicSdp\":0,\n" +
            "    \"EnableRTCHWDecode\":0,\n" +
            "    \"EnableRTSFixDeadlock\":1,\n" +
            "    \"EnablePreload\":1,\n" +
            "    \"EnableSDKDns\":1,\n" +
            "    \"EnableRTCOes\":1,\n" +
            "    \"EnableCustomLog\":1,\n" +
            "    \"EngineParams\":{\n" +
            "        \"engine_VNM\":{\n" +
            "            \"tccbwe\":{ \n" +
            "                \"enable\":true, \n" +
            "                \"intergrate_tcc\":true\n" +
            "            },\n" +
            "            \"jitterbuffer\":{ \n" +
            "                \"flexible_render\":{ \n" +
            "                    \"video\":{ \n" +
            "                        \"accelerate_max_ratio\":1.2, \n" +
            "                        \"accelerate_threshold\":1,\n" +
            "                        \"decelerate_min_ratio\":0.8, \n" +
            "                        \"decelerate_threshold\":0.8,\n" +
            "                        \"enable_flexible_render\":true \n" +
            "                    }\n" +
            "                }\n" +
            "            },\n" +
            "            \"rtx_fec\":{ \n" +
            "                \"quick_av_sync_mode\":true, \n" +
            "                \"quick_av_sync_interval\": 100, \n" +
            "                \"quick_av_sync_filter_num\":30, \n" +
            "                \"enable_delayed_frames_render\":true, \n" +
            "                \"enable_smooth_sync\": true, \n" +
            "                \"enable_smooth_render\":true, \n" +
            "                \"flv_sync_ratio\":0, \n" +
            "                \"min_target_delay\": 300, \n" +
            "                \"max_smooth_delay\":3000, \n" +
            "                \"resend_times\":16, \n" +
            "                \"smooth_ratio\":0.15,\n" +
            "                \"smooth_win_size\":20000, \n" +
            "                \"stall_threshold\":200, \n" +
            "                \"enable_sync_monitor\":false,\n" +
            "                \"enable_sr_sync_monitor\":true \n" +
            "            }\n" +
            "        }, \n" +
            "        \"engine_ANM\":{\n" +
            "            \"jb_param\": {\n" +
            "                \"bufferlevel\": 12, \n" +
            "                \"maxdelay\":1000, \n" +
            "                \"maxpacket\":25\n" +
            "            }\n" +
            "        }, \n" +
            "        \"engine_VPM\":{\n" +
            "            \"enable_bframe_decode\":true\n" +
            "        }, \n" +
            "        \"engine_videocodec\": {\n" +
            "            \"bytevc1\":{\n" +
            "                \"hw_dec\":{\n" +
            "                    \"enable\":true\n" +
            "                },\n" +
            "                \"sw_dec\":{\n" +
            "                    \"enable\":false\n" +
            "                }\n" +
            "            }, \n" +
            "            \"specl_cfg\":{\n" +
            "                \"dec_slow_send_strategy\": {\n" +
            "                    \"max_allowed_cache_frames\":0\n" +
            "                }\n" +
            "            }, \n" +
            "            \"hw_decode_smooth_output\":true\n" +
            "        }, \n" +
            "        \"engine_firstFrame\":{\n" +
            "            \"fps_limit_seconds\": 1, \n" +
            "            \"hw_init_delayed_ms\": 2000, \n" +
            "            \"store_packet_enabled\": true\n" +
            "        }\n" +
            "    },\n" +
            "    \"FallbackThreshold\":5000,\n" +
            "    \"MaxRetryCount\":10,\n" +
            "    \"MinJitterBuffer\":300,\n" +
            "    \"EnableRtsSDK\":1,\n" +
            "    \"EnableFixAbnormalDestruct\":1,\n" +
            "    \"RtcProfileParameter\":{\n" +
            "        \"hardware_delay_init\":1,\n" +
            "        \"use_pre_codec\":1, \n" +
            "        \"fix_log_crash\": 1,\n" +
            "        \"quic_sdp_port\":80,\n" +
            "        \"mini_sdp_verify\":0,\n" +
            "        \"enable_0_rtt\":0,\n" +
            "        \"alog_has_rts\":1, \n" +
            "        \"MaxOfferSendCount\": 20,\n" +
            "        \"enable_new_version_minisdp\":0,\n" +
            "        \"enable_gles_texture_cache\":1,\n" +
            "        \"enable_rts_render_avsync\":1,\n" +
            "        \"enable_gles_cache_flexible\":1,\n" +
            "        \"gles_cache_initial_texture_count\":3, \n" +
            "        \"gles_cache_max_texture_count\": 30,\n" +
            "        \"enable_avoid_resample\":1,\n" +
            "        \"optimize_init\":0,\n" +
            "        \"rtsplay_udp_start_timeout\":1000\n" +
            "    }\n" +
            "}";

    /**
     * Uses every default: origin resolution, h264 encoding, main source and flv format, with QUIC
     * off.
     */
    public void addUrl(String url) {
        addUrl(url, defaultResolution, defaultEncodeType, defaultMediaSourceType, defaultMediaFormat);
    }

    /**
     * Keeps only the default resolution and takes the other three values from the caller.
     */
    public void addUrl(String url, String encodeType, String mediaSourceType, String mediaFormat) {
        addUrl(url, defaultResolution, encodeType, mediaSourceType, mediaFormat);
    }

    /**
     * Always turns QUIC off; the six-argument overload below does the same work but takes that
     * flag from the caller.
     */
    public void addUrl(String url, String resolution, String encodeType, String mediaSourceType, String mediaFormat) {
        TTLiveURLComponent mTTLiveURLComponent = new TTLiveURLComponent();
        mTTLiveURLComponent.setURL(url);
        mTTLiveURLComponent.setResolution(resolution);
        mTTLiveURLComponent.setEncodeType(encodeType);
        mTTLiveURLComponent.setMediaSourceType(mediaSourceType);
        mTTLiveURLComponent.setMediaFormat(mediaFormat);
        mTTLiveURLComponent.setmUseQuic(false);
        // Appended without any duplicate check; duplicates are resolved later by key overwrites in
        // getStreamInfo.
        urlComponents.add(mTTLiveURLComponent);
    }

    public void addUrl(String url, String resolution, String encodeType, String mediaSourceType, String mediaFormat, boolean useQuic) {
        TTLiveURLComponent mTTLiveURLComponent = new TTLiveURLComponent();
        mTTLiveURLComponent.setURL(url);
        mTTLiveURLComponent.setResolution(resolution);
        mTTLiveURLComponent.setEncodeType(encodeType);
        mTTLiveURLComponent.setMediaSourceType(mediaSourceType);
        mTTLiveURLComponent.setMediaFormat(mediaFormat);
        mTTLiveURLComponent.setmUseQuic(useQuic);
        urlComponents.add(mTTLiveURLComponent);
    }

    /**
     * Adds the caller's component as given, with no defaults filled in, so the resolution, source
     * type and format it already holds become the JSON keys.
     */
    public void addUrl(TTLiveURLComponent ttLiveURLComponent) {
        urlComponents.add(ttLiveURLComponent);
    }

    /**
     * Swaps main and backup roles through changeSourceType in two cases. The first is when the
     * license check for the bvc1 feature returns anything but 1. The second is when settings
     * disable that codec's hardware decode and software decode is not open. Example: result 1,
     * hardware flag 0, software-forbid flag 1 gives a blacklisted, not-open codec, so the swap
     * runs.
     */
    private void checkLicense(){
        int featureResult = LicenseManager.getInstance().checkFeatureAuth("live_pull","bvc1");
        MyLog.i(TAG, TAG + ", checkLicense: " + ",featureResult:" + featureResult);
        if(featureResult != 1
                ||(inByteVC1BlackList() && !isSoftByteVC1Open())){
          changeSourceType();
        }
    }
    /**
     * Returns true only when settings hold sdk_params.live_pull_settings as a JSON string that
     * contains live_sdk_bytevc1_hardware_decode_enable reading as 0. Missing settings, empty text,
     * a parse failure or an absent key all give false.
     */
    private  boolean  inByteVC1BlackList()
    {
        // Settings are read from the shared GlobalSdkParams instance on every call, so changes
        // there are seen on the next getStreamInfo.
        JSONObject jsonObject = GlobalSdkParams.getInstance().getSettings();
        String mPullSettings;
        if (jsonObject == null) {
            return false;
        }
        // live_pull_settings holds nested JSON stored as a string, which is why it is parsed a
        // second time below.
        mPullSettings = jsonObject.optJSONObject("sdk_params").optString("live_pull_settings");
        if(!TextUtils.isEmpty(mPullSettings)){
            JSONObject sdkParamsJson;
            try {
                sdkParamsJson = new JSONObject(mPullSettings);
                // The has check matters because optInt returns 0 for an absent key, which would
                // otherwise read as disabled.
                if(sdkParamsJson.has("live_sdk_bytevc1_hardware_decode_enable")){
                    int mEnableByteVC1 = sdkParamsJson.optInt("live_sdk_bytevc1_hardware_decode_enable");
                    if(mEnableByteVC1 == 0){
                        return true;
                    }
                }
            } catch (JSONException e) {
                // A parse failure is only printed and falls through to false.
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Returns true when live_sdk_bytevc1_software_decode_forbiden reads as 0. Unlike the hardware
     * check there is no has test, so an absent key counts as open. Missing settings, empty text or
     * a parse failure give false.
     */
    private boolean isSoftByteVC1Open(){
        JSONObject jsonObject = GlobalSdkParams.getInstance().getSettings();
        String mPullSettings;
        if (jsonObject == null) {
            return false;
        }
        mPullSettings = jsonObject.optJSONObject("sdk_params").optString("live_pull_settings");
        if(!TextUtils.isEmpty(mPullSettings)){
            JSONObject sdkParamsJson;
            try {
                sdkParamsJson = new JSONObject(mPullSettings);
                int mForbidenbytevc1 = sdkParamsJson.optInt("live_sdk_bytevc1_software_decode_forbiden");
                if(mForbidenbytevc1 == 0){
                    return true;
                }else {
                    return false;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    /**
     * Finds the last main-source component encoded as bytevc1 and the last backup-source h264
     * component, and swaps their source types only when both exist. Example: main bytevc1 plus
     * backup h264 becomes backup bytevc1 plus main h264. A list with no backup h264 is left
     * unchanged. On a second call neither match remains, so the roles are not swapped back.
     */
    protected void changeSourceType() {
        TTLiveURLComponent mMainByteVC1Component = null, mBackUpH264Component = null;
        for (TTLiveURLComponent mTTLiveURLComponent : urlComponents) {
            if (MEDIA_ENCODE_TYPE_BYTEVC1.equals(mTTLiveURLComponent.getEncodeType())
                    && MEDIA_SOURCE_TYPE_MAIN.equals(mTTLiveURLComponent.getMediaSourceType())) {
                mMainByteVC1Component = mTTLiveURLComponent;
            }
            if (MEDIA_ENCODE_TYPE_H264.equals(mTTLiveURLComponent.getEncodeType())
                    && MEDIA_SOURCE_TYPE_BACKUP.equals(mTTLiveURLComponent.getMediaSourceType())) {
                mBackUpH264Component = mTTLiveURLComponent;
            }
        }
        if (mMainByteVC1Component != null && mBackUpH264Component != null) {
            mMainByteVC1Component.setMediaSourceType(MEDIA_SOURCE_TYPE_BACKUP);
            mBackUpH264Component.setMediaSourceType(MEDIA_SOURCE_TYPE_MAIN);
        }
    }


    /**
     * Only stores the values; they take effect in getStreamInfo, and only while the tree has no
     * common entry yet. The list is held by reference, so changes made to it before getStreamInfo
     * show up in the output.
     */
    public void enableABR(boolean enable, String defaultResolution, ArrayList<String> resolutionList) {
        mEnableABR = enable;
        mABRDefaultResolution = defaultResolution;
        mResolutionList = resolutionList;
    }

    public String getStreamInfo() {
        // Runs before the loop so any main/backup swap is reflected in the source-type keys
        // written below; it runs again on every call.
        checkLicense();
        for (TTLiveURLComponent mTTLiveURLComponent : urlComponents) {
            // Created on the first component; later calls reuse the existing tree.
            if (infoData == null) {
                infoData = new JSONObject();
            }

            if (!infoData.has("data")) {
                JSONObject jsonData = new JSONObject();
                try {
                    infoData.put("data", jsonData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Built once per tree. enable is the string "1", and list holds the resolutions in the
            // given order; a null list writes an empty array. Enabling ABR after common has
            // already been written does not update it.
            if (mEnableABR && !infoData.has("common")) {
                JSONObject commonData = new JSONObject();
                try {
                    infoData.put("common", commonData);
                    JSONObject autoJson = new JSONObject();
                    commonData.put("auto", autoJson);
                    autoJson.put("strategy", "abr_bb_4live");
                    autoJson.put("enable", "1");
                    autoJson.put("default", mABRDefaultResolution);
                    JSONArray jsonArray = new JSONArray();
                    autoJson.put("list", jsonArray);
                    if (mResolutionList != null) {
                        for (String resolution : mResolutionList) {
                            jsonArray.put(resolution);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Each level is created only if absent, so components sharing a resolution share one
            // object. Example: origin main flv and origin backup flv give data.origin.main.flv and
            // data.origin.backup.flv.
            JSONObject jsonData = infoData.optJSONObject("data");
            if (!jsonData.has(mTTLiveURLComponent.getmResolution())) {
                JSONObject jsonResolution = new JSONObject();
                try {
                    jsonData.put(mTTLiveURLComponent.getmResolution(), jsonResolution);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            JSONObject jsonResolution = jsonData.optJSONObject(mTTLiveURLComponent.getmResolution());
            if (!jsonResolution.has(mTTLiveURLComponent.getMediaSourceType())) {
                JSONObject jsonSourceType = new JSONObject();
                try {
                    jsonResolution.put(mTTLiveURLComponent.getMediaSourceType(), jsonSourceType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            JSONObject jsonSourceType = jsonResolution.optJSONObject(mTTLiveURLComponent.getMediaSourceType());
            try {
                // The URL is stored under its format name, so one source type can hold both flv
                // and hls URLs; a repeated format replaces the earlier URL.
                jsonSourceType.put(mTTLiveURLComponent.getMediaFormat(), mTTLiveURLComponent.getURL());
                // sdk_params is written only by the first component of each resolution and
                // source-type pair. Later components in the same pair add their URL, but their
                // codec, ABR values, lls config and QUIC settings are ignored.
                if (!jsonSourceType.has("sdk_params")) {
                    JSONObject jsonSdkParams = new JSONObject();
                    jsonSdkParams.put("VCodec", mTTLiveURLComponent.getEncodeType());
                    jsonSdkParams.put("SuggestFormat", mTTLiveURLComponent.getMediaFormat());
                    // SuggestProtocol starts out equal to the format; getVpassQuicParams replaces
                    // it with quic when the component asks for QUIC.
                    jsonSdkParams.put("SuggestProtocol", mTTLiveURLComponent.getMediaFormat());
                    TTLiveURLABRParams mTTLiveURLABRParams = mTTLiveURLComponent.getTTLiveURLABRParams();
                    // ABR keys appear only for components that carry a params object; otherwise
                    // none of them is written.
                    if (mTTLiveURLABRParams != null) {
                        jsonSdkParams.put("ABRCheckInterval", mTTLiveURLComponent.getTTLiveURLABRParams().getmABRCheckInterval());
                        jsonSdkParams.put("ABRMethod", mTTLiveURLComponent.getTTLiveURLABRParams().getmABRMethod());
                        jsonSdkParams.put("EnableABRCheckEnhance", mTTLiveURLComponent.getTTLiveURLABRParams().getmEnableABRCheckEnhance());
                        if (mTTLiveURLComponent.getTTLiveURLABRParams().getGop() > 0) {
                            jsonSdkParams.put("gop", mTTLiveURLComponent.getTTLiveURLABRParams().getGop());
                        }
                        jsonSdkParams.put("vbitrate", mTTLiveURLComponent.getTTLiveURLABRParams().getVbitrate());
                    }

                    // Only the lls format gets the embedded low-latency config; the comparison is
                    // case-sensitive against the constant.
                    if (MEDIA_FORMAT_LLS.equals(mTTLiveURLComponent.getMediaFormat())) {
                        JSONObject jsonLLSConfig = new JSONObject(LLSConfig);
                        jsonSdkParams.put("LLSConfig", jsonLLSConfig);
                    }
                    // The NNSR block is added with the same fixed values to every sdk_params,
                    // whatever the component's format or resolution.
                    JSONObject jsonNNSR = new JSONObject();
                    jsonNNSR.put("Enabled", 1);
                    jsonNNSR.put("LongerSideUpperBound", 1280);
                    jsonNNSR.put("ShorterSideUpperBound", 600);
                    jsonNNSR.put("FrameRateUpperBound", 30);
                    jsonNNSR.put("ModuleName", "live_pull");
                    jsonSdkParams.put("NNSR", jsonNNSR);
                    if (mTTLiveURLComponent.ismUseQuic()) {
                        getVpassQuicParams(jsonSdkParams);
                    }
                    // Attached last, so a JSONException thrown in any step above leaves this
                    // source type without sdk_params.
                    jsonSourceType.put("sdk_params", jsonSdkParams);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Logs the full JSON, URLs included, on every call.
        MyLog.i(TAG, TAG + ", getStreamInfo: " + ",infoData:"+infoData.toString());
        return infoData.toString();
    }

    /**
     * Changes the passed sdk_params in place. It overrides SuggestProtocol with quic, adds the
     * save, version and downgrade flags, and adds a common object holding http_ports and
     * rtmp_ports, each with quic and quicU entries. An existing common inside sdk_params would be
     * reused and its port keys replaced. This common is separate from the top-level ABR common.
     */
    private void getVpassQuicParams(JSONObject jsonSdkParams) {
        String mSuggestProtocol = "quic";
        int mEnableSaveSCFG = 1;
        int mQuicVersion = 43;
        int mProtocolDowngrade = 1;
        int httpPortQuic = 80;
        int httpPortQuicU = 80;
        int rtmpPortQuic = 80;
        int rtmpPortQuicU = 80;
        try {
            jsonSdkParams.put("SuggestProtocol", mSuggestProtocol);
            jsonSdkParams.put("EnableSaveSCFG", mEnableSaveSCFG);
            jsonSdkParams.put("QuicVersion", mQuicVersion);
            jsonSdkParams.put("ProtocolDowngrade", mProtocolDowngrade);
            JSONObject commonObj = jsonSdkParams.optJSONObject("common");
            if (commonObj == null) {
                commonObj = new JSONObject();
            }

            JSONObject httpPortsObj = new JSONObject();
            httpPortsObj.put("quic", httpPortQuic);
            httpPortsObj.put("quicU", httpPortQuicU);
            commonObj.put("http_ports", httpPortsObj);

            JSONObject rtmpPortsObj = new JSONObject();
            rtmpPortsObj.put("quic", rtmpPortQuic);
            rtmpPortsObj.put("quicU", rtmpPortQuicU);
            commonObj.put("rtmp_ports", rtmpPortsObj);

            jsonSdkParams.put("common", commonObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
