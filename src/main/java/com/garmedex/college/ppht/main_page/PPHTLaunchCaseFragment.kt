/*
 * Shows the view model's ad module list in a two-column grid and marks the item whose id equals
 * the "is_using" string stored in MMKV. loadData asks the view model for a page, and
 * initDataCallback observes the result: it shows the error view on failure, or flags the matching
 * item and passes the page to the base class. isUsingId holds the id last flagged by setNearUse,
 * which runs on each resume. isErrorLoad stops repeated error-view taps from starting more
 * refreshes.
 */
package com.garmedex.college.ppht.main_page

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.garmedex.college.R
import com.garmedex.college.adapter.PPHTLaunchCaseAdapter
import com.garmedex.college.bean.PPHTAdModuleBean
import com.garmedex.college.databinding.FragmentPPHTLaunchCaseBinding
import com.garmedex.college.ppht.viewmodel_respository.PPHTFirstMainPageViewModel
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.utils.GridSpacingItemDecoration
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.widget.LinearSpacingItemDecoration
import com.garmedex.network.MMKVUtils

class PPHTLaunchCaseFragment : PageNewFragment<FragmentPPHTLaunchCaseBinding,
        PPHTFirstMainPageViewModel, PPHTAdModuleBean>(R.layout.fragment_p_p_h_t_launch_case) {
    companion object {

        /**
         * @return A new instance of fragment PPHTLaunchCaseFragment.
         */
        fun newInstance() =
            PPHTLaunchCaseFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }

    /**
     * Set when the error view is tapped. Later taps do nothing until a failed load clears it
     * again.
     */
    var isErrorLoad = false
    /**
     * Id that setNearUse last flagged. It starts null, and the observer in initDataCallback never
     * updates it.
     */
    var isUsingId:String?=null
    private val mPPHTLaunchCaseAdapter by lazy {
        PPHTLaunchCaseAdapter()
    }
    val mLinearSpacingItemDecoration by lazy {
        LinearSpacingItemDecoration(12, false, false, true, false)
    }

    override fun initDataCallback() {
        mViewModel.mAdModuleListData.observe(this) { status ->
            if (status.loadError) {
                loadFailed(
                    mSmartRefreshLayout = null,
                    loading = mBinding.loading,
                    adapter = mPPHTLaunchCaseAdapter
                )
                ToastUtils.showShort("网络错误，请稍后重试")
                mBinding.recyclerview.visibility= View.GONE
                mBinding.errorView.visibility=View.VISIBLE

                // Clearing the flag lets the next tap on the error view retry.
                isErrorLoad = false
                return@observe
            }
            //请求成功
            mBinding.errorView.visibility=View.GONE
            mBinding.recyclerview.visibility=View.VISIBLE
            // Because the read is lazy, MMKV is only read once the loop has at least one bean to
            // compare.
            val isUsingIdGet by lazy {
                MMKVUtils.defaultMMKV()?.decodeString("is_using")
            }
            for (bean in status.list) {
                if (bean.id == isUsingIdGet) {
                    bean.isUsing = true
                }
            }
            setPageAdapterDataAndResetViewStatusWithDefaultAdapter(
                it = status
                
            )

        }
    }

    override fun loadData(loadStatus: LoadStatusBean) {
        mViewModel.getAdModuleList(loadStatus)
    }

    override fun initView() {
        prepareDefaultPageViewStatus(
            null, mBinding.recyclerview, mPPHTLaunchCaseAdapter, mBinding.loading,
            layoutManager = GridLayoutManager(requireContext(), 2)
        )
        mBinding.recyclerview.addItemDecoration(GridSpacingItemDecoration(2,
            16,false,false))
        mPPHTLaunchCaseAdapter.setEmptyView(
            layoutInflater.inflate(
        R.layout.ppht_empty_layout, mBinding.recyclerview, false)
        )
        // The position indexes the adapter data directly. Items with a null id open nothing.
        mPPHTLaunchCaseAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mPPHTLaunchCaseAdapter.data[position]
            bean.id?.let {
                CommonAutoServiceLoader.route?.toCaseDetailPage(requireActivity(), it, 25, 0, null)
            }
        }
        mBinding.errorView.setOnClickListener {
            if(!isErrorLoad){
                isErrorLoad=true
                mBinding.loading.visibility=View.VISIBLE
                refreshData()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setNearUse()
    }

    /**
     * Moves the in-use flag when the stored id differs from isUsingId, so only the affected rows
     * are refreshed.
     */
    private fun setNearUse() {
        val isUsingIdGet by lazy {
            MMKVUtils.defaultMMKV()?.decodeString("is_using")
        }
        // Equal values, including both null, skip all work.
        if(isUsingId!=isUsingIdGet){
            var lastCountId=-1
            var newCountId=-1
            // For example, with isUsingId "a" and stored id "b", the row with id "a" loses isUsing
            // and the row with id "b" gains it. Each index keeps the last match found.
            mPPHTLaunchCaseAdapter.data.forEachIndexed { index, bean ->
                if(bean.id==isUsingId){
                  lastCountId=index
                    bean.isUsing=false
                }
                if(bean.id==isUsingIdGet){
                    newCountId=index
                    bean.isUsing=true
                }
            }
            // An index of -1 means no row matched, so no rebind is sent. Each rebind passes the
            // "change" payload.
            if(lastCountId!=-1){
                mPPHTLaunchCaseAdapter.notifyItemChanged(lastCountId,"change")
            }
            if(newCountId!=-1){
                mPPHTLaunchCaseAdapter.notifyItemChanged(newCountId,"change")
            }
            // This is recorded even when neither id matched any row.
            isUsingId=isUsingIdGet
        }
    }


}
