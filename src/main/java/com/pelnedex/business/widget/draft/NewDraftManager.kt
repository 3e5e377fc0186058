/*
 * Manages video-editor drafts kept as folders on external storage: each draft folder holds an
 * aftconfig.json timeline and a cover.png, and sibling asset roots (resources, AudioRecord,
 * VideoFreeze, VideoConvert) hold per-project folders under the same project directory name.
 * createDraftData reads a folder into a DraftData, while rename, copy, delete and upload-failure
 * updates rewrite both the JSON text and the folders, keeping them aligned through
 * renameForDataJson, which swaps the project name inside stored paths. The draft, cloud and asset
 * roots come from the app's external files dir, and a parallel backup tree under shared external
 * storage mirrors local drafts. Operator backup rows in the Room database are dropped when a draft
 * is renamed or deleted.
 */
package com.pelnedex.business.widget.draft

import android.os.Environment
import android.util.Log
import com.galrarel.room.AppDatabase
import com.galrarel.room.dao.OperatorBackupDao
import com.pelnedex.business.bean.backup.DraftData
import com.pelnedex.business.constant.EditorConstants
import com.sdk.aftvideosdk.AftTimeLine
import com.sdk.aftvideosdk.adapter.AftGsonContext
import com.sdk.common.utils.AppUtils
import com.sdk.common.utils.FileIOUtils
import com.sdk.common.utils.FileUtils
import com.sdk.common.utils.LogUtils
import com.sdk.common.utils.TimeUtils
import com.sdk.common.utils.ToastUtils
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.text.DateFormat
import java.util.Locale

object NewDraftManager {

    private const val TAG = "NewDraftManager"
    /**
     * Keys of fields inside a draft's aftconfig.json; copyDraft and renameDraft write or remove
     * them by these exact strings, so changing a value changes which JSON field is touched.
     */
    private const val JSON_KEY_LAST_MODIFY_TIME = "lastModifiedTime"
    private const val JSON_KEY_LAST_MODIFIED_TIME = "lastModifiedTime"
    const val JSON_KEY_PROJECT_ID = "projectId"
    private const val JSON_KEY_PROJECT_NAME = "projectName"
    private const val JSON_KEY_CURRENT_INDEX = "currentIndex"
    private const val JSON_KEY_VERSION_CODE = "version"
    const val JSON_KEY_LAST_BACKUP_TIME = "lastBackupTime"
    private const val JSON_FAIL_UPLOAD_STATUS = "isFailUpload"
    private const val JSON_KEY_COVER_BEAN = "coverNetBean"
    private const val JSON_KEY_COVER_IMAGE_PATH = "coverImagePath"
    private const val JSON_KEY_COVER_FILE_NAME = "fileName"
    private const val JSON_KEY_COVER_PATH = "coverImagePath"
    private const val JSON_KEY_DURING = "projectDuring"
    private const val JSON_KEY_DRAFT_NAME = "projectName"
    private const val mCurrentDraftName = ""
    private const val LOG = "log"
    /**
     * Folder names under the root dir; renameForDataJson matches them literally inside path
     * strings, so renaming one here also changes which stored paths get rewritten.
     */
    private const val TEMPLATE = "template"
    private const val COVER = "cover"
    private const val DRAFT = "draft"
    private const val CLOUD_DRAFT = "cloudDraft"
    const val FONT_FOLDER = "/font"
    private const val RESOURCES = "resources"
    private const val VIDEO_CONVERT = "VideoConvert"
    private const val AUDIO_RECORD = "AudioRecord"
    private const val VIDEO_FREEZE = "VideoFreeze"

    /**
     * Each backup dir field is rewritten and its directory created on every call of its getter;
     * only that getter returns it.
     */
    private var mLocalBackupDraftDir = ""

    private var mLocalBackupVideoConvertDir = ""

    private var mLocalBackupVideoFreezeDir = ""

    private var mLocalBackupAudioRecordDir = ""

    private var mLocalBackupResourceDir = ""


