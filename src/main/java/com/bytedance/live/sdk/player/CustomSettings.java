/*
 * Holds the live player's customization as one mutable object: listeners, drawables, typefaces,
 * colors, sizes and on/off flags, almost all reached through plain getter and setter pairs. The
 * constructor is private, so the instance other code reaches is the one created in
 * Holder.mSettings, and values set on it are shared by everything that reads that field. Many
 * color setters pass their argument through resolveValueByDefault, where 0 means "use the
 * default", and each such default equals the field's own initializer. A few setters call
 * notifyPropertyChanged so data-binding observers hear of the change. The supported-language list
 * is built lazily from mLanguageType and reset by setLanguageType.
 */
package com.bytedance.live.sdk.player;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Pair;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.player.listener.CustomLoginListener;
import com.bytedance.live.sdk.player.listener.FloatViewActionListener;
import com.bytedance.live.sdk.player.listener.ITVUMultipleDrawableListener;
import com.bytedance.live.sdk.player.listener.LanguageListener;
import com.bytedance.live.sdk.player.listener.LiveRoomActionListener;
import com.bytedance.live.sdk.player.listener.LiveRoomStatusListener;
import com.bytedance.live.sdk.player.listener.RedirectPageListener;
import com.bytedance.live.sdk.player.listener.ShareListener;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.model.vo.NotificationInfo;
import com.bytedance.live.sdk.player.view.FloatingAwardView;

import java.util.ArrayList;
import java.util.List;

public class CustomSettings extends BaseObservable {

    public RedirectPageListener getRedirectPageListener() {
        return mRedirectPageListener;
    }

    /**
     * Stores the listener as given, null included, and replaces any earlier one. Nothing in this
     * class invokes it, so code that reads it back through the getter must allow for null when no
     * listener was ever set.
     */
    public void setRedirectPageListener(RedirectPageListener redirectPageListener) {
        this.mRedirectPageListener = redirectPageListener;
    }

    private RedirectPageListener mRedirectPageListener;

    public ShareListener getShareListener() {
        return mShareListener;
    }

    /**
     * Same contract as setRedirectPageListener: the last listener passed wins, and null is kept as
     * null.
     */
    public void setShareListener(ShareListener mShareListener) {
        this.mShareListener = mShareListener;
    }

    //分享回调
    private ShareListener mShareListener;

    public LanguageListener getLanguageListener() {
        return mLanguageListener;
    }

    /**
     * Replaces the language callback. The preferred language and the supported-language array are
     * kept in separate fields (mPreferLanguage and mLanguageType), and this setter touches
     * neither.
     */
    public void setLanguageListener(LanguageListener mLanguageListener) {
        this.mLanguageListener = mLanguageListener;
    }

    //多语言回调
    private LanguageListener mLanguageListener;

    public CustomLoginListener getCustomLoginListener() {
        return mCustomLoginListener;
    }

    public void setCustomLoginListener(CustomLoginListener mCustomLoginListener) {
        this.mCustomLoginListener = mCustomLoginListener;
    }

    private CustomLoginListener mCustomLoginListener;

    // 悬浮购物车购买按钮
    private Drawable mFloatingShoppingCardBuyBtn;
    // 悬浮购物车底部距离
    private int mFloatingShoppingCardMarginBottom;
    // 悬浮购物车右侧距离
    private int mFloatingShoppingCardMarginRight;

    public int getFloatingShoppingCardMarginBottom() {
        return mFloatingShoppingCardMarginBottom;
    }

    /**
     * Both floating cart margins are plain ints with no initializer, so they read 0 until set. The
     * setters accept any value, negative ones included, with no range check.
     */
    public void setFloatingShoppingCardMarginBottom(int floatingShoppingCardMarginBottom) {
        this.mFloatingShoppingCardMarginBottom = floatingShoppingCardMarginBottom;
    }


    public int getFloatingShoppingCardMarginRight() {
        return mFloatingShoppingCardMarginRight;
    }

    public void setFloatingShoppingCardMarginRight(int floatingShoppingCardMarginRight) {
        this.mFloatingShoppingCardMarginRight = floatingShoppingCardMarginRight;
    }

    public Drawable getFloatingShoppingCardBuyBtn() {
        return mFloatingShoppingCardBuyBtn;
    }

    /**
     * A null drawable is stored as null. There is no fallback image in this class.
     */
    public void setFloatingShoppingCardBuyBtn(Drawable floatingShoppingCardBuyBtn) {
        this.mFloatingShoppingCardBuyBtn = floatingShoppingCardBuyBtn;
    }


    //**************************加载框提示词设置
    //网络异常按钮文字
    private String mNetErrorBtn;
    //网络异常按钮文字(竖屏)
    private String mPorNetErrorBtn;
    //网络异常提示文字
    private String mNetErrorText;

    //非wifi提示按钮文字
    private String mNonWIFIBtn;

    //非wifi提示文字
    private String mNonWIFIText;

    public int getNetErrorTextColor() {
        return mNetErrorTextColor;
    }

    /**
     * Passes the color through resolveValueByDefault, so 0 becomes 0xFFFFFFFF, the same value as
     * the field's initializer. For example, 0xFF00FF00 is stored as it is, while 0 (fully
     * transparent black in ARGB) cannot be stored and turns back into opaque white.
     */
    public void setNetErrorTextColor(int mNetErrorTextColor) {
        this.mNetErrorTextColor = resolveValueByDefault(0xFFFFFFFF,
                mNetErrorTextColor);
    }

    public int getNonWIFITextColor() {
        return mNonWIFITextColor;
    }

    /**
     * Unlike setNetErrorTextColor, there is no default substitution here: 0 is stored as 0, which
     * is also the field's starting value.
     */
    public void setNonWIFITextColor(int mNonWIFITextColor) {
        this.mNonWIFITextColor = mNonWIFITextColor;
    }

    public int getReplayTextColor() {
        return mReplayTextColor;
    }

    /**
     * Stored as given. The replay color starts at 0 because its field has no initializer.
     */
    public void setReplayTextColor(int mReplayTextColor) {
        this.mReplayTextColor = mReplayTextColor;
    }

    //网络异常字体颜色

    private int mNetErrorTextColor = 0xFFFFFFFF;

    //非wifi提示字体颜色

    private int mNonWIFITextColor;

    /**
     * Has no initializer, so it is 0 until setReplayTextColor is called.
     */
    private int mReplayTextColor;
    //加载转圈样式
    private Drawable mLoadingDrawable;
    //重播提示文字
    @Bindable
    private String mReplayTipText;
    /**
     * The landscape spinner size starts at 20, while mPorLoadingDrawableSize starts at 36. The two
     * are set independently, and no unit conversion happens in this class.
     */
    private int mLoadingDrawableSize = 20;


    public Drawable getFullScreenReturnBtn() {
        return mFullScreenReturnBtn;
    }

    /**
     * Notifies BR.fullScreenReturnBtn only after the assignment. BaseObservable calls its
     * observers synchronously, so an observer that reads the getter during the callback already
     * sees the new drawable; putting the notification first would hand it the old one.
     */
    public void setFullScreenReturnBtn(Drawable mFullScreenReturnBtn) {
        this.mFullScreenReturnBtn = mFullScreenReturnBtn;
        notifyPropertyChanged(BR.fullScreenReturnBtn);
    }

    @Bindable
    private Drawable mFullScreenReturnBtn;

    //分享图标
    @Bindable
    private Drawable mShareIcon;

    //多语种图标
    @Bindable
    private Drawable mMultiLanguageIcon;

    public Drawable getShareIcon() {
        return mShareIcon;
    }

    /**
     * Uses the same store-then-notify order as setFullScreenReturnBtn, with BR.shareIcon. Passing
     * null stores null and still sends the notification.
     */
    public void setShareIcon(Drawable mShareIcon) {
        this.mShareIcon = mShareIcon;
        notifyPropertyChanged(BR.shareIcon);
    }

    public Drawable getMultiLanguageIcon() {
        return mMultiLanguageIcon;
    }

    /**
     * Notifies BR.multiLanguageIcon after storing, so observers can swap the icon at runtime, even
     * when the new value is null.
     */
    public void setMultiLanguageIcon(Drawable mMultiLanguageIcon) {
        this.mMultiLanguageIcon = mMultiLanguageIcon;
        notifyPropertyChanged(BR.multiLanguageIcon);
    }


    //评论edit view hint 文字颜色
    @Bindable
    private int mCommentEditViewHintTextColor = 0xB3FFFFFF;

    //评论edit view 文字颜色
    private int mCommentEditViewTextColor = 0xFF000000;


    public int getCommentEditViewHintTextColor() {
        return mCommentEditViewHintTextColor;
    }

    public void setCommentEditViewHintTextColor(int commentEditViewHintTextColor) {
        this.mCommentEditViewHintTextColor = resolveValueByDefault(0xB3FFFFFF, commentEditViewHintTextColor);
    }

    public int getCommentEditViewTextColor() {
        return mCommentEditViewTextColor;
    }

    /**
     * 0 falls back to opaque black, 0xFF000000, which matches the initializer. A field that was
     * never set and one that was set with 0 therefore read the same.
     */
    public void setCommentEditViewTextColor(int mCommentEditViewTextColor) {
        this.mCommentEditViewTextColor = resolveValueByDefault(0xFF000000, mCommentEditViewTextColor);
    }

    public String getReplayTipText() {
        return mReplayTipText;
    }

    public void setReplayTipText(String mReplayTipText) {
        this.mReplayTipText = mReplayTipText;
    }

    public int getRetryBtnBackgroundColor() {
        return mRetryBtnBackgroundColor;
    }

    /**
     * Returns this so calls can be chained, for example
     * setRetryBtnBackgroundColor(c).setNetErrorBtn(s). setPorRetryBtnBackgroundColor returns void,
     * so a chain has to end at that call.
     */
    public CustomSettings setRetryBtnBackgroundColor(int mRetryBtnBackgroundColor) {
        this.mRetryBtnBackgroundColor = mRetryBtnBackgroundColor;
        return this;
    }

    private int mRetryBtnBackgroundColor;//重试按钮背景颜色


    public int getPorRetryBtnBackgroundColor() {
        return mPorRetryBtnBackgroundColor;
    }

    /**
     * Independent of the landscape retry color. Both start at 0, and neither passes through
     * resolveValueByDefault.
     */
    public void setPorRetryBtnBackgroundColor(int mPorRetryBtnBackgroundColor) {
        this.mPorRetryBtnBackgroundColor = mPorRetryBtnBackgroundColor;
    }

    private int mPorRetryBtnBackgroundColor;//portrait 重试按钮背景颜色

    /**
     * Starts at 0, while mPortraitRetryBtnCornerRadius starts at 40.0F. Until someone sets them,
     * the two retry radii therefore read 0 and 40.0.
     */
    private float mLandscapeRetryBtnCornerRadius;//重试按钮的圆角角度

    public float getLandscapeRetryBtnCornerRadius() {
        return mLandscapeRetryBtnCornerRadius;
    }

    public float getPortraitRetryBtnCornerRadius() {
        return mPortraitRetryBtnCornerRadius;
    }

    /**
     * Returns this for chaining, like the other retry-button and net-error setters that return
     * CustomSettings.
     */
    public CustomSettings setLandscapeRetryBtnCornerRadius(float mLandscapeRetryBtnCornerRadius) {
        this.mLandscapeRetryBtnCornerRadius = mLandscapeRetryBtnCornerRadius;
        return this;
    }

    public CustomSettings setPortraitRetryBtnCornerRadius(float mPortraitRetryBtnCornerRadius) {
        this.mPortraitRetryBtnCornerRadius = mPortraitRetryBtnCornerRadius;
        return this;
    }

    private float mPortraitRetryBtnCornerRadius = 40.0F;//portrait 重试按钮的圆角角度


    /**
     ** 播放器相关自定义设置
     **/
    private boolean mResolutionSettingDialogAutoClose = true;    //分辨率选择框是否自动关闭

