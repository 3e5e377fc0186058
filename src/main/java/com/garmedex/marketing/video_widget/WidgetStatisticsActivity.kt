/*
 * Shows a statistics screen with three counters, a data-time line and a list of per-tool rows.
 * Pulling to refresh, or calling initData on create or on a new intent, fires two view-model
 * requests: one fills the counters, the other replaces the list and ends the refresh. The confirm
 * button asks the view model for a data update and then stays locked for a minute. Tapping a
 * counter or a row records a tracking event and opens WidgetPublishActivity with an identifying
 * string.
 */
package com.garmedex.marketing.video_widget

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.common.driver.ItemDecorationV
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.getDp
import com.garmedex.marketing.R
import com.garmedex.marketing.adapter.WidgetStatisticsAdapter
import com.garmedex.marketing.databinding.ActivityWidgetStatisticsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WidgetStatisticsActivity :
    Hilt_WidgetStatisticsActivity<ActivityWidgetStatisticsBinding, WidgetStatisticsViewModel>(R.layout.activity_widget_statistics) {

    /**
     * Starts with null data; each refresh replaces its contents through setNewInstance.
     */
    private val mAdapter: WidgetStatisticsAdapter by lazy { WidgetStatisticsAdapter(null) }

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        initLister()
        mBinding.recycleView.layoutManager = LinearLayoutManager(this)
        mBinding.recycleView.addItemDecoration(ItemDecorationV(10))
        // An 80 (via getDp) high Space footer leaves blank room after the last row, so the final
        // item is not flush with the screen bottom.
        val view = Space(this)
        val layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getDp(80))
        view.layoutParams = layoutParams
        mAdapter.addFooterView(view)
        mBinding.recycleView.adapter = mAdapter
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // When an existing instance is brought forward with a new intent, the data is reloaded
        // here rather than kept from before.
        initData()
    }

    override fun initData() {
        // Starts the refresh whose listener is set in initLister, so loading goes through one
        // path.
        mBinding.refreshLayout.autoRefresh()
    }

    private fun initLister() {
        mBinding.toolbar.setOnBackClick {
            onBackPressed()
        }
        mBinding.refreshLayout.setOnRefreshListener {
            // The counter request and the list request run independently, and only the list
            // callback calls finishRefresh; if toolStatistical never calls back, the refresh
            // indicator keeps spinning even after the counters arrive.
            mViewModel.toolViewAll { bean ->
                val topLeftText = "视频发布数\n" + bean.total + " 条"
                val topMiddleText = "已挂载组件数\n" + bean.is_mounted + " 条"
                val topRightText = "未挂载组件数\n" + bean.not_mounted + " 条"
                val dataTimeText = "数据更新时间：" + bean.latest_update_time + "（默认不含当天数据）"
                mBinding.tvTopLeft.text = mViewModel.formatString(topLeftText)
                mBinding.tvTopMiddle.text = mViewModel.formatString(topMiddleText)
                mBinding.tvTopRight.text = mViewModel.formatString(topRightText)
                mBinding.tvDataTime.text = dataTimeText
            }
            mViewModel.toolStatistical {
                mAdapter.setNewInstance(it.toMutableList())
                mBinding.refreshLayout.finishRefresh()
            }
        }
        mBinding.rlConfirm.setOnClickListener {
            val paramsMap = HashMap<String, Any>()
            AftTrackUtil.track("zxmk_yx_gztjhqzxsj_click", paramsMap)
            // The button lock is applied only when updateStatistical calls back, so a request that
            // never calls back leaves the button enabled.
            mViewModel.updateStatistical {
                // Lock the confirm button for one minute after requesting an update
                mBinding.rlConfirm.setBackgroundResource(R.drawable.shape_1e1e2c_30dp)
                mBinding.progressBar.visibility = View.VISIBLE
                mBinding.btnConfirm.isEnabled = false
                mBinding.btnConfirm.postDelayed({
                    mBinding.rlConfirm.setBackgroundResource(R.drawable.shape_3872ff_30dp)
                    mBinding.progressBar.visibility = View.INVISIBLE
                    mBinding.btnConfirm.isEnabled = true
                }, 60000L)
            }
        }
        mBinding.tvTopLeft.let {
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Tapping is disabled for 1000 ms, so a quick double tap opens one
                    // WidgetPublishActivity instead of two.
                    it.isClickable = false
                    val paramsMap = HashMap<String, Any>()
                    paramsMap["countItem"] = "视频发布数"
                    AftTrackUtil.track("zxmk_yx_gztjtjx_click", paramsMap)
                    // The three counters pass the fixed values "1", "2" and "3", while list rows
                    // pass their tool_id.
                    WidgetPublishActivity.launch(this@WidgetStatisticsActivity, "1")
                    it.postDelayed({ it.isClickable = true }, 1000L)
                }
            })
        }
        mBinding.tvTopMiddle.let {
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    it.isClickable = false
                    val paramsMap = HashMap<String, Any>()
                    paramsMap["countItem"] = "已挂载组件数"
                    AftTrackUtil.track("zxmk_yx_gztjtjx_click", paramsMap)
                    WidgetPublishActivity.launch(this@WidgetStatisticsActivity, "2")
                    it.postDelayed({ it.isClickable = true }, 1000L)
                }
            })
        }
        mBinding.tvTopRight.let {
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    it.isClickable = false
                    val paramsMap = HashMap<String, Any>()
                    paramsMap["countItem"] = "未挂载组件数"
                    AftTrackUtil.track("zxmk_yx_gztjtjx_click", paramsMap)
                    WidgetPublishActivity.launch(this@WidgetStatisticsActivity, "3")
                    it.postDelayed({ it.isClickable = true }, 1000L)
                }
            })
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val paramsMap = java.util.HashMap<String, Any>()
            // A null tool_name is tracked as an empty string, and a null tool_id below is passed
            // to launch as "".
            paramsMap["countItem"] = mAdapter.data[position].tool_name ?: ""
            AftTrackUtil.track("zxmk_yx_gztjtjx_click", paramsMap)
            WidgetPublishActivity.launch(this, mAdapter.data[position].tool_id ?: "")
        }
    }
}
