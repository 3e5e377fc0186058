/*
 * Holds the bindable state of the portrait comment bar: input hint text, font color and thumb-up
 * icon URL, plus a background color and a theme flag. setConfigData fills it from the Basic,
 * CommentConfig and ThumbUpConfig sections. onLanguageChanged re-picks the hint for the active
 * language. Hint text is stored as '|'-separated per-language variants, indexed by the language
 * index from the last language change, with the first variant as the fallback.
 */
package com.bytedance.live.sdk.player.model;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.bytedance.live.common.data.RamDataMap;
import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.consts.LiveTheme;
import com.bytedance.live.sdk.player.logic.LanguageManager;

import java.util.Properties;

import org.json.JSONObject;

public class PortraitCommentModel extends BaseObservable implements LanguageManager.LanguageManagerListener {

    @Bindable
    private String mThumbUpUrl;
    public String getThumbUpUrl() {
        return mThumbUpUrl;
    }
    public void setThumbUpUrl(String url) {
        // url must be non-null; an unchanged URL sends no notification.
        if(!url.equals(mThumbUpUrl)){
            mThumbUpUrl = url;
            notifyPropertyChanged(BR.thumbUpUrl);
        }
    }

    private int mBackGroundColor;
    public int getBackGroundColor() { return mBackGroundColor; }
    /**
     * Changes the value without notifying bindings, since the field is not bindable.
     */
    public void setBackGroundColor(int color) {
        if(mBackGroundColor != color){
            mBackGroundColor = color;
        }
    }

    // 是否白色主题
    private boolean mLightTheme;
    public boolean isLightTheme() { return mLightTheme; }
    public void setLightTheme(boolean lightTheme) { mLightTheme = lightTheme; }

    @Bindable
    private String mHintText;

    // 记录多语言
    private String[] mHintTexts;
    private int mCurLanguageIdx;

    // 当前语言
    private LanguageManager.LANGUAGE mLanguage;

    public String getHintText() {
        return mHintText;
    }

    /**
     * 设置输入框提示文字(多语言)
     * @param hintText
     */
    public void setHintText(String hintText) {
        // Example: "Say hi|Hola" with language index 1 gives "Hola"; with index 2 the index is out
        // of range and "Say hi" is used.
        String[] AllTexts = hintText.split("\\|");
        mHintTexts = AllTexts;
        String text = (mCurLanguageIdx < AllTexts.length ? AllTexts[mCurLanguageIdx] : AllTexts[0]);
        // The change check runs on the raw text, before the literal "null" is mapped to an empty
        // string.
        if(!(text.equals(mHintText))){
            mHintText = text.equals("null") ? "" : text;
            notifyPropertyChanged(BR.hintText);
        }
    }

    // 互动聊天不可用时文字
    private String mSendCommentNoEnableText = "主持人暂未开启互动聊天";
    public void setSendCommentNoEnableText(String text){ mSendCommentNoEnableText = text; }

    // 字体颜色
    @Bindable
    private int mFontColor;
    public int getFontColor() {
        return mFontColor;
    }
    /**
     * Also copies the color into CustomSettings as the image-text card font color, but only when
     * it changes.
     */
    private void setFontColor(int color) {
        if (color != mFontColor) {
            mFontColor = color;
            CustomSettings.Holder.mSettings.setImageTextCardFontColor(mFontColor);
            notifyPropertyChanged(BR.fontColor);
        }
    }

    private boolean mIsSendCommentEnable;
    public void setConfigData(JSONObject data){
        JSONObject jo = data.optJSONObject("Basic");
        JSONObject commentConfig = data.optJSONObject("CommentConfig");
        if(jo != null){
            // CommentConfig must be present whenever Basic is, because it is read without a null
            // check.
            mIsSendCommentEnable = (1 == commentConfig.optInt("IsSendCommentEnable"));
            // When sending is off the hint becomes the disabled-message text, which setHintText
            // still splits on '|'.
            setHintText(mIsSendCommentEnable?commentConfig.optString("InputBoxPrompt") : mSendCommentNoEnableText);
            int theColor = parseColor(jo.optString("MobileBackgroundColor"), 0xFF000000);
            // A non-zero page background in CustomSettings overrides the configured color.
            if (CustomSettings.Holder.mSettings.getPageBackGroundColor() != 0){
                theColor = CustomSettings.Holder.mSettings.getPageBackGroundColor();
            }
            setBackGroundColor(theColor);
            String theme = jo.optString("ColorThemeIndex", LiveTheme.CLASSIC);
            // Both the classic and the light theme count as light; any other theme value gives
            // false.
            setLightTheme(theme.equals(LiveTheme.CLASSIC) || theme.equals(LiveTheme.LIGHT));
            String fontColor = jo.optString("FontColor");
            // An empty font color, or one Color.parseColor can't read, falls back to white.
            int colorValue;
            try {
                colorValue = Color.parseColor(TextUtils.isEmpty(fontColor) ? "#FFFFFF" : fontColor);
            } catch (IllegalArgumentException e) {
                colorValue = Color.WHITE;
            }
            // The translate switch is stored in the shared RamDataMap rather than on this model.
            RamDataMap.getInstance().setData("IsCommentTranslateEnable", 1 == commentConfig.optInt("IsCommentTranslateEnable"));
            setFontColor(colorValue);
        }

        JSONObject thumbUpConfig = data.optJSONObject("ThumbUpConfig");
        if (thumbUpConfig != null) {
            // A disabled thumb-up gives an empty URL; ThumbUpConfig is read even when Basic is
            // missing.
            String url = (1 == thumbUpConfig.optInt("IsThumbUpEnable"))? thumbUpConfig.optString("ThumbUpUrl") : "";
            setThumbUpUrl(url);
        }
    }

    // 颜色为空时,返回默认颜色
    private int parseColor(String color,int defaultColor){
        if (TextUtils.isEmpty(color)) { return defaultColor; }
        // Subtracts 16777216 (0x1000000) from the parsed ARGB value, which for a six-digit color
        // lowers the alpha byte by one: "#000000" parses to 0xFF000000 and becomes 0xFE000000. An
        // IllegalArgumentException from Color.parseColor propagates from here.
        return Color.parseColor(color) - 16777216;
    }

    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE lang, int langIndex, Properties properties) {
        mCurLanguageIdx = langIndex;
        mLanguage = lang;
        // 互动聊天文字
        setSendCommentNoEnableText(properties.getProperty("send_comment_no_enable"));
        // 根据是否有开启聊天权限显示不同的提示
        if (!mIsSendCommentEnable) {
            // Assigned directly, bypassing setHintText's split and "null" mapping; getProperty
            // returns null when the key is missing.
            mHintText = mSendCommentNoEnableText;
        } else {
            // 发言提示语
            mHintText = (mCurLanguageIdx < mHintTexts.length ? mHintTexts[mCurLanguageIdx] : mHintTexts[0]);
        }
        // Notifies every time, even if the text is unchanged.
        notifyPropertyChanged(BR.hintText);
    }
}
