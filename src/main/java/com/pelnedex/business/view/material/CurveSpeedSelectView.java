/*
 * Configures the confirm-menu panel to show speed curves. It hides the asset-type tabs, uses a
 * SpeedCurveAdapter and sets a speed-curve title. CurveSpeedSelectListener gives empty defaults
 * for every menu callback except getData, so callers only have to provide the curve list and
 * override the events they need.
 */
package com.pelnedex.business.view.material;

import android.content.Context;
import android.view.View;

import com.pelnedex.business.adapter.BaseSelectAdapter;
import com.pelnedex.business.adapter.SpeedCurveAdapter;
import com.pelnedex.business.interf.IBaseConfirmMenuListener;
import com.pelnedex.business.interf.IDownloadBaseInfoCallback;
import com.sdk.business.R;
import com.sdk.meishesdk.bean.asset.AssetInfo;
import com.sdk.meishesdk.interf.IBaseInfo;

import java.util.List;

public class CurveSpeedSelectView extends BaseConfirmMenuView {


    public CurveSpeedSelectView(Context context) {
        super(context);
        // Runs after the base constructor, so the tab view already exists when it is hidden.
        mAssetsTypeTab.setVisibility(View.GONE);
    }

    @Override
    public BaseSelectAdapter<IBaseInfo> getAdapter() {
        // Created lazily on first request and reused afterwards, so every caller shares one
        // adapter.
        if (mAdapter == null) {
            mAdapter = new SpeedCurveAdapter();
        }
        return mAdapter;
    }

    @Override
    protected void setContentText() {
        mTvTitle.setText(R.string.menu_sub_tab_change_speed_curve);
    }


    public void setCurveSpeedSelectListener(CurveSpeedSelectListener listener) {
        mListener = listener;
    }

    /**
     * Extending this class instead of implementing IBaseConfirmMenuListener directly leaves only
     * getData mandatory; the other callbacks default to doing nothing.
     */
    public static abstract class CurveSpeedSelectListener implements IBaseConfirmMenuListener<IBaseInfo> {
        @Override
        public void onItemClicked(IBaseInfo baseInfo, boolean isSelected) {

        }

        @Override
        public void onStopTrackingTouch() {

        }

        @Override
        public void onProgressChanged(int progress, String effectId, boolean fromUser) {

        }

        @Override
        public void updatePosition(int position, boolean needForceUpdate) {

        }

        @Override
        public void confirm() {

        }

        @Override
        public void applyToAll() {

        }

        @Override
        public void onDismiss(boolean confirm) {

        }

        @Override
        public void downloadAsset(AssetInfo assetInfo, int position, boolean isSelected,
                                  IDownloadBaseInfoCallback callback) {

        }

        @Override
        public void reset(List data) {

        }

        @Override
        public abstract List<IBaseInfo> getData();
    }
}
