/*
 * A screen for one asset category that shows either a grid of items or, when the category has
 * child categories, a tab strip over a pager holding one nested instance per child. bindLayout,
 * initView and initData all make the same choice by checking whether childTypeBeans is null or
 * empty. Item data, adapters, downloads, seek bar values and button actions all go to one
 * IAssetTypeFragmentListener, which a parent passes down to each child. initSelect walks down the
 * children to restore a selection and switches to the matching tab. Through InnerCreatedListener,
 * a parent reports its own creation only after all its children have reported theirs.
 */
package com.pelnedex.business.view.material;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnedex.business.adapter.CommonAdapter;
import com.pelnedex.business.bean.function.AssetTypeBean;
import com.pelnedex.business.interf.IDownloadBaseInfoCallback;
import com.pelnedex.business.view.PullToRefreshAndPushToLoadView;
import com.google.android.material.tabs.TabLayout;
import com.sdk.business.R;
import com.sdk.common.CustomViewPager;
import com.sdk.common.adapter.CommonFragmentAdapter;
import com.sdk.common.bean.ItemDecoration;
import com.sdk.common.ui.NewBaseFragment;
import com.sdk.common.utils.SizeUtils;
import com.sdk.meishesdk.bean.BaseInfo;
import com.sdk.meishesdk.bean.asset.AssetInfo;
import com.sdk.meishesdk.interf.IBaseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances form a tree: a tab-mode instance builds one child per child category, so grid
 * instances are the leaves and tab instances are the inner nodes.
 */
public class AssetTypeFragment extends NewBaseFragment {

    private static final String TAG = "AssetTypeFragment";
    /**
     * Set only in grid mode, from the listener's adapter or else a FlowCommonAdapter; it stays
     * null in tab mode.
     */
    protected CommonAdapter mGridAdapter;

    protected RecyclerView mAssetList;
    protected TextView mHintText;
    /**
     * Number of grid columns passed to the GridLayoutManager.
     */
    protected int spanCount = 5;
    /**
     * Left and right spacing of each grid item, in pixels, converted from dp once when the
     * instance is created.
     */
    protected int leftItemDecoration = SizeUtils.dp2px(3);
    /**
     * lastClickTime and the 500 ms window debounce grid clicks; see the click handler in
     * initGridView.
     */
    private long lastClickTime = 0;
    private long CURRENT_ITEM_DURATION = 500;
    private PullToRefreshAndPushToLoadView mRefreshLayout;

    /**
     * Stored by initSelect; a progress of -1 means the selected item has no adjustable value, so
     * the seek bar is hidden.
     */
    private String selectUuidId = "";
    private int selectProgress = 0;

    /**
     * Child instances in tab mode; index i here matches page i of the pager and tab i in mTabs,
     * and initSelect relies on this.
     */
    protected List<AssetTypeFragment> mFragmentList = new ArrayList<>();
    protected TabLayout mTabLayout;
    private CustomViewPager mViewPager;
    protected List<TabLayout.Tab> mTabs = new ArrayList<TabLayout.Tab>();

    /**
     * Visibility flags for this level only; a child gets canShowChildDelete as its own
     * canShowDelete, and all its other flags are false.
     */
    protected boolean canShowDelete = false;
    protected boolean canShowConfirm = false;
    protected boolean canShowApplyToAll = false;
    protected boolean canShowSeekBar = false;

    protected boolean canShowName = false;
    protected boolean canShowChildDelete = false;

    /**
     * Stays "-1" when the constructor receives a null typeBean; both ids are passed to getData.
     */
    private String parentTypeId = "-1";
    private String typeId = "-1";
    private TextView btnIsSelect;
    private TextView tvName;
    private ImageView ivConfirm;
    private Button btnApplyToAll;
    private SeekBar mSeekBar;
    private TextView tvSeekBarMax;
    private TextView tvSeekBarCurrent;
    private ScrollView scrollview;

    private View mSeekBarLayout;

    /**
     * Null or empty selects grid mode; otherwise tab mode with one child per entry.
     */
    private List<AssetTypeBean> childTypeBeans;
    private IAssetTypeFragmentListener mListener;
    private String typeBeanName;
    private InnerCreatedListener innerCreatedListener;

