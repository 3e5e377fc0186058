/*
 * Holds one sticker animation as a package id, a type string and a duration, built directly or
 * copied from an AftStickerAnimation. Equality and hashing use only the package id and the type,
 * so two animations that differ only in duration count as equal; setData updates all three fields
 * in one call.
 */
package com.sdk.meishesdk.bean.local;

import com.sdk.aftvideosdk.AftStickerAnimation;

import java.io.Serializable;
import java.util.Objects;

public class StickerAnimation implements Serializable, Cloneable {
    private String packageId;
    private String type;
    private long duration;
    /**
     * Values meant for the type field; the class itself never checks type against them.
     */
    public final static String TYPE_ANIMATION_IN ="in";
    public final static String TYPE_ANIMATION_OUT ="out";
    public final static String TYPE_ANIMATION_COMP ="comp";

    public StickerAnimation(String packageId, String type, long duration) {
        this.packageId = packageId;
        this.type = type;
        this.duration = duration;
    }

    public StickerAnimation(AftStickerAnimation stickerAnimation) {
        this.packageId = stickerAnimation.getPackageId();
        this.type = stickerAnimation.getType();
        this.duration = stickerAnimation.getDuration();
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o){
            return true;
        }
        if (!(o instanceof StickerAnimation)) {
            return false;
        }
        StickerAnimation that = (StickerAnimation) o;
        // Throws NullPointerException if this object's packageId or type is null; duration is
        // ignored.
        return this.packageId.equals(that.packageId) && this.type.equals(that.type);
    }

    @Override
    public int hashCode() {

        // Hashes the same two fields that equals compares, keeping the equals and hashCode
        // contract.
        return Objects.hash(this.packageId, this.type);
    }

    public void setData(String packageId,String type,long duration){
        setDuration(duration);
        setPackageId(packageId);
        setType(type);
    }

    @Override
    public StickerAnimation clone() throws CloneNotSupportedException {
        // Shallow copy: the fields are a long and two immutable Strings, so the clone shares
        // nothing mutable.
        return  (StickerAnimation) super.clone();
    }
}
