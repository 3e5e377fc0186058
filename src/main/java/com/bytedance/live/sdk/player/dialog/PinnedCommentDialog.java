/*
 * Shows one pinned comment in a bottom dialog, with the nickname and the content joined into a
 * single styled text. The constructor settles height, font size, font colour, typeface and close
 * icon once, first from built-in defaults and then from CustomSettings overrides. The caller
 * should pass data through setData and setIsPresenter before showing, because onStart rebuilds the
 * text from those fields each time the dialog starts. onLanguageChanged swaps the title text, and
 * the visible label changes only once onCreate has run.
 */
package com.bytedance.live.sdk.player.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.model.SingleCommentModel;
import com.bytedance.live.sdk.player.view.span.CustomTypeFaceSpan;
import com.bytedance.live.sdk.util.PatternUtil;
import com.bytedance.live.sdk.util.UIUtil;

import java.util.Properties;

public class PinnedCommentDialog extends Dialog implements LanguageManager.LanguageManagerListener {
    /**
     * Used only for nickname click matching in onStart; when it is null that matching is skipped.
     */
    private SingleCommentModel commentModel;
    //是否是主播
    private boolean mIsPresenter;

    /**
     * Stays null until onCreate runs, which is why onLanguageChanged checks it before writing.
     */
    private TextView mDialogDescription;
    /**
     * Its length marks where the nickname ends and the content begins in the combined text built
     * by onStart.
     */
    private SpannableString mNikiName;
    private SpannableString mContent;
    /**
     * Default title, replaced by the "pinned_content" property when the language changes.
     */
    private String mPinnedContentText = "置顶内容";

    /**
     * Height, size, colour, typeface and icon are copied from this shared object in the
     * constructor, while the background colour and title alignment are read later in onCreate.
     */
    private final CustomSettings mCustomSettings = CustomSettings.Holder.mSettings;
    // 自定义设置
    private int mTopCommentDialogHeight;
    /**
     * Pixel value, because AbsoluteSizeSpan in onStart takes pixels.
     */
    private int mTopCommentDialogFontSize;
    /**
     * Zero means no override: the content then keeps the TextView's own colour.
     */
    private int mTopCommentDialogFontColor;
    private Typeface mTopCommentDialogFontStyle;
    private Drawable mTopCommentDialogCloseIcon;

    public PinnedCommentDialog(Context context) {
        super(context, R.style.TvuLiveBottomDialog);
        // Defaults must come first so that any non-zero custom value overwrites them.
        configDefaultSetting();
        configCustomSetting();
        mNikiName = new SpannableString("");
        mContent = new SpannableString("");
    }

    private void configDefaultSetting() {
        mTopCommentDialogHeight = (int) UIUtil.dip2px(getContext(), 400);
        mTopCommentDialogFontSize = (int) UIUtil.sp2px(getContext(), 14);
    }

