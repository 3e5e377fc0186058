package com.pelnedex.business.utils

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import com.galrarel.room.AppDatabase
import com.pelnedex.business.bean.newDraft.AftTimelineBean
import com.pelnedex.business.bean.newDraft.LocalDraftBean
import com.pelnedex.business.bean.newDraft.UserCloudDraftBean
import com.pelnedex.business.bean.newDraft.UserLocalDraftStatus
import com.pelnedex.business.constant.EditorConstants
import com.pelnedex.business.widget.draft.DraftManager
import com.sdk.aftvideosdk.AftTimeLine
import com.sdk.aftvideosdk.adapter.AftGsonContext
import com.sdk.common.utils.FileIOUtils
import com.sdk.common.utils.FileUtils
import com.sdk.common.utils.TimeUtils
import com.sdk.meishesdk.bean.MeicamTimeline
import com.sdk.meishesdk.interf.IDeepCompileVideoHandler
import com.tencent.mmkv.MMKV
import java.io.File
import java.lang.ref.WeakReference

// This file shows part 10 of a long object that manages new-style drafts. This part holds
// the draft listing, cover and status lookups, and the MMKV-backed flags and names for drafts.
// Members from the rest of the object that this part uses:
//   fun getAftTimelineBean(projectId: String, ...two Boolean flags with defaults...): AftTimelineBean?
//   fun getEditDraftPath(projectId: String): String
//   fun getDraftDir(projectId: String): String
//   fun getDraftName(projectId: String): String
//   fun removeAllVideoClipVolumeForLocal(timelineBean: AftTimelineBean)
//   fun stopCompileVideo(projectId: String = currentProjectId)
//   fun removeDownloadingProjectMap(projectId: String)
//   fun isCompleteProject(projectId: String): Boolean
//   fun removeCompleteProjectMap(projectId: String)
//   fun getUploadingProjectMap(projectId: String): String?
object AftTimelineFromNewDraftManager {

    private const val TAG = "AftTimelineFromNewDraftManager"
    private val timelineMap: MutableMap<String, AftTimelineBean> = mutableMapOf()

    // 当前工程id
    private var currentProjectId : String = ""

    private var iDeepCompileVideoHandler : IDeepCompileVideoHandler? = null

    /**
     * 获取单个本地草稿的展示数据
     * @param projectId String
     * @return LocalDraftBean? 草稿不存在或工程文件不存在时为null
     */
    fun getLocalDraft(projectId: String) : LocalDraftBean? {
        val timelineBean = getAftTimelineBean(projectId, true) ?: return null
        //获取草稿路径
        val draftDir = timelineBean.getDraftDir()
        val editDraftPath = timelineBean.getEditDraftPath()
        // Returns null before any cover, size or parsing work when the project file is missing.
        if (!FileUtils.isFileExists(editDraftPath)) {
            return null
        }
        val finalCoverPath = getCoverForDraftForBean(timelineBean)
        Log.i(TAG,"getLocalDraftList: finalCoverPath:${finalCoverPath}")
        val dirSize = com.sdk.aftvideosdk.utils.FileUtils.getDirSize(draftDir)

        timelineBean.setEditAftTimeLine(
            AftGsonContext.getInstance().fromJson(
                FileIOUtils.readFile2String(
                    editDraftPath
                ),AftTimeLine::class.java
            )
        )
        val draftName = getDraftName(projectId)
        // The timeline duration is in microseconds. Dividing by 1,000,000 gives whole seconds, so
        // 125,400,000 becomes 125.
        val duration : Int? = timelineBean.getEditAftTimeLine()?.let { (it.duration / 1000000).toInt() }
        // Dividing by 1,000 gives milliseconds for millis2String, so 125,400,000 becomes 125,400
        // ms and shows as "02:05". A missing timeline shows as 0 ms.
        val durationStr = TimeUtils.millis2String(timelineBean.getEditAftTimeLine()?.let { it.duration / 1000 } ?: 0L,"mm:ss")
        Log.i(TAG,"getLocalDraftList: projectId:${projectId}")
        Log.i(TAG,"getLocalDraftList: draftName:${draftName}")
        Log.i(TAG,"getLocalDraftList: coverPath:${finalCoverPath}")
        Log.i(TAG,"getLocalDraftList:editAftTimeLine.duration: ${timelineBean.getEditAftTimeLine()?.duration}")
        Log.i(TAG,"getLocalDraftList:editAftTimeLine.durationStr: ${durationStr}")
        Log.i(TAG,"getLocalDraftList: size:${dirSize}")
        val localDraftBean = LocalDraftBean(projectId,draftName,finalCoverPath,dirSize,durationStr)
        duration?.let {
            localDraftBean.duration = it
        }
        // File.lastModified() returns 0 if the file no longer exists.
        localDraftBean.lastModifyTime = File(editDraftPath).lastModified()
        return localDraftBean
    }

