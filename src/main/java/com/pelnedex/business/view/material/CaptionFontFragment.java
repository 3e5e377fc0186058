/*
 * A grid page of caption fonts, four per row, with refresh and load-more turned off. Clicking a
 * font that is not yet registered downloads it through the listener first. Only after that is the
 * click reported. The last selected font path is remembered, so the selection can be reapplied
 * when new data arrives.
 */
package com.pelnedex.business.view.material;

import android.view.View;

import com.pelnedex.business.adapter.AftCaptionFontAdapter;
import com.pelnedex.business.adapter.CommonAdapter;
import com.pelnedex.business.adapter.CommonFragment;
import com.pelnedex.business.bean.material.CaptionFontInfo;
import com.pelnedex.business.interf.IDownloadBaseInfoCallback;
import com.sdk.business.R;
import com.sdk.meishesdk.bean.BaseInfo;
import com.sdk.meishesdk.bean.FontBean;
import com.sdk.meishesdk.bean.FontStatus;
import com.sdk.meishesdk.interf.IBaseInfo;

public class CaptionFontFragment extends CommonFragment {

    private String fontName;

    public CaptionFontFragment(int kind) {
        // The kind is passed to CommonFragment, which uses it when requesting data.
        super(kind);
    }

    /**
     * The fragment manager recreates the page through this one, with no listener.
     */
    public CaptionFontFragment() {
        this(0);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Any path stored earlier is reapplied as soon as the view exists.
        updateSelect();

        needDisplayName = false;
        spanCount = 4;
        mRefreshLayout.setCanLoadMore(false);
        mRefreshLayout.setCanRefresh(false);
        mRefreshLayout.finishRefreshing();
    }

    @Override
    protected void onItemClick(BaseInfo info, int position) {
        if (info instanceof CaptionFontInfo) {
            FontBean data = ((CaptionFontInfo) info).getFontBean();
            // A font not yet registered must be downloaded before the click is reported. The early
            // return keeps it from being reported twice.
            if (data.getStatus() != FontStatus.REGISTED.getValue()) {
                if (listener != null) {
                    listener.downloadAsset(info, position, new IDownloadBaseInfoCallback() {
                        @Override
                        public void onSuccess(IBaseInfo baseInfo) {
                            if (baseInfo != null) {
                                ((CaptionFontInfo) baseInfo).setDownloading(false);
                                listener.onAdapterItemClick(info, position);
                                mAdapter.notifyItemChanged(position);
                            }
                        }

                        @Override
                        public void onProgress(int progress) {
                            // Each progress step redraws the row and marks it selected, so the
                            // user sees the download advance.
                            mAdapter.notifyItemChanged(position);
                            setSelected(position);
                        }

                        @Override
                        public void onFail(IBaseInfo baseInfo) {

                        }

                        @Override
                        public void onReDownload(IBaseInfo baseInfo) {

                        }
                    });
                }
                return;
            }
            if (listener != null) {
                listener.onAdapterItemClick(info, position);
            }
        }
    }

    @Override
    protected CommonAdapter getAdapter() {
        return new AftCaptionFontAdapter();
    }

    @Override
    public void updateSelect(String nextSelectPath) {
        super.updateSelect(nextSelectPath);
        // The path is stored after the parent applies it, so updateSelect() can reapply it after
        // the data reloads.
        this.fontName = nextSelectPath;
    }

    @Override
    protected int getItemLayoutResId() {
        return R.layout.item_aft_caption_font;
    }

    public void updateSelect() {
        updateSelect(fontName);
    }

}
