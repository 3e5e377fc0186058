/*
 * Runs the live-room playback screen. It builds a TVULiveRoomServer from the launch extras,
 * inflates the data-bound layout, subscribes to the server's event bus and starts the server. When
 * room data arrives, it creates the page models and hands each one to both the server and the
 * binding. Lifecycle callbacks choose between moving the player into a FloatManager floating
 * window, keeping it playing in the background, or pausing it, using static FloatManager flags
 * shared across screens. Event-bus messages open dialogs and update the watermark, and exits pass
 * through a custom listener, a linking-quit dialog or an overlay-permission prompt before
 * finishing.
 */
package com.bytedance.live.sdk.player.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.bytedance.live.common.utils.BarUtils;
import com.bytedance.live.common.utils.JSONUtil;
import com.bytedance.live.common.utils.StringUtils;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuLivePlayerLayoutBinding;
import com.bytedance.live.sdk.databinding.TvuSettingLanguageDialogBinding;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.ServiceApi;
import com.bytedance.live.sdk.player.TVULiveRoom;
import com.bytedance.live.sdk.player.TVULiveRoomServer;
import com.bytedance.live.sdk.player.adapter.ViewPagerAdapter;
import com.bytedance.live.sdk.player.brodecast.CloseLiveRoomReceiver;
import com.bytedance.live.sdk.player.dialog.AdContainerDialog;
import com.bytedance.live.sdk.player.dialog.ExpendedTopCommentDialog;
import com.bytedance.live.sdk.player.dialog.ImageViewerDialog;
import com.bytedance.live.sdk.player.dialog.InputNicknameDialog;
import com.bytedance.live.sdk.player.dialog.linking.LinkingQuitDialog;
import com.bytedance.live.sdk.player.listener.ITVULiveRoomServerListener;
import com.bytedance.live.sdk.player.listener.LiveRoomActionListener;
import com.bytedance.live.sdk.player.listener.PlayViewListener;
import com.bytedance.live.sdk.player.listener.PlayViewListenerAdapter;
import com.bytedance.live.sdk.player.listener.RedirectPageListener;
import com.bytedance.live.sdk.player.logic.CommentLooper;
import com.bytedance.live.sdk.player.logic.FloatManager;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.logic.data.MessageWrapper;
import com.bytedance.live.sdk.player.logic.data.PageShowState;
import com.bytedance.live.sdk.player.logic.data.PageState;
import com.bytedance.live.sdk.player.logic.link.AudienceLinkState;
import com.bytedance.live.sdk.player.logic.link.IAudienceLinkManager;
import com.bytedance.live.sdk.player.model.AccountBannerModel;
import com.bytedance.live.sdk.player.model.CommentModel;
import com.bytedance.live.sdk.player.model.FusionPlayerModel;
import com.bytedance.live.sdk.player.model.LanguageModel;
import com.bytedance.live.sdk.player.model.MenuPagerModel;
import com.bytedance.live.sdk.player.model.PageCenterAdModel;
import com.bytedance.live.sdk.player.model.PageHeaderAdModel;
import com.bytedance.live.sdk.player.model.ShareModel;
import com.bytedance.live.sdk.player.model.ShoppingCardTabModel;
import com.bytedance.live.sdk.player.model.SingleAdModel;
import com.bytedance.live.sdk.player.model.vo.UserInfo;
import com.bytedance.live.sdk.player.net.NetUtil;
import com.bytedance.live.sdk.player.service.KeepLiveService;
import com.bytedance.live.sdk.player.view.CountDownBookView;
import com.bytedance.live.sdk.player.view.FloatingAdView;
import com.bytedance.live.sdk.player.view.FloatingContainer;
import com.bytedance.live.sdk.player.view.FloatingShoppingCardView;
import com.bytedance.live.sdk.player.view.HeightProvider;
import com.bytedance.live.sdk.player.view.LiveAnnouncementView;
import com.bytedance.live.sdk.player.view.PlayerView;
import com.bytedance.live.sdk.player.view.Watermark;
import com.bytedance.live.sdk.player.view.dialog.OverlayPermissionDialog;
import com.bytedance.live.sdk.util.ClickUtil;
import com.bytedance.live.sdk.util.UIUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements the language listener so the blank-nickname message follows the current language. It
 * implements the close-room listener so a CloseLiveRoomReceiver broadcast can force-close the room
 * or run the normal exit flow.
 */
public class FusionPlayerActivity extends AppCompatActivity implements LanguageManager.LanguageManagerListener, CloseLiveRoomReceiver.CloseLiveRoomListener {
    public static final String TAG = "FusionPlayerActivity";

    /**
     * Null when the launch extras are rejected. onStop, onDestroy, canShowFloatWindow and
     * isInAudienceLinked check it before use.
     */
    private TVULiveRoomServer mRoomServer;
    private PlayerView mPlayerView;
    private AccountBannerModel mAccountBannerModel;
    private LanguageModel mLanguageModel;
    private Dialog mLanguageDialog;
    /**
     * Main-looper handler, used here only to delay and cancel closeServiceRunnable.
     */
    private Handler mainHandler;
    private TvuLivePlayerLayoutBinding mBinding;
    private Watermark mWatermark;
    private FloatManager mFloatManager;
    private FloatingShoppingCardView mFloatingShoppingCardView;
    private ShareModel mShareModel;
    private PageCenterAdModel mCenterAdModel;
    private PageHeaderAdModel pageHeaderAdModel;
    private AdContainerDialog mAdContainerDialog;
    private CommentLooper mCommentLooper;
    private EventBus mEventBus;
    private Dialog mInputNickNameDialog;
    private ExpendedTopCommentDialog mPinnedCommentDialog;
    private OverlayPermissionDialog mExitOverlayPermissionDialog;
    /**
     * Records whether the shared permission dialog was opened from an exit path. The dialog
     * instance is reused, so its cancel callback reads this field at cancel time and finishes the
     * activity only when it is true.
     */
    private boolean mOverlayDialogIsExit;
    private ImageViewerDialog mImageViewerDialog;
    private FloatingAdView mFloatingAdView;
    /**
     * Set on every onPause and cleared 150 ms after the user confirms the overlay permission
     * request. While it is true, onStart offers the permission dialog.
     */
    private boolean mOnPauseForFloat;
    /**
     * Fallback text given to the nickname dialog. onLanguageChanged overwrites it, and the dialog
     * takes whatever value is current when it is first built.
     */
    private String mNickNameCannotBeBlankText = "昵称不能为空！";
    private CloseLiveRoomReceiver closeLiveRoomReceiver;

