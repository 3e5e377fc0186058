/*
 * A seek-bar asset view for caption effects that shows its values as seconds, with a maximum the
 * caller can change.
 */
package com.pelnedex.business.view.material;

import android.content.Context;
import android.util.AttributeSet;

public class CaptionEffectView extends NewAssetTypeView {

    public CaptionEffectView(Context context) {
        super(context);
    }

    public CaptionEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CaptionEffectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only this constructor sets the minimum to 0; the one- and two-argument constructors
        // leave the parent's value.
        min_value = 0;
    }

    @Override
    protected int getItemLayoutResId() {
        return 0;
    }

    @Override
    protected String getSeekBarMaxShow() {
        return max_value + "s";
    }

    public void setMaxSeekBarValue(float duration) {
        // Changes the maximum that getSeekBarMaxShow displays.
        this.max_value = duration;
    }

    @Override
    protected String getSeekBarCurrentShow(int progress) {
        // For example, a progress that maps to 1.5 displays as "1.5s", and a whole value such as 3
        // displays as "3.0s".
        float value = getValueFromProgress(progress);
        return value + "s";
    }

}
