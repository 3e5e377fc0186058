/*
 * The screen shown after a video has been compiled, where the user can save the video to the
 * gallery, share an online link to it, or publish it to an authorized media account. initData
 * builds videoJson, the record for this video, and stores its text under the uuid key in
 * PreferencesManager; most later steps update videoJson and store it again. Saving and sharing
 * upload the video to OSS through publishViewModel first, and ossBusinessType records which
 * follow-up to run once the progress observer sees 100. Publishing picks an account in
 * PublishAuthFragmentNew, may ask for a cover, uploads the cover if there is no coverUrl yet, and
 * then opens PublishActivity or KSPublishActivity with toPublishData. The toolbar image runs
 * insert, which uploads with the OSS SDK on its own thread and reports progress through handler.
 */
package com.garmedex.aivideo.activity

import android.Manifest
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.garmedex.aivideo.MyApp
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.InsertVideoRequest
import com.garmedex.aivideo.bean.MyVideoInfo
import com.garmedex.aivideo.bean.PublishParameter
import com.garmedex.aivideo.bean.RxExamsNotifyBean
import com.garmedex.aivideo.fragment.PublishAuthFragmentNew
import com.garmedex.aivideo.helper.CompileSuccessHelper
import com.garmedex.aivideo.helper.PlanHelper
import com.garmedex.aivideo.host.FhlHostActivity
import com.garmedex.aivideo.http.ApiService
import com.garmedex.aivideo.publish_new.KSPublishActivity
import com.garmedex.aivideo.publish_new.PublishActivity
import com.garmedex.aivideo.publish_new.PublishViewModel
import com.garmedex.aivideo.util.Utils
import com.garmedex.aivideo.view.VideoPlayView
import com.garmedex.aivideo.widget.NoAuthDialog
import com.garmedex.aivideo.widget.PublishProgressDialog
import com.garmedex.aivideo.widget.VideoShareOperateDialog
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.college.plan.PlanInfoActivity
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.bean.ActivityVideo
import com.garmedex.common.bean.AliPublishBean
import com.garmedex.common.bean.AuthBean
import com.garmedex.common.bean.PublishRequest
import com.garmedex.common.bean.SaveAlbumOrShareVideoRequest
import com.garmedex.common.bean.StoryboardMaterialCorBean
import com.garmedex.common.commonvm.CommonViewModel
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.global.Global
import com.garmedex.common.manager.AppManager
import com.garmedex.common.platform_author.PlatformAuthorViewModel
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.LogUtil
import com.garmedex.common.utils.NetSpeedTimerTask
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.TrackUtil
import com.garmedex.common.utils.formatCompileDate
import com.garmedex.common.utils.formatDate
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.getFdp
import com.garmedex.common.utils.setOnSingleClickListener
import com.garmedex.common.utils.toast
import com.garmedex.common.widget.LanroRexToolBar
import com.garmedex.common.widget.TopTipUtil
import com.garmedex.douyin_share.share_utils.ShareToDouyin
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import com.garmedex.room.entity.MyVideo
import com.garmedex.template.helper.TemplateHelper
import com.garmedex.user.login.LoginActivity
import com.sdk.common.ui.widget.CompileDialog
import com.galrarel.meishe.GlideUtils
import com.galrarel.meishe.base.utils.FileUtils
import com.galrarel.meishe.base.utils.LogUtils
import com.galrarel.meishe.logic.manager.PreferencesManager
import com.galrarel.meishe.logic.utils.PathUtils
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.huawei.hms.framework.common.NetworkUtil
import com.qw.curtain.lib.Curtain
import com.qw.curtain.lib.HollowInfo
import com.qw.curtain.lib.IGuide
import com.qw.curtain.lib.Padding
import com.qw.curtain.lib.shape.RoundShape
import com.sdk.meishesdk.EditorEngine
import com.sdk.meishesdk.bean.MediaData
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.autosize.utils.ScreenUtils
import org.json.JSONArray
import org.json.JSONObject
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * A Hilt entry point, so it extends the generated Hilt_CompileSuccessActivity base rather than a
 * plain activity.
 */
@AndroidEntryPoint
class CompileSuccessActivity : Hilt_CompileSuccessActivity() {

  companion object {
    const val COMPILE_STATUS_BEGIN = 0
    const val COMPILE_STATUS_FAILE = -1
    const val COMPILE_STATUS_PROGRESS = 1
    const val COMPILE_STATUS_SUCCESS = 2
    const val RC_PERMISSION_WRITE_EXTERNAL_STORAGE = 0
    private const val TAG = "compile_success"
  }

  /**
   * Comes from the intent, but initData replaces it with the stored copy when from is neither 0
   * nor 3.
   */
  var publishData: MyVideo.PublishData? = null
  /**
   * The local cover image. For an account whose isDyApp is not true, an empty value makes
   * publishing ask for a cover first. The cover editor result in onActivityResult replaces it.
   */
  private var coverPath: String? = ""
  var videoPath: String? = null
  var uuid: String? = null
  /**
   * The remote cover URL. publish uploads the cover first while this is null or empty, and the
   * cover upload observers fill it in.
   */
  private var coverUrl: String? = null
  /**
   * The in-memory copy of this video's stored record. Writers call
   * PreferencesManager.putString(uuid, videoJson.toString()) afterwards, so the stored text
   * follows whatever was put last.
   */
  private val videoJson by lazy {
    JSONObject()
  }
  /**
   * Read once from the intent. It changes the back-link text, the exit target and what happens
   * when the user confirms leaving.
   */
  private val isDeepEdit by lazy{
    intent.getBooleanExtra("IS_DEEP_EDIT",false)
  }
  private var date: String? = ""
  private var compileDate: String? = ""
  private val mAuthList by lazy {
    ArrayList<AuthBean>()
  }
  val mGson by lazy {
    Gson()
  }
  /**
   * Chooses how an upload made through publishVideo ends. When true it calls getPublishThree;
   * insert sets it to false, so it calls insertVideo instead.
   */
  var isPublish = true
  private var dateMillis: Long = 0
  private var publishDialog: PublishProgressDialog? = null
  private var mPublishIvClose: ImageView? = null
  private var publishProgressBar: ProgressBar? = null
  private var publishProgressText: TextView? = null
  private var publishProgressTipText: TextView? = null
  private var publishRetry: TextView? = null
  /**
   * Request code for the cover editor opened by toMakeVideoCoverPage, matched in onActivityResult.
   */
  val makeCoverCode = 30
  private var publishAuthFragment: PublishAuthFragmentNew? = null
  private var vMasker: View? = null
  private var flPublish: FrameLayout? = null
  /**
   * Read from the "FROM_SOURCE" extra, unlike from, which is read from "FROM". 1 and 3 pick the
   * back text and the exit target, 1 also gives each publish a fresh uuid, and the value is passed
   * on to the publish screens and tracking.
   */
  var mFrom = 0
  private var mActivityId: String? = null
  private lateinit var mVideoPlayView: VideoPlayView
  private var fingerprintId: String? = null
  private var moduleId: String? = null
  private var templateCover: String? = null
  private var cloudMaterialList: ArrayList<StoryboardMaterialCorBean>? = null
  private var cloudMaterialListJson: String? = null
  /**
   * Both view models are created lazily through createViewModel, so they belong to this activity's
   * ViewModelProvider.
   */
  val mPlatformAuthorViewModel by lazy {
    createViewModel(PlatformAuthorViewModel::class.java)
  }
  val publishViewModel by lazy {
    createViewModel(PublishViewModel::class.java)
  }

  private var tasteDialog: CommonDialog? = null

  private var selectedAccount: AuthBean? = null
  private var selectedTitle: String? = null

  var from = 0

  /**
   * ViewModelProvider(this) hands back the same instance for a class for as long as this activity
   * lives, so repeated calls share one view model.
   */
  fun <VIEWMODEL : BaseViewModel> createViewModel(clazz: Class<VIEWMODEL>): VIEWMODEL {
    return ViewModelProvider(this)[clazz]
  }

