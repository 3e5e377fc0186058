/*
 * Coordinates a user's video drafts: it lists local and cloud drafts, uploads and downloads drafts
 * through two task builders, reports progress to observers registered under string keys, and
 * deletes and renames drafts. Upload and download requests first check the network. They reject a
 * projectId that already has a task, add a task whose callback turns each status into task
 * removal, local cleanup and observer updates, and then call executeOrSkip. A successful upload
 * goes on to a remote template-id lookup and then to saveDraftMsgToTemplate, which publishes the
 * final result. Several methods launch work on the activity's lifecycleScope with the IO
 * dispatcher and call back from there, so callers must switch threads themselves.
 */
package com.pelnedex.business.utils

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.galrarel.network.constants.BaseUrlProvider
import com.pelnedex.business.bean.newDraft.LocalDraftBean
import com.pelnedex.business.bean.newDraft.RequestUserCloudDraftBean
import com.pelnedex.business.bean.newDraft.UserCloudDraftBean
import com.pelnedex.business.bean.newDraft.UserDraftOperationStatus
import com.pelnedex.business.bean.newDraft.UserLocalDraftStatus
import com.pelnedex.business.helper.OperationChecker
import com.sdk.aftvideosdk.AftTimeLine
import com.sdk.aftvideosdk.adapter.AftGsonContext
import com.sdk.aftvideosdk.utils.FileUtils
import com.sdk.business.R
import com.sdk.common.utils.AppUtils
import com.sdk.common.utils.FileIOUtils
import com.sdk.common.utils.NetUtils
import com.sdk.common.utils.ToastUtils
import com.sdk.meishesdk.EditorEngine
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *@description 用户草稿操作
 */
object AftDraftOperator {
    private const val TAG ="AftDraftOperator"
    //上传草稿到云端观察者
    val uploadDraftObservable =    OperatorDraftObservable()  //上传草稿被观察着
    //下载草稿被观察着
    val downloadDraftObservable =    OperatorDraftObservable()
    //上传任务构造器(草稿id和返回结果)
    val uploadTaskBuilder = NewTaskBuilder()
    //下载任务构造器(草稿id和返回结果)
    val multiDownloadProjectTaskBuilder = NewTaskBuilder()

    /**
     * 添加下载草稿到本地回调
     */
    fun addDownloadCallback(activity: WeakReference<Activity>?, key:String, callback:(OperatorDraftObserver.CallbackResult)->Unit){
        // Each call wraps the activity reference and callback in a new OperatorDraftObserver,
        // which then receives the results that startDownloadDraft passes to
        // downloadDraftObservable.updateResult.
        downloadDraftObservable.addObservers(key, OperatorDraftObserver(activity,callback))
    }
    /**
     * 添加上传草稿到本地回调
     */
    fun addUploadCallback(activity: WeakReference<Activity>?,key:String, callback:(OperatorDraftObserver.CallbackResult)->Unit){
        // Registers on uploadDraftObservable, which startUploadDraft, restartUploadDraft and
        // saveDraftMsgToTemplate update.
        uploadDraftObservable.addObservers(key, OperatorDraftObserver(activity,callback))
    }

    /**
     * 获取用户云端草稿,需自己切换线程
     */
    fun getCloudDraftList(page: Int = 1,size: Int = 100,isNeedToQueryCloudDraftFromNet: Boolean,weakReference: WeakReference<AppCompatActivity>,callback:(MutableList<UserCloudDraftBean>,msg:String,total:Int)->Unit){
        // When offline, the callback gets an empty list, the no_network text and total 0 on the
        // caller's thread, a toast is shown, and no request is made.
        if (!NetUtils.isNetworkAvailable(weakReference.get())) {
            callback(ArrayList<UserCloudDraftBean>(),AppUtils.getApp().getString(R.string.no_network),0)
            ToastUtils.showShort(AppUtils.getApp().getString(R.string.no_network))
            return
        }
        // If the activity has been collected, the null-checked call chain skips the launch and the
        // callback is never invoked.
        weakReference.get()?.lifecycleScope?.launch {
            // The service call runs on the IO dispatcher and the callback is invoked from inside
            // it, so callers must move to the main thread before touching views.
            withContext(Dispatchers.IO){
                UserCloudDraftServices.getCloudDraftBeanList(
                    isNeedToQueryCloudDraftFromNet,
                    page = page, 
                    size = size
                ){ it, msg, total ->
                    callback.invoke(it.toMutableList(),msg,total)
                }
            }
        }
    }