    /**
     * 获取草稿列表
     *
     * @param isNotNeedSimple 是否不需要简单草稿，默认true；传true只返回开启过深度编辑的草稿，传false返回全部草稿
     * @return List[LocalDraftBean?] 本地草稿箱中的显示数据结构，包含所有本地草稿箱需要展示的信息
     */
    fun getLocalDraftList(isNotNeedSimple : Boolean = true) : MutableList<LocalDraftBean?> {
        val localDraftBeans = mutableListOf<LocalDraftBean?>()
        val draftDir = File(DraftManager.getInstance().getDraftRootPath())
        //获取草稿根目录下的文件
        val files = draftDir.listFiles()
        // listFiles() returns null when the root directory is missing or is not a directory. The
        // result is then an empty list.
        files?.forEach {
            // Each entry name under the draft root is used as the project id.
            val projectId = it.name
            val timelineBean = getAftTimelineBean(projectId, true)
            timelineBean?.let {
                // With the default true, drafts whose deep-edit flag was never set are skipped.
                // Passing false lists every draft that has a project file.
                if (isNotNeedSimple && !getEnableDeepEdit(projectId)) {
                    return@forEach
                }
                //获取草稿路径
                val draftDir = timelineBean.getDraftDir()
                val editDraftPath = timelineBean.getEditDraftPath()
                // Entries without a project file are left out of the list.
                if (!FileUtils.isFileExists(editDraftPath)) {
                    return@forEach
                }
                val finalCoverPath = getCoverForDraftForBean(timelineBean)
                Log.i(TAG,"getLocalDraftList: finalCoverPath:${finalCoverPath}")
                val dirSize = com.sdk.aftvideosdk.utils.FileUtils.getDirSize(draftDir)

                //获取草稿名字,临时使用内部手段来获取
                timelineBean.setEditAftTimeLine(
                    AftGsonContext.getInstance().fromJson(
                        FileIOUtils.readFile2String(
                            editDraftPath
                        ),AftTimeLine::class.java
                    )
                )
                val draftName = getDraftName(projectId)
                val duration : Int? = timelineBean.getEditAftTimeLine()?.let { (it.duration / 1000000).toInt() }
                val durationStr = TimeUtils.millis2String(timelineBean.getEditAftTimeLine()?.let { it.duration / 1000 } ?: 0L,"mm:ss")
                Log.i(TAG,"getLocalDraftList: projectId:${projectId}")
                Log.i(TAG,"getLocalDraftList: draftName:${draftName}")
                Log.i(TAG,"getLocalDraftList: coverPath:${finalCoverPath}")
                Log.i(TAG,"getLocalDraftList:editAftTimeLine.duration: ${timelineBean.getEditAftTimeLine()?.duration}")
                Log.i(TAG,"getLocalDraftList:editAftTimeLine.durationStr: ${durationStr}")
                Log.i(TAG,"getLocalDraftList: size:${dirSize}")
                val localDraftBean = LocalDraftBean(projectId,draftName,finalCoverPath,dirSize,durationStr)
                duration?.let {
                    localDraftBean.duration = it
                }
                localDraftBean.lastModifyTime = File(editDraftPath).lastModified()
                localDraftBeans += localDraftBean
            }
        }

        // Newest drafts come first, by the edit file's modification time. Every element added
        // above is non-null.
        localDraftBeans.sortByDescending { it?.lastModifyTime }
        return localDraftBeans
    }

    fun getDraftJsonMd5(timelineBean: AftTimelineBean) : String {
        val timelineBeanPath = timelineBean.getEditDraftPath()
        // This is the same file MD5 that updateDraftStatus compares against the cloud copy.
        val timelineBeanDraft  = FileUtils.getFileMD5ToString(timelineBeanPath)
        return timelineBeanDraft
    }

    /**
     * 获取某个草稿的封面，目前应当为  defaultCover   --> cover 的逻辑
     * @param projectId String
     * @return String? 封面路径，找不到草稿时为null
     */
    fun getCoverForDraft(projectId: String) : String? {
        getAftTimelineBean(projectId)?.let {
            return getCoverForDraftForBean(it)
        }
        return null
    }

