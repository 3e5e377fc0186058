// Stand-in for the Meishe video SDK (not served by any registry): keeps what the app sets; renders nothing.
package com.meicam.sdk;

import java.util.HashMap;
import java.util.Map;

/** An effect or overlay: keeps every parameter the app sets, by name, and gives it back. */
public class NvsFx extends NvsObject {
    private final Map<String, Object> params = new HashMap<>();
    private float filterIntensity = 1f;

    public void setFloatVal(String name, double value) {
        params.put(name, value);
    }

    /** 0 when the parameter was never set. */
    public double getFloatVal(String name) {
        Object v = params.get(name);
        return v instanceof Double ? (Double) v : 0;
    }

    public void setIntVal(String name, int value) {
        params.put(name, value);
    }

    public int getIntVal(String name) {
        Object v = params.get(name);
        return v instanceof Integer ? (Integer) v : 0;
    }

    public void setBooleanVal(String name, boolean value) {
        params.put(name, value);
    }

    public boolean getBooleanVal(String name) {
        return Boolean.TRUE.equals(params.get(name));
    }

    public void setStringVal(String name, String value) {
        params.put(name, value);
    }

    public String getStringVal(String name) {
        Object v = params.get(name);
        return v instanceof String ? (String) v : null;
    }

    public void setMenuVal(String name, String value) {
        params.put(name, value);
    }

    public String getMenuVal(String name) {
        return getStringVal(name);
    }

    public void setColorVal(String name, NvsColor value) {
        params.put(name, value == null ? null : value.copy());
    }

    public NvsColor getColorVal(String name) {
        Object v = params.get(name);
        return v instanceof NvsColor ? ((NvsColor) v).copy() : null;
    }

    public void setPosition2DVal(String name, NvsPosition2D value) {
        params.put(name, value == null ? null : new NvsPosition2D(value.x, value.y));
    }

    public NvsPosition2D getPosition2DVal(String name) {
        Object v = params.get(name);
        return v instanceof NvsPosition2D ? new NvsPosition2D(((NvsPosition2D) v).x, ((NvsPosition2D) v).y) : null;
    }

    public void setArbitraryDataVal(String name, NvsArbitraryData value) {
        params.put(name, value);
    }

    public NvsArbitraryData getArbitraryDataVal(String name) {
        Object v = params.get(name);
        return v instanceof NvsArbitraryData ? (NvsArbitraryData) v : null;
    }

    public void setFilterIntensity(float intensity) {
        filterIntensity = intensity;
    }

    public float getFilterIntensity() {
        return filterIntensity;
    }
}
