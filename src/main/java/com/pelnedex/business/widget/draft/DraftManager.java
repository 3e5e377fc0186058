/*
 * Keeps the editor's drafts on disk and tracks which draft is open. Each draft is a folder under
 * the draft or cloudDraft root in the app's external files directory, holding aftconfig.json with
 * the timeline JSON. Folders of the same name under resources, AudioRecord, VideoFreeze and
 * VideoConvert hold its media. The single instance holds the current project id, folder, name and
 * cover path, and a cached DraftData list that is rebuilt from disk and sorted newest first. Save
 * methods serialize a MeicamTimeline, patch keys into the JSON, write the file and update the
 * cached entry. Copy, rename, delete, backup and override work on all sibling folders together and
 * rewrite the escaped folder paths inside the JSON, so folder names and JSON paths must change in
 * step.
 */
package com.pelnedex.business.widget.draft;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.galrarel.room.AppDatabase;
import com.galrarel.room.dao.OperatorBackupDao;
import com.alibaba.sdk.android.vod.upload.common.utils.MD5;
import com.pelnedex.business.TemplateTaskHelper;
import com.pelnedex.business.bean.backup.DraftData;
import com.pelnedex.business.constant.EditorConstants;
import com.sdk.common.utils.FileIOUtils;
import com.sdk.common.utils.FileUtils;
import com.sdk.common.utils.ImageUtils;
import com.sdk.common.utils.LogUtils;
import com.sdk.common.utils.TimeUtils;
import com.sdk.common.utils.ToastUtils;
import com.sdk.meishesdk.EditorEngine;
import com.sdk.meishesdk.bean.MeicamTimeline;
import com.sdk.meishesdk.bean.TemplateClip;
import com.sdk.meishesdk.bean.TemplateData;
import com.sdk.meishesdk.bean.local.LMeicamResource;
import com.sdk.meishesdk.bean.local.LNetBean;
import com.sdk.meishesdk.bean.local.LPathInfo;
import com.sdk.meishesdk.bean.local.LTimelineData;
import com.sdk.meishesdk.interf.IInstallTemplateCallback;
import com.sdk.meishesdk.utils.FormatUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lazily created instance from getInstance carries all current-draft fields and the cached
 * list. No method here is synchronized, so callers on different threads share that mutable state
 * without locking.
 */
public class DraftManager {
    /**
     * Called from deleteDraft only when the draft's shared media folders are removed too, that is,
     * when no same-named draft remains under the other root.
     */
    public interface IDraftMangerCallback {
        void onDelete(DraftData draftData);
    }

    private static final String TAG = "DraftManager";
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String RESOURCES = "resources";
    private static final String DRAFT = "draft";
    private static final String LOG = "log";
    private static final String COVER = "cover";
    private static final String AUDIO_RECORD = "AudioRecord";

    private static final String TEMPLATE = "template";
    private static final String VIDEO_CONVERT = "VideoConvert";
    private static final String VIDEO_FREEZE = "VideoFreeze";
    /**
     * File name of every draft's timeline JSON. getDraftConfigFileContent appends it to a draft
     * folder path.
     */
    public static final String CONFIG_JSON = "aftconfig.json";
    public static final String ORIGIN_CONFIG_JSON = "originAftConfig.json";
    public static final String DOWNLOAD_CONFIG_JSON = "downloadAftConfig.json";
    public static final String EDIT_CONFIG_JSON = "editAftConfig.json";
    public static final String COVER_CONFIG_JSON = "cover.json";
    public static final String COVER_CHOOSE_EXTRA = "cover_choose_extra.png";
    public static final String COVER_PNG = "cover.png";
    public static final String JSON_KEY_DRAFT_NAME = "projectName";

    /**
     * Holds formatted text from FormatUtils.microsecond2Time rather than a number.
     * createNewDraftData reads it back as a string duration.
     */
    public static final String JSON_KEY_DURING = "projectDuring";
    public static final String JSON_KEY_DURING_LONG = "duration";
    public static final String JSON_KEY_LAST_MODIFY_TIME = "lastModifiedTime";
    public static final String JSON_KEY_PROJECT_ID = "projectId";
    public static final String JSON_KEY_ORIGIN_DRAFT_NAME = "originProjectId";
    /**
     * Same string value as JSON_KEY_COVER_IMAGE_PATH, so code that puts both keys writes one JSON
     * entry twice, and the second put wins.
     */
    private static final String JSON_KEY_COVER_PATH = "coverImagePath";

    //上传失败标志
    public static final String JSON_FAIL_UPLOAD_STATUS = "isFailUpload";
    //记录是否已转换为新草稿
    public static final String JSON_CONVERT_TO_NEW_DRAFT_STATUS = "isConvertToNewDraftSuccess";

    //记录某个新草稿是否上传成功
    public static final String JSON_UPLOAD_NEW_DRAFT_STATUS = "isUploadSuccess";
    public static final String JSON_KEY_LAST_BACKUP_TIME = "lastBackupTime";
    private static final String JSON_KEY_COVER_IMAGE_PATH = "coverImagePath";

    /**
     * Fetched from AppDatabase the first time deleteDraft needs it, then reused.
     */
    private OperatorBackupDao operatorBackupDao;

    /**
     * Folder name of the cloud draft root. Code treats a draft as a cloud draft when its folder
     * path contains the full cloudDraft root path.
     */
    private static final String CLOUD_DRAFT = "cloudDraft";

    //精选云空间路径
    private static final String CLOUD_VIDEO_RESOURCES = "cloudVideoResources";

    //品牌云空间路径
    private static final String CLOUD_BRAND_VIDEO_RESOURCES = "cloudBrandVideoResources";

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile DraftManager sDraftLocal;
    //当前工程的 id
    private String mCurrentProjectId = "";
    //工程目录
    private String mCurrentDraftDir = "";

    private String mCurTempTaskId = null;


    //存储所有本地草稿的数据，需要更新
    List<DraftData> mLocalDraftList = new ArrayList<>();


    /**
     * Fallback cover source in createNewDraftData: this object's fileName names a file under
     * resources/<draft folder>.
     */
    private static final String JSON_KEY_COVER_BEAN = "coverNetBean";
    private static final String JSON_KEY_COVER_FILE_NAME = "fileName";

    //草稿名字
    private String mCurrentDraftName = "";

    /**
     * This and the next four fields are overwritten by their getLocalBackup*ExtraPath getters on
     * every call. They cache the last path built and are not read elsewhere in this class.
     */
    private String mLocalBackupDraftDir;

    private String mLocalBackupVideoConvertDir;

    private String mLocalBackupResourceDir;

    private String mLocalBackupVideoFreezeDir;

    private String mLocalBackupAudioRecordDir;

    /**
     * Static, so one listener serves the whole process, and each call to setiDraftMangerCallback
     * replaces the previous one.
     */
    private static IDraftMangerCallback iDraftMangerCallback;

    //是否为新建的草稿，addDraft 后为 true，updateDraft 后为 false
    private boolean isCreateDraft = false;


    //当前草稿的封面 地址
    private String mCurrentDraftCoverPath;

    /**
     * Only exposed through enableSaveDraft and setEnableSaveDraft. The save methods in this class
     * do not read it, so callers must check it themselves.
     */
    private boolean enableSaveDraft = true;


    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static DraftManager getInstance() {
        if (sDraftLocal == null) {
            synchronized (DraftManager.class) {
                if (sDraftLocal == null) {
                    sDraftLocal = new DraftManager();
                }
            }
        }
        return sDraftLocal;
    }


    //返回封面保存的路径
    public String updateCoverDraft(MeicamTimeline meicamTimeline, long timeStamp, long duration, Bitmap bitmap, String imageCoverPath, boolean isNeedUpdateTime) {
        // Without an open draft folder there is nowhere to write, so the method stops before
        // touching the timeline or creating files.
        if (TextUtils.isEmpty(mCurrentDraftDir)) {
            LogUtils.e("error ,when the draftDir is null ,can not update draft!!");
            return "";
        }
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The current draft name is kept. The folder is still draft/<current project id>.
        String dirPath = createCurrentDraftDirAndName(mCurrentDraftName, mCurrentProjectId);
        //绘制封面模式保存封面
        String coverPath = "";
        // saveCover first deletes every .png in the folder, so a new bitmap replaces any earlier
        // cover image there.
        if (bitmap != null) {
            coverPath = saveCover(bitmap, dirPath, timestamp);
        }
        // The addition image path is set before toDraftJson so that the serialized JSON already
        // carries it, including the empty value that clears it.
        if (TextUtils.isEmpty(imageCoverPath))
            meicamTimeline.setCoverAdditionImgPath("");
        else  //更新封面图片
            meicamTimeline.setCoverAdditionImgPath(imageCoverPath);
        String jsonData = meicamTimeline.toDraftJson(false);
        // With empty JSON, the PNG written above stays on disk but the cover config file is left
        // as it was.
        if (TextUtils.isEmpty(jsonData)) {
            return coverPath;
        }
        // Example: isNeedUpdateTime is false and the timeline has lastModifiedTime "5000".
        // timestamp becomes "", so addParamToJson2 skips that key and the value already in the
        // JSON is kept.
        if (!isNeedUpdateTime) {
            String lastModifyTime = meicamTimeline.getLastModifiedTime();
            if (!TextUtils.isEmpty(lastModifyTime)) {
                //原始数据已有lastModifyTime时不写入修改时间
                timestamp = "";
            }
        }
        // A parse failure is only printed. jsonData then stays the raw timeline text,
        // addParamToJson2 fails on it the same way, and that text is written unchanged.
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            jsonObject.put("timeStamp", timeStamp);
            jsonData = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Each extra key is added only when it has a value: duration above zero, a non-empty cover
        // image path and a non-empty timestamp.
        jsonData = addParamToJson2(jsonData, duration, imageCoverPath, timestamp);
        // getDraftCoverPath builds dirPath/coverConfig.json without creating folders. getCoverData
        // and isExistEditCoverBitmap read this same file.
        FileIOUtils.writeFileFromString(getDraftCoverPath(dirPath), jsonData);
        return coverPath;
    }

