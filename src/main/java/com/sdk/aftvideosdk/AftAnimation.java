/*
 * Describes a clip's entrance, exit or combined animation, and can be built from a clip's video
 * effect list. The constructor scans that list for property effects and fills one group of fields:
 * the in, the out or the combination group. It records which group it filled in animationType as
 * an ordinal of ClipAnimationType. The other groups keep their defaults: an empty package id, zero
 * points, and a duration of 500000 for in and out or 600000 for combination.
 */
package com.sdk.aftvideosdk;

import android.text.TextUtils;

import com.sdk.aftvideosdk.adapter.jsonadapter.IgnoreEnumIntConvert;
import com.sdk.meishesdk.bean.local.LMeicamVideoFx;

import java.util.List;

/**
 * animations
 */

public class AftAnimation {

    /**
     * Stored as an int ordinal rather than the enum, so reordering ClipAnimationType would change
     * the meaning of stored values.
     */
    public int animationType = ClipAnimationType.NONE.ordinal();

    public String inAnimationPackageId = "";
    public float inAnimationInPoint = 0;
    public float inAnimationOutPoint = 0;
    public float inAnimationDuration = 500000;
    public boolean isInPostPackage = false;

    public String outAnimationPackageId = "";
    public float outAnimationInPoint = 0;
    public float outAnimationOutPoint = 0;
    public float outAnimationDuration = 500000;
    public boolean isOutPostPackage = false;

    public String comAnimationPackageId = "";
    public float comAnimationInPoint = 0;
    public float comAnimationOutPoint = 0;
    public float comAnimationDuration = 600000;
    public boolean isComPostPackage = false;


    public AftAnimation() {

    }

    /**
     * A null list leaves every default in place. Effects that are not property effects are
     * ignored. An "animation in" value of -1 means combination and 1 means entrance, and either
     * one stops the scan at once. Any other value means exit, and the scan goes on, so a later
     * property effect can overwrite it. For example, an exit effect followed by an entrance effect
     * ends with animationType IN and both groups filled.
     */
    public AftAnimation(List<LMeicamVideoFx> videoFxList) {
        if (videoFxList != null) {
            animationType = ClipAnimationType.NONE.ordinal();
            for (LMeicamVideoFx lMeicamVideoFx : videoFxList) {
                if (lMeicamVideoFx.isPropertyVx()) {
                    int animationIn = lMeicamVideoFx.getBooleanValOutInt("animation in");
                    String packageId = lMeicamVideoFx.getStringVal("Package Id");
                    String postPackageId = lMeicamVideoFx.getStringVal("Post Package Id");
                    if (animationIn == -1) {
                        // An empty "Package Id" falls back to "Post Package Id", and the flag on
                        // the next line records that the fallback was used.
                        comAnimationPackageId = TextUtils.isEmpty(packageId) ? postPackageId : packageId;
                        isComPostPackage = TextUtils.isEmpty(packageId);
                        float comAnimationIn = lMeicamVideoFx.getFloatVal("Package Effect In");
                        float comAnimationOut = lMeicamVideoFx.getFloatVal("Package Effect Out");
                        comAnimationInPoint = comAnimationIn;
                        comAnimationOutPoint = comAnimationOut;
                        // The duration is the span between the effect's in and out points. For
                        // example, in 100000 and out 700000 give 600000.
                        comAnimationDuration = comAnimationOut - comAnimationIn;
                        animationType = ClipAnimationType.COMBINATION.ordinal();
                        return;
                    } else if (animationIn == 1) {
                        inAnimationPackageId = TextUtils.isEmpty(packageId) ? postPackageId : packageId;
                        isInPostPackage = TextUtils.isEmpty(packageId);
                        float inAnimationIn = lMeicamVideoFx.getFloatVal("Package Effect In");
                        float inAnimationOut = lMeicamVideoFx.getFloatVal("Package Effect Out");
                        inAnimationInPoint = inAnimationIn;
                        inAnimationOutPoint = inAnimationOut;
                        inAnimationDuration = inAnimationOut - inAnimationIn;
                        animationType = ClipAnimationType.IN.ordinal();
                        return;
                    } else {
                        outAnimationPackageId = TextUtils.isEmpty(packageId) ? postPackageId : packageId;
                        isOutPostPackage = TextUtils.isEmpty(packageId);
                        float outAnimationIn = lMeicamVideoFx.getFloatVal("Package Effect In");
                        float outAnimationOut = lMeicamVideoFx.getFloatVal("Package Effect Out");
                        outAnimationInPoint = outAnimationIn;
                        outAnimationOutPoint = outAnimationOut;
                        outAnimationDuration = outAnimationOut - outAnimationIn;
                        animationType = ClipAnimationType.OUT.ordinal();
                    }

                }
            }
        }
    }


    //动画类型
    @IgnoreEnumIntConvert
    public enum ClipAnimationType {
        NONE,//无动画
        IN,//入场动画
        OUT,//出场动画
        COMBINATION;//组合动画
    }
}
