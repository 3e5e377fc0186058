/*
 * Shows the user's case tails in a three-column grid and lets them select one, preview it, delete
 * it after a confirmation, or add more. It sends the chosen path back to the calling activity as
 * the "data" result. The selection lives in two places that must stay in step: the adapter's
 * selectItem (a path) and selectCaseTailsBeanCache (the bean), and together they decide whether
 * setTailGroup is shown. Loading goes through loadOnce and loadData, which either copy the host
 * activity's pending dataListCache or read the file list. The view model's fileListData then sorts
 * the items, restores the earlier selection and fills the adapter. The host must be a
 * CaseTailEditActivity, because it is cast directly in several places.
 */
package com.garmedex.template.case_tail

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.GridSpacingItemDecoration
import com.garmedex.common.utils.ToastUtils
import com.garmedex.template.R
import com.garmedex.template.databinding.CaseTailEditFragmentLayoutBinding
import com.garmedex.template.case_tail.case_preview.CaseTailPreviewActivity

class CaseTailEditFragment :
    PageNewFragment<CaseTailEditFragmentLayoutBinding, CaseTailEditViewModel, CaseTailEditBean>(R.layout.case_tail_edit_fragment_layout) {


    /**
     * When this path equals an item's newCopyPath after loading, that item is preselected.
     */
    val caseLastSelectTailPath by lazy {
        arguments?.getString("caseLastSelectTailPath")
    }
    /**
     * Kept as one instance so initView can remove it before adding it again, which stops spacing
     * from stacking when the view is rebuilt.
     */
    val mLinearSpacingItemDecoration: GridSpacingItemDecoration by lazy {
        GridSpacingItemDecoration(3, 16, false, false)
    }


    var selectCaseTailsBeanCache: CaseTailEditBean? = null
    /**
     * Holds the bean whose deletion is waiting for confirmation; it is read when the dialog is
     * confirmed and again when mDelete reports the result.
     */
    var deleteCaseTailsBeanCache: CaseTailEditBean? = null
    private var closeDialog: CommonDialog? = null
    private val mCaseTailEditAdapter by lazy {
        CaseTailEditAdapter().apply {
            // Only opens the dialog here; the actual delete runs from the dialog's confirm button.
            deleteListener = {
                deleteCaseTailsBeanCache = it
                if (deleteCaseTailsBeanCache != null) {
                    showCloseTipDialog()
                }
            }
            previewListener = {
                CaseTailPreviewActivity.launch(requireActivity(), it.newCopyPath, "112")

            }
            // data is the adapter's own list, so the indices setSelectItem finds are adapter
            // positions.
            selectListener = { bean ->
                setSelectItem(bean, data)

            }
        }
    }

    /**
     * Ends the screen with RESULT_OK and the tail path under the "data" extra.
     */
    fun setSelect(path: String) {


        requireActivity().setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("data", path)
        })
        requireActivity().finish()

    }

    companion object {
        fun newInstance(caseLastSelectTailPath: String?) = CaseTailEditFragment().apply {
            val bundle = Bundle()
            bundle.putString("caseLastSelectTailPath", caseLastSelectTailPath)
            arguments = bundle
        }

        const val Case_tail_RequestCode = 100
    }

    fun setSelectItem(bean: CaseTailEditBean?, data: List<CaseTailEditBean>) {
        // Returns early when the path is already selected, so reselecting an item sends no
        // refresh.
        if (mCaseTailEditAdapter.selectItem == bean?.newCopyPath) {
            return
        }
        // For example, with "a" selected and "b" tapped, a's position gets the "unSelect" payload
        // and b's gets "select", so only those two cells rebind.
        if (mCaseTailEditAdapter.selectItem != null) {
            for ((index, caseTailEditBean) in data.withIndex()) {
                if (mCaseTailEditAdapter.selectItem == caseTailEditBean.newCopyPath) {

                    mCaseTailEditAdapter.notifyItemChanged(index, "unSelect")
                    break
                }
            }
        }
        selectCaseTailsBeanCache = bean
        bean?.let {
            mCaseTailEditAdapter.selectItem = it.newCopyPath
            for ((index, caseTailEditBean) in data.withIndex()) {
                if (caseTailEditBean.newCopyPath == bean.newCopyPath) {
                    mCaseTailEditAdapter.notifyItemChanged(index, "select")
                    break
                }
            }
        }

        mBinding.setTailGroup.visibility = if (selectCaseTailsBeanCache == null) View.GONE else View.VISIBLE

    }

    override fun initView() {
        prepareDefaultPageViewStatus(null, mBinding.recyclerview, mCaseTailEditAdapter, layoutManager = GridLayoutManager(requireActivity(), 3))
        mBinding.recyclerview.removeItemDecoration(mLinearSpacingItemDecoration)
        mBinding.recyclerview.addItemDecoration(mLinearSpacingItemDecoration)
        // Disables the button for one second to block double taps, then re-enables it whatever the
        // outcome.
        mBinding.setCaseTailBtn.setOnClickListener { view ->
            view.isClickable = false
            if (selectCaseTailsBeanCache == null) {
                ToastUtils.showShort("数据丢失，麻烦请重新选择")
            } else if (selectCaseTailsBeanCache!!.newCopyPath == null) {
                ToastUtils.showShort("数据错误，麻烦请重新选择")
            } else {
                val kvMap = HashMap<String, Any>()
                AftTrackUtil.track("czmk_dpmb_pw_click", kvMap)
                setSelect(selectCaseTailsBeanCache!!.newCopyPath!!)
            }
            view.postDelayed(
                {
                    view.isClickable = true
                }, 1000
            )
        }
        mBinding.addTail.setOnClickListener { view ->
            view.isClickable = false
            (requireActivity() as CaseTailEditActivity).launchLocalMediaPage()

            view.postDelayed(
                {
                    view.isClickable = true
                }, 1000
            )
        }
    }

    override fun initDataCallback() {

        // Runs once the copy has finished: clearing the cache makes the next load read the file
        // list instead of copying again.
        mViewModel.mFinish.observe(this) {
            (requireActivity() as CaseTailEditActivity).dataListCache.clear()
            mViewModel.loadFileList()
        }
        mViewModel.fileListData.observe(this, Observer { it ->
            mViewModel.isLoading.value = false
            // Sorts newest first by addTime; lists of zero or one item are left as they are.
            if (it.list.size > 1) {
                it.list.sortByDescending { it.addTime }
            }
            // Restores the selection passed in; a second item with the same path is ignored by
            // setSelectItem's early return.
            if (caseLastSelectTailPath != null) {
                for (caseTailEditBean in it.list) {
                    if (caseLastSelectTailPath == caseTailEditBean.newCopyPath) {
                        setSelectItem(caseTailEditBean, it.list)
                    }
                }


            }
            checkListSize(it.list)
            setPageAdapterDataAndResetViewStatusWithDefaultAdapter(it)
        })
        mViewModel.mDelete.observe(this) {
            if (it) {
                // If the deleted tail was the selected one, both selection holders are cleared so
                // nothing points at a removed item.
                if (selectCaseTailsBeanCache?.newCopyPath == deleteCaseTailsBeanCache?.newCopyPath) {
                    selectCaseTailsBeanCache = null
                    mCaseTailEditAdapter.selectItem = null
                    mBinding.setCaseTailBtn.visibility = View.GONE
                }
                deleteCaseTailsBeanCache?.let {
                    // Removes the item by matching its path rather than by a stored position, so
                    // earlier removals cannot shift the target.
                    for ((index, caseTailEditBean) in mCaseTailEditAdapter.data.withIndex()) {
                        if (caseTailEditBean.newCopyPath == it.newCopyPath) {
                            mCaseTailEditAdapter.removeAt(index)
                            break
                        }
                    }
                }


                ToastUtils.showShort("成功删除")
                checkListSize(mCaseTailEditAdapter.data)
            } else {
                ToastUtils.showShort("删除失败")
            }
        }
    }

    /**
     * An empty list shows the add button fully white and hides setTailGroup. Otherwise the button
     * is dimmed to alpha 0x99 (about 60%), and the group is shown only while something is
     * selected.
     */
    private fun checkListSize(list: List<CaseTailEditBean>) {
        if (list.isEmpty()) {
            mBinding.addTail.isSelected = true
            mBinding.addIcon.drawable.setTint(Color.parseColor("#ffffff"))
            mBinding.addText.setTextColor(Color.parseColor("#FFFFFFFF"))
            mBinding.setTailGroup.visibility = View.GONE
        } else {
            mBinding.addTail.isSelected = false
            mBinding.addIcon.drawable.setTint(Color.parseColor("#99FFFFFF"))
            mBinding.addText.setTextColor(Color.parseColor("#99FFFFFF"))
            mBinding.setTailGroup.visibility = if (selectCaseTailsBeanCache == null) View.GONE else View.VISIBLE
        }
    }

    /**
     * Pending items in the host cache force a refresh so they are copied; otherwise the default
     * first load runs.
     */
    override fun loadOnce() {
        val dataListCache = (requireActivity() as CaseTailEditActivity).dataListCache
        if (dataListCache.isNotEmpty()) {
            refreshData()
        } else {
            super.loadOnce()
        }
    }

    override fun loadData(loadStatus: LoadStatusBean) {
        val dataListCache = (requireActivity() as CaseTailEditActivity).dataListCache
        if (dataListCache.isNotEmpty()) {
            // Both branches set isLoading; the fileListData observer sets it back to false.
            mViewModel.isLoading.value = true
            mViewModel.copyNewTail(dataListCache)
        } else {
            mViewModel.isLoading.value = true
            mViewModel.loadFileList()
        }
    }

    private fun showCloseTipDialog() {
        // The dialog is built once and then reused; its confirm action reads
        // deleteCaseTailsBeanCache at click time, so a reused dialog deletes the most recent bean.
        if (closeDialog != null) {
            closeDialog?.show()
            return
        }
        val builder = CommonDialog.Builder(requireActivity()).apply {
            dialogContext = "确认删除此片尾\n删除后将无法恢复"
            cancelBtnText = "取消"
            sureBtnText = "确定"
            cancelBtnClickListener = {
            }
            sureBtnClickListener = {
                mViewModel.deleteItem(deleteCaseTailsBeanCache)
            }
        }
        closeDialog = builder.build()
        closeDialog?.show()
    }
}
