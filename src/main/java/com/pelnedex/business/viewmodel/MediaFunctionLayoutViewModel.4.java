package com.pelnedex.business.viewmodel;
import android.content.Context;
import android.graphics.PointF;
import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import com.galrarel.room.AppDatabase;
import com.galrarel.room.dao.FontBeanDao;
import com.galrarel.room.entity.FontBeanEntity;
import com.pelnedex.business.bean.function.AssetTypeBean;
import com.pelnedex.business.bean.function.AudioToneInfo;
import com.pelnedex.business.bean.material.CaptionFontInfo;
import com.pelnedex.business.bean.operator.OpParam;
import com.pelnedex.business.bean.operator.edit.BaseChildClipOp;
import com.pelnedex.business.bean.operator.edit.BaseMainClipOp;
import com.pelnedex.business.bean.operator.edit.CaptionOp;
import com.pelnedex.business.bean.operator.edit.KeyFrameOp;
import com.pelnedex.business.bean.operator.edit.ScreenCutOp;
import com.pelnedex.business.bean.operator.edit.StickerOp;
import com.pelnedex.business.bean.operator.seek.SeekOp;
import com.pelnedex.business.bean.operator.select.SelectChildClipOp;
import com.pelnedex.business.bean.operator.select.SelectMainClipOp;
import com.pelnedex.business.bean.operator.status.PlayStatusOp;
import com.pelnedex.business.bean.showview.CaptionSv;
import com.pelnedex.business.bean.showview.KeyFrameSv;
import com.pelnedex.business.bean.showview.StickerSv;
import com.pelnedex.business.bean.showview.SvParam;
import com.pelnedex.business.constant.FunctionControlConstants;
import com.pelnedex.business.utils.AftTimelineDownloadResourceManager;
import com.google.gson.reflect.TypeToken;
import com.sdk.common.ResourceUtils;
import com.sdk.common.utils.AppUtils;
import com.sdk.common.utils.GsonUtils;
import com.sdk.common.viewmodel.BaseViewModel;
import com.sdk.meishesdk.bean.FontBean;
import com.sdk.meishesdk.bean.FontStatus;
import com.sdk.meishesdk.bean.MeicamKeyFrame;
import com.sdk.meishesdk.bean.MeicamKeyframeControlPoints;
import com.sdk.meishesdk.effect.EffectManager;
import com.sdk.meishesdk.interf.IBaseInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Triple;

/**
 * Builds Op and Sv messages for the media function layout and hands them to postOp or postSv; it
 * also serves the tab maps and the asset lists for captions, stickers, effects, filters and
 * animations.
 */
public class MediaFunctionLayoutViewModel extends BaseViewModel {

    /**
     * Must be set before registLocalAnimatorList or either database helper runs, because each of
     * them dereferences it.
     */
    private Context context;

    /**
     * Keyed by asset type number; only 112 is read here, and a missing entry gives null.
     */
    private HashMap<Integer, AssetTypeBean> assetTypeListHashMap = new HashMap<>();

    /**
     * LinkedHashMap keeps insertion order, so the caption tabs come out in the order they are put.
     */
    private LinkedHashMap<String, Integer> captionTabHashMap = new LinkedHashMap<>();

    /**
     * Insertion order here is the sticker tab order.
     */
    private LinkedHashMap<String, Integer> stickerTabHashMap = new LinkedHashMap<>();

    public MutableLiveData<AssetTypeBean> showCaptionEffectViewLiveData = new MutableLiveData<>();

