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

public class MediaFunctionLayoutViewModel extends BaseViewModel {
    private static final String TAG = "MediaTimeLineTrackVM";
    private static final String FONT_ASSETS_PATH = "font";
    private static final String BACKGROUND_IMAGE_ASSETS_PATH = "background/image";
    //透明度设置，1:画中画，2:贴纸
    public static final int OPACITY_SET_PIP = 1;
    public static final int OPACITY_SET_STICKER = 2;

    private Context context;
    public CountDownLatch countDownLatch;
    private IMediaLayoutCallback mCallback;
    private FontVM mFontVM;
    public NewProgressDialog mNewProgressDialog;
    public MutableLiveData<Triple<Boolean, Boolean, Map<Integer, Boolean>>> selectMainClipLiveData = new MutableLiveData<>();
    public MutableLiveData<Triple<Double, Boolean, Boolean>> showNormalSpeedSelectViewLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showCurveSpeedSelectViewLiveData = new MutableLiveData<>();
    public MutableLiveData<Pair<BaseInfo, BaseClipUIBean>> showCurveSpeedEditLiveData = new MutableLiveData<>();
    public MutableLiveData<Long> playSeekOneClipLiveData = new MutableLiveData<>();
    public MutableLiveData<Long> updateCurveEditDurationLiveData = new MutableLiveData<>();
    public MutableLiveData<Pair<String, BaseClipUIBean>> updateCurveEditRevertLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showCanvasBackgroundColorSelectViewLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showCanvasBackgroundStyleSelectViewLiveData = new MutableLiveData<>();
    public MutableLiveData<Float> showCanvasBackgroundBLurLiveData = new MutableLiveData<>();
    public MutableLiveData<Pair<List<IBaseInfo>, Map<Integer, Object>>> showAdjustSelectViewLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> setRatioDataLiveData = new MutableLiveData<>();
    public MutableLiveData<Triple<Map<String, Object>, AssetTypeBean, Triple<String, Boolean, Float>>> showFilterSelectViewLiveData = new MutableLiveData<>();
    public MutableLiveData<Pair<Integer, Float>> showPipMixModeSelectViewLiveData = new MutableLiveData<>();
    public MutableLiveData<Pair<MeicamKeyFrame, MeicamKeyFrame>> showKeyFrameCurveSelectViewLiveData = new MutableLiveData<>();
    public MutableLiveData<Pair<MeicamKeyFrame, MeicamKeyFrame>> showKeyFrameCurveEditViewLiveData = new MutableLiveData<>();
    public MutableLiveData<Float> setFilterIntensityLiveData = new MutableLiveData<>();
    public MutableLiveData<Long> setTransitionDurationLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> cancelTransitionLiveData = new MutableLiveData<>();
    public MutableLiveData<Long> setAnimationDurationLiveData = new MutableLiveData<>();
    public MutableLiveData<Pair<AssetTypeBean, Triple<BaseClipUIBean, Boolean, Pair<Long, Long>>>> showAnimationDataLiveData = new MutableLiveData<>();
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
    public MutableLiveData<Pair<Integer, Triple<String, NvsColor, String>>> showCompoundCaptionEditViewLiveData = new MutableLiveData<>();
    public MutableLiveData<Float> showChangeVolumeViewLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> showRecordAudioViewLiveData = new MutableLiveData<>();
    public MutableLiveData<Pair<Float, Integer>> showOpacityViewLiveData = new MutableLiveData<>();
    public MutableLiveData<Pair<Long, Long>> showAudioTransitionViewLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showAudioChangeToneViewLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> showAudioTrackLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> updateCaptionAnimationDurationLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showSoundEffectViewLiveData = new MutableLiveData<>();

    protected CompositeDisposable disposable = new CompositeDisposable();

    private HashMap<Integer, AssetTypeBean> assetTypeListHashMap = new HashMap<>();
    private List<IBaseInfo> curveSpeedList = new ArrayList<>();
    private ArrayList<Float> normalSpeedList = new ArrayList<>();
    private ArrayList<IBaseInfo> transitionList = new ArrayList<>();
    private ArrayList<IBaseInfo> captionAnimationInList = new ArrayList<>();
    private ArrayList<IBaseInfo> captionAnimationOutList = new ArrayList<>();
    private ArrayList<IBaseInfo> captionAnimationCombineList = new ArrayList<>();
    private LinkedHashMap<String, Integer> captionTabHashMap = new LinkedHashMap<>();
    private ArrayList<IBaseInfo> captionStyleList = new ArrayList<>();
    public ArrayList<DownloadManager> downloadManagerList = new ArrayList<>();
    private LinkedHashMap<Integer, ArrayList<IBaseInfo>> effectInfoHashMap = new LinkedHashMap<>();
    private LinkedHashMap<String, Integer> stickerTabHashMap = new LinkedHashMap<>();
    private LinkedHashMap<Integer, ArrayList<IBaseInfo>> stickerInfoHashMap = new LinkedHashMap<>();
    private ArrayList<IBaseInfo> animatorInList = new ArrayList<>();
    private ArrayList<IBaseInfo> animatorOutList = new ArrayList<>();
    private ArrayList<IBaseInfo> animatorGroupList = new ArrayList<>();
    private ArrayList<IBaseInfo> compoundCaptionList = new ArrayList<>();
    private boolean isFxForClip = false;
    private AudioRecordManager mAudioRecordManager = null;
    public MutableLiveData<String> recordTimeLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> recordStateLiveData = new MutableLiveData<>();

    public Context getContext() {
        return context;
    }

