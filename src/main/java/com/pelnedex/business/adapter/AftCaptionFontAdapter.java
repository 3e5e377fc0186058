/*
 * Shows the caption font list and tracks which font is selected. selecteByUuid matches a font path
 * or registered name to a row and marks that row through the inherited selected(). convert then
 * draws each row's cover, a highlight border on the selected row, and download widgets that depend
 * on the font's status and downloading flag. Every item is cast to CaptionFontInfo, so the list
 * must hold only that type.
 */
package com.pelnedex.business.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.pelnedex.business.bean.material.CaptionFontInfo;
import com.pelnedex.business.utils.ImageLoader;
import com.sdk.business.R;
import com.sdk.common.utils.BaseViewHolder;
import com.sdk.common.utils.CommonUtils;
import com.sdk.meishesdk.bean.FontBean;
import com.sdk.meishesdk.bean.FontStatus;
import com.sdk.meishesdk.interf.IBaseInfo;

import java.util.List;

/**
 * 字体列表适配器
 */
public class AftCaptionFontAdapter extends CommonAdapter {
    /**
     * Cover images for fonts load without animation.
     */
    private ImageLoader.Options mOptions = new ImageLoader.Options().dontAnimate();
    private static final String TAG = "AftCaptionFontAdapter";

    public AftCaptionFontAdapter() {
        super(R.layout.item_aft_caption_font);
    }

    /**
     * A row matches when its local path equals the argument exactly, or when its registered name
     * appears anywhere in the argument. For example, with fonts A, B and C where C's local path is
     * "/f/c.ttf", passing "/f/c.ttf" gives index 2 and selects C. An empty list clears the
     * selection and returns null, and an empty argument selects and returns the first font.
     */
    @Override
    public IBaseInfo selecteByUuid(String fontPath) {
        Log.i("TAG", "selected: font:" + fontPath);
        List<IBaseInfo> data = getData();
        // 字体列表为空
        if (CommonUtils.isEmpty(data)) {
            selected(-1);
            return null;
        }
        // 空字符串时，默认第一个字体
        if (TextUtils.isEmpty(fontPath)) {
            selected(0);
            return data.get(0);
        }
        int index = -1;
        for (int i = 0; i < data.size(); i++) {
            CaptionFontInfo info = (CaptionFontInfo) data.get(i);
            FontBean fontBean = info.getFontBean();
            if ((!TextUtils.isEmpty(fontBean.getLocalPath()) && fontPath.equals(fontBean.getLocalPath()))
                    || (!TextUtils.isEmpty(fontBean.getRegistedName()) && fontPath.contains(fontBean.getRegistedName()))) {
                index = i;
                break;
            }
        }

        // Calling selected() only on a change avoids redrawing the current row again.
        if (mSelectedPosition != index) {
            selected(index);
        }

        // When nothing matches, the selection stays at -1 and no row is highlighted, yet the first
        // font is still returned as the value to use.
        if (index == -1) {
            return data.get(0);
        }
        return data.get(index);
    }

    @Override
    protected void convert(BaseViewHolder helper, IBaseInfo baseInfo) {
        CaptionFontInfo info = (CaptionFontInfo) baseInfo;

        FontBean fontBean = info.getFontBean();
        if (fontBean == null) {
            return;
        }
        // The default badge shows only on the font whose id equals the literal tested here.
        boolean isDefaultFont = !TextUtils.isEmpty(fontBean.getId()) && fontBean.getId().equals("deault");
        helper.setVisible(R.id.tvDefault, isDefaultFont);
        ImageView ivCover = (ImageView) helper.getView(R.id.iv_cover);
        ProgressBar pbDownload = (ProgressBar) helper.getView(R.id.pb_download);
        ImageView ivDownload = (ImageView) helper.getView(R.id.iv_download);

        String coverPath = fontBean.getCover();

        int status = fontBean.getStatus();
        ImageLoader.loadUrl(mContext, coverPath, ivCover, mOptions);
        if (helper.getAdapterPosition() == mSelectedPosition) {
            ivCover.setBackground(CommonUtils.getRadiusDrawable(3, mContext.getResources().getColor(R.color.color_fffc2b55), 6, -1));
        } else {
            ivCover.setBackgroundResource(0);
        }

        Log.i(TAG, "convert:status: " + status);
        ImageView iVMask = ((ImageView) helper.getView(R.id.ivMask));
        // The registered check comes first, so a registered font hides all download widgets even
        // while its downloading flag is set. A status that fits none of the three branches leaves
        // the widgets as the recycled row last had them.
        if (status == FontStatus.REGISTED.getValue()) {
            ivDownload.setVisibility(View.GONE);
            pbDownload.setVisibility(View.GONE);
            iVMask.setVisibility(View.GONE);
        } else if (info.isDownloading()) {
            ivDownload.setVisibility(View.GONE);
            pbDownload.setVisibility(View.VISIBLE);
            iVMask.setVisibility(View.VISIBLE);
        } else if (status == FontStatus.UN_DOWNLOADED.getValue()) {
            ivDownload.setVisibility(View.VISIBLE);
            pbDownload.setVisibility(View.GONE);
            iVMask.setVisibility(View.GONE);
        }
    }
}
