/*
 * Shows a live room's comments as a portrait RecyclerView list, with each row's text built as one
 * span string of nickname, optional badge and emoji-parsed content. Row colors are resolved in
 * priority order (custom setting, then server config when color sync is on, then a fixed default)
 * and recomputed on every POLLING_DATA message from the room's event bus; any change rebinds all
 * rows. Bus registration follows the RecyclerView's window attach state. A change to the
 * "IsCommentTranslateEnable" RamDataMap key or to the language also rebinds everything. The static
 * updateCommentItemView does the text building and takes an isPortrait flag, so other lists can
 * call it.
 */
package com.bytedance.live.sdk.player.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.graphics.ColorUtils;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.live.common.data.RamDataMap;
import com.bytedance.live.common.utils.SizeUtils;
import com.bytedance.live.common.utils.StringUtils;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuPortraitCommentItemBinding;
import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.emoji.EmojiManager;
import com.bytedance.live.sdk.player.logic.BusHelper;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.logic.data.MessageWrapper;
import com.bytedance.live.sdk.player.model.SingleCommentModel;
import com.bytedance.live.sdk.player.model.vo.CommentBaseConfig;
import com.bytedance.live.sdk.player.model.vo.CommentTextConfig;
import com.bytedance.live.sdk.player.model.vo.generate.ActivityResponse;
import com.bytedance.live.sdk.player.model.vo.generate.Basic;
import com.bytedance.live.sdk.player.view.span.CustomTypeFaceSpan;
import com.bytedance.live.sdk.player.view.span.TagSpan;
import com.bytedance.live.sdk.util.PatternUtil;
import com.bytedance.live.sdk.util.ServerUtil;
import com.bytedance.live.sdk.util.UIUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;

/**
 * Also a language listener, so a language switch redraws every row with the new strings.
 */
