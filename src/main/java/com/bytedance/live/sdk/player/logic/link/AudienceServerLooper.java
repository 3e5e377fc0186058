/*
 * Polls the link server once per second while an audience member is linked: each tick may report
 * local audio and video publish flags, fetch the host's layout, send a heartbeat and ask the
 * manager to recheck its own link status, each on its own interval. Fetched layouts go through
 * checkAndUpdateLayout, which drops stale or unusable results, chooses between a full resubscribe
 * and a partial update, and notifies listeners via the manager's observer. setEnterStatusResult
 * must be called before startLoop; stopLoop ends the timer and forgets the last layout.
 */
package com.bytedance.live.sdk.player.logic.link;

import android.util.Log;

import com.bytedance.live.sdk.player.ServiceApi;
import com.bytedance.live.sdk.player.model.vo.request.LinkUserMediaUpdateRequest;
import com.bytedance.live.sdk.player.model.vo.response.LinkLayoutResponse;
import com.bytedance.live.sdk.player.model.vo.response.SuccessResultResponse;
import com.bytedance.live.sdk.player.model.vo.server.LayoutUser;
import com.bytedance.live.sdk.player.model.vo.server.LinkLayoutResult;
import com.bytedance.live.sdk.player.model.vo.server.StreamInfo;
import com.bytedance.live.sdk.player.model.vo.server.UpdateLinkUserEnterStatusResult;
import com.bytedance.live.sdk.util.ServerUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 管理观众的链麦状态向服务端的查询、更新
 */
public class AudienceServerLooper {

    /**
     * Seconds since startLoop, raised by one per tick and used as the dividend of every interval
     * check.
     */
    private long curSecond;
    private UpdateLinkUserEnterStatusResult enterStatusResult;
    private Timer timer;
    private TimerTask timerTask;
    private AudienceLinkManagerImpl audienceLinkManager;
    // 存储服务器的编排结果
    private LinkLayoutResult layoutResult;
    private ServiceApi serviceApi;

    public AudienceServerLooper(AudienceLinkManagerImpl audienceLinkManager) {
        this.audienceLinkManager=audienceLinkManager;
        serviceApi = audienceLinkManager.getServiceApi();
    }

