/*
 * Shows and edits one reply strategy, chosen by the sceneId extra, and sends the change back
 * through the view model. The type extra picks which pair of view-model load and edit calls is
 * used, and which tracking names apply. A loaded item fills two pager pages, recommended and
 * custom. Its replyType picks the page that opens first and is kept in initReplyType. The submit
 * button's enabled state comes from initReplyType, the current page, the custom fragment's change
 * state and events from the bus. On submit, the current page decides replyType 1 or 2. A non-null
 * edit result posts three bus events and closes the screen.
 */
package com.garmedex.aivideo.pplk.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.aivideo.R
import com.garmedex.aivideo.base.PageTimer
import com.garmedex.aivideo.databinding.ActivityStrategyEditBinding
import com.garmedex.aivideo.pplk.viewmodel.PPlkViewModel
import com.garmedex.aivideo.pplk.viewmodel.StrategyListViewModel
import com.garmedex.aivideo.util.NetworkUtil
import com.garmedex.base.ui.BaseMvvmFragment
import com.garmedex.common.bean.dto.LiveChatAutoReplyModel
import com.garmedex.common.bean.dto.LiveChatAutoReplyModelRequestBody
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.LogUtil
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.invisible
import com.garmedex.common.utils.toast
import com.garmedex.common.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable

/**
 * 策略中心-编辑策略页面
 * */
@AndroidEntryPoint
class StrategyEditActivity : Hilt_StrategyEditActivity(R.layout.activity_strategy_edit) {

    /**
     * Empty when the extra is missing. The value is passed unchanged to every load and edit call
     * and into tracking.
     */
    private val sceneId: String by lazy {
        intent.getStringExtra(SCENE_ID) ?: ""
    }
    /**
     * Defaults to 0 when the extra is missing. Only 0 picks the active-marketing calls and page
     * names. Any other value picks the message-intelligence ones.
     */
    private val type: Int by lazy {
        intent.getIntExtra(TYPE, 0)
    }
    private val tabs: ArrayList<String> by lazy {
        arrayListOf("推荐话术", "自定义话术")
    }
    /**
     * Starts at 1 until data arrives. setUi overwrites it with the loaded replyType, which is null
     * when loading fails. While it is null, onPageSelected always enables the submit button.
     */
    private var initReplyType: Int? = 1 // 记录初始的replyType值
    /**
     * Taken from the fragment manager when the adapter has restored them, else created once, and
     * handed to the adapter by index, so casts to index 0 and 1 always reach the same two
     * instances the adapter shows.
     */
    private val fragments: ArrayList<com.garmedex.aivideo.base.BaseVBFragment<out ViewDataBinding>> by lazy {
        arrayListOf(
            (supportFragmentManager.findFragmentByTag("f0") as? PPlkRecommendedWordsFragment)
                ?: PPlkRecommendedWordsFragment.newInstance(),
            (supportFragmentManager.findFragmentByTag("f1") as? PPlkCustomWordsFragment)
                ?: PPlkCustomWordsFragment.newInstance()
        )
    }
    /**
     * Assigned in initData and disposed in onDestroy.
     */
    private lateinit var rxDispose: Disposable
    /**
     * The page name depends on type. The timer starts in onStart and ends in onStop, so each
     * visible period is timed separately.
     */
    private val pageTimer by lazy { PageTimer.newInstance("Page_Duration", if (type == 0) "高潜攀谈-编辑回复策略" else "私信智回-编辑回复策略") }

    companion object {
        private const val TAG = "StrategyEditActivity"

        private const val SCENE_ID = "sceneId"
        private const val TYPE = "type"

        const val IS_ENABLED = "strategy_edit_is_enabled"
        const val CHECK_DATA_CHANGE = "strategy_edit_check_data_change"


        /**
         * The strategy id and type travel as extras and are read lazily by the fields above.
         */
        fun launch(context: Context, sceneId: String, type: Int) {
            context.startActivity(Intent(context, StrategyEditActivity::class.java).apply {
                putExtra(SCENE_ID, sceneId)
                putExtra(TYPE, type)
            })
        }
    }

    override fun onStart() {
        super.onStart()
        pageTimer.startTime()
    }

    override fun onStop() {
        super.onStop()
        pageTimer.endTime()
    }

