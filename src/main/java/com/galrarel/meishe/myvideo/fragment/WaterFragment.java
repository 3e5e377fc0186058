/*
 * Shows a five-column grid of watermark tiles: an add tile first, then custom watermarks read from
 * a JSON cache file in the watermark directory. Tapping a custom tile highlights it, stores its
 * asset path on the shared TimelineData watermark, and reports the item to the
 * BottomEventListener. addWaterMark appends a new path to both the grid and the cache file,
 * skipping paths the grid already shows. updateSelected goes the other way and highlights the tile
 * whose asset path matches the timeline's current watermark. The adapter's data list is what both
 * the duplicate check and the matching read.
 */
package com.galrarel.meishe.myvideo.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrarel.meishe.base.model.BaseFragment;
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter;
import com.galrarel.meishe.base.third.adpater.BaseViewHolder;
import com.galrarel.meishe.base.utils.FileIOUtils;
import com.galrarel.meishe.base.utils.ImageLoader;
import com.galrarel.meishe.base.utils.SizeUtils;
import com.galrarel.meishe.base.view.decoration.ItemDecoration;
import com.sdk.meishesdk.bean.MeicamWaterMark;
import com.galrarel.meishe.engine.bean.TimelineData;
import com.sdk.meishesdk.interf.IBaseInfo;
import com.galrarel.meishe.logic.utils.PathUtils;
import com.galrarel.meishe.myvideo.bean.WaterMarkCacheData;
import com.galrarel.meishe.myvideo.bean.WaterMarkInfo;
import com.galrarel.meishe.myvideo.interfaces.BottomEventListener;
import com.sdk.business.R;
import com.sdk.common.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class WaterFragment extends BaseFragment {

    private WaterAdapter mAdapter;
    /**
     * Mirrors the custom entries of cache.txt. addWaterMark appends to it and rewrites the whole
     * file from it, so it has to stay in step with the grid tiles after position 0.
     */
    private List<WaterMarkCacheData.WatermarkCache> mCacheList = new ArrayList<>();
    /**
     * May be null, and clicks then only update the timeline.
     */
    private final BottomEventListener mEventListener;

    public WaterFragment(BottomEventListener eventListener) {
        mEventListener = eventListener;
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_water_mark;
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initView(View view) {

        RecyclerView rvWaterMarkList = view.findViewById(R.id.recyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
        rvWaterMarkList.setLayoutManager(gridLayoutManager);
        rvWaterMarkList.setAdapter(mAdapter = new WaterAdapter());
        rvWaterMarkList.addItemDecoration(new ItemDecoration(SizeUtils.dp2px(3), SizeUtils.dp2px(12), SizeUtils.dp2px(3), 0));
        initListener();
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 is the add tile and is never highlighted; the adapter's selected
                // would not redraw it anyway.
                if (position != 0) {
                    mAdapter.selected(position);
                }
                IBaseInfo info = mAdapter.getItem(position);
                if (info != null) {
                    if (getResources().getString(R.string.add).equals(info.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("media_type", 2);
                    } else {
                        // A type-0 tile without an asset path has nothing to apply, so the
                        // timeline and the listener are left alone, though the tile is already
                        // highlighted.
                        if (TextUtils.isEmpty(info.getAssetPath()) && info.getType() == 0) {
                            return;
                        }
                        // The timeline watermark is written before the listener runs, so the
                        // listener already sees the new path.
                        TimelineData.getInstance().getMeicamWaterMark().setWatermarkPath(info.getAssetPath());
                        if (mEventListener != null) {
                            mEventListener.onItemClick(info, false);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The add tile is later recognised only by its name matching the add string, so it carries
        // no paths.
        List<IBaseInfo> waterMarkInfoList = new ArrayList<>();
        IBaseInfo waterMarkInfo = new WaterMarkInfo();
        waterMarkInfo.setName(getString(R.string.add));
        waterMarkInfoList.add(waterMarkInfo);

        // Custom watermarks saved earlier
        String configs = FileIOUtils.readFile2String(PathUtils.getWatermarkCafDirectoryDir() + "/cache.txt", "UTF-8");
        // When the read yields null, the grid holds just the add tile.
        if (configs != null) {
            try {
                WaterMarkCacheData cacheData = GsonUtils.fromJson(configs, WaterMarkCacheData.class);
                // Replaces the empty initial list, so later addWaterMark calls extend what was
                // loaded.
                mCacheList = cacheData.getPicturePathName();
                if (mCacheList != null && mCacheList.size() > 0) {
                    for (WaterMarkCacheData.WatermarkCache val : mCacheList) {
                        waterMarkInfo = new WaterMarkInfo();
                        waterMarkInfo.setCoverPath(val.mPicPath);
                        waterMarkInfo.setAssetPath(val.mWaterMarkPath);
                        waterMarkInfo.setType(val.mPicType);
                        waterMarkInfoList.add(waterMarkInfo);
                    }
                }

            } catch (Exception e) {
                // A parse failure is printed and leaves just the add tile.
                e.printStackTrace();
            }
        }

        mAdapter.setNewData(waterMarkInfoList);
        // Highlights the tile matching the timeline's current watermark once the data is in place.
        updateSelected();
    }

    /**
     * A custom entry is stored with type 0 and the same path as both cover and asset. For example,
     * adding /x/a.png gives cover /x/a.png and asset /x/a.png. The cache file is rewritten in full
     * on each add.
     */
    public void addWaterMark(String path) {
        if (!isAdd(path)) {
            IBaseInfo waterMarkInfo = new WaterMarkInfo();
            waterMarkInfo.setType(0);
            waterMarkInfo.setAssetPath(path);
            waterMarkInfo.setCoverPath(path);

            WaterMarkCacheData.WatermarkCache cache = new WaterMarkCacheData.WatermarkCache();
            cache.mPicType = 0;
            cache.mPicPath = path;
            cache.mWaterMarkPath = path;
            mCacheList.add(cache);
            WaterMarkCacheData cacheData = new WaterMarkCacheData(mCacheList);
            FileIOUtils.writeFileFromString(PathUtils.getWatermarkCafDirectoryDir() + "/cache.txt", GsonUtils.toJson(cacheData));

            mAdapter.addData(waterMarkInfo);
        }
    }

    /**
     * True when any tile, the add tile included, already has this asset path. existedFile must not
     * be null, because equals is called on it.
     */
    private boolean isAdd(String existedFile) {
        List<IBaseInfo> list = mAdapter.getData();
        for (IBaseInfo data : list) {
            if (existedFile.equals(data.getAssetPath())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Passing -1 clears the highlight without touching the timeline.
     */
    public void unselected() {
        mAdapter.selected(-1);
    }

    /**
     * Leaves the selection unchanged when the timeline has no watermark object, when the adapter
     * has not been created, or when no tile matches.
     */
    public void updateSelected() {
        MeicamWaterMark waterMark = TimelineData.getInstance().getMeicamWaterMark();
        if (waterMark != null && mAdapter != null) {
            String path = waterMark.getWatermarkPath();
            // A timeline watermark with no path clears the highlight.
            if (path == null) {
                mAdapter.selected(-1);
                return;
            }

            // Position 0 is the add entry
            for (int i = 1; i < mAdapter.getData().size(); i++) {
                String waterPath = mAdapter.getData().get(i).getAssetPath();
                // The first custom tile also matches when the timeline path contains its non-empty
                // asset path and no tile matches exactly. Every later tile needs an exact match.
                if (i == 1 && !TextUtils.isEmpty(waterPath) && path.contains(waterPath) && !isAdd(path)) {
                    mAdapter.selected(1);
                    return;
                }
                if (path.equals(waterPath)) {
                    mAdapter.selected(i);
                    return;
                }
            }

            return;
        }
    }

    private static class WaterAdapter extends BaseQuickAdapter<IBaseInfo, BaseViewHolder> {

        /**
         * -1 means nothing is highlighted. Only values above 0 are ever redrawn.
         */
        private int mSelectedPosition = -1;

        private WaterAdapter() {
            super(R.layout.item_water_mark_);
        }

        /**
         * Redraws the old tile and the new one so that only one mask shows. Positions of 0 or
         * below are stored but never redrawn. For example, selected(0) after selected(3) redraws
         * tile 3 without its mask.
         */
        public void selected(int position) {
            if (mSelectedPosition > 0) {
                notifyItemChanged(mSelectedPosition);
            }
            mSelectedPosition = position;
            if (mSelectedPosition > 0 && mSelectedPosition < getData().size()) {
                notifyItemChanged(position);
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, IBaseInfo item) {
            FrameLayout moreParent = helper.getView(R.id.fl_add);
            ImageView ivCover = helper.getView(R.id.iv_cover);
            View vMask = helper.getView(R.id.v_mask);
            // The add tile shows its plus frame instead of a cover.
            if (mContext.getResources().getString(R.string.add).equals(item.getName())) {
                moreParent.setVisibility(View.VISIBLE);
                ivCover.setVisibility(View.GONE);
            } else {
                // Restores the cover on a recycled holder that last showed the add tile.
                if (ivCover.getVisibility() != View.VISIBLE) {
                    moreParent.setVisibility(View.GONE);
                    ivCover.setVisibility(View.VISIBLE);
                }
                ImageLoader.loadUrl(mContext, item.getCoverPath(), ivCover);
            }

            // The mask follows the stored selection on every bind, so a recycled holder loses a
            // stale mask.
            if (helper.getAdapterPosition() == mSelectedPosition) {
                vMask.setVisibility(View.VISIBLE);
            } else if (vMask.getVisibility() == View.VISIBLE) {
                vMask.setVisibility(View.GONE);
            }

        }
    }

}
