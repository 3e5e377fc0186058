/*
 * Runs a two-step settings flow in a pager of two fragments that cannot be swiped. It loads the
 * settings through the view model and saves the name and URL the fragments hand back. initData
 * registers observers for the load and save results, then requests the data. A good load shows the
 * pager and passes the result to both fragments; a failed load shows the pull-to-refresh layout so
 * the user can retry. The fragments move between pages with toNextPage and previous, cache input
 * with setName and setUrl, and submit with saveInfo. A successful save opens the QR code screen
 * and closes this one.
 */
package com.garmedex.marketing.to_store_setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import com.garmedex.base.ui.BaseMvvmActivity
import com.garmedex.common.adapter.ViewPagerAdapter
import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.widget.TopTipUtil
import com.garmedex.marketing.R
import com.garmedex.marketing.bean.ToStoreSettingBean
import com.garmedex.marketing.databinding.ActivityToStoreSettingBinding
import com.garmedex.marketing.shop_gift.MarketingQRCodeShowActivity

class ToStoreSettingActivity :
    BaseMvvmActivity<ActivityToStoreSettingBinding, ToStoreSettingViewModel>(
        R.layout.activity_to_store_setting
    ) {
    companion object {
        /**
         * The extra keys must match the keys the lazy properties below read back.
         */
        fun launch(activity: Activity, userCompany: String?, userId: String?, userHead: String?) {
            val intent = Intent(activity, ToStoreSettingActivity::class.java)
            intent.putExtra("userCompany", userCompany)
            intent.putExtra("userId", userId)
            intent.putExtra("userHead", userHead)
            activity.startActivity(intent)
        }
    }

    val userCompany: String? by lazy { intent.getStringExtra("userCompany") }
    val userId: String? by lazy { intent.getStringExtra("userId") }
    val userHead: String? by lazy { intent.getStringExtra("userHead") }
    /**
     * Holds the last successful load result. It is null before any load and after a failed one,
     * and saveInfo refuses to submit while it is null.
     */
    var cacheData: CommonPageStatusBean<ToStoreSettingBean>? = null
    /**
     * When true, back shows a confirmation dialog instead of leaving at once.
     */
    var isChange: Boolean = false

    var cacheInputName: String? = null
    var cacheInputUrl: String? = null

    val mToStoreSettingFragment: ToStoreSettingFragment by lazy {
        ToStoreSettingFragment.newInstance()
    }

    val mToStoreSettingTwoFragment: ToStoreSettingTwoFragment by lazy {
        ToStoreSettingTwoFragment.newInstance()
    }

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        val activityBack = mBinding.activityBack
        // Disable the back button for a moment to ignore repeated taps
        activityBack.setOnClickListener {
            activityBack.isClickable = false
            back()
            activityBack.postDelayed({ activityBack.isClickable = true }, 1000L)
        }
        // Pages change only through toNextPage and previous.
        mBinding.viewpager.isUserInputEnabled = false
        mBinding.viewpager.adapter = ViewPagerAdapter(
            supportFragmentManager, lifecycle,
            mutableListOf<PageNewFragment<*, *, *>>(mToStoreSettingFragment, mToStoreSettingTwoFragment)
        )
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener {
            getToStoreSettingData()
        }
    }

    /**
     * Routes the hardware Back key through back so the same confirmation applies, and returns true
     * to consume the event.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun previous() {
        // On the first page nextPosition is -1, so the call does nothing.
        val nextPosition = mBinding.viewpager.currentItem - 1
        if (nextPosition >= 0) {
            mBinding.viewpager.setCurrentItem(nextPosition, true)
        }
    }

    fun back() {
        if (isChange) {
            val builder = CommonDialog.Builder(this)
            builder.dialogContext = "确定返回将不保存数据，是否确定？"
            builder.sureBtnText = "确定"
            builder.cancelBtnText = "取消"
            builder.sureBtnClickListener = {
                onBackPressed()
            }
            builder.build().show()
        } else {
            onBackPressed()
        }
    }

    override fun initData() {
        // The observers are registered before the request at the end of this method so that its
        // result is delivered to them.
        mViewModel.saveResult.observe(this) {
            if (it.loadError) {
                TopTipUtil.showTipPop(this@ToStoreSettingActivity, it.localizewdMessage ?: "保存失败")
            } else {
                ToastUtils.showShort(it.localizewdMessage ?: "保存成功")
                toQRCodePage()
            }
        }
        mViewModel.mToStoreSettingData.observe(this) {
            mBinding.loading.visibility = View.GONE
            // Only a successful result is kept in cacheData; a failure stores null.
            val mCacheData = if (it.loadError) {
                TopTipUtil.showTipPop(this@ToStoreSettingActivity, it.localizewdMessage ?: "获取数据失败")
                mBinding.refreshLayout.finishRefresh(false)
                mBinding.viewpager.visibility = View.GONE
                mBinding.refreshLayout.visibility = View.VISIBLE
                null
            } else {
                mBinding.refreshLayout.finishRefresh(true)
                mBinding.viewpager.visibility = View.VISIBLE
                mBinding.refreshLayout.visibility = View.GONE
                it
            }
            cacheData = mCacheData
            // Both fragments receive the result even when it is an error.
            mToStoreSettingFragment.setData(it)
            mToStoreSettingTwoFragment.setData(it)
        }
        getToStoreSettingData()
    }

    private fun toQRCodePage() {
        MarketingQRCodeShowActivity.launch(this)
        // Finishes this screen so that going back from the QR code page does not return here.
        finish()
    }

    fun getToStoreSettingData() {
        mViewModel.getToStoreSettingData()
    }

    fun toNextPage() {
        val nextPosition = mBinding.viewpager.currentItem + 1
        // With two fragments the positions are 0 and 1. From position 1, nextPosition 2 is not
        // below 2, so the pager stays where it is.
        if (nextPosition < (mBinding.viewpager.adapter  as ViewPagerAdapter).fragmentList.size) {
            mBinding.viewpager.setCurrentItem(nextPosition, true)
        }
    }

    fun setName(name: String) {
        cacheInputName = name
    }

    /**
     * Submits the loaded record's id together with the cached name and URL. Either value is still
     * null if the fragments never called setName or setUrl.
     */
    fun saveInfo() {
        if (cacheData == null) {
            TopTipUtil.showTipPop(this@ToStoreSettingActivity, "抱歉，数据错误，请刷新后重试")
        } else
            mViewModel.saveOneConfig(
                cacheData?.data?.id,
                cacheInputName,
                cacheInputUrl
            )
    }

    fun setUrl(url: String) {
        cacheInputUrl = url
    }

}
