package com.pelnedex.business.view.material;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The filter panel: the filter assets by type and the selected filter's intensity, 0 to 100 %.
 */
public class FilterSelectView extends NewAssetTypeView {

    public FilterSelectView(Context context) {
        super(context);
    }

    public FilterSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getItemLayoutResId() {
        return 0;
    }

    @Override
    protected String getSeekBarMaxShow() {
        return "100";
    }

    @Override
    protected String getSeekBarCurrentShow(int progress) {
        return String.valueOf(Math.round(getValueFromProgress(progress) * 100));
    }
}
