/*
 * Shows a three-column grid of cached materials for one case, which the view model looks up by the
 * case id passed in the intent. Tapping an item opens a preview. A positive duration extra turns
 * on selection mode. In that mode the tips banner stays visible, child clicks choose an item, and
 * the confirm bar appears only while a choice exists. Confirming sends the chosen item's cache
 * path to MaterialActivity and closes this screen.
 */
package com.garmedex.template.video_select

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.garmedex.common.driver.ItemDecorationGrid
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.template.R
import com.garmedex.template.bean.HistoryMaterialBean
import com.garmedex.template.databinding.ActivityHistoryMaterialListBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HistoryMaterialListActivity :
    Hilt_HistoryMaterialListActivity<ActivityHistoryMaterialListBinding, HistoryMaterialListViewModel>(R.layout.activity_history_material_list) {

    private val caseId by lazy { intent.getStringExtra("caseId") }

    private val caseName by lazy { intent.getStringExtra("caseName") }

    /**
     * Defaults to 0 when the extra is absent, which leaves selection mode off.
     */
    private val duration by lazy { intent.getLongExtra("duration", 0) }

    private val adapter by lazy {
        // Starts with no data; initData fills it.
        HistoryMaterialAdapter(null)
    }

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        initLister()

        mBinding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        mBinding.recyclerView.addItemDecoration(ItemDecorationGrid(8))
        // For example, a duration of 5000 enables selection, while 0 hides the tips and registers
        // no child-click handler.
        if (duration > 0) {
            adapter.targetDuration = duration
            adapter.setOnItemChildClickListener { _, childView, index ->
                if (childView.id == R.id.clickView) {
                    adapter.setCurrentChooseIndex(index)
                    // The confirm bar follows whether the adapter reports a chosen item after the
                    // index change.
                    if (adapter.getChooseData() == null) {
                        mBinding.flConfirm.visibility = View.GONE
                    } else {
                        mBinding.flConfirm.visibility = View.VISIBLE
                    }
                }
            }
        } else {
            mBinding.rlTips.visibility = View.GONE
        }
        mBinding.recyclerView.adapter = adapter
    }

    override fun initData() {
        // A missing case id is queried as an empty string, and a null result leaves the grid
        // unchanged.
        mViewModel.findCaseCacheById(caseId ?: "") {
            it?.apply {
                adapter.setNewData(it)
            }
        }
    }

    private fun initLister() {
        mBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
        mBinding.tvTitle.text = (caseName ?: "")
        mBinding.closeTips.setOnClickListener {
            mBinding.rlTips.visibility = View.GONE
        }
        //点击确认，继续
        mBinding.btnConfirm.setOnClickListener {
            // The button stays unclickable for 1000 ms; without a chosen item or cache path,
            // nothing else happens.
            var delayMillis = 1000L
            //阻止重复点击
            it.isClickable = false
            //得到的CasePath
            adapter.getChooseData()?.apply {
                cachePath?.apply {
                    AftTrackUtil.track("czmk_dpmb_wdsc_cgsc_Use_click", hashMapOf<String,Any>(
                        "caseID" to (this@HistoryMaterialListActivity.caseId ?:""),
                        "caseName" to (this@HistoryMaterialListActivity.caseName ?:""),
                        "clipID" to (adapter.getChooseData()?.storyboardId ?:""),
                    ))
                    val intent = Intent(
                        this@HistoryMaterialListActivity,
                        MaterialActivity::class.java
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    // With SINGLE_TOP, an existing MaterialActivity in the task is reused and the
                    // activities above it are cleared.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    // Here this is the chosen item's cachePath string.
                    intent.putExtra("path", this)
                    startActivity(intent)
                    finish()
                }
            }
            it.postDelayed({
                //设置为可点击
                it.isClickable = true
            }, delayMillis)
        }

        // Stamps the case id and name onto the bean before previewing, and passes duration>0 as a
        // flag.
        adapter.setOnItemClickListener { _, _, i ->
            var materialBean = adapter.data[i] as HistoryMaterialBean
            materialBean.caseId = caseId?:""
            materialBean.caseName = caseName?:""
            MaterialPlayActivity.launch(this,
                materialBean.cachePath,"",  "",duration>0,materialBean)
        }
    }
}
