/*
 * Hosts the player in a draggable floating window added straight to the WindowManager rather than
 * to an activity layout. The constructor only prepares the window parameters. createFloatWindow
 * then builds a bordered outer card with an inner card and moves the given player view into it.
 * updateTargetParams and adjustSize size the window from the video orientation and place it at the
 * bottom-right corner using the margin settings. For dragging, onInterceptTouchEvent records the
 * down position and takes the gesture once it passes the touch slop, and onTouchEvent moves the
 * window by rewriting mParams and pushing it with updateViewLayout.
 */
package com.bytedance.live.sdk.player.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.bytedance.live.common.utils.RomUtils;
import com.bytedance.live.common.utils.SizeUtils;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.util.UIUtil;
import com.bytedance.live.sdk.util.ViewHelper;
import com.ss.ttvideoengine.utils.ScreenUtils;

/**
 * <p>
 * 拖拽窗口 用于放置视频 viewContainer
 * 添加在 windowManager 上
 */
public class FloatView extends CardView {

    private final String TAG = FloatView.class.getSimpleName();
    private final Context mContext;
    /**
     * Set only through setHasAddWindow, not by addToWindow; adjustSize and createFloatWindow push
     * mParams to the WindowManager only while it is true.
     */
    private boolean mHasAddWindow; //是否已经attach在window上
    private CardView mChildCard;
    /**
     * True from the first move of a drag until 100 ms after the finger lifts; read through
     * isTouch.
     */
    private boolean mIsTouch;


    private PlayerView playerView;

    /**
     * Only the window type, flags and gravity are set here. The content and border come later from
     * createFloatWindow, and updateTargetParams asks the stored player view for its orientation.
     */
    public FloatView(Context context, PlayerView playerView) {
        super(context);
        this.mContext = context;
        this.mHandler = new Handler();
        this.playerView = playerView;
        initWindow();
    }

    private int mPadding; //  边距
    private float mRadius;
    private GradientDrawable mBorderDrawable;
    /**
     * Reads the border settings. It must run before setCustomSetting, which uses mBorderDrawable,
     * mPadding and mRadius.
     */
    private void init() {
        setCardBackgroundColor(Color.TRANSPARENT);
        setCardElevation(1);
        setClickable(true);
        setRadius(0);

        CustomSettings i = CustomSettings.Holder.mSettings;
        mBorderDrawable = new GradientDrawable();
        // Negative widths are clamped to 0 dp, so the border and padding vanish rather than going
        // negative.
        float strokeWidthDp = Math.max(i.getFloatWindowBorderWidth(), 0);
        int stokeWidth = (int) UIUtil.dip2px(getContext(), strokeWidthDp);
        // A color of 0 counts as unset and falls back to white.
        mBorderDrawable.setStroke(stokeWidth, i.getFloatWindowBorderColor() != 0 ? i.getFloatWindowBorderColor() : Color.WHITE);
        // 独立设置圆角大小
        float strokeRadius = 4f;
        // A corner of 0 counts as unset and keeps the 4 dp default; the card radius below follows
        // the same rule.
        if (i.getFloatWindowCorner() != 0){
            strokeRadius = i.getFloatWindowCorner();
        }
        mBorderDrawable.setCornerRadius(UIUtil.dip2px(getContext(), strokeRadius));

        // The padding equals the stroke width so the player sits inside the border; for example, 2
        // dp at density 3 gives a 6 px stroke and 6 px padding on each side.
        mPadding = (int) UIUtil.dip2px(getContext(), strokeWidthDp);  // 通过 stroke 宽度设定 padding 边距

        // 最外部尺寸圆角 有设定就以设定为准
        float cardRadius = 4; // 默认 4dp
        if (i.getFloatWindowCorner() != 0){
            cardRadius = i.getFloatWindowCorner();
        }
        mRadius = UIUtil.dip2px(getContext(), cardRadius);
    }

