/*
 * Static data-binding adapters that turn layout attribute values into changes on the live player's
 * views: visibility, icons, text, colours, padding and layout params. The adapters hold no state
 * of their own. They read icon and text overrides from the shared CustomSettings.Holder.mSettings
 * object and fall back to packaged resources or to the values passed from the layout. Several
 * adapters bind the same attribute names, such as "vid" and "status"; data binding picks one by
 * the target view type and the full set of attributes present. Per-view state lives in view tags:
 * a numeric speed string on speed items, and saved margins on the full-screen container.
 */
package com.bytedance.live.sdk.player.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BindingAdapter;

import com.bytedance.live.common.utils.StringUtils;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.model.FusionPlayerModel;
import com.bytedance.live.sdk.player.model.SettingSpeedModel;
import com.bytedance.live.sdk.player.view.CountDownBookView;
import com.bytedance.live.sdk.player.view.CountDownTextView;
import com.bytedance.live.sdk.player.view.RoundTextView;
import com.bytedance.live.sdk.player.view.TVUAspectRatioCardView;
import com.bytedance.live.sdk.player.view.Watermark;
import com.bytedance.live.sdk.util.UIUtil;

import java.util.Locale;

public class LivePlayerBindingAdapter {

    @BindingAdapter({"visibleByBool"})
    public static void viewVisible(View view, Boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter({"enable"})
    public static void viewEnable(View view, Boolean enable) {
        view.setEnabled(enable);
    }

    @BindingAdapter({"sp_text_size"})
    public static void customTextSize(TextView textView, float sizeInSp) {
        textView.setTextSize(sizeInSp);
    }

    @BindingAdapter(value = {"watermark"})
    public static void watermarkText(View view, String watermarkConfig) {
        // An empty or null config clears the background; otherwise the generated watermark
        // drawable replaces whatever background the view had.
        if (StringUtils.isEmpty(watermarkConfig)) {
            view.setBackground(null);
        } else {
            Watermark watermark = new Watermark.Builder(watermarkConfig).build();
            view.setBackground(watermark.generateDrawable());
        }
    }

    /**
     * An empty url hides the view, but a non-empty one does not make it visible; visibility is
     * left to the layout. Compare setVisibilityImageUrl.
     */
    @BindingAdapter({"imageUrl"})
    public static void setImageUrl(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            view.setVisibility(View.GONE);
        } else {
            // While the view is not visible, the old image is first swapped for a transparent
            // colour resource, so the previous picture is not what shows when the view appears
            // before the load finishes.
            if (view.getVisibility() != View.VISIBLE)
                view.setImageResource(R.color.tvu_full_trans);
            UIUtil.loadImage(view, url);
        }
    }

