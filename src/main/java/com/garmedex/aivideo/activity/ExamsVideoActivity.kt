/*
 * Runs a timed practical-assessment screen: it loads a list of video tasks for one training cycle,
 * lets the user record or pick a video for each, uploads every video to Alibaba Cloud VOD and then
 * submits the resulting ids. onCreate wires the views, reads the intent and loads data, then
 * subscribes to an RxBus event that delivers recorded video paths. The submit button calls
 * uploadVideo. That opens a dialog and runs vodUpload, getAuth and upload for each item. Each
 * upload success updates the mIsUploadFinish LiveData, and once every upload has completed
 * postExamsVideo sends either a normal or a re-exam request. Item state is saved to PropertiesUtil
 * under a key built from the user id and item id, so loadData can restore it. A countdown from the
 * server's end time blocks submission once it expires.
 */
package com.garmedex.aivideo.activity

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.ExamsVideoAdapter
import com.garmedex.aivideo.bean.AliAuthRequestBean
import com.garmedex.aivideo.bean.ExamsVideoBean
import com.garmedex.aivideo.bean.PostVideoExamsRequest
import com.garmedex.aivideo.bean.PostVideoRxExamsRequest
import com.garmedex.aivideo.bean.ReviewStatusEnum
import com.garmedex.aivideo.bean.RxExamsNotifyBean
import com.garmedex.aivideo.bean.VodCateIdRequest
import com.garmedex.aivideo.bean.rebuild.PersonAssessShortVideoBean
import com.garmedex.aivideo.databinding.ActivityExamsVideoBinding
import com.garmedex.aivideo.http.ApiService
import com.garmedex.aivideo.http.CrmApiService
import com.garmedex.aivideo.util.PropertiesUtil
import com.garmedex.aivideo.util.VideoUploadUtil
import com.garmedex.aivideo.widget.ExamsUploadDialog
import com.garmedex.common.global.Global
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.formatToTimestamp
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.setOnSingleClickListener
import com.garmedex.common.utils.toast
import com.garmedex.common.utils.visible
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.constants.Constants
import com.garmedex.network.observer.BaseObserver
import com.garmedex.template.case_edit.CaseDetailPagingActivity
import com.galrarel.meishe.BaseActivity
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo
import com.alibaba.sdk.android.vod.upload.model.VodInfo
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

/**
 * 实操考核录像
 **/
class ExamsVideoActivity : BaseActivity() {

    /**
     * Inflated in onCreate before initView, initData and initListener run; as a lateinit, any
     * access before that throws.
     */
    private lateinit var mBinding: ActivityExamsVideoBinding
    /**
     * Created lazily on first use; initView attaches it to the list, and its data is the single
     * source for progress counting, uploads and the submit request.
     */
    private val mAdapter: ExamsVideoAdapter by lazy { ExamsVideoAdapter() }

    /**
     * 是否超时
     */
    internal var mIsOnTime = 0

    /**
     * 总进度
     */
    internal var mTotalProgress = 0

    /**
     * 当前进度
     */
    internal var mProgress = 0

    /**
     * 当前点击的 Item position
     */
    private var mCurrentPosition = -1

    /**
     * 倒计时
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * 视频是否全部上传完成
     */
    private val mIsUploadFinish = MutableLiveData<Boolean>()
    /**
     * A new instance is created on every showUploadDialog call and set to null on cancel; all
     * upload callbacks use ?. on it, so progress that arrives after a cancel is dropped.
     */
    private var examsUploadDialog: ExamsUploadDialog? = null

    /**
     * 当前提交时的状态
     */
    private var mIsSubmiting = false

    /**
     * 教学拍摄分类
     */
    internal var mTeachCatePair: Pair<String, String>? = null

    /**
     * 案例拍摄分类
     */
    internal var mExampleCatePair: Pair<String, String>? = null

    /**
     * 模版拍摄分类
     */
    internal var mTemplateCatePair: Pair<String, String>? = null

    /**
     * 是否已经提交完成
     */
    private var mIsSubmitFinish = false

    /**
     * Read from the intent in initData, with fixed fallbacks when the extras are absent. They are
     * used both to load the task detail and to build the submit request.
     */
    private var mTrainCycleId: String? = null
    private var mTrainCycleVideoId: String? = null
    private var mTrainId: String? = null