    /**
     * Set only by onForceClose. It stops onStop from starting the floating window while the
     * activity is being closed.
     */
    private boolean forceClose;

    /**
     * Stops KeepLiveService. onStart schedules it 200 ms ahead, onStop removes the pending post
     * when it starts the service for an active link, and onDestroy runs it directly.
     */
    private final Runnable closeServiceRunnable = () -> {
        stopService(new Intent(getApplicationContext(), KeepLiveService.class));
    };

    /**
     * Boxed so that null means not yet measured. Only the first focused onWindowFocusChanged fills
     * it, and adaptNavBar does nothing while it is null.
     */
    private Boolean isNavbarVisible;

    private int navbarHeight;

    /**
     * Last keyboard height posted on the event bus, kept so that only changes are posted.
     */
    private int curInputHeight;
    private HeightProvider heightProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate: ");
        super.onCreate(savedInstanceState);
        this.mainHandler = new Handler(Looper.getMainLooper());
        PageShowState.setPageShowState(TAG, PageState.CREATED);
        // The FloatManager instance created here is used throughout the activity to hand the
        // player to and from the floating window.
        mFloatManager = FloatManager.createInstance(this);
        this.closeLiveRoomReceiver = new CloseLiveRoomReceiver();
        this.closeLiveRoomReceiver.setCloseLiveRoomListener(this);
        // The receiver is registered before createRoomServer can reject the launch, so onDestroy
        // can unregister it on every path.
        registerReceiver(closeLiveRoomReceiver, this.closeLiveRoomReceiver.getIntentFilter());
        UIUtil.initScale(this);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // On rejected extras, createRoomServer has already opened the error page and called
        // finish. mBinding, mEventBus and mPlayerView then stay null.
        if (!createRoomServer()) {
            return;
        }
        // The layout must be set before customTransitionPageDrawable, which looks up the loading
        // image with findViewById.
        mBinding = DataBindingUtil.setContentView(this, R.layout.tvu_live_player_layout);
        mBinding.playerLoadingImg.setVisibility(View.VISIBLE);
        customTransitionPageDrawable();
        mEventBus = mRoomServer.getEventBus();
        // The registration check avoids registering this subscriber twice on the shared bus.
        if(!mEventBus.isRegistered(this)) {
            mEventBus.register(this);
        }
        // initRoomPlayer gives the server its player view and fills the binding before start() is
        // called.
        initRoomPlayer();
        mRoomServer.start();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs only on the first focused call. That call fixes isNavbarVisible and navbarHeight
        // for every later orientation switch.
        if (hasFocus && isNavbarVisible == null) {
            isNavbarVisible = BarUtils.isNavBarVisible(getWindow());
            navbarHeight = BarUtils.getNavBarHeight();
            if (BarUtils.isNavBarVisible(getWindow())) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                if (Build.VERSION.SDK_INT >= 21) {
                    getWindow().setStatusBarColor(Color.TRANSPARENT);
                    getWindow().setNavigationBarColor(Color.TRANSPARENT);
                }
                // Lets the content draw behind the transparent status and navigation bars. The
                // bottom padding below, equal to the bar height, keeps the content clear of the
                // navigation bar.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                if (mBinding != null) {
                    mBinding.getRoot().setPadding(0, 0, 0, BarUtils.getNavBarHeight());
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only in portrait, asks the center ad model for its next item. The null check covers
        // rotation before room data has created the model.
        if (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT == getRequestedOrientation() && mCenterAdModel != null) {
            mCenterAdModel.manualNextItem();
        }

        // Forwards every configuration change to the host's optional room-status listener.
        if (CustomSettings.Holder.mSettings.getLiveRoomStatusListener() != null) {
            CustomSettings.Holder.mSettings.getLiveRoomStatusListener().onActivityConfigurationChanged(this, newConfig);
        }
    }

