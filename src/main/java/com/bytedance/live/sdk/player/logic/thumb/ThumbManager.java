/*
 * Keeps the room's like count, gathers local taps into a delayed upload, and plays floating like
 * animations in a container it adds to the activity. Polling messages from the event bus supply
 * the server count. The first one only sets the baseline, and later higher ones are shown at once
 * and replayed as spread-out animations. Taps raise the count locally, bump a combo counter and
 * restart two main-thread timers that clear the combo and send the increment. Every count change
 * is pushed through a ThumbObserver to registered listeners. Animations and the combo badge take
 * effect only after updateFlowingLocation has created the container.
 */
package com.bytedance.live.sdk.player.logic.thumb;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.live.common.utils.BarUtils;
import com.bytedance.live.common.utils.SizeUtils;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.ServiceApi;
import com.bytedance.live.sdk.player.listener.common.MonitorAble;
import com.bytedance.live.sdk.player.logic.BusHelper;
import com.bytedance.live.sdk.player.logic.data.MessageWrapper;
import com.bytedance.live.sdk.player.model.vo.generate.ThumbUpConfig;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 管理点赞操作，并发送至服务端
 */
public class ThumbManager implements MonitorAble<IThumbListener> {

    private Context mContext;
    private ThumbFlowingContainer mContainer;
    private int mThumbCount;//点赞总数
    private int mIncrementCount;//点赞增量
    private int mComboCount;//短时间内点赞个数
    private EventBus mEventBus;
    private ServiceApi mServiceApi;
    private Handler mHandler;
    private AbstractRoomServer mServer;
    //首次收到轮询的点赞数时仅作为初始化使用
    private boolean isInitThumbCount = true;
    /**
     * Fans count changes out to listeners, and every listener method of this class delegates to
     * it.
     */
    private ThumbObserver thumbObserver;

    public ThumbManager(Context context) {
        mContext = context;
        mServer = AbstractRoomServer.Holder.getServer();
        mServiceApi = mServer.getServiceApi();
        mEventBus = mServer.getEventBus();
        // A main-looper handler, so the delayed upload, combo clearing and timer-driven animations
        // all run on the UI thread.
        mHandler = new Handler(Looper.getMainLooper());
        // Subscribes to polling messages at construction; destroy unsubscribes.
        BusHelper.register(mEventBus, this);
        thumbObserver = new ThumbObserver();
    }

    private void setThumbInitCount(int serverThumbCount) {
        // Sets the baseline without any animation, but still notifies listeners so the button
        // shows it.
        mThumbCount = serverThumbCount;
        updateNativeThumbCount(serverThumbCount);
    }

    /**
     * 添加点赞动画
     */
    public void startAnimation() {
        if (mContainer == null) {
            return;
        }
        mContainer.startAnimation(mContext);
    }

    /**
     * 根据父窗口坐标设置点赞动画位置
     */
    public void updateFlowingLocation(Activity activity, int dexY, int dexX) {
        // Creates the container lazily on the first position report. If the host layout is
        // missing, it stays null and the next report tries again.
        if (mContainer == null) {
            setThumbContainer(activity);
        }
        updateFlowingViewByLocation(activity, dexY, dexX);
    }


    /**
     * 根据位置更新点赞动画容器的布局
     */
    private void updateFlowingViewByLocation(Activity activity, int dexY, int dexX) {
        // Skips the layout while there is no container or it is not yet attached.
        if (mContainer == null || !mContainer.isAttachedToWindow()) {
            return;
        }

        boolean isNavigationBarShow = BarUtils.isNavBarVisible(activity);
        // A fixed 68 by 171 dp box anchored at the host's bottom end.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(SizeUtils.dp2px(68), SizeUtils.dp2px(171));
        layoutParams.gravity = Gravity.BOTTOM | Gravity.END;
        if (isNavigationBarShow) {
            // dexY is measured against the real screen height, which includes a visible navigation
            // bar, so the bar's height is taken off the margin.
            layoutParams.bottomMargin = dexY - BarUtils.getNavBarHeight();
        } else {
            layoutParams.bottomMargin = dexY;
        }
        // Centers the box on the button's center. With dexX 70 px and a 204 px width at density 3,
        // rightMargin is 70 minus 102, which is -32.
        layoutParams.rightMargin = dexX - layoutParams.width / 2;
        mContainer.setLayoutParams(layoutParams);
    }

    /**
     * 设置点赞动画的父形容器
     */
    public void setThumbContainer(Activity activity) {
        // The container is built before the host lookup, so a missing host simply discards it.
        ThumbFlowingContainer container = new ThumbFlowingContainer(activity);
        FrameLayout thumbContainerFrameLayout = activity.findViewById(R.id.thumb_container_framelayout);
        if (thumbContainerFrameLayout == null) {
            return;
        }
        mContainer = container;
        thumbContainerFrameLayout.addView(container);
    }

    /**
     * 点击按钮的时候，添加点赞动画，本地+1，并延迟提交点赞增量
     */
    public void clickThumb() {
        // The count is raised and shown immediately, before the server learns of the tap.
        updateNativeThumbCount(++mThumbCount);
        mIncrementCount++;
        startAnimation();
        mComboCount++;
        updateComboCount();
        //1s后清除连击，2s后提交本次点赞增量
        mHandler.removeCallbacks(postDataRunnable);
        mHandler.removeCallbacks(clearComboRunnable);
        mHandler.postDelayed(clearComboRunnable, 1000);
        mHandler.postDelayed(postDataRunnable, 2000);
    }

