package com.lanrorex.aevideo.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Media asset of a template with UI version 2 and later: the image or video clip that replaces it
 * and the part of the clip used.
 */
public class MediaUiModel2 extends MediaUiModel {
    private Bitmap mBitmap;
    private String mImagePath;
    private String mVideoPath;
    private float mStartTime;
    private int mDuration;
    private String mUiKey;

    public MediaUiModel2(String basePath, JSONObject uiJson, Bitmap bitmap, Size size, AssetModel assetModel) throws JSONException {
        super(basePath, uiJson, size, assetModel);
        mBitmap = bitmap;
    }

    @Override
    public void setImageAsset(String path) {
        mImagePath = path;
        mVideoPath = null;
        mBitmap = BitmapFactory.decodeFile(path);
        requestRedraw();
    }

    @Override
    public String getVideoPath() {
        return mVideoPath;
    }

    @Override
    public void setVideoPath(String path, float startTime, int duration) {
        mVideoPath = path;
        mStartTime = startTime;
        mDuration = duration;
    }

    @Override
    public void setUIKey(String uiKey) {
        mUiKey = uiKey;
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
        JSONObject attr = new JSONObject();
        String path = mVideoPath != null ? mVideoPath : (mImagePath != null ? mImagePath : mAssetModel.assetPath);
        attr.put("path", path);
        attr.put("start", mStartTime);
        attr.put("duration", mDuration);
        JSONObject e = new JSONObject();
        if (!TextUtils.isEmpty(mUiKey)) {
            e.put("d_key", mUiKey);
        }
        e.put("type", AssetModel.TYPE_MEDIA);
        e.put("attr", attr);
        return e;
    }
}
