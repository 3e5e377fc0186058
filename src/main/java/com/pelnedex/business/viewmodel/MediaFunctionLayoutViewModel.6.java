package com.pelnedex.business.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import cn.hutool.crypto.digest.DigestUtil;
import com.galrarel.network.download.DownloadInfo;
import com.galrarel.network.download.DownloadManager;
import com.pelnedex.business.bean.material.CaptionFontInfo;
import com.pelnedex.business.bean.operator.OpParam;
import com.pelnedex.business.bean.operator.backup.BackupOp;
import com.pelnedex.business.bean.operator.edit.AudioOp;
import com.pelnedex.business.bean.operator.edit.BaseChildClipOp;
import com.pelnedex.business.bean.operator.edit.PipOp;
import com.pelnedex.business.bean.operator.edit.TransitionOp;
import com.pelnedex.business.bean.require.BaseChildTrackRq;
import com.pelnedex.business.bean.require.BaseMainTrackRq;
import com.pelnedex.business.bean.require.CaptionRq;
import com.pelnedex.business.bean.showview.AudioSv;
import com.pelnedex.business.interf.IDownloadBaseInfoCallback;
import com.pelnedex.business.utils.StringUtil;
import com.pelnedex.business.widget.audio.AudioRecordManager;
import com.sdk.common.utils.FileUtils;
import com.sdk.common.utils.PermissionUtils;
import com.sdk.common.utils.ToastUtils;
import com.sdk.common.viewmodel.BaseViewModel;
import com.sdk.meishesdk.EditorEngine;
import com.sdk.meishesdk.bean.EffectBean;
import com.sdk.meishesdk.bean.EffectCacheInfo;
import com.sdk.meishesdk.bean.FontBean;
import com.sdk.meishesdk.bean.FontStatus;
import com.sdk.meishesdk.bean.asset.AssetInfo;
import com.sdk.meishesdk.effect.EffectDownloadListener;
import com.sdk.meishesdk.effect.EffectManager;
import com.sdk.meishesdk.interf.IBaseInfo;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.Locale;

/**
 * Turns clicks and value requests from the media function layout into ops, show-view messages and
 * requests posted through BaseViewModel. It also runs recording and asset downloads for that
 * layout, checking each downloaded asset's MD5 before install.
 */
public class MediaFunctionLayoutViewModel extends BaseViewModel {


    //region 画中画 按钮点击
    public void setPipMixModeItemOp(IBaseInfo iBaseInfo) {
        PipOp op = new PipOp("op_media_function_layout", "activity");
        op.addParam(3, new OpParam(114, iBaseInfo));
        postOp(op);
    }

    /**
     * 透明度值变动
     */
    public void setPipMixModeOpacityOp(float opacity) {
        PipOp op = new PipOp("op_media_function_layout", "activity");
        op.addParam(4, new OpParam(115, opacity));
        postOp(op);
    }

    /**
     * 画中画 分割按钮
     */
    public void setDividePipOp() {
        BaseChildClipOp op = new BaseChildClipOp("op_media_function_layout", "activity");
        op.addParam(5);
        postOp(op);
    }

    /**
     * 画中画 删除按钮
     */
    public void setDeletePipOp() {
        BaseChildClipOp op = new BaseChildClipOp("op_media_function_layout", "activity");
        op.addParam(2);
        postOp(op);
    }

    /**
     * 镜像翻转还原
     */
    public void setMirrorPipOp() {
        BaseChildClipOp op = new BaseChildClipOp("op_media_function_layout", "activity");
        op.addParam(6);
        postOp(op);
    }

    /**
     * 画中画 复制按钮
     */
    public void setCopyPipOp() {
        BaseChildClipOp op = new BaseChildClipOp("op_media_function_layout", "activity");
        op.addParam(1);
        postOp(op);
    }

    /**
     * 画中画 添加
     */
    public void setAddPipOp() {
        PipOp op = new PipOp("op_media_function_layout", "activity");
        op.addParam(0);
        postOp(op);
    }
    //endregion


    //region 音频 按钮点击

