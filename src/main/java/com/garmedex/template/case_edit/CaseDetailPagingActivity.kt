/*
 * Shows templates as a swipeable video pager, either one template fetched by its module id or a
 * list passed in as JSON that grows page by page as the user nears its end, and lets the user
 * share a template or start shooting with it. Whether a module id extra is present decides which
 * of the two modes the whole screen runs in. Every network result comes back through LiveData
 * observers registered in initData, which update the pager, the info panel, the buttons and the
 * dialogs. Taking the same style sends a case either straight to an editor or first through a
 * template JSON download checked by MD5, which can lead to deep editing; AE templates go to their
 * own edit page.
 */
package com.garmedex.template.case_edit

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import cn.hutool.crypto.digest.DigestUtil
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.auto_service.ISmootCore
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.global.AppInfo
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.FileUtils
import com.garmedex.common.utils.GsonUtils
import com.garmedex.common.utils.LogUtil
import com.garmedex.common.utils.MMKVHelper
import com.garmedex.common.utils.PropertiesUtil
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.Utils
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.setOnSingleClickListener
import com.garmedex.common.utils.toast
import com.garmedex.common.utils.visible
import com.garmedex.common.video_compositing.VideoCompositingActivity
import com.garmedex.common.viewpager.MediaBean
import com.garmedex.common.viewpager.VideoViewPager
import com.garmedex.network.download.DownloadInfo
import com.garmedex.network.download.DownloadManager
import com.garmedex.room.entity.MyVideo
import com.garmedex.template.BuildConfig
import com.garmedex.template.R
import com.garmedex.template.ae.AeTemplateDetailViewModel
import com.garmedex.template.ae.AeTemplateEditActivity
import com.garmedex.template.bean.AETemplateDetailBean
import com.garmedex.template.bean.CaseDetailBean
import com.garmedex.template.bean.TemplateBean
import com.garmedex.template.databinding.ActivityCaseDetailPagingBinding
import com.garmedex.template.helper.DeepEditService
import com.garmedex.template.widget.CaseSourcePrepareDialog
import com.galrarel.meishe.logic.utils.PathUtils
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import com.pelnedex.business.widget.draft.copyFile
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.ServiceLoader
import kotlin.math.floor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * Detail pager activity; mViewModel handles case details, share codes and template pages, while a
 * separate AE view model handles AE template details.
 */
