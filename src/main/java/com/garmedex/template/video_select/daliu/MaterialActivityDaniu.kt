/*
 * Lets the user pick materials from two tabs, a video-material fragment and a draft-material
 * fragment, which both get the launch duration and single-selection flag. The selection lives in
 * SelectMaterials, where listAll holds items with an id and a path and selectedIds holds the
 * picked ids in order; the fragments share it, and it is emptied on create and on destroy. The add
 * button sorts the selected paths by selection order and totals their size on disk. If the total
 * is within 1 GiB, it passes the paths to ChooseMaterialActivity.complete. onResume and
 * onNewIntent refresh the bottom bar, and onNewIntent also submits any selection through the same
 * button.
 */
package com.garmedex.template.video_select.daliu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.common.utils.FileUtils
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.widget.LanroRexToolBar
import com.garmedex.template.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

/**
 * desc  : 素材选择
 */
@AndroidEntryPoint
class MaterialActivityDaniu : Hilt_MaterialActivityDaniu(R.layout.activity_material_daniu) {

    companion object {
        const val CODE = 4
        fun launch(context: Activity, duration: Long? = 0L, isSingle: Boolean = false) {

            context.startActivity(Intent(context, MaterialActivityDaniu::class.java).apply {
                putExtra("duration", duration)
                putExtra("isSingle", isSingle)
            })
        }
    }

    /**
     * A missing or null duration extra reads back as the 0 default; 0 also hides the tips bar in
     * initLister.
     */
    private val duration by lazy { intent.getLongExtra("duration", 0L) }

    private val isSingle by lazy { intent.getBooleanExtra("isSingle", false) }

    private val listFragments = ArrayList<Fragment>()
    private val divider by lazy { findViewById<View>(R.id.v_divider) }
    private val viewpager by lazy { findViewById<ViewPager2>(R.id.viewPager) }
    private val flAdd by lazy { findViewById<View>(R.id.fl_add) }
    private val tvAdd by lazy { findViewById<TextView>(R.id.tv_add) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false)

        // Clearing before initView keeps ids and items left by an earlier instance out of this
        // screen's counts and results.
        SelectMaterials.listAll.clear()
        SelectMaterials.selectedIds.clear()

