/*
 * Comment input box that sends its text when the keyboard action fires, and shows or hides itself
 * in response to event-bus messages. A reply target travels in the view's tag as a
 * SendCommentModel. The show event builds or reuses that model and prepends "@nickname ", and the
 * editor action reads it back, sends through ServiceApi and then clears the tag, text, focus and
 * keyboard. Keyboard-height events slide the box up by that height, or hide it when the height
 * drops to 0. The view listens for bus events only while attached to a window.
 */
package com.bytedance.live.sdk.player.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

import com.bytedance.live.common.utils.KeyboardUtils;
import com.bytedance.live.common.utils.StringUtils;
import com.bytedance.live.common.utils.ToastUtil;
import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.ServiceApi;
import com.bytedance.live.sdk.player.logic.BusHelper;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.logic.data.MessageWrapper;
import com.bytedance.live.sdk.player.model.SendCommentModel;
import com.bytedance.live.sdk.player.model.SingleCommentModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SendCommentEditText extends AppCompatEditText {

    /**
     * Model for the comment being sent or replied to; it is taken from the tag when the tag holds
     * one.
     */
    private SendCommentModel sendCommentModel;
    ServiceApi serviceApi;
    EventBus eventBus;
    LanguageManager languageManager;

    public SendCommentEditText(Context context) {
        super(context);
        init();
    }

    public SendCommentEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SendCommentEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Services are taken once from the current room server when the view is created.
        AbstractRoomServer server = AbstractRoomServer.Holder.getServer();
        serviceApi = server.getServiceApi();
        eventBus = server.getEventBus();
        languageManager = server.getLanguageManager();

        setOnEditorActionListener((v, actionId, event) -> {
            // Sends on action id 4, or on IME_ACTION_DONE carrying key code 66. Any other action
            // returns false, so the default handling runs.
            if (actionId == 4 ||
                    (actionId == EditorInfo.IME_ACTION_DONE && event != null && event.getKeyCode() == 66)) {
                // Null text is not consumed; empty text is consumed without sending, and the box
                // stays open.
                if (getText() == null) {
                    return false;
                }
                String commentEditText = getText().toString();
                if (StringUtils.isEmpty(commentEditText)) {
                    return true;
                }
                // A tag set by the reply flow keeps its reply data; otherwise a fresh model is
                // used.
                if (getTag() != null && getTag() instanceof SendCommentModel) {
                    sendCommentModel = (SendCommentModel) getTag();
                } else {
                    sendCommentModel = new SendCommentModel();
                }

                if (sendCommentModel != null) {
                    // The content is set before handleReplyCommentData and sendComment, which both
                    // receive this same model.
                    sendCommentModel.setOriginContent(getText().toString());
                    sendCommentModel.handleReplyCommentData();
                    serviceApi.sendComment(sendCommentModel, getContext());
                }
                // Reset so that the next comment starts without a reply target.
                setTag(null);
                clearFocus();
                setVisibility(GONE);
                getText().clear();
                KeyboardUtils.hideSoftInput(SendCommentEditText.this);
                return true;
            }
            return false;
        });
    }

    @Subscribe
    public void onEvent(MessageWrapper message) {
        switch (message.mCode) {
            case SHOW_INPUT_COMMENT_DIALOG:
                // When comments are disabled, shows the localised notice and stops without opening
                // the box.
                if (!serviceApi.isCommentEnabled()) {
                    ToastUtil.displayToast(languageManager.getCurProperties().getProperty("send_comment_no_enable"));
                    return;
                }
                // Nothing opens unless checkHasRegistered passes. Visibility and focus are posted
                // so they come after the keyboard request.
                if (serviceApi.checkHasRegistered(getContext())) {
                    KeyboardUtils.showSoftInput(this);
                    post(() -> {
                        setVisibility(VISIBLE);
                        requestFocus();
                    });
                    // mData carries the comment being replied to, and text already typed is kept
                    // after the prefix. For example, replying to Ann with "hi" typed gives "@Ann
                    // hi", and the cursor moves to the end.
                    if (message.mData != null) {
                        if (getTag() != null && getTag() instanceof SendCommentModel) {
                            sendCommentModel = (SendCommentModel) getTag();
                        } else {
                            sendCommentModel = new SendCommentModel();
                        }
                        SingleCommentModel singleCommentModel = ((SingleCommentModel) message.mData);
                        sendCommentModel.addNickName(singleCommentModel.getNickname());
                        setText("@" + singleCommentModel.getNickname() + " " + getText().toString());
                        setSelection(getText().toString().length());
                        setTag(sendCommentModel);
                    }
                }
                break;
            case INPUT_HEIGHT_CHANGED:
                int h = (int) message.mData;
                // Height 0 hides the box and resets its position. Otherwise it animates from 0 to
                // -h over 300 ms, so h 600 lifts it 600 pixels.
                if (h == 0) {
                    clearFocus();
                    setVisibility(GONE);
                    setTranslationY(0);
                } else {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", 0, -h).setDuration(300);
                    animator.start();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and unregistered on detach, so a detached box receives no events.
        BusHelper.register(eventBus, this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BusHelper.unRegister(eventBus, this);
    }

}
