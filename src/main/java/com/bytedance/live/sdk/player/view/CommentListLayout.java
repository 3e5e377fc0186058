package com.bytedance.live.sdk.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bytedance.live.sdk.player.logic.data.MessageWrapper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** The comment list area: hidden and shown again by the room's HIDE/SHOW_COMMENT_LIST events. */
public class CommentListLayout extends LinearLayout {
    private EventBus mEventBus;

    public CommentListLayout(Context context) {
        super(context);
    }

    public CommentListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEventBus(EventBus eventBus) {
        if (mEventBus == eventBus) {
            return;
        }
        unregister();
        mEventBus = eventBus;
        if (isAttachedToWindow()) {
            register();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        register();
    }

    @Override
    protected void onDetachedFromWindow() {
        unregister();
        super.onDetachedFromWindow();
    }

    private void register() {
        if (mEventBus != null && !mEventBus.isRegistered(this)) {
            mEventBus.register(this);
        }
    }

    private void unregister() {
        if (mEventBus != null && mEventBus.isRegistered(this)) {
            mEventBus.unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageWrapper msg) {
        if (msg.mCode == MessageWrapper.Code.HIDE_COMMENT_LIST) {
            setVisibility(GONE);
        } else if (msg.mCode == MessageWrapper.Code.SHOW_COMMENT_LIST) {
            setVisibility(VISIBLE);
        }
    }
}
