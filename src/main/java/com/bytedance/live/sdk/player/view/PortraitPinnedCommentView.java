/*
 * Shows the current pinned comment as one tappable row: a coloured tag, the author's nickname and
 * the emoji-parsed content, with an optional avatar and an arrow that appears only when the text
 * is cut off. setCommentModel, the colour setters, the language callback and the comment-translate
 * flag all lead into updateUI, which rebuilds the whole spannable text from the stored model and
 * hides the view when that model is null. Colours come from three layers: built-in defaults,
 * server values delivered by POLLING_DATA events, and CustomSettings, where a non-zero custom
 * value wins. Tapping the row hides the keyboard and opens a PinnedCommentDialog, and updateUI
 * passes the same data to that dialog.
 */
package com.bytedance.live.sdk.player.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.graphics.ColorUtils;

import com.bytedance.live.common.data.RamDataMap;
import com.bytedance.live.common.utils.KeyboardUtils;
import com.bytedance.live.common.utils.StringUtils;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.dialog.PinnedCommentDialog;
import com.bytedance.live.sdk.player.emoji.EmojiManager;
import com.bytedance.live.sdk.player.listener.RedirectPageListener;
import com.bytedance.live.sdk.player.logic.BusHelper;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.logic.data.MessageWrapper;
import com.bytedance.live.sdk.player.model.SingleCommentModel;
import com.bytedance.live.sdk.player.model.vo.RedirectInfo;
import com.bytedance.live.sdk.player.model.vo.generate.Basic;
import com.bytedance.live.sdk.player.view.span.CustomTypeFaceSpan;
import com.bytedance.live.sdk.player.view.span.TagSpan;
import com.bytedance.live.sdk.util.PatternUtil;
import com.bytedance.live.sdk.util.ServerUtil;
import com.bytedance.live.sdk.util.UIUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.Properties;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PortraitPinnedCommentView extends LinearLayout implements LanguageManager.LanguageManagerListener {

    private final TextView mPinnedCommentTextView;
    /**
     * Tag text placed before the nickname, replaced by the "pinned" language property in
     * onLanguageChanged; its length marks where the tag spans end and the comment spans begin.
     */
    private String mPinnedText = "顶";
    private final Context mContext;
    private final CircleImageView mAvatarImageView;
    /**
     * Zero means no server colour, and updateUI then leaves the card background as it already is.
     */
    private int cardBackgroundColor;
    /**
     * Zero means unset, and updateUI then falls back to white unless a custom top-comment colour
     * overrides it.
     */
    private int generalFontColor;
    private final CardView cardView;
    private final CustomSettings mCustomSettings;
    private float mTopCommentTagFontSize;
    private int mTopCommentTagFontColor;
    private int mTopCommentRowCount;
    private float mTopCommentFontSize;
    private Typeface mTopCommentTagFontStyle;
    private Typeface mTopCommentFontStyle;
    private PinnedCommentDialog mPinnedCommentDialog;

    /**
     * Last model given to setCommentModel; every re-render reads it, and null keeps the view GONE.
     */
    private SingleCommentModel mCommentModel;

    private final ImageView mRightArrow;

    /**
     * Set through setIsLandStyle and read only on the next render or polling event, so changing it
     * does not redraw by itself.
     */
    private boolean isLandStyle;
    AbstractRoomServer roomServer;
    EventBus eventBus;

    public PortraitPinnedCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.tvu_portrait_comment_pinned_item, this);
        cardView = findViewById(R.id.pinned_comment_cv);
        mAvatarImageView = findViewById(R.id.avatar_image_view);
        mPinnedCommentTextView = findViewById(R.id.pinned_comment_text_view);
        // Created once and reused; updateUI pushes fresh data into it on every render.
        mPinnedCommentDialog = new PinnedCommentDialog(context);
        mRightArrow = findViewById(R.id.right_arrow);
        mContext = context;
        // The onClickListener field is already assigned here because instance field initialisers
        // run before the constructor body.
        setOnClickListener(onClickListener);


        mCustomSettings = CustomSettings.Holder.mSettings;


        // Defaults go first so configCustomSetting can overwrite only the values the host actually
        // set.
        configDefaultSetting();
        configCustomSetting();

        if (mAvatarImageView != null) {
            mAvatarImageView.setOnClickListener(v -> {
                RedirectPageListener redirectPageListener = mCustomSettings.getRedirectPageListener();
                if (redirectPageListener != null && mCommentModel != null) {
                    RedirectInfo redirectInfo = new RedirectInfo(RedirectPageListener.Entrance.COMMENT_AVATAR.value, mCommentModel);
                    RedirectPageListener.invokeListener(redirectPageListener, redirectInfo);
                }
            });
        }

        // Both listeners below hold this view only weakly, so the long-lived RamDataMap and
        // language manager do not keep a detached view alive; once the view is collected the
        // callbacks do nothing.
        WeakReference<PortraitPinnedCommentView> weakSelf = new WeakReference<>(this);
        // Re-renders the current model whenever the comment-translate flag changes.
        RamDataMap.getInstance().addNonNullListener("IsCommentTranslateEnable", value -> {
            PortraitPinnedCommentView view = weakSelf.get();
            if (view != null) {
                view.updateUI(view.mCommentModel);
            }
        });

        roomServer = AbstractRoomServer.Holder.getServer();
        eventBus = roomServer.getEventBus();
        LanguageManager.LanguageManagerListener languageListener = (language, languageIdx, properties) -> {
            PortraitPinnedCommentView view = weakSelf.get();
            if (view != null) {
                view.onLanguageChanged(language, languageIdx, properties);
            }
        };
        roomServer.getLanguageManager().addListener(languageListener);
        // Registration is repeated in onAttachedToWindow and undone in onDetachedFromWindow.
        BusHelper.register(eventBus, this);
    }

    @Subscribe
    public void onEvent(MessageWrapper message) {
        // Only POLLING_DATA is handled; every other code leaves the view untouched.
        switch (message.mCode) {
            case POLLING_DATA:
                Basic basic = roomServer.getActivityResponse().getResult().getBasic();
                boolean isColorSync = ServerUtil.is(basic.getIsColorSync());
                String fontColor = basic.getFontColor();
                int generalFontColor;
                int cardBackgroundColor;
                // Landscape always takes the server font colour, with sync forced on, and drops
                // the card background; portrait uses both only when colour sync is on. Unsynced or
                // empty values come back from getConfigColor as 0, which means unset.
                if (isLandStyle) {
                    generalFontColor = getConfigColor(fontColor, true);
                    cardBackgroundColor = 0;
                } else {
                    generalFontColor = getConfigColor(fontColor, isColorSync);
                    // The background hex gets an alpha prefix first, so #112233 becomes #23112233;
                    // see alphaColorString.
                    cardBackgroundColor = getConfigColor(alphaColorString(basic.getMobileChatBackgroundColor(), 0.14f), isColorSync);
                }
                // Each setter re-renders only if its value changed, so one poll can rebuild the
                // text up to twice.
                setGeneralFontColor(generalFontColor);
                setMobileBackGroundColor(cardBackgroundColor);
                break;
        }
    }

    OnClickListener onClickListener = v -> {
        KeyboardUtils.hideSoftInput(v);
        mPinnedCommentDialog.show();
    };

    /**
     * Sizes are converted from sp to pixels. The row count of 3 caps the visible lines unless the
     * settings give another value.
     */
    private void configDefaultSetting() {
        mTopCommentTagFontSize = UIUtil.sp2px(mContext, 12);
        mTopCommentTagFontColor = 0xFFFF906C;
        mTopCommentFontSize = UIUtil.sp2px(mContext, 14);
        mTopCommentRowCount = 3;
    }

    private void configCustomSetting() {
        mTopCommentTagFontStyle = mCustomSettings.getTopCommentTagFontStyle();
        // A zero custom size or row count keeps the default, while the tag colour and both
        // typefaces are copied as given.
        if (mCustomSettings.getTopCommentTagFontSize() != 0) {
            mTopCommentTagFontSize = UIUtil.sp2px(mContext, mCustomSettings.getTopCommentTagFontSize());
        }

        mTopCommentTagFontColor = mCustomSettings.getTopCommentTagFontColor();

        mTopCommentFontStyle = mCustomSettings.getTopCommentFontStyle();

        if (mCustomSettings.getTopCommentFontSize() != 0) {
            mTopCommentFontSize = UIUtil.sp2px(mContext, mCustomSettings.getTopCommentFontSize());
        }
        if (mCustomSettings.getTopCommentRowCount() != 0) {
            mTopCommentRowCount = mCustomSettings.getTopCommentRowCount();
        }
    }

    public void setCommentModel(SingleCommentModel newCommentModel) {
        // A model with the same message id as the one shown is ignored, so repeated pushes do not
        // rebuild the spans. A null model clears the field and hides the view.
        if (mCommentModel != null && newCommentModel != null && mCommentModel.getMsgId() == newCommentModel.getMsgId()) {
            return;
        }
        mCommentModel = newCommentModel;

        updateUI(newCommentModel);
    }

    private void setMobileBackGroundColor(int mobileBackGroundColor) {
        if (this.cardBackgroundColor == mobileBackGroundColor) {
            return;
        }
        this.cardBackgroundColor = mobileBackGroundColor;
        updateUI(mCommentModel);
    }

    public void setGeneralFontColor(int generalFontColor) {
        if (this.generalFontColor == generalFontColor) {
            return;
        }
        this.generalFontColor = generalFontColor;
        updateUI(mCommentModel);
    }

    public void setIsLandStyle(boolean landStyle) {
        isLandStyle = landStyle;
    }

    private void updateUI(SingleCommentModel singleCommentModel) {
        if (singleCommentModel == null) {
            setVisibility(View.GONE);
            return;
        }

        setVisibility(VISIBLE);


        // Landscape draws the text flat, with no card colour, padding or rounding. Portrait
        // prefers the custom item colour, then a non-zero server colour, and otherwise keeps the
        // card's current colour.
        if (isLandStyle) {
            cardView.setCardBackgroundColor(Color.TRANSPARENT);
            cardView.setContentPadding(0, 0, 0, 0);
            cardView.setRadius(0);
        } else {
            int backgroundColor = CustomSettings.Holder.mSettings.getCommentItemBgColor();
            if (backgroundColor != 0) {
                cardView.setCardBackgroundColor(backgroundColor);
            } else {
                if (this.cardBackgroundColor != 0) {
                    cardView.setCardBackgroundColor(this.cardBackgroundColor);
                }
            }
        }
        updateAvatarImageView(singleCommentModel);

        SpannableString content = EmojiManager.getInstance().parseEmoJi(mContext, singleCommentModel.getContent());

        SpannableString nikiName = new SpannableString(String.format("%s: ", singleCommentModel.getNickname()));
        mPinnedCommentTextView.setMaxLines(mTopCommentRowCount);

        // The text is the tag, then "nickname: ", then the content. With a one-character tag and
        // nickname Ann, the tag covers 0–1, "Ann: " covers 1–6 and the content starts at 6. These
        // offsets drive every span below.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(mPinnedText + nikiName);
        spannableString.append(content);

        // The tag background is the tag colour at alpha 102 of 255, about 40% opacity.
        int tagBgColor = ColorUtils.setAlphaComponent(mTopCommentTagFontColor, 102);
        TagSpan tagSpan = new TagSpan(tagBgColor, mTopCommentTagFontColor, (int) UIUtil.dip2px(mContext, 3), 0, 0, (int) UIUtil.dip2px(mContext, 4), (int) UIUtil.dip2px(mContext, 2), mTopCommentTagFontSize, mPinnedCommentTextView.getTextSize());
        tagSpan.setStroke(true);
        int mPinnedTextLength = mPinnedText.length();
        spannableString.setSpan(tagSpan, 0, mPinnedTextLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (mTopCommentTagFontStyle != null) {
            spannableString.setSpan(new CustomTypeFaceSpan(mTopCommentTagFontStyle), 0, mPinnedTextLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        // The size, typeface and colour spans cover the nickname and content together, leaving the
        // tag to TagSpan.
        spannableString.setSpan(new AbsoluteSizeSpan((int) mTopCommentFontSize), mPinnedTextLength, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        if (mTopCommentFontStyle != null) {
            spannableString.setSpan(new CustomTypeFaceSpan(mTopCommentFontStyle), mPinnedTextLength, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        // Colour precedence is white, then a non-zero server font colour, then a non-zero custom
        // top-comment colour; the arrow is tinted with the result.
        int commentContentColor = Color.parseColor("#FFFFFF");

        if (generalFontColor != 0) {
            commentContentColor = generalFontColor;
        }

        int settingContentColor = mCustomSettings.getTopCommentFontColor();
        if (settingContentColor != 0) {
            commentContentColor = settingContentColor;
        }

        spannableString.setSpan(new ForegroundColorSpan(commentContentColor), mPinnedTextLength, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);


        mRightArrow.setColorFilter(commentContentColor);
        // With a redirect listener, the tag and content get click handlers that open the dialog,
        // and PatternUtil handles the nickname separately. Without one, only the whole-view click
        // opens the dialog.
        if (mCustomSettings.getRedirectPageListener() != null) {
            PatternUtil.customTextClick(spannableString, mPinnedCommentTextView, 0, mPinnedTextLength, onClickListener);
            PatternUtil.nickNameMatch(spannableString, nikiName.toString(), singleCommentModel, mPinnedCommentTextView);
            PatternUtil.customTextClick(spannableString, mPinnedCommentTextView, mPinnedTextLength + nikiName.length(), spannableString.length(), onClickListener);
        }
        // Keeps a tapped clickable span from being painted with the default highlight colour.
        mPinnedCommentTextView.setHighlightColor(Color.TRANSPARENT);
        mPinnedCommentTextView.setText(spannableString);
        // Ellipsis is known only after layout, so the check is posted. The arrow shows only when
        // the text is cut at mTopCommentRowCount lines.
        mPinnedCommentTextView.post(() -> {
            if (UIUtil.isEllipsized(mPinnedCommentTextView)) {
                mRightArrow.setVisibility(View.VISIBLE);
            } else {
                mRightArrow.setVisibility(View.GONE);
            }
        });

        mPinnedCommentDialog.setIsPresenter(singleCommentModel.isPresenter());
        mPinnedCommentDialog.setData(singleCommentModel, nikiName, content);
    }

    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int languageIdx, Properties properties) {
        // A missing key leaves an empty tag, so the tag spans cover nothing and the nickname
        // starts at offset 0.
        mPinnedText = properties.getProperty("pinned");
        if (mPinnedText == null) {
            mPinnedText = "";
        }
        updateUI(mCommentModel);
        mPinnedCommentDialog.onLanguageChanged(language, languageIdx, properties);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        BusHelper.register(eventBus, this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BusHelper.unRegister(eventBus, this);
    }

    /**
     * Returns Color.TRANSPARENT, which is 0 and so reads as unset in updateUI, when sync is off or
     * the string is empty. Otherwise it returns Color.parseColor, which throws on a malformed
     * string.
     */
    private int getConfigColor(String colorString, boolean isColorSync) {
        if (!isColorSync || StringUtils.isEmpty(colorString)) {
            return Color.TRANSPARENT;
        }
        return Color.parseColor(colorString);
    }

    /**
     * Only plain #RRGGBB strings are changed; anything else is returned as it came. With fAlpha
     * 0.14, 256 × 0.14 = 35.84 truncates to 35, which is hex 23, so #112233 becomes #23112233.
     */
    private String alphaColorString(String colorString, float fAlpha) {
        if (StringUtils.isEmpty(colorString)) {
            return colorString;
        }
        if (!colorString.startsWith("#")) {
            return colorString;
        }
        if (colorString.length() != 7) {
            return colorString;
        }
        String hexAlpha = Integer.toHexString((int) (0x100 * fAlpha));
        return colorString.replace("#", "#" + hexAlpha);
    }


    private void updateAvatarImageView(SingleCommentModel singleCommentModel) {
        if (mAvatarImageView == null) {
            return;
        }
        if (singleCommentModel == null) {
            mAvatarImageView.setVisibility(GONE);
            return;
        }

        boolean showAvatar;

        // Landscape and portrait each have their own show-avatar setting.
        if (isLandStyle) {
            showAvatar = mCustomSettings.getLandscapeCommentShouldShowAvatar();
        } else {
            showAvatar = mCustomSettings.getPortraitCommentShouldShowAvatar();
        }

        if (showAvatar) {
            int defaultAvatarResId;
            Drawable avatarDrawable;
            // Presenters get the host default avatar; everyone else gets the comment default.
            if (singleCommentModel.isPresenter()) {
                avatarDrawable = mCustomSettings.getHostDefaultAvatar();
                defaultAvatarResId = R.mipmap.tvu_avatar_host;
            } else {
                avatarDrawable = mCustomSettings.getCommentDefaultAvatar();
                defaultAvatarResId = R.mipmap.tvu_avatar;
            }

            String imageUrl = singleCommentModel.getAvatarUrl();
            // Without a URL, the custom drawable is shown, or else the bundled resource. With a
            // URL, that same choice is passed along to UIUtil.loadImage.
            if (StringUtils.isEmpty(imageUrl)) {
                if (avatarDrawable != null) {
                    mAvatarImageView.setImageDrawable(avatarDrawable);
                } else {
                    mAvatarImageView.setImageResource(defaultAvatarResId);
                }
            } else {
                if (avatarDrawable != null) {
                    UIUtil.loadImage(mAvatarImageView, imageUrl, avatarDrawable);
                } else {
                    UIUtil.loadImage(mAvatarImageView, imageUrl, defaultAvatarResId);
                }
            }
            mAvatarImageView.setVisibility(VISIBLE);
        } else {
            mAvatarImageView.setVisibility(GONE);
        }

    }
}
