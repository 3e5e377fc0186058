/*
 * Backs the editor's function panels. It loads material category trees and the asset list of each
 * category from the editor API, keeps copies in Room and in memory, and marks an asset as
 * downloaded when its unpacked cache directory exists and the md5 stored in MMKV matches the
 * server's. UI actions become Op and Sv messages: postOp sends each Op over RxBus to its target
 * tag, while postSv handles views aimed at this layout itself and forwards the rest. Incoming Ops
 * and local Svs are turned into LiveData values, reading editor state through getRq, which asks
 * the callback set by setRequestCallback and returns null until one is set. setContext must run
 * before any Room, cache-directory or font work, and the select-view handlers publish trees from
 * assetTypeListHashMap, so a view opened before its list has loaded receives null.
 */
package com.pelnedex.business.viewmodel;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.galrarel.network.NetworkApi;
import com.galrarel.network.download.DownloadManager;
import com.galrarel.room.AppDatabase;
import com.galrarel.room.dao.AssetTypeBeanDao;
import com.galrarel.room.entity.AssetTypeBeanEnitity;
import com.pelnedex.business.bean.function.AssetTypeBean;
import com.pelnedex.business.interf.IMediaLayoutCallback;
import com.pelnedex.business.network.EditorApiService;
import com.pelnedex.business.viewmodel.child.FontVM;
import com.pelnedex.business.widget.audio.AudioRecordManager;
import com.meicam.sdk.NvsColor;
import com.sdk.common.ui.widget.NewProgressDialog;
import com.sdk.common.viewmodel.BaseViewModel;
import com.sdk.meishesdk.bean.BaseInfo;
import com.sdk.meishesdk.bean.MeicamKeyFrame;
import com.sdk.meishesdk.bean.UIBean.BaseClipUIBean;
import com.sdk.meishesdk.effect.EffectManager;
import com.sdk.meishesdk.interf.IBaseInfo;
import io.reactivex.disposables.CompositeDisposable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import kotlin.Triple;
import android.content.res.TypedArray;
import android.text.TextUtils;
import com.galrarel.network.bean.BaseResponse;
import com.galrarel.network.bean.CommonPageBean;
import com.galrarel.room.dao.EffectBeanDao;
import com.galrarel.room.entity.EffectBeanEntity;
import com.pelnedex.business.view.Navigation;
import com.sdk.business.R;
import com.sdk.common.utils.AppUtils;
import com.sdk.common.utils.StringUtils;
import com.sdk.common.utils.ToastUtils;
import com.sdk.meishesdk.bean.EffectBean;
import com.sdk.meishesdk.bean.EffectCacheInfo;
import com.sdk.meishesdk.bean.asset.AssetInfo;
import com.tencent.mmkv.MMKV;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import java.io.File;
import android.content.res.AssetManager;
import cn.hutool.crypto.digest.DigestUtil;
import com.pelnedex.business.bean.function.KeyFrameCurveInfo;
import com.pelnedex.business.bean.material.AdjustInfo;
import com.pelnedex.business.bean.material.CanvasStyleInfo;
import com.pelnedex.business.bean.material.KeyFrameCurveBaseInfo;
import com.pelnedex.business.bean.material.SpeedCurveEditInfo;
import com.pelnedex.business.bean.operator.OpParam;
import com.pelnedex.business.bean.operator.edit.TransitionOp;
import com.pelnedex.business.interf.IDownloadFontBeanCallback;
import com.pelnedex.business.interf.IGetFontListCallback;
import com.pelnedex.business.utils.TaskBuilder;
import com.google.gson.reflect.TypeToken;
import com.sdk.aftvideosdk.base.constants.AftConstants;
import com.sdk.common.ResourceUtils;
import com.sdk.common.utils.FileUtils;
import com.sdk.common.utils.GsonUtils;
import com.sdk.common.utils.ThreadUtils;
import com.sdk.meishesdk.EditorEngine;
import com.sdk.meishesdk.Global;
import com.sdk.meishesdk.bean.FontBean;
import com.sdk.meishesdk.bean.FontStatus;
import com.sdk.meishesdk.bean.MaskInfoData;
import com.sdk.meishesdk.bean.PipMixedModeInfo;
import java.io.IOException;
import java.util.Locale;
import kotlin.Unit;
import android.graphics.PointF;
import com.galrarel.room.dao.FontBeanDao;
import com.galrarel.room.entity.FontBeanEntity;
import com.pelnedex.business.bean.function.AudioToneInfo;
import com.pelnedex.business.bean.material.CaptionFontInfo;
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
import com.sdk.meishesdk.bean.MeicamKeyframeControlPoints;
import com.pelnedex.business.bean.operator.edit.AdjustOp;
import com.pelnedex.business.bean.operator.edit.AnimationOp;
import com.pelnedex.business.bean.operator.edit.CanvasBackgroundOp;
import com.pelnedex.business.bean.operator.edit.CompoundCaptionOp;
import com.pelnedex.business.bean.operator.edit.EffectOp;
import com.pelnedex.business.bean.operator.edit.FilterOp;
import com.pelnedex.business.bean.operator.edit.MaskOp;
import com.pelnedex.business.bean.operator.edit.PipOp;
import com.pelnedex.business.bean.operator.edit.RatioOp;
import com.pelnedex.business.bean.operator.edit.SpeedOp;
import com.pelnedex.business.bean.showview.AdjustSv;
import com.pelnedex.business.bean.showview.AnimatorSv;
import com.pelnedex.business.bean.showview.CanvasBackgroundSv;
import com.pelnedex.business.bean.showview.CompoundCaptionSv;
import com.pelnedex.business.bean.showview.EffectSv;
import com.pelnedex.business.bean.showview.FilterSv;
import com.pelnedex.business.bean.showview.MaskSv;
import com.pelnedex.business.bean.showview.PipSv;
import com.pelnedex.business.bean.showview.RatioSv;
import com.pelnedex.business.bean.showview.SpeedSv;
import com.sdk.meishesdk.bean.AnimationData;
import com.galrarel.network.download.DownloadInfo;
import com.pelnedex.business.bean.operator.backup.BackupOp;
import com.pelnedex.business.bean.operator.edit.AudioOp;
import com.pelnedex.business.bean.require.BaseChildTrackRq;
import com.pelnedex.business.bean.require.BaseMainTrackRq;
import com.pelnedex.business.bean.require.CaptionRq;
import com.pelnedex.business.bean.showview.AudioSv;
import com.pelnedex.business.interf.IDownloadBaseInfoCallback;
import com.pelnedex.business.utils.StringUtil;
import com.sdk.common.utils.PermissionUtils;
import com.sdk.meishesdk.effect.EffectDownloadListener;
import com.pelnedex.business.bean.operator.Op;
import com.pelnedex.business.bean.require.AdjustRq;
import com.pelnedex.business.bean.require.AnimatorRq;
import com.pelnedex.business.bean.require.AudioRq;
import com.pelnedex.business.bean.require.CanvasBackgroundRq;
import com.pelnedex.business.bean.require.CompoundCaptionRq;
import com.pelnedex.business.bean.require.EffectRq;
import com.pelnedex.business.bean.require.FilterRq;
import com.pelnedex.business.bean.require.KeyFrameRq;
import com.pelnedex.business.bean.require.MaskRq;
import com.pelnedex.business.bean.require.PipRq;
import com.pelnedex.business.bean.require.RatioRq;
import com.pelnedex.business.bean.require.RqParam;
import com.pelnedex.business.bean.require.StickerRq;
import com.pelnedex.business.bean.require.TransitionRq;
import com.pelnedex.business.bean.showview.SpeedRq;
import com.pelnedex.business.bean.showview.Sv;
import com.pelnedex.business.bean.showview.TransitionSv;
import com.pelnedex.business.widget.draft.DraftManager;
import com.sdk.meishesdk.bean.local.LMeicamCompoundCaptionClip;
import com.sdk.meishesdk.bean.local.LMeicamStickerClip;
import java.util.Objects;
import com.pelnedex.business.bean.require.Rq;
import com.pelnedex.business.utils.ExportTask;
import com.hwangjr.rxbus.RxBus;
import com.sdk.meishesdk.bean.local.LMeicamTransition;

public class MediaFunctionLayoutViewModel extends BaseViewModel {
    /**
     * Log tag. Most log calls below repeat the same literal instead of using this constant.
     */
    private static final String TAG = "MediaTimeLineTrackVM";
    private static final String FONT_ASSETS_PATH = "font";
    /**
     * Same folder that getCanvasStyleList lists, though that method writes the path out as a
     * literal.
     */
    private static final String BACKGROUND_IMAGE_ASSETS_PATH = "background/image";
    //透明度设置，1:画中画，2:贴纸
    public static final int OPACITY_SET_PIP = 1;
    public static final int OPACITY_SET_STICKER = 2;

    /**
     * Set only by setContext, not by the constructor. Room access, cache-directory scans and the
     * font download dialog all dereference it, so it must be set before any of them run.
     */
    private Context context;
    public CountDownLatch countDownLatch;
    private IMediaLayoutCallback mCallback;
    /**
     * Rebuilt, bound to this model, every time setContext is called.
     */
    private FontVM mFontVM;
    /**
     * Created on the UI thread only when a forced font download finds fonts to fetch. Download
     * callbacks null-check it because the task queue starts before that UI-thread post has run.
     */
    public NewProgressDialog mNewProgressDialog;
    /**
     * First value: whether a main-track clip is selected. Second: whether it was selected again.
     * Third: menu enable flags keyed by string resource id, or null when deselecting or when the
     * op carried no clip object.
     */
    public MutableLiveData<Triple<Boolean, Boolean, Map<Integer, Boolean>>> selectMainClipLiveData = new MutableLiveData<>();
    /**
     * Receives the raw triple returned by SpeedRq(0) when the normal speed panel opens.
     */
    public MutableLiveData<Triple<Double, Boolean, Boolean>> showNormalSpeedSelectViewLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showCurveSpeedSelectViewLiveData = new MutableLiveData<>();
    /**
     * Pairs the curve item passed with the edit view (Sv param 110) with the current clip returned
     * by SpeedRq(2).
     */
    public MutableLiveData<Pair<BaseInfo, BaseClipUIBean>> showCurveSpeedEditLiveData = new MutableLiveData<>();
    public MutableLiveData<Long> playSeekOneClipLiveData = new MutableLiveData<>();
    public MutableLiveData<Long> updateCurveEditDurationLiveData = new MutableLiveData<>();
    /**
     * Curve name from SpeedOp action 4, param 116, together with the clip returned by SpeedRq(2).
     */
    public MutableLiveData<Pair<String, BaseClipUIBean>> updateCurveEditRevertLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showCanvasBackgroundColorSelectViewLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showCanvasBackgroundStyleSelectViewLiveData = new MutableLiveData<>();
    public MutableLiveData<Float> showCanvasBackgroundBLurLiveData = new MutableLiveData<>();
    /**
     * Adjust menu items with their strengths already converted by getAdjustStrength, plus the
     * three view flags under keys 110, 111 and 112.
     */
    public MutableLiveData<Pair<List<IBaseInfo>, Map<Integer, Object>>> showAdjustSelectViewLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> setRatioDataLiveData = new MutableLiveData<>();
    /**
     * The is_pip and is_edit map, the filter category tree (null if not yet loaded) and the triple
     * returned by FilterRq(0).
     */
    public MutableLiveData<Triple<Map<String, Object>, AssetTypeBean, Triple<String, Boolean, Float>>> showFilterSelectViewLiveData = new MutableLiveData<>();
    public MutableLiveData<Pair<Integer, Float>> showPipMixModeSelectViewLiveData = new MutableLiveData<>();
    public MutableLiveData<Pair<MeicamKeyFrame, MeicamKeyFrame>> showKeyFrameCurveSelectViewLiveData = new MutableLiveData<>();
    public MutableLiveData<Pair<MeicamKeyFrame, MeicamKeyFrame>> showKeyFrameCurveEditViewLiveData = new MutableLiveData<>();
    public MutableLiveData<Float> setFilterIntensityLiveData = new MutableLiveData<>();
    public MutableLiveData<Long> setTransitionDurationLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> cancelTransitionLiveData = new MutableLiveData<>();
    public MutableLiveData<Long> setAnimationDurationLiveData = new MutableLiveData<>();
    /**
     * Animation tree for type 103, together with the current clip, the pip flag and the trim
     * in/out pair read in handleAnimationSv.
     */
    public MutableLiveData<Pair<AssetTypeBean, Triple<BaseClipUIBean, Boolean, Pair<Long, Long>>>> showAnimationDataLiveData = new MutableLiveData<>();
    /**
     * Transition tree for type 5, together with the position, the string parameter and the
     * duration read in handleTransitionSv.
     */
    public MutableLiveData<Pair<AssetTypeBean, Triple<Integer, String, Long>>> showTransitionSelectViewLiveData = new MutableLiveData<>();
    public MutableLiveData<Pair<AssetTypeBean, String>> showEffectSelectViewLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showChildClipEditViewLiveData = new MutableLiveData<>();
    public MutableLiveData<AssetTypeBean> showStickerSelectViewLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showCaptionEditViewLiveData = new MutableLiveData<>();
    public MutableLiveData<AssetTypeBean> showCaptionEffectViewLiveData = new MutableLiveData<>();
    public MutableLiveData<Pair<Integer, Long>> showCaptionEffectDurationLiveData = new MutableLiveData<>();
    public MutableLiveData<AssetTypeBean> showCompoundCaptionSelectViewLiveData = new MutableLiveData<>();
    public MutableLiveData<String> setFunctionViewLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> showMaskSelectViewLiveData = new MutableLiveData<>();
    /**
     * Compound caption item position, together with the text, colour and font read for that
     * position.
     */
    public MutableLiveData<Pair<Integer, Triple<String, NvsColor, String>>> showCompoundCaptionEditViewLiveData = new MutableLiveData<>();
    public MutableLiveData<Float> showChangeVolumeViewLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> showRecordAudioViewLiveData = new MutableLiveData<>();
    /**
     * Opacity value and its source code, OPACITY_SET_PIP or OPACITY_SET_STICKER.
     */
    public MutableLiveData<Pair<Float, Integer>> showOpacityViewLiveData = new MutableLiveData<>();
    public MutableLiveData<Pair<Long, Long>> showAudioTransitionViewLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showAudioChangeToneViewLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> showAudioTrackLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> updateCaptionAnimationDurationLiveData = new MutableLiveData<>();
    /**
     * Carries the literal "show" from handleAudioSv and "dismiss" from handleAudioOp.
     */
    public MutableLiveData<String> showSoundEffectViewLiveData = new MutableLiveData<>();

    /**
     * Each network loader replaces this with a fresh container when it finds it disposed, so a
     * request still subscribes after an earlier dispose.
     */
    protected CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Asset type to its category tree root. Filled by getAssetTypeListFromNet or
     * getAssetTypeListFromDB and read by the select-view handlers and getCustomCaptions; a type
     * that has not been loaded maps to null.
     */
    private HashMap<Integer, AssetTypeBean> assetTypeListHashMap = new HashMap<>();
    /**
     * Filled once by getCurveSpeedList and returned as the same list on later calls.
     */
    private List<IBaseInfo> curveSpeedList = new ArrayList<>();
    /**
     * Replaced with a new list on every getNormalSpeedList call.
     */
    private ArrayList<Float> normalSpeedList = new ArrayList<>();
    /**
     * Collects items across leaf categories while getTransitionTrackListOp runs; cleared at the
     * start of each run.
     */
    private ArrayList<IBaseInfo> transitionList = new ArrayList<>();
    private ArrayList<IBaseInfo> captionAnimationInList = new ArrayList<>();
    private ArrayList<IBaseInfo> captionAnimationOutList = new ArrayList<>();
    private ArrayList<IBaseInfo> captionAnimationCombineList = new ArrayList<>();
    /**
     * Lazily filled tab names and ids; insertion order gives the tab order.
     */
    private LinkedHashMap<String, Integer> captionTabHashMap = new LinkedHashMap<>();
    private ArrayList<IBaseInfo> captionStyleList = new ArrayList<>();
    public ArrayList<DownloadManager> downloadManagerList = new ArrayList<>();
    private LinkedHashMap<Integer, ArrayList<IBaseInfo>> effectInfoHashMap = new LinkedHashMap<>();
    /**
     * Same lazy, ordered scheme as captionTabHashMap, for sticker tabs.
     */
    private LinkedHashMap<String, Integer> stickerTabHashMap = new LinkedHashMap<>();
    private LinkedHashMap<Integer, ArrayList<IBaseInfo>> stickerInfoHashMap = new LinkedHashMap<>();
    private ArrayList<IBaseInfo> animatorInList = new ArrayList<>();
    private ArrayList<IBaseInfo> animatorOutList = new ArrayList<>();
    private ArrayList<IBaseInfo> animatorGroupList = new ArrayList<>();
    private ArrayList<IBaseInfo> compoundCaptionList = new ArrayList<>();
    /**
     * Set by showEffectTrackOp and read by setEffectItemOp, so the track choice must be made
     * before an effect is applied; it is false until then.
     */
    private boolean isFxForClip = false;
    /**
     * Created on the first setStartRecordOp call and kept afterwards.
     */
    private AudioRecordManager mAudioRecordManager = null;
    /**
     * Updated with postValue from the recorder's progress callback; the value is the formatted
     * seconds followed by "s".
     */
    public MutableLiveData<String> recordTimeLiveData = new MutableLiveData<>();
    /**
     * Set to true through postValue when a record-end op from another source is handled.
     */
    public MutableLiveData<Boolean> recordStateLiveData = new MutableLiveData<>();

    public Context getContext() {
        return context;
    }

    /**
     * Must be called before loading anything from Room, the cache directory or fonts.
     */
    public void setContext(Context context) {
        this.context = context;
        mFontVM = new FontVM(this);
    }

    public MediaFunctionLayoutViewModel(Application application) {
        super(application);
    }


    // Maps an asset type to the server-side material category id
    public int getCategoryId(int assetType) {
        // Unmapped asset types give category id 0, which getAssetTypeList still sends to the
        // server. Example: filters (asset type 2, see getFilterList) keep id 2, transitions (5)
        // get 5, and effects (36) get 9.
        int category_id = 0;
        switch (assetType) {
            case 112:
                category_id = 4;
                break;
            case 36:
                category_id = 9;
                break;
            case 2:
                category_id = 2;
                break;
            case 16:
                category_id = 8;
                break;
            case 4:
                category_id = 3;
                break;
            case 103:
                category_id = 10;
                break;
            case 5:
                category_id = 5;
                break;
        }
        return category_id;
    }

    /**
     * Gives the name used for the root of each category tree and in the missing-cache toast.
     * Unmapped types give an empty string.
     */
    public String getCategoryName(int assetType) {
        String category_name = "";
        switch (assetType) {
            case 112:
                category_name = "字幕特效";
                break;
            case 36:
                category_name = "特效";
                break;
            case 2:
                category_name = "滤镜";
                break;
            case 16:
                category_name = "复合字幕";
                break;
            case 4:
                category_name = "贴纸";
                break;
            case 103:
                category_name = "动画";
                break;
            case 5:
                category_name = "转场";
                break;
        }
        return category_name;
    }

