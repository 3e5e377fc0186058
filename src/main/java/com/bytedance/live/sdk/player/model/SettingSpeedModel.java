/*
 * Backs the playback-speed picker. Six fixed speeds sit in a list indexed from fastest to slowest,
 * and an index chosen in a dialog sets the bindable index, the label and the player's speed
 * together. Clicks show a toast with the new rate and may close the dialog automatically. The
 * normal-speed label and the toast template are both text that a language change replaces.
 */
package com.bytedance.live.sdk.player.model;

import android.app.Dialog;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.bytedance.live.common.utils.ToastUtil;
import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.FusionPlayer;
import com.bytedance.live.sdk.player.dialog.player.SpeedSettingDialog;
import com.bytedance.live.sdk.player.dialog.player.SpeedSettingLandDialog;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.logic.data.MessageWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import org.greenrobot.eventbus.EventBus;

public class SettingSpeedModel extends BaseObservable implements LanguageManager.LanguageManagerListener {

    private final FusionPlayer mPlayer;
    private final List<Float> speeds = new ArrayList<>();
    @Bindable
    private String mSelectedSpeed = "倍速";
    private Dialog dialog;
    public String getSelectedSpeed() {
        return mSelectedSpeed;
    }

    public void setSelectedSpeed(String selectedSpeed) {
        this.mSelectedSpeed = selectedSpeed;
        notifyPropertyChanged(BR.selectedSpeed);
    }

    private String mCurSpeedText = "倍速";
    private String mSpeedToastText = "已为你开启%s倍速播放";

    public void setSpeedToastText(String mSpeedToastText) {
        this.mSpeedToastText = mSpeedToastText;
    }

    /**
     * The instance initializer below fills speeds before the constructor body runs, so the
     * constructor's setSpeedIdx(3) finds 1.0 at index 3.
     */
    @Bindable
    private int selectedSpeedIdx;//default speed is 1.0
    {
        //最大2倍速、0.5倍速
        speeds.add(2.0f);
        speeds.add(1.5f);
        speeds.add(1.25f);
        speeds.add(1.0f);
        speeds.add(0.75f);
        speeds.add(0.5f);
    }

    /**
     * Out-of-range indexes are ignored and never reach the player; a valid one updates the index,
     * then the label, then the player speed.
     */
    public void setSpeedIdx(int idx){
        if(idx >= 0 &&idx < speeds.size()) {
            setSelectedSpeedIdx(idx);
            setSelectedSpeed(getReadableSpeed(idx));
            mPlayer.setVideoSpeed(speeds.get(idx));
        }
    }

    public void resetSpeed(){
        setSpeedIdx(3);
    }

    public SettingSpeedModel(FusionPlayer mPlayer) {
        this.mPlayer = mPlayer;
        setSpeedIdx(3);
    }

    private EventBus mEventBus;
    public void onClickSpeed(View v) {
        // Each option view's tag must hold the index as a string, or the parse throws; picking the
        // index already selected does nothing, not even a toast.
        Integer selectedIdx = Integer.valueOf((String) v.getTag());
        if (selectedIdx == getSelectedSpeedIdx()) return;
        setSpeedIdx(selectedIdx);

        // Takes the number from the label: "1.25x" gives "1.25", while the normal-speed label,
        // which has no x, gives "1.0".
        int index = getSelectedSpeed().toLowerCase().indexOf("x");
        String speedFormat = (index == -1) ? "1.0" : getSelectedSpeed().substring(0,index);

        // The toast template must hold one %s, which receives the rate.
        ToastUtil.displayToast(String.format(Locale.CHINESE,mSpeedToastText,speedFormat));
        if( CustomSettings.Holder.mSettings.getSpeedSettingDialogAutoClose() && dialog != null && dialog.isShowing()){
            dialog.dismiss();
            dialog = null;
        }
    }


    public void onClickSettingSpeed(View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        if (isLandScape()) {
            dialog = new SpeedSettingLandDialog(v.getRootView().getContext() , this);
        } else {
            dialog = new SpeedSettingDialog(v.getRootView().getContext() , this);
        }
        dialog.show();
        // The event is posted only after the dialog is shown, and only when a bus was supplied
        // through setEventBus.
        if(mEventBus != null){
            mEventBus.post(new MessageWrapper(MessageWrapper.Code.SHOW_SPEED_DIALOG , null));
        }

    }


    private String getReadableSpeed(int idx) {
        switch (idx) {
            case 0:
                return "2.0x";
            case 1:
                return "1.5x";
            case 2:
                return "1.25x";
            case 3:
                // Normal speed shows the language text instead of a number, and indexes outside 0
                // to 5 fall back to the same text.
                return mCurSpeedText;
            case 4:
                return "0.75x";
            case 5:
                return "0.5x";
        }
        return mCurSpeedText;
    }


    public int getSelectedSpeedIdx() {
        return selectedSpeedIdx;
    }

    public void setSelectedSpeedIdx(int selectedSpeedIdx) {
        this.selectedSpeedIdx = selectedSpeedIdx;
        notifyPropertyChanged(BR.selectedSpeedIdx);
    }



    public void setEventBus(EventBus eventBus) {
        this.mEventBus = eventBus;
    }

    public boolean isLandScape(){
        return  mPlayer.getPlayerModel().isLandScape();
    }

    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int langType, Properties properties) {
        String text = properties.getProperty("speed");
        // Compares against the old normal-speed text before it is overwritten below, so the label
        // is replaced only while normal speed is selected; a label such as "1.5x" is kept.
        if(mCurSpeedText.equals(mSelectedSpeed) || mCurSpeedText.toUpperCase().equals(mSelectedSpeed)){
            //if current mSelectedSpeed is default other than custom , then change speed text to text
            setSelectedSpeed(text);
        }
        setSpeedToastText(properties.getProperty("speed_toast"));
        mCurSpeedText = text;
    }
}
