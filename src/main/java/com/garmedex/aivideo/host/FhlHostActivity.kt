/*
 * Runs the app's main screen: a bottom bar and a set of tab fragments, both built from the same
 * ordered permission checks, so the Nth visible bar item switches to the Nth entry of
 * mFragmentList through changeIndex. initData wires view-model LiveData, MQTT reconnection and two
 * RxBus subscriptions, then executeShowDialog walks a chain of startup prompts. Each of the
 * chain's first four prompts returns early, and its dismiss listener or activity result re-enters
 * the chain. Intent extras set one-shot navigation flags that onResume and setCurrentFragment
 * consume. Observers, the receiver and the subscriptions are released in onDestroy.
 */
package com.garmedex.aivideo.host

import lanrorex.fhl_library.camera_cv.CVOptions
import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.IBinder
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.garmedex.aivideo.MyApp
import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.ActivityFhlHostBinding
import com.garmedex.aivideo.fragment.CollegeHostFragment
import com.garmedex.aivideo.fragment.MessageFragment
import com.garmedex.aivideo.fragment.MineFragmentNew
import com.garmedex.aivideo.fragment.create.CreateFragmentNew
import com.garmedex.aivideo.host.dialog.AddFriendsDialog
import com.garmedex.aivideo.host.helper.FhlHostHelper
import com.garmedex.aivideo.keqing.ui.home.KeQingFragment
import com.garmedex.aivideo.log.LogFileSaveUtil
import com.garmedex.aivideo.make_template.MakeTemplateFragment
import com.garmedex.aivideo.make_template.RecordViewModel
import com.garmedex.aivideo.pplk.ui.MarketDataCenterActivity
import com.garmedex.aivideo.register.ConfirmMediaAccountActivity
import com.garmedex.aivideo.util.UploadUtils
import com.garmedex.aivideo.util.Utils
import com.garmedex.aivideo.version.ApkDownloadService
import com.garmedex.aivideo.version.AppUtils
import com.garmedex.aivideo.version.VersionUpdateDialog
import com.garmedex.aivideo.widget.ToastDialog
import com.garmedex.annotation.PermissionNeed
import com.garmedex.college.diagnosis.first_page.DiagnosisActivity
import com.garmedex.common.bean.AppDialogConfigBean
import com.garmedex.common.bean.AppVersionInfo
import com.garmedex.common.bean.AuthBean
import com.garmedex.common.bean.LeaveReportBean
import com.garmedex.common.bean.MqttBean
import com.garmedex.common.bean.ScreenDialogBean
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.global.AppInfo
import com.garmedex.common.global.Global
import com.garmedex.common.manager.AppManager
import com.garmedex.common.net.NetworkChangeReceiver
import com.garmedex.common.platform_author.PlatformAuthorViewModel
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.NotifyUtils
import com.garmedex.common.utils.SourceRouter
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.UiUtils
import com.garmedex.common.utils.dp
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.glide.GlideRoundedCornersTransform
import com.garmedex.common.utils.startActivityForResult
import com.garmedex.common.utils.userHasPermission
import com.garmedex.common.utils.visible
import com.garmedex.common.widget.TopTipUtil
import com.garmedex.loadh5page.fragment.DataVersionFragment
import com.garmedex.loadh5page.other_activity.NewPlayerWebActivity
import com.garmedex.mqtt.util.MqttUtil
import com.garmedex.network.MMKVUtils
import com.garmedex.network.errorhandler.ExceptionHandler
import com.garmedex.rank.rank_navigation.CrmRankFragment
import com.garmedex.user.login.LoginActivity
import com.garmedex.user.utils.LoginManager
import com.galrarel.meishe.GlideUtils
import com.galrarel.meishe.base.utils.SizeUtils
import com.galrarel.meishe.logic.manager.PreferencesManager
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.pelnedex.business.cut_video.CutPicActivity
import com.pelnedex.business.cut_video.VideoCutSimpleActivity
import com.pelnedex.business.simple.SimpleOptions
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import java.io.File

/**
 * Hilt entry point; mBinding (ActivityFhlHostBinding) and mViewModel (FhlHostViewModel), used
 * throughout, come from the generic base class, which also owns the initView and initData hooks
 * overridden here.
 */
@AndroidEntryPoint
class FhlHostActivity : Hilt_FhlHostActivity<ActivityFhlHostBinding, FhlHostViewModel>(R.layout.activity_fhl_host) {

    /**
     * Lazily created, so the observer added in initData and the request made in
     * checkPlatformAuthor share one instance; its author list decides whether a banner click may
     * jump.
     */
    val mPlatformAuthorViewModel: PlatformAuthorViewModel by lazy { createViewModel(PlatformAuthorViewModel::class.java) }
    /**
     * A single instance is reused for every add-service prompt, so showAddServiceDialog can check
     * isShowing and never stacks two copies; the mAddServiceBean observer and executeShowDialog
     * dismiss it once the friend is added.
     */
    val addServiceDialog: AddFriendsDialog by lazy { AddFriendsDialog(this) }

    /**
     * Request code passed with the WRITE_EXTERNAL_STORAGE request and matched again in
     * onRequestPermissionsResult.
     */
    private val PERMISSION_REQUEST_CODE_STORAGE = 1
    /**
     * Permission path checked by both initBottomBar and initFragment, which keeps the
     * make-template bar item and its fragment in step; initBottomBar also copies it into
     * AftTimelineFromNewDraftManager as the deep-edit right.
     */
    private val makeTemplateAuthority ="/guideshootUnlockAndCut"

    /**
     * Each fragment field holds at most the one instance registered for its tab;
     * setCurrentFragment hides every non-null field before showing the selected one, so a stale
     * reference here would stay hidden.
     */
    private var mMessageFragment: MessageFragment? = null
    private var keQingFragment:KeQingFragment?=null
    private var mMineFragmentNew: MineFragmentNew? = null
    private var mRankFragment: CrmRankFragment? = null
    private var dataVersionFragment: DataVersionFragment? = null
    private var mCollegeHostFragment: CollegeHostFragment? = null
    private var mCreateFragmentNew: CreateFragmentNew? = null
    private var mMakeTemplateFragment: MakeTemplateFragment? = null
    /**
     * Time of the back press that last showed the exit toast; a second press within 2000 ms of it
     * leaves.
     */
    private var exitTime:Long = 0
    /**
     * netRxDispose holds the RxBean subscription and rxDispose the String subscription from
     * initRxBus; all three disposables are disposed in onDestroy.
     */
    private var netRxDispose: Disposable? = null
    private var reloadRxDispose: Disposable? = null
    private var rxDispose: Disposable? = null
    private var businessId:String? = null
    var versionUpdateDialog: VersionUpdateDialog? = null
    /**
     * toGroupPage and the other to... flags below are one-shot: getIntentData sets them from
     * extras, onResume switches to the tab that serves them, and setCurrentFragment clears them as
     * it uses them.
     */
    private var toGroupPage: Boolean = false
    private var mServiceConnection: ServiceConnection? = null
    private var mToastDialog: ToastDialog? = null
    /**
     * Binder of the APK download service, stored when the service connects so the download started
     * through it can be driven.
     */
    private var mDownloadBinder: ApkDownloadService.DownloadBinder? = null
    var mIsBind: Boolean = false
    private var toCasePage: Boolean = false
    private var toActivityDetailPage:Boolean = false
    private var toMarketingHomePage: Boolean = false
    private var toContestPage: Boolean = false
    /**
     * Passed to switchToMarketing with the marketing flag and nulled right after, so it never
     * leaks into a later switch.
     */
    private var logId:String? = null
    /**
     * Banner dialog built once by initScreenDialog; showActivityDialog dereferences it with !!, so
     * initScreenDialog must run before any tab is selected.
     */
    private var dialog: AlertDialog? = null
    /**
     * URL carried by the last "to_newer_h5_page" bus event; kept here across the storage
     * permission request so onRequestPermissionsResult can still open it.
     */
    private var url: String? = null
    private var networkChangeReceiver: NetworkChangeReceiver? = null
    private var scaleAnimation: ScaleAnimation? = null
    /**
     * Banner whose click is waiting on the asynchronous platform-author reply; the
     * mPlatformAuthorListData observer hands it to jump.
     */
    private var clickBannerData: ScreenDialogBean? = null
    /**
     * Latest successful config from dialogData; executeShowDialog reads it on every re-entry and
     * edits some of its flags in place so steps already handled are skipped next time.
     */
    private var commonDialogData: AppDialogConfigBean? = null
    private var launchSourceRouter: String? = null
    /**
     * Ensures the longSourceRouter observer is attached only once, even when several intents each
     * carry a short route.
     */
    private var longSourceRouterObserved = false

