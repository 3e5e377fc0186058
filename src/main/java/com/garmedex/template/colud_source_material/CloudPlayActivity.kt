/*
 * Shows a swipeable full-screen player for a list of cloud materials passed in as JSON. The user
 * can either use the current material in a storyboard, or download it and save it to the gallery.
 * initView parses the list into materialList and builds a PlayFragment list in the same order,
 * which a ViewPager shows. The field index tracks the visible page, and the actions read
 * materialList[index], so downloads, gallery saves and button labels follow the page on screen.
 * The download service callbacks registered in initLister drive the download dialog and the final
 * hand-off over RxBus, while pageFrom selects the mode: 1 means use-material, and any other value
 * means download-and-save.
 */
package com.garmedex.template.colud_source_material

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import cn.hutool.core.date.DateUtil
import com.garmedex.base.ui.BaseActivity
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.auto_service.IDownloadService
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.GetUpAndDownloadSpeed
import com.garmedex.common.utils.GsonUtils
import com.garmedex.common.utils.LogUtil
import com.garmedex.common.utils.MMKVHelper
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.toast
import com.garmedex.common.utils.userHasPermission
import com.garmedex.common.utils.visible
import com.garmedex.common.widget.LanroRexToolBar
import com.garmedex.network.VideoUrlUtils
import com.garmedex.template.R
import com.garmedex.template.bean.RxCloudMaterialDownloadBean
import com.garmedex.template.bean.dto.MaterialBrandStatisticRequestParams
import com.garmedex.template.colud_source_material.bean.MaterialBean
import com.garmedex.template.helper.TemplateHelper
import com.garmedex.template.widget.DownLoadMaterialDialog
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.reflect.TypeToken
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CloudPlayActivity : BaseActivity(R.layout.activity_cloud_play) {

    /**
     * Serves the prebuilt PlayFragment instances straight from mListFragment, so the page count
     * and order follow that list exactly.
     */
    inner class MyFragmentStateAdapter : FragmentStatePagerAdapter(supportFragmentManager) {
        override fun getCount(): Int {
            return mListFragment.size
        }

        override fun getItem(position: Int): Fragment {
            return mListFragment[position]
        }
    }

    companion object {
        private const val TAG = "CloudPlayActivity"
        private const val INDEX = "index"
        private const val LIST = "list"
        private const val CASE_ID = "caseID"
        private const val CASE_NAME = "caseName"
        private const val CLIP_ID = "clipID"
        private const val SOURCE_ID = "sourceID"
        private const val DURATION = "duration"
        private const val PAGE_FROM = "page_from"
        private const val BUSINESS_MODULE = "CloudPlayActivity"
        private const val IS_SHOW_USER_GUIDE_KEY = "is_show_user_guide"

        /**
         * Packs every LaunchParams field into the intent under the companion keys, which the lazy
         * fields and initView read back; jsonList has to be a JSON array of MaterialBean for the
         * pager to get any pages.
         */
        fun launch(context: Context, entity: LaunchParams) {
            context.startActivity(
                Intent(context, CloudPlayActivity::class.java).apply {
                    putExtra(INDEX, entity.index)
                    putExtra(LIST, entity.jsonList)
                    putExtra(PAGE_FROM, entity.pageFrom)
                    putExtra(CASE_ID, entity.caseID)
                    putExtra(CASE_NAME, entity.caseName)
                    putExtra(CLIP_ID, entity.clipID)
                    putExtra(SOURCE_ID, entity.sourceID)
                    putExtra(DURATION, entity.duration)
                }
            )
        }
    }

    /**
     * duration is compared against 2 in noticeStoryboard to pick the storyboard target; the
     * nullable case fields are only forwarded to click tracking.
     */
    data class LaunchParams(
        val index: Int,
        val jsonList: String,
        val pageFrom: Int,
        val caseID: String?,
        val caseName: String?,
        val clipID: String?,
        val sourceID: String?,
        val duration: Long
    )

    /**
     * Created by showDownloadDialog and set back to null by its own dismiss listener, so null
     * means no dialog currently exists.
     */
    private var downloadDialog: DownLoadMaterialDialog? = null
    /**
     * Position of the visible page; it indexes both materialList and mListFragment, which are
     * filled in the same order.
     */
    private var index = 0
    private val caseID by lazy { intent.getStringExtra(CASE_ID) }
    private val caseName by lazy { intent.getStringExtra(CASE_NAME) }
    private val clipID by lazy { intent.getStringExtra(CLIP_ID) }
    private val sourceID by lazy { intent.getStringExtra(SOURCE_ID) }
    /**
     * Falls back to 0 when the extra is absent, which makes noticeStoryboard choose the
     * MakeTemplateFragment target.
     */
    private val duration by lazy { intent.getLongExtra(DURATION, 0L) }
    private val isOpenSaveToLocal by lazy { userHasPermission("/materialPhoto") }
    private val mListFragment = ArrayList<PlayFragment>()
    private val downloadUtil: IDownloadService? by lazy { CommonAutoServiceLoader.getDownloadUtil() }
    private val materialList = arrayListOf<MaterialBean>()
    /**
     * Defaults to 1, the use-material mode, when the launcher did not set the extra.
     */
    internal val pageFrom by lazy { intent.getIntExtra(PAGE_FROM, 1) }
    private val toolBar: LanroRexToolBar by lazy { findViewById(R.id.toolbar) }
    private val viewModel by lazy { ViewModelProvider(this).get(CloudMaterialViewModel::class.java) }
    /**
     * Id returned by startDownLoad for the running download; while it is non-null, dismissing the
     * dialog cancels that task.
     */
    private var taskId: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false)
        initView()
        initLister()
    }

    private fun initView() {
        val listJson = intent.getStringExtra(LIST)
        index = intent.getIntExtra(INDEX, 0)
        // All pager setup is skipped when the list extra is missing or empty.
        if (!listJson.isNullOrEmpty()) {
            val list =
                GsonUtils.fromJson<List<MaterialBean>>(listJson, object : TypeToken<List<MaterialBean>>() {}.type)
            materialList.addAll(list)
            list.forEach { materialBean ->
                val materialMd5 = materialBean.md5
                val materialDownloadPath = getMaterialSavePath(materialBean)
                // A material counts as local only when the download service confirms its md5 at
                // the expected save path; in that case the fragment plays the file, otherwise it
                // streams getRealPlayUrl, and a null service means streaming.
                val isDownloadMaterial = downloadUtil?.isDownloaded(materialMd5, materialDownloadPath) ?: false
                val playUrl = if (isDownloadMaterial) {
                    materialDownloadPath
                } else {
                    materialBean.getRealPlayUrl()
                }
                mListFragment.add(
                    PlayFragment.newInstance(
                        PlayFragment.InputParams(
                            playUrl,
                            materialBean.coverUrl,
                            isDownloadMaterial,
                            materialBean.id
                        )
                    )
                )
            }
            val viewpager = findViewById<ViewPager>(R.id.viewpager)
            // Keeps one neighbouring page on each side alive while only the selected page is told
            // to play.
            viewpager.offscreenPageLimit = 1
            viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                    // Records whether the user is actively dragging, so the end-of-list toast
                    // reacts only to finger swipes and not to programmatic scrolls.
                    isDragPage = state == ViewPager.SCROLL_STATE_DRAGGING
                }

                private var isDragPage = false
                private var showNoMoreToastTime = 0L
                private var isLastPage = false

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    val duration = System.currentTimeMillis() - showNoMoreToastTime
                    // Fires when a drag on the last page settles at offset 0, meaning the user
                    // tried to swipe past the end; the 500 ms gap throttles it, e.g. a toast at
                    // t=0 suppresses a repeat at t=300 ms but allows one at t=600 ms.
                    if (isLastPage && isDragPage && positionOffset == 0f && duration > 500L) {
                        "没有更多智能推荐素材了".toast(this@CloudPlayActivity)
                        showNoMoreToastTime = System.currentTimeMillis()
                        closeUserGuideIfNeed()
                    }
                }

                override fun onPageSelected(position: Int) {
                    // Stops the page that was visible before index moves; the newly selected page
                    // is played only after the button, toolbar and guide state are updated.
                    mListFragment[index].stop()
                    // With three materials, only position 2 counts as the last page.
                    isLastPage = position == list.size - 1
                    index = position
                    updateBottomOperateButton()
                    updateToolBar()
                    closeUserGuideIfNeed()
                    mListFragment[index].play()
                }
            })
            val adapter = MyFragmentStateAdapter()
            viewpager.adapter = adapter
            // An out-of-range start index, e.g. 5 with three pages or -1, falls back to page 0.
            if (index < mListFragment.size && index > -1) {
                viewpager.setCurrentItem(index, false)
            } else {
                index = 0
            }
            // The pager is already on page 0 after the adapter is set, so setCurrentItem fires no
            // page change for 0 and that page is started here instead of by onPageSelected.
            if (index == 0) {
                mListFragment[index].play()
            }
            showUserGuideIfNeed()
        }
        updateBottomOperateButton()
        updateToolBar()
    }

    private var isFirstResume = true

    override fun onResume() {
        super.onResume()
        // initView already started playback, so the first resume is skipped and only later resumes
        // call goOn on the current page.
        if (isFirstResume) {
            isFirstResume = false
        } else {
            mListFragment[index].goOn()
        }
    }

    private fun initLister() {
        toolBar.setOnBackClick { onBackPressed() }
        toolBar.setOptionTextColor(Color.WHITE)
        toolBar.setOnOptionTvClick {
            saveToGallery()
        }
        val llOperate = findViewById<LinearLayout>(R.id.ll_operate)
        val delayMillis = 1000L
        // Blocks repeated taps until the delay has passed
        llOperate.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                llOperate.isClickable = false
                // Use-material mode hands off a local file or downloads it first; the other mode
                // saves a downloaded file, or starts a download only when a validated network
                // exists.
                if (pageFrom == 1) {
                    useMaterial()
                } else {
                    if (isDownloaded()) {
                        saveToGallery()
                    } else {
                        if (!checkNetIsOk()) {
                            "暂无网络，请稍后再试".toast(this@CloudPlayActivity)
                        } else {
                            download()
                        }
                    }
                }
                llOperate.postDelayed({
                    llOperate.isClickable = true
                }, delayMillis)
            }
        })
        // The callbacks registered here are shared by all pages; each one compares the reported
        // URL with the material on screen and ignores any other download.
        downloadUtil?.setCacheStrategy(downloadUtil!!.get_DirectoryMaxSize2g_CacheStrategy())
        downloadUtil?.setDefaultListener(
            { callbackDownloadUrl, fileSize ->
                LogUtil.debug(TAG, "callbackDownloadUrl:$callbackDownloadUrl")
                LogUtil.debug(TAG, "fileSize:$fileSize")
                val materialBean = materialList[index]
                // Start callback: opens the dialog at 0% for the material on screen.
                if (isCurrentDownloadTask(materialBean, callbackDownloadUrl)) {
                    showDownloadDialog()
                    downloadDialog?.setProgress(0)
                }
            }, { callbackDownloadUrl, progress, speed, downloadProgress, fileSize ->
                LogUtil.debug(TAG, "callbackDownloadUrl:$callbackDownloadUrl")
                val materialBean = materialList[index]
                if (isCurrentDownloadTask(materialBean, callbackDownloadUrl)) {
                    downloadDialog?.setProgress(progress)
                    downloadDialog?.downloadState(1)
                    // Each progress update also broadcasts the total download speed on RxBus under
                    // net_speed.
                    RxBus.getIntanceBus().post(RxBean("net_speed", GetUpAndDownloadSpeed.totalDownloadSpeed))
                }
            }, { callbackDownloadUrl ->
                LogUtil.debug(TAG, "callbackDownloadUrl:$callbackDownloadUrl")
                val materialBean = materialList[index]
                if (isCurrentDownloadTask(materialBean, callbackDownloadUrl)) {
                    "下载出错，请检查网络".toast(this)
                    downloadDialog?.dismiss()
                }
            }, { callbackDownloadUrl, savePath, md5 ->
                LogUtil.debug(TAG, "callbackDownloadUrl:$callbackDownloadUrl")
                val materialBean = materialList[index]
                if (isCurrentDownloadTask(materialBean, callbackDownloadUrl)) {
                    downloadDialog?.downloadState(0)
                    // taskId is cleared before dismiss so the dialog's dismiss listener does not
                    // cancel the finished task; the page then switches to the local file and, in
                    // use-material mode, hands it to the storyboard at once.
                    taskId = null
                    downloadDialog?.dismiss()
                    updateToolBar()
                    updateBottomOperateButton()
                    mListFragment[index].closeLowVideoMark()
                    mListFragment[index].play(savePath)
                    if (pageFrom == 1) {
                        noticeStoryboard()
                    } else {
                        "已成功下载该素材至风火轮APP".toast(this@CloudPlayActivity)
                    }
                }
            }
        )
    }

    /**
     * Matches by substring: the callback URL has to appear inside the current material's raw
     * download URL.
     */
    private fun isCurrentDownloadTask(materialBean: MaterialBean, callbackDownloadUrl: String) = materialBean.getRealDownloadUrl().contains(callbackDownloadUrl)

    /**
     * Use-material mode always shows the use label; in the other mode a downloaded file shows the
     * save label, and the whole button is hidden without the /materialPhoto permission, while
     * anything else shows the download label.
     */
    private fun updateBottomOperateButton() {
        val tvOperate = findViewById<TextView>(R.id.tv_operate)
        if (pageFrom == 1) {
            tvOperate.text = "使用素材"
        } else {
            if (isDownloaded()) {
                tvOperate.text = "保存到相册"
                val isOpen = userHasPermission("/materialPhoto")
                if (!isOpen) {
                    findViewById<LinearLayout>(R.id.ll_operate).visibility = View.GONE
                }
            } else {
                tvOperate.text = "下载该素材"
            }
        }
    }

    private fun updateToolBar() {
        // The toolbar's right text, whose click saves to the gallery, appears only in use-material
        // mode for a downloaded file, using the permission value read on first access.
        if (pageFrom == 1 && isDownloaded() && isOpenSaveToLocal) {
            toolBar.isShowTvRight(true)
        } else {
            toolBar.isShowTvRight(false)
        }
    }

    /**
     * Tracks a click event whose name depends on the mode, starts the service download to the
     * material's fixed save path, and reports a statistic; the dialog itself is opened later by
     * the start callback.
     */
    fun download() {
        val materialBean = materialList[index]
        if (pageFrom == 1) {
            AftTrackUtil.track(
                "czmk_ppyk_sysc_click",
                HashMap<String, Any>().apply {
                    put("materialBrandId", materialBean.id.orEmpty())
                    put("materialTitle", materialBean.materialTitle.orEmpty())
                }
            )
        } else {
            AftTrackUtil.track(
                "yhgl_ppyk_xzgsc_click",
                HashMap<String, Any>().apply {
                    put("materialBrandId", materialBean.id.orEmpty())
                    put("materialTitle", materialBean.materialTitle.orEmpty())
                }
            )
        }
        val savePath = getMaterialSavePath(materialBean)
        val downloadUrl = materialBean.getRealDownloadUrl()
        // A time one hour from now is passed with the raw download URL to convertAuthVideoUrl, and
        // the resulting URL is what the service fetches.
        val time = DateUtil.offsetHour(Date(), 1)
        val url = VideoUrlUtils.convertAuthVideoUrl(downloadUrl, time)
        LogUtil.debug(TAG, "download传入：$url")
        taskId = downloadUtil?.startDownLoad(url, savePath)
        Log.e("xx", "taskId==$taskId")
        // 上报下载
        viewModel.reportVideoMaterialStatistic(
            MaterialBrandStatisticRequestParams(
                materialBean.id,
                1,
                2
            )
        )
    }

    /**
     * Reuses a live dialog if one exists; dismissing it while taskId is set cancels that task,
     * which covers both a user dismissal and the dismiss in the error callback.
     */
    private fun showDownloadDialog() {
        if (downloadDialog == null) {
            this.downloadDialog = DownLoadMaterialDialog(this).also {
                it.setOnDismissListener {
                    downloadDialog = null
                    taskId?.let {
                        // 下载弹框关闭
                        downloadUtil?.cancel(it, true)
                        taskId = null
                    }
                }
            }
        }
        downloadDialog?.show()
    }

    fun useMaterial() {
        if (isDownloaded()) {
            noticeStoryboard()
        } else {
            download()
        }
    }

    /**
     * Posts the local file path, the material id and a target name on RxBus under
     * storyboard_path_return, marks the file as used in the download service, then closes this
     * screen; callers reach it only once the file is downloaded.
     */
    private fun noticeStoryboard() {
        AftTrackUtil.track(
            "czmk_dpmb_ppyk_sygsc_click",
            HashMap<String, Any>().apply {
                put("caseID", caseID ?: "")
                put("caseName", caseName ?: "")
                put("clipID", clipID ?: "")
                put("sourceID", sourceID ?: "")
            }
        )
        val materialBean = materialList[index]
        val materialSavePath = getMaterialSavePath(materialBean)
        // A duration under 2, including the default 0, selects MakeTemplateFragment; 2 or more
        // selects CaseEditActivity.
        val targetActivity = if (duration < 2) {
            "MakeTemplateFragment"
        } else {
            "CaseEditActivity"
        }
        RxBus.getIntanceBus().post(
            RxBean(
                "storyboard_path_return",
                RxCloudMaterialDownloadBean(
                    materialSavePath,
                    materialBean.id ?: "",
                    targetActivity
                )
            )
        )
        downloadUtil?.setUseTime(materialSavePath)
        finish()
    }

    /**
     * Asks the service again on every call instead of caching the answer, so it already reports
     * true right after the finish callback.
     */
    fun isDownloaded(): Boolean {
        val materialBean = materialList[index]
        val materialMd5 = materialBean.md5
        val materialDownloadPath = getMaterialSavePath(materialBean)
        val isDownload = downloadUtil?.isDownloaded(materialMd5, materialDownloadPath) ?: false
        LogUtil.debug(TAG, "是否下载过：${isDownload}")
        return isDownload
    }

    /**
     * The path depends only on videoId, e.g. videoId abc123 gives
     * <filesDir>/materialDownload/abc123.mp4; isDownloaded, download, the hand-off and the gallery
     * save all use this same path.
     */
    private fun getMaterialSavePath(materialBean: MaterialBean): String {
        val dirPath = "${filesDir.absolutePath}/materialDownload/"
        return dirPath + materialBean.videoId + ".mp4"
    }

    /**
     * Copies from the local save path, so the file has to be downloaded already; both callers
     * reach it only in that state.
     */
    fun saveToGallery() {
        val materialBean = materialList[index]
        val materialSavePath = getMaterialSavePath(materialBean)
        TemplateHelper.saveToGallery(materialSavePath, materialBean.videoId ?: "")
        "成功保存至相册".toast(this)
    }

    private fun showUserGuideIfNeed() {
        // The guide is shown only for lists of more than one material and while the stored flag is
        // false; after 500 ms the current page is paused and isCanUserGuide is set, so page events
        // during that window do not close the guide.
        if (materialList.size > 1 && !MMKVHelper.getBoolean(BUSINESS_MODULE, IS_SHOW_USER_GUIDE_KEY, false)) {
            findViewById<FrameLayout>(R.id.fl_introduce).visible()
            findViewById<LottieAnimationView>(R.id.lav_introduce).playAnimation()
            lifecycleScope.launch {
                delay(500L)
                mListFragment[index].stop()
                isCanUserGuide = true
            }
        }
    }

    /**
     * Becomes true only after the guide's 500 ms delay; closeUserGuideIfNeed does nothing until
     * then.
     */
    private var isCanUserGuide = false

    /**
     * Called on page changes and end-of-list drags; it stores the shown flag so the guide does not
     * appear again, hides the overlay and resumes the current page.
     */
    private fun closeUserGuideIfNeed() {
        if (isCanUserGuide && materialList.size > 1 && !MMKVHelper.getBoolean(
                BUSINESS_MODULE,
                IS_SHOW_USER_GUIDE_KEY,
                false
            )
        ) {
            MMKVHelper.putValue(BUSINESS_MODULE, IS_SHOW_USER_GUIDE_KEY, true)
            findViewById<FrameLayout>(R.id.fl_introduce).gone()
            mListFragment[index].play()
        }
    }

    /**
     * Requires a network that the system has validated, so a connected network without confirmed
     * internet access counts as offline.
     */
    fun checkNetIsOk(): Boolean {
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    override fun onEvent() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls unRegister on the download service once the screen is destroyed, after the
        // listeners were set in initLister.
        downloadUtil?.unRegister()
    }
}
