/*
 * Lists sticker animation assets with a cover and a name, and highlights one chosen item with a
 * background view. The first item's cover is inset with padding and is never highlighted.
 */
package com.galrarel.meishe.myvideo.fragment.adapter;

import android.view.View;
import android.widget.ImageView;

import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter;
import com.galrarel.meishe.base.third.adpater.BaseViewHolder;
import com.galrarel.meishe.base.utils.ImageLoader;
import com.galrarel.meishe.engine.asset.NvAsset;
import com.sdk.business.R;

public class StickerAnimateAdapter extends BaseQuickAdapter<NvAsset, BaseViewHolder> {

    private int mSelectedPosition = -1;

    public StickerAnimateAdapter() {
        super(R.layout.item_sticker_animation_effect);
    }

    /**
     * Out-of-range positions, including -1, are ignored, so this method can move the selection but
     * cannot clear it.
     */
    public void selected(int position) {
        if (position < 0 || position >= getData().size()) {
            return;
        }
        if (mSelectedPosition >= 0) {
            notifyItemChanged(mSelectedPosition);
        }
        mSelectedPosition = position;
        notifyItemChanged(mSelectedPosition);
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, NvAsset item) {
        ImageView coverView = helper.getView(R.id.iv_cover);

        if (helper.getAdapterPosition() == 0) {
            // The first cover is inset on all sides by half the dp_px_45 dimension. Other rows
            // reset to zero padding, so recycled holders lose the inset.
            int padding = (int) (mContext.getResources().getDimension(R.dimen.dp_px_45) / 2);
            coverView.setPadding(padding, padding, padding, padding);
        } else if (coverView.getPaddingLeft() != 0) {
            coverView.setPadding(0, 0, 0, 0);
        }
        ImageLoader.loadUrl(mContext, item.coverUrl, coverView);

        helper.setText(R.id.tv_name, item.name);

        View bgView = helper.getView(R.id.v_bg);
        // Requiring a selection above 0 keeps the first item unhighlighted even when selected(0)
        // stored it.
        if (mSelectedPosition > 0 && helper.getAdapterPosition() == mSelectedPosition) {
            bgView.setVisibility(View.VISIBLE);
        } else if (bgView.getVisibility() == View.VISIBLE) {
            bgView.setVisibility(View.INVISIBLE);
        }
    }
}
