/*
 * Uploads a packaged log or draft file to object storage in the background and passes the results
 * on to registered listeners. upload turns the publish bean and upload options into JSON and
 * enqueues a one-time WorkManager job. UploadLogWorker decodes them, runs a blocking resumable
 * upload, and posts progress and completion into the LogEventNotice or DraftEventNotice live data
 * on the main thread. initNoticeIfNeed runs before the job is enqueued and attaches
 * forever-observers to that live data. The observers forward each event to every UploadCallback
 * and update isUploading and, for drafts, the suspend-window status.
 */
package com.garmedex.aivideo.util

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.garmedex.aivideo.manager.DraftUploadManager
import com.garmedex.aivideo.suspensionwindow.SuspendViewModel
import com.garmedex.common.bean.AliPublishBean
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.GsonUtils
import com.garmedex.common.utils.LogUtil
import com.garmedex.user.utils.LoginManager
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadResult
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UploadHelper {

    /**
     * Byte counts of one progress event, carried from the worker to the live-data observers, which
     * pass them to each callback's progress.
     */
    data class ProgressEntity(var currentSize: Long, val totalSize: Long)

    /**
     * Outcome of one upload as posted to the finish live data: on success both exceptions are
     * null, and on failure they are whatever the SDK passed to onFailure.
     */
    data class UploadFinishEntity(val isSuccess: Boolean, val clientException: ClientException?, val serviceException: ServiceException?)

    /**
     * 已上传分片大小
     */
    var currentSize: Long = 0
        private set

    /**
     * 上传总大小
     */
    var totalSize: Long = 0
        private set

    /**
     * 是否正在上传
     */
    var isUploading = false
        /**
         * Progress events set this true and a finished log upload sets it false; for drafts only a
         * success clears it, while a paused or failed upload leaves it as it was.
         */
        private set

    /**
     * 是否包含该回调
     */
    fun containsUploadCallback(uploadCallback: UploadCallback): Boolean {
        return uploadCallbacks.contains(uploadCallback)
    }

    /**
     * 上传回调
     */
    interface UploadCallback {

        /**
         * 上传进度
         *
         * @param currentSize 已上传size
         * @param totalSize   总共需要上传size
         */
        fun progress(currentSize: Long = 0, totalSize: Long = 0)

        /**
         * 上传完成
         *
         * @param isSuccess        是否上传成功
         * @param clientException  上传失败-错误信息
         * @param serviceException 上传失败-错误码
         */
        fun finish(isSuccess: Boolean = true, clientException: ClientException? = null, serviceException: ServiceException? = null)
    }

    /**
     * Listeners served by the live-data observers; add and remove keep the list free of
     * duplicates, and it is read on the main thread when events are delivered.
     */
    private val uploadCallbacks: ArrayList<UploadCallback> = ArrayList<UploadCallback>()

    fun addUploadCallback(uploadCallback: UploadCallback) {
        // Duplicates are rejected so one listener is not told twice about the same event.
        if (!uploadCallbacks.contains(uploadCallback)) {
            uploadCallbacks.add(uploadCallback)
        }
    }

    fun removeUploadCallback(uploadCallback: UploadCallback) {
        if (uploadCallbacks.contains(uploadCallback)) {
            uploadCallbacks.remove(uploadCallback)
        }
    }

    /**
     * 重置数据
     */
    fun reset() {
        // Clears only the state fields; registered callbacks and the live-data observers stay in
        // place.
        currentSize = 0
        totalSize = 0
        isUploading = false
    }

    /**
     * Returns as soon as the job is enqueued; progress and the outcome arrive later through the
     * callbacks.
     */
    fun upload(context: Context, aliPublishBean: AliPublishBean, uploadExtParam: UploadExtParam) {
        // Observers are attached before enqueueing so they exist when the worker posts its first
        // event; the two JSON strings are stored under the keys the worker reads back.
        initNoticeIfNeed(uploadExtParam.dataUploadType)
        val data = Data.Builder()
            .put("aliPublishBean", GsonUtils.getGson().toJson(aliPublishBean))
            .put("uploadExtParam", GsonUtils.getGson().toJson(uploadExtParam))
            .build()
        val workRequest = OneTimeWorkRequest.Builder(UploadLogWorker::class.java)
            .setInputData(data)
            .build()
        WorkManager.getInstance(context).enqueue(workRequest)
    }

    /**
     * Registration happens once per upload type: if either live data of that type already has an
     * observer, nothing is added, so the callbacks of the helper that registered first are the
     * ones served, and observers added with observeForever are not removed here.
     */
    private fun initNoticeIfNeed(dataUploadType: DataUploadType) {
        if (dataUploadType.value == DataUploadType.LOG.value) {
            if (!LogEventNotice.progressLiveData.hasObservers() && !LogEventNotice.uploadFinishLiveData.hasObservers()) {
                LogEventNotice.progressLiveData.observeForever {
                    uploadCallbacks.forEach { uploadCallback ->
                        uploadCallback.progress(it.currentSize, it.totalSize)
                    }
                    isUploading = true
                }
                LogEventNotice.uploadFinishLiveData.observeForever {
                    uploadCallbacks.forEach { uploadCallback ->
                        uploadCallback.finish(it.isSuccess, it.clientException, it.serviceException)
                    }
                    isUploading = false
                }
            }
        } else {
            if (!DraftEventNotice.progressLiveData.hasObservers() && !DraftEventNotice.uploadFinishLiveData.hasObservers()) {
                DraftEventNotice.progressLiveData.observeForever {
                    uploadCallbacks.forEach { uploadCallback ->
                        uploadCallback.progress(it.currentSize, it.totalSize)
                    }
                    // The uploading flag and window status change only while the suspend-window
                    // flag is true; otherwise progress reaches the callbacks alone.
                    if (SuspendViewModel.createOrRemoveSuspendWindow.value == true) {
                        isUploading = true
                        SuspendViewModel.windowStatus.postValue(SuspendViewModel.SuspendWindowStatus.UPLOADING)
                        LogUtil.debug(TAG, "windowStatus uploading")
                    }
                }
                DraftEventNotice.uploadFinishLiveData.observeForever {
                    uploadCallbacks.forEach { uploadCallback ->
                        uploadCallback.finish(it.isSuccess, it.clientException, it.serviceException)
                    }
                    when {
                        // Checked first so a cancelled upload counts as a pause rather than an
                        // error, and isUploading keeps its value.
                        it.clientException?.isCanceledException == true -> {
                            LogUtil.debug(TAG, "postValue PAUSE")
                            SuspendViewModel.windowStatus.postValue(SuspendViewModel.SuspendWindowStatus.PAUSE)
                        }

                        it.isSuccess -> {
                            isUploading = false
                        }

                        else -> {
                            LogUtil.debug(TAG, "postValue NETWORK_ERROR")
                            SuspendViewModel.windowStatus.postValue(SuspendViewModel.SuspendWindowStatus.NETWORK_ERROR)
                            // A 403 status from the service also asks DraftUploadManager to
                            // refresh its storage token.
                            if (it.serviceException?.statusCode == 403) {
                                DraftUploadManager.updateOssToken()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on a WorkManager background thread; doWork blocks until the upload ends, while progress
     * and finish are re-posted to the main thread so the live data can be set through value.
     */
    class UploadLogWorker(val appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {

        override fun doWork(): Result {
            LogUtil.debug(TAG, "doWork")
            // Missing input fails the job before any upload starts; the keys must match those
            // written by UploadHelper.upload.
            val aliPublishBeanStr =
                inputData.getString("aliPublishBean") ?: return Result.failure()
            val aliPublishBean = GsonUtils.getGson()
                .fromJson(aliPublishBeanStr, AliPublishBean::class.java)
            val uploadExtParamStr =
                inputData.getString("uploadExtParam") ?: return Result.failure()
            val uploadExtParam = GsonUtils.getGson()
                .fromJson(uploadExtParamStr, UploadExtParam::class.java)
            upload(appContext, aliPublishBean, uploadExtParam, { currentSize, totalSize ->
                val progressEntity = ProgressEntity(currentSize, totalSize)
                // The upload type routes each event to the log or draft live data, matching the
                // observers set up in initNoticeIfNeed.
                if (uploadExtParam.dataUploadType == DataUploadType.LOG) {
                    LogEventNotice.progressLiveData.value = progressEntity
                } else {
                    DraftEventNotice.progressLiveData.value = progressEntity
                }
            }, { clientException, serviceException ->
                if (clientException == null && serviceException == null) {
                    // On success the local upload file is deleted in a background coroutine,
                    // separately from posting the finish event.
                    GlobalScope.launch {
                        FileUtils.deleteFile(aliPublishBean.uploadFilePath)
                    }
                    val uploadFinishEntity = UploadFinishEntity(true, null, null)
                    if (uploadExtParam.dataUploadType == DataUploadType.LOG) {
                        LogEventNotice.uploadFinishLiveData.value = uploadFinishEntity
                    } else {
                        DraftEventNotice.uploadFinishLiveData.value = uploadFinishEntity
                    }
                } else {
                    val uploadFinishEntity = UploadFinishEntity(false, clientException, serviceException)
                    if (uploadExtParam.dataUploadType == DataUploadType.LOG) {
                        LogEventNotice.uploadFinishLiveData.value = uploadFinishEntity
                    } else {
                        DraftEventNotice.uploadFinishLiveData.value = uploadFinishEntity
                    }
                }
            })
            // The upload outcome travels through the live data, not through this Result, which is
            // success whenever both inputs were present.
            return Result.success()
        }

        private fun upload(
            context: Context, aliPublishBean: AliPublishBean, uploadExtParam: UploadExtParam, progressCallBack: ((currentSize: Long, totalSize: Long) -> Unit)? = null,
            finishCallBack: ((clientException: ClientException?, serviceException: ServiceException?) -> Unit)? = null
        ): OSSAsyncTask<ResumableUploadResult> {
            val bucketName = aliPublishBean.bucket_name
            val sbObjectName: StringBuilder = StringBuilder()
            // The leading character of path_name is dropped before the type folder, date, user id
            // and timestamp are added. For example, path_name "/logs" with user id 42 gives
            // logs/android/video_log/<yyyy-MM-dd>/42_<millis>.zip. A null path_name appends the
            // text null.
            sbObjectName.append(aliPublishBean.path_name?.substring(1))
            sbObjectName.append("/").append("android").append("/")
            if (uploadExtParam.dataUploadType == DataUploadType.LOG) {
                sbObjectName.append("video_log").append("/")
            } else {
                sbObjectName.append("template_draft").append("/")
            }
            // Without a logged-in user id, a random UUID names the file; the millisecond timestamp
            // also separates repeated uploads by one user.
            val fileName = LoginManager.getUserId(context) ?: UUID.randomUUID()
            sbObjectName.append(SimpleDateFormat("yyyy-MM-dd").format(Date())).append("/")
            sbObjectName.append(fileName).append("_").append(System.currentTimeMillis()).append(".zip")
            // Checkpoint records for resumable uploads live under filesDir/oss_record, which the
            // SDK uses to continue a partly finished upload of the same file and key.
            val recordDirectory: String = context.filesDir.absolutePath + "/oss_record/"
            val recordDir = File(recordDirectory)
            // 要保证本地存在存储断点的文件夹
            if (!recordDir.exists()) {
                // 创建断点记录文件夹
                recordDir.mkdirs()
            }
            // Only a draft continuation reuses the key saved in DraftUploadManager, so the resumed
            // upload targets the same object as its checkpoint. A draft with no saved key falls
            // back to the newly built key. A log continuation or any new upload also gets a newly
            // built key.
            val objectKey = if (uploadExtParam.isContinuation) {
                if (uploadExtParam.dataUploadType == DataUploadType.DRAFT) {
                    DraftUploadManager.objectKey ?: sbObjectName.toString()
                } else {
                    sbObjectName.toString()
                }
            } else sbObjectName.toString()
            LogUtil.debug(TAG, "objectKey:$objectKey")
            val resembleRequest = ResumableUploadRequest(bucketName, objectKey, aliPublishBean.uploadFilePath, recordDirectory)

            // 设置取消上传时不删除上传任务记录文件
            resembleRequest.setDeleteUploadOnCancelling(false)

            // 设置上传过程回调
            resembleRequest.progressCallback =
                OSSProgressCallback<ResumableUploadRequest> { _, currentSize, totalSize ->
                    LogUtil.debug(TAG, "resembleUpload,currentSize: $currentSize totalSize: $totalSize")
                    // SDK progress arrives on its own thread; switching to the main thread keeps
                    // the live-data writes there.
                    runMainThread {
                        progressCallBack?.invoke(currentSize, totalSize)
                    }

                }
            // Temporary STS credentials come straight from the bean, so an expired token shows up
            // as a service failure, such as the 403 handled for drafts.
            val provider: OSSCredentialProvider =
                OSSStsTokenCredentialProvider(
                    aliPublishBean.access_key_id,
                    aliPublishBean.access_key_secret,
                    aliPublishBean.security_token
                )
            val oss = OSSClient(context, aliPublishBean.endpoint, provider)
            val resembleTask = oss.asyncResumableUpload(
                resembleRequest,
                object : OSSCompletedCallback<ResumableUploadRequest?, ResumableUploadResult?> {
                    override fun onSuccess(request: ResumableUploadRequest?, result: ResumableUploadResult?) {
                        LogUtil.debug(TAG, "resembleUpload,success!")
                        val sbUrl: StringBuilder = StringBuilder()
                        // The object URL is built only for tracking as the scheme plus
                        // bucket.endpoint/objectKey; for example, bucket b, endpoint e and key k
                        // give b.e/k after the scheme.
                        sbUrl.append("https://").append(aliPublishBean.bucket_name).append(".")
                            .append(aliPublishBean.endpoint).append("/").append(objectKey)
                        LogUtil.debug(TAG, "url:$sbUrl")
                        val kvMap = HashMap<String, Any>()
                        kvMap["path"] = sbUrl.toString()
                        AftTrackUtil.track("log_upload", kvMap)
                        runMainThread {
                            finishCallBack?.invoke(null, null)
                        }
                    }

                    override fun onFailure(request: ResumableUploadRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                        LogUtil.error(TAG, "onFailure")
                        runMainThread {
                            finishCallBack?.invoke(clientException, serviceException)
                        }
                    }
                })
            // Drafts hand the task and key to DraftUploadManager before the blocking wait, so they
            // are stored there while this thread is blocked and the key can be reused by a later
            // continuation.
            if (uploadExtParam.dataUploadType == DataUploadType.DRAFT) {
                DraftUploadManager.apply {
                    uploadTask = resembleTask
                    this.objectKey = objectKey
                }
            }
            // 等待直到上传结束。本操作是阻塞式操作。上传成功或者失败都会返回response对象或异常
            resembleTask.waitUntilFinished()
            return resembleTask
        }

        /**
         * 让方法体在主线程执行
         */
        private fun runMainThread(callback: () -> Unit) {
            // GlobalScope is not tied to the worker, so callbacks posted here can still run after
            // doWork has returned.
            GlobalScope.launch {
                withContext(Dispatchers.Main) {
                    callback.invoke()
                }
            }
        }
    }

    //支持导出两种类型数据
    enum class DataUploadType(val value: Int) {
        /**
         * initNoticeIfNeed compares these by value and the worker compares them by identity; both
         * choose the same branch.
         */
        LOG(0),
        DRAFT(1)
    }

    /**
     * isContinuation changes the object key only for DRAFT uploads; it travels through the job
     * input as JSON together with the type.
     */
    data class UploadExtParam(
        val dataUploadType: DataUploadType,
        // true 断点续传or 主动继续都需要
        val isContinuation: Boolean = false
    )

    companion object {
        private const val TAG = "UploadHelper"
    }
}
