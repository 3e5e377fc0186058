/*
 * Hosts a room's comment chat. attachRoomServer builds a CommentModel from the room JSON, binds it
 * to the inflated chat layout and list adapter, hands it and a new LanguageModel to the server,
 * and starts the server's comment looper. Once attached, the view listens on the room's event bus
 * and reacts to three message codes: it opens the pinned-comment dialog, opens the nickname dialog
 * with the keyboard raised, or changes the language manager's language. Detaching unregisters the
 * view and stops polling; reattaching resumes both. The language button on the player view's top
 * bar opens either a host-supplied picker or a built-in bottom dialog.
 */
package com.bytedance.live.sdk.player.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuCommentChattingBinding;
import com.bytedance.live.sdk.databinding.TvuSettingLanguageDialogBinding;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.TVULiveRoomServer;
import com.bytedance.live.sdk.player.adapter.CommentListAdapter;
import com.bytedance.live.sdk.player.adapter.HotCommentListAdapter;
import com.bytedance.live.sdk.player.adapter.RecyclerViewLayoutManager;
import com.bytedance.live.sdk.player.dialog.ExpendedTopCommentDialog;
import com.bytedance.live.sdk.player.dialog.InputNicknameDialog;
import com.bytedance.live.sdk.player.logic.CommentLooper;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.logic.data.MessageWrapper;
import com.bytedance.live.sdk.player.model.CommentModel;
import com.bytedance.live.sdk.player.model.LanguageModel;

import java.util.ArrayList;
import java.util.Properties;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Nothing is inflated in the constructors. The comment UI, bus registration and polling all start
 * in attachRoomServer; bus registration and polling resume on reattach.
 */
public class TVUCommentListView extends FrameLayout {

    /**
     * Used for inflation, dialog creation and system-service lookups.
     */
    private final Context context;
    /**
     * Null until attachRoomServer runs; dispatchTouchEvent checks for this.
     */
    TvuCommentChattingBinding commentBinding;
    /**
     * Doubles as the single-attach guard: once set, later attach calls return immediately.
     */
    private TVULiveRoomServer roomServer;
    /**
     * Shared by the adapter, the dialogs and the room server, so they all see the same comment
     * state.
     */
    private CommentModel commentModel;
    // Reference to eventBus
    private EventBus eventBus;
    // Comment looper
    private CommentLooper mCommentLooper;
    //多语言的model
    private LanguageModel mLanguageModel;

    public TVUCommentListView(@NonNull Context context) {
        this(context, null);
    }

    public TVUCommentListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TVUCommentListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Attach comment view
     */
    public void attachRoomServer(TVULiveRoomServer roomServer, JSONObject roomData) {
        // A second call is ignored even when it passes a different server or room data.
        if (this.roomServer != null) {
            return;
        }

        // Must be assigned before initLanguage, which reads roomServer.
        this.roomServer = roomServer;
        //初始化多语言
        initLanguage(roomData);
        // Comment model
        commentModel = new CommentModel(roomData, roomServer.getCommentLooper());
        commentModel.setEventBus(roomServer.getEventBus());
        // Register event bus
        eventBus = roomServer.getEventBus();
        // EventBus throws when the same subscriber registers twice, hence the check.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        // Bind comment view
        commentBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.tvu_comment_chatting, this, true);
        commentBinding.setCommonCommentModel(commentModel);
        commentBinding.setCustomSettings(CustomSettings.Holder.mSettings);
        // Init universal comment list
        RecyclerView commonCommentListView = commentBinding.commentList;
        commonCommentListView.setLayoutManager(new RecyclerViewLayoutManager(context));

        CommentListAdapter mCommonCommentListAdapter = new CommentListAdapter(commentModel);
        commonCommentListView.setAdapter(mCommonCommentListAdapter);
        // Init hot comment list
        HotCommentListAdapter hotCommonListAdapter = new HotCommentListAdapter(commentModel);