    /**
     * 获取字体列表
     * @param listener
     */
    public List<IBaseInfo> getCaptionFontList(MediaFunctionGetDataListener listener) {
        List<IBaseInfo> captionFontList = new ArrayList<>();
        // Code that matches the built-in default entry by id must use this exact spelling.
        String id = "deault";
        String cover = "file:///android_asset/font/default.png";
        String font_name = "默认";
        String md5 = "";
        String path = "";
        FontBean fontBean = new FontBean(id, cover, font_name, md5, path);
        // Marked as registered so the default entry is usable without any download step.
        fontBean.setStatus(FontStatus.REGISTED.getValue());
        CaptionFontInfo captionFontInfo = new CaptionFontInfo();
        captionFontInfo.setFontBean(fontBean);
        captionFontInfo.setName(font_name);
        // The default entry is always at index 0, ahead of every font from the download manager.
        captionFontList.add(captionFontInfo);

        List<FontBean> fontBeanList = AftTimelineDownloadResourceManager.INSTANCE.getSFontBeanList();
        // Downloaded fonts follow in the manager's order, with no de-duplication against the
        // default entry.
        for (FontBean sfont : fontBeanList) {
            CaptionFontInfo fontInfo = new CaptionFontInfo();
            fontInfo.setFontBean(sfont);
            captionFontList.add(fontInfo);
        }

        Log.i("MediaTimeLineTrackVM", "getCaptionFontList: size:" + captionFontList.size());
        // The listener is optional and is called synchronously before the return; type and uuid
        // are always null here, and onFail is never called.
        if (listener != null) {
            listener.onSuccess(null, null, captionFontList);
        }
        return captionFontList;
    }

    /**
     * 保存字体信息到数据库
     * @param fontBean
     */
    private void saveFontBeanToDB(FontBean fontBean) {

        FontBeanDao fontBeanDao = AppDatabase.Companion.getInstance(context).FontBeanDao();

        FontBeanEntity fontBeanEntity = new FontBeanEntity(
                fontBean.getId(),
                fontBean.getFont_name(),
                fontBean.getPath(),
                fontBean.getCover(),
                fontBean.getLocalPath());
        fontBeanDao.insert(fontBeanEntity);
    }

    /**
     * 从数据库获取字体列表
     * @return
     */
    private List<com.sdk.meishesdk.bean.FontBean> getFontBeanFromDB() {

        // Returns an empty list, never null, when the DAO gives null or no rows.
        List<com.sdk.meishesdk.bean.FontBean> fontBeanList = new ArrayList<>();
        FontBeanDao fontBeanDao = AppDatabase.Companion.getInstance(context).FontBeanDao();
        List<FontBeanEntity> fontBeanEntityList = fontBeanDao.findAll();
        com.sdk.meishesdk.bean.FontBean fontBean;
        if (fontBeanEntityList != null) {
            for (FontBeanEntity entity : fontBeanEntityList) {
                String cover = entity.getCover();
                String font_name = entity.getFont_name();
                String id = entity.getId();
                String md5 = entity.getMd5();
                String path = entity.getPath();
                fontBean = new com.sdk.meishesdk.bean.FontBean(id, cover, font_name, md5, path);
                fontBeanList.add(fontBean);
            }
        }
        return fontBeanList;
    }

    /**
     * 获取字幕样式
     * @param listener
     */
    public void getCaptionStyleList(MediaFunctionGetDataListener listener) {
        // 112 is also the key that setShowCaptionEffectViewSv and getCustomCaptions read from
        // assetTypeListHashMap, so the two numbers must stay in step.
        getAssetTypeList(112, listener);
    }

    /**
     * 字幕标签树池
     * @return
     */
    public LinkedHashMap<String, Integer> getCaptionTabHashMap() {
        // Filled only on the first call, so the flag is read once, and a later change to it has no
        // effect. The live map is returned, so changes a caller makes to it persist.
        if (captionTabHashMap.isEmpty()) {
            if (FunctionControlConstants.ALLOW_MODIFY_CAPTION_FONT) {
                // The font tab exists only when modifying the caption font is allowed; the style
                // tab, with value -1, is then always last.
                captionTabHashMap.put("字体", 260);
            }
            captionTabHashMap.put("样式", -1);
        }
        return captionTabHashMap;
    }

    /**
     * 获取特效列表
     * @param listener
     */
    public void getEffectList(MediaFunctionGetDataListener listener) {
        getAssetTypeList(36, listener);
    }

