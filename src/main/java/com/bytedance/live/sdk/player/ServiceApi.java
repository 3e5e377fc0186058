/*
 * Client for the live room's HTTP API: each public method builds a query string or JSON body from
 * its arguments and this instance's session fields (activity id, user id, nickname, token), sends
 * it through httpGet or httpPost, and turns the returned text into a value or an error for a
 * ResultCallback. The registration paths (register, registerNickName, checkHasRegistered,
 * customLogin) fill those session fields and announce the user on the EventBus given to
 * setEventBus, and later comment, award and link requests read the same fields. setConfig supplies
 * the comment flags and the send interval that sendComment checks. The environment type, the
 * device cookie and the OkHttp builder are static, so every instance shares them, and getHost
 * picks the base URL again on each request.
 */
package com.bytedance.live.sdk.player;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.live.common.utils.AppContextUtil;
import com.bytedance.live.common.utils.JSONUtil;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.dialog.InputNicknameDialog;
import com.bytedance.live.sdk.player.listener.common.StringConsumer;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.logic.data.MessageWrapper;
import com.bytedance.live.sdk.player.model.CommentReportModel;
import com.bytedance.live.sdk.player.model.SendCommentModel;
import com.bytedance.live.sdk.player.model.SingleCommentModel;
import com.bytedance.live.sdk.player.model.vo.Award;
import com.bytedance.live.sdk.player.model.vo.AwardResultInfo;
import com.bytedance.live.sdk.player.model.vo.UserInfo;
import com.bytedance.live.sdk.player.model.vo.request.LinkAudienceStatusUpdateRequest;
import com.bytedance.live.sdk.player.model.vo.request.LinkUserEnterStatusUpdateRequest;
import com.bytedance.live.sdk.player.model.vo.request.LinkUserMediaUpdateRequest;
import com.bytedance.live.sdk.player.model.vo.response.GetRtcTokenResponse;
import com.bytedance.live.sdk.player.model.vo.response.InviteTokenResponse;
import com.bytedance.live.sdk.player.model.vo.response.LinkAudienceStatusGetResponse;
import com.bytedance.live.sdk.player.model.vo.response.LinkLayoutResponse;
import com.bytedance.live.sdk.player.model.vo.response.PosterInfoResponse;
import com.bytedance.live.sdk.player.model.vo.response.SuccessResultResponse;
import com.bytedance.live.sdk.player.model.vo.response.UpdateLinkUserEnterStatusResponse;
import com.bytedance.live.sdk.player.model.vo.server.StreamInfo;
import com.bytedance.live.sdk.util.PrefUtil;
import com.bytedance.live.sdk.util.ToastUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import com.tencent.mmkv.MMKV;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class: 直播间API层
 */
public class ServiceApi implements LanguageManager.LanguageManagerListener {

    /**
     * Shared by every instance and read on each request by getHost, getSdkToken and
     * setCommonHeader, so a setEnvType call affects only requests built after it; getHost treats
     * values other than 2 and 3 as release.
     */
    private static int ENV_TYPE = 1;
    public static final int ENV_TYPE_RELEASE = 1;
    public static final int ENV_TYPE_BOE = 2;
    public static final int ENV_TYPE_STAGING = 3;
    public static final String BYTE_LIVE_BOE_HOST = "https://boe.live-platform.example";
    public static final String BYTE_LIVE_STAGING_HOST = "https://staging.live-platform.example";
    public static final String BYTE_LIVE_RELEASE_HOST = "https://release.live-platform.example";
    public static final String BYTE_LIVE_OVERSEA_BOE_HOST = "http://boe.live-oversea.example";
    public static final String BYTE_LIVE_OVERSEA_RELEASE_HOST = "https://release.live-oversea.example";
    /**
     * Sent as the x-tt-env header only while ENV_TYPE is the BOE value 2; it is not final, so
     * other code can change it at run time.
     */
    public static String BYTE_LIVE_BOE_ENV = "boe_livesaas7";
    public static final String LIVE_BASE_URL_KEY = "aft_liveBaseUrl";
    /**
     * The error code that onFailed receives for transport failures, empty bodies, a missing Result
     * object and parse failures alike, so the code alone cannot tell these cases apart.
     */
    private static final int NET_ERROR = 0;
    /**
     * innerRegister reports this code when the response has no Result or cannot be parsed;
     * checkHasRegistered maps it to the invalid-nickname toast and sends every other code to the
     * generic failure toast.
     */
    private static final int REGISTER_NAME_ILLEGAL = -101;
    public static final String PLAYING = "playing";
    public static final String UNFINISHED_START_PLAY = "unfinished_start_play";
    public static final String START_PLAY = "start_play";
    public static final String VIEW_AD = "view_ad";
    public static final String END_PLAY = "end_play";
    public static final String STATUS_SWITCH = "status_switch";
    public static final int REGISTER_SOURCE_UNDEFINED = 0;
    public static final int REGISTER_SOURCE_LINK = 1;
    /**
     * Sent as the usage-mode header; it keeps its empty start value when the no-argument
     * constructor is used.
     */
    private String usageMode = "";
    private EventBus mEventBus;
    /**
     * Each checkHasRegistered call resets this to REGISTER_SOURCE_UNDEFINED at its start, so a
     * source set before that call does not survive it.
     */
    private int checkRegisteredSource = REGISTER_SOURCE_UNDEFINED;

    private static final String RESULT_IS_NULL = "Result is null";
    private static final String TAG = "ServiceApi";
    /**
     * Handler bound to the main Looper; both HTTP helpers post every callback invocation through
     * it.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    /**
     * Public and shared: each request calls build() on it, so the timeout and hostname verifier
     * set in the static block, and any later change other code makes to the builder, apply to
     * every request that follows.
     */
    public static OkHttpClient.Builder builder;
    /**
     * Static cache of the device cookie, filled lazily by getCookie and reused for all instances.
     */
    private static String mCookie;

    private long mActivityId;
    String mToken;
    String mNickname;
    String avatarUrl;
    long mUserId;
    String mExternalUserId;
    /**
     * Room TTL taken from setConfig; both setConfig and getTTL keep it at 3 or more.
     */
    private int mTTL = 3;

    private boolean mCommentOpened;
    private boolean mCommentEnabled;
    /**
     * Minimum gap between comment sends in milliseconds; setConfig derives it from VoiceInterval
     * seconds, and it stays 0 until then.
     */
    private int mCommentInterval;
    /**
     * Wall-clock time of the last comment send attempt, not of the last success; it starts at 0.
     */
    private long mLastCommentTime;
    private String mCommentFailedText = "评论失败";
    private String mYouHaveBeenMutedText = "您已被禁言";
    AbstractRoomServer mServer;

    /**
     * Set only after a successful register or custom login; once true, checkHasRegistered returns
     * true at once.
     */
    boolean mRegistered;
    /**
     * True while a register started from the nickname dialog is still in flight;
     * checkHasRegistered returns false during that time so the dialog is not posted again.
     */
    boolean mRequestingRegisterStatus;
    String mInvalidNickNameText = "昵称不合法";
    String mRegisterSuccessText = "注册成功";
    String mRegisterFailText = "注册失败";
    private String mCommentTooFrequentTryLatterText = "评论过于频繁，请稍后再试";
    /**
     * Custom tip picked for the current language by showFrequencyTip; once set, it keeps its last
     * value even if the custom tip setting is later cleared.
     */
    private String mCommentTooFrequentTip;
    /**
     * Index into the "|"-separated custom tip list, updated by onLanguageChanged.
     */
    private int mCurLanguageIdxInCustom;
    private String[] mCommentTooFrequentTips;

