/*
 * Shows custom sticker animations in a five-column grid. Cell 0 opens the asset download screen
 * for asset type 12 with request code 1. When that screen returns, the list is reloaded through
 * the presenter, which delivers the result to onStickerBack. Any other cell is highlighted and its
 * uuid is reported to the registered listener.
 */
package com.galrarel.meishe.myvideo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrarel.meishe.base.model.BaseMvpFragment;
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter;
import com.galrarel.meishe.base.utils.SizeUtils;
import com.galrarel.meishe.base.view.decoration.ItemDecoration;
import com.galrarel.meishe.engine.asset.NvAsset;
import com.galrarel.meishe.myvideo.activity.iview.CustomStickerView;
import com.galrarel.meishe.myvideo.activity.presenter.CustomStickerPresenter;
import com.galrarel.meishe.myvideo.downLoad.AssetDownloadActivity;
import com.galrarel.meishe.myvideo.fragment.adapter.StickerAnimateAdapter;
import com.sdk.business.R;
import com.sdk.common.utils.AppManager;

import java.util.List;

public class CustomStickerEffectFragment extends BaseMvpFragment<CustomStickerPresenter> implements CustomStickerView {
    private onEventListener mOnEventListener;
    private StickerAnimateAdapter mAdapter;

    @Override
    protected int bindLayout() {
        return R.layout.sticker_effect_list_fragment;
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initView(View rootView) {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter = new StickerAnimateAdapter());
        // Spacing is 3dp on the sides and 12dp above each cell, with none below.
        recyclerView.addItemDecoration(new ItemDecoration(SizeUtils.dp2px(3), SizeUtils.dp2px(12), SizeUtils.dp2px(3), 0));
        initListener();
    }

    @Override
    public void initData() {
        // The list is not returned here. The presenter later calls onStickerBack with it.
        mPresenter.getCustomStickerList();
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Cell 0 is the entry to more stickers rather than a sticker. The request code 1
                // passed here is the one onActivityResult checks.
                if (position == 0) {
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("title.id", R.string.moreCustomStickerEffect);
                    mBundle.putInt("asset.type", 12);
                    AppManager.getInstance().jumpActivityForResult(getActivity(), AssetDownloadActivity.class, mBundle, 1);
                } else if (mOnEventListener != null) {
                    NvAsset item = mAdapter.getItem(position);
                    mAdapter.selected(position);
                    if (item != null) {
                        mOnEventListener.onStickerClick(item.getUuid());
                    }
                }
            }
        });
    }

    /**
     * Returns this, so the listener can be set in the same expression that creates the fragment.
     */
    public CustomStickerEffectFragment setOnEventListener(onEventListener listener) {
        this.mOnEventListener = listener;
        return this;
    }

    public interface onEventListener {

        void onStickerClick(String uuid);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with request code 1 triggers a reload, whatever resultCode is, so cancelling
        // the download screen also refreshes the list.
        if (requestCode == 1) {
            initData();
        }
    }

    @Override
    public void onStickerBack(List<NvAsset> stickerList) {
        // A null list is ignored and the current grid stays as it is.
        if (stickerList == null) {
            return;
        }

        int newSelectedPosition = -1;
        //记录刷新前的选中的贴纸
        if (mAdapter.getSelectedPosition() > 0) {
            NvAsset item = mAdapter.getItem(mAdapter.getSelectedPosition());
            if (item != null) {
                for (int i = 0; i < stickerList.size(); i++) {
                    NvAsset nvAsset = stickerList.get(i);
                    if (nvAsset.getUuid().equals(item.getUuid())) {
                        newSelectedPosition = i;
                        break;
                    }
                }
            }
        }
        mAdapter.setNewData(stickerList);
        // If the uuid is no longer in the list, newSelectedPosition stays -1 and selected() is not
        // called.
        if (newSelectedPosition > 0) {
            mAdapter.selected(newSelectedPosition);
        }
    }
}
