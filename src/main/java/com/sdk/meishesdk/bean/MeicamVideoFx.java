package com.sdk.meishesdk.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.meicam.sdk.NvsColor;
import com.meicam.sdk.NvsPosition2D;
import com.meicam.sdk.NvsVideoFx;
import com.sdk.common.utils.DeepCopyUtil;
import com.sdk.meishesdk.adapter.LGsonContext;
import com.sdk.meishesdk.adapter.TimelineDataParserAdapter;
import com.sdk.meishesdk.bean.local.LMeicamFxParam;
import com.sdk.meishesdk.bean.local.LMeicamVideoFx;

import java.io.Serializable;
import java.util.Map;
import java.util.TreeMap;

/**
 * A video effect of a clip over its engine effect: its kind (type), its role on the clip
 * (subType: property, clipFilter, clipFix, mask, cropper, ...), effect id (desc), intensity and
 * the parameter values; every value set is kept here and passed to the engine effect.
 */
public class MeicamVideoFx extends NvsObject<NvsVideoFx> implements TimelineDataParserAdapter<LMeicamVideoFx>, Cloneable, Serializable {
    public static final String SUB_TYPE_PROPERTY = "property";
    public static final String SUB_TYPE_CLIP_FILTER = "clipFilter";
    public static final String SUB_TYPE_CLIP_FX = "clipFix";
    public static final String SUB_TYPE_MASK = "mask";

    private int index;
    private String type;
    private String subType;
    private String desc;
    private float intensity = 1.0f;
    private String id;
    @SerializedName("fxParams")
    TreeMap<String, MeicamFxParam<?>> mMeicamFxParam = new TreeMap<>();

    public MeicamVideoFx() {
    }

