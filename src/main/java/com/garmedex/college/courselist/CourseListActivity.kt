/*
 * Shows course categories as tabs over a ViewPager2, with one list fragment per category. initData
 * reads an optional id list and a source flag from the intent, observes the view model's category
 * result, builds tabs and fragments from it, and then requests the categories. A header toggle
 * switches between all courses and unfinished ones and publishes the choice through
 * isUnFinishedLiveData. Results from started activities go to the fragment on the current page.
 */
package com.garmedex.college.courselist

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.garmedex.college.R
import com.garmedex.college.bean.CourseTypeBean
import com.garmedex.college.databinding.ActivityCourseListBinding
import com.garmedex.common.adapter.CommonVp2Adapter
import com.google.android.material.tabs.TabLayoutMediator

import dagger.hilt.android.AndroidEntryPoint
import com.garmedex.base.ui.BaseMvvmActivity

@AndroidEntryPoint
class CourseListActivity :
    Hilt_CourseListActivity<ActivityCourseListBinding, CourseListViewModel>(R.layout.activity_course_list) {

    private val tabList: MutableList<CourseTypeBean> by lazy { mutableListOf() }
    private val fragmentList: MutableList<CourseAllTypeListFragment> by lazy { mutableListOf() }
    private var mPagerAdapter: CommonVp2Adapter? = null
    private var ids: String? = null // 全部专题id，逗号隔开的字符串
    /**
     * True means all courses are shown; the toggle keeps this flag, the header's selected state
     * and the LiveData in step.
     */
    var isViewAll = true
    /**
     * Starts false to match isViewAll starting true, and on each toggle it is set to the inverse
     * of isViewAll.
     */
    val isUnFinishedLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        mBinding.toolbar.setOnBackClick { finish() }

        mBinding.llIsAll.setOnClickListener {
            isViewAll = !isViewAll
            mBinding.llIsAll.isSelected = !isViewAll
            if (isViewAll) {
                mBinding.tvIsAll.setTextColor(getColor(R.color.white_a60))
                mBinding.ivIsAll.imageTintList = ColorStateList.valueOf(getColor(R.color.white_a60))
            } else {
                mBinding.tvIsAll.setTextColor(getColor(R.color.white_a0))
                mBinding.ivIsAll.imageTintList = ColorStateList.valueOf(getColor(R.color.white_a0))
            }
            isUnFinishedLiveData.value = !isViewAll
        }
    }

    override fun initData() {
        ids = intent.getStringExtra("ids")
        val mFrom = intent.getIntExtra("FROM", 0)
        mViewModel.courseTypeLiveData.observe(this) {
            // Only a successful result replaces the tab list; on failure the previous tabs are
            // kept and rebuilt below.
            if (it.first) {
                tabList.clear()
                it.second?.run {
                    // Without ids, every category becomes a tab. Otherwise tabs follow the order
                    // of ids, unknown ids are skipped, and a repeated id adds its category twice.
                    // For example, ids "3,1" with categories 1, 2 and 3 gives tab 3, then tab 1.
                    if (this@CourseListActivity.ids.isNullOrEmpty()) {
                        tabList.addAll(this)
                    } else {
                        this@CourseListActivity.ids!!.split(",").forEach { str ->
                            for (bean in this) {
                                if (bean.id.toString() == str) {
                                    tabList.add(bean)
                                    break
                                }
                            }
                        }
                    }
                }
            }
            // An empty tab list leaves the pager as it was.
            if (tabList.size > 0) {
                fragmentList.clear()
                for (bean in tabList) {
                    // A missing category id is passed as 0.
                    fragmentList.add(CourseAllTypeListFragment.newInstance(bean.id ?: 0, mFrom))
                }
                mPagerAdapter = CommonVp2Adapter(supportFragmentManager, lifecycle, fragmentList)
                mBinding.vpContent.adapter = mPagerAdapter
                // Titles index tabList by pager position, so tabList and fragmentList must keep
                // the same length and order.
                TabLayoutMediator(mBinding.tabLayout, mBinding.vpContent) { tab, position ->
                    tab.text = tabList[position].courseCategoryName
                }.attach()
            }
        }
        mViewModel.getCourseType()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.run {
            // The pager index is used directly on fragmentList to find the fragment on the visible
            // page.
            val index = mBinding.vpContent.currentItem
            val fragment = fragmentList[index]
            fragment.changeData(data)
        }
    }

}
