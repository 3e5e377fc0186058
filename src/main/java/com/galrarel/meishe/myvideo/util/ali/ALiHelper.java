/*
 * Uploads a saved draft's local media, its cover and finally a rebuilt project JSON to object
 * storage, then tells the server where the project now lives. tryToUploadDraft turns the draft
 * into UploadBean entries. For each entry, tryToUploadFile first asks the app server for a
 * temporary token, then builds an OSS client from it and passes the entry to uploadFile.
 * OssUploadCallback handles put completions: it counts down mUploadCount and calls
 * checkUploadReady, which writes each returned URL back into mLocalTimelineData. When the count
 * reaches zero with no failures, the timeline is serialized and uploaded as the project file, and
 * that file's success leads to notifyCloudEdit.
 */
package com.galrarel.meishe.myvideo.util.ali;

import android.text.TextUtils;

import com.galrarel.meishe.base.utils.CommonUtils;
import com.galrarel.meishe.base.utils.FileIOUtils;
import com.galrarel.meishe.base.utils.FileUtils;
import com.galrarel.meishe.base.utils.LogUtils;
import com.galrarel.meishe.base.utils.MediaTypeUtils;
import com.galrarel.meishe.base.utils.ResourceUtils;
import com.galrarel.meishe.base.utils.StringUtils;
import com.galrarel.meishe.base.utils.Utils;
import com.pelnedex.business.bean.backup.DraftData;
import com.galrarel.meishe.engine.bean.TimelineData;
import com.sdk.meishesdk.bean.local.LMeicamResource;
import com.sdk.meishesdk.bean.local.LPathInfo;
import com.sdk.meishesdk.bean.local.LTimelineData;
import com.galrarel.meishe.engine.net.up.TransformProjectParams;
import com.galrarel.meishe.engine.net.up.TransformResponse;
import com.galrarel.meishe.myvideo.AppNetAPi;
import com.galrarel.meishe.myvideo.bean.LoginResponse;
import com.galrarel.network.bean.BaseResponse;
import com.galrarel.meishe.net.custom.RequestCallback;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.sdk.business.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ALiHelper {
    /**
     * pathKey that marks the cover entry, so checkUploadReady stores its URL as the timeline cover
     * instead of in a resource path.
     */
    private final String COVER_PATH = "coverPath";
    /**
     * pathKey of the serialized project file; its upload is the last step and the only one that
     * lets checkUploadReady return true.
     */
    private static final String PROJECT_JSON = "json";

    UploadListener mUploadListener;
    /**
     * mUploadCount starts at the number of draft entries, drops by one per successful put, and
     * reaches -1 once the project JSON is done; mUploadTotalCount adds one for that JSON file.
     * Example: two resource paths plus the cover give count 3 and total 4. These fields stay
     * package-visible because OssUploadCallback updates them.
     */
    int mUploadCount, mUploadTotalCount, mUploadFailedCount;

    /**
     * Parsed copy of the draft whose paths are overwritten with uploaded URLs before it is
     * serialized as the project file.
     */
    private LTimelineData mLocalTimelineData;
    private LoginResponse mLoginResult;
    /**
     * Replaced by createClient on every token response, so it holds the client for the most recent
     * token; OssUploadCallback reads it to sign URLs.
     */
    OSSClient mOssClient;

    private ALiHelper() {
    }

    public static ALiHelper create() {
        return new ALiHelper();
    }

    public void setOnUploadListener(UploadListener uploadListener) {
        this.mUploadListener = uploadListener;
    }

    /**
     * Stores the login even when null, then returns, since every token request needs its token.
     * The counters are set before the loop so each completion counts down from the full list size.
     */
    public void tryToUploadDraft(DraftData selectedDraft, LoginResponse loginResult) {
        mLoginResult = loginResult;
        if (loginResult == null) {
            return;
        }
        // Null means the draft JSON could not be parsed into a local timeline, and nothing is
        // uploaded.
        List<UploadBean> list = getDraftResource(selectedDraft);
        if (list != null) {
            mUploadCount = list.size();
            mUploadTotalCount = mUploadCount + 1;
            mUploadFailedCount = 0;
            for (UploadBean uploadBean : list) {
                tryToUploadFile(uploadBean);
            }
        }
    }

    /**
     * 获取草稿中的本地资源，加上封面
     */
    private List<UploadBean> getDraftResource(DraftData draftData) {
        List<UploadBean> result = new ArrayList<>();
        // Also loads the draft into the shared TimelineData singleton, because the cover path is
        // read from there rather than from the local copy.
        TimelineData.getInstance().fromDraftJson(draftData.getJsonData());
        mLocalTimelineData = LTimelineData.fromJson(draftData.getJsonData());
        if (mLocalTimelineData == null) {
            return null;
        }
        List<LMeicamResource> resourceList = mLocalTimelineData.getMeicamResourceList();
        // The loop index i is kept in each entry so checkUploadReady can find the same resource
        // again; resources with no paths, and empty paths, are skipped but still use up an index.
        for (int i = 0; i < resourceList.size(); i++) {
            LMeicamResource resource = resourceList.get(i);
            List<LPathInfo> pathList = resource.getPathList();
            if (CommonUtils.isEmpty(pathList)) {
                continue;
            }
            for (LPathInfo pathInfo : pathList) {
                if (!TextUtils.isEmpty(pathInfo.getPath())) {
                    UploadBean uploadBean = new UploadBean(i, pathInfo.getType(), pathInfo.getPath());
                    result.add(uploadBean);
                }
            }
        }
        // The cover is appended last with index -1, whatever its path.
        UploadBean uploadBean = new UploadBean(-1, COVER_PATH, TimelineData.getInstance().getCoverImagePath());
        result.add(uploadBean);
        return result;
    }

    /**
     * 尝试上传文件
     *
     * @param uploadBean
     */
    private void tryToUploadFile(UploadBean uploadBean) {
        String path = uploadBean.pathValue;
        // Type and extension are taken from the original path, before any asset is copied to
        // cache.
        String type = getUploadModule(path);
        String format = FileUtils.getFileExtension(path);
        // Asset URIs are not plain files, so the asset's text is copied into the upload cache
        // under pathKey plus the original extension. For example, "assets:/style/a.json" with
        // pathKey "coverPath" is read from asset "style/a.json" and written as "coverPath.json".
        if (isAssetFile(path)) {
            //写到文件中去
            path = writeFileToUploadCache(uploadBean.pathKey + "." + format, ResourceUtils.readAssets2String(replaceAssetFilePath(path)));
        }
        // Stored back so later steps see the cache copy instead of the asset URI.
        uploadBean.pathValue = path;
        // Each file gets its own token request; the type string selects the server module and the
        // extension is sent as the format.
        AppNetAPi.getAliSecret(this, mLoginResult.getToken(), type, format, 0, "", false, new RequestCallback<UploadToken>() {
            @Override
            public void onSuccess(BaseResponse<UploadToken> response) {
                // A non-zero code is reported with the server's own message and code, and this
                // file goes no further.
                if (response.getCode() != 0) {
                    if (mUploadListener != null) {
                        mUploadListener.onFailed(response.getMessage(), response.getCode());
                    }
                    return;
                }
                UploadToken uploadToken = response.getData();
                if (uploadToken == null) {
                    if (mUploadListener != null) {
                        mUploadListener.onFailed(StringUtils.getString(R.string.upload_ali_failed), -1);
                    }
                    return;
                }
                // A fresh client is built from this token before the entry is handed on.
                createClient(response.getData());
                uploadFile(uploadBean, response.getData());
            }

            @Override
            public void onError(BaseResponse<UploadToken> response) {
                LogUtils.e("onFailed message = " + response.getMessage());
                AppNetAPi.cancelRequest(this);
                if (mUploadListener != null) {
                    mUploadListener.onFailed(response.getMessage(), response.getCode());
                }
            }
        });
    }

    /**
     * Builds an OSS client signed by the temporary STS key id, secret and security token, against
     * the endpoint named in the token.
     */
    private void createClient(UploadToken uploadToken) {
        //token返回信息
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(uploadToken.getAccessKeyId(),
                uploadToken.getSecretAccessKey(), uploadToken.getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        // Values are in milliseconds, so both timeouts are 15 seconds.
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(3 * 3); // 最大并发请求数
        conf.setMaxErrorRetry(3); // 失败后最大重试次数
        mOssClient = new OSSClient(Utils.getApp(), uploadToken.getEndpoint(), credentialProvider, conf);
    }

    private void uploadFile(UploadBean uploadBean, UploadToken uploadToken) {
        if (mUploadListener != null) {
            mUploadListener.onFailed(StringUtils.getString(R.string.upload_ali_failed),-1);
        }
    }

    /**
     * Called after each successful put with the uploaded URL. It writes that URL into the matching
     * place in mLocalTimelineData. It returns true only for the project JSON, once mUploadCount
     * has reached -1. When the count reaches 0, it either reports failure or starts the project
     * JSON upload.
     */
    final boolean checkUploadReady(UploadBean uploadBean, String path) {
        if (mLocalTimelineData == null) {
            return false;
        }
        LMeicamResource lResource = null;
        // Index -1 (cover and project JSON), or an index outside the list, leaves lResource null,
        // so no resource path changes.
        if (uploadBean.index != -1) {
            List<LMeicamResource> lMeicamResourceList = mLocalTimelineData.getMeicamResourceList();
            if (CommonUtils.isIndexAvailable(uploadBean.index, lMeicamResourceList)) {
                lResource = lMeicamResourceList.get(uploadBean.index);
            }
        }
        LogUtils.d("mUploadCount=" + mUploadCount + ",mUploadFailedCount=" + mUploadFailedCount + ",uploadBean=" + uploadBean);
        if (PROJECT_JSON.equals(uploadBean.pathKey)) {
            if (mUploadCount == -1) {
                return true;
            }
        } else if (uploadBean.pathKey.equals(COVER_PATH)) {
            mLocalTimelineData.setCoverImagePath(path);
        } else if (lResource != null) {
            List<LPathInfo> pathList = lResource.getPathList();
            if (!CommonUtils.isEmpty(pathList)) {
                for (LPathInfo pathInfo : pathList) {
                    // Only the first path whose type equals pathKey receives the URL.
                    if (uploadBean.pathKey.equals(pathInfo.getType())) {
                        pathInfo.setPath(path);
                        break;
                    }
                }
            }
        }
        // Zero means every draft entry has finished. In the example above, the third success
        // brings 3 down to 0, and the JSON upload that follows brings it to -1.
        if (mUploadCount == 0) {
            if (mUploadFailedCount != 0) {
                LogUtils.e("资源存在上传失败，不再上传工程文件");
                if (mUploadListener != null) {
                    mUploadListener.onFailed(StringUtils.getString(R.string.upload_ali_failed),-1);
                }
                return false;
            }
            // The timeline now holds uploaded URLs instead of local paths and is written as
            // json.json in the upload cache; if no path comes back, no upload starts.
            String s = mLocalTimelineData.toJson();
            String path2 = writeFileToUploadCache("json.json", s);
            if (!TextUtils.isEmpty(path2)) {
                tryToUploadFile(new UploadBean(-1, PROJECT_JSON, path2));
            }
        }
        return false;
    }

    /**
     * 通知服务端上传工程文件url
     */
    final void notifyCloudEdit(String path, String projectId) {
        // Sends the uploaded project URL and its object id to the server with the login token. A
        // response code of 0 reports success with the user name; any other code reports the
        // server's message.
        TransformProjectParams transformProjectParams = new TransformProjectParams();
        transformProjectParams.projectId = projectId;
        transformProjectParams.projectUrl = path;
        AppNetAPi.uploadCloudClip(this, transformProjectParams, mLoginResult.getToken(),
                new RequestCallback<TransformResponse>() {
                    @Override
                    public void onSuccess(BaseResponse<TransformResponse> response) {
                        if (null != mUploadListener) {
                            if (response.getCode() == 0) {
                                mUploadListener.onSuccess(mLoginResult.getUserName());
                            } else {
                                mUploadListener.onFailed(response.getMessage(), response.getCode());
                            }
                        }
                    }

                    @Override
                    public void onError(BaseResponse<TransformResponse> response) {
                        LogUtils.e( "transformProject onFailed = " + response.getMessage());
                        AppNetAPi.cancelRequest(this);
                        if (mUploadListener != null) {
                            mUploadListener.onFailed(response.getMessage(), response.getCode());
                        }
                    }
                });
    }

    /**
     * 把文件写到上传缓存中 ，返回文件存储路径
     *
     * @param newFileName
     * @param fileContent
     * @return
     */
    private String writeFileToUploadCache(String newFileName, String fileContent) {
        // Empty name or content logs and returns null instead of a path.
        if (TextUtils.isEmpty(newFileName) || TextUtils.isEmpty(fileContent)) {
            LogUtils.d("Error, file name or file content is null , check it!!!");
            return null;
        }
        // Files go to <cache dir>/UploadCloud/<name>, with folders and file created if absent, so
        // "json.json" ends up at .../UploadCloud/json.json.
        File filesDir = Utils.getApp().getCacheDir();
        FileUtils.createOrExistsDir(filesDir);
        String cacheFolder = filesDir.getAbsolutePath() + File.separator + "UploadCloud";
        FileUtils.createOrExistsDir(cacheFolder);
        File projectFile = new File(cacheFolder, newFileName);
        FileUtils.createOrExistsFile(projectFile);
        FileIOUtils.writeFileFromString(projectFile, fileContent);
        return projectFile.getAbsolutePath();
    }

    /**
     * 判断是否是asset文件资源
     * @param filePath
     * @return
     */
    private boolean isAssetFile(String filePath) {
        // Recognises the same two asset URI forms that replaceAssetFilePath strips.
        return filePath.startsWith("assets:/") || filePath.startsWith("file:///android_asset/");
    }

    /**
     * 去除前缀
     *
     * @param filePath
     * @return
     */
    private static String replaceAssetFilePath(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }
        String path = filePath;
        if (path.startsWith("assets:/")) {
            path = path.replace("assets:/", "");
        }
        if (path.startsWith("file:///android_asset/")) {
            path = path.replace("file:///android_asset/", "");
        }
        return path;
    }

    /**
     * 获取上传类型
     *
     * @param filePath
     * @return
     */
    private String getUploadModule(String filePath) {
        //根据不同格式，划分类型
        if (MediaTypeUtils.isAudioFileType(filePath)) {
            return "resource_audio";
        }
        // Checks run in the order audio, video, image, text, so the first matching test wins;
        // anything else maps to "temp".
        if (MediaTypeUtils.isVideoFileType(filePath)) {
            return "resource_video";
        }
        if (MediaTypeUtils.isImageFileType(filePath)) {
            return "resource_image";
        }
        if (MediaTypeUtils.isTXTFileType(filePath)) {
            return "app_project";
        }
        return "temp";
    }

    /**
     * onFailed can fire more than once per draft, because each failing request reports on its own.
     * onProgress gets the completed count and a total that includes the project file.
     */
    public interface UploadListener {
        void onSuccess(String username);

        void onFailed(String result,int status);

        void onProgress(long index, long total);
    }
}
