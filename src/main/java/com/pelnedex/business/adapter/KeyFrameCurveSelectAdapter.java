/*
 * Binds each key-frame curve item to its row layout. The row's icon shows the curve's cover image,
 * loaded from its URL. The mask view is shown only on the row whose adapter position matches the
 * selection kept by BaseSelectAdapter.
 */
package com.pelnedex.business.adapter;

import android.view.View;
import android.widget.ImageView;

import com.pelnedex.business.bean.material.KeyFrameCurveBaseInfo;
import com.pelnedex.business.utils.ImageLoader;
import com.sdk.business.R;
import com.sdk.common.utils.BaseViewHolder;
import com.sdk.meishesdk.interf.IBaseInfo;

/**
 * 关键帧曲线选择
 */
public class KeyFrameCurveSelectAdapter extends BaseSelectAdapter<IBaseInfo> {

    private int mAssetSubType = 0;

    private ImageLoader.Options mOptions;

    public KeyFrameCurveSelectAdapter() {
        super(R.layout.item_key_frame_curve);
        mOptions = new ImageLoader.Options()
                .centerCrop()
                .skipMemoryCache(false);
    }

    public void setAssetSubType(int assetSubType) {
        mAssetSubType = assetSubType;
    }

    @Override
    protected void convert(BaseViewHolder helper, IBaseInfo item) {
        ImageView icon = helper.getView(R.id.icon);
        ImageView mark = helper.getView(R.id.mask);
        // Each bind recomputes the mask from the current selection. This clears a highlight left
        // on a recycled row.
        mark.setVisibility(
                getSelectPosition() == helper.getAdapterPosition() ?
                        View.VISIBLE : View.GONE);

        // Every item must be a KeyFrameCurveBaseInfo, since any other IBaseInfo makes this cast
        // throw.
        String coverUrl = ((KeyFrameCurveBaseInfo)item).getKeyFrameCurveInfo().getCover();
        ImageLoader.loadUrl(mContext, coverUrl, icon);
    }
}