    /**
     * Wires all listeners and sends a view event whose name depends on type.
     */
    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)        //埋点
        if (type == 0) {
            AftTrackUtil.track("zxmk_kq_gqptbjhfcl_view", hashMapOf())
        } else {
            AftTrackUtil.track("zxmk_kq_sxzhbjhfcl_view", hashMapOf())
        }
        mBinding.toolbar.setOnBackClick {
            finish()
        }
        // The button stays unclickable for 1000 ms after each tap, so quick repeat taps do not
        // send duplicate edit requests.
        mBinding.tvOk.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                it.isClickable = false
                okSubmitEditClick()
                it.postDelayed({
                    it.isClickable = true
                }, 1000)
            }
        })
        mBinding.refreshLayout.setOnRefreshListener {
            loadData()
        }
        // Pages come from the fragments list, so the pager shows the same instances that setUi,
        // submit and the bus handler cast.
        mBinding.vpSpeech.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabs.size
            override fun createFragment(position: Int): Fragment {
                return getReplyMsgFragment(position)
            }
        }
        mBinding.vpSpeech.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                LogUtil.debug(TAG, "onPageSelected:${position}")
                // Page 0 maps to replyType 1 and always hides the add button. Page 1 maps to
                // replyType 2 and lets the custom fragment decide the add button's visibility.
                val replyType = if (position == 0) {
                    setSelectedTab(mBinding.tvRecommendedWords)
                    hiddenAddReplyContentButton()
                    1
                } else {
                    setSelectedTab(mBinding.tvCustomWords)
                    (fragments[1] as PPlkCustomWordsFragment).isHiddenAddButton()
                    2
                }

                (fragments[1] as PPlkCustomWordsFragment).let {
                    // Submit is disabled only when the page matches the loaded replyType and
                    // nothing would change. Example: with a loaded replyType of 2, moving to page
                    // 0 gives 1 ≠ 2, so submit is enabled. Returning to page 1 with no edits
                    // disables it again, and so does an empty edit field.
                    if (initReplyType != null
                        && initReplyType == replyType
                        && (replyType == 1 || (!it.isDataChange() || it.hasEmptyEditText()))
                    ) { //没有修改的不可编辑
                        okEnableFalse()
                    } else {
                        okEnableTrue()
                    }
                }

            }
        })
        // Styles the tab at once, then moves the pager. The move also runs onPageSelected, which
        // restyles the tab and re-evaluates the button.
        mBinding.tvRecommendedWords.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                it.isClickable = false
                setSelectedTab(mBinding.tvRecommendedWords)
                mBinding.vpSpeech.setCurrentItem(0)
                it.postDelayed({
                    it.isClickable = true
                }, 1000)
            }
        })
        mBinding.tvCustomWords.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                it.isClickable = false
                setSelectedTab(mBinding.tvCustomWords)
                mBinding.vpSpeech.setCurrentItem(1)
                it.postDelayed({
                    it.isClickable = true
                }, 1000)
            }
        })
        mBinding.tvAddReplyContent.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                it.isClickable = false
                (fragments[1] as PPlkCustomWordsFragment)?.addWords()
                it.postDelayed({
                    it.isClickable = true
                }, 1000)
            }
        })
    }

    //隐藏添加回复内容按钮
    fun hiddenAddReplyContentButton() = mBinding.tvAddReplyContent.invisible()
    fun showAddReplyContentButton() = mBinding.tvAddReplyContent.visible()

    /**
     * Enabled look: accent background and white text.
     */
    private fun okEnableTrue() {
        mBinding.tvOk.isEnabled = true
        mBinding.tvOk.setBackgroundResource(R.drawable.shape_ff3872ff_22dp)
        mBinding.tvOk.setTextColor(ContextCompat.getColor(this, R.color.white))
    }

    /**
     * Disabled look: dark background and dimmed text.
     */
    private fun okEnableFalse() {
        mBinding.tvOk.isEnabled = false
        mBinding.tvOk.setBackgroundResource(R.drawable.shape_1a1a26_22dp)
        mBinding.tvOk.setTextColor(ContextCompat.getColor(this, R.color.white_a80))
    }

    /**
     * Resets both tabs to the unselected style before highlighting the chosen one, so it works
     * whichever tab was selected before.
     */
    private fun setSelectedTab(selectedView: AppCompatTextView) {
        mBinding.tvRecommendedWords.setBackgroundResource(R.drawable.shape_bg_1e1e2c_22dp)
        mBinding.tvRecommendedWords.setTextColor(getColor(R.color.white_a60))

        mBinding.tvCustomWords.setBackgroundResource(R.drawable.shape_bg_1e1e2c_22dp)
        mBinding.tvCustomWords.setTextColor(getColor(R.color.white_a60))

        selectedView.setBackgroundResource(R.drawable.shape_3872ff_22dp)
        selectedView.setTextColor(Color.WHITE)
    }

    private fun getReplyMsgFragment(position: Int) = fragments[position]

    /**
     * Builds the request from the page currently shown, not from initReplyType. The recommended
     * page sends no content list. The custom page sends the fragment's getSubmitData result.
     */
    private fun okSubmitEditClick() {
        val contentVos: List<LiveChatAutoReplyModel.ContentVos>?
        val requestBody: LiveChatAutoReplyModelRequestBody = if (mBinding.vpSpeech.currentItem == 0) {
            LiveChatAutoReplyModelRequestBody(
                replyType = 1,
                sceneId = sceneId
            )
        } else {
            contentVos = (fragments[1] as PPlkCustomWordsFragment).getSubmitData()
            LiveChatAutoReplyModelRequestBody(
                replyType = 2,
                sceneId = sceneId,
                wordsTechniqueContentVos = contentVos
            )
        }

        // The result arrives through the edit LiveData observers registered in initData.
        if (type == 0) {
            mViewModel.editActiveMarketingItem(sceneId, requestBody)
        } else {
            mViewModel.editMsgIntelligenceRespItem(sceneId, requestBody)
        }

        //埋点
        val functionName = if (type == 0) "主动营销" else "被动营销"
        // Records the strategy name currently shown in the header, which is the name from the last
        // load.
        AftTrackUtil.track(
            "zxmk_kq_bjhfcltj_click",
            hashMapOf(
                "functionName" to functionName,
                "strategyID" to sceneId,
                "strategyName" to mBinding.tvStrategyName.text.toString()
            )
        )
    }

    /**
     * Starts the first load and subscribes to load results, edit results and bus events.
     */
    override fun initData() {
        loadData()
        mViewModel.activeMarketingItemLiveData.observe(this) {
            setUi(it)
        }
        // A null edit result counts as failure. The screen stays open, and the view model's
        // message is shown if it has one.
        mViewModel.editActiveMarketingItemLiveData.observe(this) {
            if (it != null) {
                editSuccess()
            } else {
                showToastMessageIfNeed()
            }
        }
        mViewModel.msgIntelligenceRespItemLiveData.observe(this) {
            setUi(it)
        }
        mViewModel.editMsgIntelligenceRespItemLiveData.observe(this) {
            if (it != null) {
                editSuccess()
            } else {
                showToastMessageIfNeed()
            }
        }

        // IS_ENABLED sets the button directly from its boolean. CHECK_DATA_CHANGE looks only at
        // the custom fragment's isDataChange. It skips the empty-field and page checks that
        // onPageSelected applies. Errors are ignored by the empty handler.
        rxDispose = RxBus.getIntanceBus().doSubscribe(RxBean<Boolean>().javaClass, {
            if (it.event == IS_ENABLED) {
                if (it.t) {
                    okEnableTrue()
                } else {
                    okEnableFalse()
                }
            }
            if (it.event == CHECK_DATA_CHANGE) {
                if ((fragments[1] as PPlkCustomWordsFragment).isDataChange()) {
                    okEnableTrue()
                } else {
                    okEnableFalse()
                }
            }
        }, {})
    }

    /**
     * Also runs on pull-to-refresh. Results come back through the observers set up in initData.
     */
    private fun loadData() {
        if (type == 0) {
            mViewModel.getActiveMarketingItem(sceneId)
        } else {
            mViewModel.getMsgIntelligenceRespItem(sceneId)
        }
    }

    /**
     * Clears the message after showing it, so a later null result does not repeat the same toast.
     */
    private fun showToastMessageIfNeed() {
        if (!mViewModel.message.isNullOrEmpty()) {
            mViewModel.message.toast(this)
            mViewModel.message = ""
        }
    }


    /**
     * Posts list-refresh and close events for other screens on the bus, then finishes this one.
     */
    private fun editSuccess() {
        RxBus.getIntanceBus().post(RxBean<Any>("update_list"))
        RxBus.getIntanceBus().post(RxBean<Any>("keqing_strategy_list_update_list"))
        RxBus.getIntanceBus().post(RxBean<Any>("close_page"))
        finish()
    }

    /**
     * A null item only adds a network-error prompt. The refresh still stops, the loader hides and
     * the content shows. Both pages get empty lists, and initReplyType becomes null.
     */
    private fun setUi(it: LiveChatAutoReplyModel?) {
        if (it == null) {
            NetworkUtil.showNetworkErrorIfNeed(this)
        }
        mBinding.refreshLayout.finishRefresh()
        mBinding.loading.gone()
        mBinding.refreshLayout.visible()

        initReplyType = it?.replyType
        mBinding.tvStrategyName.text = it?.sceneName
        (fragments[0] as PPlkRecommendedWordsFragment).setUi(it?.recommendedContentVos ?: emptyList())
        (fragments[1] as PPlkCustomWordsFragment).setUi(it?.customizeContentVos ?: emptyList())
        // Any value other than 1, including null, opens the custom page.
        if (it?.replyType == 1) { // 1:使用推荐话术，2:使用自定义话术
            setSelectedTab(mBinding.tvRecommendedWords)
            mBinding.vpSpeech.setCurrentItem(0)
            hiddenAddReplyContentButton()
        } else {
            setSelectedTab(mBinding.tvCustomWords)
            mBinding.vpSpeech.setCurrentItem(1)
            (fragments[1] as PPlkCustomWordsFragment).isHiddenAddButton()
        }
    }

    /**
     * Disposing ends the bus subscription, so later events no longer reach this activity's views.
     */
    override fun onDestroy() {
        super.onDestroy()
        rxDispose?.dispose()
    }

}
