package com.bytedance.live.common.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class JSONUtil {
    private static final Gson GSON = new Gson();

    /** Null when the text is empty or not JSON of that type. */
    public static <T> T parse(String json, Class<T> clazz) {
        return parse(json, (Type) clazz);
    }

    public static <T> T parse(String json, Type type) {
        if (StringUtils.isEmpty(json)) return null;
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }

    public static <T> List<T> toList(String json, Class<T> clazz) {
        return parse(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
