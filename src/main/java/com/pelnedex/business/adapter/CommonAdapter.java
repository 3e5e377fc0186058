/*
 * Base adapter for material lists that keeps a single selected position. selected() moves that
 * position and redraws the old and new rows. selecteByUuid finds the row whose EffectBean tag
 * carries a given effect uuid and selects it. convert shows a "none" placeholder on row 0 when the
 * layout has one, loads the cover, draws a border on the selected row and shows download progress.
 * Subclasses reuse the selection state and can replace convert.
 */
package com.pelnedex.business.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.pelnedex.business.utils.ImageLoader;
import com.sdk.business.R;
import com.sdk.common.adapter.BaseQuickAdapter;
import com.sdk.common.utils.BaseViewHolder;
import com.sdk.common.utils.CommonUtils;
import com.sdk.common.utils.GlideUtils;
import com.sdk.common.utils.StringUtils;
import com.sdk.meishesdk.bean.BaseInfo;
import com.sdk.meishesdk.bean.EffectBean;
import com.sdk.meishesdk.bean.asset.AssetInfo;
import com.sdk.meishesdk.interf.IBaseInfo;

import java.util.List;

/**
 * 素材列表的基类Adapter
 */
public class CommonAdapter extends BaseQuickAdapter<IBaseInfo, BaseViewHolder> {

    private static final String TAG = "CommonAdapter";

    // 选中项的位置
    protected int mSelectedPosition = -1;

    protected int mAssetSubType = 0;

    /**
     * When true, convert hides the download icon as its last step, overriding whatever the
     * progress rules chose.
     */
    public boolean isHideDownloadIcon = false;

    private String noneAssetHint = StringUtils.getString(R.string.no);

    public void setAssetSubType(int assetSubType) {
        mAssetSubType = assetSubType;
    }

    public CommonAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * The old row is redrawn before the position changes so it loses its border. The new row is
     * redrawn only when it is inside the data. For example, moving from 2 to 5 rebinds rows 2 and
     * 5, and passing -1 clears the selection while rebinding only the old row.
     */
    public void selected(int position) {
        if (mSelectedPosition >= 0) {
            notifyItemChanged(mSelectedPosition);
        }
        mSelectedPosition = position;
        if (mSelectedPosition >= 0 && mSelectedPosition < getData().size()) {
            notifyItemChanged(position);
        }
    }

    /**
     * An empty list or an empty uuid clears the selection and returns null. A uuid with no
     * matching row also clears the selection, because selected(-1) runs, and then returns null.
     */
    public IBaseInfo selecteByUuid(String uuid) {
        Log.i(TAG, "marchSelectBaseInfoAndUpdateView selected: before data:" + uuid);
        List<IBaseInfo> data = getData();
        Log.i(TAG, "marchSelectBaseInfoAndUpdateView selected: data:" + data);
        // list为空
        if (CommonUtils.isEmpty(data)) {
            selected(-1);
            return null;
        }
        // 空字符串时，默认无效果
        if (TextUtils.isEmpty(uuid)) {
            selected(-1);
            return null;
        }
        int index = -1;
        for (int i = 0; i < data.size(); i++) {
            // Each item's tag must be an EffectBean or null. Items with a null tag, such as a
            // "none" entry, are skipped.
            EffectBean effectBean = (EffectBean) data.get(i).getTag();
            if (effectBean == null) {
                continue;
            }
            Log.i(TAG, "marchSelectBaseInfoAndUpdateView selected: effectBean.getEffect_uuid():" + effectBean.getEffect_uuid());

            if (!TextUtils.isEmpty(effectBean.getEffect_uuid())
                    && effectBean.getEffect_uuid().equals(uuid)) {
                Log.i(TAG, "selecteByUuid: index " + i);
                index = i;
                break;
            }
        }

        // selected() runs even when the index has not changed, so the matched row is always
        // rebound.
        selected(index);
        if (index >= 0) {
            return data.get(index);
        }
        return null;
    }

    public int getSelectedPosition(){
        return mSelectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, IBaseInfo baseInfo) {
        ImageView ivCover = helper.getView(R.id.iv_cover);
        ImageView imageNone = helper.getView(R.id.image_none);
        FrameLayout rootCover = helper.getView(R.id.root_cover);
        TextView tvName = helper.getView(R.id.tv_name);
        int adapterPosition = helper.getAdapterPosition();
        if (imageNone != null) {
            // With a layout that has the placeholder view, row 0 acts as the "none" entry and
            // shows the placeholder instead of a cover.
            if (adapterPosition == 0) {
                imageNone.setVisibility(View.VISIBLE);
                ivCover.setVisibility(View.GONE);
            } else {
                imageNone.setVisibility(View.GONE);
                ivCover.setVisibility(View.VISIBLE);
            }
        }
        String name = baseInfo.getName();
        // The name view is only made visible for a non-empty name. An empty name leaves the view
        // as the recycled row had it.
        if (tvName != null && !TextUtils.isEmpty(name)) {
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(name);
        }
        // Built-in effects use a drawable resource drawn centered. Other covers load through Glide
        // when the path starts with "http", and through ImageLoader otherwise.
        if (baseInfo.getEffectMode() == BaseInfo.EFFECT_MODE_BUILTIN) {
            ivCover.setImageResource(baseInfo.getCoverId());
            ivCover.setScaleType(ImageView.ScaleType.CENTER);
        }else{
            String coverPath = baseInfo.getCoverPath();
            if(ivCover != null && !TextUtils.isEmpty(coverPath) && coverPath.startsWith("http")){
                GlideUtils.loadImage(coverPath,ivCover,0);
            }else{
                ImageLoader.loadUrl(mContext, baseInfo.getCoverPath(), ivCover);
            }
        }

        if(rootCover != null) {
            // The selected row gets a colored border drawable, and every other row gets a plain
            // dark rounded background.
            if (helper.getAdapterPosition() == mSelectedPosition) {
                rootCover.setBackground(CommonUtils.getRadiusDrawable(3,
                        mContext.getResources().getColor(R.color.color_fffc2b55), 6, -1));
            } else {
                rootCover.setBackground(CommonUtils
                        .getRadiusDrawable(6, mContext.getResources().getColor(R.color.color_ff242424)));
            }
        }
        ProgressBar pbDownload = helper.getView(R.id.pb_download);
        ImageView ivDownload = helper.getView(R.id.iv_download);

        // Every item bound here must be an AssetInfo, since it is cast without a check.
        int downloadProgress = ((AssetInfo) baseInfo).getDownloadProgress();
        if (!((AssetInfo) baseInfo).isHadDownloaded()) {
            // A progress value from 0 to 100 counts as downloading. Any other value on an item
            // that is not downloaded hides the bar and shows the download icon.
            if (downloadProgress >= 0 && downloadProgress <= 100) {
                // Visibility is switched only when the bar first appears, so repeated progress
                // updates just set the value. For example, 40 shows the bar at 40, and -1 hides it
                // and shows the download icon.
                if (pbDownload.getVisibility() != View.VISIBLE) {
                    pbDownload.setVisibility(View.VISIBLE);
                    ivDownload.setVisibility(View.GONE);
                }
                pbDownload.setProgress(downloadProgress);
            } else {
                ivDownload.setVisibility(View.VISIBLE);
                pbDownload.setVisibility(View.GONE);
            }
        } else {
            ivDownload.setVisibility(View.GONE);
            pbDownload.setVisibility(View.GONE);
        }
        if (isHideDownloadIcon) {
            ivDownload.setVisibility(View.GONE);
        }
    }
}
