/*
 * Binds a sectioned grid of media items: header rows show the section's header text, and media
 * rows show a thumbnail, a duration for videos, a selection badge and a trim marker. Media rows
 * are forced to the fixed height given at construction. Selection is single. select flips the
 * state flag on the chosen MediaData and on the previously selected row, and mSelectedPos records
 * which adapter position is currently on.
 */
package com.pelnedex.business.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnedex.business.utils.ImageLoader;
import com.sdk.business.R;
import com.sdk.common.adapter.BaseSectionQuickAdapter;
import com.sdk.common.utils.BaseViewHolder;
import com.sdk.meishesdk.bean.MediaData;
import com.sdk.meishesdk.bean.MediaSection;
import com.sdk.meishesdk.utils.FormatUtils;

/**
 * 素材选择
 */

public class MaterialSelectAdapter extends BaseSectionQuickAdapter<MediaSection, BaseViewHolder> {

    /**
     * Adapter position of the one selected media row, or -1 when none; select is the only method
     * that changes it.
     */
    private int mSelectedPos = -1;
    private int mItemSize;

    public MaterialSelectAdapter(int itemSize) {
        super(R.layout.aft_item_material_select_2, R.layout.aft_item_header_material_select, null);
        mItemSize = itemSize;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // only media items (view type 0) get the fixed item height
        if (viewType != 0) {
            return holder;
        }
        // Skips resizing when the view already has the target height; a freshly inflated view
        // reports 0 before layout, so new holders normally get resized.
        if(holder.itemView.getHeight() == mItemSize){
            return holder;
        }
        setLayoutParams(holder.itemView);
        return holder;
    }

    private void setLayoutParams(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            // Views inflated without layout params get FrameLayout params that fill the width, and
            // the height is then overridden below.
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        params.height = mItemSize;
        view.setLayoutParams(params);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MediaSection item) {
        helper.setText(R.id.tv_date, item.header);
    }

    /**
     * Toggles selection, and data is expected to be the MediaData at pos. With 3 selected,
     * select(5, d) flips row 3 off, flips d on and sets mSelectedPos to 5. Calling select(5, d)
     * again flips d off and resets mSelectedPos to -1. Out-of-range positions are ignored.
     */
    public void select(int pos, MediaData data) {

        if (pos < 0 || pos >= getData().size()) {
            return;
        }

        if (mSelectedPos >= 0 && pos != mSelectedPos) {
            MediaSection selected = getItem(mSelectedPos);
            if (selected != null && !selected.isHeader) {
                selected.t.setState(!selected.t.isState());
            }
            notifyItemChanged(mSelectedPos);
        }
        data.setState(!data.isState());

        if (mSelectedPos == pos) {
            mSelectedPos = -1;
        } else {
            mSelectedPos = pos;
        }
        notifyItemChanged(pos);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaSection item) {
        MediaData data = item.t;

        ImageView ivCover = holder.getView(R.id.iv_material_cover);
        ImageLoader.loadUrl(mContext, "file://" + data.getThumbPath(), ivCover);

        TextView tvType = holder.getView(R.id.tv_material_type);
        // type 1: video, type 2: picture
        if (data.getType() == 1) {
            if (tvType.getVisibility() != View.VISIBLE) {
                tvType.setVisibility(View.VISIBLE);
            }
            // The duration is divided by 1000 and truncated before sec2Time formats it, e.g. 65400
            // becomes 65.
            int duration = (int) (data.getDuration() / 1000);
            String time = FormatUtils.sec2Time(duration);
            tvType.setText(time);
        } else if (data.getType() == 2) {
            if (tvType.getVisibility() == View.VISIBLE) {
                tvType.setVisibility(View.INVISIBLE);
            }
        }

        TextView tvSelected = holder.getView(R.id.tv_selected_num);
        if (data.isState()) {
            if (tvSelected.getVisibility() != View.VISIBLE) {
                tvSelected.setVisibility(View.VISIBLE);
            }
        } else {
            if (tvSelected.getVisibility() == View.VISIBLE) {
                tvSelected.setVisibility(View.INVISIBLE);
            }
        }
        // Badge text is rewritten only for non-negative positions; otherwise a recycled view keeps
        // its previous text.
        if (data.getPosition() >= 0) {
            String numStr = data.getPosition() + "";
            tvSelected.setText(numStr);
        }

        ImageView ivCut = holder.getView(R.id.cut);
        // The cut marker shows when either trim bound is set, meaning not negative.
        if (data.getTrimIn() >= 0 || data.getTrimOut() >= 0) {
            ivCut.setVisibility(View.VISIBLE);
        } else {
            ivCut.setVisibility(View.GONE);
        }

    }

    public int getSelectedPos() {
        return mSelectedPos;
    }

}
