/*
 * Shows one private-letter keyword reply rule, loaded by its id, with its keywords and reply
 * messages in two lists and buttons to edit, enable, disable or delete it. Taps and
 * pull-to-refresh call the view model, and three LiveData observers in initData apply the results
 * to the screen. The `isOpened` field is shared between them: `keywordRuleLiveData` sets it, the
 * switch observer flips it, and `updateBottomUi` reads it to pick the button. Changes are
 * announced on RxBus with a list-update event, and a `CLOSE_PAGE` event on RxBus closes the
 * screen.
 */
package com.garmedex.aivideo.keqing.ui.private_letter_keyword_reply

import com.garmedex.aivideo.base.*
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmedex.aivideo.R
import com.garmedex.aivideo.base.BaseVBVMActivity as BaseActivity
import com.garmedex.aivideo.base.PageTimer
import com.garmedex.aivideo.databinding.ActivityPrivateLetterReplayRuleWatchBinding
import com.garmedex.aivideo.keqing.helper.KeqingHelper
import com.garmedex.aivideo.keqing.viewmodel.PrivateLetterKeywordReplayViewModel
import com.garmedex.common.bean.dto.KeywordRule
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.setEmptyViewIfNeed
import com.garmedex.common.utils.toast
import com.garmedex.common.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable

@AndroidEntryPoint
class PrivateLetterReplyRuleWatchActivity : Hilt_PrivateLetterReplyRuleWatchActivity<ActivityPrivateLetterReplayRuleWatchBinding,PrivateLetterKeywordReplayViewModel>(R.layout.activity_private_letter_replay_rule_watch) {

    companion object {

        const val RULE_ID = "ruleId"
        private const val HISTORY_KEYWORDS = "historyKeywords"
        const val CLOSE_PAGE = "private_letter_reply_rule_watch_close_page"

        /**
         * The history keywords are not shown on this screen; they are only passed on to the edit
         * screen.
         */
        fun launch(context: Context,ruleId: String,historyKeywords: ArrayList<String>){
            context.startActivity(Intent(context, PrivateLetterReplyRuleWatchActivity::class.java).apply {
                putExtra(RULE_ID,ruleId)
                putStringArrayListExtra(HISTORY_KEYWORDS,historyKeywords)
            })
        }
    }

    /**
     * Falls back to an empty id when the extra is missing. Every load, switch and delete request
     * uses this value.
     */
    private val ruleId:String by lazy { intent.getStringExtra(RULE_ID).orEmpty() }
    private val emptyView: View by lazy { View.inflate(this,R.layout.common_empty_view,null) }
    /**
     * Each adapter needs its own empty view, because one View can have only one parent.
     */
    private val emptyView2: View by lazy { View.inflate(this,R.layout.common_empty_view,null) }
    private val keywordAdapter = KeywordAdapter()
    private val keyWordReplayContentsAdapter = KeyWordReplayContentsAdapter()
    private var keywordRule: KeywordRule? = null
    /**
     * -999 means the state has not loaded yet. The open and close buttons do nothing until a load
     * sets a real value.
     */
    private var isOpened = -999

    private val pageTimer by lazy { PageTimer.newInstance("Page_Duration","查看关键词")}
    /**
     * Assigned in initData and disposed in onDestroy. initData must run first, or onDestroy throws
     * on the uninitialised property.
     */
    private lateinit var rxDispose: Disposable

    private val historyKeywords by lazy { intent.getStringArrayListExtra(HISTORY_KEYWORDS) }

    override fun onStart() {
        super.onStart()
        pageTimer.startTime()
    }

    override fun onStop() {
        super.onStop()
        pageTimer.endTime()
    }

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        AftTrackUtil.track("zxmk_kq_sxgjchfckgjc_view", hashMapOf())
        mBinding.toolbar.setOnBackClick { finish() }
        mBinding.toolbar.setOnOptionTvClick {
            deleteReplayRule()
        }
        mBinding.refreshLayout.setOnRefreshListener {
            mViewModel.getKeywordRule(ruleId)
        }
        // Each button ignores further taps for a second after a click.
        mBinding.tvEdit.setOnClickListener { view ->
            view.isClickable = false
            val historyKeyword = historyKeywords ?: arrayListOf()
            // `keywordRule` is still null if the first load has not returned yet.
            AddPrivateLetterReplyRuleActivity.launch(this,historyKeyword,keywordRule)
            view.postDelayed({ view.isClickable = true }, 1000L)
        }
        mBinding.tvClose.setOnClickListener { view ->
            view.isClickable = false
            if(isOpened != -999)closeClick()
            view.postDelayed({ view.isClickable = true }, 1000L)
        }
        mBinding.tvOpen.setOnClickListener { view ->
            view.isClickable = false
            if (isOpened != -999) openClick()
            view.postDelayed({ view.isClickable = true }, 1000L)
        }

        mBinding.rvKeywordList.layoutManager = LinearLayoutManager(this@PrivateLetterReplyRuleWatchActivity)
        mBinding.rvKeywordList.adapter = keywordAdapter