    private boolean mSpeedSettingDialogAutoClose = true;    // 速度选择框是否自动关闭

    /**
     * Every autoplay and loop flag in this block starts true. Each setter writes only its own
     * field, so turning one off leaves the rest unchanged.
     */
    private boolean mLiveAutoPlay = true;            //是否直播自动播放

    private boolean mForceShowAutoPlay = true;        //是否直播预告区域自动播放

    private boolean mPlayBackAutoPlay = true;          //是否回顾自动播放

    private boolean mIsForceShowLoop = true;      //是否支持直播预告区域视频回到开头继续播放(自动循环播放)

    private boolean mIsPlayBackLoop = true;      //是否支持回顾区域视频回到开头继续播放(自动循环播放)

    /**
     * This is the portrait copy of the force-show and playback flags above.
     * setForceShowAutoPlay(false) leaves this field at true, and live autoplay has no portrait
     * copy at all.
     */
    private boolean mPortraitForceShowAutoPlay = true;        //portrait 是否直播预告区域自动播放

    private boolean mPortraitPlayBackAutoPlay = true;          //portrait 是否回顾自动播放

    private boolean mIsPortraitForceShowLoop = true;      //portrait 是否支持直播预告区域视频回到开头继续播放(自动循环播放)

    private boolean mIsPortraitPlayBackLoop = true;      //portrait 是否支持回顾区域视频回到开头继续播放(自动循环播放)


    public boolean isLiveAutoPlay() {
        return mLiveAutoPlay;
    }

    public void setLiveAutoPlay(boolean mLiveAutoPlay) {
        this.mLiveAutoPlay = mLiveAutoPlay;
    }

    public boolean isForceShowAutoPlay() {
        return mForceShowAutoPlay;
    }

    public void setForceShowAutoPlay(boolean forceShowAutoPlay) {
        this.mForceShowAutoPlay = forceShowAutoPlay;
    }

    public boolean isPlayBackAutoPlay() {
        return mPlayBackAutoPlay;
    }

    public void setPlayBackAutoPlay(boolean playBackAutoPlay) {
        this.mPlayBackAutoPlay = playBackAutoPlay;
    }


    public boolean getResolutionSettingDialogAutoClose() {
        return this.mResolutionSettingDialogAutoClose;
    }

    /**
     * Stores the flag as given. It starts true, and the speed dialog has a separate flag of its
     * own.
     */
    public void setResolutionSettingDialogAutoClose(boolean mResolutionSettingDialogAutoClose) {
        this.mResolutionSettingDialogAutoClose = mResolutionSettingDialogAutoClose;
    }

    public boolean getSpeedSettingDialogAutoClose() {
        return this.mSpeedSettingDialogAutoClose;
    }

    public void setSpeedSettingDialogAutoClose(boolean mSpeedSettingDialogAutoClose) {
        this.mSpeedSettingDialogAutoClose = mSpeedSettingDialogAutoClose;
    }

    /**
     * Both accessors of this field are private, so from outside the class the player corner stays
     * 0. Only code inside CustomSettings can change it.
     */
    private int mPlayerCorner = 0;//播放器圆角

    private int getPlayerCorner() {
        return mPlayerCorner;
    }

    private void setPlayerCorner(int playerCorner) {
        this.mPlayerCorner = playerCorner;
    }


    /**
     * Layout mode starts at 0 here and at 1 for the portrait field. Both setters store any int
     * without a range check; the code that reads them gives the numbers their meaning.
     */
    private int mPlayerLayoutMode;

    private int mPortraitPlayerLayoutMode = 1;

    public int getPlayerLayoutMode() {
        return mPlayerLayoutMode;
    }

    public void setPlayerLayoutMode(int mPlayerLayoutMode) {
        this.mPlayerLayoutMode = mPlayerLayoutMode;
    }

    public int getPortraitPlayerLayoutMode(){
        return mPortraitPlayerLayoutMode;
    }

    public void setPortraitPlayerLayoutMode(int portraitPlayerLayoutMode){
        this.mPortraitPlayerLayoutMode = portraitPlayerLayoutMode;
    }

    /**
     * Starts at 1. setMode stores any int, with no validation.
     */
    private int mMode = 1;

    public int getMode() {
        return mMode;
    }

    public void setMode(int mMode) {
        this.mMode = mMode;
    }

    //是否melon项目
    private boolean mIsMelon;

    public boolean isMelon() {
        return mIsMelon;
    }

    /**
     * The accessor pair drops the field's "Is" prefix (isMelon / setMelon). The flag starts false.
     */
    public void setMelon(boolean mIsMelon) {
        this.mIsMelon = mIsMelon;
    }

    //判断是否是定制版本
    private boolean mIsCustomKr;

    /**
     * Unlike the other boolean getters, this one begins with a capital "Is", so callers must write
     * IsCustomKr() exactly. The flag starts false.
     */
    public boolean IsCustomKr() {
        return mIsCustomKr;
    }

    public void setCustomKr(boolean mIsCustomKr) {
        this.mIsCustomKr = mIsCustomKr;
    }

    /**
     * 横屏一些设置
     */
    //**************************返回或者进入相关定制
    @Bindable
    private Drawable mSmallScreenIcon;//小屏icon
    @Bindable
    private Drawable mFullScreenIcon;//全屏icon

    // 退出房间icon
    @Bindable
    private Drawable mExitRoomIcon;


    //底部进度条和按钮颜色设置
    @Bindable
    private int mPlayerThemeColor;
    /**
     * mPlayerThemeColor and mPlayerTimeColor both start at 0. Their setters store the value
     * without notifying, so bound observers get no change event for either one.
     */
    @Bindable
    private int mPlayerTimeColor;

    public int getRoomStatusTextTipCenterOffset() {
        return mRoomStatusTextTipCenterOffset;
    }

    /**
     * Stores the offset unchecked, which allows negatives. Like the other room-status tip fields,
     * it starts at 0.
     */
    public void setRoomStatusTextTipCenterOffset(int mRoomStatusTextCenterOffset) {
        this.mRoomStatusTextTipCenterOffset = mRoomStatusTextCenterOffset;
    }

    public int getRoomStatusTextTipFontSize() {
        return mRoomStatusTextTipFontSize;
    }

    public void setRoomStatusTextTipFontSize(int roomStaticTextTipFont) {
        this.mRoomStatusTextTipFontSize = roomStaticTextTipFont;
    }

    public Drawable getTransitionPage() {
        return mTransitionPage;
    }

    /**
     * A null drawable is kept as null; this class offers no built-in fallback page.
     */
    public void setTransitionPage(Drawable mTransitionPage) {
        this.mTransitionPage = mTransitionPage;
    }

    //定制过渡界面
    private Drawable mTransitionPage;

    public void setLiveRefreshButtonAtRight(boolean liveRefreshButtonAtRight) {
        mLiveRefreshButtonAtRight = liveRefreshButtonAtRight;
    }

    public Drawable getTopCommentDialogCloseIcon() {
        return mTopCommentDialogCloseIcon;
    }

    public void setTopCommentDialogCloseIcon(Drawable topCommentDialogCloseIcon) {
        this.mTopCommentDialogCloseIcon = topCommentDialogCloseIcon;
    }

    public int getTopCommentDialogHeight() {
        return mTopCommentDialogHeight;
    }

    /**
     * Stores the height as given. The field starts at 400 (its declaration is near the end of the
     * class), and 0 or negative values are not rejected.
     */
    public void setTopCommentDialogHeight(int topCommentDialogHeight) {
        this.mTopCommentDialogHeight = topCommentDialogHeight;
    }

    public boolean isLiveRefreshButtonAtRight() {
        return mLiveRefreshButtonAtRight;
    }

    public boolean isTopCommentBackGroundHorizontalFill() {
        return mTopCommentBackGroundHorizontalFill;
    }

    /**
     * The field has no initializer, so the flag reads false until set.
     */
    public void setTopCommentBackGroundHorizontalFill(boolean topCommentBackGroundHorizontalFill) {
        this.mTopCommentBackGroundHorizontalFill = topCommentBackGroundHorizontalFill;
    }

    /**
     * 直播间其他状态tip的定制
     */

    /**
     * 两侧间距
     */
    @Bindable
    private int mRoomStatusTextTipHorizontalPadding;

    /**
     * 上下间距
     */
    @Bindable
    private int mRoomStatusTextTipVerticalPadding;

    /**
     * 圆角
     */
    @Bindable
    private int mRoomStatusTextTipRadius;

    /**
     * 状态提示距中心的偏移
     */

    @Bindable
    private int mRoomStatusTextTipCenterOffset;


    //状态提示字号
    @Bindable
    private int mRoomStatusTextTipFontSize;

    /**
     * 置顶评论背景是否横向填满
     */
    private boolean mTopCommentBackGroundHorizontalFill;
    /**
     * 广告弹框高度
     */
    private int mAdDialogHeight;

    public int getAdDialogHeight() {
        return mAdDialogHeight;
    }

    /**
     * The ad dialog height starts at 0, and any int is accepted.
     */
    public void setAdDialogHeight(int adDialogHeight) {
        this.mAdDialogHeight = adDialogHeight;
    }

    public int getCenterAdRotationInterval() {
        return mCenterAdRotationInterval;
    }

    /**
     * Stores the interval with no check. It starts at 0, and no unit or minimum is enforced here.
     */
    public void setCenterAdRotationInterval(int centerAdRotationInterval) {
        this.mCenterAdRotationInterval = centerAdRotationInterval;
    }

    //中部广告轮播间隔
    private int mCenterAdRotationInterval;
    //圆角半径
    private int mCenterAdRadius;
    //边框颜色
    @Bindable
    private int mCenterAdStrokeColor;

    public int getCenterAdRadius() {
        return mCenterAdRadius;
    }

    public void setCenterAdRadius(int centerAdRadius) {
        this.mCenterAdRadius = centerAdRadius;
    }

    public int getCenterAdStrokeColor() {
        return mCenterAdStrokeColor;
    }

    public void setCenterAdStrokeColor(int centerAdStrokeColor) {
        this.mCenterAdStrokeColor = centerAdStrokeColor;
    }

    //是否是海外直播间
    private boolean mOverseaLiveRoom = false;

    /**
     * 页面中部广告的尺寸
     */
    @Bindable
    private float mPageCenterAdRatio;
    /**
     * The ratio, height, width and both margins of the centre ad are independent fields, all
     * starting at 0. Setting the ratio does not recompute height or width, and setting both sides
     * does not update the ratio.
     */
    private int mPageCenterAdHeight;
    private int mPageCenterAdWidth;
    private int mPageCenterAdMarginLeft;
    private int mPageCenterAdMarginTop;

    public float getPageCenterAdRatio() {
        return mPageCenterAdRatio;
    }

    /**
     * A float stored unchecked; 0, negative and NaN values are all kept as given.
     */
    public void setPageCenterAdRatio(float pageCenterAdRatio) {
        this.mPageCenterAdRatio = pageCenterAdRatio;
    }

    public int getPageCenterAdHeight() {
        return mPageCenterAdHeight;
    }

    public void setPageCenterAdHeight(int mPageCenterAdHeight) {
        this.mPageCenterAdHeight = mPageCenterAdHeight;
    }

    public int getPageCenterAdWidth() {
        return mPageCenterAdWidth;
    }

    public void setPageCenterAdWidth(int mPageCenterAdWidth) {
        this.mPageCenterAdWidth = mPageCenterAdWidth;
    }

    public int getPageCenterAdMarginLeft() {
        return mPageCenterAdMarginLeft;
    }

    public void setPageCenterAdMarginLeft(int mPageCenterAdMarginLeft) {
        this.mPageCenterAdMarginLeft = mPageCenterAdMarginLeft;
    }

    public int getPageCenterAdMarginTop() {
        return mPageCenterAdMarginTop;
    }