    /**
     * 获取本地草稿，需自己切换线程
     */
    fun getLocalDraftList(weakReference: WeakReference<AppCompatActivity>,isNotNeedSimple: Boolean = true,isNeedQueryCloud: Boolean = true,isNeedToReturnNotCompleteDraft:Boolean = false,callback:(MutableList<LocalDraftBean>)->Unit){
        // The local list is read on the caller's thread before any cloud query; isNotNeedSimple is
        // passed straight to the manager.
        val localBeans = AftTimelineFromNewDraftManager.getLocalDraftList(isNotNeedSimple)
        Log.i(TAG, "getLocalDraftList result: origin localBeans size :"+localBeans.size)
        if (isNeedQueryCloud)
        {
            // Collects the projectId of every local draft so that a single query asks the cloud
            // about all of them.
            val idList = ArrayList<String>()
            localBeans.forEach{
                idList.add(it.projectId)
            }
            weakReference.get()?.lifecycleScope?.launch {
                withContext(Dispatchers.IO){
                    UserCloudDraftServices.queryCloudDraftBeanListByDraftIds(idList) {
                        // A null result falls back to the cloud list cached by the last successful
                        // query, so each local draft's status is still recomputed, but against
                        // that earlier data.
                        if (it == null) {
                            localBeans.forEach { localBean ->
                                AftTimelineFromNewDraftManager.updateDraftStatus(
                                    localBean,
                                    tempUserCloudDraftBeanList
                                )
                            }
                        } else {
                            // A non-null result replaces the cache entirely, even when it is
                            // empty.
                            tempUserCloudDraftBeanList.clear()
                            tempUserCloudDraftBeanList.addAll(it)
                            localBeans.forEach { localBean ->
                                AftTimelineFromNewDraftManager.updateDraftStatus(localBean, it.toMutableList())
                            }
                        }

                        // By default, drafts whose computed status is NOT_COMPLETE_DRAFT are
                        // dropped; for example, 5 local drafts with 2 incomplete yield a list of
                        // 3.
                        if (!isNeedToReturnNotCompleteDraft){
                            return@queryCloudDraftBeanListByDraftIds callback.invoke(
                                localBeans.filter {
                                    it.userLocalDraftStatus !=UserLocalDraftStatus.NOT_COMPLETE_DRAFT
                                }.toMutableList()
                            )
                        }
                        // Reached only when isNeedToReturnNotCompleteDraft is true; the full list
                        // is returned with its statuses updated in place.
                        return@queryCloudDraftBeanListByDraftIds callback.invoke(localBeans)
                    }
                }
            }
        }
        else
        {
            // Without a cloud query, the beans keep the status the manager loaded them with, and
            // the callback runs synchronously.
            callback.invoke(localBeans)
        }
    }

