package com.pelnedex.business.viewmodel;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import com.pelnedex.business.bean.operator.Op;
import com.pelnedex.business.bean.showview.SpeedRq;
import com.pelnedex.business.interf.IDownloadBaseInfoCallback;
import com.pelnedex.business.widget.draft.DraftManager;
import com.sdk.common.viewmodel.BaseViewModel;
import com.sdk.meishesdk.bean.AnimationData;
import com.sdk.meishesdk.bean.EffectBean;
import com.sdk.meishesdk.bean.UIBean.BaseClipUIBean;
import com.sdk.meishesdk.bean.asset.AssetInfo;
import com.sdk.meishesdk.bean.local.LMeicamCompoundCaptionClip;
import com.sdk.meishesdk.bean.local.LMeicamStickerClip;
import com.sdk.meishesdk.effect.EffectManager;
import com.sdk.meishesdk.interf.IBaseInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Triple;

/**
 * Turns incoming ops into LiveData updates for the media function layout. For caption, compound
 * caption, animation and sticker ops, it also fetches the matching catalog and downloads any
 * requested assets missing from the cache.
 */
public class MediaFunctionLayoutViewModel extends BaseViewModel {


    /**
     * Set to false, false and a null map when the main clip selection is cleared.
     */
    public MutableLiveData<Triple<Boolean, Boolean, Map<Integer, Boolean>>> selectMainClipLiveData = new MutableLiveData<>();
    public MutableLiveData<Long> updateCurveEditDurationLiveData = new MutableLiveData<>();
    public MutableLiveData<Pair<String, BaseClipUIBean>> updateCurveEditRevertLiveData = new MutableLiveData<>();
    public MutableLiveData<Long> setAnimationDurationLiveData = new MutableLiveData<>();
    public MutableLiveData<Pair<Integer, Long>> showCaptionEffectDurationLiveData = new MutableLiveData<>();
    public MutableLiveData<String> setFunctionViewLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> showRecordAudioViewLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showSoundEffectViewLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> recordStateLiveData = new MutableLiveData<>();

    private Context context;

    private void handleBaseChildClipOp(Op op) {
        Log.i("MediaTimeLineTrackVM", "fffff handleBaseChildClipOp: ");
        // If action 0 is present without param 110, control falls through to the action 2 check,
        // because an op can carry several actions.
        if (op.isContainAction(0) && op.isContainParam(0, 110)) {
            String type = (String) op.getParam(0, 110);
            Log.i("MediaTimeLineTrackVM", "handleBaseChildClipOp: type：" + type);
            if (op.isContainParam(0, 117)) {
                // The param must be a non-null Boolean. Unboxing null throws here.
                boolean cleanSelect = (boolean) op.getParam(0, 117);
                Log.i("MediaTimeLineTrackVM", "handleBaseChildClipOp: cleanSelect：" + cleanSelect);
                // The "default" type with cleanSelect clears the main clip selection. The map in
                // the triple is null, so observers must handle a null map.
                if (type.equals("default") && cleanSelect) {
                    selectMainClipLiveData.setValue(new Triple<>(false, false, null));
                }
                // Other types switch the function view only when cleanSelect is true. Without
                // param 117 nothing is emitted.
                if (!type.equals("default") && cleanSelect) {
                    setFunctionViewLiveData.setValue(type);
                }
            }
        } else if (op.isContainAction(2)) {
            // This type can be null if param 110 is missing. It is passed on as is.
            String type = (String) op.getParam(2, 110);
            Log.i("MediaTimeLineTrackVM", "fffff handleBaseChildClipOp: type:" + type);
            setFunctionViewLiveData.setValue(type);
        }
    }

    private void handleAudioOp(Op op) {
        // Actions 0, 1 and 2 all open the record view. They are checked before 6 and 30, so an op
        // carrying both kinds only opens the view.
        if (op.isContainAction(0) || op.isContainAction(1) || op.isContainAction(2)) {
            showRecordAudioViewLiveData.setValue(true);
        } else if (op.isContainAction(6)) {
            // Action 6 is ignored when this layout sent the op itself, so its own stop request
            // does not stop recording again.
            if (!op.fromViewTag.equals("op_media_function_layout")) {
                // The stop op is sent first. The state change is posted, so observers see it on
                // the main thread after this method returns, and it may be called from any thread.
                setStopRecordOp();
                recordStateLiveData.postValue(true);
            }
        } else if (op.isContainAction(30)) {
            showSoundEffectViewLiveData.setValue("dismiss");
        }
    }

