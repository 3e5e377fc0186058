/*
 * Shows one car series together with the potential clients linked to it, and the message tabs,
 * profile details and related cars for whichever client is selected. Startup reads the author,
 * room, series and type extras from the intent, then requests the car detail and the client list
 * in parallel. When the client list arrives, its first entry becomes the selection, stored in
 * mCurrentFansId, and that id drives the dialogue tabs, the detail panel and the car strip.
 * Tapping another client repeats the same three refreshes. The message tabs are built only once,
 * and a private-message tab may be appended later if the author check passes.
 */
package com.garmedex.aivideo.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.CrmLiveCarAdapter
import com.garmedex.aivideo.adapter.CrmLiveCommunityPagerAdapter
import com.garmedex.aivideo.adapter.PotentialClientAdapter
import com.garmedex.aivideo.base.BaseCrmLiveCommunityActivity
import com.garmedex.aivideo.bean.CrmDialogueBean
import com.garmedex.aivideo.bean.PotentialClientBean
import com.garmedex.aivideo.bean.PotentialDetailBean
import com.garmedex.aivideo.bean.SeriesAndAreaBean
import com.garmedex.aivideo.bean.SeriesCarBean
import com.garmedex.aivideo.databinding.ActivityCrmCarClientBinding
import com.garmedex.aivideo.fragment.CrmLiveCommunityFragment
import com.garmedex.aivideo.fragment.PrivateDialogueFragment
import com.garmedex.aivideo.http.CrmApiService
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.getStringByUnit
import com.garmedex.common.utils.toast
import com.garmedex.common.widget.CenterLayoutManager
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.bean.CommonPageBean
import com.garmedex.network.observer.BaseObserver
import com.galrarel.meishe.GlideUtils
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The screen state lives in fields filled by network callbacks, so the views show defaults until
 * each request returns.
 */