    /**
     * 贴纸标签树池
     * @return
     */
    public LinkedHashMap<String, Integer> getStickerTagHashMap() {
        // Filled once, on the first call; callers get the live map, not a copy.
        if (stickerTabHashMap.isEmpty()) {
            stickerTabHashMap.put("贴纸模块", 15);
            stickerTabHashMap.put("有声贴纸", 16);
            stickerTabHashMap.put("普通", 17);
            stickerTabHashMap.put("汽车", 18);
        }
        return stickerTabHashMap;
    }

    /**
     * 获取贴纸列表
     * @param listener
     */
    public void getStickerList(MediaFunctionGetDataListener listener) {
        getAssetTypeList(4, listener);
    }

    /**
     * 获取滤镜列表
     * @param listener
     */
    public void getFilterList(MediaFunctionGetDataListener listener) {
        getAssetTypeList(2, listener);
    }

    /**
     * Collects the animator folders from the in, out and combined cache directories, tagged 27, 28
     * and 29, and registers each folder name as a uuid. A missing directory makes listFiles return
     * null and is skipped.
     */
    public void registLocalAnimatorList(){
        List<Pair<Integer, String>> uuidList = new ArrayList<>();
        File file = new File(context.getCacheDir(), EffectManager.CACHE_EFFECT_ANIMATOR_IN_DIR);
        File[] files = file.listFiles();
        if (files != null) {
            for (File file2 : files) {
                Log.i("MediaTimeLineTrackVM", "getLocalUnzipAnimatorList: animatorInfiles:" + file2.getName());
                uuidList.add(new Pair<>(27, file2.getName()));
            }
        }

        File file_out = new File(context.getCacheDir(), EffectManager.CACHE_EFFECT_ANIMATOR_OUT_DIR);
        File[] files_out = file_out.listFiles();
        if (files_out != null) {
            for (File file2 : files_out) {
                Log.i("MediaTimeLineTrackVM", "getLocalUnzipAnimatorList: animatorOutfiles:" + file2.getName());
                uuidList.add(new Pair<>(28, file2.getName()));
            }
        }

        File file_comb = new File(context.getCacheDir(), EffectManager.CACHE_EFFECT_ANIMATOR_COMB_DIR);
        File[] files_comb = file_comb.listFiles();
        if (files_comb != null) {
            for (File file2 : files_comb) {
                Log.i("MediaTimeLineTrackVM", "getLocalUnzipAnimatorList: animatorCombfiles:" + file2.getName());
                uuidList.add(new Pair<>(29, file2.getName()));
            }
        }

        // Registration starts only after all three directories are scanned. The order is in, then
        // out, then combined; within one directory it follows listFiles, which has no fixed order.
        for (Pair<Integer, String> pair : uuidList) {
            registerAniamtorOp(pair.first, pair.second);
        }
    }

    /**
     * 获取动画列表
     * @param listener
     */
    public void getAnimationList(MediaFunctionGetDataListener listener) {
        getAssetTypeList(103, listener);
    }

    /**
     * 获取复合字幕列表
     * @param listener
     */
    public void getCompoundCaptionList(MediaFunctionGetDataListener listener) {
        getAssetTypeList(16, listener);
    }

    /**
     * 获取音频变声列表
     * @return
     */
    public List<AudioToneInfo> getAudioChangeToneList() {
        String fileName;
        // Picks the Chinese asset file when the locale is Chinese and the English one otherwise.
        if (AppUtils.isZh()) {
            fileName = "record/record.json";
        } else {
            fileName = "record/record_en.json";
        }
        String audioToneInfoListFileJson = ResourceUtils.readAssets2String(fileName, "UTF-8");
        // The anonymous TypeToken subclass keeps the generic List type at runtime, which Gson
        // needs to build AudioToneInfo elements.
        List<AudioToneInfo> audioToneInfoList = GsonUtils.fromJson(audioToneInfoListFileJson, new TypeToken<List<AudioToneInfo>>() {
        }.getType());
        return audioToneInfoList;
    }

