/*
 * Runs one live-room session from sign-in to teardown. The constructor checks the environment and
 * picks a usage mode, and in live-room mode it also builds the comment, award, link, websocket,
 * notice and thumb helpers, all sharing one EventBus and ServiceApi. start() exchanges the
 * caller's token, getRoomData() fetches the room configuration with the exchanged token, and
 * initByRoomData() passes control to the subclass hook before starting helpers and posting the
 * room data on the bus. The listener and auth mode should be set before start(), and the player
 * view is attached through setPlayerView. Teardown is closeRoom() followed by destroy().
 */
package com.bytedance.live.sdk.player;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.Observable;

import com.bytedance.live.common.data.RamDataMap;
import com.bytedance.live.common.env.BDLiveEnv;
import com.bytedance.live.common.utils.AppContextUtil;
import com.bytedance.live.common.utils.JSONUtil;
import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.log.Logger;
import com.bytedance.live.sdk.player.listener.ITVULiveRoomServerListener;
import com.bytedance.live.sdk.player.logic.AwardManager;
import com.bytedance.live.sdk.player.logic.CommentLooper;
import com.bytedance.live.sdk.player.logic.FloatManager;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.logic.RTCHelper;
import com.bytedance.live.sdk.player.logic.RiskHelper;
import com.bytedance.live.sdk.player.logic.UIConfigManager;
import com.bytedance.live.sdk.player.logic.data.MessageWrapper;
import com.bytedance.live.sdk.player.logic.link.AudienceLinkEventListenerAdapter;
import com.bytedance.live.sdk.player.logic.link.AudienceLinkManagerEmptyImpl;
import com.bytedance.live.sdk.player.logic.link.AudienceLinkManagerImpl;
import com.bytedance.live.sdk.player.logic.link.AudienceLinkState;
import com.bytedance.live.sdk.player.logic.link.IAudienceLinkManager;
import com.bytedance.live.sdk.player.logic.noticeManager.NoticeManager;
import com.bytedance.live.sdk.player.logic.thumb.ThumbManager;
import com.bytedance.live.sdk.player.model.AccountBannerModel;
import com.bytedance.live.sdk.player.model.FusionPlayerModel;
import com.bytedance.live.sdk.player.model.LanguageModel;
import com.bytedance.live.sdk.player.model.PageHeaderAdModel;
import com.bytedance.live.sdk.player.model.ShareModel;
import com.bytedance.live.sdk.player.model.SingleAdModel;
import com.bytedance.live.sdk.player.model.vo.UserInfo;
import com.bytedance.live.sdk.player.model.vo.generate.ActivityResponse;
import com.bytedance.live.sdk.player.net.NetBroadcastReceiver;
import com.bytedance.live.sdk.player.net.NetEvent;
import com.bytedance.live.sdk.player.net.ws.WSConnector;
import com.bytedance.live.sdk.player.view.FloatingAdView;
import com.bytedance.live.sdk.player.view.FloatingShoppingCardView;
import com.bytedance.live.sdk.player.view.LiveAnnouncementView;
import com.bytedance.live.sdk.player.view.PlayerView;
import com.bytedance.live.sdk.util.ClickUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses must supply removeAndHideLoading, called on the failure paths of start, and
 * requestRoomDataSuccess, called from initByRoomData once room data is stored.
 */
public abstract class AbstractRoomServer implements NetEvent, LanguageManager.LanguageManagerListener {
    /**
     * Holds one process-wide current server. Only live-room-type servers register themselves here,
     * from the constructor.
     */
    public static class Holder {
        private static AbstractRoomServer server;
        public static AbstractRoomServer getServer() {
            return server;
        }
        public static void init(AbstractRoomServer abstractRoomServer) {
            server = abstractRoomServer;
        }
        /**
         * Clears the reference only when the caller is the registered server. An older server
         * tearing down after a newer one registered therefore leaves the newer one in place.
         */
        public static void destroy(AbstractRoomServer abstractRoomServer) {
            if(server != abstractRoomServer) {
                return;
            }
            server = null;
        }
    }

