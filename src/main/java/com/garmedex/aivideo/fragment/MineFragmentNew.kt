/*
 * Drives the profile screen: it shows the user's names, header images, linked platform accounts
 * and study-plan progress, and routes taps to other screens. initView registers the fragment on
 * EventBus and wires listeners; initData observes the two view models and fires their first
 * requests. A pull-to-refresh repeats those requests plus the user-info call, and each result path
 * rewrites only its own part of the layout. Account results go through refreshAuthData into mList
 * and then updateAuthUI, while SelfStudyBean events update mPlanData and then updatePlanUI.
 * onDestroyView undoes the EventBus registration and clears the cached view state so a recreated
 * view starts fresh.
 */
package com.garmedex.aivideo.fragment

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.garmedex.aivideo.BuildConfig
import com.garmedex.aivideo.R
import com.garmedex.aivideo.TestActivity
import com.garmedex.aivideo.activity.MineVideoActivity
import com.garmedex.aivideo.activity.PlanInvestigateActivity
import com.garmedex.aivideo.activity.PlanMineActivity
import com.garmedex.aivideo.bean.SelfStudyBean
import com.garmedex.aivideo.certificate.CertificateMineActivity
import com.garmedex.aivideo.create.could.CouldListActivity
import com.garmedex.aivideo.databinding.FragmentMine2Binding
import com.garmedex.aivideo.helper.PlanHelper
import com.garmedex.aivideo.http.ApiService
import com.garmedex.aivideo.logout.LogoutActivity
import com.garmedex.aivideo.medal.MedalMineActivity
import com.garmedex.aivideo.mine.PlatformAuthorListPageActivity
import com.garmedex.common.utils.StringUtil
import com.garmedex.aivideo.util.Utils
import com.garmedex.aivideo.videmodel.MineFragmentAppViewModel
import com.garmedex.college.courselist.CourseRecordActivity
import com.garmedex.college.draft.CaseDraftActivity
import com.garmedex.common.bean.AuthBean
import com.garmedex.common.bean.UserBean
import com.garmedex.common.global.Global
import com.garmedex.common.global.ScreenInfo
import com.garmedex.common.platform_author.PlatformAuthorViewModel
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.TrackUtil
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import com.garmedex.scan_hms.DefinedActivity
import com.garmedex.template.colud_source_material.CloudBrandListActivity
import com.garmedex.template.video_select.MaterialActivity
import com.galrarel.meishe.base.utils.PermissionUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class MineFragmentNew : Hilt_MineFragmentNew<FragmentMine2Binding, MineFragmentAppViewModel>(R.layout.fragment_mine2), View.OnClickListener {

    val authorViewModel by lazy {
        createViewModel(PlatformAuthorViewModel::class.java)
    }
    /**
     * Last background URL handed to Glide, so a repeated response with the same URL does not
     * reload the image.
     */
    var cacheBrandBackgroundUrl: String? = null
    /**
     * Accounts chosen by refreshAuthData for display; it is cleared and rebuilt on every account
     * result.
     */
    val mList = arrayListOf<AuthBean>()
    private var refreshLayout: SmartRefreshLayout? = null
    private var mPlanData: PlanData = PlanData()
    /**
     * First width read from the account container's layout params, kept so it can be restored
     * after a single-account layout has shrunk it.
     */
    private var authDefaultWidth: Int? = null

    override fun initView() {
        // Registration happens once per view and is paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this)
        initUI()
    }

    override fun initData() {
        authorViewModel.mPlatformAuthorListData.observe(this) {
            if(!it.loadError){
                refreshAuthData(it.list)
            }
        }
        authorViewModel.getAllPlatformAuthorListData()
        //头像
        mBinding.ivHeader.setDefaultHeadImg(R.mipmap.mine_header)
        mViewModel.getUserHeadAndBgInfo.observe(this) {
            // The loading view is hidden and the content shown on every response, including failed
            // ones, so a failure leaves the page visible with default images.
            mBinding.loading.visibility = View.GONE
            mBinding.refreshLayout.visibility = View.VISIBLE
            mBinding.content.visibility = View.VISIBLE
            if (!it.loadError) {
                it.data?.brandLogoUrl?.also { headUrl ->
                    mBinding.ivHeader.setHeadUrl(headUrl)
                }
                val bgUrl = it.data?.brandBackgroundUrl
                if (bgUrl.isNullOrBlank()) {
                    mBinding.headBg.visibility = View.GONE
                    mBinding.headBgDefault.visibility = View.VISIBLE
                    mBinding.headBgDefault1.visibility = View.VISIBLE
                } else {
                    mBinding.headBgDefault.visibility = View.GONE
                    mBinding.headBgDefault1.visibility = View.GONE
                    mBinding.headBg.visibility = View.VISIBLE
                    // Example: a refresh that returns the same background URL skips Glide, while a
                    // new URL is cached and then loaded.
                    if (cacheBrandBackgroundUrl != bgUrl) {
                        cacheBrandBackgroundUrl = bgUrl
                        GlideUtils.loadImage(bgUrl, mBinding.headBg, 16)
                    }
                }
            }
        }
        // retryTime is reset to 2 before every header request, here and in the refresh listener.
        mViewModel.retryTime = (2)
        mViewModel.getUserHeadAndBgInfo()
    }

    fun initUI() {
        // Tapping the avatar opens the test screen only in debug builds.
        if (BuildConfig.DEBUG) {
            mBinding.ivHeader.setOnClickListener {
                startActivity(
                    Intent(
                        requireActivity(),
                        TestActivity::class.java
                    )
                )
            }
        }

        // Cached names are shown at once; getUserInfo overwrites them after a pull-to-refresh.
        val userName = Global.username ?: ""
        val dealerName = Global.brand ?: ""
        mBinding.tvName.text = userName
        mBinding.tvName2.text = dealerName

        mBinding.ivSetting.setOnClickListener(this)
        mBinding.myStudyPlan.setOnClickListener(this)
        mBinding.liAuthorize.setOnClickListener(this)
        mBinding.liAuthorizeNo.setOnClickListener(this)

        val studyPlan = mBinding.myStudyPlan
        // This listener replaces the one set on the same view a few lines above; it disables
        // clicks for one second and calls onClick directly, which still applies its own
        // isFastClick check.
        studyPlan.setOnClickListener {
            //1秒内禁止重复点击
            studyPlan.isClickable = false
            onClick(studyPlan)
            studyPlan.postDelayed({ studyPlan.isClickable = true }, 1000L)
        }
        refreshLayout = mBinding.refreshLayout
        refreshLayout?.setEnableLoadMore(false)
        // One refresh starts four requests in parallel; only the user-info request ends the
        // refresh animation.
        refreshLayout?.setOnRefreshListener {
            getUserInfo()
            authorViewModel.getAllPlatformAuthorListData()
            PlanHelper.getMyPlanValue(activity as FragmentActivity)
            mViewModel.retryTime = (2)
            mViewModel.getUserHeadAndBgInfo()
        }

        mBinding.mineViewGroup.setOnItemClickLister {
            //防止短时间连续点击
            if (Utils.isFastClick()) {
                when (it) {
                    0 -> startActivity(Intent(activity, CourseRecordActivity::class.java))
                    //素材
                    1 -> startActivity(Intent(activity, MaterialActivity::class.java))
                    2 -> startActivity(Intent(activity, MineVideoActivity::class.java))
                    3 -> startActivity(Intent(activity, CaseDraftActivity::class.java))
                    //证书
                    4 -> startActivity(Intent(activity, CertificateMineActivity::class.java))
                    //勋章
                    5 -> startActivity(Intent(activity, MedalMineActivity::class.java))
                    6 -> {
                        // The count arrives as a string; exactly "0" shows a toast instead of
                        // opening the brand list, and any other value tracks the click and opens
                        // it.
                        mViewModel.getCount { dataStr ->
                            if (dataStr == "0") {
                                mViewModel.showToast.value = "暂无数据，敬请期待！"
                            } else {
                                val map = HashMap<String, Any>()
                                AftTrackUtil.track("yhgl_wd_ppyk_click", map)
                                val intent = Intent(requireActivity(), CloudBrandListActivity::class.java)
                                //是否可以手动更换品牌。true可以。
                                intent.putExtra("isCanChangeCarBand", true)
                                startActivity(intent)
                            }
                        }

                    }
                    //云备份
                    7 -> {
                        startActivity(Intent(activity, CouldListActivity::class.java))
                        val map = HashMap<String, Any>()
                        AftTrackUtil.track("yhgl_wd_ybf_click", map)
                    }
                }

            }
        }

        val ivScan = mBinding.ivScan
        // Clicks stay disabled for one second whether the camera permission is already granted,
        // requested, or denied.
        ivScan.setOnClickListener {
            //1秒内禁止重复点击
            ivScan.isClickable = false
            if (PermissionUtils.isGranted("CAMERA")) {
                startScanPage()
            } else {
                PermissionUtils.permission("CAMERA")
                    .callback(object : PermissionUtils.SimpleCallback {
                        override fun onGranted() {
                            startScanPage()
                        }

                        override fun onDenied() {
                            ToastUtils.showShort("权限拒绝")
                        }
                    }).request()
            }
            ivScan.postDelayed({ ivScan.isClickable = true }, 1000L)
        }

    }

    private fun startScanPage(){
        val intent = Intent(requireActivity(), DefinedActivity::class.java)
        // Launched with request code 0.
        startActivityForResult(intent, 0)
    }

    fun updateAuthUI() {
        val liAuth = mBinding.liAuthorize
        val liAuthNo = mBinding.liAuthorizeNo
        // Old items are removed first so repeated refreshes do not stack duplicate avatars.
        liAuth.removeAllViews()
        if (mList.isNotEmpty()) {
            liAuth.visibility = View.VISIBLE
            liAuthNo.visibility = View.GONE
            mList.forEachIndexed { index, auth ->
                if (index < 3) {
                    val itemAuth = requireActivity().layoutInflater.inflate(R.layout.item_auth, null)
                    val ivHeader = itemAuth.findViewById<ImageView>(R.id.iv_header)
                    GlideUtils.loadImage(auth.avatar, ivHeader, imgTransform = CircleCrop())
                    val ivTag = itemAuth.findViewById<ImageView>(R.id.iv_tag)
                    // The origin code picks the platform badge; any other value leaves the item
                    // layout's default image.
                    when (auth.origin) {
                        "1" -> ivTag.setImageResource(R.mipmap.icon_titalk_logo)
                        "2" -> ivTag.setImageResource(R.mipmap.icon_ks_logo)
                        "3" -> ivTag.setImageResource(R.mipmap.dongchedi_img_new)
                    }
                    liAuth.addView(itemAuth)
                }
            }
            // With a single account the container width is set equal to its height; otherwise the
            // original width is restored.
            val lp = liAuth.layoutParams
            // The width is captured only on the first call, before any single-account shrink.
            // Example: first width 300 and one account gives width = height; a later call with
            // three accounts restores 300.
            val defaultWidth = authDefaultWidth ?: lp.width.also { authDefaultWidth = it }
            if (mList.size == 1) {
                lp.width = lp.height  //宽和高一样
            } else {
                lp.width = defaultWidth
            }

        } else {
            liAuthNo.visibility = View.VISIBLE
            liAuth.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        // A rejected fast click is ignored for every view id handled below.
        if (!Utils.isFastClick()) {
            return
        }
        when (v.id) {
            R.id.ivSetting ->
                startActivity(Intent(activity, LogoutActivity::class.java))

            //多平台
            R.id.li_authorize -> {
                val intent = Intent(activity, PlatformAuthorListPageActivity::class.java)
                startActivity(intent)
            }

            R.id.li_authorize_no -> PlatformAuthorListPageActivity.launch(requireActivity())
            R.id.my_study_plan -> {
                //我的 - 我的学习计划
                if (mPlanData.isNeedMakePlan) {
                    startActivity(Intent(activity, PlanInvestigateActivity::class.java))
                } else {
                    val map = TrackUtil.getCommonTrackMap()
                    TrackUtil.umTrack(requireContext(), "UM_Event_MeStudyPlan", map)
                    startActivity(Intent(activity, PlanMineActivity::class.java))
                }
            }

            else -> {}
        }
    }

    fun updatePlanUI() {
        val tvProgressMine = mBinding.tvProgressMine
        // Negative progress is clamped to 0, so the default -1 displays "0%".
        val value = mPlanData.self.coerceAtLeast(0).toString()
        // The size argument is 16 scaled by screen density, for example 48 at density 3.0.
        val sbMine = StringUtil.composeString(value, "%", (16 * ScreenInfo.DENSITY).toInt(), null, true)
        tvProgressMine.text = sbMine
    }

    private fun getUserInfo() {
        val apiService = NetworkApi.getRetrofit(ApiService::class.java)
        // A missing user id is sent as an empty string.
        apiService.getUserInfo(Global.user_id ?: "")
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<BaseResponse<UserBean>>() {
                override fun onSuccess(response: BaseResponse<UserBean>) {
                    // Success ends the pull-to-refresh animation; onFailure ends it with false.
                    refreshLayout?.finishRefresh()
                    response.data?.also {
                        val userName = it.userName
                        val dealerName = it.manufactorName
                        mBinding.tvName.text = userName
                        mBinding.tvName2.text = dealerName
                    }
                }

                override fun onFailure(e: Throwable) {
                    refreshLayout?.finishRefresh(false)
                }

            })
    }

    /**
     * Business accounts are all kept first; non-business ones are appended only while fewer than
     * two are kept. Examples: zero business and five others keep two others; one business keeps
     * one other; three business keep no others.
     */
    fun refreshAuthData(auth: List<AuthBean>) {
        mList.clear()
        for (authBean in auth) {
            if (authBean.isBusiness == true) {
                // A Douyin business account also stores its author id in the global user bean and
                // in MMKV, and its code in Global.dyCode; with a null user bean only the code and
                // MMKV entry change.
                if (authBean.isDouyin) {
                    val userBean = Global.userBean
                    userBean?.dyAuthorId = authBean.authorId
                    Global.userBean = userBean
                    Global.dyCode = authBean.code ?: ""
                    MMKV.defaultMMKV()
                        ?.encode("user_info_dy_author_id", authBean.authorId)
                }
                mList.add(authBean)
            }
        }

        for (authBean in auth) {
            if (mList.size < 2) {
                if (authBean.isBusiness == false) {
                    mList.add(authBean)
                }
            }
        }
        // The view is rebuilt after every filter pass, including an empty one, which shows the
        // unauthorized layout.
        updateAuthUI()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(ssb: SelfStudyBean) {
        // Both fields must be non-null; the !! operators throw a NullPointerException otherwise.
        mPlanData.same = ssb.same!!
        mPlanData.self = ssb.self!!
        updatePlanUI()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reset so a recreated view re-measures its container width and reloads the background
        // image.
        mList.clear()
        cacheBrandBackgroundUrl = null
        authDefaultWidth = null
        EventBus.getDefault().unregister(this)
    }

    //学习计划进度，self为-1时需要制定计划
    data class PlanData(var same: Int = 0, var self: Int = -1) {
        /**
         * True while self keeps its default of -1, so plan progress has not been received.
         */
        val isNeedMakePlan: Boolean
            get() = self == -1
    }


}
