/*
 * Draws the asset grid, or passes each row to CommonAdapter's convert when built with the flag
 * set. The item whose id equals ID_DEFAULT is drawn as a "none" tile with no cover or download
 * widgets. Selection comes from the inherited position, which styles both the cover and the
 * default tile. A cover reloads only when the path-and-position tag stored on its view changes.
 */
package com.pelnedex.business.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.content.res.AppCompatResources;

import com.pelnedex.business.utils.ImageLoader;
import com.sdk.business.R;
import com.sdk.common.utils.BaseViewHolder;
import com.sdk.common.utils.CommonUtils;
import com.sdk.common.utils.GlideUtils;
import com.sdk.meishesdk.bean.asset.AssetInfo;
import com.sdk.meishesdk.interf.IBaseInfo;

public class CommonAssetAdapter extends CommonAdapter {

    /**
     * Id of the placeholder "none" item, which convert draws as the default tile.
     */
    public static final String ID_DEFAULT = "-11";
    /**
     * When true, convert hands each row to the base class and skips all drawing below.
     */
    private boolean useCommonCovert = false;

    public CommonAssetAdapter() {
        super(R.layout.view_common_asset_item);
        // The default layout rounds covers by 2, and the custom-layout constructor uses 1.
        mOptions = new ImageLoader.Options().centerCrop().roundedCorners(2).dontAnimate();
    }

    public CommonAssetAdapter(int layoutRes, boolean useCommonCovert) {
        super(layoutRes);
        this.useCommonCovert = useCommonCovert;
        mOptions = new ImageLoader.Options().centerCrop().roundedCorners(1).dontAnimate();
    }

    /**
     * Both constructors assign this field, so it is set before convert runs.
     */
    private ImageLoader.Options mOptions;

    @Override
    protected void convert(BaseViewHolder helper, IBaseInfo baseInfo) {
        if (useCommonCovert) {
            Log.i("CommonAssetAdapter", "convert: user common covert");
            super.convert(helper, baseInfo);
            return;
        }
        ImageView ivCover = helper.getView(R.id.iv_cover);
        ImageView ivDefault = helper.getView(R.id.ivDefault);
        ProgressBar pbDownload = helper.getView(R.id.pb_download);
        ImageView ivDownload = helper.getView(R.id.iv_download);
        String coverPath = baseInfo.getCoverPath();
        // The selection styling is applied before the default-item check, so the "none" tile also
        // shows when it is selected.
        if (helper.getAdapterPosition() == mSelectedPosition) {
            ivCover.setBackground(CommonUtils.getRadiusDrawable(3,
                    mContext.getResources().getColor(R.color.color_fffc2b55), 6, -1));

            ivDefault.setBackground(
                    AppCompatResources.getDrawable(mContext, R.drawable.shape_bg_color_with_rect));
        } else {
            ivCover.setBackgroundResource(0);
            ivDefault.setBackground(
                    AppCompatResources.getDrawable(mContext, R.drawable.shape_bg_color_282828));
        }

        // The "none" tile returns early with its own label and hidden download widgets.
        if (baseInfo.getId().equals(ID_DEFAULT)) {
            ivDefault.setVisibility(View.VISIBLE);
            ivCover.setVisibility(View.GONE);
            pbDownload.setVisibility(View.GONE);
            ivDownload.setVisibility(View.GONE);
            helper.setText(R.id.tv_name, "无");
            return;
        } else {
            ivDefault.setVisibility(View.GONE);
            ivCover.setVisibility(View.VISIBLE);
        }

        // The tag joins the cover path and the row position, for example "a.png-3". A row whose
        // view already holds the same tag skips the reload, so redraws for download progress don't
        // reload the cover.
        String coverTag = coverPath + "-" + helper.getBindingAdapterPosition();
        if(!coverTag.equals(ivCover.getTag())){
            ivCover.setTag(coverTag);
            // Paths starting with "http" load through Glide, and other paths load through
            // ImageLoader with this adapter's options.
            if(!TextUtils.isEmpty(coverPath) && coverPath.startsWith("http")){
                GlideUtils.loadImage(coverPath,ivCover, 2);
            }else{
                ImageLoader.loadUrl(mContext, coverPath, ivCover, mOptions);
            }
        }

        helper.setText(R.id.tv_name, baseInfo.getName());

        int downloadProgress = ((AssetInfo) baseInfo).getDownloadProgress();
        if (!((AssetInfo) baseInfo).isHadDownloaded()) {
            // A progress value from 0 to 100 means downloading. Any other value on an item that is
            // not downloaded hides the bar and shows the download icon.
            if (downloadProgress >= 0 && downloadProgress <= 100) {
                // Visibility is switched only when the bar first appears, and later progress
                // updates just set the value.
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
        // This runs last, so it hides the download icon whatever the branches above chose.
        if (isHideDownloadIcon) {
            ivDownload.setVisibility(View.GONE);
        }
    }
}