    /**
     * 临时存储用户云端返回的草稿
     */
    private var tempUserCloudDraftBeanList: MutableList<UserCloudDraftBean> = ArrayList()
    /**
     * 下载草稿到本地
     */
    fun startDownloadDraft(activity: WeakReference<AppCompatActivity>?,
                           projectId:String,
                           jsonUrl:String,
                           isOverrideSelfCloud:Boolean = false){
        // When offline, the failure goes to download observers with projectId as both the origin
        // id and the result id and progress -1, and no task is created.
        if (!NetUtils.isNetworkAvailable(activity?.get())) {
            downloadDraftObservable.updateResult(
                OperatorDraftObserver.CallbackResult(
                    projectId, projectId, UserDraftOperationStatus.DOWNLOAD_DRAFT_FAIL,
                    AppUtils.getApp().getString(R.string.no_network),-1, 

                )
            )
            ToastUtils.showShort(AppUtils.getApp().getString(R.string.no_network))
            return
        }
        // Only one download task per projectId may exist; a second request shows a toast and
        // returns without notifying observers.
        if(multiDownloadProjectTaskBuilder.taskIdList.contains(projectId)){
            ToastUtils.showShort("当前草稿已经有下载任务，请等待当前草稿下载任务结束")

            return
        }
        // Every status the task reports, progress included, is first forwarded to
        // downloadDraftObservable with the requested projectId and the id the task reports.
        multiDownloadProjectTaskBuilder.addTask(
            DownloadUserDraftTask(activity,
                projectId,
                jsonUrl,
                isOverrideSelfCloud
            ){  resultProjectId, status, msg,progress ->
                downloadDraftObservable.updateResult(OperatorDraftObserver.CallbackResult(projectId,resultProjectId, status, msg,progress ))
                // Failure removes the task with true as the second argument, the same form
                // cancelDownloadDraft uses; success removes it with the default.
                if(status == UserDraftOperationStatus.DOWNLOAD_DRAFT_FAIL){
                    multiDownloadProjectTaskBuilder.removeTask(projectId,true)
                } else if(status == UserDraftOperationStatus.DOWNLOAD_DRAFT_SUCCESS){
                    multiDownloadProjectTaskBuilder.removeTask(projectId)
                }
                else if(status == UserDraftOperationStatus.DOWNLOAD_DRAFT_CANCEL){
                    Log.i(TAG, "startDownloadDraft invoke resultProjectId: $resultProjectId")
                    Log.i(TAG, "startDownloadDraft invoke: projectId:$projectId", )
                    // On cancel the task is not removed here; the downloading mark for projectId
                    // is cleared, and if the task had already created a draft under a different
                    // id, that copy is deleted.
                    AftTimelineFromNewDraftManager.removeDownloadingProjectMap(projectId)
                    if (resultProjectId != projectId){
                        //创建的新草稿需要删除
                        AftTimelineFromNewDraftManager.deleteLocalDraft(resultProjectId)
                    }
                }
            }
        )
        // An added task runs only through executeOrSkip, and the builder decides whether to start
        // it now.
        multiDownloadProjectTaskBuilder.executeOrSkip()
    }

    /**
     * 获取正在上传和可以继续上传的本地草稿，没有本地草稿时回调null
     */
    fun getUploadingDraftList(activity: WeakReference<AppCompatActivity>?,callback:(MutableList<LocalDraftBean>?)->Unit){

        // If the activity is gone, nothing runs and the callback is not called, not even with
        // null.
        activity?.get()?.lifecycleScope?.launch{
            withContext(Dispatchers.IO){
                // A draft whose id is in the upload builder's task list is reported as UPLOADING.
                val idList = uploadTaskBuilder.taskIdList
                val localBeans = AftTimelineFromNewDraftManager.getLocalDraftList()
                if (localBeans.isEmpty())
                {
                    // Returning from withContext ends the work. Null means there are no local
                    // drafts at all; drafts with none uploading or resumable give an empty list
                    // instead.
                    return@withContext callback.invoke(null)
                }
                // A non-empty uploading-map entry marks a draft as resumable; statuses are written
                // into the shared bean objects.
                val canContinueUploadDrafts = localBeans.filter {
                    !TextUtils.isEmpty(AftTimelineFromNewDraftManager.getUploadingProjectMap(it.projectId))
                }.apply {
                    forEach {
                        it.userLocalDraftStatus =  UserLocalDraftStatus.CONTINUE_UPLOAD
                    }
                }
                // This pass runs second, so a bean that is both resumable and in the task list
                // ends up UPLOADING, because the same object is overwritten.
                val isUploadingDraftList = localBeans.filter {
                    idList.contains(it.projectId)
                }.apply {
                    forEach {
                        it.userLocalDraftStatus =  UserLocalDraftStatus.UPLOADING
                    }
                }

                // The LinkedHashSet keeps a bean that appears in both lists only once and keeps
                // the order: resumable drafts first, then uploading drafts not already added.
                val tempList = LinkedHashSet<LocalDraftBean>()
                tempList.addAll(canContinueUploadDrafts)
                tempList.addAll(isUploadingDraftList)
                return@withContext callback.invoke(tempList.toMutableList())
            }
        }
    }