    protected static final String TAG = "RoomService";
    protected Context mContext;
    protected long mActivityId;
    protected String mToken;
    protected String mExchangedToken;
    protected String mUserName;
    protected String mAvatarUrl;
    protected String mExternalUserId;
    protected long mUserId;
    protected boolean mIsCloseRoom;
    protected JSONObject mRoomData;
    protected boolean mIsFromFloatWindow;
    protected NetBroadcastReceiver mNetBroadcastReceiver;
    protected ITVULiveRoomServerListener mListener;
    protected FusionPlayer mPlayer;
    protected FusionPlayerModel mPlayerModel;
    protected PlayerView mPlayerView;
    protected ServiceApi mServiceApi;
    protected LanguageModel mLanguageModel;
    protected LanguageManager mLanguageManager;
    protected boolean firstChangedToken;

    protected EventBus mEventBus;
    protected ShareModel mShareModel;
    protected PageHeaderAdModel pageHeaderAdModel;//页头广告
    protected FloatingShoppingCardView mFloatingShoppingCardView;//购物车弹窗
    protected AccountBannerModel mAccountBannerModel;
    protected FloatingAdView mFloatingAdView;//单广告弹窗
    protected LiveAnnouncementView mLiveAnnouncementView;//在线公告
    /**
     * Static, so it is shared by all instances; each live-room server resets it to false when
     * constructed.
     */
    public static boolean forbidAutoPlay;

    private ThumbManager mThumbManager;
    /**
     * Defaults to PUBLIC. It decides which authentication call start makes, whether initByRoomData
     * posts USER_REGISTERED, and whether registerIfNeed registers a nickname.
     */
    public TVULiveRoom.TVURoomAuthMode mRoomAuthMode = TVULiveRoom.TVURoomAuthMode.PUBLIC;
    protected CommentLooper mCommentLooper;
    protected UIConfigManager uiConfigManager;
    protected WSConnector wsConnector;//图文和画板 ws链接（直播时图文对接ws方式）
    protected AwardManager awardManager;//奖品管理器
    protected NoticeManager noticeManager;// 观众端直播公告序列
    protected IAudienceLinkManager audienceLinkManager;
    protected ActivityResponse activityResponse;
    /**
     * SERVER_TYPE_LIVEROOM builds the full helper set. SERVER_TYPE_SINGLE builds only the language
     * manager and ServiceApi, leaving the looper, award, link, websocket, notice and thumb helpers
     * null, which is why later code null-checks them.
     */
    protected int serverType;
    public static final int SERVER_TYPE_LIVEROOM = 1;
    public static final int SERVER_TYPE_SINGLE = 2;
    /**
     * One of "custom", "landscape" or "portrait", chosen in the constructor and passed to
     * Logger.init.
     */
    protected String usageMode;

    /**
     * Defaults the server type to SERVER_TYPE_LIVEROOM.
     */
    public AbstractRoomServer(Context context, final long activityId, String token) {
        this(context, activityId, token, SERVER_TYPE_LIVEROOM);
    }

