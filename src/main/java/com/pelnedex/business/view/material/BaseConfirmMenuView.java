package com.pelnedex.business.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnedex.business.adapter.BaseSelectAdapter;
import com.pelnedex.business.interf.IBaseConfirmMenuListener;
import com.pelnedex.business.view.MYSeekBarView;
import com.sdk.business.R;
import com.sdk.common.adapter.BaseQuickAdapter;

/**
 * A bottom menu: a title, a row of items (one selected), a seek bar for the selected item, reset,
 * apply-to-all and confirm. Subclasses give the adapter, the title and (optionally) the layout;
 * the listener hears every action.
 */
public abstract class BaseConfirmMenuView<T, L extends IBaseConfirmMenuListener<T>> extends RelativeLayout {
    protected AssetsTypeTabView mAssetsTypeTab;
    protected BaseSelectAdapter<T> mAdapter;
    protected RecyclerView mRecyclerView;
    protected MYSeekBarView mSeekBarView;
    protected TextView mTvTitle;
    protected TextView mHintTextView;
    protected TextView mTvReset;
    protected TextView mTvApplyToAllView;
    protected TextView mTvSeekValue;
    protected ImageView mIvConfirm;
    protected T mBaseInfo;
    protected L mListener;
    protected boolean mResetAble = true;
    protected boolean mNeedShowSeekBar = true;

    public BaseConfirmMenuView(Context context) {
        this(context, null);
    }

    public BaseConfirmMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseConfirmMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(getItemLayoutResId(), this);
        initView();
        initRecyclerView();
        setContentText();
        initData();
    }

    public abstract BaseSelectAdapter<T> getAdapter();

    protected abstract void setContentText();

    protected int getItemLayoutResId() {
        return R.layout.view_menu_base_confirm;
    }

    public void setListener(L listener) {
        mListener = listener;
    }

    public void setBaseConfirmMenuListener(L listener) {
        mListener = listener;
    }

    /** false: the apply-to-all button is hidden. */
    public void setNeedShowApply(boolean needShowApply) {
        if (mTvApplyToAllView != null) {
            mTvApplyToAllView.setVisibility(needShowApply ? VISIBLE : GONE);
        }
    }

    /** false: the seek bar never shows, whatever is selected. */
    public void setNeedShowSeekBar(boolean needShowSeekBar) {
        mNeedShowSeekBar = needShowSeekBar;
        showSeekBar();
    }

    public void initView() {
        mAssetsTypeTab = findViewById(R.id.ttv_tab_type);
        mRecyclerView = findViewById(R.id.width_confirm_menu_recycleView);
        mSeekBarView = findViewById(R.id.view_seek_bar);
        mTvTitle = findViewById(R.id.tv_content);
        mHintTextView = findViewById(R.id.tv_hint);
        mTvReset = findViewById(R.id.tv_reset);
        mTvApplyToAllView = findViewById(R.id.tv_apply_all);
        mTvSeekValue = findViewById(R.id.tv_seek_value);
        mIvConfirm = findViewById(R.id.iv_confirm);
        if (mIvConfirm != null) {
            mIvConfirm.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.confirm();
                    mListener.onDismiss(true);
                }
            });
        }
        if (mTvApplyToAllView != null) {
            mTvApplyToAllView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.applyToAll();
                }
            });
        }
        if (mTvReset != null) {
            mTvReset.setOnClickListener(v -> {
                if (mListener != null && mResetAble) {
                    mListener.reset(mAdapter.getData());
                }
            });
        }
        if (mSeekBarView != null) {
            mSeekBarView.setListener(new MYSeekBarView.OnSeekBarListener() {
                @Override
                public void onStopTrackingTouch(int progress, String name) {
                    if (mListener != null) {
                        mListener.onStopTrackingTouch();
                    }
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (mTvSeekValue != null) {
                        mTvSeekValue.setText(String.valueOf(progress));
                    }
                    if (mListener != null) {
                        mListener.onProgressChanged(progress, mSeekBarView.getName(), fromUser);
                    }
                }
            });
        }
    }

    public void initRecyclerView() {
        mAdapter = getAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                adapterOnItemClick(position, mAdapter.getSelectPosition());
            }
        });
    }

    public void initData() {
        if (mListener != null) {
            mAdapter.setNewData(mListener.getData());
        }
    }

    protected void adapterOnItemClick(int position, int oldSelectPosition) {
        mAdapter.setSelectPosition(position);
        mBaseInfo = mAdapter.getItem(position);
        showSeekBar();
        if (mListener != null) {
            mListener.onItemClicked(mBaseInfo, position == oldSelectPosition);
        }
    }

    public void updateSelectPosition(int position) {
        mAdapter.setSelectPosition(position);
        mBaseInfo = position >= 0 && position < mAdapter.getData().size() ? mAdapter.getItem(position) : null;
        showSeekBar();
        if (mListener != null) {
            mListener.updatePosition(position, false);
        }
    }

    /** The seek bar shows only while an item is selected. */
    public void showSeekBar() {
        if (mSeekBarView != null) {
            mSeekBarView.setVisibility(mNeedShowSeekBar && mBaseInfo != null ? VISIBLE : INVISIBLE);
        }
    }

    /** Puts the seek bar at the selected item's value; the subclass knows where the value is. */
    protected void setSeekPress(T baseInfo) {
        if (mTvSeekValue != null && mSeekBarView != null) {
            mTvSeekValue.setText(String.valueOf(mSeekBarView.getProgress()));
        }
    }

    public void setResetAble(boolean resetAble) {
        mResetAble = resetAble;
        if (mTvReset != null) {
            mTvReset.setVisibility(resetAble ? VISIBLE : GONE);
        }
    }
}