    /**
     * 本地草稿是否允许添加上传任务
     */
    fun enableToAddUploadTask(activity: WeakReference<AppCompatActivity>?, projectId:String,callback:(Boolean)->Unit ){
        // Builds on getUploadingDraftList, so it shares that method's IO thread and gives no
        // answer when the activity is gone.
        getUploadingDraftList(activity){
            // Adding is allowed when no local draft is uploading or resumable.
            if(it == null || it.isEmpty()){
                callback.invoke(true)
            } else if( it.isNotEmpty() && it.any{ item ->
                    item.projectId == projectId && item.userLocalDraftStatus != UserLocalDraftStatus.UPLOADING
                }){
                // True when this projectId is listed but not UPLOADING, which here means
                // CONTINUE_UPLOAD.
                callback.invoke(true)
            } else{
                // False both when the draft is already UPLOADING and when it is missing from a
                // non-empty list; for example, with A uploading and B resumable, asking about C
                // returns false.
                callback.invoke(false)
            }
        }
    }
    /**
     * 停止上传任务,外边自己切换线程
     */
    fun cancelUploadDraft(activity: WeakReference<AppCompatActivity>?,projectId:String){
        // After the task is removed, the uploading-map entry is cleared so that
        // getUploadingDraftList no longer reports the draft as resumable.
        uploadTaskBuilder.removeTask(projectId,true)
        AftTimelineFromNewDraftManager.setUploadingProjectMap(projectId,"")
    }

    /**
     * 停止下载任务
     */
    fun cancelDownloadDraft(activity: WeakReference<AppCompatActivity>?, projectId:String){
        // Only the task is removed here; the downloading mark and any new copy are cleaned up in
        // the DOWNLOAD_DRAFT_CANCEL branch of startDownloadDraft.
        multiDownloadProjectTaskBuilder.removeTask(projectId,true)
    }


    /**
     * 删除草稿,外边自己切换线程
     */
    fun deleteCloudDraft(activity: WeakReference<AppCompatActivity>?,projectId:String,callback:(String)->Unit){
        // When offline, the no_network text is delivered through the same callback that later
        // carries the service's message.
        if (!NetUtils.isNetworkAvailable(activity?.get())) {
            callback.invoke(AppUtils.getApp().getString(R.string.no_network))
            ToastUtils.showShort(AppUtils.getApp().getString(R.string.no_network))
            return
        }
        activity?.get()?.lifecycleScope?.launch {
            withContext(Dispatchers.IO){
                // The service takes a list, and here it always holds just this one id.
                UserCloudDraftServices.deleteUserCloudDraft(arrayListOf(projectId)){
                    callback.invoke(it)
                }
            }
        }

    }

