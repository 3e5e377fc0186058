/*
 * Builds the header block of a second main page and fills it with data from the caller. It
 * inflates a data-bound layout for the given parent, stamps a data-cutoff date and wires click
 * handlers that open detail screens. Callers then push server data through
 * setDeliveryFlowVideoData and setSummaryData. These fill counter and amount text views and fall
 * back to zeros when the input is null or empty. Amounts of 10000 or more are shown in units of
 * ten thousand, split into an integer text view and a unit view that carries the decimal digits.
 */
package com.garmedex.college.ppht.main_page

import android.app.Activity
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.Log
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.garmedex.college.R
import com.garmedex.college.bean.HomePageDeliveryFlowVideoBean
import com.garmedex.college.bean.HomePageSummaryBean
import com.garmedex.college.databinding.PphtSecondMainPageHeadLayoutBinding
import com.garmedex.college.ppht.all_case.PPHTAllCaseActivity
import com.garmedex.college.ppht.balance.PPHTBalanceDetailsActivity
import com.garmedex.college.ppht.clue.PPHTClueDetailsActivity
import com.garmedex.college.ppht.launch.agreement.PPHTLaunchAgreementActivity
import com.garmedex.college.ppht.launch.video.LaunchVideoListActivity
import com.garmedex.college.ppht.launch_price.PPHTLaunchPriceDetailsActivity
import com.garmedex.common.utils.formatNumber
import com.sdk.common.utils.TimeUtils
import java.util.Calendar
import java.util.TimeZone

/**
 * The activity launches every detail screen, and rootView is used only as the layout parent during
 * inflation.
 */