    /**
     * 切换到音频轨道编辑模式
     */
    public void showAudioTrackRequest() {
        setClipEditModeOp("audio");
    }

    /**
     * 音频 分割 按钮点击
     */
    public void setDivideAudioOp() {
        BaseChildClipOp op = new BaseChildClipOp("op_media_function_layout", "activity");
        op.addParam(5);
        postOp(op);
    }

    /**
     * 音频 删除 按钮点击
     */
    public void setDeleteAudioOp() {
        BaseChildClipOp op = new BaseChildClipOp("op_media_function_layout", "activity");
        op.addParam(2);
        postOp(op);
    }

    /**
     * 音频 复制 按钮点击
     */
    public void setCopyAudioOp() {
        BaseChildClipOp op = new BaseChildClipOp("op_media_function_layout", "activity");
        op.addParam(1);
        postOp(op);
    }

    /**
     * 音频 过渡
     */
    public void setShowAudioTransitionSv() {
        AudioSv sv = new AudioSv("sv_media_function_layout");
        sv.addParam(12);
        postSv(sv);
    }

    /**
     * 音频 音量
     */
    public void setShowVolumeChangViewSv() {
        AudioSv sv = new AudioSv("sv_media_function_layout");
        sv.addParam(9);
        postSv(sv);
    }

    /**
     * 音频 音量调整
     */
    public void setAudioVolumeOp(float value) {
        AudioOp op = new AudioOp("op_media_function_layout", "activity");
        // The value is passed as given; any range is left to the handler of code 10.
        op.addParam(10, new OpParam(118, value));
        postOp(op);
    }

    /**
     * 检查所有片段是否静音 并设置音量
     */
    public void checkAllClipHasVolume(float value) {
        boolean allClipMute = EditorEngine.getInstance().allClipMute();
        AudioOp op = new AudioOp("op_media_function_layout", "all_child_layout");
        // Both values go under key 31. The mute state is read from the engine when this method
        // runs, not when the op is handled.
        op.addParam(31,
                new OpParam(120, allClipMute));
        op.addParam(31,
                new OpParam(118, value));
        postOp(op);
    }

    /**
     * 音频 变调
     */
    public void setShowAudioChangeToneViewSv() {
        AudioSv sv = new AudioSv("sv_media_function_layout");
        sv.addParam(11);
        postSv(sv);
    }

    /**
     * 音频 音效
     */
    public void setSoundEffectSv()
    {
        AudioSv sv = new AudioSv("sv_media_function_layout");
        sv.addParam(13);
        postSv(sv);
    }

    /**
     * 音频 变音调整
     *
     * @param effectId effectId
     */
    public void setAudioChangeToneOp(String effectId) {
        AudioOp op = new AudioOp("op_media_function_layout", "activity");
        op.addParam(7, new OpParam(115, effectId));
        postOp(op);
    }

    /**
     * 音频 过度
     */
    public void setAudioTransitonOp(int in, int out) {
        AudioOp op = new AudioOp("op_media_function_layout", "activity");
        // Fade-in and fade-out lengths travel together in one op, so both must be supplied even
        // when only one changed.
        op.addParam(8,
                new OpParam(116, in),
                new OpParam(117, out));
        postOp(op);
    }