        initView()
        initLister()
    }

    private fun initView() {
        val listTitle = arrayListOf("教拍素材", "模板草稿素材")

        listFragments.add(
            MyMaterialVideoFragmentDaniu(
                duration = duration,
                isSingle = isSingle
            )
        )
        listFragments.add(
            DraftMaterialFragmentDaniu.newInstance(
                duration = duration,
                isSingle = isSingle
            )
        )

        // Gives any LinearLayout child of the TabLayout, such as its tab strip, middle dividers
        // with 30 px padding; other children are left alone.
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout).run {
            for (index in 0..tabCount) {
                getChildAt(index).apply {
                    if (this is LinearLayout) {
                        showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                        dividerDrawable =
                            ContextCompat.getDrawable(
                                this@MaterialActivityDaniu,
                                com.garmedex.common.R.drawable.shape_tab_divider2
                            )
                        dividerPadding = 30
                    }
                }
            }
            this
        }


        viewpager.adapter = MyFragmentStateAdapter(this)
        // Titles are looked up by pager position, so listTitle must stay in the same order as
        // listFragments.
        TabLayoutMediator(tabLayout, viewpager) { tab, position ->
            tab.text = listTitle[position]
        }.attach()

    }


    private fun initLister() {
        findViewById<LanroRexToolBar>(R.id.toolbar).setOnBackClick { onBackPressed() }

        findViewById<View>(R.id.close_tips).setOnClickListener {
            divider.visibility = View.VISIBLE
            findViewById<View>(R.id.rl_tips).visibility = View.GONE
        }

        // With no duration limit the tips bar is hidden and the divider shown, the same state as
        // after closing the tips.
        if (duration == 0L) {
            divider.visibility = View.VISIBLE
            findViewById<View>(R.id.rl_tips).visibility = View.GONE
        }

        tvAdd.setOnClickListener {

            // Paired with the 500 ms re-enable below, this ignores repeated taps while one submit
            // is handled.
            tvAdd.isClickable = false
            // 最多选择10个素材
            if (SelectMaterials.selectedIds.size > 10) {
                ToastUtils.showShort("最多选择10个素材")
            } else {

                val list = arrayListOf<Pair<Int, String>>()

                // Each selected item is paired with its index in selectedIds, so the result
                // follows pick order, not list order. With selectedIds [7, 3], item 3 becomes (1,
                // p3) and item 7 becomes (0, p7), which sort to p7, p3.
                SelectMaterials.listAll.forEach {
                    if (SelectMaterials.selectedIds.contains(it.id)) {
                        val index = SelectMaterials.selectedIds.indexOf(it.id)
                        list.add(Pair(index, it.path))
                    }
                }


                if (list.size > 1) {
                    list.sortBy { it.first }
                }

                val listPath = arrayListOf<String>()

                list.forEach {
                    listPath.add(it.second)
                }

                // getFileSize only adds to cacheSize, so the total must be reset before each sum.
                cacheSize = 0L
                listPath.forEach {
                    val file = File(it)
                    getFileSize(file)
                }
                // 大于1G
                if (cacheSize > 1024L * 1024 * 1024) {
                    // The limit is 1,073,741,824 bytes; a total exactly equal to it is still
                    // accepted.
                    ToastUtils.showShort("所选素材超出大小限制，请分批上传")
                } else {
                    ChooseMaterialActivity.complete(this@MaterialActivityDaniu, listPath, 2)
                }
            }

            tvAdd.postDelayed({
                tvAdd.isClickable = true
            }, 500L)

        }
    }

    /**
     * 刷新底部UI
     */
    fun updateBottomUI() {
        // In multi-select mode the label shows the count, for example "添加 ( 3 )"; single mode
        // shows only "添加".
        if (SelectMaterials.selectedIds.isEmpty()) {
            flAdd.visibility = View.GONE
        } else {
            flAdd.visibility = View.VISIBLE
            if (isSingle) {
                tvAdd.text = "添加"
            } else {
                tvAdd.apply {
                    text = "添加 ( ${SelectMaterials.selectedIds.size} )"
                }

            }
        }
    }

    /**
     * Returns the instances built in initView rather than creating new ones.
     */
    inner class MyFragmentStateAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int = listFragments.size
        override fun createFragment(position: Int): Fragment {
            return listFragments[position]
        }
    }

    override fun onEvent() {

    }


    override fun onResume() {
        super.onResume()
        if (SelectMaterials.listAll.isNotEmpty()) {
            // FragmentStateAdapter tags its fragments "f" plus the item id, which by default is
            // the position; the list instance is the fallback until it is attached.
            val f = supportFragmentManager.findFragmentByTag("f${viewpager.currentItem}")
                ?: listFragments[viewpager.currentItem]
            if (f is MyMaterialVideoFragmentDaniu) {
                f.updateAdapterUI()
            } else if (f is DraftMaterialFragmentDaniu) {
                updateBottomUI()
            }
        }
    }

    /**
     * A new intent refreshes the bar and, if anything is selected, submits through the add
     * button's click handler.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        updateBottomUI()
        if (SelectMaterials.selectedIds.isNotEmpty())
            tvAdd.performClick()
    }

    /**
     * Running byte total filled by getFileSize for the current submit.
     */
    internal var cacheSize = 0L

    /**
     * 任意目录下计算文件大小
     */
    fun getFileSize(file: File) {
        // Directories are walked recursively; listFiles returning null adds nothing.
        if (file.isFile) {
            cacheSize += FileUtils.getFileSize(file)
        } else {
            file.listFiles()?.forEach {
                getFileSize(it)
            }
        }
    }

    override fun onDestroy() {
        // Clears the shared selection so later screens start empty.
        SelectMaterials.listAll.clear()
        SelectMaterials.selectedIds.clear()
        super.onDestroy()
    }
}
