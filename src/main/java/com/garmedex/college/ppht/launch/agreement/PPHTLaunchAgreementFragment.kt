/*
 * Shows a paged list of launch agreements and lets the user add, edit, open or delete them. The
 * PageNewFragment base drives paging: loadData hands each LoadStatusBean to the view model, and
 * the list observer passes each page to the adapter. A delete goes from the adapter's listener
 * (which stores deleteId) to a confirm dialog, then the view model, and its result observer
 * removes the matching rows. An edit made elsewhere arrives through changeData, and onResume
 * patches that row in place instead of reloading. All navigation casts the host activity to
 * PPHTLaunchAgreementActivity, so the fragment only works inside that activity.
 */
package com.garmedex.college.ppht.launch.agreement

import android.os.Bundle
import android.view.View

import com.garmedex.college.R
import com.garmedex.college.adapter.PPHTLaunchAgreementAdapter
import com.garmedex.college.bean.PPHTLaunchAgreementBean
import com.garmedex.college.databinding.FragmentPPHTLaunchAgreementBinding
import com.garmedex.college.ppht.viewmodel_respository.PPHTLaunchAgreementViewModel
import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.widget.LinearSpacingItemDecoration

class PPHTLaunchAgreementFragment :
    PageNewFragment<FragmentPPHTLaunchAgreementBinding, PPHTLaunchAgreementViewModel, PPHTLaunchAgreementBean>(
        R.layout.fragment_p_p_h_t_launch_agreement
    ) {

    /**
     * The page size is fixed at 20, and any value assigned to it is ignored.
     */
    override var size: Int
        get() = 20
        set(value) {
        }

    /**
     * Public so outside code can ask for a reload; loadOnce reads it and clears it.
     */
    var needRefresh = false

    var deleteId: String? = null
    /**
     * The edited agreement, set from outside; checkChange copies its fields onto the row with the
     * same id, then clears it.
     */
    var changeData: PPHTLaunchAgreementBean? = null

    private var showDeleteDialog: CommonDialog? = null

    /**
     * The dialog is built once and then reused, and its buttons read deleteId when clicked, so a
     * reused dialog acts on the agreement picked last.
     */
    fun showDeleteDialog() {
        if (showDeleteDialog != null) {
            showDeleteDialog?.show()
            return
        }
        val builder = CommonDialog.Builder(requireActivity())
        builder.title = "删除投放协议"
        builder.dialogContext = "确定删除投放协议?"
        builder.sureBtnText = "确定"
        builder.cancelBtnText = "取消"
        builder.cancelBtnClickListener = {
            deleteId = null
        }
        builder.sureBtnClickListener = {
            deleteAgreement(deleteId)
        }
        showDeleteDialog = builder.build()
        showDeleteDialog?.show()
    }

    private fun deleteAgreement(id: String?) {
        // The loading flag is cleared in the createLaunchAgreementData observer when the delete
        // result arrives.
        mViewModel.isLoading.value = true
        mViewModel.deleteAgreement(id)
    }

    override fun initDataCallback() {
        mViewModel.mPPHTLaunchAgreementData.observe(this) {
            CommonPageViewModel.isRefresh(it.pageNum)
            setPageAdapterDataAndResetViewStatusWithDefaultAdapter(it)
        }

        // This observer handles the delete result: on error it shows the message, otherwise it
        // drops every row whose id equals deleteId.
        mViewModel.createLaunchAgreementData.observe(this) {
            mViewModel.isLoading.value = false
            if (it.loadError) {
                ToastUtils.showShort(it.localizewdMessage)
                return@observe
            }
            // Walk backwards so removals don't shift the indices still to visit
            val tempList = mPPHTLaunchAgreementAdapter.data
            for (index in (tempList.size - 1).downTo(0)) {
                val item = tempList[index]
                if (item.id == deleteId) {
                    mPPHTLaunchAgreementAdapter.remove(item)
                }
            }
        }
    }

    override fun loadData(loadStatus: LoadStatusBean) {
        mViewModel.getPPHTLaunchAgreementData(loadStatus)
    }

    override fun onResume() {
        super.onResume()
        checkChange()
    }

    /**
     * A first load does a full refreshData and also clears needRefresh; a later pass with
     * needRefresh set runs the refresh layout's autoRefresh.
     */
    override fun loadOnce() {
        if (needLoad) {
            needLoad = false
            needRefresh = false
            refreshData()
        } else if (needRefresh) {
            needRefresh = false
            mBinding.refreshLayout.autoRefresh()
        }
    }

    private fun checkChange() {
        changeData?.let {
            // Posted to the RecyclerView so the adapter data is read and changed on the UI thread
            // after the current layout pass.
            mBinding.recyclerview?.post {
                mPPHTLaunchAgreementAdapter.data.forEachIndexed { index, data ->
                    if (data.id == it.id) {
                        // Six fields are copied, and only the matching row is redrawn, so the
                        // scroll position is kept.
                        data.deliveryFee = changeData?.deliveryFee
                        data.deliveryStartTime = changeData?.deliveryStartTime
                        data.deliveryEndTime = changeData?.deliveryEndTime
                        data.targetCar = changeData?.targetCar
                        data.deliveryCity = changeData?.deliveryCity
                        data.deliveryChannel = changeData?.deliveryChannel
                        mPPHTLaunchAgreementAdapter.notifyItemChanged(index)
                        changeData = null
                    }
                }
            }
        }
    }

    /**
     * Lazy so the listeners can capture the fragment and reach requireActivity only when a row is
     * clicked.
     */
    private val mPPHTLaunchAgreementAdapter: PPHTLaunchAgreementAdapter by lazy {
        PPHTLaunchAgreementAdapter()
            .apply {
                changeAgreementListener = {
                    (requireActivity() as PPHTLaunchAgreementActivity).toChangeAgreementPage(it)
                }
                deleteAgreementListener = {
                    deleteId = it.id
                    showDeleteDialog()
                }
                itemClickFun = {
                    (requireActivity() as PPHTLaunchAgreementActivity).toAgreementDetailsPage(it)
                }
            }
    }

    val mLinearSpacingItemDecoration: LinearSpacingItemDecoration by lazy { LinearSpacingItemDecoration(12, false,true,false,true) }

    override fun initView() {
        resetImmersionBarTransparent(mBinding.statusView)
        prepareDefaultPageViewStatus(
            mBinding.refreshLayout, mBinding.recyclerview, mPPHTLaunchAgreementAdapter,mBinding.loading
        )

        // Removing before adding stops the same decoration being added twice if initView runs
        // again on one RecyclerView.
        mBinding.recyclerview.removeItemDecoration(mLinearSpacingItemDecoration)
        mBinding.recyclerview.addItemDecoration(mLinearSpacingItemDecoration)

        // Empty view inflated with the RecyclerView as parent but not attached, so its layout
        // params match that parent.
        mPPHTLaunchAgreementAdapter.setEmptyView(
            layoutInflater.inflate(
                R.layout.ppht_empty_layout,
                mBinding.recyclerview,
                false
            )
        )
        mBinding.addAgreement.let { view ->
            // Disable the button briefly to ignore repeated clicks
            view.setOnClickListener(object : View.OnClickListener {
                val delayMillis = 1000L
                override fun onClick(v: View) {
                    view.isClickable = false
                    (requireActivity() as PPHTLaunchAgreementActivity).toAddAgreementPage()
                    view.postDelayed(Runnable {
                        view.isClickable = true
                    }, delayMillis)
                }
            })
        }
    }

    companion object {

        /**
         * Arguments are an empty Bundle; the fragment reads none.
         */
        fun newInstance(): PPHTLaunchAgreementFragment {
            val args = Bundle()
            val fragment = PPHTLaunchAgreementFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