    public void setPageCenterAdMarginTop(int mPageCenterAdMarginTop) {
        this.mPageCenterAdMarginTop = mPageCenterAdMarginTop;
    }

    /**
     * Nested class that owns the instance built through the private constructor. The JVM
     * initializes Holder, and so creates the instance, on first access to Holder.mSettings rather
     * than when CustomSettings is loaded.
     */
    public static class Holder {
        public static CustomSettings mSettings = new CustomSettings();
    }

    //评论输入框提示图标
    private Drawable mCommentEditViewHintIcon;

    public Drawable getCommentEditViewHintIcon() {
        return mCommentEditViewHintIcon;
    }

    /**
     * A null icon is stored as null. Setting it sends no notification.
     */
    public void setCommentEditViewHintIcon(Drawable mCommentEditViewHintIcon) {
        this.mCommentEditViewHintIcon = mCommentEditViewHintIcon;
    }

    /**
     * Private, so new instances can only be made inside this class, as Holder does. Every field
     * takes its declared initializer at this point.
     */
    private CustomSettings() {

    }

    private boolean mIsVodAutoContinuePlayback = true;

    public boolean isVodAutoContinuePlayback() {
        return mIsVodAutoContinuePlayback;
    }

    /**
     * The flag starts true. The setter writes it without comparing to the current value.
     */
    public void setVodAutoContinuePlayback(boolean vodAutoContinuePlayback) {
        mIsVodAutoContinuePlayback = vodAutoContinuePlayback;
    }


    /**
     * Writes only when the value differs. The result is the same as a plain assignment, because
     * writing an equal boolean changes nothing. setPortraitPlayBackLoop, by contrast, assigns
     * directly.
     */
    public void setPlayBackLoop(boolean playBackLoop){
        if(this.mIsPlayBackLoop != playBackLoop) {
            this.mIsPlayBackLoop = playBackLoop;
        }
    }

    public boolean isPlayBackLoop() {
        return mIsPlayBackLoop;
    }
    /**
     * 购物车
     */

    //是否开启小窗口
    private boolean mOpenLiveFloatWindow = true;
    /**
     * The live and Vod small-window switches are separate fields, and both start true. Each has
     * its own accessor pair, so switching off one leaves the other on.
     */
    private boolean mOpenVodFloatWindow = true;

    //购物车弹框高度
    private int mShoppingCardDialogHeight = 460;
    /**
     * Each shopping cart color with a non-zero initializer (dialog background, selected and
     * unselected tab, title, highlight, strikethrough) has a setter that maps 0 back to that same
     * initializer through resolveValueByDefault. mShoppingCardBackgroundColor has no initializer,
     * and its setter stores 0 as 0.
     */
    private int mShoppingCardDialogBackgroundColor = 0xFFFFFFFF;
    private int mShoppingCardTabSelectedFontColor = 0xFF3469FF;//选中后的标题字体颜色
    private int mShoppingCardTabUnSelectedFontColor = 0x80000000;//未选中的标题字体颜色
    private int mShoppingCardTitleFontColor = 0xFF000000;
    /**
     * The typefaces in this block start null and the font sizes start 0; none of their setters
     * substitute a default.
     */
    private Typeface mShoppingCardTitleFontStyle;
    private int mShoppingCardTitleFontSize;
    private Typeface mShoppingCardTabFontStyle;
    private int mShoppingCardTabFontSize;
    private int mShoppingCardHighLightFontSize;
    private Typeface mShoppingCardHighLightFontStyle;
    private int mShoppingCardHighLightFontColor = 0xFFFF0000;
    private int mShoppingCardBackgroundColor;
    private int mShoppingCardStrikethroughFontColor = 0xFF757577;

    //支持直接跳转
    private boolean mEnableDirectUrl;
    //直接跳转广告图标边距
    private int mFloatAdMarginBottom;
    /**
     * The float ad margins, width and height all start at 0. They are stored unchecked, and no
     * size is derived from another.
     */
    private int mFloatAdMarginRight;
    //直接跳转广告图标宽度
    private int mFloatAdWidth;
    //直接跳转广告图标高度
    private int mFloatAdHeight;
    //小窗口退出图标
    private Drawable mFloatWindowExitBtn;
    //小窗口边框宽度
    private int mFloatWindowBorderWidth;
    //小窗口边框颜色
    private int mFloatWindowBorderColor;
    //小窗口窗口圆角大小
    private float mFloatWindowCorner;
    //小窗口右边距
    private int mFloatWindowMarginRight = 10;
    //小窗口底部边距
    private int mFloatWindowMarginBottom = 58;

    /**
     * Declared ahead of the field it writes. It stores first and then notifies
     * BR.accountImageSize. It is one of five account setters (image size, view color, font type,
     * font size, font color) that all notify.
     */
    public void setAccountImageSize(int mAccountImageSize) {
        this.mAccountImageSize = mAccountImageSize;
        notifyPropertyChanged(BR.accountImageSize);
    }

    //控制条简单模式
    @Bindable
    private boolean mSimpleControlBar;

    public boolean isSimpleControlBar() {
        return mSimpleControlBar;
    }

    public void setSimpleControlBar(boolean mSimpleControlBar) {
        this.mSimpleControlBar = mSimpleControlBar;
    }

    /**
     * Its getter and setter are near the end of the class. The icon is null until set.
     */
    @Bindable
    private Drawable mNicknameDialogCloseButtonIcon;

    public Drawable getThumbIcon() {
        return mThumbIcon;
    }

    public void setThumbIcon(Drawable mThumbIcon) {
        this.mThumbIcon = mThumbIcon;
    }

    //点赞浮动动画图片
    ITVUMultipleDrawableListener mThumbFloatingDrawableListener;

    /**
     * The field behind this getter has no access modifier, so classes in
     * com.bytedance.live.sdk.player can read or replace the listener directly, without going
     * through these two methods.
     */
    public ITVUMultipleDrawableListener getThumbFloatingDrawableListener() {
        return mThumbFloatingDrawableListener;
    }

    public void setThumbFloatingDrawableListener(ITVUMultipleDrawableListener mThumbFloatingDrawableListener) {
        this.mThumbFloatingDrawableListener = mThumbFloatingDrawableListener;
    }

    /**
     * This setter and the pause and start icon setters below are declared before their fields. All
     * three store without notifying.
     */
    public void setPlayerPausedCenterIcon(Drawable mPlayerPausedCenterIcon) {
        this.mPlayerPausedCenterIcon = mPlayerPausedCenterIcon;
    }

    //暂停按钮
    public void setPlayerPauseIcon(Drawable mPlayerPauseIcon) {
        this.mPlayerPauseIcon = mPlayerPauseIcon;
    }

    //播放按钮
    public void setPlayerStartIcon(Drawable mPlayerStartIcon) {
        this.mPlayerStartIcon = mPlayerStartIcon;
    }


    //点赞按钮
    @Bindable
    private Drawable mThumbIcon;

    @Bindable
    private Drawable mPlayerPausedCenterIcon;

    @Bindable
    private Drawable mPlayerPauseIcon;

    @Bindable
    private Drawable mPlayerStartIcon;

    //直播刷新按钮
    @Bindable
    private Drawable mLiveRefreshIcon;

    public Drawable getLiveRefreshIcon() {
        return mLiveRefreshIcon;
    }

    public void setLiveRefreshIcon(Drawable mLiveRefreshIcon) {
        this.mLiveRefreshIcon = mLiveRefreshIcon;
    }


    public Drawable getFullScreenIcon() {
        return mFullScreenIcon;
    }

    /**
     * Stores without notifying, unlike setFullScreenReturnBtn. The full-screen and small-screen
     * icons are independent fields.
     */
    public void setFullScreenIcon(Drawable mFullScreenIcon) {
        this.mFullScreenIcon = mFullScreenIcon;
    }

    public Drawable getSmallScreenIcon() {
        return mSmallScreenIcon;
    }

    public void setSmallScreenIcon(Drawable mSmallScreenIcon) {
        this.mSmallScreenIcon = mSmallScreenIcon;
    }

    //账号头像大小
    @Bindable
    private int mAccountImageSize;
    //账号视图颜色
    @Bindable
    private int mAccountViewColor;
    //账号简称字体大小
    @Bindable
    private int mAccountFontSize;

    public int getPlayerTimeColor() {
        return mPlayerTimeColor;
    }

    public void setPlayerTimeColor(int mPlayerTimeColor) {
        this.mPlayerTimeColor = mPlayerTimeColor;
    }

    public int getRoomStatusTextTipHorizontalPadding() {
        return mRoomStatusTextTipHorizontalPadding;
    }

    /**
     * The room-status tip paddings, radius, centre offset and font size all start at 0. Every one
     * is stored unchecked.
     */
    public void setRoomStatusTextTipHorizontalPadding(int mRoomStatusTextTipHorizontalPadding) {
        this.mRoomStatusTextTipHorizontalPadding = mRoomStatusTextTipHorizontalPadding;
    }

    public int getRoomStatusTextTipVerticalPadding() {
        return mRoomStatusTextTipVerticalPadding;
    }

    public void setRoomStatusTextTipVerticalPadding(int mRoomStatusTextTipVerticalPadding) {
        this.mRoomStatusTextTipVerticalPadding = mRoomStatusTextTipVerticalPadding;
    }

    public int getRoomStatusTextTipRadius() {
        return mRoomStatusTextTipRadius;
    }

    public void setRoomStatusTextTipRadius(int mRoomStatusTextTipRadius) {
        this.mRoomStatusTextTipRadius = mRoomStatusTextTipRadius;
    }

    public void setAccountViewColor(int mAccountViewColor) {
        this.mAccountViewColor = mAccountViewColor;
        // Notifies BR.accountViewColor after the assignment, so observers read the new color in
        // their callback.
        notifyPropertyChanged(BR.accountViewColor);
    }

    /**
     * A null typeface is stored and still notified, so observers of BR.accountFontType must handle
     * null.
     */
    public void setAccountFontType(Typeface mAccountFontType) {
        this.mAccountFontType = mAccountFontType;
        notifyPropertyChanged(BR.accountFontType);
    }

    public void setAccountFontSize(int mAccountFontSize) {
        this.mAccountFontSize = mAccountFontSize;
        // Notifies BR.accountFontSize after storing. 0 or negative sizes are kept as given.
        notifyPropertyChanged(BR.accountFontSize);
    }

    //账号简称字体
    @Bindable
    private Typeface mAccountFontType;
    //账号简称字体颜色
    @Bindable
    private int mAccountFontColor;

    public int getPlayerThemeColor() {
        return mPlayerThemeColor;
    }

    public void setPlayerThemeColor(int mPlayerThemeColor) {
        this.mPlayerThemeColor = mPlayerThemeColor;
    }

    /**
     * Its getter, getExitRoomIcon, comes a few members later. The setter sends no notification.
     */
    public void setExitRoomIcon(Drawable mExitRoomIcon) {
        this.mExitRoomIcon = mExitRoomIcon;
    }

    //是否刷新按钮放在右侧
    @Bindable
    private boolean mLiveRefreshButtonAtRight;

    public void setAccountFontColor(int mAccountFontColor) {
        this.mAccountFontColor = mAccountFontColor;
        // The last of the five account setters that notify. The font color starts at 0, and 0 is
        // stored as 0.
        notifyPropertyChanged(BR.accountFontColor);
    }

    //是否显示非wifi提示
    private boolean mShowNonWiFiToast = true;

    public Drawable getExitRoomIcon() {
        return mExitRoomIcon;
    }

    //置顶评论弹框关闭icon
    @Bindable
    private Drawable mTopCommentDialogCloseIcon;

    public int getCommentItemBgColor() {
        return mCommentItemBgColor;
    }

    /**
     * The comment item background starts at 0 and is stored unchanged.
     */
    public void setCommentItemBgColor(int mCommentItemBgColor) {
        this.mCommentItemBgColor = mCommentItemBgColor;
    }

    private int mCommentItemBgColor;

    public int getAccountImageSize() {
        return mAccountImageSize;
    }

