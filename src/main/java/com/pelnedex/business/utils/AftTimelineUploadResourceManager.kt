package com.pelnedex.business.utils

import android.text.TextUtils
import android.util.Log
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.HeadObjectRequest
import com.alibaba.sdk.android.oss.model.HeadObjectResult
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.pelnedex.business.bean.newDraft.AftTimelineBean
import com.pelnedex.business.bean.newDraft.AftUploadResourceBean
import com.pelnedex.business.bean.newDraft.UserDraftOperationStatus
import com.sdk.aftvideosdk.AftTimeLine
import com.sdk.aftvideosdk.adapter.AftGsonContext
import com.sdk.common.utils.AppUtils
import com.sdk.common.utils.FileIOUtils
import com.sdk.common.utils.FileUtils
import com.sdk.common.utils.ToastUtils
import java.io.File
import java.lang.ref.WeakReference
import java.net.URLEncoder
import java.util.concurrent.CountDownLatch

object AftTimelineUploadResourceManager {
    private const val TAG = "AftTimelineUploadResourceManager"


    var isCancelUpload = false

    val taskList: MutableList<WeakReference<OSSAsyncTask<PutObjectResult>>> = mutableListOf()


    val FAIL_TO_ASSESS_OSS = "fail to asset oss"

    val USER_CLOUD_DRAFT_PRE = "user_cloud_draft"



    suspend fun AftTimelineBean.startUpload(
        userId: String,
        callback: (UserDraftOperationStatus, String, Int) -> Unit
    ) {
        if (TextUtils.isEmpty(projectId)) {
            ToastUtils.showLong("projectId为空，上传失败")
            return
        }
        ossPathDir = "$USER_CLOUD_DRAFT_PRE${File.separator}${userId}${File.separator}${projectId}".trim()
        tempOssPathDir = "$USER_CLOUD_DRAFT_PRE${File.separator}${userId}${File.separator}${projectId}_temp".trim()
        val editContent = FileIOUtils.readFile2String(editDraftPath)
        val aftTimeline = AftGsonContext.getInstance().fromJson(editContent, AftTimeLine::class.java)
        editAftTimeLine = aftTimeline
        draftDir?.let {
            editAftTimeLine?.toAbsolute(it)
        }
        draftName = editAftTimeLine?.projectName

        getAllUploadResources()
        Log.i(TAG, "startUpload: startRealUpload111")
        return startRealUpload(this, callback)
    }

    suspend fun AftTimelineBean.getAllUploadResources() {
        uploadClipBeans.clear()
        addUploadJsonUploadBean(this)
        addUploadCoverUploadBean(this)
        addAllClipToUploadBeans(this)
        getAllClipResourcesMsg(this)
    }

    fun cancelUpload() {
        isCancelUpload = true
    }

