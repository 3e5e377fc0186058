/*
 * Shows one author's comments in two swipeable tabs: video comments and value comments. Callers
 * start it through launch(), which packs the author id, an optional tab index and optional
 * InitParams into intent extras. In onCreate the layout is bound first, and then initView reads
 * those extras, builds both fragments, links the pager to the tab strip and picks the starting
 * tab. When the screen is destroyed, it posts a bus message and sends a last-open report to the
 * server.
 */
package com.garmedex.aivideo.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.CrmCommunityPagerAdapter
import com.garmedex.aivideo.bean.RxMessageNotifyBean
import com.garmedex.aivideo.comment_value.FragmentValueComment
import com.garmedex.aivideo.databinding.ActivityCrmCommunityBinding
import com.garmedex.aivideo.fragment.CrmCommunityVideoFragment
import com.garmedex.aivideo.http.CrmApiService
import com.garmedex.common.global.Global
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import com.galrarel.meishe.BaseActivity
import com.google.android.material.tabs.TabLayoutMediator

class CrmCommunityActivity : BaseActivity() {

    private lateinit var mBinding: ActivityCrmCommunityBinding

    private val mFragmentList = ArrayList<Fragment>()
    private lateinit var mPagerAdapter: CrmCommunityPagerAdapter
    private val mTabTitle by lazy { mutableListOf("视频评论", "价值评论") }
    /**
     * -1 means the caller asked for no tab, so initView opens index 1, the value-comment tab.
     */
    private var hasTurnIndex = -1

    private var authorId: String? = null

    companion object {

        /**
         * The extra keys written here must match the ones initView reads. With the default
         * turnIndex of -1, the screen opens on the value-comment tab.
         */
        fun launch(
            context: Context,
            authorId: String,
            turnIndex: Int = -1,
            initParams: InitParams?
        ) {
            val intent = Intent(context, CrmCommunityActivity::class.java)
            intent.putExtra("AUTHOR_ID", authorId)
            intent.putExtra("turnIndex", turnIndex)
            intent.putExtra("initParams", initParams)

            context.startActivity(intent)
        }
    }

    /**
     * writeToParcel writes selectTime and then replyStatus, and createFromParcel reads them back
     * in that same order. Both methods must change together.
     */
    data class InitParams(val selectTime: String, val replyStatus: Int = 0) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(selectTime)
            parcel.writeInt(replyStatus)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<InitParams> {
            override fun createFromParcel(parcel: Parcel): InitParams {
                return InitParams(parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<InitParams?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false)
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_crm_community)

        initView()
        initData()
        initListener()
    }

    private fun initView() {
        val kvMap = HashMap<String, Any>()
        AftTrackUtil.track("Comment_View", kvMap)

        authorId = intent.getStringExtra("AUTHOR_ID")
        hasTurnIndex = intent.getIntExtra("turnIndex", -1)
        val initParams =
            intent.getParcelableExtra<InitParams>("initParams")

        // The order of this list fixes the tab indexes: 0 is video comments and 1 is value
        // comments. mTabTitle is indexed the same way, so the two must stay aligned.
        mFragmentList.add(CrmCommunityVideoFragment.newInstance(authorId))
        mFragmentList.add(FragmentValueComment.newInstance(authorId, initParams))


        mPagerAdapter =
            CrmCommunityPagerAdapter(supportFragmentManager, lifecycle, mFragmentList)
        mBinding.vpContent.adapter = mPagerAdapter

        val strategy = TabLayoutMediator.TabConfigurationStrategy { tab, i ->
            tab.text = mTabTitle[i]
        }
        TabLayoutMediator(mBinding.tabLayout, mBinding.vpContent, strategy).attach()

        // For example, turnIndex 0 opens the video tab, while -1 falls through to index 1. Passing
        // false jumps straight to the tab without a scroll animation.
        if (hasTurnIndex != -1) {
            mBinding.vpContent.setCurrentItem(hasTurnIndex, false)
        } else {
            mBinding.vpContent.setCurrentItem(1, false)
        }
    }

    private fun initData() {
    }

    private fun initListener() {
        mBinding.toolbar.setOnBackClick {
            finish()
        }
    }

    override fun onDestroy() {
        // The bus message carries RxMessageNotifyBean(0) and is posted before super.onDestroy
        // runs.
        RxBus.getIntanceBus()
            .post(RxBean("Notify_MessageFragment", RxMessageNotifyBean(0)))
        super.onDestroy()

        notifyLastOpenInfo()

    }

    private fun notifyLastOpenInfo() {
        // If either global id is null, an empty string is sent in its place. Both callbacks are
        // empty, so success and failure are ignored alike.
        NetworkApi.getRetrofit(CrmApiService::class.java)
            .notifyLastOpenInfo(Global.dy_author_id ?: "", Global.user_id ?: "")
            .compose(NetworkApi.instance.applySchedulers(object :
                BaseObserver<BaseResponse<String>>() {
                override fun onSuccess(t: BaseResponse<String>) {
                }

                override fun onFailure(e: Throwable) {
                }

            }))
    }
}