    /**
     * Returns true after fully configuring mRoomServer; otherwise it opens the error page with
     * type 0 and returns false. A launch is accepted with a non-empty token plus an activityId
     * other than -1, or with a non-empty exchangedToken alone. For example, only an exchangedToken
     * gives a server built with activityId -1 and a null token.
     */
    private boolean createRoomServer() {
        Intent intent = getIntent();
        long activityId = intent.getLongExtra("activityId", -1);
        String token = intent.getStringExtra("token");
        String exchangedToken = intent.getStringExtra("exchangedToken");
        UserInfo userInfo = JSONUtil.parse(intent.getStringExtra("userInfo"), UserInfo.class);
        int roomAuthModeValue = intent.getIntExtra("roomAuthModeValue", -1);
        if ((!TextUtils.isEmpty(token) && activityId != -1) || !TextUtils.isEmpty(exchangedToken)) {
            // getExtras is non-null here because the accepted branch needs at least one non-empty
            // string extra.
            TVULiveRoom.TVURoomAuthMode roomAuthMode = (TVULiveRoom.TVURoomAuthMode) intent.getExtras().get("roomAuthMode");
            mRoomServer = new TVULiveRoomServer(this, activityId, token);
            if (roomAuthMode != null) {
                mRoomServer.setRoomAuthMode(roomAuthMode);
            }
            // The numeric mode is 1-based and overrides the serializable roomAuthMode when both
            // are given. For example, value 2 selects values()[1], while the default -1 leaves the
            // mode as it was.
            if (roomAuthModeValue > 0) {
                mRoomServer.setRoomAuthMode(TVULiveRoom.TVURoomAuthMode.values()[roomAuthModeValue - 1]);
            }
            mRoomServer.setExchangedToken(exchangedToken);
            if (userInfo != null) {
                mRoomServer.setUserName(userInfo.getNickname());
                mRoomServer.setAvatarUrl(userInfo.getAvatarUrl());
                mRoomServer.setUserId(userInfo.getUserId());
                mRoomServer.setExternalUserId(userInfo.getExternalUserId());
            }
            // One LanguageModel is both stored on the server and registered as a language
            // listener. showLanguageDialog later binds it and routes selections through it.
            mLanguageModel = new LanguageModel();
            mRoomServer.setLanguageModel(mLanguageModel);
            mRoomServer.addLanguageManagerListener(mLanguageModel);

            mRoomServer.setListener(new ITVULiveRoomServerListener() {
                @Override
                public void onGetRoomDataSuccess(JSONObject jsonResult) {
                    initRoomModel(jsonResult);
                }

                @Override
                public void onGetRoomDataFailed(int errCode, String reason) {
                    // On failure, any floating player is destroyed before the error page opens and
                    // this activity finishes.
                    mFloatManager.destroyPlayer();
                    onError(errCode);
                }

                @Override
                public void playerStatusChange(int status) {

                }

                @Override
                public void liveRoomStatusChange(int state) {

                }

                // Toggles using the requested orientation, not the current one. A requested
                // PORTRAIT switches to landscape, and anything else, including unspecified,
                // switches to portrait.
                @Override
                public void onFullScreenChange() {
                    if (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT == getRequestedOrientation()) {
                        changeOrientationToLand();
                    } else {
                        changeOrientationToPortrait();
                    }
                }

                @Override
                public void onReplayButtonDidTouch() {
                }

                @Override
                public void onSpeedButtonDidTouch() {
                }
            });

            // Registering the activity lets onLanguageChanged refresh mNickNameCannotBeBlankText.
            mRoomServer.addLanguageManagerListener(this);

            return true;
        } else {
            onError(0);
        }
        return false;
    }

