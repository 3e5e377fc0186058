/*
 * Runs a portrait live room: once room data arrives it creates the service API, the player and the
 * network listener, then pushes the room's configuration into whichever views and dialogs were
 * attached through the setters. Those views, the dialogs and the comment looper talk to this class
 * through the shared event bus, and onReceiveMessage dispatches polled config, polled comments,
 * history paging, sending and language switches. The comment list must be attached before room
 * data arrives, or comment polling is not started there. Teardown drops references but keeps the
 * player and bus while the floating window is showing.
 */
package com.bytedance.live.sdk.player;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import com.bytedance.live.sdk.log.Logger;
import com.bytedance.live.sdk.player.dialog.ImageTextCardDialog;
import com.bytedance.live.sdk.player.dialog.ImageTextMenuDialog;
import com.bytedance.live.sdk.player.dialog.ShoppingCardMenuDialog;
import com.bytedance.live.sdk.player.logic.BusHelper;
import com.bytedance.live.sdk.player.logic.CommentLooper;
import com.bytedance.live.sdk.player.logic.FloatManager;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.logic.data.MessageWrapper;
import com.bytedance.live.sdk.player.model.PortraitCommentModel;
import com.bytedance.live.sdk.player.model.SendCommentModel;
import com.bytedance.live.sdk.player.model.SingleCommentModel;
import com.bytedance.live.sdk.player.net.NetUtil;
import com.bytedance.live.sdk.player.view.PlayerView;
import com.bytedance.live.sdk.player.view.PortraitCenterAdPageView;
import com.bytedance.live.sdk.player.view.PortraitCommentListView;
import com.bytedance.live.sdk.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PortraitLiveRoomServer extends AbstractRoomServer {
    /**
     * Cursor for history paging: -1 means no page has been requested yet. getOldComment seeds it
     * from the looper's first comment id and then moves it to the oldest MsgId of each page that
     * comes back.
     */
    private long mOldestCommentId = -1;
    /**
     * Network type from the previous onNetChange call, null before the first one; it is used to
     * detect recovery from NETWORK_NONE and a switch onto mobile data.
     */
    private NetUtil.NetType mCurrentNetType;
    public final Handler mHandler = new Handler();

    private PortraitCommentListView mPortraitCommentListView;
    private PortraitCenterAdPageView mPortraitCenterAdPageView;
    private ShoppingCardMenuDialog mShoppingCardMenuDialog;
    private ImageTextMenuDialog mImageTextMenuDialog;
    private ImageTextCardDialog mImageTextCardDialog;
    private PortraitCommentModel mCommentModel;

    /**
     * Toast text shown when the history limit is reached; onLanguageChanged replaces it with the
     * localized text.
     */
    private String mPullingHistoricalCommentsLimit = "拉取历史评论已经达到上限";

    public PortraitLiveRoomServer(Context context, long activityId, String token) {
        super(context, activityId, token);
        // Registration lets onReceiveMessage receive bus messages; closeRoomKeepFloat unregisters
        // it.
        BusHelper.register(mEventBus, this);
    }

    @Override
    public void destroy() {
        // The base class tears down first, and only then are this class's references cleared.
        super.destroy();
        Log.d("RoomService", "destroy: ");

        // ================= 销毁 ===================
        mNetBroadcastReceiver = null;
        mServiceApi = null;

        mPortraitCommentListView = null;
        mPortraitCenterAdPageView = null;
        mShoppingCardMenuDialog = null;
        mImageTextMenuDialog = null;
        mImageTextCardDialog = null;

        mCommentLooper = null;
        mCommentModel = null;

        // While the floating window is showing, the bus, player, player model and player view stay
        // referenced so playback can continue outside the room.
        if (!FloatManager.sIsFloating) {
            mEventBus = null;
            Log.d("RoomService", "destroy player: ");
            mPlayer = null;
            mPlayerModel = null;
            mPlayerView = null;
        }
    }

    @Override
    public void setPlayerView(PlayerView playerView) {
        super.setPlayerView(playerView);
        playerView.setPortraitMode(true);
    }

    public void setPortraitCommentListView(PortraitCommentListView portraitCommentListView) {
        mPortraitCommentListView = portraitCommentListView;
        portraitCommentListView.setEventBus(mEventBus);

        // The list's comment model is cached because setImageTextMenuDialog passes it on, so that
        // dialog gets null unless the comment list was attached first.
        mCommentModel = portraitCommentListView.getPortraitCommentModel();

        // Both the list and its model are registered so each reacts to language changes.
        mLanguageManager.addListener(mPortraitCommentListView);
        mLanguageManager.addListener(mPortraitCommentListView.getPortraitCommentModel());
    }

    public void setShoppingCardMenuDialog(ShoppingCardMenuDialog shoppingCardMenuDialog) {
        mShoppingCardMenuDialog = shoppingCardMenuDialog;
        // The callback gets whether any tab has content; it posts that as the card menu button's
        // visibility, and when nothing is left it dismisses the dialog if it is currently added.
        shoppingCardMenuDialog.setEmptyTabCallBack(nonEmptyTab -> {
            mEventBus.post(new MessageWrapper(MessageWrapper.Code.SET_CARD_MENU_BUTTON_VISIBILITY, nonEmptyTab));
            if (!nonEmptyTab && mShoppingCardMenuDialog.isAdded()) {
                mShoppingCardMenuDialog.dismiss();
            }
        });
        mLanguageManager.addListener(mShoppingCardMenuDialog);
    }

    public void setPortraitCenterAdPageView(PortraitCenterAdPageView portraitCenterAdPageView) {
        mPortraitCenterAdPageView = portraitCenterAdPageView;
        portraitCenterAdPageView.setEventBus(mEventBus);
    }

    public void setImageTextCardDialog(ImageTextCardDialog mImageTextCardDialog) {
        this.mImageTextCardDialog = mImageTextCardDialog;
        mImageTextCardDialog.setEventBus(mEventBus);
        mLanguageManager.addListener(mImageTextCardDialog);
    }

    public void setImageTextMenuDialog(ImageTextMenuDialog mImageTextMenuDialog) {
        this.mImageTextMenuDialog = mImageTextMenuDialog;
        mImageTextMenuDialog.setEventBus(mEventBus);
        mImageTextMenuDialog.setCommentModel(mCommentModel);

        mLanguageManager.addListener(mImageTextMenuDialog);
    }

    @Override
    protected void removeAndHideLoading() {
        if (mPlayerView != null) {
            mPlayerView.getPlayerModel().setBuffering(false);
        }
    }

    @Override
    protected void requestRoomDataSuccess() {
        // The service API and player are built before the listener is told and before any page is
        // filled, since later steps use them.
        initServiceApi();
        initPlayer();
        startNetworkListen();
        if (mListener != null) {
            mListener.onGetRoomDataSuccess(mRoomData);
        }

        // Comment polling starts here only when the comment list was attached before the data
        // arrived.
        if (mPortraitCommentListView != null) {
            initCommentList();
        }

        updatePageByData(mRoomData);

        // Clears the buffering flag that start() set while the room data was loading.
        removeAndHideLoading();
    }

    private void initCommentList() {
        JSONObject config = mRoomData.optJSONObject("CommentConfig");

        // When IsWelcomeMessageEnable is 1, a system message with the title as nickname and the
        // content as text is posted as POLLING_COMMENT. It therefore flows through the same
        // updateComment path as real polled comments before the looper begins polling.
        if (config.optInt("IsWelcomeMessageEnable") == 1) {
            SingleCommentModel singleCommentModel = new SingleCommentModel();
            singleCommentModel.setSystemMsg(true);
            String welcomeMessageTitle = config.optString("WelcomeMessageTitle");
            String welcomeMessageContent = config.optString("WelcomeMessageContent");
            singleCommentModel.setNickname(welcomeMessageTitle);
            singleCommentModel.setContent(welcomeMessageContent);
            mEventBus.post(new MessageWrapper(MessageWrapper.Code.POLLING_COMMENT, singleCommentModel.generateFakeMsg()));
        }

        mCommentLooper.startPollingComment();
    }

    private void clearComment() {
        mPortraitCommentListView.clearComments(mCommentLooper);
    }

    private void updateComment(JSONObject data) {
        // Deletions are applied first, then new comments are appended, and finally the pinned
        // comment is replaced.
        deleteComments();

        addComments(data);

        addPinnedComment(data);
    }

    private void addComments(JSONObject data) {
        // The "Data" array is parsed with the looper's help into list models.
        List<SingleCommentModel> newSingleCommentList = CommentLooper.parseCommonCommentModel(data.optJSONArray("Data"), mCommentLooper);

        mPortraitCommentListView.addComments(newSingleCommentList);
    }

    private void deleteComments() {
        mPortraitCommentListView.deleteComments(mCommentLooper);
    }

    private void addPinnedComment(JSONObject data) {
        // 本地伪造的评论数据不更新置顶评论
        if (data.optBoolean("IsLocalFake")) {
            return;
        }

        mPortraitCommentListView.setPinnedComment(CommentLooper.parseTopComment(data, mCommentLooper));
    }

    private void updatePageByData(JSONObject result) {
        JSONObject basic = result.optJSONObject("Basic");

        if (mShareModel != null)
            mShareModel.setEnableShare(basic.optInt("CanShare") == 2);

        // Most components get only the "Menus" object, while the comment model and the center ad
        // page receive the whole result.
        JSONObject menus = result.optJSONObject("Menus");
        if (mAccountBannerModel != null) {
            mAccountBannerModel.setData(menus);
        }
        if (mCommentModel != null) {
            mCommentModel.setConfigData(result);
        }
        if (mImageTextCardDialog != null) {
            mImageTextCardDialog.setTabTitle(menus);
        }
        if (mShoppingCardMenuDialog != null) {
            mShoppingCardMenuDialog.setData(menus);
        }
        if (mFloatingShoppingCardView != null) {
            mFloatingShoppingCardView.setData(menus);
        }
        if (mFloatingAdView != null) {
            mFloatingAdView.setData(menus);
        }
        if (mPortraitCenterAdPageView != null) {
            mPortraitCenterAdPageView.setData(result);
        }
        if (mImageTextMenuDialog != null) {
            mImageTextMenuDialog.setData(menus);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(MessageWrapper msg) {
        switch (msg.mCode) {
            case POLLING_DATA:
                JSONObject result = (JSONObject) msg.mData;
                if (result == null) {
                    return;
                }
                if (mServiceApi != null) {
                    // The service API's config is refreshed before the page so both reflect the
                    // same polled snapshot.
                    mServiceApi.setConfig(result);
                }
                updatePageByData(result);
                break;
            case CLEAR_COMMENT:
                clearComment();
                break;
            case POLLING_COMMENT:  // 刷新评论
                updateComment((JSONObject) msg.mData);
                // The same comment payload also feeds the image-text card dialog.
                if (mImageTextCardDialog != null) {
                    // 图文卡片弹窗数据
                    mImageTextCardDialog.setData((JSONObject) msg.mData);
                }
                break;

            case GET_OLD_COMMENT:
                getOldComment();
                break;

            case SEND_NEW_COMMENT:
                mServiceApi.sendComment((SendCommentModel) msg.mData, mContext);
                break;

            case REQUEST_COMMENT:
                if (mCommentLooper != null) {
                    mCommentLooper.requestComment();
                }
                break;

            case HIDE_COMMENT_LIST:
                mPortraitCommentListView.setVisibility(View.GONE);
                break;

            case SHOW_COMMENT_LIST:
                // The list is reshown and polling restarted only when it was hidden, so repeated
                // SHOW_COMMENT_LIST messages don't restart polling.
                if (mPortraitCommentListView.getVisibility() == View.GONE) {
                    mPortraitCommentListView.setVisibility(View.VISIBLE);
                    mCommentLooper.startPollingComment();
                }
                break;


            case SELECT_LANGUAGE:
                // A non-null second element is a list of integers that initializes the language
                // components; otherwise the first element is the language to switch to.
                Pair pair = (Pair) msg.mData;
                if (pair.second != null) {
                    mLanguageManager.initComponent((ArrayList<Integer>) pair.second);
                } else {
                    mLanguageManager.setCurLanguage((LanguageManager.LANGUAGE) pair.first);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取历史评论
     */
    private void getOldComment() {
        // The limit caps how many comments the list may hold in total, not per page. For example,
        // a limit of 50 with 45 comments shown leaves 5, so with a page size of 20 only min(20, 5)
        // = 5 are requested. With 50 shown, 0 remain, so a toast appears and loading ends.
        int availableCount = CustomSettings.Holder.mSettings.getPullHistoryCommentTotalCount();
        Log.d("HERE", String.valueOf(availableCount));
        if (availableCount <= 0) { // 0或者负数-> 无限制
            availableCount = Integer.MAX_VALUE;
        }
        availableCount -= mPortraitCommentListView.getCommentCount();
        Log.d("HERE1", String.valueOf(availableCount));
        if (availableCount <= 0) {
            ToastUtil.displayToastCenter(mContext, mPullingHistoricalCommentsLimit);
            mPortraitCommentListView.finishWithNoOldComment();
            return;
        }

        int pullCommentCount = CustomSettings.Holder.mSettings.getPullCommentCount();
        // Page size falls back to 20 when the setting is not positive.
        if (pullCommentCount <= 0) { // 0或者负数-> 默认20条
            pullCommentCount = 20;
        }
        int count = Math.min(pullCommentCount, availableCount);
        // Only the first request seeds the cursor from the looper; later requests continue from
        // the oldest comment of the previous page.
        if (mOldestCommentId < 0) {
            mOldestCommentId = mCommentLooper.firstCommentId();
        }
        mServiceApi.requestOldComments(mOldestCommentId, count, new ServiceApi.ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    // The room may have been destroyed while the request was in flight; destroy
                    // nulls mServiceApi, so the result is dropped.
                    if (mServiceApi == null) {
                        return;
                    }
                    final JSONObject res = new JSONObject(data).optJSONObject("Result");
                    // A missing Result, or a missing or empty Data array, ends the load-more state
                    // as having no more history.
                    if (res == null) {
                        mPortraitCommentListView.finishWithNoOldComment();
                        return;
                    }

                    final JSONArray comments = res.optJSONArray("Data");
                    if (comments == null || comments.length() == 0) {
                        mPortraitCommentListView.finishWithNoOldComment();
                        return;
                    }
                    // The last element of the page is treated as the oldest, and its Common.MsgId
                    // becomes the cursor for the next request.
                    JSONObject oldestComment = comments.getJSONObject(comments.length() - 1);

                    mOldestCommentId = oldestComment.optJSONObject("Common").optLong("MsgId");

                    List<SingleCommentModel> commentModels = CommentLooper.parseCommonCommentModel(comments, mCommentLooper);
                    mPortraitCommentListView.addOldComments(commentModels);

                } catch (JSONException e) {
                    // A parse failure also ends the loading state, if the list still exists.
                    e.printStackTrace();
                    if (mPortraitCommentListView != null) {
                        mPortraitCommentListView.finishWithNoOldComment();
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String errMessage) {
                // A request failure ends the loading state so the list does not keep waiting.
                if (mPortraitCommentListView != null) {
                    mPortraitCommentListView.finishWithNoOldComment();
                }

                Log.d("RoomService", "Load history comment fail, errCode: " + errCode + ", errMsg: " + errMessage);
            }
        });
    }

    @Override
    public void start() {
        // When room data and the activity response are already held, the room is rebuilt from them
        // without fetching. Otherwise buffering is shown, a creation event carrying activity_id is
        // logged, and the base class fetches the data.
        if (mRoomData != null && activityResponse != null) {
            initByRoomData();
        } else {
            if (mPlayerView != null) {
                mPlayerView.getPlayerModel().setBuffering(true);
            }

            // 统计竖版直播间次数
            JSONObject obj = new JSONObject();
            try {
                obj.put("activity_id", mActivityId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.onEvent("sdk_player_create_portrait", obj);

            super.start();
        }
    }

    @Override
    public void onNetChange(NetUtil.NetType netType) {
        // Network changes are ignored once the video has ended.
        if (mPlayerModel != null && mPlayerModel.isVideoEnd()) {
            return;
        }
        // Recovery means the previous type was NETWORK_NONE and the new one differs. Playback
        // resumes only if the model had flagged a network error and the network is now available.
        if (mCurrentNetType == NetUtil.NetType.NETWORK_NONE) {
            if (netType != mCurrentNetType) {
                Log.i("RoomService", "net recovery");
                if (mPlayerModel != null && mPlayerModel.isNetworkError() && isNetworkAvailable(mContext)) {
                    mPlayerModel.setNetworkError(false);
                    mPlayer.play();
                }
            }
        }

        switch (netType) {
            case NETWORK_MOBILE:
                if (mPlayerModel != null) {
                    // The non-WiFi flag is set only on a transition onto mobile data, not again on
                    // repeated mobile notifications.
                    if (mCurrentNetType != netType)
                        mPlayerModel.setNonWIFI(true);
                }
                break;
            default:
                break;
        }
        // Stored last, so the checks above compare against the previous type.
        mCurrentNetType = netType;
    }


    @Override
    public void closeRoom() {
        Log.d("RoomService", "closeRoom: ");
        // The base class closes first, then destroy clears references; destroy still keeps the
        // player when floating.
        super.closeRoom();
        destroy();
    }

    public void closeRoomKeepFloat() {
        Log.d("RoomService", "closeRoomKeepFloat: ");
        // Unlike closeRoom, this stops polling, leaves the bus and unregisters the network
        // receiver by hand, then calls destroy.
        mIsCloseRoom = true;
        if (mCommentLooper != null) {
            mCommentLooper.stopPolling();
        }
        if (mEventBus != null && mEventBus.isRegistered(this)) {
            mEventBus.unregister(this);
        }
        if (mNetBroadcastReceiver != null) {
            // The receiver is unregistered here because destroy only nulls the reference.
            mContext.unregisterReceiver(mNetBroadcastReceiver);
        }
        destroy();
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

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public boolean isRegister() {
        return mServiceApi.checkHasRegistered(mContext);
    }

    public boolean isCommentEnabled() {
        // Returns false when the service API has not been created yet or has already been
        // destroyed.
        if (mServiceApi != null) {
            return mServiceApi.isCommentEnabled();
        }
        return false;
    }

    public boolean isNetError() {
        return mPlayerModel != null && mPlayerModel.isNetworkError();
    }

    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int languageIdx, Properties properties) {
        // Replaces the history-limit toast text with the localized value.
        mPullingHistoricalCommentsLimit = properties.getProperty("pulling_historical_comments_limit");
    }
}
