/*
 * Polls a comment service on the main thread and turns each response into cursor state and
 * EventBus events. A runnable that reschedules itself calls requestComments with the newest
 * comment id, the page size and the newest image-text id, then reposts itself after the service's
 * TTL. The poll callback records deleted ids, advances both cursors, and posts the Result object
 * unless polling was stopped. A websocket listener posts a clear event for method 21. The static
 * parse helpers filter models against the deleted-id map and seen-id set kept here, so setEventBus
 * must be called before any result or message arrives.
 */
package com.bytedance.live.sdk.player.logic;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.ServiceApi;
import com.bytedance.live.sdk.player.logic.data.MessageWrapper;
import com.bytedance.live.sdk.player.model.SingleCommentModel;
import com.bytedance.live.sdk.player.model.SingleHotCommentModel;
import com.bytedance.live.sdk.player.net.ws.WSConnector;
import com.bytedance.live.sdk.player.net.ws.WSListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentLooper {
    private static final String TAG = "PlayStateManager";
    private volatile ServiceApi mServiceApi;

    /**
     * Used as a set: key and value are the same id, filled from DeleteData and addDeleteMsgId, and
     * never cleared in this class.
     */
    private HashMap<Long, Long> deletedIdMap = new HashMap<>();
    /**
     * Ids already returned by parseCommonCommentModel, so a comment repeated in a later poll is
     * dropped.
     */
    private TreeSet<Long> msgIdSet = new TreeSet<>();

    private Runnable pollCommentRunnable = new Runnable() {
        @Override
        public void run() {
            mServiceApi.requestComments(mNewestCommentId, mPullCommentCount, mNewestImageTextId, mPollCallback);
            int ttl = mServiceApi.getTTL();
            // The TTL is read after the request and used in seconds, so a TTL of 3 gives a 3000 ms
            // delay; since the runnable reposts itself, only removeCallbacks in stopPolling ends
            // the loop.
            mHandler.postDelayed(this, ttl * 1000);
        }
    };

    private EventBus mEventBus;
    /**
     * Only gates posting results: a callback that runs after stopPolling still updates the cursors
     * but posts nothing.
     */
    private volatile boolean mStopPolling;

    private final int mPullCommentCount;

    private final Handler mHandler;

    public CommentLooper(ServiceApi serviceApi) {
        mServiceApi = serviceApi;
        int pullCommentCount = CustomSettings.Holder.mSettings.getPullCommentCount();
        // A setting of 0 falls back to 20 comments per request.
        if (pullCommentCount == 0) {
            pullCommentCount = 20;
        }
        mPullCommentCount = pullCommentCount;
        // Bound to the main looper, so polling and rescheduling run on the main thread.
        mHandler = new Handler(Looper.getMainLooper());
    }

    public void startPollingComment() {
        mStopPolling = false;
        // Removing first keeps a single scheduled copy even if start is called twice in a row.
        mHandler.removeCallbacks(pollCommentRunnable);
        mHandler.post(pollCommentRunnable);
    }

    public void stopPolling() {
        mStopPolling = true;
        mHandler.removeCallbacks(pollCommentRunnable);
    }

    public void requestComment() {
        // One-off request with the current cursors and the same callback; it does not change the
        // polling schedule.
        this.mServiceApi.requestComments(mNewestCommentId, mPullCommentCount, mNewestImageTextId, mPollCallback);
    }

    public void attachWsConnector(WSConnector wsConnector) {
        wsConnector.addListener(new WSListener() {
            @Override
            public void onConnectFailed() {

            }

            @Override
            public void onConnected() {

            }

            @Override
            public void onReceiveMsg(WsChannelMsg wsChannelMsg) {
                // method 21 tells the client to clear its comments
                if (wsChannelMsg.getMethod() == 21) {
                    mEventBus.post(new MessageWrapper(MessageWrapper.Code.CLEAR_COMMENT, null));
                }
            }
        });
    }


    /**
     * -1 means no non-empty comment page has been seen yet; it is set once, from the head of the
     * first such page.
     */
    private long mOldestCommentId = -1;
    private long mNewestCommentId;
    private long mNewestImageTextId;

    private final ServiceApi.ResultCallback<String> mPollCallback = new ServiceApi.ResultCallback<String>() {
        @Override
        public void onSuccess(String result) {
            try {
                JSONObject res = new JSONObject(result).optJSONObject("Result");
                if (res == null) return;
                JSONArray deleteData = res.optJSONArray("DeleteData");
                if (deleteData != null && deleteData.length() > 0) {
                    for (int i = 0; i < deleteData.length(); i++) {
                        // optLong turns a non-numeric entry into 0, which is then stored as a
                        // deleted id.
                        Long id = deleteData.optLong(i);
                        deletedIdMap.put(id, id);
                    }
                }

                JSONArray comments = res.optJSONArray("Data");
                if (comments != null && comments.length() > 0) {
                    // The first element is taken as oldest and the last as newest: for MsgIds 101
                    // to 120, the newest cursor becomes 120 and the oldest becomes 101 only if
                    // still -1.
                    JSONObject headCommon = comments.getJSONObject(0).optJSONObject("Common");
                    JSONObject tailCommon = comments.getJSONObject(comments.length() - 1).optJSONObject("Common");
                    long headMsgId = headCommon.optLong("MsgId");
                    long tailMsgId = tailCommon.optLong("MsgId");
                    mNewestCommentId = tailMsgId;
                    if (mOldestCommentId == -1) {
                        mOldestCommentId = headMsgId;
                    }
                }

                JSONArray imageTexts = res.optJSONArray("ImageTexts");
                if (imageTexts != null && imageTexts.length() > 0) {
                    // Walks backwards and keeps the last entry not flagged IsDelete; for ids 5, 6,
                    // 7 with 7 deleted, the cursor becomes 6, and if all are deleted it stays
                    // unchanged.
                    for (int index = imageTexts.length() - 1; index >= 0; index--) {
                        JSONObject item = imageTexts.getJSONObject(index);
                        if (item.optBoolean("IsDelete")) {
                            continue;
                        }
                        mNewestImageTextId = item.optLong("ImageTextId");
                        break;
                    }
                }


                if (!mStopPolling) {
                    // The whole Result object is posted, so listeners read Data, TopData and the
                    // rest themselves.
                    mEventBus.post(new MessageWrapper(MessageWrapper.Code.POLLING_COMMENT, res));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int errCode, String errMessage) {
            // A failure is only logged; the next scheduled poll repeats the request with unchanged
            // cursors.
            Log.d(TAG, "pull comment fail: errCode: " + errCode + ", errMsg: " + errMessage);
        }
    };

    public long firstCommentId() {
        return mOldestCommentId;
    }

    public HashMap<Long, Long> getDeletedIdMap() {
        return deletedIdMap;
    }

    public void addDeleteMsgId(long HashMapId) {
        deletedIdMap.put(HashMapId, HashMapId);
    }

    public boolean isMsgIdDeleted(long msgId) {
        return deletedIdMap.containsKey(msgId);
    }

    public void addMsgId(long msgId) {
        msgIdSet.add(msgId);
    }

    public boolean isMsgExist(long msgId) {
        // Non-positive ids are never reported as seen, so such comments are never dropped as
        // duplicates.
        if (msgId <= 0) {
            return false;
        }
        return msgIdSet.contains(msgId);
    }

    public ServiceApi getServiceApi() {
        return mServiceApi;
    }

    public void setEventBus(EventBus eventBus) {
        mEventBus = eventBus;
    }

    /**
     * Returns null for a null or empty array, otherwise a new list of comments that are not
     * flagged deleted, not in the deleted map and not yet seen; kept ids are marked seen, so
     * parsing the same data twice yields an empty list the second time. A JSONException ends the
     * loop and returns what was gathered so far.
     */
    public static List<SingleCommentModel> parseCommonCommentModel(JSONArray data, CommentLooper commentLooper) {
        if (data == null || data.length() == 0) {
            return null;
        }
        List<SingleCommentModel> extractCommentModels = new ArrayList<>();
        JSONObject json;
        try {
            for (int i = 0; i < data.length(); i++) {
                json = data.getJSONObject(i);
                SingleCommentModel comment = new SingleCommentModel();
                comment.setData(json);
                if (!comment.isDeleted() && !commentLooper.isMsgIdDeleted(comment.getMsgId()) && !commentLooper.isMsgExist(comment.getMsgId())) {
                    commentLooper.addMsgId(comment.getMsgId());
                    extractCommentModels.add(comment);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return extractCommentModels;
    }

    /**
     * Hot comments are neither checked against nor added to the seen set, and their rank comes
     * from the original position: if index 1 is filtered out, the remaining ranks are 1, 3 and so
     * on.
     */
    public static List<SingleHotCommentModel> parseHotCommentModel(JSONArray data, CommentLooper commentLooper) {
        if (data == null || data.length() == 0) {
            return null;
        }
        List<SingleHotCommentModel> extractCommentModels = new ArrayList<>();
        JSONObject json;
        try {
            for (int i = 0; i < data.length(); i++) {
                json = data.getJSONObject(i);
                SingleHotCommentModel comment = new SingleHotCommentModel();
                comment.setData(json);
                if (!comment.isDeleted() && !commentLooper.isMsgIdDeleted(comment.getMsgId())) {
                    comment.setRank(i + 1);
                    extractCommentModels.add(comment);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return extractCommentModels;
    }

    /**
     * Only the first TopData element is considered; it returns null when it is absent, flagged
     * deleted or in the deleted map, and it is not recorded as seen.
     */
    public static SingleCommentModel parseTopComment(JSONObject json, CommentLooper commentLooper) {
        JSONArray dataArray = json.optJSONArray("TopData");
        if (dataArray == null) return null;
        JSONObject topData = dataArray.optJSONObject(0);
        if (topData == null) return null;
        SingleCommentModel topComment = new SingleCommentModel();
        topComment.setData(topData);
        if (!topComment.isDeleted() && !commentLooper.isMsgIdDeleted(topComment.getMsgId())) {
            return topComment;
        }
        return null;
    }
}