  /**
   * Order matters here. mCommonViewModel must be set before initData, which observes its LiveData.
   * initView reads the coverPath, videoPath and mActivityId that initData fills in, and through
   * initSaveGallery it also reads fingerprintId.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    ImmersionBar.with(this)
      .fitsSystemWindows(false)
      .statusBarColor(R.color.color_171722)
      .statusBarDarkFont(false)
      .init()
    setContentView(R.layout.activity_compile_success)
    val model = ViewModelProvider(this)[CommonViewModel::class.java]
    mCommonViewModel = model

    initData()
    initView()
    planComplete()
    initRxBus()
  }


  /**
   * Reads the intent, builds videoJson and registers every LiveData observer except those for the
   * auth list and compile status.
   */
  private fun initData() {
    publishData = intent.getParcelableExtra("BUNDLE_PUBLISH_DATA")
    coverPath = intent.getStringExtra("COVER_PATH")
    videoPath = intent.getStringExtra("VIDEO_PATH")
    uuid = intent.getStringExtra("UUID")
    from = intent.getIntExtra("FROM", 0)
    mFrom = intent.getIntExtra("FROM_SOURCE", 0)
    mActivityId = intent.getStringExtra("ACTIVITY_ID")
    fingerprintId = intent.getStringExtra("FINGERPRINT_ID")
    templateCover = intent.getStringExtra("TEMPLATE_COVER")
    moduleId = intent.getStringExtra("moduleId")
    cloudMaterialList =
      intent.getParcelableArrayListExtra("CLOUD_MATERIAL_LIST")
    // Gson turns a null list into the text "null", so that is what gets stored when no cloud
    // material list was passed.
    cloudMaterialListJson = mGson.toJson(cloudMaterialList)
    LogUtil.debug(TAG, "cloudMaterialListJson:$cloudMaterialListJson")

    LogUtil.debug(TAG, "from:$from")
    LogUtil.debug(TAG, "from_source:$mFrom")
    // from 3 reports a click event keyed by the contest id, using an empty id when there is none.
    if (from == 3) {
      val kvMap = hashMapOf<String, Any>()
      kvMap["contestID"] = mActivityId ?: ""
      AftTrackUtil.track("czmk_dspds_zjscdccg_click", kvMap)
    }

    // When from is neither 0 nor 3, fingerprintId and publishData are taken from the record
    // already stored under uuid, if there is one. videoJson is then built with new timestamps but
    // is not written back in this branch.
    if (from != 0 && from != 3) {
      val json = PreferencesManager.get().getString(uuid)
      val myVideoInfo = mGson.fromJson(json, MyVideoInfo::class.java)
      fingerprintId = myVideoInfo?.fingerprintId
      // Copies six fields into a new PublishData, which replaces the one passed in the intent.
      myVideoInfo?.publishData?.let {
        publishData = MyVideo.PublishData(
          it.product_name,
          it.sort,
          it.form,
          it.storyboard_count,
          it.product_type,
          it.foreign_key
        )
      }
      val millis = System.currentTimeMillis()
      date = millis.formatDate()
      compileDate = millis.formatCompileDate()
      dateMillis = millis
      videoJson.put("cover", coverPath)
      videoJson.put("id", uuid)
      videoJson.put("path", videoPath)
      videoJson.put("date", compileDate)
      videoJson.put("dateMillis", dateMillis)
      videoJson.put("fingerprintId", fingerprintId)
      videoJson.put("templateCover", templateCover)
      videoJson.put("cloudMaterialList", cloudMaterialListJson)
      // publishData is nested as a JSONObject, so the stored text holds it as an object rather
      // than as a quoted string.
      val jsonStr = mGson.toJson(publishData)
      if (!jsonStr.isNullOrEmpty()) {
        val jsonObject = JSONObject(jsonStr)
        videoJson.put("publishData", jsonObject)
      }
    } else {
      // When from is 0 or 3, any upload and publish state of an existing record is kept. The
      // identity, paths and timestamps are then overwritten, the uuid is registered and the record
      // is stored.
      val json = PreferencesManager.get().getString(uuid)
      if (!json.isNullOrEmpty()) {
        val myVideoInfo = mGson.fromJson(json, MyVideoInfo::class.java)
        videoJson.put("isUploaded", myVideoInfo.isUploaded)
        videoJson.put("ossUrl", myVideoInfo.ossUrl)
        videoJson.put("ossPath", myVideoInfo.ossPath)
        videoJson.put("coverUrl", myVideoInfo.coverUrl)
        // platform is carried over only when the stored record says the video was published.
        if (myVideoInfo.is_published == true) {
          videoJson.put("platform", myVideoInfo.platform)
        }
        videoJson.put("open_id", myVideoInfo.open_id)
        videoJson.put("is_published", myVideoInfo.is_published)
        coverUrl = myVideoInfo.coverUrl
      }
      videoJson.put("cloudMaterialList", cloudMaterialListJson)
      videoJson.put("templateCover", templateCover)
      videoJson.put("cover", coverPath)
      // Adds uuid to the list of video ids unless it is already there.
      saveUUID(uuid)
      videoJson.put("id", uuid)
      videoJson.put("path", videoPath)
      videoJson.put("fingerprintId", fingerprintId)
      val millis = System.currentTimeMillis()
      date = millis.formatDate()
      compileDate = millis.formatCompileDate()
      dateMillis = millis
      videoJson.put("date", compileDate)
      videoJson.put("dateMillis", dateMillis)
      val jsonStr = mGson.toJson(publishData)
      if (!jsonStr.isNullOrEmpty()) {
        val jsonObject = JSONObject(jsonStr)
        videoJson.put("publishData", jsonObject)
      }
      PreferencesManager.get().putString(uuid, videoJson.toString())

      // Unless the video came from mFrom 1, the server is told which template was used. The guide
      // shoot type defaults to 1, and the response and any failure are ignored.
      if (mFrom != 1) {
        val guideShootType =
          intent.getIntExtra("GUIDESHOOT_TYPE", 1)
        NetworkApi.getRetrofit(ApiService::class.java)
          .updateTemplateCount(publishData?.foreign_key ?: "", guideShootType)
          .compose(
            NetworkApi.instance.applySchedulers(this)
          )
          .subscribe(object : BaseObserver<BaseResponse<String>>() {
            override fun onSuccess(response: BaseResponse<String>) {
            }

            override fun onFailure(e: Throwable) {
            }
          })
      }

      val hashMapOf = hashMapOf("username" to (Global.user_id ?: ""))
      TrackUtil.umTrack(this, "video_created", hashMapOf)
    }

    // A positive FROM_EXAMS value tells the exams screen which video path belongs to it.
    val fromExams = intent.getIntExtra("FROM_EXAMS", 0)
    if (fromExams > 0) {
      RxBus.getIntanceBus().post(
        RxBean(
          "Notify_ExamsVideoActivity",
          RxExamsNotifyBean(fromExams, videoPath ?: "")
        )
      )
    }

    // On success this uses the returned url as coverUrl and opens the publish page. It relies on
    // publish having set toPublishData before the cover upload started.
    mCommonViewModel.imageUploadLiveData.observe(this@CompileSuccessActivity) {
      dismiss()
      if (it.first) {
        it.second?.let { b ->
          coverUrl = b.url
          toPublishActivity(toPublishData!!.publishType)
        }
      }
    }
    // A successful OSS cover upload stores coverUrl in the record. ossBusinessType 0 or 1 then
    // starts the video upload for saving or sharing. Any other value, including the -1 that
    // publish sets, goes on to the publish page.
    mCommonViewModel.imageOssUploadLiveData.observe(this@CompileSuccessActivity) {
      dismiss()
      if (it.first) {
        val url = it.second
        if (url != null) {
          coverUrl = url
          LogUtil.debug(TAG, "coverUrl:$coverUrl")
          videoJson.put("coverUrl", coverUrl)
          PreferencesManager.get().putString(uuid, videoJson.toString())
          when (ossBusinessType) {
            0 -> {
              uploadVideoToOss()
            }

            1 -> {
              uploadVideoToOss()
            }

            else -> {
              toPublishActivity(toPublishData!!.publishType)
            }
          }
        }
      }
    }
    // Asks for the topic list for this template's foreign key up front, with "DOUYIN" as the
    // platform argument.
    mCommonViewModel.getTopicList(publishData?.foreign_key ?: "", "DOUYIN")
    initAuthorCallback()

    // The first value of the pair is a code. 2 carries an Int progress, 3 means the upload failed
    // and 4 means it was cancelled. At 100 the dialog closes and the pending action runs.
    publishViewModel.publishStatusLiveData.observe(this@CompileSuccessActivity) { pair ->
      when (pair.first) {
        2 -> {
          val progress = pair.second
          if (progress is Int) {
            if (progress < 100) {
              ossUploadProgressText?.text = "$progress%"
              ossUploadProgressBar?.progress = progress
            } else {
              ossUploadDialog?.dismiss()
              when (ossBusinessType) {
                0 -> {
                  if (publishViewModel.ossUrl != null) {
                    // Runs only when the view model holds an ossUrl. ossBusinessType goes back to
                    // -1 and ossUrl is cleared, so a repeated 100 event cannot save twice.
                    reportSaveAlbumAndShareVideo(SaveAlbumOrShareVideoRequest.ActionType.SAVE_GALLERY.value)
                    ossBusinessType = -1
                    publishViewModel.ossUrl = null
                    // Reloads the upload fields before anything else writes videoJson back, so
                    // that later write keeps them.
                    updateUploadedInfo()
                    saveGalleryToLocal()
                  }
                }

                1 -> {
                  if (!publishViewModel.ossUrl.isNullOrEmpty()) {
                    reportSaveAlbumAndShareVideo(SaveAlbumOrShareVideoRequest.ActionType.SHARE.value)
                    // Shares the URL just produced, so showShareLinkDialog does not need to read
                    // the stored record.
                    showShareLinkDialog(publishViewModel.ossUrl)
                    ossBusinessType = -1
                    publishViewModel.ossUrl = null
                    updateUploadedInfo()
                  }
                }
              }
            }
          }
        }

        3 -> {
          ossUploadFail(getString(R.string.no_network_and_after_retry))
        }

        4 -> {
          cancelOssUpload()
        }
      }
    }
  }

  /**
   * Copies isUploaded, ossUrl and ossPath from the stored record into videoJson. Without this, a
   * later store of videoJson would write back the stale upload state. Nothing happens if no record
   * is stored.
   */
  private fun updateUploadedInfo() {
    val json = PreferencesManager.get().getString(uuid)
    if (!json.isNullOrEmpty()) {
      val myVideoInfo = mGson.fromJson(json, MyVideoInfo::class.java)
      videoJson.put("isUploaded", myVideoInfo.isUploaded)
      videoJson.put("ossUrl", myVideoInfo.ossUrl)
      videoJson.put("ossPath", myVideoInfo.ossPath)
      LogUtil.debug(TAG, "isUploaded:${myVideoInfo.isUploaded}")
      LogUtil.debug(TAG, "ossUrl:${myVideoInfo.ossUrl}")
      LogUtil.debug(TAG, "ossPath:${myVideoInfo.ossPath}")
    }
  }

  /**
   * Wires the toolbar, the video preview and the save and publish buttons.
   */
  private fun initView() {
    val tvBack = findViewById<TextView>(R.id.tv_back)
    tvBack.paint.flags = Paint.UNDERLINE_TEXT_FLAG
    tvBack.paint.isAntiAlias = true

    val toolBar = findViewById<LanroRexToolBar>(R.id.toolbar)
    // -0x1 is the ARGB value 0xFFFFFFFF, opaque white.
    toolBar.setOptionTextColor(-0x1)
    // The toolbar back button goes through onBackPressed and its confirm dialog. The underlined
    // tvBack calls exit directly, without asking.
    toolBar.setOnBackClick { onBackPressed() }
    setBackRouteTip(tvBack)
    tvBack.setOnClickListener {
      exit()
    }
    // The option image starts insert, the direct upload path. The option text saves to the gallery
    // after the storage permission check.
    toolBar.setOnOptionImageClick{
      insert()
    }
    toolBar.setOnOptionTvClick {
      permissionCheckSave()
    }

    val llSave = findViewById<LinearLayout>(R.id.ll_save)
    val llPublish = findViewById<LinearLayout>(R.id.ll_publish)
    flPublish = findViewById(R.id.fl_publish)
    vMasker = findViewById(R.id.v_masker)
    mVideoPlayView = findViewById(R.id.videoPlay)
    mVideoPlayView.setPlayIcon(R.mipmap.icon_publish_play)
    mVideoPlayView.setCover(coverPath)
    // The preview loads the video with its cover but waits for the user to tap play.
    mVideoPlayView.setAutoPlay(false)
    mVideoPlayView.play(videoPath)
    // This button starts the share-link flow in shareVideoLink.
    llSave.setOnSingleClickListener {
      shareVideoLink()
    }


    // Proceeds only when Utils.isFastClick() returns true, so a repeated tap is ignored.
    llPublish.setOnClickListener {
      if (!Utils.isFastClick()) {
        return@setOnClickListener
      }
      invokePublish()
    }

    // Tapping the dim mask closes the account panel along with the mask.
    vMasker?.setOnClickListener {
      vMasker?.visibility = View.GONE
      flPublish?.visibility = View.GONE
    }

    initSaveGallery()
  }