    public AbstractRoomServer(Context context, final long activityId, String token, int type) {
        // Fails before any field is set, so an uninitialized environment never yields a half-built
        // server.
        if (!BDLiveEnv.hasInit()) {
            throw new RuntimeException("BDLiveEnv.init() must be invoked first");
        }
        AppContextUtil.init(context);
        // SINGLE type always gives "custom", whatever the subclass. Otherwise a TVULiveRoomServer
        // instance gives "landscape" and any other subclass gives "portrait".
        if (type == SERVER_TYPE_SINGLE) {
            usageMode = "custom";
        } else if ((Object) this instanceof TVULiveRoomServer) {
            usageMode = "landscape";
        } else {
            usageMode = "portrait";
        }
        Logger.init(context, activityId, usageMode);
        serverType = type;
        // Only live-room servers take over Holder and reset forbidAutoPlay; a SINGLE server leaves
        // the current Holder entry untouched.
        if (serverType == SERVER_TYPE_LIVEROOM) {
            Holder.init(this);
            forbidAutoPlay = false;
        }
        mContext = context;
        mActivityId = activityId;
        mToken = token;
        mEventBus = new EventBus();
        mLanguageManager = new LanguageManager(mContext);
        // ServiceApi gets this server and the same bus, so results it posts reach subscribers of
        // this server's bus.
        mServiceApi = new ServiceApi(this);
        mServiceApi.setEventBus(mEventBus);
        if (serverType == SERVER_TYPE_LIVEROOM) {
            mCommentLooper = new CommentLooper(mServiceApi);
            mCommentLooper.setEventBus(mEventBus);
            uiConfigManager = new UIConfigManager(this);
            awardManager = new AwardManager();
            // The real link manager is used only when RTC support is present. The empty
            // implementation otherwise keeps audienceLinkManager non-null in live-room mode.
            if (RTCHelper.isRTCExist()) {
                audienceLinkManager = new AudienceLinkManagerImpl(this);
            } else {
                audienceLinkManager = new AudienceLinkManagerEmptyImpl();
            }
            // Must follow the assignment of audienceLinkManager, because it adds a listener to it.
            registerAudienceEvent();
            wsConnector = new WSConnector();
            // The connector is initialized before noticeManager.init receives it, and it is later
            // handed to the comment looper in initByRoomData.
            wsConnector.init(mContext, mActivityId, ServiceApi.getCookie());
            noticeManager = new NoticeManager();
            mThumbManager = new ThumbManager(mContext);
            noticeManager.init(wsConnector);
        }
        mLanguageManager.addListener(this);
        Log.d(TAG,"SDK = 1.21.0");
    }

    /**
     * Authenticates the caller's token. A response whose Result.status is true and that carries a
     * non-empty token stores the user identity and continues with getRoomData. Every other outcome
     * hides loading and reports failure to the listener, and most paths also log an
     * sdk_player_error event with error_code 1.
     */
    public void start() {
        ServiceApi.ResultCallback<String> callback = new ServiceApi.ResultCallback<String>() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject contentJSON = new JSONObject(content);
                    JSONObject result = contentJSON.optJSONObject("Result");
                    // For example, {"Result":{"status":true,"token":""}} passes this check but
                    // takes the empty-token branch and reports code 0 with a null message.
                    if (result != null && result.optBoolean("status")) {
                        String exchangedToken = result.optString("token");
                        if (TextUtils.isEmpty(exchangedToken)) {
                            JSONObject obj = new JSONObject();
                            obj.put("activity_id", mActivityId);
                            obj.put("error_code", 1);
                            Logger.onEvent("sdk_player_error", obj);
                            removeAndHideLoading();
                            if (mListener != null) {
                                mListener.onGetRoomDataFailed(0,null);
                            }
                        } else {
                            mUserName = result.optString("Nickname");
                            mAvatarUrl = result.optString("AvatarUrl");
                            mExternalUserId = result.optString("ExternalUserId");
                            mUserId = result.optLong("UserId");
                            // This is the only place the flag becomes true, after a successful
                            // exchange; it is read through isFirstChangedToken.
                            firstChangedToken = true;
                            Log.d(TAG, "onSuccess: custom mode mExternalUserId：" + mExternalUserId + " mUserName: " + mUserName + " UserId：" + mUserId);
                            // The exchanged token is not kept yet; getRoomData stores it only
                            // after the room data validates.
                            getRoomData(exchangedToken);
                        }
                    } else {
                        JSONObject obj = new JSONObject();
                        obj.put("activity_id", mActivityId);
                        obj.put("error_code", 1);
                        Logger.onEvent("sdk_player_error", obj);
                        removeAndHideLoading();
                        if (mListener != null) {
                            mListener.onGetRoomDataFailed(0,null);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    removeAndHideLoading();
                    if (mListener != null) {
                        mListener.onGetRoomDataFailed(0, e.getLocalizedMessage());
                    }
                }
            }

            @Override
            public void onFailed(int code, String error) {
                Log.i(TAG, "onFailed: ");
                removeAndHideLoading();
                if (mListener != null) {
                    mListener.onGetRoomDataFailed(code, error);
                }
                JSONObject obj = new JSONObject();
                try {
                    obj.put("activity_id", mActivityId);
                    obj.put("error_code", 1);
                    obj.put("sub_code", -1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Logger.onEvent("sdk_player_error", obj);
            }
        };

        // CUSTOM mode uses authenticationV2. Any other mode, including null, uses authentication.
        if (mRoomAuthMode != null && mRoomAuthMode == TVULiveRoom.TVURoomAuthMode.CUSTOM) {
            mServiceApi.authenticationV2(mActivityId, mToken, callback);
        } else {
            mServiceApi.authentication(mActivityId, mToken, callback);
        }
    }

    /**
     * 请求房间配置
     * @param exchangedToken
     */
    public void getRoomData(String exchangedToken) {
        // On success the Result object becomes mRoomData, while activityResponse is parsed from
        // the whole response body.
        mServiceApi.getRoomData(mActivityId, exchangedToken, true, new ServiceApi.ResultCallback<String>() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject contentJSON = new JSONObject(content);
                    JSONObject jsonResult = contentJSON.optJSONObject("Result");
                    if (jsonResult != null) {
                        JSONObject basic = jsonResult.optJSONObject("Basic");
                        if (basic != null) {
                            // A page limited to PC (IsPageLimitEnable 1 and PageLimitType "pc")
                            // reports code 1 and returns. The token and room data are not stored,
                            // so initByRoomData does not run.
                            if (basic.optInt("IsPageLimitEnable") == 1 && "pc".equals(basic.optString("PageLimitType"))) {
                                if (mListener != null) {
                                    mListener.onGetRoomDataFailed(1, "room limit only pc!");
                                }
                                return;
                            }
                            Log.e(TAG, "get room data success!");
                            // The token is stored only once a Basic section is present, so a
                            // failed fetch leaves the previous exchanged token.
                            mExchangedToken = exchangedToken;
                            mRoomData = jsonResult;
                            activityResponse = JSONUtil.parse(content, ActivityResponse.class);
                            initByRoomData();
                        } else {
                            Log.e(TAG, "error: get room data failed!");
                            removeAndHideLoading();
                            if (mListener != null) {
                                mListener.onGetRoomDataFailed(0, "get room data failed!");
                            }
                        }
                    }else{
                        Log.e(TAG, "error: get room data failed!");
                        removeAndHideLoading();
                        if (mListener != null) {
                            mListener.onGetRoomDataFailed(0, "get room data failed!");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (mListener != null) {
                        mListener.onGetRoomDataFailed(1, e.getLocalizedMessage());
                    }
                }
            }

            @Override
            public void onFailed(int code, String error) {
                Log.e(TAG, "error: get room data failed!");
                if (mListener != null) {
                    mListener.onGetRoomDataFailed(code, error);
                }
                // Unlike start, this logs the error event without an activity payload.
                Logger.onEvent("sdk_player_error");
            }
        });
    }