    /**
     * Opened on first access through the editor context; deleteDraft is the only user in this
     * object.
     */
    private val operatorBackupDao: OperatorBackupDao by lazy {
        AppDatabase.getInstance(EditorConstants.getContext()).OperatorBackupDao()
    }


    /**
     * Returns null when the config file is missing or empty. Reading the config path goes through
     * getDraftConfigFileContent, which creates the folder as a side effect.
     */
    @JvmStatic
    fun createDraftData(path: String, fileName: String): DraftData? {
        val folder = path + File.separator + fileName
        val jsonContent = FileIOUtils.readFile2String(getDraftConfigFileContent(folder), "utf-8")
        if (jsonContent.isNullOrEmpty()) {
            Log.w(TAG, "createDraftData: no json file, maybe an empty folder")
            return null
        }
        // The whole JSON text is kept in jsonData below, so later edits work on this text rather
        // than on the parsed timeline.
        val timeLine = AftGsonContext.getInstance().fromJson(jsonContent, AftTimeLine::class.java)
        return DraftData().apply {
            dirPath = folder
            this.dirName = fileName
            this.fileName = timeLine.projectName
            timeLine.lastModifiedTime?.let {
                // lastModifiedTime is stored as a string and parsed with toLong, so it must hold
                // decimal epoch milliseconds; the same value is kept both formatted and as a Long.
                this.lastModifyTime = TimeUtils.millis2String(
                        it.toLong(),
                        TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss") as DateFormat
                )
                this.lastModifyTimeLong = it.toLong()
            }

            timeLine.lastBackupTime?.let {
                this.lastBackupTime = TimeUtils.millis2String(
                        it.toLong(),
                        TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss") as DateFormat
                )
                this.lastBackupTimeLong = it.toLong()
            }

            this.projectId = timeLine.projectId
            this.jsonData = jsonContent
            // The cover path is built, not checked; the file may not exist yet.
            this.coverPath = "$folder${File.separator}cover.png"
            Log.i(TAG, "createDraftData: coverPath is $coverPath")
            // duration is divided by 1000 and the result treated as milliseconds. Example:
            // 125,000,000 gives 125,000, so minutes = 125000/60000 = 2 and seconds = 125 % 60 = 5,
            // giving "02:05".
            val milSeconds = timeLine.duration / 1000
            this.duration = String.format(Locale.US, "%02d:%02d", milSeconds / 60000, milSeconds / 1000 % 60)

            // 云端草稿需要重新下载时清空本地目录
            if (path.contains(getCloudDraftRootPath().toString())) {
                // For drafts under the cloud root that DraftManager flags for re-download, the
                // folder contents are deleted but the DraftData built above is still returned.
                if (DraftManager.getInstance().isNeedToReDownloadDraft(this)) {
                    Log.i(TAG, "createDraftData: need download draft ${this.fileName}")
                    FileUtils.deleteAllInDir(folder)
                }
            }
        }
    }

    @JvmStatic
    fun renameDraft(
            draftData: DraftData,
            oldName: String,
            newName: String,
            lastModifiedTime: Long
    ): Boolean {
        // 修改draft
        val key = arrayOf(JSON_KEY_DRAFT_NAME, JSON_KEY_LAST_MODIFIED_TIME)
        // Values are put as strings, so lastModifiedTime is written as text, matching the string
        // form createDraftData parses with toLong.
        val value = arrayOf(newName, lastModifiedTime.toString())
        // If the JSON cannot be parsed, addParamToJson3 returns the input unchanged and the file
        // is rewritten with the old content.
        val modifyString = addParamToJson3(draftData.jsonData, key, value)

        // 替换私有变量
        draftData.fileName = newName
        // These in-memory fields are set before the write below and are not rolled back if the
        // write fails; only jsonData waits on success.
        draftData.lastModifyTimeLong = lastModifiedTime
        draftData.lastModifyTime =
                TimeUtils.millis2String(lastModifiedTime, "yyyy-MM-dd HH:mm:ss")
        val path = getDraftConfigFileContent(draftData.dirPath)
        var success = FileIOUtils.writeFileFromString(path, modifyString)
        if (success) {
            draftData.jsonData = modifyString
        } else {
            ToastUtils.showShort("修改名称错误")
        }

        // 删除该草稿的备份操作记录
        try {
            // Operator backup records are cleared whenever a projectId is present, whatever the
            // write result; database errors are logged and do not change the return value.
            draftData.projectId?.let {
                AppDatabase.getInstance(AppUtils.getApp()).OperatorBackupDao()
                    .deleteAllOperatorByProjectId(it)
            }
        } catch (e: Exception) {
            Log.e(TAG, "renameDraft: delete operator err $e")
        }

        return success
    }

