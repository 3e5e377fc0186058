/*
 * Central place for Gson serialization. It is a double-checked singleton that builds three Gson
 * instances lazily. The main instance, used by toJson and fromJson, adds a runtime adapter for
 * AftAdjustData, a DataTypeAdapter for TreeMap<String, MeicamFxParam<?>>, an enum-as-int factory
 * and NaN/Infinity support. The clip instance has the same setup without the TreeMap adapter. The
 * common instance is a default Gson.
 */
package com.sdk.aftvideosdk.adapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sdk.aftvideosdk.AftAdjustData;
import com.sdk.aftvideosdk.adapter.jsonadapter.AftAdjustDataAdapter;
import com.sdk.aftvideosdk.adapter.jsonadapter.DataTypeAdapter;
import com.sdk.aftvideosdk.adapter.jsonadapter.EnumIntTypeAdapterFactory;
import com.sdk.common.utils.LogUtils;
import com.sdk.meishesdk.bean.MeicamFxParam;

import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.TreeMap;

/**
 * Gson序列化工具
 */
public class AftGsonContext {

    private Gson mGson;
    private Gson mClipGson;
    private Gson mCommonGson;
    /**
     * It is volatile so the double-checked locking in getInstance never shows a half-built context
     * to another thread.
     */
    private volatile static AftGsonContext sGsonContext;
    private AftGsonContext() {
    }

    public static AftGsonContext getInstance() {
        if (sGsonContext == null) {
            synchronized (AftGsonContext.class) {
                if (sGsonContext == null) {
                    sGsonContext = new AftGsonContext();
                }
            }
        }
        return sGsonContext;
    }

    /**
     * Calling excludeFieldsWithModifiers replaces Gson's default exclusion of static and transient
     * fields. Both are therefore listed again, with volatile added.
     * serializeSpecialFloatingPointValues lets float fields holding NaN or Infinity be written
     * instead of throwing.
     */
    private Gson getGson() {
        if (mGson == null) {
            AftRuntimeCommonTypeAdapterFactory<AftAdjustData> adjustDataAdapterRuntimeTypeAdapterFactory =
                    AftRuntimeCommonTypeAdapterFactory.of(AftAdjustData.class)
                            .registerAdapter(new AftAdjustDataAdapter());
            mGson = new GsonBuilder()
                    .registerTypeAdapterFactory(adjustDataAdapterRuntimeTypeAdapterFactory)
                    .registerTypeAdapter(new TypeToken<TreeMap<String, MeicamFxParam<?>>>() {
                    }.getType(), new DataTypeAdapter())
                    .registerTypeAdapterFactory(EnumIntTypeAdapterFactory.create())
                    .serializeSpecialFloatingPointValues()
                    .excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT, Modifier.VOLATILE).create();
        }
        return mGson;
    }


    /**
     * Built like the main Gson but without the TreeMap<String, MeicamFxParam<?>> adapter, so such
     * maps use Gson's default map handling here.
     */
    public Gson getClipGson() {
        if (mClipGson == null) {
            AftRuntimeCommonTypeAdapterFactory<AftAdjustData> adjustDataAdapterRuntimeTypeAdapterFactory =
                    AftRuntimeCommonTypeAdapterFactory.of(AftAdjustData.class)
                            .registerAdapter(new AftAdjustDataAdapter());
            mClipGson = new GsonBuilder()
                    .registerTypeAdapterFactory(adjustDataAdapterRuntimeTypeAdapterFactory)
                    .registerTypeAdapterFactory(EnumIntTypeAdapterFactory.create())
                    .serializeSpecialFloatingPointValues()
                    .excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT, Modifier.VOLATILE).create();
        }
        return mClipGson;
    }

    /**
     * This is a plain Gson with default settings, so none of the custom adapters or exclusions
     * apply.
     */
    public Gson getCommonGson() {
        if (mCommonGson == null) {
            mCommonGson = new Gson();
        }
        return mCommonGson;
    }


    /**
     * Any serialization exception is logged and turned into a null result, so callers must check
     * for null.
     */
    public String toJson(Object object) {
        String result = null;
        try {
            result = getGson().toJson(object);
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return result;
    }

    /**
     * The cast to Type picks Gson's Type overload. A parse or mapping failure is logged and
     * returns null rather than throwing.
     */
    public <T> T fromJson(String json, Class<T> classOfT) {
        T result = null;
        try {
            result = getGson().fromJson(json, (Type) classOfT);
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return result;
    }
}
