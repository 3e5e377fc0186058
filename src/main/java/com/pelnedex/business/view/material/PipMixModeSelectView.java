/*
 * Shows a list of picture-in-picture mix modes with a seek bar, built on BaseConfirmMenuView with
 * reset and the asset-type tabs turned off. The chosen mode is held in selectType and pushed into
 * PipMixModeSelectAdapter by setType. It is pushed again whenever new data arrives, so the
 * highlight survives a list refresh. Item clicks go to PipMixModeSelectListener with a flag
 * telling whether the same item was clicked again.
 */
package com.pelnedex.business.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.pelnedex.business.adapter.BaseSelectAdapter;
import com.pelnedex.business.adapter.PipMixModeSelectAdapter;
import com.pelnedex.business.interf.IBaseConfirmMenuListener;
import com.pelnedex.business.interf.IDownloadBaseInfoCallback;
import com.sdk.business.R;
import com.sdk.meishesdk.bean.asset.AssetInfo;
import com.sdk.meishesdk.interf.IBaseInfo;

import java.util.List;

public class PipMixModeSelectView extends BaseConfirmMenuView<IBaseInfo, PipMixModeSelectView.PipMixModeSelectListener> {
    private static final String TAG = "PipMixModeSelectView";
    /**
     * Last mode passed to setType; 0 until then.
     */
    private int selectType = 0;

    public PipMixModeSelectView(Context context) {
        super(context);
    }

    public PipMixModeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PipMixModeSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BaseSelectAdapter<IBaseInfo> getAdapter() {
        // Created on the first call and reused afterwards; updateData and setType use mAdapter
        // directly, so this must have run first.
        if (mAdapter == null) {
            mAdapter = new PipMixModeSelectAdapter();
        }
        return mAdapter;
    }

    @Override
    public void initView() {
        super.initView();
        setResetAble(false);
        mAssetsTypeTab.setVisibility(GONE);
    }

    @Override
    protected void setContentText() {
        mTvTitle.setText(R.string.sub_menu_name_edit_pip_mix);
    }

    @Override
    public void initData() {
        super.initData();
        showSeekBar();
    }

    public void updateData(List<IBaseInfo> infoList) {
        // A null or empty list shows a hint and hides the list with INVISIBLE, which keeps its
        // layout space reserved.
        if (infoList == null || infoList.isEmpty()) {
            mHintTextView.setVisibility(VISIBLE);
            mHintTextView.setText("没有素材");
            mRecyclerView.setVisibility(INVISIBLE);
        } else {
            mHintTextView.setVisibility(GONE);
            mRecyclerView.setVisibility(VISIBLE);
            mAdapter.setNewData(infoList);
            // Reapplies the stored mode to the new items so the selected position is looked up
            // again.
            setType(selectType);
        }
        showSeekBar();
    }

    /** opacity 0..1, shown on the seek bar as 0..100. */
    public void setProgress(float opacity) {
        // The cast truncates, so an opacity of 0.555 becomes 55.
        mSeekBarView.setProgress((int) (opacity * 100));
    }

    public void setType(int type) {
        Log.i(TAG, "setType: type:" + type);
        // The adapter cast below holds only while mAdapter is the PipMixModeSelectAdapter created
        // in getAdapter.
        selectType = type;
        ((PipMixModeSelectAdapter) mAdapter).setSelectType(type);
        updateSelectPosition(mAdapter.getSelectPosition());
        showSeekBar();
    }

    public void updateViewAfterClick(int position, int lastPosition) {
        mAdapter.notifyItemChanged(position);
        showSeekBar();
        setSeekPress(mBaseInfo);
        if (mListener != null) {
            // isReClick is true when the clicked position equals the previous one.
            mListener.onItemClicked(mBaseInfo, lastPosition == position);
        }
    }

    /**
     * Only getData must be implemented; every other callback is an empty default, so subclasses
     * override just what they use.
     */
    public abstract static class PipMixModeSelectListener implements IBaseConfirmMenuListener<IBaseInfo> {
        @Override
        public abstract List<IBaseInfo> getData();

        @Override
        public void updatePosition(int position, boolean isNeedChange) {

        }

        @Override
        public void onItemClicked(IBaseInfo baseInfo, boolean isReClick) {

        }

        @Override
        public void onProgressChanged(int progress, String name, boolean fromUser) {

        }

        @Override
        public void onStopTrackingTouch() {

        }

        @Override
        public void confirm() {

        }

        @Override
        public void applyToAll() {

        }

        @Override
        public void onDismiss(boolean isAnimal) {

        }

        @Override
        public void reset(List list) {

        }

        @Override
        public void downloadAsset(AssetInfo assetInfo, int position, boolean needUpdate, IDownloadBaseInfoCallback callback) {

        }
    }

}