    private void configCustomSetting() {
        // Zero counts as unset, so a custom height or size of 0 can never be chosen and the
        // default stays.
        if (mCustomSettings.getTopCommentDialogHeight() != 0) {
            mTopCommentDialogHeight = (int) UIUtil.dip2px(getContext(),
                    mCustomSettings.getTopCommentDialogHeight());
        }
        if (mCustomSettings.getTopCommentDialogFontSize() != 0) {
            mTopCommentDialogFontSize = (int) UIUtil.sp2px(getContext(), mCustomSettings.getTopCommentDialogFontSize());
        }

        if (mCustomSettings.getTopCommentDialogFontColor() != 0)
            mTopCommentDialogFontColor = mCustomSettings.getTopCommentDialogFontColor();

        // Copied as is; when null, onStart adds no typeface span.
        mTopCommentDialogFontStyle = mCustomSettings.getTopCommentDialogFontStyle();

        mTopCommentDialogCloseIcon = mCustomSettings.getTopCommentDialogCloseIcon();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View mRootView = View.inflate(getContext(), R.layout.tvu_portrait_pinned_comment_dialog, null);
        // The cast assumes the layout root's background is a GradientDrawable; any other drawable
        // type throws ClassCastException here.
        GradientDrawable drawable = (GradientDrawable) mRootView.getBackground();
        int color = CustomSettings.Holder.mSettings.getTopCommentDialogBgColor();
        // A background colour of 0 counts as unset and falls back to white.
        drawable.setColor(color == 0 ? Color.WHITE : color);
        mRootView.setBackground(drawable);
        setContentView(mRootView);

        findViewById(R.id.exit_btn).setOnClickListener(v -> dismiss());

        mDialogDescription = findViewById(R.id.dialog_description);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mDialogDescription.getLayoutParams();
        layoutParams.gravity = CustomSettings.Holder.mSettings.isTopCommentDialogTitleAtStart() ? Gravity.START : Gravity.CENTER_HORIZONTAL;
        mDialogDescription.setLayoutParams(layoutParams);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The window is sized again on every start, so the width follows the current display
        // width.
        configDialogStyle(this);
        TextView commentTextView = findViewById(R.id.comment_text_view);
        //主播的评论或允许观众评论链接点击时开启链接匹配
        if (mIsPresenter || CustomSettings.Holder.mSettings.isAudienceCommentLinkClickable()) {
            // Links are matched on mContent before it is appended, so any spans this adds are
            // carried into the combined text.
            PatternUtil.urlMatch(mContent, commentTextView);
        }

        SpannableStringBuilder spannableString = new SpannableStringBuilder(mNikiName).append(mContent);
        int nickNameColor = 0xE6000000;
        // The fixed nickname colour covers only 0 to the nickname's length. For a 5-character
        // nickname that is indices 0–5.
        spannableString.setSpan(new ForegroundColorSpan(nickNameColor), 0,
                mNikiName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The font size covers the whole text, nickname and content alike.
        spannableString.setSpan(new AbsoluteSizeSpan(mTopCommentDialogFontSize), 0, spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (mTopCommentDialogFontStyle != null) {
            spannableString.setSpan(new CustomTypeFaceSpan(mTopCommentDialogFontStyle), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (mTopCommentDialogFontColor != 0) {
            // The custom colour starts where the nickname ends, so it colours only the content and
            // never the nickname.
            spannableString.setSpan(new ForegroundColorSpan(mTopCommentDialogFontColor), mNikiName.length(),
                    spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (mTopCommentDialogCloseIcon != null)
            ((ImageView) findViewById(R.id.exit_btn)).setImageDrawable(mTopCommentDialogCloseIcon);

        //调用点击昵称的回调
        if (mCustomSettings.getRedirectPageListener() != null && commentModel != null) {
            // Needs both a redirect listener and a model; either one missing leaves the nickname
            // plain text.
            PatternUtil.nickNameMatch(spannableString, mNikiName.toString(), commentModel, commentTextView);
        }

        // A transparent highlight stops tapped link or nickname spans from showing a coloured
        // press background.
        commentTextView.setHighlightColor(Color.TRANSPARENT);
        commentTextView.setText(spannableString);
        // Set on each start so a title changed before onCreate still appears.
        mDialogDescription.setText(mPinnedContentText);
    }


    private void configDialogStyle(Dialog dialog) {
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        // The width spans the whole screen, and the height is the value settled in the constructor
        // (400 before conversion by default).
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels;
        lp.height = mTopCommentDialogHeight;
        window.setAttributes(lp);
    }

    /**
     * 传递弹框数据的方法
     * 主要是需要 昵称模型 和 评论内容模型
     */
    public void setData(SingleCommentModel commentModel, SpannableString nickName, SpannableString content) {
        // Only stored here. A dialog that is already showing keeps its old text until onStart runs
        // again.
        this.commentModel = commentModel;
        mNikiName = nickName;
        mContent = content;
    }

    //设置是否是主播
    public void setIsPresenter(boolean isPresenter) {
        mIsPresenter = isPresenter;
    }

    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int languageIdx, Properties properties) {
        // The text is stored first so that the next onStart also uses it, even when the view does
        // not exist yet.
        mPinnedContentText = properties.getProperty("pinned_content");
        if (mDialogDescription != null) {
            mDialogDescription.setText(mPinnedContentText);
        }
    }
}
