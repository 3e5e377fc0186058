/*
 * Data-binding adapters for the portrait live room: each static method is invoked by generated
 * binding code when its XML attribute value changes, and it pushes that value onto a view. Most
 * methods read global overrides from CustomSettings.Holder.mSettings and treat null or a color or
 * size of 0 as "not customized". In that case they fall back to a bundled resource or leave the
 * view as laid out. The methods keep no state of their own, so call order does not matter. Several
 * of them cast a view's drawable, parent or layout params to a specific type, so they depend on
 * the layout XML providing that type.
 */
package com.bytedance.live.sdk.player.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.emoji.EmojiManager;
import com.bytedance.live.sdk.player.view.FusionPlayerSeekBar;
import com.bytedance.live.sdk.util.PatternUtil;
import com.bytedance.live.sdk.util.UIUtil;

public class PortraitLiveRoomBindingAdapter {

    /**
     * 设置倍速选项被选中的效果
     */
    @BindingAdapter("play_speed_selected")
    public static void portraitSpeedSelected(TextView speedText, boolean selected) {

        // A selected option gets the highlighted background, tinted from the player theme color
        // when one is set and from fixed default colors otherwise; an unselected option gets the
        // plain background and black text.
        if (selected) {
            int themeColor = CustomSettings.Holder.mSettings.getPlayerThemeColor();
            GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(speedText.getContext(), R.drawable.tvu_speed_selected_option_bg);
            // A theme color of 0 means unset. Otherwise the background fill is the theme color
            // shifted by a constant offset, while the text uses the theme color unchanged.
            if (themeColor != 0) {
                drawable.setColor(themeColor - -2063597568);
                speedText.setTextColor(themeColor);

            } else {
                drawable.setColor(0x153370FF);
                speedText.setTextColor(0xFF3370FF);

            }
            speedText.setBackground(drawable);

        } else {
            GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(speedText.getContext(), R.drawable.tvu_speed_option_bg);
            speedText.setTextColor(0xFF000000);
            speedText.setBackground(drawable);
        }
    }

    @BindingAdapter("seek_bar_listener")
    public static void portraitSeekBarListener(FusionPlayerSeekBar seekBar, SeekBar.OnSeekBarChangeListener listener) {
        seekBar.setOnSeekBarChangeListener(listener);
    }

