/*
 * Shows a horizontal, scrollable row of color swatches loaded from a JSON asset and keeps track of
 * one highlighted swatch. The constructor builds the list view and adapter first and then fills
 * the adapter, because filling needs the adapter to exist. Each swatch's RGB values are turned
 * into a hex string, which is used both to paint it and to find it when selecting by color. A tap
 * highlights the swatch and passes its entry to the registered listener.
 */
package com.pelnedex.business.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnedex.business.bean.function.ColorInfo;
import com.google.gson.reflect.TypeToken;
import com.meicam.sdk.NvsColor;
import com.sdk.business.R;
import com.sdk.common.ResourceUtils;
import com.sdk.common.adapter.BaseQuickAdapter;
import com.sdk.common.utils.BaseViewHolder;
import com.sdk.common.utils.GsonUtils;
import com.sdk.meishesdk.utils.ColorUtil;

import java.util.List;

public class MYMultiColorView extends FrameLayout {
    private static final String COLOR_ASSETS_PATH = "background/color/colorAxis.json";

    private OnColorClickListener mListener;

    private ColorViewAdapter mColorAdapter;

    public MYMultiColorView(Context context) {
        this(context, null);
    }

    public MYMultiColorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MYMultiColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The adapter is created in initView, so initData has to run after it.
        initView();
        initData();
    }

    private void initView() {
        RecyclerView rvColorList = new RecyclerView(getContext());
        // The -1 values are MATCH_PARENT, so the list fills this layout in both directions.
        addView(rvColorList, -1, -1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvColorList.setLayoutManager(linearLayoutManager);
        rvColorList.setAdapter(mColorAdapter = new ColorViewAdapter());

        mColorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap changes nothing, not even the highlight, until a listener has been set.
                if (mListener != null) {
                    mColorAdapter.selected(position);
                    mListener.onClick(mColorAdapter.getItem(position));

                }
            }
        });
    }

    private void initData() {
        String colorJson = ResourceUtils.readAssets2String(COLOR_ASSETS_PATH);
        if (!TextUtils.isEmpty(colorJson)) {
            List<ColorInfo> mColorInfoList = GsonUtils.fromJson(colorJson, new TypeToken<List<ColorInfo>>() {
            }.getType());
            for (ColorInfo colorInfo : mColorInfoList) {
                // Alpha is fixed at 1, so every swatch is opaque whatever the asset holds.
                colorInfo.setCommonInfo(ColorUtil.nvsColorToHexString(new NvsColor(colorInfo.r, colorInfo.g, colorInfo.b, 1F)));
            }
            mColorAdapter.setNewData(mColorInfoList);
        }
    }


    public void setColorClickListener(OnColorClickListener listener) {
        this.mListener = listener;
    }

    public void selected(String color) {
        mColorAdapter.selected(color);
    }

    public void selected(int position) {
        mColorAdapter.selected(position);
    }

    public ColorInfo getSelectedColor() {
        return mColorAdapter.getSelected();
    }


    private static class ColorViewAdapter extends BaseQuickAdapter<ColorInfo, BaseViewHolder> {
        /**
         * -1 means nothing is highlighted.
         */
        private int mSelectedPosition = -1;

        private ColorViewAdapter() {
            super(R.layout.item_canvas_color);
        }

        /**
         * Picks the first entry whose stored hex string equals the given color exactly. An empty
         * or unmatched string leaves the current selection as it is.
         */
        public void selected(String color) {
            if (!TextUtils.isEmpty(color)) {
                int size = getData().size();
                for (int i = 0; i < size; i++) {
                    ColorInfo colorInfo = getData().get(i);
                    if (color.equals(colorInfo.getCommonInfo())) {
                        selected(i);
                        break;
                    }
                }
            }
        }


        public void selected(int position) {
            // Rebinds the old row so it drops its highlight. For example, going from 1 to 3
            // rebinds rows 1 and 3.
            if (mSelectedPosition >= 0)
                notifyItemChanged(mSelectedPosition);
            mSelectedPosition = position;
            // An out-of-range position is still stored, but no row is rebound for it, so -1 simply
            // clears the highlight.
            if (mSelectedPosition >= 0 && mSelectedPosition < getData().size()) {
                notifyItemChanged(position);
            }

        }


        /**
         * With nothing selected this asks the adapter for position -1.
         */
        public ColorInfo getSelected() {
            return getItem(mSelectedPosition);
        }

        @Override
        protected void convert(BaseViewHolder helper, ColorInfo item) {
            // The hex string comes from initData, so it is in a form the parser accepts.
            helper.setBackgroundColor(R.id.v_color, Color.parseColor(item.getCommonInfo()));
            helper.setVisible(R.id.v_selected_bg, helper.getAdapterPosition() == mSelectedPosition);
        }
    }

    public interface OnColorClickListener {
        void onClick(ColorInfo color);
    }
}
