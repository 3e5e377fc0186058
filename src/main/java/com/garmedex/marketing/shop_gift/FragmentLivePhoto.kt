/*
 * Shows a fan's visit summary, a horizontal car list and a paged conversation list, all loaded
 * through the view model shared with the hosting activity. The three ids that newInstance stores
 * in the arguments are read lazily and passed to every load request. initView attaches the
 * adapters and listeners, and initData starts the summary, car and first-page message loads. The
 * summary comes back through observed LiveData and is drawn as spans that highlight its numbers.
 * The list results come back through callbacks that use mCurrentPage to decide whether to replace
 * or append rows.
 */
package com.garmedex.marketing.shop_gift

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.marketing.R
import com.garmedex.marketing.adapter.LivePhotoAdapter2
import com.garmedex.marketing.adapter.LivePhotoCarAdapter
import com.garmedex.marketing.databinding.FragmentLivePhotoBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FragmentLivePhoto : Hilt_FragmentLivePhoto<FragmentLivePhotoBinding>(R.layout.fragment_live_photo) {
    /**
     * Gets the view model scoped to the host activity, so data is shared with it; the cast throws
     * unless the host is a MarketingCustomerInfoActivity.
     */
    private val viewModelParent: MarketingCustomerInfoViewModel by lazy {
        ViewModelProvider(activity as MarketingCustomerInfoActivity).get(
            MarketingCustomerInfoViewModel::class.java
        )
    }

    /**
     * Each id is read once from the arguments and is null if the fragment was not built through
     * newInstance.
     */
    val fansId: String? by lazy {
        arguments?.getString(FANS_ID)
    }
    private val fansOpenId: String? by lazy {
        arguments?.getString(FANS_OPEN_ID)
    }
    private val authorOpenId: String? by lazy {
        arguments?.getString(AUTHOR_OPEN_ID)
    }

    private val mAdapterCar by lazy { LivePhotoCarAdapter(null) }
    private val mAdapterMessage by lazy { LivePhotoAdapter2(null) }

    /**
     * The 1-based page number: refresh sets it to 1, load-more increments it, and getMessageData's
     * callback reads it.
     */
    private var mCurrentPage = 1

    override fun initView() {

        mBinding.carList.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        mBinding.carList.adapter = mAdapterCar

        mBinding.conversationList.layoutManager = LinearLayoutManager(activity)
        mBinding.conversationList.adapter = mAdapterMessage

        initLister()
    }

    private fun initLister() {
        viewModelParent.livePhotoTop.observe(this){
            // A null or zero value is shown as the fixed "today" text.
            if (it.last_enter_date != null && it.last_enter_date != 0) {
                val day = SpannableString("${it.last_enter_date}天前来过")
                // Colours the number before 天, for example 3 gives "3天前来过" with the span covering
                // index 0 to 1.
                day.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FFFFE52A")),
                    0,
                    day.toString().indexOf("天"),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                mBinding.dayTv.text = day
            } else {
                mBinding.dayTv.text = SpannableString("今天来过")
            }

            // Missing fields fall back to defaults, and the two spans colour the text between 近
            // and 来 and between 来 and 次; for example "30天" and 5 give "近30天来5次" with spans 1..4
            // and 5..6.
            val month = SpannableString("近${it.enter_count_day ?: "7天"}来${it.enter_count ?: "1"}次")
            month.setSpan(
                ForegroundColorSpan(Color.parseColor("#FFFFE52A")),
                month.toString().indexOf("近") + 1,
                month.toString().indexOf("来"),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            month.setSpan(
                ForegroundColorSpan(Color.parseColor("#FFFFE52A")),
                month.toString().indexOf("来") + 1,
                month.toString().indexOf("次"),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            mBinding.comeTv.text = month

            // A null or blank count is shown as 0.
            val gift = if (it.gitf_count.isNullOrBlank()) {
                SpannableString("送礼0次")
            } else {
                SpannableString("送礼${it.gitf_count}次")
            }
            gift.setSpan(
                ForegroundColorSpan(Color.parseColor("#FFFFE52A")),
                gift.toString().indexOf("礼") + 1,
                gift.toString().indexOf("次"),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            mBinding.giftTv.text = gift
        }

        mBinding.refreshLayout.setOnRefreshListener {
            mCurrentPage = 1
            getMessageData()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            mCurrentPage++
            getMessageData()
        }
    }

    override fun initData() {
        viewModelParent.getLivePhotoTopData(fansId, "1")
        viewModelParent.chatLiveCarList(fansId) {
            mAdapterCar.setNewInstance(it)
        }
        getMessageData()
    }

    private fun getMessageData() {
        // A result for page 1 replaces the rows and a later page appends to them.
        viewModelParent.chatLiveList(fansId,fansOpenId,authorOpenId,mCurrentPage) {
            // An empty result leaves the adapter unchanged, so a refresh that returns nothing
            // keeps the old rows.
            if (it.isEmpty().not()) {
                if (mCurrentPage == 1) {
                    mAdapterMessage.setNewInstance(it)
                } else {
                    mAdapterMessage.addData(it)
                }
            }
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            mBinding.emptyView.visibility = View.INVISIBLE
            // The empty view is shown only when the adapter holds no items after this response.
            if (mAdapterMessage.itemCount == 0) {
                mBinding.emptyView.visibility = View.VISIBLE
            }

            // Only an empty page after the first stops further load-more; an empty first page does
            // not.
            if (it.isEmpty() && mCurrentPage > 1) {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    companion object {
        const val FANS_ID = "FANS_ID"
        private const val FANS_OPEN_ID = "fans_open_id"
        private const val AUTHOR_OPEN_ID = "author_open_id"

        /**
         * The bundle keys must match those read by the lazy id properties.
         */
        fun newInstance(fansId: String, fansOpenId: String, authorOpenId: String): FragmentLivePhoto {
            val frament = FragmentLivePhoto()
            val bundle = Bundle()
            bundle.putString(FANS_ID, fansId)
            bundle.putString(FANS_OPEN_ID, fansOpenId)
            bundle.putString(AUTHOR_OPEN_ID, authorOpenId)
            frament.arguments = bundle
            return frament
        }
    }

}
