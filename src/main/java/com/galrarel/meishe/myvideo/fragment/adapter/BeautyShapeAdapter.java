/*
 * Binds beauty-shape items as a name with a drawable cover, and highlights one selected item by
 * its background colour.
 */
package com.galrarel.meishe.myvideo.fragment.adapter;

import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter;
import com.galrarel.meishe.base.third.adpater.BaseViewHolder;
import com.galrarel.meishe.base.utils.CommonUtils;
import com.sdk.meishesdk.interf.IBaseInfo;
import com.sdk.business.R;

public class BeautyShapeAdapter extends BaseQuickAdapter<IBaseInfo, BaseViewHolder> {
    private int mSelectedPosition = -1;

    public BeautyShapeAdapter() {
        super(R.layout.item_beauty_shape);
    }

    /**
     * Redraws the previously selected position and the new one so a single highlight moves. Any
     * negative value such as -1 clears it, and unlike the watermark adapter, position 0 can be
     * selected.
     */
    public void selected(int position) {
        if (mSelectedPosition >= 0) {
            notifyItemChanged(mSelectedPosition);
        }
        mSelectedPosition = position;
        if (mSelectedPosition >= 0 && mSelectedPosition < getData().size()) {
            notifyItemChanged(position);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, IBaseInfo item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setImageResource(R.id.iv_cover, item.getCoverId());
        // The background is set on every bind, rounded at 12, so recycled rows never keep a stale
        // highlight.
        if (helper.getAdapterPosition() == mSelectedPosition) {
            helper.itemView.setBackground(CommonUtils.getRadiusDrawable(12, mContext.getResources().getColor(R.color.color_80fc2b55)));
        } else {
            helper.itemView.setBackground(CommonUtils.getRadiusDrawable(12, mContext.getResources().getColor(R.color.color_ff242424)));
        }
    }
}
