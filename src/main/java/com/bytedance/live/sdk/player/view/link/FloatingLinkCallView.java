/*
 * Shows a floating call button for audience linking whose visibility and label follow the link
 * manager's state. The view starts hidden. It appears only after the manager reports that
 * server-side linking is enabled and the state is not LINKED. When it goes from hidden to shown
 * this way, it slides in from the right and then plays a short frame animation on the icon. The
 * label shows a request prompt when unlinked and an animated ellipsis while ringing, using the
 * current language strings. A click checks camera and microphone permissions before opening the
 * start dialog, or shows the requesting dialog while a request is pending.
 */
package com.bytedance.live.sdk.player.view.link;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bytedance.live.common.utils.PermissionUtils;
import com.bytedance.live.common.utils.SizeUtils;
import com.bytedance.live.common.utils.ToastUtil;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.ServiceApi;
import com.bytedance.live.sdk.player.dialog.linking.LinkingRequestingDialog;
import com.bytedance.live.sdk.player.dialog.linking.LinkingStartDialog;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.logic.link.AudienceLinkEventListenerAdapter;
import com.bytedance.live.sdk.player.logic.link.AudienceLinkState;
import com.bytedance.live.sdk.player.logic.link.IAudienceLinkEventListener;
import com.bytedance.live.sdk.player.logic.link.IAudienceLinkManager;
import com.bytedance.live.sdk.player.view.FloatingFrameLayout;
import com.bytedance.live.sdk.player.view.RoundTextView;

import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

