/*
 * A three-tab screen for bound media accounts: one tab for bound accounts, one for accounts under
 * review and one for rejected ones, with text links that open help dialogs and a button that
 * starts binding a new account. The tab titles in initTabArray and the pages in initFragmentList
 * are listed in the same order that ALL, REVIEW and NO_PASS index. The add button reads the bound
 * count from the page at ALL and compares it with a stored limit. It opens the platform chooser
 * only while the count is under that limit, and a chosen platform goes to authorViewModel. Each
 * dialog is built on first use and shown again from the same instance afterwards.
 */
package com.garmedex.aivideo.mine

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.PlatformAuthorNavigationLayoutBinding
import com.garmedex.aivideo.mine.vr.PlatformAuthorListPageViewModel
import com.garmedex.common.common_page_fragment.BaseTabViewPagerCustomBindingFragment
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.platform_author.PlatformAuthorViewModel
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.tablayout.CustomTabLayout
import com.garmedex.network.MMKVUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class PlatformAuthorNavigationFragment :
    BaseTabViewPagerCustomBindingFragment<PlatformAuthorNavigationLayoutBinding, PlatformAuthorListPageViewModel>(
        R.layout.platform_author_navigation_layout
    ) {

    /**
     * This is null when there are no arguments or no "tag". Only "1", "2" and "3" select a page,
     * and any other value leaves the pager on whatever item it already shows.
     */
    val tagIndex by lazy {
        arguments?.getString("tag")
    }

    val authorViewModel by lazy {
        createViewModel(PlatformAuthorViewModel::class.java)
    }

    override fun initData() {
        // Each link disables itself, then turns clicking back on after 1000 ms, so more taps
        // inside that second do nothing.
        mBinding.isFinish.setOnClickListener {
            it.isClickable = false
            showTipsDialog()
            it.postDelayed({ it.isClickable = true }, 1000)
        }

        mBinding.deleteAuthorAccount.setOnClickListener {
            it.isClickable = false
            showTip1Dialog()
            it.postDelayed({ it.isClickable = true }, 1000)
        }

        mBinding.addAWrongAccount.setOnClickListener {
            it.isClickable = false
            showTip2Dialog()
            it.postDelayed({ it.isClickable = true }, 1000)
        }

        mBinding.addAuthorAccount.setOnClickListener {
            it.isClickable = false
            // 允许绑定的媒体号上限
            val authorLimitCount = MMKVUtils.getAuthorization()?.decodeInt(
                "MaxAuthorCount",
                100
            ) ?: 100

            //获取已经绑定的账号数量，列表未加载成功时为 -1
            var numberOfAccounts = 0
            // Only index ALL is checked. If that page is not a
            // PlatformAuthorListPageFragmentNewAdapter, the count stays 0 and the limit check
            // passes. Otherwise the count is the adapter's data size, or -1 while loading has not
            // succeeded.
            getIsUseFragmentList().forEachIndexed { index, mFragment ->
                if (index == ALL) {
                    if (mFragment is PlatformAuthorListPageFragmentNewAdapter) {
                        numberOfAccounts = if (mFragment.loadDataSuccess) {
                            mFragment.mNodeTreeAdapter.data.size
                        } else {
                            -1
                        }
                    }
                }
            }

            if (numberOfAccounts == -1) {
                ToastUtils.showShort("请确保媒体号列表已加载完成再尝试")
            } else {
                // The limit falls back to 100 when MMKV storage is null or has no
                // "MaxAuthorCount". For example, 100 bound accounts with a limit of 100 gives 100
                // >= 100, so the toast shows and no dialog opens.
                if (numberOfAccounts >= authorLimitCount) {
                    //通知不能再绑定了
                    ToastUtils.showShort("已绑定超过${authorLimitCount}个媒体号，无法添加")
                } else {
                    showPlatformDialog()
                }
            }
            // Clicking is turned back on in all three outcomes: list not loaded, limit reached, or
            // dialog shown.
            it.postDelayed({ it.isClickable = true }, 1000)
        }

        tagIndex?.let {
            when (it) {
                "1" -> {
                    mBinding.viewPager.currentItem = ALL
                }
                "2" -> {
                    mBinding.viewPager.currentItem = REVIEW
                }
                "3" -> {
                    mBinding.viewPager.currentItem = NO_PASS
                }
            }
        }

        mBinding.isFinish.paint.isAntiAlias = true//抗锯齿
        mBinding.deleteAuthorAccount.paint.isAntiAlias = true//抗锯齿
        mBinding.addAWrongAccount.paint.isAntiAlias = true//抗锯齿

        // Assigning flags replaces the whole flag set, so ANTI_ALIAS_FLAG is set again here.
        // Without it, the antialias set by the lines above would be lost.
        mBinding.isFinish.paint.flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG //下划线
        mBinding.deleteAuthorAccount.paint.flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG //下划线
        mBinding.addAWrongAccount.paint.flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG //下划线
    }

    //选择平台
    var platformDialog: ChoosePlatformDialog? = null
    /**
     * The first call creates the dialog and calls itself once. createDialog has set the field by
     * then, so the second call takes the show branch.
     */
    private fun showPlatformDialog() {
        if (platformDialog != null) {
            platformDialog?.show()
        } else {
            createDialog()
            showPlatformDialog()
        }

    }

    private fun createDialog() {
        platformDialog = ChoosePlatformDialog(requireActivity())
        // The chosen platform goes to the view model with a null second argument.
        platformDialog?.selectPlatformListener = { platform ->
            authorViewModel.toCommonWarrantPage(platform, null)
        }
    }

    override fun initTabArray() = mutableListOf(
        CustomTabLayout.TabBean("已绑定账号"),
        CustomTabLayout.TabBean("审核中"),
        CustomTabLayout.TabBean("不通过")
    )

    /**
     * The list position must equal the constant passed to each page. The rejected page is a
     * different class, so only the first two pages match the type check in the add handler.
     */
    override fun initFragmentList(): MutableList<Fragment> {
        return mutableListOf(
            PlatformAuthorListPageFragmentNewAdapter.newInstance(ALL),
            PlatformAuthorListPageFragmentNewAdapter.newInstance(REVIEW),
            PlatformAuthorNoPassListPageFragment.newInstance(NO_PASS)
        )
    }

    override fun prepareView() {
        getTabLayout().setSelectedTabIndicatorColor(Color.parseColor("#FFE52A"))
        getTabLayout().setTabIndicatorFullWidth(true)
        getTabLayout().setSelectedTabIndicatorHeight(2.getDp())
        getTabLayout().setTabMode(1)
        // The first colour is white at 0x99 alpha.
        getTabLayout().setTabTextColors(Color.parseColor("#99ffffff"), Color.WHITE)
        getTabLayout().tabMargin = (14.getDp().toFloat())
        getTabLayout().setTextSize(14f, 14f)
        getTabLayout().setTabTextStyle(Typeface.NORMAL, Typeface.BOLD)
    }

    override fun initDataCallback() {
    }

    override fun loadData(loadStatus: LoadStatusBean) {
    }

    override fun getTabLayout() = mBinding.tabLayout

    override fun getViewpager() = mBinding.viewPager

    /**
     * Returning null means this screen supplies no error layout.
     */
    override fun getErrorLayout(): SmartRefreshLayout? {
        return null
    }


    companion object {
        const val ALL = 0
        const val REVIEW = 1
        const val NO_PASS = 2

        /**
         * The tag is stored even when it is null, and tagIndex then reads back null.
         */
        fun newInstance(tag: String?): PlatformAuthorNavigationFragment {
            val fragment = PlatformAuthorNavigationFragment()
            val bundle = Bundle()
            bundle.putString("tag", tag)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var tipsDialog: CommonDialog? = null
    /**
     * The dialog is built once and kept in tipsDialog. Both button listeners are empty, so a tap
     * does nothing beyond what CommonDialog does itself.
     */
    private fun showTipsDialog() {
        if (tipsDialog != null) {
            tipsDialog?.show()
        } else {
            tipsDialog = CommonDialog.Builder(requireActivity()).apply {
                title = ("已完成数据授权")
                dialogContext = ("若已完成数据授权，请耐心等待工作人员通知后续事宜。")
                sureBtnText = ("确定")
                cancelBtnClickListener = {}
                sureBtnClickListener = {}
            }.build()
            tipsDialog?.show()
        }
    }

    private var tipsDialog1: CommonDialog? = null
    /**
     * This follows the same build-once pattern as showTipsDialog, kept in tipsDialog1.
     */
    private fun showTip1Dialog() {
        if (tipsDialog1 != null) {
            tipsDialog1?.show()
        } else {
            tipsDialog1 = CommonDialog.Builder(requireActivity()).apply {
                title = ("需要删除媒体号")
                dialogContext = ("添加了额外的媒体账号通常不会造成不良影响，若需删除请联系工作人员。")
                sureBtnText = ("确定")
                cancelBtnClickListener = {}
                sureBtnClickListener = {}
            }.build()
            tipsDialog1?.show()
        }
    }

    private var tipsDialog2: CommonDialog? = null
    /**
     * This follows the same build-once pattern as showTipsDialog, kept in tipsDialog2.
     */
    private fun showTip2Dialog() {
        if (tipsDialog2 != null) {
            tipsDialog2?.show()
        } else {
            tipsDialog2 = CommonDialog.Builder(requireActivity()).apply {
                title = ("加错了媒体号")
                dialogContext = ("添加错了媒体账号通常不会造成不良影响，请无需担心。")
                sureBtnText = ("确定")
                cancelBtnClickListener = {}
                sureBtnClickListener = {}
            }.build()
            tipsDialog2?.show()
        }
    }
}