    /**
     * -----------------------------------业务--------------------------------------
     */

    public interface MediaFunctionGetDataListener {
        void onSuccess(String type, String uuid, List<IBaseInfo> infoList);

        void onFail();
    }


    /**
     * ------------------------------------Op----------------------------------------
     */

    /**
     * 设置单个视频片段的seek Op
     * @param time
     */
    public void setSeekForOneVideoOp(long time) {
        SeekOp op = new SeekOp("op_media_function_layout", "activity");
        op.addParam(0, new OpParam(111, time));
        postOp(op);
    }

    /**
     * 设置playStatusOp的所有param
     *
     * @param playing 是否播放
     */
    private void setPlayStatusOp(boolean playing) {
        PlayStatusOp op = new PlayStatusOp("op_media_function_layout", "activity");
        op.addParam(0, new OpParam(110, playing));
        postOp(op);
    }

    /**
     * 设置只播放当前选中片段Op
     *
     * @param isOnlyPlaySelectClip
     */
    public void setPlayStatusForOnlyPlaySelectClipOp(boolean isOnlyPlaySelectClip) {
        PlayStatusOp op = new PlayStatusOp("op_media_function_layout", "activity");
        op.addParam(0, new OpParam(112, isOnlyPlaySelectClip));
        postOp(op);
    }

    /**
     * 设置播放当前片段Op
     */
    public void setPlayStatusForCurrentClipOp() {
        PlayStatusOp op = new PlayStatusOp("op_media_function_layout", "activity");
        op.addParam(0, new OpParam(111, 0));
        postOp(op);
    }

    /**
     * 设置选中视频片段Op
     *
     * @param clickItem 是否选中
     */
    public void setSelectMainClipOp(boolean clickItem) {
        SelectMainClipOp op = new SelectMainClipOp("op_media_function_layout", "activity");
        op.addParam(0, new OpParam(110, clickItem));
        postOp(op);
    }

    /**
     * 设置取消选中特效
     */
    public void setUnSelectChildClipOp() {
        SelectChildClipOp op = new SelectChildClipOp("op_media_function_layout", "activity");
        op.addParam(0, new OpParam(110, false));
        postOp(op);
    }

    /**
     * 打开关键帧曲线编辑
     */
    public void setKeyFrameCurveEditViewSv() {
        KeyFrameSv sv = new KeyFrameSv("sv_media_function_layout");
        sv.addParam(1);
        postSv(sv);
    }

    public void setKeyFrameCurveOp(Pair<MeicamKeyFrame, MeicamKeyFrame> paraFrame, IBaseInfo effectInfo, int controlPointId){
        KeyFrameOp op = new KeyFrameOp("op_media_function_layout", "activity");
        // Triple is used raw, so nothing checks its contents at compile time; the receiver must
        // unpack the key frame pair, the effect info and the control point id in this order.
        op.addParam(1, new OpParam(111,
                new Triple(paraFrame, effectInfo, controlPointId)));
        postOp(op);
    }

    /**
     * Returns the shared control point id only when both frames have control points with the same
     * id, the end frame has a backward handle and the start frame has a forward handle. Every
     * other case, including a null pair or null side, returns 1, so a real id of 1 cannot be told
     * from the fallback. With ids 3 and 3 and both handles set it returns 3; with ids 3 and 4 it
     * returns 1.
     */
    public int getKeyFrameCurveIndex(Pair<MeicamKeyFrame, MeicamKeyFrame> paraFrame){
        if (paraFrame == null || paraFrame.first == null || paraFrame.second == null){
            return 1;
        }else {
            MeicamKeyFrame startKeyFrame = paraFrame.first;
            MeicamKeyFrame endKeyFrame = paraFrame.second;
            
            MeicamKeyframeControlPoints firstControlPoint = startKeyFrame.getControlPoints();
            MeicamKeyframeControlPoints secondControlPoint = endKeyFrame.getControlPoints();
            if (firstControlPoint != null && secondControlPoint != null) {
                if (secondControlPoint.getId() == firstControlPoint.getId()) {
                    if (secondControlPoint.getBackwardControlPoint() != null && firstControlPoint.getForwardControlPoint() != null) {
                        return firstControlPoint.getId();
                    }
                }
            }
            return 1;
        }
    }

