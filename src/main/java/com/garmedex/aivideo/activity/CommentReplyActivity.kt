/*
 * Shows one video's comment summary above two tabbed comment-list pages, built from the "DATA"
 * parcelable and "AUTHOR_ID" extras. initData creates the two CommentReplyFragment pages, binds
 * them to the ViewPager with tab titles, and fills the header from the bean. initListener
 * subscribes to the RxBus, and on a "Refresh_Comment" event getTopData re-queries the header
 * counts, using the item and open ids saved by initData. The subscription is disposed in
 * onDestroy.
 */
package com.garmedex.aivideo.activity

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.CommentReplyPagerAdapter
import com.garmedex.aivideo.bean.CrmCommunityVideoBean
import com.garmedex.aivideo.bean.CrmLiveCommunityAddBean
import com.garmedex.aivideo.databinding.ActivityCommentReplyBinding
import com.garmedex.aivideo.fragment.CommentReplyFragment
import com.garmedex.aivideo.http.CrmApiService
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.urlEncode
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import com.galrarel.meishe.BaseActivity
import com.galrarel.meishe.GlideUtils
import com.google.android.material.tabs.TabLayoutMediator
import io.reactivex.disposables.Disposable

class CommentReplyActivity : BaseActivity() {

    private lateinit var mBinding: ActivityCommentReplyBinding
    private var rxDispose: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_comment_reply)
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        mBinding.toolbar.setOnBackClick { finish() }
    }

    /**
     * Titles are looked up by page position, so their order must match the order of pages in
     * mFragments.
     */
    private val mTabTitle by lazy { listOf( "价值评论", "全部评论") }
    private val mFragments by lazy { mutableListOf<Fragment>() }
    /**
     * Created on first use, which is the adapter assignment in initData, after both fragments are
     * added.
     */
    private val mAdapter by lazy { CommentReplyPagerAdapter(supportFragmentManager, lifecycle , mFragments) }
    private fun initData() {
        val data: CrmCommunityVideoBean? = intent.getParcelableExtra("DATA")
        val authorId = intent.getStringExtra("AUTHOR_ID")

        // Missing extras are passed as empty strings; the last argument, 0 here and 1 below, tells
        // the two pages apart in the same order as mTabTitle.
        mFragments.add(CommentReplyFragment.create(authorId ?: "",
            data?.item_id ?: "",
            data,
            0))
        mFragments.add(CommentReplyFragment.create(authorId ?: "",
            data?.item_id ?: "", data , 1))

        mBinding.vpContent.adapter = mAdapter
        TabLayoutMediator(mBinding.tabLayout, mBinding.vpContent) { tab, position ->
            tab.text = mTabTitle[position]
        }.attach()

        if (data != null) {
            mItemId = data.item_id
            mOpenId = data.open_id
            GlideUtils.loadImageAllRound(data.cover, mBinding.ivCover, 8)
            mBinding.content.setText(data.title)
            mBinding.date.setText(data.create_time)
            // Shows validated over total, e.g. 3 and 10 give "3/10"; the line is left unchanged if
            // either count is null.
            if (data.nday_new_comment_validate != null && data.comment_count != null) {
                mBinding.replyCount.setText("${data.nday_new_comment_validate}/${data.comment_count}")
            }
            if (data.nday_new_comment != null) {
                mBinding.addCount.setText("${data.nday_new_comment}")
            }
        }
    }

    /**
     * Set only when DATA was present; the refresh listener reads both.
     */
    private var mItemId: String? = null
    private var mOpenId: String? = null

    private fun initListener() {
        rxDispose = RxBus.getIntanceBus().doSubscribe(RxBean::class.java, {
            if (it.event == "Refresh_Comment") {
                // The item id is passed through urlEncode before the request, and a null open id
                // is sent as an empty string.
                getTopData(mItemId.urlEncode(), mOpenId ?: "")
            }
        }, {

        })
    }

    fun getTopData(itemId: String, openId: String) {
        NetworkApi.getRetrofit(CrmApiService::class.java)
            .getVideoCommentValidate(itemId, openId)
            .compose(NetworkApi.instance.applySchedulers(this, object : BaseObserver<BaseResponse<CrmLiveCommunityAddBean?>?>() {
                override fun onSuccess(response: BaseResponse<CrmLiveCommunityAddBean?>?) {
                    response?.data?.apply {
                        // Refreshed values come from different fields than initData uses, e.g.
                        // comment_count 4 and replay_count 12 give "4/12"; nothing changes if the
                        // response or its data is null.
                        mBinding.replyCount.setText("${this.comment_count}/${this.replay_count}")
                        mBinding.addCount.setText("${this.week_comment_count}")
                    }
                }

                // Failures are ignored, so the header keeps its previous counts.
                override fun onFailure(e: Throwable) {

                }

            }))
    }


    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops further events from triggering requests for this activity.
        rxDispose?.dispose()
    }
}
