/*
 * Shows one category's filters in a horizontal list, downloads the filter the user picks if
 * needed, and passes the chosen item on through the shared view model. initData watches
 * mFilterListLiveData, fills the adapter for this category and restores the highlight with
 * selectItemByUuid. onResume asks the view model to reload the local list. A tap goes through
 * FilterItemAdapter.chooseItem, which moves the highlight and calls downloadOrApplyFilterItem.
 * That method either posts the item on mFilterItemLiveData or starts downloadFilter and writes the
 * progress into the item. mSelectUuid keeps the chosen id across reloads, and the adapter's
 * mCurrentIndex keeps the highlighted row.
 */
package com.pelnedex.business.simple.filter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnedex.business.driver.HorizontalItemDecoration
import com.pelnedex.business.interf.IDownloadBaseInfoCallback
import com.pelnedex.business.simple.effect.EffectItemVM
import com.pelnedex.business.simple.effect.MockData
import com.sdk.business.R
import com.sdk.business.databinding.FragmentEffectChildFilterBinding
import com.sdk.common.BaseVBFragment
import com.sdk.common.adapter.BaseQuickAdapter
import com.sdk.common.utils.BaseViewHolder
import com.sdk.common.utils.GlideUtils
import com.sdk.common.utils.ScreenUtils
import com.sdk.common.utils.ToastUtils
import com.sdk.common.utils.ex.getDp
import com.sdk.meishesdk.interf.IBaseInfo
import kotlin.math.max

class FilterChildFragment : BaseVBFragment<FragmentEffectChildFilterBinding, EffectItemVM>() {
    private val TAG = "FilterChildFragment"
    /**
     * Observer emissions are matched against this id, so it must be set before initData runs.
     * Pairs for any other category are ignored.
     */
    var mCategoryId = "-1"
    /**
     * An empty string or null means nothing is selected; selectItemByUuid matches no row for
     * either value.
     */
    var mSelectUuid: String? = ""
        set(value) {
            field = value
        }

    private val mAdapter: FilterItemAdapter by lazy {
        FilterItemAdapter()
    }

    companion object {
        fun newInstance(): FilterChildFragment {
            return FilterChildFragment()
        }
    }

