package com.pelnedex.business.viewmodel;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.Log;

import cn.hutool.crypto.digest.DigestUtil;

import com.galrarel.network.NetworkApi;
import com.pelnedex.business.bean.function.KeyFrameCurveInfo;
import com.pelnedex.business.bean.material.AdjustInfo;
import com.pelnedex.business.bean.material.CanvasStyleInfo;
import com.pelnedex.business.bean.material.KeyFrameCurveBaseInfo;
import com.pelnedex.business.bean.material.SpeedCurveEditInfo;
import com.pelnedex.business.bean.operator.OpParam;
import com.pelnedex.business.bean.operator.edit.TransitionOp;
import com.pelnedex.business.interf.IDownloadFontBeanCallback;
import com.pelnedex.business.interf.IGetFontListCallback;
import com.pelnedex.business.network.EditorApiService;
import com.pelnedex.business.utils.TaskBuilder;
import com.google.gson.reflect.TypeToken;
import com.sdk.aftvideosdk.base.constants.AftConstants;
import com.sdk.business.R;
import com.sdk.common.ResourceUtils;
import com.sdk.common.ui.widget.NewProgressDialog;
import com.sdk.common.utils.AppUtils;
import com.sdk.common.utils.FileUtils;
import com.sdk.common.utils.GsonUtils;
import com.sdk.common.utils.ThreadUtils;
import com.sdk.common.utils.ToastUtils;
import com.sdk.common.viewmodel.BaseViewModel;
import com.sdk.meishesdk.EditorEngine;
import com.sdk.meishesdk.Global;
import com.sdk.meishesdk.bean.BaseInfo;
import com.sdk.meishesdk.bean.FontBean;
import com.sdk.meishesdk.bean.FontStatus;
import com.sdk.meishesdk.bean.MaskInfoData;
import com.sdk.meishesdk.bean.PipMixedModeInfo;
import com.sdk.meishesdk.interf.IBaseInfo;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;

public class MediaFunctionLayoutViewModel extends BaseViewModel {
    public NewProgressDialog mNewProgressDialog;
    protected CompositeDisposable disposable = new CompositeDisposable();

    private List<IBaseInfo> curveSpeedList = new ArrayList<>();

