/*
 * Shows the like button and its count, and stays hidden until polling data enables likes. Each
 * constructor takes the like manager, event bus, language manager and UI-config manager from the
 * shared room server and registers with them. The manager's count is copied into the text view,
 * abbreviated with the current language's unit. Clicks play an animator and forward to the
 * manager. Each global layout reports the button's position so the manager can place its floating
 * animation. Registrations are dropped on detach and restored on reattach, guarded by a flag.
 */
package com.bytedance.live.sdk.player.logic.thumb;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.listener.ObservableDataListener;
import com.bytedance.live.sdk.player.logic.BusHelper;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.logic.UIConfigManager;
import com.bytedance.live.sdk.player.logic.data.MessageWrapper;
import com.bytedance.live.sdk.player.model.UIConfigModel;
import com.bytedance.live.sdk.player.model.vo.generate.ThumbUpConfig;
import com.bytedance.live.sdk.util.UIUtil;

import java.util.Arrays;
import java.util.Locale;
import java.util.Properties;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 点赞按钮UI
 */
public class ThumbFrameLayout extends FrameLayout implements LanguageManager.LanguageManagerListener {

    private TextView mThumbCountTextView;
    private FrameLayout mThumbFrameLayout;
    private ImageView mThumbButton;
    private ThumbManager mThumbManager;
    private EventBus mEventBus;
    /**
     * Last count received from the like manager, and the only input to setFormattedCount.
     */
    private int mThumbCount;
    private UIConfigManager mUiConfigManager;
    private AbstractRoomServer mServer;
    private IThumbListener mThumbListener;
    /**
     * True while the bus, language and like-count listeners are registered. It is set in init so
     * the first attach does not register them twice, and cleared on detach so a later attach
     * restores them.
     */
    private boolean mListenersRegistered;

    public ThumbFrameLayout(Context context) {
        super(context);
        init(context);
    }

    public ThumbFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ThumbFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Stays hidden until a polling message enables likes and carries an icon URL.
        this.setVisibility(View.GONE);
        mServer = AbstractRoomServer.Holder.getServer();
        mThumbManager = mServer.getThumbManager();
        mEventBus = mServer.getEventBus();
        mUiConfigManager = mServer.getUiConfigManager();

        LayoutInflater.from(getContext()).inflate(R.layout.tvu_thumb_view, this);
        mThumbCountTextView = findViewById(R.id.tvu_thumb_total_count_textview);
        mThumbFrameLayout = findViewById(R.id.thumb_framelayout);
        mThumbButton = findViewById(R.id.thumb_btn);

        BusHelper.register(mEventBus, this);
        mServer.getLanguageManager().addListener(this);
        mListenersRegistered = true;
        // Seeds the count from the manager, but the text view is only filled by the next count
        // callback or language change.
        mThumbCount = mThumbManager.getThumbCount();
        mThumbCountTextView.setTextColor(mUiConfigManager.getUiConfigModel().getCommentFontColor());
        mUiConfigManager.getDataObserver().addListener(uiDataListener);//用户更换皮肤的时候，动态更新