    /**
     * 复制草稿
     */
    fun copyDraft(dstDirName: String, newFileName: String) {
        // Works on DraftManager's current draft; the returned copy is not used here, but copyDraft
        // already inserted it at the head of mLocalDraftList.
        val currentDraft = DraftManager.getInstance().currentDraft
        copyDraft(currentDraft, dstDirName, newFileName)
        Log.i(
                TAG,
                "getCurrentDraft copyDraft: mLocalDraftList: size :${DraftManager.getInstance().mLocalDraftList.size}"
        )
    }

    /**
     * 复制草稿
     */
    @JvmStatic
    fun copyDraft(
            data: DraftData,
            dstDirName: String,
            newFileName: String
    ): DraftData? {
        // Returns null only when clone yields null. The copy is still inserted into the list and
        // returned if JSON handling throws, in which case its fields stay those of the source.
        var draftCopy: DraftData? = data.clone()

        // projectId is used as the source folder name in every root, so it must equal the draft's
        // directory name.
        val oldDraftDirName = data.projectId
        if (draftCopy != null) {
            var jsonString = data.jsonData
            val currentTime = System.currentTimeMillis()
            try {
                val jsonObject =
                        JSONObject(jsonString) // Update the JSON string used to record the project parameters.
                jsonObject
                        .put(
                                JSON_KEY_LAST_MODIFY_TIME,
                                currentTime.toString()
                        )
                jsonObject.put(JSON_KEY_PROJECT_ID, dstDirName)
                jsonObject.put(JSON_KEY_PROJECT_NAME, newFileName)
                jsonObject.put(JSON_KEY_CURRENT_INDEX, 0)
                // The copy starts as a fresh project: index reset to 0, version fixed, backup
                // time, upload-failure flag and export settings removed.
                jsonObject.put(JSON_KEY_VERSION_CODE, 100000)
                jsonObject.remove(JSON_KEY_LAST_BACKUP_TIME)
                jsonObject.remove(JSON_FAIL_UPLOAD_STATUS)
                if (jsonObject.has("exportSettings")) {
                    jsonObject.remove("exportSettings")
                }
                // Serializing here makes the text match the escaped-slash patterns in
                // renameForDataJson, which also handles paths stored with plain slashes.
                jsonString = jsonObject.toString()
                // The content of the copied file needs to be modified to the corresponding directory name
                jsonString = renameForDataJson(jsonString, oldDraftDirName, dstDirName)

                val timeString = TimeUtils.millis2String(currentTime, "yyyy-MM-dd HH:mm:ss")
                // 获取复制目标位置
                val draftRootPath = if (data.dirPath.contains("/$CLOUD_DRAFT")) {
                    getCloudDraftRootPath()
                } else {
                    getDraftRootPath()
                }
                val currentDraftPath = draftRootPath + "/" + dstDirName
                FileUtils.createOrExistsDir(currentDraftPath)
                // The whole source folder, including its old aftconfig.json, is copied first; the
                // write below then overwrites that config with the renamed JSON, so this order
                // matters.
                copyFile(draftRootPath + "/" + oldDraftDirName, draftRootPath + "/" + dstDirName)
                // Each asset root is copied under the new dir name so that the rewritten paths in
                // jsonString point to existing files.
                copyFile(getResourcesRootPath() + "/" + oldDraftDirName, getResourcesRootPath() + "/" + dstDirName)
                copyFile(getAudioRecordRootPath() + "/" + oldDraftDirName, getAudioRecordRootPath() + "/" + dstDirName)
                copyFile(getVideoFreezRootPath() + "/" + oldDraftDirName, getVideoFreezRootPath() + "/" + dstDirName)
                copyFile(getVideoConvertRootPath() + "/" + oldDraftDirName, getVideoConvertRootPath() + "/" + dstDirName)
                FileIOUtils.writeFileFromString(
                        getDraftConfigFileContent(
                                currentDraftPath
                        ), jsonString
                )

                // 复制新的草稿到指定位置之后，列表中的 data 也要修改一下

                draftCopy.coverPath = "$currentDraftPath${File.separator}cover.png"
                draftCopy.lastModifyTimeLong = currentTime
                draftCopy.lastModifyTime = timeString
                draftCopy.projectId = dstDirName
                draftCopy.jsonData = jsonString
                draftCopy.dirPath = currentDraftPath
                draftCopy.fileName = newFileName
                draftCopy.lastBackupTime = ""
                draftCopy.lastBackupTimeLong = -1L
                draftCopy.msg = ""
                draftCopy.previewBackupTimeLong = -1L
                draftCopy.isUploadFail = false
                draftCopy.dirName = dstDirName
            } catch (e: JSONException) {
                LogUtils.e("addExtraParamToJson error: ${e.fillInStackTrace()}")
            }
            // Newest first: the copy goes to index 0 of the shared local list.
            DraftManager.getInstance().mLocalDraftList.add(0, draftCopy)
            return draftCopy
        }
        return null
    }

