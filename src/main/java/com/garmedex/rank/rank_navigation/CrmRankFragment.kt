/*
 * Builds the top-level ranking screen. It has two tab pages, short video and live, in a pager. A
 * pill at the right of the tab bar shows the current platform icon and an arrow. Tapping the pill
 * opens a platform-selection popup. When a platform is picked, the fragment stores it in
 * selectPlatform, updates the icon and asks each child page to scroll to the top and refresh.
 * onResume re-syncs the icon with selectPlatform.
 */
package com.garmedex.rank.rank_navigation

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.garmedex.common.adapter.ViewPagerAdapter
import com.garmedex.common.common_page_fragment.BaseTabViewPagerFragment
import com.garmedex.common.dialog.RankSelectTagPopupWindow
import com.garmedex.common.utils.RankTagUtils
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.getPlatformDefaultSelect
import com.garmedex.common.utils.getPlatformList
import com.garmedex.common.utils.getSortValue
import com.garmedex.common.utils.tablayout.CustomTabLayout
import com.garmedex.rank.R
import com.garmedex.rank.rank_base.RankFragmentViewModel

class CrmRankFragment : BaseTabViewPagerFragment<RankFragmentViewModel>() {

    companion object {
        /**
         * This sits in the companion object, so every instance of this fragment shares the choice
         * and it outlives a single fragment's view. It starts from RankTagUtils' default.
         */
        var selectPlatform: String = RankTagUtils.getPlatformDefaultSelect()

    }

    /**
     * These drawables are loaded lazily because requireActivity() only works once the fragment is
     * attached. They are first read from view setup, clicks or onResume.
     */
    val showMore by lazy {
        ContextCompat.getDrawable(requireActivity(), R.mipmap.show_more)
    }
    val hideMore by lazy {
        ContextCompat.getDrawable(requireActivity(), R.mipmap.hide_more)
    }
    val douyin by lazy {
        ContextCompat.getDrawable(requireActivity(), R.mipmap.douyin_img)
    }
    val dongchedi by lazy {
        ContextCompat.getDrawable(requireActivity(), R.mipmap.dongchedi_img)
    }
    val kuaishou by lazy {
        ContextCompat.getDrawable(requireActivity(), R.mipmap.kuaishou_img)
    }


    override fun initData() {

    }

    override fun getTabArray(): List<CustomTabLayout.TabBean> = mutableListOf(
            CustomTabLayout.TabBean("短视频"),
            CustomTabLayout.TabBean("直播")
        )

    /**
     * Page order must match getTabArray: index 0 is short video and index 1 is live.
     */
    override fun getFragmentList(): List<Fragment> = mutableListOf(ShortVideoNavigationFragment(), LiveNavigationFragment())


    override fun initTabLayout(tabLayout: CustomTabLayout) {
        // The indicator is cleared twice, once as a drawable and once by setting its colour to 0,
        // which is fully transparent.
        tabLayout.setSelectedTabIndicator(null)//隐藏指示器
        tabLayout.setSelectedTabIndicatorColor(0)// 隐藏指示器
        tabLayout.setTabTextColors(Color.parseColor("#b3ffffff"), Color.WHITE)
        tabLayout.tabMargin = getDp(18).toFloat()
        tabLayout.setTextSize(20f, 24f)
        tabLayout.setTabTextStyle(Typeface.NORMAL, Typeface.BOLD)
    }

