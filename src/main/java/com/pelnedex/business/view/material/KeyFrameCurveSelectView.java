package com.pelnedex.business.view.material;

import android.content.Context;
import android.view.View;

import com.pelnedex.business.adapter.BaseSelectAdapter;
import com.pelnedex.business.adapter.KeyFrameCurveSelectAdapter;
import com.pelnedex.business.interf.IBaseConfirmMenuListener;
import com.pelnedex.business.interf.IDownloadBaseInfoCallback;
import com.sdk.business.R;
import com.sdk.meishesdk.bean.asset.AssetInfo;
import com.sdk.meishesdk.interf.IBaseInfo;

import java.util.List;

/**
 * The key-frame curve menu: the curves between two key frames (the custom one opens the curve
 * editor); confirm closes it.
 */
public class KeyFrameCurveSelectView extends BaseConfirmMenuView<IBaseInfo, KeyFrameCurveSelectView.KeyFrameCurveSelectListener> {

    public KeyFrameCurveSelectView(Context context) {
        super(context);
        mAssetsTypeTab.setVisibility(View.GONE);
        setResetAble(false);
        setNeedShowApply(false);
        setNeedShowSeekBar(false);
        if (mIvConfirm != null) {
            mIvConfirm.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onDismiss(true);
                }
            });
        }
    }

    @Override
    public BaseSelectAdapter<IBaseInfo> getAdapter() {
        if (mAdapter == null) {
            mAdapter = new KeyFrameCurveSelectAdapter();
        }
        return mAdapter;
    }

    @Override
    protected void setContentText() {
        mTvTitle.setText(R.string.key_frame_curve);
    }

    public void setSelection(int position) {
        updateSelectPosition(position);
    }

    /** Only getData must be given; the other callbacks are no-ops. */
    public static abstract class KeyFrameCurveSelectListener implements IBaseConfirmMenuListener<IBaseInfo> {
        @Override
        public abstract List<IBaseInfo> getData();

        @Override
        public void onItemClicked(IBaseInfo item, boolean applyToAll) {
        }

        @Override
        public void updatePosition(int position, boolean isSeek) {
        }

        @Override
        public void confirm() {
        }

        @Override
        public void onDismiss(boolean isComfirm) {
        }

        @Override
        public void applyToAll() {
        }

        @Override
        public void downloadAsset(AssetInfo assetInfo, int position, boolean needUpdate, IDownloadBaseInfoCallback callback) {
        }

        @Override
        public void reset(List<IBaseInfo> list) {
        }

        @Override
        public void onProgressChanged(int progress, String name, boolean fromUser) {
        }

        @Override
        public void onStopTrackingTouch() {
        }
    }
}
