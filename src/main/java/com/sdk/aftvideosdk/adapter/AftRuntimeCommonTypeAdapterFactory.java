package com.sdk.aftvideosdk.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Hands Gson the registered adapter for baseType (and for its subclasses).
 */
public class AftRuntimeCommonTypeAdapterFactory<T> implements TypeAdapterFactory {
    private final Class<T> baseType;
    private TypeAdapter<T> adapter;

    private AftRuntimeCommonTypeAdapterFactory(Class<T> baseType) {
        this.baseType = baseType;
    }

    public static <T> AftRuntimeCommonTypeAdapterFactory<T> of(Class<T> baseType) {
        if (baseType == null) {
            throw new NullPointerException("baseType");
        }
        return new AftRuntimeCommonTypeAdapterFactory<>(baseType);
    }

    public AftRuntimeCommonTypeAdapterFactory<T> registerAdapter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
        if (adapter == null || !baseType.isAssignableFrom(type.getRawType())) {
            return null;
        }
        return (TypeAdapter<R>) adapter.nullSafe();
    }
}
