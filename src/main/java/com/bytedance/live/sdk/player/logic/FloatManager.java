/*
 * Keeps one shared manager that moves an already set-up player view into a system overlay window
 * and back. Callers set the player view, activity id, token and optional user info and auth mode,
 * then call startFloatWindow. That call builds the overlay, adds a transparent click layer, an
 * exit button and, for non-live playback, a play icon, and subscribes to player events to resize
 * the window and toggle that icon. A tap on the overlay either opens the room activity with the
 * stored ids or hands off to a listener from CustomSettings; the exit and destroy paths remove the
 * overlay and may release the player. Static flags shared across the SDK record whether the
 * overlay is showing, whether the program is exiting and whether the live room was closed.
 */
package com.bytedance.live.sdk.player.logic;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.live.common.utils.JSONUtil;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.log.Logger;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.FusionPlayer;
import com.bytedance.live.sdk.player.ServiceApi;
import com.bytedance.live.sdk.player.TVULiveRoom;
import com.bytedance.live.sdk.player.activity.FusionPlayerActivity;
import com.bytedance.live.sdk.player.activity.PortraitLiveRoomActivity;
import com.bytedance.live.sdk.player.listener.FloatViewActionListener;
import com.bytedance.live.sdk.player.listener.PlayViewListener;
import com.bytedance.live.sdk.player.listener.PlayViewListenerAdapter;
import com.bytedance.live.sdk.player.model.FusionPlayerModel;
import com.bytedance.live.sdk.player.model.vo.UserInfo;
import com.bytedance.live.sdk.player.view.FloatView;
import com.bytedance.live.sdk.player.view.PlayerView;
import com.bytedance.live.sdk.util.ClickUtil;
import com.bytedance.live.sdk.util.UIUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 悬浮窗管理工具
 */
public class FloatManager {
    private static final String TAG = FloatManager.class.getSimpleName();
    private static volatile FloatManager instance = null;

    /**
     * Pixel sizes converted once from dp in the constructor, used to lay out the exit button and
     * the play icon.
     */
    private final int dp4;
    private final int dp14;
    private final int dp16;
    private final int dp30;

    /**
     * The player view that is reparented into the overlay; it must be set through setPlayerView
     * before startFloatWindow, which uses it without a null check. destroyPlayer releases and
     * clears it.
     */
    private PlayerView mPlayerView;
    private FloatView mFloatView;
    /**
     * Taken from the player view in startFloatWindow, not from the constructor argument; cleared
     * by setContextNull.
     */
    private Context mContext;
    private long mActivityId;
    private String mToken;
    private TVULiveRoom.TVURoomAuthMode mRoomAuthMode;
    private UserInfo userInfo;
    private ImageView playIconView;

    /**
     * True while the overlay is shown; it guards startFloatWindow and stopFloatWindow so each runs
     * at most once per show.
     */
    public static boolean sIsFloating;

    /**
     * Makes the open-page event in clickFloatView fire only on the first successful open after
     * each startFloatWindow.
     */
    private boolean isFloatViewClick;
    /**
     * 程序是否退出
     */
    public static boolean sIsProgramExit=false;
    /**
     * 进行其他页面关闭FloatView
     */
    public static boolean sIsFloatViewClose=false;
    /**
     * 是否在请求权限
     */
    public static boolean sHasShowPermissionDialog=false;

    public static boolean sIsTransOtherPage=false;

    /**
     * 点直播时跳转页面是否关闭直播间
     */
    public static boolean sIsCloseLiveRoom;
    /**
     * Transparent full-size view over the overlay that receives taps; during the double-tap window
     * its tag holds the pending single-tap runnable.
     */
    private View clickView;
    private LanguageManager.LANGUAGE mLastTimeLanguage;