    public int getAccountViewColor() {
        return mAccountViewColor;
    }

    public Drawable getPlayerPausedCenterIcon() {
        return mPlayerPausedCenterIcon;
    }

    public int getAccountFontSize() {
        return mAccountFontSize;
    }

    public Typeface getAccountFontType() {
        return mAccountFontType;
    }

    public int getAccountFontColor() {
        return mAccountFontColor;
    }

    public Drawable getPlayerPauseIcon() {
        return mPlayerPauseIcon;
    }

    public Drawable getPlayerStartIcon() {
        return mPlayerStartIcon;
    }

    public String getNetErrorBtn() {
        return this.mNetErrorBtn;
    }

    /**
     * Returns this for chaining. Its Por counterpart, setPorNetErrorBtn, returns void.
     */
    public CustomSettings setNetErrorBtn(String mNetErrorBtn) {
        this.mNetErrorBtn = mNetErrorBtn;
        return this;
    }

    public String getPorNetErrorBtn() {
        return this.mPorNetErrorBtn;

    }

    /**
     * Returns void, unlike setNetErrorBtn, so it cannot take part in a chained call.
     */
    public void setPorNetErrorBtn(String mPorNetErrorBtn) {
        this.mPorNetErrorBtn = mPorNetErrorBtn;
    }

    public String getNetErrorText() {
        return mNetErrorText;
    }

    /**
     * Returns this, like setNetErrorBtn and setNonWIFIText. Null text is stored as null.
     */
    public CustomSettings setNetErrorText(String mNetErrorText) {
        this.mNetErrorText = mNetErrorText;
        return this;
    }

    public String getNonWIFIBtn() {
        return mNonWIFIBtn;
    }

    public CustomSettings setNonWIFIBtn(String mNonWIFIBtn) {
        this.mNonWIFIBtn = mNonWIFIBtn;
        return this;
    }

    public String getNonWIFIText() {
        return mNonWIFIText;
    }

    /**
     * Returns this. The non-WiFi text and button fields start null.
     */
    public CustomSettings setNonWIFIText(String mNonWIFIText) {
        this.mNonWIFIText = mNonWIFIText;
        return this;
    }

    /**
     * 加载转圈样式
     */
    public Drawable getLoadingDrawable() {
        return mLoadingDrawable;
    }

    /**
     * Returns this for chaining. setPorLoadingDrawable returns void.
     */
    public CustomSettings setLoadingDrawable(Drawable mLoadingDrawable) {
        this.mLoadingDrawable = mLoadingDrawable;
        return this;
    }

    public Drawable getPorLoadingDrawable() {
        return mPorLoadingDrawable;
    }

    /**
     * Independent of the landscape spinner drawable. Both are null until set.
     */
    public void setPorLoadingDrawable(Drawable mPorLoadingDrawable) {
        this.mPorLoadingDrawable = mPorLoadingDrawable;
    }

    //竖屏加载转圈样式
    private Drawable mPorLoadingDrawable;
    //竖屏加载转圈icon大小
    private int mPorLoadingDrawableSize = 36;

    public int getLoadingDrawableSize() {
        return mLoadingDrawableSize;
    }


    //默认头像
    private Drawable mHostDefaultAvatar;
    /**
     * The host and comment default avatars are separate fields, and both start null.
     */
    private Drawable mCommentDefaultAvatar;

    /**
     * Stored unchecked; it starts at 20, while the Por size starts at 36.
     */
    public void setLoadingDrawableSize(int loadingDrawableSize) {
        this.mLoadingDrawableSize = loadingDrawableSize;
    }

    public int getPorLoadingDrawableSize() {
        return mPorLoadingDrawableSize;
    }

    public void setPorLoadingDrawableSize(int porLoadingDrawableSize) {
        this.mPorLoadingDrawableSize = porLoadingDrawableSize;
    }

    public boolean isForceShowLoop() {
        return mIsForceShowLoop;
    }

    /**
     * The field starts true, and this writes only the landscape force-show loop flag.
     */
    public void setForceShowLoop(boolean forceShowLoop) {
        this.mIsForceShowLoop = forceShowLoop;
    }

    public boolean isPortraitForceShowAutoPlay() {
        return mPortraitForceShowAutoPlay;
    }

    public void setPortraitForceShowAutoPlay(boolean portraitForceShowAutoPlay) {
        this.mPortraitForceShowAutoPlay = portraitForceShowAutoPlay;
    }

    public boolean isPortraitPlayBackAutoPlay() {
        return mPortraitPlayBackAutoPlay;
    }

    public void setPortraitPlayBackAutoPlay(boolean portraitPlayBackAutoPlay) {
        this.mPortraitPlayBackAutoPlay = portraitPlayBackAutoPlay;
    }

    public boolean isPortraitForceShowLoop() {
        return mIsPortraitForceShowLoop;
    }

    /**
     * Assigns directly, unlike setPlayBackLoop's compare-first write. Both end with the same field
     * value.
     */
    public void setPortraitForceShowLoop(boolean mIsPortraitForceShowLoop) {
        this.mIsPortraitForceShowLoop = mIsPortraitForceShowLoop;
    }

    public boolean isPortraitPlayBackLoop() {
        return mIsPortraitPlayBackLoop;
    }

    public void setPortraitPlayBackLoop(boolean mIsPortraitPlayBackLoop) {
        this.mIsPortraitPlayBackLoop = mIsPortraitPlayBackLoop;
    }

    public boolean isShowNonWiFiToast() {
        return mShowNonWiFiToast;
    }

    /**
     * The flag starts true. The separate count, mLandNonWifiToastCount, starts at 1.
     */
    public void setShowNonWiFiToast(boolean mShowNonWiFiToast) {
        this.mShowNonWiFiToast = mShowNonWiFiToast;
    }

    public int getTopCommentDialogFontColor() {
        return mTopCommentDialogFontColor;
    }

    /**
     * No default substitution: 0 is stored as 0, which is also the starting value.
     */
    public void setTopCommentDialogFontColor(int mTopCommentDialogFontColor) {
        this.mTopCommentDialogFontColor = mTopCommentDialogFontColor;
    }

    public int getTopCommentDialogBgColor() {
        return mTopCommentDialogBgColor;
    }

    /**
     * The dialog background starts at 0 and is stored unchanged.
     */
    public void setTopCommentDialogBgColor(int mTopCommentDialogBgColor) {
        this.mTopCommentDialogBgColor = mTopCommentDialogBgColor;
    }

    public Drawable getShoppingCardIcon() {
        return mShoppingCardIcon;
    }

    public void setShoppingCardIcon(Drawable mShoppingCardIcon) {
        this.mShoppingCardIcon = mShoppingCardIcon;
    }

    /**
     * 购物车
     */

    private Drawable mShoppingCardIcon;

    public int getShoppingCardDialogHeight() {
        return mShoppingCardDialogHeight;
    }

    /**
     * Starts at 460. Unlike the cart colors, the height does not pass through
     * resolveValueByDefault, so 0 is stored as 0.
     */
    public void setShoppingCardDialogHeight(int mShoppingCardDialogHeight) {
        this.mShoppingCardDialogHeight = mShoppingCardDialogHeight;
    }

    public int getShoppingCardDialogBackgroundColor() {
        return mShoppingCardDialogBackgroundColor;
    }

    /**
     * 0 becomes 0xFFFFFFFF, the initializer. For example, 0xFFF0F0F0 is kept, while 0 gives opaque
     * white.
     */
    public void setShoppingCardDialogBackgroundColor(int mShoppingCardDialogBackgroundColor) {
        this.mShoppingCardDialogBackgroundColor =
                resolveValueByDefault(0xFFFFFFFF, mShoppingCardDialogBackgroundColor);
    }

    public Typeface getShoppingCardTabFontStyle() {
        return mShoppingCardTabFontStyle;
    }

    public void setShoppingCardTabFontStyle(Typeface mShoppingCardTabFontStyle) {
        this.mShoppingCardTabFontStyle = mShoppingCardTabFontStyle;
    }

    public int getShoppingCardTabFontSize() {
        return mShoppingCardTabFontSize;
    }

    public void setShoppingCardTabFontSize(int mShoppingCardTabFontSize) {
        this.mShoppingCardTabFontSize = mShoppingCardTabFontSize;
    }

    public int getShoppingCardTabSelectedFontColor() {
        return mShoppingCardTabSelectedFontColor;
    }

    /**
     * 0 becomes 0xFF3469FF, the initializer. For example, setShoppingCardTabSelectedFontColor(0)
     * leaves the field at 0xFF3469FF.
     */
    public void setShoppingCardTabSelectedFontColor(int mShoppingCardTabSelectedFontColor) {
        this.mShoppingCardTabSelectedFontColor = resolveValueByDefault(0xFF3469FF,
                mShoppingCardTabSelectedFontColor);

    }

    public int getShoppingCardTabUnSelectedFontColor() {
        return mShoppingCardTabUnSelectedFontColor;
    }

    /**
     * 0 becomes 0x80000000, black with alpha 0x80 (128 of 255, about 50% opaque), which matches
     * the initializer.
     */
    public void setShoppingCardTabUnSelectedFontColor(int mShoppingCardTabUnSelectedFontColor) {
        this.mShoppingCardTabUnSelectedFontColor = resolveValueByDefault(0x80000000,
                mShoppingCardTabUnSelectedFontColor);
    }

    public Typeface getShoppingCardTitleFontStyle() {
        return mShoppingCardTitleFontStyle;
    }

    public void setShoppingCardTitleFontStyle(Typeface mShoppingCardTitleFontStyle) {
        this.mShoppingCardTitleFontStyle = mShoppingCardTitleFontStyle;
    }

    public int getShoppingCardTitleFontSize() {
        return mShoppingCardTitleFontSize;
    }

    public void setShoppingCardTitleFontSize(int mShoppingCardTitleFontSize) {
        this.mShoppingCardTitleFontSize = mShoppingCardTitleFontSize;
    }

    public int getShoppingCardTitleFontColor() {
        return mShoppingCardTitleFontColor;
    }

    /**
     * 0 becomes opaque black, 0xFF000000, the initializer.
     */
    public void setShoppingCardTitleFontColor(int mShoppingCardTitleFontColor) {
        this.mShoppingCardTitleFontColor =
                resolveValueByDefault(0xFF000000, mShoppingCardTitleFontColor);
    }

    public Typeface getShoppingCardHighLightFontStyle() {
        return mShoppingCardHighLightFontStyle;
    }

    public void setShoppingCardHighLightFontStyle(Typeface mShoppingCardHighLightFontStyle) {
        this.mShoppingCardHighLightFontStyle = mShoppingCardHighLightFontStyle;
    }

    public int getShoppingCardHighLightFontSize() {
        return mShoppingCardHighLightFontSize;
    }

    public void setShoppingCardHighLightFontSize(int mShoppingCardHighLightFontSize) {
        this.mShoppingCardHighLightFontSize = mShoppingCardHighLightFontSize;
    }

    public int getShoppingCardHighLightFontColor() {
        return mShoppingCardHighLightFontColor;
    }

    /**
     * 0 becomes opaque red, 0xFFFF0000, the initializer.
     */
    public void setShoppingCardHighLightFontColor(int mShoppingCardHighLightFontColor) {
        this.mShoppingCardHighLightFontColor =
                resolveValueByDefault(0xFFFF0000, mShoppingCardHighLightFontColor);
    }

    //传入0时使用默认值
    private int resolveValueByDefault(int defaultVal, int setVal) {
        // Only an exact 0 is replaced. 0x00000001 or 0x00FFFFFF, which are also fully transparent,
        // pass through unchanged. When defaultVal is 0 itself, as for the host comment and
        // viewpager backgrounds, every setVal comes back unchanged.
        return setVal == 0 ? defaultVal : setVal;
    }

    public int getShoppingCardBackgroundColor() {
        return mShoppingCardBackgroundColor;
    }