public class PortraitCommentListAdapter extends
        RecyclerView.Adapter<PortraitCommentListAdapter.ViewHolder> implements LanguageManager.LanguageManagerListener {
    /**
     * Owned by the adapter and filled by copying in setCommentModelList; getCommentModelList hands
     * out this same instance, so callers that edit it must send the notify calls themselves.
     */
    private final List<SingleCommentModel> mCommentModelList = new ArrayList<>();

    private final Context mContext;

    /**
     * The four synced colors (this one, mHostCommentColor, mCommentColor, mCardBackgroundColor)
     * stay 0, fully transparent, until the first checkAndCompareColors. The exception is
     * mHostCommentColor, which configCustomSetting may set earlier.
     */
    private int mCommentNicknameFontColor;
    /**
     * Sizes are pixels, converted from sp once in the constructor.
     */
    private float mCommentFontSize;
    private float mCommentNicknameFontSize;
    private float mHostTagFontSize;
    private int mHostTagFontColor;
    private Typeface mCommentFontStyle;
    /**
     * Set only from custom settings; configDefaultSetting leaves it null.
     */
    private Typeface mCommentNicknameFontStyle;
    private Typeface mHostTagFontStyle;
    private int mHostCommentColor;
    private final CustomSettings mCustomSettings;
    private int mCommentColor;
    private int mCardBackgroundColor;
    /**
     * Looked up once at construction; both register and unregister use this server's event bus.
     */
    private AbstractRoomServer server;
    /**
     * Tracks bus registration so repeated attach or detach calls register or unregister only once.
     */
    private boolean mEventBusRegistered;
    /**
     * Ties bus registration to the RecyclerView entering and leaving the window, so polling events
     * are not handled while the list is off screen.
     */
    private final View.OnAttachStateChangeListener mAttachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            setEventBusRegistered(true);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            setEventBusRegistered(false);
        }
    };

    /**
     * Order matters: server must be set before the first setEventBusRegistered, and defaults must
     * be applied before custom settings so the custom values override them. The adapter registers
     * at once, before it is attached to any RecyclerView.
     */
    public PortraitCommentListAdapter(Context context) {
        mContext = context;
        mCustomSettings = CustomSettings.Holder.mSettings;
        server = AbstractRoomServer.Holder.getServer();
        setEventBusRegistered(true);
        configDefaultSetting();
        configCustomSetting();
        // The RamDataMap listener holds only a weak reference, so it does not keep the adapter
        // alive. The listener is not removed; once the adapter is collected it does nothing.
        final WeakReference<PortraitCommentListAdapter> adapterRef = new WeakReference<>(this);
        RamDataMap.getInstance().addNonNullListener("IsCommentTranslateEnable",
                data -> {
                    PortraitCommentListAdapter adapter = adapterRef.get();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * BusHelper is called only on a real state change. The flag is stored every time, so a second
     * register(true) is a no-op.
     */
    private void setEventBusRegistered(boolean register) {
        // The room drops its bus when it closes, before the list leaves the window.
        if (register && !mEventBusRegistered) {
            BusHelper.register(server.getEventBus(), this);
        } else if (!register && mEventBusRegistered) {
            BusHelper.unRegister(server.getEventBus(), this);
        }
        mEventBusRegistered = register;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnAttachStateChangeListener(mAttachListener);
        // The attach listener fires only on future attaches, so a RecyclerView that is already in
        // a window is handled here directly.
        if (recyclerView.isAttachedToWindow()) {
            setEventBusRegistered(true);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnAttachStateChangeListener(mAttachListener);
        // Detaching from the RecyclerView always unregisters, whatever the window state.
        setEventBusRegistered(false);
    }

    /**
     * Reacts only to POLLING_DATA. It reads the newest activity response from the server rather
     * than from the message, and does no null checks along the chain.
     */
    @Subscribe
    public void onEvent(MessageWrapper msg) {
        switch (msg.mCode) {
            case POLLING_DATA:
                ActivityResponse activityResponse = server.getActivityResponse();
                Basic basic = activityResponse.getResult().getBasic();
                checkAndCompareColors(basic);
                break;
            default:
                break;
        }
    }

    /**
     * Each of the four colors goes through decideColor and then compareAndSetColor, which always
     * stores the new value and raises the shared flag on any difference. All four are evaluated
     * before one notifyDataSetChanged, so a single poll causes at most one full rebind.
     */
    private void checkAndCompareColors(Basic basic) {
        boolean isColorSync = ServerUtil.is(basic.getIsColorSync());
        final int configHostCommentColor = getConfigColor(basic.getPresenterChatColor(), isColorSync);
        final int configCommentColor = getConfigColor(basic.getFontColor(), isColorSync);
        final int configCommentBackgroundColor = getConfigColor(
                alphaColorString(basic.getMobileChatBackgroundColor(), 0.14f), isColorSync);
        // Derives the nickname color by lowering the alpha byte of the comment color by 0x4C.
        // Example: 0xFFFFFFFF becomes 0xB3FFFFFF. A 0 (no config) stays 0, so decideColor falls
        // through to the custom value or the default.
        final int configNickNameColor = configCommentColor == 0 ? 0 : (configCommentColor - 0x4C000000);
        // A custom nickname color equal to the constant passed as the default below counts as
        // unset, so a synced server color can still replace it.
        int customNickNameColor = mCustomSettings.getCommentNicknameFontColor()
                == -9838858 ? 0 : mCustomSettings.getCommentNicknameFontColor();

        // Used only as a mutable boolean shared through the compareAndSetColor calls.
        AtomicBoolean changed = new AtomicBoolean(false);

        // 主播留言颜色
        mHostCommentColor = compareAndSetColor(mHostCommentColor, decideColor(configHostCommentColor,
                mCustomSettings.getHostCommentColor(), Color.parseColor("#FFD600")), changed);

        // 留言颜色
        mCommentColor = compareAndSetColor(mCommentColor, decideColor(configCommentColor,
                mCustomSettings.getCommentContentFontColor(), Color.parseColor("#FFFFFF")), changed);

        // 留言背景色
        mCardBackgroundColor = compareAndSetColor(mCardBackgroundColor, decideColor(
                configCommentBackgroundColor, mCustomSettings.getCommentItemBgColor(), Color.parseColor(
                        "#33000000")), changed);

        //昵称颜色
        mCommentNicknameFontColor = compareAndSetColor(mCommentNicknameFontColor, decideColor(
                configNickNameColor, customNickNameColor,
                -9838858), changed);

        if (changed.get()) {
            notifyDataSetChanged();
        }
    }

    /**
     * Only a 7-character "#RRGGBB" string gets an alpha prefix. Example: alpha 0.14 gives (int)
     * 35.84 = 35, hex "23", so "#FF0000" becomes "#23FF0000". Any other form is returned
     * unchanged.
     */
    private String alphaColorString(String originalColor, float alpha) {
        if (!StringUtils.isEmpty(originalColor) && originalColor.startsWith("#") && originalColor.length() == 7) {
            String hex = Integer.toHexString((int) (alpha * 256));
            return originalColor.replace("#", "#" + hex);
        } else {
            return originalColor;
        }
    }

    /**
     * Returns 0 when sync is off or the string is empty, and 0 means "no config color" to
     * decideColor. Color.parseColor throws IllegalArgumentException on a string it cannot parse.
     */
    private int getConfigColor(String colorString, boolean isColorSync) {
        return isColorSync && !StringUtils.isEmpty(colorString) ? Color.parseColor(colorString) : 0;
    }

    /**
     * 自定义 > 配置 > 默认, 取优先于存在的对象
     */
    private int decideColor(int configColor, int customizeColor, int defaultColor) {
        // 0 stands for unset at every level, so a fully transparent black can never be chosen as
        // custom or config. Example: custom 0, config 0xFF112233 gives 0xFF112233.
        return customizeColor != 0 ? customizeColor : configColor != 0 ? configColor : defaultColor;
    }

    /**
     * Always returns newColor. The comparison only sets the shared flag.
     */
    private int compareAndSetColor(int originColor, int newColor, AtomicBoolean changed) {
        if (originColor != newColor) {
            changed.set(true);
        }

        return newColor;
    }

    /**
     * Sets base values for the fields configCustomSetting may override: 15sp for nickname and
     * content, 12sp for the host tag, tag text color -1 (0xFFFFFFFF) and default typefaces.
     */
    private void configDefaultSetting() {
        mCommentFontSize = mCommentNicknameFontSize = UIUtil.sp2px(mContext, 15.0f);

        mHostTagFontSize = UIUtil.sp2px(mContext, 12.0f);

        mHostTagFontColor = -1;

        mCommentFontStyle = Typeface.DEFAULT;

        mHostTagFontStyle = Typeface.DEFAULT;
    }

    /**
     * Each value overrides the default only when the custom setting is non-zero or non-null.
     * Colors other than the host tag and host comment colors are settled later in
     * checkAndCompareColors.
     */
    private void configCustomSetting() {
        if (mCustomSettings.getCommentNicknameFontSize() != 0) {
            mCommentNicknameFontSize = UIUtil.sp2px(mContext, mCustomSettings.getCommentNicknameFontSize());
        }

        if (mCustomSettings.getCommentContentFontSize() != 0) {
            mCommentFontSize = UIUtil.sp2px(mContext, mCustomSettings.getCommentContentFontSize());
        }

        if (mCustomSettings.getHostTagFontSize() != 0) {
            mHostTagFontSize = UIUtil.sp2px(mContext, mCustomSettings.getHostTagFontSize());
        }

        if (mCustomSettings.getHostTagFontColor() != 0) {
            mHostTagFontColor = mCustomSettings.getHostTagFontColor();
        }

        if (mCustomSettings.getCommentNicknameFontStyle() != null) {
            mCommentNicknameFontStyle = mCustomSettings.getCommentNicknameFontStyle();
        }

        if (mCustomSettings.getCommentContentFontStyle() != null) {
            mCommentFontStyle = mCustomSettings.getCommentContentFontStyle();
        }

        if (mCustomSettings.getHostTagFontStyle() != null) {
            mHostTagFontStyle = mCustomSettings.getHostTagFontStyle();
        }

        // Gives the host comment color a value before the first poll. checkAndCompareColors later
        // recomputes it, with the custom color still taking priority.
        if (mCustomSettings.getHostCommentColor() != 0) {
            mHostCommentColor = mCustomSettings.getHostCommentColor();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.tvu_portrait_comment_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads the global settings again next to mCustomSettings; both come from the same holder
        // field.
        CustomSettings customSettings = CustomSettings.Holder.mSettings;
        SingleCommentModel commentModel = mCommentModelList.get(position);
        holder.bind(commentModel);
        // In portrait the card background is set here, since updateCommentItemView sets it only
        // for landscape.
        CardView cv = holder.itemView.findViewById(R.id.comment_item_cv);
        cv.setCardBackgroundColor(mCardBackgroundColor);

        // A tag background of 0 falls back to a fixed color constant.
        int tagBackgroundColor = mCustomSettings.getTagBackGroundColor() == 0 ? -10065957
                : mCustomSettings.getTagBackGroundColor();
        int commentColor = mCommentColor;
        // Only system messages, such as the welcome text, can take the welcome font color, and
        // only when one is set.
        if (commentModel.isSystemMsg() && customSettings.getWelcomeMsgFontColor() != 0) {
            //只有欢迎语,才会有这个颜色的差异
            commentColor = customSettings.getWelcomeMsgFontColor();
        }
        //主播tag配置
        CommentBaseConfig hostTagConfig = new CommentBaseConfig(tagBackgroundColor, mHostTagFontColor,
                mHostTagFontSize, mHostTagFontStyle);
        //留言昵称
        CommentBaseConfig nickNameConfig = new CommentBaseConfig(mCommentNicknameFontColor, mCommentNicknameFontSize,
                mCommentNicknameFontStyle);
        //主播留言
        CommentBaseConfig hostCommentConfig = new CommentBaseConfig(mHostCommentColor,
                mCommentFontSize, mCommentFontStyle);
        //用户留言
        CommentBaseConfig commentConfig = new CommentBaseConfig(commentColor,
                mCommentFontSize, mCommentFontStyle);
        //留言总配置
        CommentTextConfig commentTextConfig = new CommentTextConfig(true,
                hostTagConfig, hostCommentConfig, nickNameConfig, commentConfig);

        // CommentTextConfig is built with isPortrait true, so the avatar and line-count settings
        // are the portrait ones.
        updateCommentItemView((ViewGroup) holder.itemView, commentModel, commentTextConfig);
    }

    /**
     * 横屏可以直接接入.
     */
    public static void updateCommentItemView(ViewGroup itemView, SingleCommentModel commentModel,
                                             CommentTextConfig commentConfig) {
        CustomSettings customSettings = CustomSettings.Holder.mSettings;
        TextView contentText = itemView.findViewById(R.id.content);

        CircleImageView avatarImageView = itemView.findViewById(R.id.avatar_image_view);
        // The avatar view is optional, and the method works on layouts without it.
        if (avatarImageView != null) {
            boolean portraitShowAvatar = commentConfig.isPortrait ?
                    customSettings.getPortraitCommentShouldShowAvatar() :
                    customSettings.getLandscapeCommentShouldShowAvatar();
            // System messages never show an avatar, whatever the setting.
            portraitShowAvatar = commentModel.isSystemMsg() ? false : portraitShowAvatar;//不为系统消息显示头像
            if (portraitShowAvatar) {
                Drawable defaultAvatar;
                int defaultRes;
                if (commentModel.isPresenter()) {
                    defaultAvatar = customSettings.getHostDefaultAvatar();
                    defaultRes = R.mipmap.tvu_avatar_host;
                } else {
                    defaultAvatar = customSettings.getCommentDefaultAvatar();
                    defaultRes = R.mipmap.tvu_avatar;
                }
                String avatarUrl = commentModel.getAvatarUrl();
                // With no URL the local default is shown directly; with a URL, loading gets the
                // custom drawable if set, otherwise the built-in resource.
                if (StringUtils.isEmpty(avatarUrl)) {
                    if (defaultAvatar != null) {
                        avatarImageView.setImageDrawable(defaultAvatar);
                    } else {
                        avatarImageView.setImageResource(defaultRes);
                    }
                } else {
                    if (defaultAvatar != null) {
                        UIUtil.loadImage(avatarImageView, avatarUrl, defaultAvatar);
                    } else {
                        UIUtil.loadImage(avatarImageView, avatarUrl, defaultRes);
                    }
                }
                avatarImageView.setVisibility(View.VISIBLE);
            } else {
                avatarImageView.setVisibility(View.GONE);
            }
        }
        final String currentNickname = commentModel.getNickname();
        SpannableString spannableComment = EmojiManager.getInstance()
                .parseEmoJi(contentText.getContext(), commentModel.getContent());

        String showName = currentNickname;
        // Only system-message names are cut. A 20-character name becomes its first 15 characters
        // plus "...", 18 in all, and all later offsets use this shortened length.
        if (showName.length() > 15 && commentModel.isSystemMsg()) {
            showName = showName.substring(0, 15) + "...";
        }

        SpannableString nickSpanText;
        // Presenter and system names have no colon because they are drawn as a badge by the tag
        // span.
        if (commentModel.isSystemMsg() || commentModel.isPresenter()) {
            nickSpanText = new SpannableString(String.format("%s ", showName));
        } else {
            nickSpanText = new SpannableString(String.format("%s: ", showName));
        }

        SpannableString commentSpanText = SpannableString.valueOf(
                (new SpannableStringBuilder(nickSpanText)).append(spannableComment));
        CommentBaseConfig hostTagConfig = commentConfig.hostTagConfig;
        CommentBaseConfig nickNameConfig = commentConfig.nickNameConfig;
        CommentBaseConfig commentBaseConfig = commentConfig.commentConfig;
        CommentBaseConfig hostCommentConfig = commentConfig.hostCommentConfig;
        TagSpan tagSpan;

        // System badge: background and text both use the content color, drawn as a stroke.
        // Presenter badge: text uses the host comment color, and the background uses that color at
        // alpha (int) (256 * 0.4f) = 102, also stroked.
        if (commentModel.isSystemMsg()) {
            tagSpan = new TagSpan(commentBaseConfig.fontColor, commentBaseConfig.fontColor,
                    SizeUtils.dp2px(5), SizeUtils.dp2px(1), 0, SizeUtils.dp2px(4),
                    SizeUtils.dp2px(4), hostTagConfig.fontSize, contentText.getTextSize());
            tagSpan.setStroke(true);
        } else if (commentModel.isPresenter()) {
            int tagTextColor = hostCommentConfig.fontColor;
            int tagBgColor = ColorUtils.setAlphaComponent(hostCommentConfig.fontColor, (int) (256 * 0.4f));

            tagSpan = new TagSpan(tagBgColor, tagTextColor, SizeUtils.dp2px(5),
                    SizeUtils.dp2px(1), 0, SizeUtils.dp2px(4), SizeUtils.dp2px(4),
                    hostTagConfig.fontSize,
                    contentText.getTextSize());
            tagSpan.setStroke(true);
        } else {
            tagSpan = new TagSpan(hostTagConfig.bgColor, hostTagConfig.fontColor, SizeUtils.dp2px(3),
                    0,
                    0, SizeUtils.dp2px(4),
                    SizeUtils.dp2px(2), hostTagConfig.fontSize, contentText.getTextSize());
        }

        // The click span covering the whole text is added first, before any role or link spans.
        PatternUtil.customTextClick(commentSpanText, contentText, 0,
                commentSpanText.length(), commentModel::onItemClick);

        // Presenter: the badge covers just the name, the host tag typeface covers the name and its
        // space, and the host comment color covers the rest. URLs are always matched.
        if (commentModel.isPresenter()) {
            //主播
            commentSpanText.setSpan(tagSpan, 0, showName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            commentSpanText.setSpan(new CustomTypeFaceSpan(hostTagConfig.fontStyle), 0, showName.length() + 1,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            commentSpanText.setSpan(new ForegroundColorSpan(hostCommentConfig.fontColor), showName.length() + 1,
                    commentSpanText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            PatternUtil.urlMatch(commentSpanText, contentText);
        } else if (commentModel.isSystemMsg()) {
            commentSpanText.setSpan(tagSpan, 0, showName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            commentSpanText.setSpan(new ForegroundColorSpan(commentBaseConfig.fontColor),
                    showName.length() + 1, commentSpanText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            PatternUtil.urlMatch(commentSpanText, contentText);
        } else {
            //用户
            commentSpanText.setSpan(new ForegroundColorSpan(commentBaseConfig.fontColor),
                    showName.length() + 1, commentSpanText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            //加入判断用户的留言是否需要进行超链接的匹配
            if (customSettings.isAudienceCommentLinkClickable()) {
                PatternUtil.urlMatch(commentSpanText, contentText);
            }
        }
        // Nickname click matching needs a redirect listener and is skipped for system messages.
        if (!commentModel.isSystemMsg() && customSettings.getRedirectPageListener() != null) {
            PatternUtil.nickNameMatch(commentSpanText, showName, commentModel, contentText);
        }

        // The nickname color, size and typeface spans are applied to every row after the role
        // spans, over the same name-plus-separator range.
        commentSpanText.setSpan(new ForegroundColorSpan(nickNameConfig.fontColor), 0, showName.length() + 1,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        commentSpanText.setSpan(new AbsoluteSizeSpan((int) nickNameConfig.fontSize), 0, showName.length() + 1,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        commentSpanText.setSpan(new CustomTypeFaceSpan(nickNameConfig.fontStyle), 0, showName.length() + 1,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // Content size and typeface cover everything after the separator.
        commentSpanText.setSpan(new AbsoluteSizeSpan((int) commentBaseConfig.fontSize),
                showName.length() + 1, commentSpanText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        commentSpanText.setSpan(new CustomTypeFaceSpan(commentBaseConfig.fontStyle), showName.length() + 1,
                commentSpanText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // A line limit is applied only in portrait and only when the setting is non-zero.
        if (commentConfig.isPortrait && customSettings.getPortraitCommentLineCount() != 0) {
            contentText.setMaxLines(customSettings.getPortraitCommentLineCount());
        }
        contentText.setText(commentSpanText);

        // In landscape the card background comes from ServerUtil.decideColor, given the config's
        // content bgColor, the custom item color and a fixed default.
        if (!commentConfig.isPortrait) {
            CardView cardView = itemView.findViewById(R.id.comment_item_cv);
            int bgColor = ServerUtil.decideColor(commentBaseConfig.bgColor, customSettings.getCommentItemBgColor(),
                    Color.parseColor("#33000000"));
            cardView.setCardBackgroundColor(bgColor);
        }
    }

    @Override
    public int getItemCount() {
        return mCommentModelList.size();
    }

    /**
     * Holds the data-binding object for the row; bind only pushes the model into it, and span
     * styling is done afterwards in onBindViewHolder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TvuPortraitCommentItemBinding portraitCommentItemBinding;
        TextView commentTextView;
        CardView cardView;

        ViewHolder(View itemView) {
            super(itemView);
            this.portraitCommentItemBinding = DataBindingUtil.bind(itemView);
            this.commentTextView = itemView.findViewById(R.id.content);
            this.cardView = itemView.findViewById(R.id.comment_item_cv);
        }

        public void bind(SingleCommentModel commentModel) {
            this.portraitCommentItemBinding.setCommentModel(commentModel);
        }
    }

    public List<SingleCommentModel> getCommentModelList() {
        return this.mCommentModelList;
    }

    /**
     * Copies the given list into the owned list. It sends no notify call, so the caller must
     * refresh the RecyclerView.
     */
    public void setCommentModelList(List<SingleCommentModel> commentModelList) {
        this.mCommentModelList.clear();
        this.mCommentModelList.addAll(commentModelList);
    }

    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE newLanguage, int index, Properties newLanguageProperties) {
        notifyDataSetChanged();
    }
}
