package com.sdk.meishesdk;

import android.graphics.PointF;
import android.text.TextUtils;

import com.meicam.sdk.NvsStreamingContext;
import com.sdk.meishesdk.bean.MeicamVideoFx;

import java.util.Comparator;

/**
 * The editor's single entry to the video engine: the shared NvsStreamingContext and the timeline
 * being edited.
 */
public class EditorEngine {
    private static volatile EditorEngine sInstance;
    private boolean useFaceShape;

    private EditorEngine() {
    }

    public static EditorEngine getInstance() {
        if (sInstance == null) {
            synchronized (EditorEngine.class) {
                if (sInstance == null) {
                    sInstance = new EditorEngine();
                }
            }
        }
        return sInstance;
    }

    public NvsStreamingContext getStreamingContext() {
        return NvsStreamingContext.getInstance();
    }

    /**
     * Whether the face-shape (AR scene) effect is on, which changes the grab and compile flags.
     */
    public boolean isUseFaceShape() {
        return useFaceShape;
    }

    public void setUseFaceShape(boolean useFaceShape) {
        this.useFaceShape = useFaceShape;
    }

    /**
     * The package id of the clip animation a property effect holds ("Package Id", else "Post
     * Package Id"); "" when there is none.
     */
    public String getAnimationId(MeicamVideoFx propertyFx) {
        if (propertyFx == null) {
            return "";
        }
        String id = propertyFx.getStringVal("Package Id");
        if (TextUtils.isEmpty(id)) {
            id = propertyFx.getStringVal("Post Package Id");
        }
        return id == null ? "" : id;
    }

    /**
     * Orders points by x, then by y.
     */
    public static class PointXComparator implements Comparator<PointF> {
        @Override
        public int compare(PointF a, PointF b) {
            int byX = Float.compare(a.x, b.x);
            return byX != 0 ? byX : Float.compare(a.y, b.y);
        }
    }
}