    /**
     * These three come from intent extras, are passed unchanged to the result screen after a
     * successful submit, and the name also appears in the toolbar title.
     */
    var trainEvaluationName: String? = ""//评估名称
    var trainEvaluationNum: String? = ""//评估次数 第几次
    var trainEvaluationExplanation: String? = ""//评估说明

    /**
     * Set from the intent in initData; it decides which items loadData keeps and which request
     * type postExamsVideo sends.
     */
    internal var isReExams = false

    /**
     * Holds the RxBus subscription made in initListener; it is disposed in onDestroy.
     */
    private var rxDispose: Disposable? = null
    private var refreshRxDispose: Disposable? = null

    /**
     * Collects the auth requests made by getAuth. On cancel it is disposed and replaced, because a
     * disposed CompositeDisposable immediately disposes anything added to it afterwards, which
     * would stop later retries.
     */
    private var disposable: CompositeDisposable = CompositeDisposable()

    companion object {
        // Packs the arguments into the extras that initData and reExamsIndex read back. list and
        // index only matter when isReExams is true; an index of -1 means the re-exam is not
        // limited to one item.
        fun launch(
            context: Context,
            train_cycle_id: String?,
            train_cycle_video_id: String?,
            train_id: String?,
            trainEvaluationName: String?,
            trainEvaluationNum: String?,
            trainEvaluationExplanation: String?,
            isReExams: Boolean,
            list: ArrayList<PersonAssessShortVideoBean>? = null,
            index: Int? = -1
        ) {

            val intent = Intent(context, ExamsVideoActivity::class.java)
            intent.putExtra("trainEvaluationName", trainEvaluationName)
            intent.putExtra("trainEvaluationNum", trainEvaluationNum)
            intent.putExtra("trainEvaluationExplanation", trainEvaluationExplanation)
            intent.putExtra("train_cycle_id", train_cycle_id)
            intent.putExtra("train_cycle_video_id", train_cycle_video_id)
            intent.putExtra("train_id", train_id)
            intent.putExtra("isReExams", isReExams)
            intent.putParcelableArrayListExtra("list", list)
            intent.putExtra("index", index)
            context.startActivity(intent)
        }
    }

