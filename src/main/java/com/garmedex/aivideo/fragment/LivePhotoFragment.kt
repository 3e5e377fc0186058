/*
 * Shows one fan's history in an author's live room: when they last visited, how often they came,
 * how many gifts they sent, which car series they are interested in, and a paged list of chats,
 * with a two-tab pager of community fragments below. newInstance stores the author and fan ids in
 * the arguments bundle. initView reads authorId and fansId from it and sets up the car list and
 * the pager. loadData sends three separate requests that use those ids, and authorId and fansId
 * stay null until initView assigns them. Car results go into carList, which the adapter shares,
 * and chat pages go to the base class through doWithListData.
 */
package com.garmedex.aivideo.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.CrmLiveCommunityPagerAdapter
import com.garmedex.aivideo.adapter.LivePhotoCarAdapter
import com.garmedex.aivideo.bean.RetentionFansInfo
import com.garmedex.aivideo.bean.RetentionLiveCarBean
import com.garmedex.aivideo.bean.RetentionLiveChatBean
import com.garmedex.aivideo.bean.Sery
import com.garmedex.aivideo.databinding.LivePhotoFragmentLayoutBinding
import com.garmedex.aivideo.http.CrmApiService
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.bean.CommonPageBean
import com.garmedex.network.observer.BaseObserver
import com.galrarel.meishe.base.utils.ToastUtils
import com.google.android.material.tabs.TabLayoutMediator

