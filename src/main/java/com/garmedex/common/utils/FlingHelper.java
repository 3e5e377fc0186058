package com.garmedex.common.utils;

import android.content.Context;
import android.view.ViewConfiguration;

/**
 * The fling physics of android.widget.OverScroller: distance travelled for a velocity, and the
 * velocity needed for a distance.
 */
public class FlingHelper {
    private static final float DECELERATION_RATE = (float) (Math.log(0.78) / Math.log(0.9));
    private static final float INFLEXION = 0.35f;
    private final float mFlingFriction = ViewConfiguration.getScrollFriction();
    private final float mPhysicalCoeff;

    public FlingHelper(Context context) {
        mPhysicalCoeff = context.getResources().getDisplayMetrics().density * 160.0f * 386.0878f * 0.84f;
    }

    private double getSplineDeceleration(int velocity) {
        return Math.log(INFLEXION * Math.abs(velocity) / (mFlingFriction * mPhysicalCoeff));
    }

    private double getSplineDecelerationByDistance(double distance) {
        return (DECELERATION_RATE - 1.0) * Math.log(distance / (mFlingFriction * mPhysicalCoeff)) / DECELERATION_RATE;
    }

    public double getSplineFlingDistance(int velocity) {
        return Math.exp(getSplineDeceleration(velocity) * (DECELERATION_RATE / (DECELERATION_RATE - 1.0)))
                * mFlingFriction * mPhysicalCoeff;
    }

    public int getVelocityByDistance(double distance) {
        return Math.abs((int) (Math.exp(getSplineDecelerationByDistance(distance)) * mFlingFriction * mPhysicalCoeff / INFLEXION));
    }
}
