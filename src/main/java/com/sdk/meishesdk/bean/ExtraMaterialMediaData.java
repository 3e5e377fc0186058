/*
 * Extends MediaData with four material fields: type, id, brand id and series id. They travel with
 * the object through Android Parcel serialization. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order, with the parent's fields first, so that CREATOR and
 * copy can rebuild an instance. copy makes a new instance by round-tripping through a temporary
 * parcel. getTagBean packs the four fields into a new ExtraMaterialTagBean.
 */
package com.sdk.meishesdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 额外信息素材视频帧
 */
public class ExtraMaterialMediaData extends MediaData implements Parcelable {
    /**
     * 素材类型
     */
    private int materialType;
    /**
     * 素材id
     */
    private String materialId;
    /**
     * 品牌id
     */
    private String brandId;
    /**
     * 系列id
     */
    private String seriesId;

    public String getMaterialId() {
        return materialId;
    }

    public ExtraMaterialMediaData() {
    }

    public ExtraMaterialMediaData setMaterialId(String materialId) {
        this.materialId = materialId;
        return this;
    }

    public String getBrandId() {
        return brandId;
    }

    public ExtraMaterialMediaData setBrandId(String brandId) {
        this.brandId = brandId;
        return this;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public ExtraMaterialMediaData setSeriesId(String seriesId) {
        this.seriesId = seriesId;
        return this;
    }

    public int getMaterialType() {
        return materialType;
    }

    public ExtraMaterialMediaData setMaterialType(int materialType) {
        this.materialType = materialType;
        return this;
    }

    @Override
    public MediaData copy() {
        // Writes this object into a pooled parcel and rewinds it to position 0, so the constructor
        // reads from the start; the parcel is recycled after the read.
        Parcel parcel = Parcel.obtain();
        writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ExtraMaterialMediaData exTagMediaData = new ExtraMaterialMediaData(parcel);
        parcel.recycle();
        // After the round trip, the tag is copied with setTag and the four fields are set again
        // directly on the new instance.
        exTagMediaData.setTag(getTag());
        exTagMediaData.setMaterialType(materialType)
                .setMaterialId(materialId)
                .setBrandId(brandId)
                .setSeriesId(seriesId);
        return exTagMediaData;
    }


    //Parcelable部分
    protected ExtraMaterialMediaData(Parcel in) {
        super(in);
        // This must come after super(in) and match writeToParcel's order: the int type, then the
        // three strings.
        materialType = in.readInt();
        materialId = in.readString();
        brandId = in.readString();
        seriesId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(materialType);
        dest.writeString(materialId);
        dest.writeString(brandId);
        dest.writeString(seriesId);
    }

    public static final Creator<ExtraMaterialMediaData> CREATOR = new Creator<ExtraMaterialMediaData>() {
        @Override
        public ExtraMaterialMediaData createFromParcel(Parcel in) {
            return new ExtraMaterialMediaData(in);
        }

        @Override
        public ExtraMaterialMediaData[] newArray(int size) {
            return new ExtraMaterialMediaData[size];
        }
    };

    public ExtraMaterialTagBean getTagBean() {
        return new ExtraMaterialTagBean(materialType, materialId, brandId, seriesId);
    }
}
