/*
 * Hosts a ViewPager of caption editing pages for one caption clip. The clip arrives through the
 * fragment arguments. initView rebuilds fragmentList with a CaptionStyleFragment page, then adds a
 * FlowerCompoundFragment page unless FunctionControlConstants.ALLOW_EDIT_COVER_BY_OM is set, and
 * an inline FragmentPagerAdapter serves that list. Later, setValue pushes a new clip into the
 * style page, and changePage switches pages by index. changeListener must be assigned before
 * initView runs, because the style page receives it only at that moment.
 */
package com.pelnedex.business.cover

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.sdk.meishesdk.bean.MeicamCaptionClip
import com.galrarel.meishe.myvideo.fragment.CaptionStyleFragment
import com.pelnedex.business.constant.FunctionControlConstants
import com.sdk.business.R
import com.sdk.business.databinding.FragmentSubtitleNavigationLayoutBinding
import com.sdk.common.PageNewFragment
import com.sdk.common.utils.LoadStatusBean
import com.sdk.meishesdk.bean.EffectBean

class CaptionNavigationFragment :
    PageNewFragment<FragmentSubtitleNavigationLayoutBinding, CombindSubitViewModel, EffectBean>(
        R.layout.fragment_subtitle_navigation_layout
    ) {
    private var captionClip: MeicamCaptionClip? = null
    var changeListener: CaptionStyleFragment.CaptionStyleEventListener? = null

    companion object {
        fun newInstance(captionClip: MeicamCaptionClip?) =
            CaptionNavigationFragment().apply {
                arguments = Bundle().apply {
                    // The clip travels as a Serializable under the captionClip key, and initView
                    // reads it back under the same key; a null clip is stored and read back as
                    // null.
                    putSerializable("captionClip", captionClip)

                }
            }
    }

    override fun loadData(loadStatus: LoadStatusBean) {

    }

    val tabArray = arrayListOf("样式", "花字")

    override fun initView() {
        captionClip = arguments?.getSerializable("captionClip") as MeicamCaptionClip?
        fragmentList.clear()
        val captionStyleFragment = CaptionStyleFragment.newInstance(captionClip).apply {
            setmEventListener(changeListener)
        }
        fragmentList.add(captionStyleFragment)
        if (!FunctionControlConstants.ALLOW_EDIT_COVER_BY_OM) {
            fragmentList.add(FlowerCompoundFragment.newInstance())
        }
        mBinding?.let {
            //初始化数据
            val viewPagerAdapter = object : FragmentPagerAdapter(childFragmentManager) {
                override fun getCount(): Int {
                    return fragmentList.size
                }

                override fun getItem(position: Int): Fragment {
                    return fragmentList[position]
                }

            }

            // There are at most two pages, so a limit of 2 keeps every page attached while
            // swiping.
            it.viewPager.offscreenPageLimit = 2
            it.viewPager.adapter = viewPagerAdapter
            it.viewPager.currentItem = 0
        }

    }

    fun setValue(captionClip: MeicamCaptionClip?) {
        this.captionClip = captionClip
        // Only index 0 is checked, because initView always puts the style page there. Before
        // initView the list is empty, so only the field is updated.
        if (fragmentList.isNotEmpty() && fragmentList[0] is CaptionStyleFragment) {
            (fragmentList[0] as CaptionStyleFragment).updateCaptionClip(captionClip)
        }
    }

    val fragmentList = mutableListOf<Fragment>()
    fun changePage(position: Int?) {
       // A null position leaves the current page unchanged.
       position?.let {
           mBinding?.viewPager?.currentItem=position
       }
    }
    override fun initDataCallback() {

    }

    override fun getViewBinding(layoutInflater: LayoutInflater): FragmentSubtitleNavigationLayoutBinding {
        return FragmentSubtitleNavigationLayoutBinding.inflate(layoutInflater)
    }

}
