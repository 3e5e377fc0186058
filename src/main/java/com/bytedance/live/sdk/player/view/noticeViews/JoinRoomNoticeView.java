/*
 * Shows one line saying a user joined the room, with the nickname and the localized join text in
 * separate colors. A join notice stores the user, rebuilds the text and, unless join messages are
 * disabled, shows the view and slides it up into place. Polling updates from the base class switch
 * join messages on or off and hide or reshow the view. Color changes in the UI config and language
 * changes rebuild the text from the stored user, so the line stays current without a new notice.
 */
package com.bytedance.live.sdk.player.view.noticeViews;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bytedance.live.common.utils.SizeUtils;
import com.bytedance.live.common.utils.SpanUtils;
import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.logic.data.PageShowState;
import com.bytedance.live.sdk.player.model.UIConfigModel;
import com.bytedance.live.sdk.player.model.vo.UserInfo;
import com.bytedance.live.sdk.player.model.vo.generate.MessageSwitch;
import com.bytedance.live.sdk.util.ServerUtil;

import java.util.Properties;

/**
 * 信息展示
 */
public class JoinRoomNoticeView extends BaseNoticeView {
    TextView textView;
    UserInfo userInfo;
    final int animDuration = 200;
    // 展示动画
    Animator inAnim;
    /**
     * Defaults to false, so join messages are shown until a polling update disables them.
     */
    boolean forbidJoinRoomMsg;
    int contentColor;
    int nickNameColor;
    boolean isFusionMode;
    public JoinRoomNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public JoinRoomNoticeView(Context context) {
        this(context, null);
    }

    public JoinRoomNoticeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Called from the base constructor, so this view's fields are filled here rather than in its
     * own constructors.
     */
    @Override
    protected void init() {
        super.init();
        UIConfigModel uiConfigModel = uiConfigManager.getUiConfigModel();
        contentColor = uiConfigModel.getCommentFontColor();
        nickNameColor = uiConfigModel.getNickNameFontColor();
        isFusionMode = PageShowState.isPageExist("FusionPlayerActivity");
        // Starts hidden; only a join notice, or re-enabling after one has arrived, makes it
        // visible.
        setVisibility(GONE);

        LayoutInflater.from(getContext()).inflate(R.layout.tvu_view_joinroom_notice, this, true);
        textView = (TextView) findViewById(R.id.textview);
        CardView cv = findViewById(R.id.comment_item_cv);
        // Zero means no custom color, so the layout's default card background is kept.
        int bgColor = CustomSettings.Holder.mSettings.getCommentItemBgColor();
        if (cv != null && bgColor != 0)
            cv.setCardBackgroundColor(bgColor);

        // The view starts 24dp below its resting place and slides up to 0; on a 2x screen that is
        // 48px over 200 ms.
        int distance = SizeUtils.dp2px(24);
        inAnim = ObjectAnimator.ofFloat(this, "translationY", distance, 0).setDuration(animDuration);

    }

    private void playAnim() {
        setVisibility(VISIBLE);
        // Cancelling first restarts the slide from 24dp when a second join arrives mid-animation.
        inAnim.cancel();
        inAnim.start();
    }

    private void updateText() {
        // Exits until both a user and the localized strings exist; the later language or join
        // callback runs it again.
        if (userInfo == null || properties == null) {
            return;
        }

        // The trailing space keeps the nickname apart from the join text.
        String nickName = userInfo.getNickname() + " ";
        CustomSettings settings = CustomSettings.Holder.mSettings;
        String joinText = properties.getProperty("joined_liveroom");

        int nickNameTextColor;
        // A non-zero custom color overrides the UI-config color; zero means unset.
        if (settings.getJoinRoomMsgNicknameColor() != 0){
            nickNameTextColor = settings.getJoinRoomMsgNicknameColor();
        } else {
            nickNameTextColor = nickNameColor;
        }

        int joinTextColor;
        if (settings.getJoinRoomMsgContentColor()!= 0){
            joinTextColor = settings.getJoinRoomMsgContentColor();
        } else {
            joinTextColor = contentColor;
        }
        // Builds two colored segments, nickname then join text, and applies them to textView.
        SpanUtils.with(textView)
                .append(nickName)
                .setForegroundColor(nickNameTextColor)
                .append(joinText)
                .setForegroundColor(joinTextColor)
                .create();

    }



    @Override
    protected void onUpdateMessageSwitch(MessageSwitch result) {
        // Join messages count as forbidden whenever ServerUtil.is reports the entry-message flag
        // as not set.
        boolean forbidJoinRoomMsgNew = ServerUtil.is(result.getIsEntryMessageEnable()) == false;
        // Acts only on a change, so repeated polls with the same switch leave visibility alone.
        if (forbidJoinRoomMsg != forbidJoinRoomMsgNew) {
            forbidJoinRoomMsg = forbidJoinRoomMsgNew;

            if (forbidJoinRoomMsg == true) {
                // Cancelling stops a running slide from moving the view after it is hidden.
                inAnim.cancel();
                setVisibility(GONE);
            } else if (userInfo != null) {
                setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void onDataChanged(UIConfigModel data, int propertyId) {
        // Either color property reloads both colors, since the text uses both.
        if (propertyId == BR.nickNameFontColor || propertyId == BR.commentFontColor){
            contentColor = data.getCommentFontColor();
            nickNameColor = data.getNickNameFontColor();
            updateText();
        }
    }

    @Override
    public void onUserJoinNotice(UserInfo userInfo) {
        this.userInfo = userInfo;
        updateText();

        // The text is rebuilt even while forbidden, so it is current if join messages are
        // re-enabled.
        if (forbidJoinRoomMsg == false) {
            playAnim();
        }
    }

    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE lanType, int locale, Properties pro) {
        // The base call stores the new strings first, which updateText needs.
        super.onLanguageChanged(lanType, locale, pro);
        updateText();
    }

}
