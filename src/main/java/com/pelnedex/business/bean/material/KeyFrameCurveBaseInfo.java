/*
 * Material entry that wraps one keyframe curve description; the field is package-private, so
 * classes in this package can read or replace it without the accessors.
 */
package com.pelnedex.business.bean.material;

import com.pelnedex.business.bean.function.KeyFrameCurveInfo;
import com.sdk.meishesdk.bean.BaseInfo;

public class KeyFrameCurveBaseInfo extends BaseInfo {

    KeyFrameCurveInfo keyFrameCurveInfo;


    public KeyFrameCurveInfo getKeyFrameCurveInfo() {
        return keyFrameCurveInfo;
    }

    public void setKeyFrameCurveInfo(KeyFrameCurveInfo keyFrameCurveInfo) {
        this.keyFrameCurveInfo = keyFrameCurveInfo;
    }
}
