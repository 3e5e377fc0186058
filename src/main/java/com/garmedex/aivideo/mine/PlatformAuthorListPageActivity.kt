/*
 * Hosts the platform author navigation fragment and carries an optional tag from launch, through
 * an intent extra, into that fragment. initView first records or clears a multi-process flag based
 * on the tag. It then sets the title from Global.dealer and swaps the fragment in synchronously.
 * Two tip dialogs are built on first request and kept in fields, so later calls show the same
 * instance again.
 */
package com.garmedex.aivideo.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.ActivityPlatformAuthorListPageBinding
import com.garmedex.aivideo.mine.vr.PlatformAuthorListPageViewModel
import com.garmedex.base.ui.BaseMvvmActivity
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.global.Global
import com.garmedex.network.MMKVUtils

class PlatformAuthorListPageActivity :
    BaseMvvmActivity<ActivityPlatformAuthorListPageBinding, PlatformAuthorListPageViewModel>(
        R.layout.activity_platform_author_list_page
    ) {

    companion object {
        /**
         * When the context has no backing activity, the intent gets FLAG_ACTIVITY_NEW_TASK,
         * because Android requires it when starting an activity from a non-activity context;
         * otherwise the call goes to the Activity overload.
         */
        fun launch(context: Context, tag: String? = null) {
            var activity: Activity? = CommonDialog.getActivity(context)
            if (activity == null) {
                val intent = Intent(context, PlatformAuthorListPageActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("tag", tag)
                context.startActivity(intent)
            } else {
                launch(activity, tag)
            }
        }

        fun launch(activity: Activity, tag: String? = null) {
            val intent = Intent(activity, PlatformAuthorListPageActivity::class.java)
            intent.putExtra("tag", tag)
            activity.startActivity(intent)
        }
    }

    /**
     * Read lazily so the intent is available; it is null when the activity is launched without a
     * tag.
     */
    val tag: String? by lazy { intent.getStringExtra("tag") }

    /**
     * Created once with the launch tag, so the fragment sees the same value the activity checks in
     * initView.
     */
    val mPlatformAuthorNavigationFragment: PlatformAuthorNavigationFragment by lazy {
        PlatformAuthorNavigationFragment.newInstance(tag)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Only the exact tag "LOGIN" stores this class name; any other tag, including null,
        // removes the key. If the multi-process instance is null, the safe calls skip both writes.
        if (tag == "LOGIN") {
            MMKVUtils.getMultiProcessInstance()?.encode("isLoginToPage", this::class.java.name)
        } else {
            MMKVUtils.getMultiProcessInstance()?.remove("isLoginToPage")
        }
        resetImmersionBar(R.color.color_171722, false)

        mBinding.activityBack.setOnClickListener {
            // Blocks repeated taps for 1000 ms so a burst of clicks triggers only one back press.
            mBinding.activityBack.isClickable = false
            onBackPressed()
            mBinding.activityBack.postDelayed({ mBinding.activityBack.isClickable = true }, 1000L)
        }

        mBinding.titleTv.text = Global.dealer

        val supportFragmentManager = supportFragmentManager
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragment, mPlatformAuthorNavigationFragment)
        // commitNow applies the replace before initView returns; allowing state loss avoids an
        // exception if state has already been saved.
        fragmentTransaction.commitNowAllowingStateLoss()
    }

    override fun initData() {
    }

    private var closeDialog: CommonDialog? = null

    /**
     * On the first call this builds the dialog and stores it in closeDialog; later calls reuse the
     * stored dialog. Both button listeners are empty lambdas.
     */
    fun showTipDialog() {
        val mCommonDialog = closeDialog
        if (mCommonDialog == null) {
            val mBuilder = CommonDialog.Builder(this)
            mBuilder.apply {
                dialogContext = ("风火轮App内用于发布作品，统计榜单等业务的媒体账号。")
                sureBtnText = ("确定")
                title = ("业务号")
                cancelBtnClickListener = { }
                sureBtnClickListener = { }
            }

            closeDialog = mBuilder.build()
            closeDialog?.show()
        } else {
            mCommonDialog.show()
        }
    }

    private var showMainAccountTipDialog: CommonDialog? = null

    /**
     * "纳入数据统计的媒体账号，用于风火轮「数据」模块并同步厂家"
     */
    fun showMainAccountTipDialog() {
        // Uses the same build-once-then-reuse pattern as showTipDialog, with its own cached field.
        val mCommonDialog = showMainAccountTipDialog
        if (mCommonDialog == null) {
            val mBuilder = CommonDialog.Builder(this)
            mBuilder.apply {
                dialogContext = ("纳入数据统计的媒体账号，用于风火轮「数据」模块并同步厂家")
                sureBtnText = ("确定")
                title = ("主营账号")
                cancelBtnClickListener = { }
                sureBtnClickListener = { }
            }

            showMainAccountTipDialog = mBuilder.build()
            showMainAccountTipDialog?.show()
        } else {
            mCommonDialog.show()
        }
    }
}