        // The comment model is also told about language changes, alongside the language model
        // registered in initLanguage.
        roomServer.addLanguageManagerListener(commentModel);
        roomServer.setCommentModel(commentModel);
        // Get comment poller
        mCommentLooper = roomServer.getCommentLooper();
        // Polling runs until the view detaches; onAttachedToWindow restarts it.
        mCommentLooper.startPollingComment();
    }

    /**
     * The language model is handed to the server before the player-view check, so it is registered
     * even when no player view exists; in that case the room's Basic data is not applied and the
     * top-bar button is not wired.
     */
    private void initLanguage(JSONObject roomData) {
        mLanguageModel = new LanguageModel();
        roomServer.setLanguageModel(mLanguageModel);
        roomServer.addLanguageManagerListener(mLanguageModel);
        PlayerView playerView = roomServer.getPlayerView();
        if (playerView == null) {
            return;
        }
        if (playerView.getPlayer() != null) {
            playerView.getPlayer().setLanguageModel(mLanguageModel);
        }
        // optJSONObject yields null when the room data has no Basic object.
        mLanguageModel.setData(roomData.optJSONObject("Basic"));

        ImageView topLanguageIV = playerView.findViewById(R.id.top_bar_language_btn);
        topLanguageIV.setOnClickListener(this::showLanguageDialog);
    }

    /**
     * A host-supplied language listener takes priority; it requires getContext() to be an Activity
     * because of the cast, and the chosen language is passed back to the language model.
     */
    public void showLanguageDialog(View v) {
        if (CustomSettings.Holder.mSettings.getLanguageListener() != null) {
            LanguageManager languageManager = roomServer.getLanguageManager();
            ArrayList<LanguageManager.LANGUAGE> languageList = languageManager.getLanguageList();
            CustomSettings.Holder.mSettings.getLanguageListener().onSelectLanguage((Activity) getContext(), languageList, languageManager.getCurrentLanguage(), (language) -> {
                mLanguageModel.onSelectLanguage(language);
            });
        } else {
            // The built-in dialog binds the same language model, so a choice made there goes
            // through it too.
            Dialog mLanguageDialog = new Dialog(getContext(), R.style.TvuLiveBottomDialog);
            TvuSettingLanguageDialogBinding languageDialog = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.tvu_setting_language_dialog, null, false);
            languageDialog.setLanguageModel(mLanguageModel);
            mLanguageDialog.setContentView(languageDialog.getRoot());
            languageDialog.languageDialogCancel.setOnClickListener(v_ -> mLanguageDialog.dismiss());
            Window dialogWindow = mLanguageDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.x = 0;
            lp.y = 0;
            // Setting the width to the display width, with gravity BOTTOM and zero offsets, makes
            // the dialog span the full screen width along the bottom edge.
            lp.width = getResources().getDisplayMetrics().widthPixels;
            dialogWindow.setAttributes(lp);
            mLanguageDialog.show();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-register bus and restart poller after a detach
        if (eventBus != null && !eventBus.isRegistered(this)) {
            eventBus.register(this);
            if (mCommentLooper != null) {
                mCommentLooper.startPollingComment();
            }
        }
    }

    /**
     * Unregister bus and stop comment polling
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregister bus
        if (eventBus != null && eventBus.isRegistered(this)) {
            // Unregistered so that messages are not delivered to a detached view.
            eventBus.unregister(this);
        }
        // Stop poller
        if (mCommentLooper != null) {
            // Stops the shared looper even though registration is the only thing checked on
            // reattach.
            mCommentLooper.stopPolling();
        }
    }

    /**
     * Comment component message receiver
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(MessageWrapper msg) {
        switch (msg.mCode) {
            case SHOW_EXPENDED_TOP_COMMENT:
                // Popup expended comment
                ExpendedTopCommentDialog mPinnedCommentDialog = new ExpendedTopCommentDialog(context,
                        R.style.TvuLiveBottomDialog, commentModel);
                mPinnedCommentDialog.setCommentModel(commentModel);
                mPinnedCommentDialog.show();
                break;

            // The message data must be an InputNicknameDialog.ConfirmCallback; the blank-nickname
            // error text comes from the current language's properties.
            case SHOW_REGISTER_DIALOG:
                Properties curProperties = roomServer.getLanguageManager().getCurProperties();
                // Popup nickname dialog
                InputNicknameDialog mInputNickNameDialog = new InputNicknameDialog(context,
                        commentModel, (InputNicknameDialog.ConfirmCallback) msg.mData, curProperties.getProperty("nick_name_cannot_be_blank"));
                mInputNickNameDialog.show();
                // Pop up keyboard
                mInputNickNameDialog.findViewById(R.id.nickname_edit_view).requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                break;
            // The message data must be a Pair; a non-null second element is treated as a list of
            // Integer language entries for initComponent, otherwise the first element is taken as
            // the language to switch to.
            case SELECT_LANGUAGE:
                //修改语言
                Pair languagePair = (Pair) msg.mData;
                if (languagePair.second != null) {
                    // A language list is supplied: initialize with it
                    roomServer.getLanguageManager().initComponent((ArrayList<Integer>) languagePair.second);
                } else {
                    // Otherwise switch the current language
                    roomServer.getLanguageManager().setCurLanguage((LanguageManager.LANGUAGE) languagePair.first);
                }
        }
    }

    /**
     * Any touch inside this view while the comment input has focus clears that focus and hides the
     * keyboard; the event is then dispatched normally, so children still receive it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //Interception touch event
        if (null != commentBinding && commentBinding.commentEditText.isFocused()) {
            commentBinding.commentEditText.clearFocus();
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager.isActive()) {
                inputManager.hideSoftInputFromWindow(getWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
