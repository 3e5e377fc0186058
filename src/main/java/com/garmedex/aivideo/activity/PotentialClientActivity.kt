/*
 * Shows a list of potential clients fed by the shared live data in CrmLiveActivity, and for the
 * selected client loads detail stats, a car series list and message tabs. The client list and the
 * detail panel are linked through mCurrentFansId: whichever client is selected (the first one on
 * the first non-empty emission, or one the user taps) drives getPotentialDetail, getCarList and
 * refreshDialogue with that id. refreshDialogue builds two message fragments once, after which an
 * authorisation check may add a third private-message tab. The toolbar option image spins while
 * data reloads and stops when the detail request ends.
 */
package com.garmedex.aivideo.activity

import com.garmedex.aivideo.base.*
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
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
import com.garmedex.aivideo.databinding.ActivityPotentialClientBinding
import com.garmedex.aivideo.fragment.CrmLiveCommunityFragment
import com.garmedex.aivideo.fragment.PrivateDialogueFragment
import com.garmedex.aivideo.http.CrmApiService
import com.garmedex.aivideo.util.CommonDiffCallback
import com.garmedex.aivideo.widget.LiveTipPop
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.toast
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.bean.CommonPageBean
import com.garmedex.network.observer.BaseObserver
import com.google.android.material.tabs.TabLayoutMediator

class PotentialClientActivity : BaseCrmLiveCommunityActivity() {
    private lateinit var mBinding: ActivityPotentialClientBinding

    /**
     * Horizontal list of car series for the selected client, filled by getCarList; its row is
     * hidden whenever the list comes back empty or the request fails.
     */
    private val mCarAdapter: CrmLiveCarAdapter by lazy {
        CrmLiveCarAdapter()
    }

    /**
     * Client strip whose selection is tracked by fans id and by an offset counted from the end of
     * the list, so position = itemCount - mSelectOffset.
     */
    private val mAdapter: PotentialClientAdapter by lazy { PotentialClientAdapter() }
    private var mAuthorId: String? = null
    /**
     * Starts as "1" but initData overwrites it with the intent extra, which may be null, so every
     * request falls back to "1" again through `?: "1"`.
     */
    private var mType: String? = "1"
    private var mCurrentFansId: String? = ""
    private var mTipPop: LiveTipPop? = null

    /**
     * Pages of the message pager, passed to mPagerAdapter; each addition here is followed by a
     * notifyDataSetChanged call so the pager picks it up.
     */
    private val mFragmentList: MutableList<Fragment> by lazy {
        mutableListOf<Fragment>()
    }

    private val mPagerAdapter: CrmLiveCommunityPagerAdapter by lazy {
        CrmLiveCommunityPagerAdapter(supportFragmentManager, lifecycle, mFragmentList)
    }

    /**
     * Tab titles read by index by the TabLayoutMediator, so it must stay the same length as
     * mFragmentList and in the same order.
     */
    private val mTabList: MutableList<String> by lazy {
        mutableListOf<String>()
    }

