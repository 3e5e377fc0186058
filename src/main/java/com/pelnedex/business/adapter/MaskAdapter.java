/*
 * Shows a list of mask entries in a RecyclerView, with one row per item holding a cover icon and a
 * name, and reports taps to an optional listener. Data comes in through setData, which replaces
 * the list and redraws every row. setSelection moves the single selected index. Each bind compares
 * the row's position with that index to pick the selected or unselected icon background.
 */
package com.pelnedex.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.business.R;
import com.sdk.meishesdk.bean.MaskInfoData;
import com.sdk.meishesdk.interf.IBaseInfo;

import java.util.List;

public class MaskAdapter extends RecyclerView.Adapter<MaskAdapter.MaskItemViewHolder> {

    private List<IBaseInfo> mData;
    /**
     * -1 means no row is selected.
     */
    private int mSelectPosition = -1;

    private Context mContext;
    private OnItemClickedListener mOnItemClickedListener;

    public interface OnItemClickedListener {
        void onItemClicked(IBaseInfo info, int position);
    }

    public MaskAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickedListener(OnItemClickedListener listener) {
        mOnItemClickedListener = listener;
    }

    public List<IBaseInfo> getData() {
        return mData;
    }

    public void setData(List<IBaseInfo> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Requires setData to have been called, since the range check reads the list's size. Moving
     * from 2 to 5 redraws row 2 without its highlight, then row 5 with it. An out-of-range
     * position such as 9 in a five-item list only clears the old row and resets the index to -1.
     */
    public void setSelection(int position) {
        // TODO: 是不是可以用payloads来实现
        if (mSelectPosition  >= 0) {
            notifyItemChanged(mSelectPosition);
        }
        if (position >= 0 && position < getData().size()) {
            // 处理选中效果
            mSelectPosition = position;
            notifyItemChanged(position);
        } else {
            mSelectPosition = -1;
        }
    }

    @NonNull
    @Override
    public MaskItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_menu_mask_item, parent, false);
        return new MaskItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MaskItemViewHolder holder, final int position) {
        // Items must be MaskInfoData for this cast. The click reports the item at the position
        // captured at bind time.
        holder.bindViewHolder((MaskInfoData) getItem(position), position, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickedListener != null) {
                    mOnItemClickedListener.onItemClicked(mData.get(position), position);
                }
            }
        });
    }

    public IBaseInfo getItem(int position) {
        // Returns null for a negative or too-large position, or when no data has been set.
        if (position < 0 || mData == null || position >= mData.size()) {
            return null;
        }
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Non-static so it can read the adapter's context and current selection while binding.
     */
    class MaskItemViewHolder extends RecyclerView.ViewHolder {

        private final View mRootView;
        private ImageView mIcon;
        private TextView mName;

        MaskItemViewHolder(View itemView) {
            super(itemView);
            mRootView = itemView;

            mIcon = itemView.findViewById(R.id.icon);
            mName = itemView.findViewById(R.id.name);
        }

        public void bindViewHolder(MaskInfoData info, int position, View.OnClickListener listener) {
            // Only the row equal to mSelectPosition gets the selected background. Every other row
            // is reset to the unselected one, so recycled views lose stale highlights.
            if (position == mSelectPosition) {
                mIcon.setBackground(mContext.getResources().getDrawable(R.drawable.bg_shape_edit_mask));
            } else {
                mIcon.setBackground(mContext.getResources().getDrawable(R.drawable.bg_shape_edit_mask_unselected));
            }
            //  设置封面
            mIcon.setImageResource(info.getCoverId());
            mName.setText(info.getName());

            mRootView.setOnClickListener(listener);
        }
    }
}