    /**
     * Stores the value directly: this field has no initializer and no default, so 0 stays 0.
     */
    public void setShoppingCardBackgroundColor(int mShoppingCardBackgroundColor) {
        this.mShoppingCardBackgroundColor = mShoppingCardBackgroundColor;
    }

    public int getShoppingCardStrikethroughFontColor() {
        return mShoppingCardStrikethroughFontColor;
    }

    /**
     * 0 becomes 0xFF757577, the initializer.
     */
    public void setShoppingCardStrikethroughFontColor(int mShoppingCardStrikethroughFontColor) {
        this.mShoppingCardStrikethroughFontColor =
                resolveValueByDefault(0xFF757577, mShoppingCardStrikethroughFontColor);
    }

    public boolean isEnableDirectUrl() {
        return mEnableDirectUrl;
    }

    /**
     * Starts false and is stored as given.
     */
    public void setEnableDirectUrl(boolean mEnableDirectUrl) {
        this.mEnableDirectUrl = mEnableDirectUrl;
    }

    public int getFloatAdMarginBottom() {
        return mFloatAdMarginBottom;
    }

    public void setFloatAdMarginBottom(int mFloatAdMarginBottom) {
        this.mFloatAdMarginBottom = mFloatAdMarginBottom;
    }

    public int getFloatAdMarginRight() {
        return mFloatAdMarginRight;
    }

    public void setFloatAdMarginRight(int mFloatAdMarginRight) {
        this.mFloatAdMarginRight = mFloatAdMarginRight;
    }

    public int getFloatAdWidth() {
        return mFloatAdWidth;
    }

    public void setFloatAdWidth(int mFloatAdWidth) {
        this.mFloatAdWidth = mFloatAdWidth;
    }

    public int getFloatAdHeight() {
        return mFloatAdHeight;
    }

    public void setFloatAdHeight(int mFloatAdHeight) {
        this.mFloatAdHeight = mFloatAdHeight;
    }

    public Drawable getFloatWindowExitBtn() {
        return mFloatWindowExitBtn;
    }

    public void setFloatWindowExitBtn(Drawable mFloatWindowExitBtn) {
        this.mFloatWindowExitBtn = mFloatWindowExitBtn;
    }

    public int getFloatWindowBorderWidth() {
        return mFloatWindowBorderWidth;
    }

    public void setFloatWindowBorderWidth(int mFloatWindowBorderWidth) {
        this.mFloatWindowBorderWidth = mFloatWindowBorderWidth;
    }

    public int getFloatWindowBorderColor() {
        return mFloatWindowBorderColor;
    }

    public void setFloatWindowBorderColor(int mFloatWindowBorderColor) {
        this.mFloatWindowBorderColor = mFloatWindowBorderColor;
    }

    public float getFloatWindowCorner() {
        return mFloatWindowCorner;
    }

    /**
     * A float corner radius, unlike the int corners of the cart. It starts at 0.
     */
    public void setFloatWindowCorner(float mFloatWindowCorner) {
        this.mFloatWindowCorner = mFloatWindowCorner;
    }

    public int getFloatWindowMarginRight() {
        return mFloatWindowMarginRight;
    }

    /**
     * The small window's right margin starts at 10 and its bottom margin at 58. Both are stored
     * unchecked.
     */
    public void setFloatWindowMarginRight(int mFloatWindowMarginRight) {
        this.mFloatWindowMarginRight = mFloatWindowMarginRight;
    }

    public int getFloatWindowMarginBottom() {
        return mFloatWindowMarginBottom;
    }

    public void setFloatWindowMarginBottom(int mFloatWindowMarginBottom) {
        this.mFloatWindowMarginBottom = mFloatWindowMarginBottom;
    }

    //是否展示商品数量角标
    private boolean mShowGoodsCount = true;

    public boolean isShowGoodsCount() {
        return mShowGoodsCount;
    }

    /**
     * Starts true, so the goods count badge flag reads true until set to false.
     */
    public void setShowGoodsCount(boolean showGoodsCount) {
        this.mShowGoodsCount = showGoodsCount;
    }

    public boolean isOpenLiveFloatWindow() {
        return mOpenLiveFloatWindow;
    }

    public void setOpenLiveFloatWindow(boolean mOpenFloatWindow) {
        this.mOpenLiveFloatWindow = mOpenFloatWindow;
    }

    public boolean isOpenVodFloatWindow() {
        return mOpenVodFloatWindow;
    }

    /**
     * Writes only the Vod flag. setOpenLiveFloatWindow controls the live one.
     */
    public void setOpenVodFloatWindow(boolean mOpenVodFloatWindow) {
        this.mOpenVodFloatWindow = mOpenVodFloatWindow;
    }

    //预约成功提示文字
    private String mBookSuccessText;
    //预约失败提示文字
    private String mBookFailText;

    public String getBookSuccessText() {
        return mBookSuccessText;
    }

    /**
     * The booking success and failure texts start null and are stored as given.
     */
    public void setBookSuccessText(String bookSuccessText) {
        this.mBookSuccessText = bookSuccessText;
    }

    public String getBookFailText() {
        return mBookFailText;
    }

    public void setBookFailText(String bookFailText) {
        this.mBookFailText = bookFailText;
    }

    public boolean isTopCommentDialogTitleAtStart() {
        return mTopCommentDialogTitleAtStart;
    }

    /**
     * The field starts false.
     */
    public void setTopCommentDialogTitleAtStart(boolean mTopCommentDialogAtStart) {
        this.mTopCommentDialogTitleAtStart = mTopCommentDialogAtStart;
    }

    private boolean mTopCommentDialogTitleAtStart;

    //购物车 商品圆角大小
    private int mShopCardItemImageCorner;
    //悬浮购物车的圆角大小
    private int mFloatShopCardCorner = 4;
    //悬浮购物车图片的左上圆角
    private int mFloatShopImageTopLeftCorner = 2;
    //悬浮购物车图片的右上圆角
    private int mFloatShopImageTopRightCorner = 2;
    //悬浮购物车图片的左下圆角
    private int mFloatShopImageBottomLeftCorner = 2;
    //悬浮购物车图片的右下圆角
    private int mFloatShopImageBottomRightCorner = 2;
    //小窗口缩放动效
    private boolean mFloatWindowScaleAnimation = true;

    /**
     * Starts true. The floating cart corner starts at 4 and each image corner at 2.
     */
    public boolean isFloatWindowScaleAnimation() {
        return mFloatWindowScaleAnimation;
    }

    public void setFloatWindowScaleAnimation(boolean mFloatWindowDynamicEffect) {
        this.mFloatWindowScaleAnimation = mFloatWindowDynamicEffect;
    }

    public int getShopCardItemImageCorner() {
        return mShopCardItemImageCorner;
    }

    /**
     * The cart item image corner starts at 0, unlike the floating cart corners.
     */
    public void setShopCardItemImageCorner(int mShopCardItemImageCorner) {
        this.mShopCardItemImageCorner = mShopCardItemImageCorner;
    }

    public int getFloatShopCardCorner() {
        return mFloatShopCardCorner;
    }

    public void setFloatShopCardCorner(int mFloatShopCardCorner) {
        this.mFloatShopCardCorner = mFloatShopCardCorner;
    }

    public int getFloatShopImageTopLeftCorner() {
        return mFloatShopImageTopLeftCorner;
    }

    public void setFloatShopImageTopLeftCorner(int mFloatShopImageTopLeftCorner) {
        this.mFloatShopImageTopLeftCorner = mFloatShopImageTopLeftCorner;
    }

    public int getFloatShopImageTopRightCorner() {
        return mFloatShopImageTopRightCorner;
    }

    public void setFloatShopImageTopRightCorner(int mFloatShopImageTopRightCorner) {
        this.mFloatShopImageTopRightCorner = mFloatShopImageTopRightCorner;
    }

    public int getFloatShopImageBottomLeftCorner() {
        return mFloatShopImageBottomLeftCorner;
    }

    public void setFloatShopImageBottomLeftCorner(int mFloatShopImageBottomLeftCorner) {
        this.mFloatShopImageBottomLeftCorner = mFloatShopImageBottomLeftCorner;
    }

    public int getFloatShopImageBottomRightCorner() {
        return mFloatShopImageBottomRightCorner;
    }

    public void setFloatShopImageBottomRightCorner(int mFloatShopImageBottomRightCorner) {
        this.mFloatShopImageBottomRightCorner = mFloatShopImageBottomRightCorner;
    }

    /**
     * Sets all four image corners at once, in the order top-left, top-right, bottom-left,
     * bottom-right, which is not clockwise. For example, (8, 8, 0, 0) gives 8 to both top corners
     * and 0 to both bottom ones, replacing the default 2 on each.
     */
    public void setFloatShopImageCorner(int topLeftCorner, int topRightCorner, int bottomLeftCorner, int bottomRightCorner) {
        this.mFloatShopImageTopLeftCorner = topLeftCorner;
        this.mFloatShopImageTopRightCorner = topRightCorner;
        this.mFloatShopImageBottomLeftCorner = bottomLeftCorner;
        this.mFloatShopImageBottomRightCorner = bottomRightCorner;
    }

    public boolean isPauseBackGround() {
        return mPauseBackGround;
    }

    /**
     * Starts false and is stored as given.
     */
    public void setPauseBackGround(boolean mPauseBackGround) {
        this.mPauseBackGround = mPauseBackGround;
    }

    private boolean mPauseBackGround;

    public int getJoinRoomMsgNicknameColor() {
        return mJoinRoomMsgNicknameColor;
    }

    /**
     * 加入房间的提醒,颜色
     */
    private int mJoinRoomMsgNicknameColor;

    /**
     * The nickname and content colors of the join-room message are separate fields. Both start at
     * 0, with no default substitution.
     */
    public void setJoinRoomMsgNicknameColor(int mJoinRoomMsgNicknameColor) {
        this.mJoinRoomMsgNicknameColor = mJoinRoomMsgNicknameColor;
    }

    public int getJoinRoomMsgContentColor() {
        return mJoinRoomMsgContentColor;
    }

    public void setJoinRoomMsgContentColor(int mJoinRoomMsgContentColor) {
        this.mJoinRoomMsgContentColor = mJoinRoomMsgContentColor;
    }

    private int mJoinRoomMsgContentColor;

    public String getPublicCommentNickName() {
        return mPublicCommentNickName;
    }

    /**
     * Null until set. This class never fills it in.
     */
    public void setPublicCommentNickName(String mPublicCommentNickName) {
        this.mPublicCommentNickName = mPublicCommentNickName;
    }

    private String mPublicCommentNickName;

    public String getFloatingShopCardBtnText() {
        return mFloatingShopCardBtnText;
    }

    /**
     * Null until set, and stored unchanged.
     */
    public void setFloatingShopCardBtnText(String mFloatingShopCardBtnText) {
        this.mFloatingShopCardBtnText = mFloatingShopCardBtnText;
    }

    private String mFloatingShopCardBtnText;

    public boolean isOverseaLiveRoom() {
        return mOverseaLiveRoom;
    }

    /**
     * Its field starts false (declared near the centre-ad block).
     */
    public void setOverseaLiveRoom(boolean mOverseaLiveRoom) {
        this.mOverseaLiveRoom = mOverseaLiveRoom;
    }

    public boolean isLandScapeExitIconPosition() {
        return mLandScapeExitIconPosition;
    }

    /**
     * The landscape flag starts false and mPortraitExitIconPosition starts true. They are
     * independent booleans.
     */
    public void setLandScapeExitIconPosition(boolean mExitIconPosition) {
        this.mLandScapeExitIconPosition = mExitIconPosition;
    }
    //横屏退出按钮位置

    private boolean mLandScapeExitIconPosition;

    public boolean isPortraitExitIconPosition() {
        return mPortraitExitIconPosition;
    }

    public void setPortraitExitIconPosition(boolean portraitExitIconPosition) {
        this.mPortraitExitIconPosition = portraitExitIconPosition;
    }

