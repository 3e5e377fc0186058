/*
 * Shows the time left until a deadline as styled text. A CountDownTimer rebuilds the text every
 * 500 ms. The units string is split on "_" into two prefix labels followed by day, hour, minute
 * and second labels. Each number is zero-padded, set to 16dp and made bold. When no whole day
 * remains, the day number and its label are dropped. The last remaining time is kept, so changing
 * the units or the reservation mode redraws the text at once.
 */
package com.bytedance.live.sdk.player.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.bytedance.live.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CountDownTextView extends AppCompatTextView {

    /**
     * -1 means no deadline is set; stopCountTime resets it to -1 so the same deadline can be set
     * again later.
     */
    long mDeadLineTimeInMills = -1L, mRemainTimeInMills;
    CountDownTimer countDownTimer;

    //格式：倒计时_距离直播开始还有_天_时_分_秒
    String units = "倒计时_距离直播开始还有_天_时_分_秒";
    boolean mReservationEnable;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDeadLineTime(long deadLineTimeInMills) {
        // Setting the same deadline again does nothing, so repeated calls do not restart a running
        // timer.
        if (this.mDeadLineTimeInMills == deadLineTimeInMills) {
            return;
        }
        stopCountTime();
        this.mDeadLineTimeInMills = deadLineTimeInMills;
        long curTime = System.currentTimeMillis();
        // A deadline at or before now shows all zeros and starts no timer.
        if (mDeadLineTimeInMills <= curTime) {
            updateText(0L);
        } else {
            final long timeUntilFinish = mDeadLineTimeInMills - curTime;
            countDownTimer = new CountDownTimer(timeUntilFinish, 500L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    updateText(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    updateText(0);
                }
            };
            // Draws the full remaining time at once instead of waiting for the timer's first
            // callback.
            updateText(timeUntilFinish);
            countDownTimer.start();
        }
    }

    public void setReservationEnable(boolean reservationEnable) {
        this.mReservationEnable = reservationEnable;
        updateText(mRemainTimeInMills);
    }

    private void updateText(long timeInMills) {
        mRemainTimeInMills = timeInMills;

        // Example: 90,061,000 ms is 90,061 s, which gives d=1 (86,400 s), h=1 (3,661/3,600), m=1
        // and s=1.
        long seconds = timeInMills / 1000, mi = 60, hr = 60 * mi, day = 24 * hr;
        long d = seconds / day, h = seconds % day / hr, m = seconds % hr / mi, s = seconds % mi;

        List<String> unitArr = new ArrayList<String>(Arrays.asList(units.split("_")));
        List<String> timeArr = new ArrayList<>(Arrays.asList(fill0Prefix(d), fill0Prefix(h), fill0Prefix(m), fill0Prefix(s)));
        // Index 2 is the day label, and index 0 of the time list is the day value.
        if (d == 0) {
            unitArr.remove(2);
            timeArr.remove(0);
        }

        SpannableStringBuilder sb = new SpannableStringBuilder();
        int i = 0;
        while (i < unitArr.size()) {
            String unit = unitArr.get(i);
            String whiteTxt;
            if (i == 0) {
                // the first two units form the prefix, so skip the second one
                i++;
                if (mReservationEnable) {
                    whiteTxt = unitArr.get(1) + "\n";
                } else {
                    whiteTxt = unit + " ";
                }
            } else if (i == unitArr.size() - 1) {
                whiteTxt = " " + unit;
            } else {
                whiteTxt = " " + unit + " ";
            }
            sb.append(whiteTxt);
            // Each number is placed after the label before it. The step for i=0 uses up both
            // prefix labels and appends the days (or the hours when the day is dropped). The last
            // label has idx equal to the list size, so nothing follows it.
            int idx = i - 1;

            if (idx < timeArr.size()) {
                String orangeTxt = timeArr.get(idx);
                SpannableString sps = new SpannableString(orangeTxt);
                sps.setSpan(new AbsoluteSizeSpan(16, true), 0, orangeTxt.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                sps.setSpan(new StyleSpan(Typeface.BOLD), 0, orangeTxt.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                sb.append(sps);
            }
            i++;
        }
        setText(sb);
    }

    /**
     * Pads single digits only: 7 becomes "07", while 12 and larger values stay as they are.
     */
    private String fill0Prefix(long number) {
        if (number < 10) {
            return "0" + number;
        }
        return String.valueOf(number);
    }

    /**
     * The deadline is reset only when a timer exists, so after a past deadline the same value is
     * still treated as already set.
     */
    public void stopCountTime() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            mDeadLineTimeInMills = -1L;
        }
    }

    /**
     * Empty input is ignored, which keeps the previous labels.
     */
    public void setUnits(String units) {
        if (StringUtils.isEmpty(units)) {
            return;
        }
        this.units = units;
        updateText(mRemainTimeInMills);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the timer so its callbacks stop changing a detached view.
        stopCountTime();
    }
}
