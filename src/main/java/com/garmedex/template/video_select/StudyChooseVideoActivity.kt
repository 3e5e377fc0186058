/*
 * Shows a video picker whose tabs hold a local-album page, a saved-material page, or both, and
 * returns the chosen path to the caller. launch starts it for result with request CODE and passes
 * the media type, page mode and duration as extras. onCreate reads the extras, and initView builds
 * matching title and fragment lists that feed the tab mediator and the pager adapter. Pages report
 * a selection through updateData. Confirming, or a CODE result coming back, sets RESULT_OK with
 * the path under "path" and finishes.
 */
package com.garmedex.template.video_select

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.base.ui.BaseFragment
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.template.R
import com.galrarel.meishe.base.BasePermissionActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.io.Serializable

class StudyChooseVideoActivity : BasePermissionActivity() {
    companion object {
        fun launch(
            context: Activity,
            mediaType: Int? = 0,
            showPageType: Int? = 0,
            duration: Long? = 1L
        ) {
            val intent = Intent(context, StudyChooseVideoActivity::class.java)
            intent.putExtra("type", mediaType as Serializable?)
            intent.putExtra("showPageType", showPageType as Serializable?)
            intent.putExtra("duration", duration as Serializable?)
            context.startActivityForResult(intent, CODE)
        }

        /**
         * These are the values of the showPageType extra; any other value matches no branch in
         * initView, which leaves no titles, pages or tabs.
         */
        const val PageBoth = 0 //显示两个Tab页面
        const val PageLocalMedia = 1 //显示媒体页面
        const val PageMaterial = 2 //显示我的素材页面

        const val CODE = 4
    }

    var chooseVideoPath: String? = null

    var type = 0

    var lastIndex = -1

    private lateinit var close_tips: ImageView
    private lateinit var rl_tips: RelativeLayout

    val listFragments = ArrayList<BaseFragment>()

    var duration = 1L

    private val showPageType: Int by lazy {
        intent.getIntExtra("showPageType", 0)
    }

    /**
     * Both lazy views look up their ids on first access, so they must not be read before
     * setContentView runs in onCreate.
     */
    val  topRightBtn : View by lazy { findViewById<View>(R.id.tv_right) }

    val  viewpager : ViewPager2 by lazy { findViewById<ViewPager2>(R.id.viewPager) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false)
        setContentView(R.layout.activity_create_choose_video)
        close_tips = findViewById(R.id.close_tips)
        rl_tips = findViewById(R.id.rl_tips)
        // The current field values act as defaults, so a missing extra leaves duration at 1 and
        // type at 0.
        duration = intent.getLongExtra("duration", duration)
        type = intent.getIntExtra("type", type)

        initView()
    }

    private fun initView() {
        close_tips.setOnClickListener {
            rl_tips.setVisibility(View.GONE)
        }
        // Titles and fragments are appended in the same order, so listTitle[i] names the page at
        // listFragments[i]; with PageBoth the album page is position 0 and the material page is
        // position 1.
        val listTitle = ArrayList<String>()
        when (showPageType) {
            PageBoth -> {
                listTitle.add("手机相册")
                listTitle.add("我的素材")
                listFragments.add(ChooseLocalVideoFragment.newInstance(type))
                listFragments.add(MyMaterialVideoFragment())
            }
            PageLocalMedia -> {
                listTitle.add("手机相册")
                listFragments.add(ChooseLocalVideoFragment.newInstance(type))
            }
            PageMaterial -> {
                listTitle.add("我的素材")
                listFragments.add(MyMaterialVideoFragment())
            }
        }

        val tabLayout: TabLayout = findViewById(R.id.tabLayout)
        viewpager.adapter = MyFragmentStateAdapter(this)
        TabLayoutMediator(tabLayout, viewpager) { tab, position ->
            tab.text = listTitle[position]
        }.attach()
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        topRightBtn.setOnClickListener {
            if (chooseVideoPath?.contains("cacheVideoPart") == true) {
                val kvMap = HashMap<String,Any>()
                // Tracking runs only for paths containing "cacheVideoPart"; the case ID and name
                // are read from the saved-material page in the list.
                val fragment = listFragments.filterIsInstance<MyMaterialVideoFragment>().first()
                kvMap["caseID"] = fragment.caseID
                kvMap["caseName"] = fragment.caseName
                AftTrackUtil.track(
                    "czmk_dpmb_jpsc_Save",
                    kvMap
                )
            }
            listFragments.clear()
            val intent = Intent()
            intent.putExtra("path", chooseVideoPath)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * A null or empty path hides the confirm button as INVISIBLE, which keeps its layout space;
     * any other path shows it.
     */
    fun updateData(videoPath: String?) {
        chooseVideoPath = videoPath
        val isOk = !(videoPath.isNullOrEmpty())
        topRightBtn.visibility = if (isOk) View.VISIBLE else View.INVISIBLE
    }

    /**
     * 控制Fragment页面切换
     */
    inner class MyFragmentStateAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        /**
         * The adapter hands out the activity's own fragment instances, so the pager's size and
         * order follow listFragments exactly.
         */
        override fun getItemCount() = listFragments.size

        override fun createFragment(position: Int): Fragment {
            return listFragments[position]
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a CODE result that carries data is forwarded, with its path passed on unchanged as
        // the confirm button does; any other result is ignored.
        if (requestCode == CODE && resultCode == RESULT_OK && data != null) {
            chooseVideoPath = data.getStringExtra("path")
            listFragments.clear()
            val intent = Intent()
            intent.putExtra("path", chooseVideoPath)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

}