    //提交点赞增量
    private final Runnable postDataRunnable = new Runnable() {
        @Override
        public void run() {
            // Both callbacks are empty, and the increment is zeroed as soon as the request is
            // issued, whatever its outcome.
            mServiceApi.sendThumbCount(mIncrementCount, new ServiceApi.ResultCallback<String>() {
                @Override
                public void onSuccess(String data) {
                }

                @Override
                public void onFailed(int code, String message) {
                }
            });
            mIncrementCount = 0;
        }
    };
    //清除连击信息
    private final Runnable clearComboRunnable = new Runnable() {
        @Override
        public void run() {
            // Resetting to zero makes updateComboCount hide the badge.
            mComboCount = 0;
            updateComboCount();
        }
    };


    /**
     * 根据轮询的数量值
     * 1. 直接加值
     * 2. 分散动画更符合真实用户的点赞情况
     */
    private void onUpdateThumbConfig(int latestThumbCount) {
        // Only a rise is applied. With a local count of 105, a server value of 100 is ignored,
        // while 112 sets the count to 112 and plays 7 animations.
        int comboCount = latestThumbCount - mThumbCount;
        if (latestThumbCount > mThumbCount) {
            mThumbCount = latestThumbCount;
            updateNativeThumbCount(mThumbCount);//直接更新本地的点赞次数
            startH5ThumbAnimation(comboCount);
        }
    }

    private void updateNativeThumbCount(int thumbCount) {
        // Every count change goes through here, so all listeners see the same value.
        thumbObserver.onGetThumbCount(thumbCount);//直接更新本地的点赞次数
    }


    /**
     * 短时间内传入的点赞次数，在自己的点赞信息上更新动画
     */
    private void updateComboCount() {
        if (mContainer == null) {
            return;
        }
        // The combo badge appears only from the fifth tap inside the one-second window; fewer taps
        // hide it.
        if (mComboCount >= 5) {
            mContainer.updateComboCount(mComboCount);
            mContainer.setComboVisible();
        } else {
            mContainer.setComboInvisible();
        }
    }

    /**
     * 将轮询得到的点赞增量分散在3秒内逐个播放动画
     */
    private void startH5ThumbAnimation(int h5ThumbCount) {
        if (h5ThumbCount <= 0) {
            return;
        }

        // More than 30 new likes still play only 30 animations.
        h5ThumbCount = Math.min(h5ThumbCount, 30);// 30个动画上限
        final int[] count = {h5ThumbCount};

        // The animations are spread over about 3 seconds: 7 likes give a 428 ms interval, and 100
        // likes, capped at 30, give 100 ms.
        int interval = 3000 / h5ThumbCount;
        final Timer timer = new Timer();
        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // The counter is a one-element array so the anonymous task can change it.
                // Cancelling on the run that reaches zero still posts that run's animation, so
                // exactly h5ThumbCount animations play.
                count[0]--;
                if (count[0] <= 0) {
                    timer.cancel();
                }
                // The Timer thread is not the UI thread, so each animation is posted to the main
                // handler.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        startAnimation();
                    }
                });
            }
        };
        timer.schedule(task, 0, interval);
    }

    public int getThumbCount() {
        return mThumbCount;
    }

    /**
     * 监听一些必要的广播
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(MessageWrapper message) {
        if (mServer == null) {
            return;
        }
        switch (message.mCode) {
            case POLLING_DATA:
                // Container visibility follows the same rule the button view uses, so the
                // animation area hides along with the button.
                if (mContainer != null) {
                    ThumbUpConfig thumbUpConfig = mServer.getActivityResponse().getResult().getThumbUpConfig();
                    boolean isThumbUpEnable = thumbUpConfig.getIsThumbUpEnable() == 1;
                    String thumbUpUrl = thumbUpConfig.getThumbUpUrl();
                    if (isThumbUpEnable && thumbUpUrl != null) {
                        mContainer.setVisibility(View.VISIBLE);
                    } else {
                        mContainer.setVisibility(View.GONE);
                    }
                }

                // The server count is read on every poll, even when no container exists yet.
                int latestThumbCount = mServer.getActivityResponse().getResult().getThumbUpConfig().getShowThumbUpNumber();
                if (isInitThumbCount) {//第一次接受服务器的点赞个数，仅仅作为初始化使用
                    isInitThumbCount = false;
                    setThumbInitCount(latestThumbCount);
                } else {
                    onUpdateThumbConfig(latestThumbCount);

                }

                break;
            default:
                break;
        }
    }


    public void destroy() {
        // Stops polling updates and drops every listener; the manager is not meant to be reused
        // after this.
        BusHelper.unRegister(mEventBus, this);
        clearListeners();
    }


    @Override
    public void addListener(IThumbListener listener) {
        thumbObserver.addListener(listener);
    }

    @Override
    public void removeListener(IThumbListener listener) {
        thumbObserver.removeListener(listener);
    }

    @Override
    public void clearListeners() {
        thumbObserver.clearListeners();
    }
}