        // The listener is kept in a field so detach removes the same instance and reattach can add
        // it back.
        mThumbManager.addListener(mThumbListener = new IThumbListener() {
            @Override
            public void onGetThumbCount(int count) {
                mThumbCount = count;
                setFormattedCount();
            }
        });
        mThumbFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh animator is inflated on every click, so rapid taps each start their own
                // animation on the same target before the manager updates the count, combo and
                // pending upload.
                Animator thumbAnimator = AnimatorInflater.loadAnimator(getContext(), R.animator.tvu_thumb_total_count_animtor);
                thumbAnimator.setTarget(mThumbFrameLayout);
                thumbAnimator.start();
                mThumbManager.clickThumb();
            }
        });
    }

    /**
     * 按文案设置
     */
    private void setFormattedCount() {
        String countInitString = "" + mThumbCount;
        LanguageManager languageManager = mServer.getLanguageManager();
        Properties curProperties = languageManager.getCurProperties();
        // The unit suffix comes from the current language's properties under the key w, and it
        // also chooses the divisor below.
        String unit = curProperties.getProperty("w");
        if (TextUtils.isEmpty(countInitString)) {
            return;
        }

        // With a k unit, counts are abbreviated in thousands from 1000 up. With any other unit,
        // only counts above 9999 are abbreviated, in ten-thousands. For 15000, k gives 15.0k and
        // another unit gives 1.5 followed by that unit; 1500 gives 1.5k or a plain 1500.
        boolean bool = "k".equals(unit);
        if (mThumbCount > 9999) {
            float v = mThumbCount / (bool ? 1000f : 10000f);
            // Locale.CHINESE fixes the decimal separator as a dot whatever the device locale is.
            mThumbCountTextView.setText(String.format(Locale.CHINESE, "%.1f" + unit, v));
        } else if (mThumbCount > 999 && bool) {
            float v = mThumbCount / 1000f;
            mThumbCountTextView.setText(String.format(Locale.CHINESE, "%.1f" + unit, v));
        } else {
            mThumbCountTextView.setText(String.valueOf(mThumbCount));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers only what detach removed; the UI-config and layout listeners are added on
        // every attach.
        if (!mListenersRegistered) {
            BusHelper.register(mEventBus, this);
            mServer.getLanguageManager().addListener(this);
            mThumbManager.addListener(mThumbListener);
            mListenersRegistered = true;
        }
        mUiConfigManager.getDataObserver().addListener(uiDataListener);//用户更换皮肤的时候，动态更新
        getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mListenersRegistered) {
            mEventBus.unregister(this);
            mServer.getLanguageManager().removeListener(this);
            mThumbManager.removeListener(mThumbListener);
            mListenersRegistered = false;
        }
        // Detach always removes the skin and layout listeners, so no callback reaches a view that
        // is off screen.
        mUiConfigManager.getDataObserver().removeListener(uiDataListener);
        getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
    }

    /**
     * 弹幕字体颜色动态更新 和 皮肤相关可配置的颜色保持统一
     */
    protected ObservableDataListener<UIConfigModel> uiDataListener = (data, propertyId) -> {
        // Only a change of the comment font color recolors the count; other skin properties are
        // ignored here.
        if (propertyId == BR.commentFontColor) {
            int color = data.getCommentFontColor();
            mThumbCountTextView.setTextColor(color);
        }
    };

    /**
     * Center of the visible rect last reported to the manager. It is null until the first layout,
     * so the first pass always reports.
     */
    private int[] lastThumbFrameLayoutCenterLocation ;

    ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            int[] thumbFrameLayoutCenterLocation = new int[2];
            Rect rect = new Rect();
            // The visible rect is in root-view coordinates and is compared below with the real
            // screen size.
            getGlobalVisibleRect(rect);
            thumbFrameLayoutCenterLocation[0] = rect.centerX();
            thumbFrameLayoutCenterLocation[1] = rect.centerY();
            int screenHeight = UIUtil.getRealScreenHeight();
            int screenWidth = UIUtil.getRealScreenWidth();
            // dexY is the gap from the view's bottom to the screen bottom, and dexX is the gap
            // from its center to the right edge. On a 1080 by 2340 screen, a rect from x 960 to
            // 1060 with bottom 2200 gives center 1010, dexX 70 and dexY 140.
            int dexY = screenHeight - rect.bottom;
            int dexX = screenWidth - thumbFrameLayoutCenterLocation[0];
            // Reports only when the center moves, so the manager does not reset its container's
            // layout params on every global layout pass, including the passes its own layout
            // change causes.
            if (!Arrays.equals(thumbFrameLayoutCenterLocation, lastThumbFrameLayoutCenterLocation)) {
                lastThumbFrameLayoutCenterLocation = thumbFrameLayoutCenterLocation;
                // The view's context must be an Activity, because the manager looks up the
                // animation host inside it.
                mThumbManager.updateFlowingLocation((Activity) getContext(), dexY, dexX);
            }
        }


    };


    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int languageIdx, Properties properties) {
        // Re-formats the count so the unit suffix follows the new language.
        setFormattedCount();
    }

    /**
     * 收到轮询数据后，按点赞配置更新按钮和点赞数的显示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(MessageWrapper message) {
        // Runs on the main thread and acts only on polling data.
        switch (message.mCode) {
            case POLLING_DATA:
                ThumbUpConfig thumbUpConfig = mServer.getActivityResponse().getResult().getThumbUpConfig();
                boolean isThumbUpEnable = thumbUpConfig.getIsThumbUpEnable() == 1;
                boolean isShowThumbUpNumber = thumbUpConfig.getIsThumbUpNumberEnable() == 1;
                Drawable thumbIcon = CustomSettings.Holder.mSettings.getThumbIcon();
                String thumbUpUrl = thumbUpConfig.getThumbUpUrl();

                // The button needs likes enabled and a non-null icon URL, even when a custom icon
                // drawable is set.
                if (isThumbUpEnable && thumbUpUrl != null) {
                    setVisibility(View.VISIBLE);
                    if (thumbIcon != null) {//如果用户配置了点赞按钮，使用用户的
                        mThumbButton.setImageDrawable(thumbIcon);
                    } else {//使用http地址的
                        UIUtil.loadImage(mThumbButton, thumbUpUrl);
                    }
                } else {
                    setVisibility(View.GONE);
                }

                if (isShowThumbUpNumber) {
                    mThumbCountTextView.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the text's space in the layout while the
                    // count is hidden.
                    mThumbCountTextView.setVisibility(INVISIBLE);
                }
                break;
            default:
                break;
        }
    }

}
