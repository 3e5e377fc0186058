/*
 * Displays one delivery agreement, fetched by the id passed to launch, and lets the user confirm
 * it before a deadline. initData requests the agreement and observes two view-model streams. A
 * loaded agreement goes through setUi, which fills the text and may start a per-second countdown.
 * A tap on submit sends the confirmation, and the put result either closes the page after posting
 * two RxBus events or shows a failure toast. The timer field is shared by setUi, the timer task
 * and onDestroy.
 */
package com.garmedex.aivideo.ppht.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.constraintlayout.widget.ConstraintLayout
import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.ActivityPphtDeliveryAgreementDetailBinding
import com.garmedex.aivideo.ppht.viewmodel.PPHTViewModel
import com.garmedex.aivideo.util.NetworkUtil
import com.garmedex.aivideo.util.TimeHelper
import com.garmedex.common.bean.dto.PPHTAdAgreement
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.UiUtils
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.toast
import com.garmedex.common.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Timer
import java.util.TimerTask
import java.util.regex.Pattern

@AndroidEntryPoint
class PPHTDeliveryAgreementDetailActivity :
    Hilt_PPHTDeliveryAgreementDetailActivity<ActivityPphtDeliveryAgreementDetailBinding, PPHTViewModel>
        (R.layout.activity_ppht_delivery_agreement_detail) {
    /**
     * Countdown timer that ticks every second; non-null only while a countdown is running.
     */
    var timer: Timer? = null
    /**
     * Deadline in epoch milliseconds, parsed in setUi; the running timer task reads this field on
     * every tick, so a refresh that changes it moves the deadline without restarting the timer.
     */
    var finalConfirmationTime: Long = 0
    companion object {
        private const val AGREEMENT_ID = "agreementId"
        /**
         * Stores the agreement id under AGREEMENT_ID, the same key the lazy agreementId property
         * reads back.
         */
        fun launch(context: Context, agreementId: String) {
            context.startActivity(
                Intent(context, PPHTDeliveryAgreementDetailActivity::class.java).apply {
                    putExtra(AGREEMENT_ID, agreementId)
                }
            )
        }
    }

    /**
     * Null when the intent has no such extra; then loading, refreshing and submitting all do
     * nothing.
     */
    private val agreementId: String? by lazy {
        intent.getStringExtra(AGREEMENT_ID)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val delayMillis = 1000L

        // The button is made unclickable for one second after each tap, so repeated taps cannot
        // send duplicate put requests; it is re-enabled after the delay even when agreementId is
        // null and no request was sent.
        mBinding.tvSubmit.setOnClickListener {
            it.isClickable = false
            agreementId?.let { it ->
                mBinding.loading.visible()
                mViewModel.adAgreementPut(it)
            }
            it.postDelayed({
                it.isClickable = true
            }, delayMillis)
        }

        mBinding.toolbar.setOnBackClick { finish() }

        mBinding.refreshLayout.setOnRefreshListener {
            agreementId?.let {
                mViewModel.getAdAgreementInfo(it)
            }
        }

        setToolbarTopMargin()
    }

    /**
     * Pushes the toolbar below the status bar; the cast throws unless the toolbar's parent is a
     * ConstraintLayout.
     */
    private fun setToolbarTopMargin() {
        val statusBarHeight = UiUtils.getStatusBarHeight(this)
        val params = mBinding.toolbar.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = statusBarHeight
        mBinding.toolbar.layoutParams = params
    }

    override fun initData() {
        agreementId?.let {
            mViewModel.getAdAgreementInfo(it)
        }

        // A null agreement means the fetch failed, so the network-error handling runs instead of
        // setUi; the pull-to-refresh spinner is stopped in both cases.
        mViewModel.adAgreementLiveData.observe(this) {
            mBinding.refreshLayout.finishRefresh()
            it?.run {
                setUi(this)
            } ?: run {
                NetworkUtil.showNetworkErrorIfNeed(this@PPHTDeliveryAgreementDetailActivity)
            }
        }

        // A non-null result counts as a successful confirmation: the two RxBus events go out
        // before this page finishes.
        mViewModel.adAgreementPutLiveData.observe(this) {
            mBinding.loading.gone()
            it?.run {
                "确认成功".toast(this@PPHTDeliveryAgreementDetailActivity)
                RxBus.getIntanceBus().post(RxBean<Any>("close_delivery_agreement_page"))
                RxBus.getIntanceBus().post(RxBean<Any>("ppht_refresh_data"))
                finish()
            } ?: run {
                "确认失败，请稍候重试".toast(this@PPHTDeliveryAgreementDetailActivity)
            }
        }
    }

    private fun setUi(agreement: PPHTAdAgreement) {
        mBinding.loading.gone()

        val completionDays = agreement.completionDays ?: 0

        val clueNumber = agreement.clueNumber ?: 0

        mBinding.tvExpectedClue1.text = highlight(
            "预计 ${completionDays}天 内",
            arrayListOf("${completionDays}天"),
            Color.parseColor("#FE4E26")
        )
        mBinding.tvExpectedClue2.text = highlight(
            "能收集 ${clueNumber}条 线索",
            arrayListOf("${clueNumber}条"),
            Color.parseColor("#FE4E26")
        )
        mBinding.tvDeliveryCycle.text = "投放周期：${agreement.startDeliveryCycle}-${agreement.endDeliveryCycle}"
        mBinding.tvTargetCar.text = agreement.series
        mBinding.tvLaunchCity.text = agreement.city
        mBinding.tvDistributionChannel.text = "投放渠道：${agreement.originText}"
        mBinding.tvDeliveryFee.text = "投放费用：${agreement.expense}"

        // A null confirmStatus counts as 0, so the confirm bar appears only when the status is
        // exactly 1.
        if ((agreement.confirmStatus ?: 0) != 1) {
            mBinding.flBottomConfirm.gone()
        } else {
            mBinding.flBottomConfirm.visible()
            finalConfirmationTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(
                agreement.finalConfirmationTime!!
            ).time
            updateTimerUi(finalConfirmationTime)
            // 更新倒计时
            if (timer == null) {
                timer = Timer().apply {
                    schedule(object : TimerTask() {
                        override fun run() {
                            // TimerTask runs on a background thread, so view updates are posted to
                            // the main dispatcher.
                            GlobalScope.launch(Dispatchers.Main) {
                                updateTimerUi(finalConfirmationTime)
                                // Once the deadline has passed, the confirm bar is hidden and the
                                // timer is cancelled and cleared.
                                if (System.currentTimeMillis() >= finalConfirmationTime) {
                                    mBinding.flBottomConfirm.gone()
                                    timer?.cancel()
                                    timer = null
                                }
                            }
                        }
                    }, 100, 1000)
                }
            }
        }
    }

    /**
     * Expects the timer text to have at least three colon-separated parts of two or more
     * characters each; for example, 01:05:09 fills the six digit views with 0, 1, 0, 5, 0, 9.
     */
    fun updateTimerUi(endTime: Long) {
        val timeText = TimeHelper.getTimer(System.currentTimeMillis(), endTime)
        val timeArr = timeText.split(":")
        val hour = timeArr[0].toCharArray()
        val minute = timeArr[1].toCharArray()
        val second = timeArr[2].toCharArray()
        mBinding.tvHour1.text = hour[0].toString()
        mBinding.tvHour2.text = hour[1].toString()
        mBinding.tvMinute1.text = minute[0].toString()
        mBinding.tvMinute2.text = minute[1].toString()
        mBinding.tvSecond1.text = second[0].toString()
        mBinding.tvSecond2.text = second[1].toString()
    }

    private fun highlight(
        str: String,               //源文字
        target: List<String>,          //目标文字，即需要高亮的文字
        colorId: Int               //需要高亮的颜色
    ): SpannableStringBuilder {
        val spannableString = SpannableStringBuilder(str)
        for (i in target.indices) {
            // Each target is compiled as a regular expression, and every match gets a color span
            // and a 38dp size span; for example, with 3 days, the target 3天 matches 预计 3天 内 at
            // start 3 and end 5.
            val p: Pattern = Pattern.compile(target[i])
            val m = p.matcher(str)
            while (m.find()) {
                val start = m.start()
                val end = m.end()
                val colorSpan = ForegroundColorSpan(colorId)
                spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                val sizeSpan = AbsoluteSizeSpan(38, true)
                spannableString.setSpan(sizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannableString
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancelling here stops further ticks from touching views after the activity is destroyed.
        timer?.run {
            cancel()
            timer = null
        }
    }
}