    /**
     * Registered with the player only while floating: added in startFloatWindow and removed in
     * stopFloatWindow.
     */
    private PlayViewListener playViewListener = new PlayViewListenerAdapter(){
        @Override
        public void onVideoSizeChanged(Pair<Integer, Integer> size) {
            adjustFloatView();
        }

        @Override
        public void onPlayingStatusChanged(boolean isPlaying) {
            // playIconView exists only for non-live playback and can belong to an earlier overlay,
            // so it is changed only while attached.
            if (playIconView !=null&&playIconView.isAttachedToWindow()) {
                playIconView.setVisibility(isPlaying?View.GONE:View.VISIBLE);
            }
        }
    };

    /**
     * The context is used only to convert the dp sizes and is not stored.
     */
    public FloatManager(Context context){
        this.dp4 = (int) UIUtil.dip2px(context,4);
        this.dp14 = (int) UIUtil.dip2px(context,14);
        this.dp16 = (int) UIUtil.dip2px(context,16);
        this.dp30 = (int) UIUtil.dip2px(context,30);
    }

    /**
     * Double-checked lazy creation on the volatile field, so other threads see a fully built
     * object; only the first call's context is used, and later calls ignore their argument.
     */
    public static FloatManager createInstance(Context context) {
        if (instance == null) {
            synchronized (FloatManager.class) {
                if (instance == null) {
                    instance = new FloatManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns null before createInstance or after onClickExit has cleared the instance.
     */
    public static FloatManager getCurInstance(){
        return instance;
    }

    public PlayerView getPlayerView() {
        return mPlayerView;
    }

    /**
     * 打开FLoatWindow
     */
    public void startFloatWindow() {
        if (sIsFloating) {
            return;
        }
        isFloatViewClick = false;
        sIsProgramExit = false;
        loggerReport("sdk_player_create_floatview");
        // Marks the model as foreground while the overlay plays; stopFloatWindow sets it back to
        // background.
        mPlayerView.getPlayerModel().setInBackground(false);
        mPlayerView.setIsFloating(true);
        mContext = mPlayerView.getContext();
        mFloatView = new FloatView(mContext,mPlayerView);
        // Stores whether adding the window succeeded, then updates layout params before any
        // content is built.
        mFloatView.setHasAddWindow(mFloatView.addToWindow());
        mFloatView.updateTargetParams();
        // Must follow window creation, because it builds the overlay content and then the control
        // bar, which both read mFloatView.
        initFloatView(mPlayerView);
        mPlayerView.getListenerObserver().addListener(playViewListener);
        CustomSettings.Holder.mSettings.isFloatWindowScaleAnimation();
        // Set last, so the guard at the top blocks repeat calls only once setup has finished.
        sIsFloating = true;
    }

    private void initFloatView(PlayerView curPlayerView){
        if(mFloatView!=null){
            mFloatView.createFloatWindow(curPlayerView);
            addFloatControlBar();
        }
    }

    /**
     * 关闭FloatWindow
     */
    public void stopFloatWindow() {
        if (!sIsFloating) {
            return;
        }
        if(mPlayerView!=null){
            mPlayerView.getPlayerModel().setInBackground(true);
            mPlayerView.getListenerObserver().removeListener(playViewListener);
        }
        if(mFloatView!=null){
            // removeFromWindow reports success as true, so the attach flag becomes false when
            // removal worked.
            mFloatView.setHasAddWindow(!mFloatView.removeFromWindow());
        }
        // With the view dropped, adjustFloatView does nothing until the next startFloatWindow.
        mFloatView = null;
        sIsFloating = false;
        sIsProgramExit = false;
    }

    /**
     * 构造悬浮窗
     */
    public void addFloatControlBar() {
        clickView = new View(mFloatView.getContext());
        clickView.setClickable(true);
        mFloatView.getChildCard().addView(clickView);
        FrameLayout.LayoutParams clickViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        clickView.setLayoutParams(clickViewLayoutParams);
        // Single-tap action: clears the pending tag, then calls the host FloatViewActionListener
        // if one is configured, otherwise opens the room through manualClickWindow.
        Runnable runnable=() -> {
            if(clickView!=null)clickView.setTag(null);
            FloatViewActionListener floatViewActionListener = CustomSettings.Holder.mSettings.getFloatViewActionListener();
            if(floatViewActionListener !=null){
                floatViewActionListener.onClickFloatView();
            }else{
                manualClickWindow();
            }
        };
        FusionPlayerModel playerModel = mPlayerView.getPlayerModel();
        clickView.setOnClickListener((view) -> {
            FusionPlayer player = mPlayerView.getPlayer();
            // For a playing VOD, taps are told apart: the first stores the runnable and schedules
            // it 300 ms later, and a second tap inside that window cancels it and pauses. For
            // example, taps at 0 ms and 200 ms pause playback, while a single tap opens the room
            // at 300 ms. Live or paused content runs the action at once.
            if(!playerModel.isLive()&&player.isPlaying()){
                Object tag = view.getTag();
                if(tag ==null){
                    view.setTag(runnable);
                    view.postDelayed(runnable,300);
                }else{
                    view.removeCallbacks(runnable);
                    view.setTag(null);
                    pauseOrPlayVod(false);
                }
            }else{
                runnable.run();
            }

        });

        ImageView exit = new ImageView(mFloatView.getContext());
        if(CustomSettings.Holder.mSettings.getFloatWindowExitBtn()!=null){
            exit.setImageDrawable(CustomSettings.Holder.mSettings.getFloatWindowExitBtn());
        }else{
            exit.setImageResource(R.mipmap.tvu_portrait_exit_btn);
        }
        mFloatView.getChildCard().addView(exit);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dp30, dp30);
        exit.setPadding(dp14, dp4, dp4, dp14);
        params.gravity = Gravity.END|Gravity.TOP;
        exit.setLayoutParams(params);
        exit.setOnClickListener(view -> {
            // Taps closer together than 500 ms are dropped.
            if (ClickUtil.isFastClick(500)) {
                return;
            }
            FloatViewActionListener floatViewActionListener = CustomSettings.Holder.mSettings.getFloatViewActionListener();
            if(floatViewActionListener!=null){
                floatViewActionListener.onClickFloatViewExitBtn();
                return;
            }
            onClickExit();
        });

        // Only non-live content gets a centred play icon, visible while paused; tapping it resumes
        // playback, and the listener above hides it once playing.
        if(!playerModel.isLive()){
            playIconView = new ImageView(mFloatView.getContext());
            playIconView.setImageResource(R.mipmap.tvu_big_play_icon);
            FrameLayout.LayoutParams playIVParams = new FrameLayout.LayoutParams(dp30,dp30);
            playIVParams.gravity = Gravity.CENTER;
            playIconView.setVisibility(playerModel.isIsPlaying()?View.GONE:View.VISIBLE);
            mFloatView.getChildCard().addView(playIconView,playIVParams);
            playIconView.setOnClickListener((view)->{
                pauseOrPlayVod(true);
            });
        }
    }

    /**
     * Hides the overlay first. If the live room was not closed, it only pauses and flags the close
     * for other pages; otherwise it releases the player, drops the context and clears the shared
     * instance, so the next createInstance builds a new manager.
     */
    public void onClickExit() {
        stopFloatWindow();
        if(!sIsCloseLiveRoom){
            mPlayerView.pause();
            closeFloatWhenLiving();
        }else{
            destroyPlayer();
            setContextNull();
            instance=null;
            loggerReport("sdk_player_floatview_close");
        }
    }

    private void pauseOrPlayVod(boolean isPlay){
        if(isPlay){
            mPlayerView.play();
        }else{
            mPlayerView.pause();
        }
    }

    /**
     * 手动点击悬浮窗
     */
    public void manualClickWindow() {
        if (ClickUtil.isFastClick(500)) {
            return;
        }
        // Disabled so further taps are ignored while the delayed open is pending; nothing in this
        // class enables it again.
        if(clickView!=null)clickView.setEnabled(false);
        // After 300 ms the path is chosen by sIsCloseLiveRoom: a room that is still open is
        // returned to with only the id and token, and a closed one is started fresh with every
        // room extra.
        mHandler.postDelayed(() -> {
            if (!sIsCloseLiveRoom) {
                clickFloatWindowBackUp();
            } else {
                clickFloatView();
            }
        }, 300);
    }

    /**
     * Starts the room activity from the stored context, cast to Activity, with only the activity
     * id and token, then brings the app task to the front if the app is in the background.
     */
    private void clickFloatWindowBackUp() {
        if (mPlayerView == null){
            return;
        }
        Log.d(TAG, "clickFloatWindowBackUp: ");
        Intent intent;
        Class<?> activity;
        // Portrait rooms and all other modes use different activities; clickFloatView makes the
        // same choice.
        if(mPlayerView.isPortraitMode()){
            activity = PortraitLiveRoomActivity.class;
        }else{
            activity = FusionPlayerActivity.class;
        }
        intent = new Intent(mContext.getApplicationContext(), activity);
        intent.putExtra("activityId", mActivityId);
        intent.putExtra("exchangedToken", mToken);
        ((Activity)mContext).startActivity(intent);
        setTopApp(mContext.getApplicationContext());
        loggerReport("sdk_player_floatview_openpage");
    }

    /**
     * 点击FloatWindow
     */
    private void clickFloatView() {
        Log.d(TAG, "clickFloatView: ");
        // This returns early once stopFloatWindow has set mFloatView to null.
        if (mFloatView == null || mFloatView.isTouch() || sIsProgramExit){
            return;
        }
        if (mPlayerView == null){
            return;
        }
        // Raises the app task before starting the activity, the reverse of the order in
        // clickFloatWindowBackUp.
        setTopApp(mContext.getApplicationContext());
        Intent intent;
        Class<?> activity;
        if(mPlayerView.isPortraitMode()){
            activity = PortraitLiveRoomActivity.class;
        }else{
            activity = FusionPlayerActivity.class;
        }
        intent = new Intent(mContext.getApplicationContext(), activity);
        intent.putExtra("activityId", mActivityId);
        intent.putExtra("exchangedToken", mToken);
        // User info is sent as JSON text and the auth mode as its value field; both extras are
        // optional.
        if (userInfo != null) {
            intent.putExtra("userInfo", JSONUtil.toJson(userInfo));
        }
        if (mRoomAuthMode != null) {
            intent.putExtra("roomAuthModeValue", mRoomAuthMode.value);
        }
        // The application context is not an Activity, so NEW_TASK is required to start an activity
        // from it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.getApplicationContext().startActivity(intent);
        if(!isFloatViewClick){
            isFloatViewClick=true;
            loggerReport("sdk_player_floatview_openpage");
        }
    }

    /**
     * Sends the named event with only the current activity id as payload; a JSON error is printed
     * and the event is still sent.
     */
    private void loggerReport(String sdkPlayerFloatViewReport) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("activity_id", mActivityId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.onEvent(sdkPlayerFloatViewReport, obj);
    }

    public void setPlayerView(PlayerView playerView) {
        this.mPlayerView = playerView;
    }

    public void setActivityId(long activityId) {
        this.mActivityId = activityId;
    }

    public long getActivityId() {
        return this.mActivityId;
    }

    public void setToken(String token) {
        this.mToken = token;
    }

    public void setRoomAuthMode(TVULiveRoom.TVURoomAuthMode roomAuthMode) {
        this.mRoomAuthMode = roomAuthMode;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public LanguageManager.LANGUAGE getLastTimeLanguage() {
        return mLastTimeLanguage;
    }

    public void setLastTimeLanguage(LanguageManager.LANGUAGE mLastTimeLanguage) {
        this.mLastTimeLanguage = mLastTimeLanguage;
    }

    public void destroyPlayer() {
        ServiceApi serviceApi=null;
        if (mPlayerView != null) {
            // 记录一下最后一次播放状态
            serviceApi = mPlayerView.getServiceApi();
            mPlayerView.release();
            mPlayerView = null;
        }
        // end_play is logged only if both the service API and the context are present, so callers
        // must run this before setContextNull.
        if (serviceApi != null && mContext != null) {
            HashMap<String, String> logParams = new HashMap<>();
            logParams.put("PlayStatus", String.valueOf(0));
            logParams.put("IsPlay", "0");
            serviceApi.eventLog(mContext, "end_play", logParams);
        }
    }

    /**
     * Does nothing when the process is already in the foreground; otherwise it scans up to 100
     * running tasks and moves the first whose top activity is in this package to the front.
     */
    private void setTopApp(Context context) {
        if (isRunningForeground(context)) {
            // 已经在前面运行了，就不需要了
            return;
        }

        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> rti = null;
        if (activityManager != null) {
            rti = activityManager.getRunningTasks(100);
        }
        if (rti == null)
            return;

        for (ActivityManager.RunningTaskInfo appTask : rti) {
            if (appTask.topActivity != null) {
                String pkgName = appTask.topActivity.getPackageName();
                if (pkgName.equals(context.getPackageName())) {
                    activityManager.moveTaskToFront(appTask.id, 0);
                    break;
                }
            }
        }
    }

    /**
     * True only when a running process named like this app's process has foreground importance; a
     * null process list counts as background.
     */
    public boolean isRunningForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = activityManager.getRunningAppProcesses();
        if (appProcessInfos == null) return false;
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfos) {
            if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcessInfo.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Overlay permission is checked at runtime only from Android 6.0 (M); older versions always
     * get true here.
     */
    public static boolean checkPermission(Activity activity){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(!Settings.canDrawOverlays(activity)) {
                //没有弹窗权限
                Log.d(TAG, "checkFloatPermission:  false");
                return false;
            }
        }
        Log.d(TAG, "checkFloatPermission:  true");
        return true;
    }

    /**
     * Below Android 6.0, reads the app-ops service name and the allowed mode by reflection and
     * compares checkOp's result for the calling uid and this package with that mode; any
     * reflection failure gives false. From 6.0 on it returns true and checkPermission applies
     * instead.
     */
    public static boolean checkPermissionBeforeM(Context context) {
        // 6.0 才用动态权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {

                Class clz = Class.forName("android.content.Context");
                Field field = clz.getDeclaredField("APP_OPS_SERVICE");
                field.setAccessible(true);
                Object object = field.get(clz);

                // A missing or non-string service name means the check cannot run, so it reports
                // no permission.
                if (!(object instanceof String)) {
                    return false;
                }
                String value = (String) object;

                object = clz.getMethod("getSystemService", String.class).invoke(context, value);
                clz = Class.forName("android.app.AppOpsManager");
                Field field2 = clz.getDeclaredField("MODE_ALLOWED");
                field2.setAccessible(true);
                Method checkOp = clz.getMethod("checkOp", int.class, int.class, String.class);

                int result = (Integer) checkOp.invoke(object, 24, Binder.getCallingUid(), context.getPackageName());

                return result == field2.getInt(clz);
            } catch (Exception e) {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Flags the overlay as closed for other pages only while the live room is still open;
     * otherwise the flag is left unchanged.
     */
    public static void closeFloatWhenLiving(){
        if (!sIsCloseLiveRoom) {
            sIsFloatViewClose = true;
        }
    }

    /**
     * Full teardown on program exit. The context is cleared last because destroyPlayer needs it
     * for its end_play log.
     */
    public void destroyFloatWindow() {
        sIsProgramExit = true;
        sIsFloatViewClose = false;
        stopFloatWindow();
        destroyPlayer();
        setContextNull();
    }

    public void setContextNull(){
        mContext = null;
    }

    /**
     * Built with the default constructor, so it posts to the looper of the thread that creates the
     * manager; it runs the delayed room-open in manualClickWindow.
     */
    private final Handler mHandler = new Handler();

    /**
     * Called on video size changes; it does nothing unless an overlay is currently showing.
     */
    public void adjustFloatView(){
        if(mFloatView!=null&&sIsFloating){
            mFloatView.adjustSize();
        }
    }
}