    abstract protected void removeAndHideLoading();

    abstract protected void requestRoomDataSuccess();

    /**
     * Finishes setup once room data is stored. The subclass hook runs after language data and the
     * risk check, and before the comment looper and award manager are wired.
     */
    protected void initByRoomData() {
        // If closeRoom ran while requests were in flight, the flag is consumed here and setup is
        // skipped this one time.
        if (mIsCloseRoom) {
            mIsCloseRoom = false;
            return;
        }
        // The language model is optional; it must be set before the data arrives to receive the
        // Basic section.
        if (mLanguageModel != null) {
            mLanguageModel.setData(mRoomData.optJSONObject("Basic"));
        }
        if (serverType == SERVER_TYPE_LIVEROOM) {
            RiskHelper.judgeRisk(this);
        }
        requestRoomDataSuccess();
        if (mCommentLooper != null) {
            mCommentLooper.attachWsConnector(wsConnector);
        }
        if (awardManager != null) {
            awardManager.init(this);
        }
        // Subscribers get the full Result object, so this must run after the helpers above are
        // attached.
        mEventBus.post(new MessageWrapper(MessageWrapper.Code.POLLING_DATA, mRoomData));

        if (CustomSettings.Holder.mSettings.getLiveRoomStatusListener() != null) {
            Log.d(TAG, "getRoomData onSuccess: custom onLiveRoomCreate");
            // The context is cast to Activity, so when a room status listener is configured the
            // server must have been built with an Activity.
            CustomSettings.Holder.mSettings.getLiveRoomStatusListener().onLiveRoomCreate((Activity) mContext);
        }

        // The identity is read back from ServiceApi, not from this class's fields, so it reflects
        // whatever was set there, for example by initServiceApi.
        if (mRoomAuthMode == TVULiveRoom.TVURoomAuthMode.CUSTOM) {
            mEventBus.post(new MessageWrapper(MessageWrapper.Code.USER_REGISTERED, new UserInfo(getServiceApi().getNickName(),
                    getServiceApi().getUserId(), getServiceApi().getExternalUserId(), getServiceApi().getAvatarUrl())));
        }
        registerIfNeed();
        JSONObject obj = new JSONObject();
        try {
            obj.put("activity_id", mActivityId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The ready event is logged last, after every step above has run.
        Logger.onEvent("sdk_player_ready", obj);
    }

    /**
     * Does nothing when a custom login listener is configured. In PUBLIC mode it registers the
     * configured nickname only if it is non-blank after trimming, so "  " is skipped. Other modes
     * only log.
     */
    private void registerIfNeed() {
        if (CustomSettings.Holder.mSettings.getCustomLoginListener() != null) {
            return;
        }
        String nickName = CustomSettings.Holder.mSettings.getPublicCommentNickName();
        Log.d(TAG, "registerIfNeed: " + nickName);
        if( (mRoomAuthMode == TVULiveRoom.TVURoomAuthMode.PUBLIC) && (nickName!=null && !TextUtils.isEmpty(nickName.trim())) ){
            mServiceApi.registerNickName(CustomSettings.Holder.mSettings.getPublicCommentNickName(), mContext);
        } else if( (mRoomAuthMode != TVULiveRoom.TVURoomAuthMode.PUBLIC) ){
            Log.d(TAG, "registerIfNeed: mRoomAuthModeValidateFail");
        }
    }

    /**
     * The null check makes repeated calls register only one receiver. Connectivity broadcasts on
     * mContext are delivered to this server as a NetEvent, and closeRoom unregisters the receiver.
     */
    protected void startNetworkListen() {
        if (mNetBroadcastReceiver == null) {
            mNetBroadcastReceiver = new NetBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            mContext.registerReceiver(mNetBroadcastReceiver, filter);
            mNetBroadcastReceiver.setNetEvent(this);
        }
    }

    /**
     * Returns true as soon as any reported network is CONNECTED. It returns false when the service
     * is missing or when the list is null or empty.
     */
    protected boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Copies the room config, exchanged token and identity into ServiceApi and subscribes it to
     * language changes. Call it after mRoomData and mExchangedToken are set, that is after
     * getRoomData succeeds or after updateDataByPlayerView.
     */
    protected void initServiceApi() {
        mServiceApi.setConfig(mRoomData);
        mServiceApi.setActivityId(mActivityId);
        mServiceApi.setToken(mExchangedToken);
        mServiceApi.setNickname(mUserName);
        mServiceApi.setAvatarUrl(mAvatarUrl);
        mServiceApi.setUserId(mUserId);
        mServiceApi.setExternalUserId(mExternalUserId);
        mLanguageManager.addListener(mServiceApi);
    }

    public ServiceApi getServiceApi() {
        return mServiceApi;
    }

    /**
     * Polling itself lives in the player view's logic; without an attached view these lifecycle
     * calls do nothing.
     */
    public void onResume() {
        continuePollingData();
    }

    public void onPause() {
        pausePollingData();
    }

    public void continuePollingData() {
        if (mPlayerView != null && mPlayerView.getPlayerViewLogic() != null) {
            mPlayerView.getPlayerViewLogic().continuePollingData();
        }
    }

    public void pausePollingData() {
        if (mPlayerView != null && mPlayerView.getPlayerViewLogic() != null) {
            mPlayerView.getPlayerViewLogic().pausePollingData();
        }
    }

    public FusionPlayerModel getPlayerModel() {
        return mPlayerModel;
    }

    public PlayerView getPlayerView() {
        return mPlayerView;
    }

    public EventBus getEventBus() {
        return mEventBus;
    }

    public boolean isFirstChangedToken() {
        return firstChangedToken;
    }

    public JSONObject getRoomData() {
        return mRoomData;
    }

    public void setListener(ITVULiveRoomServerListener tVULiveRoomListener) {
        mListener = tVULiveRoomListener;
    }

    public ITVULiveRoomServerListener getListener() {
        return mListener;
    }

    /**
     * Logs end_play before releasing the view, so the log can still read the player's state. It
     * unregisters the bus subscription and the network receiver and stops comment polling. It then
     * sets mIsCloseRoom, so a pending initByRoomData skips its setup, and finally drops the
     * context.
     */
    public void closeRoom() {
        if (mPlayerView != null) {
            sendEventLog("end_play");
            mPlayerView.release();
        }
        if(mEventBus != null && mEventBus.isRegistered(this)){
            mEventBus.unregister(this);
        }
        if (mNetBroadcastReceiver != null) {
            mContext.unregisterReceiver(mNetBroadcastReceiver);
        }
        if (mCommentLooper != null) {
            mCommentLooper.stopPolling();
        }
        mIsCloseRoom = true;
        // Only live-room servers touch the shared float instance.
        if (serverType == SERVER_TYPE_LIVEROOM && FloatManager.getCurInstance() != null) {
            FloatManager.getCurInstance().setContextNull();
            FloatManager.getCurInstance().destroyPlayer();
        }
        this.mContext = null;
        ClickUtil.clearCache();
    }

    /**
     * Separate from closeRoom: this detaches the player-model callback and tears down the helpers.
     * The shared RamDataMap and the Holder entry are cleared only for live-room servers.
     */
    public void destroy() {
        if(mPlayerModel != null) {
            mPlayerModel.removeOnPropertyChangedCallback(playModelCallBack);
        }
        if (awardManager != null) {
            awardManager.destroy();
        }
        if (uiConfigManager != null) {
            uiConfigManager.destroy();
        }
        if (audienceLinkManager != null) {
            audienceLinkManager.destroy();
        }
        if (wsConnector != null) {
            wsConnector.destroy();
        }
        if (noticeManager != null) {
            noticeManager.clearListeners();
        }
        if (mThumbManager != null) {
            mThumbManager.destroy();
        }

        if (serverType == SERVER_TYPE_LIVEROOM) {
            RamDataMap.getInstance().clear();
            Holder.destroy(this);
        }
    }

    /**
     * The mode value is mirrored into CustomSettings. A null mode is stored locally but leaves the
     * settings unchanged, and then makes start use the plain authentication call.
     */
    public void setRoomAuthMode(TVULiveRoom.TVURoomAuthMode roomAuthMode)  {
        mRoomAuthMode = roomAuthMode;
        if (roomAuthMode != null){
            CustomSettings.Holder.mSettings.setMode(roomAuthMode.value);
        }
    }

    public TVULiveRoom.TVURoomAuthMode getRoomAuthMode()  {
        return mRoomAuthMode;
    }

    public void setShareModel(ShareModel shareModel){
        this.mShareModel = shareModel;
    }

    public ShareModel getShareModel() {
        return mShareModel;
    }

    public void setPageHeaderAdModel(PageHeaderAdModel pageHeaderAdModel){
        this.pageHeaderAdModel = pageHeaderAdModel;
        // Page-header ad clicks are routed to sendAdClickEventLog, so they are logged as view_ad.
        pageHeaderAdModel.setClickListener(this::sendAdClickEventLog);
    }
    public void setAccountBannerModel(AccountBannerModel pageHeaderAdModel){
        this.mAccountBannerModel = pageHeaderAdModel;
        mLanguageManager.addListener(pageHeaderAdModel);
    }

    public LanguageManager getLanguageManager(){
        return this.mLanguageManager;
    }

    /**
     * The model must be non-null, and it shares this server's bus.
     */
    public void setLanguageModel(LanguageModel languageModel) {
        mLanguageModel = languageModel;
        mLanguageModel.setEventBus(mEventBus);
    }

    public void addLanguageManagerListener(LanguageManager.LanguageManagerListener listener){
        mLanguageManager.addListener(listener);
    }

    public void notifyLanguageManagerListener(LanguageManager.LanguageManagerListener listener){
        mLanguageManager.notifyListener(listener);
    }

    /**
     * Keeps the player hidden while the audience member is linked. Leaving LINKED unhides it, and
     * the first layout data hides it if already LINKED. The player model is fetched when each
     * event fires, so a player view must be attached by then.
     */
    private void registerAudienceEvent() {
        AudienceLinkEventListenerAdapter audienceLinkEventListener = new AudienceLinkEventListenerAdapter() {
            @Override
            public void onAudienceLinkStateChanged(AudienceLinkState oldState, AudienceLinkState newState) {
                FusionPlayerModel fusionPlayerModel = getPlayerModel();
                if (oldState == AudienceLinkState.LINKED && newState != AudienceLinkState.LINKED){
                    fusionPlayerModel.setHiding(false);
                }
            }

            @Override
            public void onFirstGetLayoutData() {
                FusionPlayerModel fusionPlayerModel = getPlayerModel();
                if (audienceLinkManager.getCurAudienceLinkState() == AudienceLinkState.LINKED){
                    fusionPlayerModel.setHiding(true);
                }
            }
        };
        audienceLinkManager.addListener(audienceLinkEventListener);
    }

    public Context getContext() {
        return mContext;
    }

    public int getServerType() {
        return serverType;
    }

    public String getUsageMode() {
        return usageMode;
    }

    public long getActivityId() {
        return mActivityId;
    }

    public String getExchangedToken() {
        return mExchangedToken;
    }

    public ThumbManager getThumbManager() {
        return mThumbManager;
    }

    /**
     * Also sets mIsFromFloatWindow to true.
     */
    public void setExchangedToken(String exToken) {
        this.mExchangedToken = exToken;
        mIsFromFloatWindow = true;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public void setAvatarUrl(String avatarUrl) {
        mAvatarUrl = avatarUrl;
    }

    public void setUserId(long userId) {
        mUserId = userId;
    }

    public void setExternalUserId(String externalUserId) {
        mExternalUserId = externalUserId;
    }

    public CommentLooper getCommentLooper() {
        return mCommentLooper;
    }

    public WSConnector getWsConnector() {
        return wsConnector;
    }

    public NoticeManager getNoticeManager() {
        return noticeManager;
    }

    public IAudienceLinkManager getAudienceLinkManager() {
        return audienceLinkManager;
    }

    public AwardManager getAwardManager() {
        return awardManager;
    }

    public UIConfigManager getUiConfigManager() {
        return uiConfigManager;
    }

    public ActivityResponse getActivityResponse() {
        return activityResponse;
    }

    public void setActivityResponse(ActivityResponse activityResponse) {
        this.activityResponse = activityResponse;
    }

    public void setFloatingShoppingCardView(FloatingShoppingCardView view){
        mFloatingShoppingCardView =  view;
        mLanguageManager.addListener(view);
    }
    /**
     * Ad clicks from the floating view go to the same logging path as page-header ads.
     */
    public void setFloatingAdView(FloatingAdView view){
        mFloatingAdView =  view;
        mFloatingAdView.setListener(this::sendAdClickEventLog);
        mLanguageManager.addListener(mFloatingAdView);
    }

    public void setLiveAnnouncementView(LiveAnnouncementView view){
        mLiveAnnouncementView =  view;
        mLanguageManager.addListener(view);
    }

    /**
     * Sends AdType, AdId and a UTF-8 URL-encoded AdLink as a view_ad event. If encoding fails,
     * AdLink is simply left out.
     */
    public void sendAdClickEventLog(SingleAdModel singleAdModel){
        HashMap<String, String> map = new HashMap<>();
        map.put("AdType", String.valueOf(singleAdModel.getPageAdType()));
        map.put("AdId", String.valueOf(singleAdModel.getAdId()));
        try {
            map.put("AdLink", URLEncoder.encode(singleAdModel.getUrl(),"UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        sendEventLog("view_ad",map);
    }

    public void sendEventLog(String eventKey){
        sendEventLog(eventKey,null);
    }

    /**
     * Adds the IsPlay and PlayStatus fields before sending. When the view, player or model is
     * absent, the caught NullPointerException leaves both at 0.
     */
    public void sendEventLog(String eventKey, HashMap<String, String> map ){
        if(mServiceApi == null){
            return;
        }
        int isPlay = 0;
        int playStatus = 0;
        if(map == null){
            map = new HashMap<>();
        }
        // logData is the caller's map, not a copy, so the caller's map gains the IsPlay and
        // PlayStatus entries.
        HashMap<String, String> logData = map;
        try {
            isPlay = getPlayerView().getPlayer().isPlaying() ?1:0;
            playStatus = getPlayerModel().getStatus().value;
        }catch (NullPointerException e){
        }
        // A PlayStatus supplied by the caller wins. For example, {"PlayStatus":"3"} with a model
        // status of 1 logs "3", while a map without PlayStatus logs "1".
        String truePlayStatusStr = logData.get("PlayStatus");
        String playStatusStr;
        if(truePlayStatusStr == null){
            playStatusStr = String.valueOf(playStatus);
        }  else {
            playStatusStr = truePlayStatusStr;
        }
        logData.put("IsPlay", String.valueOf(isPlay));
        logData.put("PlayStatus", playStatusStr);
        mServiceApi.eventLog(mContext, eventKey, logData);
    }

    /**
     * Requires both an attached player view and a parsed activityResponse.
     */
    protected void initPlayer() {
        mPlayerView.initByRoomData(mServiceApi, activityResponse);
    }

    public void setPlayerView(PlayerView playerView){
        innerSetPlayerView(playerView);
    }

    /**
     * Copies room data and identity from the view's existing ServiceApi and model first, so the
     * attach step below sees them.
     */
    public void setPlayerViewFromFloatWindow(PlayerView playerView){
        updateDataByPlayerView(playerView);
        innerSetPlayerView(playerView);
    }

    /**
     * Points the player at this server's activity and ServiceApi, subscribes the player models to
     * language changes, and installs the property callback that destroy later removes.
     */
    private void innerSetPlayerView(PlayerView playerView){
        mPlayerView = playerView;
        mPlayer = mPlayerView.getPlayer();
        mPlayer.setActivityId(mActivityId);
        mPlayerModel = mPlayer.getPlayerModel();
        playerView.setServiceApi(getServiceApi());
        playerView.onSetNewServer();

        mLanguageManager.addListener(mPlayerModel);
        mLanguageManager.addListener(mPlayer.getSettingSpeedModel());
        mLanguageManager.addListener(mPlayer.getSettingResolutionModel());
        mPlayer.setLanguageModel(mLanguageModel);
        mPlayerModel.addOnPropertyChangedCallback(playModelCallBack);
    }

    /**
     * The view's Result is re-serialized to JSON to rebuild mRoomData. If there is no response or
     * Result, or the JSON fails to parse, every field keeps its previous value.
     */
    private void updateDataByPlayerView(PlayerView playerView){
        ServiceApi serviceApi = playerView.getServiceApi();
        ActivityResponse activityResponse = playerView.getPlayerModel().getRoomData();
        if(activityResponse != null && activityResponse.getResult()!= null) {
            String dataStr = JSONUtil.toJson(activityResponse.getResult());
            try {
                mRoomData = new JSONObject(dataStr);
                this.activityResponse = activityResponse;
                mExchangedToken = serviceApi.getToken();
                mUserName = serviceApi.getNickName();
                mAvatarUrl = serviceApi.getAvatarUrl();
                mExternalUserId = serviceApi.getExternalUserId();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * A status change logs status_switch and forwards the status value to the listener. An
     * isPlaying change forwards 1 for playing and 0 otherwise.
     */
    private Observable.OnPropertyChangedCallback playModelCallBack = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (mPlayerModel == null) {
                return;
            }
            if (propertyId == BR.status) {
                sendEventLog("status_switch");
                if (mListener != null) {
                    mListener.liveRoomStatusChange(mPlayerModel.getStatus().value);
                }
            } else if (propertyId == BR.isPlaying) {
                if (mListener != null) {
                    mListener.playerStatusChange(mPlayerModel.isIsPlaying() ? 1 : 0);
                }
            }
        }
    };
}
