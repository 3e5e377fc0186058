package com.pelnedex.business.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import com.galrarel.network.download.DownloadInfo;
import com.galrarel.network.download.DownloadManager;
import com.pelnedex.business.bean.operator.Op;
import com.pelnedex.business.bean.require.Rq;
import com.pelnedex.business.bean.showview.Sv;
import com.pelnedex.business.interf.IDownloadBaseInfoCallback;
import com.pelnedex.business.interf.IDownloadFontBeanCallback;
import com.pelnedex.business.interf.IMediaLayoutCallback;
import com.pelnedex.business.utils.ExportTask;
import com.pelnedex.business.widget.draft.DraftManager;
import com.hwangjr.rxbus.RxBus;
import com.sdk.business.R;
import com.sdk.common.utils.ToastUtils;
import com.sdk.common.viewmodel.BaseViewModel;
import com.sdk.meishesdk.bean.EffectBean;
import com.sdk.meishesdk.bean.FontBean;
import com.sdk.meishesdk.bean.FontStatus;
import com.sdk.meishesdk.bean.UIBean.BaseClipUIBean;
import com.sdk.meishesdk.bean.asset.AssetInfo;
import com.sdk.meishesdk.bean.local.LMeicamTransition;
import com.sdk.meishesdk.effect.EffectManager;
import com.sdk.meishesdk.interf.IBaseInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Triple;

/**
 * Turns incoming Op messages into LiveData updates and asset downloads, and sends Op and Sv
 * messages to other views through RxBus tags.
 */
public class MediaFunctionLayoutViewModel extends BaseViewModel {

    private Context context;
    private IMediaLayoutCallback mCallback;

    public MutableLiveData<Triple<Boolean, Boolean, Map<Integer, Boolean>>> selectMainClipLiveData = new MutableLiveData<>();
    public MutableLiveData<Long> playSeekOneClipLiveData = new MutableLiveData<>();
    public MutableLiveData<Float> setFilterIntensityLiveData =new MutableLiveData<>();
    public MutableLiveData<Long> setTransitionDurationLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> cancelTransitionLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showChildClipEditViewLiveData =new MutableLiveData<>();