  /**
   * Confirming opens the cover editor. Its result comes back in onActivityResult under
   * makeCoverCode, which then resumes the publish that was put on hold.
   */
  private fun showCoverSelectTipDialog(content:String){
    val builder = CommonDialog.Builder(this).apply {
      dialogContext = (content)
      sureBtnText = ("确定")
      cancelBtnText = ("取消")
      sureBtnClickListener = {
        toMakeVideoCoverPage(videoPath)
      }
    }
    builder.build().show()
  }

  /**
   * A non-zero Global.userType (null counts as 0) only shows the dialog saying this account type
   * cannot publish. Otherwise the auth list is fetched, and its observer opens the account panel.
   */
  private fun invokePublish() {
    val value = Global.userType?:0
    if (value != 0){
      showTasteDialog()
      return
    }
    getAuthList()
  }

  /**
   * The network is checked first because saveGallery may have to upload to OSS before it can save.
   * Without the storage permission, EasyPermissions asks for it, and the annotation runs this
   * method again once it is granted.
   */
  @AfterPermissionGranted(RC_PERMISSION_WRITE_EXTERNAL_STORAGE)
  fun permissionCheckSave() {
    if (!NetworkUtil.isNetworkAvailable(this)) {
      getString(R.string.no_network_and_after_retry).toast(this)
    } else {
      val saveGalleryPerms = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
      if (EasyPermissions.hasPermissions(this, *saveGalleryPerms)) {
        saveGallery()
      } else {
        // Do not have permissions, request them now
        EasyPermissions.requestPermissions(
          PermissionRequest.Builder(
            this,
            RC_PERMISSION_WRITE_EXTERNAL_STORAGE,
            *saveGalleryPerms
          )
            .setRationale("保存相册需要获取存储权限")
            .build()
        )
      }
    }
  }



  /**
   * Picks the back-link text. The exams source comes first, then an activity id, then mFrom 3,
   * then mFrom 1, then deep edit, then the home default. This is the same order exit uses to
   * choose where to go.
   */
  private fun setBackRouteTip(tvBack: TextView?) {
    val intent = intent
    val fromExams = intent.getIntExtra("FROM_EXAMS", 0)
    if (fromExams > 0) {
      tvBack?.text = "返回短视频考评"
    } else if (!mActivityId.isNullOrEmpty()) { //从活动页来的
      tvBack?.text = "返回活动页面"
    } else {
      if (mFrom == 3) {
        tvBack?.text = "返回学习计划"
      } else if (mFrom == 1) { //从片库跳转
        tvBack?.text = "返回成片库"
      } else if(isDeepEdit){
        tvBack?.text = "返回剪辑"
      }else {
        tvBack?.text = "返回主页"
      }
    }
  }

  /**
   * Built once and reused. The empty cancel text and touOutSize false give a single acknowledge
   * button that an outside tap does not dismiss.
   */
  private fun showTasteDialog() {
    if (tasteDialog != null) {
      tasteDialog?.show()
    } else {
      val builder = CommonDialog.Builder(this).apply {
        dialogContext = ("体验账号不可操作\"发布\"短视频")
        touOutSize = (false)
        cancelBtnText = ("")
        sureBtnText = ("知道了")
      }
      val buildDialog = builder.build()
      tasteDialog = buildDialog
      tasteDialog?.show()
    }
  }

  /**
   * Built on first use by saveGallery or shareVideoLink and then kept. While it is null,
   * reporting, uploading and the upload dialog all return without doing anything.
   */
  private var ossVideoUploadPublishParameter: PublishParameter? = null

  /**
   * The file name loses its extension, so ".../clip.mp4" gives "clip". The title is null, and date
   * is the formatted time set in initData.
   */
  private fun combineOssUploadPublishParameter(): PublishParameter {
    val file = File(videoPath)
    val file_name = file.nameWithoutExtension
    val data = PublishParameter(null, videoPath, file_name, null, date)
    data.publishData = publishData
    data.cover = coverPath
    return data
  }

  /**
   * Does nothing when uuid is null. An already uploaded video is reported and copied at once.
   * Otherwise ossBusinessType 0 is set and the upload starts, and the copy happens in the progress
   * observer once it reaches 100.
   */
  private fun saveGallery() {
    if (ossVideoUploadPublishParameter == null) {
      ossVideoUploadPublishParameter = combineOssUploadPublishParameter()
    }
    if (uuid != null) {
      if (ossVideoUploadPublishParameter?.isUploadOSS == 1 || CompileSuccessHelper.isVideoUploadedOss(
          uuid!!
        )
      ) {
        reportSaveAlbumAndShareVideo(SaveAlbumOrShareVideoRequest.ActionType.SAVE_GALLERY.value)
        saveGalleryToLocal()
      } else {
        ossBusinessType = 0
        uploadVideoToOss()
      }
    }
  }

  /**
   * The file name joins the template's foreign key, or the literal "foreign_key", with the current
   * millis. The copy runs on Dispatchers.IO inside lifecycleScope, so it is cancelled if the
   * activity is destroyed.
   */
  private fun saveGalleryToLocal() {
    val videoSavePath =
      PathUtils.getCompileVideoSavePath(
        PathUtils.getVideoSaveName(
          "Aft_template_" +
              (publishData?.foreign_key
                ?: "foreign_key") + "_" + System.currentTimeMillis()
        )
      )
    lifecycleScope.launch {
      videoPath?.let {
        val copied = withContext(Dispatchers.IO) {
          copySdcardFile(it, videoSavePath)
          // Success means the source exists and the copy has the same length, for example 10485760
          // bytes each. Any other result deletes the partial copy and shows the failure toast.
          File(it).exists() && File(it).length() == File(videoSavePath).length()
        }
        if (copied) {
          getString(R.string.downloaded_to_gallery).toast(this@CompileSuccessActivity)
          // Asks the system to scan the new file so it appears in the gallery.
          FileUtils.notifySystemToScan(videoSavePath)
        } else {
          File(videoSavePath).delete()
          "保存相册失败，请重试".toast(this@CompileSuccessActivity)
        }
      }
    }
  }

  /**
   * Sends a save or share event, chosen by actionType, with the product details. It returns early
   * until ossVideoUploadPublishParameter exists.
   */
  private fun reportSaveAlbumAndShareVideo(actionType: Int) {
    if (ossVideoUploadPublishParameter == null) {
      return
    }

    val baseId = videoPath?.let {
      TemplateHelper.getReportVideoBaseId(
        it
      )
    }
    val guideshootId = ossVideoUploadPublishParameter!!.publishData?.foreign_key
    val productTitle = ossVideoUploadPublishParameter?.title ?: ""
    val productName = ossVideoUploadPublishParameter!!.publishData.product_name
    val json = PreferencesManager.get().getString(uuid)
    // Takes the product URL from the stored record, so it reflects the latest OSS upload of this
    // uuid.
    val myVideoInfo = mGson.fromJson(json, MyVideoInfo::class.java)
    val productUrl = myVideoInfo.ossUrl
    val sort = ossVideoUploadPublishParameter!!.publishData.sort ?: ""
    val form = ossVideoUploadPublishParameter!!.publishData.form ?: ""
    val storyboardCount = ossVideoUploadPublishParameter!!.publishData.storyboard_count ?: 0
    val foreignKey = ossVideoUploadPublishParameter!!.publishData.foreign_key ?: ""

    val productBean = SaveAlbumOrShareVideoRequest.ProductBean(
      uuid,
      productTitle,
      productName,
      productUrl,
      coverUrl,
      sort,
      form,
      storyboardCount,
      1,
      foreignKey,
      null,
      null,
      null
    )
    val source = AftTrackUtil.convertFrom(mFrom)
    val request = SaveAlbumOrShareVideoRequest(
      actionType,
      "5.6.4",
      baseId,
      guideshootId,
      "Android",
      productBean,
      source,
      productUrl
    )
    publishViewModel.reportSaveAlbumAndShareVideo(request)
  }


  /**
   * The dialog widgets are reset first, if they exist from an earlier dialog, and
   * showOssUploadProgressDialog resets them again. The stored record gets isAutoPublish false
   * before the token request, so the view model only uploads, and progress comes back through
   * publishStatusLiveData.
   */
  private fun uploadVideoToOss() {
    if (ossVideoUploadPublishParameter == null) {
      return
    }
    ossUploadProgressText?.visibility = View.VISIBLE
    ossUploadProgressText?.text = "0%"
    ossUploadProgressBar?.progress = 0
    ossUploadProgressTipText?.visibility = View.VISIBLE
    ossUploadIvClose?.visibility = View.GONE
    ossUploadRetry?.visibility = View.GONE

    val json = PreferencesManager.get().getString(uuid)
    val myVideoInfo = mGson.fromJson(json, MyVideoInfo::class.java)
    showOssUploadProgressDialog()
    myVideoInfo.isAutoPublish = false
    publishViewModel.getOssToken("/video", myVideoInfo, ossVideoUploadPublishParameter!!)
  }