class LivePhotoFragment :
    RankBaseFragment<LivePhotoFragmentLayoutBinding, RetentionLiveChatBean>(R.layout.live_photo_fragment_layout) {
    /**
     * Tab titles are matched to pager fragments by position, so this order must follow the order
     * in which initView adds the fragments.
     */
    private val mTabList by lazy {
        mutableListOf("价值问询", "全部问询")
    }
    private val mFragmentList by lazy {
        ArrayList<Fragment>()
    }
    /**
     * The adapter keeps the mFragmentList reference, so the fragments added after it is attached
     * in initView are the ones it shows.
     */
    private val mPagerAdapter by lazy {
        CrmLiveCommunityPagerAdapter(childFragmentManager, lifecycle, mFragmentList)
    }
    private var authorId: String? = null
    /**
     * Nothing shown changes this, so both community fragments get "1".
     */
    private var mType: String? = "1"

    companion object {
        private const val AUTHOR_OPEN_ID = "author_open_id"
        private const val FANS_OPEN_ID = "fans_open_id"

        /**
         * authorId and fansId go under literal keys that initView reads back by the same strings,
         * while the open ids use the constants read by the lazy properties.
         */
        fun newInstance(authorId: String?, authorOpenId: String?, fansId: String?, fansOpenId: String?): LivePhotoFragment {
            val livePhotoMessageFragment = LivePhotoFragment()
            val bundle = Bundle()
            bundle.putString("authorId", authorId)
            bundle.putString(AUTHOR_OPEN_ID, authorOpenId)
            bundle.putString("fansId", fansId)
            bundle.putString(FANS_OPEN_ID, fansOpenId)
            livePhotoMessageFragment.arguments = bundle
            return livePhotoMessageFragment
        }
    }

    /**
     * This same list object is handed to LivePhotoCarAdapter, so it must be changed in place and
     * never reassigned.
     */
    private val carList = mutableListOf<Sery>()

    /**
     * Read from arguments on first access, and null when there are no arguments or no value under
     * the key.
     */
    private val fansOpenId by lazy {
        return@lazy arguments?.getString(FANS_OPEN_ID)
    }
    private var fansId: String? = null
    private val authorOpenId by lazy {
        return@lazy arguments?.getString(AUTHOR_OPEN_ID)
    }

    override fun loadData() {
        NetworkApi.getRetrofit(CrmApiService::class.java)
            .getLiveFansInfo(authorId, fansId, "1")
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<BaseResponse<RetentionFansInfo>>() {
                override fun onSuccess(response: BaseResponse<RetentionFansInfo>) {
                    response.data?.let {
                        // A null or zero last_enter_date shows "今天来过". For example, day 3 gives
                        // "3天前来过", and the span from 0 to the index of "天" (1) colours only "3".
                        it.last_enter_date?.takeIf { day ->
                            day != 0
                        }?.let { day ->
                            SpannableString("${day}天前来过").let { spannableString ->
                                spannableString.setSpan(
                                    ForegroundColorSpan(Color.parseColor("#FFFFE52A")),
                                    0,
                                    spannableString.indexOf("天"),
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                mBinding?.dayTv?.text = spannableString
                            }
                        } ?: run {
                            mBinding?.dayTv?.text = SpannableString("今天来过")
                        }
                        // Missing values fall back to a 7-day window with one visit.
                        val enterCountDay = it.enter_count_day ?: "7天"
                        val enterCount = it.enter_count ?: "1"
                        // For "近7天来1次", "近" is at 0 and "来" at 3, so the first span covers "7天".
                        // The second span runs from 4 to the index of "次" (5), which covers "1".
                        SpannableString("近${enterCountDay}来${enterCount}次").let { spannableString ->
                            spannableString.setSpan(
                                ForegroundColorSpan(Color.parseColor("#FFFFE52A")),
                                spannableString.indexOf("近") + 1,
                                spannableString.indexOf("来"),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            spannableString.setSpan(
                                ForegroundColorSpan(Color.parseColor("#FFFFE52A")),
                                spannableString.indexOf("来") + 1,
                                spannableString.indexOf("次"),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            mBinding?.comeTv?.text = spannableString
                        }
                        val gitfCount = it.gitf_count
                        // A null or blank count is shown as 0. For "送礼5次", "礼" is at 1, so the
                        // span from 2 to 3 colours "5".
                        if (gitfCount.isNullOrBlank()) {
                            SpannableString("送礼0次")
                        } else {
                            SpannableString("送礼${it.gitf_count}次")
                        }.let { spannableString ->
                            spannableString.setSpan(
                                ForegroundColorSpan(Color.parseColor("#FFFFE52A")),
                                spannableString.indexOf("礼") + 1,
                                spannableString.indexOf("次"),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            mBinding?.giftTv?.text = spannableString
                        }
                    }
                }

                // Uses the exception's message when it has one, and otherwise a fixed fallback
                // text.
                override fun onFailure(e: Throwable) {
                    ToastUtils.showShort(e.localizedMessage ?: "获取粉丝数据失败")
                }
            })

        NetworkApi.getRetrofit(CrmApiService::class.java)
            .chatLiveCarList(authorId, fansId)
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object :BaseObserver<BaseResponse<RetentionLiveCarBean>>(){
                override fun onSuccess(response: BaseResponse<RetentionLiveCarBean>) {
                    response.data?.let{
                        // Clearing first makes a repeated load replace the series instead of
                        // appending them. A null series leaves the list empty.
                        carList.clear()
                        carList.addAll(it.series?: mutableListOf())
                        mBinding?.carList?.adapter?.notifyDataSetChanged()
                    }
                }

                override fun onFailure(e: Throwable) {
                    ToastUtils.showShort(e.localizedMessage ?: "获取意向车型数据失败")
                }

            })

        // The paging position comes from current and size in RankBaseFragment.
        NetworkApi.getRetrofit(CrmApiService::class.java)
            .chatLiveList(authorId, authorOpenId, fansId, fansOpenId, current, size)
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<CommonPageBean<RetentionLiveChatBean>>() {
                override fun onSuccess(response: CommonPageBean<RetentionLiveChatBean>) {
                    // Passes the page's items, total and page number, along with two comparators:
                    // one compares whole items with ==, and the other matches items by id.
                    doWithListData(response.list?.toMutableList(), response.total, response.page_num, { old, new ->
                        old == new
                    }, { old, new ->
                        old?.id == new?.id
                    })
                }

                override fun onFailure(e: Throwable) {
                    // Lets the base class handle the failed page before the toast appears.
                    loadFailed()
                    ToastUtils.showShort(e.localizedMessage ?: "获取对话数据失败")
                }
            })

    }

    override fun initData() {

    }

    override fun initView(rootView: View) {
        // Uses the same literal keys as newInstance. These must be set here because loadData reads
        // the fields.
        authorId = arguments?.getString("authorId")
        fansId = arguments?.getString("fansId")

        mBinding?.carList?.let{
            // A horizontal strip built on the application context.
            it.layoutManager = LinearLayoutManager(requireActivity().applicationContext, LinearLayoutManager.HORIZONTAL,false)
            it.adapter = LivePhotoCarAdapter(carList)
        }


        mBinding?.vpMessage?.adapter = mPagerAdapter
        // Both tabs get the same author, type and fan. The third argument, "1" here and "0" next,
        // is the only difference between them. A null authorId becomes an empty string.
        mFragmentList.add(CrmLiveCommunityFragment.create(authorId ?: "", mType ?: "1", "1", fansId))
        mFragmentList.add(CrmLiveCommunityFragment.create(authorId ?: "", mType ?: "1", "0", fansId))
        mBinding?.run {
            // The position indexes into mTabList, which has exactly as many entries as fragments
            // are added above.
            TabLayoutMediator(tabLayout, vpMessage) { tab, position ->
                tab.text = mTabList[position]
            }.attach()
        }
    }
}