    /**
     * Returns the draft JSON with the project name rewritten in its paths but does not write it to
     * the draft config; the caller must persist it. Backup config files, in contrast, are
     * rewritten on disk here.
     */
    fun renameDraftDirAndContent(
            draftDir: String,
            draftDataJson: String,
            oldProjectName: String,
            newProjectName: String,
            isRenameDraft: Boolean
    ): String {
        // 本地和云端草稿都存在时复制资产，否则移动资产
        if (FileUtils.isFileExists(getDraftRootPath() + "/" + oldProjectName) && FileUtils.isFileExists(
                        getCloudDraftRootPath().toString() + "/" + oldProjectName
                )
        ) {
            // When both a local and a cloud draft use the old name, each still needs its assets,
            // so they are copied; otherwise the asset folders are renamed in place.
            Log.i(TAG, "renameDraftDirAndContent: copy")
            copyFile(getResourcesRootPath() + "/" + oldProjectName, getResourcesRootPath() + "/" + newProjectName)
            copyFile(getAudioRecordRootPath() + "/" + oldProjectName, getAudioRecordRootPath() + "/" + newProjectName)
            copyFile(getVideoFreezRootPath() + "/" + oldProjectName, getVideoFreezRootPath() + "/" + newProjectName)
            copyFile(getVideoConvertRootPath() + "/" + oldProjectName, getVideoConvertRootPath() + "/" + newProjectName)
        } else {
            Log.i(TAG, "renameDraftDirAndContent: move")
            // renameFile takes a bare new name, not a path, so each folder stays in its own root.
            renameFile(getResourcesRootPath() + "/" + oldProjectName, newProjectName)
            renameFile(getAudioRecordRootPath() + "/" + oldProjectName, newProjectName)
            renameFile(getVideoFreezRootPath() + "/" + oldProjectName, newProjectName)
            renameFile(getVideoConvertRootPath() + "/" + oldProjectName, newProjectName)
        }

        if (isRenameDraft) {
            // Renaming the draft folder itself is optional, letting callers rewrite only assets
            // and JSON.
            renameFile(draftDir, newProjectName)
        }

        // 仅本地草稿需要同步修改外部备份目录
        if (draftDir.contains(getDraftRootPath())) {
            // 若是草稿更改 projectName ，内部文件的对应 projectName 也要一块改了
            renameFile(getLocalBackupDraftExtraPath() + "/" + oldProjectName, newProjectName)
            // Each backup getter also creates its folder, so these paths exist before the rename
            // is attempted.
            renameFile(getLocalBackupResourcesExtraPath() + "/" + oldProjectName, newProjectName)
            // VideoConvert
            renameFile(getLocalBackupVideoConvertExtraPath() + "/" + oldProjectName, newProjectName)
            // VideoFreeze
            renameFile(getLocalBackupFreezeExtraPath() + "/" + oldProjectName, newProjectName)
            // AudioRecord
            renameFile(getLocalBackupAudioRecordExtraPath() + "/" + oldProjectName, newProjectName)
        }

        Log.i(TAG, "renameDraftDir: oldProjectName newProjectName:$oldProjectName $newProjectName")

        // Rewritten after the folders move, so the result matches the new on-disk names.
        val modifyString = renameForDataJson(draftDataJson, oldProjectName, newProjectName)
        Log.i(TAG, "renameDraftDir: draft:$modifyString")
        val localDraftExtraFilePath = "${getLocalBackupDraftExtraPath()}/${newProjectName}"
        Log.i(TAG, "renameDraftDir: localDraftExtraFilePath:$localDraftExtraFilePath")
        val draftExtraFileDir = localDraftExtraFilePath
        // Reads the backup folder under the new name, which exists only if the rename above
        // succeeded or it already existed.
        if (FileUtils.isFileExists(draftExtraFileDir)) {
            val fileDir = File(draftExtraFileDir)
            val listFiles = fileDir.list()
            if (listFiles != null) {
                for (file in listFiles) {
                    val filePath = draftExtraFileDir + "/" + file
                    val content: String
                    val fileRealName = file
                    // Only files whose names contain "config" are rewritten; other backup files
                    // are left byte for byte.
                    if (fileRealName.contains("config")) {
                        content = FileIOUtils.readFile2String(filePath, "utf-8")
                        val modifyContent = renameForDataJson(content, oldProjectName, newProjectName)
                        FileIOUtils.writeFileFromString(filePath, modifyContent)
                    }
                }
            }

        }

        return modifyString

    }