    public MeicamVideoFx(NvsVideoFx videoFx, int index, String type, String subType, String desc) {
        super(videoFx);
        this.index = index;
        this.type = type;
        this.subType = subType;
        this.desc = desc;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public float getIntensity() {
        return intensity;
    }

    public void setIntensity(float intensity) {
        if (Float.isNaN(intensity)) {
            return;
        }
        this.intensity = intensity;
        if (getObject() != null) {
            getObject().setFilterIntensity(intensity);
        }
    }

    public boolean isPropertyVx() {
        return SUB_TYPE_PROPERTY.equals(subType);
    }

    public Map<String, MeicamFxParam<?>> getMeicamFxParam() {
        return mMeicamFxParam;
    }

    public void setFloatVal(String key, float value) {
        mMeicamFxParam.put(key, new MeicamFxParam<>(MeicamFxParam.TYPE_FLOAT, key, value));
        if (getObject() != null) {
            getObject().setFloatVal(key, value);
        }
    }

    /**
     * The kept value of key; else what the engine effect holds; without either, the property
     * default (1 for Scale X/Y, else 0).
     */
    public float getFloatVal(String key) {
        MeicamFxParam<?> param = mMeicamFxParam.get(key);
        if (param != null && param.getFloatValue() != Float.MAX_VALUE) {
            return param.getFloatValue();
        }
        if (getObject() != null) {
            return (float) getObject().getFloatVal(key);
        }
        return "Scale X".equals(key) || "Scale Y".equals(key) ? 1f : 0f;
    }

    /**
     * The kept value of key; defaultValue when this effect keeps none.
     */
    public float getFloatVal(String key, float defaultValue) {
        MeicamFxParam<?> param = mMeicamFxParam.get(key);
        return param != null && param.getFloatValue() != Float.MAX_VALUE ? param.getFloatValue() : defaultValue;
    }

    public void setIntVal(String key, int value) {
        mMeicamFxParam.put(key, new MeicamFxParam<>(MeicamFxParam.TYPE_INT, key, value));
        if (getObject() != null) {
            getObject().setIntVal(key, value);
        }
    }

    public int getIntVal(String key) {
        MeicamFxParam<?> param = mMeicamFxParam.get(key);
        if (param != null && param.getValue() instanceof Number) {
            return ((Number) param.getValue()).intValue();
        }
        return getObject() == null ? 0 : getObject().getIntVal(key);
    }

    public void setBooleanVal(String key, boolean value) {
        mMeicamFxParam.put(key, new MeicamFxParam<>(MeicamFxParam.TYPE_BOOLEAN, key, value));
        if (getObject() != null) {
            getObject().setBooleanVal(key, value);
        }
    }

    public boolean getBooleanVal(String key) {
        MeicamFxParam<?> param = mMeicamFxParam.get(key);
        if (param != null && param.getValue() instanceof Boolean) {
            return (Boolean) param.getValue();
        }
        return getObject() != null && getObject().getBooleanVal(key);
    }

    public void setStringVal(String key, String value) {
        mMeicamFxParam.put(key, new MeicamFxParam<>(MeicamFxParam.TYPE_STRING, key, value));
        if (getObject() != null) {
            getObject().setStringVal(key, value);
        }
    }

    /**
     * The kept string of key; else the engine effect's; "" without either.
     */
    public String getStringVal(String key) {
        MeicamFxParam<?> param = mMeicamFxParam.get(key);
        if (param != null && param.getValue() != null) {
            return String.valueOf(param.getValue());
        }
        String value = getObject() == null ? null : getObject().getStringVal(key);
        return value == null ? "" : value;
    }

    public void setMenuVal(String key, String value) {
        mMeicamFxParam.put(key, new MeicamFxParam<>(MeicamFxParam.TYPE_MENU, key, value));
        if (getObject() != null) {
            getObject().setMenuVal(key, value);
        }
    }

    public void setColorVal(String key, NvsColor color) {
        mMeicamFxParam.put(key, new MeicamFxParam<>(MeicamFxParam.TYPE_COLOR, key,
                color == null ? null : new float[]{color.r, color.g, color.b, color.a}));
        if (getObject() != null) {
            getObject().setColorVal(key, color);
        }
    }

    public void setPosition2DVal(String key, NvsPosition2D position) {
        mMeicamFxParam.put(key, new MeicamFxParam<>(MeicamFxParam.TYPE_POSITION_2D, key,
                position == null ? null : new MeicamPosition2D(position.x, position.y)));
        if (getObject() != null) {
            getObject().setPosition2DVal(key, position);
        }
    }

    /**
     * An object value (the mask "Region Info"); kept here and attached to the engine effect.
     */
    public void setObjectVal(String key, Object value) {
        mMeicamFxParam.put(key, new MeicamFxParam<>(MeicamFxParam.TYPE_OBJECT, key, value));
        if (getObject() != null) {
            getObject().setAttachment(key, value);
        }
    }

    public Object getObjectVal(String key) {
        MeicamFxParam<?> param = mMeicamFxParam.get(key);
        return param == null ? null : param.getValue();
    }

    /**
     * Passes every kept value and the intensity to the engine effect.
     */
    public void bindToTimeline() {
        NvsVideoFx fx = getObject();
        if (fx == null) {
            return;
        }
        fx.setFilterIntensity(intensity);
        Gson gson = LGsonContext.getInstance().getGson();
        for (MeicamFxParam<?> param : mMeicamFxParam.values()) {
            Object value = param.getValue();
            String key = param.getKey();
            if (value == null) {
                continue;
            }
            switch (String.valueOf(param.getType())) {
                case MeicamFxParam.TYPE_FLOAT:
                    fx.setFloatVal(key, param.getFloatValue());
                    break;
                case MeicamFxParam.TYPE_INT:
                    fx.setIntVal(key, ((Number) value).intValue());
                    break;
                case MeicamFxParam.TYPE_BOOLEAN:
                    fx.setBooleanVal(key, (Boolean) value);
                    break;
                case MeicamFxParam.TYPE_MENU:
                    fx.setMenuVal(key, String.valueOf(value));
                    break;
                case MeicamFxParam.TYPE_STRING:
                    fx.setStringVal(key, String.valueOf(value));
                    break;
                case MeicamFxParam.TYPE_COLOR:
                    float[] color = gson.fromJson(gson.toJsonTree(value), float[].class);
                    fx.setColorVal(key, new NvsColor(color[0], color[1], color[2], color[3]));
                    break;
                case MeicamFxParam.TYPE_POSITION_2D:
                    MeicamPosition2D position = gson.fromJson(gson.toJsonTree(value), MeicamPosition2D.class);
                    fx.setPosition2DVal(key, new NvsPosition2D(position.x, position.y));
                    break;
                default:
                    fx.setAttachment(key, value);
            }
        }
    }

    @Override
    public MeicamVideoFx clone() {
        return (MeicamVideoFx) DeepCopyUtil.deepClone(this);
    }

    @Override
    public LMeicamVideoFx parseToLocalData() {
        LMeicamVideoFx local = new LMeicamVideoFx(index, type, subType, desc);
        local.setId(id);
        local.setIntensity(intensity);
        for (MeicamFxParam<?> param : mMeicamFxParam.values()) {
            local.getMeicamFxParam().add(new LMeicamFxParam<>(param.getType(), param.getKey(), param.getValue()));
        }
        return local;
    }

    @Override
    public void recoverFromLocalData(LMeicamVideoFx local) {
        id = local.getId();
        type = local.getType();
        subType = local.getSubType();
        desc = local.getDesc();
        setIntensity(local.getIntensity());
        if (local.getMeicamFxParam() != null) {
            for (LMeicamFxParam<?> param : local.getMeicamFxParam()) {
                Object value = param.getValue();
                if (value instanceof Double) {
                    value = ((Double) value).floatValue();
                }
                mMeicamFxParam.put(param.getKey(), new MeicamFxParam<>(param.getType(), param.getKey(), value));
            }
        }
        bindToTimeline();
    }
}