    /**
     * Returns the start frame's forward handle and the end frame's backward handle, the two
     * handles of the segment between the frames. It returns null if the pair, either frame's
     * control points are null, or either set of control points is invalid; the handles themselves
     * are not null-checked.
     */
    public Pair<PointF, PointF> getKeyFrameControlPoints(Pair<MeicamKeyFrame, MeicamKeyFrame> paraFrame) {
        if (paraFrame == null || paraFrame.first == null || paraFrame.second == null){
            return null;
        }else {
            MeicamKeyFrame startKeyFrame = paraFrame.first;
            MeicamKeyframeControlPoints firstControlPoint = startKeyFrame.getControlPoints();
            if (firstControlPoint == null || firstControlPoint.isInvalid()){
                return null;
            }

            MeicamKeyFrame endKeyFrame = paraFrame.second;
            MeicamKeyframeControlPoints secondControlPoint = endKeyFrame.getControlPoints();
            if (secondControlPoint == null || secondControlPoint.isInvalid()){
                return null;
            }

            return new Pair<>(firstControlPoint.getForwardControlPoint(), secondControlPoint.getBackwardControlPoint());
        }
    }

    /**
     * 设置删除视频Op
     */
    public void setDeleteMainCLipOp() {
        BaseMainClipOp op = new BaseMainClipOp("op_media_function_layout", "activity");
        // Main-clip actions differ only by this code: 1 delete, 2 copy, 6 divide, 7 rotate, 8
        // mirror, 9 replace, 10 reverse, 11 freeze.
        op.addParam(1);
        postOp(op);
    }

    /**
     * 设置复制视频Op
     */
    public void setCopyMainClipOp() {
        BaseMainClipOp op = new BaseMainClipOp("op_media_function_layout", "activity");
        op.addParam(2);
        postOp(op);
    }

    /**
     * 设置分割视频Op
     */
    public void setDivideMainClipOp() {
        BaseMainClipOp op = new BaseMainClipOp("op_media_function_layout", "activity");
        op.addParam(6);
        postOp(op);
    }

    /**
     * 设置视频定格Op
     */
    public void setFreezeMainClipOp() {
        BaseMainClipOp op = new BaseMainClipOp("op_media_function_layout", "activity");
        op.addParam(11);
        postOp(op);
    }

    /**
     * 设置替换视频Op
     */
    public void setReplaceMainClipOp() {
        BaseMainClipOp op = new BaseMainClipOp("op_media_function_layout", "activity");
        op.addParam(9);
        postOp(op);
    }

    /**
     * 设置镜像视频Op
     */
    public void setMirrorMainClipOp() {
        BaseMainClipOp op = new BaseMainClipOp("op_media_function_layout", "activity");
        op.addParam(8);
        postOp(op);
    }

    /**
     * 设置旋转主轨道片段Op
     */
    public void setRotateMainClipRequest() {
        BaseMainClipOp op = new BaseMainClipOp("op_media_function_layout", "activity");
        op.addParam(7);
        postOp(op);
    }

    /**
     * 设置反转视频Op
     */
    public void setReverseMainClipOp() {
        BaseMainClipOp op = new BaseMainClipOp("op_media_function_layout", "activity");
        op.addParam(10);
        postOp(op);
    }

    /**
     * 设置画面裁剪Op
     *
     * @param isPip 是否为画中画
     */
    public void setScreenCutMainClipOp(boolean isPip) {
        ScreenCutOp op = new ScreenCutOp("op_media_function_layout", "activity");
        op.addParam(0, new OpParam(110, isPip));
        postOp(op);
    }