  private var ossUploadDialog: PublishProgressDialog? = null
  private var netSpeedTimerTask: NetSpeedTimerTask? = null
  private var netSpeedTimer: Timer? = null
  /**
   * The dialog is created once and reused. Any old speed timer is cancelled, and a new task starts
   * after 100 ms and repeats every 1000 ms; the speeds it produces are shown by the "net_speed"
   * RxBus subscriber.
   */
  private fun showOssUploadProgressDialog() {
    if (ossVideoUploadPublishParameter == null) return
   if (ossUploadDialog == null) {
      ossUploadDialog =
        PublishProgressDialog(this)
    }
    ossUploadDialog!!.show()
    val tvNetSpeed = ossUploadDialog?.findViewById<TextView>(R.id.tv_net_speed)
    tvNetSpeed?.visibility = View.VISIBLE
    netSpeedTimer?.cancel()
    val timer = Timer()
    netSpeedTimer = timer
    netSpeedTimerTask = NetSpeedTimerTask()
    timer.schedule(netSpeedTimerTask, 100, 1000)
    val ivCover = ossUploadDialog!!.findViewById<ImageView>(R.id.iv_cover)
    GlideUtils.loadMediaCover(ivCover, ossVideoUploadPublishParameter!!.cover ?: "")
    ossUploadIvClose = ossUploadDialog!!.findViewById(R.id.iv_close)
    // Close asks the view model to cancel. The resulting code 4 event ends in cancelOssUpload.
    ossUploadIvClose?.setOnClickListener {
      publishViewModel.cancel()
    }
    ossUploadProgressBar = ossUploadDialog!!.findViewById<ProgressBar>(R.id.progress_bar)
    ossUploadProgressText = ossUploadDialog!!.findViewById<TextView>(R.id.tv_progress)
    ossUploadProgressTipText = ossUploadDialog!!.findViewById<TextView>(R.id.tv_progress_tip)
    // The tip depends on why the upload runs: 0 says the video is being saved to the gallery, and
    // any other value says it is uploading.
    ossUploadProgressTipText?.text = when (ossBusinessType) {
      0 -> getString(R.string.downloading_to_gallery_and_please_waiting)
      1 -> getString(R.string.uploading_and_please_waiting)
      else -> getString(R.string.uploading_and_please_waiting)
    }
    ossUploadRetry = ossUploadDialog!!.findViewById<TextView>(R.id.tv_retry)
    // Retry restarts the upload with the same parameters.
    ossUploadRetry?.setOnClickListener {
      uploadVideoToOss()
    }
    ossUploadProgressText?.visibility = View.VISIBLE
    ossUploadProgressText?.text = "0%"
    ossUploadProgressBar?.progress = 0
    ossUploadProgressTipText?.visibility = View.VISIBLE
    ossUploadIvClose?.visibility = View.VISIBLE
    ossUploadRetry?.visibility = View.GONE
  }

  /**
   * Shows a top tip, hides the progress widgets, shows close and retry, and clears
   * ossBusinessType.
   */
  private fun ossUploadFail(msg: String?) {
    val rootView = findViewById<View>(android.R.id.content)
    TopTipUtil.showTipPop(rootView, this, msg ?: "上传失败")
    ossUploadProgressText?.visibility = View.GONE
    ossUploadProgressTipText?.visibility = View.GONE
    ossUploadIvClose?.visibility = View.VISIBLE
    ossUploadRetry?.visibility = View.VISIBLE
    ossBusinessType = -1
  }

  private var ossUploadIvClose: ImageView? = null
  private var ossUploadProgressText: TextView? = null
  private var ossUploadProgressBar: ProgressBar? = null
  private var ossUploadProgressTipText: TextView? = null
  private var ossUploadRetry: TextView? = null
  /**
   * -1 means no pending action, 0 means save to the gallery and 1 means share the link. Both
   * upload observers read it to choose the follow-up.
   */
  private var ossBusinessType = -1
  /**
   * The toast depends on the pending action. The dialog reference is dropped so the next upload
   * builds a new one, and a no-network toast follows if the connection is gone.
   */
  private fun cancelOssUpload() {
    when (ossBusinessType) {
      0 -> getString(R.string.cancel_download_to_gallery).toast(this)
      1 -> getString(R.string.upload_interrupted).toast(this)
    }
    ossUploadDialog?.dismiss()
    ossUploadDialog = null
    ossBusinessType = -1

    if (!NetworkUtil.isNetworkAvailable(this)) {
      getString(R.string.no_network_and_after_retry).toast(this)
    }
  }

  /**
   * Does nothing when uuid is null. An already uploaded video is reported and its stored link
   * shown at once. Otherwise, with a network, the helper's confirm dialog sets ossBusinessType 1
   * and starts the upload, and the link appears when progress reaches 100.
   */
  fun shareVideoLink() {
    if (ossVideoUploadPublishParameter == null) {
      ossVideoUploadPublishParameter = combineOssUploadPublishParameter()
    }
    if (uuid != null) {
      if (ossVideoUploadPublishParameter?.isUploadOSS == 1 || CompileSuccessHelper.isVideoUploadedOss(
          uuid!!
        )
      ) {
        reportSaveAlbumAndShareVideo(SaveAlbumOrShareVideoRequest.ActionType.SHARE.value)
        showShareLinkDialog(null)
      } else {
        if (!NetworkUtil.isNetworkAvailable(this)) {
          getString(R.string.no_network_and_after_retry).toast(this)
        } else {
          CompileSuccessHelper.showShareTipDialog(this) {
            ossBusinessType = 1
            uploadVideoToOss()
          }
        }
      }
    }
  }

  /**
   * A null argument makes it read ossUrl from the stored record. The link is copied to the
   * clipboard as soon as the dialog opens, and again whenever its copy button is pressed.
   */
  private fun showShareLinkDialog(pOssUrl: String?) {
    var ossUrl = pOssUrl
    if (pOssUrl == null) {
      val jsonStr = PreferencesManager.get().getString(uuid)
      val myVideoInfo = mGson.fromJson(jsonStr, MyVideoInfo::class.java)
      ossUrl = myVideoInfo.ossUrl
    }
    LogUtil.debug(TAG, "ossUrl:$ossUrl")
    CompileSuccessHelper.copyToClipboard(this, ossUrl ?: "")
    getString(R.string.sharing_link_copyed).toast(this)
    VideoShareOperateDialog.newInstance()
      .setUrl(ossUrl)
      .setCloseListener {
      }
      .setCopyButtonClickListener {
        it.dismiss()
        getString(R.string.sharing_link_copyed).toast(this)
        CompileSuccessHelper.copyToClipboard(this, ossUrl ?: "")
      }
      .show(supportFragmentManager)
  }

  /**
   * org.json's put with a null value removes the key, so ossUrl and ossPath disappear and
   * isUploaded becomes 0 in the stored record. It runs when the user confirms leaving without
   * saving.
   */
  private fun removeOssUploadedInfoIfNeed() {
    videoJson.put("isUploaded", 0)
    videoJson.put("ossUrl", null)
    videoJson.put("ossPath", null)
    PreferencesManager.get().putString(uuid, videoJson.toString())
  }


  private var videoId: String? = ""
  /**
   * Its pairs hold one COMPILE_STATUS value and a progress percent. Only initSaveGallery observes
   * it, and it is exposed through getCompileStatusLiveData.
   */
  private val compileStatusLiveData = MutableLiveData<Pair<Int, Int>>()
  private var isHardEnCode: Boolean = true
  private var videoSavePath = ""

  fun getVideoId() = videoId
  fun setVideoId(videoId: String?) {
    this.videoId = videoId
  }

  fun getCompileStatusLiveData() = compileStatusLiveData

  fun isHardEnCode() = isHardEnCode
  fun setHardEnCode(isHardEnCode: Boolean) {
    this.isHardEnCode = isHardEnCode
  }

  fun getVideoSavePath() = videoSavePath
  fun setVideoSavePath(videoSavePath: String) {
    this.videoSavePath = videoSavePath
  }

  /**
   * videoId starts as fingerprintId, or empty. Progress is drawn only while the compile dialog is
   * showing. Success dismisses and drops the dialog and scans getVideoSavePath; failure dismisses
   * it but keeps the reference.
   */
  private fun initSaveGallery() {
    videoId = fingerprintId ?: ""
    compileStatusLiveData.observe(this) {
      when (it.first) {
        COMPILE_STATUS_BEGIN -> {
          showCompileDialog()
        }

        COMPILE_STATUS_PROGRESS -> {
          if (compileDialog != null && compileDialog!!.isShowing) {
            val progress = it.second
            compileProgressBar!!.progress = progress
            compileProgressText?.text = "$progress%"
          }
        }

        COMPILE_STATUS_SUCCESS -> {
          compileDialog?.let {
            it.dismiss()
            compileDialog = null
          }
          FileUtils.notifySystemToScan(getVideoSavePath())
          TopTipUtil.showTipPop(this, "保存相册成功")
        }

        COMPILE_STATUS_FAILE -> {
          compileDialog?.dismiss()
          TopTipUtil.showTipPop(this, "视频合成失败，请重试")
        }
      }
    }
  }

  private var compileDialog: CompileDialog? = null
  private var compileProgressText: TextView? = null
  private var compileProgressBar: ProgressBar? = null

  /**
   * The dialog is reused. Its close button resets progress and dismisses it but keeps the
   * instance, so later progress events are skipped because isShowing is false.
   */
  private fun showCompileDialog() {
    if (compileDialog == null) {
      compileDialog = CompileDialog(this)
    }
    compileDialog!!.show()
    val ivCover = compileDialog!!.findViewById<ImageView>(R.id.iv_cover)
    GlideUtils.loadMediaCover(ivCover, videoPath ?: "")
    val ivClose = compileDialog!!.findViewById<ImageView>(R.id.iv_close)
    val tvTip = compileDialog!!.findViewById<TextView>(R.id.tv_tip)
    tvTip.text = "正在保存相册，请稍等…"
    ivClose.setOnClickListener {
      compileProgressBar?.progress = 0
      compileProgressText?.text = "0%"
      compileDialog?.dismiss()
    }
    compileProgressBar = compileDialog!!.findViewById<ProgressBar>(R.id.progress_bar)
    compileProgressText = compileDialog!!.findViewById<TextView>(R.id.tv_progress)
  }

