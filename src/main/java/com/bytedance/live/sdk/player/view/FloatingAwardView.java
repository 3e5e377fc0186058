/*
 * Shows a floating badge for the latest award of one bound status, with a status label and, for a
 * pending type-1 award, a countdown that hides the badge when it ends. attachAwardManager
 * registers an AwardManager listener, and every one of its callbacks calls tryUpdateAward, which
 * hides the badge or rebuilds it through initByAward when the matching award's id changes. Label
 * text comes from language properties delivered through onLanguageChanged. Attach and detach add
 * and remove both listeners and stop or resume the countdown. Tapping asks the manager to show the
 * dialog for the current award, while the close button only hides the badge.
 */
package com.bytedance.live.sdk.player.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.logic.AwardManager;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.model.vo.Award;

import java.util.List;
import java.util.Properties;

/**
 * 竞猜或者红包悬浮窗
 */
public class FloatingAwardView extends FloatingFrameLayout implements LanguageManager.LanguageManagerListener {

    public interface Listener {
        void onUpdateAwardIcon(ImageView iconIV, int status);
    }

    ImageView iconIV;
    TextView statusTV;
    TextView countDownTimeTV;
    private AwardManager awardManager;
    private CountDownTimer countDownTimer;
    private Award award;
    /**
     * Null until the first language callback; updateStatusTV does nothing until then.
     */
    private Properties properties;
    /**
     * Status passed to getLastAwardByStatus; stays 0 until setBindAwardStatus is called.
     */
    private int bindAwardStatus;
    private CustomSettings customSettings;
    // Set by the first batch of data; from then on the view listens for language changes while
    // it is attached.
    private boolean listensToLanguage;
    private AwardManager.Listener listener = new AwardManager.Listener() {
        @Override
        public void onFirstAwardData(List<Award> list) {
            super.onFirstAwardData(list);
            // The language listener is added here only when attached; otherwise onAttachedToWindow
            // adds it once the view attaches.
            listensToLanguage = true;
            if (isAttachedToWindow())
                awardManager.getLanguageManager().addListener(FloatingAwardView.this);

            tryUpdateAward();
        }

        @Override
        public void awardStatusChanged(Award award) {
            super.awardStatusChanged(award);
            tryUpdateAward();
        }

        @Override
        public void onNewAward(Award award) {
            super.onNewAward(award);
            tryUpdateAward();
        }

        @Override
        public void onAwardDeleted(Award award) {
            super.onAwardDeleted(award);
            tryUpdateAward();
        }
    };

    public FloatingAwardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        customSettings = CustomSettings.Holder.mSettings;
        setMovable(CustomSettings.Holder.mSettings.isFloatAwardMovable());
        LayoutInflater.from(context).inflate(R.layout.tvu_floating_award, this);

        iconIV = (ImageView) findViewById(R.id.lottery_icon);
        statusTV = (TextView) findViewById(R.id.lottery_text);
        countDownTimeTV = (TextView) findViewById(R.id.lottery_time);
        setVisibility(GONE);

        setOnClickListener(view -> {
            if (award == null) return;
            awardManager.manualShowAwardDialog(award.getId());
        });

