/*
 * Shows a dashboard of seven-day ad spend and leads, account balance, the latest delivery
 * agreement with a countdown, and a two-column grid of templates. loadData asks the view model for
 * the home summary and a page of templates. initDataCallback observes both results, keeps the
 * balance and agreement in fields for the click handlers, and renders the summary through setUi.
 * When the agreement has a final confirmation time, a Timer updates the countdown digits once a
 * second on the main thread and reloads the summary once the deadline passes. An RxBus
 * subscription made in initView lets other screens force a refresh, and onDestroy stops both the
 * timer and the subscription.
 */
package com.garmedex.aivideo.ppht.ui

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.get
import androidx.recyclerview.widget.GridLayoutManager
import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.FragmentPphtBinding
import com.garmedex.aivideo.fragment.create.CreateAdapter
import com.garmedex.aivideo.ppht.viewmodel.PPHTViewModel
import com.garmedex.aivideo.util.NetworkUtil
import com.garmedex.aivideo.util.TimeHelper
import com.garmedex.common.aop.aspectj.UserPermissionAspectActivity
import com.garmedex.common.bean.dto.PPHTAdAgreement
import com.garmedex.common.bean.dto.PPHTHome
import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.GridSpacingItemDecoration
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.userHasPermission
import com.garmedex.common.utils.visible
import com.garmedex.template.bean.TemplateBean
import com.garmedex.template.case_edit.CaseDetailPagingActivity
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.ScreenUtils

@AndroidEntryPoint
class PPHTFragment : Hilt_PPHTFragment<FragmentPphtBinding, PPHTViewModel, TemplateBean>(R.layout.fragment_ppht) {
    companion object {
        fun newInstance(): PPHTFragment {
            return PPHTFragment()
        }

        /**
         * Event string that, posted on RxBus as a RxBean<String>, makes this page call
         * refreshData.
         */
        const val REFRESH_DATA = "ppht_refresh_data"
    }

    /**
     * Assigned in initView and disposed in onDestroy, so the bus callback stops reaching this
     * fragment once it is destroyed.
     */
    private lateinit var rxDispose: Disposable

    /**
     * Set from each home result; the agreement card's click handler needs its agreementId, and
     * setUi reads its confirmation time.
     */
    var newAgreement: PPHTAdAgreement? = null

    /**
     * Kept non-null only while a countdown is running, so repeated setUi calls do not start a
     * second timer.
     */
    var timer: Timer? = null

    /**
     * Epoch milliseconds of the agreement deadline, written by setUi and read on every tick of the
     * running timer task, so a later refresh moves the deadline without restarting the timer.
     */
    var finalConfirmationTime: Long = 0

    /**
     * Null until the first home result arrives; until then the balance row's click opens nothing.
     */
    var balanceVO: PPHTHome.BalanceVO? = null

    /**
     * Half the screen width, less the two dp offsets, gives each template cell's width in the
     * two-column grid; for example, a 1080-pixel-wide screen starts from 540 before the offsets
     * are taken off.
     */
    private val itemWidth: Float by lazy { ScreenUtils.getScreenSize(requireContext())[0]/2.0f - getDp(18) - getDp(6) }

    private val templateAdapter: CreateAdapter by lazy {
        return@lazy CreateAdapter(itemWidth)
    }

