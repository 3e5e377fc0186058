/*
 * Shows a horizontal, scrollable row of tab labels read from a string-array resource, with one tab
 * highlighted. A tap moves the highlight to that tab and then reports its index to the
 * ItemClickedListener. The first tab is highlighted after construction without notifying the
 * listener. setSelected lets a caller move the highlight from code, also without notifying.
 */
package com.pelnedex.business.view.material;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnedex.business.adapter.BaseSelectAdapter;
import com.sdk.business.R;
import com.sdk.common.adapter.BaseQuickAdapter;
import com.sdk.common.bean.ItemDecoration;
import com.sdk.common.utils.AppUtils;
import com.sdk.common.utils.BaseViewHolder;

import java.util.Arrays;

public class AssetsTypeTabView extends FrameLayout {
    private ListAdapter mListAdapter;
    private ItemClickedListener mItemClickedListener;

    public void setItemClickedListener(ItemClickedListener itemClickedListener) {
        mItemClickedListener = itemClickedListener;
    }

    /**
     * Only moves the highlight; ItemClickedListener is not called. The adapter is created in the
     * constructor, so the null check passes once construction finishes.
     */
    public void setSelected(int position) {
        if (mListAdapter != null) {
            mListAdapter.setSelectPosition(position);
        }
    }

    public interface ItemClickedListener {
        void onItemClicked(int position);
    }

    /**
     * The only constructor, so the view is built with an AttributeSet, as layout inflation does.
     */
    public AssetsTypeTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_assets_type_tab, this);
        RecyclerView rvRecyclerView = rootView.findViewById(R.id.rv_recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvRecyclerView.setLayoutManager(layoutManager);
        mListAdapter = new ListAdapter();
        rvRecyclerView.addItemDecoration(new ItemDecoration(13, 13));  // item间距
        rvRecyclerView.setAdapter(mListAdapter);
        // The position given to ItemClickedListener is an index into this resource array.
        String[] mData = AppUtils.getApp().getResources().getStringArray(R.array.menu_tab_assets_type);
        mListAdapter.setNewData(Arrays.asList(mData));

        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The highlight is updated before the listener runs, so it already shows the
                // tapped tab when the listener is called.
                mListAdapter.setSelectPosition(position);
                if (mItemClickedListener != null) {
                    mItemClickedListener.onItemClicked(position);
                }
            }
        });

        // Posted to the view's message queue, so tab 0 is highlighted after the current
        // construction and layout work. It does not go through the click path, so no listener is
        // told.
        post(new Runnable() {
            @Override
            public void run() {
                mListAdapter.setSelectPosition(0);
            }
        });
    }

    class ListAdapter extends BaseSelectAdapter<String> {

        public ListAdapter() {
            super(R.layout.item_assets_type);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, String s) {
            TextView tvTab = baseViewHolder.getView(R.id.tv_tab);
            tvTab.setText(s);
            // Both branches set the background and the colour because holders are recycled.
            // Without the else branch, a reused row would keep the highlight from the item it
            // showed before.
            if (getSelectPosition() == baseViewHolder.getAdapterPosition()) {
                tvTab.setBackground(getResources().getDrawable(R.drawable.shape_item_assets_tab_bg));
                tvTab.setTextColor(Color.WHITE);
            } else {
                tvTab.setBackground(null);
                tvTab.setTextColor(getResources().getColor(R.color.color_ff808080));
            }
        }
    }
}