    @Override
    protected void onStart() {
        Log.d(TAG, "onStart: ");
        super.onStart();
        // Marks the room as open again. doExitWork, onForceClose and onDestroy set the flag back
        // to true.
        FloatManager.sIsCloseLiveRoom =  false;
        // Stops the keep-alive service shortly after the page returns. onStop cancels this post if
        // it needs the service to keep running.
        mainHandler.postDelayed(closeServiceRunnable, 200);

        if (mRoomServer == null) {
            return;
        }

        FusionPlayerModel playerModel = mRoomServer.getPlayerModel();
        mPlayerView.setIsFloating(false);

        // Autoplay needs a healthy network, a player model, a video that has not ended and the
        // global forbidAutoPlay off. The per-status setting then decides: PLAYBACK plays only if
        // isPlayBackAutoPlay is true, and any status other than LIVE, PLAYBACK or FORE_SHOW gives
        // false.
        boolean isControlPlay = !mRoomServer.isNetError() && playerModel != null && !playerModel.isVideoEnd() && !TVULiveRoomServer.forbidAutoPlay;

        if (isControlPlay) {
            FusionPlayerModel.PlayStatus status = playerModel.getStatus();
            isControlPlay = status == FusionPlayerModel.PlayStatus.LIVE && CustomSettings.Holder.mSettings.isLiveAutoPlay() || status == FusionPlayerModel.PlayStatus.PLAYBACK && CustomSettings.Holder.mSettings.isPlayBackAutoPlay() || status == FusionPlayerModel.PlayStatus.FORE_SHOW && CustomSettings.Holder.mSettings.isForceShowAutoPlay();
        }

        // When returning from a floating window, or one the user closed, the player is pulled back
        // into this page's layout. The texture view hidden by the close is shown again; in other
        // cases any float window is simply stopped.
        if ((FloatManager.sIsFloating || FloatManager.sIsFloatViewClose) && mPlayerView != null) {
            mPlayerView.getPlayer();
            stopFloatWindowBackUp();
            if (isControlPlay) {
                mPlayerView.play();
            }
            if (FloatManager.sIsFloatViewClose) {
                FloatManager.sIsFloatViewClose = false;
                mPlayerView.getTextureView().setVisibility(View.VISIBLE);
            }
        } else {
            mFloatManager.stopFloatWindow();
        }

        // The foreground flag is set here and cleared again in onStop.
        mPlayerView.getPlayerModel().setInBackground(false);

        IAudienceLinkManager audienceLinkManager = mRoomServer.getAudienceLinkManager();

        // After any pause, offers the overlay permission prompt unless the user is in a link.
        // showOverlayPermissionDialog re-checks its own conditions and does nothing when they
        // fail.
        if (mOnPauseForFloat) {
            if (audienceLinkManager.getCurAudienceLinkState() != AudienceLinkState.LINKED) {
                showOverlayPermissionDialog(false);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The keyboard height provider lives only between onResume and onPause, so height changes
        // are posted only while the page is in the foreground.
        this.initHeightProvider();
        PageShowState.setPageShowState(TAG, PageState.RESUMED);
        if (CustomSettings.Holder.mSettings.getLiveRoomStatusListener() != null) {
            Log.d(TAG, "onResume: custom onLiveRoomResume");
            CustomSettings.Holder.mSettings.getLiveRoomStatusListener().onLiveRoomResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.destroyHeightProvider();
        PageShowState.setPageShowState(TAG, PageState.PAUSED);
        if (CustomSettings.Holder.mSettings.getLiveRoomStatusListener() != null) {
            Log.d(TAG, "onPause: custom onLiveRoomPause");
            CustomSettings.Holder.mSettings.getLiveRoomStatusListener().onLiveRoomPause(this);
        }
        // Set on every pause, so the next onStart will offer the permission prompt.
        mOnPauseForFloat = true;
    }

    @Override
    protected void onStop() {
        Log.d(TAG, "onStop: ");
        super.onStop();

        // While linked, not closing and allowed to post notifications, the pending service stop is
        // cancelled and KeepLiveService is started. API 26 and above require
        // startForegroundService to start a service from a stopping activity.
        boolean hasNotificationAuth = NotificationManagerCompat.from(this).areNotificationsEnabled();

        if (isInAudienceLinked() && !FloatManager.sIsCloseLiveRoom && hasNotificationAuth) {
            mainHandler.removeCallbacks(closeServiceRunnable);

            if (Build.VERSION.SDK_INT >= 26) {
                startForegroundService(new Intent(getApplicationContext(), KeepLiveService.class));
            } else {
                startService(new Intent(getApplicationContext(), KeepLiveService.class));
            }
        }

        // allowPlayBackGround becomes false only when the second float branch starts the window.
        // isNetNormal defaults to true when there is no server.
        boolean allowPlayBackGround = true;
        boolean isNetNormal = true;

        if (mRoomServer != null) {
            mPlayerView.getPlayerModel().setInBackground(true);
            isNetNormal = !mRoomServer.isNetError();
        }

        // forceClose:关闭直播间
        // isNetNormal:直播间当前网络没问题
        // FloatManager.checkPermission:需要有悬浮窗权限
        // canShowFloatWindow:满足开启悬浮窗模式的判断
        // isNetworkAvailable:本机需要有可用网络
        // sIsCloseLiveRoom,屏幕灭屏
        // sIsTransOtherPage:跳转其它页面 6.0以上跳转页面不显示悬浮窗
        if (!forceClose
                && isNetNormal
                && FloatManager.checkPermission(this)
                && this.canShowFloatWindow()
                && NetUtil.isNetworkAvailable(this)) {
            // Both branches below need every condition above. Those conditions are: not
            // force-closed, room network fine, overlay permission granted, canShowFloatWindow true
            // and a device network available.
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            boolean isScreenOn = pm.isScreenOn();
            // Taken after doExitWork has marked the room closing while the screen is on. It floats
            // and returns early, so the background pause and the sIsTransOtherPage reset are
            // skipped.
            if (FloatManager.sIsCloseLiveRoom && isScreenOn) {
                startFloatWindow();
                return;
            } else if (!FloatManager.sIsTransOtherPage || FloatManager.checkPermissionBeforeM(this)) {
                allowPlayBackGround = false;
                startFloatWindow();
            }
        }

        // Pauses the room only when no float window took over in the second branch and the
        // settings ask for a pause in the background.
        if (allowPlayBackGround && CustomSettings.Holder.mSettings.isPauseBackGround() && mRoomServer != null) {
            mRoomServer.pause();
        }
        // sIsTransOtherPage is a one-shot flag set before startActivity for an ad link, and it is
        // reset after each stop that reaches this line.
        FloatManager.sIsTransOtherPage = false;
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy: ");
        PageShowState.setPageShowState(TAG, PageState.DESTROYED);
        // Marked closing before the room shuts down.
        FloatManager.sIsCloseLiveRoom = true;
        if (mRoomServer != null) {
            if (mPlayerView != null){
                mPlayerView.getListenerObserver().removeListener(playViewListener);
            }
            // Uses closeRoomKeepFloat while a float window is active, or while PageShowState still
            // reports this tag as showing, even though it was just set to DESTROYED. Otherwise it
            // uses closeRoom.
            if (FloatManager.sIsFloating) {
                mRoomServer.closeRoomKeepFloat();
            } else if (PageShowState.isPageShowing(TAG)) {
                mRoomServer.closeRoomKeepFloat();
            } else {
                mRoomServer.closeRoom();
            }

        }
        if (mCommentLooper != null) {
            mCommentLooper.stopPolling();
        }
        if (mLanguageDialog != null) {
            mLanguageDialog.dismiss();
        }
        if (mCenterAdModel != null) {
            mCenterAdModel.cancelScrollRunnable();
        }
        // Run directly so the keep-alive service stops now, whatever the link state.
        this.closeServiceRunnable.run();
        this.destroyHeightProvider();
        // The listener is cleared before unregistering, so a late broadcast does not call back
        // into a destroyed activity.
        this.closeLiveRoomReceiver.setCloseLiveRoomListener(null);
        unregisterReceiver(this.closeLiveRoomReceiver);
        super.onDestroy();
        // mEventBus is null when onCreate returned early, so the null check is needed here.
        if (mEventBus != null && mEventBus.isRegistered(this)) {
            mEventBus.unregister(this);
        }

        if (CustomSettings.Holder.mSettings.getLiveRoomStatusListener() != null) {
            Log.d(TAG, "onDestroy: custom onLiveRoomDestroy");
            CustomSettings.Holder.mSettings.getLiveRoomStatusListener().onLiveRoomDestroy(this);
        }

    }

    /**
     * Delivered on the main thread by ThreadMode.MAIN, so dialogs can be shown directly. The type
     * of mData depends on mCode and is cast without checks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(MessageWrapper msg) {
        switch (msg.mCode) {
            // The ad click is always logged first. A custom redirect listener then takes priority;
            // otherwise a floating-enabled ad opens in the reused in-app container. In the
            // remaining case an ACTION_VIEW intent opens the URL.
            case CLICK_AD:
                SingleAdModel data = (SingleAdModel) msg.mData;
                mRoomServer.sendAdClickEventLog(data);
                String redirectUrl = data.getUrl();
                boolean isFloatingAd = mBinding.getPageCenterAdModel().isPageAdFloatingEnable();
                if (CustomSettings.Holder.mSettings.getRedirectPageListener() != null) {
                    RedirectPageListener.invokeListener(CustomSettings.Holder.mSettings.getRedirectPageListener(), RedirectPageListener.Entrance.BANNER_ADVERTISEMENT.value, redirectUrl, isFloatingAd);
                } else if (isFloatingAd) {
                    if (this.mAdContainerDialog == null) {
                        this.mAdContainerDialog = new AdContainerDialog(this, redirectUrl);
                    }
                    this.mAdContainerDialog.setUrl(redirectUrl);
                    this.mAdContainerDialog.show();
                } else {
                    // Tells the coming onStop that another page is opening, so it floats only if
                    // checkPermissionBeforeM allows it.
                    FloatManager.sIsTransOtherPage = true;
                    Uri uri = Uri.parse(redirectUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                break;
            case SHOW_EXPENDED_TOP_COMMENT:
                // Built once; the comment model is set again on each show so the dialog uses the
                // binding's current model.
                if (this.mPinnedCommentDialog == null) {
                    this.mPinnedCommentDialog = new ExpendedTopCommentDialog(this, R.style.TvuLiveBottomDialog, mBinding.getCommentModel());
                }
                this.mPinnedCommentDialog.setCommentModel(mBinding.getCommentModel());
                this.mPinnedCommentDialog.show();
                break;
            case SHOW_REGISTER_DIALOG:
                // Built lazily with the comment model, the confirm callback carried in mData and
                // the current blank-nickname text.
                if (this.mInputNickNameDialog == null) {
                    this.mInputNickNameDialog = new InputNicknameDialog(this, mBinding.getCommentModel(), (InputNicknameDialog.ConfirmCallback) msg.mData, mNickNameCannotBeBlankText);
                }
                this.mInputNickNameDialog.show();
                // Focuses the nickname field and forces the soft keyboard open, since showing the
                // dialog alone does not request input.
                View nickNameEditView = this.mInputNickNameDialog.findViewById(R.id.nickname_edit_view);
                nickNameEditView.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                break;
            case SELECT_LANGUAGE:
                // A non-null second value carries the language id list used to initialize the
                // manager. Otherwise first holds the chosen language, which is applied before the
                // built-in dialog is dismissed.
                Pair languagePair = (Pair) msg.mData;
                if (languagePair.second != null) {
                    mRoomServer.getLanguageManager().initComponent((ArrayList<Integer>) languagePair.second);
                } else {
                    mRoomServer.getLanguageManager().setCurLanguage((LanguageManager.LANGUAGE) languagePair.first);
                    mLanguageDialog.dismiss();
                }
                break;
            case IMAGE_VIEWER:
                if (this.mImageViewerDialog == null) {
                    this.mImageViewerDialog = new ImageViewerDialog(this);
                    this.mImageViewerDialog.setEventBus(mEventBus);
                }
                // The Pair holds the start index first and the image URL list second.
                Pair imageViewerPair = (Pair) msg.mData;
                this.mImageViewerDialog.setImageUrlList((List<String>) imageViewerPair.second);
                this.mImageViewerDialog.watch((Integer) imageViewerPair.first);
                this.mImageViewerDialog.show();
                break;
            case DISMISS_IMAGE_VIEWER:
                if (this.mImageViewerDialog != null && this.mImageViewerDialog.isShowing()) {
                    this.mImageViewerDialog.dismiss();
                }
                break;
            case USER_REGISTERED:
                // Only CUSTOM auth mode builds a watermark, using the registered nickname, and
                // passes that nickname to the player model. The invite token is cleared in every
                // mode.
                if (TVULiveRoom.TVURoomAuthMode.CUSTOM == mRoomServer.getRoomAuthMode()) {
                    UserInfo userInfo = (UserInfo) msg.mData;
                    this.mWatermark = new Watermark.Builder(userInfo.getNickname()).build();
                    if (mRoomServer.getPlayerModel().isPlayPageWatermarkEnable()) {
                        this.mWatermark.show(this);
                    }
                    mPlayerView.getPlayerModel().setWatermarkText(userInfo.getNickname());
                }
                if (this.mShareModel != null) {
                    mShareModel.clearInviteToken();
                }
                break;
            case PLAY_PAGE_WATERMARK_ENABLE_CHANGED:
                // Shows or hides the watermark that USER_REGISTERED created; nothing happens if
                // none exists yet.
                if (TVULiveRoom.TVURoomAuthMode.CUSTOM == mRoomServer.getRoomAuthMode() && this.mWatermark != null) {
                    if (mRoomServer.getPlayerModel().isPlayPageWatermarkEnable()) {
                        this.mWatermark.show(this);
                    } else {
                        this.mWatermark.hide(this);
                    }
                }
                break;
        }
    }

    public void exit(View v) {
       onClickExitBtn();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN outside the focused EditText, it clears focus, hides the keyboard and
        // returns false, so views never see the touch. For example, a field at (100,500) sized
        // 300x80 gives the rect (100,500)-(400,580), and a tap at (50,520) hides the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                int[] l = {0, 0};
                v.getLocationOnScreen(l);
                int left = l[0],
                        top = l[1],
                        bottom = top + v.getMeasuredHeight(),
                        right = left + v.getMeasuredWidth();
                Rect rect = new Rect(left, top, right, bottom);
                if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return false;
                }
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    private void initRoomPlayer() {
        // A fresh player is always inflated, but the floating player is reused when it has the
        // same activity id, is not in portrait mode and an exchanged token is set. In every other
        // case the float window and its player are torn down and the fresh one is attached.
        mPlayerView = (PlayerView) getLayoutInflater().inflate(R.layout.tvu_player_layout, null, false);
        if (mRoomServer.getActivityId() == mFloatManager.getActivityId()
                && mFloatManager.getPlayerView() != null
                && !mFloatManager.getPlayerView().isPortraitMode()
                && !StringUtils.isEmpty(mRoomServer.getExchangedToken())) {
            mPlayerView = mFloatManager.getPlayerView();
            mRoomServer.setPlayerViewFromFloatWindow(mPlayerView);
        } else {
            mFloatManager.stopFloatWindow();
            mFloatManager.destroyPlayer();
            mRoomServer.setPlayerView(mPlayerView);
        }
        // The same listener instance is removed in onDestroy.
        mPlayerView.getListenerObserver().addListener(playViewListener);
        ImageView topLanguageIV = mPlayerView.findViewById(R.id.top_bar_language_btn);
        // The default language icon is used only when the host supplied no custom icon.
        if (CustomSettings.Holder.mSettings.getMultiLanguageIcon() == null) {
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.tvu_landscape_language_btn, getTheme());
            topLanguageIV.setImageDrawable(drawable);
        }
        topLanguageIV.setOnClickListener(this::showLanguageDialog);
        // The player is placed into the card view before the binding receives its models.
        addPlayerView();
        mBinding.setPlayerModel(mRoomServer.getPlayerModel());
        mBinding.setCustomSettings(CustomSettings.Holder.mSettings);
        mBinding.switchLineView.setFusionMode();
    }

    /**
     * Called from onGetRoomDataSuccess. It hides the loading image and builds each page model from
     * the room JSON, registering it on both the server and the binding. Models that show text are
     * added as language listeners.
     */
    private void initRoomModel(JSONObject jsonResult) {
        mBinding.playerLoadingImg.setVisibility(View.GONE);
        mAccountBannerModel = new AccountBannerModel();
        mRoomServer.setAccountBannerModel(mAccountBannerModel);
        mBinding.setAccountBannerModel(mAccountBannerModel);
        mBinding.tvuLiveRoomAccount.getRoot().setOnClickListener(v -> {
            // The double-click guard is keyed by TAG plus the view id, so rapid taps on the banner
            // trigger only one redirect.
            if (ClickUtil.isFastDoubleClick(TAG + v.getId())) {
                return;
            }
            mAccountBannerModel.redirectPage(FusionPlayerActivity.this);
        });
        mShareModel = new ShareModel();
        mRoomServer.setShareModel(mShareModel);
        mBinding.setShareModel(mShareModel);
        mBinding.shareBtn.setOnClickListener(v -> mShareModel.onClickShare(v));
        MenuPagerModel menuPagerModel = new MenuPagerModel(jsonResult);
        CommentModel commentModel = new CommentModel(jsonResult, mRoomServer.getCommentLooper());
        mRoomServer.setCommentModel(commentModel);
        // Shopping tabs are derived from the same JSON. They are set on the menu model only after
        // the adapter exists.
        List<ShoppingCardTabModel> shoppingCardTabModels = menuPagerModel.setShopCardData(jsonResult, null, false, null);
        commentModel.setEventBus(mEventBus);
        mBinding.setCommentModel(commentModel);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(commentModel, menuPagerModel, this);
        viewPagerAdapter.setEventBus(mEventBus);
        mBinding.commentPager.setAdapter(viewPagerAdapter);
        mRoomServer.addLanguageManagerListener(commentModel);
        menuPagerModel.setShoppingCardTabModels(shoppingCardTabModels);
        menuPagerModel.setViewPagerAdapter(viewPagerAdapter);
        mBinding.setMenuPagerModel(menuPagerModel);
        mRoomServer.addLanguageManagerListener(menuPagerModel);
        mRoomServer.setMenuPagerModel(menuPagerModel);
        pageHeaderAdModel = new PageHeaderAdModel();
        pageHeaderAdModel.setData(jsonResult);
        mRoomServer.setPageHeaderAdModel(pageHeaderAdModel);
        mBinding.setPageHeaderAdModel(pageHeaderAdModel);
        mCenterAdModel = new PageCenterAdModel(mBinding.pageAds);
        mCenterAdModel.setEventBus(mEventBus);
        mCenterAdModel.setAdsPagerAdapter(jsonResult);
        mRoomServer.setPageCenterAdModel(mCenterAdModel);
        mBinding.setPageCenterAdModel(mCenterAdModel);
        // The center ad model observes page changes on its own pager.
        mBinding.pageAds.addOnPageChangeListener(mCenterAdModel);
        mCommentLooper = mRoomServer.getCommentLooper();
        // Comment polling starts here and is stopped in onDestroy.
        mCommentLooper.startPollingComment();
        mFloatingShoppingCardView = findViewById(R.id.floating_shopping_card);
        mRoomServer.setFloatingShoppingCardView(mFloatingShoppingCardView);

        CountDownBookView countdownBookView = findViewById(R.id.countdown_book_view);
        mRoomServer.getLanguageManager().addListener(countdownBookView);
        mRoomServer.setLiveAnnouncementView((LiveAnnouncementView) findViewById(R.id.live_announcement_view));
        mFloatingAdView = findViewById(R.id.floating_ad_view);
        mRoomServer.setFloatingAdView(mFloatingAdView);
        ((FloatingContainer) mBinding.tvuFloatingViewsContainer).attachRoomServer(mRoomServer);

        if (CustomSettings.Holder.mSettings.getLiveRoomStatusListener() != null) {
            // Gives the host hook access to the filled binding and the language manager.
            CustomSettings.Holder.mSettings.getLiveRoomStatusListener().onLandLiveRoomBindingAvailable(mBinding, mRoomServer.getLanguageManager());
        }
    }

    private void addPlayerView() {
        // A View can have only one parent, so the player is detached first. This matters when it
        // returns from the floating window.
        UIUtil.removeViewFromParent(mPlayerView);
        mPlayerView.setId(R.id.tvu_player_view);
        mBinding.livePlayerCardView.addView(mPlayerView);
    }

    /**
     * Opens the error page with the given type, then finishes this activity.
     */
    private void onError(int type) {
        Intent intent = new Intent(this, ErrorPageActivity.class);
        intent.putExtra("ErrorType", type);
        startActivity(intent);
        doFinish();
    }


    /**
     * Copies everything needed to rebuild the room into FloatManager before starting: player view,
     * token, user info, activity id and auth mode. The current language is recorded afterwards.
     */
    public void startFloatWindow() {
        Log.d(TAG, "startFloatWindow: ");
        mFloatManager.setPlayerView(mPlayerView);
        mFloatManager.setToken(mRoomServer.getExchangedToken());
        ServiceApi serviceApi = mRoomServer.getServiceApi();
        mFloatManager.setUserInfo(new UserInfo(serviceApi.getNickName(), serviceApi.getUserId(), serviceApi.getExternalUserId(), serviceApi.getAvatarUrl()));
        mFloatManager.setActivityId(mRoomServer.getActivityId());
        mFloatManager.setRoomAuthMode(mRoomServer.mRoomAuthMode);
        mFloatManager.startFloatWindow();
        mFloatManager.setLastTimeLanguage(mRoomServer.getLanguageManager().getCurrentLanguage());
    }

    /**
     * Stops the float window and reattaches its player to this page.
     */
    public void stopFloatWindowBackUp() {
        Log.d(TAG, "stopFloatWindowBackUp: ");
        mFloatManager.stopFloatWindow();
        addPlayerView();
    }

    public void showLanguageDialog(View view) {
        // A custom language listener receives the list, the current language and a callback into
        // mLanguageModel. Otherwise the built-in dialog is built once and shown at the bottom,
        // full width, on every call.
        if (CustomSettings.Holder.mSettings.getLanguageListener() != null
        ) {
            LanguageManager languageManager = mRoomServer.getLanguageManager();
            ArrayList<LanguageManager.LANGUAGE> languageList = languageManager.getLanguageList();
            CustomSettings.Holder.mSettings.getLanguageListener().onSelectLanguage(this, languageList, languageManager.getCurrentLanguage(), language -> mLanguageModel.onSelectLanguage(language));
        } else {
            if (mLanguageDialog == null) {
                mLanguageDialog = new Dialog(this, R.style.TvuLiveBottomDialog);
                TvuSettingLanguageDialogBinding languageDialogBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.tvu_setting_language_dialog, null, false);
                languageDialogBinding.setLanguageModel(mLanguageModel);
                mLanguageDialog.setContentView(languageDialogBinding.getRoot());

                languageDialogBinding.languageDialogCancel.setOnClickListener(v -> {
                    mLanguageDialog.hide();
                });

            }

            Window window = mLanguageDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 0;
            lp.y = 0;
            lp.width = getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(lp);

            mLanguageDialog.show();
        }
    }

    private void customTransitionPageDrawable() {
        Drawable loadingImgDrawable = CustomSettings.Holder.mSettings.getTransitionPage();
        if (loadingImgDrawable != null) {
            ImageView loadingImgView = findViewById(R.id.player_loading_img);
            loadingImgView.setBackground(loadingImgDrawable);
        }
    }

    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int languageIdx, Properties properties) {
        // Replaces the fallback text with the localized property.
        mNickNameCannotBeBlankText = properties.getProperty("nick_name_cannot_be_blank");
    }

    private boolean showOverlayPermissionDialog(boolean isExit) {
        // Shows only if floating is allowed, the prompt was not yet shown (the static flag spans
        // the process) and overlay permission is missing. It returns true when shown, so callers
        // can defer finishing.
        if (canShowFloatWindow() && !FloatManager.sHasShowPermissionDialog && !FloatManager.checkPermission(this)) {
            mOverlayDialogIsExit = isExit;
            if (mExitOverlayPermissionDialog == null) {
                mExitOverlayPermissionDialog = new OverlayPermissionDialog(this) {
                    @Override
                    protected void onCancelRequestPermission() {
                        // Cancelling marks the prompt as shown so it is not offered again. It
                        // finishes the activity only when opened from an exit path.
                        FloatManager.sHasShowPermissionDialog = true;
                        if (mOverlayDialogIsExit) {
                            doFinish();
                        }
                    }

                    @Override
                    protected void onConfirmRequestPermission() {
                        // Clears mOnPauseForFloat 150 ms after confirmation using the server's
                        // handler.
                        mRoomServer.mHandler.postDelayed(() -> {
                            mOnPauseForFloat = false;
                        }, 150);

                    }
                };

            }
            // The text model is refreshed for the current language and registered for later
            // changes each time the dialog is shown.
            mRoomServer.notifyLanguageManagerListener(mExitOverlayPermissionDialog.getOverlayPermissionTextModel());
            mRoomServer.addLanguageManagerListener(mExitOverlayPermissionDialog.getOverlayPermissionTextModel());
            mExitOverlayPermissionDialog.show();

            return true;
        }
        return false;
    }

    // 检测输入法高度变化
    private void initHeightProvider() {
        heightProvider = new HeightProvider(this);
        heightProvider.init();
        heightProvider.setHeightListener(height -> {
            Log.d("HeightProvider", "HeightListener: " + height);
            // mEventBus stays null after an early exit in onCreate, so nothing is posted then.
            if (mEventBus == null) {
                return;
            }
            // Posts only on change. For example, heights 0, 0, 840 produce one message with 840.
            if (curInputHeight != height) {
                curInputHeight = height;
                mEventBus.post(new MessageWrapper(MessageWrapper.Code.INPUT_HEIGHT_CHANGED, curInputHeight));
            }
        });
    }

    private void destroyHeightProvider() {
        if (heightProvider != null) {
            heightProvider.destroySelf();
            heightProvider = null;
        }
    }

    private void changeOrientationToPortrait() {
        // The height provider is rebuilt around the orientation change.
        destroyHeightProvider();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initHeightProvider();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(lp);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        adaptNavBar(true);
        mBinding.headContainer.setVisibility(View.VISIBLE);
        if (mAccountBannerModel != null) {
            mAccountBannerModel.setForceGone(false);
        }
        mBinding.tvuFloatingViewsContainer.setVisibility(View.VISIBLE);
        // The player is resized in a post, so it runs after the new orientation's layout pass.
        mPlayerView.post(() -> {
            mRoomServer.adjustPlayer(false, 0, -1, -1);
        });
    }

    /**
     * Mirrors the portrait switch: full-screen flag on, header and floating views hidden, and the
     * account banner forced gone.
     */
    private void changeOrientationToLand() {
        destroyHeightProvider();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        initHeightProvider();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(lp);
        adaptNavBar(false);
        mBinding.headContainer.setVisibility(View.GONE);
        if (mAccountBannerModel != null) {
            mAccountBannerModel.setForceGone(true);
        }
        mBinding.tvuFloatingViewsContainer.setVisibility(View.GONE);
        mPlayerView.post(() -> {
            mRoomServer.adjustPlayer(true, 0, -1, -1);
        });
    }

    private void adaptNavBar(boolean isPortrait) {
        // Acts only if the navigation bar was visible at first focus. Portrait restores the bottom
        // padding, while landscape hides both bars in sticky immersive mode and removes the
        // padding.
        if (isNavbarVisible != null && isNavbarVisible && mBinding != null) {
            if (isPortrait) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                mBinding.getRoot().setPadding(0, 0, 0, navbarHeight);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                mBinding.getRoot().setPadding(0, 0, 0, 0);
            }
        }
    }