    /**
     * The order matters: the binding must exist before initView, and initData starts the network
     * loads that fill the adapter the listener later reads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_exams_video)
        initView()
        initData()
        initListener()
    }

    private fun initListener() {

        // When another screen posts an RxExamsNotifyBean with this event name, the recorded path
        // goes to the item the user last tapped. Progress is recomputed by counting items that
        // have a non-empty path rather than by incrementing, so re-recording an item does not
        // count it twice. For example, with 3 items of which 2 have paths, progress is 2.
        rxDispose = RxBus.getIntanceBus().doSubscribe(RxBean<RxExamsNotifyBean>().javaClass,
            { bean ->

                if (bean.event == "Notify_ExamsVideoActivity") {
                    // mCurrentPosition stays -1 until the user taps an item, so events that arrive
                    // before any tap are ignored.
                    if (mCurrentPosition < 0) return@doSubscribe

                    val item = mAdapter.getItem(mCurrentPosition)!!
                    item.videoPath = bean.t!!.path

                    mAdapter.notifyItemChanged(mCurrentPosition)

                    CoroutineScope(Dispatchers.IO).launch { saveVideoInBackground(item, this@ExamsVideoActivity) }
                    mProgress = mAdapter.data.count { !it.videoPath.isNullOrEmpty() }
                    mBinding.pbExams.progress = mProgress
                    mBinding.tvAnswerCount.text = "$mProgress"
                    setCanSubmit()
                    // Stores the item as JSON under its id, so the next loadData can restore the
                    // recorded path.
                    saveBean(item)
                }
            }, {

            })
    }

    private fun initView() {
        mBinding.toolbar.setOnBackClick { finish() }
        mBinding.rvContent.layoutManager = LinearLayoutManager(this)
        mBinding.rvContent.adapter = mAdapter
        mBinding.rvContent.addItemDecoration(ExamsVideoItemDecoration())
        // Tapping the task area of an item that already has a video plays it. Any other tap on
        // either area records the position and opens a screen by type: "1" opens the teaching
        // preview, "2" opens the case detail pager, and anything else opens template selection,
        // which returns through onActivityResult.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.con_task ||
                view.id == R.id.con_task_source
            ) {
                //指导实操
                val item = adapter.getItem(position) as ExamsVideoBean.VideoBean
                // 已有视频且点击的是任务区域时，直接播放该视频
                if (!item.videoPath.isNullOrEmpty() && view.id == R.id.con_task) {
                    startActivity(VideoOnlyPlayActivity::class.java, "URL" to (item.videoPath ?: ""))
                    return@setOnItemChildClickListener
                }

                // This must be set before leaving the screen, because both the RxBus callback and
                // onActivityResult write their result into this position.
                mCurrentPosition = position

                //练习环节
                val type = item.type
                if (type == "1") {
                    //教学
                    val intent = Intent(this, StudyPreviewSingleActivity::class.java)
                    intent.putExtra("id", item.id)
                    intent.putExtra("FROM", 5)
                    intent.putExtra("FROM_EXAMS", 1)
                    startActivity(intent)
                } else if (type == "2") {
                    //案例的习作环节
                    CaseDetailPagingActivity.launch(
                        this,
                        item.id,
                        item.guideshootType ?: 1,
                        5,
                        2
                    )
                } else {
                    //模版
                    startActivityForResult(
                        ExamsVideoSelectActivity::class.java,
                        SELECT_CODE,
                        "TrainCycleVideoId" to (mTrainCycleVideoId ?: ""),
                        "LOT_ID" to (item.id ?: ""),
                        "isChange" to (item.isChange ?: 0)
                    )
                }
            }
        }
        OverScrollDecoratorHelper.setUpOverScroll(mBinding.rvContent, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
        // Checks run in order: a timeout blocks submission first, then unfinished items. Uploading
        // starts only when the screen has not timed out and mProgress has reached mTotalProgress;
        // for example, progress 2 of 3 shows the "not finished" toast.
        mBinding.llSubmit.setOnSingleClickListener {
            when {
                mIsOnTime == 1 -> {
                    "已超时，已提交答案".toast(this@ExamsVideoActivity)
                }
                mProgress < mTotalProgress -> {
                    //未完成答题
                    "未完成答题，无法提交".toast(this@ExamsVideoActivity)
                }
                else -> {
                    uploadVideo()
                }
            }
        }
    }

    /**
     * 开始进行上传
     */
    internal fun uploadVideo() {
        // The hasObservers check keeps repeated submit taps from stacking observers that would
        // each call postExamsVideo. mIsSubmiting also blocks a second submit while a request is in
        // flight. The observer is tied to this activity's lifecycle.
        if (!mIsUploadFinish.hasObservers()) {
            mIsUploadFinish.observe(this) {
                if (it) {
                    examsUploadDialog?.dismiss()
                    if (!mIsSubmiting) {
                        postExamsVideo()
                    }
                }
            }
        }
        showUploadDialog()


    }

    /**
     * Builds a new dialog that lists every item, then starts an upload for each item in adapter
     * order. Each dialog row is addressed by the same position as the adapter.
     */
    private fun showUploadDialog() {
        examsUploadDialog = ExamsUploadDialog(this)
        examsUploadDialog?.show()
        examsUploadDialog?.setNewData(mAdapter.data)
        examsUploadDialog?.setOnOptionClickListener(object : ExamsUploadDialog.OnOptionClickListener {
            override fun onRetryClick(bean: ExamsVideoBean.VideoBean, position: Int) {
                vodUpload(bean, position)
            }

            // Cancel stops pending auth requests, cancels every uploader that has not yet been
            // garbage-collected, resets each item's progress to 0 and drops the dialog, so the
            // next submit starts over.
            override fun onCancelClick() {
                //关闭网络请求
                disposable.dispose()
                disposable = CompositeDisposable()
                //取消上传任务
                uploadUtilList.forEach { it.get()?.cancel() }
                mAdapter.data.forEach { it.uploadProgress = 0 }
                uploadUtilList.clear()
                examsUploadDialog?.dismiss()
                examsUploadDialog = null
            }
        })
        mAdapter.data.forEachIndexed { index, bean ->
            vodUpload(bean, index)
        }
    }