    override fun bindingInflate(inflater: LayoutInflater, container: ViewGroup?): FragmentEffectChildFilterBinding {
        return FragmentEffectChildFilterBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        mBinding.rvFilter.apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            addItemDecoration(HorizontalItemDecoration(5.getDp()))
            adapter = mAdapter
        }
        // chooseItem runs first, so the highlight and the download or apply start before the
        // clicked item's id is stored in mSelectUuid.
        mAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                //切换选中态，并下载或应用滤镜
                mAdapter.chooseItem(position)
                //保存选中UUID
                mAdapter.data.forEachIndexed { index, item ->
                    (item as MockData.FilterItem).run {
                        if (index == position) {
                            mSelectUuid = this.id
                        }
                    }
                }
            }
        })
    }

    override fun initData() {
        Log.i(TAG, "initData: mCategroy:" + mCategoryId)
        mBinding.run {
            tvTips.visibility = View.GONE
        }
        mViewModel.mFilterListLiveData.observe(this, Observer {
            if (it.first == mCategoryId) {
                val d = it.second
                // A null or empty list hides the list and shows the tip view instead.
                if (d == null || d.isEmpty()) {
                    mBinding.run {
                        tvTips.visibility = View.VISIBLE
                        rvFilter.visibility = View.GONE
                    }
                } else {
                    mBinding.run {
                        rvFilter.visibility = View.VISIBLE
                        tvTips.visibility = View.GONE
                    }

                    // Rows are only filled while the adapter is empty. Later emissions, such as
                    // the reload from onResume, leave the existing items and their
                    // downloadProgress values as they are.
                    if (mAdapter.data.isEmpty()) {
                        Log.i(TAG, "initData: mFiltersLiveData：it:" + d.size + " mCategoryId：" + mCategoryId)
                        mAdapter.replaceData(d)
                        // Restores the stored selection with isNeedToDownload false, so reopening
                        // the list highlights and scrolls without downloading or applying
                        // anything.
                        selectItemByUuid()
                    }
                }
            }
        })
    }

    /**下载或应用滤镜*/
    private fun downloadOrApplyFilterItem(adapter: FilterItemAdapter, position: Int, prevPosition: Int = -1) {
        // downloadProgress is -1 when not downloaded, 0 to 99 while downloading and 100 when done.
        // prevPosition holds a progress value, not a row.
        Log.i(TAG, "downloadOrApplyFilterItem: data[position].downloadProgress：" + adapter.data[position].downloadProgress)
        // downloaded meanwhile (the editor fetches a template's own filter itself): applied, as downloadCommonAsset skips it
        if (adapter.data[position].assetInfo.isHadDownloaded) adapter.data[position].downloadProgress = 100
        //已下载，或正在下载且不是重新下载时，不再发起下载
        if (adapter.data[position].downloadProgress != -1 && (adapter.data[position].downloadProgress !in 0..99 || prevPosition == -1)) {
            //应用滤镜
            if (adapter.data[position].downloadProgress == 100) {
                Log.i(TAG, "downloadOrApplyFilterItem: ok")
                // The category id travels with the item so observers can tell which category's
                // filter was applied. The redraw hides the download icon and the progress overlay.
                mViewModel.mFilterItemLiveData.postValue(Pair<String, MockData.FilterItem>(mCategoryId, adapter.data[position]))
                adapter.notifyItemChanged(position)
            }
            return
        }
        //未下载或重新下载
        context?.let {
            mViewModel.downloadFilter(it, adapter.data[position].assetInfo, position, object : IDownloadBaseInfoCallback {
                override fun onSuccess(baseInfo: IBaseInfo?) {
                    Log.i(TAG, "downloadOrApplyFilterItem onSuccess: ")
                    adapter.data[position].downloadProgress = 100
                    mViewModel.mFilterItemLiveData.postValue(Pair(mCategoryId, adapter.data[position]))
                    adapter.notifyItemChanged(position)
                }

                // This position parameter shadows the outer one. The value is read from assetInfo
                // and copied into the item so convert can draw it.
                override fun onProgress(position: Int) {
                    val currPos = adapter.data[position].assetInfo.downloadProgress
                    adapter.data[position].downloadProgress = currPos
                    //重新下载时，进度未超过之前的进度则不刷新
                    val isNeedUpdate = prevPosition == -1 || prevPosition >= 100 || prevPosition <= currPos
                    if (isNeedUpdate) {
                        adapter.notifyItemChanged(position)
                    }
                }

                override fun onFail(baseInfo: IBaseInfo?) {
                    ToastUtils.showShort("下载滤镜失败")
                    // Resetting to -1 lets the next tap start the download again.
                    adapter.data[position].downloadProgress = -1
                    adapter.notifyItemChanged(position)
                }

                override fun onReDownload(baseInfo: IBaseInfo?) {
                    // Passes the higher of the earlier and current progress. This makes
                    // prevPosition at least 0, so a mid-download item is downloaded again instead
                    // of being skipped.
                    downloadOrApplyFilterItem(adapter, position, max(prevPosition, adapter.data[position].downloadProgress))
                }
            })
        }
    }

    /**取消选中Item*/
    fun cancelSelectItem() {
        // chooseItem(-1) redraws the old highlighted row. Clearing mSelectUuid keeps the next
        // selectItemByUuid call from re-highlighting it.
        Log.i(TAG, "cancelSelectItem: ")
        //取消选中之前的Item
        mAdapter.chooseItem(-1)
        mSelectUuid = ""
    }

    /**按uuid选中与之匹配的Item*/
    fun selectItemByUuid(uuid: String? = mSelectUuid) {
        // Stored so that a later call without an argument restores the same selection.
        mSelectUuid = uuid
        mAdapter.data.forEachIndexed { index, item ->
            (item as MockData.FilterItem).run {
                if (uuid != null) {
                    // Ids match when either one contains the other. Every matching row is chosen
                    // in turn, so the last match keeps the highlight and the scroll position.
                    if (uuid.isNotEmpty() && this.id.isNotEmpty() && (this.id.contains(uuid) || uuid.contains(this.id))) {
                        mAdapter.chooseItem(index, false)
                        mBinding.rvFilter.scrollToPosition(index)
                    }
                }
            }
        }
    }

    /**
     * 页面恢复时从本地刷新当前分类的滤镜数据
     */
    override fun onResume() {
        super.onResume()
        Log.i(TAG, "onResume: " + mCategoryId)
        // The refreshed list reaches initData's observer, which only uses it when the adapter is
        // still empty.
        mViewModel.getFilterDataListForFirstTypeBeanFromLocal(mCategoryId, true)
    }

    inner class FilterItemAdapter : BaseQuickAdapter<MockData.FilterItem, BaseViewHolder>(R.layout.aft_item_filter) {
        /**
         * The highlighted row, or -1 when no row is highlighted.
         */
        var mCurrentIndex: Int = -1

        override fun convert(holder: BaseViewHolder, item: MockData.FilterItem) {
            holder.setText(R.id.tvFilter, item.name)
            val cover = item.cover
            GlideUtils.loadImage2(cover, holder.getView<View>(R.id.ivFilter) as ImageView, 10)

            var container = holder.getView<ConstraintLayout>(R.id.clContainer)
            var tvFilter = holder.getView<TextView>(R.id.tvFilter)
            var rlDownloading = holder.getView<RelativeLayout>(R.id.rlDownload)
            var ivDownloading = holder.getView<ImageView>(R.id.ivDownloading)
            var tvProgress = holder.getView<TextView>(R.id.tvProgress)
            var ivDownload = holder.getView<ImageView>(R.id.ivDownload)
            // The rotation is loaded on every bind and only started for rows whose progress lies
            // between 0 and 99.
            val aniRotation: Animation = AnimationUtils.loadAnimation(mContext, R.anim.rotation)
            //选中与否切换背景
            if (holder.adapterPosition == mCurrentIndex) {
                container.setBackgroundResource(R.drawable.cut_shape_3972ff_stoke_10dp)
                tvFilter.isSelected = true
            } else {
                container.setBackgroundResource(R.color.transparent)
                tvFilter.isSelected = false
            }
            //下载状态切换
            //未下载
            if (item.downloadProgress == -1) {
                ivDownload.visibility = View.VISIBLE
                rlDownloading.visibility = View.GONE
                ivDownloading.clearAnimation()
            }
            //下载完成
            else if (item.downloadProgress == 100) {
                ivDownload.visibility = View.GONE
                rlDownloading.visibility = View.GONE
                ivDownloading.clearAnimation()
            }
            //正在下载
            else {
                //切换为下载进度
                rlDownloading.visibility = View.VISIBLE
                //播放动画
                ivDownloading.startAnimation(aniRotation)
                tvProgress.text = item.downloadProgress.toString() + "%"
                ivDownload.visibility = View.GONE
            }
            val layoutParams: ViewGroup.LayoutParams = holder.itemView.layoutParams
            val layoutParams1: ViewGroup.LayoutParams =
                (holder.getView<View>(R.id.ivFilter) as ImageView).layoutParams
            val layoutParams2: ViewGroup.LayoutParams =
                container.layoutParams
            // Six items fit across the screen minus 15dp. Example: a 1080 px screen at density 3
            // gives 1080 - 45 = 1035, and 1035 / 6 = 172 px.
            val parentWidth: Int = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(mContext, 15f)
            val itemWidth = 6
            val itemHeight: Int = parentWidth / itemWidth
            Log.i(TAG, "convert: parentWidth:" + parentWidth)
            // The item width and the image height both get the same value, so the cover is laid
            // out as a square.
            layoutParams.width = parentWidth / itemWidth
            layoutParams1.height = itemHeight
        }

        /**切换高亮的Item*/
        fun chooseItem(newCurrentIndex: Int, isNeedToDownload: Boolean = true) {
            Log.i(TAG, "chooseItem: newCurrentIndex:" + newCurrentIndex)
            // -1 clears the highlight and redraws only the row that was highlighted, if there was
            // one.
            if (newCurrentIndex == -1) {
                if (mCurrentIndex != -1) {
                    notifyItemChanged(mCurrentIndex)
                }
                mCurrentIndex = -1
            } else {
                //选中同一Item
                if (newCurrentIndex == mCurrentIndex) {
                    if (isNeedToDownload) {
                        downloadOrApplyFilterItem(this, newCurrentIndex)
                    }
                    //不需要下载，刷新
                    else {
                        notifyItemChanged(newCurrentIndex)
                    }
                }
                //选中不同Item
                else {
                    // The old index is saved before it is overwritten so that its row can be
                    // redrawn without the highlight.
                    val last = mCurrentIndex
                    mCurrentIndex = newCurrentIndex

                    if (isNeedToDownload) {
                        downloadOrApplyFilterItem(this, newCurrentIndex)
                    }
                    //不需要下载，刷新
                    else {
                        notifyItemChanged(newCurrentIndex)
                    }
                    notifyItemChanged(last)
                }
            }
        }

    }

}
