/*
 * Shows one viewer's live-room activity for an author: avatar, name, visit and gift counts, the
 * car series linked to that viewer, and tabbed lists of their inquiries. The intent extras read in
 * initData supply the IDs that every request sends. Startup fires the auth check, fan info and car
 * series requests together, and a shared loading overlay is dismissed by whichever of the last two
 * returns first. The auth check can append a third private-message tab. The toolbar option icon
 * re-runs the fan info and car series requests while it spins.
 */
package com.garmedex.aivideo.activity

import com.garmedex.aivideo.base.*
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.RotateAnimation
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.CrmLiveCarAdapter
import com.garmedex.aivideo.adapter.CrmLiveCommunityPagerAdapter
import com.garmedex.aivideo.base.BaseCrmLiveCommunityActivity
import com.garmedex.aivideo.bean.CrmDialogueBean
import com.garmedex.aivideo.bean.LiveFansBean
import com.garmedex.aivideo.bean.SeriesAndAreaBean
import com.garmedex.aivideo.bean.SeriesCarBean
import com.garmedex.aivideo.databinding.ActivityCrmLiveCommunityBinding
import com.garmedex.aivideo.fragment.CrmLiveCommunityFragment
import com.garmedex.aivideo.fragment.PrivateDialogueFragment
import com.garmedex.aivideo.http.CrmApiService
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.toast
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.bean.CommonPageBean
import com.garmedex.network.observer.BaseObserver
import com.galrarel.meishe.GlideUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Its IDs come from intent extras in initData, so every request method depends on initData having
 * run first.
 */
class CrmLiveCommunityActivity : BaseCrmLiveCommunityActivity() {

    private lateinit var mBinding: ActivityCrmLiveCommunityBinding
    /**
     * These two lists are kept as a pair: each car refresh moves the current list into
     * oldCarDataList before refilling newCarDataList, so the diff compares the last response with
     * the current one.
     */
    private val oldCarDataList by lazy { mutableListOf<SeriesCarBean>() }
    private val newCarDataList by lazy { mutableListOf<SeriesCarBean>() }
    private val mCarAdapter by lazy { CrmLiveCarAdapter() }
    private var mAuthId: String? = null
    private var mFansId: String? = null
    private var mMessage: String? = null
    /**
     * The "1" default is overwritten by the TYPE extra, which may be null, so every use falls back
     * with mType ?: "1".
     */
    private var mType: String? = "1"
    private var mIsFans: Boolean = false
    /**
     * Built on the first ignore tap and reused after that, so the dialog and its confirm action
     * are created once per activity.
     */
    private var ignoreDialog: CommonDialog? = null