    /**
     * 删除本地草稿
     */
    fun deleteLocalDraft(projectId: String){
        // An empty id is ignored; the child-id mapping is removed before the draft itself.
        if(projectId.isNotEmpty()) {
            AftTimelineFromNewDraftManager.removeChildProjectIdMapping(projectId)
            AftTimelineFromNewDraftManager.deleteLocalDraft(projectId)
        }
    }
    /**
     * 重新上传草稿
     */
    fun restartUploadDraft(activity: WeakReference<AppCompatActivity>?,
                           userId:String,
                           projectId:String,
                           isUploadNewAndDeleteOriginDraft: Boolean = true
    ){
        // Repeats the offline check that startUploadDraft also makes; the only difference is that
        // isOverrideSelfCloud is forced to false.
        if (!NetUtils.isNetworkAvailable(activity?.get())) {
            uploadDraftObservable.updateResult(
                OperatorDraftObserver.CallbackResult(
                    projectId,projectId, UserDraftOperationStatus.UPLOAD_DRAFT_FAIL,
                    AppUtils.getApp().getString(R.string.no_network), -1
                )
            )
            ToastUtils.showShort(AppUtils.getApp().getString(R.string.no_network))
            return
        }
        startUploadDraft(
            activity,userId,
            projectId,
            isOverrideSelfCloud = false,
            isUploadNewAndDeleteOriginDraft = isUploadNewAndDeleteOriginDraft
        )

    }
    /**
     * 上传草稿到云端
     */
    fun startUploadDraft(activity: WeakReference<AppCompatActivity>?,
                         userId:String,
                         projectId:String,
                         isOverrideSelfCloud:Boolean = true,
                         isUploadNewAndDeleteOriginDraft: Boolean = true
    ){
        if (!NetUtils.isNetworkAvailable(activity?.get())) {
            uploadDraftObservable.updateResult(
                OperatorDraftObserver.CallbackResult(
                    projectId,projectId, UserDraftOperationStatus.UPLOAD_DRAFT_FAIL,
                    AppUtils.getApp().getString(R.string.no_network), -1
                )
            )
            ToastUtils.showShort(AppUtils.getApp().getString(R.string.no_network))
            return
        }
        // One upload task per projectId; duplicate requests return silently, with a toast shown
        // only in debug mode.
        if(uploadTaskBuilder.taskIdList.contains(projectId))
        {
            if (BaseUrlProvider.isDebugMode){
                ToastUtils.showShort("测试才提示：当前草稿已经有上传任务，请等待当前草稿上传任务结束")
            }
            
            return
        }
        // For UPLOAD_DRAFT_SUCCESS this callback does not notify observers; the final result comes
        // from saveDraftMsgToTemplate or from the lookup-failure branch below.
        uploadTaskBuilder.addTask(
            UploadUserDraftTask(activity,
                userId,
                projectId,
                isOverrideSelfCloud
            ){ projectId: String, resultProjectId: String, status: UserDraftOperationStatus, msg: String?, progress:Int ->
                if (status == UserDraftOperationStatus.UPLOAD_DRAFT_SUCCESS) {
                    //处理上传成功梅子信息同步到后台
                    AftTimelineFromNewDraftManager.setCompleteProjectMap(resultProjectId)
                    //获取原始草稿id
                    val originProjectId = AftTimelineFromNewDraftManager.getOriginProject(resultProjectId)
                    // The template id is looked up for the original draft returned by
                    // getOriginProject, not for the uploaded copy.
                    Log.i(TAG, "startUploadDraft: originProjectId:$originProjectId")
                    OperationChecker.get().getRemoteTemplateId(activity, originProjectId){
                        guideShootId,msg ->
                        if (msg.isEmpty()){
                            Log.i(TAG, "startUploadDraft: guideShootId:$guideShootId")
                            // An empty msg means the lookup succeeded. The metadata save then runs
                            // in a new IO scope not tied to any lifecycle, so it continues after
                            // the activity closes.
                            CoroutineScope(Dispatchers.IO).launch {
                                withContext(Dispatchers.IO){
                                    //处理上传成功梅子信息同步到后台
                                    saveDraftMsgToTemplate(resultProjectId,projectId,guideShootId,isUploadNewAndDeleteOriginDraft)
                                }
                            }
                        } else{
                            // A failed lookup is treated as a failed upload: the task is removed,
                            // the cancel flag is reset, any copy under a new id is deleted, and
                            // observers get UPLOAD_DRAFT_FAIL with progress -1.
                            ToastUtils.showShort("查询后台模板id失败，不确定是否需要guideShootId，暂时不同步上传信息到后台,失败原因是:$msg")
                            uploadTaskBuilder.removeTask(projectId,true)
                            AftTimelineUploadResourceManager.isCancelUpload =false
                            if (projectId != resultProjectId){
                                AftTimelineFromNewDraftManager.deleteLocalDraft(resultProjectId)
                            }
                            uploadDraftObservable.updateResult(
                                OperatorDraftObserver.CallbackResult(
                                    projectId, resultProjectId, UserDraftOperationStatus.UPLOAD_DRAFT_FAIL,
                                    msg, -1
                                )
                            )
                        }
                    }
                } else if (status == UserDraftOperationStatus.UPLOAD_DRAFT_FAIL) {
                    uploadTaskBuilder.removeTask(projectId, true)
                    // The cancel of the removed task set the shared flag; cleared as on a cancel.
                    AftTimelineUploadResourceManager.isCancelUpload =false
                }else if (status == UserDraftOperationStatus.UPLOAD_DRAFT_PROGRESS) {
                }else if (status == UserDraftOperationStatus.UPLOAD_DRAFT_CANCEL) {
                    //草稿取消上传
                    AftTimelineFromNewDraftManager.setUploadingProjectMap(projectId,"")
                    // A cancel that had already produced a new draft id deletes both the local
                    // copy and its files on OSS.
                    if (resultProjectId != projectId){
                        AftTimelineFromNewDraftManager.deleteLocalDraft(resultProjectId)
                        AftTimelineFromNewDraftManager.deleteCloudOssDraft(resultProjectId)
                    }
                    // Resetting the shared flag here, as the failure branches also do, leaves it
                    // false for the next task.
                    AftTimelineUploadResourceManager.isCancelUpload =false
                }
                // Progress is scaled to 90 percent, so 50 becomes 45 and 100 becomes 90; -1 passes
                // through unchanged.
                if(status != UserDraftOperationStatus.UPLOAD_DRAFT_SUCCESS) {
                    uploadDraftObservable.updateResult(
                        OperatorDraftObserver.CallbackResult(projectId,
                            resultProjectId,
                            status,
                            msg,
                            if(progress != -1) (progress*0.9).toInt() else progress
                        )
                    )
                }
            }
        )
        // The builder decides whether the new task starts now.
        uploadTaskBuilder.executeOrSkip()

    }

