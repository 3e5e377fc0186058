/*
 * Hosts the portrait live-room screen. onCreate reads the room credentials from the launching
 * Intent, builds a PortraitLiveRoomServer, hands it the views, dialogs and models it drives, binds
 * those models into the layout and then starts the server. Server messages arrive on the main
 * thread through its event bus in onReceiveMessage, which toggles buttons, opens ad pages, image
 * viewers and nickname dialogs, and switches between portrait and landscape. The PlayerView is
 * shared with FloatManager through static flags such as sIsFloating, sIsCloseLiveRoom and
 * sIsTransOtherPage: onStop may hand the view to a float window, and onStart, or a relaunch for
 * the same room, takes it back. Exit paths converge on onExit or onForceClose, which deal with an
 * audience link and the overlay-permission dialog before finishing.
 */
package com.bytedance.live.sdk.player.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bytedance.live.common.utils.BarUtils;
import com.bytedance.live.common.utils.JSONUtil;
import com.bytedance.live.common.utils.SizeUtils;
import com.bytedance.live.common.utils.StringUtils;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuPortraitLiveRoomLayoutBinding;
import com.bytedance.live.sdk.databinding.TvuSettingLanguageDialogBinding;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.PortraitLiveRoomServer;
import com.bytedance.live.sdk.player.ServiceApi;
import com.bytedance.live.sdk.player.TVULiveRoom;
import com.bytedance.live.sdk.player.TVULiveRoomServer;
import com.bytedance.live.sdk.player.brodecast.CloseLiveRoomReceiver;
import com.bytedance.live.sdk.player.dialog.CommonWebViewDialog;
import com.bytedance.live.sdk.player.dialog.ImageTextCardDialog;
import com.bytedance.live.sdk.player.dialog.ImageTextMenuDialog;
import com.bytedance.live.sdk.player.dialog.ImageViewerDialog;
import com.bytedance.live.sdk.player.dialog.InputNicknameDialog;
import com.bytedance.live.sdk.player.dialog.PortraitInputNickNameDialog;
import com.bytedance.live.sdk.player.dialog.ShoppingCardMenuDialog;
import com.bytedance.live.sdk.player.dialog.linking.LinkingQuitDialog;
import com.bytedance.live.sdk.player.listener.ITVULiveRoomServerListener;
import com.bytedance.live.sdk.player.listener.LiveRoomActionListener;
import com.bytedance.live.sdk.player.listener.PlayViewListener;
import com.bytedance.live.sdk.player.listener.PlayViewListenerAdapter;
import com.bytedance.live.sdk.player.listener.RedirectPageListener;
import com.bytedance.live.sdk.player.logic.FloatManager;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.logic.data.MessageWrapper;
import com.bytedance.live.sdk.player.logic.data.PageShowState;
import com.bytedance.live.sdk.player.logic.data.PageState;
import com.bytedance.live.sdk.player.logic.link.AudienceLinkState;
import com.bytedance.live.sdk.player.logic.link.IAudienceLinkManager;
import com.bytedance.live.sdk.player.model.AccountBannerModel;
import com.bytedance.live.sdk.player.model.FusionPlayerModel;
import com.bytedance.live.sdk.player.model.LanguageModel;
import com.bytedance.live.sdk.player.model.PortraitPageModel;
import com.bytedance.live.sdk.player.model.ShareModel;
import com.bytedance.live.sdk.player.model.SingleAdModel;
import com.bytedance.live.sdk.player.model.vo.UserInfo;
import com.bytedance.live.sdk.player.model.vo.generate.Basic;
import com.bytedance.live.sdk.player.net.NetUtil;
import com.bytedance.live.sdk.player.service.KeepLiveService;
import com.bytedance.live.sdk.player.view.CountDownBookView;
import com.bytedance.live.sdk.player.view.FloatingAdView;
import com.bytedance.live.sdk.player.view.FloatingContainer;
import com.bytedance.live.sdk.player.view.FloatingShoppingCardView;
import com.bytedance.live.sdk.player.view.HeightProvider;
import com.bytedance.live.sdk.player.view.PlayerView;
import com.bytedance.live.sdk.player.view.PortraitCenterAdPageView;
import com.bytedance.live.sdk.player.view.PortraitCommentListView;
import com.bytedance.live.sdk.player.view.Watermark;
import com.bytedance.live.sdk.player.view.dialog.OverlayPermissionDialog;
import com.bytedance.live.sdk.util.ClickUtil;
import com.bytedance.live.sdk.util.UIUtil;
import com.bytedance.live.sdk.util.ViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Also receives language changes, which refresh one text, and close broadcasts from
 * CloseLiveRoomReceiver, which either force-close the room or close it while keeping the float
 * window.
 */