        mBinding.rvReplayContentList.layoutManager = LinearLayoutManager(this@PrivateLetterReplyRuleWatchActivity)
        mBinding.rvReplayContentList.adapter = keyWordReplayContentsAdapter
    }

    private fun closeClick(){
        CommonDialog.Builder(this).apply {
            setDialogContext("确定停用当前回复规则吗?")
            setCancelBtnText("取消")
            setSureBtnText("确定")
            setCancelBtnClickListener {

            }
            setSureBtnClickListener {
                // Disabled until the switch observer runs. That observer re-enables both buttons
                // whether the request worked or failed.
                mBinding.tvClose.isEnabled = false
                // Enabling and disabling make the same call. The observer infers which way the
                // switch went from the current `isOpened`.
                mViewModel.switchKeywordRule(ruleId)
            }
        }.build().show()
    }


    private fun openClick(){
        mBinding.tvOpen.isEnabled = false
        mViewModel.switchKeywordRule(ruleId)
    }

    private fun deleteReplayRule(){
        CommonDialog.Builder(this).apply {
            setDialogContext("确定删除当前回复规则吗？")
            setCancelBtnText("取消")
            setSureBtnText("确定")
            setCancelBtnClickListener {

            }
            setSureBtnClickListener {
                mViewModel.deleteKeywordRule(ruleId)
            }
        }.build().show()
    }

    override fun initData() {

        mViewModel.getKeywordRule(ruleId)

        // Each response ends the first-load spinner and any pull-to-refresh in progress, then
        // redraws everything from the returned rule.
        mViewModel.keywordRuleLiveData.observe(this,{
            mBinding.loading.gone()
            mBinding.refreshLayout.visible()
            mBinding.refreshLayout.finishRefresh()
            keywordRule = it.data
            // A value that converts to 1 gives isOpened = 1. A null rule or a null flag keeps the
            // previous value, for example -999 before the first success.
            isOpened = it.data?.isOpened?.toInt() ?: isOpened
            updateBottomUi()
            setData(it.data)
        })

        mViewModel.deleteKeywordRuleLiveData.observe(this,{
            if(!it.loadError){
                "规则删除成功".toast(this)
                finish()
                // finish() only schedules the close, so the broadcast below still runs and other
                // screens can reload their lists.
                RxBus.getIntanceBus().post(RxBean<String>("private_letter_keyword_reply_update_list"))
            }else{
                KeqingHelper.showToastMessageIfNeed(this,it.localizewdMessage ?: "网络异常，请稍后重试")
            }
        })

        // On success the local state flips: 0 becomes 1, and any other value becomes 0. On failure
        // it stays the same, so updateBottomUi shows the same button again.
        mViewModel.switchKeywordRuleLiveData.observe(this,{
            if(!it.loadError){
                if(isOpened == 0){
                    isOpened = 1
                    "规则开启成功".toast(this)
                }else{
                    isOpened = 0
                    "规则停用成功".toast(this)
                }
                RxBus.getIntanceBus().post(RxBean<String>("private_letter_keyword_reply_update_list"))
            }else{
                KeqingHelper.showToastMessageIfNeed(this,it.localizewdMessage ?: "网络异常，请稍后重试")
            }
            updateBottomUi()
            mBinding.tvClose.isEnabled = true
            mBinding.tvOpen.isEnabled = true
        })

        // Errors from the bus are ignored. Other RxBean events reach this handler but have no
        // effect here.
        rxDispose = RxBus.getIntanceBus().doSubscribe(RxBean<String>()::class.java,{
            if(it.event == CLOSE_PAGE)finish()
        },{})

    }

    /**
     * A null rule, or null lists, gives empty adapters and shows the empty views. Null keywords
     * and null reply messages are skipped and are not shown as blank rows.
     */
    private fun setData(rule: KeywordRule?){
        val keywords = arrayListOf<String>()
        rule?.apply {
            keyWordNames?.forEach {
                if(it != null)keywords.add(it)
            }
        }
        keywordAdapter.setNewInstance(keywords)
        keywordAdapter.setEmptyViewIfNeed(emptyView)


        val keyWordReplayContents = arrayListOf<String>()
        rule?.apply {
            keyWordTechniqueContents?.forEach {
                if(it != null && it.message != null)keyWordReplayContents.add(it.message!!)
            }
        }
        keyWordReplayContentsAdapter.setNewInstance(keyWordReplayContents)
        keyWordReplayContentsAdapter.setEmptyViewIfNeed(emptyView2)
    }

    /**
     * Any value other than 0, including the unloaded -999, shows the close button.
     */
    private fun updateBottomUi(){
        if(isOpened == 0){
            mBinding.tvOpen.visible()
            mBinding.tvClose.gone()
        }else{
            mBinding.tvOpen.gone()
            mBinding.tvClose.visible()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the RxBus subscription so events no longer reach this finished screen.
        rxDispose.dispose()
    }


    /**
     * Both adapters put each string into `tv_content`. The only difference is the item layout.
     */
    private class KeywordAdapter:BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_keqing_keyword){
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv_content,item)
        }
    }

    private class KeyWordReplayContentsAdapter:BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_keqing_keyword_reply_content){
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv_content,item)
        }
    }

}