    /**
     * 开始循环调用服务器API的任务
     */
    public void startLoop() {
        // Cancels any earlier timer so only one loop runs, and clears the stored layout, so the
        // next fetched layout counts as the first and forces a full redraw.
        stopLoop();
        curSecond = 0;
        final long period =  1000;
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                doApiWork();
                curSecond += period/1000;
            }
        };
        // Runs the first tick at once and then about every 1000 ms on the Timer's own thread; at
        // curSecond 0 every interval check passes, so all four tasks fire on the first tick.
        timer.schedule(timerTask,0,period);
    }

    /**
     * Each task fires when curSecond is a multiple of its interval, e.g. an interval of 5 fires at
     * seconds 0, 5 and 10. enterStatusResult must be set and each interval nonzero, since a zero
     * divisor throws ArithmeticException on the timer thread.
     */
    private void doApiWork() {
        // 定时更新媒体流状态和本地推流状态
        if (curSecond%enterStatusResult.getMediaUpdateIntervalError()==0){
            updateMediaStatus();
        }
        // 定时获取主持人屏幕编排信息
        if (curSecond%enterStatusResult.getLayoutGetInterval()==0){
            getLayoutInfo();
        }
        // 定时调用心跳服务，保持观众在线状态
        if ((curSecond%enterStatusResult.getHeartBeatInterval())==0){
            sendHeatBeat();
        }
        // 轮询获取自己的连麦状态
        if (curSecond%enterStatusResult.getLinkStatusQueryInterval()==0){
            audienceLinkManager.checkSelfStatusInLink(false);
        }
    }

    /**
     * 周期性更新本地音视频推流状态
     */
    public void updateMediaStatus() {
        // Reports one camera stream with the current local publish flags; a failed update is only
        // logged and is sent again on the next matching tick.
        StreamInfo streamInfo = new StreamInfo();
        streamInfo.setStreamType(LayoutUser.STREAM_TYPE_CAMERA);
        streamInfo.setEnableAudio(audienceLinkManager.isLocalAudioPublish());
        streamInfo.setEnableVideo(audienceLinkManager.isLocalVideoPublish());
        LinkUserMediaUpdateRequest linkUserMediaUpdateRequest = new LinkUserMediaUpdateRequest(
                serviceApi.getActivityId(), serviceApi.getUserId(), false, Collections.singletonList(streamInfo)
        );
        serviceApi.updateUserMediaStatus(linkUserMediaUpdateRequest, new ServiceApi.ResultCallback<SuccessResultResponse>() {
            @Override
            public void onSuccess(SuccessResultResponse data) {

            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                Log.d("link","updateUserMediaStatus onFailed errMsg="+errMsg);
            }
        });

    }

    /**
     * 周期性心跳更新
     */
    private void sendHeatBeat() {
        serviceApi.updateUserLinkHeart(new ServiceApi.ResultCallback<SuccessResultResponse>() {
            @Override
            public void onSuccess(SuccessResultResponse data) {

            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                Log.d("link","sendHeatBeat onFailed errMsg="+errMsg);
            }
        });
    }

    /**
     * 周期性获取主播屏幕编排
     */
    public void getLayoutInfo() {
        serviceApi.getLinkLayout(new ServiceApi.ResultCallback<LinkLayoutResponse>() {
            @Override
            public void onSuccess(LinkLayoutResponse data) {
                checkAndUpdateLayout(data.getResult());
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                Log.d("link","getLayoutInfo onFailed errMsg="+errMsg);
            }
        });
    }

    /**
     * 判断当前屏幕编排是否需要更新，并做出回调
     * @param result
     */
    public void checkAndUpdateLayout(LinkLayoutResult result) {

        // This fires on the first non-null result after a start, even if the checks below then
        // reject that result.
        if (layoutResult==null&&result!=null){
            audienceLinkManager.getAudienceLinkEventObserver().onFirstGetLayoutData();
        }

        // 结果为空不进行处理
        if (result==null){
            return;
        }
        // 判断要不要回调链麦屏幕编排的结果
        if (layoutResult!=null&&layoutResult.getUpdateTime()>result.getUpdateTime()){
            return;
        }
        // 只接收允许的 layout 结果
        if (!acceptLayoutTypes.contains(result.getLayout())){
            return;
        }
        // 结果为空不进行处理
        if (ServerUtil.isCollectionEmpty(result.getLayoutUsers())){
            return;
        }
        // Sorting is done in place on the result's list, so the stored layout and the lists sent
        // to listeners are in ascending z-order, which the position-by-position comparison relies
        // on.
        sortByZOrder(result.getLayoutUsers());
        List<LayoutUser> updateLayoutUsers = new ArrayList<>();
        boolean needReDraw = compareLayoutUsers(result, updateLayoutUsers);
        if (needReDraw) {
            // A redraw unsubscribes the previous layout's users before subscribing the new ones,
            // and listeners get the full list; otherwise they get only the users whose details
            // changed, which may be empty.
            if (layoutResult!=null) {
                audienceLinkManager.unsubscribeVideoStream(layoutResult.getLayoutUsers());
            }
            audienceLinkManager.subscribeVideoStream(result.getLayoutUsers());
            audienceLinkManager.getAudienceLinkEventObserver().onLinkLayoutResultChanged(result.getLayout(), result.getLayoutUsers(), true);
        } else {
            audienceLinkManager.getAudienceLinkEventObserver().onLinkLayoutResultChanged(result.getLayout(), updateLayoutUsers, false);
        }

        // The result is stored only after passing every check, so a rejected result never becomes
        // the base for the next comparison.
        layoutResult = result;
    }

    private void sortByZOrder(List<LayoutUser> layoutUsers) {
        Collections.sort(layoutUsers,new Comparator<LayoutUser>(){
            @Override
            public int compare(LayoutUser o1, LayoutUser o2) {
                return o1.getRegion().getZOrder() - o2.getRegion().getZOrder();
            }
        });
    }

    /**
     * 比较新旧屏幕编排
     * @param result
     * @param updateLayoutUsers 如果不需要重置则保存更新的用户
     * @return true 重新订阅编排信息，需要重置；false 没有变化，没有必要重新订阅编排信息。
     */
    private boolean compareLayoutUsers(LinkLayoutResult result, List<LayoutUser> updateLayoutUsers) {
        // Returns true, meaning full resubscribe, when no layout is stored, the layout code
        // differs, the user count differs, or any position holds another user id or stream type;
        // otherwise it collects users that differ only in other fields.
        if (this.layoutResult==null){
            return true;
        }

        if (this.layoutResult.getLayout()!=result.getLayout()){
            return true;
        }

        List<LayoutUser> newLayoutUsers = result.getLayoutUsers();
        List<LayoutUser> oldLayoutUsers = this.layoutResult.getLayoutUsers();

        if (oldLayoutUsers.size()!=newLayoutUsers.size()){
            return true;
        }
        for (int i = 0; i < newLayoutUsers.size(); i++) {
            LayoutUser newUser = newLayoutUsers.get(i);
            LayoutUser oldUser = oldLayoutUsers.get(i);

            if (!Objects.equals(oldUser.getUserId(), newUser.getUserId())||oldUser.getStreamType()!=newUser.getStreamType()){
                return true;
            }

            // 编排结果已按 Z 序排序，逐位比较
            if (!newUser.equals(oldUser)){
                updateLayoutUsers.add(newUser);
            }

        }

        return false;
    }

    /**
     * 停止循环任务
     */
    public void stopLoop() {

        if (timerTask!=null){
            timerTask.cancel();
            timerTask=null;
        }

        if (timer!=null){
            timer.cancel();
            timer=null;
        }

        layoutResult=null;
    }

    /**
     * Layout codes outside this list make checkAndUpdateLayout ignore the result.
     */
    private List<Integer> acceptLayoutTypes = Arrays.asList(1, 2, 3, 4);

    public void setEnterStatusResult(UpdateLinkUserEnterStatusResult enterStatusResult) {
        this.enterStatusResult=enterStatusResult;
    }

}