        findViewById(R.id.close_btn).setOnClickListener((view -> {
            // Hiding keeps the current award, and tryUpdateAward re-runs initByAward only for a
            // new id, so the badge stays hidden until a different award arrives.
            hideSelf();
        }));
    }

    /**
     * Must run before any award callback or click, since tryUpdateAward and the click handler
     * dereference awardManager.
     */
    public void attachAwardManager() {
        awardManager = AbstractRoomServer.Holder.getServer().getAwardManager();
        awardManager.addListener(listener);
    }

    public void setBindAwardStatus(int status) {
        this.bindAwardStatus = status;
    }

    private void tryUpdateAward() {
        Award lastEffectiveAward = awardManager.getLastAwardByStatus(bindAwardStatus);

        if (lastEffectiveAward == null) {
            this.award = null;
            hideSelf();
        } else {
            // An award with the same id as the one shown leaves the view and its running countdown
            // untouched.
            if (this.award == null || this.award.getId() != lastEffectiveAward.getId()) {
                this.award = lastEffectiveAward;
                initByAward();
            }
        }
    }


    private void initByAward() {
        if (this.award == null) {
            return;
        }

        setVisibility(View.VISIBLE);
        // The earlier timer is cancelled so two countdowns do not write the same text.
        stopCountDown();
        Listener changeIconListener = customSettings.getFloatAwardListener();
        // A custom icon callback from the settings hides the label and sets the icon from the
        // award status; the label text is still updated below.
        if (changeIconListener != null) {
            statusTV.setVisibility(GONE);
            changeIconListener.onUpdateAwardIcon(iconIV, award.getStatus());
        }
        updateStatusTV();


        // Only awardType 1 with status 2 counts down. The remaining time uses the elapsedRealtime
        // clock and is clamped at 0, so a past deadline finishes at once and hides the badge.
        if (award.getAwardType() == 1 && award.getStatus() == 2) {
            countDownTimeTV.setVisibility(VISIBLE);
            long remainingTime = Math.max(0, (award.getLocalDeadLineTime() - SystemClock.elapsedRealtime()));

            startCountDown(remainingTime);
        } else {
            countDownTimeTV.setVisibility(View.GONE);
        }
    }

    private void updateStatusTV() {
        if (properties == null || this.award == null) return;
        // Only statuses 4 and 2 have labels; any other status keeps the previous text.
        if (award.getStatus() == 4) {
            statusTV.setText(properties.getProperty("lottery_drawn"));
        } else if (award.getStatus() == 2) {
            statusTV.setText(properties.getProperty("click_for_the_draw"));
        }
    }

    private void updateTimeTV(int seconds) {
        // formatElapsedTime gives M:SS or H:MM:SS and only the hour is padded, so 3725 seconds
        // shows 01:02:05 while 125 seconds stays 2:05.
        String d = DateUtils.formatElapsedTime(seconds);
        String[] split = d.split(":");
        // 处理单位数时间 边多一个0
        if (split.length == 3 && split[0].length() == 1) {
            split[0] = "0" + split[0];
        }

        countDownTimeTV.setText(String.join(":", split));
    }

    // 开始倒计时，结束后隐藏
    private void startCountDown(long remainingTime) {
        countDownTimer = new CountDownTimer(remainingTime, 1000) {
            public void onTick(long millisUntilFinished) {
                // Rounding up keeps the display from reading a second short: 4500 ms left shows 5
                // seconds.
                updateTimeTV((int) Math.ceil(millisUntilFinished / 1000.0));
            }

            public void onFinish() {
                updateTimeTV(0);
                // The award is kept while hidden, so the same award is not shown again by later
                // updates.
                hideSelf();
            }
        };
        countDownTimer.start();
    }

    private void stopCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void hideSelf() {
        stopCountDown();
        setVisibility(GONE);
    }

    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE lang, int languageIdx, Properties properties) {
        this.properties = properties;
        updateStatusTV();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listeners are re-added on attach and removed on detach, so the managers hold no
        // callbacks for a detached view.
        if (awardManager != null)
            awardManager.addListener(listener);
        if (listensToLanguage)
            awardManager.getLanguageManager().addListener(this);
        // A countdown stopped at detach resumes from the stored deadline, so time spent detached
        // is counted; the checks limit this to a shown badge whose countdown text is visible.
        if (award != null && countDownTimer == null && getVisibility() == VISIBLE && countDownTimeTV.getVisibility() == VISIBLE) {
            startCountDown(Math.max(0, award.getLocalDeadLineTime() - SystemClock.elapsedRealtime()));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping the timer keeps it from updating or hiding a detached view; onAttachedToWindow
        // restarts it.
        stopCountDown();
        if (awardManager != null)
            awardManager.removeListener(listener);
        if (listensToLanguage)
            awardManager.getLanguageManager().removeListener(this);
    }
}