    /**
     * Patterns use both the JSON-escaped slash `\/` and the plain `/`. For old "p1" and new "p2",
     * `draft\/p1\/cover.png` becomes `draft\/p2\/cover.png`, and `draft/p1` becomes `draft/p2`.
     */
    private fun renameForDataJson(draftData: String, oldProjectName: String, newProjectName: String): String {
        // Plain substring replacement: any occurrence of a root name followed by the old name is
        // rewritten, wherever it appears in the text. Escaped forms are replaced before plain
        // ones; the two sets cannot overlap.
        return draftData
                .replace("$DRAFT\\/$oldProjectName", "$DRAFT\\/$newProjectName")
                .replace("$CLOUD_DRAFT\\/$oldProjectName", "$CLOUD_DRAFT\\/$newProjectName")
                .replace("$RESOURCES\\/$oldProjectName", "$RESOURCES\\/$newProjectName")
                .replace("$AUDIO_RECORD\\/$oldProjectName", "$AUDIO_RECORD\\/$newProjectName")
                .replace("$VIDEO_CONVERT\\/$oldProjectName", "$VIDEO_CONVERT\\/$newProjectName")
                .replace("$VIDEO_FREEZE\\/$oldProjectName", "$VIDEO_FREEZE\\/$newProjectName")
                .replace("$DRAFT/$oldProjectName", "$DRAFT/$newProjectName")
                .replace("$CLOUD_DRAFT/$oldProjectName", "$CLOUD_DRAFT/$newProjectName")
                .replace("$RESOURCES/$oldProjectName", "$RESOURCES/$newProjectName")
                .replace("$AUDIO_RECORD/$oldProjectName", "$AUDIO_RECORD/$newProjectName")
                .replace("$VIDEO_CONVERT/$oldProjectName", "$VIDEO_CONVERT/$newProjectName")
                .replace("$VIDEO_FREEZE/$oldProjectName", "$VIDEO_FREEZE/$newProjectName")
    }