    private AudioRecordManager mAudioRecordManager = null;
    public MutableLiveData<String> recordTimeLiveData=new MutableLiveData<String>();
    public void setStartRecordOp(Context context) {
        // Created once on first use and reused for later recordings in this view model.
        if (mAudioRecordManager==null) {
            mAudioRecordManager= AudioRecordManager.getInstance().init(getApplication(), null);
        }
        if (mAudioRecordManager!=null)
        {
            // The listener is set again on every call and replaces the previous one on the shared
            // manager.
            mAudioRecordManager.setOnRecordListener(new AudioRecordManager.OnRecordListener() {
                @Override
                public void onRecordStart(Long id, String recordPath) {
                    AudioOp op = new AudioOp("op_media_function_layout", "activity");
                    op.addParam(3, new OpParam(110, id),
                            new OpParam(111, recordPath));
                    postOp(op);
                }

                @Override
                public void onRecordProgress(float[] heightFlag, int duration, String recordPath) {
                    AudioOp op = new AudioOp("op_media_function_layout", "activity");
                    op.addParam(4,
                            new OpParam(112, heightFlag),
                            new OpParam(113, duration),
                            new OpParam(111, recordPath));
                    postOp(op);
                    // postValue lets the text be published from any thread. The duration is
                    // formatted by StringUtil and suffixed with "s".
                    recordTimeLiveData.postValue(StringUtil.getBigDecimalSeconds(duration)+"s");
                }

                @Override
                public void onRecordFail(String message) {
                    AudioOp op = new AudioOp("op_media_function_layout", "activity");
                    op.addParam(5, new OpParam(114, message));
                    postOp(op);
                }

                @Override
                public void onRecordEnd() {
                    AudioOp op = new AudioOp("op_media_function_layout", "activity");
                    op.addParam(6);
                    postOp(op);
                }
            });

        }

        //检查录音权限
        if (PermissionUtils.isGranted("android.permission.RECORD_AUDIO"))
        {
            if (mAudioRecordManager!=null)
            {
                mAudioRecordManager.startRecord(context);
            }
        }else
        {
            // When the permission is missing, recording does not start even after it is granted.
            // The toast asks the user to tap the record button again.
            PermissionUtils.permission("MICROPHONE").callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    ToastUtils.showShort("请再次点击录音按钮开始录音");
                }

                @Override
                public void onDenied() {
                }
            }).request();
        }

    }
    public void setStopRecordOp() {
        // Stopping is skipped without the permission, matching the start path, which never records
        // without it.
        if (PermissionUtils.isGranted("android.permission.RECORD_AUDIO"))
        {
            if (mAudioRecordManager!=null)
            {
                mAudioRecordManager.stopRecord();
            }
        }
    }

    public void addAudioMusicOp() {
        AudioOp op = new AudioOp("op_media_function_layout", "activity");
        op.addParam(0);
        postOp(op);
    }

    public void addAudioRecordOp() {
        AudioOp op = new AudioOp("op_media_function_layout", "activity");
        op.addParam(1);
        postOp(op);
    }

    public void addAudioAnalysisOp() {
        AudioOp op = new AudioOp("op_media_function_layout", "activity");
        op.addParam(2);
        postOp(op);
    }


    //endregion

    //region 转场

    /**
     * 设置 选中item
     *
     * @param iBaseInfo 选中的转场
     * @param index     转场位置
     */
    public void setTransitionItemOp(IBaseInfo iBaseInfo, Integer index) {
        TransitionOp op = new TransitionOp("op_media_function_layout", "activity");
        op.addParam(1,
                new OpParam(110, index),
                new OpParam(112, iBaseInfo));
        postOp(op);
    }

    /**
     * 时长调整 左右拖动
     */
    public void setTransitionDurationOp(int index, long duration) {
        TransitionOp op = new TransitionOp("op_media_function_layout", "activity");
        op.addParam(2,
                new OpParam(110, index),
                new OpParam(113, duration));
        postOp(op);
    }

    /**
     * 应用到全部
     */
    public void setApplyTransitionToAllOp(int index) {
        TransitionOp op = new TransitionOp("op_media_function_layout", "activity");
        op.addParam(3,
                new OpParam(110, index),
                new OpParam(114, true));
        postOp(op);
    }


    //endregion

    //region 顶部保存按钮

    /**
     * 保存操作
     *
     * @param source 保存来源
     */
    public void saveOperation(String source) {
        BackupOp op = new BackupOp("op_media_function_layout", "activity");
        op.addParam(0, new OpParam(111, source));
        postOp(op);
    }


    public void showDraftOperatorView() {
        BackupOp op = new BackupOp("op_media_function_layout", "activity");
        // The same code 3 both shows and hides the draft view. The boolean parameter picks which.
        op.addParam(3, new OpParam(110, true));
        postOp(op);
    }

    public void hideDraftOperatorView() {
        BackupOp op = new BackupOp("op_media_function_layout", "activity");
        op.addParam(3, new OpParam(110, false));
        postOp(op);
    }

    //endregion


    //region 素材下载
    public void downloadCommonAsset(Context context
            , Object localObject
            , String rootPath
            , int assetType
            , AssetInfo assetInfo
            , int position
            , IDownloadBaseInfoCallback callback) {
        // The asset's tag must be an EffectBean, otherwise the cast throws.
        EffectBean effectInfo = (EffectBean) assetInfo.getTag();
        // Assets already marked downloaded fall through with no callback at all, so callers get
        // neither onSuccess nor onFail in that case.
        if (!effectInfo.getHadDownload()) {
            File effectTypeDir;
            String effUrl = effectInfo.getEffect();
            File parentDir = context.getCacheDir();
            int pos = -1;
            if (effUrl != null) {
                pos = effUrl.lastIndexOf("/");
                // An address with no slash is rejected with a toast and no callback.
                if (pos < 0) {
                    ToastUtils.showShort("该资源地址不符合");
                    return;
                }
            }
            // The substring keeps the leading slash, so the file name becomes a child of rootPath
            // under the cache directory. For rootPath "transition" and an address ending in
            // "/abc.zip", the file goes to cacheDir/transition/abc.zip.
            effectTypeDir = new File(parentDir, rootPath + effUrl.substring(pos));
            effectInfo.setDownPath(effectTypeDir.getAbsolutePath());
            Log.i("MediaTimeLineTrackVM", "downloadCommonAsset: effect DownloadPath:" + effectInfo.getDownPath());
            Log.i("MediaTimeLineTrackVM", "downloadCommonAsset: cachePath:" + rootPath);
            EffectManager.getInstance().download(effectInfo, position, effectTypeDir, new EffectDownloadListener() {
                @Override
                public void onSuccess(File file) {

                }

                @Override
                public void onSuccess(File file, EffectBean effBean, int id) {
                    Log.i("MediaTimeLineTrackVM", "onSuccess:   file.getAbsolutePath():" + file.getAbsolutePath());
                    // The same cache directory as the download target, so installCommonPackage
                    // resolves rootPath against the same base.
                    File parentDir = context.getCacheDir();
                    if (FileUtils.isFileExists(file)) {
                        String newMd5 = DigestUtil.md5Hex(file);
                        if (!TextUtils.isEmpty(newMd5)) {
                            newMd5 = newMd5.toUpperCase(Locale.ROOT);
                        }
                        Log.i("MediaTimeLineTrackVM", "onSuccess: download newMd5:" + newMd5);
                        Log.i("MediaTimeLineTrackVM", "onSuccess: effectInfo.getMd5():" + effBean.getMd5());
                        String matchMd5 = effBean.getMd5();
                        if (!TextUtils.isEmpty(matchMd5)) {
                            matchMd5 = matchMd5.toUpperCase(Locale.ROOT);
                        }
                        // Both digests are upper-cased with Locale.ROOT, so letter case in the hex
                        // is ignored whatever the device locale is. An empty expected digest
                        // always counts as a mismatch and reports failure.
                        if (!TextUtils.isEmpty(matchMd5) && matchMd5.equals(newMd5)) {
                            // The package is installed and the bean marked downloaded only after
                            // the digest matches. A file that fails the check is never installed
                            // here.
                            EffectCacheInfo cacheInfo = EffectManager.getInstance().installCommonPackage(assetType, parentDir, rootPath, file.getAbsolutePath(), effBean.getEffect_uuid(), true);
                            effBean.setHadDownload(true);
                            effBean.setEffectCacheInfo(cacheInfo);
                            assetInfo.setHadDownloaded(true);
                            // The key joins type and uuid with a space, so type 27 and uuid "U1"
                            // give "27 U1". The stored value is the expected digest as received,
                            // not the upper-cased copy.
                            MMKV.defaultMMKV().encode(assetType + " " + effBean.getEffect_uuid(), effBean.getMd5());
                            if (callback != null) {
                                callback.onSuccess(assetInfo);
                            }
                        } else {
                            if (callback != null) {
                                callback.onFail(assetInfo);
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.onFail(assetInfo);
                        }
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    // Every download failure is shown as a network message, whatever the actual
                    // cause.
                    ToastUtils.showLong("暂无网络，请稍后再试");
                    if (callback != null) {
                        callback.onFail(assetInfo);
                    }
                }

                @Override
                public void progress(int progress, EffectBean effBean, int id) {
                    // The percentage is stored on the asset itself. The callback receives the id,
                    // not the progress value.
                    assetInfo.setDownloadProgress(progress);
                    if (callback != null) {
                        callback.onProgress(id);
                    }
                }
            }, localObject);
        }
    }

    public void downloadFontAsset(IBaseInfo baseInfo, IDownloadBaseInfoCallback callback) {
        if (baseInfo instanceof CaptionFontInfo) {
            FontBean fontBean = ((CaptionFontInfo) baseInfo).getFontBean();
            String url = fontBean.getPath();
            String localPath = fontBean.getLocalPath();
            // Both a remote path and a local target are required. If either is missing, the method
            // stops with a toast and no callback.
            if (TextUtils.isEmpty(url)) {
                ToastUtils.showLong("该字体没有下载地址");
                return;
            }
            if (TextUtils.isEmpty(localPath)) {
                ToastUtils.showLong("该字体没有本地地址");
                return;
            }
            DownloadManager downloadManager = new DownloadManager(url, localPath, new DownloadManager.ProgressListener() {
                @Override
                public void progressChanged(String mUrl, long down, long total, boolean done) {
                    // 进度按 10% 取整
                    int progress = (int) (down / (float) total * 100.0f);
                    // Integer division rounds down to the tenth below. For example, 37 of 100
                    // bytes gives 37, then 30. The value reaches 100 only when down equals total.
                    progress = progress / 10 * 10;
                    Log.i("MediaTimeLineTrackVM", "tttt progressChanged: progress:" + progress);
                    if (callback != null) {
                        callback.onProgress(progress);

                    }
                }

                @Override
                public void onComplete(DownloadInfo downloadInfo) {
                    // The font is marked downloaded only on completion. Progress updates leave its
                    // status unchanged.
                    fontBean.setStatus(FontStatus.DOWNLOADED.getValue());
                    Log.i("MediaTimeLineTrackVM", "tttt progressChanged: onComplete:");
                    if (callback != null) {
                        callback.onSuccess(baseInfo);

                    }
                }

                @Override
                public void onError(DownloadInfo downloadInfo, Throwable throwable) {

                }
            });
            downloadManager.start();
        }
    }

    public void downloadTransitionAsset(Context context
            , Object localObject
            , int assetType
            , AssetInfo assetInfo
            , int position
            , IDownloadBaseInfoCallback callback) {
        String cachePath = EffectManager.CACHE_EFFECT_TRANSITION_DIR;
        // Transitions always use the transition cache directory, whatever assetType is passed.
        downloadCommonAsset(context, localObject, cachePath, assetType, assetInfo, position, callback);

    }

    public void downloadAnimatorAsset(Context context
            , Object localObject
            , int assetType
            , AssetInfo assetInfo
            , int position
            , IDownloadBaseInfoCallback callback) {
        String cachePath = "";
        // Types other than 27, 28 and 29 keep an empty prefix, so the file lands directly in the
        // cache directory.
        switch (assetType) {
            case 27:
                cachePath = EffectManager.CACHE_EFFECT_ANIMATOR_IN_DIR;
                break;
            case 28:
                cachePath = EffectManager.CACHE_EFFECT_ANIMATOR_OUT_DIR;
                break;
            case 29:
                cachePath = EffectManager.CACHE_EFFECT_ANIMATOR_COMB_DIR;
                break;
            default:
                break;
        }
        downloadCommonAsset(context, localObject, cachePath, assetType, assetInfo, position, callback);

    }

    public void downloadStickerAsset(Context context
            , Object localObject
            , int assetType
            , AssetInfo assetInfo
            , int position
            , IDownloadBaseInfoCallback callback) {
        String cachePath = EffectManager.CACHE_EFFECT_STICKER_DIR;
        downloadCommonAsset(context, localObject, cachePath, assetType, assetInfo, position, callback);

    }

    public void downloadEffectAsset(Context context
            , Object localObject
            , int assetType
            , AssetInfo assetInfo
            , int position
            , IDownloadBaseInfoCallback callback) {
        String cachePath = EffectManager.CACHE_EFFECT_EFFECT_DIR;
        downloadCommonAsset(context, localObject, cachePath, assetType, assetInfo, position, callback);

    }

    public void downloadFilterAsset(Context context
            , Object localObject
            , int assetType
            , AssetInfo assetInfo
            , int position
            , IDownloadBaseInfoCallback callback) {
        String cachePath = EffectManager.CACHE_EFFECT_FILTER_DIR;
        downloadCommonAsset(context, localObject, cachePath, assetType, assetInfo, position, callback);

    }

    public void downloadCompoundCaptionAsset(Context context
            , IBaseInfo baseInfo
            , Object localObject
            , int assetType
            , int position
            , IDownloadBaseInfoCallback callback) {
        // baseInfo must be an AssetInfo, otherwise the cast throws.
        AssetInfo assetInfo = (AssetInfo) baseInfo;
        String cachePath = EffectManager.CACHE_EFFECT_COMPOUND_CAPTION_DIR;
        downloadCommonAsset(context, localObject, cachePath, assetType, assetInfo, position, callback);
    }

    public void downloadCaptionStyleAsset(Context context
            , Object localObject
            , IBaseInfo baseInfo
            , int position
            , IDownloadBaseInfoCallback callback) {
        int assetType = baseInfo.getType();
        String cachePath = null;
        switch (assetType) {
            case 30:
                cachePath = EffectManager.CACHE_CAPTION_FLOWER_DIR;
                break;
            case 32:
                cachePath = EffectManager.CACHE_CAPTION_ANIMATION_IN_DIR;
                break;
            case 33:
                cachePath = EffectManager.CACHE_CAPTION_ANIMATION_OUT_DIR;
                break;
            case 34:
                cachePath = EffectManager.CACHE_CAPTION_ANIMATION_COMBINATION_DIR;
                break;
            default:
                break;
        }
        // Types other than 30, 32, 33 and 34 have no cache directory and return without calling
        // back.
        if (TextUtils.isEmpty(cachePath)) {
            return;
        }
        // baseInfo must be an AssetInfo, otherwise the cast throws.
        AssetInfo assetInfo = (AssetInfo) baseInfo;
        downloadCommonAsset(context, localObject, cachePath, assetType, assetInfo, position, callback);
    }


//endregion


//region 数据请求


    public long getSelectMainClipDurationRq() {
        BaseMainTrackRq rq = new BaseMainTrackRq(3);
        // The cast unboxes, so this request must yield a non-null Long.
        return (Long) getRq(rq);
    }

    public Pair<Long, Long> getSelectMainInOrOutPoint() {
        BaseMainTrackRq rq = new BaseMainTrackRq(11);
        // Unchecked cast: the request for code 11 must yield a Pair of in and out points.
        return (Pair<Long, Long>) getRq(rq);
    }
    public long getSelectChildClipDurationRq() {
        BaseChildTrackRq rq = new BaseChildTrackRq(2);
        // The cast unboxes, so this request must yield a non-null Long.
        return (Long) getRq(rq);
    }
    public String getCaptionTextColorRq(){
        CaptionRq rq = new CaptionRq(10);
        return (String) getRq(rq);
    }
    public int getCaptionLocalRq(){
        CaptionRq rq = new CaptionRq(24);
        // The cast unboxes, so this request must yield a non-null Integer.
        return (Integer) getRq(rq);
    }
    public float getCaptionLineSpaceRq(){
        CaptionRq rq = new CaptionRq(11);
        return (Float) getRq(rq);
    }
    public float getCaptionWordSpaceRq(){
        CaptionRq rq = new CaptionRq(12);
        return (Float) getRq(rq);
    }
    public String getCaptionBackgroundColorRq(){
        CaptionRq rq = new CaptionRq(13);
        return (String) getRq(rq);
    }


//endregion


}
