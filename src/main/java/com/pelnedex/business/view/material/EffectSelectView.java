package com.pelnedex.business.view.material;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The effect panel: the effect assets by type; an effect has no strength, so no seek bar values
 * are shown.
 */
public class EffectSelectView extends NewAssetTypeView {

    public EffectSelectView(Context context) {
        super(context);
    }

    public EffectSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EffectSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getItemLayoutResId() {
        return 0;
    }

    @Override
    protected String getSeekBarMaxShow() {
        return "";
    }

    @Override
    protected String getSeekBarCurrentShow(int progress) {
        return "";
    }
}