    /**
     * 修改草稿失败状态相关信息
     */
    fun requestModifyUploadDraftFailContent(draftData: DraftData, isFailStatus: Boolean, msg: String?) {
        // previewBackupTimeLong uses -1 as "none pending". On failure a pending value is moved
        // into lastBackupTimeLong; on success it is just cleared.
        if (isFailStatus) {
            if (draftData.previewBackupTimeLong != -1L) {
                draftData.lastBackupTimeLong = draftData.previewBackupTimeLong
                draftData.previewBackupTimeLong = -1L
            }
        } else {
            if (draftData.previewBackupTimeLong != -1L) {
                draftData.previewBackupTimeLong = -1L
            }
        }
        Log.i(TAG, "requestModifyUploadDraftFailContent: isFailStatus: $isFailStatus  ${draftData.lastBackupTime}")
        draftData.isUploadFail = isFailStatus

        // The JSON is parsed and re-serialized via the timeline model, so fields the model does
        // not hold are not kept, unlike the JSONObject edits elsewhere.
        val timeline = AftGsonContext.getInstance().fromJson(draftData.jsonData, AftTimeLine::class.java)
        timeline.lastBackupTime = draftData.lastBackupTimeLong.toString()
        draftData.jsonData = AftGsonContext.getInstance().toJson(timeline)
        draftData.msg = msg
        val config = getDraftConfigFileContent(draftData.dirPath)
        // Both flags and the JSON live in memory first, then the config file is overwritten; write
        // failure is not checked.
        FileIOUtils.writeFileFromString(config, draftData.jsonData)
    }

    @JvmStatic
    fun deleteDraft(draft: DraftData) {
        // dirName serves as the project key for both the asset folders and the database rows, so
        // it must equal the projectId used elsewhere.
        val projectId = draft.dirName
        val dirPath = draft.dirPath
        Log.i(TAG, "deleteDraft: dirName $projectId dirPath $dirPath")
        // Contents are cleared before the folder itself is deleted.
        FileUtils.deleteAllInDir(dirPath)
        FileUtils.delete(dirPath)

        // 删除草稿之后，对应的缓存和数据库都要删
        val fileList = arrayOf(
                getResourcesRootPath() + "/" + projectId,
                getVideoConvertRootPath() + "/" + projectId,
                getVideoFreezRootPath() + "/" + projectId,
                getAudioRecordRootPath() + "/" + projectId,
        )
        // Missing asset folders are skipped.
        for (file in fileList) {
            if (FileUtils.isFileExists(file)) {
                FileUtils.deleteAllInDir(file)
                FileUtils.delete(file)
            }
        }

        // 删除草稿之后删除草稿的备份操作
        operatorBackupDao.deleteAllOperatorByProjectId(projectId)
    }

    /**
     * Returns the input unchanged when either array is null, sizes differ, the JSON is empty or it
     * fails to parse. Example: keys [projectName, lastModifiedTime] with values ["A", "12345"] set
     * both fields as strings, replacing any existing values.
     */
    fun addParamToJson3(json: String, keys: Array<String>?, values: Array<String>?): String {
        var data = json
        if (keys != null && values != null && keys.size == values.size && json.isNotEmpty()) {
            try {
                val jsonObject = JSONObject(json)
                for (index in keys.indices) {
                    jsonObject.addParamToJson(keys[index], values[index])
                }
                data = jsonObject.toString()
            } catch (e: JSONException) {
                LogUtils.e(e)
            }
        } else {
            LogUtils.e("param error")
        }
        return data
    }

    /**
     * A null value is skipped rather than stored as JSON null; put errors are logged, and the same
     * object is returned for chaining.
     */
    private fun JSONObject.addParamToJson(key: String, value: Any?): JSONObject {
        if (value != null) {
            try {
                put(key, value)
            } catch (e: JSONException) {
                LogUtils.e(e)
            }
        }
        return this
    }


