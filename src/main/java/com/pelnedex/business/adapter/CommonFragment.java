/*
 * Shows a grid of assets for one kind with pull-to-refresh and turns taps into listener callbacks.
 * The host sets an ICommonFragmentListener, which initView asks for data by kind; the list is
 * filled later through updateData, which also decides whether the hint text stays visible. A tap
 * is debounced, then either passed straight to the listener or, for an asset not yet downloaded,
 * routed through the listener's download and reported once the download succeeds. The updateSelect
 * overloads move the highlight by effect uuid.
 */
package com.pelnedex.business.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnedex.business.interf.IDownloadBaseInfoCallback;
import com.pelnedex.business.view.PullToRefreshAndPushToLoadView;
import com.sdk.business.R;
import com.sdk.common.adapter.BaseQuickAdapter;
import com.sdk.common.bean.ItemDecoration;
import com.sdk.common.ui.NewBaseFragment;
import com.sdk.common.utils.SizeUtils;
import com.sdk.meishesdk.bean.BaseInfo;
import com.sdk.meishesdk.bean.EffectBean;
import com.sdk.meishesdk.bean.asset.AssetInfo;
import com.sdk.meishesdk.interf.IBaseInfo;

import java.util.List;

public abstract class CommonFragment extends NewBaseFragment {
    private final static String TAG = "CommonFragment";

    protected TextView mHintText;

    protected boolean needSelected = true;
    protected boolean needDisplayName = true;

    protected int leftItemDecoration = SizeUtils.dp2px(8);

    protected RecyclerView mRvAssetList;

    protected CommonAdapter mAdapter;

    protected ICommonFragmentListener listener;

    private long lastClickTime = 0L;
    /**
     * Minimum gap in milliseconds between two accepted taps.
     */
    private long CURRENT_ITEM_DURATION = 500L;

    protected PullToRefreshAndPushToLoadView mRefreshLayout;

    /**
     * Passed to the listener's getData to choose which data set to request.
     */
    protected int mKind = 0;
    /**
     * Read once in initView, so a subclass must change it before the view is built.
     */
    protected int spanCount = 4;

    public CommonFragment(int kind) {
        super();
        this.mKind = kind;
    }


    @Override
    protected int bindLayout() {
        return R.layout.fragment_asset_type_grid;
    }

    @Override
    protected void initView(View root) {
        // The hint starts visible with a loading message until updateData decides otherwise.
        mRvAssetList = root.findViewById(R.id.recyclerView);
        mHintText = root.findViewById(R.id.tv_hint);
        mHintText.setText("数据加载中");
        mHintText.setVisibility(View.VISIBLE);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        mRefreshLayout = root.findViewById(R.id.ptl_recyclerView);
        mRefreshLayout.setCanLoadMore(true);
        mRefreshLayout.setCanRefresh(true);
        mRefreshLayout.finishRefreshing();
        mRvAssetList.setLayoutManager(gridLayoutManager);
        mRvAssetList.setHasFixedSize(true);
        // A subclass may supply its own adapter; otherwise the default one builds rows from
        // getItemLayoutResId.
        mAdapter = getAdapter() == null ? new FlowCommonAdapter() : getAdapter();
        mRvAssetList.setAdapter(mAdapter);
        // leftItemDecoration is used for both the left and right spacing, with 12dp on top and
        // none below.
        mRvAssetList.addItemDecoration(new ItemDecoration(leftItemDecoration, SizeUtils.dp2px(12), leftItemDecoration, 0));
        // The data request only happens if the listener was set before the view is created.
        if(listener!=null){
            listener.getData(mKind);
        }
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                long curTime = System.currentTimeMillis();
                // ignore clicks that follow the previous one too quickly
                if (curTime - lastClickTime > CURRENT_ITEM_DURATION) {
                    BaseInfo info = (BaseInfo) mAdapter.getItem(position);

                    if (info != null) {

                        CommonFragment.this.onItemClick(info, position);
                    }
                    // The row is selected even when the item is null, as long as the tap passed
                    // the debounce.
                    mAdapter.selected(position);
                }
                // Updated on every tap, ignored ones too, so taps at 0, 400 and 800 ms give one
                // accepted tap, since each gap is 400 ms.
                lastClickTime = curTime;
            }
        });
    }

    /**
     * Without a listener, a tap changes the selection but triggers no download and no callback.
     */
    protected void onItemClick(BaseInfo info, int position) {
        // The item is treated as an AssetInfo, so adapter items are expected to be of that type.
        if (!((AssetInfo) info).isHadDownloaded()) {
            if (listener != null) {
                listener.downloadAsset(info, position, new IDownloadBaseInfoCallback() {
                    @Override
                    public void onSuccess(IBaseInfo baseInfo) {
                        // The click is reported only after a successful download, so the host acts
                        // on a ready asset.
                        listener.onAdapterItemClick(info, position);
                        mAdapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onFail(IBaseInfo baseInfo) {

                    }

                    @Override
                    public void onReDownload(IBaseInfo baseInfo) {

                    }

                    @Override
                    public void onProgress(int progress) {
                        // Each progress tick redraws the row and keeps it selected while
                        // downloading.
                        mAdapter.notifyItemChanged(position);
                        setSelected(position);
                    }
                });
            }
        } else {
            if (listener != null) {
                listener.onAdapterItemClick(info, position);
            }
        }
    }

    public interface ICommonFragmentListener {
        void onAdapterItemClick(IBaseInfo info, int position);

        void downloadAsset(IBaseInfo info, int position, IDownloadBaseInfoCallback callback);

        List<IBaseInfo> getData(int type);
    }

    public void setICommonFragmentListener(ICommonFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void onLazyLoad() {
    }

    public void setSelected(int position) {
        if (mAdapter != null) {
            mAdapter.selected(position);
        }
    }

    protected CommonAdapter getAdapter() {
        return null;
    }

    protected abstract int getItemLayoutResId();

    private class FlowCommonAdapter extends CommonAdapter {

        private FlowCommonAdapter() {
            super(getItemLayoutResId());
        }
    }

    public int getKind() {
        return mKind;
    }

    public void updateData(List<IBaseInfo> infos) {
        if (mAdapter != null) {
            mAdapter.setNewData(infos);
        }

        // The hint hides for two or more items, or for one item whose name is non-empty and
        // differs from the R.string.no text; an empty, null or lone "no" list shows the empty
        // message.
        if (infos != null && infos.size() > 1) {
            mHintText.setVisibility(View.GONE);
        } else {
            if(infos != null&&infos.size()==1&&!TextUtils.isEmpty(infos.get(0).getName())&&!infos.get(0).getName().equals(getString(R.string.no))){
                mHintText.setVisibility(View.GONE);
            } else {
                mHintText.setText("没有素材");
                mHintText.setVisibility(View.VISIBLE);
            }
        }
    }

    public void updateSelect(String uuid) {
        if (mAdapter == null) {
            return;
        }

        mAdapter.selecteByUuid(uuid);
    }

    public void updateSelect(IBaseInfo baseInfo){
        if(baseInfo==null){
            return;
        }

        if (mAdapter != null) {

            // The tag must be an EffectBean, and its effect uuid picks the row to select.
            mAdapter.selecteByUuid(((EffectBean)baseInfo.getTag()).getEffect_uuid());
        }
    }
}