    /**
     * Turns the right-hand container into the platform pill. The click handler and setPlatformImg
     * find the icons by child index, so the platform image must stay child 0 and the arrow child
     * 1.
     */
    override fun intiTabRightLayout(tabRightLayout: LinearLayout) {
        tabRightLayout.isVisible = true
        tabRightLayout.minimumWidth = getDp(66)
        tabRightLayout.setBackgroundResource(R.drawable.shape_242432_16dp)
        tabRightLayout.layoutParams.height = getDp(30)
        (tabRightLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd = getDp(16)
        tabRightLayout.gravity = Gravity.CENTER_VERTICAL
        // 第 0 个子 View：当前平台图标
        val platformImg = ImageView(requireActivity())
        // Starts with the douyin icon whatever the platform is. onResume then replaces it through
        // setPlatformImg.
        platformImg.setImageDrawable(douyin)
        platformImg.layoutParams = LinearLayout.LayoutParams(getDp(26), getDp(26)).apply {
            (this as? ViewGroup.MarginLayoutParams)?.marginStart = getDp(2)
            (this as? ViewGroup.MarginLayoutParams)?.topMargin = getDp(2)
            (this as? ViewGroup.MarginLayoutParams)?.bottomMargin = getDp(2)
        }
        tabRightLayout.addView(platformImg)

        // 第 1 个子 View：展开/收起箭头
        val switchImg = ImageView(requireActivity())
        switchImg.setImageDrawable(showMore)
        switchImg.layoutParams =
            LinearLayout.LayoutParams(getDp(18), getDp(18)).apply {
                (this as? ViewGroup.MarginLayoutParams)?.marginEnd = getDp(8)
                (this as? ViewGroup.MarginLayoutParams)?.marginStart = getDp(12)
            }
        tabRightLayout.addView(switchImg)

        tabRightLayout.setOnClickListener {
            try {
                val rankTagUtils = RankTagUtils.getPlatformList()
                val getChildAt = tabRightLayout.getChildAt(1)
                (getChildAt as ImageView).setImageDrawable(hideMore)
                showPopup(it, selectPlatform, rankTagUtils, {
                    val getChildAt = tabRightLayout.getChildAt(1)
                    (getChildAt as ImageView).setImageDrawable(showMore)
                    // The shared value is written before the icon update and the refresh, so both
                    // of them read the new platform.
                    selectPlatform = it
                    //更新平台图片
                    setPlatformImg()
                    nowPageToTopAndRefresh() {

                    }
                }, {
                    // The dismiss callback only restores the arrow, leaving selectPlatform and the
                    // pages unchanged.
                    val getChildAt = mBinding.tabRightLayout.getChildAt(1)
                    (getChildAt as ImageView).setImageDrawable(showMore)
                })
            } catch (e: Exception) {
            }

        }


    }


    private var popup: RankSelectTagPopupWindow? = null

    //单例确保只有一个弹窗存在
    fun showPopup(
        likeBtn: View,
        selectRank: String,
        array: List<String>,
        selectTagCallBack: ((String) -> Unit),
        dismissListener: (() -> Unit)? = null,
    ) {
        // The popup is built only on the first call, so the list, the callbacks and the anchor
        // width captured then stay in use. Later calls only pass the current selection to
        // showAsDropDown.
        if (popup == null) {
            //弹窗
            popup = RankSelectTagPopupWindow(
                requireActivity(),
                selectTagCallBack,
                array,
                dismissListener,
                likeBtn.minimumWidth
            )
        }

        // Shows the popup 3dp below the pill and passes the current platform along.
        popup?.showAsDropDown(likeBtn, 0, getDp(3), selectRank)
    }

    private fun setPlatformImg() {
        // Maps the platform's sort value to an icon; for example, "2" shows kuaishou. Any value
        // other than "1", "2" or "3" yields null, which clears the icon.
        val img = when (selectPlatform.getSortValue()) {
            "1" -> douyin
            "2" -> kuaishou
            "3" -> dongchedi
            else -> null
        }
        try {
            val getChildAt = mBinding.tabRightLayout.getChildAt(0)
            (getChildAt as ImageView).setImageDrawable(img)
        } catch (e: Exception) {
        }

    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume because selectPlatform lives in the companion and may have
        // changed while this fragment was away.
        setPlatformImg()
    }

    /**
     * Forwards the request to each adapter page that is one of the three navigation fragment
     * types. Pages of other types are skipped, and nothing happens if the adapter is not a
     * ViewPagerAdapter.
     */
    private fun nowPageToTopAndRefresh(callBack : (() -> Unit)){
        val adapter = mBinding.viewPager.adapter
        (adapter as? ViewPagerAdapter)?.fragmentList?.forEach {
            when(it){
                is ShortVideoNavigationFragment -> {
                    it.nowPageToTopAndRefresh()
                }
                is LiveNavigationFragment -> {
                    it.nowPageToTopAndRefresh()
                }
                is OperationNavigationFragment -> {
                    it.nowPageToTopAndRefresh()
                }
                else -> {}
            }

        } ?: Throwable("类型错误，无法刷新")
    }


}