    /**
     * Creates the directory as a side effect, even when only the path is needed for reading. An
     * empty input returns an empty string rather than a bare file name.
     */
    fun getDraftConfigFileContent(fileDir: String): String {
        FileUtils.createOrExistsDir(fileDir)
        return if (fileDir.isNotEmpty()) {
            fileDir + File.separator + "aftconfig.json"
        } else fileDir
    }

    /**
     * Unlike the config path, this does not create the directory.
     */
    fun getDraftCoverPath(fileDir: String): String {
        return if (fileDir.isNotEmpty()) {
            fileDir + File.separator + "coverConfig.json"
        } else fileDir
    }

    /**
     * Names the draft folder after the given timestamp. mkdir creates one level only, so the draft
     * root must already exist; the path is returned even if creation fails.
     */
    fun getDraftDirPath(modifiedTime: Long): String? {
        val draftDirPath: String = getDraftRootPath()
        return if (draftDirPath.isNotEmpty()) {
            val file = File(draftDirPath + File.separator + modifiedTime)
            file.mkDirIfNotExist()
            file.absolutePath
        } else null
    }

    /**
     * getExternalFilesDir can return null when shared storage is unavailable; the path getters
     * below then return null or an empty string.
     */
    fun getRootFile(): File? {
        return EditorConstants.getContext().getExternalFilesDir(null)
    }

    @JvmStatic
    fun getFontRootPath(): String {
        // Empty string, not null, when no root dir exists.
        return getRootFile()?.absolutePath?.plus(FONT_FOLDER) ?: ""
    }

    fun getTemplateRootPath(): String? {
        val dataDir = getRootFile()
        dataDir?.let {
            Log.i(TAG, "getTemplateRootPath: dataDir:" + dataDir.absolutePath)
            return dataDir.absolutePath + File.separator + TEMPLATE
        }
        return null
    }

    fun getCoverRootPath(): String? {
        val dataDir = getRootFile()
        dataDir?.let {
            Log.i(TAG, "getTemplateRootPath: dataDir:" + dataDir.absolutePath)
            return dataDir.absolutePath + File.separator + COVER
        }
        return null
    }

    fun getLogRootPath(): String? {
        val dataDir = getRootFile()
        dataDir?.let {
            Log.i(TAG, "getDraftRootPath: dataDir:" + dataDir.absolutePath)
            return dataDir.absolutePath + File.separator + LOG
        }
        return null
    }

    fun getLogDraftRootPath(): String? {
        // A null log root propagates as null.
        val logRoot = NewDraftManager.getLogRootPath()
        return if (logRoot != null) {
            logRoot + File.separator + DRAFT
        } else logRoot
    }

    /**
     * Returns an empty string, not null, when there is no root, which getDraftDirPath checks for;
     * the cloud and asset getters return null instead.
     */
    fun getDraftRootPath(): String {
        val dataDir = getRootFile()
        dataDir?.let {
            Log.i(TAG, "getDraftRootPath: dataDir:" + dataDir.absolutePath)
            return dataDir.absolutePath + File.separator + DRAFT
        }
        return ""
    }

    /**
     * 参考位置 `/projectName`
     */
    fun getCloudDraftRootPath(): String? {
        val dataDir = getRootFile()
        dataDir?.let {
            Log.i(TAG, "getDraftRootPath: dataDir:" + dataDir.absolutePath)
            return dataDir.absolutePath + File.separator + CLOUD_DRAFT
        }
        return null
    }

    /**
     * 参考位置 `/projectName`
     */
    fun getResourcesRootPath(): String? {
        val dataDir = getRootFile()
        dataDir?.let {
            Log.i(TAG, "getDraftRootPath: dataDir:" + dataDir.absolutePath)
            return dataDir.absolutePath + File.separator + RESOURCES
        }
        return null
    }

