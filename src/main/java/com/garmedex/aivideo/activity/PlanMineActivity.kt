/*
 * Shows the user's plans in two tabs, in progress and completed, each hosted by a fragment in a
 * pager that cannot be swiped. Opening the screen starts an automatic pull-to-refresh, and its
 * listener fetches the plan list. The response is split by completion ratio into two lists, which
 * are handed to the two fragments. The fragment list must be filled in initUI before the adapter
 * reads it and before a fetch result indexes it, and any return from a started activity fetches
 * the list again.
 */
package com.garmedex.aivideo.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.rebuild.MyPlanListItemBean
import com.garmedex.aivideo.fragment.PlanMineFragment
import com.garmedex.aivideo.http.ApiService
import com.garmedex.common.widget.LanroRexToolBar
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class PlanMineActivity : BaseActivity() {

    companion object {
        /**
         * Type codes passed to PlanMineFragment.newInstance, one for the in-progress fragment and
         * one for the completed fragment.
         */
        const val TypeGoing = 1
        const val TypeComplete = 2

        fun launch(activity: Activity) = activity.startActivity(Intent(activity, PlanMineActivity::class.java))
    }

    private lateinit var refresh_layout: SmartRefreshLayout
    private lateinit var toolbar: LanroRexToolBar
    /**
     * Cleared and refilled on each successful fetch that carries data, then passed to the
     * fragments as the same list instances.
     */
    val mListGoing by lazy { mutableListOf<MyPlanListItemBean>() }
    val mListComplete by lazy { mutableListOf<MyPlanListItemBean>() }
    private val tabs by lazy { mutableListOf("进行中", "已完成") }
    private val mListFragment by lazy { mutableListOf<PlanMineFragment>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.resetImmersionBar(R.color.color_171722, false)
        setContentView(R.layout.activity_my_plan)
        refresh_layout = findViewById(R.id.refresh_layout)
        toolbar = findViewById(R.id.toolbar)
        initUI()
        // autoRefresh fires the refresh listener set in initUI, so it must run after initUI; the
        // first fetch happens here.
        refresh_layout.autoRefresh()
    }

    fun initUI() {
        toolbar.setOnBackClick {
            finish()
        }
        // Only pull-down refresh is used; there is no paging.
        refresh_layout.setEnableLoadMore(false)
        refresh_layout.setOnRefreshListener {
            getData()
        }
        // FragmentStateAdapter tags each fragment "f" plus its item id, which defaults to the
        // position, so after recreation the restored instances are reused instead of new ones
        // being created; index 0 is in progress and index 1 is completed.
        mListFragment.add(supportFragmentManager.findFragmentByTag("f0") as? PlanMineFragment ?: PlanMineFragment.newInstance(TypeGoing))
        mListFragment.add(supportFragmentManager.findFragmentByTag("f1") as? PlanMineFragment ?: PlanMineFragment.newInstance(TypeComplete))
        val viewPager = findViewById<ViewPager2>(R.id.viewPager)
        // With swiping off, the page changes only through the tabs.
        viewPager.isUserInputEnabled = false
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        viewPager.adapter = MyFragmentStateAdapter(this)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // The selected tab gets a custom white 16sp centered TextView; onTabUnselected removes
            // it, so the tab goes back to its default text view.
            override fun onTabSelected(tab: TabLayout.Tab) {
                var tv = TextView(applicationContext)
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
                tv.setTextColor(Color.parseColor("#FFFFFF"))
                tv.setText(tab.text)
                tv.setGravity(Gravity.CENTER)
                tab.setCustomView(tv)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.setCustomView(null)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        // attach creates one tab per adapter page and labels it from tabs by position, so tabs
        // needs at least as many entries as mListFragment.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = tabs[position]
        }.attach()
    }

    fun getData() {
        NetworkApi.getRetrofit(ApiService::class.java)
            .myPlan
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<BaseResponse<MutableList<MyPlanListItemBean>>>() {
                override fun onSuccess(response: BaseResponse<MutableList<MyPlanListItemBean>>) {
                    refresh_layout.finishRefresh()
                    // When data is null, the spinner still stops, but both lists and both
                    // fragments keep their previous contents.
                    response.data?.also {
                        mListComplete.clear()
                        mListGoing.clear()
                        // Only a ratio of exactly 100 counts as complete. For example, ratios 100,
                        // 40 and 100 give two completed plans and one in progress.
                        it.forEach { bean ->
                            if (bean.completionRatio == 100) {
                                mListComplete.add(bean)
                            } else {
                                mListGoing.add(bean)
                            }
                        }
                        mListFragment[0].setData(mListGoing)
                        mListFragment[1].setData(mListComplete)
                    }
                }

                override fun onFailure(e: Throwable) {
                    refresh_layout.finishRefresh()
                    toast("获取数据失败，请下拉刷新再试试")
                }
            })
    }

    /**
     * Counts what the two fragment adapters currently hold, not mListGoing and mListComplete
     * directly.
     */
    fun getTotalCount(): Int {
        return mListFragment[0].mAdapter.itemCount + mListFragment[1].mAdapter.itemCount
    }

    inner class MyFragmentStateAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int {
            return mListFragment.size
        }

        override fun createFragment(position: Int): Fragment {
            return mListFragment[position]
        }
    }

    /**
     * Fetches again after every result, whatever the request or result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        getData()
    }
}