    /**
     * These two lists hold the previous and the current client emission: each emission moves
     * newDataList into oldDataList before taking the new values, so the diff compares consecutive
     * lists.
     */
    private val oldDataList: MutableList<PotentialClientBean> by lazy { mutableListOf<PotentialClientBean>() }
    private val newDataList: MutableList<PotentialClientBean> by lazy { mutableListOf<PotentialClientBean>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_potential_client)
        initView()
        initData()
        initListener()
    }

    /**
     * Called with the number of new live comments; it only reveals the tip row, and tapping that
     * row closes this screen.
     */
    override fun updateLiveCommentCount(commentCount: Int) {
        mBinding.llNewTip.visibility = View.VISIBLE
        mBinding.tvNewCount.text =
            "${commentCount}条新消息"
    }

    private fun initView() {
        mBinding.toolbar.setOnBackClick {
            finish()
        }

        mBinding.rvLiveCar.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvLiveCar.adapter = mCarAdapter
        mBinding.rvLiveCar.addItemDecoration(CarItemDecoration())
        mBinding.rvClient.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvClient.adapter = mAdapter
        mBinding.rvClient.addItemDecoration(ClientItemDecoration())
        // The pager starts with no pages; refreshDialogue fills mFragmentList on the first
        // selected client.
        mBinding.vpMessage.adapter = mPagerAdapter

        TabLayoutMediator(mBinding.tabLayout, mBinding.vpMessage) { tab, position ->
            tab.text = mTabList[position]
        }.attach()

        mBinding.tvIgnore.paint.flags = Paint.UNDERLINE_TEXT_FLAG

    }

    /**
     * Guards the one-time setup in the live data observer: the first non-empty list auto-selects
     * its first client, and later emissions only update the list.
     */
    private var isFirstTime = true

    private fun initData() {
        mAuthorId = intent.getStringExtra("AUTHOR_ID")
        mType = intent.getStringExtra("TYPE")

        // The loading indicator shown here is closed either by the empty-list branch below or by
        // getPotentialDetail, which the first non-empty list triggers.
        loading("")

        CrmLiveActivity.potentialClient.observe(this) { newList ->
            run {
                if (!(newList.isNullOrEmpty())) {
                    if (isFirstTime) {
                        val first = newList[0]
                        mCurrentFansId = first.fans_id
                        refreshDialogue(first.fans_id)
                        getPotentialDetail(mCurrentFansId)
                        getCarList(mCurrentFansId)
                        // With n clients, mSelectOffset = n marks position n - n = 0, the first
                        // item, as selected; because the offset is measured from the end, it keeps
                        // pointing at the same item when entries are added in front.
                        mAdapter.mSelectedFansId = first.fans_id ?: ""
                        mAdapter.mSelectOffset = newList.size - 0
                        isFirstTime = false
                    }

                    oldDataList.clear()
                    oldDataList.addAll(newDataList)
                    newDataList.clear()
                    newDataList.addAll(newList)
                    // When the list did not grow, the change is applied through DiffUtil so rows
                    // animate; a longer list replaces the adapter data outright.
                    if (oldDataList.size >= newDataList.size) {
                        mAdapter.setNewDiffData(
                            DiffUtil.calculateDiff(object : CommonDiffCallback<PotentialClientBean>(
                                oldDataList,
                                newDataList
                            ) {
                                override fun areItemTheSame(
                                    oldItem: PotentialClientBean,
                                    newItem: PotentialClientBean,
                                ): Boolean {
                                    return oldItem == newItem
                                }

                                override fun areContentTheSame(
                                    oldItem: PotentialClientBean,
                                    newItem: PotentialClientBean,
                                ): Boolean {
                                    return oldItem?.fans_id == newItem?.fans_id
                                }
                            }), newDataList
                        )
                    } else {
                        mAdapter.setNewData(newDataList)
                    }

                } else if (isFirstTime) {
                    // An empty first emission has no client to load details for, so the indicator
                    // opened in initData is closed here; empty later emissions are ignored.
                    dismiss()
                }
            }

        }

    }


    /**
     * Fetches the client list directly instead of through the live data, selects its first entry
     * the same way initData does, and stops the toolbar spin on both outcomes.
     */
    private fun systemGetPotential(authId: String, type: String = "1") {
        NetworkApi.getRetrofit(CrmApiService::class.java).systemGetPotential(authId, type, "")
            .compose(NetworkApi.instance.applySchedulers(this, object : BaseObserver<BaseResponse<List<PotentialClientBean>>>() {
                override fun onSuccess(response: BaseResponse<List<PotentialClientBean>>) {
                    dismiss()
                    mBinding.toolbar.getImageOptionView()?.clearAnimation()
                    response.data?.let {
                        if (it.isNotEmpty()) {
                            mCurrentFansId = it[0].fans_id
                            refreshDialogue(it[0].fans_id)
                            getPotentialDetail(mCurrentFansId)
                            getCarList(mCurrentFansId)
                        }
                        mAdapter.mSelectOffset = it.size - 0
                        mAdapter.setNewData(it)
                    }
                }

                override fun onFailure(e: Throwable) {
                    dismiss()
                    mBinding.toolbar.getImageOptionView()?.clearAnimation()
                }
            }))
    }


    /**
     * Requests the series for one client and sizes the car row from the adapter's item count after
     * setting the data, so a null or empty series hides the row.
     */
    private fun getCarList(fansId: String?) {
        NetworkApi.getRetrofit(CrmApiService::class.java)
            .getSeriesAndArea(mAuthorId ?: "", fansId ?: "", mType ?: "1")
            .compose(NetworkApi.instance.applySchedulers(this, object : BaseObserver<BaseResponse<SeriesAndAreaBean>>() {
                override fun onSuccess(response: BaseResponse<SeriesAndAreaBean>) {
                    response.data?.let {
                        mCarAdapter.setNewData(it.series)
                        if (mCarAdapter.itemCount > 0) {
                            mBinding.llCarList.visibility = View.VISIBLE
                        } else {
                            mBinding.llCarList.visibility = View.GONE
                        }
                    }

                }

                override fun onFailure(e: Throwable) {
                    mBinding.llCarList.visibility = View.GONE
                    e.message?.let { it.toast(this@PotentialClientActivity) }
                }
            }))
    }


    /**
     * The first call creates the two fixed message pages with flag "1" and "0" for the given fans
     * id, adds their titles, refreshes the pager and re-attaches the tab mediator, then starts the
     * private-chat check. Later calls keep the pages and only ask each existing fragment to reload
     * for the new fans id.
     */
    private fun refreshDialogue(fansId: String?) {
        if (mFragmentList.isEmpty()) {
            mFragmentList.add(CrmLiveCommunityFragment.create(mAuthorId ?: "", mType ?: "1", "1", fansId))
            mFragmentList.add(CrmLiveCommunityFragment.create(mAuthorId ?: "", mType ?: "1", "0", fansId))
            mTabList.add("价值问询")
            mTabList.add("全部问询")

            mPagerAdapter.notifyDataSetChanged()

            TabLayoutMediator(mBinding.tabLayout, mBinding.vpMessage) { tab, position ->
                tab.text = mTabList[position]
            }.attach()
            isAuthorAuth()
        } else {
            mFragmentList.forEach {
                if (it is CrmLiveCommunityFragment) {
                    it.refreshList(fansId ?: "")
                } else if (it is PrivateDialogueFragment) {
                    it.refreshList(fansId ?: "")
                }
            }
        }

    }

    /**
     * Only a response value of exactly 1 goes on to the private-chat count; any other value or a
     * null body leaves the tabs unchanged.
     */
    private fun isAuthorAuth() {
        NetworkApi.getRetrofit(CrmApiService::class.java)
            .isAuthorAuth(mAuthorId ?: "", mType ?: "1")
            .compose(NetworkApi.instance.applySchedulers(this, object : BaseObserver<BaseResponse<Int>>() {
                override fun onSuccess(response: BaseResponse<Int>) {
                    response.data?.let {
                        if (it == 1) {
                            getPrivateChatCount()
                        }
                    }
                }

                override fun onFailure(e: Throwable) {
                    e.message?.let { it.toast(this@PotentialClientActivity) }
                }
            }))
    }

    /**
     * Asks for the private history between the author and mCurrentFansId and uses only its total,
     * so the value of mCurrentFansId at call time decides which conversation is counted.
     */
    private fun getPrivateChatCount() {
        NetworkApi.getRetrofit(CrmApiService::class.java)
            .getPrivateHistory(mAuthorId ?: "", mCurrentFansId ?: "", mAuthorId ?: "", mCurrentFansId ?: "", 1)
            .compose(NetworkApi.instance.applySchedulers(this, object : BaseObserver<CommonPageBean<CrmDialogueBean>>() {
                override fun onSuccess(response: CommonPageBean<CrmDialogueBean>) {
                    // A total of 0 adds no tab; a non-zero total either retitles the existing
                    // third tab or creates it.
                    if (response.total != 0) {
                        if (mFragmentList.any { it is PrivateDialogueFragment }) {
                            // Index 2 is the private tab because it is only ever appended after
                            // the two pages built in refreshDialogue.
                            mTabList[2] = "有私信(${response.total})"
                            mBinding.tabLayout.getTabAt(2)?.text = mTabList[2]
                            return
                        }
                        val privateDialogueFragment = PrivateDialogueFragment.create(mAuthorId ?: "", mType ?: "1",mCurrentFansId?:"")
                        mFragmentList.add(privateDialogueFragment)
                        mTabList.add("有私信(${response.total})")
                        mBinding.vpMessage.adapter?.notifyDataSetChanged()
                        // Once created, the fragment's own count drives the tab title, e.g. a
                        // count of 3 shows the title with (3), without another request from here.
                        privateDialogueFragment.mDialogueCount.observe(this@PotentialClientActivity) {
                            mBinding.tabLayout.getTabAt(2)?.text = "有私信($it)"
                        }
                    }
                }

                override fun onFailure(e: Throwable) {
                    e.message?.let { it.toast(this@PotentialClientActivity) }
                }
            }))
    }


    /**
     * Shows the indicator again for each selected client; both result branches close it and stop
     * the toolbar spin started by startLoading.
     */
    private fun getPotentialDetail(fansId: String?) {
        loading("加载中...")
        NetworkApi.getRetrofit(CrmApiService::class.java)
            .getPotentialInfo(mAuthorId ?: "", fansId ?: "", mType ?: "1")
            .compose(NetworkApi.instance.applySchedulers(this, object : BaseObserver<BaseResponse<PotentialDetailBean>>() {
                override fun onSuccess(response: BaseResponse<PotentialDetailBean>) {
                    dismiss()

                    response.data?.let {
                        refreshDetail(it)
                    }
                    mBinding.toolbar.getImageOptionView()?.clearAnimation()
                }

                override fun onFailure(e: Throwable) {
                    dismiss()
                    mBinding.toolbar.getImageOptionView()?.clearAnimation()
                    e.message?.let { it.toast(this@PotentialClientActivity) }
                }
            }))
    }

    /**
     * Copies the is_fans flag onto the matching row of the client list and builds three styled
     * lines, each with its number in bold.
     */
    private fun refreshDetail(data: PotentialDetailBean?) {
        data ?: return

        data.apply {
            mAdapter.data.forEachIndexed { index, potentialClientBean ->
                if (mCurrentFansId == potentialClientBean.fans_id) {
                    potentialClientBean.fans = is_fans == true
                    mAdapter.notifyItemChanged(index)
                }
            }

            // Null and 0 produce the same text; any other value, e.g. 5, becomes the bold "5"
            // followed by the suffix.
            if (last_enter_date == null) {
                mBinding.tvLastEnterDate.text = "今天来过"
            } else {
                if (last_enter_date == 0) {
                    mBinding.tvLastEnterDate.text = "今天来过"
                } else {
                    val lastEnterSsb = SpannableStringBuilder()
                    lastEnterSsb.append("${last_enter_date}")
                    // SPAN_INCLUSIVE_EXCLUSIVE does not grow the span at its end, so the suffix
                    // appended next stays regular weight.
                    lastEnterSsb.setSpan(LastEnterSpan(), 0, lastEnterSsb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    lastEnterSsb.append("天前来过")
                    mBinding.tvLastEnterDate.text = lastEnterSsb
                }

            }

            val lastTimeSsb = SpannableStringBuilder()
            lastTimeSsb.append("近")
            lastTimeSsb.append("${enter_count_day ?: "7天"}")
            // The span starts at 1 to skip the single leading character. With no data the text is
            // the prefix plus "7天", bold 1..3, then one character; the length is then 4, the count
            // "1" is bold 4..5, and the final character follows.
            lastTimeSsb.setSpan(EnterDaySpan(), 1, lastTimeSsb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            lastTimeSsb.append("来")
            val length = lastTimeSsb.length
            lastTimeSsb.append("${enter_count ?: "1"}")
            lastTimeSsb.setSpan(EnterCountSpan(), length, lastTimeSsb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            lastTimeSsb.append("次")

            mBinding.tvLastTime.text = lastTimeSsb

            val giftSsb = SpannableStringBuilder()
            giftSsb.append("送礼")
            giftSsb.append("${gitf_count ?: "0"}")
            // Starts at 2 because the prefix is two characters, so only the count, "0" when
            // absent, is bold.
            giftSsb.setSpan(GiftSpan(), 2, giftSsb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            giftSsb.append("次")
            mBinding.tvGiftCount.text = giftSsb
        }


    }


    private fun initListener() {
        // Tapping the row that is already selected does nothing; otherwise the tap stores the new
        // offset, e.g. 6 items with a tap at position 2 gives 6 - 2 = 4, and reloads everything
        // for the new fans id.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val offset = mAdapter.itemCount - position
            if (mAdapter.mSelectOffset == offset) {
                return@setOnItemClickListener
            }
            val item = adapter.getItem(position) as PotentialClientBean
            mAdapter.changeSelected(item.fans_id ?: "", offset)
            mCurrentFansId = item.fans_id
            getPotentialDetail(mCurrentFansId)
            getCarList(mCurrentFansId)
            refreshDialogue(mCurrentFansId)
            // refreshDialogue already calls isAuthorAuth when it builds the pages for the first
            // time; after that, this call is what updates the private-chat tab.
            isAuthorAuth()
        }

        mBinding.tvIgnore.setOnClickListener {
            showIgnoreDialog()
        }

        mBinding.toolbar.setOnOptionImageClick {
            val map = hashMapOf<String, Any>()
            AftTrackUtil.track("zxmk_xx_gpqksx_click", map)
            // Starts the spin and reloads detail, cars and dialogue for the current client;
            // getPotentialDetail clears the animation when it finishes.
            startLoading()
        }

        mBinding.llNewTip.setOnClickListener {
            val map = hashMapOf<String, Any>()
            AftTrackUtil.track("zxmk_xx_xdxx_click", map)
            // The new-messages tip returns to the previous screen rather than scrolling within
            // this one.
            finish()
        }

        mBinding.vpMessage.registerOnPageChangeCallback(ClientPageChangeCallback())

    }

    /**
     * Rotates 3,600,000 degrees over 4,000,000 ms, which is 0.9 degrees per millisecond, about 2.5
     * turns per second. The linear interpolator keeps that speed constant, and INFINITE repeat
     * keeps it going until clearAnimation is called.
     */
    private fun startLoading() {
        val rotateAnimation =
            RotateAnimation(0f, 360 * 10000f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation.apply {
            fillAfter = false
            repeatCount = Animation.INFINITE
            duration = 4000 * 1000L
            repeatMode = Animation.RESTART
            setInterpolator(this@PotentialClientActivity, android.R.anim.linear_interpolator)
        }
        mBinding.toolbar.getImageOptionView()?.startAnimation(rotateAnimation)
        refreshDialogue(mCurrentFansId)
        getPotentialDetail(mCurrentFansId)
        getCarList(mCurrentFansId)

    }

    /**
     * Sends one tracking event per selected message page; positions 0 to 2 have events, and any
     * other position sends nothing.
     */
    class ClientPageChangeCallback() : ViewPager2.OnPageChangeCallback() {

        private val clickMap = mapOf(
            0 to "zxmk_xx_jzxx_click",
            1 to "zxmk_xx_qbxx_click",
            2 to "zxmk_xx_ysx_click"
        )

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            val map = hashMapOf<String, Any>()
            clickMap[position]?.let {
                AftTrackUtil.track(it, map)
            }
        }


    }

    /**
     * These decorations and spans subclass the base types without changes, so each use site keeps
     * its own type; every span applies bold.
     */
    private class CarItemDecoration : RecyclerView.ItemDecoration()

    private class ClientItemDecoration : RecyclerView.ItemDecoration()

    private class LastEnterSpan : StyleSpan(Typeface.BOLD)

    private class EnterDaySpan : StyleSpan(Typeface.BOLD)

    private class EnterCountSpan : StyleSpan(Typeface.BOLD)

    private class GiftSpan : StyleSpan(Typeface.BOLD)

    private var ignoreDialog: CommonDialog? = null

    /**
     * The dialog is built once and reused, so its button listeners always refer to this activity
     * and act on whatever mCurrentFansId is when the user confirms.
     */
    private fun showIgnoreDialog() {
        if (ignoreDialog != null)
            ignoreDialog?.show()
        else {
            val builder = CommonDialog.Builder(this).apply {
                setDialogContext("确定忽略该观众？")
                setCancelBtnText("取消")
                setSureBtnText("确定")
                setCancelBtnClickListener {
                    AftTrackUtil.track("zxmk_xx_fwqktc_click", hashMapOf<String, Any>())
                }
                setSureBtnClickListener {
                    ignoreClient()
                }
            }
            ignoreDialog = builder.build()
            ignoreDialog?.show()
        }
    }

    /**
     * On success it only shows a toast and sends a tracking event; the client list is not changed
     * here.
     */
    private fun ignoreClient() {
        NetworkApi.getRetrofit(CrmApiService::class.java).ignoreClient(mAuthorId ?: "", mCurrentFansId ?: "")
            .compose(NetworkApi.instance.applySchedulers(this, object : BaseObserver<BaseResponse<String>>() {
                override fun onSuccess(response: BaseResponse<String>) {
                    "已经忽略该观众".toast(this@PotentialClientActivity)
                    val map = hashMapOf<String, Any>()
                    AftTrackUtil.track("zxmk_xx_gpqkhlcgz_click", map)
                }

                override fun onFailure(e: Throwable) {
                    e.message?.let { it.toast(this@PotentialClientActivity) }
                }
            }))
    }

    private fun welcome(view: View, name: String) {
        NetworkApi.getRetrofit(CrmApiService::class.java).welcome()
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(WelcomeObserver(view, this, name))
    }

    /**
     * Ignores a successful response and shows the failure message as a toast against the given
     * activity.
     */
    private class WelcomeObserver(
        private val view: View,
        private val activity: PotentialClientActivity,
        private val name: String,
    ) : BaseObserver<BaseResponse<String?>?>() {
        override fun onSuccess(response: BaseResponse<String?>?) {
        }

        override fun onFailure(e: Throwable) {
            e.message?.let { it.toast(activity) }
        }
    }


    /**
     * Reuses one popup: if it is already showing, the running timer is cancelled first so the new
     * text gets a full three seconds from now.
     */
    internal fun showDescPop(view: View, desc: String, @DrawableRes bgRes: Int, x: Int, y: Int) {
        if (mTipPop == null) {
            mTipPop = LiveTipPop(this, desc, bgRes)
        } else {
            if (mTipPop!!.isShowing) {
                countDownTimer.cancel()
            }
            mTipPop?.setDesc(desc, bgRes)
        }
        mTipPop!!.showAtLocation(view, Gravity.NO_GRAVITY, x, y)
        countDownTimer.start()

    }

    /**
     * Runs for 3000 ms with 1000 ms ticks that do nothing; only onFinish acts, closing the popup.
     */
    private var countDownTimer: CountDownTimer = object : CountDownTimer(3000, 1000) {
        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {
            mTipPop?.dismiss()
        }
    }

    override fun onDestroy() {
        // The timer is cancelled before the popup is dismissed, so onFinish cannot run after the
        // activity is destroyed.
        countDownTimer.cancel()
        mTipPop?.dismiss()
        super.onDestroy()
    }

}