    private void handleCaptionOp(Op op) {
        if (op.isContainAction(3)) {
            if (op.isContainParam(3, 137)) {
                // The cast is unchecked. A wrong element type surfaces only when an observer reads
                // the pair.
                Pair<Integer, Long> pair = (Pair<Integer, Long>) op.getParam(3, 137);
                showCaptionEffectDurationLiveData.setValue(pair);
            }
        } else if (op.isContainAction(29)) {
            List<Pair<String, IDownloadBaseInfoCallback>> originCaptionStylePairList = (List<Pair<String, IDownloadBaseInfoCallback>>)
                    op.getParam(29, 138);
            List<String> fileCaptionStyleList = new ArrayList<>();
            // context must be non-null before this branch runs, because every cache folder is
            // resolved under its cache dir.
            File captionAnimationInDir = new File(context.getCacheDir(), EffectManager.CACHE_CAPTION_ANIMATION_IN_DIR);
            // listFiles returns null when the folder is missing or cannot be read. Each null is
            // skipped, and the folder then counts as empty.
            File[] captionAnimationInFiles = captionAnimationInDir.listFiles();
            File captionAnimationOutDir = new File(context.getCacheDir(), EffectManager.CACHE_CAPTION_ANIMATION_OUT_DIR);
            File[] captionAnimationOutFiles = captionAnimationOutDir.listFiles();
            File captionAnimationCombDir = new File(context.getCacheDir(), EffectManager.CACHE_CAPTION_ANIMATION_COMBINATION_DIR);
            File[] captionAnimationCombFiles = captionAnimationCombDir.listFiles();
            File captionFlowerDir = new File(context.getCacheDir(), EffectManager.CACHE_CAPTION_FLOWER_DIR);
            File[] captionFlowerFiles = captionFlowerDir.listFiles();
            boolean isNeedToGetCaptionStyle = false;
            if (captionAnimationInFiles != null) {
                for (File file : captionAnimationInFiles) {
                    Log.i("MediaTimeLineTrackVM", " fileCaptionAnimationList:" + file.getName());
                    fileCaptionStyleList.add(file.getName());
                }
            }
            if (captionAnimationOutFiles != null) {
                for (File file : captionAnimationOutFiles) {
                    Log.i("MediaTimeLineTrackVM", " captionAnimationOutFiles:" + file.getName());
                    fileCaptionStyleList.add(file.getName());
                }
            }
            if (captionAnimationCombFiles != null) {
                for (File file : captionAnimationCombFiles) {
                    Log.i("MediaTimeLineTrackVM", " captionAnimationCombFiles:" + file.getName());
                    fileCaptionStyleList.add(file.getName());
                }
            }
            if (captionFlowerFiles != null) {
                for (File file : captionFlowerFiles) {
                    Log.i("MediaTimeLineTrackVM", " captionStyleFiles:" + file.getName());
                    fileCaptionStyleList.add(file.getName());
                }
            }

            if (fileCaptionStyleList.isEmpty()) {
                isNeedToGetCaptionStyle = true;
            }
            List<Pair<String, IDownloadBaseInfoCallback>> newCaptionStylePairList = new ArrayList<>();
            // An item counts as present only if some file in the four caption cache folders has
            // exactly its id as its name, so a renamed or partial file still counts as present.
            for (Pair<String, IDownloadBaseInfoCallback> pair : originCaptionStylePairList) {
                if (!fileCaptionStyleList.contains(pair.first)) {
                    isNeedToGetCaptionStyle = true;
                    newCaptionStylePairList.add(pair);
                }
            }
            Log.i("MediaTimeLineTrackVM", "handleCaptionOp: isNeedToGetCaptionAnimation:" + isNeedToGetCaptionStyle);
            // Anonymous listeners may only capture effectively final locals, so the flag is copied
            // once after both checks have run.
            boolean finalIsNeedToGetCaptionStyle = isNeedToGetCaptionStyle;
            getCaptionStyleList(new MediaFunctionGetDataListener() {
                @Override
                public void onSuccess(String firstTypeId, String secondTypeId, List<IBaseInfo> data) {
                    // Downloads start only when at least one requested item has no cached file. An
                    // empty cache with an empty request list reaches this point with the flag set
                    // but does nothing.
                    if (finalIsNeedToGetCaptionStyle && !newCaptionStylePairList.isEmpty()) {
                        for (Pair<String, IDownloadBaseInfoCallback> captionStyle : newCaptionStylePairList) {
                            String captionStyleUuid = captionStyle.first;
                            IDownloadBaseInfoCallback iPreAssetDownloadCallback = captionStyle.second;
                            // Each missing item is checked against every catalog entry. An item
                            // with no matching effect uuid gets no callback from here, and a uuid
                            // listed twice in the data is handled twice.
                            for (IBaseInfo baseInfo : data) {
                                if (baseInfo.getTag() instanceof EffectBean) {
                                    if (Objects.equals(((EffectBean) baseInfo.getTag()).getEffect_uuid(), captionStyleUuid)) {
                                        // Any entry whose tag is an EffectBean must itself be an
                                        // AssetInfo, or this cast throws.
                                        if (!((AssetInfo) baseInfo).isHadDownloaded()) {
                                            // Draft saving is switched off before each download
                                            // starts. Nothing in this class switches it back on.
                                            DraftManager.getInstance().setEnableSaveDraft(false);
                                            downloadCaptionStyleAsset(context, MediaFunctionLayoutViewModel.this, (AssetInfo) baseInfo, -1, iPreAssetDownloadCallback);
                                        } else {
                                            iPreAssetDownloadCallback.onSuccess((AssetInfo) baseInfo);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFail() {
                    Log.i("MediaTimeLineTrackVM", "onFail: qqqq handleCaptionOp");
                    DraftManager.getInstance().setEnableSaveDraft(false);
                }
            });
        }
    }

    private void handleCompoundCaptionOp(Op op) {
        if (op.isContainAction(8)) {
            List<Pair<LMeicamCompoundCaptionClip, IDownloadBaseInfoCallback>> originCompoundCaptionPairList = (List<Pair<LMeicamCompoundCaptionClip, IDownloadBaseInfoCallback>>)
                    op.getParam(8, 121);
            List<String> fileCompoundList = new ArrayList<>();
            File compoundCaptionDir = new File(context.getCacheDir(), EffectManager.CACHE_EFFECT_COMPOUND_CAPTION_DIR);
            File[] compoundCaptionFiles = compoundCaptionDir.listFiles();
            boolean isNeedToGetCompoundCaption = false;
            if (compoundCaptionFiles != null) {
                for (File file : compoundCaptionFiles) {
                    Log.i("MediaTimeLineTrackVM", " compoundCaptionFiles:" + file.getName());
                    fileCompoundList.add(file.getName());
                }
            }

            if (fileCompoundList.isEmpty()) {
                isNeedToGetCompoundCaption = true;
            }

            List<Pair<LMeicamCompoundCaptionClip, IDownloadBaseInfoCallback>> newCompoundCaptionPairList = new ArrayList<>();
            for (Pair<LMeicamCompoundCaptionClip, IDownloadBaseInfoCallback> pair : originCompoundCaptionPairList) {
                // Pairs with a null clip are dropped here, so the clip dereference in the callback
                // cannot meet null.
                if (pair.first != null && !fileCompoundList.contains(pair.first.getUuid())) {
                    isNeedToGetCompoundCaption = true;
                    newCompoundCaptionPairList.add(pair);
                }
            }
            boolean finalIsNeedToGetCompoundCaption = isNeedToGetCompoundCaption;
            getCompoundCaptionList(new MediaFunctionGetDataListener() {
                @Override
                public void onSuccess(String firstTypeId, String secondTypeId, List<IBaseInfo> data) {
                    if (finalIsNeedToGetCompoundCaption && !newCompoundCaptionPairList.isEmpty()) {
                        for (Pair<LMeicamCompoundCaptionClip, IDownloadBaseInfoCallback> compoundCaption : newCompoundCaptionPairList) {
                            String compoundCaptionDesc = compoundCaption.first.getUuid();
                            IDownloadBaseInfoCallback iPreAssetDownloadCallback = compoundCaption.second;
                            for (IBaseInfo baseInfo : data) {
                                if (baseInfo.getTag() instanceof EffectBean) {
                                    if (Objects.equals(((EffectBean) baseInfo.getTag()).getEffect_uuid(), compoundCaptionDesc)) {
                                        if (!((AssetInfo) baseInfo).isHadDownloaded()) {
                                            DraftManager.getInstance().setEnableSaveDraft(false);
                                            downloadCompoundCaptionAsset(context, (AssetInfo) baseInfo, MediaFunctionLayoutViewModel.this,
                                                    16, -1, iPreAssetDownloadCallback);
                                        } else {
                                            // Both the download path and the cached path receive
                                            // the callback, which may be null. Here a null
                                            // callback is skipped.
                                            if (iPreAssetDownloadCallback != null) {
                                                iPreAssetDownloadCallback.onSuccess((AssetInfo) baseInfo);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFail() {
                    Log.i("MediaTimeLineTrackVM", "onFail: qqqq handleCompoundCaptionOp");
                    DraftManager.getInstance().setEnableSaveDraft(false);
                }
            });
        }
    }

    private void handleSpeedOp(Op op) {
        if (op.isContainAction(4)) {
            if (op.isContainParam(4, 115)) {
                // The duration param takes precedence. The curve string is read only when 115 is
                // absent. A null duration throws while unboxing.
                long duration = (long) op.getParam(4, 115);
                updateCurveEditDurationLiveData.setValue(duration);
            } else if (op.isContainParam(4, 116)) {
                String curveSpeed = (String) op.getParam(4, 116);
                // The clip bean is fetched at the moment the curve is reverted and sent with the
                // curve string as one pair.
                BaseClipUIBean baseClipUIBean = (BaseClipUIBean) getRq(new SpeedRq(2));
                Pair<String, BaseClipUIBean> value = new Pair<>(curveSpeed, baseClipUIBean);
                updateCurveEditRevertLiveData.setValue(value);
            }
        }
    }

    private void handleAnimationOp(Op op) {
        if (op.isContainAction(2)) {
            AnimationData animationData = (AnimationData) op.getParam(2, 116);
            // A null animation leaves the previous duration unchanged.
            if (animationData == null) {
                return;
            }
            // The duration is out point minus in point, in the same units as the data. For
            // example, in 1000000 and out 3500000 give 2500000.
            long duration = animationData.getOutPoint() - animationData.getInPoint();
            setAnimationDurationLiveData.setValue(duration);
        } else if (op.isContainAction(4)) {
            List<Pair<String, IDownloadBaseInfoCallback>> originAnimatorPairList = (List<Pair<String, IDownloadBaseInfoCallback>>)
                    op.getParam(4, 118);
            // Names from the in, out and combination folders are merged into one list, so a name
            // found in any of them counts as cached.
            List<String> fileAnimationList = new ArrayList<>();
            File AnimationInDir = new File(context.getCacheDir(), EffectManager.CACHE_EFFECT_ANIMATOR_IN_DIR);
            File[] AnimationInfiles = AnimationInDir.listFiles();
            File AnimationOutDir = new File(context.getCacheDir(), EffectManager.CACHE_EFFECT_ANIMATOR_OUT_DIR);
            File[] AnimationOutfiles = AnimationOutDir.listFiles();
            File AnimationCombDir = new File(context.getCacheDir(), EffectManager.CACHE_EFFECT_ANIMATOR_COMB_DIR);
            File[] AnimationCombfiles = AnimationCombDir.listFiles();
            boolean isNeedToGetAnimation = false;
            if (AnimationInfiles != null) {
                for (File file : AnimationInfiles) {
                    Log.i("MediaTimeLineTrackVM", " AnimationInfiles:" + file.getName());
                    fileAnimationList.add(file.getName());
                }
            }
            if (AnimationOutfiles != null) {
                for (File file : AnimationOutfiles) {
                    Log.i("MediaTimeLineTrackVM", " AnimationOutfiles:" + file.getName());
                    fileAnimationList.add(file.getName());
                }
            }
            if (AnimationCombfiles != null) {
                for (File file : AnimationCombfiles) {
                    Log.i("MediaTimeLineTrackVM", " AnimationCombfiles:" + file.getName());
                    fileAnimationList.add(file.getName());
                }
            }
            if (fileAnimationList.isEmpty()) {
                isNeedToGetAnimation = true;
            }
            List<Pair<String, IDownloadBaseInfoCallback>> newAnimatorPairList = new ArrayList<>();
            for (Pair<String, IDownloadBaseInfoCallback> pair : originAnimatorPairList) {
                Log.i("MediaTimeLineTrackVM", "handleAnimatorOp: pair:" + pair.first);
                if (!fileAnimationList.contains(pair.first)) {
                    isNeedToGetAnimation = true;
                    newAnimatorPairList.add(pair);
                }
            }
            Log.i("MediaTimeLineTrackVM", "handleAnimatorOp: isNeedToGetAnimation:" + isNeedToGetAnimation);
            boolean finalIsNeedToGetAnimation = isNeedToGetAnimation;
            getAnimationList(new MediaFunctionGetDataListener() {
                @Override
                public void onSuccess(String firstTypeId, String secondTypeId, List<IBaseInfo> data) {
                    if (finalIsNeedToGetAnimation && !newAnimatorPairList.isEmpty()) {

                        for (Pair<String, IDownloadBaseInfoCallback> animator : newAnimatorPairList) {
                            String animatorUuid = animator.first;
                            IDownloadBaseInfoCallback iPreAssetDownloadCallback = animator.second;
                            for (IBaseInfo baseInfo : data) {
                                if (baseInfo.getTag() instanceof EffectBean) {
                                    if (Objects.equals(((EffectBean) baseInfo.getTag()).getEffect_uuid(), animatorUuid)) {
                                        if (!((AssetInfo) baseInfo).isHadDownloaded()) {
                                            DraftManager.getInstance().setEnableSaveDraft(false);
                                            downloadAnimatorAsset(context, MediaFunctionLayoutViewModel.this,
                                                    baseInfo.getType(), (AssetInfo) baseInfo, -1, iPreAssetDownloadCallback);
                                        } else {
                                            if (iPreAssetDownloadCallback != null) {
                                                iPreAssetDownloadCallback.onSuccess((AssetInfo) baseInfo);
                                            }
                                        }
                                    }
                                }

                            }

                        }
                    }
                }

                @Override
                public void onFail() {
                    Log.i("MediaTimeLineTrackVM", "onFail: qqqq handleAnimatorOp");
                    DraftManager.getInstance().setEnableSaveDraft(false);
                }
            });
        } else if (op.isContainAction(2)) {

        }
    }

    private void handleStickerOp(Op op) {
        if (op.isContainAction(7)) {
            List<Pair<LMeicamStickerClip, IDownloadBaseInfoCallback>> originStickerList = (List<Pair<LMeicamStickerClip, IDownloadBaseInfoCallback>>) op.getParam(7, 120);
            List<String> fileStickerList = new ArrayList<>();
            File stickerDir = new File(context.getCacheDir(), EffectManager.CACHE_EFFECT_STICKER_DIR);
            File[] stickerFiles = stickerDir.listFiles();
            Log.i("MediaTimeLineTrackVM", "handleStickerOp: getStickerList:");
            boolean isNeedToGetSticker = false;
            if (stickerFiles != null) {
                for (File file : stickerFiles) {
                    Log.i("MediaTimeLineTrackVM", " stickerFiles:" + file.getName());
                    fileStickerList.add(file.getName());
                }
            }

            if (fileStickerList.isEmpty()) {
                isNeedToGetSticker = true;
            }

            List<Pair<LMeicamStickerClip, IDownloadBaseInfoCallback>> newStickerList = new ArrayList<>();
            for (Pair<LMeicamStickerClip, IDownloadBaseInfoCallback> pair : originStickerList) {
                // Stickers are matched on package id, both against cache file names and against
                // catalog effect uuids.
                if (!fileStickerList.contains(pair.first.getPackageId())) {
                    isNeedToGetSticker = true;
                    newStickerList.add(pair);
                }
            }
            boolean finalIsNeedToGetSticker = isNeedToGetSticker;

            Log.i("MediaTimeLineTrackVM", "handleStickerOp: getStickerList:");
            getStickerList(new MediaFunctionGetDataListener() {
                @Override
                public void onSuccess(String firstTypeId, String secondTypeId, List<IBaseInfo> data) {
                    if (finalIsNeedToGetSticker && !newStickerList.isEmpty()) {
                        for (Pair<LMeicamStickerClip, IDownloadBaseInfoCallback> sticker : newStickerList) {
                            String effectDesc = sticker.first.getPackageId();
                            IDownloadBaseInfoCallback iPreAssetDownloadCallback = sticker.second;
                            for (IBaseInfo baseInfo : data) {
                                if (baseInfo.getTag() instanceof EffectBean) {
                                    if (Objects.equals(((EffectBean) baseInfo.getTag()).getEffect_uuid(), effectDesc)) {
                                        if (!((AssetInfo) baseInfo).isHadDownloaded()) {
                                            DraftManager.getInstance().setEnableSaveDraft(false);
                                            downloadStickerAsset(context, MediaFunctionLayoutViewModel.this, 4, (AssetInfo) baseInfo, -1, iPreAssetDownloadCallback);
                                        } else {
                                            if (iPreAssetDownloadCallback != null) {
                                                iPreAssetDownloadCallback.onSuccess((AssetInfo) baseInfo);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFail() {
                    Log.i("MediaTimeLineTrackVM", "onFail: qqqq handleStickerOP");
                    DraftManager.getInstance().setEnableSaveDraft(false);
                }
            });
        }
    }


    /**
     * Receives one catalog fetch result. onSuccess gives the full list, and every entry tagged
     * with an EffectBean is treated as an AssetInfo. onFail gives no data.
     */
    public interface MediaFunctionGetDataListener {
        void onSuccess(String firstTypeId, String secondTypeId, List<IBaseInfo> data);

        void onFail();
    }
}