public class FloatingLinkCallView extends FloatingFrameLayout implements
        LanguageManager.LanguageManagerListener {
    ImageView linkImageView;
    RoundTextView statusTV;

    LanguageManager languageManager;
    AbstractRoomServer roomServer;
    ServiceApi serviceApi;
    IAudienceLinkManager audienceLinkManager;
    Properties properties;

    /**
     * The ellipsis task now posted on the status text; it reposts itself through this field, so
     * removing its callbacks and nulling the field is what ends the loop.
     */
    Runnable runnable;
    /**
     * Timer and task that stop the frame animation; both are null whenever no stop is pending.
     */
    Timer timer;
    TimerTask timerTask;

    /**
     * Slide-in offset in pixels, 80dp converted for the screen density; the view starts this far
     * to the right and animates back to translation 0.
     */
    int slideDistance;
    ObjectAnimator slideInAnim;

    public FloatingLinkCallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();

        LayoutInflater.from(context).inflate(R.layout.tvu_floating_link_call, this);
        setOnClickListener((v) -> {
            onClick(v);
        });
        // 初始化隐藏
        setVisibility(View.GONE);

        linkImageView = findViewById(R.id.link_call_image_view);
        statusTV = findViewById(R.id.link_call_status_text);
        statusTV.setGradientColorPair(new Pair<>(Color.parseColor("#8BFFAC"), Color.parseColor("#41DDFF")));
    }

    private void initData() {
        roomServer = AbstractRoomServer.Holder.getServer();
        languageManager = roomServer.getLanguageManager();
        serviceApi = roomServer.getServiceApi();
        audienceLinkManager = roomServer.getAudienceLinkManager();
        // Like the language listener, this one is also re-added on attach and removed on detach,
        // so the manager holds no callbacks for a detached view.
        audienceLinkManager.addListener(listener);
        properties = roomServer.getLanguageManager().getCurProperties();

        slideDistance = SizeUtils.dp2px(80.0F);
        // Animates translationX from slideDistance down to 0 over 500 ms, so the button moves in
        // from the right; slideInAnimListener handles visibility and the icon animation around it.
        slideInAnim = ObjectAnimator.ofFloat(this, "translationX", slideDistance, 0);
        slideInAnim.setDuration(500);
        slideInAnim.addListener(slideInAnimListener);
    }

    /**
     * The slide-in runs only when the view goes from hidden to showable; if it is already visible,
     * or must stay hidden, visibility is set directly without animation.
     */
    private void checkVisibleState() {
        boolean curVisible = getVisibility() == View.VISIBLE;
        if (!curVisible && canVisible()) {
            playAnim();
        } else {
            updateSelfVisible();
        }
    }

    /**
     * Going GONE also stops the frame animation and its timer, so nothing keeps running on a
     * hidden view.
     */
    private void updateSelfVisible() {
        setVisibility(canVisible() ? View.VISIBLE : View.GONE);
        if (getVisibility() == View.GONE) {
            stopAnimDrawAble();
        }
    }

    /**
     * Showable only when the server has enabled audience linking and the current state is anything
     * other than LINKED.
     */
    private boolean canVisible() {
        if (!serverAudienceLinkEnable) {
            return false;
        }

        AudienceLinkState state = audienceLinkManager.getCurAudienceLinkState();
        return state != AudienceLinkState.LINKED;
    }

    /**
     * Any running ellipsis loop is cleared first, so only RINGING animates; in any state not
     * listed the label text is left as it was.
     */
    private void updateStatusTV() {
        clearThreeDotAnim(statusTV);

        AudienceLinkState state = audienceLinkManager.getCurAudienceLinkState();
        switch (state) {
            case UNLINKED:
            case UNKNOWN:
                statusTV.setText(properties.getProperty("request_link"));
                break;
            case RINGING:
                setThreeDotAnim(statusTV, properties.getProperty("requesting"));
                break;
            default:
                break;
        }
    }

    // 为文字添加省略号动画
    private void setThreeDotAnim(TextView textView, String originText) {
        clearThreeDotAnim(textView);

        // One builder is reused by every tick of the loop and emptied with setLength before each
        // redraw.
        StringBuilder builder = new StringBuilder();
        runnable = () -> {
            // The dot count lives in the view's tag and cycles 0, 1, 2, 3, 0. With originText
            // "requesting" the label reads requesting, requesting., requesting.., requesting...
            // one second apart and then starts over. A tag left from an earlier loop is continued,
            // not reset.
            Integer curNum = (Integer) textView.getTag();
            if (curNum == null || curNum >= 3) {
                curNum = 0;
            } else {
                curNum++;
            }

            textView.setTag(curNum);
            builder.setLength(0);
            builder.append(originText);
            for (int i = 0; i < curNum; i++) {
                builder.append(".");
            }

            textView.setText(builder.toString());

            // Reposts whatever runnable the field holds one second later; clearThreeDotAnim
            // removes it and nulls the field to end the loop.
            textView.postDelayed(runnable, 1000);
        };
        // The first frame is drawn at once rather than after the first one-second delay.
        runnable.run();
    }

    private void clearThreeDotAnim(TextView textView) {
        textView.removeCallbacks(runnable);
        runnable = null;
    }

    // 从右侧滑入的动画
    private void playAnim() {
        // INVISIBLE keeps the view laid out while it is shifted right by slideDistance, so it is
        // not drawn at its final spot before the slide; onAnimationStart then makes it visible.
        setVisibility(View.INVISIBLE);
        setTranslationX(slideDistance);
        slideInAnim.start();
    }

    Animator.AnimatorListener slideInAnimListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            // Visibility is set in a posted message after the slide starts and goes through
            // canVisible, so a state change in between still keeps the view hidden.
            post(() -> {
                updateSelfVisible();
            });
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            // A cancelled slide leaves the view at its normal position with visibility recomputed,
            // and no frame animation is started.
            updateSelfVisible();
            setTranslationX(0);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            setTranslationX(0);
            // The icon's frame animation begins only after the slide-in has finished.
            startAnimDrawAble();
        }
    };

    // 播放帧动画，由定时器在约 2.85 秒后停止
    private void startAnimDrawAble() {
        // Stopping first cancels any earlier timer, so only one stop task is pending at a time.
        stopAnimDrawAble();

        AnimationDrawable animationDrawable = (AnimationDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.tvu_link_call_anim, null);
        linkImageView.setImageDrawable(animationDrawable);
        // If the resource gives no drawable, neither the animation nor the timer is started.
        if (animationDrawable != null) {
            animationDrawable.start();

            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's own thread, so the stop is posted to the
                    // view's thread. Handling the first run cancels the timer, which ends the 3000
                    // ms repeats.
                    post(() -> {
                        stopAnimDrawAble();
                    });
                }
            };
            timer.schedule(timerTask, 2850, 3000);
        }
    }

    private void stopAnimDrawAble() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        Drawable drawable = linkImageView.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }

        // The still icon replaces the animation drawable, so the image is static whenever the
        // animation stops.
        linkImageView.setImageResource(R.drawable.tvu_audience_link47);
    }
    
    /**
     * Starts false, so the view stays hidden and ignores clicks until the manager reports that the
     * server has enabled linking.
     */
    boolean serverAudienceLinkEnable = false;

    IAudienceLinkEventListener listener = new AudienceLinkEventListenerAdapter() {
        @Override
        public void onServerAudienceLinkEnableChanged(boolean enable) {
            super.onServerAudienceLinkEnableChanged(enable);

            serverAudienceLinkEnable = enable;
            // Enabling may trigger the slide-in through checkVisibleState, while disabling hides
            // the view at once.
            if (serverAudienceLinkEnable) {
                checkVisibleState();
            } else {
                updateSelfVisible();
            }
            updateStatusTV();
        }

        @Override
        public void onAudienceLinkStateChanged(AudienceLinkState lastState, AudienceLinkState nowState) {
            super.onAudienceLinkStateChanged(lastState, nowState);
            // State changes only toggle visibility without the slide-in, so leaving LINKED makes
            // the button reappear immediately.
            updateSelfVisible();
            updateStatusTV();
        }
    };

    private void onClick(View view) {
        // Clicks do nothing while the server has linking disabled, and also in LINKED or any state
        // not listed below.
        if (!serverAudienceLinkEnable) {
            return;
        }

        AudienceLinkState state = audienceLinkManager.getCurAudienceLinkState();
        switch (state) {
            case UNKNOWN:
            case UNLINKED:
                checkAndShowLinkDialog();
                break;
            // While a request is ringing or linking, a click shows the pending-request dialog
            // instead of starting another request.
            case RINGING:
            case LINKING:
                LinkingRequestingDialog dialog = new LinkingRequestingDialog(view.getContext());
                dialog.show();
                break;
            default:
                break;
        }
    }

    private void checkAndShowLinkDialog() {
        PermissionUtils.SimpleCallback callback = new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                // With both permissions granted, the start dialog opens only for a registered
                // user; otherwise 1 is passed to setCheckRegisteredSource and no dialog is shown.
                if (serviceApi.checkHasRegistered(getContext())) {
                    LinkingStartDialog dialog = new LinkingStartDialog(getContext());
                    dialog.show();
                } else {
                    serviceApi.setCheckRegisteredSource(1);
                }
            }

            @Override
            public void onDenied() {
                ToastUtil.displayToast(properties.getProperty("open_audio_video_permission_tip"));
            }
        };
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
        };
        // Camera and microphone are requested together; a denial shows a toast with the text from
        // the current language strings.
        PermissionUtils.permission(permissions)
                .callback(callback)
                .request();
    }

    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int languageIdx, Properties properties) {
        // Keeps the new strings for later label updates and redraws the label now, restarting the
        // ellipsis with the translated text if the state is RINGING.
        this.properties = properties;
        updateStatusTV();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Adding on attach and removing on detach ties each listener's registration to the window.
        languageManager.addListener(this);
        audienceLinkManager.addListener(listener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        languageManager.removeListener(this);
        audienceLinkManager.removeListener(listener);
        // Both animation loops post to this view, so they are stopped before the view leaves the
        // window.
        clearThreeDotAnim(statusTV);
        stopAnimDrawAble();
    }
}