    /**
     * 播放器播放状态变化
     */
    @BindingAdapter("player_status")
    public static void playerStatus(ImageView imageView, boolean enable) {
        Context context = imageView.getContext();
        // When enable is true the start icon override is shown, or else the bundled pause image;
        // when false the pause icon override is shown, or else the bundled play image. An override
        // replaces the bundled resource only when it is non-null.
        if (enable) {
            if (CustomSettings.Holder.mSettings.getPlayerStartIcon() != null) {
                imageView.setImageDrawable(CustomSettings.Holder.mSettings.getPlayerStartIcon());
            } else {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.tvu_portrait_pause));
            }
        } else {
            if (CustomSettings.Holder.mSettings.getPlayerPauseIcon() != null) {
                imageView.setImageDrawable(CustomSettings.Holder.mSettings.getPlayerPauseIcon());
            } else {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.tvu_portrait_play));
            }
        }
    }

    @BindingAdapter("portrait_item_img_url")
    public static void portraitImageUrl(ImageView imageView, String imageUrl) {
        // A null or empty URL hides the image, so no stale picture stays visible; otherwise
        // loading starts and the view is made visible.
        if (imageUrl == null || TextUtils.isEmpty(imageUrl)) {
            imageView.setVisibility(View.GONE);
        } else {
            UIUtil.loadImage(imageView, imageUrl);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter("portrait_item_img_drawable")
    public static void portraitImageDrawable(ImageView imageView, Drawable drawable) {
        // A null drawable leaves whatever image the view already has.
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        }
    }

    /**
     * ControlBar控制条颜色设置
     *
     * @param seekBar       视频进度条
     * @param playerBarColor 颜色
     */
    @BindingAdapter("progress_bar_color")
    public static void progressBarColor(SeekBar seekBar, int playerBarColor) {
        // A value of 0 means no custom color, so the default color is used. Layer 1 of the
        // progress drawable must be a ClipDrawable, which is the filled part of the bar.
        int color = playerBarColor != 0 ? playerBarColor : 0xFF2C6EFC;
        LayerDrawable layerDrawable = (LayerDrawable) seekBar.getProgressDrawable();
        ClipDrawable clipDrawable = (ClipDrawable) layerDrawable.getDrawable(1);
        // ClipDrawable.getDrawable() exists only from API 23. Newer versions therefore recolor the
        // wrapped GradientDrawable directly, which requires it to be one. Older versions tint the
        // whole clip layer with an SRC_IN color filter instead.
        if (Build.VERSION.SDK_INT >= 23) {
            GradientDrawable bg = (GradientDrawable) clipDrawable.getDrawable();
            bg.setColor(color);
        } else {
            clipDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * ControlBar控制条字体颜色设置
     *
     * @param textView 视频播放时间
     * @param playerTimeColor 字体颜色
     */
    @BindingAdapter("controlbar_time_color")
    public static void controlBarTimeColor(TextView textView, int playerTimeColor) {
        // A value of 0 keeps the text color from the layout.
        if (playerTimeColor != 0) {
            textView.setTextColor(playerTimeColor);
        }
    }

    /**
     * 根据直播间热度数量变化显示，使用万或K为单位
     */
    @BindingAdapter(value = {"live_room_heat", "live_room_heat_unit"}, requireAll = true)
    public static void liveRoomHeat(TextView textView, int heatCount, String heatUnit) {
        // Nothing is written until the unit is known, so the old text stays.
        if (TextUtils.isEmpty(heatUnit)) {
            return;
        }
        // Counts above 10000 are scaled, with one decimal and the unit appended: "k" divides by
        // 1000 and any other unit by 10000. For example, 12345 gives "12.3k", or "1.2" followed by
        // the other unit, while exactly 10000 is shown as the plain number "10000".
        if (heatCount > 10000) {
            float num = heatCount / (float) ("k".equals(heatUnit) ? 1000 : 10000);
            textView.setText(String.format("%.1f" + heatUnit, num));
        } else {
            textView.setText(String.valueOf(heatCount));
        }
    }

    /**
     * 设置自定义顶部热度图标
     */
    @BindingAdapter("custom_heat_icon")
    public static void customHeatIcon(ImageView heatIcon, Drawable customHeatIcon) {
        if (customHeatIcon != null) {
            heatIcon.setImageDrawable(customHeatIcon);
        } else {
            heatIcon.setImageDrawable(ContextCompat.getDrawable(heatIcon.getContext(), R.drawable.tvu_people_count_icon));
        }
    }

    /**
     * 自定义退出按钮图标
     *
     * @param exitIcon 退出按钮
     * @param customExitIcon  自定义退出按钮图标
     */
    @BindingAdapter("custom_exit_icon")
    public static void customExitIcon(ImageView exitIcon, Drawable customExitIcon) {
        if (customExitIcon != null) {
            exitIcon.setImageDrawable(customExitIcon);
        } else {
            exitIcon.setImageDrawable(ContextCompat.getDrawable(exitIcon.getContext(), R.mipmap.tvu_portrait_exit_btn));
        }
    }

    /**
     * 设置自定义文本
     *
     * @param tv 自定义文本一项
     * @param customText  自定义文本内容
     * @param defaultText 默认文本内容
     * @param language 语言序号
     */
    @BindingAdapter(value = {"custom_text", "type", "language"}, requireAll = true)
    public static void customTextWithLanguage(TextView tv, String customText, String defaultText, int language) {
        Log.d("TAG", "customTextWithLanguage: " + customText);
        // A value that is only whitespace counts as empty and falls back to defaultText, which
        // comes from the "type" attribute.
        if (customText != null && !customText.trim().equals("")) {
            // customText holds one variant per language, separated by '|', and the index comes
            // from the current language setting; for example, "Live|直播" with index 1 shows "直播". A
            // single segment, or an index past the end, shows the whole string unsplit.
            String[] languageArray = customText.split("\\|");
            int languageIndex = CustomSettings.Holder.mSettings.getCurLanguageIdx(language);
            tv.setText(languageArray.length > 1 && languageIndex < languageArray.length ? languageArray[languageIndex] : customText);
            return;
        }

        tv.setText(defaultText);
    }

    /**
     * 自定义账号logo尺寸
     */
    @BindingAdapter("custom_account_logo_size")
    public static void customAccountSize(CardView accountCard, int val) {
        // val is in dp and must be positive to take effect. Using half the pixel size as the
        // corner radius, with the inner card's width and height equal to that size, makes it
        // circular. The inner card with id account_child_cv must exist inside accountCard.
        if (val > 0) {
            int size = (int) UIUtil.dip2px(accountCard.getContext(), val);
            accountCard.setRadius(size / 2f);
            CardView childCV = accountCard.findViewById(R.id.account_child_cv);
            childCV.setRadius(size / 2f);
            ViewGroup.LayoutParams p = childCV.getLayoutParams();
            p.width = size;
            p.height = size;
            childCV.setLayoutParams(p);
        }
    }

    /**
     * 自定义账号背景颜色
     *
     * @param bgView  需要设置的控件
     * @param bgColor 背景颜色
     */
    @BindingAdapter("custom_account_logo_bgcolor")
    public static void customBgColor(View bgView, int bgColor) {
        // A value of 0 leaves the background untouched. A CardView is colored through its card
        // background, so its own rounded card drawable is kept.
        if (bgColor != 0) {
            if (bgView instanceof CardView) {
                ((CardView) bgView).setCardBackgroundColor(bgColor);
            } else {
                bgView.setBackgroundColor(bgColor);
            }
        }
    }


    /**
     * 选择语言Item被选中时显示
     *
     * @param languageTV languageTV控件
     * @param selected   是否被选中
     */
    @BindingAdapter("language_selected")
    public static void languageSelected(TextView languageTV, boolean selected) {
        int color;
        if (selected) {
            color = 0xFF3370FF;
        } else {
            color = 0xFF1D2129;
        }
        languageTV.setTextColor(color);
    }

    /**
     * speed需要首字母大写
     */
    @BindingAdapter("speed_text")
    public static void speedText(TextView view, String speedText) {
        if (speedText == null || TextUtils.isEmpty(speedText)) {
            return;
        }
        // Only a case-insensitive "speed" is normalized to "Speed"; other labels pass through
        // unchanged, and empty input leaves the previous text.
        String result = speedText.toLowerCase().equals("speed") ? "Speed" : speedText;
        view.setText(result);
    }

    /**
     * 控制退出按钮位置
     */
    @BindingAdapter("exit_icon_position")
    public static void portraitExitIconPosition(View view,boolean isEndPosition) {
        // The exit button starts in the end-side bar, and for the start position it is moved to
        // the front of the start-side bar. The parent check stops a rebind from moving it twice.
        // removeViewAt(1) expects the button to be the end bar's child at index 1. A true value
        // leaves the layout as inflated.
        if (!isEndPosition) {
            LinearLayout parentLayout = view.findViewById(R.id.end_position_top_bar);
            LinearLayout toLeft = view.findViewById(R.id.start_position_top_bar);
            ImageView exitView = view.findViewById(R.id.exit_btn);
            if (exitView.getParent() == parentLayout) {
                parentLayout.removeViewAt(1);
                toLeft.addView(exitView, 0);
            }
        }

    }


    @BindingAdapter(value = {"custom_center_radius", "custom_center_left_dis", "custom_center_top_bottom_dis"}, requireAll = true)
    public static void customPageCenterCorner(CardView cardView, int radius, int leftDis, int topBottomDis) {
        // 页面中心层圆角设置
        if (radius != 0) {
            // radius is given in dp and converted to pixels for the card.
            cardView.setRadius(UIUtil.dip2px(cardView.getContext(), radius));
        }

        View exitBtn = cardView.findViewById(R.id.exit_btn_container);
        if (exitBtn != null) {
            ViewGroup.MarginLayoutParams marginLP = (ViewGroup.MarginLayoutParams) exitBtn.getLayoutParams();
            // a is how far the arc of a corner with radius radius/2 sits in from each edge at its
            // 45° point, which is r/2·(1−1/√2). For example, radius 20 gives 10 − 7.07 ≈ 2.93, so
            // the exit button gets about 4.93 dp of top and right margin; radius 0 gives 2 dp.
            double a = radius / 2f - Math.sqrt(Math.pow(radius / 2f, 2) / 2);
            marginLP.topMargin = (int) UIUtil.dip2px(cardView.getContext(), (float) (2 + a));
            marginLP.rightMargin = (int) UIUtil.dip2px(cardView.getContext(), (float) (2 + a));
            exitBtn.setLayoutParams(marginLP);
        }

        // Both values must be nonzero, and the card's params must be FrameLayout params. leftDis
        // becomes the card's width and topBottomDis its height, both in dp, written into the
        // existing params object.
        if (leftDis != 0 && topBottomDis != 0) {
            FrameLayout.LayoutParams marginLP = (FrameLayout.LayoutParams) cardView.getLayoutParams();
            marginLP.width = (int) UIUtil.dip2px(cardView.getContext(), leftDis);
            marginLP.height = (int) UIUtil.dip2px(cardView.getContext(), topBottomDis);
        }
    }

    /**
     * 图文链接内容设置
     * @param itemContent  item内容
     * @param contentText 内容TextView
     */
    @BindingAdapter("render_text_content")
    public static void imageTextItemContent(TextView contentText, String itemContent) {
        // The emoji-parsed span is passed through PatternUtil.urlMatch before it is set, so both
        // steps act on the one SpannableString. Null or empty content leaves the previous text.
        if (!TextUtils.isEmpty(itemContent)) {
            SpannableString spannableString = EmojiManager.getInstance().parseEmoJi(contentText.getContext(), itemContent);
            PatternUtil.urlMatch(spannableString, contentText);
            contentText.setText(spannableString);
        }
    }

    /**
     * 图文链接背景设置
     * @param backGround view背景设置
     * @param backGroundColor 渲染颜色
     */
    @BindingAdapter("render_item_background_color")
    public static void imageTextBackGroundColor(View backGround, int backGroundColor) {
        // A value of 0 keeps the background as drawn. Otherwise the background must be a
        // LayerDrawable, and the color is composited over its layers with SRC_OVER.
        if (backGroundColor != 0) {
            LayerDrawable backGroundDrawable= (LayerDrawable) backGround.getBackground();
            backGroundDrawable.setColorFilter(backGroundColor, PorterDuff.Mode.SRC_OVER);
        }
    }
}