    /**
     * Tab titles in mTabList line up with these fragments by index, so both lists must always be
     * appended in the same order.
     */
    private val mFragmentList by lazy { mutableListOf<Fragment>() }
    private val mPagerAdapter by lazy {
        CrmLiveCommunityPagerAdapter(
            supportFragmentManager,
            lifecycle,
            mFragmentList
        )
    }
    private val mTabList by lazy { mutableListOf<String>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_crm_live_community)
        mBinding.toolbar.setOnBackClick {
            finish()
        }
        // The car strip scrolls horizontally; the decoration below adds no left offset to position
        // 0, or to a view whose adapter position is unknown (-1), so only the gaps between items
        // get 8dp.
        mBinding.rvLiveCar.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvLiveCar.adapter = mCarAdapter
        mBinding.rvLiveCar.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Spacing between the car items
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.left = 8.getDp()
                }
            }
        })

        // The pager is given an adapter that wraps mFragmentList while the list is still empty;
        // initData fills it afterwards.
        mBinding.vpMessage.adapter = mPagerAdapter
        TabLayoutMediator(mBinding.tabLayout, mBinding.vpMessage, object : TabLayoutMediator.TabConfigurationStrategy {
            override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                tab.text = mTabList[position]
            }

        }).attach()

        // Assigning flags replaces any flags the paint already had, leaving underline as the only
        // one.
        mBinding.tvIgnore.paint.flags = Paint.UNDERLINE_TEXT_FLAG

        // initData must run before initListener and before any request, because it loads the IDs
        // and the type from the intent.
        initData()
        initListener()
    }

    /**
     * Called by the base class with the number of new comments; it shows the tip bar with that
     * count, for example 3 gives "3条新消息".
     */
    override fun updateLiveCommentCount(commentCount: Int) {
        mBinding.llNewTip.visibility = View.VISIBLE
        mBinding.tvNewCount.text = "${commentCount}条新消息"
    }

    private fun initListener() {
        mBinding.tvIgnore.setOnClickListener {
            showIgnoreDialog()
        }

        // The refresh icon starts spinning, and startLoading re-requests the fan info and car
        // series; the spin stops when the fan info callback clears the animation.
        mBinding.toolbar.setOnOptionImageClick {
            AftTrackUtil.track("zxmk_xx_gzhxsx_click", HashMap())
            startLoading()
        }

        // Tapping the new-messages tip only closes this screen.
        mBinding.llNewTip.setOnClickListener {
            AftTrackUtil.track("zxmk_xx_xdxx_click", HashMap())
            finish()
        }
        mBinding.vpMessage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        })
    }

    private fun showIgnoreDialog() {
        // Reuses the dialog built on an earlier tap and returns without building a new one.
        ignoreDialog?.let {
            it.show()
            return
        }

        // The cancel button has an empty listener; only the confirm button sends the ignore
        // request.
        ignoreDialog = CommonDialog.Builder(this)
            .apply {
                setDialogContext("确定忽略该观众？")
                setCancelBtnText("取消")
                setSureBtnText("确定")
                setCancelBtnClickListener { }
                setSureBtnClickListener {
                    ignoreClient()
                }
            }.build()
        ignoreDialog?.show()
    }

    private fun startLoading() {
        // The spin runs 3,600,000 degrees over 4,000,000 ms, which is 0.9 degrees per ms (2.5
        // turns per second), pivoting on the icon's centre, and it repeats without end.
        RotateAnimation(
            0.0f,
            360.0f * 10000,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            this.fillAfter = false
            this.repeatCount = Animation.INFINITE
            this.duration = 4000000L
            this.repeatMode = Animation.RESTART
            this.interpolator = this@CrmLiveCommunityActivity.let {
                AnimationUtils.loadInterpolator(it, android.R.anim.linear_interpolator)
            }
        }.also {
            mBinding.toolbar.getImageOptionView()?.startAnimation(it)
        }

        // Unlike initData, this refresh does not show the loading overlay or repeat the auth
        // check, so the private-message tab is not rebuilt.
        getLiveFansInfo()
        getSeriesCar()
    }

    /**
     * Missing IDs are sent as empty strings. A success only shows a toast and logs a tracking
     * event; the screen stays open.
     */
    private fun ignoreClient() {
        NetworkApi.getRetrofit(CrmApiService::class.java)
            .ignoreClient(mAuthId.orEmpty(), mFansId.orEmpty())
            .compose(NetworkApi.instance.applySchedulers(
                this,
                object : BaseObserver<BaseResponse<String>>() {
                    override fun onSuccess(response: BaseResponse<String>) {
                        "已经忽略该观众".toast(this@CrmLiveCommunityActivity)
                        AftTrackUtil.track("zxmk_xx_gzhxhlcgz_click", HashMap())
                    }

                    override fun onFailure(e: Throwable) {
                        e.message?.toast(this@CrmLiveCommunityActivity)
                    }
                }
            ))
    }

    /**
     * Reads every extra, shows the intent's avatar and name at once, builds the two fixed tabs,
     * and then starts the three startup requests.
     */
    private fun initData() {
        mAuthId = intent.getStringExtra("AUTHOR_ID")
        mFansId = intent.getStringExtra("FANS_ID")
        mMessage = intent.getStringExtra("MESSAGE")
        mIsFans = intent.getBooleanExtra("IS_FANS", false)
        // If TYPE is absent this sets mType to null, which is why later code falls back to "1".
        mType = intent.getStringExtra("TYPE")
        val avatar = intent.getStringExtra("AVATAR")
        // Both listener callbacks return false, so Glide still draws the result or error into the
        // view; they only tint the avatar background, greyish-blue on failure and white on
        // success.
        GlideUtils.loadHeadCircleImg(avatar, mBinding.ivAvatar, object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                mBinding.ivAvatar.background?.setTint(Color.parseColor("#FFBECAE6"))
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                mBinding.ivAvatar.background?.setTint(Color.parseColor("#ffffffff"))
                return false
            }
        }, 34.getDp(), 34.getDp())
        val userName = intent.getStringExtra("USER_NAME")
        // A temporary name shown until refreshFansInfo replaces it with a non-empty nickname.
        mBinding.tvStoreName.text = userName ?: "新用户"
        // INVISIBLE rather than GONE keeps the fan badge's space, so the layout does not shift.
        mBinding.tvFans.visibility = if (mIsFans) View.VISIBLE else View.INVISIBLE

        // The two fixed tabs differ only in the third argument, "1" for the first tab and "0" for
        // the second; they are always indexes 0 and 1.
        mFragmentList.add(CrmLiveCommunityFragment.create(mAuthId.orEmpty(), mType ?: "1", "1", mFansId))
        mFragmentList.add(CrmLiveCommunityFragment.create(mAuthId.orEmpty(), mType ?: "1", "0", mFansId))
        mTabList.add("价值问询")
        mTabList.add("全部问询")


        TabLayoutMediator(mBinding.tabLayout, mBinding.vpMessage, object : TabLayoutMediator.TabConfigurationStrategy {
            override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                tab.text = mTabList[position]
            }

        }).attach()

        // The overlay is closed by dismiss() in the car series and fan info callbacks, not in the
        // auth check.
        loading("加载中...")
        isAuthorAuth()
        getLiveFansInfo()
        getSeriesCar()
    }

    /**
     * Only a data value of exactly 1 leads to the private-message lookup; any other value, or
     * null, adds nothing.
     */
    private fun isAuthorAuth() {
        NetworkApi.getRetrofit(CrmApiService::class.java)
            .isAuthorAuth(mAuthId.orEmpty(), mType ?: "1")
            .compose(NetworkApi.instance.applySchedulers(
                this,
                object : BaseObserver<BaseResponse<Int>>() {
                    override fun onSuccess(response: BaseResponse<Int>) {
                        when (response.data) {
                            1 -> {
                                getPrivateChatCount()
                            }
                        }
                    }

                    override fun onFailure(e: Throwable) {
                        e.message?.toast(this@CrmLiveCommunityActivity)
                    }
                }
            ))
    }

    /**
     * The author and fan IDs are each passed twice, and the last argument is 1.
     */
    private fun getPrivateChatCount() {
        NetworkApi.getRetrofit(CrmApiService::class.java)
            .getPrivateHistory(mAuthId.orEmpty(), mFansId.orEmpty(), mAuthId.orEmpty(), mFansId.orEmpty(), 1)
            .compose(NetworkApi.instance.applySchedulers(
                this,
                object : BaseObserver<CommonPageBean<CrmDialogueBean>>() {
                    override fun onSuccess(response: CommonPageBean<CrmDialogueBean>) {
                        // An empty history adds no tab, so the pager keeps its two fixed tabs.
                        if (response.total == 0)
                            return

                        val dialogueFragment = PrivateDialogueFragment.create(
                            mAuthId.orEmpty(),
                            mType ?: "1",
                            mFansId.orEmpty()
                        )
                        // The fragment and its title are appended together so their indexes stay
                        // matched; the new tab is index 2.
                        mFragmentList.add(dialogueFragment)
                        mTabList.add("有私信(${response.total})")
                        // notifyDataSetChanged makes the pager adapter and the attached mediator
                        // pick up the new third page and its title.
                        mBinding.vpMessage.adapter?.notifyDataSetChanged()
                        dialogueFragment.mDialogueCount.observe(this@CrmLiveCommunityActivity) { count ->
                            val tab =  mBinding.tabLayout.getTabAt(2)
                            tab?.text = "有私信($count)"
                        }
                    }

                    override fun onFailure(e: Throwable) {
                        e.message?.toast(this@CrmLiveCommunityActivity)
                    }
                }
            ))
    }

    /**
     * The car strip is refreshed from the series list in the response; a null list or null data
     * leaves newCarDataList empty.
     */
    private fun getSeriesCar() {
        NetworkApi.getRetrofit(CrmApiService::class.java)
            .getSeriesAndArea(mAuthId.orEmpty(), mFansId.orEmpty(), mType ?: "1")
            .compose(NetworkApi.instance.applySchedulers(
                this,
                object : BaseObserver<BaseResponse<SeriesAndAreaBean>>() {
                    override fun onSuccess(response: BaseResponse<SeriesAndAreaBean>) {
                        // Closes the shared loading overlay, even if the fan info request is still
                        // pending.
                        dismiss()
                        // Shifts the previous result into oldCarDataList before refilling
                        // newCarDataList, so the two lists always hold the previous and current
                        // responses.
                        oldCarDataList.clear()
                        oldCarDataList.addAll(newCarDataList)
                        newCarDataList.clear()
                        response.data?.series?.also {
                            newCarDataList.addAll(it)
                        }
                        // The diff path is taken only when the list did not grow; for example old
                        // 3 and new 2 are diffed, while old 2 and new 3 fall through to
                        // setNewData. Items are matched by equality, so the same check serves for
                        // both identity and contents.
                        if (oldCarDataList.size >= newCarDataList.size) {
                            mCarAdapter.setNewDiffData(
                                DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                                    override fun getOldListSize(): Int = oldCarDataList.size

                                    override fun getNewListSize(): Int = newCarDataList.size

                                    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                                        oldCarDataList[oldItemPosition] == newCarDataList[newItemPosition]

                                    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                                        oldCarDataList[oldItemPosition] == newCarDataList[newItemPosition]
                                }),
                                newCarDataList
                            )

                        } else {
                            mCarAdapter.setNewData(newCarDataList)
                        }
                        // The container is hidden whenever the adapter ends up empty, for example
                        // when the response had no series.
                        if (mCarAdapter.itemCount > 0) {
                            mBinding.llCarContainer.visibility = View.VISIBLE
                        } else {
                            mBinding.llCarContainer.visibility = View.GONE
                        }
                    }

                    // On failure the adapter keeps its previous items, so the container stays
                    // visible if an earlier refresh filled it.
                    override fun onFailure(e: Throwable) {
                        dismiss()
                        e.message?.toast(this@CrmLiveCommunityActivity)
                        if (mCarAdapter.itemCount > 0) {
                            mBinding.llCarContainer.visibility = View.VISIBLE
                        } else {
                            mBinding.llCarContainer.visibility = View.GONE
                        }
                    }
                }
            ))
    }

    /**
     * Both callbacks clear the refresh icon's animation, so this request is what ends the spin
     * started by startLoading.
     */
    private fun getLiveFansInfo() {
        NetworkApi.getRetrofit(CrmApiService::class.java)
            .getCrmLiveFansInfo(mAuthId.orEmpty(), mFansId.orEmpty(), mType ?: "1")
            .compose(NetworkApi.instance.applySchedulers(
                this,
                object : BaseObserver<BaseResponse<LiveFansBean>>() {
                    override fun onSuccess(response: BaseResponse<LiveFansBean>) {
                        // The fan fields are applied only when the response carries data; a null
                        // body leaves the earlier header in place.
                        dismiss()
                        response.data?.also { refreshFansInfo(it) }
                        mBinding.toolbar.getImageOptionView()?.clearAnimation()
                    }

                    override fun onFailure(e: Throwable) {
                        dismiss()
                        mBinding.toolbar.getImageOptionView()?.clearAnimation()
                        e.message?.toast(this@CrmLiveCommunityActivity)
                    }
                }
            ))
    }

    /**
     * A null avatar keeps the image loaded in initData; an empty nickname keeps the current name.
     */
    private fun refreshFansInfo(it: LiveFansBean) {
        it.avatar?.also { avatar ->
            GlideUtils.loadHeadCircleImg(
                avatar,
                mBinding.ivAvatar,
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        mBinding.ivAvatar.background?.setTint(Color.parseColor("#FFBECAE6"))
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        mBinding.ivAvatar.background?.setTint(Color.parseColor("#ffffffff"))
                        return false
                    }

                },
                34.getDp(),
                34.getDp()
            )
        }
        if (!it.nickname.isNullOrEmpty()) {
            mBinding.tvStoreName.text = it.nickname
        }
        // Only a value of 1 shows the same-city icon; null or any other value hides it.
        mBinding.ivSameCity.visibility = when (it.is_same_city) {
            1 -> View.VISIBLE
            else -> View.GONE
        }
        mBinding.tvMessage.text = mMessage ?: ""

        // A null value and 0 both show the same "today" text; any other value is shown as a day
        // count.
        when {
            it.last_enter_date == null -> mBinding.tvLastEnterDate.text = "今天来过"
            0 == it.last_enter_date -> mBinding.tvLastEnterDate.text = "今天来过"
            else -> {
                // For 3 the text is "3天前来过"; the span runs from 0 to the index of "天", which is 1,
                // so only the digits "3" turn white.
                val spannableString = SpannableString(it.last_enter_date.toString() + "天前来过")
                // Each CharacterStyle here only recolours text to white; INCLUSIVE_EXCLUSIVE makes
                // text inserted at the span's start take the colour, while text at its end does
                // not.
                spannableString.setSpan(object : CharacterStyle() {
                    override fun updateDrawState(tp: TextPaint) {
                        tp.color = Color.WHITE
                    }
                }, 0, spannableString.indexOf("天"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                mBinding.tvLastEnterDate.text = spannableString
            }
        }

        // With the defaults the text is "近7天来1次", and only the day part and the count are white.
        val enterString = SpannableStringBuilder().apply {
            append("近")
            append(it.enter_count_day ?: "7天")
            // This span covers everything after the first character so far, indexes 1 to 3 for
            // "7天", and it is set before "来" is appended so that character stays uncoloured.
            setSpan(object : CharacterStyle() {
                override fun updateDrawState(tp: TextPaint) {
                    tp.color = Color.WHITE
                }
            }, 1, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            append("来")
            // Records where the count starts; with the defaults this is 4, so the count span
            // covers index 4 to 5.
            val sIndex = this.length
            append(it.enter_count ?: "1")
            setSpan(object : CharacterStyle() {
                override fun updateDrawState(tp: TextPaint) {
                    tp.color = Color.WHITE
                }
            }, sIndex, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            append("次")
        }
        mBinding.tvEnterCount.text = enterString

        // A null count is shown as 0, and gitf_count is the field name used as it stands. For
        // "送礼5次" the span runs from 2 (one past "礼") to 3 (the index of "次"), colouring only "5".
        val giftString = SpannableString("送礼${it.gitf_count ?: 0}次")
        giftString.setSpan(object : CharacterStyle() {
            override fun updateDrawState(tp: TextPaint) {
                tp.color = Color.WHITE
            }
        }, giftString.indexOf("礼") + 1, giftString.indexOf("次"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        mBinding.tvGiftCount.text = giftString
    }
}
