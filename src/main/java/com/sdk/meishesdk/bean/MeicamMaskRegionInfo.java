package com.sdk.meishesdk.bean;

import com.sdk.aftvideosdk.proxy.IFromData;
import com.sdk.common.utils.DeepCopyUtil;
import com.sdk.meishesdk.adapter.TimelineDataParserAdapter;
import com.sdk.meishesdk.bean.local.LMeicamMaskRegionInfo;
import com.sdk.meishesdk.bean.local.LMeicamPosition2D;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The regions of a mask or crop effect ("Region Info" parameter): each a shape type with points,
 * an ellipse and a 2D transform.
 */
public class MeicamMaskRegionInfo implements IFromData, Serializable, Cloneable, TimelineDataParserAdapter<LMeicamMaskRegionInfo> {
    private List<RegionInfo> localRegionInfoArray = new ArrayList<>();

    public MeicamMaskRegionInfo() {
    }

    public List<RegionInfo> getLocalRegionInfoArray() {
        return localRegionInfoArray;
    }

    public void setLocalRegionInfoArray(List<RegionInfo> regionInfoArray) {
        this.localRegionInfoArray = regionInfoArray;
    }

    public void addRegionInfo(RegionInfo regionInfo) {
        localRegionInfoArray.add(regionInfo);
    }

    public void removeAllRegionInfo() {
        localRegionInfoArray.clear();
    }

    @Override
    public MeicamMaskRegionInfo clone() {
        return (MeicamMaskRegionInfo) DeepCopyUtil.deepClone(this);
    }

    @Override
    public LMeicamMaskRegionInfo parseToLocalData() {
        LMeicamMaskRegionInfo local = new LMeicamMaskRegionInfo();
        for (RegionInfo info : localRegionInfoArray) {
            LMeicamMaskRegionInfo.LRegionInfo lInfo = new LMeicamMaskRegionInfo.LRegionInfo(info.getType());
            List<LMeicamPosition2D> points = new ArrayList<>();
            for (MeicamPosition2D p : info.getPoints()) {
                points.add(new LMeicamPosition2D(p.x, p.y));
            }
            lInfo.setPoints(points);
            Ellipse2D e = info.getEllipse2D();
            lInfo.setEllipse2D(new LMeicamMaskRegionInfo.LEllipse2D(e.getCenter().parseToLocalData(), e.getA(), e.getB(), e.getTheta()));
            Transform2D t = info.getTransform2D();
            lInfo.setTransform2D(new LMeicamMaskRegionInfo.LTransform2D(t.getAnchor().parseToLocalData(),
                    t.getScale().parseToLocalData(), t.getRotation(), t.getTranslation().parseToLocalData()));
            local.getMeicamRegionInfoArray().add(lInfo);
        }
        return local;
    }

    @Override
    public void recoverFromLocalData(LMeicamMaskRegionInfo local) {
        localRegionInfoArray.clear();
        if (local == null || local.getMeicamRegionInfoArray() == null) {
            return;
        }
        for (LMeicamMaskRegionInfo.LRegionInfo lInfo : local.getMeicamRegionInfoArray()) {
            RegionInfo info = new RegionInfo(lInfo.getType());
            List<MeicamPosition2D> points = new ArrayList<>();
            if (lInfo.getPoints() != null) {
                for (LMeicamPosition2D p : lInfo.getPoints()) {
                    points.add(new MeicamPosition2D(p.x, p.y));
                }
            }
            info.setPoints(points);
            LMeicamMaskRegionInfo.LEllipse2D le = lInfo.getEllipse2D();
            if (le != null) {
                info.setEllipse2D(new Ellipse2D(new MeicamPosition2D(le.getCenter().x, le.getCenter().y), le.getA(), le.getB(), le.getTheta()));
            }
            LMeicamMaskRegionInfo.LTransform2D lt = lInfo.getTransform2D();
            if (lt != null) {
                info.setTransform2D(new Transform2D(new MeicamPosition2D(lt.getAnchor().x, lt.getAnchor().y),
                        new MeicamPosition2D(lt.getScale().x, lt.getScale().y), lt.getRotation(),
                        new MeicamPosition2D(lt.getTranslation().x, lt.getTranslation().y)));
            }
            localRegionInfoArray.add(info);
        }
    }

    public static class RegionInfo implements Serializable, Cloneable {
        private List<MeicamPosition2D> points = new ArrayList<>();
        private Ellipse2D ellipse2D = new Ellipse2D();
        private Transform2D transform2D = new Transform2D();
        private int type;

        public RegionInfo(int type) {
            this.type = type;
        }

        public List<MeicamPosition2D> getPoints() {
            return points;
        }

        public void setPoints(List<MeicamPosition2D> points) {
            this.points = points;
        }

        public Ellipse2D getEllipse2D() {
            return ellipse2D;
        }

        public void setEllipse2D(Ellipse2D ellipse2D) {
            this.ellipse2D = ellipse2D;
        }

        public Transform2D getTransform2D() {
            return transform2D;
        }

        public void setTransform2D(Transform2D transform2D) {
            this.transform2D = transform2D;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public static class Ellipse2D implements Serializable, Cloneable {
        private MeicamPosition2D center = new MeicamPosition2D(0, 0);
        private float a;
        private float b;
        private float theta;

        public Ellipse2D() {
        }

        public Ellipse2D(MeicamPosition2D center, float a, float b, float theta) {
            this.center = center;
            this.a = a;
            this.b = b;
            this.theta = theta;
        }

        public MeicamPosition2D getCenter() {
            return center;
        }

        public void setCenter(MeicamPosition2D center) {
            this.center = center;
        }

        public float getA() {
            return a;
        }

        public void setA(float a) {
            this.a = a;
        }

        public float getB() {
            return b;
        }

        public void setB(float b) {
            this.b = b;
        }

        public float getTheta() {
            return theta;
        }

        public void setTheta(float theta) {
            this.theta = theta;
        }
    }

    public static class Transform2D implements Serializable, Cloneable {
        private MeicamPosition2D anchor = new MeicamPosition2D(0, 0);
        private MeicamPosition2D scale = new MeicamPosition2D(1, 1);
        private float rotation;
        private MeicamPosition2D translation = new MeicamPosition2D(0, 0);

        public Transform2D() {
        }

        public Transform2D(MeicamPosition2D anchor, MeicamPosition2D scale, float rotation, MeicamPosition2D translation) {
            this.anchor = anchor;
            this.scale = scale;
            this.rotation = rotation;
            this.translation = translation;
        }

        public MeicamPosition2D getAnchor() {
            return anchor;
        }

        public void setAnchor(MeicamPosition2D anchor) {
            this.anchor = anchor;
        }

        public MeicamPosition2D getScale() {
            return scale;
        }

        public void setScale(MeicamPosition2D scale) {
            this.scale = scale;
        }

        public float getRotation() {
            return rotation;
        }

        public void setRotation(float rotation) {
            this.rotation = rotation;
        }

        public MeicamPosition2D getTranslation() {
            return translation;
        }

        public void setTranslation(MeicamPosition2D translation) {
            this.translation = translation;
        }
    }
}
