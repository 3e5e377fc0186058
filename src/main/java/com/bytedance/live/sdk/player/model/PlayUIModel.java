/*
 * Derives which player control bar to show, full or simple, from a FusionPlayerModel and the
 * global CustomSettings. The constructor registers one property-change callback on the player
 * model, along with a list of work items, each a set of property ids paired with a Runnable. A
 * change runs every item whose set holds the changed id. Each item recomputes one bindable
 * visibility flag and notifies its binding.
 */
package com.bytedance.live.sdk.player.model;

import android.util.Pair;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.player.CustomSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 播放页面UI相关模型
 */
public class PlayUIModel extends BaseObservable {

    private FusionPlayerModel fusionPlayerModel;

    private CustomSettings settings = CustomSettings.Holder.mSettings;

    /**
     * Pairs of watched property ids and the update to run; an id may appear in several pairs, and
     * each matching pair runs in list order.
     */
    private List<Pair<Set<Integer>, Runnable>> propertyChangedWorkList;

    public PlayUIModel(FusionPlayerModel fusionPlayerModel) {
        this.fusionPlayerModel = fusionPlayerModel;
        propertyChangedWorkList = new ArrayList<>();
        registerUIEvent();
    }

    /**
     * 注册UI事件
     */
    private void registerUIEvent() {
        // Both entries watch the same two properties, so a change to either refreshes both flags.
        // The simple-bar setting is read on each run, but a change to it alone triggers nothing.
        propertyChangedWorkList.add(new Pair<>(new HashSet<Integer>(Arrays.asList(
                BR.controlBarVisible, BR.landScape)
        ), this::updateFusionFullControlBarVisible));

        propertyChangedWorkList.add(new Pair<>(new HashSet<Integer>(Arrays.asList(
                BR.controlBarVisible, BR.landScape)
        ), this::updateFusionSimpleControlBarVisible));

        fusionPlayerModel.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                for (Pair<Set<Integer>, Runnable> pair : propertyChangedWorkList) {
                    if (pair.first.contains(propertyId)) {
                        pair.second.run();
                    }
                }
            }
        });
    }

    /**
     * 是否显示完整控制条：横屏时，或未使用极简控制条时
     */
    private void updateFusionFullControlBarVisible() {
        // Example: with the bar visible, portrait, and the simple bar on, this gives false and the
        // simple update gives true; turning to landscape swaps them.
        boolean visible = (fusionPlayerModel.isControlBarVisible()) && (fusionPlayerModel.isLandScape() || !settings.isSimpleControlBar());
        setFusionFullControlBarVisible(visible);
    }

    /**
     * 是否显示极简控制条：竖屏且使用极简控制条时
     */
    private void updateFusionSimpleControlBarVisible() {
        boolean visible = (fusionPlayerModel.isControlBarVisible()) && (settings.isSimpleControlBar()) && !fusionPlayerModel.isLandScape();
        setFusionSimpleControlBarVisible(visible);
    }


    public FusionPlayerModel getFusionPlayerModel() {
        return fusionPlayerModel;
    }

    public void setFusionPlayerModel(FusionPlayerModel fusionPlayerModel) {
        // The callback stays on the model passed to the constructor, so after this swap updates
        // are still triggered by that model but read their values from the new one.
        this.fusionPlayerModel = fusionPlayerModel;
    }

    /**
     * Both flags start false and are computed only after the first watched property change.
     */
    @Bindable
    private boolean fusionFullControlBarVisible;
    @Bindable
    private boolean fusionSimpleControlBarVisible;

    public boolean isFusionFullControlBarVisible() {
        return fusionFullControlBarVisible;
    }

    public void setFusionFullControlBarVisible(boolean fusionFullControlBarVisible) {
        this.fusionFullControlBarVisible = fusionFullControlBarVisible;
        // Notifies on every call, even when the value is unchanged.
        notifyPropertyChanged(BR.fusionFullControlBarVisible);
    }

    public boolean isFusionSimpleControlBarVisible() {
        return fusionSimpleControlBarVisible;
    }

    public void setFusionSimpleControlBarVisible(boolean fusionSimpleControlBarVisible) {
        this.fusionSimpleControlBarVisible = fusionSimpleControlBarVisible;
        notifyPropertyChanged(BR.fusionSimpleControlBarVisible);
    }
}
