/*
 * Hosts three pages of the user's own videos in a ViewPager2 with matching tabs, and logs a view
 * event on creation. The adapter serves the fragment instances built in initView, and the mediator
 * labels each tab by index. The page callback shows the toolbar's right-hand text only on page 1
 * and has MineVideoFragment restore its state whenever another page is selected. A new intent
 * carrying "refreshPageOne" jumps back to page 0 and auto-refreshes the record list.
 */
package com.garmedex.aivideo.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.garmedex.aivideo.R
import com.garmedex.aivideo.fragment.MineVideoFragment
import com.garmedex.aivideo.fragment.MineVideoPublishTimeFragment
import com.garmedex.aivideo.fragment.MineVideoRecordFragment
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.widget.LanroRexToolBar
import com.galrarel.meishe.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** 我的视频记录
 */
class MineVideoActivity : BaseActivity() {

    /**
     * Holds the page fragments in tab order, and the adapter reads both its size and its entries.
     * initView fills it just before the adapter is attached.
     */
    private val listFragments = arrayListOf<Fragment>()

    private val viewpager by lazy { findViewById<ViewPager2>(R.id.viewPager) }
    private val pageChangeCallback by lazy { MyPageChangeCallback() }
    private val toolBar by lazy {
        findViewById<LanroRexToolBar>(R.id.toolbar)
    }
    val tvOpation by lazy {
        toolBar.findViewById<TextView>(R.id.tv_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_video_new)
        resetImmersionBar(R.color.color_171722, false)
        initView()
        // The event is sent with an empty attribute map.
        val kvMap = HashMap<String, Any>()
        AftTrackUtil.track( "MyVideo_View",kvMap)
    }

    private fun initView() {
        toolBar.setOnBackClick {
            onBackPressed()
        }
        toolBar.setOptionTextColor(Color.parseColor("#FED01B"))
        val listTitle = arrayListOf<String>()
        listTitle.add("发布记录")
        listTitle.add("本地成片")
        listTitle.add("定时发布")
        listFragments.add(MineVideoRecordFragment())
        listFragments.add(MineVideoFragment())
        listFragments.add(MineVideoPublishTimeFragment())
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        viewpager.adapter = MyFragmentStateAdapter(this)
        // Position indexes listTitle, so the titles must stay in the same order as the fragments
        // in listFragments.
        TabLayoutMediator(tabLayout, viewpager) { tab, position ->
            tab.text = listTitle[position]
        }.attach()
        viewpager.registerOnPageChangeCallback(pageChangeCallback)
    }


    override fun onDestroy() {
        super.onDestroy()
        viewpager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only the key's presence matters, not its value, and a null intent counts as false.
        val hasNewIntent = intent?.hasExtra("refreshPageOne")
        if (hasNewIntent==true){
            viewpager.setCurrentItem(0,false)
            // The record page is looked up by type among the attached fragments, so if it has not
            // been created yet only the page switch happens.
            val fragment = supportFragmentManager.fragments.firstOrNull { it is MineVideoRecordFragment }
            if (fragment is MineVideoRecordFragment){
                fragment.refreshLayout.autoRefresh()
                }

        }

    }

    inner class MyFragmentStateAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

        override fun getItemCount(): Int = listFragments.size

        /**
         * Returns the prebuilt instance rather than a new one, so each position maps to the
         * fragment added in initView.
         */
        override fun createFragment(position: Int): Fragment {
            return listFragments[position]
        }

    }

    inner class MyPageChangeCallback : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Page 1 holds MineVideoFragment, the only page that shows the right-hand text, and
            // selecting any other page makes that fragment restore its state.
            toolBar.isShowTvRight(position == 1)
            val fragment = supportFragmentManager.fragments.firstOrNull { it is MineVideoFragment }
            if (position != 1 && fragment is MineVideoFragment) {
                fragment.restoreState()
            }
        }

    }


}
