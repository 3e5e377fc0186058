/*
 * Holds view state for the portrait live room page and handles its clicks. The clear-screen and
 * soft-keyboard flags notify their binding ids on every set, so bound layouts redraw. Clicks
 * either toggle clear-screen or open the more-functions dialog on the owning activity, and the
 * background setter loads a blurred picture into the activity's background view.
 */
package com.bytedance.live.sdk.player.model;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.bytedance.live.common.utils.StringUtils;
import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.activity.PortraitLiveRoomActivity;
import com.bytedance.live.sdk.player.dialog.MoreFunctionDialog;
import com.bytedance.live.sdk.util.UIUtil;

public class PortraitPageModel extends BaseObservable {


    public PortraitPageModel(PortraitLiveRoomActivity activity) {
        this.activity = activity;

    }

    @Bindable
    private boolean mIsClearScreen;

    public boolean isIsClearScreen() {
        return mIsClearScreen;
    }

    public void setIsClearScreen(boolean mIsClearScreen) {
        this.mIsClearScreen = mIsClearScreen;
        notifyPropertyChanged(BR.isClearScreen);
    }

    /**
     * Bound as a click handler, so it takes the clicked view but ignores it; each call flips the
     * flag and notifies observers once.
     */
    public void changeClearScreen(View view) {
            setIsClearScreen(!isIsClearScreen());
    }

    @Bindable
    private boolean showSoftKeyBoard;
    public boolean isShowSoftKeyBoard() {
        return showSoftKeyBoard;
    }
    public void setShowSoftKeyBoard(boolean showSoftKeyBoard) {
        this.showSoftKeyBoard = showSoftKeyBoard;
        notifyPropertyChanged(BR.showSoftKeyBoard);
    }

    PortraitLiveRoomActivity activity;
    public void showMoreDialog(View view){
        MoreFunctionDialog dialog = new MoreFunctionDialog(activity);
        dialog.show();
    }

    private String mobileBackImage;

    public String getMobileBackImage() {
        return mobileBackImage;
    }

    public void setMobileBackImage(String mobileBackImage) {
        // Returns early when the address is unchanged, which avoids a repeat load and blur;
        // StringUtils.equals also treats two nulls as equal.
        if(StringUtils.equals(this.mobileBackImage ,mobileBackImage)){
            return;
        }
        this.mobileBackImage = mobileBackImage;
        // The view is looked up in the activity on each call, so the activity's layout must
        // already contain portrait_bg_image; the transformation set to radius 30 is passed to the
        // loader with it.
        ImageView imageView = activity.findViewById(R.id.portrait_bg_image);
        UIUtil.BlurTransformation bitmapTransformation = new UIUtil.BlurTransformation(imageView.getContext());
        bitmapTransformation.setRadius(30);
        UIUtil.loadImage(imageView, mobileBackImage, bitmapTransformation);
    }
}
