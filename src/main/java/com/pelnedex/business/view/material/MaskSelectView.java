package com.pelnedex.business.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnedex.business.adapter.MaskAdapter;
import com.pelnedex.business.interf.IMaskEditListener;
import com.sdk.business.databinding.LayoutMaskViewBinding;
import com.sdk.meishesdk.bean.MaskInfoData;
import com.sdk.meishesdk.interf.IBaseInfo;

import java.util.List;

/**
 * The mask menu: the mask shapes, the one of the clip selected; tapping the selected shape again
 * reverses it, "revert" reverses the selected one, confirm closes the menu.
 */
public class MaskSelectView extends FrameLayout {
    private final LayoutMaskViewBinding mBinding;
    private final MaskAdapter mAdapter;
    private IMaskEditListener mListener;
    private int mSelectedPosition = -1;

    public MaskSelectView(Context context) {
        this(context, null);
    }

    public MaskSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = LayoutMaskViewBinding.inflate(LayoutInflater.from(context), this);
        mAdapter = new MaskAdapter(context);
        mBinding.recycleView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        mBinding.recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickedListener((info, position) -> {
            boolean reverse = position == mSelectedPosition;
            select(position);
            if (mListener != null) {
                mListener.onItemClicked(info, reverse);
            }
        });
        mBinding.tvRevert.setOnClickListener(v -> {
            if (mListener != null && mSelectedPosition >= 0) {
                mListener.onItemClicked(mAdapter.getItem(mSelectedPosition), true);
            }
        });
        mBinding.ivConfirm.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.confirm();
            }
        });
    }

    public void setListener(IMaskEditListener listener) {
        mListener = listener;
    }

    /** Lists the listener's masks with the one of maskType selected. */
    public void setData(int maskType) {
        List<IBaseInfo> data = mListener == null ? null : mListener.getData();
        if (data == null) {
            return;
        }
        mAdapter.setData(data);
        select(-1);
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof MaskInfoData && ((MaskInfoData) data.get(i)).getMaskType() == maskType) {
                select(i);
                break;
            }
        }
    }

    private void select(int position) {
        mSelectedPosition = position;
        mAdapter.setSelection(position);
    }
}
