/*
 * Shows an automatic-marketing settings screen with an on/off switch, a status line and a
 * horizontal row of editable reply scripts, one of which can be marked active. Loading runs
 * through the base class into getOperationData, and the xData observer fills the switch, status
 * text and script list before prepareList inflates one child view per script. Taps and text edits
 * go through changeFun, which mutates the beans, and then changeList pushes bean state back into
 * the views. Save asks for confirmation, sends the fetched data with the switch state, and closes
 * the activity on success; a three-step overlay guide may follow the first load.
 */
package com.garmedex.marketing.marketing_operation

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.widget.doOnTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.user.LoginHelper
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.LogUtil
import com.garmedex.common.utils.QMUIKeyboardHelper
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.setOnSingleClickListener
import com.garmedex.marketing.marketing_operation_list.MarketingOperationListActivity
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.marketing.R
import com.garmedex.marketing.bean.MarketingOperationBean
import com.garmedex.marketing.databinding.FragmentMarketingOperationBinding
import com.garmedex.marketing.widget.HorizontalRecyclerViewScrollEdittext
import com.qw.curtain.lib.Curtain
import com.qw.curtain.lib.shape.RoundShape
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import kotlin.jvm.internal.Ref

@AndroidEntryPoint
class MarketingOperationFragment :
    Hilt_MarketingOperationFragment<FragmentMarketingOperationBinding, MarketingOperationViewModel>(R.layout.fragment_marketing_operation) {

    /**
     * Index i of this list must match child i of operationList, because changeList pairs them by
     * position.
     */
    private val marketingOperationList: MutableList<MarketingOperationBean> = mutableListOf()
    /**
     * Object from the latest load; on save its state is overwritten and the same object is sent
     * back.
     */
    private var marketingScriptData: MarketingOperationBean? = null
    /**
     * Raised while the switch is set from loaded data so the check listener skips its tracking
     * event.
     */
    private var settingSwitch = false
    /**
     * Set by any selection or text edit through changeFun and cleared when a save response
     * arrives.
     */
    var change = false

    /**
     * Built in initView; callers pass 1 with a script id to select it, or another type with new
     * content to edit it.
     */
    var changeFun: ((selectType: Int, id: String?, content: String?) -> Unit)? = null

    companion object {
        /**
         * The source travels in the arguments bundle, so it is still there when the system
         * recreates the fragment.
         */
        fun newInstance(source: String?): MarketingOperationFragment {
            val fragment = MarketingOperationFragment()
            val bundle = Bundle()
            bundle.putString("source", source)
            fragment.arguments = bundle
            return fragment
        }
        private const val TAG = "MarketingOperationFragment"
        private const val PUSH = "push"
    }

    /**
     * Null when no source was given; tracking then reports PUSH, but onResume's PUSH comparison
     * fails for null.
     */
    val source by lazy {
        arguments?.getString("source")
    }

    override fun initDataCallback() {
        mViewModel.xData.observe(this) {
            val xData = it.data
            val items = it.list.toMutableList()
            if (xData != null) {
                marketingScriptData = xData
                // The flag brackets the programmatic isChecked change so it is not tracked as a
                // user toggle.
                settingSwitch = true
                mBinding.switchOn.isChecked = xData.state == 1
                settingSwitch = false
                if (xData.state == 1) {
                    mBinding.date.text = " 正在进行  ${xData.mtime} 更新的任务"
                } else {
                    mBinding.date.text = "没有进行中的任务"
                }
                // A null script list counts as empty, so only the response's own list is shown.
                val list = xData.user_marketing_script_list ?: emptyList()
                // Appended to a copy of the response's list, which prepareList then copies into
                // marketingOperationList.
                items.addAll(list)
            }

            mBinding.loading.visibility = View.GONE
            // On a load error the content stays hidden and the observer returns before tracking,
            // list building and the guide.
            mBinding.content.visibility = if (it.loadError) View.GONE else View.VISIBLE
            if (it.loadError) return@observe
            val map = hashMapOf<String, Any>()
            map["source"] = source ?: PUSH
            AftTrackUtil.track("zxmk_yx_sxzdhf_view", map)
            prepareList(items)
            handleNewUserGuide()
        }
        // Every save response re-enables the save button and clears change, whether it failed or
        // succeeded.
        mViewModel.saveData.observe(this) {
            mBinding.save.resetState()
            change = false
            if (it.loadError) {
                ToastUtils.showShort( "保存失败" )
            } else {
                // Reads the state that showSaveTipDialog wrote into this object just before the
                // request.
                if (marketingScriptData?.state == 1) {
                    val currentTimeMillis = System.currentTimeMillis()
                    // The status shows the device's current local time, not a time from the
                    // server.
                    val formattedDate =   SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format( currentTimeMillis.toLong() )
                    mBinding.date.text = " 正在进行  $formattedDate 更新的任务"
                } else {
                    mBinding.date.text = "没有进行中的任务"
                }
                ToastUtils.showShort( "保存成功")
                // A successful save closes the host activity, so the updated status line is
                // visible only briefly.
                requireActivity().finish()
            }
        }

    }

    override fun loadOnce() {
        refreshData()
    }

    /**
     * Ends a pending pull-to-refresh, then hides both the refresh layout and the loading view.
     */
    override fun loadSuccess(mSmartRefreshLayout: SmartRefreshLayout?, loading: View?) {
        if (mSmartRefreshLayout?.isRefreshing == true) {
            mSmartRefreshLayout.finishRefresh(true)
        }
        mSmartRefreshLayout?.visibility = View.GONE
        loading?.visibility = View.GONE
    }

    /**
     * The load status is ignored; every load requests the full operation data again.
     */
    override fun loadData(loadStatus: LoadStatusBean) {
        mViewModel.getOperationData()
    }

    override fun initView() {
        val mLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        prepareDefaultPageViewStatus(
            mBinding.refreshLayout,
            null,
            null,
            mBinding.loading,
            null,
            mLayoutManager
        )
        mBinding.history.setOnSingleClickListener {
            MarketingOperationListActivity.launch(requireActivity())
        }
        // The keyboard listener only logs open or close, and it returns false.
        QMUIKeyboardHelper.setVisibilityEventListener(requireActivity()) { isOpen: Boolean, keyboardHeight: Int ->
            if (isOpen) {
                Log.e("xx", "isOpen")
            } else {
                Log.e("xx", "close")
            }
            false
        }
        mBinding.save.setOnSingleClickListener {
            // A checked switch saves state 1 and an unchecked one saves 0; the switch itself sends
            // nothing.
            showSaveTipDialog(if (mBinding.switchOn.isChecked) 1 else 0)
        }
        mBinding.ivTip.setOnSingleClickListener {
            showSpecialTipDialog()
        }
        // selectType 1 selects the script with the given id; any other type updates its content
        changeFun = { selectType, id, content ->

            change = true
            marketingOperationList.forEachIndexed { _, bean ->
                if (id == bean.system_marketing_script_id) {
                    // Example: with scripts A, B and C, selecting B sets B to 1 and A and C to 0,
                    // so at most one script with a given id stays active.
                    if (selectType == 1) {
                        bean.is_active = 1
                    } else {
                        // An edit changes only the bean whose id matches; the others keep their
                        // content and active flag.
                        if (bean.script_content != content) {
                            bean.script_content = content
                        }
                    }
                } else {
                    if (selectType == 1) {
                        bean.is_active = 0
                    }
                }
            }
            changeList()
        }
        // Toggling only sends a tracking event; the value is read later when save is pressed.
        mBinding.switchOn.setOnCheckedChangeListener { buttonView, isChecked ->
            if (settingSwitch) return@setOnCheckedChangeListener
            val map = hashMapOf<String, Any>()
            map["state"] = if (isChecked) "开启" else "关闭"
            AftTrackUtil.track("zxmk_yx_zdyxkg_click", map)
        }
    }

    /**
     * Syncs existing child views from the beans by position instead of rebuilding them, so the
     * field being typed in keeps focus.
     */
    private fun changeList() {
        mBinding.operationList.run {
            val childCount = childCount
            if (childCount > 0) {
                for (i in 0 until childCount) {
                    val child = getChildAt(i)
                    try {
                        val bean = marketingOperationList[i]
                        val isSelect = child.findViewById<ImageView>(R.id.is_select)
                        val operationText = child.findViewById<HorizontalRecyclerViewScrollEdittext>(R.id.operation_text)
                        isSelect.isSelected = bean.is_active == 1
                        // Skipping setText when the text is equal stops the text watcher from
                        // firing changeFun again and looping.
                        if (operationText.text.toString() != (bean.script_content)) {
                            operationText.setText(bean.script_content)
                        }
                    } catch (_: Exception) {
                    }
                }
            }
        }
    }


    /**
     * The bean list is replaced at once, but the views are rebuilt in a posted task so the
     * recycler view has been laid out and has a width.
     */
    private fun prepareList(list: MutableList<MarketingOperationBean>) {
        marketingOperationList.clear()
        marketingOperationList.addAll(list)
        mBinding.recyclerview.post {
            mBinding.operationList.removeAllViews()
            marketingOperationList.forEachIndexed { _, bean ->
                val childLayout = layoutInflater.inflate(
                    R.layout.marketing_operation_item_layout,
                    mBinding.operationList, false
                )
                val params = childLayout.layoutParams
                // Each script card is as wide as the recycler view, so exactly one card fills the
                // horizontal area.
                params.width = mBinding.recyclerview.width
                childLayout.layoutParams = params
                val isSelect = childLayout.findViewById<ImageView>(R.id.is_select)
                val operationText = childLayout.findViewById<HorizontalRecyclerViewScrollEdittext>(R.id.operation_text)
                isSelect.isSelected = bean.is_active == 1
                isSelect.setOnClickListener {
                    // The listener captures this bean, so a tap selects it by its system script
                    // id.
                    changeFun?.invoke(1, bean.system_marketing_script_id, null)
                }
                // The text is set before the watcher is attached, so the initial content does not
                // count as an edit.
                operationText.setText(bean.script_content)
                operationText.doOnTextChanged { text, _, _, _ ->
                    changeFun?.invoke(2, bean.system_marketing_script_id, text.toString())
                }
                mBinding.operationList.addView(childLayout)
            }
        }
    }

    /**
     * Shows a help dialog in which three phrases are coloured red; each span covers the phrase's
     * first occurrence in the text.
     */
    fun showSpecialTipDialog() {
        val builder = SpannableString("点击「保存」后，目标城市用户中\n首次私信: 实时收到已选话术\n预约留资: 第二天 9:00 收到已选话术")
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#FE4C36")),
            builder.indexOf("目标城市用户中"),
            builder.indexOf("目标城市用户中") + "目标城市用户中".length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#FE4C36")),
            builder.indexOf("实时"),
            builder.indexOf("实时") + "实时".length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#FE4C36")),
            builder.indexOf("9:00"),
            builder.indexOf("9:00") + "9:00".length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        val dialogBuilder = CommonDialog.Builder(requireContext())
        dialogBuilder.title = "说明"
        dialogBuilder.dialogContext = builder
        dialogBuilder.sureBtnText = "我知道了"
        val dialog = dialogBuilder.build()
        dialog.show()
    }

    /**
     * On confirm, the save button is put into its clicked state, state is written into the loaded
     * data, and that data is sent to addOperaScript.
     */
    fun showSaveTipDialog(state: Int) {
        val dialogBuilder = CommonDialog.Builder(requireContext())
        dialogBuilder.dialogContext = "确定执行当前【自动营销】任务吗？"
        dialogBuilder.sureBtnText = "确定"
        dialogBuilder.cancelBtnText = "取消"
        dialogBuilder.sureBtnClickListener = {
            mBinding.save.click()
            mViewModel.addOperaScript(marketingScriptData?.run {
                this.state = state
                this
            }!!)
        }
        dialogBuilder.build().show()
    }

    /**
     * The index must lie inside the guide text array in resources.
     */
    fun getNewUserGuideItem(index: Int): String {
        return resources.getStringArray(R.array.marketing_auto_marketing_new_user_guide_text)[index]
    }

    /**
     * The guide starts at step 0 only when the view model says it is needed.
     */
    private fun handleNewUserGuide() {
        if (mViewModel.needShowNewUserGuide()) {
            guide(0)
        }
    }

    /**
     * Steps 0 to 2 highlight the main layout, the script selection box and the save button in
     * turn. The top margin travels in a mutable IntRef to GuideCallBack, and step 2 leaves it at
     * 0.
     */
    fun guide(index: Int) {
        val curtain = Curtain(requireActivity())
        val topMargin = Ref.IntRef()
        when (index) {
            0 -> {
                curtain.with(mBinding.layout)
                    .setTopView(R.layout.auto_marking_guide_middle)
                // The margin in pixels is the highlighted view's bottom plus 44dp plus 16dp, which
                // places the guide text below it.
                topMargin.element = mBinding.layout.bottom + getDp(44) + getDp(16)
            }
            1 -> {
                curtain.withShape(mBinding.llSelectLanguageBox, RoundShape(getDp(16)))
                    .setTopView(R.layout.auto_marking_guide_middle)
                topMargin.element = mBinding.llSelectLanguageBox.bottom + getDp(44) + getDp(16)
            }
            2 -> {
                curtain.withShape(mBinding.save, RoundShape(getDp(30)))
                    .setTopView(R.layout.auto_marking_guide_middle)
            }
        }
        // Example: index 1 shows "2/3".
        val pageIndexText = "${index + 1}/3"
        curtain.callBack = GuideCallBack(pageIndexText, this,  index, topMargin)
        curtain.show()
    }

    /**
     * Measuring without limits gives the content's natural height. Example: save.top 1800, height
     * 400 and 16dp as 48px return 1448.
     */
    fun getGuide3TopMargin(icContent: View): Int {
        val specWidth: Int = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

        val specHeight: Int = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        icContent.measure(specWidth, specHeight)
        return mBinding.save.top -
                (icContent.measuredHeight) + getDp(16)
    }

    override fun onResume() {
        super.onResume()
        // Data reloads on resume only after a re-login in push-sourced screens; the mark is reset
        // so this happens once.
        if (LoginHelper.getFromReLoginMark() && PUSH == source) {
            mViewModel.getOperationData()
            LoginHelper.resetFromReLoginMark()
            LogUtil.debug(TAG, "getFromReLoginMark load data")
        }
    }

}
