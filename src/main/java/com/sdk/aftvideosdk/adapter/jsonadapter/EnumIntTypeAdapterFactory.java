package com.sdk.aftvideosdk.adapter.jsonadapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Writes enums as their ordinal and reads an ordinal (or a name) back; enums marked
 * IgnoreEnumIntConvert keep Gson's default.
 */
public class EnumIntTypeAdapterFactory implements TypeAdapterFactory {

    private EnumIntTypeAdapterFactory() {
    }

    public static EnumIntTypeAdapterFactory create() {
        return new EnumIntTypeAdapterFactory();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> raw = type.getRawType();
        if (!Enum.class.isAssignableFrom(raw) || raw == Enum.class) {
            return null;
        }
        if (!raw.isEnum()) {
            raw = raw.getSuperclass();
        }
        if (raw.isAnnotationPresent(IgnoreEnumIntConvert.class)) {
            return null;
        }
        final Object[] constants = raw.getEnumConstants();
        return (TypeAdapter<T>) new TypeAdapter<Enum>() {
            @Override
            public void write(JsonWriter out, Enum value) throws IOException {
                if (value == null) {
                    out.nullValue();
                } else {
                    out.value(value.ordinal());
                }
            }

            @Override
            public Enum read(JsonReader in) throws IOException {
                JsonToken token = in.peek();
                if (token == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                if (token == JsonToken.NUMBER) {
                    int ordinal = in.nextInt();
                    return ordinal >= 0 && ordinal < constants.length ? (Enum) constants[ordinal] : null;
                }
                String name = in.nextString();
                for (Object constant : constants) {
                    if (((Enum) constant).name().equals(name)) {
                        return (Enum) constant;
                    }
                }
                return null;
            }
        };
    }
}
