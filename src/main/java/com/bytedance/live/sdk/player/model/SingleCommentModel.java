/*
 * Represents one chat comment in a live room, filled from a JSON message and bound to a list item
 * through data binding. setData copies the message's Common and Extra objects into fields and
 * cleans each text with handleContentString. getContent and getNickname then pick the string to
 * display, based on the system-message flag, the translation switch and the current language. The
 * click handlers cover thumbs (through ServiceApi.likeComment and an ON_THUMB_COMMENT EventBus
 * post), the presenter tag, the item action popup and the avatar redirect listener.
 * generateFakeMsg goes the other way and wraps the current fields back into a message of the shape
 * setData reads.
 */
package com.bytedance.live.sdk.player.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.bytedance.live.common.data.RamDataMap;
import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.ServiceApi;
import com.bytedance.live.sdk.player.listener.RedirectPageListener;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.logic.data.MessageWrapper;
import com.bytedance.live.sdk.player.model.vo.RedirectInfo;
import com.bytedance.live.sdk.player.view.CommentActionBottomPopupWindow;
import com.bytedance.live.sdk.player.view.span.ClickNickNameSpan;
import com.bytedance.live.sdk.util.ToastUtil;
import com.vdurmont.emoji.EmojiParser;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SingleCommentModel extends BaseObservable {

    /**
     * Shared by setData and generateFakeMsg, so a fake message built here is read back with the
     * same flags.
     */
    public static final String KEY_IS_LOCAL_MSG = "IsLocalMsg";
    public static final String KEY_IS_SYSTEM_MSG = "IsSystemMsg";

    @Bindable
    protected String mContent;
    @Bindable
    protected String mNickname;
    @Bindable
    protected boolean mThumbed;
    protected long mMsgId;
    protected boolean isDeleted;
    @Bindable
    protected int mLikeNum;
    @Bindable
    protected boolean mShowLikeNum;
    protected boolean mIsPresenter;
    protected boolean isSystemMsg;
    protected boolean isLocalMsg;

    protected String externalUserId = null;
    protected String mAvatarUrl;
    protected EventBus mEventBus;
    protected ServiceApi mHelper;
    protected String mContentCn;
    protected String mContentEn;
    protected String mContentJp;

    public SingleCommentModel() {
        // A room server must be registered before any comment is created, because both the
        // ServiceApi and its EventBus come from AbstractRoomServer.Holder.
        mHelper = AbstractRoomServer.Holder.getServer().getServiceApi();
        mEventBus = mHelper.getEventBus();
    }

    public void setData(JSONObject message) {
        // A missing Common or Extra object leaves its fields at their previous values. Inside
        // Extra, optString returns "" for an absent key, so missing texts become empty strings
        // rather than null.
        JSONObject extra = message.optJSONObject("Extra");
        JSONObject common = message.optJSONObject("Common");
        if (common != null) {
            mMsgId = common.optLong("MsgId");
            isLocalMsg = common.optBoolean(KEY_IS_LOCAL_MSG, false);
        }
        if (extra != null) {
            isDeleted = extra.optBoolean("IsDelete");
            mContent = handleContentString(extra.optString("TextContent"));
            mContentCn = handleContentString(extra.optString("TextContentCn"));
            mContentEn = handleContentString(extra.optString("TextContentEn"));
            mContentJp = handleContentString(extra.optString("TextContentJp"));
            mThumbed = extra.optBoolean("IsSelfLike");
            mIsPresenter = extra.optBoolean("IsPresenter");
            mLikeNum = extra.optInt("LikeCount");
            // The count is shown only when the key is present and not JSON null. optInt also
            // yields 0 for a missing key, but in that case the count stays hidden, while an
            // explicit 0 is shown.
            mShowLikeNum = !extra.isNull("LikeCount");
            isSystemMsg = extra.optBoolean(KEY_IS_SYSTEM_MSG);
            JSONObject userObj = extra.optJSONObject("User");
            // Without a User object, the nickname, external id and avatar keep their earlier
            // values.
            if (userObj != null) {
                mNickname = handleContentString(userObj.optString("Nickname"));
                externalUserId = userObj.optString("ExternalId");
                mAvatarUrl = userObj.optString("AvatarUrl");
            }
        }
    }

    /**
     * Posts the intended new thumb state before any request. Ids of zero or less skip the request
     * and toggle locally. Otherwise the state flips only on success. Failure shows a toast,
     * leaves it unchanged and posts the unchanged state, so the other list takes its thumb back.
     */
    public void onThumb(View view) {
        if (mHelper == null) {
            return;
        }

        Context context = view.getContext();
        if (!mHelper.checkHasRegistered(context)) {
            return;
        }
        if (mEventBus != null) {
            MessageWrapper wrapper = new MessageWrapper(MessageWrapper.Code.ON_THUMB_COMMENT,
                    new Pair<>(mMsgId, !mThumbed)
            );
            mEventBus.post(wrapper);
        }
        if (mMsgId <= 0) {
            mThumbed = !mThumbed;
            notifyPropertyChanged(BR.thumbed);
            return;
        }
        // Fixed before the request, so the callback applies exactly the requested state. 1 asks
        // the server to add a like and 0 to remove it.
        boolean isLike = !mThumbed;
        mHelper.likeComment(mMsgId, isLike ? 1 : 0, new ServiceApi.ResultCallback<String>() {
            @Override
            public void onSuccess(String requestId) {
                Log.d("likeComment", "like comment success");
                mThumbed = isLike;
                notifyPropertyChanged(BR.thumbed);
            }

            @Override
            public void onFailed(int errCode, String message) {
                Log.d("likeComment", "onFailed: like hot comment failed errCode: " + errCode + " errMsg: " + message);
                if (mEventBus != null) {
                    mEventBus.post(new MessageWrapper(MessageWrapper.Code.ON_THUMB_COMMENT, new Pair<>(mMsgId, mThumbed)));
                }
                ToastUtil.displayToast(context, context.getString(R.string.tvu_network_error_comment));
            }
        });
    }

    /**
     * 点击主播名称
     */
    public void onHostTagClicked(View view) {
        // Only presenter comments react; ClickNickNameSpan receives this whole model.
        if (!isPresenter()) {
            return;
        }
        ClickNickNameSpan.invokeNickNameClick(this);
    }

    /**
     * 点击对话内容
     */
    public void onItemClick(View view) {
        boolean isSystemMsg = isSystemMsg();
        boolean isRegister = AbstractRoomServer.Holder.getServer().getServiceApi().checkHasRegistered(view.getContext());
        // System messages, and viewers for whom checkHasRegistered fails, get no action popup.
        if (isSystemMsg || !isRegister) {
            return;
        }
        CommentActionBottomPopupWindow commentActionPopupWindow = new CommentActionBottomPopupWindow(view.getContext());
        commentActionPopupWindow.show(this);
    }

    /**
     * 点击头像
     */
    public void onAvatarImageViewClick(View view) {
        RedirectPageListener listener = CustomSettings.Holder.mSettings.getRedirectPageListener();
        // Without a host listener the avatar click does nothing. With one, the listener gets a
        // RedirectInfo tagged with the comment-avatar entrance and carrying this model.
        if (listener != null) {
            RedirectInfo info = new RedirectInfo(RedirectPageListener.Entrance.COMMENT_AVATAR.value, this);
            RedirectPageListener.invokeListener(listener, info);
        }
    }


    public String getContent() {
        // The current language's value serves as an index into the translations.
        return getContent(LanguageManager.mCurrentLanguage.value);
    }

    private String getContent(int index) {
        // The order of checks is the order of fallbacks. A system message always goes through
        // LanguageManager.getLanguageString on mContent. Next, mContent is returned if translation
        // is off. Otherwise index 0, 1 and 2 pick the Cn, En and Jp text. Example: index 1 with an
        // empty mContentEn falls back to mContent.
        if (isSystemMsg) {
            return LanguageManager.getLanguageString(mContent);
        }

        // true is passed as the fallback, so translation counts as on unless the flag was stored
        // as false.
        Boolean isTranslateEnable = (Boolean) RamDataMap.getInstance().getData("IsCommentTranslateEnable", true);
        if (!isTranslateEnable) {
            return mContent;
        }

        String[] contents = new String[]{mContentCn, mContentEn, mContentJp};
        // An index of 3 or more has no translation slot and uses mContent.
        if (index >= contents.length) {
            return mContent;
        }

        String content = contents[index];
        if (TextUtils.isEmpty(content)) {
            return mContent;
        }
        return content;
    }

    public String getNickname() {
        // Presenter and system nicknames go through the language lookup; ordinary users' nicknames
        // are shown as received.
        if (mIsPresenter || isSystemMsg) {
            return LanguageManager.getLanguageString(mNickname);
        }
        return mNickname;

    }

    public boolean isThumbed() {
        return mThumbed;
    }

    public boolean isPresenter() {
        return mIsPresenter;
    }

    public long getMsgId() {
        return mMsgId;
    }

    public void setThumbed(boolean thumbed) {
        // Notifies every time. Unlike onThumb, it sends no request and posts nothing.
        mThumbed = thumbed;
        notifyPropertyChanged(BR.thumbed);
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setLikeNum(int likeNum) {
        mLikeNum = likeNum;
        notifyPropertyChanged(BR.likeNum);
    }

    public int getLikeNum() {
        return mLikeNum;
    }

    public void setMsgId(long msgId) {
        mMsgId = msgId;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setNickname(String nickname) {
        mNickname = nickname;
    }

    public String getExternalUserId() {
        return externalUserId;
    }

    public void setExternalUserId(String externalUserId) {
        this.externalUserId = externalUserId;
    }

    public String getAvatarUrl() {
        return mAvatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.mAvatarUrl = avatarUrl;
    }

    public boolean isSystemMsg() {
        return isSystemMsg;
    }

    public void setSystemMsg(boolean systemMsg) {
        isSystemMsg = systemMsg;
    }

    public boolean isShowLikeNum() {
        return mShowLikeNum;
    }

    public void setShowLikeNum(boolean showLikeNum) {
        mShowLikeNum = showLikeNum;
        notifyPropertyChanged(BR.showLikeNum);
    }

    public boolean isLocalMsg() {
        return isLocalMsg;
    }

    public void setLocalMsg(boolean localMsg) {
        isLocalMsg = localMsg;
    }

    protected String handleContentString(String content) {
        // Newline cleanup runs before emoji conversion; content must be non-null.
        content = handleNewLine(content);
        return handleHtmlEmoji(content);
    }

    protected String handleNewLine(String data) {
        // First removes trailing line breaks along with any whitespace after them, then turns each
        // remaining \n or \r into a space, then trims. Example: "hi\r\nthere\n\n" becomes "hi
        // there", with the CRLF giving two spaces.
        return data.replaceAll("([\n\r]+\\s*)*$", "").replaceAll("[\n\r]", " ").trim();
    }

    protected String handleHtmlEmoji(String data) {
        // Turns emoji aliases and their HTML entity forms into Unicode characters.
        return EmojiParser.parseToUnicode(data);
    }

    public JSONObject generateFakeMsg() {
        // Builds {"Data":[item],"IsLocalFake":true}, where item has the Common/Extra shape setData
        // reads. IsLocalMsg is true, the id is repeated as the string H5MsgId, and LikeCount and
        // IsSilence are fixed at 0. Only mContent is written, so translated texts are not carried
        // over.
        JSONObject msg = new JSONObject();
        try {
            JSONArray dataArr = new JSONArray();
            JSONObject item = new JSONObject();

            JSONObject common = new JSONObject();
            common.put("MsgId", mMsgId);
            common.put("H5MsgId", "" + mMsgId);
            common.put("IsLocalMsg", true);
            item.put("Common", common);

            JSONObject extra = new JSONObject();
            extra.put("TextContent", mContent);
            JSONObject user = new JSONObject();
            user.put("Nickname", mNickname);
            user.put("AvatarUrl", mAvatarUrl);
            user.put("ExternalId", externalUserId);
            extra.put("User", user);
            extra.put("IsDelete", isDeleted);
            extra.put("IsSilence", 0);
            extra.put("IsSelfLike", mThumbed);
            extra.put("LikeCount", 0);
            extra.put("IsPresenter", mIsPresenter);
            extra.put(KEY_IS_SYSTEM_MSG, isSystemMsg);
            item.put("Extra", extra);

            dataArr.put(item);

            msg.put("Data", dataArr);
            msg.put("IsLocalFake", true);
        } catch (JSONException e) {
            // On failure the stack trace is printed and msg is returned as far as it was built.
            e.printStackTrace();
        }
        return msg;
    }

}
