/*
 * Plays award and custom notices one at a time as a banner that slides in from the right, holds,
 * and slides out to the left. Notices wait in animDataList, and notifyAnim starts the head notice
 * whenever isRunning is false. Each play posts an AnimWork to the main-thread handler, which fills
 * the view through AnimViewControl. When its animator set ends, AnimWork clears isRunning and
 * calls notifyAnim again, so the queue drains in order. Message switches and the award manager can
 * drop a notice before it is queued.
 */
package com.bytedance.live.sdk.player.view.noticeViews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.live.common.utils.SizeUtils;
import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.logic.AwardManager;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.model.vo.Award;
import com.bytedance.live.sdk.player.model.vo.CustomNotice;
import com.bytedance.live.sdk.player.model.vo.generate.MessageSwitch;
import com.bytedance.live.sdk.util.ServerUtil;

import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicBoolean;

public class AnimNoticeView extends BaseNoticeView {

    /**
     * Queue of pending notices; index 0 plays next.
     */
    List<AnimData> animDataList = new LinkedList<>();

    /**
     * True from the moment a notice is dequeued until its animator set ends.
     */
    AtomicBoolean isRunning = new AtomicBoolean(false);

    AnimViewControl viewControl = new AnimViewControl(this);

    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Both flags stay false, so every notice is accepted, until a message switch arrives.
     */
    boolean forbidAwardMsg;
    boolean forbidCustomMsg;

    public AnimNoticeView(Context context) {
        this(context, null);
    }

    public AnimNoticeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public AnimNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Replaces the view's children with the layout for the notice's type; a type other than the
     * two constants leaves the view as it is.
     */
    public void updateByAnimData(AnimData animData) {
        if (animData.type == AnimData.TYPE_AWARD_NOTICE) {
            viewControl.updateByAward(animData.award, properties);
        } else if (animData.type == AnimData.TYPE_CUSTOM_NOTICE) {
            viewControl.updateByCustomNotice(animData.customNotice, properties);
        }

    }

    public synchronized void stopRunning() {
        isRunning.set(false);
    }

    /**
     * Synchronized together with stopRunning. It returns early while a notice is playing and does
     * nothing when the queue is empty. It posts the work so that inflating and animating happen on
     * the main thread.
     */
    public synchronized void notifyAnim() {
        if (isRunning.get()) {
            return;
        }
        if (!animDataList.isEmpty()) {
            isRunning.set(true);
            AnimData animData = animDataList.remove(0);
            handler.post(new AnimWork(properties, animData, this));
        }

    }

    @Override
    protected void onUpdateMessageSwitch(MessageSwitch messageSwitch) {
        // The switch reports whether a kind is enabled, so each flag is its negation.
        forbidAwardMsg = !ServerUtil.is(messageSwitch.getIsLotteryMessageEnable());
        forbidCustomMsg = !ServerUtil.is(messageSwitch.getIsCustomMessageEnable());
    }

    @Override
    public void onAwardNotice(Award award) {
        super.onAwardNotice(award);
        if (forbidAwardMsg) {
            return;
        }
        AbstractRoomServer server = AbstractRoomServer.Holder.getServer();
        AwardManager awardManager = server.getAwardManager();
        // Awards are also dropped when there is no award manager or awards are disabled.
        if (awardManager == null || !awardManager.isAwardEnable()) {
            return;
        }
        AnimData animData = new AnimData(award);
        // 插入到队首连续的抽奖通知之后
        int index = 0;
        for (int i = 0; i < animDataList.size(); i++) {
            AnimData queuedAnimData = animDataList.get(i);
            if (queuedAnimData.type != AnimData.TYPE_AWARD_NOTICE) {
                break;
            }
            index++;
        }
        animDataList.add(index, animData);
        notifyAnim();
    }

    @Override
    public void onCustomNotice(CustomNotice customNotice) {
        super.onCustomNotice(customNotice);
        if (forbidCustomMsg) {
            return;
        }
        AnimData animData = new AnimData(customNotice);
        // Custom notices always go to the tail of the queue.
        animDataList.add(animData);
        notifyAnim();
    }

    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int languageIdx, Properties properties) {
        super.onLanguageChanged(language, languageIdx, properties);
    }


    static class AnimWork implements Runnable {
        Properties properties;
        /**
         * The banner enters from 200 dp to the right and leaves 200 dp to the left; an award play
         * lasts 200 + 3000 + 200 = 3400 ms in total.
         */
        int animDistance = SizeUtils.dp2px(200);
        AnimData animData;
        AnimNoticeView animNoticeView;

        public AnimWork(Properties properties, AnimData animData, AnimNoticeView animNoticeView) {
            this.properties = properties;
            this.animData = animData;
            this.animNoticeView = animNoticeView;
        }

        @Override
        public void run() {
            animNoticeView.updateByAnimData(animData);
            Animator inAnim = ObjectAnimator.ofFloat(animNoticeView, "translationX", animDistance, 0);
            inAnim.setDuration(animData.inAnimTime);
            // Holds the banner at rest for the stay time between the slide in and the slide out.
            Animator stayAnim = ObjectAnimator.ofFloat(animNoticeView, "translationX", 0, 0);
            stayAnim.setDuration(animData.stayAnimTime);
            Animator outAnim = ObjectAnimator.ofFloat(animNoticeView, "translationX", 0, -animDistance);
            outAnim.setDuration(animData.outAnimTime);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playSequentially(inAnim, stayAnim, outAnim);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    animNoticeView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // isRunning must be cleared before notifyAnim, otherwise notifyAnim would
                    // return early and the queue would stall.
                    animNoticeView.setVisibility(View.GONE);
                    animNoticeView.stopRunning();
                    animNoticeView.notifyAnim();
                }
            });
            animatorSet.start();
        }
    }
}