    private void onClickExitBtn() {
        // A host-supplied exit listener replaces the built-in exit flow entirely.
        LiveRoomActionListener liveRoomActionListener = CustomSettings.Holder.mSettings.getLiveRoomActionListener();

        if (liveRoomActionListener != null) {
            liveRoomActionListener.onClickExitLiveRoom(this);
        } else {
            this.onExit();
        }
    }

    private void onExit() {
        // While linked, a confirmation dialog comes first, and confirming runs onForceClose.
        if (isInAudienceLinked()) {
            LinkingQuitDialog linkingQuitDialog = new LinkingQuitDialog(this);
            linkingQuitDialog.setListener(dialog -> {
                dialog.dismiss();
                onForceClose();
            });
            linkingQuitDialog.show();
        } else {
            doExitWork();
        }
    }

    private void doExitWork() {
        // The room is marked closing before the prompt, so the following onStop can float the
        // player while the screen is on. When the permission prompt appears, finishing waits for
        // its cancel callback; an exception is logged and finishing goes ahead.
        FloatManager.sIsCloseLiveRoom = true;
        try {
            if (showOverlayPermissionDialog(true)) {
                return;
            }
        } catch (Exception e) {
            Log.e(TAG, "onKeyDown: ", e);
        }
        doFinish();
    }

