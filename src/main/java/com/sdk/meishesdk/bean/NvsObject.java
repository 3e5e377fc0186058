/*
 * Holds a wrapped object in a transient field, so a deserialized copy returns null from getObject
 * until setObject runs.
 */
package com.sdk.meishesdk.bean;

import java.io.Serializable;

public class NvsObject<T> implements Cloneable, Serializable {
    private transient T mObject;

    NvsObject() {
    }

    NvsObject(T tObject) {
        mObject = tObject;
    }

    public T getObject() {
        return mObject;
    }

    protected void setObject(T object) {
        mObject = object;
    }

    void loadDataFromObject() {
    }
}