    /**
     * Splits the animation root (103) and the caption style root (112) into sub-types by category
     * name; all other types pass through unchanged. Example: the name 入动画 turns 103 into 27 but
     * turns 112 into 32, and an unknown name leaves either root as it is. A 103 remap cannot fall
     * into the 112 check, because it yields 27, 28, 29 or 103.
     */
    public int getNewAssetType(int assetType, String name) {
        if (assetType == 103) {
            assetType = getAnimatorType(assetType, name);
        }
        if (assetType == 112) {
            assetType = getCaptionAssetType(name);
        }
        Log.i(TAG, "getNewAssetType: assetType:" + assetType);
        return assetType;
    }

    /**
     * An unknown name returns the incoming type unchanged.
     */
    private int getAnimatorType(int assetType, String name) {
        switch (name) {
            case "入动画":
                assetType = 27;
                break;
            case "出动画":
                assetType = 28;
                break;
            case "组合动画":
                assetType = 29;
                break;
        }
        return assetType;
    }

    /**
     * Unlike getAnimatorType, this ignores any incoming type and falls back to 112 when the name
     * is unknown.
     */
    public int getCaptionAssetType(String name) {
        int assetType = 112;
        switch (name) {
            case "花字":
                assetType = 30;
                break;
            case "入动画":
                assetType = 32;
                break;
            case "出动画":
                assetType = 33;
                break;
            case "组合动画":
                assetType = 34;
                break;
        }
        return assetType;
    }

    /**
     * Every listed case assigns false and there is no other assignment, so this returns false for
     * any type and getCommonAssetData adds no leading "none" item.
     */
    public boolean isNeedToAddNoAssetInfo(int assetType) {
        boolean isNeedToAddNoAssetInfo = false;
        switch (assetType) {
            case 112:
            case 36:
            case 2:
            case 16:
            case 4:
            case 103:
            case 5:
                isNeedToAddNoAssetInfo = false;
                break;
        }
        return isNeedToAddNoAssetInfo;
    }

    /**
     * Gives the cache sub-directory for a leaf type. The roots 103 and 112, and any unmapped type,
     * give an empty string, which convertCommonData resolves to the cache directory itself.
     */
    public String getAssetCachePath(int assetType) {
        String cachePath = "";
        switch (assetType) {
            case 36:
                cachePath = EffectManager.CACHE_EFFECT_EFFECT_DIR;
                break;
            case 2:
                cachePath = EffectManager.CACHE_EFFECT_FILTER_DIR;
                break;
            case 16:
                cachePath = EffectManager.CACHE_EFFECT_COMPOUND_CAPTION_DIR;
                break;
            case 4:
                cachePath = EffectManager.CACHE_EFFECT_STICKER_DIR;
                break;
            case 5:
                cachePath = EffectManager.CACHE_EFFECT_TRANSITION_DIR;
                break;
            case 27:
                cachePath = EffectManager.CACHE_EFFECT_ANIMATOR_IN_DIR;
                break;
            case 28:
                cachePath = EffectManager.CACHE_EFFECT_ANIMATOR_OUT_DIR;
                break;
            case 29:
                cachePath = EffectManager.CACHE_EFFECT_ANIMATOR_COMB_DIR;
                break;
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
        }

        return cachePath;
    }


    /**
     * Entry point for the per-feature list getters: it resolves the server category from the asset
     * type and starts the network load. Results reach the listener asynchronously, once per leaf
     * category.
     */
    public void getAssetTypeList(int assetType, MediaFunctionGetDataListener mediaFunctionGetDataListener) {
        int category_id = getCategoryId(assetType);
        String category_name = getCategoryName(assetType);
        getAssetTypeListFromNet(assetType, category_id, category_name, mediaFunctionGetDataListener);
    }

    /**
     * Fetches page 1 of the category tree. On success it wraps the server's first-level categories
     * under a synthetic root, stamps parent ids, saves the tree to Room, caches it in memory and
     * loads every leaf's asset list. On failure it rebuilds the tree from Room and calls onFail
     * only when no cached root exists.
     */
    public void getAssetTypeListFromNet(int assetType, int category_id, String category_name, MediaFunctionGetDataListener mediaFunctionGetDataListener) {
        // Subscriptions added to a disposed container are disposed at once, so a fresh container
        // is made first.
        if (disposable.isDisposed()) {
            disposable = new CompositeDisposable();
        }
        disposable.add(NetworkApi.Companion.getRetrofit(EditorApiService.class).getMaterialTypeList(category_id, 1)
                .compose(NetworkApi.Companion.getInstance().transformerThread())
                .subscribe(result -> {
                    Log.i(TAG, "getAssetTypeListFromNet: assetType：" + assetType + " category_id:" + category_id + " category_name:" + category_name);
                    Log.i(TAG, "getAssetTypeListFromNet: success:" + result.getMessage() + " " + result.getCode());
                    List<AssetTypeBean> typeBeans = result.getData();
                    if (typeBeans != null) {
                        for (int i = 0; i < typeBeans.size(); i++) {
                            Log.i(TAG, "getAssetTypeListFromNet: typeBeans name:" + typeBeans.get(i).getType_name());
                            Log.i(TAG, "getAssetTypeListFromNet: typeBeans type_id:" + typeBeans.get(i).getType_id());

                            if (typeBeans.get(i).getChildCategory() != null) {
                                for (int k = 0; k < typeBeans.get(i).getChildCategory().size(); k++) {
                                    Log.i(TAG, "getAssetTypeListFromNet: typeBeans child  name:" + typeBeans.get(i).getChildCategory().get(k).getType_id());
                                    Log.i(TAG, "getAssetTypeListFromNet: typeBeans child  type_id:" + typeBeans.get(i).getChildCategory().get(k).getType_name());
                                    Log.i(TAG, "getAssetTypeListFromNet: typeBeans child  child:" + typeBeans.get(i).getChildCategory().get(k).getChildCategory());
                                }
                            }
                        }
                    }
                    // The root uses the asset type as its type id and -1 as its parent, which is
                    // exactly the pair getAssetTypeListFromDB searches for.
                    AssetTypeBean mainAssetTypeBean = new AssetTypeBean();
                    mainAssetTypeBean.setParentId("-1");
                    mainAssetTypeBean.setType_id(assetType + "");
                    mainAssetTypeBean.setType_name(category_name);
                    mainAssetTypeBean.setChildCategory(typeBeans);
                    // Only the first two levels under the root get parent ids here; deeper levels
                    // keep what the server sent. Parent ids matter because both the Room row id
                    // and the asset list key are the parent id concatenated with the type id.
                    for (AssetTypeBean firstBean : mainAssetTypeBean.getChildCategory()) {
                        firstBean.setParentId(mainAssetTypeBean.getType_id());
                        if (firstBean.getChildCategory() == null) {
                            continue;
                        }

                        for (AssetTypeBean secondBean : firstBean.getChildCategory()) {
                            secondBean.setParentId(firstBean.getType_id());
                        }
                    }
                    // Saving the tree lets getAssetTypeListFromDB rebuild it when a later request
                    // fails.
                    saveAssetTypeBeanToDB(mainAssetTypeBean);
                    assetTypeListHashMap.put(assetType, mainAssetTypeBean);
                    // Starts one asset-list load per leaf category, so the listener can fire
                    // several times for a single asset type.
                    getCommonAssetData(assetType, mediaFunctionGetDataListener);

                }, error -> {
                    Log.i(TAG, "getAssetTypeListFromNet: error:" + error.getMessage());
                    // Network failure falls back to the Room copy; the listener hears onFail only
                    // if that copy is missing too.
                    boolean isSuccess = getAssetTypeListFromDB(assetType, mediaFunctionGetDataListener);
                    Log.i(TAG, "getAssetTypeListFromNet: isSuccess :" + isSuccess);
                    if (!isSuccess) {
                        if (mediaFunctionGetDataListener != null) {
                            mediaFunctionGetDataListener.onFail();
                        }
                    }
                }));
    }

    /**
     * Flattens the tree into rows whose id is the parent id concatenated with the type id.
     * Example: a transition root (parent "-1", type "5") gets id "-15", and a first-level child
     * "12" under it gets "512". All rows go into Room in one insertAll call after the recursion
     * finishes.
     */
    public void saveAssetTypeBeanToDB(AssetTypeBean mainTypeBean) {
        AssetTypeBeanDao assetTypeBeanDao = AppDatabase.Companion.getInstance(context).AssetTypeBeanDao();
        List<AssetTypeBeanEnitity> assetTypeBeanEnitities = new ArrayList<>();
        String id = mainTypeBean.getParentId() + mainTypeBean.getType_id();
        AssetTypeBeanEnitity mainEntity = new AssetTypeBeanEnitity(id, mainTypeBean.getParentId(), mainTypeBean.getType_id(), mainTypeBean.getType_name());
        assetTypeBeanEnitities.add(mainEntity);
        insertChildTypeBeanToDB(mainTypeBean, assetTypeBeanEnitities);
        assetTypeBeanDao.insertAll(assetTypeBeanEnitities);
    }

    /**
     * Depth-first walk that appends each child before its own children. The caller checks for a
     * null child list before recursing; the top-level call expects the root to have a list.
     */
    private void insertChildTypeBeanToDB(AssetTypeBean mainTypeBean, List<AssetTypeBeanEnitity> assetTypeBeanEnitities) {
        for (AssetTypeBean childTypeBean : mainTypeBean.getChildCategory()) {
            String firstId = childTypeBean.getParentId() + childTypeBean.getType_id();
            AssetTypeBeanEnitity firstMainTypeBeanEntity = new AssetTypeBeanEnitity(firstId, childTypeBean.getParentId(), childTypeBean.getType_id(), childTypeBean.getType_name());
            assetTypeBeanEnitities.add(firstMainTypeBeanEntity);
            if (childTypeBean.getChildCategory() != null) {
                insertChildTypeBeanToDB(childTypeBean, assetTypeBeanEnitities);
            }
        }
    }

    /**
     * onSuccess receives the category's parent id, its own type id and its asset list. The tree
     * loaders call it once per leaf category, and getCaptionFontList calls it once with null ids.
     * onFail is raised only when the category tree can be loaded from neither the network nor
     * Room.
     */
    public static interface MediaFunctionGetDataListener {
        public void onSuccess(String typeId, String typeNameId, List<IBaseInfo> list);

        public void onFail();
    }

    /**
     * Rebuilds the tree from Room. The root is the row whose type id is the asset type and whose
     * parent is -1, and the children of each level are the rows whose parent id equals that
     * level's type id. Returns false, after a toast, only when the root row is missing; a root
     * with no children still returns true, but no listener call follows.
     */
    public boolean getAssetTypeListFromDB(int assetType, MediaFunctionGetDataListener listener) {
        AssetTypeBeanDao dao = AppDatabase.Companion.getInstance(context).AssetTypeBeanDao();
        AssetTypeBeanEnitity entity = dao.find(assetType + "", "-1");
        if (entity == null) {
            ToastUtils.showLong("数据库中没有缓存：" + getCategoryName(assetType) + "类型数据");
            return false;
        }

        // 根节点
        String rootTypeName = entity.getType_name();
        List<AssetTypeBean> nodeList = new ArrayList<>();

        // 一级分类节点
        List<AssetTypeBeanEnitity> totalChildList = dao.find(assetType + "");
        for (AssetTypeBeanEnitity item : totalChildList) {
            AssetTypeBean node = createChildTypeBean(dao, item);
            if (node != null) {
                nodeList.add(node);
            }
        }

        // 全部分类列表
        AssetTypeBean allCategoryAssetTypeBean = new AssetTypeBean();
        allCategoryAssetTypeBean.setParentId("-1");
        allCategoryAssetTypeBean.setType_id(assetType + "");
        allCategoryAssetTypeBean.setType_name(rootTypeName);
        allCategoryAssetTypeBean.setChildCategory(nodeList);
        // Replaces any tree already cached for this type, as the network path does.
        assetTypeListHashMap.put(assetType, allCategoryAssetTypeBean);

        getCommonAssetData(assetType, listener);
        return true;
    }

    /**
     * Builds the subtree under one row by querying the rows whose parent is this row's type id.
     * Relies on the stored rows forming a tree: the recursion stops only at a type id with no rows
     * under it.
     */
    private AssetTypeBean createChildTypeBean(AssetTypeBeanDao dao, AssetTypeBeanEnitity item) {
        if (item == null) {
            return null;
        }
        String parentId = item.getParent_id();
        String child_id = item.getType_id();
        String child_name = item.getType_name();

        List<AssetTypeBean> nodeList = new ArrayList<>();

        List<AssetTypeBeanEnitity> totalChildList = dao.find(child_id);
        for (AssetTypeBeanEnitity item1 : totalChildList) {
            AssetTypeBean node = createChildTypeBean(dao, item1);
            if (node != null) {
                nodeList.add(node);
            }
        }

        AssetTypeBean assetTypeBean = new AssetTypeBean();
        assetTypeBean.setParentId(parentId);
        assetTypeBean.setType_id(child_id);
        assetTypeBean.setType_name(child_name);
        assetTypeBean.setChildCategory(nodeList);
        return assetTypeBean;
    }

    /**
     * Walks the cached tree and requests the asset list of each leaf. A first-level category with
     * children hands on each child; a first-level category without children is itself the leaf.
     * The cache path comes from the first-level type, so all of its children share one directory.
     * Example: under 103, a first-level category named 入动画 becomes 27 with the animation-in
     * directory, and its children stay 27, because only 103 and 112 are remapped.
     */
    public void getCommonAssetData(int assetType, MediaFunctionGetDataListener listener) {
        // Expects this type's tree to be in assetTypeListHashMap; both tree loaders put it there
        // just before calling.
        AssetTypeBean assetTypeBean = assetTypeListHashMap.get(assetType);
        List<AssetTypeBean> childCategory = assetTypeBean.getChildCategory();

        // An empty tree returns without calling the listener, so the caller gets no callback at
        // all.
        if (childCategory == null || childCategory.size() == 0) {
            return;
        }

        // 为每个一级分类处理数据
        for (AssetTypeBean item : childCategory) {
            int parentNewAssetType = getNewAssetType(assetType, item.getType_name());
            // Reads the flag from the root type rather than the remapped one.
            boolean isNeedToAddNoBaseInfo = isNeedToAddNoAssetInfo(assetType);
            String cachePath = getAssetCachePath(parentNewAssetType);

            Log.i("MediaTimeLineTrackVM", "getCommonAssetData: firstNewAssetType:" + parentNewAssetType);
            if (item.getChildCategory() != null && item.getChildCategory().size() > 0) {
                for (AssetTypeBean subItem : item.getChildCategory()) {
                    int childNewAssetType = getNewAssetType(parentNewAssetType, subItem.getType_name());
                    Log.i("MediaTimeLineTrackVM", "getCommonAssetData: secondNewAssetType:" + childNewAssetType);

                    getCommonAssetData(childNewAssetType, subItem, cachePath, isNeedToAddNoBaseInfo, listener);
                }
            } else {
                getCommonAssetData(parentNewAssetType, item, cachePath, isNeedToAddNoBaseInfo, listener);
            }
        }
    }

    /**
     * Returns the in-memory list and calls the listener at once when the list holds more than the
     * optional "none" item. Otherwise it returns a new list that the network request fills later,
     * so callers should rely on the listener, not the return value, for fresh data.
     */
    public List<IBaseInfo> getCommonAssetData(int assetType, AssetTypeBean assetTypeBean, String cachePath, boolean isNeedToAddNoBaseInfo, MediaFunctionGetDataListener listener) {
        Log.i("MediaTimeLineTrackVM", "getCommonAssetData: assetType:" + assetType);

        // 父级分类id和该级分类的id
        String parentId = assetTypeBean.getParentId();
        String typeId = assetTypeBean.getType_id();

        // 该级分类的所有数据
        List<IBaseInfo> baseInfoList = assetTypeBean.getEffectBeanList();
        // Example: with the "none" item expected, a cached list of size 1 holds only that
        // placeholder and is reloaded, while a list of size 2 is reused.
        int count = isNeedToAddNoBaseInfo ? 1 : 0;
        if (baseInfoList != null && baseInfoList.size() > count) {
            // 使用内存数据
            if (listener != null) {
                listener.onSuccess(parentId, typeId, baseInfoList);
            }
        } else {
            baseInfoList = new ArrayList<>();
            // The placeholder carries an empty EffectBean tag, so code that reads tags as
            // EffectBean also works on it.
            if (isNeedToAddNoBaseInfo) {
                AssetInfo noInfo = new AssetInfo();
                noInfo.setName(StringUtils.getString(R.string.no));
                noInfo.setCoverId(R.mipmap.ic_no);
                noInfo.setHadDownloaded(true);
                noInfo.setType(assetType);
                noInfo.setEffectMode(BaseInfo.EFFECT_MODE_BUILTIN);

                EffectBean noBean = new EffectBean("", StringUtils.getString(R.string.no), "", "", "", "", "", "", "");
                noInfo.setTag(noBean);
                baseInfoList.add(noInfo);
            }
            getCommonAssetDataFromNet(assetType, assetTypeBean, baseInfoList, cachePath, isNeedToAddNoBaseInfo, listener);
        }
        return baseInfoList;
    }

    /**
     * Reads the rows saved under the same asset type and parent-plus-type key that
     * getCommonAssetDataFromNet writes, rebuilds the EffectBeans and converts them into the given
     * list. Returns false without calling the listener when nothing is cached.
     */
    private boolean getCommonAssetDataFromDB(AssetTypeBean assetTypeBean, List<IBaseInfo> baseInfoList, String cachePath, int assetType, MediaFunctionGetDataListener listener) {
        EffectBeanDao dao = AppDatabase.Companion.getInstance(context).EffectBeanDao();

        // 父级分类id和该级分类的id
        String parentId = assetTypeBean.getParentId();
        String typeId = assetTypeBean.getType_id();

        String key = parentId + typeId;
        List<EffectBeanEntity> entityList = dao.find(assetType, key);
        if (entityList.size() == 0) {
            return false;
        }

        List<EffectBean> beanList = new ArrayList<>();
        for (EffectBeanEntity entity : entityList) {
            EffectBean bean = new EffectBean(entity.getCover(),
                    entity.getEffect(),
                    entity.getEffect_category(),
                    entity.getEffect_name(),
                    entity.getEffect_resolution(),
                    entity.getEffect_type(),
                    entity.getEffect_uuid(),
                    entity.getId(),
                    entity.getMd5());
            beanList.add(bean);
        }

        convertCommonData(beanList, baseInfoList, cachePath, assetType);
        assetTypeBean.setEffectBeanList(baseInfoList);

        if (listener != null) {
            listener.onSuccess(parentId, typeId, baseInfoList);
        }
        return true;
    }