public class PortraitLiveRoomActivity extends AppCompatActivity implements LanguageManager.LanguageManagerListener,
        CloseLiveRoomReceiver.CloseLiveRoomListener {
    public static final String TAG = PortraitLiveRoomActivity.class.getSimpleName();
    /**
     * Created in onResume and after a rotation, destroyed in onPause, onDestroy and before a
     * rotation, so it is null while the activity is paused.
     */
    private HeightProvider heightProvider;
    private PortraitLiveRoomServer mServer;
    private CloseLiveRoomReceiver closeLiveRoomReceiver;
    private PlayerView mPlayerView;
    /**
     * Set only by onForceClose; once true, onStop no longer opens a float window.
     */
    private boolean forceClose;

    private TvuPortraitLiveRoomLayoutBinding mLiveRoomBinding;

    private PortraitCommentListView mPortraitCommentListView;
    private PortraitCenterAdPageView mPortraitCenterAdPageView;
    private FloatingAdView mFloatingAdView;
    private FloatingShoppingCardView mFloatingShoppingCardView;
    private FloatManager mFloatManager;
    private AccountBannerModel mAccountBannerModel;
    private ShareModel mShareModel;
    private LanguageModel mLanguageModel;
    /**
     * Becomes true on each onPause; onStart then offers the overlay-permission dialog, and
     * confirming that dialog resets the flag 150 ms later.
     */
    private boolean mOnPauseForFloat;
    private LinearLayout mPortraitBottomLayout;

    private Watermark mWatermark;
    /**
     * Default text that onLanguageChanged replaces with the send_comment_no_enable property of the
     * selected language.
     */
    private String mSendCommentNoEnableText = "主持人暂未开启互动聊天";
    private Handler mainHandler;

    private CardView mShoppingCardMenuBtnLayout;
    private ImageView mShoppingMenuCardBtn;
    private ShoppingCardMenuDialog mShoppingCardMenuDialog;
    private CardView mImageTextCardBtnLayout;
    private ImageView mImageTextCardBtn;
    private ImageTextCardDialog mImageTextCardDialog;
    private ImageViewerDialog mImageViewerDialog;
    private CardView mImageTextMenuBtnLayout;
    private ImageTextMenuDialog mImageTextMenuDialog;
    private ImageView mExitBtn;
    private ImageView mImageTextMenuBtn;
    private TextView mBottomText;
    private ImageView mTransitionPage;
    private PortraitPageModel pageModel;
    /**
     * Last keyboard height posted as INPUT_HEIGHT_CHANGED, so repeated callbacks with the same
     * height post nothing.
     */
    private int curInputHeight;
    private OverlayPermissionDialog mExitOverlayPermissionDialog;
    /**
     * Records whether the latest overlay-permission request came from exiting; the dialog's cancel
     * callback reads it to decide whether to finish.
     */
    private boolean mOverlayDialogIsExit;
    private LinearLayout mPortraitBottomBar;

    private Dialog mLanguageDialog;

    private UserInfo userInfo;

    private String exchangedToken;

    private PortraitInputNickNameDialog mPortraitInputNickNameDialog;

    /**
     * Null until the first window focus gain measures the navigation bar; adaptNavBar does nothing
     * while it is null or false.
     */
    private Boolean isNavbarVisible;
    private int navbarHeight;

    /**
     * Stops KeepLiveService; onStart schedules it 200 ms ahead, onStop cancels that pending run
     * before starting the service, and onDestroy runs it at once.
     */
    private Runnable closeServiceRunnable = () -> {
        stopService(new Intent(getApplicationContext(), KeepLiveService.class));
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate: ");
        super.onCreate(savedInstanceState);
        mainHandler = new Handler(Looper.getMainLooper());
        // Recorded under TAG so PageShowState can report this page; onDestroy consults it when
        // choosing how to close the room.
        PageShowState.setPageShowState(TAG, PageState.CREATED);

        // The receiver is registered before server creation can fail, so the unconditional
        // unregister in onDestroy always has a matching registration.
        closeLiveRoomReceiver = new CloseLiveRoomReceiver();
        closeLiveRoomReceiver.setCloseLiveRoomListener(this);
        registerReceiver(closeLiveRoomReceiver, closeLiveRoomReceiver.getIntentFilter());

        UIUtil.initScale(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mFloatManager = FloatManager.createInstance(this);
        // Without usable credentials onCreate stops here: no layout is set, the server never
        // starts, and onStart and onStop skip their server work because mServer stays null.
        boolean created = createRoomServer();
        if (!created) {
            return;
        }
        mLiveRoomBinding = DataBindingUtil.setContentView(this, R.layout.tvu_portrait_live_room_layout);
        // The order matters: views and dialogs are looked up first, initLiveRoomServer may swap
        // mPlayerView for the float window's view, and only then is the final player view
        // attached, bound and given its size listener before the server starts.
        initVariable();
        configCustomSettings();
        initLiveRoomServer();
        addView();
        configBinding();
        configUIEvent();
        initLiveRoomUIControl();
        mServer.start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Returning to the foreground means the room is open again, so this clears the flag that
        // onDestroy and the exit paths set.
        FloatManager.sIsCloseLiveRoom = false;
        // Delayed and cancellable by onStop, so a quick stop right after this start keeps the
        // service that onStop launches.
        mainHandler.postDelayed(closeServiceRunnable, 200);
        if (mServer != null) {
            FusionPlayerModel model = mServer.getPlayerModel();
            mPlayerView.setIsFloating(false);
            // auto play only when the custom settings allow it for the current status
            boolean canPlay = !mServer.isNetError() && model != null && !model.isVideoEnd()
                    && !TVULiveRoomServer.forbidAutoPlay;
            if (canPlay) {
                FusionPlayerModel.PlayStatus status = model.getStatus();
                // For example, a LIVE status plays only when isLiveAutoPlay is true; any status
                // not listed here, such as END, leaves canPlay false.
                canPlay = (status == FusionPlayerModel.PlayStatus.LIVE
                        && CustomSettings.Holder.mSettings.isLiveAutoPlay())
                        || (status == FusionPlayerModel.PlayStatus.PLAYBACK
                        && CustomSettings.Holder.mSettings.isPlayBackAutoPlay())
                        || (status == FusionPlayerModel.PlayStatus.FORE_SHOW
                        && CustomSettings.Holder.mSettings.isForceShowAutoPlay());
            }
            if (canPlay) {
                mServer.play();
            }
            // take the player view back from the float window
            if ((FloatManager.sIsFloating || FloatManager.sIsFloatViewClose) && mPlayerView != null) {
                mPlayerView.getPlayer();
                stopFloatWindowBackUp();
                // After the float view was closed, the texture view is made visible again here,
                // and the flag is cleared so this happens once.
                if (FloatManager.sIsFloatViewClose) {
                    FloatManager.sIsFloatViewClose = false;
                    mPlayerView.getTextureView().setVisibility(View.VISIBLE);
                }
            } else {
                // Not returning from a float window, so any float window still showing is closed.
                mFloatManager.stopFloatWindow();
            }

            // Marks the player as foreground again, undoing what onStop set.
            mPlayerView.getPlayerModel().setInBackground(false);

            IAudienceLinkManager audienceLinkManager = mServer.getAudienceLinkManager();
            // Each return after a pause offers the overlay-permission dialog in non-exit mode
            // unless the viewer is linked with the host; showOverlayPermissionDialog still checks
            // that a float window is allowed, that the dialog has not been shown before and that
            // the permission is missing.
            if (mOnPauseForFloat && audienceLinkManager.getCurAudienceLinkState() != AudienceLinkState.LINKED) {
                showOverlayPermissionDialog(false);
            }
        }
    }

    @Override
    protected void onResume() {
        Log.d(TAG, "onResume: ");
        super.onResume();
        // The keyboard listener lives only while the activity is resumed; onPause destroys it.
        initHeightProvider();
        PageShowState.setPageShowState(TAG, PageState.RESUMED);
        // The custom status listener, when set, hears about resume, pause, destroy and
        // configuration changes.
        if (CustomSettings.Holder.mSettings.getLiveRoomStatusListener() != null) {
            Log.d(TAG, "onResume: custom onLiveRoomResume");
            CustomSettings.Holder.mSettings.getLiveRoomStatusListener().onLiveRoomResume(this);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Only the first focus gain measures the navigation bar; later focus changes keep the
            // recorded visibility and height, which adaptNavBar reuses on rotation.
            if (null == isNavbarVisible) {
                isNavbarVisible = BarUtils.isNavBarVisible(getWindow());
                navbarHeight = BarUtils.getNavBarHeight();
                if (BarUtils.isNavBarVisible(getWindow())) {
                    // draw behind transparent system bars and keep the content above the navigation bar
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        getWindow().setStatusBarColor(Color.TRANSPARENT);
                        getWindow().setNavigationBarColor(Color.TRANSPARENT);
                    }
                    int flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                    getWindow().getDecorView().setSystemUiVisibility(flag);

                    // mLiveRoomBinding is null when onCreate stopped early, and the padding step
                    // is then skipped.
                    if (mLiveRoomBinding != null) {
                        mLiveRoomBinding.getRoot().setPadding(0, 0, 0, BarUtils.getNavBarHeight());
                    }
                }
            }
        }
    }

    @Override
    protected void onPause() {
        Log.d(TAG, "onPause: ");
        super.onPause();
        destroyHeightProvider();
        PageShowState.setPageShowState(TAG, PageState.PAUSED);
        if (CustomSettings.Holder.mSettings.getLiveRoomStatusListener() != null) {
            Log.d(TAG, "onPause: custom onLiveRoomPause");
            CustomSettings.Holder.mSettings.getLiveRoomStatusListener().onLiveRoomPause(this);
        }

        // onStart reads this to decide whether to offer the overlay-permission dialog on return.
        mOnPauseForFloat = true;

    }

    @Override
    protected void onStop() {
        super.onStop();
        boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        // A live audience link keeps running in the background through KeepLiveService, but only
        // when the room is not closing and the app may post notifications.
        if (isInAudienceLinked() && !FloatManager.sIsCloseLiveRoom && enabled) {
            // Cancels the stop that onStart scheduled so it cannot end the service started just
            // below.
            mainHandler.removeCallbacks(closeServiceRunnable);

            // From Android 8.0 a service started while the app goes to the background must be
            // started with startForegroundService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(new Intent(getApplicationContext(), KeepLiveService.class));
            } else {
                startService(new Intent(getApplicationContext(), KeepLiveService.class));
            }

        }

        // isNetNormal defaults to true so a missing server does not by itself block the float
        // window; canShowFloatWindow rejects that case anyway.
        boolean isNeedPause = true;
        boolean isNetNormal = true;
        if (mServer != null) {
            mPlayerView.getPlayerModel().setInBackground(true);
            isNetNormal = !mServer.isNetError();
        }
        // A float window needs all of: no forced close, no server network error, overlay
        // permission, a float window allowed for the current content, and an available network.
        if (!forceClose && isNetNormal && FloatManager.checkPermission(this) && canShowFloatWindow()
                && NetUtil.isNetworkAvailable(this)) {
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            boolean isScreenOn = pm.isScreenOn();
            // While the room is closing, the float window opens only if the screen is on, and the
            // early return skips both the pause and the reset of sIsTransOtherPage. When not
            // closing, leaving for another page of the app opens the float only if
            // checkPermissionBeforeM also passes; with sIsTransOtherPage false it opens directly.
            if (FloatManager.sIsCloseLiveRoom && isScreenOn) {
                startFloatWindow();
                return;
            } else if (!FloatManager.sIsTransOtherPage
                    || (FloatManager.sIsTransOtherPage
                    && FloatManager.checkPermissionBeforeM(this))) {
                // playback goes on in the float window
                isNeedPause = false;
                startFloatWindow();
            }
        }

        // Without a float window, playback pauses only when the custom settings ask for pausing in
        // the background.
        isNeedPause = isNeedPause && CustomSettings.Holder.mSettings.isPauseBackGround();
        if (isNeedPause && mServer != null) {
            mServer.pause();
        }

        // The flag covers a single stop, so it is reset for the next one.
        FloatManager.sIsTransOtherPage = false;
    }

    /**
     * Reads activityId, token, exchangedToken, userInfo and roomAuthMode from the Intent and
     * returns false only when both credential forms are unusable. For example, an exchangedToken
     * with no token and no activityId still creates a server with activityId -1 and a null token,
     * while an empty token together with an empty exchangedToken returns false.
     */
    private boolean createRoomServer() {
        Intent intent = getIntent();
        long activityId = intent.getLongExtra("activityId", -1);
        String token = intent.getStringExtra("token");
        exchangedToken = intent.getStringExtra("exchangedToken");
        // initLiveRoomServer reads this only after a null check.
        userInfo = JSONUtil.parse(intent.getStringExtra("userInfo"), UserInfo.class);
        if ((TextUtils.isEmpty(token) || activityId == -1)) {
            Log.d(TAG, "initLiveRoomServer:  token/activityId null");
            if (TextUtils.isEmpty(exchangedToken)) {
                Log.d(TAG, "initLiveRoomServer:  exchangedToken null");
                return false;
            }
        }
        mServer = new PortraitLiveRoomServer(this, activityId, token);
        TVULiveRoom.TVURoomAuthMode roomAuthMode = (TVULiveRoom.TVURoomAuthMode) intent.getExtras().get("roomAuthMode");
        if (roomAuthMode != null) {
            mServer.setRoomAuthMode(roomAuthMode);
        }
        // The language model is both the server's model and one of its language listeners, so it
        // sees each language change.
        mLanguageModel = new LanguageModel();
        mServer.setLanguageModel(mLanguageModel);
        mServer.addLanguageManagerListener(mLanguageModel);
        // Registering here is what routes server messages into onReceiveMessage.
        mServer.getEventBus().register(this);
        return true;
    }

    /**
     * Must run after setContentView and before initLiveRoomServer, which hands the views and
     * dialogs created here to the server.
     */
    private void initVariable() {
        mShoppingCardMenuBtnLayout = findViewById(R.id.shopping_card_menu_btn_layout);
        mImageTextCardBtnLayout = findViewById(R.id.image_text_card_btn_layout);
        mImageTextMenuBtnLayout = findViewById(R.id.image_text_menu_btn_layout);
        mFloatingShoppingCardView = findViewById(R.id.floating_shopping_card);
        mFloatingAdView = findViewById(R.id.floating_ad_view);
        mPortraitCommentListView = findViewById(R.id.portrait_comment_list);
        mPortraitCenterAdPageView = findViewById(R.id.portrait_center_ad_page);
        mPortraitBottomLayout = findViewById(R.id.portrait_bottom_layout);
        mShoppingMenuCardBtn = findViewById(R.id.shopping_card_menu_btn);
        mImageTextCardBtn = findViewById(R.id.image_text_card_btn);
        mImageTextMenuBtn = findViewById(R.id.image_text_menu_btn);
        mPortraitBottomBar = findViewById(R.id.portrait_bottom_bar);

        // Inflated without a parent; addView attaches it later unless initLiveRoomServer replaces
        // it with the float window's view.
        mPlayerView = (PlayerView) getLayoutInflater().inflate(R.layout.tvu_player_layout, null, false);
        mBottomText = findViewById(R.id.bottom_text);
        mExitBtn = findViewById(R.id.exit_btn);
        mTransitionPage = findViewById(R.id.transition_page_iv);
        mPortraitInputNickNameDialog  = new PortraitInputNickNameDialog(this);
        // The nickname dialog shares the comment list's model.
        mPortraitInputNickNameDialog.setCommentModel(mPortraitCommentListView.getPortraitCommentModel());

        mShoppingCardMenuDialog = new ShoppingCardMenuDialog();
        mImageTextCardDialog = new ImageTextCardDialog(this);
        mImageViewerDialog = new ImageViewerDialog(this);
        mImageTextMenuDialog = new ImageTextMenuDialog();
        pageModel = new PortraitPageModel(this);
    }

    private void configCustomSettings() {
        if (CustomSettings.Holder.mSettings.getShoppingCardIcon() != null) {
            mShoppingMenuCardBtn.setImageDrawable(CustomSettings.Holder.mSettings.getShoppingCardIcon());
            // Padding is removed so a custom icon fills the whole button.
            mShoppingMenuCardBtn.setPadding(0, 0, 0, 0);
        }
        if (CustomSettings.Holder.mSettings.getImageTextCardIcon() != null) {
            mImageTextCardBtn.setImageDrawable(CustomSettings.Holder.mSettings.getImageTextCardIcon());
            mImageTextCardBtn.setPadding(0, 0, 0, 0);
        }
        if (CustomSettings.Holder.mSettings.getImageTextMenuIcon() != null) {
            mImageTextMenuBtn.setImageDrawable(CustomSettings.Holder.mSettings.getImageTextMenuIcon());
            mImageTextMenuBtn.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Gives the server its models, views and dialogs, chooses which PlayerView the room uses and
     * sets the room-data callbacks.
     */
    private void initLiveRoomServer() {
        mAccountBannerModel = new AccountBannerModel();
        mServer.setAccountBannerModel(mAccountBannerModel);
        mShareModel = new ShareModel();
        mServer.setShareModel(mShareModel);
        // reuse the player view of the float window when it shows the same room
        if (mServer.getActivityId() == mFloatManager.getActivityId()
                && mFloatManager.getPlayerView() != null
                && mFloatManager.getPlayerView().isPortraitMode()
                && !StringUtils.isEmpty(exchangedToken)
        ) {
            // All four conditions must hold: same activity id, a float player exists, it is in
            // portrait mode, and an exchanged token came with the Intent. The freshly inflated
            // view is then removed and the floating one becomes mPlayerView.
            UIUtil.removeViewFromParent(mPlayerView);
            mPlayerView = mFloatManager.getPlayerView();
            mServer.setPlayerViewFromFloatWindow(mPlayerView);
            mServer.setExchangedToken(exchangedToken);
            // With no userInfo, the server's user fields are left unset here.
            if (userInfo != null) {
                mServer.setUserName(userInfo.getNickname());
                mServer.setAvatarUrl(userInfo.getAvatarUrl());
                mServer.setUserId(userInfo.getUserId());
                mServer.setExternalUserId(userInfo.getExternalUserId());
            }
            // roomAuthModeValue is one-based: the default 1 selects the first TVURoomAuthMode
            // constant, 2 the second.
            int intExtra = getIntent().getIntExtra("roomAuthModeValue", 1);
            mServer.setRoomAuthMode(TVULiveRoom.TVURoomAuthMode.values()[intExtra - 1]);
        } else {
            // A float window that cannot be reused is closed and its player destroyed before the
            // new view goes to the server.
            mFloatManager.stopFloatWindow();
            mFloatManager.destroyPlayer();
            mServer.setPlayerView(mPlayerView);
        }
        mImageViewerDialog.setEventBus(mServer.getEventBus());
        mServer.setPortraitCommentListView(mPortraitCommentListView);
        mServer.setShoppingCardMenuDialog(mShoppingCardMenuDialog);
        mServer.setImageTextMenuDialog(mImageTextMenuDialog);
        mServer.setPortraitCenterAdPageView(mPortraitCenterAdPageView);
        mServer.setImageTextCardDialog(mImageTextCardDialog);
        mServer.addLanguageManagerListener(mPortraitInputNickNameDialog);

        mServer.setFloatingShoppingCardView(mFloatingShoppingCardView);

        mServer.setFloatingAdView(mFloatingAdView);

        CountDownBookView countDownBookView = findViewById(R.id.countdown_book_view);
        mServer.getLanguageManager().addListener(countDownBookView);

        ((FloatingContainer) mLiveRoomBinding.tvuFloatingViewsContainer).attachRoomServer(mServer);

        mServer.setListener(new ITVULiveRoomServerListener() {
            @Override
            public void onGetRoomDataSuccess(JSONObject result) {
                // The transition image is hidden once room data arrives.
                mTransitionPage.setVisibility(View.GONE);
            }

            @Override
            public void onGetRoomDataFailed(int code, String msg) {
                // Maps the server's failure code to the error page type: code 1 stays 1 and every
                // other code becomes 0.
                int errorCode = 0;
                if (code == 1) {
                    errorCode = 1;
                }
                onError(errorCode);
            }

            @Override
            public void onSpeedButtonDidTouch() {
            }

            @Override
            public void onReplayButtonDidTouch() {
            }

            @Override
            public void playerStatusChange(int statusCode) {

            }

            @Override
            public void liveRoomStatusChange(int statusCode) {

            }

            @Override
            public void onFullScreenChange() {

            }
        });
        // Registered last; onLanguageChanged then updates the no-chat text.
        mServer.addLanguageManagerListener(this);
    }

    /**
     * Must run after initLiveRoomServer, because mPlayerView may have been replaced by the float
     * window's view, whose models are the ones bound here.
     */
    private void configBinding() {
        mLiveRoomBinding.setSpeedModel(mPlayerView.getPlayer().getSettingSpeedModel());
        mLiveRoomBinding.setPlayerModel(mPlayerView.getPlayerModel());
        mLiveRoomBinding.setAccountBannerModel(mAccountBannerModel);
        mLiveRoomBinding.setCommentModel(mPortraitCommentListView.getPortraitCommentModel());
        mLiveRoomBinding.setLanguageModel(mLanguageModel);
        mLiveRoomBinding.setShareModel(mShareModel);
        mLiveRoomBinding.setCustomSetting(CustomSettings.Holder.mSettings);
        mLiveRoomBinding.setPageModel(pageModel);
    }

    private void configUIEvent() {
        findViewById(R.id.portrait_live_room_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The double-click guard is keyed by TAG plus the view id, so each view is
                // throttled separately.
                if (ClickUtil.isFastDoubleClick(TAG + v.getId())) {
                    return;
                }
                mAccountBannerModel.redirectPage(PortraitLiveRoomActivity.this);
            }
        });

        mShoppingMenuCardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isAdded prevents showing the same DialogFragment instance twice, which the
                // fragment manager rejects.
                if (!mShoppingCardMenuDialog.isAdded()) {
                    mShoppingCardMenuDialog.show(getSupportFragmentManager(), "CardMenuDialog");
                }
            }
        });
        mImageTextCardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ImageTextCardDialog is a plain dialog, so isShowing is the guard instead of
                // isAdded.
                if (!mImageTextCardDialog.isShowing()) {
                    mImageTextCardDialog.show();
                }
            }
        });

        mImageTextMenuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mImageTextMenuDialog.isAdded()) {
                    mImageTextMenuDialog.show(getSupportFragmentManager(), "ImageTextMenuDialog");
                }
            }
        });

        mExitBtn.setOnClickListener(v -> onClickExitBtn());

        mBottomText.setOnClickListener(v -> {
            // Ignored before the server exists and on fast repeated taps; otherwise asks event-bus
            // subscribers to open the comment input dialog.
            if (mServer == null || ClickUtil.isFastDoubleClick(TAG + v.getId())) {
                return;
            }
            mServer.getEventBus().post(new MessageWrapper
                (MessageWrapper.Code.SHOW_INPUT_COMMENT_DIALOG, null));
        });

        findViewById(R.id.share_btn).setOnClickListener((v) -> {
            mShareModel.onClickShare(v);
        });

    }

    /**
     * Attaches the size listener and lays out the comment area, top bar, center ad page and top
     * bar background around the status bar and the custom settings.
     */
    private void initLiveRoomUIControl() {
        mPlayerView.getListenerObserver().addListener(playViewListener);

        if (CustomSettings.Holder.mSettings.getTransitionPage() == null) {
            mTransitionPage.setVisibility(View.GONE);
        } else {
            mTransitionPage.setVisibility(View.VISIBLE);
        }
        ViewGroup.LayoutParams layoutParams = mPortraitCommentListView.getLayoutParams();
        // The comment area defaults to a third of the screen height, e.g. 640 px on a 1920 px
        // screen; a non-zero custom height in dp replaces it.
        layoutParams.height = UIUtil.getScreenHeight(this) / 3;
        if (CustomSettings.Holder.mSettings.getPortraitCommentAreaHeight() != 0) {
            layoutParams.height = SizeUtils.dp2px(CustomSettings.Holder.mSettings.getPortraitCommentAreaHeight());
        }
        mPortraitCommentListView.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams)(mLiveRoomBinding.portraitTopBar.getLayoutParams());
        int horizontalMargin = (int)UIUtil.dip2px(this, 10);
        // The top bar sits 10 dp in from both sides and 10 dp below the status bar.
        layoutParams1.setMargins(horizontalMargin, horizontalMargin + UIUtil.getStatusBarHeight(this),
                horizontalMargin, 0);
        mLiveRoomBinding.portraitTopBar.setLayoutParams(layoutParams1);
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams)(mPortraitCenterAdPageView.getLayoutParams());
        // The center ad page starts at the status bar height plus 10 + 36 + 12 = 58 dp.
        int centerAdPageMarginTop = horizontalMargin + UIUtil.getStatusBarHeight(this)
                + (int)UIUtil.dip2px(this, 36) + (int)UIUtil.dip2px(this, 12);
        layoutParams2.topMargin = centerAdPageMarginTop;
        mPortraitCenterAdPageView.setLayoutParams(layoutParams2);
        FrameLayout.LayoutParams bgLayoutParams = (FrameLayout.LayoutParams)(mLiveRoomBinding.topBarBg.getLayoutParams());
        // The top bar background grows by the status bar height so it also covers the area under
        // the status bar; this runs once, from onCreate.
        bgLayoutParams.height += UIUtil.getStatusBarHeight(this);
        mLiveRoomBinding.topBarBg.setLayoutParams(bgLayoutParams);
    }

    private void initHeightProvider() {
        heightProvider = new HeightProvider(this);
        heightProvider.init();
        // The listener receives the keyboard height in pixels, with 0 meaning closed.
        heightProvider.setHeightListener(height -> {
            if (height > 0) {
                // keyboard shown: move the bottom layout above it
                float translationY = -height + UIUtil.dip2px(this, 10);
                mPortraitBottomLayout.animate().translationY(translationY).setDuration(160);
                // INVISIBLE rather than GONE keeps the bar's space, so nothing reflows while the
                // keyboard is up.
                mPortraitBottomBar.setVisibility(View.INVISIBLE);
                pageModel.setShowSoftKeyBoard(true);
            } else if (height == 0) {
                mPortraitBottomLayout.animate().translationY(0).setDuration(160);
                pageModel.setShowSoftKeyBoard(false);
                // The bar reappears 100 ms after the slide back starts.
                mServer.mHandler.postDelayed(()-> {
                    mPortraitBottomBar.setVisibility(View.VISIBLE);
                }, 100);
            }
            // Negative heights skip both branches above but are still posted when they differ from
            // the last value.
            if (mServer == null) {
                return;
            }
            if (curInputHeight != height) {
                curInputHeight = height;
                mServer.getEventBus().post(new MessageWrapper(MessageWrapper.Code.INPUT_HEIGHT_CHANGED, curInputHeight));
            }
        });
    }

    /**
     * Does nothing once already destroyed; the null reset lets onPause, onDestroy and rotation
     * each call it.
     */
    private void destroyHeightProvider() {
        if (heightProvider != null) {
            heightProvider.destroySelf();
            heightProvider = null;
        }
    }

    /**
     * Places the player as child 1 of rootLayout in a 16:9 box as wide as the screen and pushed
     * down by 120/667 of the screen height, then lets updatePlayerViewByVideoSize adjust for the
     * real video. On a 1080 x 1920 screen the box is 1080 x 607 with a 345 px top margin.
     */
    public void addView() {
        // Re-parents only when the view is not already in rootLayout; the size update below runs
        // either way.
        if (!(mPlayerView.getParent() == mLiveRoomBinding.rootLayout)) {
            UIUtil.removeViewFromParent(mPlayerView);
            Log.d(TAG, "addPlayerView");
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(0, 0);
            layoutParams.width = UIUtil.getScreenWidth(this);
            layoutParams.height = layoutParams.width * 9 / 16;
            int marginVertical = UIUtil.getScreenHeight(this) * 120 / 667;
            layoutParams.setMargins(0, marginVertical, 0, 0);
            mPlayerView.setBackground(null);
            // Index 1 matters: playViewListener resizes only while the player is child 1.
            mLiveRoomBinding.rootLayout.addView(mPlayerView, 1, layoutParams);
        }

        updatePlayerViewByVideoSize(mPlayerView.getVideoSize());
    }

    /**
     * Resizes the player on video size changes only when child 1 of rootLayout is mPlayerView, the
     * slot addView uses for the portrait layout.
     */
    private PlayViewListener playViewListener = new PlayViewListenerAdapter() {
        @Override
        public void onVideoSizeChanged(Pair<Integer, Integer> videoWidthAndHeight) {
            View player = mLiveRoomBinding.rootLayout.getChildAt(1);
            if (player == mPlayerView) {
                updatePlayerViewByVideoSize(videoWidthAndHeight);
            }
        }
    };

    /**
     * Forwards the change to the custom listener; the player is re-laid out only when the
     * requested orientation is portrait, since landscape uses full-screen params.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (CustomSettings.Holder.mSettings.getLiveRoomStatusListener() != null) {
            CustomSettings.Holder.mSettings.getLiveRoomStatusListener().onActivityConfigurationChanged(this, newConfig);
        }
        runOnUiThread(() -> {
            boolean isPortrait = getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            if (isPortrait) {
                updatePlayerViewByVideoSize(mPlayerView.getVideoSize());
            }
        });

    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy: ");
        PageShowState.setPageShowState(TAG, PageState.DESTROYED);
        // Marks the room closed in FloatManager's shared flag; onStart clears it again on a new
        // start.
        FloatManager.sIsCloseLiveRoom = true;
        if (mServer != null) {
            if (mPlayerView != null) {
                mPlayerView.getListenerObserver().removeListener(playViewListener);
            }

            // While a float window shows, or while PageShowState still reports this page tag as
            // showing, the room closes but keeps its float; otherwise closeRoom shuts it down
            // fully.
            if (FloatManager.sIsFloating) {
                mServer.closeRoomKeepFloat();
            } else if (PageShowState.isPageShowing(TAG)) {
                mServer.closeRoomKeepFloat();
            } else {
                mServer.closeRoom();
            }
        }
        if (mLanguageDialog != null) {
            mLanguageDialog.dismiss();
        }
        destroyHeightProvider();
        // Runs the stop directly so KeepLiveService ends with the room rather than after a delay.
        closeServiceRunnable.run();
        // Detaches this activity from the receiver and unregisters it, pairing the registration at
        // the start of onCreate.
        closeLiveRoomReceiver.setCloseLiveRoomListener(null);
        unregisterReceiver(closeLiveRoomReceiver);
        super.onDestroy();
        // The custom destroy callback runs after super.onDestroy.
        if (CustomSettings.Holder.mSettings.getLiveRoomStatusListener() != null) {
            Log.d(TAG, "onDestroy: custom onLiveRoomDestroy");
            CustomSettings.Holder.mSettings.getLiveRoomStatusListener().onLiveRoomDestroy(this);
        }
    }

    /**
     * Runs on the main thread for each message the server posts on its event bus; each case reads
     * wrapper.mData as the type its code carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(MessageWrapper wrapper) {
        switch (wrapper.mCode) {
            case POLLING_DATA:
                // Refreshes the mobile background image from the latest polled room data.
                Basic basic = mServer.getActivityResponse().getResult().getBasic();
                pageModel.setMobileBackImage(basic.getMobileBackImage());
                break;
            case SELECT_LANGUAGE:
                Pair result = (Pair) wrapper.mData;
                // A result whose second value is null dismisses the language dialog.
                if (result.second == null) {
                    mLanguageDialog.dismiss();
                }
                break;
            case CLICK_AD:
                SingleAdModel adModel = (SingleAdModel) wrapper.mData;
                String url = adModel.getUrl();
                // An ad without a URL is ignored entirely: no click log and no page.
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                // The click is logged before choosing how to open the page.
                mServer.sendAdClickEventLog(adModel);
                boolean isFloatingPage = mPortraitCenterAdPageView.isAdPageFloatingEnable();
                // A custom redirect listener takes over navigation; otherwise a floating ad page
                // opens in a bottom web-view dialog and any other page through an ACTION_VIEW
                // intent.
                if (CustomSettings.Holder.mSettings.getRedirectPageListener() != null) {
                    RedirectPageListener listener = CustomSettings.Holder.mSettings.getRedirectPageListener();
                    RedirectPageListener.invokeListener(listener, RedirectPageListener.Entrance.BANNER_ADVERTISEMENT.value,
                            url, isFloatingPage);
                } else {
                    if (isFloatingPage) {
                        new CommonWebViewDialog(this, url, R.style.TvuLiveBottomDialog).show();
                    } else {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        startActivity(intent);
                    }
                }
                break;
            case FULL_SCREEN:
                rotateLandOrPortrait();
                break;
            case IMAGE_VIEWER:
                // first is the index to start at, second the list of image URLs.
                Pair<Integer, List<String>> pair = (Pair<Integer, List<String>>) wrapper.mData;
                mImageViewerDialog.setImageUrlList(pair.second);
                mImageViewerDialog.watch(pair.first);
                mImageViewerDialog.show();
                break;
            case DISMISS_IMAGE_VIEWER:
                if (mImageViewerDialog.isShowing()) {
                    mImageViewerDialog.dismiss();
                }
                break;
            case SET_CARD_MENU_BUTTON_VISIBILITY:
                // Only Boolean.TRUE shows the button; false, null or any other value hides it with
                // GONE.
                mShoppingCardMenuBtnLayout.setVisibility(wrapper.mData == Boolean.TRUE ? View.VISIBLE : View.GONE);
                break;
            case SET_IMAGE_TEXT_CARD_BUTTON_VISIBILITY:
                mImageTextCardBtnLayout.setVisibility(wrapper.mData == Boolean.TRUE ? View.VISIBLE : View.GONE);
                break;
            case SET_IMAGE_TEXT_MENU_BUTTON_VISIBILITY:
                mImageTextMenuBtnLayout.setVisibility(wrapper.mData == Boolean.TRUE ? View.VISIBLE : View.GONE);
                break;
            case USER_REGISTERED:
                // The watermark applies only in CUSTOM auth mode: it is built from the registered
                // nickname, shown on the page when enabled, and the player model also gets the
                // nickname as its watermark text.
                if (TVULiveRoom.TVURoomAuthMode.CUSTOM == mServer.getRoomAuthMode()) {
                    UserInfo info = (UserInfo) wrapper.mData;
                    mWatermark = new Watermark.Builder(info.getNickname()).build();
                    if (mServer.getPlayerModel().isPlayPageWatermarkEnable()) {
                        mWatermark.show(this);
                    }
                    mPlayerView.getPlayerModel().setWatermarkText(info.getNickname());
                }
                // The invite token is cleared after any registration, whatever the auth mode.
                if (mShareModel != null) {
                    mShareModel.clearInviteToken();
                }
                break;
            case PLAY_PAGE_WATERMARK_ENABLE_CHANGED:
                // Does nothing until USER_REGISTERED has built the watermark.
                if (TVULiveRoom.TVURoomAuthMode.CUSTOM == mServer.getRoomAuthMode() && mWatermark != null) {
                    if (mServer.getPlayerModel().isPlayPageWatermarkEnable()) {
                        mWatermark.show(this);
                    } else {
                        mWatermark.hide(this);
                    }
                }
                break;
            case SHOW_REGISTER_DIALOG:
                // The message carries the callback the nickname dialog invokes on confirm.
                mPortraitInputNickNameDialog.setConfirmCallBack((InputNicknameDialog.ConfirmCallback) wrapper.mData);
                mPortraitInputNickNameDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            // Only an ACTION_DOWN outside the focused EditText's on-screen rectangle counts; raw
            // coordinates are compared because the rectangle is global.
            if (view instanceof EditText) {
                // a touch outside the focused input hides the keyboard
                Rect outRect = new Rect();
                view.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    view.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    // Returning false without calling super keeps that tap from reaching the views
                    // beneath, so it only closes the keyboard.
                    return false;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Opens the error page with the mapped error type, then finishes this room.
     */
    private void onError(int errorCode) {
        Intent intent = new Intent(PortraitLiveRoomActivity.this, ErrorPageActivity.class);
        intent.putExtra("ErrorType", errorCode);
        startActivity(intent);
        doFinish();
    }

    /**
     * Hands FloatManager the player view and what it needs to reopen the room: exchanged token,
     * user info built from the service api, activity id, auth mode and current language. All
     * setters run before startFloatWindow.
     */
    public void startFloatWindow() {
        Log.d(TAG, "startFloatWindow: ");
        mFloatManager.setPlayerView(mPlayerView);
        mFloatManager.setToken(mServer.getExchangedToken());
        ServiceApi mServiceApi = mServer.getServiceApi();
        mFloatManager.setUserInfo(new UserInfo(mServiceApi.getNickName(),
                mServiceApi.getUserId(), mServiceApi.getExternalUserId(), mServiceApi.getAvatarUrl()));
        mFloatManager.setActivityId(mServer.getActivityId());
        mFloatManager.setRoomAuthMode(mServer.mRoomAuthMode);
        mFloatManager.setLastTimeLanguage(mServer.getLanguageManager().getCurrentLanguage());
        mFloatManager.startFloatWindow();
    }

    /**
     * Closes the float window and puts the player back: into the 16:9 portrait slot through
     * addView, or full screen in landscape, where -1 is MATCH_PARENT.
     */
    public void stopFloatWindowBackUp() {
        Log.d(TAG, "stopFloatWindowBackUp: ");
        mFloatManager.stopFloatWindow();
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            addView();
        } else {
            UIUtil.removeViewFromParent(mPlayerView);
            mPlayerView.setIsLandScape(true);
            mLiveRoomBinding.rootLayout.addView(mPlayerView, new FrameLayout.LayoutParams(-1, -1));
        }
    }

    /**
     * Shows the dialog and returns true only when a float window would be allowed,
     * sHasShowPermissionDialog is still false and the overlay permission is missing; otherwise
     * returns false. The flag is static, so after one cancel no later instance asks again.
     */
    private boolean showOverlayPermissionDialog(boolean isExit) {
        if (canShowFloatWindow() && !FloatManager.sHasShowPermissionDialog && !FloatManager.checkPermission(this)) {
            mOverlayDialogIsExit = isExit;
            // Built once and reused; its callbacks read mOverlayDialogIsExit, so the latest call's
            // isExit decides, and confirming resets mOnPauseForFloat after 150 ms.
            if (mExitOverlayPermissionDialog == null) {
                mExitOverlayPermissionDialog = new OverlayPermissionDialog(this) {
                    @Override
                    protected void onConfirmRequestPermission() {
                        mServer.mHandler.postDelayed(() -> mOnPauseForFloat = false, 150);
                    }

                    @Override
                    protected void onCancelRequestPermission() {
                        // Cancelling marks the dialog as shown; in exit mode the room then
                        // finishes, since doExitWork returned without finishing.
                        FloatManager.sHasShowPermissionDialog = true;
                        if (mOverlayDialogIsExit) {
                            doFinish();
                        }
                    }
                };
            }
            // The text model first receives the current language, then stays subscribed for later
            // changes.
            mServer.notifyLanguageManagerListener(mExitOverlayPermissionDialog.getOverlayPermissionTextModel());
            mServer.addLanguageManagerListener(mExitOverlayPermissionDialog.getOverlayPermissionTextModel());
            mExitOverlayPermissionDialog.show();
            return true;
        }
        return false;
    }

    /**
     * Toggles the requested orientation: portrait becomes landscape, anything else becomes
     * portrait. The keyboard listener is destroyed before the change and rebuilt after it,
     * navigation and status bars are hidden in landscape and restored in portrait, and the player
     * then fills rootLayout in landscape or returns to the 16:9 slot through addView.
     */
    private void rotateLandOrPortrait() {
        destroyHeightProvider();
        int orientation = getRequestedOrientation();
        boolean isLand = false;
        if (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT == orientation) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            isLand = true;
        } else {
            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }

        adaptNavBar(!isLand);
        BarUtils.setStatusBarVisibility(this, !isLand);

        setRequestedOrientation(orientation);

        initHeightProvider();

        ViewHelper.removeViewParent(mPlayerView);
        mPlayerView.setIsLandScape(isLand);
        if (isLand) {
            mLiveRoomBinding.rootLayout.addView(mPlayerView, new FrameLayout.LayoutParams(-1, -1));
        } else {
            addView();
        }
    }

    public LanguageModel getLanguageModel() {
        return mLanguageModel;
    }

    public PortraitPageModel getPageModel() {
        return pageModel;
    }

    public LanguageManager getLanguageManager() {
        return mServer.getLanguageManager();
    }

    /**
     * Click handler for the language setting. A custom language listener receives the available
     * languages, the current one and a callback that forwards the choice to mLanguageModel;
     * otherwise a bottom dialog bound to the same model is shown.
     */
    public View.OnClickListener languageListener = view -> {
        if (CustomSettings.Holder.mSettings.getLanguageListener() != null) {
            LanguageManager mLanguageManager = mServer.getLanguageManager();
            ArrayList<LanguageManager.LANGUAGE> languageList = mLanguageManager.getLanguageList();
            CustomSettings.Holder.mSettings.getLanguageListener().onSelectLanguage(this,
                    languageList, mLanguageManager.getCurrentLanguage(),
                    language -> mLanguageModel.onSelectLanguage(language));
        } else {
            // Built once; cancel hides rather than dismisses, so the same dialog is reused on the
            // next click.
            if (mLanguageDialog == null) {
                mLanguageDialog = new Dialog(this, R.style.TvuLiveBottomDialog);

                TvuSettingLanguageDialogBinding languageDialog =
                        DataBindingUtil.inflate(getLayoutInflater(), R.layout.tvu_setting_language_dialog, null, false);
                languageDialog.setLanguageModel(mLanguageModel);
                mLanguageDialog.setContentView(languageDialog.getRoot());
                languageDialog.languageDialogCancel.setOnClickListener((v) -> {
                    mLanguageDialog.hide();
                });
            }
            // full-width dialog at the bottom of the screen
            Window window = mLanguageDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 0;
            lp.y = 0;
            lp.width = getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(lp);

            mLanguageDialog.show();
        }
    };

    /**
     * A custom action listener replaces the default exit flow completely.
     */
    private void onClickExitBtn() {
        LiveRoomActionListener listener = CustomSettings.Holder.mSettings.getLiveRoomActionListener();
        if (listener != null) {
            listener.onClickExitLiveRoom(this);
        } else {
            onExit();
        }
    }

    /**
     * While linked with the host, leaving needs confirmation, and confirming force-closes, which
     * also unlinks; otherwise the normal exit runs.
     */
    private void onExit() {
        if (isInAudienceLinked()) {
            LinkingQuitDialog dialog = new LinkingQuitDialog(this);
            dialog.setListener(dialog1 -> {
                dialog1.dismiss();
                onForceClose();
            });
            dialog.show();
        } else {
            doExitWork();
        }
    }

    private void doExitWork() {
        // Set first, so the onStop that follows finish opens a float only while the screen is on
        // and skips the pause.
        FloatManager.sIsCloseLiveRoom = true;
        try {
            // When the dialog shows, finishing waits for its cancel callback; an exception while
            // showing it is logged and the room finishes anyway.
            if (showOverlayPermissionDialog(true)) {
                return;
            }
        } catch (Exception ex) {
            Log.e(TAG, "onKeyDown: ", ex);
        }
        doFinish();
    }

    private void doFinish() {
        finish();
    }

    /**
     * True only with a player model, a server and a non-empty exchanged token, no audience link,
     * and content that is neither ended nor covered by its cover image; LIVE status then follows
     * isOpenLiveFloatWindow and every other status isOpenVodFloatWindow.
     */
    private boolean canShowFloatWindow() {
        if (mPlayerView == null
                || mPlayerView.getPlayerModel() == null
                || mServer == null
                || StringUtils.isEmpty(mServer.getExchangedToken())
        ) {
            return false;
        }
        if (isInAudienceLinked()) {
            return false;
        }
        FusionPlayerModel playerModel = mPlayerView.getPlayerModel();
        if (playerModel.getStatus() == FusionPlayerModel.PlayStatus.END || playerModel.isCoverImageShow()) {
            return false;
        }
        if (playerModel.getStatus() == FusionPlayerModel.PlayStatus.LIVE) {
            return CustomSettings.Holder.mSettings.isOpenLiveFloatWindow();
        }
        return CustomSettings.Holder.mSettings.isOpenVodFloatWindow();
    }

    /**
     * False when no server exists; true only in the LINKED state.
     */
    private boolean isInAudienceLinked() {
        if (mServer == null) {
            return false;
        }
        AudienceLinkState state = mServer.getAudienceLinkManager().getCurAudienceLinkState();
        return state == AudienceLinkState.LINKED;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in landscape returns to portrait instead of leaving; in any other orientation it
        // runs the exit flow. Either way the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                rotateLandOrPortrait();
            } else {
                onClickExitBtn();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int index, Properties properties) {
        // Replaces the no-chat text; Properties.getProperty returns null when the key is absent.
        mSendCommentNoEnableText = properties.getProperty("send_comment_no_enable");
    }

    /**
     * Picks full screen for portrait or square video and a black 16:9 box for landscape video. For
     * example, 720 x 1280 fills the page with a top margin equal to the status bar height, while
     * 1920 x 1080 on a 1080-wide screen gets a 1080 x 607 box. Only a null size or 0 x 0 is
     * skipped, so 0 x 100 counts as portrait.
     */
    private void updatePlayerViewByVideoSize(Pair<Integer, Integer> videoSize) {
        if (videoSize == null || (videoSize.first == 0 && videoSize.second == 0)) {
            return;
        }
        // portrait or square video fills the whole page
        boolean isFullScreen = videoSize.first <= videoSize.second;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mPlayerView.getLayoutParams();
        int marginVertical;
        if (isFullScreen) {
            // -1 is MATCH_PARENT for both dimensions.
            layoutParams.height = -1;
            layoutParams.width = -1;
            marginVertical = UIUtil.getStatusBarHeight(this);
            mPlayerView.setBackground(null);
        } else {
            layoutParams.width = UIUtil.getScreenWidth(this);
            layoutParams.height = layoutParams.width * 9 / 16;
            marginVertical = UIUtil.getScreenHeight(this) * 120 / 667;
            // A black background fills the box around landscape video.
            mPlayerView.setBackground(ContextCompat.getDrawable(this, R.color.pureBlack));
        }
        layoutParams.setMargins(0, marginVertical, 0, 0);
        mPlayerView.setLayoutParams(layoutParams);
    }

    /**
     * Called by CloseLiveRoomReceiver and by the link-quit dialog. forceClose stops onStop from
     * opening a float window, and an active link is ended manually before finishing, with no
     * overlay-permission prompt.
     */
    @Override
    public void onForceClose() {
        FloatManager.sIsCloseLiveRoom = true;
        forceClose = true;
        if (isInAudienceLinked()) {
            IAudienceLinkManager audienceLinkManager = mServer.getAudienceLinkManager();
            audienceLinkManager.manualUnLink();
        }
        doFinish();
    }

    /**
     * Follows the same exit flow as the exit button without a custom listener, including link
     * confirmation and the overlay-permission dialog.
     */
    @Override
    public void onCloseKeepFloat() {
        onExit();
    }

    /**
     * Does nothing unless the first focus gain recorded a visible navigation bar. Portrait lays
     * out behind the bar with bottom padding of the recorded navbarHeight; landscape hides the
     * navigation and status bars in sticky immersive mode, so bars swiped in hide again, and
     * removes the padding.
     */
    private void adaptNavBar(boolean portrait) {
        if (null != this.isNavbarVisible && isNavbarVisible) {
            if (mLiveRoomBinding != null) {
                if (portrait) {
                    int flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                    getWindow().getDecorView().setSystemUiVisibility(flag);
                    mLiveRoomBinding.getRoot().setPadding(0, 0, 0, navbarHeight);
                } else {
                    getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    );
                    mLiveRoomBinding.getRoot().setPadding(0, 0, 0, 0);
                }
            }
        }
    }
}
