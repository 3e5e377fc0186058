package com.sdk.meishesdk.bean.local;

import android.graphics.PointF;

import com.sdk.aftvideosdk.AftMaskModel;
import com.sdk.meishesdk.bean.MaskTransform;

import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Mask settings that can be serialized along with the objects that hold them.
 */
public class LNvMaskModel implements Serializable {

    public int             maskType;                        //Type of Mask
    public boolean         inverseRegion      = false;        //The region of Mask, true means inversion
    public PointF          center;           //The center point of the Mask
    public float           rectRate          = 2;             //The rate of width and height
    public float           cornerRadiusRate   = 0;          //if Mask is rectangle
    public float           circleRate         = 0.7f;         //if Mask is circle
    public float           horizontalScale   = 1.0f;        //if Mask is text, the horizontal scale
    public float           verticalScale     = 1.0f;        //if Mask is text, the vertical scale
    public float           feather           = 0;               //the feather size
    public MaskTransform   transform                       = new MaskTransform();
    public float           heightRateOfWidth = 0.17999999f;       //The rate of single text with normal mask
    public int maxNumberWords          =10;
    public String text ="VIDEO";

    public LNvMaskModel() {

    }

    /**
     * Copies the settings from an AftMaskModel. center is not copied and stays null.
     */
    public LNvMaskModel(AftMaskModel model) {
        maskType = model.getMaskType();
        inverseRegion = model.getInverseRegion();
        rectRate = model.getRectRate();
        cornerRadiusRate = model.getCornerRadiusRate();
        circleRate = model.getCircleRate();
        horizontalScale = model.getHorizontalScale();
        verticalScale = model.getVerticalScale();
        feather = model.getFeather();
        heightRateOfWidth = model.getHeightRateOfWidth();
        maxNumberWords = model.getMaxNumberWords();
        // If the source has no transform, the default MaskTransform from the field initializer is
        // kept, so transform is never null here.
        if (model.getTransform() != null) {
            transform = new MaskTransform();
            transform.transformNormalizeX = model.getTransform().getTransformX();
            transform.transformNormalizeY = model.getTransform().getTransformY();
            transform.rotation = model.getTransform().getRotation();
            transform.scaleX = model.getTransform().getScaleX();
            transform.scaleY = model.getTransform().getScaleY();
        }
        // Replaces the default "VIDEO" with whatever the source returns.
        text = model.getText();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        PointF point = center;
        center = null;
        try {
            out.defaultWriteObject();
        } finally {
            center = point;
        }
        out.writeBoolean(point != null);
        if (point != null) {
            out.writeFloat(point.x);
            out.writeFloat(point.y);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        try {
            if (in.readBoolean()) {
                center = new PointF(in.readFloat(), in.readFloat());
            }
        } catch (EOFException e) {
            // Older streams carry no center point data; center stays null.
        }
    }
}
