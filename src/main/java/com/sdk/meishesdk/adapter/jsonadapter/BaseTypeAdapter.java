package com.sdk.meishesdk.adapter.jsonadapter;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.sdk.meishesdk.adapter.LGsonContext;

import java.io.IOException;

/**
 * Writes and reads one saved-draft type as its concrete class (getClassOfT), so a list declared
 * with a base type keeps each element's own fields.
 */
public abstract class BaseTypeAdapter<T> extends TypeAdapter<T> {

    public abstract Class<T> getClassOfT();

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        JsonElement tree = LGsonContext.getInstance().getGson().toJsonTree(value, value.getClass());
        com.google.gson.internal.Streams.write(tree, out);
    }

    @Override
    public T read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        JsonElement tree = JsonParser.parseReader(in);
        return LGsonContext.getInstance().getGson().fromJson(tree, getClassOfT());
    }
}
