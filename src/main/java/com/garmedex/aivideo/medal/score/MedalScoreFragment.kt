/*
 * Shows a three-page score screen built on a ViewPager2: the first page is a certificate fragment
 * and the other two are score item fragments. Tapping a tab header and swiping a page both go
 * through selectIndex, which moves the pager and restyles the header. One page status from
 * medalScoreLiveData fills the header progress texts and is passed on to every child page. The
 * companion's shared scoreInfo string is cleared on creation and on pause, and onResume checks it
 * and forwards a valid four-part value to a score item page.
 */
package com.garmedex.aivideo.medal.score

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.ViewPager2Adapter
import com.garmedex.aivideo.bean.MedalScoreBean
import com.garmedex.aivideo.databinding.FragmentScoreLayoutBinding
import com.garmedex.common.common_page_new_utils.PageMvvmBaseNewFragment
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MedalScoreFragment :
    Hilt_MedalScoreFragment<FragmentScoreLayoutBinding, MedalScoreModel>(R.layout.fragment_score_layout) {
    /**
     * Read from arguments in initView, then passed to the view model and to the certificate page;
     * it is null when the argument is missing.
     */
    private var certificateId: String? = null
    var isInit: Boolean = false
    /**
     * newInstance stores 0 for a null index, and initView overwrites this field from arguments,
     * where a missing key also reads as 0.
     */
    private var index: Int? = 0

    companion object {
        /**
         * Kept in the companion, so every instance shares it; isValidScore accepts it only when
         * splitting on "-" gives exactly four parts, e.g. "a-b-c-d".
         */
        var scoreInfo :String? =null
        fun newInstance(certificateId: String?, index: Int?) =
            MedalScoreFragment().apply {
                arguments = Bundle().apply {
                    // Drops any value left over from an earlier instance whenever a new fragment
                    // is built.
                    scoreInfo = null
                    putString("certificateId", certificateId)
                    putInt("index", index ?: 0)
                }
            }
    }

    override fun initView() {
        certificateId = arguments?.getString("certificateId")
        index = arguments?.getInt("index")
        prepareDefaultPageViewStatus<Any>(mBinding.refreshLayout, null, null, mBinding.loading)
        initViewPager(mBinding.viewPager)
        initTabData()
        mBinding.first.setOnClickListener {
            selectIndex(0)
        }
        mBinding.second.setOnClickListener {
            selectIndex(1)
        }
        mBinding.third.setOnClickListener {
            selectIndex(2)
        }
        // Posting waits until the pager has its adapter and layout; initial=true jumps to the page
        // without a smooth scroll.
        mBinding.viewPager.post {
            selectIndex(index ?: 0, true)
        }
    }

    /**
     * Starting at -1 lets the first call, even for index 0, pass the equality guard.
     */
    var nowSelect = -1
    var lastSelect = -1
    private fun selectIndex(selectIndex: Int, initial: Boolean = false) {
        // The guard also stops a loop: setCurrentItem fires onPageSelected, which calls back here
        // with the same position and returns at once.
        if (nowSelect == selectIndex) {
            return;
        }
        // Example: moving from tab 0 to tab 2 highlights tab 2 below, then dims tab 0 and hides
        // its marker. On the first call lastSelect is -1 and matches no branch.
        lastSelect = nowSelect
        nowSelect = selectIndex
        mBinding.viewPager.setCurrentItem(nowSelect, !initial)
        when (nowSelect) {

            0 -> {
                mBinding.firstProgress.setTextColor(Color.parseColor("#FFFFFF"))
                mBinding.firstText.setTextColor(Color.parseColor("#FFFFFF"))
                mBinding.firstSelectImg.visibility = View.VISIBLE
            }

            1 -> {
                mBinding.secondProgress.setTextColor(Color.parseColor("#FFFFFF"))
                mBinding.secondText.setTextColor(Color.parseColor("#FFFFFF"))
                mBinding.secondSelectImg.visibility = View.VISIBLE
            }

            2 -> {
                mBinding.thirdProgress.setTextColor(Color.parseColor("#FFFFFF"))
                mBinding.thirdText.setTextColor(Color.parseColor("#FFFFFF"))
                mBinding.thirdSelectImg.visibility = View.VISIBLE
            }
        }
        when (lastSelect) {

            0 -> {
                // #99FFFFFF is white at partial alpha, the style for unselected tabs.
                mBinding.firstProgress.setTextColor(Color.parseColor("#99FFFFFF"))
                mBinding.firstText.setTextColor(Color.parseColor("#99FFFFFF"))
                mBinding.firstSelectImg.visibility = View.GONE
            }

            1 -> {
                mBinding.secondProgress.setTextColor(Color.parseColor("#99FFFFFF"))
                mBinding.secondText.setTextColor(Color.parseColor("#99FFFFFF"))
                mBinding.secondSelectImg.visibility = View.GONE
            }

            2 -> {
                mBinding.thirdProgress.setTextColor(Color.parseColor("#99FFFFFF"))
                mBinding.thirdText.setTextColor(Color.parseColor("#99FFFFFF"))
                mBinding.thirdSelectImg.visibility = View.GONE
            }
        }
    }


    override fun initDataCallback() {
        mViewModel.medalScoreLiveData.observe(this) { pageStatus ->
            setPageAdapterDataAndResetViewStatusWithDefaultAdapter(pageStatus)
            // On a load error, the header texts and child pages keep their previous content.
            if (!pageStatus.loadError) {
                val data = (pageStatus.data as MedalScoreBean?)
                if (data != null) {
                    // The first header shows 1 or 0 for possession. The others show user/total,
                    // e.g. user_train_progress 3 and train_progress 5 give "3/5".
                    mBinding.firstProgress.text = if (data.possess == true) "1" else "0"
                    mBinding.secondProgress.text = "${data.user_train_progress}/${data.train_progress}"
                    mBinding.thirdProgress.text = "${data.user_study_progress}/${data.study_progress}"
                }
                (mBinding.viewPager.adapter as ViewPager2Adapter?)?.fragmentList?.map {
                    if (it is MedalScoreCertificateItemFragment) {
                        it.setData(pageStatus)
                    }
                }
                (mBinding.viewPager.adapter as ViewPager2Adapter?)?.fragmentList?.map {
                    if (it is MedalScoreItemFragment) {
                        it.setData(pageStatus)
                    }
                }
            }
        }
    }

    /**
     * Scores are always requested. When needLoad is already false, the certificate page is also
     * told to refresh its own data.
     */
    override fun loadData(loadStatus: LoadStatusBean) {
        mViewModel.getScoreDataList(certificateId)
        if (!needLoad) {
            (mBinding.viewPager.adapter as ViewPager2Adapter?)?.fragmentList?.map {
                if (it is MedalScoreCertificateItemFragment) {
                    it.refreshData()
                }
            }
        }
        needLoad = false
    }


    private fun initViewPager(viewPager: ViewPager2?) {
        // Swipes report the new page here, so the header follows the pager as well as the taps.
        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectIndex(position)
            }
        })
    }


    private fun initTabData() {
        val tabList = mutableListOf("证书", "考评合格", "学习进度");
        val fragmentDataList: MutableList<Fragment> = ArrayList()
        tabList.forEach {
            // The first label creates the certificate page with certificateId, so certificateId
            // must be read before this runs. Each other label creates a score item page from its
            // label text.
            when (it) {
                "证书" -> {
                    fragmentDataList.add(MedalScoreCertificateItemFragment.newInstance(certificateId))
                }

                else -> {
                    fragmentDataList.add(MedalScoreItemFragment.newInstance(it))
                }
            }
        }
        setTabData(tabList, fragmentDataList)
    }

    /**
     * 设置tab数据
     */
    fun setTabData(tabText: List<String>, fragmentDataList: List<Fragment>) {
        // The child fragment manager and view lifecycle tie the pages to this fragment's view.
        mBinding.viewPager.adapter = ViewPager2Adapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle,
            fragmentDataList
        )
        // Equal to the page count, so all three pages stay attached off screen. An empty list
        // falls back to 1 because ViewPager2 rejects 0.
        mBinding.viewPager.offscreenPageLimit =
            if (fragmentDataList.isNotEmpty()) fragmentDataList.size else 1
    }

    override fun onResume() {
        super.onResume()
        (mBinding.viewPager.adapter as ViewPager2Adapter?)?.fragmentList?.map {
            if (it is MedalScoreItemFragment) {
                // scoreInfo is cleared after the first successful hand-off, so only the first
                // score item page in list order receives the value.
                isValidScore().let { it1 ->
                    if(it1.isNotEmpty()){
                        it.setScoreData(it1)
                        Log.e("xx","走setScoreData")
                        scoreInfo = null
                    }
                }
            }
        }

    }

    override fun loadOnce() {
        Log.e("xx","走loadOnce")
        refreshData()
    }
    fun isValidScore():List<String>{

        // A null or blank string gives an empty list, and so does any part count other than four,
        // e.g. three parts from "a-b-c".
        if(scoreInfo != null && !scoreInfo.isNullOrBlank()){
            try {
                val dataArray = scoreInfo!!.split("-")
                if(dataArray.size == 4){
                    return dataArray

                }
            }catch (e:Exception){


            }
        }
        return ArrayList()

    }

    override fun onPause() {
        super.onPause()
        // Clearing here means that only a value set after this pause and before the next onResume
        // reaches the score pages.
        scoreInfo=null
    }
}
