/*
 * Shows one certificate's progress page: a header with the certificate image and study and
 * training progress, then a scrolling strip of medal tabs paired with a ViewPager2 of per-medal
 * item fragments. initView wires the clicks, the refreshes and the page-change sync, and initData
 * observes the view model's two LiveData streams. The certificate-info stream drives
 * responseState, then prepareData, which fills the header and hands the medal list to
 * checkTabIsDiff. The overrides here give TabViewPagerFragmentDataDifferenceUtils its comparison,
 * tab and fragment-building callbacks. Both requests are fired again on every onResume.
 */
package com.garmedex.aivideo.medal.main_page.fragment

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.ViewPager2Adapter
import com.garmedex.aivideo.databinding.FragmentMedalCertificationProcessLayoutBinding
import com.garmedex.aivideo.dialog.ShowMedalGetDialog
import com.garmedex.aivideo.medal.activity.MedalScoreActivity
import com.garmedex.aivideo.medal.fragment.MedalCertificationProcessBean
import com.garmedex.aivideo.medal.fragment.MedalInfo
import com.garmedex.aivideo.medal.score.MedalScoreCertificateItemFragment
import com.garmedex.aivideo.medal.view_model.MedalCertificationProcessFragmentViewModel
import com.garmedex.common.common_page_fragment.TabViewPagerFragmentDataDifferenceUtils
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.global.Global
import com.garmedex.common.utils.formatOssHeadImgURl
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.common.utils.tablayout.CustomTabLayout
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MedalCertificationProcessFragment :
    Hilt_MedalCertificationProcessFragment<FragmentMedalCertificationProcessLayoutBinding, MedalCertificationProcessFragmentViewModel>(R.layout.fragment_medal_certification_process_layout),
    TabViewPagerFragmentDataDifferenceUtils<MedalInfo> {

    /**
     * fragmentDataList and tabBeanList are used index-aligned: tab view i, page i and medal i
     * refer to the same medal, which tab clicks and onPageSelected rely on.
     */
    override var fragmentDataList: MutableList<Fragment> = mutableListOf()
    override var tabText: MutableList<CustomTabLayout.TabBean> = mutableListOf()
    override var tabBeanList: MutableList<MedalInfo> = mutableListOf()
    var certificateId: String? = null
    /**
     * Lazy because requireContext() needs an attached fragment; it is first read in selectTab,
     * after views exist, and is drawn under the selected tab's name.
     */
    val tabSelectImg by lazy {
        ContextCompat.getDrawable(
            requireContext(),
            R.mipmap.certificate_tab_select_img
        )
    }
    /**
     * Index of the last medal flagged is_current; if no medal is flagged it keeps its previous
     * value, starting at 0.
     */
    private var needTurnToPosition = 0

    companion object {
        /**
         * Held in the companion, so every instance shares it; it is cleared both when an instance
         * is created and in onPause.
         */
        var scoreInfo: String? = null

        fun newInstance(id: String?): MedalCertificationProcessFragment {
            val bundle = Bundle()
            scoreInfo = null
            // Read back under the same key in initView, where a missing id becomes an empty
            // string.
            bundle.putString("id", id)
            val fragment = MedalCertificationProcessFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    val loadTabList = mutableListOf<String>()
    /**
     * -1 means no tab is styled as selected; initTabLayout resets both so selectTab restyles the
     * rebuilt views.
     */
    var nowSelect = -1
    var lastSelect = -1
    val emptyView: View by lazy {
        layoutInflater.inflate(R.layout.common_empty_view, null, false)
    }

    /**
     * Matches an existing item fragment to a medal by its custom tag equal to medal_id; any other
     * fragment type never matches.
     */
    override fun getSameFragmentByTag(mFragment: Fragment, bean: MedalInfo): Boolean {
        return if (mFragment is MedalCertificationProcessItemFragment) {
            mFragment.getCustomTag() == bean?.medal_id
        } else {
            false
        }
    }

    override fun getTabItemBean(bean: MedalInfo): CustomTabLayout.TabBean {
        return CustomTabLayout.TabBean(bean.getTabText())
    }

    /**
     * Two medals count as unchanged only if all six of these fields are equal.
     */
    override fun isSameItemCallback(
        newBean: MedalInfo,
        oldBean: MedalInfo
    ): Boolean {
        return newBean.medal_id == oldBean.medal_id &&
                newBean.medal_name == oldBean.medal_name &&
                newBean.is_posses == oldBean.is_posses &&
                newBean.medal_describe == oldBean.medal_describe &&
                newBean.obtained_style == oldBean.obtained_style &&
                newBean.unattained_style == oldBean.unattained_style

    }

    override fun newFragmentFun(newBean: MedalInfo): Fragment {
        return MedalCertificationProcessItemFragment.newInstance(
            newBean?.medal_id,
            newBean?.medal_describe,
        )
    }

    /**
     * Enlarges and highlights the new tab, shrinks and dims the previous one, then scrolls the
     * strip so the new tab is fully visible. Calling it again with the current index does nothing,
     * so a tab click followed by the resulting onPageSelected styles only once.
     */
    private fun selectTab(selectIndex: Int) {
        if (nowSelect == selectIndex) {
            return
        }
        lastSelect = nowSelect
        nowSelect = selectIndex
        val child = try {
            mBinding.tabLayout.getChildAt(nowSelect)
        } catch (e: Exception) {
            null
        }
        // On first selection lastSelect is -1, so there is no previous child and only the new tab
        // is restyled.
        val childLast = try {
            mBinding.tabLayout.getChildAt(lastSelect)
        } catch (e: Exception) {
            null
        }
        child?.run {
            findViewById<TextView>(R.id.medal_name).apply {
                setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    tabSelectImg
                )
                setTextColor(Color.parseColor("#ffffff"))
                textSize = 14f
            }
            findViewById<ImageView>(R.id.medal_img).apply {
                layoutParams = LinearLayout.LayoutParams(getDp(60), getDp(60))
            }
            findViewById<TextView>(R.id.medal_name).apply {
                layoutParams = LinearLayout.LayoutParams(getDp(60), ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            findViewById<TextView>(R.id.medal_name).isSelected = true
        }
        // Restores the unselected look: 50dp image, 12sp semi-transparent white text and no
        // drawable under it.
        childLast?.run {
            findViewById<ImageView>(R.id.medal_img).apply {
                layoutParams = LinearLayout.LayoutParams(getDp(50), getDp(50))
            }
            findViewById<TextView>(R.id.medal_name).apply {
                textSize = 12f
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                setTextColor(Color.parseColor("#99ffffff"))
            }
            findViewById<TextView>(R.id.medal_name).run {
                layoutParams =
                    LinearLayout.LayoutParams(getDp(50), ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            findViewById<TextView>(R.id.medal_name).isSelected = false
        }
        // Posted so that the size changes above have been laid out before x and width are read.
        // The visible width excludes 16dp padding on each side. Example with 16dp = 48px and a
        // 400px scroll view: width = 304; a tab at x = 500, width 150, with scrollX 0 ends at 650
        // > 304, so it scrolls by 346; a tab at x = 100 with scrollX 200 scrolls by -100.
        mBinding.tabScrollLayout.post {
            child?.let {
                val width = mBinding.tabScrollLayout.width - getDp(16) * 2
                val positionX = it.x.toInt()
                val childWidth = it.width
                val scrollX = mBinding.tabScrollLayout.scrollX
                if (positionX < scrollX) {
                    mBinding.tabScrollLayout.smoothScrollBy(-(scrollX - positionX), 0)
                }
                if (positionX + childWidth > scrollX + width) {
                    mBinding.tabScrollLayout.smoothScrollBy(positionX + childWidth - (scrollX + width), 0)
                }
            }
        }
    }


    private fun initTabData(tabList: List<MedalInfo>) {
        checkTabIsDiff(tabList)
    }

    override fun initView() {
        // Each button below opens MedalScoreActivity for this certificate; certificate passes 0,
        // learnNumProgress and medalScore pass 1, learnProgress passes 2.
        certificateId = arguments?.getString("id") ?: ""
        // each click disables the view for one second to ignore repeated taps
        mBinding.certificate.apply {
            setOnClickListener {
                isClickable = false
                MedalScoreActivity.launch(requireActivity(), certificateId, 0)
                postDelayed({ isClickable = true }, 1000L)
            }
        }
        mBinding.learnNumProgress.apply {
            this.setOnClickListener {
                isClickable = false
                MedalScoreActivity.launch(requireActivity(), certificateId, 1)
                postDelayed({ isClickable = true }, 1000L)
            }
        }
        mBinding.medalScore.apply {
            setOnClickListener {
                isClickable = false
                MedalScoreActivity.launch(requireActivity(), certificateId, 1)
                postDelayed({ isClickable = true }, 1000L)
            }
        }
        mBinding.learnProgress.apply {
            setOnClickListener {
                isClickable = false
                MedalScoreActivity.launch(requireActivity(), certificateId, 2)
                postDelayed({ isClickable = true }, 1000L)
            }
        }
        // Both the error layout and the content layout trigger the same reload; responseState then
        // ends their refresh animations.
        mBinding.errorRefreshLayout.setOnRefreshListener {
            refreshTabData()
        }
        mBinding.refreshLayout.setOnRefreshListener {
            refreshTabData()
        }
        // Keeps the tab strip in step with swipes; tab clicks already call selectTab first, so
        // this call then returns early.
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectTab(position)
            }
        })
    }

    val mShowMedalGetDialog: ShowMedalGetDialog by lazy {
        ShowMedalGetDialog(requireContext())
    }

    override fun initData() {
        // The dialog supplies the id passed to MedalScoreActivity, which opens with 0.
        mShowMedalGetDialog.toCheckCertificatePageListener = {
            MedalScoreActivity.launch(requireActivity(), it, 0)
        }
        // Only successful results reach the dialog; a failed request leaves it untouched.
        mViewModel.medalGetStatusBeanLiveData.observe(this) {
            if (!it.loadError) {
                it.data?.let { statusBean ->
                    mShowMedalGetDialog.setData(statusBean)
                }
            }
        }
        // responseState runs on every emission, failed or not, before any data is applied.
        mViewModel.medalCertificateInfoLiveData.observe(this) {
            responseState(it.loadError)
            if (!it.loadError) {
                prepareData(it)
            }
        }
    }

    private fun prepareData(pageBean: CommonPageStatusBean<MedalCertificationProcessBean>?) {
        pageBean?.data?.let {
            val userBean = Global.userBean
            // The head image is built from the global brand_id, not from the response.
            mBinding.headView.setHeadUrl(Global.brand_id.formatOssHeadImgURl())
            if (it.certificate_name != null) {
                mBinding.certificateName.text = it.certificate_name
            }
            mBinding.companyName.text = "欢迎，" + userBean?.manufactorName + "-" + userBean?.name
            // image_url is preferred; the style value is used when image_url is null or blank.
            val stuff = if (it.image_url.isNullOrBlank()) it.style else it.image_url
            loadCertificateImg(stuff, it.is_posses, it.is_compound)
            try {
                // Percentage truncates toward zero, e.g. 3 of 8 gives 3 / 8.0 * 100 = 37.5, shown
                // as 37%. The training count is updated only when both study values are present;
                // any exception in this block resets all three views to zero.
                if (it.user_study_progress != null && it.study_progress != null) {
                    val progress: Int =
                        (it.user_study_progress / (it.study_progress * 1.0) * 100).toInt()
                    mBinding.learnTextProgress.text = (progress).toString() + "%"
                    mBinding.learnProgressBar.progress = (progress)
                    mBinding.learnNumProgress.text =
                        (it?.user_train_progress).toString() + "/" + (it?.train_progress).toString()
                }
            } catch (e: Exception) {
                mBinding.learnTextProgress.text = "0%"
                mBinding.learnProgressBar.progress = 0
                mBinding.learnNumProgress.text = "0/0"
            }
            // A null medal list becomes an empty list, which is still passed on to checkTabIsDiff.
            val list = it.medal_info?.toMutableList() ?: mutableListOf()
            initTabData(list)
        }
    }

    /**
     * The last arguments passed to loadCertificateImg; the image is reloaded only when one of the
     * three changes, so repeated emissions and onResume calls with the same values do not restart
     * Glide.
     */
    private var oldStyle: String? = null
    private var oldIsPosses: Boolean? = null
    private var oldCompound: Boolean? = null
    private fun loadCertificateImg(stuff: String?, isPosses: Boolean?, isCompound: Boolean?) {
        if (oldStyle != stuff ||
            oldIsPosses != isPosses ||
            oldCompound != isCompound) {
            oldStyle = stuff
            oldIsPosses = isPosses
            oldCompound = isCompound
            GlideUtils.loadImage(
                stuff,
                mBinding.certificate,
                width = getDp(150),
                height = getDp(150),
                requestListener = object :
                    RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // isPosses is the value captured for this request, while the compound flag
                        // is read from oldCompound, the latest requested value when the image
                        // finishes. Owned and compound shows the merge text over the background;
                        // owned and not compound hides all three overlays; not owned shows the
                        // background and the not-owned text.
                        if (isPosses == true) {
                            if (oldCompound == true) {
                                mBinding.mergerText.visibility = View.VISIBLE
                                mBinding.noHasBg.visibility = View.VISIBLE
                                mBinding.noHasText.visibility = View.GONE
                            } else {
                                mBinding.noHasBg.visibility = View.GONE
                                mBinding.noHasText.visibility = View.GONE
                                mBinding.mergerText.visibility = View.GONE
                            }
                        } else {
                            mBinding.mergerText.visibility = View.GONE
                            mBinding.noHasBg.visibility = View.VISIBLE
                            mBinding.noHasText.visibility = View.VISIBLE
                        }
                        // Returning false lets Glide put the drawable into the view itself; on
                        // failure the overlays keep their previous state.
                        return false
                    }
                }
            )
        }
    }

    /**
     * On success only errorRefreshLayout is finished here; refreshLayout is finished by the item
     * fragments' requestCallback set in setNewTabAndFragmentData.
     */
    private fun responseState(loadError: Boolean) {
        mBinding.loading.visibility = View.GONE
        if (loadError) {
            mBinding.errorRefreshLayout.finishRefresh(false)
            mBinding.refreshLayout.finishRefresh(false)
            mBinding.errorRefreshLayout.visibility = View.VISIBLE
            mBinding.refreshLayout.visibility = View.GONE
        } else {
            mBinding.errorRefreshLayout.finishRefresh(true)
            mBinding.errorRefreshLayout.visibility = View.GONE
            mBinding.refreshLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Rebuilds the tab views, then the pager adapter, then hooks each item fragment's callback,
     * and finally jumps without animation to the current medal. initTabLayout must run first,
     * since it reads needTurnToPosition, which the loop below sets.
     */
    override fun setNewTabAndFragmentData() {
        tabBeanList.forEachIndexed { index, it ->
            if (it.is_current == true) {
                needTurnToPosition = index
            }
        }
        initTabLayout(tabBeanList)
        initViewPager()
        fragmentDataList.forEach { fragment ->
            if (fragment is MedalCertificationProcessItemFragment) {
                // Each item fragment reports its own request here, and that result ends
                // refreshLayout's refresh animation.
                fragment.requestCallback = { success ->
                    Log.e("xx","fragment的success=="+success)
                    mBinding.refreshLayout.finishRefresh(!success)
                }
            }
        }
        mBinding.viewPager.setCurrentItem(needTurnToPosition, false)
    }

    /**
     * inflate with a root attaches each tab item straight to tabLayout, so after the loop child i
     * corresponds to tabMedalInfos[i].
     */
    private fun initTabLayout(tabMedalInfos: MutableList<MedalInfo>) {
        mBinding.tabLayout.removeAllViews()
        for (index in tabMedalInfos.indices) {
            layoutInflater.inflate(
                R.layout.certification_process_tab_item_layout,
                mBinding.tabLayout
            )
        }
        mBinding.tabLayout.run {
            (0 until this.childCount).forEach { index ->
                val view = this.getChildAt(index)
                val tabMedalInfo = tabMedalInfos[index]
                // Adds a 32dp gap after every tab except the last.
                if (view.layoutParams is ViewGroup.MarginLayoutParams && index != mBinding.tabLayout.childCount - 1) {
                    (view.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = getDp(32)
                }
                view.findViewById<ImageView>(R.id.medal_img).apply {
                    // Owned medals show obtained_style and the others unattained_style, at 50dp to
                    // match the unselected size set in selectTab.
                    com.galrarel.meishe.GlideUtils.loadImageAllRound(
                        if (tabMedalInfo.is_posses == true) tabMedalInfo.obtained_style else tabMedalInfo.unattained_style,
                        this,
                        8,
                        getDp(50),
                        getDp(50),
                        R.mipmap.placeholder_cover_1v1
                    )
                }
                view.findViewById<TextView>(R.id.medal_name).apply {
                    text = tabMedalInfo.medal_name
                }
                view.setOnClickListener {
                    selectTab(index)
                    mBinding.viewPager.setCurrentItem(index)
                }
            }
        }
        nowSelect = -1
        lastSelect = -1
        selectTab(needTurnToPosition)
    }

    /**
     * A new adapter is built on every rebuild. The offscreen limit equals the page count, so all
     * item fragments stay alive; 1 is used for an empty list because ViewPager2 rejects 0.
     */
    private fun initViewPager() {
        mBinding.viewPager.adapter = ViewPager2Adapter(
            childFragmentManager,
            this@MedalCertificationProcessFragment.requireActivity().lifecycle,
            fragmentDataList
        )
        mBinding.viewPager.offscreenPageLimit =
            if (fragmentDataList.isNotEmpty()) fragmentDataList.size else 1
    }

    /**
     * Results arrive through medalCertificateInfoLiveData and medalGetStatusBeanLiveData observed
     * in initData.
     */
    override fun refreshTabData() {
        mViewModel.getMedalCertificateInfo(certificateId)
        mViewModel.isMedalGet(certificateId)
    }

    var one = 1

    override fun onResume() {
        super.onResume()
        refreshTabData()
        // A merged image cached under "certificateId-userId" is shown at once as owned and not
        // compound; a later info emission with different arguments replaces it through
        // loadCertificateImg.
        MedalScoreCertificateItemFragment.mergerImgCacheUrl["$certificateId-${Global.user_id}"].let {
            if (!it.isNullOrBlank()) {
                loadCertificateImg(
                    MedalScoreCertificateItemFragment.mergerImgCacheUrl["$certificateId-${Global.user_id}"],
                    true, false,
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears the shared companion value whenever any instance pauses.
        scoreInfo = null
    }

}
