/*
 * Shows the auto-reply strategies as a draggable list, either marketing strategies or private-chat
 * replies depending on the launch type, and lets the user reorder and save them. initView wires up
 * refresh, cancel, save and drag handling. initData observes the view model, triggers the first
 * load and listens on RxBus for reload events. Each loaded list passes through updateUi, which
 * fills the adapter and snapshots the order into initList, so drag-end can enable Save only when
 * the order differs. saveData sends each ruleId with its 1-based position to one of two sort
 * calls, and the matching observer closes the page on success.
 */
package com.garmedex.aivideo.keqing.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.ActivityStrategyPriorityBinding
import com.garmedex.aivideo.pplk.viewmodel.StrategyListViewModel
import com.garmedex.common.bean.dto.LiveChatAutoReplyModel
import com.garmedex.common.net.CommonService
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.LogUtil
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.setGrayAndDisable
import com.garmedex.common.utils.setHighlightAndUnderline
import com.garmedex.common.utils.setNormalAndEnable
import com.garmedex.common.utils.toast
import com.garmedex.common.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import dagger.hilt.android.AndroidEntryPoint

/**
 * 策略列表排序调整页
 */
@AndroidEntryPoint
class KeQingStrategyPriorityActivity :
    Hilt_KeQingStrategyPriorityActivity<ActivityStrategyPriorityBinding, StrategyListViewModel>(R.layout.activity_strategy_priority) {
    companion object {

        //  类型 0：营销策略 1：私聊智能回复
        private const val TYPE = "type"

        /**
         * Receivers compare rxBean.event with this value; when they match, an open instance
         * reloads its list.
         */
        const val UPDATE_LIST = "update_list"

        /**
         * Stores type under TYPE. Any value other than 0 takes the private-chat branch in both
         * loadData and saveData.
         */
        fun launch(context: Context, type: Int) {
            val intent = Intent(context, KeQingStrategyPriorityActivity::class.java)
            intent.putExtra(TYPE, type)
            context.startActivity(intent)
        }
    }

    /**
     * Read lazily from the launch intent; a null intent or a missing extra gives 0, the marketing
     * type.
     */
    private val type: Int by lazy { intent?.getIntExtra(TYPE, 0) ?: 0 }

    private val strategyListAdapter: StrategyListAdapter by lazy {
        StrategyListAdapter(
            type
        )
    }
    /**
     * Assigned in initData and disposed in onDestroy.
     */
    private lateinit var rxDispose: io.reactivex.disposables.Disposable

    override fun initView(savedInstanceState: Bundle?) {

        resetImmersionBar(R.color.color_171722, false)
        mBinding.refreshLayout.setOnRefreshListener {
            loadData()
        }

        // 防止重复点击：点击后1秒内不可再次点击
        val tvCancel = mBinding.tvCancel
        // The button turns unclickable for one second after a tap, so a fast double tap triggers
        // only one action.
        tvCancel.setOnClickListener {
            tvCancel.isClickable = false
            finish()
            tvCancel.postDelayed({ tvCancel.isClickable = true }, 1000L)
        }

        val tvSave = mBinding.tvSave
        tvSave.setOnClickListener {
            tvSave.isClickable = false
            saveData()
            tvSave.postDelayed({ tvSave.isClickable = true }, 1000L)
        }
        // Save starts gray and disabled; only a drag that changes the order enables it.
        mBinding.tvSave.setGrayAndDisable(R.drawable.shape_bg_1e1e2c_14dp)

        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        mBinding.rvList.adapter = strategyListAdapter

        val emptyView = View.inflate(this, R.layout.common_empty_view, null)
        strategyListAdapter.setEmptyView(emptyView)

        // Only the drag-end callback does work; start and moving are left empty.
        strategyListAdapter.draggableModule.isDragEnabled = true
        strategyListAdapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder?,
                from: Int,
                target: RecyclerView.ViewHolder?,
                to: Int,
            ) {
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                LogUtil.debug("StrategyPriority", "onItemDragEnd")
                // Kotlin List equality compares elements in order. Example: initList [A,B,C]
                // dragged to [B,A,C] enables Save, and dragging back to [A,B,C] grays it again.
                if (initList == strategyListAdapter.data) {
                    mBinding.tvSave.setGrayAndDisable(R.drawable.shape_bg_1e1e2c_14dp)
                } else {
                    mBinding.tvSave.setNormalAndEnable(R.drawable.shape_3872ff_14dp)
                }
            }

        })
    }

    /**
     * Positions are 1-based: data [X,Y,Z] becomes (1,X.ruleId), (2,Y.ruleId), (3,Z.ruleId). Save
     * stays disabled until a sort-result observer re-enables it.
     */
    fun saveData() {
        loading()
        mBinding.tvSave.isEnabled = false
        val list = ArrayList<CommonService.AutoReplyModelSceneSortBody>()
        strategyListAdapter.data.forEachIndexed { index, model ->
            list.add(
                CommonService.AutoReplyModelSceneSortBody(
                    index + 1,
                    model.ruleId
                )
            )
        }

        // The launch type picks which sort call runs, matching the list that loadData fetched.
        if (type == 0) {
            mViewModel.liveAutoReplySceneSort(list)
        } else {
            mViewModel.chatAutoReplySceneSort(list)
        }
    }

    override fun initData() {

        // Both list observers feed the same updateUi. loadData only requests the list for the
        // current type.
        mViewModel.activeMarketingListLiveData.observe(this) {
            updateUi(it)
        }

        //私聊
        mViewModel.msgIntelligenceRespListLiveData.observe(this) {
            updateUi(it)
        }

        loadData()

        // Subscribes to String-typed RxBean events. Only UPDATE_LIST is handled, by reloading. The
        // error callback is empty.
        rxDispose = RxBus.getIntanceBus().doSubscribe(
            RxBean<String>().javaClass,
            { rxBean ->
                when (rxBean.event) {
                    UPDATE_LIST -> {
                        loadData()
                    }
                }
            }) {
        }

        // Dismisses loading and re-enables Save on either result. On success it posts the update
        // event, toasts and finishes. On failure the page stays open with the reordered list, so
        // the user can retry.
        mViewModel.liveAutoReplySceneSortLiveData.observe(this) {
            dismiss()
            mBinding.tvSave.isEnabled = true
            if (!it.loadError) {
                RxBus.getIntanceBus().post(RxBean<Any>("keqing_strategy_list_update_list"))
                "保存成功".toast(this)
                finish()
            } else {
                "保存失败，请稍候重试".toast(this)
            }
        }
        // Same handling as the marketing sort result, for the private-chat endpoint.
        mViewModel.chatAutoReplySceneSortLiveData.observe(this) {
            dismiss()
            mBinding.tvSave.isEnabled = true
            if (!it.loadError) {
                RxBus.getIntanceBus().post(RxBean<Any>("keqing_strategy_list_update_list"))
                "保存成功".toast(this)
                finish()
            } else {
                "保存失败，请稍候重试".toast(this)
            }
        }
    }

    /**
     * Called on first load, pull-to-refresh and UPDATE_LIST events; the result arrives through the
     * LiveData observers in initData.
     */
    private fun loadData() {
        if (type == 0) {
            mViewModel.getActiveMarketingList()
        } else {
            mViewModel.getMsgIntelligenceRespList()
        }
    }

    /**
     * Snapshot of the last non-empty loaded order; onItemDragEnd compares the adapter data against
     * it.
     */
    private var initList: ArrayList<LiveChatAutoReplyModel> = ArrayList()
    private fun updateUi(list: List<LiveChatAutoReplyModel>?) {
        mBinding.loading.gone()
        mBinding.refreshLayout.visible()
        mBinding.refreshLayout.finishRefresh()
        // toMutableList copies the list, so dragging reorders the adapter's own list and leaves
        // the incoming list and initList unchanged.
        strategyListAdapter.setNewInstance(list?.toMutableList())
        // For a null or empty result, the adapter shows the empty view, while initList and the
        // Save state keep their previous values.
        if (!list.isNullOrEmpty()) {
            initList.clear()
            initList.addAll(list)
            mBinding.tvSave.setGrayAndDisable(R.drawable.shape_bg_1e1e2c_14dp)
        }
    }

    /**
     * Binds one strategy per row; DraggableModule supplies the draggableModule used by the
     * activity.
     */
    private class StrategyListAdapter(private val type: Int) :
        BaseQuickAdapter<LiveChatAutoReplyModel, BaseViewHolder>(
            R.layout.item_keqing_strategy_priority
        ), DraggableModule {
        override fun convert(holder: BaseViewHolder, item: LiveChatAutoReplyModel) {

            // isOpened == 0 marks a stopped strategy. It gets the stop icon, a darker background
            // and a name in 60% white.
            val isStop = item.isOpened == 0

            // A null replyMsg or sceneName is shown as "--".
            val desc = "自动回复：" + (item.replyMsg ?: "--")
            if (isStop) {
                holder.getView<View>(R.id.iv_stop_icon).visible()
            } else {
                holder.getView<View>(R.id.iv_stop_icon).gone()
            }

            val tvName = holder.getView<AppCompatTextView>(R.id.tv_name)
            tvName.text = item.sceneName ?: "--"
            holder.getView<AppCompatTextView>(R.id.tv_desc).text = desc

            // Background and color are set in both branches because rows are recycled; setting
            // only one branch would let a reused row keep a previous item's look.
            if (isStop) {
                holder.setBackgroundResource(R.id.cl_content, R.drawable.shape_1a1a26_16dp)
                tvName.setTextColor(ContextCompat.getColor(tvName.context, R.color.white_a60))
            } else {
                holder.setBackgroundResource(R.id.cl_content, R.drawable.shape_1e1e2c_16dp)
                tvName.setTextColor(ContextCompat.getColor(tvName.context, R.color.white))
            }

            val replayCount = item.autoReplyMsgCount
            val resultCount = item.leaveCount
            val context = holder.itemView.context
            // A null or zero count shows fixed "0" text in dim color. Otherwise the number is
            // highlighted in yellow inside the sentence. Example: 5 gives "近7天回复5次，" with "5"
            // highlighted.
            if (replayCount != null && replayCount != 0) {
                val tvText = "近7天回复${replayCount}次，"
                val highlightWords = replayCount.toString()
                // The color is reset to white here because a recycled row may still carry the dim
                // color from a zero-count item.
                holder.setTextColor(R.id.tv_seven_replay_count, context.getColor(R.color.white))
                holder.setText(
                    R.id.tv_seven_replay_count,
                    tvText.setHighlightAndUnderline(highlightWords, context.getColor(R.color.color_FFE52A), 1)
                )

            } else {
                holder.setText(R.id.tv_seven_replay_count, "近7天回复0次，")
                holder.setTextColor(
                    R.id.tv_seven_replay_count,
                    context.getColor(R.color.white_a60)
                )
            }

            // Uses the same null-or-zero rule as the reply count, applied to leaveCount.
            if (resultCount != null && resultCount != 0) {
                val tvText = "收获${resultCount}条留资"
                val highlightWords = resultCount.toString()
                holder.setTextColor(R.id.tv_seven_leave_info_count, context.getColor(R.color.white))
                holder.setText(
                    R.id.tv_seven_leave_info_count,
                    tvText.setHighlightAndUnderline(highlightWords, context.getColor(R.color.color_FFE52A), 0)
                )

            } else {
                holder.setText(R.id.tv_seven_leave_info_count, "收获0条留资")
                holder.setTextColor(
                    R.id.tv_seven_leave_info_count,
                    context.getColor(R.color.white_a60)
                )
            }
        }
    }

    /**
     * Ends the RxBus subscription so a destroyed page no longer reloads on UPDATE_LIST.
     */
    override fun onDestroy() {
        super.onDestroy()
        rxDispose.dispose()
    }


}