    private boolean mPortraitExitIconPosition = true;
    //评论中的链接是否跳转到webView
    private boolean mCommentLinkToWebView;

    public boolean isCommentLinkToWebView() {
        return mCommentLinkToWebView;
    }

    /**
     * Starts false and is stored as given.
     */
    public void setCommentLinkToWebView(boolean commentLinkToWebView) {
        this.mCommentLinkToWebView = commentLinkToWebView;
    }

    public Drawable getImageTextMenuIcon() {
        return mImageTextMenuIcon;
    }

    public void setImageTextMenuIcon(Drawable mImageTextMenuIcon) {
        this.mImageTextMenuIcon = mImageTextMenuIcon;
    }

    private Drawable mImageTextMenuIcon;//图文直播 菜单的icon

    public Drawable getImageTextCardIcon() {
        return mImageTextCardIcon;
    }

    /**
     * The image-text menu and card icons are separate fields, both null until set.
     */
    public void setImageTextCardIcon(Drawable mImageTextCardIcon) {
        this.mImageTextCardIcon = mImageTextCardIcon;
    }

    private Drawable mImageTextCardIcon;//图文直播 卡片的icon

    public int getImageTextCardBackgroundColor() {
        return mImageTextCardBackgroundColor;
    }

    /**
     * Starts at 0, and 0 is stored as 0.
     */
    public void setImageTextCardBackgroundColor(int mImageTextCardBackgroundColor) {
        this.mImageTextCardBackgroundColor = mImageTextCardBackgroundColor;
    }

    private int mImageTextCardBackgroundColor;//图文直播 卡片背景色值

    public int getImageTextCardFontColor() {
        // Slot 0 takes priority when it is non-zero; otherwise slot 1 is returned. For example,
        // with {0, 0xFF112233} this returns 0xFF112233, and once slot 0 holds 0xFFAABBCC that
        // value is returned. It returns 0 when both slots are 0.
        return mImageTextCardFontColor[0] == 0 ? mImageTextCardFontColor[1] : mImageTextCardFontColor[0];
    }

    /**
     * Two slots, both 0 at the start. The one-argument setter writes slot 1, the two-argument
     * setter writes the position it is given, and the getter prefers slot 0.
     */
    @Bindable
    private int[] mImageTextCardFontColor = new int[2];


    /**
     * Writes slot 1, so while slot 0 is non-zero the getter keeps returning slot 0 and this value
     * stays hidden.
     */
    public void setImageTextCardFontColor(int menuTagFontColor) {
        setImageTextCardFontColor(menuTagFontColor, 1);
    }

    /**
     * The position must be 0 or 1; anything else throws ArrayIndexOutOfBoundsException before any
     * notification. Writing 0 into slot 0 makes the getter fall back to slot 1.
     */
    public void setImageTextCardFontColor(int menuTagFontColor, int position) {
        this.mImageTextCardFontColor[position] = menuTagFontColor;
        notifyPropertyChanged(BR.imageTextCardFontColor);
    }

    private int mImageTextContentColor;

    public int getImageTextContentColor() {
        return mImageTextContentColor;
    }

    /**
     * Starts at 0 and is stored as given.
     */
    public void setImageTextContentColor(int imageTextContentColor) {
        this.mImageTextContentColor = imageTextContentColor;
    }

    public int getPageBackGroundColor() {
        return mPageBackGroundColor;
    }

    /**
     * Starts at 0 and is stored unchanged.
     */
    public void setPageBackGroundColor(int pageBackGroundColor) {
        this.mPageBackGroundColor = pageBackGroundColor;
    }

    private int mPageBackGroundColor;//页面背景色值

    public int getCommentNicknameFontSize() {
        return mCommentNicknameFontSize;
    }

    /**
     * The field starts at 15 (declared near the end). Any int is stored.
     */
    public void setCommentNicknameFontSize(int mCommentNicknameFontSize) {
        this.mCommentNicknameFontSize = mCommentNicknameFontSize;
    }

    public Typeface getCommentNicknameFontStyle() {
        return mCommentNicknameFontStyle;
    }

    public int getPortraitCommentAreaHeight() {
        return mPortraitCommentAreaHeight;
    }

    /**
     * The portrait comment area height and visible line count both start at 0 and are stored
     * unchecked.
     */
    public void setPortraitCommentAreaHeight(int portraitCommentAreaHeight) {
        this.mPortraitCommentAreaHeight = portraitCommentAreaHeight;
    }

    public int getPortraitCommentLineCount() {
        return mPortraitCommentLineCount;
    }

    public void setPortraitCommentLineCount(int portraitCommentLineCount) {
        this.mPortraitCommentLineCount = portraitCommentLineCount;
    }

    //竖屏评论区高度
    private int mPortraitCommentAreaHeight;

    //竖屏评论区可见行数
    private int mPortraitCommentLineCount;

    public void setCommentNicknameFontStyle(Typeface mCommentNicknameFontStyle) {
        this.mCommentNicknameFontStyle = mCommentNicknameFontStyle;
    }

    public int getCommentNicknameFontColor() {
        return mCommentNicknameFontColor;
    }

    /**
     * 0 becomes 0xFF69DEF6, the same value as the field initializer near the end of the class.
     */
    public void setCommentNicknameFontColor(int mCommentNicknameFontColor) {
        this.mCommentNicknameFontColor = resolveValueByDefault(0xFF69DEF6,
                mCommentNicknameFontColor);
    }

    public int getCommentContentFontSize() {
        return mCommentContentFontSize;
    }

    public void setCommentContentFontSize(int mCommentContentFontSize) {
        this.mCommentContentFontSize = mCommentContentFontSize;
    }

    public Typeface getCommentContentFontStyle() {
        return mCommentContentFontStyle;
    }

    public void setCommentContentFontStyle(Typeface mCommentContentFontStyle) {
        this.mCommentContentFontStyle = mCommentContentFontStyle;
    }

    public int getCommentContentFontColor() {
        return mCommentContentFontColor;
    }

    /**
     * No default substitution, unlike the nickname color. It starts at 0.
     */
    public void setCommentContentFontColor(int mCommentContentFontColor) {
        this.mCommentContentFontColor = mCommentContentFontColor;
    }

    public int getTopCommentRowCount() {
        return mTopCommentRowCount;
    }

    /**
     * Starts at 3 and is stored unchecked, so 0 or negatives are kept.
     */
    public void setTopCommentRowCount(int mTopCommentRowCount) {
        this.mTopCommentRowCount = mTopCommentRowCount;
    }

    public Typeface getTopCommentFontStyle() {
        return mTopCommentFontStyle;
    }

    public void setTopCommentFontStyle(Typeface mTopCommentFontStyle) {
        this.mTopCommentFontStyle = mTopCommentFontStyle;
    }

    public int getTopCommentFontSize() {
        return mTopCommentFontSize;
    }

    /**
     * The top comment font size starts at 14, as does the dialog font size.
     */
    public void setTopCommentFontSize(int mTopCommentFontSize) {
        this.mTopCommentFontSize = mTopCommentFontSize;
    }

    public int getTopCommentFontColor() {
        return mTopCommentFontColor;
    }

    /**
     * Starts at 0, with no default substitution.
     */
    public void setTopCommentFontColor(int mTopCommentFontColor) {
        this.mTopCommentFontColor = mTopCommentFontColor;
    }

    public Typeface getTopCommentDialogFontStyle() {
        return mTopCommentDialogFontStyle;
    }

    public void setTopCommentDialogFontStyle(Typeface mTopCommentDialogFontStyle) {
        this.mTopCommentDialogFontStyle = mTopCommentDialogFontStyle;
    }

    public int getTopCommentDialogFontSize() {
        return mTopCommentDialogFontSize;
    }

    public void setTopCommentDialogFontSize(int mTopCommentDialogFontSize) {
        this.mTopCommentDialogFontSize = mTopCommentDialogFontSize;
    }

    public Typeface getTopCommentTagFontStyle() {
        return mTopCommentTagFontStyle;
    }

    public void setTopCommentTagFontStyle(Typeface mTopCommentTagFontStyle) {
        this.mTopCommentTagFontStyle = mTopCommentTagFontStyle;
    }

    public int getTopCommentTagFontSize() {
        return mTopCommentTagFontSize;
    }

    /**
     * Starts at 12. The tag color setter below is the one in this group that substitutes a
     * default.
     */
    public void setTopCommentTagFontSize(int mTopCommentTagFontSize) {
        this.mTopCommentTagFontSize = mTopCommentTagFontSize;
    }

    public int getTopCommentTagFontColor() {
        return mTopCommentTagFontColor;
    }

    /**
     * 0 becomes 0xFFFF906C, the initializer.
     */
    public void setTopCommentTagFontColor(int mTopCommentTagFontColor) {
        this.mTopCommentTagFontColor = resolveValueByDefault(0xFFFF906C,
                mTopCommentTagFontColor);
    }

    public int getPullCommentCount() {
        return mPullCommentCount;
    }

    public void setPullCommentCount(int mPullCommentCount) {
        this.mPullCommentCount = mPullCommentCount;
    }

    public int getPullHistoryCommentTotalCount() {
        return mPullHistoryCommentTotalCount;
    }

    /**
     * Independent of mPullCommentCount. Both start at 0.
     */
    public void setPullHistoryCommentTotalCount(int mPullHistoryCommentTotalCount) {
        this.mPullHistoryCommentTotalCount = mPullHistoryCommentTotalCount;
    }

    public Typeface getNicknameDialogHeadFontStyle() {
        return mNicknameDialogHeadFontStyle;
    }

    /**
     * The field starts as Typeface.DEFAULT_BOLD. Passing null replaces it with null rather than
     * restoring bold.
     */
    public void setNicknameDialogHeadFontStyle(Typeface mNicknameDialogHeadFontStyle) {
        this.mNicknameDialogHeadFontStyle = mNicknameDialogHeadFontStyle;
    }

    public int getNicknameDialogHeadFontSize() {
        return mNicknameDialogHeadFontSize;
    }

    /**
     * Starts at 16.
     */
    public void setNicknameDialogHeadFontSize(int mNicknameDialogHeadFontSize) {
        this.mNicknameDialogHeadFontSize = mNicknameDialogHeadFontSize;
    }

    public Typeface getNicknameDialogEditTextFontStyle() {
        return mNicknameDialogEditTextFontStyle;
    }

    public void setNicknameDialogEditTextFontStyle(Typeface mNicknameDialogEditTextFontStyle) {
        this.mNicknameDialogEditTextFontStyle = mNicknameDialogEditTextFontStyle;
    }

    public int getNicknameDialogEditTextFontSize() {
        return mNicknameDialogEditTextFontSize;
    }

    /**
     * Starts at 14. The edit-text typeface starts null.
     */
    public void setNicknameDialogEditTextFontSize(int mNicknameDialogEditTextFontSize) {
        this.mNicknameDialogEditTextFontSize = mNicknameDialogEditTextFontSize;
    }

    public int getNicknameDialogButtonColor() {
        return mNicknameDialogButtonColor;
    }

    /**
     * 0 becomes 0xFF3370FF, the initializer, which is also the default of the menu flowing-tag
     * color.
     */
    public void setNicknameDialogButtonColor(int mNicknameDialogButtonColor) {
        this.mNicknameDialogButtonColor = resolveValueByDefault(0xFF3370FF,
                mNicknameDialogButtonColor);
    }

    public Typeface getNicknameDialogButtonTextFontStyle() {
        return mNicknameDialogButtonTextFontStyle;
    }

    public void setNicknameDialogButtonTextFontStyle(Typeface mNicknameDialogButtonTextFontStyle) {
        this.mNicknameDialogButtonTextFontStyle = mNicknameDialogButtonTextFontStyle;
    }

    public int getNicknameDialogButtonTextFontSize() {
        return mNicknameDialogButtonTextFontSize;
    }

