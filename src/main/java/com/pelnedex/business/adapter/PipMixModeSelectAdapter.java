/*
 * Shows picture-in-picture mix-mode options, each with a cover icon and a name, and draws a
 * rounded colored border around the selected one. The base select adapter holds the selection.
 * setSelected finds an item by effect or package id, and setSelectType finds one by mixed-mode
 * value. Both fall back to position 0 when nothing matches.
 */
package com.pelnedex.business.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnedex.business.utils.ImageLoader;
import com.sdk.business.R;
import com.sdk.common.utils.BaseViewHolder;
import com.sdk.common.utils.CommonUtils;
import com.sdk.meishesdk.bean.BaseInfo;
import com.sdk.meishesdk.bean.PipMixedModeInfo;
import com.sdk.meishesdk.interf.IBaseInfo;

import java.util.List;

public class PipMixModeSelectAdapter extends BaseSelectAdapter<IBaseInfo> {

    private int mAssetSubType = 0;
    private ImageLoader.Options mOptions;
    public PipMixModeSelectAdapter() {
        super(R.layout.view_pip_mix_item);
        // Cover images are center-cropped and may be served from the memory cache.
        mOptions = new ImageLoader.Options().centerCrop().skipMemoryCache(false);
    }

    public void setAssetSubType(int assetSubType) {
        mAssetSubType = assetSubType;
    }

    /**
     * Built-in effects are matched by effect id and all others by package id, and the first match
     * wins. An empty packageId, or one that matches no item, selects position 0.
     */
    public void setSelected(String packageId, int effectMode) {
        if (TextUtils.isEmpty(packageId)) {
            setSelectPosition(0);
            return;
        }
        List<IBaseInfo> listData = getData();
        for (int i = 0; i < listData.size(); i++) {
            IBaseInfo info = listData.get(i);
            if (effectMode == BaseInfo.EFFECT_MODE_BUILTIN) {
                if (!TextUtils.isEmpty(packageId) && packageId.equals(info.getEffectId())) {
                    setSelectPosition(i);
                    return;
                }
            } else {
                if (!TextUtils.isEmpty(packageId) && packageId.equals(info.getPackageId())) {
                    setSelectPosition(i);
                    return;
                }
            }
        }

        setSelectPosition(0);

    }

    @Override
    protected void convert(BaseViewHolder helper, IBaseInfo item) {
        ImageView icon = helper.getView(R.id.icon);
        TextView textView = helper.getView(R.id.name);
        FrameLayout frameLayout = helper.getView(R.id.frame_pic);

        Log.i(TAG, "convert: mode:" +item.getEffectMode());
        // Built-in items use a bundled drawable resource; others load their cover from a path.
        if (item.getEffectMode() == BaseInfo.EFFECT_MODE_BUILTIN) {
            icon.setImageResource(item.getCoverId());
            icon.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            ImageLoader.loadUrl(mContext,  item.getCoverPath(), icon, mOptions);
        }
        // Applied after either branch, so it replaces the CENTER scale type set above.
        icon.setScaleType(ImageView.ScaleType.FIT_XY);
        textView.setText(item.getName());

        // The selected item gets a rounded border drawable in the accent color; the others have
        // their background cleared.
        if (helper.getAdapterPosition() == getSelectPosition()) {
            frameLayout.setBackground(CommonUtils.getRadiusDrawable(3, mContext.getResources().getColor(R.color.color_fffc2b55), 2, -1));
        } else {
            frameLayout.setBackgroundResource(0);
        }
    }

    /**
     * Every item is cast to PipMixedModeInfo. The first whose mixed mode equals mode becomes
     * selected, otherwise position 0.
     */
    public void setSelectType(int mode) {
        List<IBaseInfo> listData = getData();
        for (int i = 0; i < listData.size(); i++) {
            IBaseInfo info = listData.get(i);
            PipMixedModeInfo modeInfo = (PipMixedModeInfo)info;
            int mixedMode = modeInfo.getMixedMode();
            if (mode == mixedMode) {
                setSelectPosition(i);
                return;
            }
        }
        setSelectPosition(0);
    }
}
