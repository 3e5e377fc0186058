package com.pelnedex.business.view.material;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnedex.business.interf.CanvasBackgroundListener;
import com.sdk.business.databinding.ItemCanvasBlurBinding;
import com.sdk.business.databinding.ViewCanvasBlurBinding;
import com.sdk.meishesdk.bean.BaseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The canvas blur menu: four blur strengths (the background blur radius), the clip's one
 * selected; a strength applies to the clip, apply-all to every clip, confirm closes the menu.
 */
public class CanvasBackgroundBlurView extends FrameLayout {
    private static final float[] BLUR_RADII = {16f, 32f, 48f, 64f};
    private final ViewCanvasBlurBinding mBinding;
    private final List<BaseInfo> mItems = new ArrayList<>();
    private CanvasBackgroundListener mListener;
    private int mSelected = -1;

    public CanvasBackgroundBlurView(Context context) {
        this(context, null);
    }

    public CanvasBackgroundBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = ViewCanvasBlurBinding.inflate(LayoutInflater.from(context), this);
        for (int i = 0; i < BLUR_RADII.length; i++) {
            BaseInfo info = new BaseInfo();
            info.setName(String.valueOf(i + 1));
            info.setEffectStrength(BLUR_RADII[i]);
            mItems.add(info);
        }
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        mBinding.recyclerView.setAdapter(new BlurAdapter());
        OnClickListener applyAll = v -> {
            if (mListener != null && mSelected >= 0) {
                mListener.onItemClicked(mItems.get(mSelected), true);
            }
        };
        mBinding.ivApplyAll.setOnClickListener(applyAll);
        mBinding.tvApplyAll.setOnClickListener(applyAll);
        mBinding.ivConfirm.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onDismiss(true);
            }
        });
    }

    public void setListener(CanvasBackgroundListener listener) {
        mListener = listener;
    }

    /** Selects the strength equal to value; none when no strength matches. */
    public void selected(float value) {
        mSelected = -1;
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).getEffectStrength() == value) {
                mSelected = i;
            }
        }
        RecyclerView.Adapter<?> adapter = mBinding.recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private class BlurAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemCanvasBlurBinding item = ItemCanvasBlurBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new RecyclerView.ViewHolder(item.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemCanvasBlurBinding item = ItemCanvasBlurBinding.bind(holder.itemView);
            item.tvContent.setText(mItems.get(position).getName());
            item.tvContent.setTextColor(position == mSelected ? Color.parseColor("#3872FF") : Color.WHITE);
            holder.itemView.setOnClickListener(v -> {
                int clicked = holder.getAdapterPosition();
                if (clicked == RecyclerView.NO_POSITION) {
                    return;
                }
                mSelected = clicked;
                notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onItemClicked(mItems.get(mSelected), false);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }
}