    /**
     * 设置clipEditOp 撤销/恢复按钮Param
     */
    public void setClipEditRevertOp() {
        Log.i("MediaTimeLineTrackVM", "fffff setClipEditRevertOp: ");
        BaseChildClipOp op = new BaseChildClipOp("op_media_function_layout", "activity");
        // Sends two params in one op, 118 and then 117, both true.
        op.addParam(0, new OpParam(118, true), new OpParam(117, true));
        postOp(op);
    }

    /**
     * 设置复制特效
     */
    public void setCopyChildClipOp() {
        BaseChildClipOp op = new BaseChildClipOp("op_media_function_layout", "activity");
        // Child-clip actions also differ only by this code: 1 copy, 2 delete, 3 replace, 5 divide
        // caption, 8 rotate.
        op.addParam(1);
        postOp(op);
    }

    /**
     * 设置删除特效
     */
    public void setDeleteChildClipOp() {
        BaseChildClipOp op = new BaseChildClipOp("op_media_function_layout", "activity");
        op.addParam(2);
        postOp(op);
    }

    /**
     * 设置更换特效
     */
    public void setReplaceChildCLipOp() {
        BaseChildClipOp op = new BaseChildClipOp("op_media_function_layout", "activity");
        op.addParam(3);
        postOp(op);
    }

    /**
     * 设置clipEdit编辑特效类型
     */
    public void setClipEditModeOp(String type) {
        Log.i("MediaTimeLineTrackVM", "fffff setClipEditModeOp: ");
        BaseChildClipOp op = new BaseChildClipOp("op_media_function_layout", "activity");
        // The edit type goes with param 117 set to true, the same flag that setClipEditRevertOp
        // sends.
        op.addParam(0, new OpParam(110, type), new OpParam(117, true));
        postOp(op);
    }

    /**
     * 设置旋转特效
     */
    public void setRotateChildClipOp() {
        BaseChildClipOp op = new BaseChildClipOp("op_media_function_layout", "activity");
        op.addParam(8);
        postOp(op);
    }

    /**
     * ------------------------------------Sv----------------------------------------
     */
    /**
     * 设置打开贴纸编辑Sv
     */
    public void setStickerSelectViewSv() {
        // Unlike setStickerOpacitySv, this Sv names two targets.
        StickerSv sv = new StickerSv("sv_media_function_layout", "sv_media_frame_layout");
        sv.addParam(0);
        postSv(sv);
    }

    /**
     * 设置贴纸透明度Op
     */
    public void setStickerOpacityOp(float curValue) {
        StickerOp op = new StickerOp("op_media_function_layout", "activity");
        op.addParam(8, new OpParam(122, curValue));
        postOp(op);
    }

    /**
     * 设置选中贴纸Op
     * @param stickerInfo 选中贴纸
     * @param isFullMode 是否全局
     */
    public void setStickerItemOp(IBaseInfo stickerInfo, boolean isFullMode) {
        StickerOp op = new StickerOp("op_media_function_layout", "activity");
        op.addParam(5, new OpParam(114, stickerInfo), new OpParam(121, isFullMode));
        postOp(op);
    }

    /**
     * 设置水平翻转贴纸Op
     */
    public void setHorizontalFlipStickerOp() {
        StickerOp op = new StickerOp("op_media_function_layout", "activity");
        op.addParam(2);
        postOp(op);
    }

    /**
     * 设置打开贴纸透明度Sv
     */
    public void setStickerOpacitySv() {
        StickerSv sv = new StickerSv("sv_media_function_layout");
        sv.addParam(13);
        postSv(sv);
    }

    /**
     * 设置打开字幕编辑Sv
     */
    public void setShowCaptionEditViewSv(boolean isPreview) {
        CaptionSv sv = new CaptionSv("sv_media_function_layout");
        sv.addParam(22, new SvParam<Boolean>(130, isPreview));
        postSv(sv);
    }

