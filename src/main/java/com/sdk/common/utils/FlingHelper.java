package com.sdk.common.utils;

import android.content.Context;
import android.view.ViewConfiguration;

/**
 * The fling physics of OverScroller (spline deceleration): distance from a start velocity and back.
 */
public class FlingHelper {
    private static final float INFLEXION = 0.35f;
    private static final float DECELERATION_RATE = (float) (Math.log(0.78) / Math.log(0.9));
    private final float mFlingFriction = ViewConfiguration.getScrollFriction();
    private final float mPhysicalCoeff;

    public FlingHelper(Context context) {
        float ppi = context.getResources().getDisplayMetrics().density * 160.0f;
        mPhysicalCoeff = 9.80665f * 39.37f * ppi * 0.84f;
    }

    private double getSplineDeceleration(int velocity) {
        return Math.log(INFLEXION * Math.abs(velocity) / (mFlingFriction * mPhysicalCoeff));
    }

    /**
     * How far a fling that starts at velocity (px/s) travels.
     */
    public double getSplineFlingDistance(int velocity) {
        double l = getSplineDeceleration(velocity);
        double decelMinusOne = DECELERATION_RATE - 1.0;
        return mFlingFriction * mPhysicalCoeff * Math.exp(DECELERATION_RATE / decelMinusOne * l);
    }

    /**
     * The start velocity (px/s) of a fling that travels distance.
     */
    public int getVelocityByDistance(double distance) {
        double l = getSplineDecelerationByDistance(distance);
        return (int) Math.abs(Math.exp(l) * mFlingFriction * mPhysicalCoeff / INFLEXION);
    }

    private double getSplineDecelerationByDistance(double distance) {
        double decelMinusOne = DECELERATION_RATE - 1.0;
        return decelMinusOne * Math.log(distance / (mFlingFriction * mPhysicalCoeff)) / DECELERATION_RATE;
    }
}