    /**
     * Built once and cached, so later calls return the same list even if the app language changes.
     * Index 0 is always the "original" entry. The entries from the Chinese or English asset JSON
     * follow it, picked by AppUtils.isZh().
     */
    public List<IBaseInfo> getCurveSpeedList(Context context) {
        if (curveSpeedList == null || curveSpeedList.size() == 0) {
            IBaseInfo curveInfo = new SpeedCurveEditInfo();
            curveInfo.setName(context.getResources().getString(R.string.original));
            curveInfo.setCoverId(R.mipmap.icon_original);
            curveSpeedList.add(curveInfo);
            String s = "curve_speed/speed.json";
            if (!AppUtils.isZh()) {
                s = "curve_speed/speed_en.json";
            }
            String jsonStr = ResourceUtils.readAssets2String(s, "UTF-8");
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
        // Returns null when the folder is empty or listing fails. Otherwise index 0 is the
        // add-resource entry, index 1 is the no-style entry, and each asset file follows from
        // index 2 in listing order.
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
        // The mask type is the menu position, so reordering the name array changes which mask each
        // entry selects. Icons are read at the same index, and an entry without a resource yields
        // -1.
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
        TypedArray editIconArray = AppUtils.getApp().getResources().obtainTypedArray(R.array.sub_mixed_mode_menu_icon);
        String[] nameArray = AppUtils.getApp().getResources().getStringArray(R.array.sub_mixed_mode_menu_name);

        //菜单序号对应的混合模式id
        int[] nvsIDArray = {0, 6, 3, 11, 1, 9, 13, 12, 8, 7, 10, 2, 5, 4, 14, 15, 16, 17, 18};

        List<IBaseInfo> adjustMenuList = new ArrayList<>();
        // nameArray may hold at most 19 entries, one per nvsIDArray slot. Position i gets mode
        // nvsIDArray[i], so the second item gets 6, not 1.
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

    public List<IBaseInfo> getKeyFrameCurveList() {
        // Returns null, not an empty list, when the asset text is empty.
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

    private ArrayList<IBaseInfo> transitionList = new ArrayList<>();

    /**
     * 获取转场列表
     */
    public void getTransitionTrackListOp(Context context) {
        // Cleared on every request and refilled only on success. A failure posts no op and leaves
        // the list empty.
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
        getAssetTypeList(5, listener);
    }

    /**
     * 获取调节功能列表：NvsVideoFx
     * 设置功能
     */
    public List<IBaseInfo> getAdjustList(Context context) {
        // The icon and fx name arrays must hold at least as many entries as nameArray, matched by
        // index.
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
        // 0–1 parameters scale by 100, e.g. Amount 0.3 gives 30. Brightness, Contrast and
        // Saturation scale by 50, so -1..1 gives -50..50, e.g. -0.4 gives -20. Any other name maps
        // -1..1 onto 0..100, e.g. 0.2 gives 60. An empty name gives 0. A null strength gives 0 for
        // Amount, Degree and Blackpoint and 50 for every other name, including Brightness, where a
        // stored 0 gives 0.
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

    ////////////////////////////////////////////////////字体的处理//////////////////////////////////////////////

    private Context context;

    /**
     * 获取时间线字体列表
     */
    public void getFontList(IGetFontListCallback getFontListCallback) {
        getFontBeanFromNet(getFontListCallback);
    }

    /**
     * 获取网络下载的字幕资料
     */
    private void getFontBeanFromNet(IGetFontListCallback getFontListCallback) {
        //订阅
        if (disposable.isDisposed()) {
            // A disposed CompositeDisposable disposes anything added to it at once, so a fresh one
            // is needed for the request to run.
            disposable = new CompositeDisposable();
        }

        // On success the server list replaces EditorEngine.mFontBeanList and each bean is saved to
        // the database. On error the database copy is used instead and is not saved again. Both
        // paths call onNext, so a failed request never reaches onError.
        disposable.add(NetworkApi.Companion.getRetrofit(EditorApiService.class).getTextFont2().compose(NetworkApi.Companion.getInstance().transformerThread()).subscribe(result -> {
            //success
            List<FontBean> fontBeans = result.getData();

            addAllFontBean(fontBeans, true);
            //字体逻辑完成
            //判断Global.isForceDownloadAllFont，如果是true，提前下载全部字体
            if (Global.isForceDownloadAllFont) {
                // With forced download the callback waits for downloadNeedFontBeans. That happens
                // through the progress dialog's action, or at once when nothing needs downloading.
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
        // Only fonts still UN_DOWNLOADED are queued. Beans whose local file matched its MD5 were
        // already marked DOWNLOADED by convertFontData.
        final TaskBuilder taskBuilder = new TaskBuilder();
        int downloadNum = 0;
        for (FontBean fontBean : EditorEngine.mFontBeanList) {
            if (fontBean.getStatus() == FontStatus.UN_DOWNLOADED.getValue()) {
                DownloadSingleFontTask downloadSingleFontTask = new DownloadSingleFontTask(fontBean, new IDownloadFontBeanCallback() {
                    @Override
                    public void onProgress(int progress) {
                        // The tasks start right after dialog creation is posted to the UI thread,
                        // so progress can arrive before the dialog exists. That is why every
                        // dialog access checks for null.
                        if (mNewProgressDialog != null) {
                            mNewProgressDialog.setContent(getFontNumMessage(mNewProgressDialog.getNumber(), mNewProgressDialog.getMax(), progress));
                        }
                        Log.i("MediaTimeLineTrackVM", "downloadNeedFontBeans DownloadSingleFontTask onProgress: fontBean:" + fontBean.getFont_name() + " " + progress);
                    }

                    @Override
                    public void onSuccess(FontBean fontBean) {
                        Log.i("MediaTimeLineTrackVM", "downloadNeedFontBeans DownloadSingleFontTask onSuccess: " + fontBean.getFont_name());
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mNewProgressDialog != null) {
                                    mNewProgressDialog.setContent(getFontNumMessage(mNewProgressDialog.getNumber(), mNewProgressDialog.getMax(), 100));
                                    mNewProgressDialog.addProgress();
                                }
                            }
                        });
                        // Registration runs on the callback's thread and does not wait for the
                        // posted dialog update.
                        registerFontOp(fontBean.getLocalPath(), fontBean);
                    }

                    @Override
                    public void onFail(FontBean fontBean) {
                        if (mNewProgressDialog != null) {
                            // A failed font still advances the dialog count, the same as a
                            // success.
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
                    // In this branch the callback's onNext is called only from this dialog action,
                    // not when the tasks finish. The dialog is not cancelable, so a back press
                    // does not close it.
                    mNewProgressDialog = new NewProgressDialog(context, getFontNumMessage(0, finalDownloadNum, 0), "下载字体时，最好不要进行任何操作", dialog -> {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (getFontListCallback != null) {
                            getFontListCallback.onNext();
                        }
                        return Unit.INSTANCE;
                    });
                    mNewProgressDialog.setMax(finalDownloadNum);
                    mNewProgressDialog.setNumber(0);
                    mNewProgressDialog.setCancelable(false);
                    mNewProgressDialog.show();
                }
            });
            taskBuilder.build().execute();
        } else {
            // With nothing to download, the caller continues immediately.
            if (getFontListCallback != null) {
                getFontListCallback.onNext();
            }
        }
    }


    /**
     * For example (2, 5, 40) gives "已下载字体2/5个\n当前正在下载的字体进度为40%".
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
        // fontBeans must be non-null. The global list is rebuilt from scratch, and every bean is
        // added even when convertFontData skipped it for a missing path.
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
        // A bean without a path is neither saved nor given a local path.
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
            // Saved before the local file check, so a bean is stored even when its file is later
            // found corrupt.
            saveFontBeanToDB(fontBean);
        }

        String path = fontBean.getPath();
        // The local file name is the part after the last '/', e.g. ".../fonts/a.ttf" gives
        // "a.ttf". A path without '/' is used whole. Two beans whose paths end in the same name
        // share one local file.
        String fileName = path.substring(fontBean.getPath().lastIndexOf("/") + 1);

        String localPath = AftConstants.fontDir + File.separator + fileName;

        Log.i("MediaTimeLineTrackVM", " convertFontData: fileName:" + fileName);
        Log.i("MediaTimeLineTrackVM", " convertFontData: localPath:" + localPath);
        boolean isNeedToRegisted = false;
        fontBean.setLocalPath(localPath);

        // When no local file exists, nothing is registered and the status keeps its server value.
        boolean isFileExisted = FileUtils.isFileExists(localPath);
        Log.i("MediaTimeLineTrackVM", " convertFontData: isFileExisted:" + isFileExisted);
        if (isFileExisted) {
            // Digests are compared case-insensitively by upper-casing both. An empty local digest
            // or a missing server MD5 never matches.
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
                // The status is not changed here, so a bean reported UN_DOWNLOADED is queued again
                // by a forced download.
                FileUtils.delete(new File(localPath));
            }
        }
        Log.i("MediaTimeLineTrackVM", "tttt convertFontData: isNeedToRegisted:" + isNeedToRegisted);
        if (isNeedToRegisted) {
            //已存在的，需要注册
            registerFontOp(localPath, fontBean);
        }
    }

    /**
     * Result callback for asset list requests. getTransitionTrackListOp uses only the list and
     * does nothing on onFail.
     */
    public interface MediaFunctionGetDataListener {
        void onSuccess(String id, String message, List<IBaseInfo> data);

        void onFail();
    }
}