    override fun initView() {
        with(mBinding){
            prepareDefaultPageViewStatus(
                refreshLayout,
                rvTemplate,
                templateAdapter,
                loading,
                layoutManager = GridLayoutManager(requireContext(), 2)
            )
            // Only changes the empty view when the adapter already holds one with at least one
            // child, so the tip text and picture are swapped without inflating anything new.
            templateAdapter.emptyLayout?.let {
                if (it.childCount != 0) {
                    val emptyView = templateAdapter.emptyLayout?.get(0)
                    emptyView?.findViewById<TextView>(R.id.tv_tip)?.text = "投放模版努力制作中，敬请期待"
                    emptyView?.findViewById<ImageView>(R.id.iv_empty_pic)?.setImageResource(R.mipmap.ic_ppht_template_no_data)
                }
            }
            rvTemplate.addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    16,
                    false,
                    false
                )
            )
            initListener()
        }
        // The error callback is empty, so a failing bus event is ignored.
        rxDispose = RxBus.getIntanceBus()
            .doSubscribe(RxBean<String>().javaClass, { bean ->
                when (bean.event) {
                    REFRESH_DATA -> refreshData()
                }
            }, {
            })
    }

    private fun initListener() {
        with(mBinding){
            // Each handler below makes its view unclickable for 1000 ms after a tap, so a quick
            // double tap cannot open the same screen twice.
            ll7dayLaunchExpenses.setOnClickListener(object : View.OnClickListener{
                override fun onClick(it: View) {
                    ll7dayLaunchExpenses.isClickable = false
                    PPHTReleaseConsumptionDetailsActivity.launch(requireActivity())
                    AftTrackUtil.track("qt_zyw_ppht_xfmx_click", hashMapOf())
                    ll7dayLaunchExpenses.postDelayed(object : Runnable{
                        override fun run() {
                            ll7dayLaunchExpenses.isClickable = true
                        }
                    },1000)
                }
            })
            ll7dayClues.setOnClickListener(object : View.OnClickListener{
                override fun onClick(it: View) {
                    ll7dayClues.isClickable = false
                    PPHTLeadDetailsActivity.launch(requireActivity())
                    AftTrackUtil.track("qt_zyw_ppht_xsmx_click", hashMapOf())
                    ll7dayClues.postDelayed(object : Runnable{
                        override fun run() {
                            ll7dayClues.isClickable = true
                        }
                    },1000)
                }
            })
            llBalanceDetails.setOnClickListener(object : View.OnClickListener{
                override fun onClick(it: View?) {
                    llBalanceDetails.isClickable = false
                    // Does nothing until a home result has supplied balanceVO.
                    balanceVO?.let {
                        PPHTBalanceDetailsActivity.launch(requireActivity(), it)
                    }
                    llBalanceDetails.postDelayed(object : Runnable{
                        override fun run() {
                            llBalanceDetails.isClickable = true
                        }
                    },1000)
                }
            })
            clConfirmDeliveryAgreement.setOnClickListener(object : View.OnClickListener{
                override fun onClick(it: View) {
                    clConfirmDeliveryAgreement.isClickable = false
                    // Opens the detail only when the latest agreement carries an id.
                    newAgreement?.agreementId?.let {
                        PPHTDeliveryAgreementDetailActivity.launch(requireActivity(), it)
                    }
                    clConfirmDeliveryAgreement.postDelayed(object : Runnable{
                        override fun run() {
                            clConfirmDeliveryAgreement.isClickable = true
                        }
                    },1000)
                }
            })
            tvGoAllDeliveryAgreement.setOnClickListener(object : View.OnClickListener{
                override fun onClick(it: View) {
                    tvGoAllDeliveryAgreement.isClickable = false
                    PPHTDeliveryAgreementListActivity.launch(requireActivity())
                    tvGoAllDeliveryAgreement.postDelayed(object : Runnable{
                        override fun run() {
                            tvGoAllDeliveryAgreement.isClickable = true
                        }
                    },1000)
                }
            })
        }
        templateAdapter.setOnItemClickListener { _, _, position ->
            AftTrackUtil.track("qt_zyw_ppht_dpmb_click", hashMapOf())
            gotoCaseDetail(position)
        }
    }

    override fun initDataCallback() {
        // A null result is treated as a failed request and only shows the network error, leaving
        // the fields and the UI as they were.
        mViewModel.pphtHomeLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                balanceVO = it.balanceVO
                newAgreement = it.newAgreement
                setUi(it)
            } else {
                NetworkUtil.showNetworkErrorIfNeed(requireActivity())
            }
        }
        mViewModel.templateBeanLiveData.observe(viewLifecycleOwner) {
            // The loading view is hidden before the list goes to the base class helper that fills
            // the adapter and resets the refresh state.
            mBinding.loading.gone()
            this.setPageAdapterDataAndResetViewStatusWithDefaultAdapter(it)
        }
    }

    private fun setUi(it: PPHTHome) {
        // The amount is split at the decimal point so the integer part and the fraction can be
        // styled apart; "123.45" becomes "123" in the first view and ".45元" in the second, and a
        // missing value shows "0.00".
        val lastSevenDayAdCostArr = (it.lastSevenDayAdCost?:"0.00").split(".")
        mBinding.tvLaunchExpenses.text = lastSevenDayAdCostArr[0]
        mBinding.tvLaunchExpenses2.text = ("." + lastSevenDayAdCostArr[1] + "元")
        setGradient(mBinding.tvLaunchExpenses)

        mBinding.tvClues.text = (it.lastSevenDayAdClue?:0).toString()
        setGradient(mBinding.tvClues)

        mBinding.tvAccountBalance.text = it.balanceVO?.accountBalance?:"0.00"

        // Parses the deadline in local time with the pattern shown and draws the first countdown
        // at once, instead of waiting for the first tick.
        if(newAgreement?.finalConfirmationTime != null){
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            finalConfirmationTime = sdf.parse(newAgreement?.finalConfirmationTime).time
            updateTimerUi(finalConfirmationTime)
            if(timer == null) {
                timer = Timer()
                // TimerTask runs on a background thread, so each tick switches to the main
                // dispatcher before it touches views; the first tick comes after 100 ms and then
                // one every 1000 ms.
                timer?.schedule(object : TimerTask() {
                    override fun run() {
                        GlobalScope.launch(Dispatchers.Main) {
                            updateTimerUi(finalConfirmationTime)
                            // Once the deadline has passed, the home summary is reloaded and the
                            // timer is dropped, so a new deadline in the next result can start a
                            // fresh one.
                            if(System.currentTimeMillis() >= finalConfirmationTime){
                                mViewModel.getPPHTHome()
                                timer?.cancel()
                                timer = null
                            }
                        }
                    }
                }, 100, 1000)
            }
        }
        setGradient(mBinding.tvHour1)
        setGradient(mBinding.tvHour2)
        setGradient(mBinding.tvMinute1)
        setGradient(mBinding.tvMinute2)
        setGradient(mBinding.tvSecond1)
        setGradient(mBinding.tvSecond2)
        mBinding.tvGoAllDeliveryAgreement.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        mBinding.tvGoAllDeliveryAgreement.paint.isAntiAlias = true
        // Shows either the agreement card or its no-data layout, never both.
        if(it.newAgreement != null){
            mBinding.clConfirmDeliveryAgreement.visible()
            mBinding.llConfirmDeliveryAgreementNoData.gone()
        }else{
            mBinding.clConfirmDeliveryAgreement.gone()
            mBinding.llConfirmDeliveryAgreementNoData.visible()
        }
    }

    private fun setGradient(v: TextView) {
        val startColor = "#FEA66C"
        val endColor = "#FFFFFF"
        // The gradient runs from top to bottom over a single line height, and CLAMP keeps the end
        // colour for anything drawn below that.
        val linearGradient =
            LinearGradient(
                0f,
                0f,
                0f,
                v.lineHeight.toFloat(),
                Color.parseColor(startColor),
                Color.parseColor(endColor),
                Shader.TileMode.CLAMP
            )
        v.paint.shader = linearGradient
        // The view is redrawn so the new shader takes effect without waiting for another change.
        v.postInvalidateOnAnimation()
    }

    internal fun updateTimerUi(endTime: Long){
        val startTime = System.currentTimeMillis()
        // The code expects three colon-separated parts with at least two characters each;
        // "05:03:09" fills the six views with 0, 5, 0, 3, 0, 9, one digit per view.
        val timerStr = TimeHelper.getTimer(startTime, endTime)
        val timerArr = timerStr.split(":")
        val hourArr = timerArr[0].toCharArray()
        val minuteArr = timerArr[1].toCharArray()
        val secondArr = timerArr[2].toCharArray()
        mBinding.tvHour1.text = hourArr[0].toString()
        mBinding.tvHour2.text = hourArr[1].toString()
        mBinding.tvMinute1.text = minuteArr[0].toString()
        mBinding.tvMinute2.text = minuteArr[1].toString()
        mBinding.tvSecond1.text = secondArr[0].toString()
        mBinding.tvSecond2.text = secondArr[1].toString()
    }

    /**
     * Cancelling here ends the countdown ticks, and disposing ends the bus subscription that would
     * call refreshData.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        timer = null
        rxDispose.dispose()
    }

    /**
     * 检查制作权限，有权限则打开模版详情页
     */
    private fun gotoCaseDetail(position: Int){
        // Without the permission the user goes to the permission screen and no template opens.
        if (!"/produce".userHasPermission()){//无制作权限
            UserPermissionAspectActivity.launch(requireContext())
            return
        }
        // The tapped row's template supplies the id, and guideshootType falls back to 1 when it is
        // null.
        val templateBean = templateAdapter.data[position] as TemplateBean
        val templateId = templateBean.id
        val guideshootType = templateBean.guideshootType
        CaseDetailPagingActivity.launch(
            requireContext(),
            templateId,
            guideshootType ?: 1,
            10,
            0
        )
    }

    override fun loadData(loadStatus: LoadStatusBean) {
        // Every load, paged ones included, also fetches the home summary again; the template
        // request's page size is set to 10 on the passed status object before it is sent.
        mViewModel.getPPHTHome()
        mViewModel.getAdModuleList(loadStatus.apply {
            pageSize = 10
        })
    }
}
