/*
 * Sticker picker on NewAssetTypeView that returns 0 as its item layout, leaves both seek bar
 * labels empty, sets an 8 dp left item spacing and always hides the cancel-selection text.
 */
package com.pelnedex.business.view.material;

import android.content.Context;
import android.util.AttributeSet;

import com.sdk.common.utils.SizeUtils;

public class StickerSelectView extends NewAssetTypeView {
    private static final String TAG = "StickerSelectView";

    public StickerSelectView(Context context) {
        super(context);
    }

    public StickerSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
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

    @Override
    protected void initRecyclerView() {
        // Set before the base call so the value is already in place when the base sets up the
        // list.
        leftItemDecoration = SizeUtils.dp2px(8);
        super.initRecyclerView();
    }

    @Override
    public void setCancelSelectVisibility(boolean isVisible) {
        // The argument is ignored; the text is hidden in every case.
        tvCancelSelect.setVisibility(GONE);
    }
}