    /**
     * Chooses the VOD category and template group from the pair that matches the item type: first
     * is the category id and second is the group id. If getCateId has not answered yet, both are
     * empty strings.
     */
    private fun vodUpload(bean: ExamsVideoBean.VideoBean, position: Int) {
        val type = bean.type
        val templateCateId: String
        val templateGroupId: String
        val extendData = "train_video_product_70"
        when (type) {
            "1" -> {
                //教学
                templateCateId = mTeachCatePair?.first ?: ""
                templateGroupId = mTeachCatePair?.second ?: ""
            }
            "2" -> {
                //案例
                templateCateId = mExampleCatePair?.first ?: ""
                templateGroupId = mExampleCatePair?.second ?: ""
            }
            else -> {
                //模板
                templateCateId = mTemplateCatePair?.first ?: ""
                templateGroupId = mTemplateCatePair?.second ?: ""
            }
        }
        getAuth(templateCateId, bean.videoPath ?: "", bean.name ?: "", templateGroupId, extendData, position, object :
            VideoUploadUtil.UploadCallback {
            override fun onSuccess(info: UploadFileInfo?, videoId: String?) {
                this@ExamsVideoActivity.runOnUiThread {
                    // Domain and auth key are loaded from MMKV only when the in-memory domain is
                    // empty; a read failure is printed and the URL is built with whatever value is
                    // present.
                    if (Constants.vodDomain.isNullOrEmpty()) {
                        try {
                            val mmkv = MMKV.defaultMMKV()
                            Constants.vodDomain = mmkv?.decodeString("vodDomain")
                            val mmkv1 = MMKV.defaultMMKV()
                            Constants.vodAuthKey = mmkv1?.decodeString("vodAuthKey")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // The playable URL is the VOD domain joined to the uploaded object key with a
                    // slash.
                    val realPath = "${Constants.vodDomain}/${info?.`object`}"
                    var flag = false
                    var positionFlag = position

                    // The success is matched to an item by its local file path, not by the
                    // callback's position; if several items share the path, the last one wins. If
                    // nothing matches, the original position is marked -1, which means failed.
                    mAdapter.data.forEachIndexed { index, it ->
                        if (it.videoPath == info?.filePath) {
                            it.ossUrl = realPath
                            it.videoId = videoId
                            flag = true
                            positionFlag = index
                        }
                    }
                    if (flag) {
                        examsUploadDialog?.updateProgress(100, positionFlag)
                    } else {
                        examsUploadDialog?.updateProgress(-1, positionFlag)
                    }
                    // Completion is decided by the dialog's own per-row state; the observer in
                    // uploadVideo only submits when this value is true.
                    val isAllComplete = examsUploadDialog?.isAllComplete() ?: false
                    mIsUploadFinish.postValue(isAllComplete)
                }
            }

            override fun onFailed(info: UploadFileInfo?, code: String?, message: String?) {
                this@ExamsVideoActivity.runOnUiThread {
                    examsUploadDialog?.updateProgress(-1, position)
                }
            }

            override fun progress(info: UploadFileInfo?, uploadedSize: Long, totalSize: Long) {
                // Progress is a whole percentage; for example, 25 MB uploaded of 100 MB gives 25.
                val progress = (uploadedSize * 100 / totalSize).toInt()
                this@ExamsVideoActivity.runOnUiThread {
                    examsUploadDialog?.updateProgress(progress, position)
                }
            }

        })
    }


    /**
     * 获取阿里云点播视频ID授权信息
     */
    private fun getAuth(
        templateCateId: String,
        path: String,
        title: String,
        templateGroupId: String,
        extendData: String,
        position: Int,
        callback: VideoUploadUtil.UploadCallback
    ) {
        // Asks the backend for upload credentials and a video id, then starts the real upload. If
        // the response has no data, nothing is uploaded and the row keeps its last progress. A
        // request error marks the row -1 so the user can retry.
        val aliAuthRequestBean =
            AliAuthRequestBean(templateCateId, path, title, templateGroupId, extendData)
        disposable.add(
            NetworkApi.getRetrofit(CrmApiService::class.java)
                .getAliAuth(aliAuthRequestBean)
                .compose(NetworkApi.instance.applySchedulers())
                .subscribe({
                    val bean = it.data
                    bean?.let {
                        val authStr = bean.uploadAuth ?: ""
                        val uploadAddress = bean.uploadAddress ?: ""
                        val videoId = bean.videoId ?: ""
                        upload(templateCateId, path, title, title, authStr, uploadAddress, videoId, callback)
                    }
                }, {
                    this@ExamsVideoActivity.runOnUiThread {
                        examsUploadDialog?.updateProgress(-1, position)
                    }
                })
        )
    }

    /**
     * Weak references are used only so that cancel can reach uploaders that are still alive; an
     * entry whose uploader has been collected returns null and is skipped.
     */
    val uploadUtilList: MutableList<WeakReference<VideoUploadUtil>> by lazy {
        mutableListOf()
    }

    /**
     * 点播上传
     * cateId 视频分类id
     * filePath 本地视频文件路径
     * title 视频标题
     * tag 视频标签
     * uploadAuth 上传凭证
     * uploadAddress 上传地址
     * videoId 点播视频id
     * callback 上传回调
     */
    fun upload(
        cateId: String,
        filePath: String,
        title: String,
        tag: String,
        uploadAuth: String,
        uploadAddress: String,
        videoId: String,
        callback: VideoUploadUtil.UploadCallback
    ) {
        // Configures one uploader per file with the credentials from getAuth. cateId must be a
        // numeric string, because toInt throws on an empty or non-numeric value. The caller passes
        // the title as the tag, so the title also becomes the only tag.
        val uu = VideoUploadUtil.Builder(application).apply {
            this.uploadAuth = uploadAuth
            this.uploadAddress = uploadAddress
            this.callback = callback
            this.videoId = videoId
        }.build()
        val vodInfo = VodInfo()
        vodInfo.title = title
        vodInfo.desc = title
        vodInfo.cateId = cateId.toInt()
        vodInfo.setTags(listOf(tag))
        uu.uploader.addFile(filePath, vodInfo)
        uu.uploader.start()
        val uploadUtil: WeakReference<VideoUploadUtil> = WeakReference(uu)
        uploadUtilList.add(uploadUtil)
    }

    // 获取对应的阿里云视频分类ID和模板组ID
    private fun getCateId(type: Int) {
        // Sends one category request per type; CateIdObserver receives the type and this activity.
        // The three calls in initData run independently and may finish in any order.
        NetworkApi.getRetrofit(CrmApiService::class.java)
            .getCateId(VodCateIdRequest(type))
            .compose(
                NetworkApi.instance.applySchedulers(
                    this,
                    CateIdObserver(type, this)
                )
            )
    }

    /**
     * Request code for template selection; onActivityResult only handles results that carry it.
     */
    private val SELECT_CODE = 10

    /**
     * Changes only the button's look, solid when every item has a video and dimmed otherwise; the
     * click handler still runs its own checks.
     */
    private fun setCanSubmit() {
        if (mProgress >= mTotalProgress) {
            mBinding.llSubmit.setBackgroundResource(R.drawable.shape_3872ff_22dp)
            mBinding.ivSubmitIcon.imageTintList = ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
            mBinding.tvSubmitStr.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            mBinding.llSubmit.setBackgroundResource(R.drawable.shape_1e1e2c_30dp)
            mBinding.ivSubmitIcon.imageTintList = ColorStateList.valueOf(Color.parseColor("#99FFFFFF"))
            mBinding.tvSubmitStr.setTextColor(Color.parseColor("#99FFFFFF"))
        }
    }

    // 提交视频信息
    private fun postExamsVideo() {
        // mIsSubmiting stays true until postBack reports success or failure, so upload completions
        // that arrive meanwhile do not resubmit.
        loading("")
        mIsSubmiting = true
        // Re-exam builds one request per item, using the train ids set in loadData. The cover
        // prefers the recorded videoCover, then the task's own cover, then an empty string.
        if (isReExams) {
            val listRequest: MutableList<PostVideoRxExamsRequest> = arrayListOf()
            mAdapter.data.forEach { bean ->
                val item = PostVideoRxExamsRequest(
                    mTrainId ?: "",
                    bean.train_video_id,
                    bean.train_video_product_id,
                    PostVideoRxExamsRequest.VideoInfo(
                        bean.videoCover ?: bean.cover ?: "",
                        bean.ossUrl ?: "",
                        bean.videoId ?: "",
                        bean.type?.toInt(),
                        bean.id
                    )
                )
                listRequest.add(item)
            }
            if (listRequest.isNotEmpty()) {
                // When a single item is being re-examined and its entry's review status is
                // NO_REVIEW, the second endpoint is used and the return stops the default call
                // below from also firing.
                if (reExamsIndex != -1) {
                    val reviewStatus = intentList?.get(reExamsIndex)?.reviewStatus
                    if (reviewStatus == ReviewStatusEnum.NO_REVIEW.value) {
                        NetworkApi.getRetrofit(ApiService::class.java)
                            .postVideoReExams2(listRequest)
                            .compose(NetworkApi.instance.applySchedulers(this, postBack))
                        return
                    }
                }
                NetworkApi.getRetrofit(ApiService::class.java)
                    .postVideoReExams(listRequest)
                    .compose(NetworkApi.instance.applySchedulers(this, postBack))
            }


        } else {
            // A normal exam sends a single request for the whole cycle, with one entry per adapter
            // item.
            val videoList = mutableListOf<PostVideoExamsRequest.VideoBean>()
            mAdapter.data.forEach {
                val videoBean = PostVideoExamsRequest.VideoBean(
                    it.id ?: "",
                    it.videoCover ?: "",
                    it.ossUrl ?: "",
                    it.videoId ?: "",
                    it.type?.toInt()
                )
                videoList.add(videoBean)
            }
            val postVideoExamsRequest =
                PostVideoExamsRequest(
                    mTrainCycleId ?: "",
                    mTrainCycleVideoId ?: "",
                    mTrainId ?: "",
                    videoList
                )

            NetworkApi.getRetrofit(ApiService::class.java)
                .postVideoExams(postVideoExamsRequest)
                .compose(NetworkApi.instance.applySchedulers(this, postBack))
        }
    }

    /**
     * One shared observer handles all three submit endpoints.
     */
    private val postBack: PostExamSuccessCallBack by lazy { PostExamSuccessCallBack() }

    inner class PostExamSuccessCallBack : BaseObserver<BaseResponse<String>>() {
        /**
         * On success, each item's video fields are cleared and saved, so reopening the screen does
         * not restore videos that were already submitted. The result screen is then opened and
         * this one closes.
         */
        override fun onSuccess(response: BaseResponse<String>) {
            this@ExamsVideoActivity.dismiss()

            mAdapter.data.forEach {
                it.videoPath = null
                it.videoCover = null
                it.ossUrl = null
                it.videoId = null
                saveBean(it)
            }

            mIsSubmiting = false
            mIsSubmitFinish = true

            TrainShortVideoLiveEvaluationResultActivity.launch(
                this@ExamsVideoActivity,
                0,
                mTrainCycleId,
                mTrainCycleVideoId,
                mTrainId,
                trainEvaluationName,
                trainEvaluationNum,
                trainEvaluationExplanation
            )

            finish()
        }

        /**
         * Clearing mIsSubmiting re-enables submitting; a new submit tap opens a new dialog and
         * uploads every item again.
         */
        override fun onFailure(e: Throwable) {
            this@ExamsVideoActivity.dismiss()
            mIsSubmiting = false
            e.message.toast(this@ExamsVideoActivity)
        }
    }

    private fun initData() {

        // The boolean extra defaults to false when it is missing.
        isReExams = intent?.getBooleanExtra("isReExams", false) ?: false

        trainEvaluationName = intent?.getStringExtra("trainEvaluationName")
        trainEvaluationNum = intent?.getStringExtra("trainEvaluationNum")
        trainEvaluationExplanation = intent?.getStringExtra("trainEvaluationExplanation")

        // When the extras are absent, these fall back to fixed ids so the detail request always
        // has values.
        mTrainCycleId = intent.getStringExtra("train_cycle_id") ?: "2"
        mTrainCycleVideoId = intent.getStringExtra("train_cycle_video_id") ?: "942149961364656129"
        mTrainId = intent.getStringExtra("train_id") ?: "1"

        // Present only for re-exams; it is indexed in parallel with the server's video list.
        intentList =
            intent.getParcelableArrayListExtra("list")

        mBinding.toolbar.setPageTitle("【实操】- $trainEvaluationName")

        // The detail load and the three category loads start together, so categories may still be
        // missing if the user uploads very quickly.
        loadData()

        // 获取各类型对应的视频分类信息
        getCateId(2)
        getCateId(3)
        getCateId(4)

    }

    private var intentList: ArrayList<PersonAssessShortVideoBean>? = null
    /**
     * Read lazily from the launch index; -1, or any value outside the list, means all failed items
     * are re-examined.
     */
    private val reExamsIndex: Int by lazy {
        intent.getIntExtra("index", -1)
    }

    private fun loadData() {

        loading("")

        NetworkApi.getRetrofit(ApiService::class.java)
            .getExamsVideoDetail(
                mTrainCycleId,
                mTrainCycleVideoId,
                mTrainId)
            .compose(NetworkApi.instance.applySchedulers(this, object : BaseObserver<BaseResponse<ExamsVideoBean>>() {
                // The server list is patched in place, filtered for re-exams, placed in the
                // adapter, and only then are progress and the timer computed from the adapter.
                override fun onSuccess(response: BaseResponse<ExamsVideoBean>) {
                    dismiss()
                    val dataList = response.data?.video_info
                    if (dataList.isNullOrEmpty()) return

                    // A type "4" item without a lot_id is replaced by the copy saved locally under
                    // its id, if one exists, which restores work done on an earlier visit.
                    dataList.forEachIndexed { index, bean ->
                        if (bean.type == "4") {
                            if (bean.lot_id.isNullOrEmpty()) {
                                getBean(bean.id ?: "")?.let {
                                    dataList[index] = it
                                }
                            }
                        }
                    }

                    if (isReExams) {
                        val dataListReExams = arrayListOf<ExamsVideoBean.VideoBean>()

                        // For a valid index, only that item is kept, with ids from the intent
                        // entry at the same index. Otherwise each intent entry pairs with the
                        // server item at the same position and only entries with isExamPass ==
                        // false are kept; for example, flags [true, false, true] keep only the
                        // second item. The intent list must not be longer than the server list.
                        if (reExamsIndex > -1 && reExamsIndex < dataList.size) {
                            dataList[reExamsIndex].apply {
                                train_video_id = intentList?.get(reExamsIndex)?.userExamAwemeId ?: ""
                                train_video_product_id = intentList?.get(reExamsIndex)?.id ?: ""
                                dataListReExams.add(this)
                            }
                        } else {
                            intentList?.forEachIndexed { index, bean ->
                                dataList[index].apply {
                                    train_video_id = bean.userExamAwemeId ?: ""
                                    train_video_product_id = bean.id ?: ""
                                    if (bean.isExamPass == false) {
                                        dataListReExams.add(dataList[index])
                                    }
                                }
                            }
                        }

                        mAdapter.setNewData(dataListReExams)
                    } else {
                        mAdapter.setNewData(dataList)
                    }

                    // Each item whose initLocalData() returns true counts as already answered
                    // toward the starting progress.
                    mAdapter.data.forEach { bean ->

                        if (bean.initLocalData()) {
                            mProgress++
                        }
                    }

                    response.data?.apply {
                        mBinding.tvDesc.text = content ?: ""
                        // The total is the filtered adapter size, so a re-exam counts only the
                        // items being retaken.
                        mTotalProgress = mAdapter.data.size
                        mBinding.tvQuestionCount.text = "/ $mTotalProgress"
                        mBinding.tvAnswerCount.text = mProgress.toString()
                        mBinding.pbExams.max = mTotalProgress
                        mBinding.pbExams.progress = mProgress
                        setCanSubmit()

                        // 时间
                        val endTimeMills: Long = if (end_time == null) 0 else end_time!!.formatToTimestamp()
                        val beginTimeMills: Long = if (system_time == null) 0 else system_time!!.formatToTimestamp()


                        val finishTimeMills = endTimeMills - beginTimeMills
                        mBinding.llTimer.visible()
                        when {
                            finishTimeMills <= 0 -> {
                                setTimeOutShow()
                            }
                            else -> {
                                beginTimer(finishTimeMills)
                            }
                        }
                    }
                }

                // The user sees the error message, or a default text when the error has none; the
                // list stays empty.
                override fun onFailure(e: Throwable) {
                    dismiss()
                    (e.message ?: "网络开小差").toast(this@ExamsVideoActivity)
                }
            }))
    }

    private fun beginTimer(finishTimeMills: Long) {
        // Ticks once per second for the remaining time, and onFinish switches the screen to the
        // timeout state.
        countDownTimer = object : CountDownTimer(finishTimeMills, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                // Skips view updates while the activity is finishing.
                if (this@ExamsVideoActivity.isFinishing) {
                    return
                }
                // The remaining time is split into whole units, each taken from what is left after
                // the larger units. For example, 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1
                // second.
                val day = millisUntilFinished / (1000 * 60 * 60 * 24)
                val hours =
                    (millisUntilFinished - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)
                val minute =
                    (millisUntilFinished - day * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60)
                val second =
                    (millisUntilFinished - day * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000
                // The day label is shown only when at least one full day remains.
                if (day > 0) {
                    mBinding.tvDay.visibility = View.VISIBLE
                    mBinding.tvDayValue.visibility = View.VISIBLE
                    mBinding.tvDayValue.text = "$day"
                } else {
                    mBinding.tvDay.visibility = View.GONE
                    mBinding.tvDayValue.visibility = View.GONE
                }

                mBinding.tvHour.text = "$hours"
                mBinding.tvMinutes.text = "$minute"
                mBinding.tvSeconds.text = "$second"
            }

            override fun onFinish() {
                if (this@ExamsVideoActivity.isFinishing) {
                    return
                }
                setTimeOutShow()
            }
        }
        countDownTimer?.start()
    }

    /**
     * Hides the clock, shows the timeout text, and sets mIsOnTime to 1, which makes the submit
     * button refuse with the timeout toast.
     */
    private fun setTimeOutShow() {
        mBinding.tvTimerStr.text = "已超时"
        mBinding.tvTimerStr.setTextColor(Color.parseColor("#FF9544"))
        mBinding.tvDayValue.gone()
        mBinding.tvDay.gone()
        mBinding.tvHour.gone()
        mBinding.tvColonHour.gone()
        mBinding.tvMinutes.gone()
        mBinding.tvColonMinutes.gone()
        mBinding.tvSeconds.gone()
        mIsOnTime = 1
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful template selection that returns data is handled; a missing RANDOM_BEAN
        // extra is ignored.
        if (requestCode == SELECT_CODE && resultCode == RESULT_OK && data != null) {
            val bean = data.getParcelableExtra<ExamsVideoBean.VideoBean>("RANDOM_BEAN") ?: return
            // The chosen template replaces the item at the position that was tapped before the
            // selection screen opened.
            mAdapter.setData(mCurrentPosition, bean)

            //保存详情信息
            PropertiesUtil.saveValue("EXAMS_VIDEO_" + Global.user_id + "_" + bean.lot_id, mGson.toJson(bean))

        }
    }

    private val mGson: Gson by lazy { Gson() }

    /**
     * Cancelling the timer stops onTick from touching views after destroy, and disposing the
     * subscriptions stops RxBus events and pending auth responses from arriving later.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer = null
        rxDispose?.dispose()
        disposable.dispose()
        refreshRxDispose?.dispose()
    }

    /**
     * Keys combine user and item id; for example, user "u1" and item "9" give "EXAMS_VIDEO_u1_9",
     * so different users on one device do not share saved items.
     */
    internal fun saveBean(bean: ExamsVideoBean.VideoBean) {
        //保存详情信息
        PropertiesUtil.saveValue("EXAMS_VIDEO_" + Global.user_id + "_" + bean.id, mGson.toJson(bean))
    }


    /**
     * Returns null when nothing is stored under the key or when Gson yields null; otherwise
     * returns the stored item, which loadData puts in place of the server copy.
     */
    private fun getBean(id: String): ExamsVideoBean.VideoBean? {
        val str = PropertiesUtil.getValue("EXAMS_VIDEO_" + Global.user_id + "_" + id)
        if (!TextUtils.isEmpty(str)) {
            val bean: ExamsVideoBean.VideoBean? = Gson().fromJson(str, ExamsVideoBean.VideoBean::class.java)
            return if (bean != null) {
                bean
            } else {
                null
            }
        } else {
            return null
        }
    }
}