  /**
   * Copies in 1024-byte chunks until read returns -1. Exceptions are printed and not rethrown, so
   * callers must check the result themselves, as saveGalleryToLocal does by comparing lengths.
   * Each stream is closed in its own try, so a failed close does not skip the other.
   */
  fun copySdcardFile(fromFile: String?, toFile: String?) {

    var fosfrom: InputStream? = null

    var fosto: OutputStream? = null

    try {

      fosfrom = FileInputStream(fromFile)

      fosto = FileOutputStream(toFile)

      val bt = ByteArray(1024)

      var c: Int

      while ((fosfrom.read(bt)).also { c = it } > 0) {

        fosto.write(bt, 0, c) //将内容写到新文件当中

      }

    } catch (ex: Exception) {

      ex.printStackTrace()

    } finally {

      try {

        fosfrom?.close()

      } catch (e: IOException) {

        e.printStackTrace()

      }

      try {
        fosto?.close()
      } catch (e: IOException) {
        e.printStackTrace()
      }
    }
  }

  /**
   * Confirming opens the authorization page for that account. The origin defaults to "1" and the
   * author id to empty.
   */
  private fun showTipDialog(dataList: AuthBean) {
    val noAuthDialog = NoAuthDialog(this)
    noAuthDialog.show()
    noAuthDialog.onPositiveClick = {
      noAuthDialog.dismiss()
      getAuthUrl(dataList.origin ?: "1", dataList.authorId ?: "")
    }
    noAuthDialog.onNegativeClick = {
      noAuthDialog.dismiss()
    }
  }

  /**
   * Set just before leaving for the authorization page, so onResume refreshes the auth list once
   * on return and clears the flag.
   */
  var authorTo: Boolean = false

  fun getAuthUrl(origin: String, authorId: String) {
    authorTo = true
    loading("")
    mPlatformAuthorViewModel.toCommonWarrantPage(origin, authorId)
  }

  /**
   * Stops playback when the screen leaves the foreground.
   */
  override fun onPause() {
    super.onPause()
    mVideoPlayView.stop()
  }


  /**
   * Releases the player, disposes both RxBus subscriptions set up in onCreate, and cancels the net
   * speed timer and its task.
   */
  override fun onDestroy() {
    super.onDestroy()
    mVideoPlayView.release()
    rxDispose.dispose()
    rxDisposeOssUpload.dispose()
    netSpeedTimerTask?.cancel()
    netSpeedTimer?.cancel()
  }

  /**
   * A load error clears mAuthList and shows the error message or a default text. With no accounts
   * and no LAST_AUTH_ACCOUNT stored, only a tip is shown. Otherwise the panel and mask become
   * visible.
   */
  private fun initAuthorCallback() {
    mPlatformAuthorViewModel.mBusinessPlatformAuthorListData.observe(this) {
      dismiss()
      if (it.loadError) {
        mAuthList.clear()
        ToastUtils.showShort(it.localizewdMessage ?: "获取授权列表失败，请重试")
        return@observe
      }
      //获取授权列表成功
      dealAuthData(it.list)

      val lastAuthAccount = PreferencesManager.get().getString("LAST_AUTH_ACCOUNT")

      if (mAuthList.size == 0 && lastAuthAccount.isNullOrEmpty()) {
        TopTipUtil.showTipPop(
          this,
          "\uD83D\uDE0A你当前还没有添加媒体号，请联系示例平台官方人员协助添加～"
        )
        return@observe
      }
      flPublish?.visibility = View.VISIBLE
      vMasker?.visibility = View.VISIBLE
    }
  }

  private fun getAuthList() {
    mPlatformAuthorViewModel.getAllBusinessPlatformAuthorListData()
  }