    public boolean enableSaveDraft() {
        return enableSaveDraft;
    }

    /**
     * 设置是否可以保存草稿
     */
    public void setEnableSaveDraft(boolean enable) {
        Log.i(TAG, "setEnableSaveDraft: enableSaveDraft:" + enable);
        enableSaveDraft = enable;
    }


    //草稿名称不更新
    public void updateDraft(MeicamTimeline meicamTimeline, long duration, Bitmap bitmap, String saveCoverPath, boolean isNeedUpdateTime) {
        if (TextUtils.isEmpty(mCurrentDraftDir)) {
            LogUtils.e("error ,when the draftDir is null ,can not update draft!!");
            return;
        }
        if (!TextUtils.isEmpty(mCurrentDraftName))
            meicamTimeline.setProjectName(mCurrentDraftName);

        String jsonData = meicamTimeline.toDraftJson(false);
        if (TextUtils.isEmpty(jsonData)) {
            return;
        }
        // The one-element array holds the JSON text being built. addParamToJson3 returns a new
        // string that is stored back into slot 0.
        String[] jsonDataS = new String[1];
        jsonDataS[0] = jsonData;

        if (TextUtils.isEmpty(mCurrentDraftDir)) {
            LogUtils.e("error ,when the draftDir is null ,can not update draft!!");
            return;
        }

        String timestamp = String.valueOf(System.currentTimeMillis());
        // Read before the time branch. A save that updates the time clears it to false, so a new
        // save drops the failed-upload mark.
        boolean isFailUploadStatus = meicamTimeline.isFailUpload();
        Log.i(TAG, "updateDraft: isFailUploadStatus:" + isFailUploadStatus);
        String dirPath = getCurrentDraftDir();
        String coverPath = "";
        // saveCover's returned path replaces saveCoverPath, so the cover always ends up as
        // cover.png in the draft folder. With a null bitmap coverPath stays "", and that empty
        // string is written to the cover key because addParamToJson skips only null values.
        if (bitmap != null) {
            coverPath = saveCoverPath;
            Log.i(TAG, "updateDraft: coverPath before1:" + coverPath);
            coverPath = saveCover(bitmap, dirPath, timestamp);
            Log.i(TAG, "updateDraft: coverPath before2:" + coverPath);
        }
        //只有保存才会修改时间
        if (!isNeedUpdateTime) {
            String lastModifyTime = meicamTimeline.getLastModifiedTime();
            if (!TextUtils.isEmpty(lastModifyTime)) {
                //如果原始数据有lastModifyTime则还赋原始数据回去
                timestamp = lastModifyTime;
            }
        } else {
            isFailUploadStatus = false;
        }
        Log.i(TAG, "updateDraft: isFailUploadStatus after:" + isFailUploadStatus);

        //传入各种需要更新的字段
        String[] jsonKey = {JSON_KEY_LAST_MODIFY_TIME, JSON_KEY_COVER_PATH, JSON_KEY_COVER_IMAGE_PATH, JSON_KEY_DURING, JSON_FAIL_UPLOAD_STATUS};
        // Values line up with the keys by index. The fail flag is stored as the text "true" or
        // "false", which createNewDraftData accepts through its String branch.
        String[] jsonParam = {timestamp, coverPath, coverPath, FormatUtils.microsecond2Time(duration), String.valueOf(isFailUploadStatus)};
        Log.i(TAG, "updateDraft: coverPath:" + coverPath);
        jsonDataS[0] = addParamToJson3(jsonDataS[0], jsonKey, jsonParam);

        //写入草稿文件
        FileIOUtils.writeFileFromString(getDraftConfigFileContent(dirPath), jsonDataS[0]);
        //修改当前草稿数据
        DraftData draftData = getInstance().getCurrentDraft();
        if (draftData != null) {
            draftData.setLastModifyTimeLong(Long.parseLong(timestamp));
            draftData.setJsonData(jsonDataS[0]);
            draftData.setCoverPath(coverPath);
        }
        getInstance().setCurrentDraftCoverPath(coverPath);
        isCreateDraft = false;
    }

    //草稿名称更新
    public void addDraft(MeicamTimeline meicamTimeline, long duration, Bitmap bitmap) {
        String timestamp = String.valueOf(System.currentTimeMillis());

        //建立一个文件夹与该视频绑定
        String dirPath = createCurrentDraftDirAndName(mCurrentDraftName, mCurrentProjectId);
        meicamTimeline.setProjectName(mCurrentDraftName);
        meicamTimeline.setDraftDir(dirPath);
        // 保存封面
        String coverPath = "";
        // Unlike updateDraft there is no null check here, so the bitmap goes straight to
        // ImageUtils.save after existing PNGs are deleted.
        coverPath = saveCover(bitmap, dirPath, timestamp);
        meicamTimeline.setCoverImagePath(coverPath);
        meicamTimeline.setDuration(duration);
        meicamTimeline.setProjectDuring(FormatUtils.microsecond2Time(duration));

        //默认为新草稿
        meicamTimeline.setNewDraft(true);
        String jsonData = meicamTimeline.toDraftJson(false);
        String[] jsonDataS = new String[1];
        jsonDataS[0] = jsonData;

        //传入需要修改的字段 和 值
        String[] jsonKey = {JSON_KEY_LAST_MODIFY_TIME, JSON_KEY_COVER_PATH, JSON_KEY_COVER_IMAGE_PATH};
        Log.i(TAG, "addDraft: coverPath:" + coverPath);
        String[] jsonParam = {timestamp, coverPath, coverPath};
        jsonDataS[0] = addParamToJson3(jsonDataS[0], jsonKey, jsonParam);

        //写入草稿文件
        FileIOUtils.writeFileFromString(getDraftConfigFileContent(dirPath), jsonDataS[0]);
        //修改当前草稿数据
        DraftData draftData = getCurrentDraft();
        if (draftData != null) {
            draftData.setLastModifyTimeLong(Long.parseLong(timestamp));
            draftData.setJsonData(jsonDataS[0]);
            draftData.setCoverPath(coverPath);
        } else {//如果没有则新增到本地草稿列表
            DraftData data = createNewDraftData(getDraftRootPath(), mCurrentProjectId);
            if (data != null) {
                mLocalDraftList.add(data);
                setCurrentDraftDir(data.getDirPath());
                setCurrentDraftName(data.getFileName());
            }
        }
        setCurrentDraftCoverPath(coverPath);
        isCreateDraft = true;
    }

    public void setCreateDraft(boolean createDraft) {
        isCreateDraft = createDraft;
    }

    public boolean isCreateDraft() {
        return isCreateDraft;
    }

    /**
     * Pairs keys and values by index into the parsed JSON. Null arrays, arrays of different
     * lengths or empty JSON return the input unchanged. jsonData is reassigned only after a full
     * parse, so a parse error also returns the input. Example: keys {a, b} with values {"1", null}
     * sets only a.
     */
    public String addParamToJson3(String jsonData, String[] jsonKey, String[] jsonValue) {
        if (jsonKey == null || jsonValue == null || jsonKey.length != jsonValue.length || TextUtils.isEmpty(jsonData)) {
            LogUtils.e("param error");
            return jsonData;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            for (int i = 0; i < jsonKey.length; i++) {
                jsonObject = addParamToJson(jsonObject, jsonKey[i], jsonValue[i]);
            }
            jsonData = jsonObject.toString();
        } catch (JSONException exception) {
            LogUtils.e(exception);
        }
        return jsonData;
    }

    public String getCurrentDraftName() {
        return mCurrentDraftName;
    }

    /**
     * A null value is skipped, so the key's existing entry in the JSON stays as it was. A put
     * error is only logged.
     */
    private JSONObject addParamToJson(JSONObject jsonObject, String key, Object value) {
        if (jsonObject != null && value != null) {
            try {
                jsonObject.put(key, value);
            } catch (JSONException e) {
                LogUtils.e(e);
            }
        }
        return jsonObject;
    }

