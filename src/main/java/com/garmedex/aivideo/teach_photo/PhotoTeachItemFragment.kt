/*
 * Shows one category's teaching items in a two-column paged grid with pull-to-refresh. The two
 * category ids come from the arguments bundle set by newInstance and go into every page request in
 * loadData. The view model's LiveData result then feeds the shared paging adapter helper, with a
 * toast when loading failed. Tapping an item opens the study preview through the route service.
 * Pull-to-refresh is delegated to the host activity, so this fragment must sit in a
 * PhotoTeachActivity.
 */
package com.garmedex.aivideo.teach_photo

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.ShootingTeachingListAdapter
import com.garmedex.aivideo.bean.rebuild.TeachBean
import com.garmedex.aivideo.databinding.PhotoTeachItemLayoutBinding
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.utils.ToastUtils

class PhotoTeachItemFragment : PageNewFragment<PhotoTeachItemLayoutBinding, PhotoTeachViewModel, TeachBean>(R.layout.photo_teach_item_layout) {
    companion object {
        fun newInstance(categoryOneId: String?, categoryTwoId: String?): PhotoTeachItemFragment {
            return PhotoTeachItemFragment().apply {
                arguments = Bundle().apply {
                    putString("categoryOneId", categoryOneId)
                    putString("categoryTwoId", categoryTwoId)
                }
            }
        }
    }

    /**
     * Read lazily from the arguments on first access; null when the bundle or key is absent.
     */
    val categoryOneId by lazy { arguments?.getString("categoryOneId") }
    val categoryTwoId by lazy { arguments?.getString("categoryTwoId") }
    private val mAdapter by lazy { ShootingTeachingListAdapter() }
    override fun initView() {
        prepareDefaultPageViewStatus(
            mBinding.refreshLayout,
            mBinding.recyclerview,
            mAdapter,
            mBinding.loading,
            null,
            GridLayoutManager(requireActivity().applicationContext, 2)
        )
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val teachBean = adapter.getItem(position) as TeachBean
            // If no route service is available the tap does nothing; a null item id is sent as an
            // empty string.
            CommonAutoServiceLoader.getRoute()?.toStudyPreviewSinglePage(
                requireActivity(),
                teachBean.id ?: "",
                14
            )
        }

    }

    override fun initDataCallback() {
        mViewModel.mPhotoTeachItemBean.observe(this) {
            if (it.loadError) {
                ToastUtils.showShort("网络异常，请稍后再试")
            }
            setPageAdapterDataAndResetViewStatusWithDefaultAdapter(it, null, false, {}, null)
        }
    }

    override fun refreshLayoutRefreshData() {
        (requireActivity() as PhotoTeachActivity).refreshData()
    }

    override fun loadData(loadStatus: LoadStatusBean) {
        mViewModel.getTeachListData(loadStatus, categoryOneId, categoryTwoId)
    }

}