    /**
     * Starts at 14.
     */
    public void setNicknameDialogButtonTextFontSize(int mNicknameDialogButtonTextFontSize) {
        this.mNicknameDialogButtonTextFontSize = mNicknameDialogButtonTextFontSize;
    }

    public int getNicknameDialogButtonTextFontColor() {
        return mNicknameDialogButtonTextFontColor;
    }

    /**
     * Starts at 0, with no default substitution.
     */
    public void setNicknameDialogButtonTextFontColor(int mNicknameDialogButtonTextFontColor) {
        this.mNicknameDialogButtonTextFontColor = mNicknameDialogButtonTextFontColor;
    }

    public Drawable getMenuTabBackgroundDrawable() {
        return mMenuTabBackgroundDrawable;
    }

    /**
     * Null until set, and stored as given.
     */
    public void setMenuTabBackgroundDrawable(Drawable mMenuTabBackgroundDrawable) {
        this.mMenuTabBackgroundDrawable = mMenuTabBackgroundDrawable;
    }


    public Typeface getMenuFontStyle() {
        return mMenuFontStyle;
    }

    public void setMenuFontStyle(Typeface mMenuFontStyle) {
        this.mMenuFontStyle = mMenuFontStyle;
    }

    public int getMenuFontSize() {
        return mMenuFontSize;
    }

    public void setMenuFontSize(int menuFontSize) {
        this.mMenuFontSize = menuFontSize;
    }

    public Pair<Integer, Integer> getMenuFontColor() {
        return mMenuFontColor;
    }

    /**
     * Stores the Pair object as given, starting from null. This class reads neither element, so
     * the meaning of first versus second is not fixed here.
     */
    public void setMenuFontColor(Pair<Integer, Integer> menuFontColor) {
        this.mMenuFontColor = menuFontColor;
    }

    @Bindable
    private Pair<Integer, Integer> mMenuFontColor;
    @Bindable
    private int mMenuFontSize;//菜单
    @Bindable
    private Typeface mMenuFontStyle;//菜单

    public Typeface getMenuTabFontStyle() {
        return mMenuTabFontStyle;
    }

    public void setMenuTabFontStyle(Typeface mMenuTabFontStyle) {
        this.mMenuTabFontStyle = mMenuTabFontStyle;
    }

    public int getMenuTabFontSize() {
        return mMenuTabFontSize;
    }

    /**
     * The menu tab font size starts at 0, separately from mMenuFontSize.
     */
    public void setMenuTabFontSize(int mMenuTabFontSize) {
        this.mMenuTabFontSize = mMenuTabFontSize;
    }

    public int getMenuFlowingTagColor() {
        return mMenuFlowingTagColor;
    }

    /**
     * 0 becomes 0xFF3370FF, the initializer.
     */
    public void setMenuFlowingTagColor(int mMenuFlowingTagColor) {
        this.mMenuFlowingTagColor = resolveValueByDefault(0xFF3370FF, mMenuFlowingTagColor);
    }

    public int getMenuViewpagerBackgroundColor() {
        return mMenuViewpagerBackgroundColor;
    }

    /**
     * Because the default is 0x00000000, resolveValueByDefault returns the input unchanged, so
     * this works like a plain assignment.
     */
    public void setMenuViewpagerBackgroundColor(int menuViewpagerBackgroundColor) {
        this.mMenuViewpagerBackgroundColor = resolveValueByDefault(0x00000000, menuViewpagerBackgroundColor);
    }

    public int getRichTextPadding() {
        return mRichTextPadding;
    }

    /**
     * Starts at 0 and is stored unchecked.
     */
    public void setRichTextPadding(int mRichTextPadding) {
        this.mRichTextPadding = mRichTextPadding;
    }

    public Typeface getHostTagFontStyle() {
        return mHostTagFontStyle;
    }

    public void setHostTagFontStyle(Typeface mHostTagFontStyle) {
        this.mHostTagFontStyle = mHostTagFontStyle;
    }

    public Typeface getCommentIntervalFontStyle() {
        return mCommentIntervalFontStyle;
    }

    public void setCommentIntervalFontStyle(Typeface mCommentIntervalFontStyle) {
        this.mCommentIntervalFontStyle = mCommentIntervalFontStyle;
    }

    public Typeface getNicknameDialogHintFontStyle() {
        return mNicknameDialogHintFontStyle;
    }

    public void setNicknameDialogHintFontStyle(Typeface mNicknameDialogHintFontStyle) {
        this.mNicknameDialogHintFontStyle = mNicknameDialogHintFontStyle;
    }

    public int getHostTagFontSize() {
        return mHostTagFontSize;
    }

    public void setHostTagFontSize(int mHostTagFontSize) {
        this.mHostTagFontSize = mHostTagFontSize;
    }

    public int getHostTagFontColor() {
        return mHostTagFontColor;
    }

    /**
     * 0 becomes opaque white, 0xFFFFFFFF, the initializer.
     */
    public void setHostTagFontColor(int mHostTagFontColor) {
        this.mHostTagFontColor = resolveValueByDefault(0xFFFFFFFF, mHostTagFontColor);
    }

    @Deprecated
    public int getTagBackGroundColor() {
        return mTagBackGroundColor;
    }

    public void setTagBackGroundColor(int mTagBackGroundColor) {
        this.mTagBackGroundColor = mTagBackGroundColor;
    }

    public int getCommentIntervalFontSize() {
        return mCommentIntervalFontSize;
    }

    public void setCommentIntervalFontSize(int mCommentIntervalFontSize) {
        this.mCommentIntervalFontSize = mCommentIntervalFontSize;
    }

    public int getNicknameDialogHintFontSize() {
        return mNicknameDialogHintFontSize;
    }

    /**
     * The nickname dialog hint font size starts at 14, while the comment interval font size starts
     * at 0.
     */
    public void setNicknameDialogHintFontSize(int mNicknameDialogHintFontSize) {
        this.mNicknameDialogHintFontSize = mNicknameDialogHintFontSize;
    }

    public int getPeopleCountFontSize() {
        return mPeopleCountFontSize;
    }

    /**
     * The people-count font size starts at 0, and its typeface starts null.
     */
    public void setPeopleCountFontSize(int mPeopleCountFontSize) {
        this.mPeopleCountFontSize = mPeopleCountFontSize;
    }

    public Typeface getPeopleCountFontStyle() {
        return mPeopleCountFontStyle;
    }

    public void setPeopleCountFontStyle(Typeface peopleCountFontStyle) {
        this.mPeopleCountFontStyle = peopleCountFontStyle;
    }

    public String getCommentIntervalTip() {
        return mCommentIntervalTip;
    }

    /**
     * Both strings start null and are stored as given.
     */
    public void setCommentIntervalTip(String mCommentIntervalTip) {
        this.mCommentIntervalTip = mCommentIntervalTip;
    }

    public String getNicknameDialogHintText() {
        return mNicknameDialogHintText;
    }

    public void setNicknameDialogHintText(String mNicknameDialogHintText) {
        this.mNicknameDialogHintText = mNicknameDialogHintText;
    }

    public int getHostCommentColor() {
        return mHostCommentColor;
    }

    /**
     * With a default of 0x00000000, the call returns its input, so any value, 0 included, is
     * stored unchanged.
     */
    public void setHostCommentColor(int mHostCommentColor) {
        this.mHostCommentColor = resolveValueByDefault(0x00000000, mHostCommentColor);
    }

    public boolean getLandscapeCommentShouldShowAvatar() {
        return mLandscapeCommentShouldShowAvatar;
    }

    /**
     * Landscape starts true and portrait starts false. The two flags are independent.
     */
    public void setLandscapeCommentShouldShowAvatar(boolean mLandscapeCommentShouldShowAvatar) {
        this.mLandscapeCommentShouldShowAvatar = mLandscapeCommentShouldShowAvatar;
    }

    public boolean getPortraitCommentShouldShowAvatar() {
        return mPortraitCommentShouldShowAvatar;
    }

    public void setPortraitCommentShouldShowAvatar(boolean mPortraitCommentShouldShowAvatar) {
        this.mPortraitCommentShouldShowAvatar = mPortraitCommentShouldShowAvatar;
    }

    public Drawable getHostDefaultAvatar() {
        return mHostDefaultAvatar;
    }

    /**
     * Null until set; there is no built-in avatar here.
     */
    public void setHostDefaultAvatar(Drawable mHostDefaultAvatar) {
        this.mHostDefaultAvatar = mHostDefaultAvatar;
    }

    public Drawable getCommentDefaultAvatar() {
        return mCommentDefaultAvatar;
    }

    public void setCommentDefaultAvatar(Drawable mCommentDefaultAvatar) {
        this.mCommentDefaultAvatar = mCommentDefaultAvatar;
    }

    public int getCommentLinkColor() {
        return mCommentLinkColor;
    }

    /**
     * 0 becomes opaque blue, 0xFF0000FF, the initializer.
     */
    public void setCommentLinkColor(int mCommentLinkColor) {
        this.mCommentLinkColor = resolveValueByDefault(0xFF0000FF,
                mCommentLinkColor);
    }

    public boolean isAudienceCommentLinkClickable() {
        return mAudienceCommentLinkClickable;
    }

    /**
     * Starts false.
     */
    public void setAudienceCommentLinkClickable(boolean mAudienceCommentLinkClickable) {
        this.mAudienceCommentLinkClickable = mAudienceCommentLinkClickable;
    }

    public Drawable getPeopleCountIcon() {
        return mPeopleCountIcon;
    }

    public void setPeopleCountIcon(Drawable mPeopleCountIcon) {
        this.mPeopleCountIcon = mPeopleCountIcon;
    }

    public Drawable getNoCommentIcon() {
        return mNoCommentIcon;
    }

    public void setNoCommentIcon(Drawable mNoCommentIcon) {
        this.mNoCommentIcon = mNoCommentIcon;
    }

    public Drawable getNicknameDialogCloseButtonIcon() {
        return mNicknameDialogCloseButtonIcon;
    }

    public void setNicknameDialogCloseButtonIcon(Drawable mNicknameDialogCloseButtonIcon) {
        this.mNicknameDialogCloseButtonIcon = mNicknameDialogCloseButtonIcon;
    }

    public Drawable getCommentThumbedIcon() {
        return mCommentThumbedIcon;
    }

    /**
     * The thumbed and not-thumbed comment icons are independent and both null until set. Neither
     * setter notifies.
     */
    public void setCommentThumbedIcon(Drawable mCommentThumbedIcon) {
        this.mCommentThumbedIcon = mCommentThumbedIcon;
    }

    public Drawable getCommentNotThumbedIcon() {
        return mCommentNotThumbedIcon;
    }

    public void setCommentNotThumbedIcon(Drawable mCommentNotThumbedIcon) {
        this.mCommentNotThumbedIcon = mCommentNotThumbedIcon;
    }

    public String getCustomLiveName() {
        return mCustomLiveName;
    }

    /**
     * Null until set.
     */
    public void setCustomLiveName(String customLiveName) {
        this.mCustomLiveName = customLiveName;
    }

    public int getLandNonWifiToastCount() {
        return mLandNonWifiToastCount;
    }

    /**
     * Starts at 1 and is stored unchecked, so 0 or negatives are kept.
     */
    public void setLandNonWifiToastCount(int nonWifiToastCount) {
        this.mLandNonWifiToastCount = nonWifiToastCount;
    }

    public LiveRoomStatusListener getLiveRoomStatusListener() {
        return mLiveRoomStatusListener;
    }

    public void setLiveRoomStatusListener(LiveRoomStatusListener mLiveRoomStatusListener) {
        this.mLiveRoomStatusListener = mLiveRoomStatusListener;
    }

    public LanguageManager.LANGUAGE getPreferLanguage() {
        return mPreferLanguage;
    }

    /**
     * Not checked against mLanguageType, so a language outside that array can be stored;
     * getCurLanguageIdx returns -1 for its value.
     */
    public void setPreferLanguage(LanguageManager.LANGUAGE mPreferLanguage) {
        this.mPreferLanguage = mPreferLanguage;
    }