class SecondMainPageHeadView(
    val activity: Activity,
    val rootView: ViewGroup
) {

    /**
     * Inflated with attachToRoot false, so the caller must add headLayoutBinding.root to a parent
     * itself. The first access happens inside init, so the layout exists as soon as the object is
     * built.
     */
    val headLayoutBinding: PphtSecondMainPageHeadLayoutBinding  by lazy {
        DataBindingUtil.inflate(
            activity.layoutInflater,
            R.layout.ppht_second_main_page_head_layout,
            rootView, false
        )
    }

    init {

        // The cutoff is the day before today in the fixed GMT+08:00 zone, whatever the device zone
        // is. For example, on the first day of a month it shows the last day of the previous
        // month.
        val instance = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"))
        instance.add(Calendar.DATE, -1)
        headLayoutBinding.launchVideoTime.text = "数据截止: ${TimeUtils.date2String(instance.time, "yyyy-MM-dd")}"

        // Each click disables the view for one second to avoid repeated launches
        // 投放总额
        headLayoutBinding.launchTotalPrice.setOnClickListener {
            it.isClickable = false
            PPHTLaunchPriceDetailsActivity.launch(activity)
            it.postDelayed({ it.isClickable = true }, 1000L)
        }
        // 商家余额
        headLayoutBinding.balanceBg.setOnClickListener {
            it.isClickable = false
            PPHTBalanceDetailsActivity.launch(activity)
            it.postDelayed({ it.isClickable = true }, 1000L)
        }
        headLayoutBinding.launchAgreementItem.setOnClickListener {
            it.isClickable = false
            PPHTLaunchAgreementActivity.launch(activity)
            it.postDelayed({ it.isClickable = true }, 1000L)
        }
        headLayoutBinding.clueDetails.setOnClickListener {
            it.isClickable = false
            PPHTClueDetailsActivity.launch(activity)
            it.postDelayed({ it.isClickable = true }, 1000L)
        }

        // The four video entries pass 2, 4, 3 and 5 to the same list screen in this view order.
        // Keep each number paired with its view when reordering.
        headLayoutBinding.launchVideoFirstBg.setOnClickListener {
            it.isClickable = false
            LaunchVideoListActivity.launch(activity,2)
            it.postDelayed({ it.isClickable = true }, 1000L)
        }
        headLayoutBinding.launchVideoSecondBg.setOnClickListener {
            it.isClickable = false
            LaunchVideoListActivity.launch(activity,4)
            it.postDelayed({ it.isClickable = true }, 1000L)
        }
        headLayoutBinding.launchVideoThirdBg.setOnClickListener {
            it.isClickable = false
            LaunchVideoListActivity.launch(activity,3)
            it.postDelayed({ it.isClickable = true }, 1000L)
        }
        headLayoutBinding.launchVideoFourBg.setOnClickListener {
            it.isClickable = false
            LaunchVideoListActivity.launch(activity,5)
            it.postDelayed({ it.isClickable = true }, 1000L)
        }

    // Uses the same one-second click lock as the handlers above.
    headLayoutBinding.viewAll.setOnClickListener {
        it.isClickable = false
        PPHTAllCaseActivity.launch(activity)
        it.postDelayed({ it.isClickable = true }, 1000L)
    }
    }

    /**
     * Counters are overwritten on each call. If several items match the same pair, the last one in
     * the list wins.
     */
    fun setDeliveryFlowVideoData(mHomePageDeliveryFlowVideoBean:List<HomePageDeliveryFlowVideoBean>?){
        if (mHomePageDeliveryFlowVideoBean == null || mHomePageDeliveryFlowVideoBean.isEmpty()){
            headLayoutBinding.coreValue.text = "0"
            headLayoutBinding.potentialValue.text = "0"
            headLayoutBinding.giveOutValue.text = "0"
            headLayoutBinding.waitWatchValue.text = "0"
        }else{
            var one:Boolean = false
            var two:Boolean = false
            var three:Boolean = false
            var four:Boolean = false
            mHomePageDeliveryFlowVideoBean.forEach {
                when{
                    // Each counter is keyed by an area and adEffectClassify pair: 1/1 core, 2/3
                    // potential, 3/2 give-out and 4/4 wait-watch. Items matching no pair are
                    // ignored. A count of 1200 shows "999+", 57 shows "57" and a null count shows
                    // "0".
                    it.area == "1" && it.adEffectClassify == "1" -> {
                        one = true
                        headLayoutBinding.coreValue.text = if ((it.countTotal ?: 0) > 999) "999+" else (it.countTotal?.toString() ?: "0")
                    }
                    it.area == "2" && it.adEffectClassify == "3" -> {
                        two = true
                        headLayoutBinding.potentialValue.text = if ((it.countTotal ?: 0) > 999) "999+" else (it.countTotal?.toString() ?: "0")
                    }
                    it.area == "3" && it.adEffectClassify == "2" -> {
                        three = true
                        headLayoutBinding.giveOutValue.text = if ((it.countTotal ?: 0) > 999) "999+" else (it.countTotal?.toString() ?: "0")
                    }
                    it.area == "4" && it.adEffectClassify == "4" -> {
                        four = true
                        headLayoutBinding.waitWatchValue.text = if ((it.countTotal ?: 0) > 999) "999+" else (it.countTotal?.toString() ?: "0")
                    }
                }
            }
            // Counters that matched no item are reset to "0", so values from an earlier call do
            // not linger.
            if (!one){
                headLayoutBinding.coreValue.text = "0"
            }
            if (!two){
                headLayoutBinding.potentialValue.text = "0"
            }
            if (!three){
                headLayoutBinding.giveOutValue.text = "0"
            }
            if (!four){
                headLayoutBinding.waitWatchValue.text = "0"
            }

        }



    }

    /**
     * The gradient is posted on every call, even when the bean is null. If the bean is present but
     * one of its fields is null, that field's views keep their previous text.
     */
    fun setSummaryData(mHomePageSummaryBean:HomePageSummaryBean?){
        setGradient(headLayoutBinding.totalPay)
        setGradient(headLayoutBinding.totalClue)
        setGradient(headLayoutBinding.accountBalance)
        setGradient(headLayoutBinding.waitSureLaunchAgreement)
        if (mHomePageSummaryBean != null){
            // At or above 10000 the value is divided by 10000. The integer part of the
            // formatNumber string goes to totalPay, and its digits after the point go into the
            // unit. For example, if formatNumber gives "12.35", the views read "12" and ".35万元".
            mHomePageSummaryBean.dailyChargeSumAmount?.let {
                if (it.toFloat() >= 10000f){
                    val value = (it.toDouble() / 10000f).formatNumber()
                    headLayoutBinding.totalPay.text = value.toFloat().toInt().toString()
                    headLayoutBinding.totalPayUnit.text = ".${getDecimal(value)}万元"
                }else{
                    val value = it.toDouble().formatNumber()
                    headLayoutBinding.totalPay.text = value.toDouble().toInt().toString()
                    headLayoutBinding.totalPayUnit.text = ".${getDecimal(value)}元"
                }
            }
            // The clue count shows no decimals, so the fraction is truncated. For example, 25000
            // gives "2" with "万条", and 9999.7 gives "9999" with "条".
            mHomePageSummaryBean.clueSumQty?.let {
                if (it.toFloat() >= 10000f){
                    val value =
                        (it.toDouble() / 10000f).formatNumber()
                    headLayoutBinding.totalClue.text = value.toFloat().toInt().toString()
                    headLayoutBinding.totalClueUnit.text = "万条"
                }else{
                    headLayoutBinding.totalClue.text = it.toDouble().toInt().toString()
                    headLayoutBinding.totalClueUnit.text = "条"
                }
            }
            // Balance follows the same split as the payment total, using the same threshold and
            // units.
            mHomePageSummaryBean.balance?.let {
                if (it.toFloat() >= 10000f){
                    val value =
                        (it.toDouble() / 10000f).formatNumber()
                    headLayoutBinding.accountBalance.text = value.toFloat().toInt().toString()
                    headLayoutBinding.accountBalanceUnit.text = ".${getDecimal(value)}万元"
                }else{
                    val value =
                        it.toDouble().formatNumber()
                    headLayoutBinding.accountBalance.text = value.toDouble().toInt().toString()
                    headLayoutBinding.accountBalanceUnit.text = ".${getDecimal(value)}元"
                }
            }
            headLayoutBinding.waitSureLaunchAgreement.text = mHomePageSummaryBean.deliveryAgreementCount.toString()
        }else{
            // With no bean, the unit views show ".00元", the same suffix getDecimal yields for a
            // value without a point.
            headLayoutBinding.totalPay.text = "0"
            headLayoutBinding.totalPayUnit.text = ".00元"
            headLayoutBinding.totalClue.text = "0"
            headLayoutBinding.totalClueUnit.text = "条"
            headLayoutBinding.accountBalance.text = "0"
            headLayoutBinding.accountBalanceUnit.text = ".00元"
            headLayoutBinding.waitSureLaunchAgreement.text = "0"

        }
    }

    /**
     * Returns everything after the first point in the text. "12.35" gives "35", and "12" gives
     * "00".
     */
    private fun getDecimal(text:String):CharSequence{
        return try {
            val toString = text.toString()
            if (toString.contains(".")){
                toString.subSequence(toString.indexOf(".")+1,toString.length)
            }else{
                "00"
            }
        } catch (e: Exception) {
            "00"
        }
    }

    /**
     * Posting defers the work until after layout, so textView.height is the measured height rather
     * than 0. The gradient runs vertically from the top to the bottom of the view. CLAMP repeats
     * the end colors beyond that range. Setting the paint shader replaces the plain text color for
     * this view.
     */
    private fun setGradient(textView:TextView) {
        textView.post {
            val first = "#FEA66C"
            val second = "#FFFFFF"
            val linearGradient: LinearGradient = LinearGradient(0f, 0f, 0f,
                textView.height.toFloat(), Color.parseColor(first),  Color.parseColor(second), Shader.TileMode.CLAMP)
            Log.e("xx", "textView.height==" + textView.height)
            textView.paint.shader = linearGradient
            textView.invalidate()

        }

    }

}
