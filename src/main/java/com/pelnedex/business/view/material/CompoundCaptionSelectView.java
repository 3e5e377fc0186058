/*
 * Configures the shared asset-type panel for compound captions. It supplies no item layout or
 * seek-bar labels, keeps the cancel-select control hidden and widens item spacing to 8dp.
 */
package com.pelnedex.business.view.material;

import android.content.Context;
import android.util.AttributeSet;

import com.sdk.common.utils.SizeUtils;

public class CompoundCaptionSelectView extends NewAssetTypeView {
    public CompoundCaptionSelectView(Context context) {
        super(context);
    }

    public CompoundCaptionSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getItemLayoutResId() {
        return 0;
    }

    @Override
    protected String getSeekBarMaxShow() {
        return null;
    }

    @Override
    protected String getSeekBarCurrentShow(int process) {
        return null;
    }

    @Override
    public void setCancelSelectVisibility(boolean visibility) {
        // The argument is ignored; the cancel-select control is hidden on every call.
        tvCancelSelect.setVisibility(GONE);
    }

    @Override
    protected void initRecyclerView() {
        // The spacing is assigned before the base setup is called, so the value is already in
        // place when that setup runs.
        leftItemDecoration = SizeUtils.dp2px(8);
        super.initRecyclerView();
    }
}