    /**
     * An intent with the toMakeTemplate extra only switches tabs; any other intent re-reads the
     * navigation extras, and the onResume that follows a new intent acts on them.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent?.hasExtra("toMakeTemplate") == true) {
            // If the user lacks makeTemplateAuthority, mFragmentList has no MakeTemplateFragment
            // and no tab changes.
            mFragmentList.forEachIndexed { index, fragment ->
                if (fragment is MakeTemplateFragment) {
                    changeIndex(index)
                }
            }
        } else {
            getIntentData(intent)
        }
    }

    /**
     * Rebuilds the tabs for a changed permission set: with isReload true every attached fragment
     * of a permitted type is removed and replaced, the bar is rebuilt in the same order, and the
     * first tab is selected.
     */
    private fun reInitView() {
        initFragment(null, true)
        initBottomBar()
        changeIndex(0)
    }



    override fun initView(savedInstanceState: Bundle?) {
        // Registering here lets logoutObserver's popAllActivityExceptOne close this activity along
        // with the others.
        AppManager.getInstance().addActivity(this)
        resetImmersionBar(R.color.color_171722,false)
        // Runs on every layout pass and sets the content container's bottom margin to the bar's
        // measured height, so fragments end above the bar; a bar 168 px tall gives a 168 px
        // margin.
        mBinding.conBottom.viewTreeObserver.addOnGlobalLayoutListener {
            val height = mBinding.conBottom.measuredHeight
            val lp = mBinding.content.layoutParams as RelativeLayout.LayoutParams
            lp.bottomMargin = height
        }

        // Must come before changeIndex(0), because showActivityDialog and showFloatingView use the
        // dialog and scaleAnimation created here.
        initScreenDialog()
        initRxBus()
        initFragment(savedInstanceState, false)
        initBottomBar()
        // Both mFragmentList and mBottomList must be filled by now; changeIndex reads index 0 of
        // each, so at least one tab permission is expected.
        changeIndex(0)
        val intentFilter = IntentFilter()
        // Connectivity changes go to NetworkChangeReceiver; the receiver is unregistered in
        // onDestroy.
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        networkChangeReceiver = NetworkChangeReceiver()
        registerReceiver(networkChangeReceiver, intentFilter)
        mViewModel.initMaterialName()
    }

    /**
     * Called from every onStart, so the prompt comes back on each start while notifications stay
     * off; its sure button opens the system notification settings through NotifyUtils.
     */
    private fun checkNotifyPermission() {
        if (!NotifyUtils.isNotifyPermissionOpen(this)) {
            val builder = CommonDialog.Builder(this)
            builder.dialogContext = ("请打开消息通知，及时查收风火轮的重要信息")
            builder.sureBtnText = ("开启通知")
            builder.cancelBtnText = ("取消")
            builder.sureBtnClickListener = {
                NotifyUtils.openNotifyPermissionSetting(this)
            }
            builder.build().show()
        }
    }

    /**
     * Stays true until the first "mqtt_connect_lost" arrives; until then "check_mqtt_connect"
     * events are only logged, so connectivity checks trigger a reconnect only after a connection
     * has been lost once.
     */
    private var isFirst = true