    @BindingAdapter({"imageUrlWithVisibility"})
    public static void setVisibilityImageUrl(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            view.setVisibility(View.GONE);
        } else {
            // The load is started before the view is made visible, so an empty url is the only
            // case that hides it.
            UIUtil.loadImage(view, url);
            view.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter({"video_playing"})
    public static void setVideoPlayingIcon(ImageView imageView, boolean videoPlaying) {
        // A custom drawable from the shared settings takes priority over the packaged mipmap; this
        // covers both the playing and the paused state.
        if (videoPlaying) {
            if (CustomSettings.Holder.mSettings.getPlayerStartIcon() != null) {
                imageView.setImageDrawable(CustomSettings.Holder.mSettings.getPlayerStartIcon());
            } else {
                imageView.setImageResource(R.mipmap.tvu_contiune_play_icon);
            }
        } else {
            if (CustomSettings.Holder.mSettings.getPlayerPauseIcon() != null) {
                imageView.setImageDrawable(CustomSettings.Holder.mSettings.getPlayerPauseIcon());
            } else {
                imageView.setImageResource(R.mipmap.tvu_play_video_icon);
            }
        }
    }

    /**
     * 设置全屏icon
     *
     * @param iv
     * @param fullScreen
     */
    @BindingAdapter({"fullScreen"})
    public static void setFullScreenIcon(ImageView iv, boolean fullScreen) {
        // Same override order as the play icon: the settings drawable first, then the packaged
        // button resource.
        if (fullScreen) {
            if (CustomSettings.Holder.mSettings.getSmallScreenIcon() != null) {
                iv.setImageDrawable(CustomSettings.Holder.mSettings.getSmallScreenIcon());
            } else {
                iv.setImageResource(R.mipmap.tvu_small_screen_btn);
            }
        } else {
            if (CustomSettings.Holder.mSettings.getFullScreenIcon() != null) {
                iv.setImageDrawable(CustomSettings.Holder.mSettings.getFullScreenIcon());
            } else {
                iv.setImageResource(R.mipmap.tvu_full_screen_btn);
            }
        }
    }

    @BindingAdapter({"speedSelected", "SettingSpeedModel"})
    public static void setSpeedSelected(@NonNull RoundTextView speedItem, SettingSpeedModel settingSpeedModel, int currentSpeed) {
        // The item's tag must be a String holding an integer speed value; a null or non-numeric
        // tag throws here. The item counts as selected when that value equals currentSpeed.
        Integer currentValue = Integer.valueOf((String) speedItem.getTag());
        if (currentSpeed == currentValue) {
            // Four styles are chosen from selected versus not selected, crossed with landscape
            // versus portrait, as reported by the model.
            if (settingSpeedModel.isLandScape()) {
                speedItem.setTextColor(Color.parseColor("#94C2FF"));
                speedItem.setBackGroundColor(Color.parseColor("#4D4086FF"));
            } else {
                speedItem.setTextColor(Color.parseColor("#3370FF"));
                speedItem.setBackGroundColor(Color.parseColor("#334086FF"));
            }
        } else {
            if (settingSpeedModel.isLandScape()) {
                speedItem.setTextColor(Color.parseColor("#FFFFFF"));
                speedItem.setBackGroundColor(Color.parseColor("#29FFFFFF"));
            } else {
                speedItem.setTextColor(Color.parseColor("#757577"));
                speedItem.setBackGroundColor(Color.parseColor("#2C2D30"));
            }
        }
    }

    /**
     * 预告提示可见性
     *
     * @param status
     */
    @BindingAdapter({"vid", "status", "countDownEnable", "countDownPrePlay"})
    public static void previewPromptVisibility(TextView tv, String vid, FusionPlayerModel.PlayStatus status, boolean countDownEnable, boolean countDownPrePlay) {
        // Shown only before a live show with no vid, with countdown enabled and pre-play off; this
        // is the same condition countDownText uses for its countdown.
        tv.setVisibility(TextUtils.isEmpty(vid) && status == FusionPlayerModel.PlayStatus.FORE_SHOW && countDownEnable && !countDownPrePlay ? View.VISIBLE : View.GONE);
    }

    /**
     * 视频设置按钮可见性
     *
     * @param tv
     * @param vid
     * @param status
     */
    @BindingAdapter({"vid", "status"})
    public static void videoSettingVisibility(TextView tv, String vid, FusionPlayerModel.PlayStatus status) {
        // The opposite vid case from the preview prompt: shown only when a vid exists and the
        // status is FORE_SHOW or PLAYBACK.
        tv.setVisibility(!TextUtils.isEmpty(vid) && (status == FusionPlayerModel.PlayStatus.FORE_SHOW || status == FusionPlayerModel.PlayStatus.PLAYBACK) ? View.VISIBLE : View.GONE);
    }

    /**
     * 控制预告倒计时
     *
     * @param view
     * @param vid
     * @param status
     * @param countDownEnable
     * @param liveStartTime
     */
    @BindingAdapter(value = {"vid", "status", "countDownEnable", "countDownPrePlay", "liveStartTime", "countDownUnits"})
    public static void countDownText(CountDownTextView view, String vid, FusionPlayerModel.PlayStatus status,
                                     boolean countDownEnable, boolean countDownPrePlay, long liveStartTime,
                                     String countDownUnits) {
        // Needs pre-play off, while countDownBook needs it on. So for a FORE_SHOW status with
        // countdown enabled, at most one of the text countdown and the booking board is shown.
        boolean visible = TextUtils.isEmpty(vid) && status == FusionPlayerModel.PlayStatus.FORE_SHOW && countDownEnable && !countDownPrePlay;
        // Units and the reservation flag are pushed on every call, even when the view ends up
        // hidden.
        view.setUnits(countDownUnits);
        view.setReservationEnable(countDownPrePlay);
        if (visible) {
            view.setDeadLineTime(liveStartTime);
            view.setVisibility(View.VISIBLE);
        } else {
            // Stopping the timer before hiding keeps a hidden countdown from continuing to tick.
            view.stopCountTime();
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 控制预告预约板
     *
     * @param view
     * @param vid
     * @param status
     * @param countDownEnable
     * @param liveStartTime
     */
    @BindingAdapter(value = {"vid", "status", "countDownEnable", "countDownPrePlay", "liveStartTime", "countDownUnits"})
    public static void countDownBook(CountDownBookView view, String vid, FusionPlayerModel.PlayStatus status,
                                     boolean countDownEnable, boolean countDownPrePlay, long liveStartTime,
                                     String countDownUnits) {
        // Unlike countDownText, the vid is not checked here; only the status, countdown enabled
        // and pre-play on decide visibility.
        boolean visible = status == FusionPlayerModel.PlayStatus.FORE_SHOW && countDownEnable && countDownPrePlay;
        view.setUnits(countDownUnits);
        view.setReservationEnable(countDownPrePlay);
        if (visible) {
            view.setDeadLineTime(liveStartTime);
            view.setVisibility(View.VISIBLE);
        } else {
            view.stopCountTime();
            view.setVisibility(View.GONE);
        }
    }


    /**
     * 控制播放暂停按钮的的可见性
     *
     * @param centerPause
     * @param enableShowPlayIcon
     * @param isPlaying
     */
    @BindingAdapter({"enableShowPlayIcon", "isPlaying"})
    public static void centerPauseVisibility(ImageView centerPause, boolean enableShowPlayIcon, boolean isPlaying) {
        // The centre icon appears only while paused, and only when the layout enables it.
        if (!isPlaying && enableShowPlayIcon) {
            centerPause.setVisibility(View.VISIBLE);
        } else {
            centerPause.setVisibility(View.GONE);
        }
    }

    /**
     * 控制状态文案
     *
     * @param tv
     * @param status
     */
    @BindingAdapter(value = {"status"})
    public static void setStatus(TextView tv, FusionPlayerModel.PlayStatus status) {
        // Visibility is set before the null check, so a null status leaves the label visible with
        // whatever text it already had.
        tv.setVisibility(status == FusionPlayerModel.PlayStatus.LIVE || status == FusionPlayerModel.PlayStatus.PLAYBACK ? View.GONE : View.VISIBLE);
        Context context = tv.getContext();
        Resources resources = context.getResources();
        //背景
        if (status == null) {
            return;
        }
        tv.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.tvu_fore_show_tip_logo, null));
        //文字
        switch (status) {
            case FORE_SHOW:
                tv.setText(resources.getString(R.string.tvu_fore_show_tag));
                break;
            case END:
                tv.setText(resources.getString(R.string.tvu_end_tag));
                break;
        }
    }

    /**
     * 播放状态
     *
     * @param tv
     * @param prompt1
     * @param prompt2
     * @param status
     */
    @BindingAdapter(value = {"prompt1", "prompt2", "status"})
    public static void setStatus(TextView tv, String prompt1, String prompt2, FusionPlayerModel.PlayStatus status) {
        // This overload returns before touching visibility when the status is null, so the label
        // keeps its previous state.
        if (status == null) {
            return;
        }
        tv.setVisibility(status == FusionPlayerModel.PlayStatus.LIVE || status == FusionPlayerModel.PlayStatus.PLAYBACK ? View.GONE : View.VISIBLE);
        switch (status) {
            // The prompts are crossed over: prompt2 is used for FORE_SHOW and prompt1 for END.
            case FORE_SHOW:
                tv.setText(prompt2);
                break;
            case END:
                tv.setText(prompt1);
                break;
        }
    }

    @BindingAdapter(value = {"seekBarListener"})
    public static void seekBarListener(SeekBar seekBar, SeekBar.OnSeekBarChangeListener seekBarListener) {
        seekBar.setOnSeekBarChangeListener(seekBarListener);
    }

    @BindingAdapter(value = {"peopleNum", "peopleNumUnit"})
    public static void formatNum(TextView label, int number, String peopleNumUnit) {
        // Without a unit nothing is written, and the label keeps its old text.
        if (TextUtils.isEmpty(peopleNumUnit)) {
            return;
        }
        // Only the exact lowercase "k" selects thousands; any other unit divides by ten thousand.
        // Example: 12345 with "k" gives 12.345, shown as "12.3k"; with another unit it gives
        // 1.2345, shown as "1.2" plus the unit.
        boolean isUnitK = "k".equals(peopleNumUnit);
        // Numbers above 9999 are always abbreviated, whatever the unit. Numbers from 1000 to 9999
        // are abbreviated only for "k", so 1500 becomes "1.5k" with "k" and stays "1500"
        // otherwise.
        if (number > 9999) {
            float value = number / (float) (isUnitK ? 1000 : 10000);
            // The unit is appended to the format pattern itself, and Locale.CHINESE fixes the
            // decimal separator as a dot.
            label.setText(String.format(Locale.CHINESE, "%.1f" + peopleNumUnit, value));
        } else if (number > 999 && isUnitK) {
            float value = number / (float) 1000;
            label.setText(String.format(Locale.CHINESE, "%.1f" + peopleNumUnit, value));
        } else {
            label.setText(String.valueOf(number));
        }
    }

    @BindingAdapter(value = {"adjustText"})
    public static void roomName(TextView label, @Nullable String roomName) {
        if (roomName == null) {
            return;
        }
        // The name is cut with an ending ellipsis to fit 240dp, measured with the label's own
        // paint. A null name leaves the label unchanged.
        CharSequence ellipsize = TextUtils.ellipsize(roomName, label.getPaint(), UIUtil.dip2px(label.getContext(), 240f), TextUtils.TruncateAt.END);
        label.setText(ellipsize);
    }

    @BindingAdapter(value = {"setTextColor"})
    public static void customColor(TextView label, int color) {
        // Zero means "not set", so a fully transparent colour value cannot be applied through this
        // attribute.
        if (color != 0) {
            label.setTextColor(color);
        }
    }

    @BindingAdapter(value = {"peopleCountEnable", "full", "controlBar", "isPortrait"})
    public static void peopleCountVisible(View label, boolean enable, boolean full,
                                          boolean isControlBarVisible, boolean isPortrait) {
        // The count shows only when enabled and not in portrait, and it is hidden again in full
        // screen while the control bar is visible.
        if (enable && !isPortrait) {
            if (full && isControlBarVisible) {
                label.setVisibility(View.GONE);
            } else {
                label.setVisibility(View.VISIBLE);
            }
        } else {
            label.setVisibility(View.GONE);
        }
    }

    @BindingAdapter(value = {"promptHorizontalPadding", "promptVerticalPadding",
            "promptBackgroundRadius", "promptBackgroundTopOffset",
            "isPortrait"})
    public static void roomPromptSettings(TextView label, int promptHorizontalPadding,
                                          int promptVerticalPadding, int promptBackgroundRadius,
                                          int promptBackgroundTopOffset, boolean isPortrait) {
        // A new background is loaded on every call, so the adjustments below always start from the
        // resource's defaults.
        int resId = isPortrait ? R.drawable.tvu_portrait_fore_show_tip_bg : R.drawable.tvu_fore_show_tip_bg;
        label.setBackground(ResourcesCompat.getDrawable(label.getContext().getResources(), resId, null));
        // The cast assumes the chosen drawable resource is a GradientDrawable; each size value of
        // zero means "keep the resource or layout default".
        GradientDrawable drawable = (GradientDrawable) label.getBackground();
        if (promptBackgroundRadius != 0 && drawable != null) {
            drawable.setCornerRadius(UIUtil.dip2px(label.getContext(), promptBackgroundRadius));
        }
        if (promptBackgroundTopOffset != 0) {
            // A non-zero top offset requires the label's parent to give it
            // FrameLayout.LayoutParams, and it also forces centre gravity.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) label.getLayoutParams();
            params.gravity = Gravity.CENTER;
            params.topMargin = (int) UIUtil.dip2px(label.getContext(), promptBackgroundTopOffset);
            label.setLayoutParams(params);
        }
        if (promptVerticalPadding != 0) {
            int padding = (int) UIUtil.dip2px(label.getContext(), promptVerticalPadding);
            // Vertical padding is applied first. The horizontal step then rereads the current top
            // and bottom padding, so both settings survive.
            label.setPadding(label.getPaddingLeft(), padding, label.getPaddingRight(), padding);
        }
        if (promptHorizontalPadding != 0) {
            int padding = (int) UIUtil.dip2px(label.getContext(), promptHorizontalPadding);
            label.setPadding(padding, label.getPaddingTop(), padding, label.getPaddingBottom());
        }
    }

    @BindingAdapter(value = {"playerThemeColor"})
    public static void playerThemeColor(SeekBar seekBar, int themeColor) {

        // Fallback colour, used when no theme colour is given (zero).
        int color = 0xFF3370FF;

        // The thumb must be a LayerDrawable whose outline layer, if present, is a
        // GradientDrawable.
        LayerDrawable thumb = (LayerDrawable) seekBar.getThumb();
        GradientDrawable outline = (GradientDrawable) thumb.findDrawableByLayerId(R.id.outline);
        if (themeColor != 0) {
            if (outline != null) {
                // Subtracting 0x80000000 wraps in int arithmetic and flips the top alpha bit. For
                // example, opaque 0xFF3370FF becomes 0x7F3370FF, so the outline is drawn about
                // half transparent. The default branch below uses the opaque colour instead.
                outline.setColor(themeColor - 0x80000000);
            }
            LayerDrawable progressBgDrawable = (LayerDrawable) seekBar.getProgressDrawable();
            // Layer index 1 of the progress drawable must be a ClipDrawable; it is the filled part
            // of the track.
            ClipDrawable progressBgTop = (ClipDrawable) progressBgDrawable.getDrawable(1);
            // ClipDrawable.getDrawable only exists from API 23, so older devices tint the clip
            // with an SRC_IN colour filter instead of recolouring the inner shape.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                GradientDrawable gradientDrawable = (GradientDrawable) progressBgTop.getDrawable();
                gradientDrawable.setColor(themeColor);
            } else {
                progressBgTop.setColorFilter(themeColor, PorterDuff.Mode.SRC_IN);
            }
        } else {
            if (outline != null) {
                outline.setColor(color);
            }
            LayerDrawable progressBgDrawable = (LayerDrawable) seekBar.getProgressDrawable();
            ClipDrawable progressBgTop = (ClipDrawable) progressBgDrawable.getDrawable(1);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                GradientDrawable gradientDrawable = (GradientDrawable) progressBgTop.getDrawable();
                gradientDrawable.setColor(color);
            } else {
                progressBgTop.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    /**
     * @param iv
     * @param isRight  是否配置刷新在右边
     * @param status   播放状态
     * @param setRight
     */
    @BindingAdapter(value = {"is_live_refresh_at_right", "status", "isRight"})
    public static void liveRefreshPosition(ImageView iv, boolean isRight, FusionPlayerModel.PlayStatus status, boolean setRight) {
        // Data binding maps attributes to parameters in order: "is_live_refresh_at_right" arrives
        // as isRight and "isRight" as setRight. Despite the local's name, the icon is shown only
        // when the status is LIVE and the two flags match; for example, LIVE with both flags true
        // gives VISIBLE, and any non-LIVE status gives GONE.
        boolean visible = !(status == FusionPlayerModel.PlayStatus.LIVE && isRight == setRight);
        iv.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @BindingAdapter(value = {"status", "isRight", "is_live_refresh_at_right"})
    public static void SimpleBarLiveRefresh(View view, FusionPlayerModel.PlayStatus status, boolean isRight, boolean isLiveRefreshRight) {
        boolean isLive = status == FusionPlayerModel.PlayStatus.LIVE;
        // The whole bar shows only during LIVE. Its child refresh_icon must exist, and it is shown
        // only when the bar's side matches the configured refresh side.
        view.setVisibility(isLive ? View.VISIBLE : View.GONE);
        boolean showRefresh = isLive && isRight == isLiveRefreshRight;
        ImageView refreshIcon = view.findViewById(R.id.refresh_icon);
        refreshIcon.setVisibility(showRefresh ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置公告栏使能
     *
     * @param view
     * @param enable
     */
    @BindingAdapter(value = {"announcement"})
    public static void announcementEnable(TextView view, boolean enable) {
        view.setVisibility(enable ? View.VISIBLE : View.GONE);
        // A TextView using marquee ellipsizing scrolls only while selected, so enabling the
        // announcement also selects it.
        if (enable) {
            view.setSelected(true);
        }
    }

    /**
     * 设置loading图标
     *
     * @param view
     * @param drawable
     */
    @BindingAdapter(value = {"loading_icon"})
    public static void customLoadingIcon(ImageView view, Drawable drawable) {
        // A null drawable keeps the image set in the layout.
        if (drawable != null) {
            view.setImageDrawable(drawable);
        }
    }

    /**
     * 设置重播文案
     *
     * @param view
     * @param replayText
     */
    @BindingAdapter(value = {"TVURes_replayText", "defaultReplayText", "TVURes_languageIdx"})
    public static void replayTipText(TextView view, String themeReplay, String replayText, int languageIdx) {
        // The language index is normally mapped through the shared settings. When no default text
        // is given, the theme text is used with the raw, unmapped index.
        int index = CustomSettings.Holder.mSettings.getCurLanguageIdx(languageIdx);
        if (replayText == null) {
            replayText = themeReplay;
            index = languageIdx;
        }
        if (replayText == null) {
            return;
        }
        // Texts hold one variant per language separated by '|'. For example, "Replay|重播" with
        // index 1 shows the second part, and an index past the end shows the whole string.
        String[] replayTipTextList = replayText.split("\\|");
        String text = index < replayTipTextList.length ? replayTipTextList[index] : replayText;
        view.setText(text);
    }

    @BindingAdapter(value = {"networkChange", "netError", "nonWifiText", "TVURes_languageIdx", "netErrorTextColor",
            "nonWifiTextColor"})
    public static void netWorkChangeText(TextView view, boolean isNetError, String netErrorText, String nonWIFIText, int languageIdx, int netErrorTextColor,
                                         int nonWifiTextColor) {
        // Texts from the shared settings override the layout values for both the error and the
        // non-WiFi message.
        languageIdx = CustomSettings.Holder.mSettings.getCurLanguageIdx(languageIdx);
        if (isNetError) {
            if (CustomSettings.Holder.mSettings.getNetErrorText() != null) {
                netErrorText = CustomSettings.Holder.mSettings.getNetErrorText();
            }
            String[] errorItems = netErrorText.split("\\|");
            // A single-entry string is shown whole. A split value is used only when there are at
            // least two parts and the index is in range; "A|B" with index 1 gives "B", and index 2
            // gives "A|B".
            String currentText = (errorItems.length > 1 && errorItems.length > languageIdx) ? errorItems[languageIdx] : netErrorText;
            // A colour of zero counts as unset and falls back to white; the non-WiFi branch does
            // the same.
            view.setTextColor(netErrorTextColor != 0 ? netErrorTextColor : Color.WHITE);
            view.setText(currentText);
        } else {
            // When the settings turn off the non-WiFi toast, the method returns before touching
            // the view, so it keeps its previous text and colour.
            if (!CustomSettings.Holder.mSettings.isShowNonWiFiToast()) {
                return;
            }
            if (CustomSettings.Holder.mSettings.getNonWIFIText() != null) {
                nonWIFIText = CustomSettings.Holder.mSettings.getNonWIFIText();
            }
            String[] items = nonWIFIText.split("\\|");
            String currentText = (items.length > 1 && items.length > languageIdx) ? items[languageIdx] : nonWIFIText;
            view.setTextColor(nonWifiTextColor != 0 ? nonWifiTextColor : Color.WHITE);
            view.setText(currentText);
        }
    }

    @BindingAdapter(value = {"netErrorBtn", "TVURes_languageIdx"})
    public static void netWorkChangeBtn(TextView view, String netErrorBtn, int languageIdx) {
        // The index is mapped through the settings only when a settings button text replaces the
        // layout's text; otherwise the raw index is used.
        if (!TextUtils.isEmpty(CustomSettings.Holder.mSettings.getNetErrorBtn())) {
            netErrorBtn = CustomSettings.Holder.mSettings.getNetErrorBtn();
            languageIdx = CustomSettings.Holder.mSettings.getCurLanguageIdx(languageIdx);
        }
        String[] items = netErrorBtn.split("\\|");
        // Unlike the other localized texts, an index out of range falls back to the first part,
        // not the whole string.
        netErrorBtn = languageIdx < items.length ? items[languageIdx] : items[0];
        view.setText(netErrorBtn);
    }

    @BindingAdapter(value = {"playerFullScreen"})
    public static void fusionPlayerFullScreen(FrameLayout container, boolean fullScreen) {
        // The container's tag is reserved here for the saved geometry, so no other code may store
        // its own tag on this container.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
        TVUAspectRatioCardView cardView = container.findViewById(R.id.live_player_card_view);
        if (fullScreen) {
            // Margins and padding are saved only when no tag exists yet. A second full-screen call
            // therefore cannot overwrite the originals with the zeroed values.
            if (container.getTag() == null) {
                int[] cardMargin = {layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin};
                int[] cardPadding = {container.getPaddingLeft(), container.getPaddingTop(),
                        container.getPaddingRight(), container.getPaddingBottom()};
                Pair<int[], int[]> margins = new Pair(cardMargin, cardPadding);
                container.setTag(margins);
            }
            cardView.setResizeMode(TVUAspectRatioCardView.RESIZE_MODE_FILL);
            // Full screen clears only the left and right margins; the top and bottom margins stay
            // as they are, while the padding is cleared on all sides.
            layoutParams.rightMargin = 0;
            layoutParams.leftMargin = 0;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            container.setPadding(0, 0, 0, 0);
        } else {
            // The original values can be restored only if full screen was entered at least once;
            // otherwise only the height and resize mode change.
            if (container.getTag() != null) {
                Pair<int[], int[]> marginPair = (Pair<int[], int[]>) container.getTag();
                int[] left = marginPair.first;
                int[] right = marginPair.second;
                layoutParams.leftMargin = left[0];
                layoutParams.topMargin = left[1];
                layoutParams.rightMargin = left[2];
                layoutParams.bottomMargin = left[3];

                container.setPadding(right[0], right[1], right[2], right[3]);
            }
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            cardView.setResizeMode(TVUAspectRatioCardView.RESIZE_MODE_FIXED_WIDTH);
        }
        // Reassigning the params makes the edited margins and height take effect in the next
        // layout pass.
        container.setLayoutParams(layoutParams);
    }

    /**
     * 关闭按钮和分享按钮位置
     *
     * @param view
     * @param fullPlayer
     */
    @BindingAdapter(value = {"fullPlayer"})
    public static void exitIconPosition(View view, boolean fullPlayer) {

        // Changes are made only when fullPlayer is true; a false value leaves both buttons where
        // they already are. Both buttons must be children laid out with FrameLayout.LayoutParams.
        if (fullPlayer) {
            ImageView ivExit = view.findViewById(R.id.exit_btn);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ivExit.getLayoutParams();
            // The exit button moves to the end edge with a 12dp end margin. The share button then
            // sits 46dp from the end, which places it before the exit button.
            lp.gravity = Gravity.END;
            lp.setMarginStart(0);
            lp.setMarginEnd((int) UIUtil.dip2px(view.getContext(), 12f));

            ImageView ivShare = view.findViewById(R.id.share_btn);
            FrameLayout.LayoutParams lpShare = (FrameLayout.LayoutParams) ivShare.getLayoutParams();
            lpShare.setMarginEnd((int) UIUtil.dip2px(view.getContext(), 46f));
            ivShare.requestLayout();
        }
    }
}
