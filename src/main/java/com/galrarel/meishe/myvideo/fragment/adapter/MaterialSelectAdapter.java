/*
 * Shows local media as a sectioned grid of date header rows and media cells, with the cell height
 * fixed to the size given at construction. Each cell shows a thumbnail, a duration label for type
 * 1, and a selection number while the media's state flag is set. select tracks one chosen position
 * and flips the state flags of the previous choice and the new one.
 */
package com.galrarel.meishe.myvideo.fragment.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrarel.meishe.base.bean.MediaData;
import com.galrarel.meishe.base.bean.MediaSection;
import com.galrarel.meishe.base.third.adpater.BaseSectionQuickAdapter;
import com.galrarel.meishe.base.third.adpater.BaseViewHolder;
import com.galrarel.meishe.base.utils.FormatUtils;
import com.galrarel.meishe.base.utils.ImageLoader;
import com.sdk.business.R;

public class MaterialSelectAdapter extends BaseSectionQuickAdapter<MediaSection, BaseViewHolder> {

    /**
     * Pixel height applied to media cells.
     */
    private int mItemSize;

    private int mSelectedPos;

    public MaterialSelectAdapter(int itemSize) {
        super(R.layout.aft_item_material_select, R.layout.aft_item_header_material_select, null);
        mItemSize = itemSize;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        // Only plain media items get the fixed size
        if (viewType == 0 && baseViewHolder.itemView.getHeight() != mItemSize) {
            setLayoutParams(baseViewHolder.itemView);
        }
        return baseViewHolder;
    }


    /**
     * A view without layout params gets full-width, wrap-content FrameLayout params, and then the
     * height is overridden with the fixed size.
     */
    private void setLayoutParams(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        lp.height = mItemSize;
        view.setLayoutParams(lp);
    }

    /**
     * mediaData must be the item at position, since its flag is flipped directly. Example: with 3
     * selected, select(5, d) flips item 3's flag and d's flag and stores 5. Calling select(5, d)
     * again flips d back and stores -1. A header at the old position is redrawn but not toggled.
     */
    public void select(int position, MediaData mediaData) {
        if (position < 0 || position >= getData().size()) {
            return;
        }

        if (mSelectedPos >= 0 && position != mSelectedPos) {
            MediaSection section = getItem(mSelectedPos);
            if (section != null && !section.isHeader) {
                section.t.setState(!section.t.isState());
            }
            notifyItemChanged(mSelectedPos);
        }

        mediaData.setState(!mediaData.isState());

        if (mSelectedPos == position) {
            mSelectedPos = -1;
        } else {
            mSelectedPos = position;
        }
        notifyItemChanged(position);

    }

    @Override
    protected void convert(BaseViewHolder holder, MediaSection item) {
        MediaData mediaData = item.t;
        ImageView ivCover = holder.getView(R.id.iv_material_cover);
        // Thumbnail paths are local files, so the file scheme is prefixed for the loader.
        ImageLoader.loadUrl(mContext, "file://" + mediaData.getThumbPath(), ivCover);
        TextView tvType = holder.getView(R.id.tv_material_type);
        if (mediaData.getType() == 1) {
            if (tvType.getVisibility() != View.VISIBLE) {
                tvType.setVisibility(View.VISIBLE);
            }
            // The duration is in milliseconds and is cut to whole seconds; for example, 65400
            // becomes 65 before formatting.
            String timer = FormatUtils.sec2Time((int) (mediaData.getDuration() / 1000));
            tvType.setText(timer);
        } else if (mediaData.getType() == 2) {
            if (tvType.getVisibility() == View.VISIBLE) {
                tvType.setVisibility(View.INVISIBLE);
            }
        }

        TextView tvSelectedNum = holder.getView(R.id.tv_selected_num);
        if (mediaData.isState()) {
            if (tvSelectedNum.getVisibility() != View.VISIBLE) {
                tvSelectedNum.setVisibility(View.VISIBLE);
            }
        } else {
            if (tvSelectedNum.getVisibility() == View.VISIBLE) {
                tvSelectedNum.setVisibility(View.INVISIBLE);
            }
        }
        // A negative position keeps whatever number the view showed before.
        if (mediaData.getPosition() >= 0) {
            String text = "" + mediaData.getPosition();
            tvSelectedNum.setText(text);
        }
    }

    @Override
    protected void convertHead(final BaseViewHolder helper, final MediaSection item) {
        helper.setText(R.id.tv_date, item.header);
    }
}