    /**
     * Requests page 1 with up to 500 items for one leaf category; a category with more items only
     * shows its first 500.
     */
    private void getCommonAssetDataFromNet(int assetType, AssetTypeBean assetTypeBean, List<IBaseInfo> baseInfoList, String cachePath, boolean isNeedToAddNoBaseInfo, MediaFunctionGetDataListener listener) {
        // 父级分类id和该级分类的id
        String parentId = assetTypeBean.getParentId();
        String typeId = assetTypeBean.getType_id();

        Observable<BaseResponse<CommonPageBean<EffectBean>>> observable = NetworkApi.Companion.getRetrofit(EditorApiService.class).getMaterialList(typeId, 1, 500);

        // The same key is used for Room rows here and for the reads in getCommonAssetDataFromDB.
        String key = parentId + typeId;
        if (disposable.isDisposed()) {
            disposable = new CompositeDisposable();
        }

        Disposable disposable1 = observable.compose(NetworkApi.Companion.getInstance().applySchedulers(null)).subscribe(response -> {
            // A null response or null data returns quietly: no listener call and no database
            // fallback.
            if (response == null || response.getData() == null) {
                return;
            }
            List<EffectBean> list = response.getData().getList();
            List<EffectBeanEntity> entityList = new ArrayList<>();
            if (list == null) {
                throw new AssertionError();
            }
            for (EffectBean item : list) {
                EffectBeanEntity entity = new EffectBeanEntity(item.getId(),
                        assetType,
                        key,
                        item.getCover(),
                        item.getEffect(),
                        item.getEffect_category(),
                        item.getEffect_name(),
                        item.getEffect_resolution(),
                        item.getEffect_type(),
                        item.getEffect_uuid(),
                        item.getMd5());
                entityList.add(entity);
            }

            // 插入到数据库中
            AppDatabase appDatabase = AppDatabase.Companion.getInstance(context);
            appDatabase.EffectBeanDao().insertAll(entityList);

            // Appends after the "none" item, if there is one.
            convertCommonData(list, baseInfoList, cachePath, assetType);
            // Storing the list on the category bean is what lets the next getCommonAssetData call
            // reuse it from memory.
            assetTypeBean.setEffectBeanList(baseInfoList);

            if (listener != null) {
                listener.onSuccess(parentId, typeId, baseInfoList);
            }

            Log.i("MediaTimeLineTrackVM", "getCommonDataFromNet: assetTypeBean size :" + assetTypeBean.getEffectBeanList().size());
        }, throwable -> {
            ToastUtils.showLong(throwable.getMessage());

            // 若出错，则保留"无"条目并从数据库读取缓存
            IBaseInfo noValue = null;
            if (isNeedToAddNoBaseInfo && baseInfoList.size() > 0) {
                noValue = baseInfoList.get(0);
            }
            baseInfoList.clear();
            if (isNeedToAddNoBaseInfo && noValue != null) {
                baseInfoList.add(noValue);
            }
            // If the database also has nothing for this key, the listener is not called and the
            // list keeps at most the "none" item.
            boolean result = getCommonAssetDataFromDB(assetTypeBean, baseInfoList, cachePath, assetType, listener);
            Log.i("MediaTimeLineTrackVM", "getCommonAssetDataFromNet: getAssetTypeListFromNet:" + result + " " + assetType);
        });


        // 添加到CompositeDisposable中
        disposable.add(disposable1);
    }

    /**
     * Marks a bean as downloaded only when the cache directory holds an entry named by its uuid
     * and MMKV stores its md5 under "<assetType> <uuid>", the key downloadCommonAsset writes after
     * a verified install. Every bean, downloaded or not, is then wrapped in an AssetInfo and
     * appended in server order.
     */
    private void convertCommonData(List<EffectBean> list, List<IBaseInfo> baseInfoList, String cachePath, int assetType) {
        // 处理是否下载以及参数
        File cacheFile = AppUtils.getApp().getCacheDir();
        File effects = new File(cacheFile, cachePath);
        // mkdir creates only the last level of the path; its result is not checked, and listFiles
        // below returns null if the directory still does not exist.
        if (!effects.exists()) {
            effects.mkdir();
        }
        File[] files = effects.listFiles();
        HashMap<String, File> hashMap = new HashMap<>();
        if (files != null && files.length != 0) {
            for (File item : files) {
                hashMap.put(item.getName(), item);
            }
        }

        for (EffectBean item : list) {
            if (hashMap.containsKey(item.getEffect_uuid())) {
                // Example: type 36 and uuid u1 give the key "36 u1". This format must stay
                // identical to the one in downloadCommonAsset, or finished downloads are no longer
                // recognised.
                String key = assetType + " " + item.getEffect_uuid();
                String uuid = MMKV.defaultMMKV().decodeString(key);
                if (!TextUtils.isEmpty(uuid) && uuid.equals(item.getMd5())) {
                    // md5一致时标记为已下载，并读取缓存文件信息
                    item.setHadDownload(true);
                    File file = hashMap.get(item.getEffect_uuid());
                    if (file != null) {
                        // The cache info is built from the files inside the uuid directory, which
                        // is what later lets an effect be applied from its unpacked path.
                        File[] effectFiles = file.listFiles();
                        EffectCacheInfo effectCacheInfo = EffectManager.getInstance().convertEffectCacheFile(effectFiles);
                        item.setEffectCacheInfo(effectCacheInfo);
                    }
                }
            }
        }

        for (EffectBean item : list) {
            AssetInfo assetInfoBean = new AssetInfo();
            assetInfoBean.setName(item.getEffect_name());
            assetInfoBean.setId(item.getId());
            assetInfoBean.setEffectId(item.getId());
            assetInfoBean.setPackageId(item.getId());
            assetInfoBean.setEffectMode(BaseInfo.EFFECT_MODE_PACKAGE);
            // The bean kept as the tag is what the resource-check handlers compare by uuid, and
            // what createAnimationData reads.
            assetInfoBean.setTag(item);
            assetInfoBean.setVersion(2);
            assetInfoBean.setType(assetType);
            assetInfoBean.setMinAppVersion("2.0.2");

            assetInfoBean.setCoverPath(item.getCover());
            assetInfoBean.setAssetPath(item.getEffect());

            // Copies the state decided in the loop above onto the list item the adapters read.
            assetInfoBean.setHadDownloaded(item.getHadDownload());

            baseInfoList.add(assetInfoBean);
        }
    }

    /**
     * 获取导航栏数据
     */
    public List<Navigation> getNavigationList(Context context, boolean isSimplyDevIntegration) {
        // Builds one Navigation per menu level from paired icon and text resource arrays. The
        // simple and full integration sets differ only in which arrays they read and how many.
        List<Navigation> list = new ArrayList<>();
        if (isSimplyDevIntegration) {
            addNavigationItemForSimpleFunction(context, list);
        } else {
            addNavigationNavigationForCompleteFunction(context, list);
        }
        return list;
    }

    /**
     * 添加迷你功能接入资源栏数据
     */
    private void addNavigationItemForSimpleFunction(Context context, List<Navigation> list) {
        // Reads the fhl_ prefixed arrays. Entries are appended in this fixed order.
        list.add(createNavigation(context,
                R.array.fhl_navigation_main0_icon,
                R.array.fhl_navigation_main0_text));
        list.add(createNavigation(context,
                R.array.fhl_navigation_sticker_caption1_icon,
                R.array.fhl_navigation_sticker_caption1_text));
        list.add(createNavigation(context,
                R.array.fhl_navigation_effect1_icon,
                R.array.fhl_navigation_effect1_text));
        list.add(createNavigation(context,
                R.array.fhl_navigation_video_edit_icon,
                R.array.fhl_navigation_video_edit_text));
        list.add(createNavigation(context,
                R.array.fhl_navigation_caption_edit2_icon,
                R.array.fhl_navigation_caption_edit2_text));
        list.add(createNavigation(context,
                R.array.fhl_navigation_sticker_edit2_icon,
                R.array.fhl_navigation_sticker_edit2_text));
        list.add(createNavigation(context,
                R.array.fhl_navigation_compound_caption_edit2_icon,
                R.array.fhl_navigation_compound_caption_edit2_text));
        list.add(createNavigation(context,
                R.array.fhl_navigation_effect_edit2_icon,
                R.array.fhl_navigation_effect_edit2_text));
        list.add(createNavigation(context,
                R.array.fhl_navigation_audio_edit_icon,
                R.array.fhl_navigation_audio_edit_text));
    }

    /**
     * 添加完整功能接入资源栏数据
     */
    private void addNavigationNavigationForCompleteFunction(Context context, List<Navigation> list) {
        // Reads the navigation_ arrays, a longer sequence than the simple set.
        list.add(createNavigation(context,
                R.array.navigation_main0_icon,
                R.array.navigation_main0_text));
        list.add(createNavigation(context,
                R.array.navigation_video_edit1_icon,
                R.array.navigation_video_edit1_text));
        list.add(createNavigation(context,
                R.array.navigation_picture_edit1_icon,
                R.array.navigation_picture_edit1_text));
        list.add(createNavigation(context,
                R.array.navigation_speed1_icon,
                R.array.navigation_speed1_text));
        list.add(createNavigation(context,
                R.array.navigation_filter1_icon,
                R.array.navigation_filter1_text));
        list.add(createNavigation(context,
                R.array.navigation_effect1_icon,
                R.array.navigation_effect1_text));
        list.add(createNavigation(context,
                R.array.navigation_effect_edit2_icon,
                R.array.navigation_effect_edit2_text));
        list.add(createNavigation(context,
                R.array.navigation_sticker1_icon,
                R.array.navigation_sticker1_text));
        list.add(createNavigation(context,
                R.array.navigation_sticker_edit2_icon,
                R.array.navigation_sticker_edit2_text));
        list.add(createNavigation(context,
                R.array.navigation_caption_edit2_icon,
                R.array.navigation_caption_edit2_text));
        list.add(createNavigation(context,
                R.array.navigation_combined_caption_edit2_icon,
                R.array.navigation_combined_caption_edit2_text));
        list.add(createNavigation(context,
                R.array.navigation_water_mark1_icon,
                R.array.navigation_water_mark1_text));
        list.add(createNavigation(context,
                R.array.navigation_audio1_icon,
                R.array.navigation_audio1_text));
        list.add(createNavigation(context,
                R.array.navigation_audio_edit2_icon,
                R.array.navigation_audio_edit2_text));
        list.add(createNavigation(context,
                R.array.navigation_pip1_icon,
                R.array.navigation_pip1_text));
        list.add(createNavigation(context,
                R.array.navigation_background1_icon,
                R.array.navigation_background1_text));
        list.add(createNavigation(context,
                R.array.navigation_filter_edit_2_icon,
                R.array.navigation_filter_edit_2_text));
        list.add(createNavigation(context,
                R.array.navigation_adjust_edit_2_icon,
                R.array.navigation_adjust_edit_2_text));
    }

    /**
     * The text array starts with three header slots (name, previous name and level, with level 1
     * when absent), followed by one title and next-name pair per icon. Example: after the header,
     * start is 3, so icon 0 reads title 3 and next 4, icon 1 reads 5 and 6, and icon 2 reads 7 and
     * 8.
     */
    private static Navigation createNavigation(Context context, int iconArray, int title_name_array) {
        Navigation navigation = new Navigation();

        TypedArray iconArrayID = context.getResources().obtainTypedArray(iconArray);
        TypedArray nameList = context.getResources().obtainTypedArray(title_name_array);
        List<Navigation.Item> list = new ArrayList<>(iconArrayID.length());

        int start = 0;
        // Each start++ moves past one header slot, leaving start at 3 for the item loop.
        navigation.setName(nameList.getResourceId(start++, -1))
                .setPreName(nameList.getResourceId(start++, -1))
                .setLevel(nameList.getInt(start++, 1))
                .setItems(list);

        for (int i = 0; i < iconArrayID.length(); i++) {

            int iconRes = iconArrayID.getResourceId(i, -1);
            // An icon equal to the ratio icon is dropped without advancing start.
            if (iconRes == R.mipmap.main_menu_ic_ratio) {
                // 跳过比例图标
                continue;
            }
            list.add(new Navigation.Item()
                    .setIconId(iconRes)
                    .setTitleId(nameList.getResourceId(i + (start++), -1))
                    .setNextName(nameList.getResourceId(i + start, -1)));

        }

        // Both TypedArrays are recycled once every index has been read; nothing may read from them
        // afterwards.
        iconArrayID.recycle();
        nameList.recycle();

        return navigation;
    }

    /**
     * 获取正常速度列表
     */
    public ArrayList<Float> getNormalSpeedList(boolean isNeedToFastSpeed) {
        // Example: false gives 0.2, 1, 2, 3, 4; true gives 1, 2, 3, 4.
        normalSpeedList = new ArrayList<>();
        if (!isNeedToFastSpeed) {
            // 允许慢速时加入最小速度
            float minSpeed = 0.2f;
            normalSpeedList.add(minSpeed);
        }
        normalSpeedList.add(1f);
        normalSpeedList.add(2f);
        normalSpeedList.add(3f);
        normalSpeedList.add(4f);
        return normalSpeedList;
    }

    /**
     * Built once: an "original" item first, then the entries parsed from the asset JSON for the
     * current language. Later calls return the same list, so the context is only used on the first
     * call.
     */
    public List<IBaseInfo> getCurveSpeedList(Context context) {
        if (curveSpeedList == null || curveSpeedList.size() == 0) {
            IBaseInfo curveInfo = new SpeedCurveEditInfo();
            curveInfo.setName(context.getResources().getString(R.string.original));
            curveInfo.setCoverId(R.mipmap.icon_original);
            curveSpeedList.add(curveInfo);
            String s = "curve_speed/speed.json";
            // Any non-Chinese locale reads the English file.
            if (!AppUtils.isZh()) {
                s = "curve_speed/speed_en.json";
            }
            String jsonStr = ResourceUtils.readAssets2String(s);
            List<SpeedCurveEditInfo> list = GsonUtils.fromJson(jsonStr, new TypeToken<List<SpeedCurveEditInfo>>() {
            }.getType());
            curveSpeedList.addAll(list);
        }
        return curveSpeedList;
    }