    private void handleEffectOp(Op op) {
        if (op.isContainAction(2)) {
            List<Pair<String, IDownloadBaseInfoCallback>> originEffectList = (List<Pair<String, IDownloadBaseInfoCallback>>) op.getParam(2, 112);

            // Names of effects already present in the local cache
            List<String> fileEffectList = new ArrayList<>();
            // listFiles returns null when the directory is missing or cannot be read. That case is
            // treated the same as an empty cache.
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

            // Cached entries are matched by file name against pair.first. For example, with "a"
            // and "b" cached and "a" and "c" requested, only "c" is pending. Pairs already cached
            // get no callback from this method.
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
                    // Every pending pair is checked against every returned asset whose EffectBean
                    // uuid equals its name. A pair with no matching asset gets no callback.
                    if (finalIsNeedToGetEffect && !newEffectList.isEmpty()) {
                        for (Pair<String, IDownloadBaseInfoCallback> effect : newEffectList) {
                            String effectDesc = effect.first;
                            IDownloadBaseInfoCallback iPreAssetDownloadCallback = effect.second;
                            for (IBaseInfo baseInfo : iBaseInfoList) {
                                if (baseInfo.getTag() instanceof EffectBean && Objects.equals(((EffectBean) baseInfo.getTag()).getEffect_uuid(), effectDesc)) {
                                    if (!((AssetInfo) baseInfo).isHadDownloaded()) {
                                        // Draft saving is switched off before each download
                                        // starts. Nothing in this class switches it back on.
                                        DraftManager.getInstance().setEnableSaveDraft(false);
                                        downloadEffectAsset(context, MediaFunctionLayoutViewModel.this, 36, (AssetInfo) baseInfo, -1, iPreAssetDownloadCallback);
                                    } else {
                                        // An asset that is already downloaded is reported straight
                                        // away. Only this branch checks the callback for null; the
                                        // download call gets it unchanged.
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
                    // A failed list request also disables draft saving, and none of the pending
                    // callbacks are told.
                    Log.i("MediaTimeLineTrackVM", "onFail: qqqq handleEffectOp");
                    DraftManager.getInstance().setEnableSaveDraft(false);
                }
            });
        }
    }

    private void handleFilterOp(Op op) {
        if (op.isContainAction(1)) {
            // The stored value must be a boxed Float. Another type throws ClassCastException, and
            // null throws NullPointerException on unboxing.
            float intensity = (float) op.getParam(1, 113);
            setFilterIntensityLiveData.setValue(intensity);
        }
        // Actions 1 and 2 are checked independently. If both are present, the value from action 2
        // is the one left in the LiveData.
        if (op.isContainAction(2)) {
            float intensity = (float) op.getParam(2, 113);
            setFilterIntensityLiveData.setValue(intensity);
        }
        if (op.isContainAction(4)) {
            // This follows the same cache check, list fetch and per-pair download steps as
            // handleEffectOp, but uses the filter cache directory.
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
        // These branches form an else-if chain, so action 1 wins over 5 and 6 when several are
        // present. Duration and cancel can both fire within action 1.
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
                    // Pairs with a null transition are dropped, so the success loop can call
                    // getDesc without a null check.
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
        // Param 110 must be present and boolean. A missing value fails on unboxing.
        boolean isSelect = (boolean) op.getParam(0, 110);
        if (isSelect) {
            if (op.isContainParam(0, 111)) {
                BaseClipUIBean baseVideoClipBean = (BaseClipUIBean)op.getParam(0, 111);
                showChildClipEditViewLiveData.setValue(baseVideoClipBean.getType());
            }
        } else {
            // Deselecting a child clip clears the main-clip selection state, with no enable map.
            selectMainClipLiveData.setValue(new Triple<>(false, false, null));
        }
    }

    private void handleSelectMainClipOp(Op op){
        boolean isSelect = (boolean) op.getParam(0, 110);
        boolean isSelectAgain = false;
        BaseClipUIBean selectMainClip = null;
        // Params 114 and 115 are optional and default to false and null.
        if (op.isContainParam(0, 114)){
            isSelectAgain = (boolean) op.getParam(0, 114) ;
        }
        if (op.isContainParam(0, 115)){
            selectMainClip = (BaseClipUIBean) op.getParam(0, 115);
            Log.i("MediaTimeLineTrackVM", "handleSelectMainClipOp: contains main clip " + selectMainClip.getType());
        }
        if (isSelect) {
            // The map stays null when no clip was passed, so observers must accept a null third
            // value.
            Map<Integer, Boolean> enableMap = null;
            if (selectMainClip != null) {
                // Image clips cannot use speed, volume, reverse or freeze frame
                enableMap = new HashMap<>();
                // Any type other than "image" enables all four menus. getType must not be null.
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
        if (op.isContainAction(1)) {
            // Ops whose source is this layout are dropped, so only seeks from other views reach
            // playSeekOneClipLiveData. Action 1 is checked before action 0; if both are present,
            // only action 1 is handled.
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
     * Delivery goes through RxBus under op.toViewTag, so only subscribers registered for that tag
     * receive it.
     */
    public void postOp(Op op) {
        RxBus.get().post(op.toViewTag,op);
    }

    public void postSv(Sv sv) {
        // This layout's own tag is handled in place instead of over the bus. A tag listed twice is
        // delivered twice.
        for (String toViewTag : sv.toViewTags) {
            if (toViewTag.equals("sv_media_function_layout")) {
                handleSv(sv);
            } else {
                RxBus.get().post(toViewTag,sv);
            }
        }
    }

    /**
     * This returns null until a callback is set or after it is set to null. The result is cast
     * unchecked to whatever type the caller expects.
     */
    public <T> T getRq(Rq rq) {
        if (mCallback != null) {
            return mCallback.getRq(rq);
        }
        return null;
    }

    /**
     * This replaces any earlier callback. Passing null turns getRq into a constant null.
     */
    public void setRequestCallback(IMediaLayoutCallback callback) {
        mCallback = callback;
    }


    /**
     * List loaders report either a failure or the assets of the given type ids. The handlers above
     * only use the list.
     */
    public interface MediaFunctionGetDataListener{
        void onFail();
        void onSuccess(String firstTypeId, String secondTypeId, List<IBaseInfo> iBaseInfoList);
    }

    /**
     * This is an inner class, so each task holds a reference to its view model. A task downloads
     * one font to its local path and reports progress, success or failure through the callback.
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
            // These two early returns show a toast and leave without calling the callback or
            // doNext.
            if (TextUtils.isEmpty(url)) {
                ToastUtils.showLong("该字体没有下载地址");
                return;
            }
            if (TextUtils.isEmpty(localPath)) {
                ToastUtils.showLong("该字体没有本地地址");
                return;
            }

            Log.v("MediaTimeLineTrackVM", "downloadManager execute: url:" + url);


            // A path that does not start with "http" fails at once. It still calls doNext, so the
            // task queue moves on.
            if (url.startsWith("https") || url.startsWith("http")) {
                //兼容http下载
                downloadManager = new DownloadManager(url,
                        localPath,
                        new DownloadManager.ProgressListener() {

                            @Override
                            public void progressChanged(String saveFolder, long totalSize, long progress, boolean isLengthWell) {
                                // No comments, since this progress formula is the thing to check
                                // before changing it.
                                int progressInt = (int) (totalSize / (float) progress * 100);
                                progressInt = progressInt / 10 * 10;//保证show出来的进度是10的倍数
                                Log.v("MediaTimeLineTrackVM", "tttt progressChanged: progress:" + progressInt);
                                if (callback != null) {
                                    callback.onProgress(progressInt);
                                }

                            }

                            @Override
                            public void onComplete(DownloadInfo d) {
                                // The status is set to downloaded before onSuccess runs, so the
                                // callback already sees the final state.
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

                                // A timeout restarts the same manager without calling onFail or
                                // doNext, so the next queued task waits until this download
                                // completes or fails for another reason. No retry count is kept
                                // here, and the toast above is shown on every error, timeouts
                                // included.
                                if (e.toString().contains("timeout")) {
                                    //如果是连接超时则重新下载
                                    if (downloadManager != null) {
                                        downloadManager.reStart();
                                    }
                                } else {

                                    if (callback != null) {
                                        callback.onFail(fontBean);
                                    }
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
