/*
 * Lists caption fonts as text rows, each drawn in its own typeface. The caller supplies a fixed
 * text size and width, and one selected row gets an extra orange element on its rounded
 * background. The typeface comes from the item's asset path and is loaded from the app's assets.
 */
package com.galrarel.meishe.myvideo.fragment.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter;
import com.galrarel.meishe.base.third.adpater.BaseViewHolder;
import com.galrarel.meishe.base.utils.CommonUtils;
import com.galrarel.meishe.base.utils.SizeUtils;
import com.sdk.meishesdk.interf.IBaseInfo;
import com.sdk.business.R;

public class CaptionFontAdapter extends BaseQuickAdapter<IBaseInfo, BaseViewHolder> {

    private int mSelectedPosition = -1;
    /**
     * Text size in pixels, applied with COMPLEX_UNIT_PX.
     */
    private final float mFontSize;
    private final int mItemWidth;

    public CaptionFontAdapter(float fontSize, int itemWidth) {
        super(R.layout.my_item_caption_font);
        mFontSize = fontSize;
        mItemWidth = itemWidth;
    }

    /**
     * Refreshes the old row and the new one; -1 clears the selection without redrawing any new
     * row.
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
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Size and width are the same for every row, so they are set once when the holder is
        // created rather than on each bind. The item layout's root must be a TextView.
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        TextView tvFont = (TextView) holder.itemView;

        tvFont.setTextSize(TypedValue.COMPLEX_UNIT_PX, mFontSize);
        ViewGroup.LayoutParams layoutParams = tvFont.getLayoutParams();
        layoutParams.width = mItemWidth;
        tvFont.setLayoutParams(layoutParams);
        return holder;
    }

    @Override
    protected void convert(BaseViewHolder helper, IBaseInfo item) {
        TextView tvFont = (TextView) helper.itemView;
        tvFont.setText(item.getName());
        tvFont.setTypeface(getTypefaceFromTTF(item.getAssetPath()));
        tvFont.setBackground(
                mSelectedPosition == helper.getAdapterPosition() ?
                        CommonUtils.getRadiusDrawable(SizeUtils.dp2px(1), Color.parseColor("#FF872A"),
                                SizeUtils.dp2px(4), Color.parseColor("#1e1e2c"))
                        :
                        CommonUtils.getRadiusDrawable(SizeUtils.dp2px(4), Color.parseColor("#1e1e2c"))
        );
    }

    /**
     * 根据路径生成字库Typeface
     */
    private Typeface getTypefaceFromTTF(String path){
        // An empty or null path falls back to the default typeface. A non-empty path is resolved
        // inside the app's assets, and createFromAsset throws when no such font exists.
        if(TextUtils.isEmpty(path)){
            return Typeface.DEFAULT;
        }

        return Typeface.createFromAsset(mContext.getAssets(), path);
    }
}