  /**
   * Keeps accounts whose origin is "1" or "2" and drops the rest. The same items go to the
   * fragment list, mAuthList and MyApp.sAuthList. A null list throws inside the try and is only
   * printed.
   */
  private fun dealAuthData(authBean: List<AuthBean>?) {
    try {
      val list = arrayListOf<AuthBean>()
      val tempAuthList = arrayListOf<AuthBean>()
      mAuthList.clear()
      authBean!!.forEach {
        if (it.origin == "1") { //抖音
          list.add(it)
          mAuthList.add(it)
          tempAuthList.add(it)
        } else if (it.origin == "2") { //快手
          list.add(it)
          mAuthList.add(it)
          tempAuthList.add(it)
        }
      }
      MyApp.sAuthList.postValue(tempAuthList)
      // The fragment is added into fl_publish once and its callbacks are wired then. Later calls
      // only pass it the new list.
      if (publishAuthFragment == null) {
        publishAuthFragment = PublishAuthFragmentNew.newInstance(list)
        supportFragmentManager.beginTransaction().add(R.id.fl_publish, publishAuthFragment!!)
          .show(publishAuthFragment!!).commit()
        publishAuthFragment!!.onPublishClick = (onPublishClickListener)
        // State 4 shows an "under review" tip. Every other state shows the authorization dialog
        // for that account.
        publishAuthFragment!!.onAuthClick = { state, platformBean ->
          when (state) {
            0 -> {
              showTipDialog(platformBean!!)
            }
            4 -> {
              val rootView = window.decorView.findViewById<View>(android.R.id.content)
              TopTipUtil.showTipPop(
                rootView,
                this,
                "该媒体号正在审核中，请耐心等待～"
              )
            }
            else -> {
              showTipDialog(platformBean!!)
            }
          }
        }
      } else {
        publishAuthFragment?.setAuthList(list)
      }

    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * A null account is ignored. An account without isDyApp true and with no local cover is held in
   * selectedAccount and selectedTitle while the cover editor is offered, and onActivityResult
   * later calls publish with them.
   */
  private val onPublishClickListener =
    object : Function2<AuthBean?, String?, Unit> {
      override fun invoke(account: AuthBean?, title: String?) {
        account?.let {
          var showCover = true
          if (it.isDyApp != true) {
            if (coverPath.isNullOrEmpty()) {
              selectedAccount = it
              selectedTitle = title
              showCoverSelectTipDialog("请先设计一张封面")
              showCover = false
            }
          }
          if (showCover) {
            publish(it, title)
          }
        }
      }
    }

  /**
   * Exposed through getTrackMap. The "douyin_app_share_success" handler sends it along with its
   * tracking event.
   */
  private val trackMap = hashMapOf<String, Any>()
  fun getTrackMap() = trackMap

  /**
   * Builds toPublishData from the account and the video, stores the platform and open id in the
   * record, reports a tracking event, and then shares through the Douyin app, uploads the cover,
   * or opens the publish page.
   */
  private fun publish(selectedAccount: AuthBean?, title: String?) {
    val rootView = window.decorView.findViewById<View>(android.R.id.content)
    if (selectedAccount == null) {
      TopTipUtil.showTipPop(rootView, this, "请完成你的描述或发布渠道")
      return
    }
    // An isDyApp account stops here unless checkDyAppIsSupport passes.
    if (selectedAccount.isDyApp == true) {
      if (!checkDyAppIsSupport()) {
        return
      }
    }
    // From mFrom 1 each publish gets a new uuid, registered and written into videoJson, so it is
    // stored as a separate record.
    if (mFrom == 1) {
      uuid = PathUtils.getUUID()
      saveUUID(uuid)
      videoJson.put("id", uuid)
    }
    val file = File(videoPath)
    val file_name = file.name
    // The last four characters of the file name are dropped, so "clip.mp4" gives the title stem
    // "clip".
    val parameter = PublishParameter(
      null,
      videoPath,
      file_name.substring(0, file.name.length - 4),
      title,
      date
    )
    parameter.uuid = uuid
    parameter.cover = coverPath
    parameter.publishData = publishData
    parameter.open_id = selectedAccount.openId ?: ""
    // origin is parsed as an Int. dealAuthData only keeps "1" and "2", so those are the values
    // that reach here.
    parameter.publishType = selectedAccount.origin!!.toInt() // 1:抖音;2:快手;3:懂车帝
    parameter.author_id = selectedAccount.authorId
    parameter.author_nickname = selectedAccount.nickname
    parameter.avatar = selectedAccount.avatar
    PreferencesManager.get().putString("LAST_AUTH_ACCOUNT", selectedAccount.authorId)
    // from 3 is passed through and every other value is sent as 1.
    parameter.from = if (from == 3) {
      from
    } else {
      1
    }

    if (!mActivityId.isNullOrEmpty()) {
      val activityId = mActivityId!!
      val data =
        ActivityVideo(activityId, 1)
      parameter.activityVideo = data
    }

    vMasker?.visibility = View.GONE
    flPublish?.visibility = View.GONE
    videoJson.put("platform", parameter.publishType)
    videoJson.put("open_id", parameter.open_id)
    videoJson.optBoolean("is_published")
    PreferencesManager.get().putString(uuid, videoJson.toString())

    //上报投放统计
    val kvMap = hashMapOf<String, Any>()
    kvMap["caseID"] = publishData?.foreign_key ?: ""
    kvMap["caseName"] = publishData?.product_name ?: ""
    kvMap["mediaName"] = selectedAccount.nickname ?: ""
    kvMap["mediaID"] = selectedAccount.authorId ?: ""
    kvMap["source"] = AftTrackUtil.convertFrom(mFrom)
    kvMap["mediaPlatform"] = when (parameter.publishType) {
      1 -> "抖音"
      2 -> "快手"
      3 -> "懂车帝"
      else -> "抖音"
    }
    kvMap["publishId"] = uuid ?: ""
    AftTrackUtil.track("Case_Publish", kvMap)

    toPublishData = parameter
    // ossBusinessType -1 makes the cover upload observer open the publish page rather than upload
    // the video.
    ossBusinessType = -1
    if (selectedAccount.isDyApp == true) {
      PreferencesManager.get().putString("LAST_AUTH_ACCOUNT", "dou_yin_app")
      openDyToShare()
      return
    }
    // Without a coverUrl the cover is uploaded first, and the upload observer opens the publish
    // page afterwards.
    if (coverUrl.isNullOrEmpty()) {
      uploadCover()
    } else {
      toPublishActivity(parameter.publishType)
    }
  }

  /**
   * Makes the guide check run only on the first window focus.
   */
  private var isDo = false

  private var shareDouyin: ShareToDouyin? = null
  fun getShareDouyin() = shareDouyin
  fun setShareDouyin(shareDouyin: ShareToDouyin?) {
    this.shareDouyin = shareDouyin
  }

  /**
   * Uses the last account with origin "1" and openStatus 1. If there is none, nothing happens.
   */
  fun openDyToShare() {
    val authBean = mAuthList.lastOrNull {
      it.origin == "1" && it.openStatus == 1
    }
    authBean?.let {
      dyAppShare(it)
    }
  }

  /**
   * Creates ShareToDouyin when first needed. It then checks three things in turn, that the app is
   * installed, that it supports sharing, and that an origin "1" account with openStatus 1 exists.
   * The first check that fails shows a toast and returns false.
   */
  fun checkDyAppIsSupport(): Boolean {
    if (shareDouyin == null) {
      shareDouyin = ShareToDouyin(this)
    }
    if (!shareDouyin!!.isAppInstalled()) { //是否安装抖音
      "未安装抖音".toast(this)
      return false
    }
    if (!shareDouyin!!.isAppSupportShare()) { //是否支持分享
      "当前抖音版本过低，不支持该发布方式".toast(this)
      return false
    }
    val b = mAuthList.any {
      it.origin == "1" && it.openStatus == 1
    }
    if (!b) {
      "先完成媒体账号授权".toast(this)
      return false
    }
    return true
  }

  /**
   * Set once a share id has been fetched. The next origin 2 launch then gives the record a new
   * uuid and clears mCommonViewModel.shareId.
   */
  private var isNewDouYinMark = false
  /**
   * Needs publishData and a non-null uuid. After the share id request, success asks the user to
   * confirm the logged-in account. Confirming copies that account into toPublishData, stores the
   * record as not yet published, and opens the platform 1 publish page.
   */
  private fun dyAppShare(dyAuth: AuthBean) {
    publishData?.let {
      mCommonViewModel.getShareId(uuid!!, dyAuth, it) { isSuccess ->
        isNewDouYinMark = true
        if (isSuccess) {
          isNewDouYinMark = true
          val builder = CommonDialog.Builder(this).apply {
            dialogContext = ("请确保您抖音登录的账号为：\n${dyAuth.nickname ?: ""}")
            touOutSize = (false)
            cancelBtnText = ("取消")
            sureBtnText = ("确定")
            sureBtnClickListener = {
              toPublishData?.let { data ->
                data.open_id = dyAuth.openId ?: ""
                data.publishType = 1
                data.author_id = dyAuth.authorId
                data.author_nickname = dyAuth.nickname
                data.avatar = dyAuth.avatar
                PreferencesManager.get().putString("LAST_AUTH_ACCOUNT", "dou_yin_app")
                videoJson.put("platform", data.publishType)
                videoJson.put("open_id", data.open_id)
                videoJson.put("is_published", false)
                PreferencesManager.get().putString(uuid, videoJson.toString())
                toPublishActivity(data.publishType)
              }
            }
          }
          val tipDialog = builder.build()
          tipDialog.show()
        } else {
          val builder = CommonDialog.Builder(this).apply {
            dialogContext = ("获取shareId失败")
            touOutSize = (false)
            sureBtnText = ("确定")
          }
          val tipDialog = builder.build()
          tipDialog.show()
        }
      }

    }
  }

  /**
   * Platform 1 opens PublishActivity and 2 opens KSPublishActivity, both with request code 11,
   * which onActivityResult treats as done. Other platforms do nothing. toPublishData must already
   * be set.
   */
  private fun toPublishActivity(platform: Int) {
    val isUnlockAndReplaceStoryboard = intent.getBooleanExtra("IS_UNLOCK_AND_REPLACE_STORYBOARD", false)
    if(platform == 1){
      PublishActivity.launch(this, videoPath, coverUrl, toPublishData!!, mFrom, from, mActivityId, 11,isUnlockAndReplaceStoryboard,cloudMaterialList)
    }else if(platform == 2){
      if (isNewDouYinMark) {
        uuid = PathUtils.getUUID()
        saveUUID(uuid)
        toPublishData?.uuid = uuid
        videoJson.put("id", uuid)
        PreferencesManager.get().putString(uuid, videoJson.toString())
        mCommonViewModel.shareId = ""
        isNewDouYinMark = false
      }
      LogUtil.debug(TAG, "kuai：$uuid")
      KSPublishActivity.launch(this, videoPath, coverUrl, toPublishData!!, mFrom, from, mActivityId, 11,isUnlockAndReplaceStoryboard,cloudMaterialList)
    }
  }

  /**
   * Shows the loading view and asks for an OSS token under "/image" for the cover file. The cover
   * upload observers in initData call dismiss when the result arrives.
   */
  private fun uploadCover() {
    loading("")
    val file = File(coverPath)
    mCommonViewModel.getOssToken("/image", date ?: "", file.name, coverPath ?: "")
  }

  /**
   * The last parameter passed to publishVideo, so the retry button in the publish dialog can send
   * it again.
   */
  private var parameter: PublishParameter? = null
  /**
   * Created in insert on the main looper. The OSS progress callback posts percents through it as
   * arg1 from its background thread.
   */
  var handler: Handler? = null
  var toPublishData: PublishParameter? = null
  /**
   * Builds a parameter with an empty title and platform 1, creates the progress handler, and sets
   * isPublish false, so a finished upload calls insertVideo rather than getPublishThree.
   */
  private fun insert() {
    val file = File(videoPath)
    val file_name = file.name
    val parameter = PublishParameter(
      null,
      videoPath,
      file_name.substring(0, file.name.length - 4),
      "",
      date
    )
    parameter.uuid = uuid
    parameter.cover = coverPath
    parameter.publishData = publishData
    parameter.publishType = 1
    parameter.from = if (from == 3) from else 1
    handler = object : Handler(getMainLooper()) {
      override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        publishProgressText?.text = "${msg.arg1}%"
        publishProgressBar?.progress = msg.arg1
      }
    }
    isPublish = false
    publishVideo(parameter)
  }

  /**
   * The dialog is reused. Its close button only dismisses it and does not stop the upload.
   */
  private fun showPublishProgressDialog(data: PublishParameter) {
    if (publishDialog == null) {
      publishDialog =
        PublishProgressDialog(this)
    }
    publishDialog!!.show()
    val ivCover = publishDialog!!.findViewById<ImageView>(R.id.iv_cover)
    GlideUtils.loadMediaCover(ivCover, data.cover ?: "")
    mPublishIvClose = publishDialog!!.findViewById(R.id.iv_close)
    mPublishIvClose?.setOnClickListener {
      publishDialog?.dismiss()
    }
    publishProgressBar = publishDialog!!.findViewById<ProgressBar>(R.id.progress_bar)
    publishProgressText = publishDialog!!.findViewById<TextView>(R.id.tv_progress)
    publishProgressTipText = publishDialog!!.findViewById<TextView>(R.id.tv_progress_tip)
    publishRetry = publishDialog!!.findViewById<TextView>(R.id.tv_retry)
    publishRetry?.setOnClickListener {
      parameter?.let {
        publishVideo(it)
      }
    }
    publishProgressText?.visibility = View.VISIBLE
    publishProgressText?.text = "0%"
    publishProgressBar?.progress = 0
    publishProgressTipText?.visibility = View.VISIBLE
    mPublishIvClose?.visibility = View.GONE
    publishRetry?.visibility = View.GONE
  }

  lateinit var mCommonViewModel: CommonViewModel

  /**
   * Adds uuid to the stored JSON array of video ids unless it is already there. For example,
   * ["a","b"] with "b" stays the same, and with "c" it becomes ["a","b","c"].
   */
  private fun saveUUID(uuid: String?) {
    val arrayStr = PreferencesManager.get().myVideoUUIDList
    val videosJsonArray =
      if (arrayStr.isNullOrEmpty()) JSONArray() else JSONArray(arrayStr)

    val size = videosJsonArray.length()
    if (size > 0) {
      for (i in 0 until size) {
        val uuidVal = videosJsonArray[i].toString()
        if (uuidVal == uuid) { //列表已有，不再添加
          return
        }
      }
    }
    videosJsonArray.put(uuid)
    PreferencesManager.get().myVideoUUIDList = videosJsonArray.toString()
  }

  /**
   * from 10 clears the login and goes to LoginActivity. Otherwise the stored record for
   * parameter.uuid decides: if not uploaded, the dialog opens and the upload starts; if uploaded,
   * the server call is made at once with the stored OSS url.
   */
  private fun publishVideo(parameter: PublishParameter) {
    if (parameter.from == 10) {
      "即将跳转到登录界面".toast(this)
      Global.clearLoginInfo()
      val intent = Intent(this, LoginActivity::class.java)
      startActivity(intent)
      AppManager.getInstance().popAllActivityExceptOne(LoginActivity::class.java)
      return
    }
    this.parameter = parameter
    val jsonStr = PreferencesManager.get().getString(parameter.uuid)
    val myVideoInfo: MyVideoInfo = mGson.fromJson(jsonStr, MyVideoInfo::class.java)
    publishProgressText?.visibility = View.VISIBLE
    publishProgressText?.text = "0%"
    publishProgressBar?.progress = 0
    publishProgressTipText?.visibility = View.VISIBLE
    mPublishIvClose?.visibility = View.GONE
    publishRetry?.visibility = View.GONE
    if (myVideoInfo.isUploaded == 0) {
      vMasker?.visibility = View.GONE
      flPublish?.visibility = View.GONE
      showPublishProgressDialog(parameter)
      getPublishOne(myVideoInfo, parameter)
    } else {
      if (isPublish) {
        getPublishThree(myVideoInfo.ossUrl, myVideoInfo.ossPath, parameter)
      } else {
        insertVideo(myVideoInfo.ossUrl, parameter)
      }

    }
  }

  /*------------------- 接口请求 --------------------*/
  private fun getPublishOne(myVideoInfo: MyVideoInfo, parameter: PublishParameter) {
    // When the parameter has already been uploaded, its videoUrl is reused and no new token is
    // requested. Otherwise the token response starts a new thread, because getPublishTwo blocks
    // until the upload finishes.
    if (parameter.isUploadOSS == 1) {
      getPublishThree(parameter.videoUrl!!, myVideoInfo.ossPath, parameter)
      return
    }
    val request = NetworkApi.getRetrofit(ApiService::class.java).getPublishOne("/video")
    request.compose(NetworkApi.instance.applySchedulers(this, object :
      BaseObserver<BaseResponse<AliPublishBean>>() {
      override fun onSuccess(response: BaseResponse<AliPublishBean>) {
        Thread {
          getPublishTwo(response.data, myVideoInfo, parameter)
        }.start()
      }

      override fun onFailure(e: Throwable) {
        val it = e.message
        publishFail(it ?: "上传失败")
      }
    }))
  }


  /**
   * Runs off the main thread. It builds an OSS client from the temporary STS credentials with 15 s
   * timeouts, 5 concurrent requests and 2 retries, uploads the file, and then continues with the
   * server call. Every failure is sent to publishFail on the UI thread.
   */
  fun getPublishTwo(data: AliPublishBean, myVideoInfo: MyVideoInfo, parameter: PublishParameter) {
    try {
      val numberFormat = NumberFormat.getInstance()
      numberFormat.maximumFractionDigits = 0
      val credentialProvider: OSSCredentialProvider =
        OSSStsTokenCredentialProvider(data.access_key_id, data.access_key_secret, data.security_token)
      val conf = ClientConfiguration()
      conf.connectionTimeout = 15 * 1000 // 连接超时
      conf.socketTimeout = 15 * 1000 // socket超时
      conf.maxConcurrentRequest = 5 // 最大并发数
      conf.maxErrorRetry = 2 // 失败后最大重试次数
      val oss: OSS = OSSClient(this, data.endpoint, credentialProvider, conf)
      // substring(1) drops the first character of the path name. For example, "/video", a date d
      // and "clip" give "video/d/clip.mp4".
      val ossPath = data.path_name?.substring(1) + "/" + parameter.date + "/" + parameter.file_name + ".mp4"
      val put = PutObjectRequest(data.bucket_name, ossPath, parameter.video_path)
      put.progressCallback = OSSProgressCallback<PutObjectRequest> { _, currentSize, totalSize ->
        val ssProgress = numberFormat.format((currentSize.toFloat() / totalSize.toFloat() * 100).toDouble())
        val progress = ssProgress.toInt()
        handler?.let {
          it.sendMessage(it.obtainMessage(1, progress, 1))
        }
      }

      val task = oss.asyncPutObject(
        put,
        object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
          override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
            parameter.isUploadOSS = 1
            val url = "https://" + data.bucket_name + "." + data.endpoint + "/" + ossPath
            parameter.videoUrl = url
            myVideoInfo.isUploaded = 1
            myVideoInfo.ossUrl = url
            myVideoInfo.ossPath = ossPath
            // Stores the uploaded state under the record's own id, so a later publishVideo skips
            // the upload.
            PreferencesManager.get().putString(myVideoInfo.id, mGson.toJson(myVideoInfo))
            handler?.let {
              it.sendMessage(it.obtainMessage(1, 100, 1))
            }
            if (isPublish) {
              getPublishThree(url, ossPath, parameter)
            } else {
              insertVideo(url, parameter)
            }
          }

          override fun onFailure(
            request: PutObjectRequest?,
            clientExcepion: ClientException?,
            serviceException: ServiceException?
          ) {
            runOnUiThread {
              publishFail("发布失败，请改善一下网络环境")
            }
          }
        })
      // Blocks this worker thread until the upload and its callbacks have finished.
      task.waitUntilFinished() // 可以等待直到任务完成
    } catch (e: Exception) {
      runOnUiThread {
        publishFail("上传失败")
      }
    }
  }

  /**
   * The cover URL is the video URL with an OSS video snapshot query appended. storyboard_count
   * must not be null. Success dismisses the publish dialog and shows a success tip.
   */
  fun insertVideo(url: String?, parameter: PublishParameter) {
    val coverUrl = "$url?x-oss-process=video/snapshot,t_100,m_fast"
    val request = InsertVideoRequest(
      parameter.uuid,
      parameter.publishData.product_name ?: "",
      (url ?: ""),
      coverUrl,
      parameter.publishData.sort ?: "",
      parameter.publishData.form ?: "",
      parameter.publishData.storyboard_count!!,
      1,
      parameter.publishData.foreign_key ?: ""
    )
    val requestInsertVideo =
      NetworkApi.getRetrofit(ApiService::class.java).insertVideo(request)
    requestInsertVideo.compose(NetworkApi.instance.applySchedulers(this, object :
      BaseObserver<BaseResponse<String>>() {
      override fun onSuccess(response: BaseResponse<String>) {
        publishDialog?.dismiss()
        val rootView = findViewById<View>(android.R.id.content)
        TopTipUtil.showTipPop(rootView, this@CompileSuccessActivity, "发布成功")
      }

      override fun onFailure(e: Throwable) {
        publishFail("发布失败")
      }
    }))
  }

  /**
   * Builds the publish request from the parameter and sends it. Response code 200 closes the
   * dialog and shows the success dialog, and any other code or a failure goes to publishFail.
   */
  fun getPublishThree(url: String?, ossPath: String?, parameter: PublishParameter) {
    val coverUrl = "$url?x-oss-process=video/snapshot,t_100,m_fast"
    val productName = parameter.publishData.product_name ?: ""
    val sort = parameter.publishData.sort ?: ""
    var form = parameter.publishData.form ?: ""
    val storyboardCount = parameter.publishData.storyboard_count!!
    val foreignKey = parameter.publishData.foreign_key ?: ""
    var draftProjectId = ""
    // A foreignKey of "-2" moves the form value into draftProjectId and sends "333" as form. For
    // example, form "p1" becomes draftProjectId "p1" and form "333".
    if(foreignKey == "-2"){
      draftProjectId = form
      form = "333"
    }
    val productBean = PublishRequest.ProductBean(
      parameter.uuid,
      parameter.title,
      productName,
      url,
      coverUrl,
      sort,
      form,
      storyboardCount,
      1,
      foreignKey,
      draftProjectId,
    )
    val data = PublishRequest(
      parameter.open_id!!,
      (ossPath ?: ""),
      parameter.title!!,
      0.0,
      productBean,
      parameter.publishType
    )
    val baseId = videoPath?.let { TemplateHelper.getReportVideoBaseId(it) }
    data.baseId = baseId
    //竞赛视频 需要传递活动ID
    if (parameter.activityVideo != null) {
      data.activity_video = parameter.activityVideo
    }
    data.author_id = parameter.author_id
    data.author_nickname = parameter.author_nickname
    data.avatar = parameter.avatar

    val requestPublish = NetworkApi.getRetrofit(ApiService::class.java).getPublishThree(data)
    requestPublish.compose(NetworkApi.instance.applySchedulers(this, object :
      BaseObserver<BaseResponse<String>>() {
      override fun onSuccess(response: BaseResponse<String>) {
        if (response.code == 200) {
          publishDialog?.dismiss()
          showRoteDialog()
          // The creation publish event is reported only when from is 0 or 3.
          if (from == 0 || from == 3) {
            val commonTrackMap= TrackUtil.getCommonTrackMap()
            commonTrackMap["um_key_CreationtemplatesID"] = foreignKey
            commonTrackMap["um_key_CreationtemplatesName"] = productName
            TrackUtil.umTrack(this@CompileSuccessActivity, "UM_Event_CreationtemplatesPublish", commonTrackMap)
          }
        } else {
          publishFail("已上传，但未能发布到抖音")
        }
      }

      override fun onFailure(e: Throwable) {
        publishFail("已上传，但未能发布到抖音")
      }
    }))
  }

  private var dialog: CommonDialog? = null
  /**
   * Built once and reused. Its only button runs exit.
   */
  private fun showRoteDialog() {
    if (dialog != null) {
      dialog?.show()
    } else {
      val builder = CommonDialog.Builder(this).apply {
        touOutSize = (false)
        dialogContext = ("视频发布成功，即将跳转页面")
        cancelBtnText = ("")
        sureBtnText = ("知道了")
        sureBtnClickListener = {
          exit()
        }
      }
      dialog = builder.build()
      dialog?.show()
    }
  }

  /**
   * Logs the given message, shows a generic failure tip, and switches the dialog to its close and
   * retry state.
   */
  fun publishFail(mes: String?) {
    LogUtils.e(mes)
    val rootView = findViewById<View>(android.R.id.content)
    TopTipUtil.showTipPop(rootView, this, "发布失败")
    publishProgressText?.visibility = View.GONE
    publishProgressTipText?.visibility = View.GONE
    mPublishIvClose?.visibility = View.VISIBLE
    publishRetry?.visibility = View.VISIBLE
  }

  /**
   * Runs when returning from the authorization page so the panel shows the new account state.
   */
  override fun onResume() {
    super.onResume()
    if (authorTo) {
      authorTo = false
      getAuthList()
    }
  }


  /**
   * Request code 11 is the publish page reporting success, which leads to exit. makeCoverCode
   * returns the new cover, which is stored in the record before the held publish resumes.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == 11 && resultCode == RESULT_OK) {
      exit()
    }

    if (resultCode == RESULT_OK && requestCode == makeCoverCode) {
      coverPath = data?.getStringExtra("cover_path")
      // When a draft project is current, the cover is also copied into that draft's folder as
      // cover.png.
      if (!coverPath.isNullOrEmpty() && !TextUtils.isEmpty(AftTimelineFromNewDraftManager.getCurrentProjectId())) {
        val aftTimelineBean = AftTimelineFromNewDraftManager.getAftTimelineBean(
          AftTimelineFromNewDraftManager.getCurrentProjectId(),
          true,
          false
        )
        aftTimelineBean?.let {
          val copyDstCoverPath = StringBuilder().append(aftTimelineBean.draftDir).append(File.separator).append("cover.png").toString()
          FileUtils.copy(coverPath,copyDstCoverPath)
        }
      }
      videoJson.put("cover", coverPath)
      PreferencesManager.get().putString(uuid, videoJson.toString())
      // Resumes the publish that was held for the cover, using the account and title saved by
      // onPublishClickListener.
      publish(selectedAccount, selectedTitle)
    }
  }

  private lateinit var rxDispose: Disposable
  private lateinit var rxDisposeOssUpload: Disposable
  /**
   * Clears the plan lock and posts "plan_item_open_lock" so listeners can unlock the next plan
   * item.
   */
  private fun planComplete() {
    PlanHelper.clearLock(this)
    RxBus.getIntanceBus().post(RxBean<String>("plan_item_open_lock"))
  }

  /**
   * Back always goes through the leave confirmation rather than closing at once.
   */
  override fun onBackPressed() {
    showBackDialog()
  }

  /**
   * Starts the screen chosen by the same order as setBackRouteTip. The exams case also posts the
   * exams notice. This method does not finish the activity.
   */
  private fun exit() {
    val intent = intent
    val fromExams = intent.getIntExtra("FROM_EXAMS", 0)
    if (fromExams > 0) {
      RxBus.getIntanceBus().post(
        RxBean(
          "Notify_ExamsVideoActivity",
          RxExamsNotifyBean(fromExams, videoPath ?: "")
        )
      )
      startActivity(ExamsVideoActivity::class.java)
      return
    }
    if (!mActivityId.isNullOrEmpty()) {
      startActivity(ActivityDetailsActivityNew::class.java)
    } else {
      if (mFrom == 3) {
        startActivity(PlanInfoActivity::class.java)
      } else if (mFrom == 1) {
        startActivity(MineVideoActivity::class.java)
      } else if(isDeepEdit){
        val iRouteService = CommonAutoServiceLoader.route
        iRouteService?.toFhlHostMakeTemplate(this)
      }
      else {
        startActivity(FhlHostActivity::class.java)
      }
    }
  }

  /**
   * Confirming clears the upload info from the record, restarts deep edit when the current project
   * allows it, and finishes. Cancel does nothing.
   */
  private fun showBackDialog() {
    val builder = CommonDialog.Builder(this).apply {
      touOutSize = (false)
      dialogContext = ("您确定不保存吗？")
      cancelBtnText = ("取消")
      sureBtnText = ("确定")
      cancelBtnClickListener = { }
      sureBtnClickListener = {
        removeOssUploadedInfoIfNeed()
        if (isDeepEdit && AftTimelineFromNewDraftManager.getEnableDeepEdit(AftTimelineFromNewDraftManager.getCurrentProjectId())) {
          AftTimelineFromNewDraftManager.startDeepEdit(WeakReference(this@CompileSuccessActivity))
        }
        finish()
      }
    }
    val tipDialog = builder.build()
    tipDialog.show()
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
  }

  /**
   * Two RxBus subscriptions, both disposed in onDestroy. The first handles the share result and
   * finish requests, the second net speed updates.
   */
  private fun initRxBus() {
    rxDispose = RxBus.getIntanceBus()
      .doSubscribe(RxBean::class.java, { rxBean ->
        when (rxBean.event) {
          "douyin_app_share_success" -> {
            AftTrackUtil.track("czmk_dpmb_publish_call_success", getTrackMap())
            // A local JSONObject from the stored text shadows the field, so only the stored record
            // is marked published here.
            val json = PreferencesManager.get().getString(uuid)
            val videoJson = JSONObject(json)
            videoJson.put("is_published", true)
            PreferencesManager.get().putString(uuid, videoJson.toString())
            // 数据上传完毕后再关闭界面
            publishViewModel.publishVideoCallBack = {
              finish()
            }
            val isUnlockAndReplaceStoryboard = intent.getBooleanExtra("IS_UNLOCK_AND_REPLACE_STORYBOARD", false)
            publishViewModel.isUnlockAndReplaceStoryboard = isUnlockAndReplaceStoryboard
            publishViewModel.mFrom = mFrom
            publishViewModel.from = from
            publishViewModel.mActivityId = intent.getStringExtra("ACTIVITY_ID")
            publishViewModel.coverUrl = coverUrl
            publishViewModel.cloudMaterialList = cloudMaterialList
            publishViewModel.publishVideo(
              "",
              "",
              toPublishData!!
            )
          }

          "finish_compile_success_activity" -> {
            // "finish_compile_success_activity" goes to the same destination as the back link.
            exit()
          }
        }
      }, { })

    rxDisposeOssUpload = RxBus.getIntanceBus()
      .doSubscribe(RxBean::class.java, { rxBean ->
        when (rxBean.event) {
          "net_speed" -> {
            val tvNetSpeed = ossUploadDialog?.findViewById<TextView>(R.id.tv_net_speed)
            // Values of 1024 or more are shown in m/s with two decimals, for example 2560 gives
            // "2.50m/s". Smaller values show rxBean.t as it is, followed by "k/s".
            val speed = (rxBean.t as Number).toFloat()
            if (speed >= 1024) {
              val bigDecimal = BigDecimal((speed / 1024).toDouble())
              tvNetSpeed?.text = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString() + "m/s"
            } else {
              tvNetSpeed?.text = "${rxBean.t}k/s"
            }
          }
        }
      }, { })
  }

  /**
   * Makes a one-clip timeline from the video and sets it as the current timeline before opening
   * the cover editor with makeCoverCode.
   */
  private fun toMakeVideoCoverPage(videoPath: String?){
    val mediaDatas = ArrayList<MediaData>()
    val mediaData = MediaData().apply {
      setPath(videoPath)
    }
    mediaDatas.add(mediaData)
    val createTimeline = EditorEngine.getInstance().createTimeline(mediaDatas)
    EditorEngine.getInstance().setCurrentTimeline(createTimeline)
    CommonAutoServiceLoader.route?.toVideoCoverEditActivity(this, (moduleId ?: ""),makeCoverCode)
  }

  /**
   * Waits for the first window focus because the guide reads view positions and sizes, which are
   * only set after layout.
   */
  override fun onWindowFocusChanged(hasFocus: Boolean) {
    super.onWindowFocusChanged(hasFocus)

    if (!isDo) {
      isDo = true
      showGuide()
    }
  }

  /**
   * Runs unless MMKV already holds compileGuide true. It highlights publish, then save, then the
   * toolbar text, and sets the flag after the last step.
   */
  private fun showGuide() {
    val defaultMMKV = MMKV.defaultMMKV()
    if (defaultMMKV?.decodeBool("compileGuide") != true) {
      val llSave = findViewById<LinearLayout>(R.id.ll_save)
      val llPublish = findViewById<LinearLayout>(R.id.ll_publish)
      val tvSave =
        findViewById<LanroRexToolBar>(R.id.toolbar).findViewById<View>(R.id.tv_right)


      // The step index is kept in a one-element array so the click listener and the show callback
      // can both change it.
      val step = intArrayOf(0)
      val datas = arrayOf(
        "一键发布抖音&快手，也可直达抖音发布页",
        "支持一键生成分享链接，在线预览",
        "可下载到本地相册"
      )

      val views = arrayOf<View>(llPublish, llSave, tvSave)

      val flVideoContainer = findViewById<View>(R.id.fl_video_container)
      val bottom = flVideoContainer.bottom
      val layoutParams = flVideoContainer.layoutParams
      val bottommargin =
        if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams.bottomMargin else 0
      // Puts the first tip box 152 dp above the bottom of the video container. For example, a
      // bottom of 1200 px, no margin and 456 px for 152 dp give 744.
      val topPadding = bottom + bottommargin - getDp(152)
      // Half the space beside the video container, minus 12 dp. For example, a 1080 px screen, a
      // 900 px container and 36 px for 12 dp give 54.
      val leftMargin =
        (ScreenUtils.getScreenSize(this)[0] - flVideoContainer.width) / 2 - getDp(12)

      val curtain = Curtain(
        this
      )

      curtain.withShape(views[step[0]], RoundShape(getFdp(16)))
      curtain.withPadding(
        views[step[0]],
        Padding.only(
          getDp(12),
          getDp(10),
          getDp(12),
          getDp(8)
        )
      )
      curtain.setTopView(R.layout.newer_guide_common)

      curtain.addOnTopViewClickListener(R.id.ok) { _, currentHost ->
        if (step[0] > datas.size - 2) {
          currentHost.dismissGuide()
          val defaultMMKV = MMKV.defaultMMKV()
          defaultMMKV?.encode("compileGuide", true)
        } else {
          step[0]++
          val view = views[step[0]]
          val h = HollowInfo(view)
          h.shape = RoundShape(getFdp(16))
          h.padding = Padding.only(
            getDp(12),
            getDp(10),
            getDp(12),
            getDp(8)
          )

          val cl = currentHost.findViewByIdInTopView<View>(R.id.cl)

          // Step 1 moves the box to the start edge. Step 2 pins it 65 dp from the top at the end
          // edge with wider padding around the toolbar text.
          if (cl.layoutParams is FrameLayout.LayoutParams) {
            if (step[0] == 1) {
              (cl.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.START
              (cl.layoutParams as FrameLayout.LayoutParams).leftMargin = leftMargin
            } else if (step[0] == 2) {
              h.padding = Padding.only(
                getDp(16),
                getDp(10),
                getDp(16),
                getDp(10)
              )
              (cl.layoutParams as FrameLayout.LayoutParams).topMargin = getDp(65)
              (cl.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.END
              (cl.layoutParams as FrameLayout.LayoutParams).rightMargin = getDp(10)
            }
          }

          currentHost.updateHollows(h)

          val content = currentHost.findViewByIdInTopView<TextView>(R.id.content)

          val pageIndex =
            currentHost.findViewByIdInTopView<TextView>(R.id.page_index)

          content.text = datas[step[0]]

          pageIndex.text = "${step[0] + 1}/${datas.size}"
        }
      }
      // Places the first step's box below the video area at the end edge and fills in its text and
      // the "1/3" page index.
      curtain.setCallBack(object : Curtain.CallBack {
        override fun onShow(iGuide: IGuide) {
          // 第一步的提示框放在视频区域下方
          val cl = iGuide.findViewByIdInTopView<View>(R.id.cl)
          val params = cl.layoutParams
          if (params is FrameLayout.LayoutParams) {
            params.topMargin = topPadding
            params.gravity = Gravity.END
            params.rightMargin = leftMargin
          }
          iGuide.findViewByIdInTopView<TextView>(R.id.content).text = datas[step[0]]
          iGuide.findViewByIdInTopView<TextView>(R.id.page_index).text = "${step[0] + 1}/${datas.size}"
        }

        override fun onDismiss(iGuide: IGuide) {}
      })
      curtain.show()
    }
  }

}
