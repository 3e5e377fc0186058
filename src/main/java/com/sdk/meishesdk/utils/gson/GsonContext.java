package com.sdk.meishesdk.utils.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sdk.common.utils.LogUtils;

import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

/**
 * Gson for the editor's runtime model; the engine objects it wraps are transient and left out.
 */
public class GsonContext {
    private static volatile GsonContext sInstance;
    private final Gson mGson = new GsonBuilder()
            .serializeSpecialFloatingPointValues()
            .excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT, Modifier.VOLATILE)
            .create();

    private GsonContext() {
    }

    public static GsonContext getInstance() {
        if (sInstance == null) {
            synchronized (GsonContext.class) {
                if (sInstance == null) {
                    sInstance = new GsonContext();
                }
            }
        }
        return sInstance;
    }

    public Gson getGson() {
        return mGson;
    }

    public String toJson(Object object) {
        try {
            return mGson.toJson(object);
        } catch (Exception e) {
            LogUtils.e(e);
            return null;
        }
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        try {
            return mGson.fromJson(json, (Type) classOfT);
        } catch (Exception e) {
            LogUtils.e(e);
            return null;
        }
    }
}
