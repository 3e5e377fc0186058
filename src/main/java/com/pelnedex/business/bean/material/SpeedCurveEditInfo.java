/*
 * Speed-curve material entry that holds a cover resource name and two speeds kept as strings, a
 * current one and an original one. It reports a fixed type and finds its cover image from the name
 * when one is set.
 */
package com.pelnedex.business.bean.material;

import android.text.TextUtils;

import com.sdk.common.ResourceUtils;
import com.sdk.meishesdk.bean.BaseInfo;

public class SpeedCurveEditInfo extends BaseInfo {
    private String coverName;

    private String speed;
    private String speedOriginal;

    public String getCoverName() {
        return coverName;
    }

    public void setCoverName(String coverName) {
        this.coverName = coverName;
    }

    @Override
    public int getType() {
        // Returns the constant 35 for every instance, whatever its fields hold.
        return 35;
    }

    @Override
    public int getCoverId() {
        // A null or empty name falls back to the base cover id; otherwise the name is looked up as
        // a mipmap resource.
        if (TextUtils.isEmpty(coverName)) {
            return super.getCoverId();
        }
        return ResourceUtils.getMipmapIdByName(coverName);
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getSpeedOriginal() {
        return speedOriginal;
    }

    public void setSpeedOriginal(String speedOriginal) {
        this.speedOriginal = speedOriginal;
    }
}
