/*
 * Shows local media items in a three-column grid, lets the user pick some, and returns the picks
 * to the host activity as the screen's result. loadData asks the view model for items. The view
 * model posts them to LiveData, which initDataCallback observes and hands to the page adapter. The
 * adapter reports selection changes to the host activity and opens a preview for a tapped item.
 * selectPreviewVideo marks an item by path, and finishSelect turns the selection into
 * CaseTailEditBean objects before closing the activity.
 */
package com.garmedex.template.case_tail.tail_choose_local_video

import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager

import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.utils.GridSpacingItemDecoration
import com.garmedex.template.R
import com.garmedex.template.case_tail.CaseTailEditBean
import com.garmedex.template.case_tail.case_preview.CaseTailPreviewActivity
import com.garmedex.template.databinding.FragmentCaseTailChooseLocalVideoBinding
import com.galrarel.meishe.base.bean.MediaData

class CaseTailChooseLocalVideoFragment :
    PageNewFragment<FragmentCaseTailChooseLocalVideoBinding, CaseTailChooseLocalVideoViewModel, MediaData>(
        R.layout.fragment_case_tail_choose_local_video
    ) {
    companion object {
        /**
         * An empty Bundle is attached so that arguments is non-null even though no values are
         * passed.
         */
        fun newInstance(): CaseTailChooseLocalVideoFragment {
            val fragment = CaseTailChooseLocalVideoFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    // Adapter -------------------------------------------------------------------------------------
    private val mCaseTailChooseLocalVideoAdapter: CaseTailChooseLocalVideoAdapter by lazy {
        CaseTailChooseLocalVideoAdapter().apply {
            // The host activity is cast directly, so this fragment must be hosted by
            // CaseTailChooseLocalVideoActivity or a ClassCastException is thrown.
            selectHasSizeListener = {
                (requireActivity() as CaseTailChooseLocalVideoActivity).selectHasSize(it)
            }
            previewListener = {
                CaseTailPreviewActivity.launch(requireActivity(), it, "113")
            }
        }
    }

    // LinearSpacingItemDecoration -----------------------------------------------------------------
    val mLinearSpacingItemDecoration: GridSpacingItemDecoration by lazy {
        // The column count of 3 matches the GridLayoutManager span set in initView, and 16 is the
        // spacing between cells.
        GridSpacingItemDecoration(3, 16, false, false)
    }

    // init ----------------------------------------------------------------------------------------
    override fun initDataCallback() {
        mViewModel.apply {
            // Each emission replaces the adapter data and resets the refresh and loading views,
            // tied to the fragment's lifecycle.
            mCaseTailChooseLocalVideoData.observe(this@CaseTailChooseLocalVideoFragment) {
                setPageAdapterDataAndResetViewStatusWithDefaultAdapter(it)
            }
        }
    }

    // business ------------------------------------------------------------------------------------
    fun finishSelect() {
        mViewModel.isLoading.value = true
        val selectVideoList = mCaseTailChooseLocalVideoAdapter.selectVideo

        // Every bean is stamped with the current clock, so items mapped in the same pass get equal
        // or nearly equal addTime values.
        val list = selectVideoList.map {
            CaseTailEditBean(
                path = it.path,
                duration = it.duration,
                thumbPath = it.thumbPath,
                addTime = System.currentTimeMillis()
            )
        } as ArrayList<CaseTailEditBean>

        // The caller receives result code 0 and reads the selected beans from the "data" extra.
        requireActivity().setResult(0, Intent().apply {
            putParcelableArrayListExtra("data", list)
        })
        mViewModel.isLoading.value = false
        requireActivity().finish()
    }

    // implement -----------------------------------------------------------------------------------
    override fun loadData(loadStatus: LoadStatusBean) {
        mViewModel.getCaseTailChooseLocalVideoData(loadStatus)
    }

    // view ----------------------------------------------------------------------------------------
    override fun initView() {
        prepareDefaultPageViewStatus(
            mBinding.refreshLayout,
            mBinding.recyclerview,
            mCaseTailChooseLocalVideoAdapter,
            mBinding.loading,
            layoutManager = GridLayoutManager(requireActivity(), 3)
        )

        mBinding.recyclerview.apply {
            // The lazy decoration is the same instance each time, so removing it first keeps it
            // attached only once if initView runs again.
            removeItemDecoration(mLinearSpacingItemDecoration)
            addItemDecoration(mLinearSpacingItemDecoration)
        }
    }

    fun selectPreviewVideo(path: String?) {
        // A null path, or one that matches no adapter item, leaves the selection unchanged;
        // otherwise the first item with that path is selected.
        path?.let { myPath ->
            val item = mCaseTailChooseLocalVideoAdapter.data.find {
                (it as MediaData).path == myPath
            } as? MediaData ?: return
            // The position is looked up so that the adapter can update that row along with the
            // selection.
            val position = mCaseTailChooseLocalVideoAdapter.getItemPosition(item)
            mCaseTailChooseLocalVideoAdapter.setSelect(item, position)
        }
    }

}
