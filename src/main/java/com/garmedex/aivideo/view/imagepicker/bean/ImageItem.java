package com.garmedex.aivideo.view.imagepicker.bean;

import android.net.Uri;

import java.io.Serializable;

/** One picked image: its content uri and the details the media store gives. */
public class ImageItem implements Serializable {
    public String name;
    public String path;
    public long size;
    public int width;
    public int height;
    public String mimeType;
    public long addTime;
    public transient Uri uri;
    private String uriString;

    // Uri is not Serializable: the item keeps its text across the result intent.
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        uriString = uri == null ? null : uri.toString();
        out.defaultWriteObject();
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        in.defaultReadObject();
        uri = uriString == null ? null : Uri.parse(uriString);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ImageItem)) return false;
        ImageItem item = (ImageItem) o;
        return uri != null ? uri.equals(item.uri) : path != null && path.equals(item.path);
    }

    @Override
    public int hashCode() {
        return uri != null ? uri.hashCode() : path != null ? path.hashCode() : 0;
    }
}