    @PermissionNeed(permissions = [Manifest.permission.CAMERA], requestCode = 0)
    private fun initRxBus() {
        netRxDispose = RxBus.getIntanceBus().doSubscribe(RxBean<Any>().javaClass, {
            if (it.event == "check_mqtt_connect") {
                Log.e("mqtt", "check_mqtt_connect")
                if (!isFirst) {
                    Log.e("mqtt", "broadcast")
                    // Clearing isChatConnecting first lets mqttReconnect pass its not-connecting
                    // check, so a stalled attempt cannot block a new one.
                    MqttUtil.instance.isChatConnecting = (false)
                    if (!MqttUtil.instance.isChatConnected) {
                        Log.e("mqtt", "mqttReconnect")
                        mqttReconnect()
                    }
                }
            } else if (it.event == "mqtt_connect_lost") {
                Log.e("mqtt", "lostCallback")
                isFirst = false
                mqttReconnect()
            } else if (it.event == "chat_mqtt_message") {
                try {
                    // The payload is cast to String; a failed cast or an exception from the
                    // fragment is caught and printed, so one bad message does not end the
                    // subscription.
                    val json = it.t as String
                    // Forwarded only when the college tab exists; without /college permission the
                    // message is dropped.
                    mCollegeHostFragment?.onChatManagerArrived(json)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (it.event == "service_to_activity_apk_success") {
                // In the foreground the downloaded file is installed at once. In the background
                // only a dialog is shown, and its button installs the downloaders' file,
                // filesDir/apk_file/target.apk.
                val apkPath = it.t as String?
                if (apkPath.isNullOrEmpty()) {
                    return@doSubscribe
                }
                if (!MyApp.isBackground) {
                    AppUtils.installApk(this@FhlHostActivity, File(apkPath))
                } else {
                    showUpdateTipDialog()
                }
            }
        }, {
        })

        rxDispose = RxBus.getIntanceBus().doSubscribe(String::class.java, {
            var event = ""
            try {
                event = it.split("====")[0]
                url = it.split("====")[1]
            } catch (e: Exception) {
            }

            if (event == "to_newer_h5_page") {
                // Storage permission is asked for first; onRequestPermissionsResult opens the
                // stored url once the request returns.
                if (!hasPermission()) {
                    requestPermission()
                } else {
                    startWebActivity(url)
                }
            } else if (event == "College_no_auth_toast"){
                // The tip is anchored on the window's content FrameLayout, so it shows over
                // whichever tab is visible.
                val rootView = window.decorView.findViewById<FrameLayout>(android.R.id.content)
                TopTipUtil.showTipPop(
                    rootView,
                    this,
                    "\uD83D\uDE0A你当前还没有添加媒体号，请联系蓝鲸官方人员协助添加～"
                )

            }
        }, {
            // If the String subscription reports an error, the RxBean subscription is disposed and
            // initRxBus subscribes both again from scratch.
            netRxDispose?.dispose()
            initRxBus()
        })
    }

    private fun showUpdateTipDialog(){
        // Each call builds and shows a new CommonDialog; only a sure button is configured.
        val builder = CommonDialog.Builder(this)
        builder.dialogContext = ("最新客户端已下载完成，请点击安装")
        builder.sureBtnText = ("点击安装")
        builder.sureBtnClickListener = {
            val apkFile = File(filesDir.path + File.separator + "apk_file", "target.apk")
            AppUtils.installApk(this, apkFile)
        }
        builder.build().show()
    }

    private fun hasPermission(): Boolean {
        // Only WRITE_EXTERNAL_STORAGE is checked; the result gates startWebActivity for bus-driven
        // web pages.
        return checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermission() {
        val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // 申请权限
        requestPermissions(permissions, PERMISSION_REQUEST_CODE_STORAGE)
    }

    /**
     * Rebuilds mBottomList in the fixed order college, rank, data, creation, make, message,
     * keqing, mine, adding only permitted items and hiding the others. initFragment fills
     * mFragmentList in the same order, so an item's index is its fragment's index; with only
     * /college, /produce and /me the list is [llCollege, ivCreation, llMine] and tapping
     * ivCreation (index 1) shows CreateFragmentNew.
     */
    private fun initBottomBar() {
        mBottomList.clear()
        if (userHasPermission("/college")) {
            mBinding.llCollege.visibility = View.VISIBLE
            mBottomList.add(mBinding.llCollege)
        } else {
            mBinding.llCollege.visibility = View.GONE
        }
        if (userHasPermission("/rankingList")) {
            mBinding.llRank.visibility = View.VISIBLE
            mBottomList.add(mBinding.llRank)
        } else {
            mBinding.llRank.visibility = View.GONE
        }
        if (userHasPermission("/rankingListNew")){
            mBinding.llData.visibility=View.VISIBLE
            mBottomList.add(mBinding.llData)
        }else{
            mBinding.llData.visibility=View.GONE
        }
        if (userHasPermission("/produce")) {
            mBinding.ivCreation.visibility = View.VISIBLE
            mBottomList.add(mBinding.ivCreation)
        } else {
            mBinding.ivCreation.visibility = View.GONE
        }

        if (userHasPermission(makeTemplateAuthority)) {
            AftTimelineFromNewDraftManager.setHasDeepEditRight(true)
            mBinding.llMake.visibility = View.VISIBLE
            mBottomList.add(mBinding.llMake)
        } else {
            AftTimelineFromNewDraftManager.setHasDeepEditRight(false)
            mBinding.llMake.visibility = View.GONE
        }
        if (userHasPermission("/news")) {
            mBinding.llMessage.visibility = View.VISIBLE
            mBottomList.add(mBinding.llMessage)
        } else {
            mBinding.llMessage.visibility = View.GONE
        }

        if (userHasPermission("/news/v2")) {
            mBinding.llKeqing.visible()
            mBottomList.add(mBinding.llKeqing)
        } else {
            mBinding.llKeqing.gone()
        }

        if (userHasPermission("/me")) {
            mBinding.llMine.visibility = View.VISIBLE
            mBottomList.add(mBinding.llMine)
        } else {
            mBinding.llMine.visibility = View.GONE
        }
        // Each listener captures the index at build time, so the bar has to be rebuilt, as
        // reInitView does, whenever the permission set changes.
        mBottomList.forEachIndexed { index, view ->
            view.setOnClickListener {
                changeIndex(index)
            }
        }
    }

    @SuppressLint("CommitTransaction")
    private fun initFragment(savedInstanceState: Bundle?, isReload: Boolean) {
        mFragmentList.clear()
        val fragments: List<Fragment> = supportFragmentManager.fragments
        if (fragments.isNotEmpty()) {
            val fragments: List<Fragment> = supportFragmentManager.fragments
            // Only permitted types are looked up; attached fragments of other types are neither
            // listed nor removed here.
            if (userHasPermission("/college")) {
                var add = false
                fragments.forEach {
                    if (it is CollegeHostFragment) {
                        if (!isReload) {
                            add = true
                            mCollegeHostFragment = it
                            mFragmentList.add(mCollegeHostFragment!!)
                        } else {
                            // On reload the old instance is removed in its own transaction; add
                            // stays false, so a new instance is created below.
                            val transaction = supportFragmentManager.beginTransaction()
                            transaction.remove(it)
                            transaction.commitAllowingStateLoss()
                        }
                    }
                }
                // add is still false when no attached fragment of this type was reused, which
                // includes every reload, so a fresh instance is added to R.id.content.
                if (!add) {
                    val transaction = supportFragmentManager.beginTransaction()
                    mCollegeHostFragment = CollegeHostFragment()
                    mFragmentList.add(mCollegeHostFragment!!)
                    transaction.add(R.id.content, mCollegeHostFragment!!)
                    transaction.commitAllowingStateLoss()
                }
            }
            if (userHasPermission("/rankingList")) {
                var add = false
                fragments.forEach {
                    if (it is CrmRankFragment) {
                        if (!isReload) {
                            add = true
                            mRankFragment = it
                            mFragmentList.add(mRankFragment!!)
                        } else {
                            val transaction = supportFragmentManager.beginTransaction()
                            transaction.remove(it)
                            transaction.commitAllowingStateLoss()
                        }
                    }
                }
                if (!add) {
                    val transaction = supportFragmentManager.beginTransaction()
                    mRankFragment = CrmRankFragment()
                    mFragmentList.add(mRankFragment!!)
                    transaction.add(R.id.content, mRankFragment!!)
                    transaction.commitAllowingStateLoss()
                }
            }

            //数据版块
            if (userHasPermission("/rankingListNew")) {
                var add = false
                fragments.forEach {
                    if (it is DataVersionFragment) {
                        if (!isReload) {
                            add = true
                            dataVersionFragment = it
                            mFragmentList.add(dataVersionFragment!!)
                        } else {
                            val transaction = supportFragmentManager.beginTransaction()
                            transaction.remove(it)
                            transaction.commitAllowingStateLoss()
                        }
                    }
                }
                if (!add) {
                    val transaction = supportFragmentManager.beginTransaction()
                    dataVersionFragment = DataVersionFragment.newInstance()
                    mFragmentList.add(dataVersionFragment!!)
                    transaction.add(R.id.content, dataVersionFragment!!)
                    transaction.commitAllowingStateLoss()
                }
            }

            if (userHasPermission("/produce")) {
                var add = false
                fragments.forEach {
                    if (it is CreateFragmentNew) {
                        if (!isReload) {
                            add = true
                            mCreateFragmentNew = it
                            mFragmentList.add(mCreateFragmentNew!!)
                        } else {
                            val transaction = supportFragmentManager.beginTransaction()
                            transaction.remove(it)
                            transaction.commitAllowingStateLoss()
                        }
                    }
                }
                if (!add) {
                    val transaction = supportFragmentManager.beginTransaction()
                    mCreateFragmentNew = CreateFragmentNew()
                    mFragmentList.add(mCreateFragmentNew!!)
                    transaction.add(R.id.content, mCreateFragmentNew!!)
                    transaction.commitAllowingStateLoss()
                }
            }
            if (userHasPermission(makeTemplateAuthority)) {
                var add = false
                fragments.forEach {
                    if (it is MakeTemplateFragment) {
                        if (!isReload) {
                            add = true
                            mMakeTemplateFragment = it
                            mFragmentList.add(mMakeTemplateFragment!!)
                        } else {
                            val transaction = supportFragmentManager.beginTransaction()
                            transaction.remove(it)
                            transaction.commitAllowingStateLoss()
                        }
                    }
                }
                if (!add) {
                    val transaction = supportFragmentManager.beginTransaction()
                    mMakeTemplateFragment = MakeTemplateFragment()
                    mFragmentList.add(mMakeTemplateFragment!!)
                    transaction.add(R.id.content, mMakeTemplateFragment!!)
                    transaction.commitAllowingStateLoss()
                }
            }
            if (userHasPermission("/news")) {
                var add = false
                fragments.forEach {
                    if (it is MessageFragment) {
                        if (!isReload) {
                            add = true
                            if (userHasPermission("/news")) {
                                mMessageFragment = it
                                mFragmentList.add(mMessageFragment!!)
                            }
                        } else {
                            val transaction = supportFragmentManager.beginTransaction()
                            transaction.remove(it)
                            transaction.commitAllowingStateLoss()
                        }
                    }
                }
                if (!add) {
                    val transaction = supportFragmentManager.beginTransaction()
                    mMessageFragment = MessageFragment()
                    mFragmentList.add(mMessageFragment!!)
                    transaction.add(R.id.content, mMessageFragment!!)
                    transaction.commitAllowingStateLoss()
                }
            }

            if (userHasPermission("/news/v2")) {
                var add = false
                fragments.forEach {
                    if (it is KeQingFragment) {
                        if (!isReload) {
                            add = true
                            if (userHasPermission("/news/v2")) {
                                keQingFragment = it
                                mFragmentList.add(keQingFragment!!)
                            }
                        } else {
                            val transaction = supportFragmentManager.beginTransaction()
                            transaction.remove(it)
                            transaction.commitAllowingStateLoss()
                        }
                    }
                }
                if (!add) {
                    val transaction = supportFragmentManager.beginTransaction()
                    keQingFragment = KeQingFragment()
                    mFragmentList.add(keQingFragment!!)
                    transaction.add(R.id.content, keQingFragment!!)
                    transaction.commitAllowingStateLoss()
                }
            }

            if (userHasPermission("/me")) {
                var add = false
                fragments.forEach {
                    if (it is MineFragmentNew) {
                        if (!isReload) {
                            add = true
                            mMineFragmentNew = it
                            mFragmentList.add(mMineFragmentNew!!)
                        } else {
                            val transaction = supportFragmentManager.beginTransaction()
                            transaction.remove(it)
                            transaction.commitAllowingStateLoss()
                        }
                    }
                }
                if (!add) {
                    val transaction = supportFragmentManager.beginTransaction()
                    mMineFragmentNew = MineFragmentNew()
                    mFragmentList.add(mMineFragmentNew!!)
                    transaction.add(R.id.content, mMineFragmentNew!!)
                    transaction.commitAllowingStateLoss()
                }
            }

        } else {
            // No fragments are attached yet: every permitted fragment is added in one transaction,
            // committed once at the end.
            Log.e("FhlHostActivity", "initFragment")
            val transaction = supportFragmentManager.beginTransaction()
            if (userHasPermission("/college")) {
                mCollegeHostFragment = CollegeHostFragment()
                mFragmentList.add(mCollegeHostFragment!!)
                transaction.add(R.id.content, mCollegeHostFragment!!)
            }
            if (userHasPermission("/rankingList")) {
                mRankFragment = CrmRankFragment()
                mFragmentList.add(mRankFragment!!)
                transaction.add(R.id.content, mRankFragment!!)
            }
            if (userHasPermission("/rankingListNew")){
                dataVersionFragment = DataVersionFragment.newInstance()
                mFragmentList.add(dataVersionFragment!!)
                transaction.add(R.id.content, dataVersionFragment!!)
            }
            if (userHasPermission("/produce")) {
                mCreateFragmentNew = CreateFragmentNew()
                mFragmentList.add(mCreateFragmentNew!!)
                transaction.add(R.id.content, mCreateFragmentNew!!)
            }
            if (userHasPermission(makeTemplateAuthority)) {
                mMakeTemplateFragment = MakeTemplateFragment()
                mFragmentList.add(mMakeTemplateFragment!!)
                transaction.add(R.id.content, mMakeTemplateFragment!!)
            }
            if (userHasPermission("/news")) {
                mMessageFragment = MessageFragment()
                mFragmentList.add(mMessageFragment!!)
                transaction.add(R.id.content, mMessageFragment!!)
            }
            if (userHasPermission("/news/v2")) {
                keQingFragment = KeQingFragment()
                mFragmentList.add(keQingFragment!!)
                transaction.add(R.id.content, keQingFragment!!)
            }
            if (userHasPermission("/me")) {
                mMineFragmentNew = MineFragmentNew()
                mFragmentList.add(mMineFragmentNew!!)
                transaction.add(R.id.content, mMineFragmentNew!!)
            }
            transaction.commitAllowingStateLoss()
        }
    }
    /**
     * Shows the banner for the current tab on demand; changeIndex skips the banner dialog when the
     * KeQing tab is selected, so this is the way to show it there.
     */
    fun showKeQingActivityDialog() {
        val bean = findDialogBean()
        showActivityDialog(bean)
    }

    /**
     * Index into both mBottomList and mFragmentList; findDialogBean reads it to find the current
     * tab's banner.
     */
    private var currentIndex = 0
    private fun changeIndex(index: Int) {
        // Set before findDialogBean runs, because that method looks up the tag of
        // mBottomList[currentIndex].
        currentIndex = index
        val bean = findDialogBean()
        // The banner dialog is skipped on the KeQing tab, while the floating ball below is
        // refreshed for every tab.
        if (mFragmentList[index] !is KeQingFragment){
            showActivityDialog(bean)
        }
        showFloatingView(bean)
        // The selected item's whole view tree is disabled, so tapping the current tab again does
        // not re-run changeIndex; all other items are re-enabled.
        mBottomList.forEachIndexed { i, view ->
            setEnable(view, i != index)
        }
        setCurrentFragment(index)
    }

    /**
     * Hides every held fragment and shows the one at index in a single transaction, firing that
     * tab's tracking event; past the end of the list it returns without committing.
     */
    private fun setCurrentFragment(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        if (mFragmentList.size <= index) return
        mCollegeHostFragment?.let {
            transaction.hide(it)
        }
        mRankFragment?.let {
            transaction.hide(it)
        }
        dataVersionFragment?.let {
            transaction.hide(it)
        }
        mCreateFragmentNew?.let {
            transaction.hide(it)
        }
        mMakeTemplateFragment?.let {
            transaction.hide(it)
        }
        mMessageFragment?.let {
            transaction.hide(it)
        }
        keQingFragment?.let {
            transaction.hide(it)
        }
        mMineFragmentNew?.let {
            transaction.hide(it)
        }

        // A pending navigation flag is applied before the college fragment is shown; only one flag
        // is used per call, checked in the order group, contest, marketing, activity detail.
        if (mFragmentList[index] is CollegeHostFragment) {
            if (toGroupPage) {
                toGroupPage = false
                mCollegeHostFragment?.switchToGroup()
            }else if (toContestPage){
                toGroupPage = false
                mCollegeHostFragment?.switchToContest()
            } else if (toMarketingHomePage) {
                toMarketingHomePage = false
                mCollegeHostFragment?.switchToMarketing(logId)
                logId = null
            } else if (toActivityDetailPage){
                mCollegeHostFragment?.switchToActivityDetailPage(businessId)
                toActivityDetailPage = false
                businessId = null
            }
            val map = HashMap<String, Any>()
            AftTrackUtil.track("xxmk_xy_click", map)
            transaction.show(mCollegeHostFragment!!).commitAllowingStateLoss()
        } else if (mFragmentList[index] is CrmRankFragment) {
            val map = HashMap<String, Any>()
            AftTrackUtil.track("Ranklist_View", map)
            transaction.show(mRankFragment!!).commitAllowingStateLoss()
        }else if (mFragmentList[index] is DataVersionFragment){
            //数据版块埋点
            val map = HashMap<String, Any>()
            AftTrackUtil.track("sjmk_click", map)
            // The data tab's time tracking starts as it becomes visible.
            dataVersionFragment?.startTime()
            transaction.show(dataVersionFragment!!).commitAllowingStateLoss()
        }
        else if (mFragmentList[index] is CreateFragmentNew) {
            // Cleared here so that the next onResume does not switch to the create tab again.
            toCasePage = false
            val map = HashMap<String, Any>()
            AftTrackUtil.track("czmk_mb_click", map)
            transaction.show(mCreateFragmentNew!!).commitAllowingStateLoss()
        } else if (mFragmentList[index] is MakeTemplateFragment) {
            transaction.show(mMakeTemplateFragment!!).commitAllowingStateLoss()
        } else if (mFragmentList[index] is MessageFragment) {
            val map = HashMap<String, Any>()
            AftTrackUtil.track("Message_View", map)
            transaction.show(mMessageFragment!!).commitAllowingStateLoss()
        }else if (mFragmentList[index] is KeQingFragment) {
            val map = HashMap<String, Any>()
            AftTrackUtil.track("zxmk_kq_kqzy_view", map)
            transaction.show(keQingFragment!!).commitAllowingStateLoss()
            // Opening the KeQing tab consumes the bubble: the view model records the click and the
            // bubble's animation and view are removed.
            if (mBinding.ivWatchLeaveInfoWar.visibility == View.VISIBLE) {
                mViewModel.clickCustomersBubble()
                mBinding.ivWatchLeaveInfoWar.clearAnimation()
                mBinding.ivWatchLeaveInfoWar.gone()
            }
            // These calls run on every switch to this tab; startTime is matched by the endTime at
            // the end of this method when another tab is chosen.
            keQingFragment!!.showGuestSentimentAndAfterIfNeed()
            keQingFragment!!.tabClick()

            //可情页停留时长统计
            keQingFragment!!.startTime()
        } else if (mFragmentList[index] is MineFragmentNew) {
            val map = HashMap<String, Any>()
            AftTrackUtil.track("yhgl_wd_click", map)
            transaction.show(mMineFragmentNew!!).commitAllowingStateLoss()
        }

        if (mFragmentList[index] is CollegeHostFragment &&(mFragmentList[index] as CollegeHostFragment).isInPPHTPage){//当前是否处于PPHT页面内
            resetImmersionBar(R.color.color_3c3632,false)
        }else if (mFragmentList[index] is MakeTemplateFragment){
            resetImmersionBar(R.color.color_181818, false)
        }else{
            resetImmersionBar(R.color.color_171722, false)
        }

        // 不是可情界面埋点关闭防止错漏
        if (keQingFragment != null && mFragmentList[index] !is KeQingFragment ){
            keQingFragment!!.endTime()
        }

    }

    /**
     * Recurses through the whole subtree so the icon and text inside a bar item share its enabled
     * state.
     */
    private fun setEnable(child: View, isEnable: Boolean) {
        child.isEnabled = isEnable
        if (child is ViewGroup) {
            for (i in 0 until child.childCount) {
                val childAt = child.getChildAt(i)
                setEnable(childAt, isEnable)
            }
        }
    }

    override fun initData() {
        // Observed forever rather than with the lifecycle, so onDestroy removes it explicitly.
        ExceptionHandler.logoutAndGotoLogin.observeForever(logoutObserver)
        mViewModel.dialogData.observe(this) {
            // A failed load keeps the previous config and does not re-run the dialog chain.
            if (it.loadError) return@observe
            commonDialogData = it.data
            executeShowDialog()
        }
        // Refreshed by checkIsAddService in every onResume: the add-service dialog opens while the
        // friend is not added and closes once it is.
        mViewModel.mAddServiceBean.observe(this) {
            it.data?.apply {
                if (!isAddFriendStatus)
                    this@FhlHostActivity.showAddServiceDialog(appId, path)
                else {
                    if (addServiceDialog.isShowing)
                        addServiceDialog.dismiss()
                }
            }
        }
        mViewModel.isNew.observe(this) {
            if (it) {
                // isNew is produced by checkHasNewMoudle, which onWindowFocusChanged calls on
                // first focus.
                this@FhlHostActivity.showHasNewIcon()
            }
        }
        mViewModel.downloadAllFont()
        // Observed forever and removed in onDestroy; it completes a reconnect whenever getChatMqtt
        // returns a config.
        mViewModel.chatLiveData.observeForever(mqttReconnectObserver)
        // Null Global ids are sent as empty strings.
        mViewModel.getChatMqtt(Global.dy_author_id ?: "", Global.user_id ?: "")
        initLanrorexSDK()
        // Reads the launch intent's navigation extras, which also resolves a launchSourceRouter
        // route.
        getIntentData(intent)
        getNeedLoadCookieList()
        // Clipboard text read by getPasteString in every onResume arrives here.
        mViewModel.showPasteLiveData.observe(this) {
            showDialogToTurn(it)
        }

        // The author-list reply ends the loading started by checkPlatformAuthor and finishes the
        // pending banner jump held in clickBannerData.
        mPlatformAuthorViewModel.mPlatformAuthorListData.observe(this) {commonBean->
            dismiss()
            clickBannerData?.let {
                jump(it, commonBean)
            }
        }
        mViewModel.getCommonConfig()

        initAESDK()
        mViewModel.customersBubbleLiveData.observe(this) {
            if (it) {
                // The bubble is placed over the KeQing icon before its scale-and-shake animation
                // starts.
                mBinding.ivWatchLeaveInfoWar.visible()
                setWatchLeaveInfoWarMargin()
                FhlHostHelper.scaleAndShakeAnimation(this, mBinding.ivWatchLeaveInfoWar)
            } else {
                mBinding.ivWatchLeaveInfoWar.gone()
            }
        }
        // Bubble state is requested only for users who can see the KeQing tab.
        if (userHasPermission("/news/v2")) {
            mViewModel.customersBubble()
        }
    }

    /**
     * Places the bubble above the KeQing icon from the icon's window position. Example: screen
     * height 2340, status bar 80, icon top at y 2200 gives bottomMargin 220; screen width 1080 and
     * icon x 900 at 3x density (44dp + 16dp = 180 px) gives marginEnd 0.
     */
    private fun setWatchLeaveInfoWarMargin() {
        val array = IntArray(2)
        mBinding.ivKeqing.getLocationInWindow(array)
        val lp = mBinding.ivWatchLeaveInfoWar.layoutParams as RelativeLayout.LayoutParams
        lp.bottomMargin =
            UiUtils.getScreenHeight(this) - array[1] + UiUtils.getStatusBarHeight(this)
        lp.marginEnd = UiUtils.getScreenWidth() - array[0] - 44.dp - 16.dp
        mBinding.ivWatchLeaveInfoWar.layoutParams = lp
    }

    override fun onStart() {
        super.onStart()
        // The notification prompt runs on every start, not only the first.
        checkNotifyPermission()
        checkIsLoginTo()
    }

    private fun checkIsLoginTo() {
        val isLoginPageOpen =
            MMKVUtils.getMultiProcessInstance()?.decodeString("currentActivityName")
                ?: ""

        if (isLoginPageOpen == LoginActivity::class.java.name) {
            return
        }
    }

    private fun getNeedLoadCookieList() {
        mViewModel.getNeedLoadCookieList_2()
    }

    /**
     * A route SourceRouter accepts opens at once; any other non-blank value is treated as a short
     * code and expanded through getLongSourceRouter. The expanded result opens only if it passes
     * checkUrl or begins with "http". Null or blank values do nothing.
     */
    private fun checkLaunchSourceRouter() {
        // 跳转
        if (SourceRouter.checkUrl(launchSourceRouter)) {
            SourceRouter.openPage(this, launchSourceRouter, null, 0, 0, null)
        } else {
            // 获取短链
            Log.e("xx", "获取得短链=$launchSourceRouter")
            if (!launchSourceRouter.isNullOrBlank()) {
                Log.e("xx", "进行接口=$launchSourceRouter")
                if (!longSourceRouterObserved) {
                    longSourceRouterObserved = true
                    mViewModel.longSourceRouter
                        .observe(this) { bean ->
                            if (SourceRouter.checkUrl(bean.data) || bean.data?.startsWith("http") == true) {
                                SourceRouter.openPage(this, bean.data, null, 0, 0, null)
                            }
                        }
                }
                // Each call re-requests, while the single observer above handles every reply.
                mViewModel.getLongSourceRouter(launchSourceRouter!!)
            }
        }
    }

    /**
     * Scoped to this activity; request codes 33, 512 and 128 post their outcomes into it from
     * onRequestPermissionsResult and onActivityResult.
     */
    private val recordViewModel: RecordViewModel by lazy {
        ViewModelProvider(this).get(RecordViewModel::class.java)
    }

    /**
     * Boolean extras missing from the intent read as false, so an intent without them clears any
     * pending flag; a null intent leaves every field unchanged.
     */
    private fun getIntentData(it: Intent?) {
        it?.apply {
            toGroupPage = this.getBooleanExtra("toGroupPage", false)
            toCasePage = this.getBooleanExtra("toCasePage", false)
            toMarketingHomePage = this.getBooleanExtra("toMarketingHomePage", false)
            logId = this.getStringExtra("logId")
            businessId = this.getStringExtra("businessId")
            toActivityDetailPage = this.getBooleanExtra("toActivityDetailPage",false)
            launchSourceRouter = this.getStringExtra("launchSourceRouter")
            checkLaunchSourceRouter()
        }
    }

    /**
     * Starts at most one attempt, only when the chat client is neither connected nor connecting.
     * With a cached mqttBean it marks connecting and initializes directly; otherwise it requests
     * the config, and mqttReconnectObserver finishes the job.
     */
    private fun mqttReconnect() {
        Log.e("mqtt", "mqttReconnect")
        Log.e(
            "mqtt",
            MqttUtil.instance.isChatConnected.toString() + "--" + MqttUtil.instance
                .isChatConnecting.toString()
        )
        if (!MqttUtil.instance.isChatConnected && !MqttUtil.instance.isChatConnecting) {
            if (mViewModel.mqttBean != null) {
                MqttUtil.instance.isChatConnecting = (true)
                MqttUtil.instance.initChatMqtt(this, mViewModel.mqttBean!!)
            } else {
                mViewModel.getChatMqtt(Global.dy_author_id ?: "", Global.user_id ?: "")
            }
        } else {
            Log.e(
                "mqtt",
                "mqttReconnect--else--" + MqttUtil.instance.isChatConnected
                    .toString() + "--" + MqttUtil.instance.isChatConnecting.toString()
            )
        }
    }

    /**
     * Last recognised clipboard command; the ToastDialog listeners read it when clicked, so a
     * dialog created once still opens the newest command.
     */
    var cacheUrl = ""

    /**
     * Shows a banner only if it has a jump URL and noShowed is still true; clearing noShowed means
     * each banner appears once per config load, until executeShowDialog resets the flags.
     */
    private fun showActivityDialog(bannerData: ScreenDialogBean?) {
        if (bannerData != null) {
            if (!TextUtils.isEmpty(bannerData.screenJumpUrl) && bannerData.noShowed) {
                bannerData.noShowed = false
                dialog!!.show()
                val img = dialog!!.findViewById<ImageView>(R.id.iv_pic)
                GlideUtils.loadRoundCoverActivity(
                    img,
                    bannerData.screenUrl,
                    R.mipmap.placeholder_cover_4v3
                )
                dialog!!.findViewById<View>(R.id.iv_pic).setOnClickListener {
                    dialog!!.cancel()
                    // The dialog closes on every tap, but the jump check starts only when
                    // Utils.isFastClick() returns true.
                    if (Utils.isFastClick()) {
                        clickBannerData = bannerData
                        checkPlatformAuthor()
                    }
                }
            }
        }

    }

    /**
     * Shows loading and requests the author list; the observer in initData ends the loading and
     * passes clickBannerData to jump.
     */
    private fun checkPlatformAuthor() {
        loading()
        mPlatformAuthorViewModel.getAllPlatformAuthorListData()
    }

    /**
     * Empty until executeShowDialog copies the config's screens in, so findDialogBean returns null
     * before that.
     */
    private val mListDialogData: MutableList<ScreenDialogBean> by lazy { mutableListOf() }
    private fun initScreenDialog() {
        // A pulse for the floating ball: scales from 1.0 to 1.1 about its centre over 1500 ms and
        // reverses, forever.
        scaleAnimation = ScaleAnimation(
            1f, 1.1f, 1f, 1.1f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAnimation!!.duration = 1500
        scaleAnimation!!.repeatCount = Animation.INFINITE
        scaleAnimation!!.repeatMode = ScaleAnimation.REVERSE
        scaleAnimation!!.interpolator =
            AnimationUtils.loadInterpolator(this, android.R.anim.accelerate_decelerate_interpolator)
        dialog = AlertDialog.Builder(this, R.style.dialogStyle).setView(R.layout.dialog_home_activity)
            .create()
        dialog?.setCanceledOnTouchOutside(false)
        // create() is called here so the dialog's views exist and findViewById can wire the close
        // button before the first show.
        dialog?.create()
        dialog?.window?.setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION)
        dialog?.findViewById<View>(R.id.iv_btn)?.setOnClickListener {
            dialog?.cancel()
        }
    }

    /**
     * The ball is visible only when the bean is non-null, has a non-empty screenJumpUrl and
     * isShowSuspendedBall equals 0; every other case stops the pulse and hides it, so a tab
     * without a banner removes the ball.
     */
    private fun showFloatingView(bannerData: ScreenDialogBean?) {
        if (bannerData != null) {
            if (!TextUtils.isEmpty(bannerData.screenJumpUrl)) {
                val showSuspendedBall = bannerData.isShowSuspendedBall
                if (showSuspendedBall != null) {
                    if (showSuspendedBall == 0) {
                        // Loads the ball image circle-cropped at 55 by 55 dp.
                        com.garmedex.common.utils.glide.GlideUtils.loadImage(
                            bannerData.suspendedBallImg,
                            mBinding.ivFloating,
                            0,
                            SizeUtils.dp2px(55f),
                            SizeUtils.dp2px(55f),
                            null,
                            CircleCrop(),
                            GlideRoundedCornersTransform.CornerType.ALL,
                            null,
                            0,
                            0,
                            true
                        )
                        mBinding.ivFloating.startAnimation(scaleAnimation)
                        mBinding.ivFloating.visibility = View.VISIBLE
                        mBinding.ivFloating.setOnClickListener {
                            if (Utils.isFastClick()) {
                                clickBannerData = bannerData
                                checkPlatformAuthor()
                            }
                        }
                    } else {
                        mBinding.ivFloating.clearAnimation()
                        mBinding.ivFloating.visibility = View.GONE
                    }
                } else {
                    mBinding.ivFloating.clearAnimation()
                    mBinding.ivFloating.visibility = View.GONE
                }
            } else {
                mBinding.ivFloating.clearAnimation()
                mBinding.ivFloating.visibility = View.GONE
            }
        } else {
            mBinding.ivFloating.clearAnimation()
            mBinding.ivFloating.visibility = View.GONE
        }
    }

    /**
     * With a null or empty author list the user only gets a tip; otherwise isInDate decides
     * between opening screenJumpUrl and an out-of-period tip.
     */
    private fun jump(bannerData: ScreenDialogBean, commonBean: CommonPageStatusBean<AuthBean>) {
            if (null == commonBean.list || commonBean.list!!.isEmpty()) {
                TopTipUtil.showTipPop(
                    this,
                    "\uD83D\uDE0A你当前还没有添加媒体号，请联系蓝鲸官方人员协助添加～"
                )
                return
            }
            if (bannerData.isInDate()) {
                SourceRouter.openPage(this, bannerData.screenJumpUrl, null, 0, 0)
            } else {
                TopTipUtil.showTipPop(this, "不在活动时间内")
            }
    }

    private val mBottomList: MutableList<View> by lazy { mutableListOf() }

    /**
     * Filled by initFragment in the same order initBottomBar fills mBottomList; changeIndex
     * indexes both with one value.
     */
    private val mFragmentList: MutableList<Fragment> by lazy { mutableListOf() }

    /**
     * Matches the current bar item's tag against screen locations. Example: tag "2" returns the
     * first screen whose location is 2; later screens with the same location are ignored. A tag
     * that is not a non-empty String gives null.
     */
    private fun findDialogBean(): ScreenDialogBean? {
        val tag = mBottomList[currentIndex].tag
        var dialogBean: ScreenDialogBean? = null
        if (tag is String && !TextUtils.isEmpty(tag)) {
            for (i in mListDialogData) {
                if (i.location == tag.toInt()) {
                    dialogBean = i
                    break
                }
            }
        }
        return dialogBean
    }

    /**
     * Makes onWindowFocusChanged run its check only on the first focus of this activity instance.
     */
    var isFirstOnWindowFocusChanged = true
    /**
     * Returns early while an update dialog is showing. For an optional update, dismissal re-enters
     * executeShowDialog; for a mandatory one the chain stops there.
     */
    private fun showUpdateDialog(data: AppVersionInfo) {
        if (versionUpdateDialog?.isShowing == true)
            return
        versionUpdateDialog = VersionUpdateDialog(this, data)
        versionUpdateDialog?.show()
        // A finished download installs at once in the foreground; in the background the dialog is
        // told through appBackground.
        versionUpdateDialog?.setOnDownloadFinishListener {
            if (it.isNullOrEmpty()) {
                return@setOnDownloadFinishListener
            }
            if (!MyApp.isBackground) { //前台直接安装
                AppUtils.installApk(this@FhlHostActivity, File(it))
            } else {
                versionUpdateDialog?.appBackground()
            }
        }
        versionUpdateDialog?.setOnDismissListener {
            if (!data.isMustUpdate()) {
                executeShowDialog()
            }
        }

        // Starting a normal update binds the download service; once it connects, its binder and
        // this version's data go to startServiceApkDownload.
        versionUpdateDialog?.onNormalUpdateBegin = {
            mServiceConnection = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                    startServiceApkDownload(service as? ApkDownloadService.DownloadBinder, data)
                }

                override fun onServiceDisconnected(name: ComponentName?) {
                }
            }
            ApkDownloadService.bindService(mServiceConnection!!)
        }
    }

    /**
     * When the service's binder is not a DownloadBinder the cast yields null and start is skipped.
     */
    internal fun startServiceApkDownload(binder: ApkDownloadService.DownloadBinder?, data: AppVersionInfo) {
        mDownloadBinder = binder
        mDownloadBinder?.start(data)
    }

    override fun onResume() {
        super.onResume()
        // Re-checked on every resume, so returning from the add-friend flow updates the
        // add-service dialog.
        mViewModel.checkIsAddService()
        getPasteString()
        // Pending navigation flags switch to the tab that serves them; a flag whose tab is not
        // permitted changes nothing.
        mFragmentList.forEachIndexed { index, fragment ->
            if (toGroupPage || toMarketingHomePage || toContestPage || toActivityDetailPage) {
                if (fragment is CollegeHostFragment) {
                    changeIndex(index)
                }
            } else if (toCasePage) {
                if (fragment is CreateFragmentNew) {
                    changeIndex(index)
                }
            }
        }
    }

    private fun getPasteString() {
        // Posted 600 ms later through the content view's handler; the text read comes back through
        // showPasteLiveData.
        mBinding.content.postDelayed({
            mViewModel.getPasteString()
        }, 600)
    }

    /**
     * Empty text is ignored, and only text SourceRouter recognises triggers a prompt. The
     * ToastDialog is created once; both buttons clear the clipboard, so the same command is not
     * offered again on the next resume.
     */
    private fun showDialogToTurn(it: String) {
        if (it.length > 0) {
            cacheUrl = it
            Log.e("xx", "cacheUrl=$cacheUrl")
            if (SourceRouter.checkUrl(cacheUrl)) {
                val objName = SourceRouter.getUrlTypeName(cacheUrl).trim().toString()
                val itemName = SourceRouter.getUrlDetailsName(cacheUrl).trim().toString()
                val itemId = SourceRouter.getUrlDetailsId(cacheUrl).trim().toString()
                if (mToastDialog == null) {
                    mToastDialog = ToastDialog()
                    mToastDialog?.cancelClick = (object : ToastDialog.ICancelClick {
                        override fun cancelClick() {
                            clearClipboard()
                        }
                    })
                    mToastDialog?.sureClick = (object : ToastDialog.ISureClick {
                        override fun sureClick() {
                            clearClipboard()
                            SourceRouter.openPage(this@FhlHostActivity, cacheUrl, null, 0, 0)
                        }
                    })
                }
                // Example: type name "Case" and item "X" give "Case:\n《X》\n" followed by the
                // question line.
                val content = "$objName:\n《${itemName}》\n是否立即前往？"
                Log.e("xx", "content=$content")
                val map = HashMap<String, Any>()
                map["caseID"] = itemId ?: ""
                map["caseName"] = itemName ?: ""
                map["commandID"] = cacheUrl ?: ""
                AftTrackUtil.track("czmk_mbkl_sb_click", map)
                mToastDialog?.showTipDialog(this, "识别到口令：", content, "取消", "前往")
            }
        }
    }

    internal fun clearClipboard() {
        // Replaces the primary clip with an empty plain-text clip, which getPasteString then
        // yields as empty text.
        val clipData = ClipData.newPlainText("", "")
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(clipData)
    }

    override fun onBackPressed() {
        // Example: a press at t=10000 ms with exitTime 0 shows the toast and sets exitTime; a
        // press at t=11500 is 1500 ms later and exits, while one at t=12500 shows the toast again.
        if (System.currentTimeMillis() - exitTime > 2000) {
            mViewModel.showToast.value = "再按一次退出程序"
            exitTime = System.currentTimeMillis()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Observers added with observeForever hold a reference to this activity until they are
        // removed here.
        ExceptionHandler.logoutAndGotoLogin.removeObserver(logoutObserver)
        mViewModel.chatLiveData.removeObserver(mqttReconnectObserver)
        dialog?.dismiss()
        if (networkChangeReceiver != null)
            // Guarded because the receiver is only created in initView.
            unregisterReceiver(networkChangeReceiver)
        netRxDispose?.dispose()
        rxDispose?.dispose()
        reloadRxDispose?.dispose()
    }

    /**
     * On a logout signal it clears login data and the stored last account, opens LoginActivity and
     * closes every other activity in AppManager.
     */
    private val logoutObserver = Observer<Boolean> {
        if (it) {
            LoginManager.clearLoginInfo(this@FhlHostActivity)
            //清空保存的上次登录的信息
            PreferencesManager.get().remove("LAST_AUTH_ACCOUNT")
            Intent().let { intent ->
                intent.setClass(this@FhlHostActivity, LoginActivity::class.java)
                this@FhlHostActivity.startActivity(intent)
            }
            AppManager.getInstance().popAllActivityExceptOne(LoginActivity::class.java)
        }
    }

    /**
     * Initializes the chat client only when pair.first is true and a bean is present; other
     * replies are ignored.
     */
    private val mqttReconnectObserver = Observer<Pair<Boolean, MqttBean?>> {
        it?.let { pair ->
            if (pair.first) {
                pair.second?.let { bean ->
                    MqttUtil.instance.initChatMqtt(this@FhlHostActivity, bean)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The storage branch opens the url kept from the bus event; request code 33 reports to
        // recordViewModel whatever the grant results are.
        if (PERMISSION_REQUEST_CODE_STORAGE == requestCode) {
            // 判断是否拥有权限
            if (grantResults[0] > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // 被拒绝了
                requestPermission()
            } else {
                //已授权
                startWebActivity(url)
            }

        } else if (requestCode == 33) {
            recordViewModel.permissionLiveData.value = true
        }
    }

    /**
     * Opens the page only when Utils.isFastClick() returns true and the url is non-empty; the
     * login manager's new-user state is passed along.
     */
    private fun startWebActivity(url: String?) {
        // 防重
        if (Utils.isFastClick() && !url.isNullOrEmpty()) {
            val isNewUser = LoginManager.isNewUser()
            NewPlayerWebActivity.launch(this@FhlHostActivity, url, isNewUser)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On RESULT_OK each request code is dispatched to its own branch; any unknown code is read
        // as a QR scan result.
        if (resultCode == RESULT_OK) {
            if (requestCode == 4) {
                // 选择素材页面携带的结果
                val from = data?.getIntExtra("from", 0)
                // Example: from 2 gives "wdsc"; a missing extra or any value other than 1, 2 or 3
                // leaves "bdxc".
                var s = "bdxc"
                if (from != null) {
                    when (from) {
                        1 -> s = "bdxc"
                        2 -> s = "wdsc"
                        3 -> s = "ppyk"
                    }
                }
                val map = HashMap<String, Any>()
                map["source"] = s
                AftTrackUtil.track("czmk_jjy_click_StartCreate_Sdbj", map)

                val allPath = data?.getStringArrayListExtra("path")
                // Selected paths go to the make-template fragment only when there is at least one.
                if (allPath != null && allPath.isNotEmpty()) {
                    mMakeTemplateFragment?.getPath(allPath)
                }
            } else if (requestCode == 32) {
                // 拍摄或选择后返回的文件路径
                val outputFile = data?.getStringExtra("path")
                // The type defaults to 2 when the extra is missing, which sends it down the video
                // branch.
                val type = data?.getIntExtra("capture_result_type", 2)
                if (type == 2) {
                    // 视频跳转到视频裁剪界面进行时间选择
                    VideoCutSimpleActivity.launcher(this,outputFile)
                }
                else {
                    // 图片跳转到图片裁剪界面进行裁剪
                    CutPicActivity.launch(this, outputFile, false,true)
                }
            } else if (requestCode == 512) {
                val res =
                    data?.getIntExtra("aft_video_cut_result", 0)
                // 257 posts "true", 259 posts an empty string, and any other value posts nothing.
                if (res == 257) {
                    recordViewModel.openAgainLiveData.value = "true"
                } else if (res == 259) {
                    recordViewModel.openAgainLiveData.value = ""
                }
            } else if (requestCode == 128) {
                recordViewModel.openAgainLiveData.value = "true"
            } else {
                // Any other successful code is treated as a scan: the content is routed with the
                // fallback message and source code 8.
                if (data == null) return
                val content = data.getStringExtra("scanResult")
                if (!content.isNullOrEmpty()) {
                    SourceRouter.openPage(this, content, "抱歉，你扫描的二维码无法识别", 8, 0)
                }
            }
        } else if (requestCode == TO_CONFIRM_MEDIA_ACCOUNT || requestCode == TO_DIAGNOSIS) {
            executeShowDialog()
        } else {
            if (resultCode == RESULT_CANCELED) {
                // 没有选择任何结果返回
                if (requestCode == 128)
                    // A cancelled 128 posts an empty string, unlike the successful 128 above,
                    // which posts "true".
                    recordViewModel.openAgainLiveData.value = ""
            }
        }
    }


    private fun initLanrorexSDK() {
        // Clears the film log directory before the SDKs start, then routes both SDKs' tracking
        // events into AftTrackUtil.
        LogFileSaveUtil.cleanLog(LogFileSaveUtil.film_log_path)
        // 抽取SDK的sdk初始化
        CVOptions.getInstance(applicationContext).init()
        CVOptions.getInstance(applicationContext).setAftTrackLister { event, obj -> AftTrackUtil.track(event, obj) }

        // SimpleOptions gets the current user id and the app's cache path.
        SimpleOptions.getInstance().setUserId(Global.user_id)
        SimpleOptions.getInstance().setPath(AppInfo.cachePathText)
        SimpleOptions.getInstance().setAftTrackLister { event, obj -> AftTrackUtil.track(event, obj) }
    }

    private fun initAESDK(){
    }

    /**
     * Shown only while the creation item is visible. marginStart is the item's horizontal centre:
     * ivCreation at x 400 with width 120 gives 460; the top margin is 2 dp.
     */
    private fun showHasNewIcon() {
        with(mBinding) {
            if (ivCreation.visibility == View.VISIBLE) {
                val lp = ivNew.layoutParams as RelativeLayout.LayoutParams
                lp.topMargin = 2.dp
                lp.marginStart = (ivCreation.x + ivCreation.width / 2).toInt()
                ivNew.layoutParams = lp
                ivNew.visibility = View.VISIBLE
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // isFirstOnWindowFocusChanged stops the check from repeating on later focus changes.
        if (isFirstOnWindowFocusChanged) {
            isFirstOnWindowFocusChanged = false
            mViewModel.checkHasNewMoudle()
        }
    }

    /**
     * Walks the config in order: version update, add-service dialog, default media account,
     * diagnosis, activity banners, leave report. The first four return when they open something,
     * and their dismiss listener or activity result calls this again.
     */
    private fun executeShowDialog() {
        commonDialogData?.apply {
            Log.e("xx", "开始弹框")
            videoUpgrade?.apply {
                if (isShowDialogUpdate()) {
                    val appVersion = UploadUtils.convertVersionToInt(version)
                    // Only versions that convert above 506040 open the update dialog; any other
                    // version falls through to the next step.
                    if (506040 < appVersion) {
                        // Any previously downloaded package (the downloaders' apk_file/target.apk) is
                        // deleted before the dialog opens; not on the re-entry after its dismiss, while
                        // the service may be writing it.
                        val update = File(this@FhlHostActivity.filesDir.path + File.separator + "apk_file", "target.apk")
                        if (update.exists()) {
                            update.delete()
                        }
                        // For an optional update showUpdate is set to 0 before the dialog opens; a
                        // mandatory one keeps its value.
                        if (!isMustUpdate()) {
                            showUpdate = 0
                        }
                        showUpdateDialog(videoUpgrade!!)
                        Log.e("xx", "更新，没有继续弹框的必要了")
                        return
                    }
                }
            }
            enterpriseJudgeFriendVO?.apply {
                // While the friend is not added the dialog opens and the chain waits for its
                // dismissal; once added, any open copy is closed and the chain continues.
                if (!isAddFriendStatus) {
                    showAddServiceDialog(appId, path)
                    Log.e("xx","添加好友，没有继续弹框的必要了")
                    return
                } else {
                    if (addServiceDialog.isShowing) addServiceDialog.dismiss()
                }
            }

            Log.e("xx", "继续弹框")
            // 是否设置了默认媒体平台
            if (isSettingMedia != null) {
                if (!isSettingMedia!!) {
                    isSettingMedia = true
                    startActivityForResult(ConfirmMediaAccountActivity::class.java, TO_CONFIRM_MEDIA_ACCOUNT)
                    Log.e("xx","去设置默认媒体号，没有继续弹框的必要了")
                    return
                }
            }

            // 是否去诊断
            homePageDiagnosisVO?.apply {
                val result = isDiagnosis
                val limited = isLimited

                // Diagnosis opens only when not yet diagnosed and limited; isLimited is cleared
                // first so the next pass goes past this step.
                if (!result && limited) {
                    homePageDiagnosisVO?.isLimited = false
                    this@FhlHostActivity.startActivityForResult(
                        DiagnosisActivity::class.java,
                        TO_DIAGNOSIS
                    )
                    Log.e("xx","去诊断，没有继续弹框的必要了")
                    return
                }
            }

            screens?.apply {
                // New screens replace the old list and every noShowed is reset, so each banner can
                // show once again for this config.
                mListDialogData.clear()
                mListDialogData.addAll(this)
                for (i in mListDialogData) {
                    i.noShowed = true
                }
                val bean = findDialogBean()
                if (bean != null && !TextUtils.isEmpty(bean.screenJumpUrl)) {
                    showActivityDialog(bean)
                    showFloatingView(bean)
                }
            }

            // The leave report always goes to the KeQing fragment; the dialog also needs
            // whetherShow true and /news permission.
            leaveReport?.let {
                keQingFragment?.setLeaveReport(it)
                if (it.whetherShow==true&&userHasPermission("/news")){
                    initPipiDialog(it)
                }
            }
        }
    }

    /**
     * Scans the installed packages for WeChat's package name and returns true on the first match.
     */
    fun isWeixinAvilible(context: Context): Boolean {
        val packageManager = context.packageManager
        val pinfo = packageManager.getInstalledPackages(0)
        if (pinfo != null) {
            for (i in pinfo.indices) {
                val pn = pinfo[i].packageName
                if (pn == "com.tencent.mm") {
                    return true
                }
            }
        }
        return false
    }

    var addServiceDialogCheck = false

    /**
     * Does nothing while an update dialog is showing. A null appId or an empty path closes any
     * open copy and returns, and an open copy is left alone, so its listeners are set only when it
     * is about to show.
     */
    private fun showAddServiceDialog(appId: String?, path: String?) {

        if (versionUpdateDialog?.isShowing == true)
            return
        if (appId == null) {
            if (addServiceDialog.isShowing)
                addServiceDialog.dismiss()
            return
        }
        if (path.isNullOrEmpty()) {
            if (addServiceDialog.isShowing)
                addServiceDialog.dismiss()
            return
        }

        if (addServiceDialog.isShowing) return

        // Dismissing it, whether by the user or after WeChat opens, resumes executeShowDialog.
        addServiceDialog.setOnDismissListener {
            executeShowDialog()
        }

        // The sure button leaves the dialog open unless WeChat is installed; then it closes the
        // dialog and launches the release mini program named by appId at path.
        addServiceDialog.setNotDismissSureBtnListener {
            // 打开微信
            if (isWeixinAvilible(this@FhlHostActivity)) {
                addServiceDialog.dismiss()
                val api: IWXAPI = WXAPIFactory.createWXAPI(this@FhlHostActivity, "YOUR_WX_APP_ID")
                val req = WXLaunchMiniProgram.Req()
                req.userName = appId // 填小程序原始id
                req.path = path ?: "" // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 可选打开 开发版，体验版和正式版
                api.sendReq(req)
            } else {
                ToastUtils.showShort("请先安装微信")
            }
        }
        addServiceDialog.show()
    }

    fun getDeleteView(): View = mBinding.flDelete

    /**
     * Builds a new dialog on each call; missing counts show 0, a missing dealer shows empty, and a
     * missing promotion shows "0%".
     */
    private fun initPipiDialog(bean: LeaveReportBean) {
        val dialogPipi = AlertDialog.Builder(this, R.style.dialogStyle)
            .setView(R.layout.dialog_home_pipi).create()
        dialogPipi.setCanceledOnTouchOutside(false)
        dialogPipi.create()
        dialogPipi.window?.setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION)
        dialogPipi.findViewById<View>(R.id.iv_btn)?.setOnClickListener {
            dialogPipi.cancel()
        }
        dialogPipi.findViewById<View>(R.id.tvMore)?.setOnClickListener {
            dialogPipi.cancel()
            MarketDataCenterActivity.launch(this@FhlHostActivity, true)
        }
        val tvLastWeek = dialogPipi.findViewById<TextView>(R.id.tv_last_week)
        val tvMonth = dialogPipi.findViewById<TextView>(R.id.tv_month)
        val tvLeaveInfoUp = dialogPipi.findViewById<TextView>(R.id.tv_leave_info_up)
        val tvDealer = dialogPipi.findViewById<TextView>(R.id.tv_dealer)
        val leaveInfoUpTitle = dialogPipi.findViewById<TextView>(R.id.tv_leave_info_up_title)
        // Captured by the click listener: taps within 1000 ms of the last accepted tap are
        // ignored, so taps at 0 ms and 600 ms open the page once, and a tap at 1000 ms opens it
        // again.
        var lastClickTime = 0L
        leaveInfoUpTitle.setOnClickListener {
            // 1秒内的重复点击不响应
            val now = System.currentTimeMillis()
            if (now - lastClickTime >= 1000) {
                lastClickTime = now
                MarketDataCenterActivity.launch(this@FhlHostActivity, true)
            }
        }
        val lastWeekLeaveCount = bean.lastWeekLeaveCount ?: 0
        val toMonthLeaveCount = bean.toMonthLeaveCount ?: 0
        val leavePromote = bean.leavePromote?:"0%"
        tvLastWeek.text=lastWeekLeaveCount.toString()
        tvMonth.text = toMonthLeaveCount.toString()
        tvDealer.text = bean.dealerName ?: ""
        //字体控制
        val formatLeavePromote = SpannableStringBuilder(leavePromote)
        val absoluteSizeSpan52 = AbsoluteSizeSpan(52, true)
        val absoluteSizeSpan20 = AbsoluteSizeSpan(20, true)
        if (leavePromote.contains(".")){
            formatLeavePromote.setSpan(absoluteSizeSpan52,0,leavePromote.indexOf("."),Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            formatLeavePromote.setSpan(absoluteSizeSpan20,leavePromote.indexOf("."),leavePromote.length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        tvLeaveInfoUp?.let{
            tvLeaveInfoUp.text = formatLeavePromote
        }
        dialogPipi.show()
    }

    /**
     * TO_CONFIRM_MEDIA_ACCOUNT and TO_DIAGNOSIS are the request codes executeShowDialog starts
     * pages with and onActivityResult matches.
     */
    companion object {
        private const val TAB_ITEM_DATA_PATH = "/rankingListNew"
        private const val TAG = "fhl_host"

        var TO_CONFIRM_MEDIA_ACCOUNT = 9999
        var TO_DIAGNOSIS = 9998
        var FROM_COMMAND = true

        /**
         * Sets only launchSourceRouter, so the navigation flags read by getIntentData all come out
         * false.
         */
        fun launch(context: Context, launchSourceRouter: String?) {
            val intent = Intent(context, FhlHostActivity::class.java)
            intent.putExtra("launchSourceRouter", launchSourceRouter)
            context.startActivity(intent)
        }
    }

}
