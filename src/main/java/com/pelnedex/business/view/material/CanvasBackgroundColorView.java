package com.pelnedex.business.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.pelnedex.business.bean.function.ColorInfo;
import com.pelnedex.business.interf.CanvasBackgroundListener;
import com.sdk.business.databinding.ViewCanvasColorBinding;

/**
 * The canvas colour menu: a row of colours (the clip's one selected); a colour applies to the
 * clip, apply-all gives the selected colour to every clip, confirm closes the menu.
 */
public class CanvasBackgroundColorView extends FrameLayout {
    private final ViewCanvasColorBinding mBinding;
    private CanvasBackgroundListener mListener;

    public CanvasBackgroundColorView(Context context) {
        this(context, null);
    }

    public CanvasBackgroundColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = ViewCanvasColorBinding.inflate(LayoutInflater.from(context), this);
        mBinding.multiColorView.setColorClickListener(colorInfo -> {
            if (mListener != null) {
                mListener.onItemClicked(colorInfo, false);
            }
        });
        OnClickListener applyAll = v -> {
            ColorInfo selected = mBinding.multiColorView.getSelectedColor();
            if (mListener != null && selected != null) {
                mListener.onItemClicked(selected, true);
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

    public void selectedColor(String color) {
        mBinding.multiColorView.selected(color);
    }
}
