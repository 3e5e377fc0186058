/*
 * Adjustment menu: shows adjustment items as a horizontal list, and picking one turns on the seek
 * bar, reset and apply-to-all controls and loads that item's strength into the seek bar. When the
 * selection moves to another item, the seek bar's position is first saved into the previously
 * bound item. updateView uses mAdapter directly, so getAdapter or initRecyclerView must have
 * created it first.
 */
package com.pelnedex.business.view.material;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelnedex.business.adapter.AdjustAdapter;
import com.pelnedex.business.adapter.BaseSelectAdapter;
import com.pelnedex.business.interf.IBaseConfirmMenuListener;
import com.pelnedex.business.interf.IDownloadBaseInfoCallback;
import com.sdk.business.R;
import com.sdk.common.bean.ItemDecoration;
import com.sdk.common.utils.SizeUtils;
import com.sdk.meishesdk.bean.asset.AssetInfo;
import com.sdk.meishesdk.interf.IBaseInfo;

import java.util.List;

/**
 * 调节
 */
public class AdjustMenuView extends BaseConfirmMenuView {
    /**
     * Item currently bound to the seek bar; null until the first selection reaches setSeekPress.
     */
    private IBaseInfo mSeekInfo;

    public AdjustMenuView(Context context) {
        super(context);
        mAssetsTypeTab.setVisibility(GONE);
    }

    @Override
    public BaseSelectAdapter<IBaseInfo> getAdapter() {
        // Created lazily once; later calls return the same instance.
        if (mAdapter == null) {
            mAdapter = new AdjustAdapter();
        }
        return mAdapter;
    }

    @Override
    protected int getItemLayoutResId() {
        return R.layout.view_menu_adjust;
    }

    @Override
    protected void adapterOnItemClick(int position, int oldSelectPosition) {
        super.adapterOnItemClick(position, oldSelectPosition);
        // The controls are only re-enabled when the base class holds a selected item after the
        // click.
        if (mBaseInfo != null) {
            mSeekBarView.setAlpha(1f);
            mSeekBarView.setSeekbarEnable(true);
            mTvReset.setEnabled(true);
            mTvReset.setAlpha(1f);
            mTvApplyToAllView.setAlpha(1f);
            mTvApplyToAllView.setEnabled(true);
            setSeekPress(mBaseInfo);
        }
    }

    @Override
    protected void setSeekPress(Object baseInfo) {
        // The seek bar takes the selected adjustment's name and strength; the one left keeps where
        // it was dragged to.
        if (mSeekInfo != null) {
            mSeekInfo.setEffectStrength(mSeekBarView.getProgress());
        }
        // The cast throws ClassCastException if anything other than an IBaseInfo is passed.
        mSeekInfo = (IBaseInfo) baseInfo;
        mSeekBarView.setName(mSeekInfo.getEffectId());
        // The cast drops any fraction, so a strength of 37.8 shows as 37.
        mSeekBarView.setProgress((int) mSeekInfo.getEffectStrength());
        super.setSeekPress(baseInfo);
    }

    @Override
    protected void setContentText() {
        mTvTitle.setText(R.string.main_menu_name_adjust);
    }

    /**
     * Replaces the adapter's whole list.
     */
    public void updateView(List<IBaseInfo> list) {
        mAdapter.setNewData(list);
    }

    @Override
    public void initRecyclerView() {
        // The same 10.5dp value is given as both gaps of the item decoration.
        int space = SizeUtils.dp2px(10.5f);
        mAdapter = getAdapter();
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new ItemDecoration(space, space));
        // The adapter's select position is read when the click arrives and passed on as the old
        // selection.
        mAdapter.setOnItemClickListener((adapter, view, position) -> adapterOnItemClick(position, mAdapter.getSelectPosition()));
        // The seek bar stays disabled until an item click enables it in adapterOnItemClick.
        mSeekBarView.setSeekbarEnable(false);
    }

    /**
     * Every callback here has an empty body, and getData returns null.
     */
    public static class AdjustListener implements IBaseConfirmMenuListener<IBaseInfo> {

        @Override
        public void updatePosition(int position, boolean hitNodeID) {

        }

        @Override
        public void confirm() {

        }

        @Override
        public void onDismiss(boolean accept) {

        }

        @Override
        public void applyToAll() {

        }

        @Override
        public void downloadAsset(AssetInfo assetInfo, int assetType, boolean fromCompileAssets,
                                  IDownloadBaseInfoCallback callback) {

        }

        @Override
        public List<IBaseInfo> getData() {
            return null;
        }

        @Override
        public void reset(List<IBaseInfo> IBaseInfos) {

        }

        @Override
        public void onProgressChanged(int type, String name, boolean isReset) {

        }

        @Override
        public void onStopTrackingTouch() {

        }


        @Override
        public void onItemClicked(IBaseInfo baseInfo, boolean isTargetVFX) {

        }
    }
}