class CrmCarClientActivity : BaseCrmLiveCommunityActivity() {
    private var centerLayoutManager: CenterLayoutManager? = null
    private lateinit var mBinding: ActivityCrmCarClientBinding
    private var mCarBean: SeriesCarBean? = null
    private val mCarAdapter: CrmLiveCarAdapter by lazy {
        CrmLiveCarAdapter()
    }
    private val mAdapter: PotentialClientAdapter by lazy {
        PotentialClientAdapter()
    }
    /**
     * These ids come from the intent in initData and may be null there; every request falls back
     * to an empty string, or to "1" for the type.
     */
    private var mAuthorId: String? = ""
    private var mRoomId: String? = ""
    private var mSeriesId: String? = ""
    private var mType: String? = "1"
    /**
     * Id of the selected client, read by getPrivateChatCount and refreshDetail at the moment they
     * run rather than passed in.
     */
    private var mCurrentFansId: String? = ""
    /**
     * Backing list for the pager adapter, kept index-aligned with mTabList so that tab N shows the
     * title for fragment N.
     */
    private val mFragmentList: MutableList<Fragment> by lazy {
        mutableListOf<Fragment>()
    }
    /**
     * Wraps mFragmentList by reference, so changes to that list take effect only after
     * notifyDataSetChanged.
     */
    private val mPagerAdapter: CrmLiveCommunityPagerAdapter by lazy {
        CrmLiveCommunityPagerAdapter(supportFragmentManager, lifecycle, mFragmentList)
    }
    private val mTabList: MutableList<String> by lazy {
        mutableListOf<String>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_crm_car_client)
        initView()
        initData()
        initListener()
    }

    /**
     * Reveals the new-message banner with the count, e.g. 5 becomes "5条新消息"; tapping the banner
     * closes the screen in initListener.
     */
    override fun updateLiveCommentCount(commentCount: Int) {
        mBinding.llNewTip.visibility = View.VISIBLE
        mBinding.tvNewCount.text = "$commentCount" + "条新消息"
    }

    /**
     * Wires the toolbar, both horizontal lists and the pager; the lists stay empty until the
     * network callbacks supply data.
     */
    private fun initView() {
        mBinding.toolbar.setOnBackClick {
            finish()
        }
        mBinding.rvLiveCar.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvLiveCar.adapter = mCarAdapter
        mBinding.rvLiveCar.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // The gap is 8dp converted to pixels, e.g. 24px at density 3.0, and it is added
                // after every item, including the last.
                super.getItemOffsets(outRect, view, parent, state)
                // horizontal gap between car items
                outRect.right = (8 * view.resources.displayMetrics.density).toInt()
            }
        })
        // Kept in a field because the client click handler scrolls through this manager rather
        // than through the RecyclerView.
        centerLayoutManager =
            CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvClient.layoutManager = centerLayoutManager
        mBinding.rvClient.adapter = mAdapter
        mBinding.rvClient.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // horizontal gap between client items
                outRect.right = (8 * view.resources.displayMetrics.density).toInt()
            }
        })
        // The pager starts with no pages; refreshDialogue fills it once clients have loaded.
        mBinding.vpMessage.adapter = mPagerAdapter
    }

    private fun initData() {
        mAuthorId = intent.getStringExtra("AUTHOR_ID")
        mRoomId = intent.getStringExtra("ROOM_ID")
        mSeriesId = intent.getStringExtra("SERIES_ID")
        mType = intent.getStringExtra("TYPE")
        // This loading indicator is closed by the client-list callback, not by the car-detail
        // request, which never dismisses it.
        loading("加载中...")
        getCarDetail(mSeriesId)
        // mType starts as "1" but is overwritten by the extra, which may be null, hence the
        // fallback again here.
        getCarPotential(mAuthorId ?: "", mRoomId ?: "", mSeriesId ?: "", mType ?: "1")
    }

    /**
     * Stores the series for the detail screen opened from conCurrentCar, then paints the header; a
     * failure only shows the error message.
     */
    private fun getCarDetail(seriesId: String?) {
        NetworkApi.getRetrofit(CrmApiService::class.java).getCarDetail(seriesId ?: "")
            .compose(NetworkApi.instance.applySchedulers(this, object :
                BaseObserver<BaseResponse<SeriesCarBean>>() {
                override fun onSuccess(t: BaseResponse<SeriesCarBean>) {
                    mCarBean = t.data
                    refreshCarView(t.data)
                }

                override fun onFailure(throwable: Throwable) {
                    throwable.message?.toast(this@CrmCarClientActivity)
                }
            }))
    }

    private fun refreshCarView(data: SeriesCarBean?) {
        data?.let {
            GlideUtils.loadCommonCover(mBinding.ivCarPic, it.image)
            mBinding.tvCarName.text = it.series_name
            val fromPrice = it.price_from ?: 0
            val toPrice = it.price_to ?: 0
            // A price missing on both ends, or zero on both ends, shows "--"; if only one end is
            // set, both ends still pass through getStringByUnit.
            if (fromPrice == 0.toLong() && toPrice == 0.toLong()) {
                mBinding.tvCarPrice.text = "--"
            } else {
                mBinding.tvCarPrice.text =
                    "${it.price_from.getStringByUnit()}～${it.price_to.getStringByUnit()}"
            }
        }
    }

    /**
     * Loads the clients for this series and room, selects the first one and starts the three
     * per-client requests for it.
     */
    private fun getCarPotential(authId: String, roomId: String, seriesId: String, type: String) {
        NetworkApi.getRetrofit(CrmApiService::class.java).getCarPotential(
            authId,
            roomId,
            seriesId,
            type
        ).compose(NetworkApi.instance.applySchedulers(this, object :
            BaseObserver<BaseResponse<MutableList<PotentialClientBean>>>() {
            override fun onSuccess(t: BaseResponse<MutableList<PotentialClientBean>>) {
                dismiss()
                t.data?.let {
                    if (it.isNotEmpty()) {
                        val data = it[0]
                        // The selection is stored as a distance from the end of the list, so the
                        // first item gets the list size, e.g. 5 for five clients, which matches
                        // itemCount - position for position 0 in the click handler.
                        val index = it.size - 0
                        mAdapter.mSelectOffset = index
                        mAdapter.mSelectedFansId = data.fans_id ?: ""
                        mCurrentFansId = data.fans_id
                        // On this first call refreshDialogue also builds the tabs and starts the
                        // author check.
                        refreshDialogue(data.fans_id)
                        getPotentialDetail(mCurrentFansId)
                        getCarList(mCurrentFansId)
                    }
                }

                // Runs even when data is null or empty, so the list is always replaced; the
                // selection fields are set just before the new data is bound.
                mAdapter.setNewData(t.data)
            }

            override fun onFailure(throwable: Throwable) {
                dismiss()
                throwable.message?.toast(this@CrmCarClientActivity)
            }
        }))
    }

    /**
     * Builds the tab pages only when the list is empty, then on every call pushes the client id to
     * each page already present.
     */
    private fun refreshDialogue(fansId: String?) {
        // The two community pages differ only in the third argument, "1" for the value-inquiry tab
        // and "0" for the all-inquiry tab.
        if (mFragmentList.isEmpty()) {
            mFragmentList.add(
                CrmLiveCommunityFragment.create(
                    mAuthorId ?: "",
                    mType ?: "1",
                    "1",
                    fansId
                )
            )
            mFragmentList.add(
                CrmLiveCommunityFragment.create(
                    mAuthorId ?: "",
                    mType ?: "1",
                    "0",
                    fansId
                )
            )
            // Titles are added in the same order as the fragments, because the mediator reads
            // mTabList by position.
            mTabList.add("价值问询")
            mTabList.add("全部问询")
            mPagerAdapter.notifyDataSetChanged()
            TabLayoutMediator(mBinding.tabLayout, mBinding.vpMessage) { tab, position ->
                tab.text = mTabList[position]
            }.attach()
            // Runs only on this first build, so the private-message tab can be added at most once
            // per screen.
            isAuthorAuth()
        }

        // A private-message page, if it has been added, is refreshed here as well, so it follows
        // the selected client.
        mFragmentList.forEach {
            when (it) {
                is CrmLiveCommunityFragment -> it.refreshList(fansId ?: "")
                is PrivateDialogueFragment -> it.refreshList(fansId ?: "")
            }
        }
    }

    /**
     * The private-message tab is considered only when the server returns exactly 1; any other
     * value, null or failure adds nothing.
     */
    private fun isAuthorAuth() {
        NetworkApi.getRetrofit(CrmApiService::class.java).isAuthorAuth(mAuthorId ?: "", mType ?: "1")
            .compose(NetworkApi.instance.applySchedulers(this, object :
                BaseObserver<BaseResponse<Int>>() {
                override fun onSuccess(t: BaseResponse<Int>) {
                    t.data?.let {
                        if (it == 1) {
                            getPrivateChatCount()
                        }
                    }
                }

                override fun onFailure(throwable: Throwable) {
                }
            }))
    }

    /**
     * Page 1 of the private history between the author and the current client, used here only for
     * its total.
     */
    private fun getPrivateChatCount() {
        NetworkApi.getRetrofit(CrmApiService::class.java).getPrivateHistory(
            mAuthorId ?: "",
            mCurrentFansId ?: "",
            mAuthorId ?: "",
            mCurrentFansId ?: "",
            1
        ).compose(NetworkApi.instance.applySchedulers(this, object :
            BaseObserver<CommonPageBean<CrmDialogueBean>>() {
            override fun onSuccess(t: CommonPageBean<CrmDialogueBean>) {
                // A total of zero adds no tab; otherwise the new page becomes index 2, after the
                // two community tabs.
                if (t.total != 0) {
                    val newFragment = PrivateDialogueFragment.create(
                        mAuthorId ?: "",
                        mType ?: "1",
                        mCurrentFansId ?: ""
                    )
                    mFragmentList.add(newFragment)
                    mTabList.add("有私信(" + t.total + ")")
                    mBinding.vpMessage.adapter?.notifyDataSetChanged()
                    // Keeps the tab title in step with the page's own count; null or zero leaves
                    // the previous title, e.g. "有私信(3)" stays after the count drops to 0.
                    newFragment.mDialogueCount.observe(this@CrmCarClientActivity) { count ->
                        if (count != null && count != 0) {
                            mBinding.tabLayout.getTabAt(2)?.text =
                                "有私信(" + count + ")"
                        }
                    }
                }
            }

            override fun onFailure(throwable: Throwable) {
            }
        }))
    }

    /**
     * Sets up clicks for the car header, the client list and the new-message banner.
     */
    private fun initListener() {
        mBinding.conCurrentCar.setOnClickListener {
            // The detail screen can close this one as well, by returning result code 11 to
            // onActivityResult.
            startActivityForResult(
                CrmCarDetailActivity::class.java,
                detailRequestCode,
                "DATA" to mCarBean,
                "SERIES_ID" to mSeriesId
            )
        }
        // The offset is itemCount - position, e.g. position 2 of 5 gives 3; tapping the client
        // that is already selected does nothing, which avoids repeated requests.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val offset = mAdapter.itemCount - position
            if (mAdapter.mSelectOffset == offset) {
                return@setOnItemClickListener
            }
            AftTrackUtil.track("zxmk_xx_qcwxyhxx_click", HashMap<String, Any>())
            val bean = adapter.getItem(position) as PotentialClientBean
            // The adapter selection and mCurrentFansId are updated before the requests, which read
            // the id when they start.
            mAdapter.changeSelected(bean.fans_id ?: "", offset)
            mCurrentFansId = bean.fans_id
            getPotentialDetail(mCurrentFansId)
            getCarList(mCurrentFansId)
            refreshDialogue(mCurrentFansId)
            // Brings the tapped client into view in the client list.
            centerLayoutManager?.smoothScrollToPosition(mBinding.rvClient, RecyclerView.State(), position)
        }
        mBinding.llNewTip.setOnClickListener {
            AftTrackUtil.track("zxmk_xx_xdxx_click", HashMap<String, Any>())
            finish()
        }

        mBinding.vpMessage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {})
    }

    /**
     * Fills the related-car strip for a client and hides it when the list is empty or the request
     * fails; a success with null data leaves the visibility as it was.
     */
    private fun getCarList(fansId: String?) {
        NetworkApi.getRetrofit(CrmApiService::class.java).getSeriesAndArea(
            mAuthorId ?: "", fansId ?: "", mType ?: "1"
        ).compose(NetworkApi.instance.applySchedulers(this, object :
            BaseObserver<BaseResponse<SeriesAndAreaBean>>() {
            override fun onSuccess(t: BaseResponse<SeriesAndAreaBean>) {
                t.data?.let {
                    mCarAdapter.setNewData(it.series)
                    if (mCarAdapter.itemCount > 0) {
                        mBinding.llCarList.visibility = View.VISIBLE
                    } else {
                        mBinding.llCarList.visibility = View.GONE
                    }
                }
            }

            override fun onFailure(throwable: Throwable) {
                mBinding.llCarList.visibility = View.GONE
                throwable.message?.toast(this@CrmCarClientActivity)
            }
        }))
    }

    /**
     * Shows a loading indicator and dismisses it on both success and failure.
     */
    private fun getPotentialDetail(fansId: String?) {
        loading("加载中...")
        NetworkApi.getRetrofit(CrmApiService::class.java).getPotentialInfo(
            mAuthorId ?: "", fansId ?: "", mType ?: "1"
        ).compose(NetworkApi.instance.applySchedulers(this, object :
            BaseObserver<BaseResponse<PotentialDetailBean>>() {
            override fun onSuccess(t: BaseResponse<PotentialDetailBean>) {
                dismiss()
                t.data?.let {
                    refreshDetail(it)
                }
            }

            override fun onFailure(throwable: Throwable) {
                dismiss()
                throwable.message?.toast(this@CrmCarClientActivity)
            }
        }))
    }

    /**
     * Copies the follow flag onto the matching list item, then builds the visit and gift summaries
     * with the numbers colored red.
     */
    private fun refreshDetail(data: PotentialDetailBean?) {
        data?.let {
            // Only rows whose fans_id equals the current selection are redrawn.
            mAdapter.data.forEachIndexed { index, bean ->
                if (mCurrentFansId == bean.fans_id) {
                    bean.fans = it.is_fans == true
                    mAdapter.notifyItemChanged(index)
                }
            }
            val lastEnter = it.last_enter_date
            // A null or zero value reads "came today"; e.g. 3 gives "3天前来过" with only "3" colored,
            // because the span covers 0 to length before the suffix is appended.
            if (lastEnter == null) {
                mBinding.tvLastEnterDate.text = "今天来过"
            } else {
                if (lastEnter != 0) {
                    mBinding.tvLastEnterDate.text =
                        SpannableStringBuilder().apply {
                            append(lastEnter.toString())
                            setSpan(
                                ForegroundColorSpan(
                                    Color.parseColor("#FE2D50")
                                ), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            append("天前来过")
                        }
                } else {
                    mBinding.tvLastEnterDate.text = "今天来过"
                }
            }

            // With both fields null this reads "近7天来1次", with "7天" colored from index 1 and "1"
            // colored separately.
            mBinding.tvLastTime.text = SpannableStringBuilder().apply {
                append("近")
                append(it.enter_count_day ?: "7天")
                setSpan(
                    ForegroundColorSpan(
                        Color.parseColor("#FE2D50")
                    ), 1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                append("来")
                val start1 = length
                append(it.enter_count ?: "1")
                setSpan(
                    ForegroundColorSpan(
                        Color.parseColor("#FE2D50")
                    ), start1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                append("次")
            }

            // The count is colored from index 2, after the two-character prefix, e.g. "送礼0次" with
            // "0" in red.
            mBinding.tvGiftCount.text = SpannableStringBuilder().apply {
                append("送礼")
                append(it.gitf_count ?: "0")
                setSpan(
                    ForegroundColorSpan(
                        Color.parseColor("#FE2D50")
                    ), 2, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                append("次")
            }
        }
    }

    /**
     * Request code used when opening the car detail screen from the header.
     */
    private val detailRequestCode = 10
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            detailRequestCode -> {
                when (resultCode) {
                    // Result 11 from the detail screen closes this screen as well; any other
                    // result code is ignored.
                    11 -> finish()
                }
            }
        }
    }
}