@AndroidEntryPoint
class CaseDetailPagingActivity :
    Hilt_CaseDetailPagingActivity<ActivityCaseDetailPagingBinding, CaseDetailActivityViewModel>(R.layout.activity_case_detail_paging) {
    /**
     * Set only in single mode, by setSingleCaseDetailBean, and null until the case detail request
     * returns.
     */
    private var caseDetailBean: CaseDetailBean? = null
    /**
     * Set only in single mode when the shoot type is not 1, and null until the AE detail request
     * returns.
     */
    private var aeTemplateDetailBean: AETemplateDetailBean? = null
    /**
     * When non-blank, initData reports this visit through uploadThisTime.
     */
    val logId: String? by lazy {
        intent.getStringExtra(LOG_ID)
    }
    /**
     * Its presence alone switches the activity into single mode, through isSingleTemplateDetail.
     */
    private val moduleId by lazy {
        intent.getStringExtra(MODULE_ID)
    }
    /**
     * Defaults to 1. A value of 1 selects the case detail path and any other value selects the AE
     * template path.
     */
    private val guideShootType by lazy {
        intent.getIntExtra(GUIDE_SHOOT_TYPE, 1)
    }
    /**
     * Kept apart from mViewModel; its templateDetailLiveData is observed in initData.
     */
    private val aeTemplateDetailViewModel by lazy {
        Utils.createViewModel(this, AeTemplateDetailViewModel::class.java)
    }

    /**
     * Built once and shown again on later shares; shareCode is replaced on each request, so the
     * copy button always copies the latest code.
     */
    private var shareDialog: CommonDialog? = null
    private var shareCode: String? = null

    /**
     * Present only in list mode; loadMoreDataIfNeed and the template list observer change its
     * current page in place.
     */
    private val queryParams by lazy {
        intent.getParcelableExtra<QueryParams>(QUERY_PARAMS)
    }
    /**
     * Page numbers already requested, so repeated page selections near the end don't request the
     * same page twice; a failed page is removed again so that it can be retried.
     */
    private val loadedPaging = ArrayList<Int>()
    /**
     * Once set to true it stays true for the life of the activity and is passed to every later
     * editor launch.
     */
    private var isTemplate = false
    /**
     * Read from the intent in initData; used both as the tracking source in convertFrom and as an
     * editor launch argument.
     */
    private var mFrom = 0

    /**
     * Wires the click handlers and the pager; the share and take-same-style buttons depend on the
     * observers that initData registers.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // FLAG_SECURE marks the window as secure, so the system blocks screenshots of it and shows
        // it blank in recordings.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        resetImmersionBar(R.color.color_171722, false)
        DeepEditService.isNeedRefreshData.postValue(true)
        mBinding.shareTo.setOnSingleClickListener { shareTo() }
        mBinding.toolbar.setOnBackClick { onBackPressed() }
        initVideoViewpager()
        mBinding.llTakeSameStyle.setOnSingleClickListener { takeSameStyle() }
        // The click interval given here is the same 500 ms as the fade in openOrCloseInfo.
        mBinding.llShowInfo.setOnSingleClickListener(500) { openOrCloseInfo() }
    }

    /**
     * Tracks the state the panel is heading to; openOrCloseInfo flips it at once, without waiting
     * for the fade to end.
     */
    private var isOpenedTemplateContent = false
    /**
     * Fades the info panel out and hides it, or shows it and fades it in, and swaps the fold arrow
     * to match.
     */
    fun openOrCloseInfo() {
        if (isOpenedTemplateContent) {
            // Resetting alpha to 1 first makes the fade start from fully opaque even if a fade-in
            // was cut short.
            mBinding.llTemplateContent.alpha = 1f;
            mBinding.llTemplateContent.animate().alpha(0F)
                .setDuration(500)
                .setListener(object : AnimatorListenerAdapter() {
                    // The panel is hidden only after the fade ends, so it stays visible while it
                    // fades.
                    override fun onAnimationEnd(animation: Animator) {
                        mBinding.llTemplateContent.gone()
                        mBinding.ivFold.setImageResource(R.mipmap.ic_template_fold_down)
                    }
                })

        } else {
            mBinding.llTemplateContent.visible()
            mBinding.ivFold.setImageResource(R.mipmap.ic_template_fold_up)
            mBinding.llTemplateContent.alpha = 0f;
            mBinding.llTemplateContent.animate().alpha(1F)
                .setDuration(500)
                .setListener(null);
        }
        isOpenedTemplateContent = !isOpenedTemplateContent
    }

    /**
     * Maps the pager's current index to templateList. In single mode templateList is empty, so the
     * result is null there; in list mode the index only lines up because both lists drop templates
     * with a blank finished product URL.
     */
    private fun getCurrentTemplate(): TemplateBean? {
        val viewPager = mBinding.videoViewpager.viewPager
        return viewPager?.currentItem?.let {
            if (templateList.isNotEmpty()) {
                templateList[it]
            } else null
        }
    }

    /**
     * Stores the code, then shows the cached dialog or builds it on the first call.
     */
    private fun showShareDialog(data: String?) {
        shareCode = data
        if (shareDialog != null) {
            shareDialog?.show()
            return
        }
        val builder = CommonDialog.Builder(this@CaseDetailPagingActivity)
        builder.title = "分享口令"
        builder.dialogContext = "系统已为你生成了此模板的分享口令，请复制"
        builder.sureBtnText = "复制"
        // Reads the shareCode field instead of data, so a reused dialog copies the code from the
        // most recent request.
        builder.sureBtnClickListener = {
            //复制
            val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // 将文本内容放到系统剪贴板里。
            cm.setPrimaryClip(ClipData.newPlainText("label", shareCode))
            ToastUtils.showShort(("口令已复制"))
            val kvMap = hashMapOf<String, Any>()
            if (isSingleTemplateDetail()) {
                // The tracking id is the intent module id; only the name source depends on the
                // shoot type.
                if (guideShootType == 1) {
                    kvMap["caseID"] = moduleId ?: ""
                    kvMap["caseName"] = (caseDetailBean?.guideshootName ?: "")
                } else {
                    kvMap["caseID"] = moduleId ?: ""
                    kvMap["caseName"] = (aeTemplateDetailBean?.guideshootName ?: "")
                }
            } else {
                // In list mode the id and name come from the page currently on screen.
                kvMap["caseID"] = getCurrentTemplate()?.id ?: ""
                kvMap["caseName"] = getCurrentTemplate()?.guideshootName ?: ""
            }
            kvMap["commandID"] = shareCode ?: ""
            AftTrackUtil.track("czmk_mbkl_fz_click", kvMap)
        }
        shareDialog = builder.build()
        shareDialog?.show()
    }

    /**
     * Disables the button and swaps its icon for a loading animation; the shareCodeLiveData
     * observer in initData reverses both when the code arrives or fails.
     */
    internal fun shareTo() {
        mBinding.shareTo.isEnabled = false
        mBinding.img.gone()
        mBinding.imgLoading.visible()
        (mBinding.imgLoading.background as AnimationDrawable).start()
        mViewModel.let {
            val kvMap = hashMapOf<String, Any>()
            // This local shadows the moduleId property, which is why the property is reached
            // through this.moduleId below.
            var moduleId = ""
            if (isSingleTemplateDetail()) {
                moduleId = this.moduleId ?: ""
                if (guideShootType == 1) {
                    kvMap["caseID"] = this.moduleId ?: ""
                    kvMap["caseName"] = (caseDetailBean?.guideshootName ?: "")
                } else {
                    kvMap["caseID"] = this.moduleId ?: ""
                    kvMap["caseName"] = (aeTemplateDetailBean?.guideshootName ?: "")
                }
            } else {
                moduleId = getCurrentTemplate()?.id ?: ""
                kvMap["caseID"] = moduleId
                kvMap["caseName"] = getCurrentTemplate()?.guideshootName ?: ""
            }
            AftTrackUtil.track("czmk_mbkl_fx_click", kvMap)
            // The result arrives in shareCodeLiveData and ends in showShareDialog or an error
            // toast.
            mViewModel.getShareCode(moduleId)
        }
    }

    /**
     * In single mode it uses the bean already loaded: a case that has not loaded yet does nothing,
     * and an AE template that has not loaded yet shows a toast. In list mode it fetches the detail
     * first, and the observers in initData continue to downLoadJson or toAeTemplateEditPage.
     */
    internal fun takeSameStyle() {
        if (isSingleTemplateDetail()) {
            if (guideShootType == 1) {
                caseDetailBean?.let {
                    downLoadJson(it)
                }
            } else {
                toAeTemplateEditPage(aeTemplateDetailBean)
            }
        } else {
            getCurrentTemplate()?.let {
                // Only type 1 is a case; a null or any other type takes the AE path.
                if (it.guideshootType != null && it.guideshootType == 1) {
                    mBinding.loading.visible()
                    // The button stays disabled until an observer in initData re-enables it, so
                    // taps cannot send duplicate requests.
                    mBinding.llTakeSameStyle.isEnabled = false
                    mViewModel.getCaseDetails(it.id)
                } else {
                    // With a null id no request is sent and no loading state is shown.
                    it.id?.let { templateId ->
                        mBinding.loading.visible()
                        mBinding.llTakeSameStyle.isEnabled = false
                        aeTemplateDetailViewModel.getAeTemplateDetail(templateId)
                    }
                }
            }
        }
    }

    /**
     * Builds the publish data and tracking for a case, then opens deep editing, the newer editor
     * or the older editor. isDaNiuBan is true only when downLoadJson has a verified draft JSON or
     * an existing child draft.
     */
    private fun toCaseEditPage(caseDetailsBean: CaseDetailBean?, isDaNiuBan: Boolean = false) {
        if (caseDetailsBean == null) {
            "数据准备中...".toast(this)
        } else {
            // Only sets the flag and never clears it.
            if (!caseDetailsBean.effectTemplate.isNullOrEmpty()) {
                isTemplate = true
            }
            // The storyboard count falls back to 0 when storyboards is null.
            val publishData =
                MyVideo.PublishData(
                    caseDetailsBean.guideshootName, caseDetailsBean.categoryId.toString() + "",
                    caseDetailsBean.difficulty.toString() + "",
                    caseDetailsBean.storyboards?.size ?: 0, 1, caseDetailsBean.id
                )
            publishData.cover = caseDetailsBean.cover

            val kvMap = hashMapOf<String, Any>()
            kvMap["caseID"] = caseDetailsBean.id ?: ""
            kvMap["caseName"] = caseDetailsBean.guideshootName ?: ""
            AftTrackUtil.track("Case_StartShooting", kvMap)
            val activityId = intent.getStringExtra(ACTIVITY_ID)

            if (isDaNiuBan) {
                if (BuildConfig.DEBUG) {
                    ToastUtils.showShort("新模板跳转")
                }
                //新模版跳转文档
                caseDetailsBean.draftProjectId.let { originProjectId ->
                    val isDeep = AftTimelineFromNewDraftManager.getEnableDeepEdit(originProjectId ?: "")
                    if (isDeep) {//深度编辑
                        if (originProjectId != null) {
                            val selectProjectId =
                                AftTimelineFromNewDraftManager.getChildProjectIdMapping(originProjectId)
                            // An empty child mapping means no child project exists, so the
                            // original draft id is used.
                            var realSelectProjectId: String
                            if (selectProjectId.isEmpty()) {
                                realSelectProjectId = originProjectId
                            } else {
                                realSelectProjectId = selectProjectId

                            }
                            // On an unsupported phone only a notice is shown and no editor is
                            // opened.
                            mViewModel.checkPhoneIsSupportDaNiu {
                                if (it) {
                                    jumpDeepActivity(realSelectProjectId)
                                } else {
                                    val builder =
                                        CommonDialog.Builder(this@CaseDetailPagingActivity)
                                    builder.dialogContext = "本机型不支持该功能，使用此机型将出现卡顿等情况"
                                    builder.touOutSize = false
                                    builder.sureBtnText = "知道了"
                                    builder.build().show()
                                }
                            }
                        } else {
                            ToastUtils.showShort("由于模板数据草稿id错误，不能进入深度编辑")
                        }
                    } else {//其他情况
                        // Without deep editing, a verified draft goes to the newer editor with the
                        // same arguments the older editor gets.
                        CaseEditActivity2.launch(
                            this, caseDetailsBean, activityId, isTemplate, mFrom,
                            publishData,
                            mViewModel.mTemplatePath,
                            mViewModel.mTemplateLicPath, intent.getIntExtra(FROM_EXAMS, 0),
                            mViewModel.isOpenSimpleEditor
                        )
                    }
                }
            } else {
                if (BuildConfig.DEBUG) {
                    ToastUtils.showShort("旧模板跳转")
                }
                //旧模版跳转文档
                AftTimelineFromNewDraftManager.setCurrentProjectId("")
                CaseEditActivity.launch(
                    this, caseDetailsBean, activityId, isTemplate, mFrom,
                    publishData,
                    mViewModel.mTemplatePath,
                    mViewModel.mTemplateLicPath, intent.getIntExtra(FROM_EXAMS, 0),
                    mViewModel.isOpenSimpleEditor
                )
            }
        }
    }

    /**
     * Mirrors the non-draft part of toCaseEditPage for AE templates: there is no download or deep
     * edit, and it tracks its own start event.
     */
    private fun toAeTemplateEditPage(mAETemplateDetailBean: AETemplateDetailBean?) {
        if (mAETemplateDetailBean == null) {
            "数据准备中...".toast(this)
        } else {
            val publishData =
                MyVideo.PublishData(
                    mAETemplateDetailBean.guideshootName, mAETemplateDetailBean.categoryId.toString() + "",
                    mAETemplateDetailBean.difficulty.toString() + "",
                    mAETemplateDetailBean.storyboards?.size ?: 0, 1, mAETemplateDetailBean.id
                )
            publishData.cover = mAETemplateDetailBean.cover

            val kvMap = hashMapOf<String, Any>()
            kvMap["caseID"] = mAETemplateDetailBean.id ?: ""
            kvMap["caseName"] = mAETemplateDetailBean.guideshootName ?: ""
            AftTrackUtil.track("Case_Ae_StartShooting", kvMap)
            val activityId = intent.getStringExtra(ACTIVITY_ID)

            AeTemplateEditActivity.launch(
                this, mAETemplateDetailBean, publishData, mFrom,
                intent.getIntExtra(FROM_EXAMS, 0), activityId
            )
        }
    }

    /**
     * Ties the pager to the activity lifecycle and makes page selection drive the title, the info
     * panel, tracking, the share button and paging.
     */
    private fun initVideoViewpager() {
        lifecycle.addObserver(mBinding.videoViewpager)
        mBinding.videoViewpager.viewPager?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                LogUtil.debug(TAG, "onPageSelected:$position")
                // The beans may still be null here, so every value falls back to a default or
                // passes null on.
                if (isSingleTemplateDetail()) {
                    if (guideShootType == 1) {
                        pageBrowseStatistics(caseDetailBean?.id, caseDetailBean?.guideshootName)
                        mBinding.toolbar.setPageTitle(caseDetailBean?.guideshootName ?: "")
                        setTools(caseDetailBean?.personnel, caseDetailBean?.tools)
                        setTemplateInfo(caseDetailBean?.categoryName, caseDetailBean?.storyboardDuration, caseDetailBean?.shotStoryboardCount)
                        checkShareBtnVisible(caseDetailBean?.id, 1)
                    } else {
                        pageBrowseStatistics(aeTemplateDetailBean?.id, aeTemplateDetailBean?.guideshootName)
                        mBinding.toolbar.setPageTitle(aeTemplateDetailBean?.guideshootName ?: "")
                        setTools(aeTemplateDetailBean?.personnel, aeTemplateDetailBean?.tools)
                        setTemplateInfo(aeTemplateDetailBean?.categoryName, aeTemplateDetailBean?.storyboardDuration, aeTemplateDetailBean?.shotStoryboardCount)
                        // AE templates pass 2 as their shoot type here, whatever the intent held.
                        checkShareBtnVisible(aeTemplateDetailBean?.id, 2)
                    }
                } else {

                    // The first swipe after the guide is allowed dismisses it for good.
                    // isCanUserGuide only becomes true 500 ms after initDataList, so the initial
                    // turnToPosition selection does not dismiss it.
                    if (isCanUserGuide && !MMKVHelper.getBoolean(BUSINESS_MODULE, USER_GUIDE_KEY, false)) {
                        LogUtil.debug(TAG, "关闭新手引导")
                        MMKVHelper.putValue(BUSINESS_MODULE, USER_GUIDE_KEY, true)
                        mBinding.flIntroduce.gone()
                    }

                    // Position indexes templateList directly because the pager and the list were
                    // filtered with the same URL check.
                    val template = templateList[position]

                    mBinding.toolbar.setPageTitle(template.guideshootName ?: "")
                    setTools(template.personnel, template.tools)

                    setTemplateInfo(template.categoryName, template.storyboardDuration, template.shotStoryboardCount)
                    checkShareBtnVisible(template.id, template.guideshootType)
                    pageBrowseStatistics(template.id, template.guideshootName)
                    loadMoreDataIfNeed(position)
                }
            }
        })
    }

    /**
     * Chooses the view event by shoot type: single mode uses the intent type, and list mode finds
     * the template by id. For example, type 1 gives Case_View, while type 2 or a template not
     * found gives Case_Ae_View.
     */
    private fun pageBrowseStatistics(id: String?, guideShootName: String?) {
        val kvMap = hashMapOf<String, Any>()
        kvMap["caseID"] = id ?: ""
        kvMap["caseName"] = guideShootName ?: ""
        kvMap["source"] = convertFrom()
        val shootType = if (isSingleTemplateDetail()) guideShootType else templateList.firstOrNull { it.id == id }?.guideshootType
        val trackEvent = if (shootType == 1) {
            "Case_View"
        } else {
            "Case_Ae_View"
        }
        AftTrackUtil.track(trackEvent, kvMap)
    }

    /**
     * For example, with size 10, total 35, current 2 and 20 templates loaded: at position 17 (20 -
     * 3) page 3 is not yet loaded and 2*10 < 35, so current becomes 3 and page 3 is requested.
     */
    private fun loadMoreDataIfNeed(position: Int) {
        queryParams?.let { it ->
            val isNeedLoad =
                !loadedPaging.contains(it.current + 1) && position >= (templateList.size - 3) && hasMoreData(
                    it
                )
            if (isNeedLoad) {
                // current is raised before the request and lowered again by the template list
                // observer if the request fails.
                it.current += 1
                loadedPaging.add(it.current)
                LogUtil.debug(
                    TAG,
                    "loadMoreDataIfNeed,current:${it.current},total:${it.total}"
                )
                mViewModel.getTemplateList(
                    it.groupId,
                    it.categoryId,
                    it.carSeriesId,
                    it.current,
                    it.size,
                    it.guideShootName
                )
            }
        }
    }

    /**
     * current counts pages already requested. For example, current 4, size 10, total 35 gives 40 <
     * 35, which is false, so paging stops.
     */
    private fun hasMoreData(queryParams: QueryParams): Boolean {
        return queryParams.current * queryParams.size < queryParams.total
    }

    override fun initData() {
        mFrom = intent.getIntExtra(FROM, 0)
        // Every result re-enables take-same-style. Code 50009 shows the no-permission dialog, a
        // message of "50001" shows the maintenance dialog and posts plan_item_open_lock, and any
        // other error becomes a toast.
        mViewModel.caseDetailsLiveData.observe(this) { it ->
            mBinding.loading.gone()
            mBinding.llTakeSameStyle.isEnabled = true

            if (it.loadError) {
                if (it.localizewdCode == 50009) {
                    showTips1Halt()
                } else if (it.localizewdMessage == "50001") {
                    showTipsHalt()
                    RxBus.getIntanceBus().post(RxBean<Any>("plan_item_open_lock"))
                } else {
                    mViewModel.showToast.value = it.localizewdMessage
                }
            } else {
                // In single mode the detail fills the pager; in list mode it is the response to a
                // take-same-style tap and continues into downLoadJson.
                if (isSingleTemplateDetail()) {
                    setSingleCaseDetailBean(it.data)
                } else {
                    it.data?.let { it1 -> downLoadJson(it1) }
                }
            }
        }
        // Same error handling as the case observer; on success it either fills the single AE page
        // or opens the AE edit page.
        aeTemplateDetailViewModel.templateDetailLiveData.observe(this) {
            mBinding.loading.gone()
            mBinding.llTakeSameStyle.isEnabled = true
            if (it.loadError) {
                if (it.localizewdCode == 50009) {
                    showTips1Halt()
                } else if (it.localizewdMessage == "50001") {
                    showTipsHalt()
                    RxBus.getIntanceBus().post(RxBean<Any>("plan_item_open_lock"))
                } else {
                    mViewModel.showToast.value = it.localizewdMessage
                }
            } else {
                if (isSingleTemplateDetail()) {
                    setSingleAECaseDetailBean(it.data)
                } else {
                    toAeTemplateEditPage(it.data)
                }
            }

        }
        // Runs only for a non-blank logId, which keeps the non-null assertion in uploadThisTime
        // from failing.
        if (!logId.isNullOrBlank()) {
            uploadThisTime()
        }
        mViewModel.getIsOpenSimpleEditor()
        // Undoes the loading state set by shareTo before it shows the dialog or the error.
        mViewModel.shareCodeLiveData.observe(this) { it ->
            mBinding.shareTo.isEnabled = true
            mBinding.img.visible()
            mBinding.imgLoading.gone()
            (mBinding.imgLoading.background as AnimationDrawable).stop()
            if (it.loadError) {
                ToastUtils.showShort(it.localizewdMessage)
            } else {
                showShareDialog(it.data)
            }
        }
        mViewModel.templateListLiveData.observe(this) { it ->
            if (!it.loadError) {
                // Only templates with a finished product URL are kept, using the same check as the
                // media list below, so templateList indices keep matching the appended pager
                // pages.
                templateList.addAll(it.list.filter { template -> !template.getFinishedProductUrl().isNullOrBlank() })
                val mediaBeanList = ArrayList<MediaBean>()

                it.list.forEach { template ->
                    val videoUrl = template.getFinishedProductUrl()
                    if (!videoUrl.isNullOrBlank()) {
                        val mediaBean = VideoViewPager.assembleBean(videoUrl, template.cover)
                        mediaBeanList.add(mediaBean)
                    }
                }
                mBinding.videoViewpager.appendDataList(mediaBeanList)
            } else {
                // For example, if page 3 fails, 3 is removed from loadedPaging and current drops
                // back to 2, so the next selection near the end asks for page 3 again. Page 1 is
                // never rolled back.
                queryParams?.let { it ->
                    if (it.current > 1) {
                        loadedPaging.remove(it.current)
                        it.current -= 1
                    }
                }
            }
        }
        // Single mode loads one detail; list mode shows the guide if it has not been seen and
        // builds the pager from the intent JSON.
        if (isSingleTemplateDetail()) {
            initSingleData()
        } else {
            showUserGuideIfNeed()
            initDataList()
        }
    }

    /**
     * Intent keys and launch helpers; the extras a launch puts in decide the mode the activity
     * runs in.
     */
    companion object {
        private const val TAG = "CaseDetailPagingActivity"
        private const val BUSINESS_MODULE = "CaseDetailPagingActivity"
        private const val USER_GUIDE_KEY = "is_show_user_guide"

        private const val TEMPLATE_LIST = "template_list"
        private const val QUERY_PARAMS = "query_params"
        private const val MODULE_ID = "moduleId"
        private const val GUIDE_SHOOT_TYPE = "guideShootType"
        private const val FROM = "from"
        private const val ACTIVITY_ID = "activity_id"
        private const val LOG_ID = "logId"
        private const val FROM_EXAMS = "from_exams"

        /**
         * Opens list mode with the templates already loaded and works out the last page already
         * fetched from the list size.
         */
        fun launch(
            context: Context, listJson: String, queryParams: QueryParams, from: Int,
            fromExams: Int = 0, logId: String? = null
        ) {
            val intent = Intent(context, CaseDetailPagingActivity::class.java)
            intent.putExtra(LOG_ID, logId)
            intent.putExtra(FROM, from)
            intent.putExtra(FROM_EXAMS, fromExams)
            intent.putExtra(TEMPLATE_LIST, listJson)
            // Despite its name, total holds the page size here.
            val total = queryParams.size
            val templateBeanListSize = queryParams.templateBeanListSize
            // For example, page size 10 with 25 items gives ceil(2.5) = 3 and exactly 20 items
            // gives 2; a list smaller than one page, such as 7 items, sets page 1 instead.
            val current = Math.ceil((templateBeanListSize.toDouble() / total.toDouble())).toInt()

            if (templateBeanListSize < total) {
                queryParams.current = 1
            } else {
                queryParams.current = current
            }
            intent.putExtra(QUERY_PARAMS, queryParams)
            context.startActivity(intent)
        }

        /**
         * Opens single mode through the MODULE_ID extra; guideShootType 1 loads a case and any
         * other value loads an AE template.
         */
        fun launch(
            context: Context, moduleId: String?, guideShootType: Int = 1, from: Int,
            fromExams: Int = 0, activityId: String? = null, logId: String? = null
        ) {
            val intent = Intent(context, CaseDetailPagingActivity::class.java)
            intent.putExtra(MODULE_ID, moduleId)
            intent.putExtra(GUIDE_SHOOT_TYPE, guideShootType)
            intent.putExtra(FROM, from)
            intent.putExtra(FROM_EXAMS, fromExams)
            intent.putExtra(ACTIVITY_ID, activityId)
            intent.putExtra(LOG_ID, logId)
            context.startActivity(intent)
        }
    }

    /**
     * Filled only in list mode, holding the templates that have a finished product URL, in pager
     * order.
     */
    private val templateList = ArrayList<TemplateBean>()
    /**
     * Maps mFrom to the source label sent with view tracking; 0 and any value not listed, such as
     * 6 or 7, report homePage.
     */
    private fun convertFrom(): String {
        return when (mFrom) {
            1 -> {
                "myProduction"
            }
            2 -> {
                "shortVideoContest"
            }
            3 -> {
                "plan"
            }
            4 -> {
                "guide_task"
            }
            5 -> {
                "trainingVideoExams"
            }
            19 -> {
                "jpush"
            }
            22 -> {
                "diagnosis_action_center"
            }
            23 -> {
                "command"
            }
            8 -> {
                "scan"
            }
            9 -> {
                "cipher"
            }
            10 -> {
                "creation"
            }
            11 -> {
                "community"
            }
            12 -> {
                "trainingPreview"
            }
            else -> {
                "homePage"
            }
        }
    }

    /**
     * Only called from initData after logId has been checked as non-blank.
     */
    private fun uploadThisTime() {
        mViewModel.uploadThisTime(logId!!)
    }

    /**
     * Builds the pager from the intent JSON and turns to the tapped template.
     */
    private fun initDataList() {
        val templateBeanListJson = intent.getStringExtra(TEMPLATE_LIST)
        val templateBeanList = GsonUtils.fromJson<List<TemplateBean>>(templateBeanListJson, object : TypeToken<List<TemplateBean>>() {}.type)
        val mediaBeanList = ArrayList<MediaBean>()
        templateBeanList.forEach {
            val videoUrl = it.getFinishedProductUrl()
            if (!videoUrl.isNullOrBlank()) {
                val mediaBean = VideoViewPager.assembleBean(videoUrl, it.cover)
                mediaBeanList.add(mediaBean)
            } else {
                LogUtil.debug(TAG, "videoUrl isNullOrBlank ")
            }
        }
        templateList.addAll(templateBeanList.filter { template -> !template.getFinishedProductUrl().isNullOrBlank() })
        mBinding.videoViewpager.setData(mediaBeanList)
        // Converts the position in the original list to a pager position by counting only
        // templates with a URL before it. For example, position 5 with one URL-less template among
        // the first five gives page 4.
        val position = templateBeanList.take(queryParams?.position ?: 0).count { template -> !template.getFinishedProductUrl().isNullOrBlank() }
        mBinding.videoViewpager.turnToPosition(position)

        LogUtil.debug(TAG, "initDataList,templateList:${templateList.size}")

        // Until this delay passes, page selections cannot dismiss the user guide.
        lifecycleScope.launch {
            delay(500)
            isCanUserGuide = true
        }
    }

    /**
     * Shows loading and disables take-same-style until the matching observer in initData answers.
     */
    private fun initSingleData() {
        mBinding.loading.visible()
        mBinding.llTakeSameStyle.isEnabled = false
        if (guideShootType == 1) {
            mViewModel.getCaseDetails(moduleId)
        } else {
            moduleId?.let {
                aeTemplateDetailViewModel.getAeTemplateDetail(it)
            }
        }
    }

    /**
     * A null bean is ignored; a bean without a URL gives the pager an empty list, so it holds zero
     * or one page.
     */
    private fun setSingleCaseDetailBean(bean: CaseDetailBean?) {
        bean?.let {
            caseDetailBean = it
            val mediaBeanList = ArrayList<MediaBean>()
            val videoUrl = it.finishedProductUrl
            if (!videoUrl.isNullOrBlank()) {
                val mediaBean = VideoViewPager.assembleBean(videoUrl, it.cover)
                mediaBeanList.add(mediaBean)
            }
            mBinding.videoViewpager.setData(mediaBeanList)
        }
    }

    /**
     * Same as the case version, but it reads the URL through getFinishedProductUrl().
     */
    private fun setSingleAECaseDetailBean(bean: AETemplateDetailBean?) {
        bean?.let {
            aeTemplateDetailBean = it
            val mediaBeanList = ArrayList<MediaBean>()
            val videoUrl = it.getFinishedProductUrl()
            if (!videoUrl.isNullOrBlank()) {
                val mediaBean = VideoViewPager.assembleBean(videoUrl, it.cover)
                mediaBeanList.add(mediaBean)
            }
            mBinding.videoViewpager.setData(mediaBeanList)
        }
    }

    /**
     * Single mode is keyed only on the MODULE_ID extra being non-null.
     */
    private fun isSingleTemplateDetail(): Boolean {
        return moduleId != null
    }

    /**
     * The comma is always added. For example, personnel "A" with tools null gives "A,", and two
     * blank values give ",".
     */
    private fun setTools(personnel: String?, tools: String?) {
        val sb = StringBuilder()
        if (!personnel.isNullOrBlank()) {
            sb.append(personnel)
        }
        sb.append(",")
        tools?.let {
            if (!it.isNullOrBlank()) {
                sb.append(it)
            }
        }
        LogUtil.debug("CaseDetailPagingActivity", "setTools,personnel:${personnel},tools:${tools}")

        mBinding.tvTools.text = sb.toString()
    }

    /**
     * The duration is floored to whole seconds, so 12.8 shows as "12s". The storyboard count is
     * rendered from HTML with coloured font tags, using the legacy mode on API 24 and later and
     * the older overload below that.
     */
    private fun setTemplateInfo(categoryName: String?, storyboardDuration: Double?, shotStoryboardCount: Int?) {
        mBinding.tvCategoryName.text = categoryName ?: "未知"
        mBinding.tvCaseDuration.text = "${storyboardDuration?.let { floor(it).toInt()}}s"

        val storyboardsStr =
            "<font color='#ffffff'>需拍摄</font><font color='#FED01B'> $shotStoryboardCount </font><font color='#ffffff'>段分镜</font>"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mBinding.tvStoryboards.text = Html.fromHtml(storyboardsStr, Html.FROM_HTML_MODE_LEGACY)
        } else {
            mBinding.tvStoryboards.text = Html.fromHtml(storyboardsStr)
        }
    }

    /**
     * Shows the share button for every page, whatever arguments are passed.
     */
    private fun checkShareBtnVisible(templateId: String?, guideShootType: Int?) {
        mBinding.shareTo.visible()
    }

    /**
     * The guide shows only while the stored flag is false; onPageSelected sets the flag to true.
     */
    private fun showUserGuideIfNeed() {
        if (!MMKVHelper.getBoolean(BUSINESS_MODULE, USER_GUIDE_KEY, false)) {
            mBinding.flIntroduce.visible()
            mBinding.lavIntroduce.playAnimation()
        }
    }

    /**
     * Set to true by the delayed coroutine in initDataList; guards dismissal of the guide.
     */
    private var isCanUserGuide = false
    /**
     * Undoes the registration made in onResume, so the callback is active only between resume and
     * stop.
     */
    override fun onStop() {
        super.onStop()
        listener?.unRegisterSmootCore()
    }

    /**
     * The first ISmootCore found by ServiceLoader, or null when there is none; lazy, so the lookup
     * runs once.
     */
    val listener: ISmootCore? by lazy {
        ServiceLoader.load(ISmootCore::class.java).firstOrNull()
    }

    /**
     * Registers a callback that starts take-same-style and tracks it with the same id and name
     * rules as sharing.
     */
    override fun onResume() {
        super.onResume()
        listener?.registerSmootCore({
            takeSameStyle()
            val kvMap = hashMapOf<String, Any>()
            if (isSingleTemplateDetail()) {
                if (guideShootType == 1) {
                    kvMap["caseID"] = moduleId ?: ""
                    kvMap["caseName"] = (caseDetailBean?.guideshootName ?: "")
                } else {
                    kvMap["caseID"] = moduleId ?: ""
                    kvMap["caseName"] = (aeTemplateDetailBean?.guideshootName ?: "")
                }
            } else {
                kvMap["caseID"] = getCurrentTemplate()?.id ?: ""
                kvMap["caseName"] = getCurrentTemplate()?.guideshootName ?: ""
            }
            AftTrackUtil.track("czmk_dpmb_zy_clickStart", kvMap)
        }, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the pager's resources after the activity is destroyed.
        mBinding.videoViewpager.destroy()
    }

    /**
     * Maintenance dialog, built once and shown again later; touOutSize is false and the cancel
     * text is empty, and confirming finishes the activity.
     */
    private fun showTipsHalt() {
        if (tipDialog != null) {
            tipDialog?.show()
            return
        }

        val builder = CommonDialog.Builder(this@CaseDetailPagingActivity)
        builder.dialogContext = "正在维护中"
        builder.touOutSize = false
        builder.cancelBtnText = ""
        builder.sureBtnText = "我知道了"
        builder.sureBtnClickListener = {
            finish()
        }
        tipDialog = builder.build()
        tipDialog?.show()
    }

    /**
     * No-permission dialog, built and dismissed the same way as showTipsHalt, with its own cached
     * instance.
     */
    private fun showTips1Halt() {
        if (tipDialog1 != null) {
            tipDialog1?.show()
            return
        }
        val builder = CommonDialog.Builder(this@CaseDetailPagingActivity)
        builder.dialogContext = "此模板无权限查看"
        builder.touOutSize = false
        builder.cancelBtnText = ""
        builder.sureBtnText = "我知道了"
        builder.sureBtnClickListener = { finish() }
        tipDialog1 = builder.build()
        tipDialog1?.show()
    }

    private var tipDialog: CommonDialog? = null
    private var tipDialog1: CommonDialog? = null
    /**
     * Created on the first download progress callback and dismissed when the download completes or
     * fails.
     */
    private var caseSourcePrepareDialog: CaseSourcePrepareDialog? = null
    /**
     * With no draft URL, MD5 or id, goes straight to the editor. Otherwise it tries, in order: an
     * existing child draft for deep editing, then a cached JSON whose MD5 matches, and only then a
     * download.
     */
    private fun downLoadJson(caseBean: CaseDetailBean) {
        if (caseBean.templateJsonUrl.isNullOrEmpty() ||
            caseBean.templateJsonFileMd5.isNullOrEmpty() ||
            caseBean.draftProjectId.isNullOrEmpty()) {//无草稿
            toCaseEditPage(caseBean)
        } else {//有草稿

            //优先判断是否下载过，通过md5值进行判断
            if (AftTimelineFromNewDraftManager.getEnableDeepEdit(caseBean.draftProjectId)) {//获取子类草稿id
                val subDraftProjectId = AftTimelineFromNewDraftManager.getChildProjectIdMapping(caseBean.draftProjectId)
                if (subDraftProjectId.length > 0) {
                        toCaseEditPage(caseBean, true)
                        return
                } else {
                    AftTimelineFromNewDraftManager.setIsEnableDeepEdit(caseBean.draftProjectId, false)
                }
            }
            val saveTag = "TemplateJson"
            // Any failure here, such as a missing stored path or a hashing error, is swallowed,
            // and the code falls through to downloading.
            try {
                val path = PropertiesUtil.getValue(saveTag, caseBean.draftProjectId)
                val file = File(path)
                if (file.exists()) {
                    val md5 = DigestUtil.md5Hex(file)
                    // Both hex strings are uppercased with Locale.ROOT, so the match ignores
                    // letter case whatever the device locale.
                    if (md5.uppercase(Locale.ROOT) == caseBean.templateJsonFileMd5.uppercase(Locale.ROOT)) {
                        //存在
                        updateTimelineMessage(caseBean.id, caseBean.guideshootName, caseBean.effectUuid, caseBean.draftProjectId, caseBean.templateJsonUrl, caseBean.templateJsonFileMd5)
                        toCaseEditPage(caseBean, true)
                        Log.e(saveTag, "json已经存在")
                        return
                    }
                }
            } catch (e: Exception) {
            }

            //未下载过

            val jsonPath = AftTimelineFromNewDraftManager.getDownloadDraftPath(caseBean.draftProjectId)
            Log.e(saveTag, "jsonPath:" + jsonPath)
            val zipPathFile = File(jsonPath)
            val downloadManager = DownloadManager(zipPathFile.name, caseBean.templateJsonUrl, zipPathFile.absolutePath, object : DownloadManager.ProgressListener {
                // Called on every progress update; calling show again on a dialog that is already
                // showing leaves it shown.
                override fun progressChanged(read: Long, contentLength: Long, done: Boolean, tag: String) {
                    if (caseSourcePrepareDialog == null) {
                        caseSourcePrepareDialog = CaseSourcePrepareDialog(this@CaseDetailPagingActivity)
                    }
                    caseSourcePrepareDialog?.show()
                }

                // On an MD5 match it records the draft, saves the file path and opens the editor.
                // On a mismatch it deletes the file and opens nothing.
                override fun onComplete(info: DownloadInfo?) {
                    caseSourcePrepareDialog?.dismiss()
                    if (info != null) {
                        val file = File(info.savePath)
                        if (file.exists()) {
                            val md5 = DigestUtil.md5Hex(zipPathFile)
                            if (md5.uppercase(Locale.ROOT) == caseBean.templateJsonFileMd5.uppercase(Locale.ROOT)) {
                                updateTimelineMessage(caseBean.id, caseBean.guideshootName, caseBean.effectUuid, caseBean.draftProjectId, caseBean.templateJsonUrl, caseBean.templateJsonFileMd5)
                                val map = HashMap<String, String>()
                                map[caseBean.draftProjectId] = file.absolutePath
                                // Storing the path under TemplateJson, keyed by draft id, lets the
                                // next tap pass the cached file check and skip the download.
                                PropertiesUtil.saveValues(saveTag, map)
                                toCaseEditPage(caseBean, true)
                            } else {
                                zipPathFile.delete()
                            }
                        }
                    }
                }

                // On error only the dialog is dismissed, and no editor opens.
                override fun onError(info: DownloadInfo?, e: Throwable?) {
                    caseSourcePrepareDialog?.dismiss()
                }
            })
            downloadManager.start()
        }
    }

    /**
     * Hands case and draft details to the draft manager; null draft values are passed as empty
     * strings.
     */
    private fun updateTimelineMessage(caseId: String?, caseName: String?, templateId: String?, draftProjectId: String?, url: String?, md5: String?) {
        AftTimelineFromNewDraftManager.setCase(caseId, caseName)
        AftTimelineFromNewDraftManager.setDraftUrl(draftProjectId ?: "", url ?: "", md5 ?: "")
        AftTimelineFromNewDraftManager.prepareEditDraftJson(draftProjectId ?: "", templateId ?: "")
    }

    /**
     * Sets the current project, installs the finish and route callbacks, then starts deep editing
     * through a weak reference, so the manager does not keep the activity alive.
     */
    private fun jumpDeepActivity(projectId: String) {
        AftTimelineFromNewDraftManager.setCurrentProjectId(projectId)

        // A cover is kept only when isUsedToPublish is true and the file exists; it is then copied
        // to a new timestamped jpg in the picture cache.
        DeepEditService.initDeepListener({ cover: String, isUsedToPublish: Boolean ->
            var showCover: String? = cover
            showCover = if (isUsedToPublish) cover else null
            if (!TextUtils.isEmpty(showCover)) {
                val file = File(showCover!!)
                if (!file.exists()) {
                    showCover = null
                }
            }
            if (!showCover.isNullOrEmpty()) {
                val newCover = AppInfo.cachePathPic + "/" + System.currentTimeMillis() + ".jpg"
                FileUtils.copyFile(showCover, newCover)
                showCover = newCover
            }
            // The copied path goes in as the cover parameter and the original path as showCover.
            goToCompileSuccess(showCover, cover)
        }, {
                CommonAutoServiceLoader.route?.toFhlHostMakeTemplate(
                    this@CaseDetailPagingActivity
                )
            }
        )

        AftTimelineFromNewDraftManager.startDeepEdit(WeakReference(this), projectId, null, true)
    }

    /**
     * Opens video compositing with fixed publish data, a fresh UUID from PathUtils and the current
     * deep edit project id.
     */
    private fun goToCompileSuccess(cover: String?, showCover: String?) {
        val publishData = MyVideo.PublishData(
            "深度编辑", "222",
            "333", 0, 3, "-2"
        )
        VideoCompositingActivity.launch(
            this, publishData, cover, PathUtils.getUUID(), 0,
            25, null, 0, null, null, 1,
            true, false, null, showCover, AftTimelineFromNewDraftManager.getCurrentProjectId(), ""
        )
    }

    /**
     * Paging state for list mode. current is the last page requested and the only mutable field;
     * position is the tapped index in the original list and templateBeanListSize is how many
     * templates were already loaded.
     */
    @Parcelize
    data class QueryParams(
        val groupId: String? = "-1",
        var current: Int,
        val size: Int,
        val total: Int,
        val categoryId: String? = "",
        val carSeriesId: String? = "",
        val position: Int = 0,
        val templateBeanListSize: Int = 1,
        val guideShootName: String? = null
    ) : Parcelable

}
