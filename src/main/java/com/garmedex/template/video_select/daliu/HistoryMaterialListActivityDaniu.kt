/*
 * Shows the cached materials of one case in a three-column grid and lets the user either preview a
 * clip or tick it into the shared SelectMaterials selection. initData loads the list through the
 * view model, gives each item a chooseId, registers it in SelectMaterials.listAll and marks which
 * items are usable. Taps open SelectAndPlayActivity or toggle the selection, after which
 * updateBottomUI redraws the grid and the add bar. The add button logs a tracking event and
 * returns to MaterialActivityDaniu, finishing this screen.
 */
package com.garmedex.template.video_select.daliu

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.garmedex.common.driver.ItemDecorationGrid
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.template.R
import com.garmedex.template.bean.HistoryMaterialBean
import com.garmedex.template.databinding.ActivityHistoryMaterialListDaniuBinding
import com.garmedex.template.video_select.HistoryMaterialListViewModel
import com.sdk.common.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HistoryMaterialListActivityDaniu :
    Hilt_HistoryMaterialListActivityDaniu<ActivityHistoryMaterialListDaniuBinding, HistoryMaterialListViewModel>(
        R.layout.activity_history_material_list_daniu
    ) {

    private val caseId by lazy { intent.getStringExtra("caseId") }
    private val caseName by lazy { intent.getStringExtra("caseName") }
    /**
     * Length of the clip being replaced; when the extra is missing it is 0, so any video longer
     * than 100 is usable.
     */
    private val duration by lazy { intent.getLongExtra("duration", 0L) }
    private val isSingle by lazy { intent.getBooleanExtra("isSingle", false) }

    internal val mList = ArrayList<HistoryMaterialBean>()
    private val adapter by lazy { HistoryMaterialListAdapter(mList) }
    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        initLister()
        mBinding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        mBinding.recyclerView.addItemDecoration(ItemDecorationGrid(8))
        adapter.itemClick = {
            val data = mList[it]
            if (data.isCanUsed) {
                // Pads the one-based position to two digits: index 0 gives suffix 01, index 9
                // gives 10, index 11 gives 12.
                val name = if ((it + 1) < 10) "素材0${(it + 1)}" else "素材${it + 1}"
                SelectAndPlayActivity.launch(this, data.cachePath, name, data.chooseId, 2, isSingle)
            } else {
                ToastUtils.showShort("无法选择时长小于被替换视频的片段\n请回到回到轨道直接添加该片段")
            }
        }
        adapter.itemClickSelect = {
            val m = mList[it]
            itemClickSelect(m)
        }
        mBinding.rlTips.visibility = View.GONE
        mBinding.recyclerView.adapter = adapter
    }

    /**
     * The size limit is checked before the single-mode clear, so in single mode a full selection
     * refuses a new item instead of replacing the old one.
     */
    private fun itemClickSelect(m: HistoryMaterialBean) {
        if (m.isCanUsed) {
            if (SelectMaterials.selectedIds.contains(m.chooseId)) {
                SelectMaterials.selectedIds.remove(m.chooseId)
            } else {
                if (SelectMaterials.selectedIds.size >= SelectMaterials.max) {
                    ToastUtils.showShort(SelectMaterials.tips)
                    return
                }
                if (isSingle) {
                    SelectMaterials.selectedIds.clear()
                }
                SelectMaterials.selectedIds.add(m.chooseId)
            }
            updateBottomUI()
        } else {
            ToastUtils.showShort("无法选择时长小于被替换视频的片段\n请回到回到轨道直接添加该片段")
        }
    }

    override fun initData() {
        // A missing caseId is sent as an empty string; a null result leaves mList unchanged.
        mViewModel.findCaseCacheById(caseId ?: "") { list ->
            list?.let {
                it.forEachIndexed { index, b ->
                    b.chooseId = "${b.storyboardId}-$index"
                    SelectData(b.chooseId, b.cachePath).let { data ->
                        if (!SelectMaterials.listAll.contains(data)) {
                            SelectMaterials.listAll.add(data)
                        }
                    }
                    b.isCanUsed = true
                    if (b.isVideo) {
                        // With duration 3000 a video must be longer than 3100 to be usable;
                        // non-video items always stay usable.
                        b.isCanUsed = b.duration > (duration + 100L)
                    }
                }
                mList.clear()
                mList.addAll(it)
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Selection state lives in the shared SelectMaterials object, so the grid and add bar are
        // rebuilt from it on each resume.
        updateBottomUI()
    }

    private fun updateBottomUI() {
        // Rebinds every row with the "part" payload so the selection marks follow
        // SelectMaterials.selectedIds.
        adapter.notifyItemRangeChanged(0, mList.size, "part")
        if (SelectMaterials.selectedIds.isEmpty()) {
            mBinding.flAdd.visibility = View.GONE
        } else {
            mBinding.flAdd.visibility = View.VISIBLE
            if (isSingle) {
                mBinding.tvAdd.text = "添加"
            } else {
                mBinding.tvAdd.text = "添加 ( ${SelectMaterials.selectedIds.size} )"
            }
        }
    }

    private fun initLister() {
        mBinding.ivBack.setOnClickListener { onBackPressed() }
        mBinding.tvTitle.text = caseName ?: ""
        mBinding.closeTips.setOnClickListener {
            mBinding.rlTips.visibility = View.GONE
        }
        mBinding.tvAdd.setOnClickListener {
            // Block repeated taps until the delay below has passed
            it.isClickable = false
            var clipID = ""
            // clipID is the storyboardId of the first selected item in list order, or empty if
            // none matches.
            for (b in mList) {
                if (SelectMaterials.selectedIds.contains(b.chooseId)) {
                    clipID = b.storyboardId
                    break
                }
            }
            AftTrackUtil.track("czmk_dpmb_wdsc_cgsc_Use_click",
                hashMapOf(
                    Pair("caseID", caseId ?: ""),
                    Pair("caseName", caseName ?: ""),
                    Pair("clipID", clipID)
                )
            )
            val intent = Intent(this, MaterialActivityDaniu::class.java)
            // Together with CLEAR_TOP this reuses an existing MaterialActivityDaniu in the task
            // and removes the activities above it instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
            // Posted on the button itself, so the 1000 ms re-enable runs even though finish has
            // already been called.
            it.postDelayed({ it.isClickable = true }, 1000)
        }
    }
}