    /**
     * Builds a RequestUserCloudDraftBean from the cached timeline and local data of the uploaded
     * copy and posts it. The callback finishes the upload task and publishes the last result for
     * projectId.
     */
    suspend fun saveDraftMsgToTemplate(
        resultProjectId:String,
        projectId: String,
        guideShootId: String,
        isUploadNewAndDeleteOriginDraft: Boolean
    ) {
        val timelneBean = AftTimelineFromNewDraftManager.getAftTimelineBean(resultProjectId)
        val localDraftBean = AftTimelineFromNewDraftManager.getLocalDraft(resultProjectId)
        // md5 is null when no timeline bean is cached for resultProjectId.
        val md5 = timelneBean?.let { AftTimelineFromNewDraftManager.getDraftJsonMd5(it) }
        // The directory length divided by 1000 with integer truncation; for example, 2,345,678
        // bytes gives 2345.
        val filesize = (FileUtils.getDirLength(timelneBean?.draftDir)/1000).toInt()
        // Built from the OSS base url and the bean's ossPathDir; if the bean is null, the path
        // contains the text "null".
        val timelineDraftUrl =
            AftTimelineFromNewDraftManager.getOssUrl() + File.separator + timelneBean?.ossPathDir + File.separator + "aftconfig.json"
        // replace swaps every occurrence of aftconfig.json in the url, not only the file name at
        // the end.
        val coverUrl = timelineDraftUrl.replace("aftconfig.json","cover.png")
        val draftName = localDraftBean?.draftName
        val duration = localDraftBean?.duration
        Log.v(TAG,"saveUserCloudDraft resultProjectId:$resultProjectId")
        Log.v(TAG,"saveUserCloudDraft projectId:$projectId")
        Log.v(TAG,"saveUserCloudDraft cover:$coverUrl")
        Log.v(TAG,"saveUserCloudDraft md5:$md5")
        Log.v(TAG,"saveUserCloudDraft filesize:$filesize")
        Log.v(TAG,"saveUserCloudDraft timelineDraftUrl:$timelineDraftUrl")
        Log.v(TAG,"saveUserCloudDraft draftName:$draftName")
        Log.v(TAG,"saveUserCloudDraft duration:$duration")
        // Arguments are positional; the last one names the platform as android.
        val requestUserCloudDraftBean = RequestUserCloudDraftBean(
            guideShootId,
            coverUrl,
            resultProjectId,
            md5,
            filesize,
            timelineDraftUrl,
            draftName,
            duration,
            "android"
        )
        UserCloudDraftServices.saveUserCloudDraft(requestUserCloudDraftBean) { resultStatus: UserDraftOperationStatus, resultMsg: String?, resultProgress:Int ->
            Log.i(TAG, "saveDraftMsgToTemplate: result:$resultStatus")
            // On success the uploading mark is cleared first, so the draft stops appearing as
            // resumable.
            if (resultStatus == UserDraftOperationStatus.UPLOAD_DRAFT_SUCCESS) {
                //清除上传中标记
                AftTimelineFromNewDraftManager.setUploadingProjectMap(projectId,"")
                // When the upload produced a copy under a new id, the copy takes the original's
                // name, and the original's local draft and cached timeline are removed, so the
                // copy replaces it.
                if (isUploadNewAndDeleteOriginDraft) {
                    //copy 删除原始草稿
                    if (projectId != resultProjectId) {
                        //复制原始草稿名称
                        AftTimelineFromNewDraftManager.getDraftName(projectId)?.let{
                            AftTimelineFromNewDraftManager.setDraftName(resultProjectId,it)
                        }
                        //删除原始草稿
                        AftTimelineFromNewDraftManager.deleteLocalDraft(projectId)

                        //删除原始timeline实体缓存
                        AftTimelineFromNewDraftManager.deleteAftTimelineBean(projectId)
                    }
                }
                // Success removes the task with the default argument, unlike the cancel paths,
                // which pass true.
                uploadTaskBuilder.removeTask(projectId)
            } else if (resultStatus == UserDraftOperationStatus.UPLOAD_DRAFT_CANCEL || resultStatus == UserDraftOperationStatus.UPLOAD_DRAFT_FAIL) {
                // Cancel or failure at this stage removes the task and discards the copy; any
                // other status leaves the task in place.
                uploadTaskBuilder.removeTask(projectId)
                if (projectId != resultProjectId) {
                    AftTimelineFromNewDraftManager.deleteLocalDraft(resultProjectId)
                }
            }
            // Every status from the save, success included, reaches upload observers with the
            // service's progress unscaled.
            uploadDraftObservable.updateResult(
                OperatorDraftObserver.CallbackResult(
                    projectId,
                    resultProjectId,
                     resultStatus, resultMsg, resultProgress
                )
            )
        }
    }

    /**
     * 重命名草稿，主要是修改timeline里面的projectName的名字
     */
    fun renameForDraft(projectId: String,newName:String){
        // Acts only when a timeline bean is cached for projectId; otherwise nothing changes.
        val timeLineBean = AftTimelineFromNewDraftManager.getAftTimelineBean(projectId)
        timeLineBean?.run {
            // The name is set on the cached bean, and the edit draft json is then read, changed
            // and written back, so both hold the new name.
            draftName = newName
            val jsonFromEditDraftPath = FileIOUtils.readFile2String(editDraftPath)
            val timeline: AftTimeLine = AftGsonContext.getInstance().fromJson(jsonFromEditDraftPath, AftTimeLine::class.java)
            timeline.projectName = newName

            val writeEditDraftPath = editDraftPath
            // If draftDir is null, writeDraftJson is null, and that null is passed to
            // writeFileFromString.
            val writeDraftJson = draftDir?.let {
                timeline.parseToJson(
                    EditorEngine.getInstance().streamingContext,
                    it
                )
            }
            FileIOUtils.writeFileFromString(writeEditDraftPath,writeDraftJson)
        }
    }
}
