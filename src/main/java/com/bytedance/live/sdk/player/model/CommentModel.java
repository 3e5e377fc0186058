/*
 * Holds the data-bound state of a live-room comment panel: the normal comment list, hot comments,
 * a pinned top comment, the input hint, theme colors and the localized interface strings. The
 * constructor reads the send and translate flags, font color and theme from a JSON config, and
 * setCommentConfig later reapplies the full config through notifying setters. setComments merges
 * each polled payload into the two adapters and drops entries the looper has marked deleted, while
 * addOldComments puts older history at the front. setCommonAdapter and setHotAdapter must be
 * called before any list method, because those methods dereference the adapters. A language change
 * pushes new strings into the bindable fields and picks the hint again from its "|"-separated
 * list.
 */
package com.bytedance.live.sdk.player.model;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.live.common.data.RamDataMap;
import com.bytedance.live.common.utils.StringUtils;
import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.ServiceApi;
import com.bytedance.live.sdk.player.adapter.CommentListAdapter;
import com.bytedance.live.sdk.player.adapter.HotCommentListAdapter;
import com.bytedance.live.sdk.player.consts.LiveTheme;
import com.bytedance.live.sdk.player.listener.CommentEditTextListener;
import com.bytedance.live.sdk.player.logic.CommentLooper;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.logic.data.MessageWrapper;
import com.bytedance.live.sdk.util.ServerUtil;

