/*
 * Shows one auto-reply strategy, identified by a scene id, and lets the user enable, disable or
 * edit it. The integer type extra chooses between two parallel sets of tracking events, view model
 * requests and LiveData streams. Whichever item stream emits feeds setUi. Switch results feed
 * openOrCloseSuccessCallback when non-null, or the view model's message when null. Successful
 * changes are broadcast on RxBus so list screens can reload, and the same bus delivers CLOSE_PAGE
 * to finish this screen; that subscription is created in initView and disposed in onDestroy.
 */
package com.garmedex.aivideo.pplk.ui

import com.garmedex.aivideo.base.*
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmedex.aivideo.R
import com.garmedex.aivideo.base.PageTimer
import com.garmedex.aivideo.databinding.ActivityStrategyWatchBinding
import com.garmedex.aivideo.pplk.adapter.ReplyMsgAdapter
import com.garmedex.aivideo.pplk.viewmodel.StrategyListViewModel
import com.garmedex.aivideo.util.NetworkUtil
import com.garmedex.common.bean.dto.LiveChatAutoReplyModel
import com.garmedex.common.bean.dto.LiveChatAutoReplyModelRequestBody
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.setEmptyViewIfNeed
import com.garmedex.common.utils.toast
import com.garmedex.common.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import java.util.HashMap

