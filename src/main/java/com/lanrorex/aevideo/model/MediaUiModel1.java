package com.lanrorex.aevideo.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Media asset of a template with UI version 1: only the replacing file, written flat.
 */
public class MediaUiModel1 extends MediaUiModel {
    private Bitmap mBitmap;
    private String mPath;
    private boolean mIsVideo;
    private float mStartTime;
    private int mDuration;

    public MediaUiModel1(String basePath, JSONObject uiJson, Bitmap bitmap, Size size, AssetModel assetModel) throws JSONException {
        super(basePath, uiJson, size, assetModel);
        mBitmap = bitmap;
    }

    @Override
    public void setImageAsset(String path) {
        mPath = path;
        mIsVideo = false;
        mBitmap = BitmapFactory.decodeFile(path);
        requestRedraw();
    }

    @Override
    public String getVideoPath() {
        return mIsVideo ? mPath : null;
    }

    @Override
    public void setVideoPath(String path, float startTime, int duration) {
        mPath = path;
        mIsVideo = true;
        mStartTime = startTime;
        mDuration = duration;
    }

    @Override
    public void setUIKey(String uiKey) {
        // version 1 entries are matched by position, not by key
    }

    @Override
    public float getStartTime() {
        return mStartTime;
    }

    @Override
    public int getDuration() {
        return mDuration;
    }

    @Override
    public void draw(Canvas canvas) {
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, mMatrix, null);
        }
    }

    @Override
    public JSONObject getJSONObj(String outPath) throws JSONException {
        JSONObject e = new JSONObject();
        e.put("type", AssetModel.TYPE_MEDIA);
        e.put("path", mPath != null ? mPath : mAssetModel.assetPath);
        e.put("start", mStartTime);
        e.put("duration", mDuration);
        return e;
    }
}