    /**
     * Deletes every .png file in dirPath, not just cover.png, then writes the bitmap as
     * dirPath/cover.png. The returned absolute path is built from the File and is not checked
     * against the outcome of ImageUtils.save.
     */
    private String saveCover(Bitmap bitmap, String dirPath, String timestamp) {
        //保存封面
        File file = new File(dirPath + File.separator + COVER_PNG);
        List<File> fileList = FileUtils.listFilesInDir(file.getParentFile());
        if (fileList != null && fileList.size() > 0) {
            for (int i = 0; i < fileList.size(); i++) {
                File temp = fileList.get(i);
                if (temp.getName().endsWith(".png")) {
                    //清除该文件夹下的封面
                    if (temp.delete()) {
                        // Stepping i back after a removal makes the element that shifted into slot
                        // i get checked too. The list is local, so this only steers the loop.
                        fileList.remove(i);
                        i--;
                    }
                }
            }
        }
        ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG);
        return file.getAbsolutePath();
    }

    /**
     * Same clean-and-save steps as the private overload, but to an explicit file path. Every PNG
     * in that file's folder, including the target itself, is deleted first. An empty path returns
     * "" and writes nothing.
     */
    public String saveCover(Bitmap bitmap, String saveCoverPath) {
        if (TextUtils.isEmpty(saveCoverPath))
            return "";
        //保存封面
        File file = new File(saveCoverPath);
        List<File> fileList = FileUtils.listFilesInDir(file.getParentFile());
        if (fileList != null && fileList.size() > 0) {
            for (int i = 0; i < fileList.size(); i++) {
                File temp = fileList.get(i);
                if (temp.getName().endsWith(".png")) {
                    //清除该文件夹下的封面
                    if (temp.delete()) {
                        fileList.remove(i);
                        i--;
                    }
                }
            }
        }
        ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG);
        return file.getAbsolutePath();
    }

    /**
     * Adds only the optional keys that carry a value. Example: duration 0, cover "" and time
     * "5000" add only lastModifiedTime. Invalid JSON is logged and returned unchanged.
     */
    public String addParamToJson2(String jsonData, long duration, String coverImagePath, String lastModifyTime) {
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            if (!TextUtils.isEmpty(lastModifyTime))
                jsonObject.put(JSON_KEY_LAST_MODIFY_TIME, lastModifyTime);
            if (!TextUtils.isEmpty(coverImagePath))
                jsonObject.put(JSON_KEY_COVER_IMAGE_PATH, coverImagePath);
            if (duration > 0)
                jsonObject.put(JSON_KEY_DURING, FormatUtils.microsecond2Time(duration));
            jsonData = jsonObject.toString();
        } catch (JSONException e) {
            LogUtils.e("addExtraParamToJson error: " + e.fillInStackTrace());
        }
        return jsonData;
    }

    /**
     * @param draftName 草稿名名称文件名
     * @param projectID 草稿Id
     * @return 如果草稿名为空 返回之前的草稿目录
     */
    public String createCurrentDraftDirAndName(String draftName, String projectID) {
        if (TextUtils.isEmpty(draftName)) {
            return mCurrentDraftDir;
        }
        String dirPath = getDraftRootPath();
        if (!TextUtils.isEmpty(dirPath)) {
            File dirFile = new File(dirPath + File.separator + projectID);
            if (!dirFile.exists()) {
                dirFile.mkdir();
            }
            Log.i(TAG, "cccc createCurrentDraftDirAndName: " + projectID);
            // All three fields change together so that getCurrentDraft, which matches project id
            // and folder path, finds the entry for this folder.
            mCurrentProjectId = projectID;
            mCurrentDraftName = draftName;
            mCurrentDraftDir = dirFile.getAbsolutePath();
        }
        return mCurrentDraftDir;
    }

    /**
     * Changes only the folder. Update mCurrentProjectId to match, or getCurrentDraft finds
     * nothing.
     */
    public void setCurrentDraftDir(String dirPath) {
        mCurrentDraftDir = dirPath;
    }

    /**
     * The argument is stored as the current draft name; no folder is touched.
     */
    public void setCurrentDraftName(String dirPath) {
        Log.i(TAG, "cccc setCurrentDraftName: " + dirPath);
        mCurrentDraftName = dirPath;
    }

    /**
     * @return 返回当前编辑草稿的路径 如果 没有 返回 空字符串
     */
    public String getCurrentDraftDir() {
        Log.i(TAG, "getCurrentDraftDir: mCurrentDraftDir:" + mCurrentDraftDir);
        return mCurrentDraftDir;
    }

    /**
     * Joins the draft root and the name with "/" and does not check that the folder exists.
     */
    public String getDraftDirByName(String draftName) {
        return getDraftRootPath() + "/" + draftName;
    }

    /**
     * Writes the given text as <projectId>.json directly in the draft root, beside the draft
     * folders rather than inside one, and returns that file path.
     */
    public String saveUploadTimeLineData(String projectId, String dataValue) {
        String filePath = getDraftRootPath();
        filePath = filePath + File.separator + projectId + ".json";
        FileIOUtils.writeFileFromString(filePath, dataValue);
        return filePath;
    }

    /**
     * Requires getCurrentDraft to find the open draft; a null there fails at currentData.clone()
     * in the overload.
     */
    public void copyDraft(String name) {
        copyDraft(getCurrentDraft(), name);
        Log.i(TAG, "getCurrentDraft copyDraft: mLocalDraftList: size :" + mLocalDraftList.size());
    }

    /**
     * Clones the draft into a new folder draft/<name>. The copy gets a fresh project id, the new
     * name in its JSON and entity, and cleared backup and upload state. The cover and the four
     * sibling media folders are copied under the new name. The clone is inserted at the front of
     * the cached list and returned.
     */
    public DraftData copyDraft(DraftData currentData, String name) {
        DraftData data = currentData.clone();
        String currentName = currentData.getFileName();
        if (data != null) {
            String jsonData = currentData.getJsonData();
            long modifyTimeLong = System.currentTimeMillis();
            try {
                JSONObject jsonObject = new JSONObject(jsonData);
                jsonObject.put(JSON_KEY_LAST_MODIFY_TIME, String.valueOf(modifyTimeLong));
                // A new random id keeps the copy from matching the source in project-id lookups
                // such as getDraftByName.
                String projectID = UUID.randomUUID().toString();
                jsonObject.put(JSON_KEY_PROJECT_ID, projectID);
                jsonObject.put(JSON_KEY_DRAFT_NAME, name);
                //去除备份和上传状态，新草稿没有
                jsonObject.remove(JSON_KEY_LAST_BACKUP_TIME);
                jsonObject.remove(JSON_FAIL_UPLOAD_STATUS);
                // A JSON without coverImagePath gives an empty path, so no cover is copied.
                String originCoverImagePath = jsonObject.optString(JSON_KEY_COVER_IMAGE_PATH);
                jsonData = jsonObject.toString();
                // Rewrites escaped folder paths from the old name to the new one. Example:
                // resources\/abc\/x.mp4 becomes resources\/copy1\/x.mp4 when abc is copied as
                // copy1.
                jsonData = renameForDataJson(jsonData, currentName, name);
                String modifyTimeString = TimeUtils.millis2String(modifyTimeLong, new SimpleDateFormat(DATE_FORMAT));
                // The copy always goes under the local draft root, even when the source folder is
                // under cloudDraft.
                String dirPath = getDraftRootPath() + "/" + name;
                FileUtils.createOrExistsDir(dirPath);
                FileIOUtils.writeFileFromString(getDraftConfigFileContent(dirPath), jsonData);
                data.setLastModifyTimeLong(modifyTimeLong);
                data.setLastModifyTime(modifyTimeString);
                data.setProjectId(projectID);
                data.setJsonData(jsonData);
                data.setDirPath(dirPath);
                data.setFileName(name);
                //编辑 改成 ""
                data.setLastBackupTime("");
                data.setLastBackupTimeLong(-1);
                //重置草稿
                data.setMsg("");
                data.setPreviewBackupTimeLong(-1);
                data.setUploadFail(false);
                data.setConvertToNewDraftSuccess(false);
                data.setUploadSuccess(false);
                // dirName is set to the copy time in milliseconds as text, while fileName holds
                // the new folder name.
                data.setDirName(modifyTimeLong + "");
                if (FileUtils.isFileExists(originCoverImagePath)) {
                    // Every occurrence of the old name in the path is replaced. Example:
                    // .../draft/abc/cover.png becomes .../draft/copy1/cover.png.
                    String coverImagePath = originCoverImagePath.replace(currentName, name);
                    FileUtils.copy(originCoverImagePath, coverImagePath);
                    data.setCoverPath(coverImagePath);
                }
                // Media folders are copied by folder name, and the result of each copy is not
                // checked. A source folder that doesn't exist just yields no copy.
                FileUtils.copy(getResourcesRootPath() + "/" + currentName, getResourcesRootPath() + "/" + name);
                FileUtils.copy(getAudioRecordRootPath() + "/" + currentName, getAudioRecordRootPath() + "/" + name);
                FileUtils.copy(getVideoFreezRootPath() + "/" + currentName, getVideoFreezRootPath() + "/" + name);
                FileUtils.copy(getVideoConvertRootPath() + "/" + currentName, getVideoConvertRootPath() + "/" + name);
            } catch (JSONException e) {
                LogUtils.e("addExtraParamToJson error: " + e.fillInStackTrace());
            }
            // Index 0 keeps the newest-first order without sorting again, since the copy has the
            // latest time.
            mLocalDraftList.add(0, data);
        }
        return data;
    }

    /**
     * Reads the coverConfig.json that updateCoverDraft writes in the open draft folder, as UTF-8
     * text.
     */
    public String getCoverData() {
        Log.i(TAG, "getCoverData: ");
        String dirPath = DraftManager.getInstance().getCurrentDraftDir();
        Log.i(TAG, "getCoverData: draftDIR：" + dirPath);
        String jsonData = FileIOUtils.readFile2String(getDraftCoverPath(dirPath), "utf-8");
        Log.i(TAG, "getCoverData: jsonData:" + jsonData);
        return jsonData;
    }

    /**
     * Removes the first cached entry with both the same folder path and the same project id, then
     * reloads that folder from disk and appends it. The root used depends on whether the path
     * contains the cloud root. The list is then sorted again. If the reload returns null, the
     * draft drops out of the list.
     */
    public List<DraftData> updateLocalDraft(DraftData data) {
        for (DraftData temp : mLocalDraftList) {
            if (temp.getDirPath().equals(data.getDirPath())) {
                if (temp.getProjectId() == null || !temp.getProjectId().equals(data.getProjectId())) {
                    continue;
                }
                mLocalDraftList.remove(temp);
                // Leaving the loop right after the removal avoids the
                // ConcurrentModificationException the for-each iterator would throw on its next
                // step.
                break;
            }
        }
        String rootPath;
        if (data.getDirPath().contains(getCloudDraftRootPath())) {
            rootPath = getCloudDraftRootPath();
        } else {
            rootPath = getDraftRootPath();
        }
        data = createNewDraftData(rootPath, new File(data.getDirPath()).getName());
        if (data != null) {
            mLocalDraftList.add(data);
        }
        return sortLocalDraftList(mLocalDraftList);
    }

    //安装模板
    public void installTemplate(TemplateData templateData, IInstallTemplateCallback callback) {
        EditorEngine.getInstance().uninstallAssetPackage(templateData.getTemplatePath());
        EditorEngine.getInstance().installTemplate(templateData.getTemplatePath(), templateData.getTemplateLicPath(), callback);
    }

    /**
     * Builds template data from the template root: the .template and .lic files found there and
     * each entry in its clip subfolder. It returns null when the root, its listing or the clip
     * folder is missing or empty. If several files match a suffix, the last one listed wins, and
     * File.list order is not defined. A root without a .template file still returns data with the
     * template path unset.
     */
    public TemplateData getExistedTemplateData() {
        String filePath = getTemplateRootPath();
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        String[] files = file.list();
        if (files == null || files.length == 0) {
            return null;
        }
        TemplateData templateData = new TemplateData();
        for (String fileName : files) {
            if (fileName.endsWith(".template")) {
                String templatePath = filePath + File.separator + fileName;
                Log.i(TAG, "getExistedTemplateData:templatePath: " + templatePath);
                templateData.setTemplatePath(templatePath);
            }
            if (fileName.endsWith(".lic")) {
                String templatePath = filePath + File.separator + fileName;
                Log.i(TAG, "getExistedTemplateData:templateLicPath: " + templatePath);
                templateData.setTemplateLicPath(templatePath);
            }
        }
        String filePathClip = filePath + File.separator + "clip";
        File fileClip = new File(filePathClip);
        if (!fileClip.exists()) {
            return null;
        }
        String[] filesClip = fileClip.list();
        if (filesClip == null || filesClip.length == 0) {
            return null;
        }
        List<TemplateClip> clipList = new ArrayList<>();
        for (String fileName : filesClip) {
            TemplateClip clip = new TemplateClip();
            clip.setClipPath(filePathClip + File.separator + fileName);
            clipList.add(clip);
        }
        templateData.setClipPaths(clipList);
        return templateData;
    }

    /**
     * Rescans disk only when the cache is empty, then returns the first draft whose file name (its
     * folder name) equals workId. Order is newest first, so with a local and a cloud draft of the
     * same name the more recently modified one is returned.
     */
    public DraftData selectExistedDraftDataByName(String workId) {
        boolean isUpdate = false;
        if(mLocalDraftList == null || mLocalDraftList.size() == 0)
            isUpdate = true;
        List<DraftData> dataList = getExistedDraftData(isUpdate);
        for(DraftData draftData:dataList){
            if(!TextUtils.isEmpty(draftData.getFileName()) && draftData.getFileName().equals(workId)){
                return draftData;
            }
        }
        return null;
    }

    /**
     * Returns false only when no draft has that name. Otherwise it deletes the draft from disk and
     * the cache and returns true whatever the file operations did.
     */
    public boolean deleteExistedDraftDataByName(String workId){
        boolean result = true;
        DraftData draftData = selectExistedDraftDataByName(workId);
        if(draftData == null)
            return false;
        else {
            deleteDraft(draftData);
            mLocalDraftList.remove(draftData);
        }
        return result;
    }


    /**
     * With false, returns the cached list itself, not a copy. With true, it clears the cache,
     * scans the local root then the cloud root, and sorts the combined list, which becomes the new
     * cache. A draft present under both roots appears twice, told apart by folder path.
     */
    public List<DraftData> getExistedDraftData(boolean isUpDate) {
        List<DraftData> dataList;
        if (!isUpDate) {
            dataList = mLocalDraftList;
        } else {
            mLocalDraftList.clear();
            String filePath = getDraftRootPath();
            dataList = getDirDraftData(filePath);

            filePath = getCloudDraftRootPath();
            dataList.addAll(getDirDraftData(filePath));
            dataList = sortLocalDraftList(dataList);
        }
        return dataList;
    }

    /**
     * Sorts newest first by lastModifyTimeLong, for example times 300, 100, 200 become 300, 200,
     * 100. Collections.sort is stable, so equal times keep their order. Comparing the values
     * instead of subtracting them gives the right sign for any long values. The sorted list also
     * becomes the cache.
     */
    private List<DraftData> sortLocalDraftList(List<DraftData> dataList) {
        Collections.sort(dataList, (model3, model4) -> {
            if (model3.getLastModifyTimeLong() > model4.getLastModifyTimeLong()) {
                //降序
                return -1;
            } else if (model3.getLastModifyTimeLong() < model4.getLastModifyTimeLong()) {
                return 1;
            } else {
                return 0;
            }
        });
        mLocalDraftList = dataList;
        return dataList;
    }

    /**
     * Each name in the root, folder or file, is offered to createNewDraftData, and names that give
     * null are dropped. A missing or empty root gives a new empty list.
     */
    private List<DraftData> getDirDraftData(String filePath) {
        DraftData mTemplateData;
        if (TextUtils.isEmpty(filePath))
            return new ArrayList<>();
        File file = new File(filePath);
        if (!file.exists()) {
            return new ArrayList<>();
        }
        String[] files = file.list();
        if (files == null || files.length == 0) {
            return new ArrayList<>();
        }
        List<DraftData> localData = new ArrayList<>();
        for (String dir : files) {
            mTemplateData = createNewDraftData(filePath, dir);
            if (mTemplateData != null)
                localData.add(mTemplateData);
        }
        return localData;
    }

    /**
     * Returns NewDraftManager.createDraftData's result when it is non-null; that call is then made
     * a second time for the returned value. Otherwise it parses dir/aftconfig.json into a
     * DraftData. The config path lookup creates the folder if it is missing. Any exception during
     * parsing returns null, so the folder is left out of the lists.
     */
    public DraftData createNewDraftData(String filePath, String dir) {
        if (NewDraftManager.createDraftData(filePath, dir) != null)
            return NewDraftManager.createDraftData(filePath, dir);
        DraftData mTemplateData = new DraftData();
        String fileContentPath = filePath + File.separator + dir;
        String jsonFilePath = getInstance().getDraftConfigFileContent(fileContentPath);
        mTemplateData.setDirPath(fileContentPath);
        mTemplateData.setDirName(dir);
        String jsonData = FileIOUtils.readFile2String(jsonFilePath, "utf-8");
        // A folder without readable config text gives null, so stray files and empty folders in a
        // root are left out.
        if (TextUtils.isEmpty(jsonData)) {
            return null;
        }
        mTemplateData.setJsonData(jsonData);
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            // The time is used only when stored as a JSON string. Example: "5000" sets
            // realTimeLong to 5000 and a text form in DATE_FORMAT. Non-digit text throws inside
            // the try and makes the whole draft null. A JSON number leaves the DraftData default.
            Object timeLong = jsonObject.opt(JSON_KEY_LAST_MODIFY_TIME);
            long realTimeLong = 0;
            if (timeLong instanceof String) {
                String timeString = TimeUtils.millis2String(Long.parseLong((String) timeLong), new SimpleDateFormat(DATE_FORMAT));
                mTemplateData.setLastModifyTime(timeString);
                realTimeLong = Long.parseLong((String) timeLong);
                mTemplateData.setLastModifyTimeLong(realTimeLong);
            }
            // The status flags are read when stored as JSON booleans. The upload-fail flag is also
            // read when stored as text. Any other type keeps the DraftData default.
            Object failStatus = jsonObject.opt(JSON_FAIL_UPLOAD_STATUS);
            if (failStatus instanceof Boolean) {
                mTemplateData.setUploadFail((Boolean) failStatus);
            } else if (failStatus instanceof String) {
                mTemplateData.setUploadFail(Boolean.parseBoolean((String) failStatus));
            }
            Object convertStatus = jsonObject.opt(JSON_CONVERT_TO_NEW_DRAFT_STATUS);
            if (convertStatus instanceof Boolean) {
                mTemplateData.setConvertToNewDraftSuccess((Boolean) convertStatus);
            }
            Object uploadNewDraftStatus = jsonObject.opt(JSON_UPLOAD_NEW_DRAFT_STATUS);
            if (uploadNewDraftStatus instanceof Boolean) {
                mTemplateData.setUploadSuccess((Boolean) uploadNewDraftStatus);
            }
            // A backup time of "0" or "-1" is stored as the long but gets no display text.
            // copyDraft and requestModifyUploadDraftFailContent can produce -1.
            long newBackupTimeLong = 0;
            Object lastBackupTimeLong = jsonObject.opt(JSON_KEY_LAST_BACKUP_TIME);
            if (lastBackupTimeLong instanceof String) {
                newBackupTimeLong = Long.parseLong((String) lastBackupTimeLong);
                if (newBackupTimeLong > 0) {
                    String newBackupTime = TimeUtils.millis2String(Long.parseLong((String) lastBackupTimeLong), new SimpleDateFormat(DATE_FORMAT));
                    mTemplateData.setLastBackupTime(newBackupTime);
                }
                Log.i(TAG, "getDirDraftData: newBackupTimeLong:" + newBackupTimeLong);
                mTemplateData.setLastBackupTimeLong(newBackupTimeLong);
            }


            // The file name is the folder name, which renameDraft, deleteDraft and the sibling
            // media folders all key on.
            mTemplateData.setFileName(dir);

            Object projectId = jsonObject.opt(JSON_KEY_PROJECT_ID);
            if (projectId instanceof String) {
                mTemplateData.setProjectId((String) projectId);
            }

            // cover.png in the draft folder wins. Otherwise the cover is resources/<folder
            // name>/<coverNetBean fileName>, whether or not that file exists. With neither, the
            // cover path stays unset.
            Object coverPath = fileContentPath + "/" + COVER_PNG;
            if (coverPath instanceof String) {
                String coverPath2 = (String) coverPath;
                if (FileUtils.isFileExists(coverPath2)) {
                    mTemplateData.setCoverPath(coverPath2);
                } else {
                    JSONObject coverJson = jsonObject.optJSONObject(JSON_KEY_COVER_BEAN);
                    if (coverJson != null) {
                        String fileName = coverJson.optString(JSON_KEY_COVER_FILE_NAME);
                        Log.i(TAG, "getDirDraftData: fileName:" + mTemplateData.getFileName());
                        Log.i(TAG, "getDirDraftData: coverName:" + fileName);
                        String coverNamePath = getInstance().getResourcesRootPath() + "/" + mTemplateData.getFileName() + "/" + fileName;
                        mTemplateData.setCoverPath(coverNamePath);
                    }
                }
            }
            Log.i(TAG, "getDirDraftData: CoverPath:" + mTemplateData.getFileName() + " / " + mTemplateData.getCoverPath());
            // The duration is copied as the formatted projectDuring text written by updateDraft or
            // addDraft.
            Object isFailUpload = jsonObject.opt(JSON_KEY_DURING);
            if (isFailUpload instanceof String) {
                mTemplateData.setDuration((String) isFailUpload);
            }
            Log.i(TAG, "getDirDraftData: draftData.getDirName():" + mTemplateData.getDirName() + " " + mTemplateData.getFileName() + " newBackupTimeLong:" + newBackupTimeLong);
            Log.i(TAG, "setNewData: getDirDraftData: newFailUpload:" + mTemplateData.isUploadFail() + " " + mTemplateData.getFileName());
            if (mTemplateData.getDirPath().contains(getInstance().getDraftRootPath())) {
                if (realTimeLong > 0) {
                    if (!TextUtils.isEmpty(mTemplateData.getFileName()) && !mTemplateData.getFileName().equals(mTemplateData.getDirName())) {
                        NewDraftManager.renameDraft(mTemplateData, mTemplateData.getDirName(), mTemplateData.getFileName(), realTimeLong);
                    }
                }
            }
            // A cloud draft whose cover or media don't match their recorded checksums has its
            // folder contents deleted and is left out by returning null. deleteAllInDir leaves the
            // empty folder itself in place.
            if (filePath.contains(getInstance().getCloudDraftRootPath())) {
                if (isNeedToReDownloadDraft(mTemplateData)) {
                    FileUtils.deleteAllInDir(fileContentPath);
                    return null;
                }
            }
            return mTemplateData;
        } catch (Exception e) {
            Log.e(TAG, " path:" + filePath + " name:" + dir + " getDraftData error: " + e.fillInStackTrace());
            return null;
        }
    }

    /**
     * Renames a draft in place. The JSON is round-tripped through LTimelineData and given the new
     * name and time. The folder and its sibling media folders are renamed or copied, the paths in
     * the JSON are rewritten, and the entity's fields follow. The JSON is then written into the
     * renamed folder. JSON that LTimelineData can't parse makes it return false without changes.
     */
    public boolean renameDraft(DraftData data, String oldName, String newName, long timeLong) {
        boolean success = false;
        LTimelineData timelineData = LTimelineData.fromJson(data.getJsonData());
        if (timelineData != null) {
            Log.i(TAG, "run: oldName:" + oldName);
            Log.i(TAG, "renameDraft: newName:" + newName);
            String jsonData = timelineData.toJson();
            String[] jsonKey = new String[]{JSON_KEY_DRAFT_NAME, JSON_KEY_LAST_MODIFY_TIME};
            String[] jsonParam = new String[]{newName, String.valueOf(timeLong)};
            jsonData = addParamToJson3(jsonData, jsonKey, jsonParam);
            // isNeedReName true also renames the draft folder itself. The write further down
            // targets the new folder path, so this must run first.
            jsonData = renameDraftDirAndContent(data.getDirPath(), jsonData, oldName, newName, true);

            // Only the last segment of the path is replaced. Example: .../draft/A becomes
            // .../draft/B.
            data.setDirPath(new File(data.getDirPath()).getParent() + File.separator + newName);
            data.setFileName(newName);
            // Replaces every occurrence of the old name in the cover path, the same way copyDraft
            // builds its cover path.
            data.setCoverPath(data.getCoverPath().replace(oldName, newName));
            data.setLastModifyTimeLong(timeLong);
            String modifyTimeString = TimeUtils.millis2String(timeLong, new SimpleDateFormat(DATE_FORMAT));
            data.setLastModifyTime(modifyTimeString);
            success = FileIOUtils.writeFileFromString(getInstance().getDraftConfigFileContent(data.getDirPath()), jsonData);
            LogUtils.e("success = " + success + ", dir = " + data.getDirPath());
            if (success) {
                data.setJsonData(jsonData);
            } else {
                ToastUtils.showLong("修改命名错误");
            }
            // TemplateTaskHelper is told about the rename with the old name whether or not the
            // write succeeded.
            TemplateTaskHelper.updateTaskDraftMap(oldName, data);
        }
        return success;
    }

    /**
     * With no open draft, mCurrentDraftDir is "" and this returns "" instead of a config path.
     */
    public String getCurrentDraftConfigFile() {
        return getDraftConfigFileContent(getCurrentDraftDir());
    }

    /**
     * Returns draft/<name>/aftconfig.json only when that file exists, otherwise "". Building the
     * path with the one-argument overload creates the folder as a side effect.
     */
    public String getDraftConfigFileContentByDraftNameIfExisted(String draftName) {
        if (TextUtils.isEmpty(draftName))
            return "";
        String filePath = getDraftConfigFileContent(getDraftDirByName(draftName));
        if (FileUtils.isFileExists(filePath))
            return filePath;
        else
            return "";
    }


    /**
     * Same path rule as getDraftConfigFileContent, but for the file config.json, and it always
     * creates the folder first.
     */
    public String getOldDraftConfigFileContent(String dir) {
        FileUtils.createOrExistsDir(dir);
        String filePath = dir;
        if (!TextUtils.isEmpty(dir)) {
            filePath = dir + File.separator + "config.json";
        }
        return filePath;
    }


    /**
     * The one-argument form always creates the folder. Use the two-argument form with false for a
     * check that leaves the disk untouched.
     */
    public String getDraftConfigFileContent(String dir) {
        return getDraftConfigFileContent(dir, true);
    }

    /**
     * Example: with isCreate false and a missing folder the result is "". An empty dir also gives
     * "", not "/aftconfig.json", because the file name is only appended to a non-empty dir.
     */
    public String getDraftConfigFileContent(String dir, boolean isCreate) {
        if (isCreate) {
            //默认创建文件夹
            FileUtils.createOrExistsDir(dir);
        } else if (!FileUtils.isFileExists(dir)) {
            return "";
        }
        String filePath = dir;
        if (!TextUtils.isEmpty(dir)) {
            filePath = dir + File.separator + CONFIG_JSON;
        }
        return filePath;
    }


    /**
     * Returns dir/coverConfig.json without creating anything. An empty dir returns "".
     */
    public String getDraftCoverPath(String dir) {
        String filePath = dir;
        if (!TextUtils.isEmpty(dir)) {
            filePath = dir + File.separator + "coverConfig.json";
        }
        return filePath;
    }

    /**
     * @param name 以时间戳为文件夹名
     * @return 返回该草稿目录的路径 如果 没有草稿根目录 返回 null
     */
    public String getDraftDirPath(long name) {
        String dirPath = getDraftRootPath();
        if (!TextUtils.isEmpty(dirPath)) {
            File dirFile = new File(dirPath + File.separator + name);
            if (!dirFile.exists()) {
                dirFile.mkdir();
            }
            return dirFile.getAbsolutePath();
        }
        return null;
    }

    /**
     * The app-specific external files directory. Android can return null when shared storage is
     * unavailable, and every root getter below then returns null.
     */
    public File getRootFile() {
        File filePath = EditorConstants.getContext().getExternalFilesDir(null);
        return filePath;
    }

    public String getTemplateRootPath() {
        File filePath = getRootFile();
        if (filePath != null) {
            Log.i(TAG, "getTemplateRootPath: dataDir:" + filePath.getAbsolutePath());
            return filePath.getAbsolutePath() + File.separator + TEMPLATE;
        }
        return null;
    }

    public String getCoverRootPath() {
        File filePath = getRootFile();
        if (filePath != null) {
            Log.i(TAG, "getTemplateRootPath: dataDir:" + filePath.getAbsolutePath());
            return filePath.getAbsolutePath() + File.separator + COVER;
        }
        return null;
    }

    public String getLogRootPath() {
        File filePath = getRootFile();
        if (filePath != null) {
            Log.i(TAG, "getDraftRootPath: dataDir:" + filePath.getAbsolutePath());
            return filePath.getAbsolutePath() + File.separator + LOG;
        }
        return null;
    }

    /**
     * The log root with a draft subfolder appended, or null when the log root is unavailable.
     */
    public String getLogDraftRootPath() {
        if (TextUtils.isEmpty(getLogRootPath()))
            return null;
        return getLogRootPath() + File.separator + DRAFT;
    }

    /**
     * Base root for local drafts. Several methods classify a draft by whether its folder path
     * contains this string, against the cloudDraft root.
     */
    public String getDraftRootPath() {
        File filePath = getRootFile();
        if (filePath != null) {
            Log.i(TAG, "getDraftRootPath: dataDir:" + filePath.getAbsolutePath());
            return filePath.getAbsolutePath() + File.separator + DRAFT;
        }
        return null;
    }

    /**
     * Root for the featured cloud video space; only the path is built, no folder is created.
     */
    public String getCloudVideoRespositoryRootPath() {
        File filePath = getRootFile();
        if (filePath != null) {
            Log.i(TAG, "getCloudVideoRespositoryRootPath: dataDir:" + filePath.getAbsolutePath());
            return filePath.getAbsolutePath() + File.separator + CLOUD_VIDEO_RESOURCES;
        }
        return null;
    }

    /**
     * Same as the featured space getter but for the brand cloud video space folder.
     */
    public String getCloudBrandVideoRespositoryRootPath() {
        File filePath = getRootFile();
        if (filePath != null) {
            Log.i(TAG, "getCloudVideoRespositoryRootPath: dataDir:" + filePath.getAbsolutePath());
            return filePath.getAbsolutePath() + File.separator + CLOUD_BRAND_VIDEO_RESOURCES;
        }
        return null;
    }

    /**
     * Root for cloud drafts. Folder paths containing it count as cloud drafts in deleteDraft,
     * updateLocalDraft and the lookup for a local twin.
     */
    public String getCloudDraftRootPath() {
        File filePath = getRootFile();
        if (filePath != null) {
            Log.i(TAG, "getDraftRootPath: dataDir:" + filePath.getAbsolutePath());
            return filePath.getAbsolutePath() + File.separator + CLOUD_DRAFT;
        }
        return null;
    }

    /**
     * Root of the per-draft media folders, one subfolder per draft folder name, shared by a local
     * and a cloud draft of the same name.
     */
    public String getResourcesRootPath() {
        File filePath = getRootFile();
        if (filePath != null) {
            Log.i(TAG, "getDraftRootPath: dataDir:" + filePath.getAbsolutePath());
            return filePath.getAbsolutePath() + File.separator + RESOURCES;
        }
        return null;
    }

    public String getVideoConvertRootPath() {
        File filePath = getRootFile();
        if (filePath != null)
            return filePath.getAbsolutePath() + File.separator + VIDEO_CONVERT;
        return null;
    }

    public String getVideoFreezRootPath() {
        File filePath = getRootFile();
        if (filePath != null)
            return filePath.getAbsolutePath() + File.separator + VIDEO_FREEZE;
        return null;
    }

    public String getAudioRecordRootPath() {
        File filePath = getRootFile();
        if (filePath != null)
            return filePath.getAbsolutePath() + File.separator + AUDIO_RECORD;
        return null;
    }

    /**
     * Returns the draft root with the text fhloperation replaced by aivideo. A root without that
     * text comes back unchanged.
     */
    public String getPreDraftRootPath() {
        String preDraftRootPath = getDraftRootPath();
        if (!TextUtils.isEmpty(preDraftRootPath)) {
            preDraftRootPath = preDraftRootPath.replace("fhloperation", "aivideo");
            return preDraftRootPath;
        }
        return null;
    }

    /**
     * Backup root in shared external storage, outside the app folder. It is created with a single
     * mkdir, and the path is returned whether or not that succeeded.
     */
    public String getLocalBackupExtraPath() {
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/fhlOpBackup";
        File dirFile = new File(dirPath);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        return dirFile.getAbsolutePath();
    }

    /**
     * Calls getLocalBackupExtraPath first, which creates the parent folder so that the
     * single-level mkdir here can work. The four getters below follow the same order.
     */
    public String getLocalBackupDraftExtraPath() {
        mLocalBackupDraftDir = getLocalBackupExtraPath() + "/" + DRAFT;
        File dirFile = new File(mLocalBackupDraftDir);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        return mLocalBackupDraftDir;
    }

    public String getLocalBackupVideoConvertExtraPath() {
        mLocalBackupVideoConvertDir = getLocalBackupExtraPath() + "/" + VIDEO_CONVERT;
        File dirFile = new File(mLocalBackupVideoConvertDir);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        return mLocalBackupVideoConvertDir;
    }

    public String getLocalBackupFreezeExtraPath() {
        mLocalBackupVideoFreezeDir = getLocalBackupExtraPath() + "/" + VIDEO_FREEZE;
        File dirFile = new File(mLocalBackupVideoFreezeDir);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        return mLocalBackupVideoFreezeDir;
    }

    public String getLocalBackupAudioRecordExtraPath() {
        mLocalBackupAudioRecordDir = getLocalBackupExtraPath() + "/" + AUDIO_RECORD;
        File dirFile = new File(mLocalBackupAudioRecordDir);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        return mLocalBackupAudioRecordDir;
    }

    public String getLocalBackupResourcesExtraPath() {
        mLocalBackupResourceDir = getLocalBackupExtraPath() + "/" + RESOURCES;
        File dirFile = new File(mLocalBackupResourceDir);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        return mLocalBackupResourceDir;
    }


    public boolean isNeedToReDownloadDraft(DraftData draft) {
        if (TextUtils.isEmpty(draft.getJsonData())) {
            return false;
        }
        LTimelineData lTimelineData = LTimelineData.fromJson(draft.getJsonData());
        if (lTimelineData == null) {
            return false;
        }
        String coverPath = lTimelineData.getCoverImagePath();
        boolean isNeedReDownload = true;
        // When the local cover exists it counts as present whatever its checksum; the checksums
        // are only logged. A missing cover with no net bean needs no download either.
        if (!TextUtils.isEmpty(coverPath) && FileUtils.isFileExists(coverPath)) {
            String localMD5 = MD5.calculateMD5(new File(coverPath));
            if (lTimelineData.getCoverNetBean() != null) {
                String urlMd5 = lTimelineData.getCoverNetBean().getFileMd5();
                Log.i(TAG, "getAllNeedDownloadUrlResource: urlMd5:" + urlMd5);
                Log.i(TAG, "getAllNeedDownloadUrlResource: coverMD5:" + localMD5);
                isNeedReDownload = false;
            } else {
                isNeedReDownload = false;
            }
        } else if (lTimelineData.getCoverNetBean() == null) {
            isNeedReDownload = false;
        }
        if (isNeedReDownload && lTimelineData.getCoverNetBean() != null) {
            String md5 = lTimelineData.getCoverNetBean().getFileMd5();
            String fileName = lTimelineData.getCoverNetBean().getFileName();
            lTimelineData.getCoverNetBean().getUrl();
            String dstPath = getInstance().getResourcesRootPath() + "/" + draft.getFileName() + "/" + fileName;
            // The media folder for this draft is created here as a side effect, even when the
            // method then returns false.
            FileUtils.createOrExistsDir(getInstance().getResourcesRootPath() + "/" + draft.getFileName());
            Log.i(TAG, "cover getAllNeedDownloadUrlResource: md5:" + md5);
            Log.i(TAG, "cover getAllNeedDownloadUrlResource: dstPath:" + dstPath);

            String newMd5 = MD5.calculateMD5(new File(dstPath));
            Log.i(TAG, "getAllNeedDownloadUrlResource: newMd5:" + newMd5);
            // Example: net checksum "x" with a file at dstPath hashing differently deletes the
            // file and returns true. No file at dstPath also returns true.
            if (!FileUtils.isFileExists(dstPath) || !md5.equals(newMd5)) {
                if (FileUtils.isFileExists(dstPath) && !md5.equals(newMd5))
                    FileUtils.delete(dstPath);
                return true;
            }
        }

        List<LMeicamResource> allLMeicamResource = lTimelineData.getMeicamResourceList();
        for (LMeicamResource bean : allLMeicamResource) {
            for (LPathInfo pathInfo : bean.getPathList()) {
                String localPath = pathInfo.getPath();
                // Reset for every path so that one file's result does not carry over to the next.
                isNeedReDownload = true;
                LNetBean lNetBean = pathInfo.getNetBean();
                Log.i(TAG, "getAllNeedDownloadUrlResource: localPath：" + localPath);
                // A present local file without a net bean needs no download. With a net bean it is
                // skipped only when the two checksums are equal.
                if (!TextUtils.isEmpty(localPath) && FileUtils.isFileExists(localPath)) {
                    String localMD5 = MD5.calculateMD5(new File(localPath));
                    if (lNetBean != null) {
                        String urlMd5 = lNetBean.getFileMd5();
                        Log.i(TAG, "getAllNeedDownloadUrlResource: path urlMd5:" + urlMd5);
                        Log.i(TAG, "getAllNeedDownloadUrlResource: path localMD5:" + localMD5);
                        if (urlMd5.equals(localMD5)) {
                            //相同则不需要重新下载
                            isNeedReDownload = false;
                        }
                    } else {
                        isNeedReDownload = false;
                    }
                } else {
                    Log.i(TAG, "getAllNeedDownloadUrlResource: lNetBean:" + lNetBean);
                    if (lNetBean == null) {
                        isNeedReDownload = false;
                    }
                }
                Log.i(TAG, "getAllNeedDownloadUrlResource: resource need:" + isNeedReDownload);
                if (isNeedReDownload) {
                    String md5 = lNetBean.getFileMd5();
                    String fileName = lNetBean.getFileName();
                    Log.i(TAG, "getAllNeedDownloadUrlResource 111: fileName:" + fileName);
                    lNetBean.getUrl();
                    String dstPath = getInstance().getResourcesRootPath() + "/" + draft.getFileName() + "/" + fileName;
                    lNetBean.getFileType();
                    FileUtils.createOrExistsDir(getInstance().getResourcesRootPath() + "/" + draft.getFileName());
                    Log.i(TAG, "getAllNeedDownloadUrlResource 111: dstPath:" + dstPath);
                    Log.i(TAG, "getAllNeedDownloadUrlResource 111: md5:" + md5);
                    Log.i(TAG, "getAllNeedDownloadUrlResource 111: MD5.calculateMD5(new File(dstPath)):" + MD5.calculateMD5(new File(dstPath)));
                    // Unlike the cover check, a mismatched media file found here is not deleted
                    // before returning true.
                    if (!FileUtils.isFileExists(dstPath) || !md5.equals(MD5.calculateMD5(new File(dstPath)))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * True when the current draft's cover config file exists.
     */
    public boolean isExistEditCoverBitmap() {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Log.i(TAG, "isExistEditCoverBitmap: ");
        // getDraftCoverPath creates no folders, so this check leaves the disk unchanged.
        String dirPath = DraftManager.getInstance().getCurrentDraftDir();
        return FileUtils.isFileExists(DraftManager.getInstance().getDraftCoverPath(dirPath));
    }

    /**
     * Moves a draft's media folders from the old name to the new one and returns the JSON with its
     * paths rewritten; the caller writes it. If a folder with the old name exists under both the
     * local and cloud roots, media is copied so each draft keeps its own. Otherwise it is renamed.
     * isNeedReName also renames dirPath itself.
     */
    public String renameDraftDirAndContent(String dirPath, String draftData, String originProjectName, String projectName, boolean isNeedReName) {
        //本地与云端都存在该草稿时复制，否则移动
        if (FileUtils.isFileExists(getDraftRootPath() + "/" + originProjectName) && FileUtils.isFileExists(getCloudDraftRootPath() + "/" + originProjectName)) {
            Log.i(TAG, "renameDraftDirAndContent: copy");
            FileUtils.copy(getResourcesRootPath() + "/" + originProjectName, getResourcesRootPath() + "/" + projectName);
            FileUtils.copy(getAudioRecordRootPath() + "/" + originProjectName, getAudioRecordRootPath() + "/" + projectName);
            FileUtils.copy(getVideoFreezRootPath() + "/" + originProjectName, getVideoFreezRootPath() + "/" + projectName);
            FileUtils.copy(getVideoConvertRootPath() + "/" + originProjectName, getVideoConvertRootPath() + "/" + projectName);
        } else {
            Log.i(TAG, "renameDraftDirAndContent: move");
            FileUtils.rename(getResourcesRootPath() + "/" + originProjectName, projectName);
            FileUtils.rename(getAudioRecordRootPath() + "/" + originProjectName, projectName);
            FileUtils.rename(getVideoFreezRootPath() + "/" + originProjectName, projectName);
            FileUtils.rename(getVideoConvertRootPath() + "/" + originProjectName, projectName);
        }
        if (isNeedReName)
            FileUtils.rename(dirPath, projectName);
        // Only local drafts carry external backups, so their backup folders are renamed too. The
        // backup getters create those roots if they are missing.
        if (dirPath.contains(getDraftRootPath())) {
            FileUtils.rename(getLocalBackupDraftExtraPath() + "/" + originProjectName, projectName);
            FileUtils.rename(getLocalBackupResourcesExtraPath() + "/" + originProjectName, projectName);
            FileUtils.rename(getLocalBackupVideoConvertExtraPath() + "/" + originProjectName, projectName);
            FileUtils.rename(getLocalBackupFreezeExtraPath() + "/" + originProjectName, projectName);
            FileUtils.rename(getLocalBackupAudioRecordExtraPath() + "/" + originProjectName, projectName);
        }
        Log.i(TAG, "renameDraftDir: oldProjectName newProjectName:" + originProjectName + " " + projectName);
        String draft = renameForDataJson(draftData, originProjectName, projectName);
        Log.i(TAG, "renameDraftDir: draft:" + draft);
        String fileDirPath = getLocalBackupDraftExtraPath() + "/" + projectName;
        Log.i(TAG, "renameDraftDir: localDraftExtraFilePath:" + fileDirPath);
        // Every backup file whose name contains config has its paths rewritten, numbered copies
        // from backupLocalDraft included.
        if (FileUtils.isFileExists(fileDirPath)) {
            for (String fileName : new File(fileDirPath).list()) {
                String filePath = fileDirPath + "/" + fileName;
                if (fileName.contains("config")) {
                    String content = FileIOUtils.readFile2String(filePath, "utf-8");
                    content = renameForDataJson(content, originProjectName, projectName);
                    FileIOUtils.writeFileFromString(filePath, content);
                }
            }
        }
        return draft;
    }

    /**
     * Swaps the folder name only in paths written in escaped form with \/ after one of the six
     * known roots. Example: draft\/abc\/aftconfig.json with abc renamed to xyz becomes
     * draft\/xyz\/aftconfig.json, while the unescaped draft/abc is left alone.
     */
    private String renameForDataJson(String draftData, String originProjectName, String projectName) {
        return draftData
                .replace("draft\\/" + originProjectName, "draft\\/" + projectName)
                .replace("cloudDraft\\/" + originProjectName, "cloudDraft\\/" + projectName)
                .replace("resources\\/" + originProjectName, "resources\\/" + projectName)
                .replace("AudioRecord\\/" + originProjectName, "AudioRecord\\/" + projectName)
                .replace("VideoConvert\\/" + originProjectName, "VideoConvert\\/" + projectName)
                .replace("VideoFreeze\\/" + originProjectName, "VideoFreeze\\/" + projectName);
    }

    /**
     * Round-trips the JSON through LTimelineData to set the convert flag, then updates the entity
     * and aftconfig.json. The fromJson result is used without a null check, so the JSON must
     * parse.
     */
    public void setJsonConvertToNewDraftStatus(DraftData draftData, boolean convertToNewDraftSuccess) {
        LTimelineData lTimelineData = LTimelineData.fromJson(draftData.getJsonData());
        lTimelineData.setConvertToNewDraftSuccess(convertToNewDraftSuccess);
        String copyJson = lTimelineData.toJson();
        draftData.setConvertToNewDraftSuccess(convertToNewDraftSuccess);
        draftData.setJsonData(copyJson);
        FileIOUtils.writeFileFromString(getInstance().getDraftConfigFileContent(draftData.getDirPath()), copyJson);
    }

    /**
     * Same round trip as the convert flag, but for the upload-success flag, with the same need for
     * parseable JSON.
     */
    public void setUploadNewDraftStatus(DraftData draftData, boolean uploadSuccess) {
        LTimelineData lTimelineData = LTimelineData.fromJson(draftData.getJsonData());
        lTimelineData.setUploadSuccess(uploadSuccess);
        String convertToNewJson = lTimelineData.toJson();
        draftData.setUploadSuccess(uploadSuccess);
        draftData.setJsonData(convertToNewJson);
        FileIOUtils.writeFileFromString(getInstance().getDraftConfigFileContent(draftData.getDirPath()), convertToNewJson);
    }

    /**
     * previewBackupTimeLong holds the backup time saved before an upload, and -1 means none.
     * Example: preview 500, last 900. On failure, last becomes 500 and the JSON gets
     * lastBackupTime "500". On success, last stays 900. In both cases preview becomes -1 and the
     * JSON, message and fail flag are written.
     */
    public void requestModifyUploadDraftFailContent(DraftData draftData, boolean isFail, String msg) {
        if (isFail) {
            if (draftData.getPreviewBackupTimeLong() != -1) {
                //恢复之前的备份时间
                draftData.setLastBackupTimeLong(draftData.getPreviewBackupTimeLong());
                draftData.setPreviewBackupTimeLong(-1);
            }
        } else {
            if (draftData.getPreviewBackupTimeLong() != -1) {
                //清除之前的备份时间记录
                draftData.setPreviewBackupTimeLong(-1);
            }
        }
        Log.i(TAG, "requestModifyUploadDraftFailContent: isFailStatus:" + isFail + " " + draftData.getLastBackupTime());
        draftData.setUploadFail(isFail);
        LTimelineData lTimelineData = LTimelineData.fromJson(draftData.getJsonData());
        lTimelineData.setFailUpload(isFail);
        lTimelineData.setLastBackupTime(draftData.getLastBackupTimeLong() + "");
        String jsonData = lTimelineData.toJson();
        draftData.setJsonData(jsonData);
        draftData.setMsg(msg);
        FileIOUtils.writeFileFromString(getInstance().getDraftConfigFileContent(draftData.getDirPath()), jsonData);
    }

    /**
     * When the open draft is under the cloud root, returns the cached local draft with the same
     * project id, otherwise null. The cached list is used without a rescan.
     */
    public DraftData isCloudDraftAndExistTheSameDraftByProjectId(Context context) {
        Log.i(TAG, "isCloudDraftAndExistTheSameDraftByProjectId: mCurrentProjectId:" + mCurrentProjectId);
        if (TextUtils.isEmpty(mCurrentProjectId))
            return null;
        Log.i(TAG, "isCloudDraftAndExistTheSameDraftByProjectId: mCurrentDraftDir:" + mCurrentDraftDir);
        //当前是否是云草稿，如果是则查找本地是否有同一草稿
        if (!mCurrentDraftDir.contains(getCloudDraftRootPath())) {
            return null;
        }
        List<DraftData> dataList = DraftManager.getInstance().getExistedDraftData(false);
        Log.i(TAG, "isCloudDraftAndExistTheSameDraftByProjectId: draft:" + dataList.size());
        for (DraftData templateData : dataList) {
            if (templateData.getDirPath().contains(getDraftRootPath())) {
                Log.i(TAG, "isCloudDraftAndExistTheSameDraftByProjectId: draftData.getProjectId:"  + templateData.getProjectId());
                if (mCurrentProjectId.equals(templateData.getProjectId())) {
                    return templateData;
                }
            }
        }
        return null;
    }

    /**
     * Replaces a local draft with the open cloud draft that has the same project id. The local
     * folder is backed up first, so its content survives the delete. The cloud config is rewritten
     * with its cached JSON, the local draft is deleted, and the cloud folder is moved to
     * draft/<project id>. Folder names must equal the project id, and getCurrentDraft must find
     * the open draft.
     */
    public void overrideLocalDraft(DraftData localDraftData) {
        Log.i(TAG, "overrideLocalDraft: ");
        if (!localDraftData.getDirPath().contains(getDraftRootPath())) {
            return;
        }
        DraftManager.getInstance().backupLocalDraft(mCurrentProjectId);

        boolean success;
        DraftData cloudDraftData = DraftManager.getInstance().getCurrentDraft();
        String json = cloudDraftData.getJsonData();
        Log.i(TAG, "overrideLocalDraft: getDirPath():" + cloudDraftData.getDirPath());
        success = FileIOUtils.writeFileFromString(DraftManager.getInstance().getDraftConfigFileContent(cloudDraftData.getDirPath()), json);
        LogUtils.e("success = " + success + ", dir = " + cloudDraftData.getDirPath());
        if (success) {
            cloudDraftData.setJsonData(json);
            localDraftData.setJsonData(json);

            NewDraftManager.deleteDraft(localDraftData);

            String sourceDir = getCloudDraftRootPath() + "/" + mCurrentProjectId;
            String destDir = getDraftRootPath() + "/" + mCurrentProjectId;
            FileUtils.move(sourceDir, destDir);
        }
    }

    /**
     * Copies draft/<oldName> into the backup draft root. The copied aftconfig.json is then renamed
     * to the next free number. Example: aftconfig.json, aftconfig1.json and aftconfig3.json are
     * present, so the highest is 3 and the new name is aftconfig4.json. A suffix that is not an
     * integer throws NumberFormatException. The four media folders are copied too when they exist.
     */
    public void backupLocalDraft(String oldName) {
        String oldDraft = DraftManager.getInstance().getDraftRootPath() + "/" + oldName;
        String newDir = DraftManager.getInstance().getLocalBackupDraftExtraPath();
        FileIOUtils.copyFileOrDirectory(oldDraft, newDir);
        String fileContentPath = newDir + "/" + oldName;
        String oldConfigFilePath = getInstance().getDraftConfigFileContent(fileContentPath);
        int i = 0;
        if (FileUtils.isFileExists(fileContentPath))
            for (String name : new File(fileContentPath).list()) {
                Log.i(TAG, "backupLocalDraft: dstFileName:" + name);
                if (name.startsWith("aftconfig")) {
                    // Stripping the prefix and extension leaves the number, and plain
                    // aftconfig.json leaves "", which is skipped.
                    name = name.replace("aftconfig", "").replace(".json", "");
                    if (!TextUtils.isEmpty(name)) {
                        int temp = Integer.parseInt(name);
                        if (temp > i)
                            i = temp;
                    }
                }
            }
        String newName = "aftconfig" + ++i + ".json";
        Log.i(TAG, "backupLocalDraft: newName:" + newName);
        FileUtils.rename(oldConfigFilePath, newName);

        String sourceConvertPath = DraftManager.getInstance().getVideoConvertRootPath() + "/" + oldName;
        if (FileUtils.isFileExists(sourceConvertPath)) {
            String convertNewDir = DraftManager.getInstance().getLocalBackupVideoConvertExtraPath();
            FileIOUtils.copyFileOrDirectory(sourceConvertPath, convertNewDir);
        }
        String sourceFreezePath = DraftManager.getInstance().getVideoFreezRootPath() + "/" + oldName;
        if (FileUtils.isFileExists(sourceFreezePath)) {
            String freezeNewDir = DraftManager.getInstance().getLocalBackupFreezeExtraPath();
            FileIOUtils.copyFileOrDirectory(sourceFreezePath, freezeNewDir);
        }
        String sourceAudioPath = DraftManager.getInstance().getAudioRecordRootPath() + "/" + oldName;
        if (FileUtils.isFileExists(sourceAudioPath)) {
            String audioNewDir = DraftManager.getInstance().getLocalBackupAudioRecordExtraPath();
            FileIOUtils.copyFileOrDirectory(sourceAudioPath, audioNewDir);
        }
        String sourceResourcesPath = DraftManager.getInstance().getResourcesRootPath() + "/" + oldName;
        if (FileUtils.isFileExists(sourceResourcesPath)) {
            String resourcesNewDir = DraftManager.getInstance().getLocalBackupResourcesExtraPath();
            FileIOUtils.copyFileOrDirectory(sourceResourcesPath, resourcesNewDir);
        }
    }


    public String getCurrentProjectId() {
        return mCurrentProjectId;
    }

    public void setCurrentProjectId(String projectId) {
        mCurrentProjectId = projectId;
    }

    public static void setiDraftMangerCallback(IDraftMangerCallback iDraftMangerCallback) {
        DraftManager.iDraftMangerCallback = iDraftMangerCallback;
    }

    /**
     * Deletes a draft by its file name. A cloud draft loses its cloud folder, a local draft its
     * local folder. The shared media folders, the listener call and the DAO rows for the project
     * id follow only when no same-named draft remains under the other root. deleteAllInDir empties
     * each folder and delete removes the folder itself.
     */
    public void deleteDraft(DraftData data) {
        String currentSynId = data.getFileName();
        Log.i(TAG, "deleteDraft: src:" + currentSynId);
        boolean needDeleteLocalDraftListDir = false;
        if (data.getDirPath().contains(getCloudDraftRootPath())) {//删除云草稿
            String filePath = getCloudDraftRootPath() + "/" + currentSynId;
            FileUtils.deleteAllInDir(filePath);
            FileUtils.delete(filePath);
            filePath = DraftManager.getInstance().getDraftRootPath() + "/" + currentSynId;
            if (!FileUtils.isFileExists(filePath))
                needDeleteLocalDraftListDir = true;
        } else {
            String filePath = DraftManager.getInstance().getDraftRootPath() + "/" + currentSynId;
            Log.i(TAG, "deleteDraft: srcDraft:" + filePath);
            FileUtils.deleteAllInDir(filePath);
            FileUtils.delete(filePath);
            //如果删除的草稿没有被云端草稿关联则一起将resource删除，否则不删除
            filePath = getCloudDraftRootPath() + "/" + currentSynId;
            // The cloud twin counts as present only if its aftconfig.json exists, not merely its
            // folder.
            if (!FileUtils.isFileExists(getDraftConfigFileContent(filePath)))
                needDeleteLocalDraftListDir = true;
        }
        if (needDeleteLocalDraftListDir) {
            String filePath = DraftManager.getInstance().getResourcesRootPath() + "/" + currentSynId;
            FileUtils.deleteAllInDir(filePath);
            FileUtils.delete(filePath);
            filePath = DraftManager.getInstance().getVideoConvertRootPath() + "/" + currentSynId;
            FileUtils.deleteAllInDir(filePath);
            FileUtils.delete(filePath);
            filePath = DraftManager.getInstance().getVideoFreezRootPath() + "/" + currentSynId;
            FileUtils.deleteAllInDir(filePath);
            FileUtils.delete(filePath);
            filePath = DraftManager.getInstance().getAudioRecordRootPath() + "/" + currentSynId;
            FileUtils.deleteAllInDir(filePath);
            FileUtils.delete(filePath);

            if (iDraftMangerCallback != null) {
                iDraftMangerCallback.onDelete(data);
            }
            if (operatorBackupDao == null) {
                operatorBackupDao = AppDatabase.Companion.getInstance(EditorConstants.getContext()).OperatorBackupDao();
            }
            operatorBackupDao.deleteAllOperatorByProjectId(data.getProjectId());
        }
    }

    /**
     * Uses the cached list, so a draft saved but not yet listed, or with a mismatched folder
     * field, gives null.
     */
    public DraftData getCurrentDraft() {
        return getDraftByName(mCurrentProjectId, mCurrentDraftDir);
    }

    /**
     * Needs both the project id and the exact folder path to match, which tells apart a local and
     * a cloud draft with the same id. Entries without either value are skipped, and an empty id
     * returns null.
     */
    public DraftData getDraftByName(String projectId,String createPath) {
        Log.i(TAG, "getCurrentDraft: mCurrentDraftName:" + projectId);
        Log.i(TAG, "getCurrentDraft: mCurrentDraftDir:" + projectId);
        if (TextUtils.isEmpty(projectId)) {
            return null;
        }

        Log.i(TAG, "getCurrentDraft: mLocalDraftList: size:" + mLocalDraftList.size());
        for (DraftData data : mLocalDraftList) {
            if (TextUtils.isEmpty(data.getProjectId()) || TextUtils.isEmpty(data.getDirPath())) {
                continue;
            }
            if (data.getProjectId().equals(projectId) && data.getDirPath().equals(createPath)) {
                return data;
            }
        }
        return null;
    }

    public String getCurTempTaskId() {
        return mCurTempTaskId;
    }

    public void setCurTempTaskId(String mCurTempTaskId) {
        this.mCurTempTaskId = mCurTempTaskId;
    }

    public String getCurrentDraftCoverPath() {
        return mCurrentDraftCoverPath;
    }

    public void setCurrentDraftCoverPath(String currentDraftCoverPath) {
        this.mCurrentDraftCoverPath = currentDraftCoverPath;
    }

    /**
     * Checks the cached list only, so drafts on disk that are not yet listed are not seen. A null
     * name never matches.
     */
    public boolean checkNameIsRepeat(String currentName) {
        for (DraftData data : mLocalDraftList) {
            if (!TextUtils.isEmpty(data.getFileName()) && data.getFileName().equals(currentName))
                return true;
        }
        return false;
    }
}