import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class CommentModel extends BaseObservable implements LanguageManager.LanguageManagerListener {
    private final ServiceApi mServiceApi;
    @Bindable
    private String mHintText;
    /**
     * True when the last scroll stop left the list away from the bottom; the scroll listener
     * clears it on reaching the bottom, and so does clearComment.
     */
    private boolean mIsUserScrollMid;

    private CommentListAdapter mCommonAdapter;
    private HotCommentListAdapter mHotAdapter;
    @Bindable
    private EventBus mEventBus;

    /**
     * Comments appended since the user was last at the bottom or tapped the tip; setComments adds
     * to it, and reaching the bottom, the tip click and clearComment reset it to 0.
     */
    @Bindable
    private int mNewCommentsCount;
    @Bindable
    private int mFontColor; //文字颜色
    @Bindable
    private int mMobileBackGroundColor;
    @Bindable
    private int mHostCommentColor;
    @Bindable
    private int mEditTextMarginBottom;
    @Bindable
    private boolean mLightTheme;
    @Bindable
    private boolean mNoHotComment;
    @Bindable
    private boolean mNoComment;
    @Bindable
    private SingleCommentModel mTopComment;
    /**
     * Static, so its value is shared by every instance; it lets parseTopComment clear the top
     * comment only when one is recorded as shown.
     */
    private static boolean mTopCommentExist;

    @Bindable
    private LanguageManager.LANGUAGE mLanguage = LanguageManager.DEFAULT_LANGUAGE;
    /**
     * Default display texts; onLanguageChanged replaces each with the value from the language
     * properties.
     */
    @Bindable
    private String mPinnedContentText = "置顶内容";
    @Bindable
    private String mPinnedText = "顶";
    @Bindable
    private String mPleaseEnterNickNameText = "请输入昵称";
    @Bindable
    private String mConfirmText = "确认";
    private String mSendCommentNoEnableText = "主持人暂未开启互动聊天";
    @Bindable
    private String mNickNameDialogHintText = "请输入你的昵称，开始互动";
    @Bindable
    private String mNoCommentsText = "暂无评论";
    @Bindable
    private String mMessageCountText = "%d条消息";
    @Bindable
    private String mThumbCountUnit = "万";

    @Bindable
    private int mCurLanguageIdx;
    /**
     * Per-language pieces of the server input prompt, split on "|"; mCurLanguageIdx picks one,
     * falling back to index 0 when the index is past the end.
     */
    private String[] mHintTexts;

    @Bindable
    private String mThumbUpUrl;

    private CommentLooper commentLooper;


    @Bindable
    private final CommentEditTextListener mEditViewListener;

    @Bindable
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Runs on every scroll state change, so the flag and the counter follow where the list
            // stopped.
            if (isSlideToBottom(recyclerView)) {
                mIsUserScrollMid = false;
                setNewCommentsCount(0);
            } else {
                mIsUserScrollMid = true;
            }
        }
    };
    /**
     * 评论功能是否启用
     * 0	禁用
     * 1	启用
     */
    private boolean mIsSendCommentEnable;
    /**
     * Boxed so that null means "not set yet", which makes the first setCommentTransLateEnable call
     * notify whatever the value.
     */
    private Boolean commentTransLateEnable;

    /**
     * Expects "CommentConfig" and "Basic" objects in data, since their results are used without a
     * null check.
     */
    public CommentModel(JSONObject data, CommentLooper commentLooper) {
        JSONObject commentConfig = data.optJSONObject("CommentConfig");
        mIsSendCommentEnable = commentConfig.optInt("IsSendCommentEnable") == 1;
        mServiceApi = commentLooper.getServiceApi();

        this.commentLooper = commentLooper;

        JSONObject basic = data.optJSONObject("Basic");
        String fontColor = basic.optString("FontColor");
        mThumbUpUrl = basic.optString("ThumbUpUrl");

        try {
            // An empty FontColor falls back to "#FFFFFF"; a value Color.parseColor cannot read
            // throws IllegalArgumentException and is caught, also giving white.
            setFontColor(Color.parseColor(TextUtils.isEmpty(fontColor) ? "#FFFFFF" : fontColor));
        } catch (IllegalArgumentException e) {
            setFontColor(Color.WHITE);
        }

        String defColorTheme = LiveTheme.CLASSIC;
        String colorThemeIndex = basic.optString("ColorThemeIndex", defColorTheme);
        // A missing key yields the CLASSIC default, so the light theme is on unless
        // ColorThemeIndex names some other theme.
        mLightTheme = colorThemeIndex.equals(LiveTheme.CLASSIC) || colorThemeIndex.equals(LiveTheme.LIGHT);

        mEditViewListener = new CommentEditTextListener(mServiceApi);

        // The flag goes into the shared RamDataMap under "IsCommentTranslateEnable" as well as
        // into this model, so other code can read it there.
        RamDataMap.getInstance().setData("IsCommentTranslateEnable", commentConfig.optInt("IsCommentTranslateEnable") == 1);
        setCommentTransLateEnable(commentConfig.optInt("IsCommentTranslateEnable") == 1);
    }

    /**
     * Unlike the constructor, this goes through the setters so bound views are notified, and it
     * also sets the hint, background, host color and thumb-up URL.
     */
    public void setCommentConfig(JSONObject data) {
        JSONObject commentConfig = data.optJSONObject("CommentConfig");
        mIsSendCommentEnable = commentConfig.optInt("IsSendCommentEnable") == 1;
        // With sending disabled the hint is the localized disabled text, not the server prompt.
        setHintText(mIsSendCommentEnable ? commentConfig.optString("InputBoxPrompt") : mSendCommentNoEnableText);

        JSONObject basic = data.optJSONObject("Basic");
        String fontColor = basic.optString("FontColor");

        String defColorTheme = LiveTheme.CLASSIC;
        String colorThemeIndex = basic.optString("ColorThemeIndex", defColorTheme);
        setLightTheme(colorThemeIndex.equals(LiveTheme.CLASSIC) || colorThemeIndex.equals(LiveTheme.LIGHT));

        int fontColorInt;
        try {
            fontColorInt = Color.parseColor(TextUtils.isEmpty(fontColor) ? "#FFFFFF" : fontColor);
        } catch (IllegalArgumentException e) {
            fontColorInt = Color.WHITE;
        }
        setFontColor(fontColorInt);
        String color = basic.optString("MobileChatBackgroundColor");
        // The background string gets alpha 0.14 through ServerUtil.alphaColorString, and
        // getConfigColor falls back to 0x00000000, fully transparent.
        setMobileBackGroundColor(ServerUtil.getConfigColor(ServerUtil.alphaColorString(color, 0.14f), 0x00000000));
        String hostChatColor = basic.optString("PresenterChatColor");

        String color1 = "#ff8b07";
        int hostColor = Color.parseColor(color1);
        // An empty PresenterChatColor gives the opaque default 0xFFFFD600; otherwise the server
        // value is parsed.
        hostColor = StringUtils.isEmpty(hostChatColor) ? 0xFFFFD600 : Color.parseColor(hostChatColor);
        setHostCommentColor(hostColor);

        RamDataMap.getInstance().setData("IsCommentTranslateEnable", commentConfig.optInt("IsCommentTranslateEnable") == 1);
        setCommentTransLateEnable(commentConfig.optInt("IsCommentTranslateEnable") == 1);

        JSONObject thumbUpConfig = data.optJSONObject("ThumbUpConfig");
        // ThumbUpConfig is optional: when it is absent the URL stays as it was, and when thumb-up
        // is disabled the URL becomes "".
        if (thumbUpConfig != null) {
            boolean isThumbUpEnable = thumbUpConfig.optInt("IsThumbUpEnable") == 1;
            setThumbUpUrl(isThumbUpEnable ? thumbUpConfig.optString("ThumbUpUrl") : "");
        }

    }

    /**
     * Resets the counter, the scroll flag, both lists and the top comment, so the panel shows its
     * empty state.
     */
    public void clearComment() {
        setNewCommentsCount(0);
        setIsUserScrollMid(false);

        List<SingleCommentModel> models = mCommonAdapter.getModels();
        // Removing from the end keeps the indices of the remaining items valid for each
        // notifyItemRemoved; each id goes to addDeleteMsgId, which setComments later checks
        // through isMsgIdDeleted.
        for (int i = models.size() - 1; i >= 0; i--) {
            commentLooper.addDeleteMsgId(models.get(i).getMsgId());
            models.remove(i);
            mCommonAdapter.notifyItemRemoved(i);
        }
        setNoComment(true);

        List<SingleHotCommentModel> hotModels = mHotAdapter.getModels();
        hotModels.clear();
        mHotAdapter.notifyDataSetChanged();
        setNoHotComment(true);
        setTopComment(null);
        mTopCommentExist = false;
    }

    /**
     * Order matters: deleted entries are pruned first, then new ones are appended, so insertion
     * positions are counted on the pruned list.
     */
    public void setComments(JSONObject data) {
        List<SingleCommentModel> models = mCommonAdapter.getModels();
        int size = models.size();
        // Walks backwards so removing index i never shifts an index still to be visited.
        for (int i = size - 1; i >= 0; i--) {
            if (commentLooper.isMsgIdDeleted(models.get(i).getMsgId())) {
                models.remove(i);
                mCommonAdapter.notifyItemRemoved(i);
            }
        }

        List<SingleCommentModel> modelList = CommentLooper.parseCommonCommentModel(data.optJSONArray("Data"), commentLooper);
        if (modelList != null && modelList.size() > 0) {
            models.addAll(modelList);
            // New items sit at the end; for example 10 existing plus 3 new gives size 13, so the
            // range starts at 13 - 3 = 10 with count 3.
            mCommonAdapter.notifyItemRangeInserted(models.size() - modelList.size(), modelList.size());
            // Added whatever the scroll position; for example 2 pending plus 3 new gives 5, and
            // the scroll listener resets it once the bottom is reached.
            setNewCommentsCount(mNewCommentsCount + modelList.size());
        }

        setNoComment(mCommonAdapter.getItemCount() == 0);
        // Payloads flagged IsLocalFake stop here, leaving hot comments and the top comment
        // untouched.
        if (data.optBoolean("IsLocalFake")) {
            return;
        }

        List<SingleHotCommentModel> hotData = CommentLooper.parseHotCommentModel(data.optJSONArray("HotData"), commentLooper);
        // A null parse result empties the hot list, notifying only when there was something to
        // remove.
        if (hotData == null) {
            if (mHotAdapter.getModels().size() > 0) {
                mHotAdapter.getModels().clear();
                mHotAdapter.notifyDataSetChanged();
            }
        } else {
            // The old list is captured before setModels so positions can be compared; only
            // positions where equals fails get notifyItemChanged.
            List<SingleHotCommentModel> oldModels = mHotAdapter.getModels();
            mHotAdapter.setModels(hotData);
            int oldSize = oldModels.size();
            for (int i = 0; i < oldSize && i < hotData.size(); i++) {
                if (!oldModels.get(i).equals(hotData.get(i))) {
                    mHotAdapter.notifyItemChanged(i);
                }
            }

            int newSize = hotData.size();
            // The size difference becomes a range insert or removal; for example old 5 and new 3
            // compares positions 0 to 2, then removes 2 items from position 3.
            if (oldSize < newSize) {
                mHotAdapter.notifyItemRangeInserted(oldSize, newSize - oldSize);
            } else if (oldSize > newSize) {
                mHotAdapter.notifyItemRangeRemoved(newSize, oldSize - newSize);
            }
        }
        setNoHotComment(mHotAdapter.getItemCount() == 0);

        parseTopComment(data);
    }

    /**
     * An empty or unparsable batch returns without touching the adapter.
     */
    public void addOldComments(JSONArray data) {
        List<SingleCommentModel> models = CommentLooper.parseCommonCommentModel(data, commentLooper);

        if (models == null || models.isEmpty()) {
            return;
        }
        // The batch is reversed and the current models are appended after it, so the older
        // comments come first in the new list.
        Collections.reverse(models);

        // The size is taken before addAll; for example 4 old comments added to 10 shown ones gives
        // 14 items and an insert of 4 at position 0.
        int size = models.size();
        models.addAll(mCommonAdapter.getModels());
        mCommonAdapter.setModels(models);
        mCommonAdapter.notifyItemRangeInserted(0, size);
    }

    /**
     * Posts SHOW_EXPENDED_TOP_COMMENT on the bus; nothing happens while no bus is set.
     */
    public void expandTopComment(View view) {
        if (mEventBus != null) {
            mEventBus.post(new MessageWrapper(MessageWrapper.Code.SHOW_EXPENDED_TOP_COMMENT, null));
        }
    }

    /**
     * Adds a temporary heart image to the clicked view's grandparent and flies it along a random
     * curve for one second, then removes it.
     */
    public void onClickLike(View view) {
        ImageView likeView = new ImageView(view.getContext());
        // A custom thumb icon from CustomSettings wins; otherwise the bundled default heart is
        // used.
        Drawable likeDrawable = CustomSettings.Holder.mSettings.getThumbIcon();
        if (likeDrawable != null) {
            likeView.setImageDrawable(likeDrawable);
        } else {
            likeView.setImageResource(R.mipmap.tvu_def_flowing_heart_icon);
        }
        final ViewGroup parent = (ViewGroup) view.getParent().getParent();

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(70, 70);
        layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
        parent.addView(likeView, layoutParams);
        Path path = new Path();
        Random random = new Random();
        int[] offset = new int[2];
        int[] location = new int[2];
        view.getLocationInWindow(offset);
        parent.getLocationInWindow(location);
        // Turns the view's window position into coordinates inside the parent; for example view
        // (900, 1600) and parent (0, 400) give a start of (900, 1200).
        offset[1] -= location[1];
        offset[0] -= location[0];
        path.moveTo(offset[0], offset[1]);
        int x1 = random.nextInt(50);
        int x2 = random.nextInt(200);
        // x1 lies in 0..49 and x2 in 0..199, so both square roots stay real: the control point
        // sits on a 150-pixel circle (22500 = 150²) and the end on a 350-pixel one; with x1 = x2 =
        // 0 the curve goes through (x - 150, y) and ends at (x, y - 350).
        path.quadTo((float) (offset[0] - Math.sqrt(15 * 15 * 100 - x1 * x1)), offset[1] - x1, offset[0] - x2, (float) (offset[1] - Math.sqrt(35 * 35 * 100 - x2 * x2)));
        // Drives the X and Y properties together from the path's coordinates.
        final ObjectAnimator oa = ObjectAnimator.ofFloat(likeView, View.X, View.Y, path);
        oa.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Removing the image when the animation ends stops repeated taps from piling up
                // views in the parent.
                parent.removeView(likeView);
            }
        });
        oa.setDuration(1000);
        oa.start();
    }

    /**
     * Only clears the counter, which hides the tip through binding.
     */
    public void onClickNewMessageTip(View view) {
        setNewCommentsCount(0);
    }

    private void parseTopComment(JSONObject data) {
        SingleCommentModel topCommentModel = CommentLooper.parseTopComment(data, commentLooper);
        // With no top comment in the payload, null is set only when one was shown, avoiding a
        // needless notification on every poll.
        if (topCommentModel == null) {
            if (mTopCommentExist) {
                setTopComment(null);
                mTopCommentExist = false;
            }
            return;
        }

        setTopComment(topCommentModel);
        mTopCommentExist = true;
    }

    public String getHintText() {
        return mHintText;
    }

    /**
     * The pipe is escaped because split takes a regex; for example "Hi|Hola" with index 1 gives
     * "Hola" and index 2 falls back to "Hi", and a literal "null" piece becomes "".
     */
    public void setHintText(String hintText) {
        mHintTexts = hintText.split("\\|");
        String newHintText = mCurLanguageIdx < mHintTexts.length ? mHintTexts[mCurLanguageIdx] : mHintTexts[0];
        if (!newHintText.equals(this.mHintText)) {
            this.mHintText = newHintText.equals("null") ? "" : newHintText;
            notifyPropertyChanged(BR.hintText);
        }
    }

    public CommentEditTextListener getEditViewListener() {
        return mEditViewListener;
    }

    public int getNewCommentsCount() {
        return mNewCommentsCount;
    }

    /**
     * The equality guard, used by most setters here, skips notifications when the value is
     * unchanged.
     */
    public void setNewCommentsCount(int newCommentsCount) {
        if (mNewCommentsCount == newCommentsCount)
            return;
        this.mNewCommentsCount = newCommentsCount;
        notifyPropertyChanged(BR.newCommentsCount);
    }

    public int getFontColor() {
        return mFontColor;
    }

    /**
     * Also pushes the color into CustomSettings for image-text cards before notifying.
     */
    public void setFontColor(int fontColor) {
        if (fontColor == mFontColor)
            return;
        this.mFontColor = fontColor;
        CustomSettings.Holder.mSettings.setImageTextCardFontColor(mFontColor);
        notifyPropertyChanged(BR.fontColor);
    }

    public int getMobileBackGroundColor() {
        return mMobileBackGroundColor;
    }

    public void setMobileBackGroundColor(int mobileBackGroundcolor) {
        if (mMobileBackGroundColor == mobileBackGroundcolor)
            return;
        this.mMobileBackGroundColor = mobileBackGroundcolor;
        notifyPropertyChanged(BR.mobileBackGroundColor);
    }

    public int getHostCommentColor() {
        return mHostCommentColor;
    }

    public void setHostCommentColor(int fontColor) {
        if (fontColor == this.mHostCommentColor)
            return;
        this.mHostCommentColor = fontColor;
        notifyPropertyChanged(BR.hostCommentColor);
    }

    public int getEditTextMarginBottom() {
        return mEditTextMarginBottom;
    }

    /**
     * No equality guard, so every call notifies.
     */
    public void setEditTextMarginBottom(int margin) {
        this.mEditTextMarginBottom = margin;
        notifyPropertyChanged(BR.editTextMarginBottom);
    }

    private void setCommentTransLateEnable(boolean isEnable) {
        if (commentTransLateEnable != null && commentTransLateEnable == isEnable)
            return;
        this.commentTransLateEnable = isEnable;
        // Re-notifies the font color and theme bindings so dependent views re-evaluate with the
        // new translate flag.
        notifyPropertyChanged(BR.fontColor);
        notifyPropertyChanged(BR.lightTheme);
    }

    public RecyclerView.OnScrollListener getScrollListener() {
        return mScrollListener;
    }

    public String getThumbUpUrl() {
        return mThumbUpUrl;
    }

    public void setThumbUpUrl(String thumbUpUrl) {
        // Calls equals on the argument, so thumbUpUrl must not be null.
        if (thumbUpUrl.equals(mThumbUpUrl))
            return;

        mThumbUpUrl = thumbUpUrl;
        notifyPropertyChanged(BR.thumbUpUrl);
    }

    public void setCommonAdapter(CommentListAdapter commonAdapter) {
        this.mCommonAdapter = commonAdapter;
    }

    /**
     * Delegates to the common adapter, so it requires setCommonAdapter to have run.
     */
    public int getItemCount() {
        return mCommonAdapter.getItemCount();
    }

    public boolean isLightTheme() {
        return mLightTheme;
    }

    public void setLightTheme(boolean theme) {
        if (mLightTheme == theme)
            return;
        this.mLightTheme = theme;
        notifyPropertyChanged(BR.lightTheme);
    }

    public boolean isNoHotComment() {
        return mNoHotComment;
    }

    public void setNoHotComment(boolean noHotComment) {
        if (mNoHotComment == noHotComment)
            return;
        mNoHotComment = noHotComment;
        notifyPropertyChanged(BR.noHotComment);
    }

    public boolean isNoComment() {
        return mNoComment;
    }

    public void setNoComment(boolean noComment) {
        if (mNoComment == noComment)
            return;
        mNoComment = noComment;
        notifyPropertyChanged(BR.noComment);
    }

    public LanguageManager.LANGUAGE getLanguage() {
        return mLanguage;
    }

    public void setLanguage(LanguageManager.LANGUAGE language) {
        this.mLanguage = language;
        notifyPropertyChanged(BR.language);
    }

    public void setHotAdapter(HotCommentListAdapter hotAdapter) {
        this.mHotAdapter = hotAdapter;
    }

    public CommentListAdapter getCommonAdapter() {
        return mCommonAdapter;
    }

    public HotCommentListAdapter getHotAdapter() {
        return mHotAdapter;
    }

    public EventBus getEventBus() {
        return mEventBus;
    }

    public void setEventBus(EventBus bus) {
        this.mEventBus = bus;
        notifyPropertyChanged(BR.eventBus);
    }

    public String getPinnedContentText() {
        return mPinnedContentText;
    }

    public void setPinnedContentText(String pinnedContentText) {
        this.mPinnedContentText = pinnedContentText;
        notifyPropertyChanged(BR.pinnedContentText);
    }

    public SingleCommentModel getTopComment() {
        return mTopComment;
    }

    public void setTopComment(SingleCommentModel topComment) {
        this.mTopComment = topComment;
        notifyPropertyChanged(BR.topComment);
    }

    public String getPinnedText() {
        return mPinnedText;
    }

    public void setPinnedText(String pinnedText) {
        this.mPinnedText = pinnedText;
        notifyPropertyChanged(BR.pinnedText);
    }

    public String getConfirmText() {
        return mConfirmText;
    }

    public void setConfirmText(String confirmText) {
        this.mConfirmText = confirmText;
        notifyPropertyChanged(BR.confirmText);
    }

    public String getPleaseEnterNickNameText() {
        return mPleaseEnterNickNameText;
    }

    public void setPleaseEnterNickNameText(String pleaseEnterNickNameText) {
        this.mPleaseEnterNickNameText = pleaseEnterNickNameText;
        notifyPropertyChanged(BR.pleaseEnterNickNameText);
    }

    public void setSendCommentNoEnableText(String sendCommentNoEnableText) {
        // Not bindable and not notified; onLanguageChanged reads this value when sending is
        // disabled.
        this.mSendCommentNoEnableText = sendCommentNoEnableText;
    }

    public int getCurLanguageIdx() {
        return mCurLanguageIdx;
    }

    public void setCurLanguageIdx(int curLanguageIdx) {
        this.mCurLanguageIdx = curLanguageIdx;
        notifyPropertyChanged(BR.curLanguageIdx);
    }

    public String getNickNameDialogHintText() {
        return mNickNameDialogHintText;
    }

    public void setNickNameDialogHintText(String nickNameDialogHintText) {
        // Sets the field without notifying, so bound views keep the old text until another
        // notification.
        this.mNickNameDialogHintText = nickNameDialogHintText;
    }

    public String getNoCommentsText() {
        return mNoCommentsText;
    }

    public void setNoCommentsText(String noCommentsText) {
        this.mNoCommentsText = noCommentsText;
        notifyPropertyChanged(BR.noCommentsText);
    }

    public String getMessageCountText() {
        return mMessageCountText;
    }

    public void setMessageCountText(String messageCountText) {
        this.mMessageCountText = messageCountText;
        notifyPropertyChanged(BR.messageCountText);
    }

    public String getThumbCountUnit() {
        return mThumbCountUnit;
    }

    public void setThumbCountUnit(String thumbCountUnit) {
        if (thumbCountUnit.equals(mThumbCountUnit))
            return;
        this.mThumbCountUnit = thumbCountUnit;
        notifyPropertyChanged(BR.thumbCountUnit);
    }

    public boolean isUserScrollMid() {
        return mIsUserScrollMid;
    }

    /**
     * Plain setter without notification.
     */
    public void setIsUserScrollMid(boolean isUserScrollMid) {
        this.mIsUserScrollMid = isUserScrollMid;
    }

    private boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        // At the bottom when extent plus offset reaches the range; for example range 2000, extent
        // 800 and offset 1200 gives 2000 >= 2000, so true; a null view counts as not at the
        // bottom.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int languageIdx, Properties languageProperty) {
        setCurLanguageIdx(languageIdx);
        setLanguage(language);
        setPinnedContentText(languageProperty.getProperty("pinned_content"));
        setPinnedText(languageProperty.getProperty("pinned"));
        setConfirmText(languageProperty.getProperty("confirm"));
        setPleaseEnterNickNameText(languageProperty.getProperty("please_enter_nick_name"));
        setSendCommentNoEnableText(languageProperty.getProperty("send_comment_no_enable"));
        setNickNameDialogHintText(languageProperty.getProperty("nick_name_dialog_hint_text"));
        setNoCommentsText(languageProperty.getProperty("no_comments"));
        setMessageCountText(languageProperty.getProperty("message_count"));
        // The count unit is read from the key "w".
        setThumbCountUnit(languageProperty.getProperty("w"));

        // Sets the field directly, not through setHintText, so the notification below fires even
        // when the text is unchanged; if sending is enabled but no hint list was ever set, the
        // current hint stays.
        if (!mIsSendCommentEnable) {
            mHintText = mSendCommentNoEnableText;
        } else if (mHintTexts != null) {
            String newHintText = mCurLanguageIdx < mHintTexts.length ? mHintTexts[mCurLanguageIdx] : mHintTexts[0];
            mHintText = newHintText.equals("null") ? "" : newHintText;
        }
        notifyPropertyChanged(BR.hintText);

        mEditViewListener.onLanguageChanged(language, languageIdx, languageProperty);
    }
}
