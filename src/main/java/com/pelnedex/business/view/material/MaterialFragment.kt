/*
 * Lists one category's assets in a CommonFragment grid and reports picks back through a
 * MaterialStateListener. The constructor takes the assets. categoryName, selectUUid and
 * needDefaultBtn are plain fields that must be set before initView, because the layout, adapter,
 * spacing and initial selection all read them there. loadData builds the shown list, optionally
 * led by a "默认" entry. It then selects the item whose EffectBean tag matches selectUUid and
 * installs callbacks that forward downloads and clicks.
 */
package com.pelnedex.business.view.material

import android.util.Log
import android.view.View
import com.pelnedex.business.adapter.CommonAdapter
import com.pelnedex.business.adapter.CommonAssetAdapter
import com.pelnedex.business.adapter.CommonFragment
import com.pelnedex.business.interf.IDownloadBaseInfoCallback
import com.sdk.business.R
import com.sdk.common.utils.SizeUtils
import com.sdk.meishesdk.bean.EffectBean
import com.sdk.meishesdk.bean.asset.AssetInfo
import com.sdk.meishesdk.interf.IBaseInfo

/**
 * desc   : 素材
 */
class MaterialFragment(val data: List<IBaseInfo>, kind: Int = -1) : CommonFragment(kind) {

    /**
     * The fragment manager recreates the page through this one, with no data.
     */
    constructor() : this(emptyList())

    /**
     * What the adapter shows: data, preceded by the default entry when needDefaultBtn is true,
     * which shifts every index by one.
     */
    private val showData: MutableList<IBaseInfo> = ArrayList()
    var materialSelectListener: MaterialStateListener? = null
    var selectUUid: String? = null
    var categoryName: String? = ""
    var needDefaultBtn = true//是否需要展示无状态按钮

    /**
     * Categories whose name contains "花字" use view_common_asset_no_name_item. The same check
     * drives getAdapter and initView, so the three choices stay consistent.
     */
    override fun getItemLayoutResId(): Int {
        return if (categoryName?.contains("花字") == true) {
            R.layout.view_common_asset_no_name_item
        } else {
            R.layout.view_common_asset_item
        }
    }

    override fun getAdapter(): CommonAdapter? {
        return if (categoryName?.contains("花字") == true) {
            null
        } else {
            CommonAssetAdapter()
        }
    }

    override fun initView(rootView: View) {
        // Spacing and span count are assigned before super.initView so they are already set when
        // it runs; the "花字" branch keeps the inherited span count.
        if (categoryName?.contains("花字") == true) {
            leftItemDecoration = SizeUtils.dp2px(10f)
        } else {
            spanCount = 5
            leftItemDecoration = SizeUtils.dp2px(8f)
        }
        super.initView(rootView)
        loadData()
    }

    private fun loadData() {
        showData.clear()
        // With no assets, the adapter is emptied and the method returns before any selection,
        // refresh setup or listener is installed.
        if (data.isNullOrEmpty()) {
            mAdapter?.data?.clear()
            return
        }
        if (needDefaultBtn) {
            // The id "-11" marks this entry; onAdapterItemClick compares against the same value to
            // treat a click on it as a cancel.
            val defaultBean = AssetInfo().apply {
                setId("-11")
                name = "默认"
                setHadDownloaded(true)
            }
            showData.add(defaultBean)
        }
        Log.i(CustomCaptionFragment.TAG, "onViewCreated: data size " + data.size + " parent name " + categoryName)
        showData.addAll(data)
        updateData(showData)
        // Defaults to 0, which is the default entry or the first asset. The scan keeps the last
        // match: with the default entry present and a match at data[1], selectPos is 2.
        var selectPos = 0
        if (!selectUUid.isNullOrEmpty()) {
            showData.forEachIndexed { index, iBaseInfo ->
                val tag = iBaseInfo.tag
                if (tag is EffectBean) {
                    if (tag.effect_uuid == selectUUid) {
                        Log.i(CustomCaptionFragment.TAG, "loadData: find pos " + index)
                        selectPos = index
                    }
                }
            }
        }
        // Posted so that selection and scrolling happen after the RecyclerView has processed the
        // new data.
        mRvAssetList.post {
            setSelected(selectPos)
            mRvAssetList.scrollToPosition(selectPos)
        }
        mRefreshLayout.apply {
            setCanLoadMore(false)
            setCanRefresh(false)
            finishRefreshing()
        }
        setICommonFragmentListener(object : CommonFragment.ICommonFragmentListener {
            // Returns a copy of the raw assets, without the default entry.
            override fun getData(kind: Int): MutableList<IBaseInfo>? = data.toMutableList()

            override fun downloadAsset(
                info: IBaseInfo?,
                position: Int,
                callback: IDownloadBaseInfoCallback?
            ) {
                materialSelectListener?.downloadAsset(info, position, callback)
            }

            override fun onAdapterItemClick(info: IBaseInfo?, position: Int) {
                // info!! throws on a null item. Clicking the default entry reports a cancel for
                // this category and marks position 0 as selected.
                if (info!!.id == "-11") {
                    materialSelectListener?.onCancelSelect(categoryName)
                    mAdapter.selected(0)
                } else {
                    materialSelectListener?.onSelectItem(info, position)
                    updateSelect(info)
                }
            }
        })
    }

}
