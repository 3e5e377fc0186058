package com.pelnedex.business.viewmodel;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.Log;

import com.galrarel.network.NetworkApi;
import com.galrarel.network.bean.BaseResponse;
import com.galrarel.network.bean.CommonPageBean;
import com.galrarel.room.AppDatabase;
import com.galrarel.room.dao.AssetTypeBeanDao;
import com.galrarel.room.dao.EffectBeanDao;
import com.galrarel.room.entity.AssetTypeBeanEnitity;
import com.galrarel.room.entity.EffectBeanEntity;
import com.pelnedex.business.bean.function.AssetTypeBean;
import com.pelnedex.business.network.EditorApiService;
import com.pelnedex.business.view.Navigation;
import com.sdk.business.R;
import com.sdk.common.utils.AppUtils;
import com.sdk.common.utils.StringUtils;
import com.sdk.common.utils.ToastUtils;
import com.sdk.common.viewmodel.BaseViewModel;
import com.sdk.meishesdk.bean.BaseInfo;
import com.sdk.meishesdk.bean.EffectBean;
import com.sdk.meishesdk.bean.EffectCacheInfo;
import com.sdk.meishesdk.bean.asset.AssetInfo;
import com.sdk.meishesdk.effect.EffectManager;
import com.sdk.meishesdk.interf.IBaseInfo;
import com.tencent.mmkv.MMKV;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MediaFunctionLayoutViewModel extends BaseViewModel {

    private Context context;

    //保存所有订阅者的容器
    protected CompositeDisposable disposable = new CompositeDisposable();

    // 资源列表的缓存
    private HashMap<Integer, AssetTypeBean> assetTypeListHashMap = new HashMap<>();

    // 正常速度选择条目的倍速列表
    private ArrayList<Float> normalSpeedList = new ArrayList<>();


    public interface MediaFunctionGetDataListener {
        void onSuccess(String firstCategoryId, String secondCategoryId, List<IBaseInfo> baseInfoList);

        void onFail();
    }

    /**
     * Builds the category tree from the database and starts loading effects for every leaf
     * category. It returns false, after a toast, when no root row with parent "-1" exists for this
     * type. True only means loading has started, and results arrive through the listener.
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
        // This replaces any earlier tree for the type, dropping the effect lists cached on its
        // beans.
        assetTypeListHashMap.put(assetType, allCategoryAssetTypeBean);

        getCommonAssetData(assetType, listener);
        return true;
    }

    /**
     * Recurses through every stored level below the item, so the stored parent ids must form a
     * tree. A row that is its own ancestor would recurse without end.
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
     * This needs getAssetTypeListFromDB to have run first for this type, because a missing map
     * entry has no child list to read. The listener is called once per leaf category, which may be
     * many times.
     */
    public void getCommonAssetData(int assetType, MediaFunctionGetDataListener listener) {
        AssetTypeBean assetTypeBean = assetTypeListHashMap.get(assetType);
        List<AssetTypeBean> childCategory = assetTypeBean.getChildCategory();

        if (childCategory == null || childCategory.size() == 0) {
            return;
        }

        // 为每个一级分类处理数据
        for (AssetTypeBean item : childCategory) {
            int parentNewAssetType = getNewAssetType(assetType, item.getType_name());
            boolean isNeedToAddNoBaseInfo = isNeedToAddNoAssetInfo(assetType);
            String cachePath = getAssetCachePath(parentNewAssetType);

            Log.i("MediaTimeLineTrackVM", "getCommonAssetData: firstNewAssetType:" + parentNewAssetType);
            // A first-level category with sub-categories loads only its sub-categories and never
            // its own list. Sub-categories share the parent's cache path.
            if (item.getChildCategory().size() > 0) {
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
     * Any list the listener receives is the one this method returns. On a cache miss it is
     * returned holding at most the "no" entry and is filled in place once the request finishes.
     */
    public List<IBaseInfo> getCommonAssetData(int assetType, AssetTypeBean assetTypeBean, String cachePath, boolean isNeedToAddNoBaseInfo, MediaFunctionGetDataListener listener) {
        Log.i("MediaTimeLineTrackVM", "getCommonAssetData: assetType:" + assetType);

        // 父级分类id和该级分类的id
        String parentId = assetTypeBean.getParentId();
        String typeId = assetTypeBean.getType_id();

        // 该级分类的所有数据
        List<IBaseInfo> baseInfoList = assetTypeBean.getEffectBeanList();
        // When the "no" entry is prepended, a cached list holding only that entry counts as empty.
        // So the threshold is 1 and not 0, and such a list is fetched again.
        int count = isNeedToAddNoBaseInfo ? 1 : 0;
        if (baseInfoList != null && baseInfoList.size() > count) {
            // 使用内存数据
            if (listener != null) {
                listener.onSuccess(parentId, typeId, baseInfoList);
            }
        } else {
            baseInfoList = new ArrayList<>();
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
     * Rebuilds the list from rows stored by the network path. Returns true and notifies the
     * listener only when at least one row exists.
     */
    private boolean getCommonAssetDataFromDB(AssetTypeBean assetTypeBean, List<IBaseInfo> baseInfoList, String cachePath, int assetType, MediaFunctionGetDataListener listener) {
        EffectBeanDao dao = AppDatabase.Companion.getInstance(context).EffectBeanDao();

        // 父级分类id和该级分类的id
        String parentId = assetTypeBean.getParentId();
        String typeId = assetTypeBean.getType_id();

        // This key has to match the one the network path stores entities under, or cached rows are
        // never found again.
        String key = parentId + typeId;
        List<EffectBeanEntity> entityList = dao.find(assetType, key);
        // An empty result returns false without calling the listener.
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

    private void getCommonAssetDataFromNet(int assetType, AssetTypeBean assetTypeBean, List<IBaseInfo> baseInfoList, String cachePath, boolean isNeedToAddNoBaseInfo, MediaFunctionGetDataListener listener) {
        // 父级分类id和该级分类的id
        String parentId = assetTypeBean.getParentId();
        String typeId = assetTypeBean.getType_id();

        // Only page 1 is requested, with a page size of 500, so no more than 500 entries per
        // category are loaded.
        Observable<BaseResponse<CommonPageBean<EffectBean>>> observable = NetworkApi.Companion.getRetrofit(EditorApiService.class).getMaterialList(typeId, 1, 500);

        String key = parentId + typeId;
        // Adding to a disposed CompositeDisposable disposes the new subscription at once. A fresh
        // container lets requests made after disposal still run.
        if (disposable.isDisposed()) {
            disposable = new CompositeDisposable();
        }

        Disposable disposable1 = observable.compose(NetworkApi.Companion.getInstance().applySchedulers(null)).subscribe(response -> {
            // A null response or null data ends the call silently, with nothing stored and no
            // listener call.
            if (response == null || response.getData() == null) {
                return;
            }
            List<EffectBean> list = response.getData().getList();
            List<EffectBeanEntity> entityList = new ArrayList<>();
            // A null list aborts before anything is stored or reported.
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
            // The rows are written before conversion, so they are in place for the database
            // fallback on a later failed request.
            com.galrarel.room.dao.EffectBeanDao().insertAll(entityList);

            convertCommonData(list, baseInfoList, cachePath, assetType);
            assetTypeBean.setEffectBeanList(baseInfoList);

            if (listener != null) {
                listener.onSuccess(parentId, typeId, baseInfoList);
            }

            Log.i("MediaTimeLineTrackVM", "getCommonDataFromNet: assetTypeBean size :" + assetTypeBean.getEffectBeanList().size());
        }, throwable -> {
            ToastUtils.showLong(throwable.getMessage());

            // 若出错，则保留"无"条目并从数据库读取缓存
            IBaseInfo noValue = null;
            // On failure the "no" entry, which is always at index 0, is kept. Anything partly
            // added is cleared, and the database cache is tried instead. If the cache is empty
            // too, the listener gets no call.
            if (isNeedToAddNoBaseInfo && baseInfoList.size() > 0) {
                noValue = baseInfoList.get(0);
            }
            baseInfoList.clear();
            if (isNeedToAddNoBaseInfo && noValue != null) {
                baseInfoList.add(noValue);
            }
            boolean result = getCommonAssetDataFromDB(assetTypeBean, baseInfoList, cachePath, assetType, listener);
            Log.i("MediaTimeLineTrackVM", "getCommonAssetDataFromNet: getAssetTypeListFromNet:" + result + " " + assetType);
        });


        // 添加到CompositeDisposable中
        disposable.add(disposable1);
    }

    /**
     * Appends to baseInfoList, so a "no" entry added earlier stays first.
     */
    private void convertCommonData(List<EffectBean> list, List<IBaseInfo> baseInfoList, String cachePath, int assetType) {
        // 处理是否下载以及参数
        File cacheFile = AppUtils.getApp().getCacheDir();
        File effects = new File(cacheFile, cachePath);
        if (!effects.exists()) {
            // mkdir creates only the last folder, so the cache directory must already exist.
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
            // An effect counts as downloaded only when two things hold. A folder named by its uuid
            // must exist under the cache path, and the MMKV value stored under "<assetType>
            // <uuid>" must equal its md5. For type 3 and uuid "ab" the key is "3 ab".
            if (hashMap.containsKey(item.getEffect_uuid())) {
                String key = assetType + " " + item.getEffect_uuid();
                String uuid = MMKV.defaultMMKV().decodeString(key);
                if (!TextUtils.isEmpty(uuid) && uuid.equals(item.getMd5())) {
                    // md5一致时标记为已下载，并读取缓存文件信息
                    item.setHadDownload(true);
                    File file = hashMap.get(item.getEffect_uuid());
                    if (file != null) {
                        File[] effectFiles = file.listFiles();
                        EffectCacheInfo effectCacheInfo = EffectManager.getInstance().convertEffectCacheFile(effectFiles);
                        item.setEffectCacheInfo(effectCacheInfo);
                    }
                }
            }
        }

        // The same id is used as id, effect id and package id. The download flag set above carries
        // over to each entry.
        for (EffectBean item : list) {
            AssetInfo assetInfoBean = new AssetInfo();
            assetInfoBean.setName(item.getEffect_name());
            assetInfoBean.setId(item.getId());
            assetInfoBean.setEffectId(item.getId());
            assetInfoBean.setPackageId(item.getId());
            assetInfoBean.setEffectMode(BaseInfo.EFFECT_MODE_PACKAGE);
            assetInfoBean.setTag(item);
            assetInfoBean.setVersion(2);
            assetInfoBean.setType(assetType);
            assetInfoBean.setMinAppVersion("2.0.2");

            assetInfoBean.setCoverPath(item.getCover());
            assetInfoBean.setAssetPath(item.getEffect());

            assetInfoBean.setHadDownloaded(item.getHadDownload());

            baseInfoList.add(assetInfoBean);
        }
    }

    /**
     * 获取导航栏数据
     */
    public List<Navigation> getNavigationList(Context context, boolean isSimplyDevIntegration) {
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
     * Builds one navigation level from a pair of parallel typed arrays.
     */
    private static Navigation createNavigation(Context context, int iconArray, int title_name_array) {
        Navigation navigation = new Navigation();

        TypedArray iconArrayID = context.getResources().obtainTypedArray(iconArray);
        TypedArray nameList = context.getResources().obtainTypedArray(title_name_array);
        List<Navigation.Item> list = new ArrayList<>(iconArrayID.length());

        // The name array is laid out as name, pre-name and level at indexes 0 to 2, then title and
        // next-name pairs. With no icon skipped, item i reads its title at 3+2i and its next name
        // at 4+2i, so item 0 uses 3 and 4 and item 1 uses 5 and 6.
        int start = 0;
        navigation.setName(nameList.getResourceId(start++, -1))
                .setPreName(nameList.getResourceId(start++, -1))
                .setLevel(nameList.getInt(start++, 1))
                .setItems(list);

        for (int i = 0; i < iconArrayID.length(); i++) {

            int iconRes = iconArrayID.getResourceId(i, -1);
            // Ratio icons get no item.
            if (iconRes == R.mipmap.main_menu_ic_ratio) {
                // 跳过比例图标
                continue;
            }
            list.add(new Navigation.Item()
                    .setIconId(iconRes)
                    .setTitleId(nameList.getResourceId(i + (start++), -1))
                    .setNextName(nameList.getResourceId(i + start, -1)));

        }

        // Typed arrays must be recycled once read, and must not be touched afterwards.
        iconArrayID.recycle();
        nameList.recycle();

        return navigation;
    }

    /**
     * 获取正常速度列表
     */
    public ArrayList<Float> getNormalSpeedList(boolean isNeedToFastSpeed) {
        // A new list is made on every call, so lists returned earlier are never changed. The
        // result is [0.2, 1, 2, 3, 4] when slow speed is allowed, otherwise [1, 2, 3, 4].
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

}