    /**
     * Suffixes checked with endsWith by the hostname verifier: entries with a leading dot admit
     * any subdomain of that domain, and the other entries admit the exact name or any longer name
     * ending in the same text.
     */
    private static final String[] VERIFY_HOST_NAME_ARRAY = new String[]{
            "release.live-platform.example",
            "live.image-cdn.example",
            "live.internal-platform.example",
            "staging.live-platform.example",
            "release.live-oversea.example",
            "boe.live-oversea.example",
            "boe.live-platform.example",
            ".image-cdn-intl.example",
            ".image-cdn.example",
    };

    /**
     * Leaves mServer null, the activity id at 0 and usageMode empty; customLogin dereferences
     * mServer, so only the other constructor prepares an instance for that path.
     */
    public ServiceApi() {
    }

    /**
     * Copies the activity id and usage mode once; later changes on the server object are not seen
     * here, although setActivityId can replace the id.
     */
    public ServiceApi(AbstractRoomServer mServer) {
        this.mServer = mServer;
        this.mActivityId = mServer.getActivityId();
        usageMode = mServer.getUsageMode();
    }

    static {
        // Runs once when the class loads, before any instance exists, so every client built from
        // this builder gets these settings.
        builder = new OkHttpClient.Builder();
        builder.connectTimeout(60, TimeUnit.SECONDS);
        // A hostname that is empty or ends with none of the listed suffixes is rejected before any
        // certificate check, so requests to such hosts end in the IOException path and reach
        // onFailed with NET_ERROR.
        builder.hostnameVerifier((hostname, session) -> {
            if (TextUtils.isEmpty(hostname)) {
                return false;
            }
            for (String host : VERIFY_HOST_NAME_ARRAY) {
                if (hostname.endsWith(host)) {
                    // 白名单内的主机仍需校验证书与主机名匹配
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                }
            }
            return false;
        });
    }

    /**
     * Reads the room config; for example TTL 10 keeps 10, while TTL 1 or a missing TTL (optInt
     * gives 0) becomes 3.
     */
    public void setConfig(JSONObject result) {
        mTTL = Math.max(result.optInt("TTL"), 3);
        JSONObject jsonObject = result.optJSONObject("CommentConfig");
        // Comments count as opened unless the field's string form is exactly "null"; a missing key
        // makes optString return the empty string, which also counts as opened.
        mCommentOpened = !jsonObject.optString("IsHotListEnable").equals("null");
        mCommentEnabled = jsonObject.optInt("IsSendCommentEnable") == 1;
        // Seconds to milliseconds, for example VoiceInterval 5 gives 5000, the gap sendComment
        // compares against.
        mCommentInterval = jsonObject.optInt("VoiceInterval") * 1000;
        // The show or hide event goes out only once an EventBus has been set; without one, only
        // the fields change.
        if (mEventBus != null) {
            if (mCommentOpened == false) {
                mEventBus.post(new MessageWrapper(MessageWrapper.Code.HIDE_COMMENT_LIST, null));
            } else {
                mEventBus.post(new MessageWrapper(MessageWrapper.Code.SHOW_COMMENT_LIST, null));
            }
        }
    }

