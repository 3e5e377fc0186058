/*
 * Shows a four-column grid of caption flower effects and hands the chosen one to a host callback.
 * loadData sets the asset type and asks the view model for a forced refresh. Each list it
 * publishes is rebuilt with a "无" entry first. A click on a downloaded item goes straight to the
 * callback. Any other item is downloaded first and passed on when that succeeds. The host reports
 * its current choice back through getCaptionFlower when updateAdapterSelect is called.
 */
package com.pelnedex.business.newCover

import android.view.LayoutInflater
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.galrarel.meishe.base.view.decoration.ItemDecoration
import com.pelnedex.business.interf.INewDownloadBaseInfoCallback
import com.sdk.business.R
import com.sdk.common.PageNewFragment
import com.sdk.common.bean.CommonPageStatusBean
import com.sdk.common.databinding.MyFragmentCombinedSubtitleLayoutBinding
import com.sdk.common.utils.LoadStatusBean
import com.sdk.common.utils.ToastUtils
import com.sdk.common.utils.ex.getDp
import com.sdk.meishesdk.bean.EffectBean
import kotlinx.coroutines.launch

class NewCaptionFlowerListFragment :
    PageNewFragment<MyFragmentCombinedSubtitleLayoutBinding, NewCombindSubitViewModel, EffectBean>(R.layout.my_fragment_combined_subtitle_layout) {
    private val mAdapter: NewFlowerCompoundAdapter by lazy { NewFlowerCompoundAdapter() }
    /**
     * Set by the host; while null, selections and highlight updates silently do nothing.
     */
    var iCaptionCaptionCallback: ICaptionFlowerCallback? = null

    companion object {
        fun newInstance(): NewCaptionFlowerListFragment {
            return NewCaptionFlowerListFragment()
        }
    }

    /**
     * Holds the list last built from effectListLiveData.
     */
    var statusBean: CommonPageStatusBean<EffectBean>? = null

    interface ICaptionFlowerCallback {
        fun getCaptionFlower(): String?

        fun setCaptionFlower(effectBean: EffectBean)
    }

    /**
     * loadStatus is ignored. The asset type is set before the coroutine starts, so the fetch runs
     * with it, and mustRefresh skips any cached result.
     */
    override fun loadData(loadStatus: LoadStatusBean) {
        mViewModel.mAssetType = 30
        mViewModel.viewModelScope.launch {
            mViewModel.getEffectBeanList(mustRefresh = true)
        }
    }

    override fun initDataCallback() {
        // Every emission rebuilds the whole list: with 5 fetched effects the adapter gets 6 items,
        // the placeholder at index 0. hasMoreData is false, so no further page is requested.
        mViewModel.effectListLiveData.observe(this) {
            var tempList = mutableListOf<EffectBean>()
            tempList.add(
                EffectBean("", "", "", "无", "", "", "", "", "").apply {
                    hadDownload = true
                }
            )
            tempList.addAll(it.list)
            statusBean = CommonPageStatusBean<EffectBean>().apply {
                list.addAll(0, tempList)
                hasMoreData = false
                setPageAdapterDataAndResetViewStatusWithDefaultAdapter(this)
            }
        }
    }

    override fun initView() {
        prepareDefaultPageViewStatus(
            mBinding.refreshLayout,
            mBinding.recyclerView,
            mAdapter,
            mBinding.loading,
            layoutManager = GridLayoutManager(requireActivity().applicationContext, 4)
        )
        mBinding?.let {
            it.recyclerView?.addItemDecoration(getDp(3).let { value ->
                ItemDecoration(
                    value, getDp(12), value, 0
                )
            })
        }
        // Downloaded items are applied at once; the rest go through downloadItem.
        mAdapter.itemClick = { it, _ ->
            if (it.hadDownload) {
                iCaptionCaptionCallback?.setCaptionFlower(it)
            } else {
                downloadItem(it)
            }
        }
    }

    private fun downloadItem(info: EffectBean) {
        // If the fragment is detached and has no context, the click does nothing.
        this@NewCaptionFlowerListFragment.context?.let {
            mViewModel.downloadItem(it, info, object : INewDownloadBaseInfoCallback {
                override fun onSuccess(bean: EffectBean?) {
                    bean?.let {
                        iCaptionCaptionCallback?.setCaptionFlower(it)
                    }
                }

                override fun onProgress(position: Int) {
                    // Refreshes only the row at the reported position, so its progress redraws.
                    mAdapter.notifyItemChanged(position)
                }

                override fun onFail(baseInfo: EffectBean?) {
                    ToastUtils.showShort("下载当前选项失败")
                }

                // Starts the download again with the bean the callback returns.
                override fun onReDownload(baseInfo: EffectBean?) {
                    baseInfo?.let {
                        downloadItem(it)
                    }
                }
            })
        }
    }

    override fun getViewBinding(layoutInflater: LayoutInflater): MyFragmentCombinedSubtitleLayoutBinding {
        return MyFragmentCombinedSubtitleLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Passes the host's current choice, which may be null, to the adapter so it can mark the
     * matching item.
     */
    fun updateAdapterSelect() {
        mAdapter?.let {
            it.setSelectUuidFun(iCaptionCaptionCallback?.getCaptionFlower())
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
