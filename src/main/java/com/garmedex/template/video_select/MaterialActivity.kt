/*
 * Hosts the material picker. launch passes a duration extra, which is used to build two fragment
 * pages shown through a ViewPager2 linked to a TabLayout. onCreate sets the status bar, builds the
 * pages, and then wires the toolbar and tips panel. The screen closes when a new intent reaches
 * the running activity, returning RESULT_OK to the caller that started it with request code CODE.
 */
package com.garmedex.template.video_select

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.common.widget.LanroRexToolBar
import com.garmedex.template.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MaterialActivity : Hilt_MaterialActivity(R.layout.activity_material) {
    /**
     * Defaults to 0 when the extra is missing. That same 0 hides the tips panel in initLister, and
     * the value is passed unchanged to both fragments.
     */
    private val duration: Long by lazy {
        intent.getLongExtra("duration", 0)
    }
    private val listFragments = arrayListOf<Fragment>()
    private val divider: View by lazy { findViewById(R.id.v_divider) }
    private val viewpager: ViewPager2 by lazy { findViewById(R.id.viewPager) }
    companion object {
        fun launch(context: Activity, duration: Long? = 0L) {
            val intent = Intent(context, MaterialActivity::class.java)
            intent.putExtra("duration", duration)
            context.startActivityForResult(intent, CODE)
        }

        const val CODE = 4
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false)
        initView()
        initLister()
    }

    private fun initView() {
        // Titles are matched to pages by position, so their order must follow the order in which
        // fragments are added to listFragments.
        val listTitle = arrayListOf("教拍素材", "模板草稿素材")
        listFragments.add(MyMaterialVideoFragment.newInstance(duration))
        listFragments.add(DraftMaterialFragment.newInstance(duration))

        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)

        for (i in 0..tabLayout.tabCount) {
            val tab = tabLayout.getChildAt(i)
            (tab as? LinearLayout)?.let {
                it.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                it.dividerDrawable = ContextCompat.getDrawable(
                    this@MaterialActivity,
                    com.garmedex.common.R.drawable.shape_tab_divider2
                )
                // The value is in pixels, since it is assigned directly without density
                // conversion.
                it.dividerPadding = 30 //上下预留间距
            }

        }
        viewpager.adapter = MyFragmentStateAdapter(this@MaterialActivity)
        TabLayoutMediator(tabLayout, viewpager) { tab, position ->
            tab.text = listTitle[position]
        }.attach()
    }

    private fun initLister() {
        val toolBar: LanroRexToolBar = findViewById(R.id.toolbar)
        toolBar.setOnBackClick {
            onBackPressed()
        }

        // Dismissing the tips panel replaces it with the divider line, the same state shown when
        // no duration was passed.
        findViewById<View>(R.id.close_tips).setOnClickListener {
            divider.visibility = View.VISIBLE
            findViewById<View>(R.id.rl_tips).visibility = View.GONE
        }

        if (duration == 0L) {
            divider.visibility = View.VISIBLE
            findViewById<View>(R.id.rl_tips).visibility = View.GONE
        }
    }

    override fun onEvent() {

    }

    /**
     * Closes the picker as soon as a new intent arrives. It returns RESULT_OK with the incoming
     * intent, which holds the chosen path under "path", as the result data for the caller of
     * launch.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val chooseVideoPath = intent?.getStringExtra("path")
        val jumpIntent = Intent()
        jumpIntent.putExtra("path", chooseVideoPath)
        setResult(RESULT_OK, intent)
        finish()
    }

    inner class MyFragmentStateAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {

        /**
         * Pages come straight from listFragments, so the list must be filled before the adapter is
         * set, as initView does.
         */
        override fun getItemCount(): Int = listFragments.size

        override fun createFragment(position: Int): Fragment {
            return listFragments[position]
        }
    }

}