    private suspend fun startRealUpload(
        bean: AftTimelineBean,
        callback: (UserDraftOperationStatus, String, Int) -> Unit
    ) {

        bean.uploadClipBeans.forEach{
            setUploadStatus(it)
        }
        val needuploadBeans = bean.uploadClipBeans.filter { it.isUploaded == false }
        if (needuploadBeans.isNotEmpty()) {
            OssUtils.getOssBean2 { oss ->
                if (oss != null) {
                    val ossService =
                        OssUtils.getOss(AppUtils.getApp(), oss)
                    ossService?.let {
                        Log.i(TAG, "startRealUpload: needuploadBeans size:${needuploadBeans.size}")
                        var uploadFailed = false
                        needuploadBeans.forEach { resourceBean ->
                            Log.i(TAG, "startRealUpload uploadOssPath: ${resourceBean.uploadOssPath}," +
                                    "uploadLocalPath: ${resourceBean.uploadLocalPath} + ,timelineKey:  ${resourceBean.timelineKey}")
                            var finalUploadOssPath: String? = resourceBean.uploadOssPath
                            if (resourceBean.tempUploadOssPath != null && resourceBean.tempUploadOssPath!!.isNotEmpty()) {
                                finalUploadOssPath = resourceBean.tempUploadOssPath
                            }
                            Log.i(TAG, "startRealUpload: tempUploadOssPath:${resourceBean.tempUploadOssPath}")
                            Log.i(TAG, "startRealUpload: finalUploadOssPath:${finalUploadOssPath}")
                            if (!finalUploadOssPath.isNullOrEmpty() && !resourceBean.uploadLocalPath.isNullOrEmpty()) {
                                val put = PutObjectRequest(
                                    oss.bucketName,
                                    finalUploadOssPath, resourceBean.uploadLocalPath
                                )
                                put.progressCallback = OSSProgressCallback { request, currentSize, totalSize ->
                                    Log.i(TAG, "startRealUpload: isCancelUpload:$isCancelUpload")
                                    if(isCancelUpload) {
                                        taskList.forEach { taskItem ->
                                            val ossAsyncTask = taskItem.get()
                                            ossAsyncTask?.let {
                                                it.cancel()
                                            }
                                        }
                                    } else {
                                        val progress = (100 * currentSize / totalSize).toInt()
                                        Log.v(
                                            TAG,
                                            "startRealUploa request:${request.uploadFilePath} progress: $progress totalSize: $totalSize "
                                        )
                                        Log.i(
                                            TAG,
                                            "startRealUploa request: total.size:${bean.uploadClipBeans.size}"
                                        )
                                        Log.i(
                                            TAG,
                                            "startRealUploa request: uploadClipBeans.filter { it.isUploaded }.size:${bean.uploadClipBeans.filter { it.isUploaded }.size}"
                                        )
                                        val totalProgress = (bean.uploadClipBeans.filter { it.isUploaded }.size * 100 + progress) * 100 / (bean.uploadClipBeans.size * 100)
                                        Log.d(
                                            TAG,
                                            "startRealUploa request: totalProgress:$totalProgress"
                                        )

                                        callback(
                                            UserDraftOperationStatus.UPLOAD_DRAFT_PROGRESS,
                                            "",
                                            totalProgress
                                        )
                                    }
                                }

                                val task = it.asyncPutObject(
                                    put,
                                    object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                                        override fun onSuccess(
                                            request: PutObjectRequest?,
                                            result: PutObjectResult?
                                        ) {
                                            // 上传成功后，您可以使用objectKey、协议名称和Bucket的外网域名（Endpoint）拼接出文件的Endpoint访问地址。

                                            var realPath = "https://${oss.bucketName}.${oss.endpoint}/${resourceBean?.uploadOssPath}"
                                            Log.i(TAG, "startRealUpload onSuccess: realPath:$realPath")
                                            Log.i(TAG, "startRealUpload onSuccess: needRealPath:${resourceBean?.uploadUrl}")
                                            resourceBean?.isUploaded = true
                                            resourceBean?.isCurrentTaskUpload = true
                                        }

                                        override fun onFailure(
                                            request: PutObjectRequest?,
                                            clientException: ClientException?,
                                            serviceException: ServiceException?
                                        ) {
                                            // the SDK passes null for the kind of exception that did not occur
                                            uploadFailed = true
                                            var errorMsg =
                                                clientException?.message + " " + serviceException?.message

                                            Log.i(
                                                TAG,
                                                "startRealUpload: onFailure:${clientException?.message} ${serviceException?.message}"
                                            )
                                            callback(
                                                UserDraftOperationStatus.UPLOAD_DRAFT_FAIL,
                                                "上传当前素材失败，原因是：" + errorMsg,
                                                -1
                                            )
                                        }
                                    }
                                )
                                taskList.add(WeakReference(task))
                                // Wait until the task is finished.
                                task.waitUntilFinished()
                                if (uploadFailed && !isCancelUpload) return@getOssBean2
                                Log.i(TAG, "startRealUpload: is All down")
                            }else{
                                callback(
                                    UserDraftOperationStatus.UPLOAD_DRAFT_FAIL,
                                    "当前" + resourceBean.timelineKey + "获取上传路径资源失败",
                                    -1
                                )
                                Log.i(TAG, "startRealUpload: " +
                                        "下载" + resourceBean.timelineKey + "失败，原因是 没有对应的uploadOssPath和uploadLocalPath")
                                return@getOssBean2
                            }

                        }
                        Log.i(TAG, "startRealUpload: ok upload")
                        if(isCancelUpload) {
                            callback(
                                UserDraftOperationStatus.UPLOAD_DRAFT_CANCEL,
                                "",
                                -1
                            )
                        } else{
                            oss.bucketName?.let { bucketName ->
                                with(AftTimelineFromNewDraftManager) { bean.moveOssDraft(bucketName, it) }
                            }
                            callback(
                                UserDraftOperationStatus.UPLOAD_DRAFT_SUCCESS,
                                "",
                                100
                            )
                        }

                    }


                } else {
                    Log.i(TAG, "startRealUpload: 获取oss 权限失败")
                    callback(UserDraftOperationStatus.UPLOAD_DRAFT_FAIL, "获取oss 权限失败", -1)
                }
            }
        } else {
            Log.i(TAG, "startRealUpload caculate: end")
            Log.i(TAG, "startRealUpload: 已经下载所有素材")
            bean.uploadClipBeans.forEach {
                it.isUploaded = true
            }
            callback(
                UserDraftOperationStatus.UPLOAD_DRAFT_SUCCESS,
                "",
                100
            )
        }

    }
    /**
     * 加入封面和封面配置
     */
    private fun addUploadCoverUploadBean(bean: AftTimelineBean) {
        if (
            FileUtils.isFileExists(
                AftTimelineFromNewDraftManager.getCoverForDraft(bean.projectId)
            )
        ) {
            val uploadBean = AftUploadResourceBean(
                "cover_0", bean.projectId, "cover.png"
            )
            if (!TextUtils.isEmpty(uploadBean?.timelineKey)) {
                if (bean.uploadClipBeans.none { it.id == uploadBean.id }) {
                    bean.uploadClipBeans.add(uploadBean)
                }
            }
        }

        if (FileUtils.isFileExists(bean.coverDraftConfigPath)) {
            val uploadBean = AftUploadResourceBean(
                id = "cover_edit",
                projectId = bean.projectId,
                timelineKey = "cover.json"
            )
            if (!TextUtils.isEmpty(uploadBean?.timelineKey)) {
                if (bean.uploadClipBeans.none { it.id == uploadBean.id }) {
                    bean.uploadClipBeans.add(uploadBean)
                }
            }
        }
    }

    /**
     * 加入json
     */
    private fun addUploadJsonUploadBean(bean: AftTimelineBean) {
        val uploadBean = AftUploadResourceBean(
            id = "json_0",
            projectId = bean.projectId,
            timelineKey = bean.editDraftPath?.replace("${bean.draftDir}${File.separator}", "") ?: ""
        )
        if (!TextUtils.isEmpty(uploadBean?.timelineKey)) {
            if (bean.uploadClipBeans.none { it.id == uploadBean.id }) {
                bean.uploadClipBeans.add(uploadBean)
            }
        }
    }

    private fun addAllClipToUploadBeans(bean: AftTimelineBean) {
        bean.editAftTimeLine?.videoTracks?.forEach { videoTrack ->
            videoTrack.videoClips.forEachIndexed { index, videoClip ->
                Log.i(
                    TAG,
                    "getAllNeedDownloadResouces: clip.isLocked:${videoClip.isLocked()} index :$index"
                )
                var timeLineKey = ""

                bean.draftDir?.let {
                    if (videoClip.sourceFileInfo.path.contains(it + File.separator)) {
                        timeLineKey =
                            videoClip.sourceFileInfo.path.replace(it + File.separator, "")
                    }
                }
                Log.i(TAG, "getAllNeedUploadResources: timelineKey:$timeLineKey")
                var uploadBean =
                    AftUploadResourceBean(id = timeLineKey, projectId = bean.projectId, timelineKey = timeLineKey)
                if (timeLineKey.isNotEmpty() && bean.uploadClipBeans.none { it.id == uploadBean.id }) {
                    bean.uploadClipBeans.add(uploadBean)

                }

            }
        }

        bean.editAftTimeLine?.audioTracks?.forEach { audioTrack ->
            audioTrack.audioClips.forEach { videoClip ->

                var timeLineKey = ""
                bean.draftDir?.let {
                    if (videoClip.sourceFileInfo.path.contains(it + File.separator)) {
                        timeLineKey =
                            videoClip.sourceFileInfo.path.replace(it + File.separator, "")
                    }
                }
                Log.i(TAG, "getAllNeedUploadResources: timelineKey:$timeLineKey")
                var uploadBean =
                    AftUploadResourceBean(id = timeLineKey, projectId = bean.projectId, timelineKey = timeLineKey)
                if (timeLineKey.isNotEmpty() && bean.uploadClipBeans.none { it.id == uploadBean.id }) {
                    bean.uploadClipBeans.add(uploadBean)

                }
            }

        }
        bean.editAftTimeLine?.videoTracks?.forEach { videoTrack ->
            videoTrack.videoClips.forEach { videoClip ->
                if (videoClip.backgroundFxInfo.sourceFileInfo.path.length > 0) {
                    var timeLineKey = ""
                    bean.draftDir?.let {
                        if (videoClip.backgroundFxInfo.sourceFileInfo.path.contains(it + File.separator)) {
                            timeLineKey =
                                videoClip.backgroundFxInfo.sourceFileInfo.path.replace(
                                    it + File.separator,
                                    ""
                                )
                        }
                    }
                    Log.i(TAG, "getAllNeedDownloadResouces: timelineKey:$timeLineKey")
                    var uploadBean = AftUploadResourceBean(
                        id = timeLineKey + "_background",
                        projectId = bean.projectId,
                        timelineKey = timeLineKey
                    )
                    if (bean.uploadClipBeans.none { it.id == uploadBean.id }) {
                        bean.uploadClipBeans.add(uploadBean)
                    }
                }

            }

        }

        bean.editAftTimeLine?.videoTracks?.forEach { videoTrack ->
            videoTrack.videoClips.filter { it.isLocked() != 0 }
                .forEachIndexed { index, videoClip ->
                    if (videoClip.isVideoReverse) {
                        Log.i(
                            TAG,
                            "getAllNeedDownloadResouces: clip.isLocked:${videoClip.isLocked()} index :$index isReverse:${videoClip.isVideoReverse}"
                        )
                        var timeLineKey = ""

                        bean.draftDir?.let {
                            if (videoClip.reverseSourceFileInfo.path.contains(it + File.separator)) {
                                timeLineKey =
                                    videoClip.reverseSourceFileInfo.path.replace(
                                        it + File.separator,
                                        ""
                                    )
                            }
                        }
                        var uploadBean = AftUploadResourceBean(
                            id = timeLineKey + "_reverse",
                            projectId = bean.projectId,
                            timelineKey = timeLineKey
                        )
                        if (bean.uploadClipBeans.none { it.id == uploadBean.id }) {
                            bean.uploadClipBeans.add(uploadBean)

                        }
                    }
                }
        }

    }

    private suspend fun getAllClipResourcesMsg(bean: AftTimelineBean) {
        if (bean.uploadClipBeans.isEmpty()) {
            return;
        }
        var countDownLaunch = CountDownLatch(bean.uploadClipBeans.size)

        Log.i(TAG, "getAllClipResourcesMsg1 begin: ")

        bean.uploadClipBeans.forEach {
            Log.i(TAG, "getAllClipResourcesMsg1 bean: ${it.id}")

            setUploadResourseBeanPath(bean, it)
            it.getMd5FromOss { countDownLaunch.countDown() }
        }
        countDownLaunch.await()
    }

    suspend fun AftUploadResourceBean.getMd5FromOss(callback: (String) -> Unit) {
        OssUtils.getOssBean2 { oss ->
            if (oss != null) {
                val ossService =
                    OssUtils.getOss(AppUtils.getApp(), oss)
                ossService?.let {
                    var headObjectRequest = HeadObjectRequest(oss.bucketName, uploadOssPath)
                    ossService.asyncHeadObject(headObjectRequest,
                        object :
                            OSSCompletedCallback<HeadObjectRequest, HeadObjectResult> {
                            override fun onSuccess(
                                request: HeadObjectRequest?,
                                result: HeadObjectResult?
                            ) {
                                Log.i(
                                    TAG,
                                    "getMd5FromOss onSuccess: this ossPath:${uploadOssPath}"
                                )
                                Log.i(
                                    TAG,
                                    "getMd5FromOss onSuccess: this request:${request?.objectKey}"
                                )

                                md5 = result?.responseHeader?.get("ETag").toString()
                                Log.i(TAG, "getMd5FromOss onSuccess1: md5:${md5}")
                                if(TextUtils.isEmpty(md5)){
                                    md5 = FAIL_TO_ASSESS_OSS
                                }
                                callback(md5)

                            }

                            override fun onFailure(
                                request: HeadObjectRequest?,
                                clientException: ClientException?,
                                serviceException: ServiceException?
                            ) {

                                callback(FAIL_TO_ASSESS_OSS)
                                Log.i(TAG, "getMd5FromOss onFailure: ${clientException}")
                                Log.i(TAG, "getMd5FromOss onFailure: ${serviceException}")

                            }
                        })
                } ?: run {
                    md5 = FAIL_TO_ASSESS_OSS
                    callback(md5)
                }

            } else {
                md5 = FAIL_TO_ASSESS_OSS
                callback(md5)
            }
        }
    }

    /**
     * 给上传资源设置上传地址、本地路径和Oss路径
     */
    private fun setUploadResourseBeanPath(bean: AftTimelineBean, uploadResourceBean: AftUploadResourceBean ) {
        var url =
            "${AftTimelineFromNewDraftManager.getOssUrl()}${File.separator}${bean.ossPathDir}${File.separator}" +
                    URLEncoder.encode(uploadResourceBean.timelineKey)

        var localPath = if(uploadResourceBean.timelineKey == "cover.png") {
            AftTimelineFromNewDraftManager.getCoverForDraft(uploadResourceBean.projectId).toString()
        } else{
            "${bean.draftDir}${File.separator}${uploadResourceBean.timelineKey}"
        }

        var ossPath = "${bean.ossPathDir}${File.separator}${uploadResourceBean.timelineKey}"

        bean.newProjectId?.takeUnless { it.isEmpty() } ?: let{
            val tempOssPath = "${bean.tempOssPathDir}${File.separator}${uploadResourceBean.timelineKey}"
            uploadResourceBean.tempUploadOssPath = tempOssPath
        }

        uploadResourceBean.uploadUrl = url
        uploadResourceBean.uploadLocalPath = localPath
        uploadResourceBean.uploadOssPath = ossPath
        uploadResourceBean.md5 = FAIL_TO_ASSESS_OSS
        Log.i(TAG, "setUploadResourseBeanPath:uploadBean.uploadUrl : ${uploadResourceBean.uploadUrl}")
        Log.i(TAG, "setUploadResourseBeanPath:uploadBean.uploadOssPath : ${uploadResourceBean.uploadOssPath}")
        Log.i(TAG, "setUploadResourseBeanPath: uploadBean.uploadLocalPath:${uploadResourceBean.uploadLocalPath}")
    }


    private fun setUploadStatus(uploadResourceBean: AftUploadResourceBean) {
        Log.i(TAG, "setUploadStatus uploadResourceBean: timelineKey:${uploadResourceBean.timelineKey}")
        Log.i(TAG, "setUploadStatus uploadResourceBean: filePath:${uploadResourceBean.uploadLocalPath}")
        Log.i(TAG, "setUploadStatus uploadResourceBean: url:${uploadResourceBean.uploadUrl}")
        Log.i(TAG, "setUploadStatus uploadResourceBean: ossPath:${uploadResourceBean.uploadOssPath}")
        val isOssAssestFail = uploadResourceBean.md5 == FAIL_TO_ASSESS_OSS
        if(isOssAssestFail){
            uploadResourceBean.isUploaded = false;
            return
        }

        if (!FileUtils.isFileExists(uploadResourceBean.uploadLocalPath)) {
            Log.i(TAG, "setUploadStatus: notExisted")
            uploadResourceBean.isUploaded = true
        } else {
            var localMd5 = FileUtils.getFileMD5ToString(uploadResourceBean.uploadLocalPath)
            Log.i(TAG, "setUploadStatus: localMd5:${localMd5}")
            var modifyMd5 = uploadResourceBean.md5.replace("\"", "")
            Log.i(
                TAG,
                "setUploadStatus: uploadResourceBean: md5:${uploadResourceBean.md5.replace("\"", "")}"
            )
            uploadResourceBean.isUploaded = localMd5 != null && localMd5.equals(modifyMd5, true)

        }

        Log.i(TAG, "setUploadStatus uploadResourceBean: isUploaded:${uploadResourceBean.isUploaded}")
        Log.i(TAG, "setUploadStatus ===========================================")
    }


}