    /**
     * Stores UserId, Nickname and Token from the Result object before forwarding it, so the
     * caller's onSuccess already sees the new session; the current mToken goes out as the jwtToken
     * header only if it is non-empty.
     */
    public void register(String nickname, final ResultCallback<JSONObject> callBack) {
        innerRegister(mActivityId, nickname, mToken, new ResultCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                mUserId = data.optLong("UserId");
                mNickname = data.optString("Nickname");
                mToken = data.optString("Token");
                callBack.onSuccess(data);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                callBack.onFailed(errCode, errMsg);
            }
        });
    }

    /**
     * Returns true when the caller may go on as a registered user and false when a login or the
     * nickname dialog has been started or is still pending, in which case the caller has to ask
     * again later; the checks run in a fixed order, and the first match decides.
     */
    public boolean checkHasRegistered(Context context) {
        // The logged expression is its own condition and not the value this method returns.
        Log.d(TAG, "checkHasRegistered: " + (!mRegistered && CustomSettings.Holder.mSettings.getMode() == TVULiveRoom.TVURoomAuthMode.PUBLIC.value && mEventBus != null));
        checkRegisteredSource = REGISTER_SOURCE_UNDEFINED;
        if (mRequestingRegisterStatus) {
            return false;
        }
        if (mRegistered) {
            return true;
        }
        // With no EventBus there is no way to post the register dialog or the registered event, so
        // the user is treated as registered.
        if (mEventBus == null) {
            return true;
        }
        // In CUSTOM auth mode the host app supplies the identity, so no nickname registration is
        // asked for.
        if (CustomSettings.Holder.mSettings.getMode() == TVULiveRoom.TVURoomAuthMode.CUSTOM.value) {
            return true;
        }
        // A custom login listener takes precedence over the built-in nickname dialog.
        if (canCustomLogin()) {
            customLogin(context);
        } else {
            // The dialog's confirm callback starts the register request; the requesting flag is
            // set before the request goes out, so checks made in the meantime return false instead
            // of opening a second dialog.
            mEventBus.post(new MessageWrapper(MessageWrapper.Code.SHOW_REGISTER_DIALOG, (InputNicknameDialog.ConfirmCallback) nickname -> {
                mRequestingRegisterStatus = true;
                register(nickname, new ResultCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        mRequestingRegisterStatus = false;
                        mRegistered = true;
                        postUserRegisteredEvent();
                        ToastUtil.displayToastCenter(context, mRegisterSuccessText);
                    }

                    @Override
                    public void onFailed(int errCode, String errMsg) {
                        mRequestingRegisterStatus = false;
                        // Only REGISTER_NAME_ILLEGAL (-101) gets the invalid-nickname text; a
                        // transport failure (NET_ERROR 0) shows the generic failure text.
                        if (errCode == REGISTER_NAME_ILLEGAL) {
                            ToastUtil.displayToastCenter(context, mInvalidNickNameText);
                        } else {
                            ToastUtil.displayToastCenter(context, mRegisterFailText);
                        }
                    }
                });
            }));
        }
        // Reached after starting the custom login or posting the dialog; registration finishes
        // asynchronously, and the USER_REGISTERED event signals the result.
        return false;
    }

    public boolean canCustomLogin(){
        return CustomSettings.Holder.mSettings.getCustomLoginListener() != null;
    }

    /**
     * Precondition: canCustomLogin() is true, as checkHasRegistered checks first, because the
     * listener is dereferenced without a null check.
     */
    public void customLogin(Context context) {
        CustomSettings.Holder.mSettings.getCustomLoginListener().onCustomLoginStart(context, mActivityId, token -> {
            // An empty token ends the flow quietly; the user stays unregistered and no callback or
            // toast follows.
            if (TextUtils.isEmpty(token)) {
                return;
            }

            authenticationV2(mActivityId, token, new ResultCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        JSONObject resultObject = jsonObject.optJSONObject("Result");
                        // Each failed check below returns without a toast or event, so a rejected
                        // exchange is invisible to the user.
                        if (resultObject == null) {
                            return;
                        }
                        boolean success = resultObject.optBoolean("status");
                        if (!success) {
                            return;
                        }
                        String jwt = resultObject.optString("token");
                        if (TextUtils.isEmpty(jwt)) {
                            return;
                        }
                        mToken = jwt;
                        mNickname = resultObject.optString("Nickname");
                        avatarUrl = resultObject.optString("AvatarUrl");
                        mExternalUserId = resultObject.optString("ExternalUserId");
                        mUserId = resultObject.optLong("UserId");
                        // The server object receives the exchanged JWT and switches to CUSTOM
                        // mode, and then mRegistered is set, so later checkHasRegistered calls
                        // return true without another login.
                        mServer.setExchangedToken(jwt);
                        mServer.setRoomAuthMode(TVULiveRoom.TVURoomAuthMode.CUSTOM);
                        mRegistered = true;
                        postUserRegisteredEvent();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(int errCode, String errMsg) {

                }
            });
        });
    }

    /**
     * Registers without the dialog flow: no toast is shown and mRequestingRegisterStatus is
     * untouched, and a failure is only logged.
     */
    public void registerNickName(String nickName, Context context) {
        register(nickName, new ResultCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                Log.d(TAG, "onSuccess: registerNickName");
                mRegistered = true;
                postUserRegisteredEvent();
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                Log.d(TAG, "registerNickName onFailed: " + errCode + " : " +errMsg);
            }
        });
    }

    /**
     * Precondition: mEventBus is non-null; the event carries the session fields as they are at
     * this moment.
     */
    final void postUserRegisteredEvent() {
        UserInfo userInfo = new UserInfo(mNickname, mUserId, mExternalUserId, avatarUrl);
        mEventBus.post(new MessageWrapper(MessageWrapper.Code.USER_REGISTERED, userInfo));
    }

    /**
     * Rate-limits sending: with mCommentInterval 5000, a send at time T passes, a send at T+4000
     * shows the frequency tip (4000 > 5000 is false), and one at T+5001 passes.
     */
    public void sendComment(final SendCommentModel sendCommentModel, final Context context) {
        long current = System.currentTimeMillis();
        if (current - mLastCommentTime > mCommentInterval) {
            sendComment(mActivityId, sendCommentModel, mUserId, mToken, new ResultCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        JSONObject resultObject = jsonObject.optJSONObject("Result");
                        if (resultObject == null) {
                            // The toast is created without text and the failure text is set
                            // afterwards.
                            Toast toast = Toast.makeText(context, null, Toast.LENGTH_SHORT);
                            toast.setText(mCommentFailedText);
                            toast.show();
                            return;
                        }
                        long h5MsgId = resultObject.optLong("H5MsgId");
                        // An H5MsgId of 0 posts a local copy of the comment with no message id; a
                        // non-zero id is attached to the local copy, and a REQUEST_COMMENT event
                        // then asks for a fresh poll.
                        if (h5MsgId == 0) {
                            SingleCommentModel singleCommentModel = new SingleCommentModel();
                            singleCommentModel.setNickname(mNickname);
                            singleCommentModel.setAvatarUrl(avatarUrl);
                            singleCommentModel.setContent(sendCommentModel.getOriginContent());
                            singleCommentModel.setExternalUserId(mExternalUserId);
                            mEventBus.post(new MessageWrapper(MessageWrapper.Code.POLLING_COMMENT, singleCommentModel.generateFakeMsg()));
                        } else {
                            SingleCommentModel singleCommentModel = new SingleCommentModel();
                            singleCommentModel.setMsgId(h5MsgId);
                            singleCommentModel.setNickname(mNickname);
                            singleCommentModel.setAvatarUrl(avatarUrl);
                            singleCommentModel.setContent(sendCommentModel.getOriginContent());
                            singleCommentModel.setExternalUserId(mExternalUserId);
                            mEventBus.post(new MessageWrapper(MessageWrapper.Code.POLLING_COMMENT, singleCommentModel.generateFakeMsg()));
                            mEventBus.post(new MessageWrapper(MessageWrapper.Code.REQUEST_COMMENT, null));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(int errCode, String errMsg) {
                    Toast.makeText(context, mCommentFailedText, Toast.LENGTH_SHORT).show();
                }
            });
            // Set right after the request is queued and before any response, so a failed send
            // still starts the interval.
            mLastCommentTime = current;
        } else {
            showFrequencyTip(context);
        }
    }

    /**
     * Passes the raw response text to the callback when the response has a Result object; a
     * missing Result becomes onFailed(NET_ERROR, RESULT_IS_NULL).
     */
    public void sendReport(CommentReportModel commentReportModel, Context context, final ResultCallback<String> callback) {
        sendReport(commentReportModel, mActivityId, mToken, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject resultObject = jsonObject.optJSONObject("Result");
                    if (resultObject == null) {
                        callback.onFailed(NET_ERROR, RESULT_IS_NULL);
                        return;
                    }
                    callback.onSuccess(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                callback.onFailed(errCode, errMsg);
            }
        });
    }

    /**
     * The user id goes out as a decimal string, so "0" is sent while mUserId is still unset.
     */
    public void likeComment(long msgId, int status, ResultCallback<String> resultCallback) {
        thumbComment(mActivityId, msgId, status, mUserId + "", mToken, resultCallback);
    }

    public void eventLog(Context context, String eventKey, HashMap<String, String> params) {
        // An anonymous HashMap subclass filled by an instance initializer; it keeps a reference to
        // this ServiceApi, and the serialVersionUID exists because HashMap is Serializable.
        HashMap<String, String> finalParams = new HashMap<String, String>() {
            private static final long serialVersionUID = -8181904641408207237L;

            {
                // Fields still unset become the text "null" through String.valueOf, for example
                // ExternalUserId before any login.
                put("EventKey", eventKey);
                put("ActivityId", String.valueOf(mActivityId));
                put("UserId", String.valueOf(mUserId));
                put("ExternalUserId", String.valueOf(mExternalUserId));
                put("UserName", String.valueOf(mNickname));
                // Caller params are put after the base keys, so a caller-supplied key such as
                // UserId replaces the base value.
                if (params != null) {
                    for (Map.Entry<String, String> paramEntry : params.entrySet()) {
                        put(paramEntry.getKey(), paramEntry.getValue());
                    }
                }
                // LiveMode defaults to "0" only when absent; params containing LiveMode "2" keep
                // "2".
                if (!containsKey("LiveMode")) {
                    put("LiveMode", String.valueOf(0));
                }
            }
        };
        innerEventLog(eventKey, finalParams);
    }

    /**
     * Always asks for basic info, comment config, people, menus and the interactive session;
     * needPull adds NeedPull=1 as the only optional field.
     */
    public void getRoomData(long activityId, String token, boolean needPull,
                            ResultCallback<String> resultCallback) {
        StringBuilder sb = new StringBuilder(getHost() + "/live/platform/v3/play/h5/get?");
        sb.append("ActivityId=").append(activityId);
        sb.append("&NeedBasic=1&NeedCommentConfig=1&NeedPeople=1&NeedMenus=1&NeedInteractiveSession=1");
        if (needPull) {
            sb.append("&NeedPull=1");
        }
        httpGet(sb.toString(), token, resultCallback);
    }

    /**
     * Sent without a token, so no jwtToken header is added.
     */
    public void requestVodUrl(long activityId, String vid, ResultCallback<String> callback) {
        String url = getHost() + "/live/platform/v1/vod/url";
        JSONObject post = new JSONObject();
        try {
            post.put("ActivityId", activityId);
            post.put("Vid", vid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpPost(url, post, null, callback);
    }

    /**
     * ActivityId goes in the body as a string, the device cookie goes as playPageUserDeviceId, and
     * the token travels both in the body and in the jwtToken header.
     */
    public void authentication(long activityId, String token, ResultCallback<String> resultCallback) {
        String url = getHost() + "/apiService/changeToken";
        JSONObject post = new JSONObject();
        try {
            post.put("ActivityId", String.valueOf(activityId));
            post.put("Token", token);
            post.put("playPageUserDeviceId", getCookie());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpPost(url, post, token, resultCallback);
    }

    /**
     * Same body as authentication, but a different endpoint and an extra EntryMessage header of
     * "1"; customLogin relies on this variant.
     */
    public void authenticationV2(long activityId, String token, ResultCallback<String> resultCallback) {
        String url = getHost() + "/apiService/changeTokenWithAuth";
        JSONObject post = new JSONObject();
        try {
            post.put("ActivityId", String.valueOf(activityId));
            post.put("Token", token);
            post.put("playPageUserDeviceId", getCookie());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("EntryMessage","1");
        httpPost(url, post, token, headers, resultCallback);
    }

    /**
     * The token reaches the StringConsumer, or null reaches it on any failure, always on the main
     * thread because the callback comes through httpPost.
     */
    public void getSdkToken(long activityId, int mode, String userId, String userName, String avatarUrl, StringConsumer stringConsumer) {
        JSONObject post = new JSONObject();
        try {
            post.put("ActivityId", activityId);
            post.put("Mode", mode);
            post.put("UserIdStr", userId);
            post.put("Nickname", userName);
            // AvatarUrl is sent only when non-empty.
            if (!TextUtils.isEmpty(avatarUrl)) {
                post.put("AvatarUrl", avatarUrl);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url ;
        HashMap<String, String> headers = new HashMap<>();
        // Only the BOE environment (2) uses the first host and account header; every other
        // environment, release included, uses the second pair.
        if (ENV_TYPE == 2) {
            url = "http://boe.live-platform.example" +"/open-api/sdk/token/get";
            headers.put("X-Top-Account-Id","YOUR_BOE_ACCOUNT_ID");
        } else {
            url = "https://staging.live-platform.example" +"/open-api/sdk/token/get";
            headers.put("X-Top-Account-Id","YOUR_ACCOUNT_ID");
        }
        httpPost(
                url,
                post, null, headers,
                new ResultCallback<String>() {

                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject body = new JSONObject(data);
                            JSONObject result = body.optJSONObject("Result");
                            // The token is URL-decoded as UTF-8; a missing Result object makes
                            // result null, and the resulting NullPointerException is caught here,
                            // so the consumer gets null.
                            String token = URLDecoder.decode(result.optString("Token"), "UTF-8");
                            stringConsumer.accept(token);
                        } catch (JSONException | UnsupportedEncodingException | NullPointerException e) {
                            stringConsumer.accept(null);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(int errCode, String errMsg) {
                        stringConsumer.accept(null);
                    }
                });
    }

    /**
     * Polls newer comments and image-text items using this instance's activity id and user id; the
     * method takes no activity id of its own, and the image-text count is fixed at 100.
     */
    public void requestComments(long newestCommentId, int count, long newestImageTextId,
                                final ResultCallback<String> callback) {
        StringBuilder sb = new StringBuilder(getHost() + "/live/platform/v2/activity/message/polling?");
        sb.append("ActivityId=").append(mActivityId);
        sb.append("&Id=").append(newestCommentId);
        sb.append("&Count=").append(count);
        sb.append("&ImageTextId=").append(newestImageTextId);
        sb.append("&NeedData=1&NeedDeleteData=1&NeedHotData=1&NeedTopData=1");
        sb.append("&NeedImageText=1&ImageTextCount=100");
        sb.append("&UserId=");
        sb.append(mUserId);
        httpGet(sb.toString(), mToken, callback);
    }

    /**
     * Searches comments from the given id onward with a fixed Status of 2, using the session
     * activity id and token.
     */
    public void requestOldComments(long id, int count, ResultCallback<String> callback) {
        StringBuilder sb = new StringBuilder(getHost() + "/live/platform/v1/activity/message/search?");
        sb.append("ActivityId=").append(mActivityId);
        sb.append("&Id=").append(id);
        sb.append("&Count=").append(count).append("&Status=2");
        httpGet(sb.toString(), mToken, callback);
    }

    /**
     * Sent without a token.
     */
    public void getShareUrl(ResultCallback<String> callback) {
        String url = getHost() + "/live/platform/v1/h5/address/get?ActivityId=" + mActivityId;
        httpGet(url, null, callback);
    }

    /**
     * 查询活动海报信息
     */
    public void getPosterInfo(final ResultCallback<PosterInfoResponse> callback) {
        // The query key here is ActivityId, while the award endpoints below spell it ActivityID;
        // each endpoint's key is kept as written.
        String url = getHost() + "/apiservice/query-poster-info?ActivityId=" + mActivityId;
        ResultCallback<String> httpCallBack = new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                PosterInfoResponse resp = JSONUtil.parse(data, PosterInfoResponse.class);
                // A response whose Result is null becomes onFailed rather than a success with an
                // empty response.
                if (resp.getResult() == null) {
                    callback.onFailed(NET_ERROR, RESULT_IS_NULL);
                    return;
                }
                callback.onSuccess(resp);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                callback.onFailed(errCode, errMsg);
            }
        };
        httpGet(url, mToken, httpCallBack);
    }

    /**
     * 获取分享用的inviteToken
     */
    public void getInviteToken(final ResultCallback<InviteTokenResponse> callback) {
        String url = getHost() + "/live/platform/v1/poster/invite/token/get?ActivityId=" + mActivityId;
        ResultCallback<String> httpCallBack = new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                InviteTokenResponse resp = JSONUtil.parse(data, InviteTokenResponse.class);
                // Same rule as getPosterInfo: a null Result becomes onFailed(NET_ERROR,
                // RESULT_IS_NULL).
                if (resp.getResult() == null) {
                    callback.onFailed(NET_ERROR, RESULT_IS_NULL);
                    return;
                }
                callback.onSuccess(resp);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                callback.onFailed(errCode, errMsg);
            }
        };
        httpGet(url, mToken, httpCallBack);
    }


    /**
     * 获取奖品列表
     *
     * @param activityId 活动id
     */
    public void getAwardList(long activityId, final ResultCallback<List<Award>> callback) {
        String url = getHost() + "/live/platform/v2/activity/award/user/list/get?ActivityID=" + activityId;
        httpGet(url, mToken, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.optJSONArray("Result");
                    // Result has to be an array here; an object or a missing value ends as
                    // RESULT_IS_NULL.
                    if (jsonArray == null) {
                        callback.onFailed(NET_ERROR, RESULT_IS_NULL);
                        return;
                    }
                    JSONObject response = jsonObject.optJSONObject("ResponseMetadata");
                    // The server clock in seconds converted to milliseconds, for comparison with
                    // the award's send time.
                    long serverCurTime = response.optLong("SystemTime") * 1000;
                    List<Award> awardList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        Award award = new Award();
                        award.fillInfoByJson(jsonObject);
                        // Only type 1 awards get a local deadline; other types keep whatever
                        // fillInfoByJson set.
                        if (award.getAwardType() == 1) {//设置本地截止时间
                            long sendTime = award.getSendTime();
                            // For example a server time of 100000, SendTime 70000 and StayTime
                            // 60000 leave 30000 ms; with StayTime 20000 the value is -10000 and is
                            // raised to 0, so the deadline is now.
                            long elapsedTime = serverCurTime - sendTime;//已经过的时间
                            long lastTime = award.getStayTime() - elapsedTime;//剩余时间
                            lastTime = Math.max(lastTime, 0);//确保lastTime至少为0
                            // The deadline is on the elapsedRealtime clock, which only moves
                            // forward, so changes to the device wall clock do not shift it.
                            award.setLocalDeadLineTime(SystemClock.elapsedRealtime() + lastTime);
                        }
                        awardList.add(award);
                    }
                    callback.onSuccess(awardList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed array entry fails the whole list rather than skipping that
                    // entry.
                    callback.onFailed(NET_ERROR, e.getMessage());
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                callback.onFailed(errCode, errMsg);
            }
        });
    }

    /**
     * 报名抽奖
     *
     * @param activityId  活动id
     * @param awardId     奖品id
     * @param barrage     弹幕口令
     * @param resultBack 报名结果回调
     */
    public void joinAward(long activityId, long awardId, String barrage, final ResultCallback<Boolean> resultBack) {
        String url = getHost() + "/live/platform/v2/award/lottery";
        JSONObject post = new JSONObject();
        try {
            post.put("ActivityID", activityId)
                    .put("AwardID", awardId)
                    .put("BarragePwd", barrage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpPost(url, post, mToken, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    jsonObject = jsonObject.optJSONObject("Result");
                    if (jsonObject == null) {
                        resultBack.onFailed(NET_ERROR, RESULT_IS_NULL);
                        return;
                    }
                    // optBoolean yields false when Status is missing, so a missing flag reads as a
                    // failed entry and not as an error.
                    boolean awardResult = jsonObject.optBoolean("Status");
                    resultBack.onSuccess(awardResult);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                resultBack.onFailed(errCode, errMsg);
            }
        });
    }

    /**
     * 查询抽奖结果
     *
     * @param activityId 活动id
     * @param awardId    奖品id
     */
    public void checkAwardResult(long activityId, long awardId, final ResultCallback<AwardResultInfo> callback) {
        String url = getHost() + "/live/platform/v2/award/get";
        JSONObject post = new JSONObject();
        try {
            post.put("ActivityID", activityId)
                    .put("AwardID", awardId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpPost(url, post, mToken, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    jsonObject = jsonObject.optJSONObject("Result");
                    // A present Result is always parsed into AwardResultInfo; a missing one
                    // becomes onFailed.
                    if (jsonObject != null) {
                        AwardResultInfo info = new AwardResultInfo();
                        info.fillInfoByJson(jsonObject);
                        callback.onSuccess(info);
                        return;
                    }
                    callback.onFailed(NET_ERROR, RESULT_IS_NULL);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                callback.onFailed(errCode, errMsg);
            }
        });
    }

    /**
     * 获取中奖信息
     * @param activityId 活动id
     * @param awardId 奖品id
     */
    public void getAwardWinners(long activityId, long awardId, final ResultCallback<List<String>> callback) {
        String url = getHost() + "/live/platform/v2/award/winners";
        JSONObject post = new JSONObject();
        try {
            post.put("ActivityID", activityId)
                    .put("AwardID", awardId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpPost(url, post, mToken, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.optJSONArray("Result");
                    if (jsonArray == null) {
                        callback.onFailed(NET_ERROR, RESULT_IS_NULL);
                        return;
                    }
                    List<String> winners = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        // The key is read as spelled, "WinerName"; an entry without it adds the
                        // empty string.
                        winners.add(jsonObject.optString("WinerName"));
                    }
                    callback.onSuccess(winners);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                callback.onFailed(errCode, errMsg);
            }
        });
    }

    /**
     * Sends the winner's phone and address for the given award; success carries the Status flag,
     * which is false when it is missing.
     */
    public void updateAwardWinnerMsg(long activityId, long awardId, String phone, String address, final ResultCallback<Boolean> callback) {
        String url = getHost() + "/live/platform/v2/activity/award/win/msg/update";
        JSONObject post = new JSONObject();
        try {
            post.put("ActivityId", activityId)
                    .put("AwardID", awardId)
                    .put("AwardTel", phone)
                    .put("AwardAddress", address);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpPost(url, post, mToken, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    jsonObject = jsonObject.optJSONObject("Result");
                    if (jsonObject == null) {
                        callback.onFailed(NET_ERROR, RESULT_IS_NULL);
                        return;
                    }
                    boolean updateResult = jsonObject.optBoolean("Status");
                    callback.onSuccess(updateResult);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                callback.onFailed(errCode, errMsg);
            }
        });
    }

    /**
     * Only the link status is taken from the request; the activity id and user id come from the
     * session.
     */
    public void updateLinkAudienceStatus(LinkAudienceStatusUpdateRequest request, final ResultCallback<SuccessResultResponse> callback) {
        String url = getHost() + "/live/platform/v1/link/audience/status/update";
        JSONObject post = new JSONObject();
        try {
            post.put("ActivityID", mActivityId)
                    .put("UserId", mUserId)
                    .put("LinkStatus", request.getLinkStatus());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpPost(url, post, mToken, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SuccessResultResponse successResultResponse;
                try {
                    // Any exception while parsing, not only bad JSON, ends as onFailed with
                    // RESULT_IS_NULL, as in the link methods below.
                    successResultResponse = JSONUtil.parse(result, SuccessResultResponse.class);
                } catch (Exception e) {
                    callback.onFailed(NET_ERROR, RESULT_IS_NULL);
                    return;
                }
                if (successResultResponse.getResult() == null) {
                    callback.onFailed(NET_ERROR, RESULT_IS_NULL);
                    return;
                }
                callback.onSuccess(successResultResponse);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                callback.onFailed(errCode, errMsg);
            }
        });
    }

    /**
     * Layout query carrying only the session activity id.
     */
    public void getLinkLayout(ResultCallback<LinkLayoutResponse> callback){
        String url = getHost() + "/live/platform/v1/link/layout/get";
        url = url + "?ActivityId="+mActivityId;
        httpGet(url, mToken, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LinkLayoutResponse response;
                try {
                    response = JSONUtil.parse(result, LinkLayoutResponse.class);
                } catch (Exception e) {
                    callback.onFailed(NET_ERROR, RESULT_IS_NULL);
                    return;
                }
                if (response.getResult() == null) {
                    callback.onFailed(NET_ERROR, RESULT_IS_NULL);
                    return;
                }
                callback.onSuccess(response);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                callback.onFailed(errCode, errMsg);
            }
        });
    }

    /**
     * Status query for the session user in the session activity.
     */
    public void getLinkAudienceStatus(ResultCallback<LinkAudienceStatusGetResponse> callback){
        String url = getHost() + "/live/platform/v1/link/audience/status/get";
        url = url + "?ActivityId="+mActivityId+"&UserId="+mUserId;
        httpGet(url, mToken, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LinkAudienceStatusGetResponse response;
                try {
                    response = JSONUtil.parse(result, LinkAudienceStatusGetResponse.class);
                } catch (Exception e) {
                    callback.onFailed(NET_ERROR, RESULT_IS_NULL);
                    return;
                }
                if (response.getResult() == null) {
                    callback.onFailed(NET_ERROR, RESULT_IS_NULL);
                    return;
                }
                callback.onSuccess(response);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                callback.onFailed(errCode, errMsg);
            }
        });
    }

    public void updateUserMediaStatus(LinkUserMediaUpdateRequest request, final ResultCallback<SuccessResultResponse> callback) {
        String url = getHost() + "/live/platform/v1/link/user/media/update";
        JSONObject post = new JSONObject();
        try {
            post.put("ActivityID", mActivityId)
                    .put("UserId", mUserId)
                    .put("IsConsole", request.isConsole());
            JSONArray streamArray = new JSONArray();
            // One JSON object per StreamInfo, kept in the request's order.
            for (StreamInfo streamInfo : request.getStreamInfo()) {
                JSONObject streamJson = new JSONObject();
                streamJson.put("StreamType", streamInfo.getStreamType());
                streamJson.put("EnableVideo", streamInfo.isEnableVideo());
                streamJson.put("EnableAudio", streamInfo.isEnableAudio());
                streamArray.put(streamJson);
            }
            post.put("StreamInfo", streamArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpPost(url, post, mToken, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SuccessResultResponse successResultResponse;
                try {
                    successResultResponse = JSONUtil.parse(result, SuccessResultResponse.class);
                } catch (Exception e) {
                    callback.onFailed(NET_ERROR, RESULT_IS_NULL);
                    return;
                }
                if (successResultResponse.getResult() == null) {
                    callback.onFailed(NET_ERROR, RESULT_IS_NULL);
                    return;
                }
                callback.onSuccess(successResultResponse);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                callback.onFailed(errCode, errMsg);
            }
        });
    }

    /**
     * Sends only the session activity id and user id; the caller decides how often to call it.
     */
    public void updateUserLinkHeart(ResultCallback<SuccessResultResponse> callback) {
        String url = getHost() + "/live/platform/v1/link/heart/update";
        JSONObject post = new JSONObject();
        try {
            post.put("ActivityID", mActivityId)
                .put("UserId", mUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpPost(url, post, mToken, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SuccessResultResponse successResultResponse;
                try {
                    successResultResponse = JSONUtil.parse(result, SuccessResultResponse.class);
                } catch (Exception e) {
                    callback.onFailed(NET_ERROR, RESULT_IS_NULL);
                    return;
                }
                if (successResultResponse.getResult() == null) {
                    callback.onFailed(NET_ERROR, RESULT_IS_NULL);
                    return;
                }
                callback.onSuccess(successResultResponse);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                callback.onFailed(errCode, errMsg);
            }
        });
    }

    public void updateLinkEnterRoomStatus(LinkUserEnterStatusUpdateRequest request, final ResultCallback<UpdateLinkUserEnterStatusResponse> callback) {
        String url = getHost() + "/live/platform/v1/link/user/enter";
        JSONObject post = new JSONObject();
        try {
            post.put("ActivityID", mActivityId)
                    .put("UserId", mUserId)
                    .put("Status", request.getStatus())
                    .put("IsConsole", request.isConsole())
                    .put("EnableVideo", request.isEnableVideo())
                    .put("EnableAudio", request.isEnableAudio())
                    .put("LinkVersion", request.getLinkVersion())
                    .put("LinkControl", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpPost(url, post, mToken, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                UpdateLinkUserEnterStatusResponse enterStatusResponse;
                try {
                    enterStatusResponse = JSONUtil.parse(result, UpdateLinkUserEnterStatusResponse.class);
                } catch (Exception e) {
                    callback.onFailed(NET_ERROR, RESULT_IS_NULL);
                    return;
                }
                if (enterStatusResponse.getResult() == null) {
                    callback.onFailed(NET_ERROR, RESULT_IS_NULL);
                    return;
                }
                callback.onSuccess(enterStatusResponse);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                callback.onFailed(errCode, errMsg);
            }
        });
    }

    /**
     * Token query for the session user; any parse failure or null Result is reported as
     * RESULT_IS_NULL.
     */
    public void getRtcToken(ResultCallback<GetRtcTokenResponse> callback){
        String url = getHost() + "/live/platform/v1/activity/rtc/token";
        url = url + "?ActivityId="+mActivityId+"&UserId="+mUserId;
        httpGet(url, mToken, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                GetRtcTokenResponse response;
                try {
                    response = JSONUtil.parse(result, GetRtcTokenResponse.class);
                } catch (Exception e) {
                    callback.onFailed(NET_ERROR, RESULT_IS_NULL);
                    return;
                }
                if (response.getResult() == null) {
                    callback.onFailed(NET_ERROR, RESULT_IS_NULL);
                    return;
                }
                callback.onSuccess(response);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                callback.onFailed(errCode, errMsg);
            }
        });
    }

    public void innerRegister(long activityId, String nickname, String token, final ResultCallback<JSONObject> callback) {
        String url = getHost() + "/apiservice/register";
        JSONObject post = new JSONObject();
        try {
            post.put("ActivityId", activityId)
                    .put("Nickname", nickname)
                    .put("UserId", 0); //注册默认传递 0
            post.put("playPageUserDeviceId", getCookie());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The token is passed in by the caller instead of read from mToken, so register can send
        // whatever token is current at its call.
        httpPost(url, post, token, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    jsonObject = jsonObject.optJSONObject("Result");
                    if (jsonObject == null) {
                        // A null Result and an unparsable body both report REGISTER_NAME_ILLEGAL,
                        // so a malformed response is shown to the user as an invalid nickname.
                        callback.onFailed(REGISTER_NAME_ILLEGAL, "昵称不合法");
                        return;
                    }
                    callback.onSuccess(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailed(REGISTER_NAME_ILLEGAL, "昵称不合法");
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                callback.onFailed(errCode, errMsg);
            }
        });
    }

    /**
     * CommentId is sent as a string while ActivityId stays numeric; the raw response text goes to
     * the callback unchanged.
     */
    public void thumbComment(long activityId, long commentId, int likeStatus, String userId, String token, final ResultCallback<String> callback) {
        String url = getHost() + "/live/platform/v2/activity/message/user/like";
        JSONObject post = new JSONObject();
        try {
            post.put("ActivityId", activityId)
                    .put("CommentId", String.valueOf(commentId))
                    .put("LikeStatus", likeStatus)
                    .put("UserId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpPost(url, post, token, callback);
    }

    public void sendComment(long activityId, SendCommentModel sendCommentModel, long userId, String token, final ResultCallback<String> callback) {
        String url = getHost() + "/live/platform/v3/activity/message/send";
        JSONObject comment = new JSONObject();
        JSONObject post = new JSONObject();
        // Comments that mention someone take the first branch, which sends the split content plus
        // one ATUserList entry per mentioned user.
        boolean isAtNickName = sendCommentModel != null && sendCommentModel.isAtNickName();

        if (sendCommentModel != null && isAtNickName) {
            try {
                int atUserScreenStartIndexInner = -1;
                String atUserNameInner = "";
                JSONArray atUserListArray = new JSONArray();
                // Each entry pairs the name from getPairs() at i with the start index at the same
                // position in getStartIndexList(), so the two lists must be at least equally long.
                for (int i = 0; i < sendCommentModel.getPairs().size(); i++) {
                    atUserScreenStartIndexInner = sendCommentModel.getStartIndexList().get(i);
                    atUserNameInner = sendCommentModel.getSplitedContent();
                    String finalAtUserNameInner = sendCommentModel.getPairs().get(i).first;
                    JSONObject atUserObj = new JSONObject();
                    atUserObj.put("ATUserName", finalAtUserNameInner);
                    atUserObj.put("StartIndex", atUserScreenStartIndexInner);
                    atUserListArray.put(atUserObj);
                }
                // With no pairs the index stays -1, ATUserList becomes null, and org.json's put
                // with a null value removes the key, so the field is left out.
                if (atUserScreenStartIndexInner == -1) {
                    atUserListArray = null;
                }
                comment.put("TextContent", atUserNameInner).put("UserId", userId).put("ATUserList", atUserListArray);
                post.put("ActivityId", activityId).put("Comment", comment);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                // A null model gives a null TextContent, which put removes the same way, leaving
                // only UserId in the comment.
                comment.put("TextContent", sendCommentModel != null ? sendCommentModel.getOriginContent() : null).put("UserId", userId);
                post.put("ActivityId", activityId).put("Comment", comment);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        httpPost(url, post, token, callback);
    }


    /**
     * Sends the message id, reason, type and activity id from the report; the raw response text
     * goes to the callback.
     */
    public void sendReport(CommentReportModel commentReportModel, long activityId, String token, final ResultCallback<String> callback) {
        String url = getHost() + "/live/platform/v1/tip/off/comment";
        JSONObject post = new JSONObject();
        try {
            post.put("TipOffMsgID", commentReportModel.getTipOffMsgID())
                    .put("TipOffReason", commentReportModel.getTipOffReason())
                    .put("TipOffType", commentReportModel.getTipOffType())
                    .put("ActivityID", activityId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpPost(url, post, token, callback);
    }

    /**
     * Sends the number of new thumbs since the last report as IncrThumbNumber with a fixed Source
     * of 0.
     */
    public void sendThumbCount(int thumbCount, ResultCallback<String> callback) {
        String url = getHost() + "/live/platform/v2/thumb/click";
        JSONObject post = new JSONObject();
        try {
            post.put("ActivityId", mActivityId)
                    .put("IncrThumbNumber", thumbCount)
                    .put("Source", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpPost(url, post, mToken, callback);
    }

    /**
     * Fire-and-forget report: the query starts with the time, the cookie, the event key and the
     * cookie again as DeviceId, then every param is appended percent-encoded by Uri.encode.
     */
    private void innerEventLog(final String eventKey, final HashMap<String, String> params) {
        String time = String.valueOf(System.currentTimeMillis());
        StringBuilder sb = new StringBuilder(getHost() + "/live/platform/v1/activity/data/report?");
        sb.append("Time=").append(time);
        sb.append("&Cookie=").append(getCookie());
        sb.append("&EventKey=").append(Uri.encode(eventKey));
        sb.append("&DeviceId=").append(getCookie());
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // eventLog also puts EventKey into params, so the key appears twice in the query,
                // once from the fixed part and once from this loop.
                sb.append("&").append(Uri.encode(entry.getKey())).append("=").append(Uri.encode(entry.getValue()));
            }
        }
        // Both callbacks are empty, so failures of the report are dropped.
        httpGet(sb.toString(), null, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
            }
        });
    }

    /**
     * The cookie is loaded from permanent prefs first and is created only when none is stored; for
     * example a time of 123456789 and digits 4, 0, 8 give "123456789408". Each digit comes from
     * nextInt(9), so it lies in 0 to 8.
     */
    public static String getCookie() {
        if (TextUtils.isEmpty(mCookie)) {
            mCookie = PrefUtil.getPermanentValue(AppContextUtil.getAppContext(), "key_cookie");
        }
        if (TextUtils.isEmpty(mCookie)) {
            Random random = new Random();
            String currentTime = String.valueOf(System.currentTimeMillis());
            mCookie = currentTime + random.nextInt(9) + random.nextInt(9) + random.nextInt(9);
            // Persisting the new value keeps the same device id across app restarts, so later
            // calls take the prefs path.
            PrefUtil.setPermanentValue(AppContextUtil.getAppContext(), "key_cookie", mCookie);
        }
        return mCookie;
    }

    /**
     * Posts the namespace, view path and mode with no token; the raw response text is returned.
     */
    public void getRoomMessage(String nameSpace,String viewUrlPath, int mode, ResultCallback<String> resultCallback){
        String enterSdkSUrl = getHost() + "/live/platform/v1/sdk/token/test";
        JSONObject enterSdkJO = new JSONObject();
        try {
            enterSdkJO.put("NameSpace", nameSpace);
            enterSdkJO.put("ViewUrlPath", viewUrlPath);
            enterSdkJO.put("Mode", mode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpPost(enterSdkSUrl, enterSdkJO, null, resultCallback);

    }

    private void httpGet(String url, String token, ResultCallback<String> callback) {
        // Each call builds a new client from the shared builder, so it uses the builder's settings
        // at that moment.
        OkHttpClient client = builder.build();
        Headers.Builder headerBuilder = new Headers.Builder();
        // The jwtToken header is added only for a non-empty token, which lets methods that pass
        // null send anonymous requests.
        if (!TextUtils.isEmpty(token)) {
            headerBuilder.add("jwtToken", token);
        }
        setCommonHeader(headerBuilder);
        final Request request = new Request.Builder().get().url(url).headers(headerBuilder.build()).build();
        final Call call = client.newCall(request);
        // Results are handed to the main Looper, so ResultCallback methods always run on the main
        // thread. If the response has no body, or reading it throws, onFailed is invoked.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sHandler.post(() -> callback.onFailed(NET_ERROR, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // A response with no body becomes onFailed; HTTP status codes are not checked,
                    // so an error page with a body still reaches onSuccess as text.
                    if (response.body() == null) {
                        sHandler.post(() -> callback.onFailed(NET_ERROR, RESULT_IS_NULL));
                        return;
                    }
                    final String data = response.body().string();
                    sHandler.post(() -> callback.onSuccess(data));
                } catch (IOException e) {
                    e.printStackTrace();
                    sHandler.post(() -> callback.onFailed(NET_ERROR, e.getMessage()));
                }
            }
        });
        Log.d(TAG, "httpGet " + url);
    }

    private void httpPost(String url, JSONObject object, String token, ResultCallback<String> callback) {
        httpPost(url, object, token, null, callback);
    }

    /**
     * Headers go in the order token, common headers, then extra headers; extras use add, so an
     * extra with the same name as a common header gives two values, and extras with empty values
     * are skipped.
     */
    private void httpPost(String url, JSONObject object, String token, HashMap<String, String> extraHeader, ResultCallback<String> callback) {
        OkHttpClient client = builder.build();
        MediaType contentType = MediaType.parse("application/json;charset=utf-8");
        Headers.Builder headerBuilder = new Headers.Builder();
        if (!TextUtils.isEmpty(token)) {
            headerBuilder.add("jwtToken", token);
        }
        setCommonHeader(headerBuilder);
        if (extraHeader != null) {
            for (String key : extraHeader.keySet()) {
                String value = extraHeader.get(key);
                if (!TextUtils.isEmpty(value)) {
                    headerBuilder.add(key, value);
                }
            }
        }
        // The body is the JSON text of object, and a null object becomes the text "null".
        RequestBody body = RequestBody.create(contentType, String.valueOf(object));
        final Request request = new Request.Builder().get().url(url).post(body).headers(headerBuilder.build()).build();
        final Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sHandler.post(() -> callback.onFailed(NET_ERROR, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.body() == null) {
                        sHandler.post(() -> callback.onFailed(NET_ERROR, RESULT_IS_NULL));
                        return;
                    }
                    final String data = response.body().string();
                    sHandler.post(() -> callback.onSuccess(data));

                } catch (IOException e) {
                    e.printStackTrace();
                    sHandler.post(() -> callback.onFailed(NET_ERROR, e.getMessage()));
                }
            }
        });
    }

    /**
     * Uses set, so each common header has a single value even if it was already present.
     */
    private void setCommonHeader(Headers.Builder builder) {
        if (ENV_TYPE == 2){
            builder.set("x-tt-env", BYTE_LIVE_BOE_ENV);
        }
        builder.set("user-agent", "bdlClientType/Android sdkVersion/1.21.0");
        builder.set("User-Mobile", "bdlClientType/Android sdkVersion/1.21.0");
        builder.set("activity_id", String.valueOf(mActivityId));
        builder.set("os","android");
        builder.set("usage-type", "nativesdk");
        builder.set("usage-mode", usageMode);
    }

    private static String getHost() {
        // The setting "aft_liveBaseUrl" (MMKV, of the same kind as the app's "aft_baseUrl") points the
        // live platform at another host, such as this machine.
        String liveBaseUrl = MMKV.defaultMMKV().decodeString(LIVE_BASE_URL_KEY, null);
        if (!TextUtils.isEmpty(liveBaseUrl)) {
            // Trailing slashes are stripped so paths joined with "/" do not double up; a value
            // ending in "//" loses both.
            return liveBaseUrl.replaceAll("/+$", "");
        }
        // Oversea rooms ignore staging: BOE (2) picks the oversea BOE host and every other
        // environment picks the oversea release host.
        if(CustomSettings.Holder.mSettings.isOverseaLiveRoom()){
            return ENV_TYPE == ENV_TYPE_BOE ? BYTE_LIVE_OVERSEA_BOE_HOST : BYTE_LIVE_OVERSEA_RELEASE_HOST;
        }
        switch (ENV_TYPE) {
            case ENV_TYPE_RELEASE:
            // The default branch shares the release case, so any unknown environment value falls
            // back to the release host.
            default:
                return BYTE_LIVE_RELEASE_HOST;
            case ENV_TYPE_BOE:
                return BYTE_LIVE_BOE_HOST;
            case ENV_TYPE_STAGING:
                return BYTE_LIVE_STAGING_HOST;
        }
    }

    public boolean isCommentEnabled() {
        return mCommentEnabled;
    }

    public boolean isCommentOpened() {
        return mCommentOpened;
    }

    /**
     * Builds a custom toast view each time; a null typeface or a font size of 0 leaves the
     * TextView's defaults.
     */
    private  void showFrequencyTip(Context context) {
        Typeface typeface = CustomSettings.Holder.mSettings.getCommentIntervalFontStyle();
        int fontSize = CustomSettings.Holder.mSettings.getCommentIntervalFontSize();
        Toast mToast = new Toast(context);
        TextView textView = new TextView(context);
        if(typeface != null){
            textView.setTypeface(typeface);
        }
        if (fontSize != 0){
            textView.setTextSize(fontSize);
        }
        if(CustomSettings.Holder.mSettings.getCommentIntervalTip() != null){
            // The custom tip holds one text per language separated by "|"; with "A|B", index 1
            // gives "B", and index 2 is out of range and falls back to "A".
            mCommentTooFrequentTips = CustomSettings.Holder.mSettings.getCommentIntervalTip().split("\\|");
            if (mCurLanguageIdxInCustom < mCommentTooFrequentTips.length) {
                mCommentTooFrequentTip = mCommentTooFrequentTips[mCurLanguageIdxInCustom];
            } else {
                mCommentTooFrequentTip = mCommentTooFrequentTips[0];
            }
        }

        textView.setBackgroundResource(R.drawable.tvu_toast_bg);
        // The localized default is used only while no custom tip has ever been picked.
        textView.setText(mCommentTooFrequentTip == null ? mCommentTooFrequentTryLatterText:mCommentTooFrequentTip);
        textView.setTextColor(Color.BLACK);
        mToast.setView(textView);
        mToast.show();
    }

    public static void setEnvType(int envType) {
        ENV_TYPE = envType;
    }

    public static int getEnvType() {
        return ENV_TYPE;
    }

    /**
     * Clamped again here, so a TTL that never went through setConfig still reads as at least 3.
     */
    public int getTTL() {
        return Math.max(3, mTTL);
    }

    public long getActivityId() {
        return mActivityId;
    }

    public void setActivityId(long activityId) {
        mActivityId = activityId;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public void setNickname(String nickname){
        this.mNickname = nickname;
    }

    public String getNickName() {
        return mNickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setUserId(long userId){
        this.mUserId = userId;
    }

    public long getUserId() {
        return mUserId;
    }

    public String getExternalUserId() {
        return mExternalUserId;
    }

    public void setExternalUserId(String externalUserId) {
        this.mExternalUserId = externalUserId;
    }

    public EventBus getEventBus() {
        return mEventBus;
    }

    public void setEventBus(EventBus eventBus) {
        this.mEventBus = eventBus;
    }

    public int getCheckRegisteredSource() {
        return checkRegisteredSource;
    }

    public void setCheckRegisteredSource(int registSource) {
        this.checkRegisteredSource = registSource;
    }

    /**
     * Callback used by every request; onFailed receives NET_ERROR (0) for transport and parse
     * problems, or REGISTER_NAME_ILLEGAL (-101) from innerRegister.
     */
    public interface ResultCallback<T> {
        void onSuccess(T data);

        void onFailed(int errCode, String errMsg);
    }

    /**
     * Replaces each user-facing text with the value from properties; a missing key makes
     * Properties return null, and that null is stored as the new text.
     */
    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int languageIdx, Properties properties){
            mRegisterSuccessText = properties.getProperty("register_success");
            mRegisterFailText = properties.getProperty("register_fail");
            mCommentTooFrequentTryLatterText = properties.getProperty("comment_too_frequent_try_latter");
            mYouHaveBeenMutedText = properties.getProperty("you_have_been_muted");
            mCommentFailedText = properties.getProperty("comment_failed");
            mInvalidNickNameText = properties.getProperty("invalid_nickname");
            // Updates the index that showFrequencyTip uses to pick from the custom tip list.
            mCurLanguageIdxInCustom = CustomSettings.Holder.mSettings.getCurLanguageIdx(language.value);
    }
}