    /**
     * 获取画布资料
     */
    public List<IBaseInfo> getCanvasStyleList() {
        // Returns null when the asset folder is empty or cannot be listed. Otherwise the list
        // starts with an add-resource item and a plain BaseInfo for "no style", followed by one
        // CanvasStyleInfo per asset file, whose cover is an android_asset URI and whose asset path
        // is the bare file name.
        AssetManager assets = AppUtils.getApp().getAssets();
        try {


            //获取assets资源文件夹下所有文件以及文件夹
            String[] names = assets.list("background/image");


            //若当前文件夹下不包含任何文件，则返回
            if (names == null || names.length <= 0) {
                return null;
            } else {
                List<IBaseInfo> assetList = new ArrayList<>();
                IBaseInfo baseInfo;

                baseInfo = new CanvasStyleInfo();
                baseInfo.setCoverPath(ResourceUtils.getMipmapToUri(R.mipmap.ic_canvas_add_resource));
                assetList.add(baseInfo);

                baseInfo = new BaseInfo();
                baseInfo.setCoverPath(ResourceUtils.getMipmapToUri(R.mipmap.ic_canvas_style_no));
                assetList.add(baseInfo);
                //遍历列表
                for (String name : names) {
                    baseInfo = new CanvasStyleInfo();
                    baseInfo.setCoverPath("file:///android_asset/background/image/" + name);
                    baseInfo.setAssetPath(name);

                    assetList.add(baseInfo);
                }
                return assetList;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 蒙版效果-列表
     */
    public List<IBaseInfo> getMaskList() {
        // The mask type is the item's index in the name array, so reordering the resource arrays
        // changes the type each entry sends. Icons are read by the same index, with -1 as the
        // fallback resource id.
        TypedArray editIconArray = AppUtils.getApp().getResources().obtainTypedArray(R.array.sub_edit_mask_menu_icon);
        String[] nameArray = AppUtils.getApp().getResources().getStringArray(R.array.sub_edit_mask_menu_name);
        List<IBaseInfo> maskInfoList = new ArrayList<>();
        for (int i = 0; i < nameArray.length; i++) {
            MaskInfoData maskItemInfo = new MaskInfoData();
            maskItemInfo.setCoverId(editIconArray.getResourceId(i, -1));
            maskItemInfo.setName(nameArray[i]);
            maskItemInfo.setMaskType(i);
            maskInfoList.add(maskItemInfo);
        }
        editIconArray.recycle();
        return maskInfoList;
    }

    /**
     * 获取叠加属性列表
     */
    public List<IBaseInfo> getPipMixMode() {
        // Menu position i takes mode id nvsIDArray[i], so the name array must not be longer than
        // the 19-entry table.
        TypedArray editIconArray = AppUtils.getApp().getResources().obtainTypedArray(R.array.sub_mixed_mode_menu_icon);
        String[] nameArray = AppUtils.getApp().getResources().getStringArray(R.array.sub_mixed_mode_menu_name);

        //菜单序号对应的混合模式id
        int[] nvsIDArray = {0, 6, 3, 11, 1, 9, 13, 12, 8, 7, 10, 2, 5, 4, 14, 15, 16, 17, 18};

        List<IBaseInfo> adjustMenuList = new ArrayList<>();
        for (int i = 0; i < nameArray.length; i++) {
            PipMixedModeInfo modeInfo = new PipMixedModeInfo();
            modeInfo.setName(nameArray[i]);
            modeInfo.setCoverId(editIconArray.getResourceId(i, -1));
            modeInfo.setMixedMode(nvsIDArray[i]);
            adjustMenuList.add(modeInfo);
        }
        editIconArray.recycle();
        return adjustMenuList;
    }

    /**
     * Returns null when the asset JSON is empty. Otherwise each parsed curve is wrapped in a
     * KeyFrameCurveBaseInfo, in file order.
     */
    public List<IBaseInfo> getKeyFrameCurveList() {
        String jsonStr = ResourceUtils.readAssets2String("curve_key_frame/curve_adjust.json");
        List<KeyFrameCurveInfo> List = new ArrayList<>();

        List<IBaseInfo> baseInfos = new ArrayList<>();
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        } else {
            List = GsonUtils.fromJson(jsonStr, new TypeToken<List<KeyFrameCurveInfo>>() {
            }.getType());
            for (KeyFrameCurveInfo data : List) {
                KeyFrameCurveBaseInfo baseInfo = new KeyFrameCurveBaseInfo();
                baseInfo.setKeyFrameCurveInfo(data);
                baseInfos.add(baseInfo);
            }
        }

        return baseInfos;
    }

    /**
     * 获取转场列表
     */
    public void getTransitionTrackListOp(Context context) {
        // Clears the shared list. Each leaf category's success then appends that category's items
        // and posts the whole accumulated list as TransitionOp action 5, so the receiver gets one
        // post per leaf, each with a longer list.
        transitionList.clear();
        getTransitionList(new MediaFunctionGetDataListener() {
            @Override
            public void onSuccess(String id, String message, List<IBaseInfo> list) {
                //操作
                TransitionOp op = new TransitionOp("op_media_function_layout", "activity");
                transitionList.addAll(list);
                op.addParam(5, new OpParam(115, transitionList));
                postOp(op);
            }

            @Override
            public void onFail() {
            }
        });
    }

    /**
     * 获取转场列表
     */
    public void getTransitionList(MediaFunctionGetDataListener listener) {
        // Transitions are asset type 5.
        getAssetTypeList(5, listener);
    }

    /**
     * 获取调节功能列表：NvsVideoFx
     * 设置功能
     */
    public List<IBaseInfo> getAdjustList(Context context) {
        // Reads three parallel resource arrays: names, icons, and the fx parameter names stored as
        // each item's effect id. handleAdjustSv passes those ids back in AdjustRq, so the fx array
        // must be at least as long as the name array.
        TypedArray editIconArray = context.getResources().obtainTypedArray(R.array.sub_adjust_menu_icon);
        String[] nameArray = context.getResources().getStringArray(R.array.sub_adjust_menu_name);
        String[] fxNameArray = context.getResources().getStringArray(R.array.sub_adjust_fx_name);
        List<IBaseInfo> adjustMenuList = new ArrayList<>();
        for (int i = 0; i < nameArray.length; i++) {
            IBaseInfo editMenuInfo = new AdjustInfo();
            editMenuInfo.setName(nameArray[i]);
            editMenuInfo.setCoverId(editIconArray.getResourceId(i, -1));
            editMenuInfo.setEffectId(fxNameArray[i]);
            adjustMenuList.add(editMenuInfo);
        }
        editIconArray.recycle();
        return adjustMenuList;

    }

    /**
     * 转换参数大小 设置seekbar 进度
     */
    public float getAdjustStrength(Float strength, String strengthName) {
        // Converts a stored parameter into slider units. A null strength gives the neutral point:
        // 0 for Blackpoint, Degree and Amount, 50 for the rest. Examples: Amount 0.3 gives 30;
        // Brightness 0.4 gives 20; any other name with -0.2 gives (-0.2 + 1) × 50 = 40. An empty
        // name gives 0.
        if (TextUtils.isEmpty(strengthName)) {
            return 0;
        } else {
            if (strength == null) {
                if ("Blackpoint".equals(strengthName) || "Degree".equals(strengthName) || "Amount".equals(strengthName)) {
                    return 0.f;
                } else {
                    return 50.f;
                }
            } else {
                if ("Amount".equals(strengthName) || "Degree".equals(strengthName) || "Blackpoint".equals(strengthName)) {//对应 0-1
                    return strength * 100f;
                } else if ("Brightness".equals(strengthName) || "Contrast".equals(strengthName) || "Saturation".equals(strengthName)) {//对应-1-1
                    return strength * 50.0f;
                } else {//对应-1-1
                    return (strength + 1f) * 50f;
                }
            }
        }
    }

    /**
     * 获取时间线字体列表
     */
    public void getFontList(IGetFontListCallback getFontListCallback) {
        // Always goes to the network first; the Room copy is only a fallback inside
        // getFontBeanFromNet.
        getFontBeanFromNet(getFontListCallback);
    }

    /**
     * 获取网络下载的字幕资料
     */
    private void getFontBeanFromNet(IGetFontListCallback getFontListCallback) {
        //订阅
        if (disposable.isDisposed()) {
            disposable = new CompositeDisposable();
        }

        // On success the server list replaces EditorEngine's font list and is saved to Room; when
        // Global.isForceDownloadAllFont is set, onNext waits for the bulk download. On failure the
        // Room copy is used without being saved again and onNext is still reported, so callers
        // carry on with whatever fonts are cached.
        disposable.add(NetworkApi.Companion.getRetrofit(EditorApiService.class).getTextFont2().compose(NetworkApi.Companion.getInstance().transformerThread()).subscribe(result -> {
            //success
            List<FontBean> fontBeans = result.getData();

            addAllFontBean(fontBeans, true);
            //字体逻辑完成
            //判断Global.isForceDownloadAllFont，如果是true，提前下载全部字体
            if (Global.isForceDownloadAllFont) {
                // Forwards the bulk download result to the caller's callback.
                downloadNeedFontBeans(new IGetFontListCallback() {
                    @Override
                    public void onNext() {
                        if (getFontListCallback != null) {
                            getFontListCallback.onNext();
                        }
                    }

                    @Override
                    public void onError() {
                        if (getFontListCallback != null) {
                            getFontListCallback.onError();
                        }
                    }
                });
            } else {
                if (getFontListCallback != null) {
                    getFontListCallback.onNext();
                }
            }


        }, error -> {
            //error
            List<FontBean> fontBeansFromDB = getFontBeanFromDB();
            addAllFontBean(fontBeansFromDB, false);
            if (getFontListCallback != null) {
                getFontListCallback.onNext();
            }

            Log.i("MediaTimeLineTrackVM", ": error:" + error.toString());
        }));
    }

    //在force后下载全部字体
    private void downloadNeedFontBeans(IGetFontListCallback getFontListCallback) {
        // Queues one DownloadSingleFontTask for each font still UN_DOWNLOADED and runs them
        // through TaskBuilder; each task calls doNext when it ends. The dialog is built in a
        // UI-thread post while the queue starts right away, which is why the task callbacks
        // null-check mNewProgressDialog. With nothing to download, onNext is reported at once.
        final TaskBuilder taskBuilder = new TaskBuilder();
        int downloadNum = 0;
        for (FontBean fontBean : EditorEngine.mFontBeanList) {
            if (fontBean.getStatus() == FontStatus.UN_DOWNLOADED.getValue()) {
                DownloadSingleFontTask downloadSingleFontTask = new DownloadSingleFontTask(fontBean, new IDownloadFontBeanCallback() {
                    @Override
                    public void onProgress(int progress) {
                        // The text uses the dialog's own count and maximum, and only changes once
                        // the dialog exists.
                        if (mNewProgressDialog != null) {
                            mNewProgressDialog.setContent(getFontNumMessage(mNewProgressDialog.getNumber(), mNewProgressDialog.getMax(), progress));
                        }
                        Log.i("MediaTimeLineTrackVM", "downloadNeedFontBeans DownloadSingleFontTask onProgress: fontBean:" + fontBean.getFont_name() + " " + progress);
                    }

                    @Override
                    public void onSuccess(FontBean fontBean) {
                        Log.i("MediaTimeLineTrackVM", "downloadNeedFontBeans DownloadSingleFontTask onSuccess: " + fontBean.getFont_name());
                        // The dialog count and text advance inside a UI-thread post, while the
                        // font is registered directly, outside that post.
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mNewProgressDialog != null) {
                                    mNewProgressDialog.setContent(getFontNumMessage(mNewProgressDialog.getNumber(), mNewProgressDialog.getMax(), 100));
                                    mNewProgressDialog.addProgress();
                                }
                            }
                        });
                        // Registers the newly downloaded file through CaptionOp action 28.
                        registerFontOp(fontBean.getLocalPath(), fontBean);
                    }

                    @Override
                    public void onFail(FontBean fontBean) {
                        // A failed font also advances the count, so the dialog counts every queued
                        // font, successful or not.
                        if (mNewProgressDialog != null) {
                            mNewProgressDialog.setContent(getFontNumMessage(mNewProgressDialog.getNumber(), mNewProgressDialog.getMax(), 100));
                            mNewProgressDialog.addProgress();
                        }
                    }
                });
                taskBuilder.addTask(downloadSingleFontTask);
                ++downloadNum;
            }
        }

        Log.i("MediaTimeLineTrackVM", "downloadNeedFontBeans: downloadNum:" + downloadNum);
        if (downloadNum > 0) {
            Log.i("MediaTimeLineTrackVM", "downloadNeedFontBeans DownloadSingleFontTask downloadNeedFontBeans: downloadNum:" + downloadNum);
            int finalDownloadNum = downloadNum;
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Once fonts were queued, this lambda is the only place onNext is reported, so
                    // callers wait until the dialog invokes it.
                    mNewProgressDialog = new NewProgressDialog(context, getFontNumMessage(0, finalDownloadNum, 0), "下载字体时，最好不要进行任何操作", dialog -> {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (getFontListCallback != null) {
                            getFontListCallback.onNext();
                        }
                        return Unit.INSTANCE;
                    });
                    // Count starts at 0 with the queue size as the maximum; the dialog cannot be
                    // cancelled by the user.
                    mNewProgressDialog.setMax(finalDownloadNum);
                    mNewProgressDialog.setNumber(0);
                    mNewProgressDialog.setCancelable(false);
                    mNewProgressDialog.show();
                }
            });
            // Starts the first task on the calling thread; the progress dialog is still only
            // scheduled at this point.
            taskBuilder.build().execute();
        } else {
            if (getFontListCallback != null) {
                getFontListCallback.onNext();
            }
        }
    }


    /**
     * Example: (2, 5, 40) gives "已下载字体2/5个" and, on a second line, "当前正在下载的字体进度为40%".
     */
    private String getFontNumMessage(int number, int max, int progress) {
        return "已下载字体" + number + "/" + max + "个\n当前正在下载的字体进度为" + progress + "%";
    }

    /**
     * 添加所有字体
     *
     * @param fontBeans list字体
     */
    private void addAllFontBean(List<FontBean> fontBeans, boolean isNeedToSaveToDB) {
        // Clears the engine's shared static font list and refills it in the order given. Each bean
        // passes through convertFontData first, which may give it a local path and a status and
        // post a register op; one deprecated-font update op follows the whole batch.
        EditorEngine.mFontBeanList.clear();
        for (FontBean fontBean : fontBeans) {
            convertFontData(fontBean, isNeedToSaveToDB);
            EditorEngine.mFontBeanList.add(fontBean);
        }
        preUpdateDeprecatedFontList();
    }

    /**
     * 处理字体逻辑
     */
    private void convertFontData(FontBean fontBean, boolean isNeedToSaveToDB) {
        // A bean without a remote path is skipped here: it is not saved, gets no local path and is
        // not registered, though addAllFontBean still adds it to the list.
        if (fontBean == null || TextUtils.isEmpty(fontBean.getPath())) {
            Log.d("MediaTimeLineTrackVM", "convertFontData: 没有相应的地址");
            return;
        }

        Log.d("MediaTimeLineTrackVM", "convertFontData: id:" + fontBean.getId());
        Log.d("MediaTimeLineTrackVM", "convertFontData: md5:" + fontBean.getMd5());
        Log.d("MediaTimeLineTrackVM", "convertFontData: font_name:" + fontBean.getFont_name());
        Log.d("MediaTimeLineTrackVM", "convertFontData: cover:" + fontBean.getCover());
        Log.d("MediaTimeLineTrackVM", "convertFontData: path:" + fontBean.getPath());
        Log.d("MediaTimeLineTrackVM", "convertFontData: fontBean status:" + fontBean.getStatus());

        //存入数据库
        if (isNeedToSaveToDB) {
            saveFontBeanToDB(fontBean);
        }

        String path = fontBean.getPath();
        // Example: a path ending in /fonts/a.ttf gives a.ttf, stored as fontDir/a.ttf. A path with
        // no slash is used whole, because lastIndexOf returns -1 and the substring starts at 0.
        String fileName = path.substring(fontBean.getPath().lastIndexOf("/") + 1);

        String localPath = AftConstants.fontDir + File.separator + fileName;

        Log.i("MediaTimeLineTrackVM", " convertFontData: fileName:" + fileName);
        Log.i("MediaTimeLineTrackVM", " convertFontData: localPath:" + localPath);
        boolean isNeedToRegisted = false;
        fontBean.setLocalPath(localPath);

        boolean isFileExisted = FileUtils.isFileExists(localPath);
        Log.i("MediaTimeLineTrackVM", " convertFontData: isFileExisted:" + isFileExisted);
        // A missing file leaves the status as it arrived.
        if (isFileExisted) {
            // Both digests are upper-cased before comparing, so letter case does not matter; an
            // empty local digest never matches.
            String newMd5 = DigestUtil.md5Hex(new File(localPath));
            if (!TextUtils.isEmpty(newMd5)) {
                newMd5 = newMd5.toUpperCase(Locale.ROOT);
            }
            String originMd5 = fontBean.getMd5();

            if (!TextUtils.isEmpty(originMd5)) {
                originMd5 = originMd5.toUpperCase(Locale.ROOT);
            }

            Log.i("MediaTimeLineTrackVM", "convertFontData: newMd5:" + newMd5);
            Log.i("MediaTimeLineTrackVM", "convertFontData: fontBean.getMd5():" + originMd5);
            boolean isMD5Match = (TextUtils.isEmpty(newMd5)) ? false : newMd5.equals(originMd5);
            if (isMD5Match) {
                //需要注册
                fontBean.setStatus(FontStatus.DOWNLOADED.getValue());
                isNeedToRegisted = true;
            } else {
                //MD5不匹配的话，删除本地文件，使用时重新下载
                ToastUtils.showLong("字体" + fontBean.getFont_name() + "本地文件不正确，已删除，再使用时会重新下载");
                // The status is left unchanged after the delete.
                FileUtils.delete(new File(localPath));
            }
        }
        Log.i("MediaTimeLineTrackVM", "tttt convertFontData: isNeedToRegisted:" + isNeedToRegisted);
        // Only files that passed the md5 check are registered.
        if (isNeedToRegisted) {
            //已存在的，需要注册
            registerFontOp(localPath, fontBean);
        }
    }

    /**
     * 获取字体列表
     * @param listener
     */
    public List<IBaseInfo> getCaptionFontList(MediaFunctionGetDataListener listener) {
        // The list starts with a built-in default font marked REGISTED with an empty path,
        // followed by the fonts held by AftTimelineDownloadResourceManager. The listener is called
        // synchronously, with null ids, before the list is returned.
        List<IBaseInfo> captionFontList = new ArrayList<>();
        String id = "deault";
        String cover = "file:///android_asset/font/default.png";
        String font_name = "默认";
        String md5 = "";
        String path = "";
        FontBean fontBean = new FontBean(id, cover, font_name, md5, path);
        fontBean.setStatus(FontStatus.REGISTED.getValue());
        CaptionFontInfo captionFontInfo = new CaptionFontInfo();
        captionFontInfo.setFontBean(fontBean);
        captionFontInfo.setName(font_name);
        captionFontList.add(captionFontInfo);

        List<FontBean> fontBeanList = AftTimelineDownloadResourceManager.INSTANCE.getSFontBeanList();
        for (FontBean sfont : fontBeanList) {
            CaptionFontInfo fontInfo = new CaptionFontInfo();
            fontInfo.setFontBean(sfont);
            captionFontList.add(fontInfo);
        }

        Log.i("MediaTimeLineTrackVM", "getCaptionFontList: size:" + captionFontList.size());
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

        // Writes one row per call with id, name, remote path, cover and local path.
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

        // Rebuilds beans from every stored row; a null result from the DAO gives an empty list.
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
        // Caption styles are asset type 112, which getCommonAssetData splits into 30, 32, 33 and
        // 34 by category name.
        getAssetTypeList(112, listener);
    }

    /**
     * 字幕标签树池
     * @return
     */
    public LinkedHashMap<String, Integer> getCaptionTabHashMap() {
        // Filled once. ALLOW_MODIFY_CAPTION_FONT is checked only on that first call; when it is
        // true, the font tab comes before the style tab.
        if (captionTabHashMap.isEmpty()) {
            if (FunctionControlConstants.ALLOW_MODIFY_CAPTION_FONT) {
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
        // Effects are asset type 36.
        getAssetTypeList(36, listener);
    }

    /**
     * 贴纸标签树池
     * @return
     */
    public LinkedHashMap<String, Integer> getStickerTagHashMap() {
        // Filled once in fixed order; the values are handed to callers unchanged.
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
        // Stickers are asset type 4.
        getAssetTypeList(4, listener);
    }

    /**
     * 获取滤镜列表
     * @param listener
     */
    public void getFilterList(MediaFunctionGetDataListener listener) {
        // Filters are asset type 2.
        getAssetTypeList(2, listener);
    }

    /**
     * Registers every animation package already unpacked in the three animation cache directories.
     * Each entry's name is taken as its uuid and paired with 27, 28 or 29 according to its
     * directory, and one AnimationOp action 3 is posted per entry. Needs setContext first; a
     * missing directory adds nothing.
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

        for (Pair<Integer, String> pair : uuidList) {
            registerAniamtorOp(pair.first, pair.second);
        }
    }

    /**
     * 获取动画列表
     * @param listener
     */
    public void getAnimationList(MediaFunctionGetDataListener listener) {
        // Animations are asset type 103, split into 27, 28 and 29 by category name.
        getAssetTypeList(103, listener);
    }

    /**
     * 获取复合字幕列表
     * @param listener
     */
    public void getCompoundCaptionList(MediaFunctionGetDataListener listener) {
        // Compound captions are asset type 16.
        getAssetTypeList(16, listener);
    }

    /**
     * 获取音频变声列表
     * @return
     */
    public List<AudioToneInfo> getAudioChangeToneList() {
        // Picks the Chinese or the English JSON by locale and returns Gson's result as is.
        String fileName;
        if (AppUtils.isZh()) {
            fileName = "record/record.json";
        } else {
            fileName = "record/record_en.json";
        }
        String audioToneInfoListFileJson = ResourceUtils.readAssets2String(fileName);
        List<AudioToneInfo> audioToneInfoList = GsonUtils.fromJson(audioToneInfoListFileJson, new TypeToken<List<AudioToneInfo>>() {
        }.getType());
        return audioToneInfoList;
    }


    /**
     * ------------------------------------Op----------------------------------------
     */

    /**
     * 设置单个视频片段的seek Op
     * @param time
     */
    public void setSeekForOneVideoOp(long time) {
        // Seek time goes under action 0, param 111. handleSeekOp ignores seek ops whose source tag
        // is this layout's tag.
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
        // Sent with false by several show-view methods below, so playback pauses before those
        // panels open.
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
        // Same action as setPlayStatusOp, but the flag travels under param 112.
        PlayStatusOp op = new PlayStatusOp("op_media_function_layout", "activity");
        op.addParam(0, new OpParam(112, isOnlyPlaySelectClip));
        postOp(op);
    }

    /**
     * 设置播放当前片段Op
     */
    public void setPlayStatusForCurrentClipOp() {
        // Action 0 with param 111 set to 0.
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
        // The flag goes under param 110, the key handleSelectMainClipOp reads.
        SelectMainClipOp op = new SelectMainClipOp("op_media_function_layout", "activity");
        op.addParam(0, new OpParam(110, clickItem));
        postOp(op);
    }

    /**
     * 设置取消选中特效
     */
    public void setUnSelectChildClipOp() {
        // A false flag under 110 is what handleSelectChildClipOp treats as deselection.
        SelectChildClipOp op = new SelectChildClipOp("op_media_function_layout", "activity");
        op.addParam(0, new OpParam(110, false));
        postOp(op);
    }

    /**
     * 打开关键帧曲线编辑
     */
    public void setKeyFrameCurveEditViewSv() {
        // Action 1 is the branch of handleKeyFrameSv that opens the curve edit view.
        KeyFrameSv sv = new KeyFrameSv("sv_media_function_layout");
        sv.addParam(1);
        postSv(sv);
    }

    /**
     * Sends one raw Triple of the frame pair, the effect info and the control point id under
     * action 1, param 111.
     */
    public void setKeyFrameCurveOp(Pair<MeicamKeyFrame, MeicamKeyFrame> paraFrame, IBaseInfo effectInfo, int controlPointId){
        KeyFrameOp op = new KeyFrameOp("op_media_function_layout", "activity");
        op.addParam(1, new OpParam(111,
                new Triple(paraFrame, effectInfo, controlPointId)));
        postOp(op);
    }

    /**
     * Returns the start frame's control point id only when both frames have control points with
     * the same id, the start has a forward point and the end has a backward point. In every other
     * case, including null input, it returns 1.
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
     * Returns the start frame's forward point and the end frame's backward point, or null when
     * either frame, or either frame's control points, is missing or invalid.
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
        // The main-track clip commands differ only in the action number: delete 1, copy 2, divide
        // 6, rotate 7, mirror 8, replace 9, reverse 10, freeze 11.
        BaseMainClipOp op = new BaseMainClipOp("op_media_function_layout", "activity");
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
        // The pip flag tells the receiver which clip to crop.
        ScreenCutOp op = new ScreenCutOp("op_media_function_layout", "activity");
        op.addParam(0, new OpParam(110, isPip));
        postOp(op);
    }

    /**
     * 设置clipEditOp 撤销/恢复按钮Param
     */
    public void setClipEditRevertOp() {
        Log.i("MediaTimeLineTrackVM", "fffff setClipEditRevertOp: ");
        // Sends params 118 and 117 under action 0 but no param 110, so the type branch of
        // handleBaseChildClipOp does not act on it.
        BaseChildClipOp op = new BaseChildClipOp("op_media_function_layout", "activity");
        op.addParam(0, new OpParam(118, true), new OpParam(117, true));
        postOp(op);
    }

    /**
     * 设置复制特效
     */
    public void setCopyChildClipOp() {
        // The child-clip commands copy 1, delete 2, replace 3 and rotate 8 are shared: the pip and
        // audio buttons below send the same actions.
        BaseChildClipOp op = new BaseChildClipOp("op_media_function_layout", "activity");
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
        // Action 0 with the mode string under 110 and 117 set to true. When this op reaches
        // handleBaseChildClipOp, "default" clears the main selection and any other mode opens the
        // matching function view.
        BaseChildClipOp op = new BaseChildClipOp("op_media_function_layout", "activity");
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
        // Targets this layout and the frame layout: postSv handles the first here and forwards the
        // second over RxBus.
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
        // Action 13 is the opacity branch of handleStickerSv; every other action opens the sticker
        // picker.
        StickerSv sv = new StickerSv("sv_media_function_layout");
        sv.addParam(13);
        postSv(sv);
    }

    /**
     * 设置打开字幕编辑Sv
     */
    public void setShowCaptionEditViewSv(boolean isPreview) {
        CaptionSv sv = new CaptionSv("sv_media_function_layout");
        // handleCaptionSv reads param 130 as a create flag: true opens the editor with empty text,
        // false loads the current caption text through CaptionRq(9).
        sv.addParam(22, new SvParam<Boolean>(130, isPreview));
        postSv(sv);
    }

    /**
     * 设置修改片段时间，分割字幕
     */
    public void setCaptionDivideOp() {
        // Action 5, shared with the pip and audio divide buttons.
        BaseChildClipOp op = new BaseChildClipOp("op_media_function_layout", "activity");
        op.addParam(5);
        postOp(op);
    }

    /**
     * 通知打开字幕效果视图
     */
    public void setShowCaptionEffectViewSv() {
        // Publishes the cached caption style tree directly, without an Sv round trip; the value is
        // null if that tree has not loaded.
        AssetTypeBean assetTypeBean = assetTypeListHashMap.get(112);
        showCaptionEffectViewLiveData.setValue(assetTypeBean);
    }


    /**
     * 获取定制字幕实体类
     * @return
     */
    public AssetTypeBean getCustomCaptions() {
        // Null until getCaptionStyleList has loaded type 112.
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
        // Action 8 with the font path under param 118.
        op.addParam(8, new OpParam(118,
                fontPath));
        postOp(op);
    }

    /**
     * 预更新废弃字体列表
     */
    public void preUpdateDeprecatedFontList() {
        // Action 30; posted once after each addAllFontBean batch.
        CaptionOp op = new CaptionOp("op_media_function_layout", "activity");
        op.addParam(30);
        postOp(op);
    }

    public void registerFontOp(String path, FontBean fontBean) {
        CaptionOp op = new CaptionOp("op_media_function_layout", "activity");
        // Action 28 carries both the file path (118) and the bean (140).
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
        // Each caption setter posts one CaptionOp whose action and param key pair up one to one
        // with the attribute it changes.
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

    /**
     * 字幕：设置描边宽度
     */
    public void setCaptionOutLineWidthOp(int strokeWidth) {
        CaptionOp captionOp = new CaptionOp("op_media_function_layout", "activity");
        captionOp.addParam(14, new OpParam(125, strokeWidth));
        postOp(captionOp);
    }

    /**
     * 字幕：设置描边透明度
     */
    public void setCaptionOutLineOpacityOp(int strokeOpacity) {
        CaptionOp captionOp = new CaptionOp("op_media_function_layout", "activity");
        captionOp.addParam(13, new OpParam(124, strokeOpacity));
        postOp(captionOp);
    }

    /**
     * 字幕：清除描边
     */
    public void clearCaptionOutLineOp() {
        CaptionOp captionOp = new CaptionOp("op_media_function_layout", "activity");
        // Clearing the outline is the outline-colour action 12 sent with an empty colour string.
        captionOp.addParam(12, new OpParam(123, ""));
        postOp(captionOp);
    }

    /**
     * 字幕：设置描边颜色
     */
    public void setCaptionOutLineColorOp(String outLineColor) {
        CaptionOp captionOp = new CaptionOp("op_media_function_layout", "activity");
        captionOp.addParam(12, new OpParam(123, outLineColor));
        postOp(captionOp);
    }

    /**
     * 字幕：设置背景颜色
     */
    public void setCaptionBackgroundColorOp(String bgColor) {
        CaptionOp captionOp = new CaptionOp("op_media_function_layout", "activity");
        captionOp.addParam(11, new OpParam(121, bgColor));
        postOp(captionOp);
    }

    /**
     * 字幕：设置背景圆角
     */
    public void setCaptionBackgroundCornerOp(int bgCorner) {
        CaptionOp captionOp = new CaptionOp("op_media_function_layout", "activity");
        captionOp.addParam(10, new OpParam(120, bgCorner));
        postOp(captionOp);
    }

    /**
     * 字幕：设置背景透明度
     */
    public void setCaptionBackgroundOpacityOp(int bgOpacity) {
        CaptionOp captionOp = new CaptionOp("op_media_function_layout", "activity");
        captionOp.addParam(9, new OpParam(119, bgOpacity));
        postOp(captionOp);
    }

    /**
     * 字幕：清除背景
     */
    public void clearCaptionBackgroundOp() {
        CaptionOp captionOp = new CaptionOp("op_media_function_layout", "activity");
        // Clearing the background is the background-colour action 11 sent with an empty colour
        // string.
        captionOp.addParam(11, new OpParam(121, ""));
        postOp(captionOp);
    }

    /**
     * 字幕：设置字幕位置
     */
    public void setCaptionLocalOp(int position) {
        CaptionOp captionOp = new CaptionOp("op_media_function_layout", "activity");
        captionOp.addParam(6, new OpParam(116, position));
        postOp(captionOp);
    }

    /**
     * 字幕：设置字幕行间距
     */
    public void setCaptionLineSpaceOp(float lineSpace) {
        CaptionOp captionOp = new CaptionOp("op_media_function_layout", "activity");
        captionOp.addParam(5, new OpParam(115, lineSpace));
        postOp(captionOp);
    }

    /**
     * 字幕：设置字间距
     */
    public void setCaptionWordSpaceOp(float spaceValue) {
        CaptionOp captionOp = new CaptionOp("op_media_function_layout", "activity");
        captionOp.addParam(4, new OpParam(114, spaceValue));
        postOp(captionOp);
    }

    /**
     * 字幕：设置样式
     */
    public void setCaptionEffectOp(String captionUuid, int captionStyleId) {
        CaptionOp captionOp = new CaptionOp("op_media_function_layout", "activity");
        // Uuid and style id travel together as one Pair under param 113.
        captionOp.addParam(3, new OpParam(113, new Pair<>(captionUuid, captionStyleId)));
        postOp(captionOp);
    }

    public void setInitAICaptionOp() {
        Log.i("MediaTimeLineTrackVM", "setInitAICaptionOp: ");
        CaptionOp captionOp = new CaptionOp("op_media_function_layout", "activity");
        // Action 25, with no parameters.
        captionOp.addParam(25);
        postOp(captionOp);
    }

    public void setStartAICaptionOp(boolean isDelete) {
        CaptionOp captionOp = new CaptionOp("op_media_function_layout", "activity");
        // Action 26 with the delete flag under param 132.
        captionOp.addParam(26, new OpParam(132, isDelete));
        postOp(captionOp);
    }


    /**
     * 字幕：应用样式到所有字幕
     */
    public void setApplyStyleToAllCaptionOp() {
        CaptionOp captionOp = new CaptionOp("op_media_function_layout", "activity");
        // Action 22; the AI-caption and position variants below use actions 23 and 24.
        captionOp.addParam(22);
        postOp(captionOp);
    }

    public void setApplyStyleToAllAiCaptionOp() {
        CaptionOp captionOp = new CaptionOp("op_media_function_layout", "activity");
        captionOp.addParam(23);
        postOp(captionOp);
    }

    /**
     * 字幕：应用字幕位置到所有字幕
     */
    public void setApplyLocalToAllCaptionOp() {
        CaptionOp captionOp = new CaptionOp("op_media_function_layout", "activity");
        captionOp.addParam(24);
        postOp(captionOp);
    }

    /**
     * 花字：显示花字样式页面
     */
    public void setCompoundCaptionSelectViewSv(boolean isCreate) {
        CompoundCaptionSv compoundCaptionSv = new CompoundCaptionSv("sv_media_function_layout");
        // Action 10 is the only compound-caption show action handled here, and
        // handleCompoundCaptionSv does not read the create flag.
        compoundCaptionSv.addParam(10, new SvParam<>(116, isCreate));
        postSv(compoundCaptionSv);
    }

    /**
     * 花字：设置样式
     */
    public void setCompoundCaptionItemOp(String itemUuid, String styleName) {
        CompoundCaptionOp compoundCaptionOp = new CompoundCaptionOp("op_media_function_layout", "activity");
        // Uuid under 114 and style name under 116, both under action 4.
        compoundCaptionOp.addParam(4, new OpParam(114, itemUuid), new OpParam(116, styleName));
        postOp(compoundCaptionOp);
    }

    /**
     * 花字 : 显示字幕轨道
     */
    public void showStickerCaptionTrackRequest() {
        Log.i("MediaTimeLineTrackVM", "fffff showStickerCaptionTrackRequest: ");
        // The same mode switch as the caption track: mode "caption".
        setClipEditModeOp("caption");
    }

    /**
     * 花字：设置文字颜色
     */
    public void setCompoundCaptionColorOp(int index, NvsColor colorValue) {
        CompoundCaptionOp compoundCaptionOp = new CompoundCaptionOp("op_media_function_layout", "activity");
        // The index (110) selects which text inside the compound caption is changed.
        compoundCaptionOp.addParam(3, new OpParam(110, index), new OpParam(112, colorValue));
        postOp(compoundCaptionOp);
    }

    /**
     * 花字：设置文字内容
     */
    public void setCompoundCaptionTextOp(int index, String newText) {
        CompoundCaptionOp compoundCaptionOp = new CompoundCaptionOp("op_media_function_layout", "activity");
        compoundCaptionOp.addParam(2, new OpParam(110, index), new OpParam(111, newText));
        postOp(compoundCaptionOp);
    }

    /**
     * 花字：设置文字字体
     */
    public void setCompoundCaptionFontOp(int index, String fontPath) {
        CompoundCaptionOp compoundCaptionOp = new CompoundCaptionOp("op_media_function_layout", "activity");
        compoundCaptionOp.addParam(1, new OpParam(110, index), new OpParam(113, fontPath));
        postOp(compoundCaptionOp);
    }

    /**
     * 花字：还原文字样式
     */
    public void revertCompoundCaptionOp(int index, String text, NvsColor textColor, String textFont) {
        CompoundCaptionOp compoundCaptionOp = new CompoundCaptionOp("op_media_function_layout", "activity");
        // Revert sends text, colour and font together under action 0, so one op restores all
        // three.
        compoundCaptionOp.addParam(0, new OpParam(110, index),
                new OpParam(111, text), new OpParam(112, textColor)
                , new OpParam(113, textFont));
        postOp(compoundCaptionOp);
    }

    /**
     * 速度：普通速度调节 - 显示速度调节页面
     */
    public void showNormalSpeedSelectViewRequest() {
        SpeedSv speedSv = new SpeedSv("sv_media_function_layout");
        speedSv.addParam(0);
        postSv(speedSv);
        // Pausing follows the view post, so it happens after the panel data has been published.
        setPlayStatusOp(false);
    }

    /**
     * 速度：曲线速度调节 - 显示曲线速度选择框
     */
    public void setCurveSpeedSelectViewSv() {
        SpeedSv speedSv = new SpeedSv("sv_media_function_layout");
        speedSv.addParam(1);
        postSv(speedSv);
    }

    /**
     * 速度：显示曲线速度编辑页面
     */
    public void setCurveEditSpeedViewSv(IBaseInfo baseInfo) {
        SpeedSv speedSv = new SpeedSv("sv_media_function_layout");
        // handleSpeedSv casts param 110 to BaseInfo, so the passed item must be a BaseInfo.
        speedSv.addParam(2, new SvParam<>(110, baseInfo));
        postSv(speedSv);
    }

    /**
     * 获取选中速度曲线的位置
     */
    public int getCurveSpeedSelectPosition(List<IBaseInfo> curveList, String curveSpeedName) {
        // Returns the index of the first item whose name matches, or 0 when the name is empty or
        // not found, which selects the first item.
        if (TextUtils.isEmpty(curveSpeedName)) return 0;
        int defaultPosition = 0;
        String curName;
        for (int i = 0; i < curveList.size(); i++) {
            IBaseInfo baseInfo = curveList.get(i);
            curName = baseInfo.getName();
            if (curveSpeedName.equals(curName)) {
                defaultPosition = i;
                break;
            }
        }
        return defaultPosition;
    }

    /**
     * 速度：普通速率
     */
    public void setNormalSpeedItemOp(float speed, boolean keepPitch) {
        SpeedOp speedOp = new SpeedOp("op_media_function_layout", "activity");
        // Speed under 110 and the keep-pitch flag under 111, both under action 3.
        speedOp.addParam(3, new OpParam(110, speed), new OpParam(111, keepPitch));
        postOp(speedOp);
    }

    /**
     * 曲线速率
     */
    public void setCurveSpeedItemOp(IBaseInfo baseInfo) {
        SpeedOp speedOp = new SpeedOp("op_media_function_layout", "activity");
        speedOp.addParam(4, new OpParam(113, baseInfo));
        postOp(speedOp);
    }

    public void setShowAdjustSelectViewSv(boolean isPip) {
        // Defaults to not editing and not editing a pip clip.
        setShowAdjustSelectViewSv(isPip, false);
    }

    public void setShowAdjustSelectViewSv(boolean isPip, boolean isEdit) {
        setShowAdjustSelectViewSv(isPip, isEdit, false);
    }

    /**
     * 调节：显示调节页面
     */
    public void setShowAdjustSelectViewSv(boolean isPip, boolean isEdit, boolean isForEditPip) {
        AdjustSv adjustSv = new AdjustSv("sv_media_function_layout");
        // handleAdjustSv only acts when param 110 is present, and it reads all three flags as
        // booleans.
        adjustSv.addParam(0, new SvParam<>(110, isPip), new SvParam<>(111, isEdit), new SvParam<>(112, isForEditPip));
        postSv(adjustSv);
        setPlayStatusOp(false);
    }

    public void setAdjustOp(int adjustValue, String adjustType, boolean isPip) {
        setAdjustOp(adjustValue, adjustType, isPip, false);
    }

    /**
     * 调节 : 修改调节的值
     */
    public void setAdjustOp(int adjustValue, String adjustType, boolean isPip, boolean isEdit) {
        AdjustOp op = new AdjustOp("op_media_function_layout", "activity");
        // Action 2 for a value change; setAdjustItemOp uses action 4 and adds the pip-edit flag.
        op.addParam(2, new OpParam(113, isPip), new OpParam(111, adjustType)
                , new OpParam(112, adjustValue), new OpParam(114, isEdit));
        postOp(op);
    }

    /**
     * 调节：每一项的调节选项
     */
    public void setAdjustItemOp(int value, String name, boolean isPip, boolean isEdit, boolean isForEditPip) {
        AdjustOp op = new AdjustOp("op_media_function_layout", "activity");
        op.addParam(4, new OpParam(113, isPip), new OpParam(111, name), new OpParam(112, value)
                , new OpParam(114, isEdit), new OpParam(115, isForEditPip));
        postOp(op);
    }

    /**
     * 混合模式：显示透明度布局
     */
    public void setPipOpacityViewSv() {
        PipSv pipSv = new PipSv("sv_media_function_layout");
        // Action 13 is the opacity branch of handlePipSv.
        pipSv.addParam(13);
        postSv(pipSv);
    }

    /**
     * 混合模式：修改透明度的值
     */
    public void setPipOpacityOp(float opacity) {
        PipOp pipOp = new PipOp("op_media_function_layout", "activity");
        // Pip opacity uses PipOp action 11, param 119; the mix-mode opacity setter below uses
        // action 4, param 115.
        pipOp.addParam(11, new OpParam(119, opacity));
        postOp(pipOp);
    }

    /**
     * 调节：应用所有调节
     */
    public void setApplyAdjustToAllOp() {
        AdjustOp op = new AdjustOp("op_media_function_layout", "activity");
        op.addParam(3, new OpParam(110, true));
        postOp(op);
    }

    /**
     * 画布：显示画布背景样式页面
     */
    public void showCanvasBackgroundStyleViewSv() {
        CanvasBackgroundSv canvasBackgroundSv = new CanvasBackgroundSv("sv_media_function_layout");
        // The three canvas views use actions 2 (style), 1 (blur) and 0 (colour), matching
        // handleCanvasBackgroundSv, and each pauses playback.
        canvasBackgroundSv.addParam(2);
        postSv(canvasBackgroundSv);
        setPlayStatusOp(false);
    }

    /**
     * 画布：显示画布背景模糊页面
     */
    public void showCanvasBackgroundBlurViewSv() {
        CanvasBackgroundSv canvasBackgroundSv = new CanvasBackgroundSv("sv_media_function_layout");
        canvasBackgroundSv.addParam(1);
        postSv(canvasBackgroundSv);
        setPlayStatusOp(false);
    }

    /**
     * 画布：显示画布颜色选择页面
     */
    public void setCanvasBackgroundColorSelectViewSv() {
        CanvasBackgroundSv canvasBackgroundSv = new CanvasBackgroundSv("sv_media_function_layout");
        canvasBackgroundSv.addParam(0);
        postSv(canvasBackgroundSv);
        setPlayStatusOp(false);
    }

    /**
     * 画布：模糊设置
     */
    public void setCanvasBackgroundBlurOp(IBaseInfo baseInfo, boolean isApplyAll) {
        CanvasBackgroundOp canvasBackgroundOp = new CanvasBackgroundOp("op_media_function_layout", "activity");
        // Blur strength comes from the item's effect strength.
        canvasBackgroundOp.addParam(4,
                new OpParam(111, baseInfo.getEffectStrength()),
                new OpParam(113, isApplyAll));
        postOp(canvasBackgroundOp);
    }

    /**
     * 画布：颜色设置
     */
    public void setCanvasBackgroundColorOp(IBaseInfo baseInfo, boolean isApplyAll) {
        CanvasBackgroundOp canvasBackgroundOp = new CanvasBackgroundOp("op_media_function_layout", "activity");
        // Colour comes from the item's common info.
        canvasBackgroundOp.addParam(3,
                new OpParam(110, baseInfo.getCommonInfo()),
                new OpParam(113, isApplyAll));
        postOp(canvasBackgroundOp);
    }

    /**
     * 画布：样式设置
     */
    public void setCanvasBackgroundStyleOp(IBaseInfo baseInfo, boolean isApplyAll) {
        CanvasBackgroundOp canvasBackgroundOp = new CanvasBackgroundOp("op_media_function_layout", "activity");
        // The asset path is the bare file name that getCanvasStyleList stores, sent together with
        // its cover URI.
        canvasBackgroundOp.addParam(5
                , new OpParam(114, baseInfo.getAssetPath())
                , new OpParam(115, baseInfo.getCoverPath())
                , new OpParam(113, isApplyAll));
        postOp(canvasBackgroundOp);
    }

    /**
     * 蒙版 : 显示蒙版页面
     */
    public void setShowMaskSelectViewSv() {
        // Targets both this layout and the frame layout, like the sticker view.
        MaskSv maskSv = new MaskSv("sv_media_function_layout", "sv_media_frame_layout");
        maskSv.addParam(0);
        postSv(maskSv);
    }

    /**
     * 蒙版：隐藏蒙版设置UI
     */
    public void hideMaskEditViewOp() {
        MaskOp op = new MaskOp("op_media_function_layout", "activity");
        // Shares action 1 with mask-type selection; a false flag under 112 hides the edit UI.
        op.addParam(1, new OpParam(112, false));
        postOp(op);
    }

    /**
     * 蒙版：设置蒙版类型和反转
     */
    public void setMaskTypeAndReverseOp(MaskInfoData maskItem, boolean handleReserve) {
        MaskOp op = new MaskOp("op_media_function_layout", "activity");
        // When reversing, the mask item is not sent at all.
        if (!handleReserve) {
            //选择蒙版类型
            op.addParam(1, new OpParam(111, maskItem));
        } else {
            //反转
            op.addParam(3);
        }
        postOp(op);
    }

    /**
     * 比例：设置比例
     */
    public void setRatioOp(int ratioPosition) {
        RatioOp ratioOp = new RatioOp("op_media_function_layout", "activity");
        ratioOp.addParam(1, new OpParam(110, ratioPosition));
        postOp(ratioOp);
    }

    /**
     * 比例：显示框框
     */
    public void setShowRatioNavigationSv() {
        RatioSv ratioSv = new RatioSv("sv_media_function_layout");
        ratioSv.addParam(0);
        postSv(ratioSv);
    }

    /**
     * 滤镜：显示滤镜框框
     */
    public void showFilterSelectViewSv(boolean isPip) {
        showFilterSelectViewSv(isPip, false);
    }

    /**
     * 滤镜：显示滤镜框框
     */
    public void showFilterSelectViewSv(boolean isPip, boolean isEdit) {
        FilterSv filterSv = new FilterSv("sv_media_function_layout");
        // handleFilterSv reads params 110 and 117 as booleans, so both must be present.
        filterSv.addParam(0, new SvParam<>(110, isPip), new SvParam<>(117, isEdit));
        postSv(filterSv);
    }

    /**
     * 滤镜：确定选中的滤镜
     */
    public void setFilterItemOp(IBaseInfo baseInfo, boolean isPip, boolean isEdit) {
        FilterOp filterOp = new FilterOp("op_media_function_layout", "activity");
        // The item, the pip flag and the edit flag all go under action 1.
        filterOp.addParam(1, new OpParam(111, baseInfo)
                , new OpParam(110, isPip)
                , new OpParam(117, isEdit));
        postOp(filterOp);
    }

    /**
     * 滤镜：滤镜强度调节
     */
    public void setFilterIntensityOp(float value, boolean isPip) {
        FilterOp filterOp = new FilterOp("op_media_function_layout", "activity");
        filterOp.addParam(2, new OpParam(113, value)
                , new OpParam(110, isPip));
        postOp(filterOp);
    }

    /**
     * 滤镜：应用滤镜到全部
     */
    public void setApplyFilterToAllOp() {
        FilterOp filterOp = new FilterOp("op_media_function_layout", "activity");
        filterOp.addParam(3, new OpParam(114, true));
        postOp(filterOp);
    }

    /**
     * 显示动画轨道
     *
     * @param isOpenTrack 是否是打开动画编辑轨道，false的话，轨道不会编辑
     */
    public void setAnimatorTrackViewSv(boolean isOpenTrack) {
        // Aimed only at the timeline track layout, so postSv forwards it over RxBus and handleSv
        // never sees it.
        AnimatorSv animatorSv = new AnimatorSv("sv_media_timeline_track_layout");
        animatorSv.addParam(1, new SvParam<>(111, isOpenTrack));
        postSv(animatorSv);
    }

    /**
     * 显示动画选择页面
     */
    public void showAnimatorSelectViewSv() {
        AnimatorSv animatorSv = new AnimatorSv("sv_media_function_layout");
        animatorSv.addParam(0);
        postSv(animatorSv);
        setPlayStatusOp(false);
    }

    /**
     * 动画：动画设置
     */
    public void setAnimationItemOp(int animatorType, long inPoint, long duration, IBaseInfo effectId, boolean isPip) {
        // createAnimationData returns null for a null item, and the op is still posted;
        // handleAnimationOp returns early on null data.
        AnimationData animationData = createAnimationData(animatorType, inPoint, duration, effectId);
        AnimationOp op = new AnimationOp("op_media_function_layout", "activity");
        op.addParam(2, new OpParam(117, isPip), new OpParam(116, animationData));
        postOp(op);
    }

    /**
     * Action 3 with data holding only the uuid and type, used to register packages already
     * unpacked on disk.
     */
    private void registerAniamtorOp(int animatorType, String id) {
        AnimationData animationData = createAnimationDataForRegist(animatorType, id);
        AnimationOp op = new AnimationOp("op_media_function_layout", "activity");
        op.addParam(3, new OpParam(116, animationData));
        postOp(op);
    }

    protected AnimationData createAnimationDataForRegist(int animatorType, String id) {
        AnimationData animationData = new AnimationData();
        animationData.setUUID(id);
        animationData.setAssetsType(animatorType);
        return animationData;
    }

    /**
     * Builds the in/out range for one animation type. A null item gives null; an item whose tag is
     * null gives data with no uuid, type or range. Without a requested length (inPoint -1), type
     * 27 spans the first 500000, type 28 the last 500000, and type 29 the whole duration.
     */
    protected AnimationData createAnimationData(int animatorType, long inPoint, long duration, IBaseInfo effectId) {
        if (effectId == null) return null;
        AnimationData animationData = new AnimationData();
        // The tag must be an EffectBean or null; convertCommonData sets it that way.
        EffectBean clickItem = (EffectBean) effectId.getTag();
        if (clickItem == null) return animationData;
        if (clickItem.getEffectCacheInfo() != null) {
            animationData.setPackageFxPath(clickItem.getEffectCacheInfo().getEffectPath());
        }
        Log.i("MediaTimeLineTrackVM", "createAnimationData: assetType:" + animatorType);
        //默认动画范围，首尾停留0.5秒
        animationData.setUUID(clickItem.getEffect_uuid());
        animationData.setEffectName(clickItem.getEffect());
        animationData.setAssetsType(animatorType);
        // Example with duration 3000000: type 27 with inPoint 800000 gives 0..800000; type 28 with
        // -1 gives 2500000..3000000; type 29 with 800000 gives 2200000..3000000. Any other type
        // gets no range.
        switch (animatorType) {
            case 27:
                animationData.setInPoint(0);
                if (inPoint == -1) {
                    animationData.setOutPoint(500000L);
                } else {
                    animationData.setOutPoint(inPoint);
                }
                break;
            case 28:
                if (inPoint == -1) {
                    animationData.setInPoint(duration - 500000L);
                } else {
                    animationData.setInPoint(duration - inPoint);
                }
                animationData.setOutPoint(duration);
                break;
            case 29:
                if (inPoint == -1) {
                    animationData.setInPoint(0);
                    animationData.setOutPoint(duration);
                } else {
                    animationData.setInPoint(duration - inPoint);
                    animationData.setOutPoint(duration);
                }
                break;
        }
        Log.i("MediaTimeLineTrackVM", "createAnimationData: time:" + animationData.getInPoint() + " " + animationData.getOutPoint());
        return animationData;
    }

    public void showEffectSelectViewSv() {
        EffectSv effectSv = new EffectSv("sv_media_function_layout");
        effectSv.addParam(0);
        postSv(effectSv);
        setPlayStatusOp(false);
    }

    /**
     * 特效：确定选中特效
     */
    public void setEffectItemOp(IBaseInfo itemInfo) {
        // The item and isFxForClip are sent as two addParam calls under the same action 1.
        EffectOp effectOp = new EffectOp("op_media_function_layout", "activity");
        effectOp.addParam(1, new OpParam(111, itemInfo));
        effectOp.addParam(1, new OpParam(113, isFxForClip));
        postOp(effectOp);
    }

    /**
     * 特效：显示特效轨道
     */
    public void showEffectTrackOp(boolean isForClip) {
        // The flag is stored first so that a later setEffectItemOp sends it. Clip effects switch
        // the function view directly; timeline effects go through the clip edit mode op.
        isFxForClip = isForClip;
        if (isForClip) {
            setFunctionViewLiveData.setValue("timelineVideoFx");
        } else {
            setClipEditModeOp("timelineVideoFx");
        }
    }

    /**
     * 时间轨道：滤镜
     **/
    public void showTimelineFilterRequest() {
        // Mode "filter" opens the filter function view through handleBaseChildClipOp.
        setClipEditModeOp("filter");
    }

    /**
     * 时间轨道：调节
     */
    public void showTimelineAdjustRequest() {
        setClipEditModeOp("adjust");
    }

    /**
     * 时间轨道：画中画轨道
     */
    public void showPipTrackRequest() {
        setClipEditModeOp("video");
    }

    /**
     * 画中画：显示混合模式选择页面
     */
    public void setShowPipMixModeSelectViewSv() {
        // Targets this layout and the frame layout; only action 0 of handlePipSv reads the mix
        // mode.
        PipSv pipSv = new PipSv("sv_media_function_layout", "sv_media_frame_layout");
        pipSv.addParam(0);
        postSv(pipSv);
    }


    //region 画中画 按钮点击
    public void setPipMixModeItemOp(IBaseInfo iBaseInfo) {
        PipOp op = new PipOp("op_media_function_layout", "activity");
        // Action 3 with the chosen mode item under 114.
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
        // Pip divide, delete, mirror and copy reuse the child-clip actions 5, 2, 6 and 1.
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
        // PipOp action 0 with no parameters.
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
        // The audio buttons reuse the same child-clip actions as the pip buttons: divide 5, delete
        // 2, copy 1.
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
        // The audio views use actions 12 (transition), 9 (volume), 11 (tone) and 13 (sound
        // effect), matching the cases in handleAudioSv.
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
        op.addParam(10, new OpParam(118, value));
        postOp(op);
    }

    /**
     * 检查所有片段是否静音 并设置音量
     */
    public void checkAllClipHasVolume(float value) {
        // Reads whether every clip is muted from the engine and sends that flag with the volume
        // under action 31, to all_child_layout rather than to the activity.
        boolean allClipMute = EditorEngine.getInstance().allClipMute();
        AudioOp op = new AudioOp("op_media_function_layout", "all_child_layout");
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
        // Fade-in and fade-out lengths go under params 116 and 117.
        op.addParam(8,
                new OpParam(116, in),
                new OpParam(117, out));
        postOp(op);
    }
    public void setStartRecordOp(Context context) {
        // The recorder is created once, from the application context; later calls reuse it.
        if (mAudioRecordManager==null) {
            mAudioRecordManager= AudioRecordManager.getInstance().init(getApplication(), null);
        }
        if (mAudioRecordManager!=null)
        {
            // The listener is replaced on every call, so only the latest one receives callbacks.
            // Each callback turns a recorder event into an AudioOp: start is action 3, progress 4,
            // failure 5, end 6.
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
                    // postValue queues the update to the main thread, so this works whichever
                    // thread the recorder reports progress on.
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
            // Without the permission, recording does not start in this call: a grant only shows a
            // toast asking the user to tap again, and a denial does nothing.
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
        // Stopping is skipped when the permission is missing or no recorder was ever created.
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
        // Actions 0, 1 and 2 come back to handleAudioOp as the request to show the record panel.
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
        // The transition position goes under 110 and the chosen item under 112.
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
        // The index names the transition whose settings are copied to the others.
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
        // Action 0 with the save source under param 111.
        op.addParam(0, new OpParam(111, source));
        postOp(op);
    }


    public void showDraftOperatorView() {
        BackupOp op = new BackupOp("op_media_function_layout", "activity");
        // Action 3 with a visibility flag; hideDraftOperatorView sends the same action with false.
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
        // Does nothing when the bean is already downloaded. Otherwise it downloads into
        // cacheDir/rootPath plus the URL's last segment, verifies the md5, unpacks the package
        // through EffectManager, marks the bean and the list item downloaded and records the md5
        // in MMKV. The callback receives onSuccess, onFail or progress; a URL with no slash only
        // shows a toast.
        EffectBean effectInfo = (EffectBean) assetInfo.getTag();
        if (!effectInfo.getHadDownload()) {
            File effectTypeDir;
            String effUrl = effectInfo.getEffect();
            File parentDir = context.getCacheDir();
            int pos = -1;
            if (effUrl != null) {
                pos = effUrl.lastIndexOf("/");
                if (pos < 0) {
                    ToastUtils.showShort("该资源地址不符合");
                    return;
                }
            }
            // Example: rootPath x and a URL ending in /pkg.zip give cacheDir/x/pkg.zip, because
            // the substring keeps the leading slash.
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
                        // An empty server md5 never matches, so such a package is reported as
                        // failed even when the file arrived.
                        if (!TextUtils.isEmpty(matchMd5) && matchMd5.equals(newMd5)) {
                            // The package is installed under the uuid, the same name
                            // convertCommonData later looks up in the cache directory.
                            EffectCacheInfo cacheInfo = EffectManager.getInstance().installCommonPackage(assetType, parentDir, rootPath, file.getAbsolutePath(), effBean.getEffect_uuid(), true);
                            effBean.setHadDownload(true);
                            effBean.setEffectCacheInfo(cacheInfo);
                            assetInfo.setHadDownloaded(true);
                            // Same "<assetType> <uuid>" key that convertCommonData reads; together
                            // with the uuid directory, this is what marks the asset downloaded on
                            // the next list load.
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
                    // Every download failure shows the same no-network toast.
                    ToastUtils.showLong("暂无网络，请稍后再试");
                    if (callback != null) {
                        callback.onFail(assetInfo);
                    }
                }

                @Override
                public void progress(int progress, EffectBean effBean, int id) {
                    // The progress value is stored on the list item, while the callback receives
                    // the id reported by the download.
                    assetInfo.setDownloadProgress(progress);
                    if (callback != null) {
                        callback.onProgress(id);
                    }
                }
            }, localObject);
        }
    }

    /**
     * Only CaptionFontInfo items are handled; anything else returns without a callback. The font
     * must already have both a remote path and a local path, which convertFontData assigns.
     */
    public void downloadFontAsset(IBaseInfo baseInfo, IDownloadBaseInfoCallback callback) {
        if (baseInfo instanceof CaptionFontInfo) {
            FontBean fontBean = ((CaptionFontInfo) baseInfo).getFontBean();
            String url = fontBean.getPath();
            String localPath = fontBean.getLocalPath();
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
                    // Example: 370 of 1000 bytes gives 37, reported as 30.
                    progress = progress / 10 * 10;
                    Log.i("MediaTimeLineTrackVM", "tttt progressChanged: progress:" + progress);
                    if (callback != null) {
                        callback.onProgress(progress);

                    }
                }

                @Override
                public void onComplete(DownloadInfo downloadInfo) {
                    // Only the status changes here; registering the font with the engine is left
                    // to the caller.
                    fontBean.setStatus(FontStatus.DOWNLOADED.getValue());
                    Log.i("MediaTimeLineTrackVM", "tttt progressChanged: onComplete:");
                    if (callback != null) {
                        callback.onSuccess(baseInfo);

                    }
                }

                @Override
                public void onError(DownloadInfo downloadInfo, Throwable throwable) {
                    if (callback != null) {
                        callback.onFail(baseInfo);
                    }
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
        // Transitions always use the transition cache directory.
        String cachePath = EffectManager.CACHE_EFFECT_TRANSITION_DIR;
        downloadCommonAsset(context, localObject, cachePath, assetType, assetInfo, position, callback);

    }

    public void downloadAnimatorAsset(Context context
            , Object localObject
            , int assetType
            , AssetInfo assetInfo
            , int position
            , IDownloadBaseInfoCallback callback) {
        // An unknown type keeps an empty path, so the file lands directly in the cache directory.
        String cachePath = "";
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
        // The item must be an AssetInfo, as convertCommonData creates it.
        AssetInfo assetInfo = (AssetInfo) baseInfo;
        String cachePath = EffectManager.CACHE_EFFECT_COMPOUND_CAPTION_DIR;
        downloadCommonAsset(context, localObject, cachePath, assetType, assetInfo, position, callback);
    }

    public void downloadCaptionStyleAsset(Context context
            , Object localObject
            , IBaseInfo baseInfo
            , int position
            , IDownloadBaseInfoCallback callback) {
        // The type decides the directory; an unknown type returns without calling the callback.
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
        if (TextUtils.isEmpty(cachePath)) {
            return;
        }
        AssetInfo assetInfo = (AssetInfo) baseInfo;
        downloadCommonAsset(context, localObject, cachePath, assetType, assetInfo, position, callback);
    }


//endregion


//region 数据请求


    public long getSelectMainClipDurationRq() {
        // Each getter in this block unboxes the request result, so it needs a callback from
        // setRequestCallback that returns a value of the cast type; a null result fails at
        // unboxing.
        BaseMainTrackRq rq = new BaseMainTrackRq(3);
        return (Long) getRq(rq);
    }

    public Pair<Long, Long> getSelectMainInOrOutPoint() {
        BaseMainTrackRq rq = new BaseMainTrackRq(11);
        return (Pair<Long, Long>) getRq(rq);
    }
    public long getSelectChildClipDurationRq() {
        BaseChildTrackRq rq = new BaseChildTrackRq(2);
        return (Long) getRq(rq);
    }
    public String getCaptionTextColorRq(){
        CaptionRq rq = new CaptionRq(10);
        return (String) getRq(rq);
    }
    public int getCaptionLocalRq(){
        CaptionRq rq = new CaptionRq(24);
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

    // 字幕背景圆角半径
    public float getCaptionBackgroundCornerRq() {
        // Casting an Object to float means casting to Float and then unboxing, so the callback
        // must return a Float here, not an Integer or a Double.
        return (float) getRq(new CaptionRq(14));
    }

    // 字幕背景透明度
    public float getCaptionBackgroundOpacityRq() {
        return (float) getRq(new CaptionRq(15));
    }

    // 字幕描边宽度
    public float getCaptionOutLineWidthRq() {
        return (float) getRq(new CaptionRq(16));
    }

    // 字幕描边透明度
    public float getCaptionOutLineOpacityRq() {
        return (float) getRq(new CaptionRq(17));
    }

    // 字幕描边颜色
    public String getCaptionOutlineColorRq() {
        return (String) getRq(new CaptionRq(18));
    }

    // 字幕透明度
    public float getCaptionOpacityRq() {
        return (float) getRq(new CaptionRq(19));
    }

    // 字幕加粗
    public boolean isCaptionBoldRq() {
        // Needs a Boolean from the callback, for the same unboxing reason.
        return (boolean) getRq(new CaptionRq(23));
    }

    // 字幕斜体
    public boolean isCaptionItalicRq() {
        return (boolean) getRq(new CaptionRq(21));
    }

    // 字幕阴影
    public boolean isCaptionShadowRq() {
        return (boolean) getRq(new CaptionRq(20));
    }

    // 字幕字体
    public String getCaptionFontRq() {
        return (String) getRq(new CaptionRq(22));
    }

    // 获取字幕富字体
    public String getCaptionRichWordRq() {
        return (String) getRq(new CaptionRq(32));
    }

    // 获取动画-入场
    public String getCaptionAnimatorInRq() {
        return (String) getRq(new CaptionRq(34));
    }

    // 获取动画-出场
    public String getCaptionAnimatorOutRq() {
        return (String) getRq(new CaptionRq(35));
    }

    // 获取动画-组合
    public String getCaptionAnimatorCombineRq() {
        return (String) getRq(new CaptionRq(33));
    }

    // 获取字幕动画时长
    public Pair<Triple<Long, Long, Long>, Long> getCaptionAnimatorDurationRq() {
        // Unchecked cast; the types inside the pair are only checked when its contents are read.
        return (Pair<Triple<Long, Long, Long>, Long>) getRq(new CaptionRq(36));
    }

    // 处理show view 事件
    public void handleSv(Sv sv) {
        // Dispatches by the concrete Sv class to one handler per feature; an Sv of any other class
        // is ignored. postSv calls this for views aimed at this layout.
        if (sv instanceof AdjustSv) {
            handleAdjustSv(sv);
        } else if (sv instanceof AnimatorSv) {
            handleAnimationSv(sv);
        } else if (sv instanceof AudioSv) {
            handleAudioSv(sv);
        } else if (sv instanceof CanvasBackgroundSv) {
            handleCanvasBackgroundSv(sv);
        } else if (sv instanceof CaptionSv) {
            handleCaptionSv(sv);
        } else if (sv instanceof CompoundCaptionSv) {
            handleCompoundCaptionSv(sv);
        } else if (sv instanceof EffectSv) {
            handleEffectSv(sv);
        } else if (sv instanceof FilterSv) {
            handleFilterSv(sv);
        } else if (sv instanceof RatioSv) {
            handleRatioSv(sv);
        } else if (sv instanceof StickerSv) {
            handleStickerSv(sv);
        } else if (sv instanceof TransitionSv) {
            handleTransitionSv(sv);
        } else if (sv instanceof MaskSv) {
            handleMaskSv(sv);
        } else if (sv instanceof SpeedSv) {
            handleSpeedSv(sv);
        } else if (sv instanceof PipSv) {
            handlePipSv(sv);
        } else if (sv instanceof KeyFrameSv) {
            handleKeyFrameSv(sv);
        }
    }

    private void handleSpeedSv(Sv sv) {
        // Action 0 publishes the normal speed triple, 1 the current curve name, and 2 the curve
        // item passed in the view together with the current clip.
        int actionState = sv.getActionType();
        switch (actionState) {
            case 0:
                Triple<Double, Boolean, Boolean> param = (Triple<Double, Boolean, Boolean>) getRq(new SpeedRq(0));
                showNormalSpeedSelectViewLiveData.setValue(param);
                break;
            case 1:
                String curveSpeed = (String) getRq(new SpeedRq(1));
                showCurveSpeedSelectViewLiveData.setValue(curveSpeed);
                break;
            case 2:
                BaseClipUIBean baseClipUIBean = (BaseClipUIBean) getRq(new SpeedRq(2));
                // Must be the BaseInfo set by setCurveEditSpeedViewSv under param 110.
                BaseInfo changeBaseInfo = (BaseInfo) sv.getParam(110);
                Pair<BaseInfo, BaseClipUIBean> data = new Pair<>(changeBaseInfo, baseClipUIBean);
                showCurveSpeedEditLiveData.setValue(data);
                break;
            default:
                break;
        }
    }

    private void handlePipSv(Sv sv) {
        int actionState = sv.getActionType();
        switch (actionState) {
            case 0:
                // Action 0 publishes the current mix mode and its opacity.
                Pair<Integer, Float> compositedMode = (Pair<Integer, Float>) getRq(new PipRq(5));
                showPipMixModeSelectViewLiveData.setValue(compositedMode);
                break;
            // 切换透明度
            case 13:
                float pipOpacity = (float) getRq(new PipRq(6));
                // The second value 1 is OPACITY_SET_PIP.
                showOpacityViewLiveData.setValue(new Pair<>(pipOpacity,1));
                break;
            default:
                break;
        }
    }

    private void handleKeyFrameSv(Sv sv) {
        // The frame pair is requested before the action is checked, so even an unknown action
        // triggers the request.
        Pair<MeicamKeyFrame, MeicamKeyFrame> param = (Pair<MeicamKeyFrame, MeicamKeyFrame>) getRq(new KeyFrameRq(1));
        int actionState = sv.getActionType();
        switch (actionState) {
            case 0:
                showKeyFrameCurveSelectViewLiveData.setValue(param);
                break;
            case 1:
                showKeyFrameCurveEditViewLiveData.setValue(param);
                break;
            default:
        }

    }

    private void handleMaskSv(Sv sv) {
        // The action is ignored; every mask view publishes the current mask value.
        int param = (Integer) getRq(new MaskRq(0));
        showMaskSelectViewLiveData.setValue(param);
    }


    private void handleTransitionSv(Sv sv) {
        // The view must carry an Integer under 110 and a String under 111; the duration request is
        // keyed by that position.
        int pos = (Integer) sv.getParam(110);
        String curPip = (String) sv.getParam(111);
        long mDur = (Long) getRq(new TransitionRq(0, new RqParam(110, pos)));
        // Null if the transition list has not been loaded.
        AssetTypeBean assetTypeBean = assetTypeListHashMap.get(5);
        Triple<Integer, String, Long> triple = new Triple<>(pos, curPip, mDur);
        Pair<AssetTypeBean, Triple<Integer, String, Long>> pair = new Pair<>(assetTypeBean, triple);
        showTransitionSelectViewLiveData.setValue(pair);
    }

    private void handleStickerSv(Sv sv) {
        int actionState = sv.getActionType();
        switch (actionState){
            case 13:
                // 切换透明度
                float stickerOpacity = (float) getRq(new StickerRq(10));
                showOpacityViewLiveData.setValue(new Pair<>(stickerOpacity,2));
                break;
            default:
                // Any action other than 13 shows the sticker picker with the cached tree.
                AssetTypeBean assetTypeBean = assetTypeListHashMap.get(4);
                showStickerSelectViewLiveData.setValue(assetTypeBean);
                break;
        }

    }

    private void handleRatioSv(Sv sv) {
        int actionState = sv.getActionType();
        switch (actionState) {
            case 0:
                //比例
                int ratio = (int) getRq(new RatioRq(0));
                setRatioDataLiveData.setValue(ratio);
                break;
            default:
                break;
        }
    }

    // 获取滤镜弹窗需要的参数
    private void handleFilterSv(Sv sv) {
        int state = sv.getActionType();
        switch (state) {
            case 0:
                // Both flags come from the params set in showFilterSelectViewSv.
                boolean isPip = (Boolean) sv.getParam(110);
                // 滤镜调整：true；滤镜新增：false
                boolean isEdit = (Boolean) sv.getParam(117);
                Map<String, Object> map = new HashMap<>();
                map.put("is_pip", isPip);
                map.put("is_edit", isEdit);

                AssetTypeBean assetTypeBean = assetTypeListHashMap.get(2); //滤镜

                Log.i("MediaTimeLineTrackVM", "handleFilterSv: assetTypeBean:" + assetTypeBean);
                // The current filter state is requested for the same pip flag that the view was
                // opened with.
                Triple<String, Boolean, Float> triple = (Triple<String, Boolean, Float>) getRq(new FilterRq(0, new RqParam(110, isPip)));

                showFilterSelectViewLiveData.setValue(new Triple<>(map, assetTypeBean, triple));

                break;
            default:
        }
    }

    // 获取特效弹窗需要的参数
    private void handleEffectSv(Sv sv) {
        int actionState = sv.getActionType();
        switch (actionState) {
            case 0:
                // Publishes the effect tree together with the current effect's string from
                // EffectRq(0).
                AssetTypeBean assetTypeBean = assetTypeListHashMap.get(36);
                String curFXIn = (String) getRq(new EffectRq(0));
                showEffectSelectViewLiveData.setValue(new Pair<>(assetTypeBean, curFXIn));
                break;
            default:
        }
    }

    private void handleCompoundCaptionSv(Sv sv) {
        int actionState = sv.getActionType();
        switch (actionState) {
            case 10:
                AssetTypeBean assetTypeBean = assetTypeListHashMap.get(16);
                showCompoundCaptionSelectViewLiveData.setValue(assetTypeBean);
                break;
            case 11:
                // 文字、花字素材信息
                int realPosition = (int) sv.getParam(111);
                String captionText = (String) getRq(new CompoundCaptionRq(4, new RqParam(111, realPosition)));
                NvsColor captionTextColor = (NvsColor) getRq(new CompoundCaptionRq(5, new RqParam(111, realPosition)));
                String captionFontFamily = (String) getRq(new CompoundCaptionRq(6, new RqParam(111, realPosition)));
                Triple<String, NvsColor, String> captionCompound = new Triple<>(captionText, captionTextColor, captionFontFamily);
                showCompoundCaptionEditViewLiveData.setValue(new Pair<>(realPosition, captionCompound));
                break;
            default:
                break;
        }
    }

    // 字幕
    private void handleCaptionSv(Sv sv) {
        int action = sv.getActionType();
        switch (action) {
            case 22:
                // Expects the Boolean put under 130 by setShowCaptionEditViewSv.
                boolean isCreate = (boolean) sv.getParam(130);
                String captionText = "";
                if (!isCreate) {
                    captionText = (String) getRq(new CaptionRq(9));
                }
                showCaptionEditViewLiveData.setValue(captionText);
                break;
            default:
        }
    }

    private void handleCanvasBackgroundSv(Sv sv) {
        int actionType = sv.getActionType();
        switch (actionType) {
            case 0:
                //画布颜色选择
                String canvasBgColor = (String) getRq(new CanvasBackgroundRq(0));
                showCanvasBackgroundColorSelectViewLiveData.setValue(canvasBgColor);
                break;
            case 1:
                //画布模糊调节
                float value = (float) getRq(new CanvasBackgroundRq(1));
                showCanvasBackgroundBLurLiveData.setValue(value);
                break;

            case 2:
                //画布样式选择（模板、模糊）
                String canvasBgMode = (String) getRq(new CanvasBackgroundRq(2));
                showCanvasBackgroundStyleSelectViewLiveData.setValue(canvasBgMode);
                break;

            default:
                break;
        }
    }

    private void handleAudioSv(Sv sv) {
        float voiceVolume;

        String desc;


        switch (sv.getActionType()) {
            // 音频调节音量
            case 9:
                // Action 9 publishes the volume, 11 the tone, 12 the fade pair, and 13 only the
                // "show" signal.
                voiceVolume = (float) getRq(new AudioRq(2));
                showChangeVolumeViewLiveData.setValue(voiceVolume);
                break;
            // 音频变调
            case 11:
                desc = (String) getRq(new AudioRq(3));
                showAudioChangeToneViewLiveData.setValue(desc);
                break;
            case 12:
                Pair<Long, Long> transition =(Pair<Long, Long>) getRq(new AudioRq(4));
                showAudioTransitionViewLiveData.setValue(transition);
                break;
            case 13:
                showSoundEffectViewLiveData.setValue("show");

                break;
            default:
                break;
        }
    }
    // 动画
    private void handleAnimationSv(Sv sv) {
        // 获取当前片段信息
        BaseClipUIBean baseClipUIBean = (BaseClipUIBean) getRq(new AnimatorRq(0));
        // 获取是不是画中画数据
        boolean isPip = (Boolean) getRq(new PipRq(2));
        // 获取动画时间
        Pair<Long, Long> trimInOut = (Pair<Long, Long>) getRq(new AnimatorRq(1));
        // 获取动画 素材信息
        AssetTypeBean assetTypeBean = assetTypeListHashMap.get(103);

        // Bundles the clip, the pip flag and the trim range requested above with the animation
        // tree (null if not loaded); the Sv action is not read.
        Triple<BaseClipUIBean, Boolean, Pair<Long, Long>> triple = new Triple<>(baseClipUIBean, isPip, trimInOut);
        Pair<AssetTypeBean, Triple<BaseClipUIBean, Boolean, Pair<Long, Long>>> pair = new Pair<>(assetTypeBean, triple);
        showAnimationDataLiveData.setValue(pair);
    }

    // 调节
    private void handleAdjustSv(Sv sv) {
        // Only views that carry param 110 under action 0 are handled, so a view posted without the
        // pip flag shows nothing.
        if (sv.isContainParam(0, 110)) {
            boolean isPip = (boolean) sv.getParam(110);
            boolean isEdit = (boolean) sv.getParam(111);
            boolean isTimeLine = (boolean) sv.getParam(112);
            // A new list is built on every open, so no strength is kept from earlier opens.
            List<IBaseInfo> adjustList = getAdjustList(context);
            for (IBaseInfo info : adjustList) {
                String desc = info.getEffectId();
                // Each item's fx name and the pip flag key the request, and the result is turned
                // into slider units.
                Float value = (Float) getRq(new AdjustRq(0, new RqParam(111, desc), new RqParam(110, isPip)));
                float adjustStrength = getAdjustStrength(value, desc);
                info.setEffectStrength(adjustStrength);
            }
            Map<Integer, Object> params = new HashMap<>();
            params.put(110, isPip);
            params.put(111, isEdit);
            params.put(112, isTimeLine);
            showAdjustSelectViewLiveData.setValue(new Pair<>(adjustList, params));

        }

    }

    /**
     * Dispatches by the concrete Op class; any other class is ignored.
     */
    public void handleOp(Op op) {
        if (op instanceof SeekOp) {
            handleSeekOp(op);
        } else if (op instanceof SelectMainClipOp) {
            handleSelectMainClipOp(op);
        } else if (op instanceof SelectChildClipOp) {
            handleSelectChildClipOp(op);
        } else if (op instanceof TransitionOp) {
            handleTransitionOp(op);
        } else if (op instanceof FilterOp) {
            handleFilterOp(op);
        } else if (op instanceof AudioOp) {
            handleAudioOp(op);
        } else if (op instanceof BaseChildClipOp) {
            handleBaseChildClipOp(op);
        } else if (op instanceof CaptionOp) {
            handleCaptionOp(op);
        } else if (op instanceof EffectOp) {
            handleEffectOp(op);
        } else if (op instanceof StickerOp) {
            handleStickerOp(op);
        } else if (op instanceof CompoundCaptionOp) {
            handleCompoundCaptionOp(op);
        } else if (op instanceof AnimationOp) {
            handleAnimationOp(op);
        } else if (op instanceof SpeedOp) {
            handleSpeedOp(op);
        }

    }

    private void handleBaseChildClipOp(Op op) {
        Log.i("MediaTimeLineTrackVM", "fffff handleBaseChildClipOp: ");
        // Action 0 with a type and the clean flag either clears the main selection ("default") or
        // opens that type's function view. Action 2 opens the view for the type in its param 110.
        if (op.isContainAction(0) && op.isContainParam(0, 110)) {
            String type = (String) op.getParam(0, 110);
            Log.i("MediaTimeLineTrackVM", "handleBaseChildClipOp: type：" + type);
            if (op.isContainParam(0, 117)) {
                boolean cleanSelect = (boolean) op.getParam(0, 117);
                Log.i("MediaTimeLineTrackVM", "handleBaseChildClipOp: cleanSelect：" + cleanSelect);
                if (type.equals("default") && cleanSelect) {
                    selectMainClipLiveData.setValue(new Triple<>(false, false, null));
                }
                if (!type.equals("default") && cleanSelect) {
                    setFunctionViewLiveData.setValue(type);
                }
            }
        } else if (op.isContainAction(2)) {
            String type = (String) op.getParam(2, 110);
            Log.i("MediaTimeLineTrackVM", "fffff handleBaseChildClipOp: type:" + type);
            setFunctionViewLiveData.setValue(type);
        }
    }

    private void handleAudioOp(Op op) {
        // Actions 0, 1 and 2 open the record panel.
        if (op.isContainAction(0) || op.isContainAction(1) || op.isContainAction(2)) {
            showRecordAudioViewLiveData.setValue(true);
        } else if (op.isContainAction(6)) {
            // Record-end ops whose source is this layout are ignored; others stop the recorder and
            // flag the state.
            if (!op.fromViewTag.equals("op_media_function_layout")) {
                setStopRecordOp();
                recordStateLiveData.postValue(true);
            }
        } else if (op.isContainAction(30)) {
            showSoundEffectViewLiveData.setValue("dismiss");
        }
    }

    private void handleCaptionOp(Op op) {
        // Action 3 with param 137 publishes the animation timing pair.
        if (op.isContainAction(3)) {
            if (op.isContainParam(3, 137)) {
                Pair<Integer, Long> pair = (Pair<Integer, Long>) op.getParam(3, 137);
                showCaptionEffectDurationLiveData.setValue(pair);
            }
        } else if (op.isContainAction(29)) {
            // Action 29 lists caption style uuids with the callback each waits on. Any uuid not
            // found among the names in the four caption cache directories is looked up in the
            // refreshed style list and downloaded, or reported as ready if the list already marks
            // it downloaded.
            List<Pair<String, IDownloadBaseInfoCallback>> originCaptionStylePairList = (List<Pair<String, IDownloadBaseInfoCallback>>)
                    op.getParam(29, 138);
            List<String> fileCaptionStyleList = new ArrayList<>();
            File captionAnimationInDir = new File(context.getCacheDir(), EffectManager.CACHE_CAPTION_ANIMATION_IN_DIR);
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
            for (Pair<String, IDownloadBaseInfoCallback> pair : originCaptionStylePairList) {
                if (!fileCaptionStyleList.contains(pair.first)) {
                    isNeedToGetCaptionStyle = true;
                    newCaptionStylePairList.add(pair);
                }
            }
            Log.i("MediaTimeLineTrackVM", "handleCaptionOp: isNeedToGetCaptionAnimation:" + isNeedToGetCaptionStyle);
            boolean finalIsNeedToGetCaptionStyle = isNeedToGetCaptionStyle;
            // The style list is requested even when nothing is missing. Its listener runs once per
            // leaf category, so matches are found in whichever category list holds them.
            getCaptionStyleList(new MediaFunctionGetDataListener() {
                @Override
                public void onSuccess(String firstTypeId, String secondTypeId, List<IBaseInfo> data) {
                    // The flag is true whenever the missing list is non-empty, so in effect this
                    // checks that list alone.
                    if (finalIsNeedToGetCaptionStyle && !newCaptionStylePairList.isEmpty()) {
                        for (Pair<String, IDownloadBaseInfoCallback> captionStyle : newCaptionStylePairList) {
                            String captionStyleUuid = captionStyle.first;
                            IDownloadBaseInfoCallback iPreAssetDownloadCallback = captionStyle.second;
                            for (IBaseInfo baseInfo : data) {
                                if (baseInfo.getTag() instanceof EffectBean) {
                                    if (Objects.equals(((EffectBean) baseInfo.getTag()).getEffect_uuid(), captionStyleUuid)) {
                                        if (!((AssetInfo) baseInfo).isHadDownloaded()) {
                                            // Draft saving is switched off before each download
                                            // and on failure; it is not switched back on in this
                                            // class.
                                            DraftManager.getInstance().setEnableSaveDraft(false);
                                            // Position -1 is passed to the download.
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

    /**
     * Same resource check as captions, for compound captions: each clip's uuid is compared with
     * the compound caption cache directory, and missing ones are fetched as type 16.
     */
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
                // Pairs with a null clip are skipped.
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
        // Action 4 publishes either a new curve duration (115) or a curve name to revert to (116)
        // with the current clip; 115 wins if both are present.
        if (op.isContainAction(4)) {
            if (op.isContainParam(4, 115)) {
                long duration = (long) op.getParam(4, 115);
                updateCurveEditDurationLiveData.setValue(duration);
            } else if (op.isContainParam(4, 116)) {
                String curveSpeed = (String) op.getParam(4, 116);
                BaseClipUIBean baseClipUIBean = (BaseClipUIBean) getRq(new SpeedRq(2));
                Pair<String, BaseClipUIBean> value = new Pair<>(curveSpeed, baseClipUIBean);
                updateCurveEditRevertLiveData.setValue(value);
            }
        }
    }

    private void handleAnimationOp(Op op) {
        // Action 2 publishes the animation's length. Example: in 0 and out 500000 give 500000.
        if (op.isContainAction(2)) {
            AnimationData animationData = (AnimationData) op.getParam(2, 116);
            if (animationData == null) {
                return;
            }
            long duration = animationData.getOutPoint() - animationData.getInPoint();
            setAnimationDurationLiveData.setValue(duration);
        } else if (op.isContainAction(4)) {
            // Action 4 checks the animation uuids against the names in all three animation cache
            // directories.
            List<Pair<String, IDownloadBaseInfoCallback>> originAnimatorPairList = (List<Pair<String, IDownloadBaseInfoCallback>>)
                    op.getParam(4, 118);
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
                                            // The item's own type, 27, 28 or 29 from
                                            // convertCommonData, picks the directory it downloads
                                            // into.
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
            // Action 7 checks each sticker clip's package id against the names in the sticker
            // cache directory; matching against the list uses the tag's uuid.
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
                                            // Stickers download as type 4.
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

    private void handleEffectOp(Op op) {
        if (op.isContainAction(2)) {
            // Action 2 checks effect uuids against the effect cache directory; missing effects
            // download as type 36.
            List<Pair<String, IDownloadBaseInfoCallback>> originEffectList = (List<Pair<String, IDownloadBaseInfoCallback>>) op.getParam(2, 112);

            // Names of effects already present in the local cache
            List<String> fileEffectList = new ArrayList<>();
            File EffectDir = new File(context.getCacheDir(), EffectManager.CACHE_EFFECT_EFFECT_DIR);
            File[] effectFiles = EffectDir.listFiles();
            boolean isNeedToGetEffect = false;
            if (effectFiles != null) {
                for (File file : effectFiles) {
                    Log.i("MediaTimeLineTrackVM", " effectFiles:" + file.getName());
                    fileEffectList.add(file.getName());
                }
            }
            if (fileEffectList.isEmpty()) {
                isNeedToGetEffect = true;
            }

            List<Pair<String, IDownloadBaseInfoCallback>> newEffectList = new ArrayList<>();

            for (Pair<String, IDownloadBaseInfoCallback> pair : originEffectList) {
                if (!fileEffectList.contains(pair.first)) {
                    isNeedToGetEffect = true;
                    newEffectList.add(pair);
                }
            }
            boolean finalIsNeedToGetEffect = isNeedToGetEffect;
            getEffectList(new MediaFunctionGetDataListener() {
                @Override
                public void onSuccess(String firstTypeId, String secondTypeId, List<IBaseInfo> iBaseInfoList) {
                    if (finalIsNeedToGetEffect && !newEffectList.isEmpty()) {
                        for (Pair<String, IDownloadBaseInfoCallback> effect : newEffectList) {
                            String effectDesc = effect.first;
                            IDownloadBaseInfoCallback iPreAssetDownloadCallback = effect.second;
                            for (IBaseInfo baseInfo : iBaseInfoList) {
                                if (baseInfo.getTag() instanceof EffectBean && Objects.equals(((EffectBean) baseInfo.getTag()).getEffect_uuid(), effectDesc)) {
                                    if (!((AssetInfo) baseInfo).isHadDownloaded()) {
                                        DraftManager.getInstance().setEnableSaveDraft(false);
                                        downloadEffectAsset(context, MediaFunctionLayoutViewModel.this, 36, (AssetInfo) baseInfo, -1, iPreAssetDownloadCallback);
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

                @Override
                public void onFail() {
                    Log.i("MediaTimeLineTrackVM", "onFail: qqqq handleEffectOp");
                    DraftManager.getInstance().setEnableSaveDraft(false);
                }
            });
        }
    }

    private void handleFilterOp(Op op) {
        // Actions 1 and 2 are separate if tests, so an op holding both publishes the intensity
        // twice, the action 2 value last.
        if (op.isContainAction(1)) {
            float intensity = (float) op.getParam(1, 113);
            setFilterIntensityLiveData.setValue(intensity);
        }
        if (op.isContainAction(2)) {
            float intensity = (float) op.getParam(2, 113);
            setFilterIntensityLiveData.setValue(intensity);
        }
        if (op.isContainAction(4)) {
            // Action 4 checks filter uuids against the filter cache directory; missing filters
            // download as type 2.
            List<Pair<String, IDownloadBaseInfoCallback>> originFilterList = (List<Pair<String, IDownloadBaseInfoCallback>>) op.getParam(4, 116);

            List<String> fileFilterList = new ArrayList<>();
            File FilterDir = new File(context.getCacheDir(), EffectManager.CACHE_EFFECT_FILTER_DIR);
            File[] filterfiles = FilterDir.listFiles();
            boolean isNeedToGetFilter = false;
            if (filterfiles != null) {
                for (File file : filterfiles) {
                    Log.i("MediaTimeLineTrackVM", " filterfiles:" + file.getName());
                    fileFilterList.add(file.getName());
                }
            }
            if (fileFilterList.isEmpty()) {
                isNeedToGetFilter = true;
            }

            List<Pair<String, IDownloadBaseInfoCallback>> newFilterList = new ArrayList<>();

            for (Pair<String, IDownloadBaseInfoCallback> pair : originFilterList) {
                if (!fileFilterList.contains(pair.first)) {
                    isNeedToGetFilter = true;
                    newFilterList.add(pair);
                }
            }
            boolean finalIsNeedToGetFilter = isNeedToGetFilter;
            getFilterList(new MediaFunctionGetDataListener() {
                @Override
                public void onSuccess(String firstTypeId, String secondTypeId, List<IBaseInfo> iBaseInfoList) {
                    if (finalIsNeedToGetFilter && !newFilterList.isEmpty()) {
                        for (Pair<String, IDownloadBaseInfoCallback> filter : newFilterList) {
                            String filterDesc = filter.first;
                            IDownloadBaseInfoCallback iPreAssetDownloadCallback = filter.second;
                            for (IBaseInfo baseInfo : iBaseInfoList) {
                                if (baseInfo.getTag() instanceof EffectBean && Objects.equals(((EffectBean) baseInfo.getTag()).getEffect_uuid(), filterDesc)) {
                                    if (!((AssetInfo) baseInfo).isHadDownloaded()) {
                                        DraftManager.getInstance().setEnableSaveDraft(false);
                                        downloadFilterAsset(context, MediaFunctionLayoutViewModel.this,
                                                2, (AssetInfo) baseInfo, -1,iPreAssetDownloadCallback);
                                    }
                                    else {
                                        if (iPreAssetDownloadCallback != null) {
                                            iPreAssetDownloadCallback.onSuccess(baseInfo);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFail() {
                    Log.i("MediaTimeLineTrackVM", "onFail: qqqq handleFilteroP");
                    DraftManager.getInstance().setEnableSaveDraft(false);
                }
            });
        }

    }

    private void handleTransitionOp(Op op){
        // Action 1 publishes a duration (113) and a cancel signal (118); each is checked on its
        // own.
        if (op.isContainAction(1)){
            if (op.isContainParam(1, 113)){
                long duration =(long) op.getParam(1, 113);
                Log.i("MediaTimeLineTrackVM", "handleTransitionOp: duration:" + duration);
                setTransitionDurationLiveData.setValue(duration);
            }
            if (op.isContainParam(1, 118)){
                cancelTransitionLiveData.setValue(true);
            }
        } else if (op.isContainAction(5) && op.fromViewTag.equals("activity")) {
            getTransitionTrackListOp(context);
        } else if(op.isContainAction(6)) {
            if(op.isContainParam(6, 117)) {
                // Action 6 checks each transition's desc against the transition cache directory;
                // pairs with a null transition are skipped and missing ones download as type 5.
                List<Pair<LMeicamTransition, IDownloadBaseInfoCallback>> originTransitionPairList = (List<Pair<LMeicamTransition, IDownloadBaseInfoCallback>>) op.getParam(6, 117);

                List<String> fileTransitionList = new ArrayList<>();
                File transitionDir = new File(context.getCacheDir(), EffectManager.CACHE_EFFECT_TRANSITION_DIR);
                File[] transitionfiles = transitionDir.listFiles();
                boolean isNeedToGetTransition = false;
                if (transitionfiles != null) {
                    for (File file : transitionfiles) {
                        Log.i("MediaTimeLineTrackVM", " transitionfiles:" + file.getName());
                        fileTransitionList.add(file.getName());
                    }
                }
                if (fileTransitionList.isEmpty()) {
                    isNeedToGetTransition = true;
                }

                List<Pair<LMeicamTransition, IDownloadBaseInfoCallback>> newTransitionPairList = new ArrayList<>();

                for (Pair<LMeicamTransition, IDownloadBaseInfoCallback> pair : originTransitionPairList) {
                    if (pair.first != null && !fileTransitionList.contains(pair.first.getDesc())) {
                        isNeedToGetTransition = true;
                        newTransitionPairList.add(pair);
                    }
                }
                boolean finalIsNeedToGetTransition = isNeedToGetTransition;
                getTransitionList(new MediaFunctionGetDataListener() {
                    @Override
                    public void onSuccess(String firstTypeId, String secondTypeId, List<IBaseInfo> iBaseInfoList) {
                        if (finalIsNeedToGetTransition && !newTransitionPairList.isEmpty()) {
                            for (Pair<LMeicamTransition, IDownloadBaseInfoCallback> transition : newTransitionPairList) {
                                LMeicamTransition ltransition = transition.first;
                                IDownloadBaseInfoCallback iPreAssetDownloadCallback = transition.second;
                                for (IBaseInfo baseInfo : iBaseInfoList) {
                                    if (baseInfo.getTag() instanceof EffectBean && Objects.equals(((EffectBean) baseInfo.getTag()).getEffect_uuid(), ltransition.getDesc())) {
                                        if (!((AssetInfo) baseInfo).isHadDownloaded()) {
                                            DraftManager.getInstance().setEnableSaveDraft(false);
                                            downloadTransitionAsset(context, MediaFunctionLayoutViewModel.this,
                                                    5, (AssetInfo) baseInfo, -1, iPreAssetDownloadCallback);
                                        }
                                        else {
                                            if (iPreAssetDownloadCallback != null) {
                                                iPreAssetDownloadCallback.onSuccess(baseInfo);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail() {
                        Log.i("MediaTimeLineTrackVM", "onFail: qqqq handleTransitionOp");
                        DraftManager.getInstance().setEnableSaveDraft(false);
                    }
                });
            }
        }
    }

    private void handleSelectChildClipOp(Op op){
        // Expects a Boolean under param 110.
        boolean isSelect = (boolean) op.getParam(0, 110);
        if (isSelect) {
            if (op.isContainParam(0, 111)) {
                BaseClipUIBean baseVideoClipBean = (BaseClipUIBean)op.getParam(0, 111);
                // The edit view is chosen from the clip's type string; a selection without a clip
                // publishes nothing.
                showChildClipEditViewLiveData.setValue(baseVideoClipBean.getType());
            }
        } else {
            selectMainClipLiveData.setValue(new Triple<>(false, false, null));
        }
    }

    private void handleSelectMainClipOp(Op op){
        // Param 114 marks a repeated selection and 115 carries the clip; both are optional.
        boolean isSelect = (boolean) op.getParam(0, 110);
        boolean isSelectAgain = false;
        BaseClipUIBean selectMainClip = null;
        if (op.isContainParam(0, 114)){
            isSelectAgain = (boolean) op.getParam(0, 114) ;
        }
        if (op.isContainParam(0, 115)){
            selectMainClip = (BaseClipUIBean) op.getParam(0, 115);
            Log.i("MediaTimeLineTrackVM", "handleSelectMainClipOp: contains main clip " + selectMainClip.getType());
        }
        if (isSelect) {
            Map<Integer, Boolean> enableMap = null;
            if (selectMainClip != null) {
                // Image clips cannot use speed, volume, reverse or freeze frame
                enableMap = new HashMap<>();
                // The four menu entries are enabled for every clip type except "image".
                boolean enable = !selectMainClip.getType().equals("image");
                enableMap.put(R.string.sub_menu_name_edit_speed, enable);
                enableMap.put(R.string.sub_menu_name_edit_volume, enable);
                enableMap.put(R.string.sub_menu_name_edit_reverse, enable);
                enableMap.put(R.string.sub_menu_name_edit_freeze_frame, enable);
            }

            selectMainClipLiveData.setValue(new Triple<>(true, isSelectAgain, enableMap));

        } else {
            selectMainClipLiveData.setValue(new Triple<>(false, isSelectAgain, null));
        }
    }

    private void handleSeekOp(Op op) {
        // Actions 1 and 0 both publish the timestamp under param 111, and both ignore seeks whose
        // source is this layout.
        if (op.isContainAction(1)) {
            if (op.fromViewTag.equals("op_media_function_layout")) {
                return;
            }
            if (op.isContainParam(1, 111)) {
                long timeStamp = (long) op.getParam(1, 111);
                playSeekOneClipLiveData.setValue(timeStamp);
            }
        } else if (op.isContainAction(0)) {
            if (op.fromViewTag.equals("op_media_function_layout")) {
                return;
            }
            if (op.isContainParam(0, 111)) {
                long timeStamp = (long) op.getParam(0, 111);
                playSeekOneClipLiveData.setValue(timeStamp);
            }
        }
    }

    /**
     * Posts on RxBus under the op's target tag; nothing here handles the op directly.
     */
    public void postOp(Op op) {
        RxBus.get().post(op.toViewTag,op);
    }

    /**
     * A view can name several targets: the tag of this layout is handled in place by handleSv, and
     * every other tag is posted on RxBus.
     */
    public void postSv(Sv sv) {
        for (String toViewTag : sv.toViewTags) {
            if (toViewTag.equals("sv_media_function_layout")) {
                handleSv(sv);
            } else {
                RxBus.get().post(toViewTag,sv);
            }
        }
    }

    /**
     * Unchecked generic return; the cast happens at the caller. Without a callback the result is
     * null.
     */
    public <T> T getRq(Rq rq) {
        if (mCallback != null) {
            return mCallback.getRq(rq);
        }
        return null;
    }

    /**
     * Must be set before any getRq-based getter or Sv handler runs; there is no other source of
     * editor state.
     */
    public void setRequestCallback(IMediaLayoutCallback callback) {
        mCallback = callback;
    }

    /**
     * One font download in the TaskBuilder queue. Each path that ends the task must call doNext,
     * or the queued fonts after it do not start.
     */
    public class DownloadSingleFontTask extends ExportTask {
        private FontBean fontBean;
        private DownloadManager downloadManager;
        private IDownloadFontBeanCallback callback;

        public DownloadSingleFontTask(FontBean fontBean, IDownloadFontBeanCallback callback) {
            this.fontBean = fontBean;
            this.callback = callback;
        }

        @Override
        public void execute() {
            Log.v("MediaTimeLineTrackVM", "DownloadSingleFontTask execute: ");
            String url = fontBean.getPath();
            String localPath = fontBean.getLocalPath();
            // A missing address shows a toast, reports failure and moves the queue on. A missing
            // local path shows a toast and leaves without calling the callback or doNext.
            if (TextUtils.isEmpty(url)) {
                ToastUtils.showLong("该字体没有下载地址");
                if (callback != null) {
                    callback.onFail(fontBean);
                }
                doNext();
                return;
            }
            if (TextUtils.isEmpty(localPath)) {
                ToastUtils.showLong("该字体没有本地地址");
                return;
            }

            Log.v("MediaTimeLineTrackVM", "downloadManager execute: url:" + url);


            // Only URLs starting with http, which includes https, are downloaded; anything else
            // reports failure and moves the queue on.
            if (url.startsWith("https") || url.startsWith("http")) {
                //兼容http下载
                downloadManager = new DownloadManager(url,
                        localPath,
                        new DownloadManager.ProgressListener() {

                            @Override
                            public void progressChanged(String saveFolder, long totalSize, long progress, boolean isLengthWell) {
                                int progressInt = (int) (totalSize / (float) progress * 100);
                                progressInt = progressInt / 10 * 10;//保证show出来的进度是10的倍数
                                Log.v("MediaTimeLineTrackVM", "tttt progressChanged: progress:" + progressInt);
                                if (callback != null) {
                                    callback.onProgress(progressInt);
                                }

                            }

                            @Override
                            public void onComplete(DownloadInfo d) {
                                // Marks the font downloaded before the callback registers it.
                                fontBean.setStatus(FontStatus.DOWNLOADED.getValue());
                                Log.v("MediaTimeLineTrackVM", "tttt progressChanged: onComplete:");
                                if (callback != null) {
                                    callback.onSuccess(fontBean);
                                }

                                doNext();

                            }

                            @Override
                            public void onError(DownloadInfo d, Throwable e) {
                                ToastUtils.showLong("下载错误：" + e.getMessage() + ",已重试");

                                // A timeout restarts the same download without calling the
                                // callback or doNext, so the queue waits for the retry.
                                if (e.toString().contains("timeout")) {
                                    //如果是连接超时则重新下载
                                    if (downloadManager != null) {
                                        downloadManager.reStart();
                                    }
                                } else {

                                    if (callback != null) {
                                        callback.onFail(fontBean);
                                    }
                                    // Any other error reports failure and moves the queue on.
                                    doNext();
                                }

                            }

                        });
                downloadManager.start();
            } else {
                Log.i("MediaTimeLineTrackVM", "tttt progressChanged: onFail:");
                if (callback != null) {
                    callback.onFail(fontBean);
                }
                doNext();
            }
        }
    }
}
