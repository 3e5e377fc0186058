/*
 * Shows a list of auto-reply strategies of one of two kinds, picked by an integer extra that
 * launch puts on the intent. initView sets up the toolbar, pull-to-refresh and the adapter.
 * initData loads once and subscribes to RxBus so that an UPDATE_LIST event reloads the list;
 * onDestroy disposes that subscription. loadData sets the title, asks the view model to fetch, and
 * observes the matching LiveData, whose lists go through updateUi to the adapter. Tapping a row
 * opens StrategyWatchActivity with that row's sceneId and the same type.
 */
package com.garmedex.aivideo.pplk.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.ActivityStrategyListBinding
import com.garmedex.aivideo.pplk.viewmodel.StrategyListViewModel
import com.garmedex.common.bean.dto.LiveChatAutoReplyModel
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.visible
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable

@AndroidEntryPoint
class StrategyListActivity : Hilt_StrategyListActivity<ActivityStrategyListBinding, StrategyListViewModel>(R.layout.activity_strategy_list) {

    /**
     * Read once on first use; a missing extra gives 0, which selects the first kind, and any
     * nonzero value selects the second.
     */
    private val type: Int by lazy {
        intent?.getIntExtra(TYPE, 0) ?: 0
    }

    /**
     * The adapter keeps the type only so that row clicks can pass it on to StrategyWatchActivity.
     */
    private val strategyListAdapter by lazy {
        StrategyListAdapter(type)
    }

    companion object {
        private const val TYPE = "type"

        fun launch(context: Context, type: Int) {
            context.startActivity(Intent(context, StrategyListActivity::class.java).apply {
                putExtra(TYPE, type)
            })
        }

        /**
         * Compared with RxBean.event in initData; posting an RxBean with this event makes an open
         * list reload.
         */
        const val UPDATE_LIST = "update_list"
    }

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        mBinding.toolbar.setOnBackClick { finish() }
        mBinding.refreshLayout.setOnRefreshListener {
            loadData()
        }
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        mBinding.rvList.adapter = strategyListAdapter
        strategyListAdapter.setEmptyView(View.inflate(this, R.layout.common_empty_view, null))
    }

    override fun initData() {
        loadData()
        // onDestroy disposes this lateinit subscription, so initData must run before the activity
        // is destroyed.
        rxDispose = RxBus.getIntanceBus().doSubscribe(RxBean<String>().javaClass, {
            if (it.event == UPDATE_LIST) {
                loadData()
            }
        }, {})
    }

    private fun loadData() {
        if (type == 0) {
            mBinding.toolbar.setPageTitle("高潜攀谈策略")
            mViewModel.getActiveMarketingList()
            // The observer is bound to this activity's lifecycle, so updates stop once it is
            // destroyed.
            mViewModel.activeMarketingListLiveData.observe(this) {
                updateUi(it)
            }
        } else {
            mBinding.toolbar.setPageTitle("私信智回策略")
            mViewModel.getMsgIntelligenceRespList()
            mViewModel.msgIntelligenceRespListLiveData.observe(this) {
                updateUi(it)
            }
        }
    }

    private lateinit var rxDispose: Disposable

    private fun updateUi(list: List<LiveChatAutoReplyModel>) {
        mBinding.loading.gone()
        mBinding.refreshLayout.visible()
        // Stops the pull-to-refresh spinner whether the load came from the first call or from a
        // user refresh.
        mBinding.refreshLayout.finishRefresh()
        strategyListAdapter.setNewData(list)
    }

    override fun onDestroy() {
        super.onDestroy()
        rxDispose.dispose()
    }

    internal class StrategyListAdapter(val type: Int) : BaseQuickAdapter<LiveChatAutoReplyModel, BaseViewHolder>(R.layout.item_strategy_list) {
        override fun convert(holder: BaseViewHolder, item: LiveChatAutoReplyModel?) {
            // Only an isOpened of 0 counts as stopped; a null item gives null == 0, which is
            // false, so it shows as active with the text "自动回复：--".
            val isStop = item?.isOpened == 0
            val desc = if (isStop) "已停用" else "自动回复：${item?.replyMsg ?: "--"}"
            if (item?.isOpened == 0) {
                holder.getView<View>(R.id.iv_stop_icon).visible()
            } else {
                holder.getView<View>(R.id.iv_stop_icon).gone()
            }
            val tvName = holder.getView<AppCompatTextView>(R.id.tv_name)
            tvName.text = item?.sceneName ?: "--"
            holder.getView<AppCompatTextView>(R.id.tv_desc).text = desc
            // Stopped rows get the shape_1a1a26_16dp background and white_a60 name color; every
            // other row gets shape_1e1e2c_16dp and white.
            if (isStop) {
                holder.itemView.setBackgroundResource(R.drawable.shape_1a1a26_16dp)
                tvName.setTextColor(ContextCompat.getColor(tvName.context, R.color.white_a60))
            } else {
                holder.itemView.setBackgroundResource(R.drawable.shape_1e1e2c_16dp)
                tvName.setTextColor(ContextCompat.getColor(tvName.context, R.color.white))
            }

            // single-click guard: disable the item until the delay has passed
            holder.itemView.setOnClickListener {
                val root = it
                root.isClickable = false
                // A row with no sceneId passes an empty string.
                StrategyWatchActivity.launch(root.context, item?.sceneId ?: "", type)
                root.postDelayed({ root.isClickable = true }, 1000L)
            }
        }
    }
}