    /**
     * 设置修改片段时间，分割字幕
     */
    public void setCaptionDivideOp() {
        BaseChildClipOp op = new BaseChildClipOp("op_media_function_layout", "activity");
        op.addParam(5);
        postOp(op);
    }

    /**
     * 通知打开字幕效果视图
     */
    public void setShowCaptionEffectViewSv() {
        // With nothing stored under 112, observers receive null. setValue must run on the main
        // thread, as LiveData requires.
        AssetTypeBean assetTypeBean = assetTypeListHashMap.get(112);
        showCaptionEffectViewLiveData.setValue(assetTypeBean);
    }


    /**
     * 获取定制字幕实体类
     * @return
     */
    public AssetTypeBean getCustomCaptions() {
        // May return null when no entry for 112 has been stored.
        return assetTypeListHashMap.get(112);
    }

    /**
     * 设置文字修改Op
     *
     * @param text
     */
    public void setCaptionTextOp(String text) {
        Log.i("MediaTimeLineTrackVM", "setCaptionTextOp: text:" + text);
        CaptionOp op = new CaptionOp("op_media_function_layout", "activity");
        op.addParam(0, new OpParam(110, text));
        postOp(op);
    }

    /**
     * 设置修改字幕动画时间Op
     *
     * @param timeSetting
     */
    public void updateCaptionAnimationTime(Pair<Integer, Long> timeSetting) {
        CaptionOp op = new CaptionOp("op_media_function_layout", "activity");
        op.addParam(27, new OpParam(137, timeSetting));
        postOp(op);
    }

    /**
     * 设置修改字体修改Op
     * @param fontPath
     */
    public void setCaptionFontOp(String fontPath) {
        CaptionOp op = new CaptionOp("op_media_function_layout", "activity");
        // Param key 118 carries a font path here and in registerFontOp; the op codes 8 and 28 keep
        // the two requests apart.
        op.addParam(8, new OpParam(118,
                fontPath));
        postOp(op);
    }

    /**
     * 预更新废弃字体列表
     */
    public void preUpdateDeprecatedFontList() {
        CaptionOp op = new CaptionOp("op_media_function_layout", "activity");
        // Sends op code 30 only, with no params.
        op.addParam(30);
        postOp(op);
    }

    public void registerFontOp(String path, FontBean fontBean) {
        CaptionOp op = new CaptionOp("op_media_function_layout", "activity");
        op.addParam(28, new OpParam(118,
                path), new OpParam(140, fontBean));
        postOp(op);
    }

    /**
     * 设置修改字幕颜色Op
     *
     * @param captionColor
     */
    public void setCaptionColorOp(String captionColor) {
        CaptionOp op = new CaptionOp("op_media_function_layout", "activity");
        op.addParam(7, new OpParam(117, captionColor));
        postOp(op);
    }

    /**
     * 设置修改字幕斜体Op
     *
     * @param isItalics 字幕是否斜体
     */
    public void setCaptionItalicsOp(boolean isItalics) {
        CaptionOp op = new CaptionOp("op_media_function_layout", "activity");
        op.addParam(17, new OpParam(128, isItalics));
        postOp(op);
    }

    /**
     * 设置修改字幕加粗Op
     *
     * @param isBold 字幕是否加粗
     */
    public void setCaptionBoldOp(boolean isBold) {
        CaptionOp op = new CaptionOp("op_media_function_layout", "activity");
        op.addParam(16, new OpParam(127, isBold));
        postOp(op);
    }

    /**
     * 设置修改字幕阴影Op
     */
    public void setCaptionShadowOp(boolean isStartShadow) {
        CaptionOp op = new CaptionOp("op_media_function_layout", "activity");
        op.addParam(15, new OpParam(126, isStartShadow));
        postOp(op);
    }

    /**
     * 设置字幕透明度Op
     */
    public void setCaptionOpacityOp(int opacityRation) {
        CaptionOp op = new CaptionOp("op_media_function_layout", "activity");
        op.addParam(18, new OpParam(129, opacityRation));
        postOp(op);
    }
}
