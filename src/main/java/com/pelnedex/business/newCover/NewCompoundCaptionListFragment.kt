/*
 * Shows a three-column grid of effect items, with an optional header for the last selected effect,
 * and passes the items the user picks to iCompoundCaptionCallback. loadData sets the asset type
 * and starts the list request in the view model's scope. initDataCallback then observes two
 * LiveData streams: the list feeds the paged adapter, and the last-selection stream adds or
 * removes the header. A click forwards an item at once when it is already downloaded; otherwise it
 * starts a download, and a successful download forwards the item.
 */
package com.pelnedex.business.newCover

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.galrarel.meishe.GlideUtils
import com.galrarel.meishe.base.view.decoration.ItemDecoration
import com.pelnedex.business.interf.INewDownloadBaseInfoCallback
import com.sdk.business.R
import com.sdk.common.PageNewFragment
import com.sdk.common.bean.CommonPageStatusBean
import com.sdk.common.databinding.MyFragmentCombinedSubtitleLayoutBinding
import com.sdk.common.utils.LoadStatusBean
import com.sdk.common.utils.ToastUtils
import com.sdk.common.utils.UiUtils
import com.sdk.common.utils.ex.getDp
import com.sdk.meishesdk.bean.EffectBean
import kotlinx.coroutines.launch

class NewCompoundCaptionListFragment : PageNewFragment<MyFragmentCombinedSubtitleLayoutBinding, NewCombindSubitViewModel, EffectBean>(R.layout.my_fragment_combined_subtitle_layout) {

    interface ICompoundCaptionCallback {
        fun addCompoundCaption(effectBean: EffectBean)
    }

    /**
     * Every path that forwards an item uses a safe call, so selections are silently dropped while
     * this is null.
     */
    var iCompoundCaptionCallback: ICompoundCaptionCallback? = null
    /**
     * Inflated once, with the recycler view as parent for layout params but not attached; this
     * same instance is both added and removed as the header.
     */
    private val nearUseLayout: View by lazy {
        layoutInflater.inflate(R.layout.my_near_use_layout, mBinding.recyclerView, false)
    }
    private val mAdapter: NewCombinedSubtitleAdapter by lazy {
        NewCombinedSubtitleAdapter()
    }

    override fun loadData(loadStatus: LoadStatusBean) {
        // Set before the launch so that getEffectBeanList runs with this asset type.
        mViewModel.mAssetType = 16
        mViewModel.viewModelScope.launch {
            mViewModel.getEffectBeanList()
        }
    }

    override fun initView() {
        prepareDefaultPageViewStatus(mBinding.refreshLayout, mBinding.recyclerView, mAdapter, mBinding.loading)
        val manager = GridLayoutManager(requireActivity().applicationContext, 3)
        // Empty, load-more and footer views take the whole row
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Only these three view types take the full row (spanCount, here 3); all other
                // types take one cell.
                when (mAdapter.getItemViewType(position)) {
                    0x10000555 -> {
                        return manager.spanCount
                    }

                    0x10000222 -> {
                        return manager.spanCount
                    }

                    0x10000333 -> {
                        return manager.spanCount
                    }

                    else -> {
                        return 1
                    }
                }
            }
        }
        mBinding.recyclerView.layoutManager = manager
        mBinding.recyclerView.addItemDecoration(ItemDecoration(getDp(3), getDp(12), getDp(3), 0))
        mAdapter.itemClick = {
            if (it.hadDownload) {
                it.downloading = false
                iCompoundCaptionCallback?.addCompoundCaption(it)
            } else {
                downloadItem(it)
            }
        }
    }

    /**
     * Replaced on every emission of effectListLiveData.
     */
    var statusBean: CommonPageStatusBean<EffectBean>? = null
    private fun downloadItem(info: EffectBean) {
        context?.let {
            mViewModel.downloadItem(it, info, object : INewDownloadBaseInfoCallback {
                override fun onSuccess(bean: EffectBean?) {
                    bean?.downloading = false
                    bean?.let {
                        iCompoundCaptionCallback?.addCompoundCaption(it)
                    }
                }

                override fun onProgress(position: Int) {
                    // The download reports a data position, but adapter rows include headers. For
                    // example, with the recent-use header shown, data position 0 refreshes adapter
                    // row 1.
                    mAdapter.notifyItemChanged(position + mAdapter.headerLayoutCount)
                }

                override fun onFail(baseInfo: EffectBean?) {
                    ToastUtils.showShort("下载当前选项失败")
                    // The flag is reset on the original info, because the bean passed to this
                    // callback may be null.
                    info.downloading = false
                }

                override fun onReDownload(baseInfo: EffectBean?) {
                    baseInfo?.let {
                        // Each retry starts a new download with a new callback object.
                        downloadItem(it)
                    }
                }

            })
        }
    }

    override fun initDataCallback() {
        mViewModel.selectEffectLastLiveData.observe(this, Observer {
            it?.let { effectBean ->

                nearUseLayout.findViewById<ImageView>(R.id.effect_img).run {
                    // Posting defers the load until the ImageView is laid out, so its real width
                    // and height are used. When getDefaultImg returns null, the error image falls
                    // back to the placeholder.
                    post {
                        val mImgSizeBean = UiUtils.getDefaultImg(width, height)
                        GlideUtils.loadImageAllRound(effectBean.cover, this@run, 4, errorImg = mImgSizeBean?.resourceId ?: R.mipmap.placeholder_cover_4v3)
                    }
                    // The listener is replaced on each emission, so it always captures the latest
                    // effect.
                    setOnClickListener {
                        iCompoundCaptionCallback?.addCompoundCaption(effectBean)
                        mAdapter.setSelectUuidFun(effectBean.effect_uuid)
                    }
                }
                // This check stops repeated emissions from adding the header twice.
                if (mAdapter.headerLayoutCount == 0) {
                    mAdapter.addHeaderView(nearUseLayout)
                }
            } ?: run {
                // A null last selection removes the header.
                mAdapter.removeHeaderView(nearUseLayout)
            }
        })
        mViewModel.effectListLiveData.observe(this, Observer {
            statusBean = it
            setPageAdapterDataAndResetViewStatusWithDefaultAdapter(it)
        })
    }

    override fun getViewBinding(layoutInflater: LayoutInflater): MyFragmentCombinedSubtitleLayoutBinding {
        return MyFragmentCombinedSubtitleLayoutBinding.inflate(layoutInflater)
    }


    fun cancelSelect() {
        // Unlike a header click, this only changes the adapter's selection and forwards nothing to
        // the callback.
        mAdapter.setSelectUuidFun("")
    }

}
