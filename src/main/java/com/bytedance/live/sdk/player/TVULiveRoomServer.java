/*
 * Drives a live room screen on top of AbstractRoomServer. When room data arrives it sets up the
 * service API, the player and network listening, then notifies the listener. Event-bus messages
 * handled on the main thread push polled room config, comments and menus into whichever models
 * have been attached through the setters. Any of those models may be null, before they are
 * attached or after destroy, so each use is guarded. Closing either drops every reference or,
 * while FloatManager reports floating, keeps the player objects and event bus. Older comments are
 * paged backwards using the oldest message id seen, capped by a configurable total.
 */
package com.bytedance.live.sdk.player;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bytedance.live.sdk.log.Logger;
import com.bytedance.live.sdk.player.logic.BusHelper;
import com.bytedance.live.sdk.player.logic.FloatManager;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.logic.data.MessageWrapper;
import com.bytedance.live.sdk.player.model.CommentModel;
import com.bytedance.live.sdk.player.model.FusionPlayerModel;
import com.bytedance.live.sdk.player.model.MenuPagerModel;
import com.bytedance.live.sdk.player.model.PageCenterAdModel;
import com.bytedance.live.sdk.player.net.NetUtil;

import java.util.Properties;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TVULiveRoomServer extends AbstractRoomServer {

    /**********************************************************************************************/
    //播放器数据model
    private CommentModel mCommentModel;
    private MenuPagerModel mMenuPagerModel;
    private PageCenterAdModel mPageCenterAdModel;

    /**
     * Default toast text for the history limit; onLanguageChanged replaces it with the localized
     * property.
     */
    private String mPullingHistoricalCommentsLimitText = "拉取历史评论已经达到上限";

    /**
     * Last type passed to onNetChange. It starts null, so the first report is never treated as a
     * recovery from NETWORK_NONE.
     */
    private NetUtil.NetType mCurrentNetType;

    /**
     * Cap on the comment list size for history pulls. It stays unbounded until a nonzero
     * PullHistoryCommentTotalCount setting is seen, and a later zero setting does not reset it.
     */
    private int mHistoryMaxCommentCount = Integer.MAX_VALUE;
    /**
     * MsgId cursor for paging old comments. A negative value means it is not known yet; the first
     * search seeds it from the comment looper.
     */
    private long mOldestCommentId = -1L;
    public final Handler mHandler = new Handler();

    public TVULiveRoomServer(Context context, long activityId, String token, int serverType) {
        super(context, activityId, token, serverType);
        // Registers this instance on mEventBus so the @Subscribe method below receives
        // MessageWrapper events.
        BusHelper.register(mEventBus, this);
    }

    public TVULiveRoomServer(Context context, long activityId, String token) {
        // Uses server type 1 when none is given.
        this(context, activityId, token, 1);
    }

    @Override
    protected void removeAndHideLoading() {
        // Clears the buffering flag that start sets before the room request; with no player view
        // there is nothing to clear.
        if(mPlayerView != null){
            mPlayerView.getPlayerModel().setBuffering(false);
        }
    }

    /**
     * 请求回来房间数据，可以有播放地址，去创建播放控件了，其他依赖房间信息的业务，可以在此处进行初始化
     */
    @Override
    protected void requestRoomDataSuccess() {

        initServiceApi();
        // initPlayer runs before startNetworkListen because onNetChange may call mPlayer.play() on
        // a network recovery.
        initPlayer();

        startNetworkListen();

        if(mAccountBannerModel!=null){
            mAccountBannerModel.setData(mRoomData.optJSONObject("Menus"));
        }

        if(mListener!=null){
            mListener.onGetRoomDataSuccess(mRoomData);
        }

        // The loading state is cleared last, after the banner and listener have seen the room
        // data.
        removeAndHideLoading();

    }

    @Override
    public void closeRoom(){
        super.closeRoom();
        // Base teardown runs first; destroy then drops this class's references.
        destroy();
    }

    /**
     * 关闭直播间，悬浮窗播放时保留播放器
     */
    public void closeRoomKeepFloat(){
        // Unregisters the bus and receiver directly instead of calling super.closeRoom. Whether
        // the player survives is decided in destroy by FloatManager.sIsFloating.
        mIsCloseRoom = true;
        if(mEventBus!=null&&mEventBus.isRegistered(this)){
            mEventBus.unregister(this);
        }
        if(mNetBroadcastReceiver!=null){
            // destroy nulls mNetBroadcastReceiver, so a second close skips this unregister.
            mContext.unregisterReceiver(mNetBroadcastReceiver);
        }
        destroy();
    }

    @Override
    public void destroy(){
        super.destroy();

        // Once mCommentModel is null, late messages and request callbacks return early.
        mNetBroadcastReceiver = null;
        mServiceApi = null;
        mPageCenterAdModel = null;
        mCommentModel = null;
        mMenuPagerModel = null;

        // While floating, the event bus and player objects are kept so the floating window can
        // keep playing.
        if(!FloatManager.sIsFloating){
            mEventBus = null;
            mPlayer = null;
            mPlayerModel = null;
            mPlayerView = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(MessageWrapper message) {

        // After a non-floating destroy mPlayerModel is null, so every message is ignored.
        if(mPlayerModel==null){
            return;
        }
        FusionPlayerModel fusionPlayerModel = mPlayerModel;
        switch (message.mCode) {
            case POLLING_DATA:
                Log.d("RoomService","polled data");
                // Each case casts mData to the payload type its sender posts; here it is the
                // polled room JSON.
                JSONObject roomData = (JSONObject)message.mData;
                if(roomData==null){
                    break;
                }
                if(mServiceApi!=null){
                    mServiceApi.setConfig(roomData);
                }
                if(pageHeaderAdModel!=null){
                    pageHeaderAdModel.setData(roomData);
                }
                JSONObject basic = roomData.optJSONObject("Basic");
                if(mShareModel!=null) {
                    // Sharing is enabled only when Basic.CanShare equals 2.
                    mShareModel.setEnableShare(basic.optInt("CanShare") == 2);
                }
                if(mCommentModel !=null){
                    mCommentModel.setCommentConfig(roomData);
                }
                if(mMenuPagerModel !=null){
                    mMenuPagerModel.setCommentPages(roomData);
                }
                if(mPageCenterAdModel !=null){
                    mPageCenterAdModel.updateAds(roomData);
                }
                if(mLiveAnnouncementView!=null){
                    mLiveAnnouncementView.setData(basic);
                }

                // The same Menus object feeds the banner, the floating shopping card and the
                // floating ad.
                JSONObject menus = roomData.optJSONObject("Menus");
                if(mAccountBannerModel!=null){
                    mAccountBannerModel.setData(menus);
                }
                if(mFloatingShoppingCardView!=null){
                    mFloatingShoppingCardView.setData(menus);
                }
                if(mFloatingAdView!=null){
                    mFloatingAdView.setData(menus);
                }
                break;

            case CLEAR_COMMENT:
                if (mCommentModel != null) {
                    mCommentModel.clearComment();
                }
                break;

            case POLLING_COMMENT:
                Log.d("RoomService","polled comment");
                if (mCommentModel != null) {
                    mCommentModel.setComments((JSONObject) message.mData);
                }
                if (mMenuPagerModel != null) {
                    mMenuPagerModel.setImageTextData((JSONObject) message.mData);
                }
                break;
            case REQUEST_COMMENT:
                if(mCommentLooper !=null){
                    mCommentLooper.requestComment();
                }
                break;
            case SEARCH_COMMENT:
                //直播间被销毁
                if(mCommentModel==null){
                    return;
                }
                // A setting of zero means unset, so the current cap is kept.
                if(CustomSettings.Holder.mSettings.getPullHistoryCommentTotalCount() != 0){
                    mHistoryMaxCommentCount = CustomSettings.Holder.mSettings.getPullHistoryCommentTotalCount();
                }
                // Example: with a cap of 100 and 90 items loaded, 10 more are allowed and the page
                // is min(20, 10) = 10 when the page setting is 0. With 100 items loaded, the limit
                // toast is shown instead.
                int moreCommentCount = mHistoryMaxCommentCount - mCommentModel.getItemCount();
                if(moreCommentCount<=0){
                    Toast.makeText(mContext, mPullingHistoricalCommentsLimitText,Toast.LENGTH_SHORT).show();
                    return;
                }
                int count = CustomSettings.Holder.mSettings.getPullCommentCount();
                if(count==0){
                    count = 20;
                }
                count = Math.min(count, moreCommentCount);
                if(mOldestCommentId < 0){
                    // Seeded only once; after that the cursor advances from each response.
                    mOldestCommentId = mCommentLooper.firstCommentId();
                }
                mServiceApi.requestOldComments(mOldestCommentId, count, new ServiceApi.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String res) {
                        try {
                            Log.d("RoomService","requestOldComments onSuccess: ");
                            //直播间被销毁
                            if(mCommentModel==null){
                                return;
                            }
                            JSONObject resultInfo = new JSONObject(res);
                            JSONObject result = resultInfo.optJSONObject("Result");
                            if(result==null){
                                return;
                            }
                            JSONArray comments = result.optJSONArray("Data");
                            if(comments==null||comments.length()==0){
                                return;
                            }
                            // The last element's Common.MsgId becomes the cursor, so the next page
                            // continues from there.
                            JSONObject lastComment = comments.getJSONObject(comments.length()-1);
                            JSONObject commentCommon = lastComment.optJSONObject("Common");
                            mOldestCommentId = commentCommon.optLong("MsgId");
                            mCommentModel.addOldComments(comments);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(int errCode, String errMsg) {
                        Log.d("RoomService","search comment fail: errCode: " + errCode + ", errMsg: " + errMsg);
                    }
                });
                break;
            case SEARCHED_COMMENT:
                Log.d("RoomService","searched comment");
                if(mCommentModel!=null){
                    mCommentModel.addOldComments((JSONArray)message.mData);
                }
                break;
            case ON_THUMB_COMMENT:
                Pair<Long, Boolean> comment = (Pair<Long, Boolean>) message.mData;
                if(mCommentModel!=null){
                    // A thumb on a normal comment is applied to the hot adapter, and the next case
                    // does the reverse. The Long and Boolean of the pair are passed through
                    // unchanged.
                    mCommentModel.getHotAdapter().onCommentThumbed(comment.first, comment.second);
                }
                break;
            case ON_THUMB_HOT_COMMENT:
                Pair<Long, Boolean> hotComment = (Pair<Long, Boolean>) message.mData;
                if(mCommentModel!=null){
                    mCommentModel.getCommonAdapter().onCommentThumbed(hotComment.first, hotComment.second);
                }
                break;
            case FULL_SCREEN:
                onClickFullScreen();
                break;
            case SHOW_SPEED_DIALOG:
                onSpeedButtonDidTouch();
                break;
            case USER_REPLAY:
                onReplayButtonDidTouch();
                break;
        }
    }

    @Override
    public void start() {
        // If room data and the activity response are already held, it initializes directly.
        // Otherwise it shows buffering, logs the creation event and leaves the start to the base
        // class.
        if(mRoomData !=null&&activityResponse !=null){
            initByRoomData();
        }else{
            if (mPlayerView != null) {
                mPlayerView.getPlayerModel().setBuffering(true);
            }
            JSONObject params = new JSONObject();
            try {
                params.put("activity_id", mActivityId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.onEvent("sdk_player_create_landscape", params);
            super.start();
        }
    }

    public void adjustPlayer(boolean isLandscape,int marginLR, int height, int width){
        // Requires mPlayerModel and mPlayerView to be non-null; the existing layout params are
        // edited in place.
        mPlayerModel.setLandScape(isLandscape);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mPlayerView.getLayoutParams();
        layoutParams.leftMargin = marginLR;
        layoutParams.rightMargin = marginLR;
        layoutParams.height = height;
        layoutParams.width = width;
    }

    public void onClickFullScreen() {
        // Unlike requestRoomDataSuccess, these forwarders do not check mListener for null.
        mListener.onFullScreenChange();
    }

    public void onSpeedButtonDidTouch(){
        mListener.onSpeedButtonDidTouch();
    }

    public void onReplayButtonDidTouch(){
        mListener.onReplayButtonDidTouch();
    }

    public void play() {
        if (mPlayerView != null) {
            mPlayerView.play();
        }
    }

    public void pause() {
        if (mPlayerView != null) {
            mPlayerView.pause();
        }
    }

    public void pauseWithOutBar() {
        // Pauses the player directly rather than through the view, and does nothing if it is not
        // currently playing.
        if (mPlayer == null || !mPlayerModel.isIsPlaying()) {
            return;
        }
        mPlayer.pause();
        mPlayerModel.setIsPlaying(false);
        //界面没隐藏，才去设置Visible字段
        if(mPlayerModel.mControlBarVisible) {
            mPlayerModel.setControlBarVisible(false);
        }
    }

    public void setCommentModel(CommentModel commentModel) {
        this.mCommentModel = commentModel;
    }

    public void setMenuPagerModel(MenuPagerModel menuPagerModel){
        this.mMenuPagerModel = menuPagerModel;
    }

    public void setPageCenterAdModel(PageCenterAdModel pageCenterAdModel){
        this.mPageCenterAdModel = pageCenterAdModel;
    }

    public boolean isNetError() {
        return mPlayerModel != null && mPlayerModel.isNetworkError();
    }


    @Override
    public void onNetChange(NetUtil.NetType type) {
        // After the video ends, network changes are ignored and mCurrentNetType is not updated.
        if(mPlayerModel !=null&&mPlayerModel.isVideoEnd()){
            return;
        }
        // A recovery is a change away from NETWORK_NONE. Playback resumes only if the model is
        // flagged with a network error and isNetworkAvailable confirms connectivity.
        if(mCurrentNetType==NetUtil.NetType.NETWORK_NONE&&type!=mCurrentNetType){
            Log.i("RoomService", "net recovery");
            if(mPlayerModel !=null&&mPlayerModel.isNetworkError()){
                if(isNetworkAvailable(mContext)){
                    mPlayerModel.setNetworkError(false);
                    mPlayer.play();
                }
            }
        }
        switch (type) {
            case NETWORK_MOBILE:
                // The non-WIFI flag is set only on a transition into mobile. For example, WIFI to
                // MOBILE sets it, but MOBILE followed by MOBILE does not set it again.
                if(mPlayerModel !=null&&mCurrentNetType!=type){
                    mPlayerModel.setNonWIFI(true);
                }
                break;
            default:
                break;
        }
        mCurrentNetType = type;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both lifecycle hooks run the base handling first, then play or pause through the player
        // view.
        play();
    }

    @Override
    public void onPause() {
        super.onPause();
        pause();
    }

    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int languageIndex, Properties languageProperties) {
        // Properties.getProperty returns null for a missing key, which would leave the toast text
        // null.
        mPullingHistoricalCommentsLimitText = languageProperties.getProperty("pulling_historical_comments_limit");
    }
}