@AndroidEntryPoint
class StrategyWatchActivity : Hilt_StrategyWatchActivity<ActivityStrategyWatchBinding, StrategyListViewModel>(R.layout.activity_strategy_watch) {
    /**
     * A missing extra falls back to an empty scene id, which is still sent in every load and
     * switch request.
     */
    private val sceneId by lazy { intent.getStringExtra(SCENE_ID)?:""}
    /**
     * 0 selects the first family of events, page name and view model calls; every other value
     * selects the second.
     */
    private val type by lazy { intent.getIntExtra(TYPE,0)}
    private lateinit var rxDispose : Disposable
    private val adapter : ReplyMsgAdapter = ReplyMsgAdapter()
    /**
     * Lazy so the type extra is read only after the activity has its intent.
     */
    private val pageTimer by lazy {
        PageTimer.newInstance(
            "Page_Duration",
            if (type == 0) "高潜攀谈-查看回复策略"
            else "私信智回-查看回复策略"
        )
    }
    override fun onStart() {
        super.onStart()
        // Timing covers only the visible period, so each return to this screen from the background
        // starts a new interval that onStop closes.
        pageTimer.startTime()
    }
    override fun onStop() {
        super.onStop()
        pageTimer.endTime()
    }

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        if (type == 0) {
            AftTrackUtil.track("zxmk_kq_gqptckhfcl_view", HashMap())
        }else{
            AftTrackUtil.track("zxmk_kq_sxzhckhfcl_view", HashMap())
        }
        mBinding.toolbar.setOnBackClick {
            finish()
        }
        // Each button is disabled for a second after a click to ignore repeated taps
        mBinding.tvEdit.setOnClickListener { view ->
            view.isClickable = false
            StrategyEditActivity.launch(this, sceneId,type)
            view.postDelayed({ view.isClickable = true }, 1000L)
        }
        mBinding.tvClose.setOnClickListener { view ->
            view.isClickable = false
            closeClick()
            view.postDelayed({ view.isClickable = true }, 1000L)
        }
        mBinding.tvOpen.setOnClickListener { view ->
            view.isClickable = false
            openClick()
            view.postDelayed({ view.isClickable = true }, 1000L)
        }
        mBinding.refreshLayout.setOnRefreshListener {
            loadData()
        }
        mBinding.rvList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false)
        mBinding.rvList.adapter = adapter
        // Only the CLOSE_PAGE event is acted on, by finishing this screen; other events and
        // errors, via the empty handler, are ignored.
        rxDispose = RxBus.getIntanceBus().doSubscribe(RxBean<String>().javaClass, {
            when(it.event){
                CLOSE_PAGE-> finish()
            }
        },{})
    }

    /**
     * Enabling needs no confirmation; the 1 in the body is the counterpart of the 0 sent by
     * closeClick.
     */
    fun openClick() {
        val body = LiveChatAutoReplyModelRequestBody(1, sceneId = sceneId)
        if (type == 0) {
            mViewModel.switchActiveMarketingItem(body)
        }else{
            mViewModel.switchMsgIntelligenceRespItem(body)
        }
    }

    /**
     * Disabling is confirmed first: only the confirm button sends a body with 0, while cancel just
     * dismisses the dialog.
     */
    fun closeClick() {
        val dialog = CommonDialog.Builder(this)
        dialog.setDialogContext("确定停用此条回复策略吗?")
        dialog.setCancelBtnText("取消")
        dialog.setSureBtnText("确定")
        dialog.setCancelBtnClickListener {
        }
        dialog.setSureBtnClickListener {
            val body = LiveChatAutoReplyModelRequestBody(0, sceneId = sceneId)
            if (type == 0) {
                mViewModel.switchActiveMarketingItem(body)
            }else{
                mViewModel.switchMsgIntelligenceRespItem(body)
            }
        }
        dialog.build().show()
    }

    override fun initData() {
        // Loading starts before the observers are attached; LiveData hands its latest value to an
        // observer added later, so a quick first result is still delivered.
        loadData()
        mViewModel.activeMarketingItemLiveData.observe(this, Observer {
            setUi(it)
        })
        mViewModel.switchActiveMarketingItemLiveData.observe(this, Observer {
            // A null switch result is treated as a failed request, and the view model message is
            // shown instead.
            if (it != null) {
                openOrCloseSuccessCallback(it)
            }else{
                showToastMessageIfNeed()
            }
        })
        mViewModel.msgIntelligenceRespItemLiveData.observe(this, Observer {
            setUi(it)
        })
        mViewModel.switchMsgIntelligenceRespItemLiveData.observe(this, Observer {
            if (it != null) {
                openOrCloseSuccessCallback(it)
            }else{
                showToastMessageIfNeed()
            }
        })
    }

    private fun loadData() {
        if (type == 0) {
            mViewModel.getActiveMarketingItem(sceneId)
        }else{
            mViewModel.getMsgIntelligenceRespItem(sceneId)
        }
    }

    /**
     * The message is cleared after display so a later null result without a fresh message does not
     * repeat the same toast.
     */
    private fun showToastMessageIfNeed() {
        if (!mViewModel.message.isNullOrEmpty()) {
            mViewModel.message.toast(this)
            mViewModel.message = ""
        }
    }

    private fun openOrCloseSuccessCallback(it: String) {
        // "0" means the strategy was just disabled: both list-update events go out and the screen
        // closes. Any other value counts as enabled, so the screen stays open and swaps to the
        // close button.
        if (it == "0") {
            "回复策略停用成功".toast(this)
            RxBus.getIntanceBus().post(RxBean<Any>("update_list"))
            RxBus.getIntanceBus().post(RxBean<Any>("keqing_strategy_list_update_list"))
            finish()
        } else {
            "回复策略开启成功".toast(this)
            RxBus.getIntanceBus().post(RxBean<Any>("update_list"))
            RxBus.getIntanceBus().post(RxBean<Any>("keqing_strategy_list_update_list"))
            mBinding.tvOpen.gone()
            mBinding.tvClose.visible()
        }
    }

    /**
     * Runs for both success and failure. A null item shows the network error but still ends the
     * refresh, hides the loader, shows the buttons, shows "--" as the name and gives the adapter a
     * null list.
     */
    private fun setUi(it: LiveChatAutoReplyModel?) {
        if (it == null) {
            NetworkUtil.showNetworkErrorIfNeed(this)
        }
        mBinding.refreshLayout.finishRefresh()
        val strategyName = it?.sceneName ?: "--"
        mBinding.loading.gone()
        mBinding.refreshLayout.visible()
        mBinding.tvOpen.visible()
        mBinding.tvClose.visible()
        mBinding.tvEdit.visible()
        // Only isOpened == 0 shows the open button; null or any other value, such as 1, is shown
        // as running with the close button.
        if (it?.isOpened == null || it.isOpened != 0) {
            mBinding.tvOpen.gone()
            mBinding.tvClose.visible()
        }else{
            mBinding.tvOpen.visible()
            mBinding.tvClose.gone()
        }
        mBinding.tvStrategyName.text = strategyName
        // When replyType is null the type label is not touched, so it keeps whatever text it
        // already had.
        if (it?.replyType != null) {
            val replyType = it.replyType
            mBinding.tvStrategyType.text =
                if (replyType == null || replyType != 1) "自定义话术" else "推荐话术"
        }
        // replyType 1 lists the recommended content; any other value, including null, lists the
        // custom content.
        if (it?.replyType == null || it.replyType != 1) {
            adapter.setNewData(it?.customizeContentVos)
        }else{
            adapter.setNewData(it.recommendedContentVos)
        }
        // Called after setNewData so it sees the list just set.
        adapter.setEmptyViewIfNeed(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the bus subscription so the bus no longer invokes this activity's callback after it
        // is destroyed.
        rxDispose.dispose()
    }
    companion object {
        private const val SCENE_ID = "sceneId"
        private const val  TYPE = "type"
        const val CLOSE_PAGE = "close_page"
        /**
         * sceneId and type are stored as extras that this activity reads lazily on first use.
         */
        fun launch(context: Context, sceneId: String, type: Int) {
            val intent = Intent(context, StrategyWatchActivity::class.java)
            intent.putExtra(SCENE_ID, sceneId)
            intent.putExtra(TYPE,type)
            context.startActivity(intent)
        }
    }
}
