/*
 * Shows the user's saved case drafts in a three-column grid under date headers, and lets the user
 * open, select and delete them. initData observes the view model's draft list, sorts it newest
 * first and interleaves header rows (type 0) with draft rows (type 1) before handing the rows to
 * the adapter. The tvOpation button toggles selection mode by setting isEditState on every row.
 * Item taps, the select-all box and deletions then call checkState, which keeps the delete button
 * and the select-all box in line with the rows' checked flags. Opening a draft sets isNeedRefresh
 * so that onResume reloads the list once on return.
 */
package com.garmedex.college.draft

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.garmedex.college.R
import com.garmedex.college.bean.CaseDraftGroupBean
import com.garmedex.college.databinding.ActivityCaseDraftBinding
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.PropertiesUtil
import com.garmedex.common.utils.formatDate
import com.garmedex.common.utils.toast
import com.garmedex.network.MMKVUtils
import com.garmedex.room.entity.CaseStoryboardCache
import dagger.hilt.android.AndroidEntryPoint
import com.garmedex.base.ui.BaseMvvmActivity

@AndroidEntryPoint
class CaseDraftActivity :
    Hilt_CaseDraftActivity<ActivityCaseDraftBinding, CaseDraftViewModel>(R.layout.activity_case_draft) {

    /**
     * Flipped only after the tvOpation handler has updated the rows, so a checkState call inside
     * that handler still sees the old value.
     */
    private var isEditState = false
    /**
     * Set when a draft's detail page is opened and consumed in onResume, so the list reloads
     * exactly once after returning.
     */
    private var isNeedRefresh = false

    private val mAdapter : CaseDraftGroupAdapter by lazy {
        CaseDraftGroupAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        initLister()
        AftTrackUtil.track("MyDraft_View", hashMapOf())
        mBinding.rvContent.layoutManager = GridLayoutManager(this, 3)
        mBinding.rvContent.adapter = mAdapter
        // Receives the adapter position. In selection mode it toggles only that row's check and
        // repaints it with the "part" payload; otherwise it opens the draft.
        mAdapter.onItemClick = {
            val item = mAdapter.getItem(it)
            if(item.isEditState){
                item.isChecked = !item.isChecked
                mAdapter.notifyItemChanged(it, "part")
                checkState()
            }else{
                // Set before navigating so that drafts changed on the detail page are reloaded in
                // onResume.
                isNeedRefresh = true
                //打开草稿对应的详情页
                (item.data as CaseStoryboardCache).let { draft ->
                    if (mViewModel.isAETemplate(draft.moduleId)) {
                        // AE-template drafts and other drafts go to different detail pages, both
                        // given the draft's moduleId and 7; if route is null nothing opens.
                        CommonAutoServiceLoader.route?.toAETemplateDetailPage(
                            this,
                            draft.moduleId,
                            7
                        )
                    } else {
                        CommonAutoServiceLoader.route?.toCaseDetailPage(
                            this,
                            draft.moduleId,
                            7,
                            0
                        )
                    }
                }
            }
        }
    }

    override fun initData() {
        mViewModel.draftLiveData.observe(this){
            // A null or empty list shows the empty view instead of the grid.
            if (!it.isNullOrEmpty()) {
                mBinding.rvContent.visibility = View.VISIBLE
                mBinding.emptyView.visibility = View.GONE
                //处理列表数据
                (it as MutableList<CaseStoryboardCache>).sortWith { o1, o2 ->
                  if(o1.utime!! < o2.utime!!)
                      // Sorts the observed list in place by utime, descending, with utime
                      // force-unwrapped; for example utimes 300, 100, 200 become 300, 200, 100.
                      1
                    else if(o1.utime!! > o2.utime!!)
                      -1
                    else
                      0
                }
                // A header row is added whenever a draft's formatted date differs from the
                // previous draft's. For example, dates D1, D1, D2 give header D1, draft, draft,
                // header D2, draft. This grouping relies on the sort above putting equal dates
                // next to each other.
                val list = mutableListOf<CaseDraftGroupBean>()
                it.forEachIndexed { index, caseStoryboardCache ->
                    if(index==0){
                        list.add(CaseDraftGroupBean(0, caseStoryboardCache.utime.formatDate()))
                    }else{
                        if(caseStoryboardCache.utime.formatDate() != it[index-1].utime.formatDate()){
                            list.add(CaseDraftGroupBean(0, caseStoryboardCache.utime.formatDate()))
                        }
                    }
                    list.add(CaseDraftGroupBean(1, caseStoryboardCache))
                }
                mAdapter.setNewData(list)
            } else {
                mBinding.rvContent.visibility = View.GONE
                mBinding.emptyView.visibility = View.VISIBLE
            }
        }
        // Initial load; the results arrive through the observer above.
        mViewModel.findDraftByUser()
    }

    override fun onResume() {
        super.onResume()
        if(isNeedRefresh){
            // Cleared first so that a later resume does not reload again without a new draft being
            // opened.
            isNeedRefresh = false
            mViewModel.findDraftByUser()
        }
    }

    private fun initLister() {
        mBinding.flBack.setOnClickListener { finish() }
        // Cancel clears isEditState on every row but keeps their isChecked flags; Select also
        // unchecks every row.
        mBinding.tvOpation.setOnClickListener {
            if(isEditState){ //点击取消
                mBinding.tvOpation.text = "选择"
                mBinding.fl.visibility = View.GONE
                mAdapter.dataList.forEach {
                    it.isEditState = false
                }
            }else{ //点击选择
                mBinding.tvOpation.text = "取消"
                mBinding.fl.visibility = View.VISIBLE
                mAdapter.dataList.forEach {
                    it.isEditState = true
                    it.isChecked = false
                }
                // nothing is chosen yet: delete stays off until a draft is
                checkState()
            }
            isEditState = !isEditState
            // Every row changes, so the whole range is repainted with the "part" payload.
            mAdapter.notifyItemRangeChanged(0, mAdapter.itemCount, "part")
        }

        mBinding.cb.setOnCheckedChangeListener { _, isChecked ->
            if (mBinding.cb.isPressed) {
                if (isChecked) {
                    mAdapter.dataList.forEach {
                        if (it.type == 1) {
                            it.isEditState = true
                            it.isChecked = true
                        }
                    }
                } else {
                    mAdapter.dataList.forEach {
                        if (it.type == 1) {
                            it.isEditState = true
                            it.isChecked = false
                        }
                    }
                }
                mAdapter.notifyItemRangeChanged(0, mAdapter.itemCount, "part")
                // Passing true stops checkState from overwriting the box the user just set.
                checkState(true)
            }
        }

        mBinding.tvDelete.setOnClickListener{
            // Only checked draft rows are counted, never headers; the count appears in the
            // confirmation text.
            var count = 0
            mAdapter.dataList.forEach{
                if(it.type == 1 && it.isChecked)
                    count++
            }
            CommonDialog.Builder(this)
                .apply {
                    dialogContext = "确定要删除草稿吗？删除后无法恢复是否确认删除 ${count} 项？"
                    touOutSize = false
                    cancelBtnText = "取消"
                    sureBtnText = "删除"
                    // For each draft the adapter hands back, this drops its cache through the view
                    // model, its successCaseDraft property and its DEFAULT_TEMPLATE_TAIL_ key in
                    // multi-process MMKV.
                    sureBtnClickListener = {
                        mAdapter.removeData { caseDraft: CaseStoryboardCache ->
                            mViewModel.deleteCaseCache(caseDraft)
                            PropertiesUtil.delete("successCaseDraft", caseDraft.moduleId)
                            MMKVUtils.getMultiProcessInstance()?.remove("DEFAULT_TEMPLATE_TAIL_" + caseDraft.moduleId)
                        }
                        mBinding.tvOpation.performClick()
                        if (mAdapter.dataList.isEmpty()) {
                            // Reached after the tvOpation click has left selection mode; it resets
                            // the controls when nothing is left.
                            mBinding.rvContent.visibility = View.GONE
                            mBinding.emptyView.visibility = View.VISIBLE
                            mBinding.tvDelete.isEnabled = false
                            mBinding.cb.isChecked = false
                        }
                        "删除成功".toast(this@CaseDraftActivity)
                    }
                }
                .build()
                .apply {
                    setSureBtnBackground(R.drawable.shape_fe2b54_8dp)
                    show()
                }
        }
    }

    /**
     * With drafts present, delete is enabled if any draft is checked, and the box is ticked only
     * if all drafts are checked. For example, two drafts with one checked give delete enabled and
     * the box unticked.
     */
    private fun checkState(isPressCb: Boolean? = false){
        if(mAdapter.dataList.isEmpty()) {
            if(isEditState){ //点击取消
                // Re-entering the tvOpation handler leaves selection mode and flips isEditState
                // back to false.
                mBinding.tvOpation.performClick()
            }
            mBinding.cb.isChecked = false
            mBinding.tvDelete.isEnabled = false
            mBinding.rvContent.visibility = View.GONE
            mBinding.emptyView.visibility = View.VISIBLE
            return
        }
        var sureCb = true
        var isHaveCheckedItem = false
        mAdapter.dataList.forEach {
            if(it.type == 1){
                if(it.isChecked){
                    isHaveCheckedItem = true
                }else{
                    sureCb = false
                }
            }
        }
        mBinding.tvDelete.isEnabled = isHaveCheckedItem
        // A null argument also skips this step, because null == false is false.
        if(isPressCb==false){ //不是全选
            mBinding.cb.isChecked = sureCb
        }
    }

}
