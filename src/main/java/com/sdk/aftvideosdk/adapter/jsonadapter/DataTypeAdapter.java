package com.sdk.aftvideosdk.adapter.jsonadapter;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.sdk.meishesdk.bean.MeicamFxParam;
import com.sdk.meishesdk.bean.MeicamMaskRegionInfo;
import com.sdk.meishesdk.bean.MeicamPosition2D;

import java.io.IOException;
import java.util.TreeMap;

/**
 * The parameters of an effect, keyed by name: written as a list of {type, key, value} and read
 * back with each value in the Java type its "type" names (float, int, boolean, string/menu/color,
 * position2D, object = mask region).
 */
public class DataTypeAdapter extends TypeAdapter<TreeMap<String, MeicamFxParam<?>>> {
    private final Gson gson = new Gson();

    @Override
    public void write(JsonWriter out, TreeMap<String, MeicamFxParam<?>> value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        JsonArray array = new JsonArray();
        for (MeicamFxParam<?> param : value.values()) {
            JsonObject object = new JsonObject();
            object.addProperty("type", param.getType());
            object.addProperty("key", param.getKey());
            Object v = param.getValue();
            if (v instanceof Float && (((Float) v).isNaN() || ((Float) v).isInfinite())) {
                v = 0f;
            }
            object.add("value", gson.toJsonTree(v));
            array.add(object);
        }
        com.google.gson.internal.Streams.write(array, out);
    }

    @Override
    public TreeMap<String, MeicamFxParam<?>> read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        TreeMap<String, MeicamFxParam<?>> map = new TreeMap<>();
        JsonElement tree = JsonParser.parseReader(in);
        if (tree.isJsonObject()) {
            for (java.util.Map.Entry<String, JsonElement> entry : tree.getAsJsonObject().entrySet()) {
                add(map, entry.getValue().getAsJsonObject());
            }
        } else if (tree.isJsonArray()) {
            for (JsonElement element : tree.getAsJsonArray()) {
                add(map, element.getAsJsonObject());
            }
        }
        return map;
    }

    private void add(TreeMap<String, MeicamFxParam<?>> map, JsonObject object) {
        String type = object.has("type") && !object.get("type").isJsonNull() ? object.get("type").getAsString() : "";
        String key = object.get("key").getAsString();
        JsonElement value = object.get("value");
        map.put(key, new MeicamFxParam<>(type, key, valueOf(type, value)));
    }

    private Object valueOf(String type, JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return null;
        }
        switch (type) {
            case MeicamFxParam.TYPE_FLOAT:
                return value.getAsFloat();
            case MeicamFxParam.TYPE_INT:
                return value.getAsInt();
            case MeicamFxParam.TYPE_BOOLEAN:
                return value.getAsBoolean();
            case MeicamFxParam.TYPE_POSITION_2D:
                return gson.fromJson(value, MeicamPosition2D.class);
            case MeicamFxParam.TYPE_OBJECT:
                return gson.fromJson(value, MeicamMaskRegionInfo.class);
            default:
                return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }
    }
}
