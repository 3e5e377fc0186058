/*
 * Describes the shape data of a mask as a list of regions. Each LRegionInfo carries a point list,
 * an ellipse and a 2D transform, all created at construction, plus an integer shape type supplied
 * by the caller. LTransform2D and LEllipse2D are small value holders built on LMeicamPosition2D.
 * Their no-argument constructors give neutral values, and their other constructors keep the
 * objects passed in. Every class here implements Serializable and clones through
 * DeepCopyUtil.deepClone, casting the result back to its own type.
 */
package com.sdk.meishesdk.bean.local;

import com.sdk.common.utils.DeepCopyUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 区域信息类，用于存储区域信息
 */
public class LMeicamMaskRegionInfo implements Serializable, Cloneable {
    /**
     * Starts empty rather than null; setMeicamRegionInfoArray swaps in the caller's list without
     * copying it.
     */
    private List<LRegionInfo> meicamRegionInfoArray = new ArrayList<>();

    public LMeicamMaskRegionInfo() {
    }


    public List<LRegionInfo> getMeicamRegionInfoArray() {
        return meicamRegionInfoArray;
    }

    public void setMeicamRegionInfoArray(List<LRegionInfo> meicamRegionInfoArray) {
        this.meicamRegionInfoArray = meicamRegionInfoArray;
    }

    @Override
    public LMeicamMaskRegionInfo clone() {
        return (LMeicamMaskRegionInfo) DeepCopyUtil.deepClone(this);
    }

    /**
     * 单个区域的信息
     */
    public static class LRegionInfo implements Serializable, Cloneable {
        private List<LMeicamPosition2D> points;//坐标点集合
        private LEllipse2D ellipse2d;//椭圆形状
        private LTransform2D transform2d;//矩阵描述一个二维坐标的平移、缩放、旋转操作

        /**
         * Set only by the constructor and has no setter, so a region keeps its type for its whole
         * life.
         */
        private int type; //形状类型

        public LRegionInfo(int type) {
            // All three shape parts are non-null after construction, whatever the type, so the
            // getters return usable objects until a setter stores null.
            this.points = new ArrayList<>();
            this.ellipse2d = new LEllipse2D();
            this.transform2d = new LTransform2D();
            this.type = type;
        }

        public List<LMeicamPosition2D> getPoints() {
            return points;
        }

        public LEllipse2D getEllipse2D() {
            return ellipse2d;
        }

        public LTransform2D getTransform2D() {
            return transform2d;
        }

        public int getType() {
            return type;
        }


        public void setPoints(List<LMeicamPosition2D> points) {
            this.points = points;
        }

        public void setEllipse2D(LEllipse2D ellipse2D) {
            this.ellipse2d = ellipse2D;
        }

        public void setTransform2D(LTransform2D transform2D) {
            this.transform2d = transform2D;
        }

        @Override
        public LRegionInfo clone() {
            return ((LRegionInfo) DeepCopyUtil.deepClone(this));
        }
    }

    public static class LTransform2D implements Serializable, Cloneable {
        private LMeicamPosition2D anchor;
        private LMeicamPosition2D scale;
        private float rotation;
        private LMeicamPosition2D translation;

        public LTransform2D() {
            anchor = new LMeicamPosition2D(0, 0);
            // Scale defaults to (1, 1) while anchor and translation are (0, 0), so the default
            // transform neither moves nor resizes.
            scale = new LMeicamPosition2D(1, 1);
            rotation = 0;
            translation = new LMeicamPosition2D(0, 0);
        }

        public LTransform2D(LMeicamPosition2D anchorP, LMeicamPosition2D scaleP, float rotationP, LMeicamPosition2D translationP) {
            // The position objects are stored as given, so the caller and this transform share
            // them.
            anchor = anchorP;
            scale = scaleP;
            rotation = rotationP;
            translation = translationP;
        }

        public LMeicamPosition2D getAnchor() {
            return anchor;
        }

        public LMeicamPosition2D getScale() {
            return scale;
        }

        public float getRotation() {
            return rotation;
        }

        public LMeicamPosition2D getTranslation() {
            return translation;
        }

        public void setAnchor(LMeicamPosition2D anchor) {
            this.anchor = anchor;
        }

        public void setRotation(float rotation) {
            this.rotation = rotation;
        }

        public void setScale(LMeicamPosition2D scale) {
            this.scale = scale;
        }

        public void setTranslation(LMeicamPosition2D translation) {
            this.translation = translation;
        }

        @Override
        public LTransform2D clone() {
            return (LTransform2D) DeepCopyUtil.deepClone(this);
        }
    }


    public static class LEllipse2D implements Serializable, Cloneable {
        private LMeicamPosition2D center;//圆心
        private float a;//a轴长度
        private float b; //b轴长度
        private float theta;//旋转角度

        public LEllipse2D() {
            center = new LMeicamPosition2D(0, 0);
            theta = 0;
            b = 0;
            a = 0;

        }

        /**
         * Stores centerP by reference; a, b and theta are copied as float values.
         */
        public LEllipse2D(LMeicamPosition2D centerP, float aP, float bP, float thetaP) {
            center = centerP;
            a = aP;
            b = bP;
            theta = thetaP;
        }

        public LMeicamPosition2D getCenter() {
            return center;
        }

        public float getA() {
            return a;
        }

        public float getB() {
            return b;
        }

        public float getTheta() {
            return theta;
        }

        public void setCenter(LMeicamPosition2D center) {
            this.center = center;
        }

        public void setA(float a) {
            this.a = a;
        }

        public void setB(float b) {
            this.b = b;
        }

        public void setTheta(float theta) {
            this.theta = theta;
        }


        @Override
        public LEllipse2D clone() {
            return (LEllipse2D) DeepCopyUtil.deepClone(this);
        }
    }

}
