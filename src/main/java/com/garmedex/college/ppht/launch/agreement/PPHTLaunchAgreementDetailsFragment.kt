/*
 * Shows one launch agreement's details and lets the user delete it, change it or confirm the
 * launch. loadData hides every section and asks the view model for details by the id in data. The
 * observers in initDataCallback either report an error or pass the loaded bean to
 * setAgreementData, which picks the visible sections from its status and then fills the labels
 * through setShowData. If the bean's final confirmation time is still ahead, calculationTime draws
 * a countdown and openDownChange starts a one-second timer that redraws it until it reaches zero.
 * onDestroyView stops that timer.
 */
package com.garmedex.college.ppht.launch.agreement

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.garmedex.college.R
import com.garmedex.college.bean.PPHTLaunchAgreementBean
import com.garmedex.college.databinding.FragmentPPHTLaunchAgreementDetailsBinding
import com.garmedex.college.ppht.viewmodel_respository.PPHTLaunchAgreementViewModel
import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.getDp
import com.garmedex.network.NetworkApi
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class PPHTLaunchAgreementDetailsFragment :
    PageNewFragment<FragmentPPHTLaunchAgreementDetailsBinding, PPHTLaunchAgreementViewModel, PPHTLaunchAgreementBean>(
        R.layout.fragment_p_p_h_t_launch_agreement_details
    ) {
    /**
     * Supplied by the caller, since newInstance puts nothing in the arguments; this class only
     * reads it, for the request id, the delete id, the change page and sureLaunch.
     */
    var data: PPHTLaunchAgreementBean? = null

    /**
     * Built on the first delete click and then reused, so later clicks only call show again.
     */
    private var showDeleteDialog: CommonDialog? = null

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun setShowData(data: PPHTLaunchAgreementBean?) {
        data?.let {
            mBinding.dayValue.text = "${it.completionDays ?: "--"}天"
            mBinding.numValue.text = "${it.clueNumber?: "--"}条"
            mBinding.launchTime.text = "投放周期：${it.deliveryStartTime}--${it.deliveryEndTime}"
            mBinding.targetCars.text = "目标车系：${it.series?: "--"}"
            mBinding.launchCity.text = "投放城市：${it.city?: "--"}"
            mBinding.launchWay.text = "投放渠道：${it.originText?: "--"}"
            mBinding.launchMoney.text = "投放费用：${it.deliveryFee?: "--"}元"
            // Parsed as "yyyy-MM-dd HH:mm:ss" in the China locale and compared with the current
            // time; a null value skips the countdown, and a parse error is swallowed by the empty
            // catch, so no countdown appears.
            val finalTime = it.finalConfirmationTime
            try {
                finalTime?.let {
                    //指定一个日期
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                    val date = dateFormat.parse(finalTime)
                    val nowDate = Date()
                    // Milliseconds left until the deadline; for example, a deadline 90 seconds
                    // ahead gives 90000, which starts the countdown, while a past deadline gives a
                    // negative value and nothing is drawn.
                    val lessTime = date!!.time - nowDate.time
                    if (lessTime > 0) {
                        calculationTime(lessTime)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Formats epoch milliseconds with the device's default locale; nothing in this class calls it.
     */
    fun timestamp2String(timeStamp: Long, pattern: String): String {
        var sdf = SimpleDateFormat(pattern, Locale.getDefault())
        var date = Date(timeStamp)
        return sdf.format(date)
    }

    /**
     * Splits the remaining milliseconds into zero-padded parts: 3723000 gives hour "01", minute
     * "02" and second "03". Hours are not capped at 24, so 100 hours yields "100" and three digit
     * boxes.
     */
    private fun calculationTime(diffTime: Long) {
        lessTime = diffTime
        try {
            val hour = String.format("%02d", lessTime / (1000 * 60 * 60))
            val minute = String.format("%02d", lessTime / (1000 * 60) % 60)
            val second = String.format("%02d", (lessTime / 1000) % 60)
            // The hour digits are rebuilt only when the hour string changes, with one styled
            // TextView per character, so most ticks update just the four minute and second fields.
            if (lastHour != hour) {
                lastHour = hour
                mBinding.timeHourFirst.removeAllViews()
                for (item in 0..hour.length - 1) {
                    mBinding.timeHourFirst.addView(TextView(requireActivity()).apply {
                        text = hour.subSequence(item, item + 1)
                        setPadding(4.getDp().toInt(), 3.getDp().toInt(), 4.getDp().toInt(), 2.getDp().toInt())
                        typeface = Typeface.DEFAULT_BOLD
                        setBackgroundResource(R.drawable.shape_gradient_d2aa86_f6d8be_3dp)
                        setTextColor(Color.parseColor("#ff000000"))
                        textSize = 16f
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            marginStart = 2.getDp().toInt()
                        }
                    })
                }
            }
            mBinding.timeMinutesFirst.text = minute.subSequence(0, 1) ?: "--"
            mBinding.timeMinutesSecond.text = minute.subSequence(1, 2) ?: "--"
            mBinding.timeSecondsFirst.text = second.subSequence(0, 1) ?: "--"
            mBinding.timeSecondsSecond.text = second.subSequence(1, 2) ?: "--"
            // Called on every redraw, including timer ticks; openDownChange returns early while a
            // subscription is live, so repeated calls do not stack timers.
            openDownChange()
        } catch (e: Exception) {
            Log.e("xx", "adadae==" + e.localizedMessage)
        }
    }

    /**
     * Remaining milliseconds, shared by calculationTime and the timer callback, which reads it to
     * compute the next value.
     */
    private var lessTime = 0L
    /**
     * Last hour string drawn; starting empty means the first call always builds the hour digits.
     */
    private var lastHour = ""

    /**
     * The interval emits once per second on the computation scheduler, goes through NetworkApi's
     * applySchedulers with this fragment, and is observed on the main thread so the view updates
     * happen there.
     */
    private fun openDownChange() {
        if (dispose != null && !dispose!!.isDisposed) {
            return
        }
        dispose = Observable.interval(1, TimeUnit.SECONDS, Schedulers.computation())
            .compose(NetworkApi.instance.applySchedulers(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Each tick subtracts a second and clamps at zero: 1500 becomes 500, then 0, and
                // the check below then disposes the timer.
                calculationTime(maxOf(lessTime - 1000, 0L))
                if (lessTime <= 0L) {
                    dispose?.dispose()
                }

            }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.e("xx", "onDestroyView")
        // The tick callback writes to mBinding, so the timer must stop with the view; clearing the
        // field lets a later view start a fresh timer.
        dispose?.dispose()
        dispose = null
    }

    var dispose: Disposable? = null

    companion object {
        fun newInstance(
        ): PPHTLaunchAgreementDetailsFragment {
            val fragment = PPHTLaunchAgreementDetailsFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initDataCallback() {
        // On error, shows the message and switches to the failed state; otherwise marks the load
        // as successful and shows the bean.
        mViewModel.mPPHTLaunchAgreementData.observe(this) {
            if (it.loadError) {
                ToastUtils.showShort(it.localizewdMessage)
                loadFailed(mBinding.refreshLayout, mBinding.loading)
            } else {
                loadSuccess(mBinding.refreshLayout, mBinding.loading)
                setAgreementData(it.data)
            }
        }
        // The loading flag is cleared in both outcomes; on success the host activity is cast, so
        // this fragment must live in PPHTLaunchAgreementActivity.
        mViewModel.createLaunchAgreementData.observe(this) {
            mViewModel.isLoading.value = false
            if (it.loadError) {
                ToastUtils.showShort(it.localizewdMessage)
            } else {
                (requireActivity() as PPHTLaunchAgreementActivity).toAgreementListPage()
            }
        }
    }

    private fun setAgreementData(it: PPHTLaunchAgreementBean?) {
        // The work is posted to the root view, so it runs on the UI thread after pending layout.
        // The status checks run in order and the first true one wins; executing and ended show the
        // same sections, and a null bean or an unmatched status hides all three.
        mBinding.root.post {
            // The visible section is chosen from the freshly loaded argument, which also feeds
            // setShowData.
            if (it?.waitReview() == true) {
                mBinding.waitReviewLaunchView.visibility = View.VISIBLE
                mBinding.canMakeLaunchView.visibility = View.GONE
                mBinding.sureLaunchLessTimeView.visibility = View.GONE
            } else if (it?.waitSure() == true) {
                mBinding.waitReviewLaunchView.visibility = View.GONE
                mBinding.canMakeLaunchView.visibility = View.VISIBLE
                mBinding.sureLaunchLessTimeView.visibility = View.VISIBLE
            } else if (it?.executing() == true) {
                mBinding.waitReviewLaunchView.visibility = View.GONE
                mBinding.canMakeLaunchView.visibility = View.VISIBLE
                mBinding.sureLaunchLessTimeView.visibility = View.GONE
            } else if (it?.isEnd() == true) {
                mBinding.waitReviewLaunchView.visibility = View.GONE
                mBinding.canMakeLaunchView.visibility = View.VISIBLE
                mBinding.sureLaunchLessTimeView.visibility = View.GONE
            } else {
                mBinding.waitReviewLaunchView.visibility = View.GONE
                mBinding.canMakeLaunchView.visibility = View.GONE
                mBinding.sureLaunchLessTimeView.visibility = View.GONE
            }
            setShowData(it)
        }
    }

    /**
     * All three status sections are hidden before the request so that a reload does not show the
     * previous state; the id sent may be null if data was never set.
     */
    override fun loadData(loadStatus: LoadStatusBean) {
        mBinding.refreshLayout.visibility = View.GONE
        mBinding.loading.visibility = View.VISIBLE
        mBinding.waitReviewLaunchView.visibility = View.GONE
        mBinding.canMakeLaunchView.visibility = View.GONE
        mBinding.sureLaunchLessTimeView.visibility = View.GONE
        mViewModel.getPPHTLaunchAgreementDetails(data?.id)
    }

    override fun initView() {
        // Sets up the status bar area and the default page states before the listeners are
        // attached.
        resetImmersionBarTransparent(mBinding.statusView)
        prepareDefaultPageViewStatus(mBinding.refreshLayout, null, null, mBinding.loading)
        initListener()
    }

    // Each button is disabled for a second after a click to ignore repeated clicks
    private fun initListener() {
        val delete = mBinding.delete
        delete.setOnClickListener {
            delete.isClickable = false
            showDeleteDialog()
            delete.postDelayed({ delete.isClickable = true }, 1000L)
        }
        val change = mBinding.change
        change.setOnClickListener {
            change.isClickable = false
            // Navigation to the change page happens only when data is set; otherwise the click
            // only blocks the button for a second.
            data?.let {
                (requireActivity() as PPHTLaunchAgreementActivity).toChangeAgreementPage(it)
            }
            change.postDelayed({ change.isClickable = true }, 1000L)
        }
        val sureLaunch = mBinding.sureLaunch
        sureLaunch.setOnClickListener {
            sureLaunch.isClickable = false
            mViewModel.sureLaunch(data)
            sureLaunch.postDelayed({ sureLaunch.isClickable = true }, 1000L)
        }
    }

    fun showDeleteDialog() {
        if (showDeleteDialog != null) {
            showDeleteDialog?.show()
        } else {
            // The sure action reads data?.id when it is clicked, not when the dialog is built, so
            // a reused dialog deletes whatever id data holds at that time.
            val dialog = CommonDialog.Builder(requireActivity()).apply {
                title = "删除投放协议"
                dialogContext = "确定删除投放协议?"
                sureBtnText = "确定"
                cancelBtnText = "取消"
                cancelBtnClickListener = {
                }
                sureBtnClickListener = {
                    deleteAgreement(data?.id)
                }
            }.build()
            showDeleteDialog = dialog
            dialog?.show()
        }
    }

    private fun deleteAgreement(id: String?) {
        // The loading flag is raised before the request goes out; in this class it is set back to
        // false only by the createLaunchAgreementData observer.
        mViewModel.isLoading.value = true
        mViewModel.deleteAgreement(id)
    }


}