    /**
     * Counts children that have reported creation; it is reset to 0 after reaching the child
     * count, so a later round of reports is counted again from zero.
     */
    private int mChildFragmentCreateTime = 0;


    /**
     * A null typeBean leaves the ids at "-1" and childTypeBeans null, which gives a grid. With a
     * null listener no data is loaded and no actions are forwarded.
     */
    public AssetTypeFragment(AssetTypeBean typeBean, boolean canShowDelete, boolean canShowConfirm, boolean canShowApplyToAll, boolean canShowSeekBar, boolean canShowName, boolean canShowChildDelete, IAssetTypeFragmentListener listener) {
        if (typeBean != null) {
            this.parentTypeId = typeBean.getParentId();
            this.typeId = typeBean.getType_id();
            this.childTypeBeans = typeBean.getChildCategory();
            this.typeBeanName = typeBean.getType_name();
        }

        Log.i(TAG, "AssetTypeFragment1: parentTypeId:" + parentTypeId);
        Log.i(TAG, "AssetTypeFragment1: typeId:" + typeId);

        this.canShowDelete = canShowDelete;
        this.canShowConfirm = canShowConfirm;
        this.canShowApplyToAll = canShowApplyToAll;
        this.canShowSeekBar = canShowSeekBar;
        this.canShowName = canShowName;
        this.canShowChildDelete = canShowChildDelete;
        this.mListener = listener;
    }

    /**
     * Same as the full constructor, with the children's delete button turned off.
     */
    public AssetTypeFragment(AssetTypeBean typeBean, boolean canShowDelete, boolean canShowConfirm, boolean canShowApplyToAll, boolean canShowSeekBar, boolean canShowName, IAssetTypeFragmentListener listener) {
        this(typeBean, canShowDelete, canShowConfirm, canShowApplyToAll, canShowSeekBar, canShowName, false, listener);
    }

    /**
     * Grid mode with no listener: the grid stays empty and the loading hint stays visible.
     */
    public AssetTypeFragment() {
        this(null, false, false, false, false, false, false, null);
    }


