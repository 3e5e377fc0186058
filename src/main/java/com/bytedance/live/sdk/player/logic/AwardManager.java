/*
 * Keeps a map of awards keyed by id, fed from two sources: a full list fetched through the service
 * API, and websocket broadcasts that carry either a picture-in-picture item with an embedded award
 * or an award status or join-count change. A full fetch is diffed against the map into adds,
 * updates and deletes, and each change is reported to registered Listener objects. When the socket
 * fails, the list is polled on a timer every TTL seconds. When it connects, polling stops and one
 * fetch runs after 5 s. init must run first, since it sets serviceApi, context and the connector,
 * and destroy undoes the registration, polling and pending jobs.
 */
package com.bytedance.live.sdk.player.logic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.bytedance.live.common.interfaces.Consumer;
import com.bytedance.live.common.utils.NetUtil;
import com.bytedance.live.common.utils.StringUtils;
import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.ServiceApi;
import com.bytedance.live.sdk.player.dialog.lottery.LotteryJoinDialog;
import com.bytedance.live.sdk.player.dialog.lottery.LotteryMembersDialog;
import com.bytedance.live.sdk.player.dialog.lottery.LotteryResultDialog;
import com.bytedance.live.sdk.player.logic.data.MessageWrapper;
import com.bytedance.live.sdk.player.model.ImageTextItemModel;
import com.bytedance.live.sdk.player.model.vo.Award;
import com.bytedance.live.sdk.player.model.vo.AwardResultInfo;
import com.bytedance.live.sdk.player.model.vo.UserInfo;
import com.bytedance.live.sdk.player.net.ws.WSConnector;
import com.bytedance.live.sdk.player.net.ws.WSListener;
import com.bytedance.live.sdk.util.ClickUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 业务逻辑类，用于连接后端接口，将画中画消息和抽奖消息混合，生成真正的有效的Award对象
 */
public class AwardManager {

    /**
     * ws的EventType与ims中对应长链消息的mehtodId, 25 表示的是画中画下发广播消息
     */
    private final static int IMS_TEXT_METHD_ID = 25;

    /**
     * Method id of broadcasts whose JSON body is an Award, handled according to its status value.
     */
    private final static int IMS_AD_METHD_ID = 27;

    public static String TAG = "AwardManager";

    private Context context;
    private ServiceApi serviceApi;
    private WSConnector wsConnector;
    private EventBus eventBus;
    private LanguageManager languageManager;

    /**
     * Stays true until the first successful fetch. While true, addAward neither notifies
     * onNewAward nor opens a dialog, so the initial load is reported once through onFirstAwardData
     * instead.
     */
    private boolean isFirstGetData = true;

    /**
     * The polling timer and its task are non-null only between startLoopingGetData and
     * stopLoopingGetData.
     */
    private Timer loopTimer;
    private TimerTask loopTimerTask;