    public Pair<Integer, Integer> getFloatAwardPosition() {
        return mFloatAwardPosition;
    }

    /**
     * The Pair is stored as given and starts null. Which element is which axis is not fixed in
     * this class.
     */
    public void setFloatAwardPosition(Pair<Integer, Integer> mFloatAwardPosition) {
        this.mFloatAwardPosition = mFloatAwardPosition;
    }

    public boolean isFloatAwardMovable() {
        return mFloatAwardMovable;
    }

    /**
     * Movable starts false and the need-fill flag starts true.
     */
    public void setFloatAwardMovable(boolean mFloatAwardMovable) {
        this.mFloatAwardMovable = mFloatAwardMovable;
    }

    public boolean isNeedFillAwardInfo() {
        return mNeedFillAwardInfo;
    }

    public void setNeedFillAwardInfo(boolean mNeedFillAwardInfo) {
        this.mNeedFillAwardInfo = mNeedFillAwardInfo;
    }

    public FloatingAwardView.Listener getFloatAwardListener() {
        return mFloatAwardListener;
    }

    public void setFloatAwardListener(FloatingAwardView.Listener mFloatAwardListener) {
        this.mFloatAwardListener = mFloatAwardListener;
    }

    /**
     * Returns the stored array itself, not a copy. Changing its elements in place does not clear
     * mLanguageArray, so the cached list can fall out of step until setLanguageType runs again.
     */
    public LanguageManager.LANGUAGE[] getLanguageType() {
        return mLanguageType;
    }

    //按mLanguageType的顺序缓存各语言的值
    public List<Integer> getLanguageArray() {
        // Built on the first call after setLanguageType and then returned as the same list object on
        // every later call. Callers that modify the returned list therefore modify the cache that
        // getCurLanguageIdx searches.
        if (mLanguageArray == null) {
            mLanguageArray = new ArrayList<>();
            LanguageManager.LANGUAGE[] languageTypes = this.mLanguageType;
            // An empty array gives an empty list, and getCurLanguageIdx then returns -1 for every
            // value. After setLanguageType(null), this length read throws NullPointerException.
            if (languageTypes.length > 0) {
                for (LanguageManager.LANGUAGE language : languageTypes) {
                    // Adds each enum's value in array order. With the default array, the list
                    // holds ZH_HANS's value at 0, EN's at 1, JA's at 2 and ZH_HANT's at 3. A
                    // repeated enum adds a repeated entry.
                    mLanguageArray.add(language.value);
                }
            }
        }
        return mLanguageArray;
    }

    public int getCurLanguageIdx(int language) {
        // The int is boxed to Integer, and List.indexOf compares with equals. It returns the first
        // match when a value appears twice and -1 when it is absent; with the default array, EN's
        // value gives 1.
        return getLanguageArray().indexOf(language);
    }

    public void setLanguageType(LanguageManager.LANGUAGE[] mLanguageType) {
        // Replaces the array and clears the cached list, so getLanguageArray rebuilds it and
        // indexes from getCurLanguageIdx follow the new array.
        this.mLanguageType = mLanguageType;
        // A list handed out earlier by getLanguageArray keeps its old contents and is no longer
        // the one searched.
        this.mLanguageArray = null;
    }

    public int getWelcomeMsgFontColor() {
        return mWelcomeMsgFontColor;
    }

    /**
     * Starts at 0 and is stored as given.
     */
    public void setWelcomeMsgFontColor(int mWelcomeMsgFontColor) {
        this.mWelcomeMsgFontColor = mWelcomeMsgFontColor;
    }

    public boolean isVodAutoSeekTipTextVisible() {
        return mVodAutoSeekTipTextVisible;
    }

    /**
     * Visibility starts true, and the tip text size starts at 11.
     */
    public void setVodAutoSeekTipTextVisible(boolean mVodAutoSeekTipTextVisible) {
        this.mVodAutoSeekTipTextVisible = mVodAutoSeekTipTextVisible;
    }

    public float getVodAutoSeekTipTextSize() {
        return mVodAutoSeekTipTextSize;
    }

    public void setVodAutoSeekTipTextSize(float mVodAutoSeekTipTextSize) {
        this.mVodAutoSeekTipTextSize = mVodAutoSeekTipTextSize;
    }

    public NotificationInfo getAudienceLinkNotification() {
        return mAudienceLinkNotification;
    }

    /**
     * Null until set.
     */
    public void setAudienceLinkNotification(NotificationInfo mAudienceLinkNotification) {
        this.mAudienceLinkNotification = mAudienceLinkNotification;
    }

    public LiveRoomActionListener getLiveRoomActionListener() {
        return liveRoomActionListener;
    }

    public void setLiveRoomActionListener(LiveRoomActionListener liveRoomActionListener) {
        this.liveRoomActionListener = liveRoomActionListener;
    }

    public FloatViewActionListener getFloatViewActionListener() {
        return floatViewActionListener;
    }

    /**
     * Both action listeners are null until set and replaced on each call.
     */
    public void setFloatViewActionListener(FloatViewActionListener floatViewActionListener) {
        this.floatViewActionListener = floatViewActionListener;
    }

    private FloatViewActionListener floatViewActionListener;
    private LiveRoomActionListener liveRoomActionListener;
    private NotificationInfo mAudienceLinkNotification;
    private LiveRoomStatusListener mLiveRoomStatusListener;
    private LanguageManager.LANGUAGE mPreferLanguage;
    //悬浮奖励相关
    private FloatingAwardView.Listener mFloatAwardListener;
    private boolean mFloatAwardMovable;
    private Pair<Integer, Integer> mFloatAwardPosition;
    /**
     * Starts true, while mFloatAwardMovable starts false.
     */
    private boolean mNeedFillAwardInfo = true;
    //支持的语言
    private LanguageManager.LANGUAGE[] mLanguageType = {LanguageManager.LANGUAGE.ZH_HANS, LanguageManager.LANGUAGE.EN,
            LanguageManager.LANGUAGE.JA, LanguageManager.LANGUAGE.ZH_HANT};
    /**
     * Null until the first getLanguageArray call, and set back to null by setLanguageType.
     */
    private List<Integer> mLanguageArray;
    /**
     * Starts at 1.
     */
    private int mLandNonWifiToastCount = 1;
    private boolean mVodAutoSeekTipTextVisible = true;

    /**
     * Starts at 0. Its getter is deprecated, but its setter is not.
     */
    private int mTagBackGroundColor;//标签tag的底纹色值
    //菜单tab背景
    private Drawable mMenuTabBackgroundDrawable;
    //评论未点赞icon
    @Bindable
    private Drawable mCommentNotThumbedIcon;

    //置顶评论中tag的文字style
    @Bindable
    private Typeface mTopCommentTagFontStyle;
    //自定义直播间名称
    private String mCustomLiveName;

    @Bindable
    private int mCommentNicknameFontSize = 15;//评论昵称字号
    @Bindable
    private Typeface mCommentNicknameFontStyle;//评论昵称字体
    /**
     * The initializer equals the default that setCommentNicknameFontColor substitutes for 0, so
     * the color reads the same before any set and after a set with 0.
     */
    @Bindable
    private int mCommentNicknameFontColor = 0xFF69DEF6;//评论昵称颜色
    @Bindable
    private int mCommentContentFontSize;//评论内容字体大小
    @Bindable
    private Typeface mCommentContentFontStyle;//评论内容字体
    @Bindable
    private int mCommentContentFontColor;//评论内容颜色
    private float mVodAutoSeekTipTextSize = 11;
    @Bindable
    private Typeface mTopCommentFontStyle;//置顶评论区
    @Bindable
    private int mTopCommentFontSize = 14;//置顶评论区
    @Bindable
    private int mTopCommentFontColor;//置顶评论区
    /**
     * The same value, 3, that getTopCommentRowCount returns before any set.
     */
    @Bindable
    private int mTopCommentRowCount = 3;
    @Bindable
    private Typeface mTopCommentDialogFontStyle;//置顶评论区弹出框
    @Bindable
    private int mTopCommentDialogFontSize = 14;//置顶评论区弹出框
    @Bindable
    private int mTopCommentDialogFontColor;//置顶评论区弹出框
    @Bindable
    private int mTopCommentDialogBgColor;//置顶评论区弹出框
    private int mTopCommentDialogHeight = 400;
    private int mWelcomeMsgFontColor;
    @Bindable
    private int mTopCommentTagFontSize = 12;
    /**
     * Matches the default used by setTopCommentTagFontColor, just as mHostTagFontColor below
     * matches 0xFFFFFFFF in its setter.
     */
    @Bindable
    private int mTopCommentTagFontColor = 0xFFFF906C;
    @Bindable
    private Typeface mHostTagFontStyle;
    @Bindable
    private int mHostTagFontSize = 12;//主播 tag字体大小
    @Bindable
    private int mHostTagFontColor = 0xFFFFFFFF;
    @Bindable
    private int mCommentIntervalFontSize;
    @Bindable
    private Typeface mCommentIntervalFontStyle;
    @Bindable
    private String mCommentIntervalTip;
    @Bindable
    private int mPullCommentCount;
    @Bindable
    private int mPullHistoryCommentTotalCount;
    //填写Nickname dialog hint字体大小
    @Bindable
    private int mNicknameDialogHintFontSize = 14;
    //人数统计字体大小
    @Bindable
    private int mPeopleCountFontSize;
    @Bindable
    private Typeface mPeopleCountFontStyle;//人数统计字体
    //填写Nickname dialog hint字体style
    @Bindable
    private Typeface mNicknameDialogHintFontStyle;
    //填写Nickname dialog hint text
    @Bindable
    private String mNicknameDialogHintText;

    //主播评论底纹颜色
    @Bindable
    private int mHostCommentColor = 0x00000000;
    // 是否显示评论区域头像
    private boolean mLandscapeCommentShouldShowAvatar = true;

    /**
     * Portrait starts false, while landscape starts true.
     */
    private boolean mPortraitCommentShouldShowAvatar = false;

    //评论中点过赞的icon
    @Bindable
    private Drawable mCommentThumbedIcon;

    //评论中链接的颜色
    private int mCommentLinkColor = 0xFF0000FF;

    //观众评论中的链接是否可点击
    private boolean mAudienceCommentLinkClickable;

    //人数统计icon
    @Bindable
    private Drawable mPeopleCountIcon;

    //无评论时icon
    @Bindable
    private Drawable mNoCommentIcon;

    //填写nickname dialog头标题字体大小
    @Bindable
    private int mNicknameDialogHeadFontSize = 16;
    // 填写nickname dialog头标题字体style
    @Bindable
    private Typeface mNicknameDialogHeadFontStyle = Typeface.DEFAULT_BOLD;

    /**
     * Starts at 0. The setter sends no notification.
     */
    @Bindable
    private int mRichTextPadding;

    //填写Nickname dialog编辑框字体大小
    @Bindable
    private int mNicknameDialogEditTextFontSize = 14;
    //填写Nickname dialog编辑框字体style
    @Bindable
    private Typeface mNicknameDialogEditTextFontStyle;
    //nickname button背景色值
    @Bindable
    private int mNicknameDialogButtonColor = 0xFF3370FF;
    //nickname button字体大小
    @Bindable
    private int mNicknameDialogButtonTextFontSize = 14;
    //nickname button字体style
    @Bindable
    private Typeface mNicknameDialogButtonTextFontStyle;
    //nickname button字体颜色
    @Bindable
    private int mNicknameDialogButtonTextFontColor;
    //菜单Tab的字体
    @Bindable
    private Typeface mMenuTabFontStyle;

    //菜单Tab的字体大小
    @Bindable
    private int mMenuTabFontSize;

    //菜单流动标签色值
    @Bindable
    private int mMenuFlowingTagColor = 0xFF3370FF;

    //菜单viewpager背景色值
    private int mMenuViewpagerBackgroundColor = 0x00000000;

}