    @Override
    protected int bindLayout() {
        if (childTypeBeans == null || childTypeBeans.size() == 0) {
            return R.layout.fragment_asset_type_grid;
        }

        return R.layout.fragment_asset_type_paper;

    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initView(View v) {
        if (childTypeBeans == null || childTypeBeans.size() == 0) {
            initGridView(v);
        } else {
            initFragmentView(v);
        }
    }

    @Override
    protected void initData() {
        if (childTypeBeans == null || childTypeBeans.size() == 0) {
            initGridData();
            initGridListener();

            if (innerCreatedListener != null) {
                innerCreatedListener.onCreatedViewCallback();
            }
        } else {
            initFragmentListener();
        }
    }


    public IBaseInfo updateSelect(BaseInfo item) {
        return null;
    }


    /**
     * A value of -1 hides the bar. Any other value is treated as a position in 0..100, and the
     * label text comes from the listener. For example, 40 puts the thumb at 40 and shows
     * getSeekBarCurrentShow(40). Label updates need a listener, but the bar position does not.
     */
    public void updateSeekBarView(int currentProgress) {
        Log.i(TAG, "initSelect onTabSelected updateSeekBarView: " + currentProgress);
        if (currentProgress == -1) {
            hideSeekBar();
        } else {
            showSeekBar();
            if (mListener != null) {
                if (tvSeekBarCurrent != null) {
                    tvSeekBarCurrent.setText(mListener.getSeekBarCurrentShow(currentProgress));
                }
                if (tvSeekBarMax != null) {
                    tvSeekBarMax.setText(mListener.getSeekBarMaxShow());
                }
            }


            if (mSeekBar != null) {
                mSeekBar.setMax(100);
                mSeekBar.setMin(0);
                mSeekBar.setProgress(currentProgress);
            }

        }
    }

    /**
     * Does nothing unless this level may show a seek bar; in grid mode mSeekBarLayout is null, so
     * this is a no-op there.
     */
    public void showSeekBar() {
        Log.i(TAG, "initSelect showSeekBar: canShowSeekBar:" + canShowSeekBar);
        if (canShowSeekBar) {
            if (mSeekBarLayout != null) {
                mSeekBarLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hides regardless of canShowSeekBar.
     */
    public void hideSeekBar() {
        Log.i(TAG, "initSelect hideSeekBar: ");
        if (mSeekBarLayout != null) {
            mSeekBarLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Tab-mode setup. It finds the views, applies the visibility flags, creates one child per
     * child category with the same listener, attaches the pager adapter, and rebuilds the tabs
     * from the category names.
     */
    private void initFragmentView(View v) {
        btnIsSelect = v.findViewById(R.id.btn_is_select);
        mTabLayout = v.findViewById(R.id.tab_layout);
        mTabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.white_d1d)));

        mSeekBar = v.findViewById(R.id.seek_bar);
        tvSeekBarCurrent = v.findViewById(R.id.tv_current);
        tvSeekBarMax = v.findViewById(R.id.tv_total);
        tvName = v.findViewById(R.id.tv_name);
        scrollview = v.findViewById(R.id.scrollview);

        mViewPager = v.findViewById(R.id.viewPager);
        ivConfirm = v.findViewById(R.id.iv_confirm);
        mSeekBarLayout = v.findViewById(R.id.seek_bar_layout);
        btnApplyToAll = v.findViewById(R.id.btn_apply_to_all);

        mViewPager.setScanScroll(false);
        // Keeps up to three pages on each side of the current one alive in the pager.
        mViewPager.setOffscreenPageLimit(3);

        Log.i(TAG, "initFragmentView: canShowDelete:" + typeBeanName + " " + canShowDelete);
        if (canShowDelete) {
            btnIsSelect.setVisibility(View.VISIBLE);
        } else {
            btnIsSelect.setVisibility(View.GONE);
        }

        if (canShowConfirm) {
            ivConfirm.setVisibility(View.VISIBLE);
        } else {
            ivConfirm.setVisibility(View.GONE);
        }

        if (canShowApplyToAll) {
            btnApplyToAll.setVisibility(View.VISIBLE);
        } else {
            btnApplyToAll.setVisibility(View.GONE);
        }

        if (canShowSeekBar) {
            mSeekBarLayout.setVisibility(View.VISIBLE);
        } else {
            mSeekBarLayout.setVisibility(View.GONE);
        }


        if (canShowName) {
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(typeBeanName);
        } else {
            tvName.setVisibility(View.GONE);
        }


        // Clearing first keeps children from an earlier view creation from piling up in the list.
        if (mFragmentList != null) {
            mFragmentList.clear();
        }
        Log.i(TAG, "initFragmentView: childTypeBeans size :" + childTypeBeans.size());
        for (int i = 0; i < childTypeBeans.size(); i++) {

            Log.i(TAG, "initFragmentView: childTypeBeans:" + childTypeBeans.get(i).getType_name());
            AssetTypeBean bean = childTypeBeans.get(i);
            AssetTypeFragment assetTypeFragment = new AssetTypeFragment(bean, canShowChildDelete, false, false, false, false, mListener);
            // Each child calls this once its grid is ready, or in tab mode once its own children
            // are ready. When the count equals the number of children, the parent reports upward.
            // For example, with 3 children the third call fires this instance's callback and
            // resets the count.
            assetTypeFragment.setInnerCreatedListener(new InnerCreatedListener() {
                @Override
                public void onCreatedViewCallback() {
                    mChildFragmentCreateTime++;
                    if (mChildFragmentCreateTime == childTypeBeans.size()) {
                        if (innerCreatedListener != null) {
                            innerCreatedListener.onCreatedViewCallback();
                        }
                        mChildFragmentCreateTime = 0;
                    }
                }
            });
            mFragmentList.add(assetTypeFragment);
        }
        Log.i(TAG, "initFragmentView: mFragmentList size :" + mFragmentList.size());
        if (mFragmentList.size() != 0) {
            // The double cast is needed because List<AssetTypeFragment> cannot be assigned to
            // List<Fragment> directly.
            FragmentPagerAdapter adapter = new CommonFragmentAdapter(getChildFragmentManager(), (List<Fragment>) (List<?>) mFragmentList);
            mViewPager.setAdapter(adapter);
            mTabLayout.setupWithViewPager(mViewPager);
        }

        if (mTabLayout != null) {
            // The tabs made by setupWithViewPager are replaced with tabs built in the same order
            // from the type names, so mTabs index i still matches page i.
            mTabLayout.removeAllTabs();
            mTabs.clear();
        }
        for (int i = 0; i < childTypeBeans.size(); i++) {
            AssetTypeBean bean = childTypeBeans.get(i);
            if (mTabLayout != null) {
                TabLayout.Tab tab = mTabLayout.newTab().setText(bean.getType_name());
                mTabLayout.addTab(tab);
                mTabs.add(tab);
            }
        }

    }

    public String getTypeBeanName() {
        return typeBeanName;
    }

    public int getSelectProgress() {
        return selectProgress;
    }

    /**
     * Runs only in tab mode, after initFragmentView, because it uses the seek bar, tab layout and
     * buttons found there without null checks.
     */
    private void initFragmentListener() {
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only user drags are forwarded. setProgress calls from updateSeekBarView do not
                // send a value back to the listener. The raw 0..100 position is mapped by
                // getSeekBarValue and sent with a null item.
                if (b) {
                    if (mListener != null) {
                        mListener.updateSeekBarValue(null, mListener.getSeekBarValue(i));

                        tvSeekBarCurrent.setText(mListener.getSeekBarCurrentShow(i));
                        tvSeekBarMax.setText(mListener.getSeekBarMaxShow());
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mListener != null) {
                    mListener.onStopTrackingGridTouch();
                }
            }
        });

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getPosition();
                // Each newly selected tab starts its page scrolled to the top.
                scrollview.scrollTo(0, 0);

                // Selecting and reselecting both call the onTabSelected hook with the tab's title.
                AssetTypeFragment.this.onTabSelected(tab.getText().toString());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                AssetTypeFragment.this.onTabSelected(tab.getText().toString());
            }
        });

        // Clears the selection for this category, tells the listener the category name, then hides
        // both the cancel and apply-to-all buttons.
        btnIsSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelSelect();
                if (mListener != null) {
                    mListener.onCancelSelect(typeBeanName);
                }
                hideCancelButton();
                hideApplyToAllButton();
            }


        });

        ivConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is checked again even though the button is already hidden when the flag
                // is false.
                if (canShowConfirm) {
                    if (mListener != null) {
                        mListener.onConfirm();
                    }
                }
            }
        });

        btnApplyToAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canShowApplyToAll) {
                    if (mListener != null) {
                        mListener.applyToAll();
                    }
                }
            }
        });

    }

    /**
     * Hook for subclasses; empty here.
     */
    protected void onTabSelected(String str) {

    }

    private void cancelSelect() {
        for (AssetTypeFragment fragment : mFragmentList) {
        }
    }

    /**
     * Depth-first removal: each first child clears its own children, is then removed from this
     * child manager, and is finally dropped from the list. The loop keeps taking index 0 until the
     * list is empty.
     */
    public void removeFragments() {
        Log.i(TAG, "removeFragments: ");
        while (!mFragmentList.isEmpty()) {
            mFragmentList.get(0).removeFragments();
            removeFragmentInternal(mFragmentList.get(0));
            mFragmentList.remove(0);
        }
    }

    /**
     * Skipped when this fragment is not attached, since its child manager cannot be used then. The
     * commit runs at once and also works after state has been saved.
     */
    public void removeFragmentInternal(Fragment fragment) {
        Log.i(TAG, "removeFragmentInternal: ");
        if (!isAdded()) {
            return;
        }
        FragmentTransaction fts = getChildFragmentManager().beginTransaction();
        fts.remove(fragment);
        fts.commitNowAllowingStateLoss();
    }

    /**
     * Grid-mode setup. Pull-to-refresh and load-more are turned off, and the hint is shown until
     * updateGridData decides otherwise.
     */
    private void initGridView(View v) {
        mAssetList = v.findViewById(R.id.recyclerView);
        mHintText = v.findViewById(R.id.tv_hint);
        mHintText.setText("数据加载中");
        mHintText.setVisibility(View.VISIBLE);

        mRefreshLayout = v.findViewById(R.id.ptl_recyclerView);
        mRefreshLayout.setCanLoadMore(false);
        mRefreshLayout.setCanRefresh(false);
        mRefreshLayout.finishRefreshing();

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        mAssetList.setLayoutManager(layoutManager);
        mAssetList.setHasFixedSize(true);
        // A listener adapter takes priority; the fallback uses getItemLayoutResId for its item
        // layout.
        mGridAdapter = getAdapter() == null ? new FlowCommonAdapter() : getAdapter();
        mAssetList.setAdapter(mGridAdapter);
        mAssetList.addItemDecoration(new ItemDecoration(leftItemDecoration,
                SizeUtils.dp2px(12),
                leftItemDecoration,
                0));
        // A click counts only if more than 500 ms have passed since the previous tap.
        // lastClickTime is updated even on ignored taps, so taps at 0, 400 and 800 ms let through
        // only the first one, as long as the tap before it was long ago.
        mGridAdapter.setOnItemClickListener((adapter1, view, position) -> {
            long nowTime = System.currentTimeMillis();
            if (nowTime - lastClickTime > CURRENT_ITEM_DURATION) {
                // A null item skips the click handling, but the adapter still marks that position
                // as selected.
                BaseInfo info = (BaseInfo) mGridAdapter.getItem(position);
                if (info != null) {
                    onGridItemClick(info, position);
                }
                mGridAdapter.selected(position);
            }
            lastClickTime = nowTime;
        });
    }

    /**
     * Pulls data synchronously from the listener using the parent id and type id; with no listener
     * the grid is left empty.
     */
    private void initGridData() {
        if (mListener != null) {
            List<IBaseInfo> data = mListener.getData(parentTypeId, typeId);
            this.updateGridData(data);
        }

    }

    private void initGridListener() {
    }

    /**
     * Items are cast to AssetInfo. An item that is not downloaded yet is downloaded first: each
     * progress report refreshes and reselects its cell, and success refreshes it and then selects
     * it through the listener. A downloaded item is selected at once.
     */
    protected void onGridItemClick(BaseInfo info, int position) {
        if (!((AssetInfo) info).isHadDownloaded()) {
            if (mListener != null) {
                mListener.downloadAsset(info, position, new IDownloadBaseInfoCallback() {
                    @Override
                    public void onSuccess(IBaseInfo baseInfo) {
                        mGridAdapter.notifyItemChanged(position);
                        mListener.onSelectItem(info, position);
                    }

                    @Override
                    public void onProgress(int progress) {
                        mGridAdapter.notifyItemChanged(position);
                        if (mGridAdapter != null) {
                            mGridAdapter.selected(position);
                        }
                    }

                    @Override
                    public void onFail(IBaseInfo baseInfo) {

                    }

                    @Override
                    public void onReDownload(IBaseInfo baseInfo) {

                    }
                });
            }
        } else {
            if (mListener != null) {
                mListener.onSelectItem(info, position);
            }
        }
    }


    /**
     * Gated by canShowDelete; in grid mode btnIsSelect is null, so this does nothing there.
     */
    public void showCancelButton() {
        Log.i(TAG, "showCancelButton: canShowDelete:" + typeBeanName + " " + canShowDelete);
        if (canShowDelete) {
            if (btnIsSelect != null) {
                btnIsSelect.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Gated by canShowApplyToAll; null-safe for grid mode.
     */
    public void showApplyToAllButton() {
        if (canShowApplyToAll) {
            if (btnApplyToAll != null) {
                btnApplyToAll.setVisibility(View.VISIBLE);
            }
        }
    }

    public void hideApplyToAllButton() {
        if (canShowApplyToAll) {
            if (btnApplyToAll != null) {
                btnApplyToAll.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Gated by canShowDelete, so a level that may not show the button never touches it.
     */
    public void hideCancelButton() {
        Log.i(TAG, "hideCancelButton: canShowDelete:" + typeBeanName + " " + canShowDelete);
        if (canShowDelete) {
            if (btnIsSelect != null) {
                btnIsSelect.setVisibility(View.GONE);
            }
        }
    }

    /**
     * An empty uuid hides the cancel button and seek bar and returns null. Otherwise the seek bar
     * follows the progress, and in tab mode each child is asked in order; the first non-null
     * result selects that child's tab and is returned. In this class a grid instance returns null,
     * so a match only comes from an override.
     */
    public IBaseInfo initSelect(String uuid, int progress) {
        this.selectUuidId = uuid;
        this.selectProgress = progress;

        Log.i(TAG, "initSelect: begin ：" + typeId + " " + parentTypeId);
        Log.i(TAG, "initSelect: selectUuidId:" + selectUuidId);
        Log.i(TAG, "initSelect: selectProgress：" + selectProgress);

        if (TextUtils.isEmpty(selectUuidId)) {
            this.hideCancelButton();
            this.hideSeekBar();
            return null;
        } else {
            // Children receive the same uuid and progress, but their canShowSeekBar is false, so
            // only this level shows the bar.
            if (selectProgress != -1) {
                showSeekBar();
                updateSeekBarView(progress);
            } else {
                hideSeekBar();
            }
        }

        if (childTypeBeans != null && childTypeBeans.size() != 0) {
            for (int i = 0; i < mFragmentList.size(); i++) {
                IBaseInfo baseInfo = mFragmentList.get(i).initSelect(uuid, progress);
                if (baseInfo != null) {
                    mTabLayout.selectTab(mTabs.get(i));
                    return baseInfo;
                }
            }
            return null;
        }

        return null;
    }


    /**
     * Item layout for the fallback adapter; 0 here, so subclasses override it when they rely on
     * that adapter.
     */
    protected int getItemLayoutResId() {
        return 0;
    }

    /**
     * Returns null without a listener, which makes initGridView create a FlowCommonAdapter.
     */
    protected CommonAdapter getAdapter() {
        if (mListener != null) {
            return mListener.getAdapter();
        }
        return null;
    }

    /**
     * The adapter always gets the new data. The hint is shown when the data is null, empty, or
     * holds one item named as R.string.no, so a list with only a "none" entry counts as empty. For
     * example, size 0 shows the hint, size 1 with another name hides it, and size 5 hides it.
     */
    public void updateGridData(List<IBaseInfo> data) {
        if (data != null) {
            Log.i(TAG, "updateGridData: data:" + data.size());
        }
        if (mGridAdapter != null) {
            mGridAdapter.setNewData(data);
        }

        // Tab-mode instances have no hint view, so they stop here.
        if (mHintText == null) {
            return;
        }
        if (data == null || data.size() <= 1) {

            if (data == null || data.size() != 1 || data.get(0).getName().equals(getString(R.string.no))) {
                mHintText.setText(typeId + getString(R.string.no_asset));
                mHintText.setVisibility(View.VISIBLE);
                return;
            }
        }
        mHintText.setVisibility(View.GONE);
    }

    /**
     * Must be set before initData runs, or the grid-mode creation report is missed.
     */
    public void setInnerCreatedListener(InnerCreatedListener innerCreatedListener) {
        this.innerCreatedListener = innerCreatedListener;
    }

    public interface InnerCreatedListener {
        void onCreatedViewCallback();
    }

    /**
     * Plain CommonAdapter whose item layout comes from getItemLayoutResId.
     */
    private class FlowCommonAdapter extends CommonAdapter {

        private FlowCommonAdapter() {
            super(AssetTypeFragment.this.getItemLayoutResId());
        }
    }

    /**
     * Everything the fragment tree delegates. getData receives the parent id and type id, and
     * getSeekBarValue maps a 0..100 bar position to the value passed to updateSeekBarValue.
     */
    public interface IAssetTypeFragmentListener {
        public List<IBaseInfo> getData(String id, String extra);

        public void onSelectItem(IBaseInfo baseInfo, int position);

        public void updateSeekBarValue(IBaseInfo baseInfo, float value);

        public float getSeekBarValue(int value);


        public String getSeekBarMaxShow();

        public String getSeekBarCurrentShow(int value);

        public void onStopTrackingGridTouch();

        public void onCancelSelect(String typeName);

        public void onConfirm();

        public void applyToAll();

        public void downloadAsset(IBaseInfo assetInfo, int position, IDownloadBaseInfoCallback callback);

        public CommonAdapter getAdapter();
    }
}
