/*
 * Hosts one rank fragment, chosen by an integer type that arrives in the launching Intent. launch
 * packs type, selectRank, authorId and filterRepeat as extras, and lazy properties read them back
 * on first use, after the Intent exists. onCreate calls initView, which styles the status bar,
 * sets a default title, picks and commits the fragment for the type, and wires the back button.
 * setTitleTxt lets code elsewhere replace the title later and ignores a null name.
 */
package com.garmedex.rank.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.garmedex.base.ui.BaseActivity
import com.garmedex.rank.R
import com.garmedex.rank.rank_fragment.live_rank.mine.LiveMyRankFragment
import com.garmedex.rank.rank_fragment.live_rank.single_top_rank.LiveSingleTopFragment
import com.garmedex.rank.rank_fragment.short_video_rank.deligent.mine.DiligentMyRankFragment
import com.garmedex.rank.rank_fragment.short_video_rank.deligent.publish_video_list.PublishVideoListFragment
import com.garmedex.rank.rank_fragment.short_video_rank.explosive_and_soar.mine.ExplosiveSoarMyRankNavigationFragment
import com.gyf.immersionbar.ImmersionBar

/**
 * 我的排名页面
 */
class MyRankActivity : BaseActivity(R.layout.activity_my_rank) {


    companion object {
        /**
         * Null strings are still put as extras, and they read back as null, so callers may omit
         * any of the three strings.
         */
        fun launch(activity: FragmentActivity, type: Int, selectRank: String? = null, authorId: String? = null, filterRepeat: String? = null) {
            val intent = Intent(
                activity,
                MyRankActivity::class.java
            )
            intent.putExtra("type",type)
            intent.putExtra("selectRank",selectRank)
            intent.putExtra("authorId",authorId)
            intent.putExtra("filterRepeat",filterRepeat)
            activity.startActivity(intent)
        }
    }
    /**
     * Defaults to 1, so an Intent without a type shows the fragment used for types 1 and 2.
     */
    private val type by lazy {
        intent.getIntExtra("type",1)
    }
    private val selectRank by lazy {
        intent.getStringExtra("selectRank")
    }
    private val authorId by lazy {
        intent.getStringExtra("authorId")
    }
    private val filterRepeat by lazy {
        intent.getStringExtra("filterRepeat")
    }


    override fun onEvent() {
    }

    fun setTitleTxt( name:String?){
        val titleTx=findViewById<TextView>(R.id.title_tv)
        name?.let {
            titleTx.setText(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView(){
        ImmersionBar.with(this)
            .statusBarColor("#00000000")//通过颜色值设置状态栏颜色
            .fitsSystemWindows(true)//解决状态栏和布局重叠问题
            .init()
        val titleTx=findViewById<TextView>(R.id.title_tv)
        titleTx.setText("我的排名")
        // Unlisted types such as 0, 6 or 7 give null and leave the fragment container empty; types
        // 8, 9 and 10 also override the default title.
        val fragment=when(type){
            1,2->ExplosiveSoarMyRankNavigationFragment.newInstance(type,selectRank,filterRepeat)
            3->{
                DiligentMyRankFragment.newInstance(type)
            }
            4,5->{
                LiveMyRankFragment.newInstance(type)
            }
            8,9->{
                titleTx.setText("单场直播排名")
                LiveSingleTopFragment.newInstance(type)
            }
            10->{
                titleTx.setText("发布视频")
                PublishVideoListFragment.newInstance(authorId)
            }
            else->{
               null
            }
        }
        fragment?.let {
            // replace swaps out whatever the container already holds, so running initView again
            // leaves one fragment there instead of stacking them.
            supportFragmentManager.beginTransaction().replace(R.id.fragment, it).commit()
        }
        val activityBack =
            findViewById<View>(R.id.activity_back)
        activityBack.setOnClickListener { onBackPressed() }
    }
}