    /**
     * 视频变速
     * 参考位置 `/projectName`
     */
    fun getVideoConvertRootPath(): String? {
        val dataDir = getRootFile()
        dataDir?.let {
            return dataDir.absolutePath + File.separator + VIDEO_CONVERT
        }
        return null
    }

    /**
     * 视频定帧
     * 参考位置 `/projectName`
     */
    fun getVideoFreezRootPath(): String? {
        val dataDir = getRootFile()
        dataDir?.let {
            return dataDir.absolutePath + File.separator + VIDEO_FREEZE
        }
        return null
    }

    /**
     * 音频录音
     * 参考位置 `/projectName`
     */
    fun getAudioRecordRootPath(): String? {
        val dataDir = getRootFile()
        dataDir?.let {
            return dataDir.absolutePath + File.separator + AUDIO_RECORD
        }
        return null
    }

    /**
     * 非正式草稿的目录
     */
    fun getPreDraftRootPath(): String {
        // Substring replacement on the draft root; if the pattern is absent, the draft root is
        // returned unchanged.
        return getDraftRootPath().replace("fhloperation", "aivideo")
    }


    /**
     * 和本地草稿对应的外部存储备份路径
     */
    fun getLocalBackupExtraPath(): String {
        // Lives on shared external storage, outside the app's own files dir; the directory is
        // created on each call.
        val store = Environment.getExternalStorageDirectory()
        val path = store.absolutePath + "/fhlOpBackup"
        val file = File(path)
        file.mkDirIfNotExist()
        return file.absolutePath
    }

    /**
     * 和本地草稿对应的外部存储草稿备份路径
     */
    fun getLocalBackupDraftExtraPath(): String {
        mLocalBackupDraftDir = "${getLocalBackupExtraPath()}/${DRAFT}"
        File(mLocalBackupDraftDir).mkDirIfNotExist()
        return mLocalBackupDraftDir
    }

    /**
     * 变速再本地的存储路径
     */
    fun getLocalBackupVideoConvertExtraPath(): String {
        mLocalBackupVideoConvertDir = "${getLocalBackupExtraPath()}/${VIDEO_CONVERT}"
        File(mLocalBackupVideoConvertDir).mkDirIfNotExist()
        return mLocalBackupVideoConvertDir
    }

    /**
     * 定帧再本地的存储路径
     */
    fun getLocalBackupFreezeExtraPath(): String {
        mLocalBackupVideoFreezeDir = "${getLocalBackupExtraPath()}/${VIDEO_FREEZE}"
        File(mLocalBackupVideoFreezeDir).mkDirIfNotExist()
        return mLocalBackupVideoFreezeDir
    }

    /**
     * 录音在本地的存储路径
     */
    fun getLocalBackupAudioRecordExtraPath(): String {
        mLocalBackupAudioRecordDir = "${getLocalBackupExtraPath()}/${AUDIO_RECORD}"
        File(mLocalBackupAudioRecordDir).mkDirIfNotExist()
        return mLocalBackupAudioRecordDir
    }

    /**
     * 文本框关联资产在本地的存储路径
     */
    fun getLocalBackupResourcesExtraPath(): String {
        mLocalBackupResourceDir = "${getLocalBackupExtraPath()}/${RESOURCES}"
        File(mLocalBackupResourceDir).mkDirIfNotExist()
        return mLocalBackupResourceDir
    }

}

/**
 * Extension on Any so that it can be called without a receiver from any class; it forwards the
 * copy result unchanged.
 */
fun Any.copyFile(scrPath: String, dstPath: String): Boolean {
    return FileUtils.copy(scrPath, dstPath)
}

/**
 * newName is a bare name; every call in this object passes a project name, not a path.
 */
fun Any.renameFile(filePath: String, newName: String): Boolean{
    return FileUtils.rename(filePath, newName)
}

/**
 * Creates only the last path level, and the result of mkdir is ignored, so callers must not assume
 * the directory exists afterwards.
 */
fun File.mkDirIfNotExist(){
    if (!exists()) mkdir()
}