    /**
     * Each call creates a new FontVM bound to this view model; getContext returns null until this
     * has run.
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
        // Unknown asset types return 0, for example getCategoryId(27) returns 0 because only the
        // unrefined types are listed.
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

    public String getCategoryName(int assetType) {
        // Unknown asset types return an empty name.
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
     * 103 is refined by name to 27, 28 or 29, and 112 to 30, 32, 33 or 34. A name that matches
     * nothing keeps the original type. The 103 result can never be 112, so at most one branch
     * changes the value.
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
     * name must not be null, since a switch on a null String throws NullPointerException. An
     * unmatched name returns assetType unchanged.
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
     * Defaults to 112 when the name matches none of the cases; a null name throws, as in
     * getAnimatorType.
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
     * Returns false for every input; the listed types and the default both leave it false.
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
     * Expects refined types. 103 and 112 have no case here, so they and any unknown type return
     * "". Callers should pass the result of getNewAssetType.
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
     * The unrefined type is passed on. A type with no mapping still sends a request, with category
     * id 0 and an empty name.
     */
    public void getAssetTypeList(int assetType, MediaFunctionGetDataListener mediaFunctionGetDataListener) {
        int category_id = getCategoryId(assetType);
        String category_name = getCategoryName(assetType);
        getAssetTypeListFromNet(assetType, category_id, category_name, mediaFunctionGetDataListener);
    }

    public void getAssetTypeListFromNet(int assetType, int category_id, String category_name, MediaFunctionGetDataListener mediaFunctionGetDataListener) {
        // A disposed CompositeDisposable disposes anything added to it later straight away, so a
        // fresh one is created first; otherwise this request would be cancelled before it starts.
        if (disposable.isDisposed()) {
            disposable = new CompositeDisposable();
        }
        // Only the result of the first request is handled here; the second argument is always 1.
        disposable.add(NetworkApi.Companion.getRetrofit(EditorApiService.class).getMaterialTypeList(category_id, 1)
                .compose(NetworkApi.Companion.getInstance().transformerThread())
                .subscribe(result -> {
                    Log.i(TAG, "getAssetTypeListFromNet: assetType：" + assetType + " category_id:" + category_id + " category_name:" + category_name);
                    Log.i(TAG, "getAssetTypeListFromNet: success:" + result.getMessage() + " " + result.getCode());
                    // getData may be null; the logging loop below checks for this.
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
                    // The server list is wrapped in a synthetic root whose parentId is "-1" and
                    // whose type_id is the asset type as text, for example "36". This makes the
                    // root id "-136" in saveAssetTypeBeanToDB.
                    AssetTypeBean mainAssetTypeBean = new AssetTypeBean();
                    mainAssetTypeBean.setParentId("-1");
                    mainAssetTypeBean.setType_id(assetType + "");
                    mainAssetTypeBean.setType_name(category_name);
                    mainAssetTypeBean.setChildCategory(typeBeans);
                    // Only the first two levels get their parentId rewritten here. Deeper levels
                    // keep the parentId they arrived with, and insertChildTypeBeanToDB still
                    // builds their ids from it.
                    for (AssetTypeBean firstBean : mainAssetTypeBean.getChildCategory()) {
                        firstBean.setParentId(mainAssetTypeBean.getType_id());

                        for (AssetTypeBean secondBean : firstBean.getChildCategory()) {
                            secondBean.setParentId(firstBean.getType_id());
                        }
                    }
                    // Order: the tree is written to the database before it is cached and before
                    // getCommonAssetData runs. This way the error path's getAssetTypeListFromDB
                    // can later find it.
                    saveAssetTypeBeanToDB(mainAssetTypeBean);
                    // The cache key is the asset type passed in (for example 103 or 112), not a
                    // refined type from getNewAssetType.
                    assetTypeListHashMap.put(assetType, mainAssetTypeBean);
                    getCommonAssetData(assetType, mediaFunctionGetDataListener);

                }, error -> {
                    Log.i(TAG, "getAssetTypeListFromNet: error:" + error.getMessage());
                    // On a network error the database copy is used instead. onFail is reported
                    // only when that also fails, and only if a listener was given.
                    boolean isSuccess = getAssetTypeListFromDB(assetType, mediaFunctionGetDataListener);
                    Log.i(TAG, "getAssetTypeListFromNet: isSuccess :" + isSuccess);
                    if (!isSuccess) {
                        if (mediaFunctionGetDataListener != null) {
                            mediaFunctionGetDataListener.onFail();
                        }
                    }
                }));
    }

    public void saveAssetTypeBeanToDB(AssetTypeBean mainTypeBean) {
        AssetTypeBeanDao assetTypeBeanDao = AppDatabase.Companion.getInstance(context).AssetTypeBeanDao();
        List<AssetTypeBeanEnitity> assetTypeBeanEnitities = new ArrayList<>();
        // The row id is parentId and type_id joined with no separator. For example, parent "36"
        // and type "7" give "367".
        String id = mainTypeBean.getParentId() + mainTypeBean.getType_id();
        AssetTypeBeanEnitity mainEntity = new AssetTypeBeanEnitity(id, mainTypeBean.getParentId(), mainTypeBean.getType_id(), mainTypeBean.getType_name());
        assetTypeBeanEnitities.add(mainEntity);
        insertChildTypeBeanToDB(mainTypeBean, assetTypeBeanEnitities);
        assetTypeBeanDao.insertAll(assetTypeBeanEnitities);
    }

    /**
     * Depth-first and pre-order: each node's entity is added before its children, so the list
     * passed to insertAll runs from parent to child. Children are null-checked only before
     * recursing, not for the node passed in.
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
     * Results arrive through this listener rather than a return value, because the network call
     * completes asynchronously.
     */
    public static interface MediaFunctionGetDataListener {
        public void onSuccess(String typeId, String typeNameId, List<IBaseInfo> list);

        public void onFail();
    }

}
