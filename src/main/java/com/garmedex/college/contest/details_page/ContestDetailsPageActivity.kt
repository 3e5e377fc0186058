/*
 * Hosts the contest details screen. It reads a contest id from the launching Intent and builds one
 * navigation fragment for it. That fragment is placed only after the back button has been laid
 * out, so it can be given the title bar's height. The fragment's scroll callback sets the top
 * bar's background alpha. initTitleAndIntroduction fills the title and unlocks the introduction
 * button, and refreshCallback and toMinePage forward to the same fragment instance.
 */
package com.garmedex.college.contest.details_page

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.garmedex.college.R
import com.garmedex.college.bean.ContestDetailsPageBean
import com.garmedex.college.contest.ContestIntroductionActivity
import com.garmedex.college.databinding.ActivityContestDetailsPageBinding
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContestDetailsPageActivity : Hilt_ContestDetailsPageActivity<ActivityContestDetailsPageBinding>(
    R.layout.activity_contest_details_page
) {
    /**
     * Gates the introduction button. It stays false until initTitleAndIntroduction runs, and then
     * becomes true even if that call received a null bean.
     */
    var hasSetData = false
    var activityProfileBanner: String? = null

    /**
     * Null when the Intent has no "contestId" extra. Being lazy, it reads the Intent on first use,
     * which happens inside initView.
     */
    val contestId by lazy {
        intent.getStringExtra("contestId")
    }

    /**
     * Lazy, so every forwarding method and the fragment transaction share one fragment instance,
     * created with contestId on first access.
     */
    private val mContestDetailsPageNavigationFragment by lazy {
        ContestDetailsPageNavigationFragment.newInstance(contestId)
    }

    companion object {
        fun launch(activity: Activity, contestId: String?) {
            activity.run {
                startActivity(
                    Intent(this, ContestDetailsPageActivity::class.java)
                        .putExtra("contestId", contestId)
                )
            }
        }

        /**
         * A non-Activity context (for example an application context) cannot start an activity
         * without FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case. Passing a static
         * Activity type selects the first overload instead.
         */
        fun launch(activity: Context, contestId: String?) {
            activity.run {
                startActivity(
                    Intent(this, ContestDetailsPageActivity::class.java)
                        .putExtra("contestId", contestId)
                        .also {
                            if (activity !is Activity) {
                                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                        }
                )
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        mBinding.activityBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Disabling the button for 1000 ms keeps a quick double tap from triggering
                // onBackPressed twice.
                mBinding.activityBack.isClickable = false
                onBackPressed()
                mBinding.activityBack.postDelayed({ mBinding.activityBack.isClickable = true }, 1000)
            }
        })
        // Posting defers this until after layout, when bottom holds the measured value. Read
        // earlier, it would still be 0. The synchronous commit ignores saved-state loss instead of
        // throwing.
        mBinding.activityBack.post {
            mContestDetailsPageNavigationFragment.titleHeight = mBinding.activityBack.bottom
            supportFragmentManager.beginTransaction().also {
                it.replace(R.id.fragment, mContestDetailsPageNavigationFragment)
                it.commitNowAllowingStateLoss()
            }
        }
        // The callback's float is used directly as alpha: 0 is fully transparent and 1 is opaque.
        // initData starts it at 0.
        mContestDetailsPageNavigationFragment.scrollCallback = { aFloat ->
            mBinding.topLayoutBg.alpha = aFloat
        }
        mBinding.contestIntroduction.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                v.isClickable = false
                // Before details arrive, a tap only shows a short toast. The button is re-enabled
                // after 1000 ms either way.
                if (hasSetData) {
                    ContestIntroductionActivity.launch(this@ContestDetailsPageActivity, activityProfileBanner)
                    // A null contestId is tracked as an empty string.
                    AftTrackUtil.track("zxmk_hdds_hdjj_click", hashMapOf("activityID" to (contestId ?: "")))
                } else {
                    ToastUtils.showShort("数据加载中")
                }
                v.postDelayed({ v.isClickable = true }, 1000)
            }
        })
    }

    override fun initData() {
        mBinding.topLayoutBg.alpha = 0f
    }

    fun refreshCallback(refreshStatus: Boolean) {
        mContestDetailsPageNavigationFragment.dataCallback(refreshStatus)
    }

    fun initTitleAndIntroduction(detailsBean: ContestDetailsPageBean?) {
        mBinding.titleTv.text = detailsBean?.getActivityName()
        activityProfileBanner = detailsBean?.getActivityProfileBanner()
        hasSetData = true
    }

    fun toMinePage() {
        mContestDetailsPageNavigationFragment.toMinePage()
    }
}