    /**
     * 窗口管理器
     */
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mParams;
    private void initWindow(){
        mWindowManager = getWindowManager(mContext);
        mParams = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT>=26){   // android 8.0
            mParams.type=WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }else {
            // Only API 25 takes TYPE_PHONE here; API 24 and below use TYPE_TOAST.
            if (Build.VERSION.SDK_INT > 24) {
                mParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            } else {
                mParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            }
        }
        // 悬浮窗不获取焦点
        if (needAdaptStatusBar()) {
            // FLAG_LAYOUT_IN_SCREEN is added only when needAdaptStatusBar is true; in both
            // branches FLAG_NOT_FOCUSABLE leaves key input to the window underneath.
            mParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        } else {
            mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }
        // With top-left gravity, mParams.x and mParams.y are offsets from the screen's top-left
        // corner, which both the drag math and updateTargetParams depend on.
        mParams.gravity = Gravity.START | Gravity.TOP;
    }

    /**
     * 添加到  window 中
     */
    public boolean addToWindow() {
        // Returns false without adding when there is no WindowManager or the view is already
        // attached, so repeated calls add it once.
        if (mWindowManager != null) {
            if (!isAttachedToWindow()) {
                mWindowManager.addView(this, mParams);
                return true;
            }
        }
        return false;
    }

    /**
     * 从 window 中移除
     */
    public boolean removeFromWindow() {
        // Detaching the children first frees the inner card and its player view even when the
        // window removal below is skipped or fails, so the player can take a new parent.
        removeAllViews();   // 解绑定 viewparent
        if (mWindowManager != null) {
            try {
                if (isAttachedToWindow()) {
                    mWindowManager.removeViewImmediate(this);
                    return true;
                }
            } catch (Exception e) {
                // Any failure during removal is reported as false instead of propagating.
                return false;
            }
        }
        return false;
    }

    private WindowManager getWindowManager(Context context) {
        return (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * 查看子 window 容器 , 用于放置 video container
     * @return 子 子window
     */
    public CardView getChildCard(){
        return mChildCard;
    }

    public void setHasAddWindow(boolean hasAddView){
        // Callers must set this after a successful addToWindow so later size and layout updates
        // reach the window.
        this.mHasAddWindow = hasAddView;
    }

    /**
     * 更新窗口位置与大小
     */
    public void adjustSize() {
        // If the window is not flagged as added, only mParams changes, and a later addToWindow
        // uses it.
        updateTargetParams();
        if (mHasAddWindow) {
            mWindowManager.updateViewLayout(this, mParams);
        }
    }


    //    ========================================= 拖动相关  ========================================================
    private int mDownX;
    private int mDownY;
    private int mDownRawX;
    private int mDownRawY;
    private final Handler mHandler;
    /**
     * Posted with a delay after ACTION_UP so isTouch still reports true for a click that ends a
     * drag.
     */
    private final Runnable cancelTouch = () -> mIsTouch = false;

    /**
     *  通过 on intercept 拦截事件,并由 on touch 处理移动事件
     * Touch events are described by motion events—android.view.MotionEvent—which are dispatched by the input framework to the appropriate windows, views, or view groups inside of your activity (or the activity itself) through an over-ridden dispatchTouchEvent() method. Each touch event is a series of actions, including the following:
     * 事件是一系列
     * ACTION_DOWN—The start of a sequence that describes a finger (or equivalent) being pressed against the device.
     * ACTION_MOVE—A change in position, elicited by movement of the finger (or equivalent) on the device.
     * ACTION_UP—The end of the sequence, characterized by the finger (or equivalent) lifting off the device.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true once the finger passes the touch slop in either axis takes the rest of
        // the gesture from the children and routes it to onTouchEvent; shorter movements stay with
        // the children as taps.
        boolean intercept = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownRawX = (int) ev.getRawX();  // 按下的相对位置
                mDownRawY = (int) ev.getRawY();
                mDownX = (int) ev.getX();
                // For a touch 40 px down the view with a 24 px status bar, mDownY is 64, so a
                // later rawY of 600 places the window at y 536.
                mDownY = (int) (ev.getY() + UIUtil.getStatusBarHeight(getContext()));
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                float move_deltaX = Math.abs(ev.getRawX() - mDownRawX);
                float move_deltaY = Math.abs(ev.getRawY() - mDownRawY);
                if (move_deltaX > ViewConfiguration.get(getContext()).getScaledTouchSlop() ||
                        move_deltaY > ViewConfiguration.get(getContext()).getScaledTouchSlop() ) {
                    intercept = true;
                }
                break;
        }
        return intercept;
    }


    /**
     * 1. 在touch down时,初始化 floatView 的坐标与 raw 坐标,己方坐标
     * 2. 在 touch move 时 ,更新 floatView lp.x = rawX-X , lp.y = rawY-Y
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mIsTouch = false;
                break;
            case MotionEvent.ACTION_MOVE:
                mIsTouch = true; // inner 滑动判定
                int newX = (int) event.getRawX();
                int newY = (int) event.getRawY();
                // Keeps the grab point under the finger: pressed 30 px from the view's left edge
                // and now at rawX 500, the window x becomes 470.
                int deltaX = newX - mDownX;
                int deltaY = newY - mDownY;
                mParams.x = deltaX;
                mParams.y = deltaY;
                Log.d("TAG", "onTouchEvent: " + mParams.x + "-" + mParams.y);
                mWindowManager.updateViewLayout(this, mParams);
                break;
            case MotionEvent.ACTION_UP:
                // 延迟重置触摸状态
                mHandler.removeCallbacks(cancelTouch);
                // Removing the pending reset first leaves one delayed reset, timed from the latest
                // lift.
                mHandler.postDelayed(cancelTouch, 100);
                break;
        }
        return super.onTouchEvent(event);
    }

    public boolean isTouch(){
        return this.mIsTouch;
    }

    private boolean needAdaptStatusBar() {
        if (RomUtils.isOppo()) {
            return true;
        }
        return false;
    }

    //    ========================================= 悬浮布局相关  ========================================================

    private float mTargetWidth;
    private float mTargetHeight;
    private float mTargetX;
    private float mTargetY;


    /**
     * 缩略模式下尺寸参数
     */
    public void updateTargetParams() {
        // Portrait video gets a 104 x 184 dp box and other video 180 x 102 dp.
        boolean isPortrait = playerView.isPortraitVideo();
        mTargetHeight = UIUtil.dip2px(getContext(), isPortrait ? 184 : 102);
        mTargetWidth = UIUtil.dip2px(getContext(), isPortrait ? 104 : 180);
        int marginRight = CustomSettings.Holder.mSettings.getFloatWindowMarginRight();
        int marginBottom = CustomSettings.Holder.mSettings.getFloatWindowMarginBottom();

        // The right and bottom edges sit the configured margins from the screen edges: on a 1080
        // px wide screen at density 3 with a 12 dp margin and a 104 dp width, mTargetX is 1080 -
        // 36 - 312 = 732.
        mTargetX = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(marginRight) - mTargetWidth;
        mTargetY = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(marginBottom) - mTargetHeight;

        // The window grows by mPadding on each side so the inner content keeps the target size;
        // with 6 px padding the example gives x 726 and width 324.
        mParams.x = (int) mTargetX - mPadding;
        mParams.y = (int) mTargetY - mPadding;
        mParams.width = (int) mTargetWidth + mPadding * 2;
        mParams.height = (int) mTargetHeight + mPadding * 2;
    }

    /**
     * 创建浮窗内容并放入播放器
     */
    public void createFloatWindow(PlayerView playerView) {
        // init must come first because setCustomSetting below reads what it builds. The parameter
        // shadows the field, so the player moved in is the one passed here.
        init();
        // parent
        mChildCard = new CardView(getContext());
        mChildCard.setCardElevation(0);
        mChildCard.setRadius(0);
        mChildCard.setCardBackgroundColor(Color.TRANSPARENT);
        FrameLayout.LayoutParams childCardLp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);  // 这里使用 parent 的尺寸
        mChildCard.setLayoutParams(childCardLp);
        addView(mChildCard,0);

        // child
        ViewHelper.removeViewParent(playerView);
        mChildCard.setCardBackgroundColor(Color.BLACK);
        setCustomSetting();
        // removeViewParent runs first because a view that still has a parent cannot be added to
        // another.
        mChildCard.addView(playerView, 0, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility( View.VISIBLE);
        if (mHasAddWindow){
            mWindowManager.updateViewLayout(this, mParams);
        }
    }

    private void setCustomSetting() {
        setContentPadding(mPadding,mPadding,mPadding,mPadding);
        setBackgroundColor(Color.TRANSPARENT);
        setBackground(mBorderDrawable);
        // 外部走着白色阴影,需要调小
        setCardElevation(0.5f);
        setRadius(mRadius);
        // The inner radius is three quarters of the outer, e.g. 12 px outside and 9 px inside for
        // 4 dp at density 3, keeping the inner corners within the border's curve.
        mChildCard.setRadius(0.75f * mRadius);  // 圆角 默认小一号
    }
}
