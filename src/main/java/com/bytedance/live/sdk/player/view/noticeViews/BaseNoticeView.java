/*
 * Base FrameLayout for live-room notice views: it fetches the notice, UI-config, event-bus and
 * language managers from the room server and turns their callbacks into overridable hooks.
 * Construction runs init(), which registers the UI-config and language listeners. Attaching
 * registers this view with the event bus, the notice manager, UI config and language, and
 * detaching removes all of them. Each POLLING_DATA bus message calls onUpdateMessageSwitch and
 * then onUpdateBasicInfo with the latest activity result. Language callbacks store the localized
 * strings in properties for subclasses to read.
 */
package com.bytedance.live.sdk.player.view.noticeViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.listener.ObservableDataListener;
import com.bytedance.live.sdk.player.logic.BusHelper;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.logic.UIConfigManager;
import com.bytedance.live.sdk.player.logic.data.MessageWrapper;
import com.bytedance.live.sdk.player.logic.noticeManager.NoticeListener;
import com.bytedance.live.sdk.player.logic.noticeManager.NoticeManager;
import com.bytedance.live.sdk.player.model.UIConfigModel;
import com.bytedance.live.sdk.player.model.vo.Award;
import com.bytedance.live.sdk.player.model.vo.CustomNotice;
import com.bytedance.live.sdk.player.model.vo.UserInfo;
import com.bytedance.live.sdk.player.model.vo.generate.ActivityResult;
import com.bytedance.live.sdk.player.model.vo.generate.Basic;
import com.bytedance.live.sdk.player.model.vo.generate.MessageSwitch;

import java.util.Properties;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息提醒View
 * 静态展示
 */
public class BaseNoticeView extends FrameLayout implements NoticeListener,
        LanguageManager.LanguageManagerListener, ObservableDataListener<UIConfigModel> {
    /**
     * Taken from the runtime class, so each subclass logs under its own simple name.
     */
    protected final String TAG = this.getClass().getSimpleName();

    /**
     * 静态消息提醒主要处理的推送
     **/
    protected NoticeManager noticeManager;
    protected UIConfigManager uiConfigManager;
    protected EventBus eventBus;
    /**
     * Holds the localized strings from the last language callback; it stays null until that
     * callback arrives, so readers must check for null.
     */
    protected Properties properties;
    private LanguageManager languageManager;
    public BaseNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }


    public BaseNoticeView(Context context) {
        this(context, null);
    }

    public BaseNoticeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Runs inside the three-argument constructor, which the other two constructors reach, so an
     * override runs before the subclass's own field initializers. The server is used without a
     * null check here, so one must exist before any notice view is built.
     */
    protected void init() {
        AbstractRoomServer server = AbstractRoomServer.Holder.getServer();
        noticeManager = server.getNoticeManager();
        uiConfigManager = server.getUiConfigManager();
        uiConfigManager.getDataObserver().addListener(this);
        eventBus = server.getEventBus();

        languageManager = server.getLanguageManager();
        // The language listener is registered at construction as well as on attach, so language
        // changes arrive before the view is first attached. Detach removes it.
        languageManager.addListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscribes this view so the bus delivers onReceiveMessage while it is attached.
        BusHelper.register(eventBus, this);

        // Notice callbacks arrive only while attached, because detach removes this listener.
        noticeManager.addListener(this);
        uiConfigManager.getDataObserver().addListener(this);
        // LanguageManager keeps duplicates, so the one added at construction is removed first.
        languageManager.removeListener(this);
        languageManager.addListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BusHelper.unRegister(eventBus, this);

        noticeManager.removeListener(this);
        uiConfigManager.getDataObserver().removeListener(this);
        languageManager.removeListener(this);
    }

    /**
     * Delivered on the main thread, so hooks may touch views directly. A missing server drops the
     * message, and only POLLING_DATA is handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(MessageWrapper msg) {
        AbstractRoomServer server = AbstractRoomServer.Holder.getServer();
        if (server == null) {
            return;
        }

        switch (msg.mCode) {
            case POLLING_DATA:{
                // Uses the server's cached activity response; the message itself carries no
                // payload used here.
                ActivityResult result = server.getActivityResponse().getResult();
                // The message switch is applied before basic info, so subclasses see visibility
                // rules before content.
                onUpdateMessageSwitch(result.getMessageSwitch());

                onUpdateBasicInfo(result.getBasic());
                break;
            }
        }
    }

    protected void onUpdateMessageSwitch(MessageSwitch messageSwitch) {

    }

    protected void onUpdateBasicInfo(Basic basic) {

    }

    @Override
    public void onAwardNotice(Award award) {

    }

    @Override
    public void onUserJoinNotice(UserInfo userInfo) {

    }

    @Override
    public void onCustomNotice(CustomNotice notice) {

    }

    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE lanType, int locale, Properties pro) {
        properties = pro;
    }

    @Override
    public void onDataChanged(UIConfigModel model, int propertyId) {

    }
}
