/*
 * One queued upload: the timeline resource index (-1 for the cover and project file), the path
 * type or marker key, and the local path, which asset copying may replace.
 */
package com.galrarel.meishe.myvideo.util.ali;

public class UploadBean {
    public int index;
    public String pathKey;
    public String pathValue;

    public UploadBean(int index, String pathKey, String pathValue) {
        this.index = index;
        this.pathKey = pathKey;
        this.pathValue = pathValue;
    }

    @Override
    public String toString() {
        return "UploadBean{" +
                "index=" + index +
                ",pathKey=" + pathKey +
                ",pathValue=" + pathValue +
                '}';
    }
}