    /**
     * 获取草稿封面，cover.png优先于defaultCover.png，都没有时使用黑色占位图
     */
    fun getCoverForDraftForBean(timelineBean: AftTimelineBean) : String{
        var defaultCoverPath = "assets:/black.png"
        val coverImagePath = timelineBean.getDraftDir() + File.separator + "cover.png"
        val defaultCoverImagePath =
            timelineBean.getDraftDir() + File.separator +"defaultCover.png"
        // cover.png is checked after defaultCover.png so that it wins when both exist. The black
        // asset is kept only when neither file exists.
        if (FileUtils.isFileExists(defaultCoverImagePath)) {
            defaultCoverPath = defaultCoverImagePath
        }
        if (FileUtils.isFileExists(coverImagePath)){
            defaultCoverPath = coverImagePath
        }

        return defaultCoverPath
    }

    /**
     * 检查是否已经生成出了合理的工程文件
     * @param timelineBean
     * @return Boolean
     */
    fun checkIsDraftComplete(timelineBean: AftTimelineBean) : Boolean {
        // Both conditions are required: the project file exists, and the project is recorded as
        // complete.
        return FileUtils.isFileExists(timelineBean.getEditDraftPath()) && isCompleteProject(timelineBean.getProjectId())
    }


    /**
     * 更新用户的本地草稿状态
     * @param localDraftBean LocalDraftBean 需要更新状态的草稿
     * @param userCloudDraftBeanList MutableList<UserCloudDraftBean>?
     */
    fun updateDraftStatus(localDraftBean: LocalDraftBean, userCloudDraftBeanList: MutableList<UserCloudDraftBean>?) {
        Log.i(TAG,"updateDraftStatus: ")
        val timelineBean = getAftTimelineBean(localDraftBean.getProjectId(), true) ?: return

        // An incomplete project gets its status right away, and no upload or MD5 check runs for
        // it. This needs both the project file and a complete-project entry.
        if (!checkIsDraftComplete(timelineBean)) {
            localDraftBean.userLocalDraftStatus = UserLocalDraftStatus.NOT_COMPLETE_DRAFT
            return
        }

        // Cloud drafts are matched by draft file id equal to the local project id. Only the first
        // match is compared below.
        val userCloudDraftBean = userCloudDraftBeanList?.filter { it.getDraftFileId() == localDraftBean.getProjectId()}
        //找到有上传进度的工程
        val uploadingProjectId = getUploadingProjectMap(localDraftBean.getProjectId())
        // A pending upload takes precedence. The MD5 comparison below runs only when no uploading
        // entry exists for this project.
        if (!TextUtils.isEmpty(uploadingProjectId)) {
            //如果找到了就返回状态为正在同步的工程状态
            localDraftBean.userLocalDraftStatus = UserLocalDraftStatus.CONTINUE_UPLOAD
        } else {
            //如果没找到则进行下一步
            if (userCloudDraftBean.isNullOrEmpty()) {
                //为空的话说明本地草稿还没有上传至服务器,就维持草稿状态即可
            }else {
                val userCloudDraftBeanForProjectId = userCloudDraftBean[0]
                //如果不为空，则需要判断md5是否是相同的
                val localDraftMd5 = FileUtils.getFileMD5ToString(timelineBean.getEditDraftPath())


                Log.i(TAG,"setDownloadStatus: localMd5:${localDraftMd5}")
                // Quotes are stripped from the cloud MD5 before comparing. The comparison ignores
                // case, so "ABC" and "abc" count as equal.
                val clouldDraftMd5 = userCloudDraftBeanForProjectId.getDraftFileMd5().replace("\"","")
                Log.i(TAG,"setDownloadStatus: downloadResourceBean: md5:${localDraftMd5.replace("\"","")}")
                val isTheSame = localDraftMd5.toString().equals(
                    clouldDraftMd5
                    ,true
                )
                Log.i(TAG,"updateDraftStatus: isTheSame:${isTheSame}")
                if (isTheSame) {
                    //如果是相同的则就说明他已经是最新状态，故直接变为已上传至服务器状态即可
                    localDraftBean.userLocalDraftStatus = UserLocalDraftStatus.EXSITED_CLOUD_SAME_MD5
                }else {
                    //不同的话说明本地与云端两份不同
                    localDraftBean.userLocalDraftStatus = UserLocalDraftStatus.EXISTED_CLOUD_NOT_SAME_MD5
                }
            }
        }
    }

    /**
     * 删除本地草稿，从物理上删除所有资源信息
     * @param projectId String
     */
    fun deleteLocalDraft(projectId: String): Boolean {
        // Flags, stored operations, the complete and downloading entries and clip volumes are
        // cleared before the directory is deleted. The cached bean is dropped last. The result
        // reflects only the directory deletion, and it is false when no bean exists for the id.
        getAftTimelineBean(projectId, true)?.let {
            //将该工程是否已经开启过深度编辑置为false
            setIsEnableDeepEdit(projectId,false)
            //讲该工程全部的操作集全部删除
            AppDatabase.getInstance(EditorConstants.getContext()).OperatorBackupDao().deleteAllOperatorByProjectId(projectId)
            removeCompleteProjectMap(projectId)
            removeDownloadingProjectMap(projectId)
            removeAllVideoClipVolumeForLocal(it)
            val result = FileUtils.deleteDir(it.getDraftDir()?.let { it1 -> File(it1) })
            timelineMap.remove(projectId)
            return result
        }
        return false
    }

    /**
     * 记录当前的工程是否是一个从简单草稿升级出来的深度草稿
     * @param projectId String 当前工程的id
     * @param isFromSimple Boolean
     */
    fun setIsDeepEditCreateFromSimple(projectId: String = currentProjectId,isFromSimple : Boolean) {
        // The flag is stored per project under "IsDeepEditCreateFromSimple_" plus the project id.
        // When no id is passed, the id defaults to the current project.
        MMKV.defaultMMKV()?.encode("IsDeepEditCreateFromSimple_$projectId",isFromSimple)
    }

    // 获取当前工程是否是一个从简单草稿升级出来的深度草稿
    fun getDeepEditCreateFromSimple(projectId: String = currentProjectId): Boolean {
        // Reads false when the key was never written or MMKV is unavailable.
        return MMKV.defaultMMKV()?.decodeBool("IsDeepEditCreateFromSimple_$projectId", false) ?: false
    }

    /**
     * 为指定的草稿设置是否开启过深度编辑
     * @param projectId String
     * @param enableDeep Boolean
     */
    fun setIsEnableDeepEdit(projectId: String = currentProjectId,enableDeep: Boolean) {
        // The same key is reset to false by deleteLocalDraft.
        MMKV.defaultMMKV()?.encode("IsEnableDeepEdit_$projectId",enableDeep)
        getAftTimelineBean(projectId,true)
    }

    /**
     * 获取该草稿是否开启过深度编辑
     * @param projectId String
     * @return Boolean
     */
    fun getEnableDeepEdit(projectId: String = currentProjectId): Boolean {
        // Reads false when the key was never written or MMKV is unavailable. This flag is what
        // filters the default draft list.
        return MMKV.defaultMMKV()?.decodeBool("IsEnableDeepEdit_$projectId") == true
    }


    /**
     * 设置草稿名称
     * @param projectId String
     * @param name String
     */
    fun setDraftName(projectId: String = currentProjectId,name: String){
        // This does nothing when no bean exists for the id.
        getAftTimelineBean(projectId)?.setDraftName(name)
    }

    /**
     * 拿到之前获取草稿名称的方式，新版展示草稿名称方式已更改为从草稿箱中拿展示名称之后改名也是改展示名称
     * @param projectId String
     * @return String
     */
    private fun getShowNameForDraftOldWay(projectId: String): String {
        // The key prefix "setShowNameForDraft_" must stay in step with
        // removeShowNameForDraftOldWay.
        return MMKV.defaultMMKV()?.decodeString("setShowNameForDraft_$projectId","").toString()
    }

    /**
     * 删除旧方式下保存的草稿展示名称
     * @param projectId String
     */
    private fun removeShowNameForDraftOldWay(projectId: String){
        MMKV.defaultMMKV()?.removeValueForKey("setShowNameForDraft_$projectId")
    }


    /**
     * 设置全编集的meicamTimeline
     * @param meicamTimeline MeicamTimeline
     */
    fun setMeicamTimeline(projectId: String = currentProjectId,meicamTimeline: MeicamTimeline){
        getAftTimelineBean(projectId)?.setEditMediaTimeline(meicamTimeline)
    }

    /**
     * 编译回调方法
     * @param projectId String
     * @param coverPath String
     * @param isUseToPublish Boolean
     * @param requestCode Int
     */
    fun onCompileVideoPreHandle(activity: WeakReference<Activity>,projectId: String = currentProjectId,coverPath: String,isUseToPublish : Boolean,requestCode: Int){
        // This does nothing while no compile handler is set.
        iDeepCompileVideoHandler?.onPreHandle(activity,projectId, coverPath, isUseToPublish, requestCode)
    }

    /**
     * 用于back手势退出activity弹窗的处理
     * @param activity WeakReference<Activity>
     * @param projectId String
     */
    fun onBackPressHandle(activity: WeakReference<Activity>,projectId: String = currentProjectId){
        // This does nothing while no compile handler is set.
        iDeepCompileVideoHandler?.onBackPressHandler(activity,projectId)
    }
}
