package com.pelnedex.business.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.business.databinding.ViewCuttingMenuBinding;

/**
 * The crop menu: a rotation bar (-45..45 degrees, progress 0..90), the picture ratios to crop to
 * (position 0 = free), reset and confirm.
 */
public class CuttingMenuView extends RelativeLayout {
    private static final String[] RATIOS = {"自由", "9:16", "16:9", "1:1", "3:4", "4:3"};
    private final ViewCuttingMenuBinding mBinding;
    private int mSelectRatio = 0;
    private OnRatioSelectListener mRatioListener;
    private OnConfirmListener mConfirmListener;

    public CuttingMenuView(Context context) {
        this(context, null);
    }

    public CuttingMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = ViewCuttingMenuBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.viewSeekBar.setMax(90);
        mBinding.viewSeekBar.setSeekProgress(45);
        mBinding.ratioRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mBinding.ratioRecyclerView.setAdapter(new RatioAdapter());
        mBinding.tvReset.setOnClickListener(v -> {
            setSelectRatio(0);
            if (mRatioListener != null) {
                mRatioListener.onReset();
            }
        });
        mBinding.ivConfirm.setOnClickListener(v -> {
            if (mConfirmListener != null) {
                mConfirmListener.onConfirm();
            }
        });
    }

    /** rotation in degrees (-45..45). */
    public void setProgress(float rotation) {
        int progress = Math.round(rotation) + 45;
        mBinding.viewSeekBar.setSeekProgress(progress);
        mBinding.tvAngle.setText(Math.round(rotation) + "°");
    }

    public void setSelectRatio(int ratio) {
        mSelectRatio = ratio;
        RecyclerView.Adapter<?> adapter = mBinding.ratioRecyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setOnSeekBarListener(MYSeekBarView.OnSeekBarListener listener) {
        mBinding.viewSeekBar.setOnSeekBarListener(new MYSeekBarView.OnSeekBarListener() {
            @Override
            public void onStopTrackingTouch(int progress, String name) {
                listener.onStopTrackingTouch(progress, name);
            }

            @Override
            public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
                mBinding.tvAngle.setText((progress - 45) + "°");
                listener.onProgressChanged(seekBar, progress, fromUser);
            }
        });
    }

    public void setOnRatioSelectListener(OnRatioSelectListener listener) {
        mRatioListener = listener;
    }

    public void setOnConfrimListener(OnConfirmListener listener) {
        mConfirmListener = listener;
    }

    private class RatioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            textView.setGravity(Gravity.CENTER);
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            textView.setPadding(padding, padding / 2, padding, padding / 2);
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView textView = (TextView) holder.itemView;
            textView.setText(RATIOS[position]);
            textView.setTextColor(position == mSelectRatio ? Color.parseColor("#FC2B55") : Color.WHITE);
            textView.setOnClickListener(v -> {
                setSelectRatio(position);
                if (mRatioListener != null) {
                    mRatioListener.onItemClicked(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return RATIOS.length;
        }
    }

    public interface OnRatioSelectListener {
        void onItemClicked(int ratio);

        void onReset();
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
