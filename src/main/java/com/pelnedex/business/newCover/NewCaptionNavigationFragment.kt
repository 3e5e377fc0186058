/*
 * Builds a three-page caption pager: a font list, a CaptionBaseFragment in simple mode and a
 * NewCaptionFlowerListFragment, kept in fragmentList in that order and served by a
 * FragmentPagerAdapter on the child fragment manager. initView gives the base and flower pages the
 * listener values that are set when it runs. The font page's click handler reads
 * captionBaseEventListener only when a font is tapped. Tapping a font sends its local path to
 * captionBaseEventListener. changePage moves the pager and refreshes the flower page's selection
 * when that page is the target.
 */
package com.pelnedex.business.newCover

import android.util.Log
import android.view.LayoutInflater

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import com.pelnedex.business.adapter.CommonFragment
import com.pelnedex.business.bean.material.CaptionFontInfo
import com.pelnedex.business.cover.CombindSubitViewModel
import com.pelnedex.business.interf.IDownloadBaseInfoCallback
import com.pelnedex.business.utils.AftTimelineDownloadResourceManager
import com.pelnedex.business.view.material.CaptionBaseFragment
import com.pelnedex.business.view.material.CaptionFontFragment
import com.sdk.business.R
import com.sdk.business.databinding.FragmentSubtitleNavigationLayoutBinding
import com.sdk.common.PageNewFragment
import com.sdk.common.utils.LoadStatusBean
import com.sdk.common.utils.ToastUtils
import com.sdk.meishesdk.bean.EffectBean
import com.sdk.meishesdk.interf.IBaseInfo

class NewCaptionNavigationFragment public constructor() :
        PageNewFragment<FragmentSubtitleNavigationLayoutBinding, CombindSubitViewModel, EffectBean>(
                R.layout.fragment_subtitle_navigation_layout
        ) {
    companion object {
        fun newInstance(): NewCaptionNavigationFragment {
            return NewCaptionNavigationFragment()
        }
    }

    val tabArray = arrayListOf("字体", "样式", "花字")

    /**
     * Read again on every font tap, so a later assignment still reaches font selection, but it is
     * also handed to CaptionBaseFragment's constructor in initView with whatever value it holds
     * then.
     */
    var captionBaseEventListener: CaptionBaseFragment.CaptionBaseEventListener? =
            null
    /**
     * Copied onto the flower-list page during initView, so assign it before the view is
     * initialised.
     */
    var iCaptionCaptionCallback: NewCaptionFlowerListFragment.ICaptionFlowerCallback? =
            null
    override fun loadData(loadStatus: LoadStatusBean) {
    }

    override fun initView() {
        // Clearing first keeps exactly three pages if initView runs again, so indices 0, 1 and 2
        // stay font, base and flower.
        fragmentList.clear()
        val captionFontFragment = CaptionFontFragment(260)
        captionFontFragment.setICommonFragmentListener(
                object : CommonFragment.ICommonFragmentListener {
                    // Ignores the requested category and returns null: the font beans from
                    // AftTimelineDownloadResourceManager.getFontBeansWithoutQuery() are pushed
                    // into the font page through updateData, then its selection is refreshed.
                    override fun getData(assetCategoryId: Int): List<IBaseInfo>? {
                        Log.i("TAG", "getData: kind:${assetCategoryId}")
                        captionFontFragment.updateData(AftTimelineDownloadResourceManager.getFontBeansWithoutQuery())
                        captionFontFragment.updateSelect()
                        return null
                    }

                    override fun downloadAsset(
                            title: IBaseInfo, clickPosition: Int,
                            callback: IDownloadBaseInfoCallback
                    ) {
                    }

                    // Only CaptionFontInfo items are handled and other IBaseInfo types are
                    // ignored; a missing fontBean shows a toast and returns, so setFont is never
                    // reached without a bean.
                    override fun onAdapterItemClick(info: IBaseInfo, position: Int) {
                        if (info is CaptionFontInfo) {
                            val fontBean = info.fontBean
                            if (fontBean == null) {
                                ToastUtils.showLong("字体不存在")
                                return
                            }
                            val fontPath = fontBean.localPath
                            captionBaseEventListener?.setFont(fontPath)
                        }
                    }
                })
        fragmentList.add(captionFontFragment)
        val captionBaseFragment = CaptionBaseFragment(captionBaseEventListener)
        captionBaseFragment.setSimpleFunction(true)
        fragmentList.add(captionBaseFragment)

        val captionFlowerListFragment = NewCaptionFlowerListFragment.newInstance()
        captionFlowerListFragment.iCaptionCaptionCallback = iCaptionCaptionCallback
        fragmentList.add(captionFlowerListFragment)

        // With no binding no adapter is set, yet fragmentList has already been filled above.
        mBinding?.viewPager?.let { viewPager ->
            viewPager.offscreenPageLimit = fragmentList.size
            viewPager.adapter =
                    object : FragmentPagerAdapter(childFragmentManager) {
                        override fun getCount(): Int {
                            return fragmentList.size
                        }

                        // Pages come straight from fragmentList by index, in the order initView
                        // added them.
                        override fun getItem(position: Int): Fragment {
                            return fragmentList[position]
                        }
                    }

            viewPager.currentItem = 0
        }
    }

    /**
     * A null index does nothing. The pager index is set first. The selection refresh runs only
     * when fragmentList.size > index and that entry is the flower list. For example, changePage(2)
     * shows the third page and calls updateAdapterSelect, while changePage(0) only switches pages.
     */
    fun changePage(index: Int?) {
        index?.let {
            mBinding?.viewPager?.let { viewPager -> viewPager.currentItem = it }
            if (fragmentList.size > it && (fragmentList[it] is NewCaptionFlowerListFragment)) {
                (fragmentList[it] as NewCaptionFlowerListFragment).updateAdapterSelect()
            }
        }
    }

    /**
     * Holds the page instances in pager order; filled by initView and read by the adapter and
     * changePage.
     */
    internal val fragmentList = java.util.ArrayList<Fragment>()

    override fun getViewBinding(layoutInflater: LayoutInflater)
            : FragmentSubtitleNavigationLayoutBinding {

        return FragmentSubtitleNavigationLayoutBinding.inflate(layoutInflater)
    }

    override fun initDataCallback() {

    }
}