    private void doFinish() {
        finish();
    }

    private boolean canShowFloatWindow() {
        // Floating needs a player, a model, a server and an exchanged token. It is never allowed
        // during an audience link.
        if (mPlayerView == null || mPlayerView.getPlayerModel() == null || mRoomServer == null || StringUtils.isEmpty(mRoomServer.getExchangedToken())) {
            return false;
        }

        if (isInAudienceLinked()) {
            return false;
        }

        FusionPlayerModel playerModel = mPlayerView.getPlayerModel();
        // Ended videos and pages showing the cover image do not float.
        if (playerModel.getStatus() == FusionPlayerModel.PlayStatus.END || playerModel.isCoverImageShow()) {
            return false;
        }

        // LIVE uses the live float setting, and any other remaining status, such as PLAYBACK, uses
        // the VOD setting.
        if (playerModel.getStatus() == FusionPlayerModel.PlayStatus.LIVE) {
            return CustomSettings.Holder.mSettings.isOpenLiveFloatWindow();
        } else {
            return CustomSettings.Holder.mSettings.isOpenVodFloatWindow();
        }
    }

    private boolean isInAudienceLinked() {
        if (mRoomServer == null) {
            return false;
        }

        // Linked means the audience link manager reports LINKED; any other state counts as not
        // linked.
        return mRoomServer.getAudienceLinkManager().getCurAudienceLinkState() == AudienceLinkState.LINKED;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In requested landscape, Back returns to portrait instead of exiting. The key is consumed
        // in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                changeOrientationToPortrait();
            } else {
                onClickExitBtn();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 关闭直播间：连麦中先断开连麦，然后退出播放页面
     */
    @Override
    public void onForceClose() {
        FloatManager.sIsCloseLiveRoom = true;
        // forceClose makes the coming onStop skip the float window.
        forceClose = true;

        // The link is ended with manualUnLink before the activity finishes.
        if (isInAudienceLinked()) {
            IAudienceLinkManager audienceLinkManager = mRoomServer.getAudienceLinkManager();
            audienceLinkManager.manualUnLink();
        }
        doFinish();
    }

    @Override
    public void onCloseKeepFloat() {
        // Uses the normal exit flow, including the linking-quit dialog and the overlay prompt.
        onExit();
    }


    /**
     * Overrides nothing, so it only inherits the adapter's behavior. Keep it a single field,
     * because the same instance is added in initRoomPlayer and removed in onDestroy.
     */
    private final PlayViewListener playViewListener = new PlayViewListenerAdapter() {
    };

}