    /**
     * 接收ws的广播
     * 画中画和抽奖在有新数据生成或者抽奖状态变更时，都会有对应的ws广播
     */
    private WSListener wsListener = new WSListener() {
        @Override
        public void onConnectFailed() {
            // Without a live socket no broadcasts arrive, so polling the full list takes their
            // place.
            startLoopingGetData();
        }

        @Override
        public void onConnected() {
            // Polling stops because broadcasts now carry the changes, and the delayed fetch
            // resyncs anything missed while disconnected.
            stopLoopingGetData();
            //ims连接之后，延时5s再请求
            mainHandler.postDelayed(() -> getAllAwards(), 5000);
        }

        @Override
        public void onReceiveMsg(WsChannelMsg msg) {
            // Only JSON payloads are parsed and anything else is ignored. A malformed body is
            // caught below and only printed, so one bad message does not break the listener.
            if (!msg.getPayloadType().equals("json"))
                return;
            byte[] data = msg.getPayload();
            if (data == null)
                return;

            try {
                int methodId = msg.getMethod();

                JSONObject body = new JSONObject(new String(data));
                //广播了视频画中画数据
                if (IMS_TEXT_METHD_ID == methodId) {
                    int id = body.optInt("ImageTextId");
                    ImageTextItemModel itemModel = new ImageTextItemModel(id);
                    itemModel.fillInfoByJson(body);
                    // Deleted items, items without an award and awards with an empty name are
                    // skipped, and addAward also ignores ids already in the map.
                    if (!itemModel.isDelete() && itemModel.getAward() != null && !StringUtils.isEmpty(itemModel.getAward().getName())) {
                        Award award = itemModel.getAward();
                        // The deadline uses the elapsedRealtime clock, so it is unaffected by
                        // wall-clock changes; e.g. 1000000 plus a stay time of 30000 gives
                        // 1030000.
                        award.setLocalDeadLineTime(SystemClock.elapsedRealtime() + award.getStayTime());
                        addAward(award);
                    }
                }
                //广播了抽奖礼品信息
                else if (IMS_AD_METHD_ID == methodId) {
                    Award award = new Award();
                    award.fillInfoByJson(body);
                    // Status -1 carries a new join count in totalCount, 7 removes the award, and
                    // any other value replaces the cached status.
                    if (award.getStatus() == -1) {
                        updateAwardJoinCount(award.getId(), award.getTotalCount());
                    } else if (award.getStatus() == 7){
                        deleteAward(award.getId());
                    }else {
                        updateAwardStatus(award.getId(), award.getStatus());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Listeners are notified in registration order, and addListener keeps duplicates out.
     */
    private List<Listener> listenerList = new ArrayList<>();
    private Random random = new Random();

    /**
     * Holds at most one pending auto-show runnable per award id, so rescheduling replaces a job
     * rather than stacking another.
     */
    private HashMap<Long, AutoShowDialogJob> jobMap = new HashMap<>();

    /**
     * The local award cache keyed by id, used for lookups, listener callbacks and dialogs.
     */
    private HashMap<Long, Award> awardMap = new HashMap<>();

    /**
     * Main-thread handler for the delayed fetches and auto-show jobs; destroy clears all of its
     * callbacks.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * When a registered user carries a non-empty external user id, the join status of status-2
     * awards is re-checked for that identity.
     */
    @Subscribe
    public void onEvent(MessageWrapper msg) {

        if (msg.mCode == MessageWrapper.Code.USER_REGISTERED) {
            UserInfo userInfo = (UserInfo) msg.mData;
            if (!StringUtils.isEmpty(userInfo.getExternalUserId()))
                onUserInfoChanged();
        }

    }

    /**
     * The award logic starts only if isAwardEnable holds at this moment; otherwise the socket
     * listener is never added.
     */
    public void init(AbstractRoomServer roomServer) {
        this.context = roomServer.getContext();
        this.serviceApi = roomServer.getServiceApi();
        this.languageManager = roomServer.getLanguageManager();

        eventBus = roomServer.getEventBus();
        BusHelper.register(eventBus, this);
        wsConnector = roomServer.getWsConnector();

        if (isAwardEnable()) {
            start();
        }
    }

    private void start() {
        // Mirrors the delayed refetch done in onConnected, for a socket that is already connected
        // when the listener is added, while the immediate fetch below covers the initial load.
        if (wsConnector.isConnected()) {
            //已连接时，延时5s再请求一次
            mainHandler.postDelayed(() -> getAllAwards(), 5000);
        }
        wsConnector.addListener(wsListener);
        getAllAwards();
    }

    private void getAllAwards() {
        serviceApi.getAwardList(serviceApi.getActivityId(), new ServiceApi.ResultCallback<List<Award>>() {
            @Override
            public void onSuccess(List<Award> data) {
                // Diffs the list into the cache, then reports the whole cache once on the first
                // success. A failure is dropped and the cache is left unchanged.
                fullUpdateAwards(data);
                if (isFirstGetData) {
                    isFirstGetData = false;
                    dispatchFirstAwardDataListener(getAwardList());
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
            }
        });
    }

    /**
     * Ignores ids already cached, so a repeated broadcast or a refetched award never replaces the
     * stored object.
     */
    private synchronized void addAward(Award award) {
        Award localAward = findAwardById(award.getId());
        if (localAward != null) {
            return;
        }
        awardMap.put(award.getId(), award);
        if (!isFirstGetData) {
            //首次获取数据并覆盖更新缓存的数据，不做额外处理
            dispatchNewAwardListener(award);
            showAwardDialog(award.getId(), false);
        }
        // An award added in status 2 has its join state checked with the server right away.
        if (award.getStatus() == 2) {
            updateAwardJoinStatus(award.getId());
        }
    }

    private synchronized void updateAwardStatus(long id, int newStatus) {
        Award localAward = findAwardById(id);
        if (localAward == null) {
            return;
        }
        int oldStatus = localAward.getStatus();
        if (oldStatus != newStatus) {
            localAward.setStatus(newStatus);
            dispatchStatusChangedListener(localAward);

            // Only the change from 2 to 4 schedules an auto-show, after a random delay in [0,
            // 10000) ms; e.g. nextFloat 0.37 gives 3700 ms.
            if (oldStatus == 2 && newStatus == 4) {
                addAutoShowJob(localAward.getId(), (long) (random.nextFloat() * 10 * 1000));
            }
        }
    }

    private synchronized void updateAwardJoinCount(long id, int newJoinCount) {
        Award localAward = findAwardById(id);
        if (localAward == null) {
            return;
        }
        int localJoinCount = localAward.getTotalCount();
        // Listeners hear only real changes, so a full refresh carrying the same count is silent.
        if (localJoinCount != newJoinCount) {
            localAward.setTotalCount(newJoinCount);
            dispatchJoinCountChangedListener(localAward);
        }
    }

    private synchronized void deleteAward(long id) {
        // Unknown ids are ignored, so deleting the same id twice dispatches once.
        if (awardMap.containsKey(id)) {
            Award award = awardMap.get(id);
            awardMap.remove(id);
            dispatchAwardDeletedListener(award);
        }
    }

    /**
     * Reconciles the cache with a full server list. Ids only in the list are added, ids in both
     * get status and count copied onto the cached object, and ids only in the cache are deleted.
     */
    private synchronized void fullUpdateAwards(List<Award> newAwardList) {
        List<Award> addAwardList = new ArrayList<>();
        List<Award> updateAwardList = new ArrayList<>();
        List<Long> validAwardIdList = new ArrayList<>();
        List<Long> invalidAwardIdList = new ArrayList<>();

        for (Award award : newAwardList) {
            //将新的数据划分为新增和更新两类数据
            Award localAward = findAwardById(award.getId());
            if (localAward != null) {
                updateAwardList.add(award);
            } else {
                addAwardList.add(award);
            }
            validAwardIdList.add(award.getId());
        }
        // Ids are collected first and deleted after the loop, because removing from awardMap while
        // iterating its keySet would throw ConcurrentModificationException.
        for (Long id : awardMap.keySet()) {
            //如果本地缓存中的数据不包含在新数据列表中，则进行删除操作
            if (!validAwardIdList.contains(id)) {
                invalidAwardIdList.add(id);
            }
        }

        for (Award award : addAwardList) {
            addAward(award);
        }

        // Updates pass through the same change checks as broadcasts, so unchanged awards dispatch
        // nothing; all other fields of the fetched award are discarded.
        for (Award award : updateAwardList) {
            updateAwardStatus(award.getId(), award.getStatus());
            updateAwardJoinCount(award.getId(), award.getTotalCount());
        }

        for (Long id : invalidAwardIdList) {
            deleteAward(id);
        }
    }

    /**
     * 是否对用户开启了抽奖功能
     */
    public boolean isAwardEnable() {
        // Enabled when an external user id is set or custom login is possible, and false before
        // init.
        if (serviceApi == null) {
            return false;
        }
        return !StringUtils.isEmpty(serviceApi.getExternalUserId()) || serviceApi.canCustomLogin();
    }

    /**
     * Unlike isAwardEnable, this needs an actual external user id, and dialogs are shown only when
     * it holds.
     */
    private boolean isUserInCustom() {
        if (serviceApi == null) {
            return false;
        }
        return !StringUtils.isEmpty(serviceApi.getExternalUserId());
    }

    public void updateAwardJoinStatus(long id) {
        // Fetches the result only for its effect on the cached join status, and the callback
        // ignores the value.
        checkAwardJoinResult(id, integer -> {

        });
    }

    private void checkAwardJoinResult(long id, Consumer<Integer> consumer) {
        serviceApi.checkAwardResult(serviceApi.getActivityId(), id, new ServiceApi.ResultCallback<AwardResultInfo>() {
            @Override
            public void onSuccess(AwardResultInfo data) {
                // On success the cached join status is updated before the consumer runs. On
                // failure the consumer receives null, which showAwardDialog treats as no result.
                updateLocalAwardJoinStatus(id, data.getAwardResult());
                consumer.accept(data.getAwardResult());
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                consumer.accept(null);
            }
        });
    }

    /**
     * Awards no longer cached, e.g. deleted while the request was in flight, are skipped.
     */
    private void updateLocalAwardJoinStatus(long id, int newStatus) {
        Award award = awardMap.get(id);
        if (award == null) {
            return;
        }
        int oldStatus = award.getJoinAwardStatus();
        if (oldStatus != newStatus) {
            award.setJoinAwardStatus(newStatus);
            dispatchJoinStatusChangedListener(award);
        }
    }

    /**
     * 用户手动打开对应id的抽奖弹窗。
     */
    public void manualShowAwardDialog(long id) {
        if (!isAwardEnable()) {
            return;
        }
        if (ClickUtil.isFastClick(1000)) {
            return;
        }
        checkLoginAndShowAwardDialog(id);
    }

    /**
     * 登录并展示弹窗
     */
    public void checkLoginAndShowAwardDialog(long id){
        // A logged-in user sees the dialog. Otherwise custom login is started, and this call shows
        // no dialog.
        if (isUserInCustom()) {
            showAwardDialog(id, true);
        } else {
            //如果没有自定义登录，去申请自定义登录
            serviceApi.customLogin(context);
        }
    }

    /**
     * 展示弹窗，如果用户没有登录，则该抽奖会直接被忽略
     *
     * @param id       展示弹窗的id
     * @param isManual 是否为用户手动点击打开的，如果是用户手动打开已参与抽奖的抽奖结果弹窗，需要网络连接，如果没有网络，直接弹出已参与弹窗。
     */
    public void showAwardDialog(long id, boolean isManual) {
        if (!isUserInCustom()) {
            return;
        }
        // Cancels any pending auto-show for this id, so a manual open and a later timer do not
        // both show the dialog.
        removeAutoShowJob(id);
        Award award = findAwardById(id);
        if (award != null) {
            // Status 2 opens the join dialog at once, status 4 first asks the server for the
            // user's result, and other statuses show nothing.
            if (award.getStatus() == 2) {
                LotteryJoinDialog dialog = new LotteryJoinDialog(context, award);
                dialog.show();
            } else if (award.getStatus() == 4) {
                checkAwardJoinResult(id, integer -> {
                    if (integer != null) {
                        // Automatic shows skip users who did not participate. A manual open shows
                        // them the members dialog, and participants get the result dialog.
                        if (integer == AwardResultInfo.Status_Not_Participate && !isManual) {
                            return;
                        }
                        //未参与，弹参与状态
                        if (integer == AwardResultInfo.Status_Not_Participate) {
                            LotteryMembersDialog dialog = new LotteryMembersDialog(context, award);
                            dialog.show();
                        } else {
                            //已参与，弹开奖结果
                            LotteryResultDialog dialog = new LotteryResultDialog(context, award);
                            dialog.show();
                        }
                    } else {
                        //如果无网络，弹参与状态
                        if (!NetUtil.isConnected(context) && isManual) {
                            LotteryMembersDialog dialog = new LotteryMembersDialog(context, award);
                            dialog.show();
                        }
                    }
                });
            }
        }
    }

    public void onUserInfoChanged() {
        for (Award award : awardMap.values()) {
            if (award.getStatus() == 2) {
                updateAwardJoinStatus(award.getId());
            }
        }
    }

    public Award findAwardById(long id) {
        return awardMap.get(id);
    }

    public List<Award> getAwardList() {
        // Returns a copy, so callers can iterate while the map changes; the order follows the
        // HashMap, not send time.
        return new ArrayList<>(awardMap.values());
    }

    /**
     * 返回对应状态的景品中，最后发出的一个
     */
    public Award getLastAwardByStatus(int status) {
        // Keeps the award with the highest sendTime among matches. On ties the first one met
        // stays, and null means nothing matched.
        Award lastAward = null;
        for (Award award : awardMap.values()) {
            if (award.getStatus() == status) {
                if (lastAward == null || lastAward.getSendTime() < award.getSendTime())
                    lastAward = award;
            }
        }
        return lastAward;
    }

    public void startLoopingGetData() {
        // Stopping first keeps at most one timer alive across repeated calls.
        stopLoopingGetData();
        loopTimerTask = new TimerTask() {
            @Override
            public void run() {
                getAllAwards();
            }
        };
        loopTimer = new Timer();
        // The first run is immediate and later runs come every getTTL seconds, e.g. a TTL of 10
        // gives 10000 ms. The task runs on the Timer's own thread.
        loopTimer.schedule(loopTimerTask, 0, 1000L * serviceApi.getTTL());
    }

    public void stopLoopingGetData() {
        // Both are cancelled and nulled, so calling this while not polling does nothing.
        if (loopTimerTask != null) {
            loopTimerTask.cancel();
            loopTimerTask = null;
        }
        if (loopTimer != null) {
            loopTimer.cancel();
            loopTimer = null;
        }
    }

    public void addAutoShowJob(long id, long delay) {
        // An existing job for the id is unposted and reused, so only the latest delay counts.
        AutoShowDialogJob job = jobMap.get(id);
        if (job != null) {
            mainHandler.removeCallbacks(job);
        } else {
            job = new AutoShowDialogJob(this, id);
        }
        jobMap.put(id, job);
        mainHandler.postDelayed(job, delay);
    }

    public void removeAutoShowJob(long id) {
        AutoShowDialogJob job = jobMap.get(id);
        if (job != null) {
            mainHandler.removeCallbacks(job);
            jobMap.remove(id);
        }
    }

    /**
     * Each dispatch helper calls every listener in list order on the calling thread.
     */
    private void dispatchJoinStatusChangedListener(Award award) {
        for (Listener listener : listenerList) {
            listener.awardJoinStatusChanged(award);
        }
    }

    private void dispatchJoinCountChangedListener(Award award) {
        for (Listener listener : listenerList) {
            listener.awardJoinCountChanged(award);
        }
    }

    private void dispatchStatusChangedListener(Award award) {
        for (Listener listener : listenerList) {
            listener.awardStatusChanged(award);
        }
    }

    private void dispatchNewAwardListener(Award award) {
        for (Listener listener : listenerList) {
            listener.onNewAward(award);
        }
    }

    private void dispatchFirstAwardDataListener(List<Award> awardList) {
        for (Listener listener : listenerList) {
            listener.onFirstAwardData(awardList);
        }
    }

    private void dispatchAwardDeletedListener(Award award) {
        for (Listener listener : listenerList) {
            listener.onAwardDeleted(award);
        }
    }

    public Context getContext() {
        return context;
    }

    public ServiceApi getServiceApi() {
        return serviceApi;
    }

    public LanguageManager getLanguageManager() {
        return languageManager;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Listener> getListenerList() {
        return listenerList;
    }

    public void addListener(Listener listener) {
        if (listenerList.contains(listener)) {
            return;
        }
        listenerList.add(listener);
    }

    public void removeListener(Listener listener) {
        listenerList.remove(listener);
    }


    /**
     * Stops polling, detaches the socket listener, drops listeners, cancels every pending handler
     * callback and unregisters from the bus. The award cache itself is kept.
     */
    public void destroy() {
        stopLoopingGetData();
        if (wsConnector != null) {
            wsConnector.removeListener(wsListener);
        }
        listenerList.clear();
        mainHandler.removeCallbacksAndMessages(null);
        BusHelper.unRegister(eventBus, this);
    }

    /**
     * Every callback has an empty default, so subclasses override only what they need.
     */
    public static abstract class Listener {
        public void awardJoinStatusChanged(Award award) {

        }

        public void awardJoinCountChanged(Award award) {

        }

        public void awardStatusChanged(Award award) {

        }

        public void onNewAward(Award award) {

        }

        public void onFirstAwardData(List<Award> awardList) {

        }

        public void onAwardDeleted(Award award){

        }
    }

    /**
     * Posted once per award id. When it runs, it shows the dialog non-manually, and that call
     * removes the job from jobMap.
     */
    static class AutoShowDialogJob implements Runnable {

        AwardManager awardManager;
        long awardId;

        public AutoShowDialogJob(AwardManager awardManager, long awardId) {
            this.awardManager = awardManager;
            this.awardId = awardId;
        }

        public long getAwardId() {
            return awardId;
        }

        @Override
        public void run() {
            awardManager.showAwardDialog(awardId, false);
        }
    }
}
