package com.sdk.meishesdk.adapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.sdk.common.utils.LogUtils;
import com.sdk.meishesdk.adapter.jsonadapter.LMeicamAudioTrackAdapter;
import com.sdk.meishesdk.adapter.jsonadapter.LMeicamCaptionClipAdapter;
import com.sdk.meishesdk.adapter.jsonadapter.LMeicamStickerCaptionTrackAdapter;
import com.sdk.meishesdk.adapter.jsonadapter.LMeicamStickerClipAdapter;
import com.sdk.meishesdk.adapter.jsonadapter.LMeicamTimelineVideoFxTrackAdapter;
import com.sdk.meishesdk.adapter.jsonadapter.LMeicamVideoTrackAdapter;
import com.sdk.meishesdk.bean.local.LClipInfo;
import com.sdk.meishesdk.bean.local.LMeicamCompoundCaptionClip;
import com.sdk.meishesdk.bean.local.LTrackInfo;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

/**
 * Gson for the saved-draft model (bean.local). Clips and tracks declared by their base type
 * (LClipInfo, LTrackInfo) are written as their own class and read back by their "type" field:
 * caption, compound_caption, else a sticker; videoTrack, audioTrack, stickerCaptionTrack, else an
 * effect track.
 */
public class LGsonContext {
    private static volatile LGsonContext sInstance;
    private Gson mGson;

    private LGsonContext() {
    }

    public static LGsonContext getInstance() {
        if (sInstance == null) {
            synchronized (LGsonContext.class) {
                if (sInstance == null) {
                    sInstance = new LGsonContext();
                }
            }
        }
        return sInstance;
    }

    public Gson getGson() {
        if (mGson == null) {
            mGson = new GsonBuilder()
                    .registerTypeAdapterFactory(new ByTypeFactory())
                    .serializeSpecialFloatingPointValues()
                    .excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT, Modifier.VOLATILE)
                    .create();
        }
        return mGson;
    }

    /**
     * Null when serialization fails; the exception is logged.
     */
    public String toJson(Object object) {
        try {
            return getGson().toJson(object);
        } catch (Exception e) {
            LogUtils.e(e);
            return null;
        }
    }

    /**
     * Null on malformed or null JSON.
     */
    public <T> T fromJson(String json, Class<T> classOfT) {
        try {
            return getGson().fromJson(json, (Type) classOfT);
        } catch (Exception e) {
            LogUtils.e(e);
            return null;
        }
    }

    private static final class ByTypeFactory implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<? super T> raw = type.getRawType();
            if (raw != LClipInfo.class && raw != LTrackInfo.class) {
                return null;
            }
            final boolean clip = raw == LClipInfo.class;
            return (TypeAdapter<T>) new TypeAdapter<Object>() {
                @Override
                public void write(JsonWriter out, Object value) throws IOException {
                    if (value == null) {
                        out.nullValue();
                        return;
                    }
                    JsonElement tree = gson.toJsonTree(value, value.getClass());
                    com.google.gson.internal.Streams.write(tree, out);
                }

                @Override
                public Object read(JsonReader in) throws IOException {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        return null;
                    }
                    JsonElement tree = JsonParser.parseReader(in);
                    String kind = null;
                    if (tree.isJsonObject()) {
                        JsonObject object = tree.getAsJsonObject();
                        if (object.has("type") && !object.get("type").isJsonNull()) {
                            kind = object.get("type").getAsString();
                        }
                    }
                    TypeAdapter<?> adapter = clip ? clipAdapter(gson, kind) : trackAdapter(kind);
                    return adapter.fromJsonTree(tree);
                }
            };
        }

        private static TypeAdapter<?> clipAdapter(Gson gson, String kind) {
            if ("caption".equals(kind)) {
                return new LMeicamCaptionClipAdapter();
            } else if ("compound_caption".equals(kind)) {
                return gson.getAdapter(LMeicamCompoundCaptionClip.class);
            }
            return new LMeicamStickerClipAdapter();
        }

        private static TypeAdapter<?> trackAdapter(String kind) {
            if ("videoTrack".equals(kind)) {
                return new LMeicamVideoTrackAdapter();
            } else if ("audioTrack".equals(kind)) {
                return new LMeicamAudioTrackAdapter();
            } else if ("stickerCaptionTrack".equals(kind)) {
                return new LMeicamStickerCaptionTrackAdapter();
            }
            return new LMeicamTimelineVideoFxTrackAdapter();
        }
    }
}
