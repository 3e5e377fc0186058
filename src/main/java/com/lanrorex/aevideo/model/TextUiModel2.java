package com.lanrorex.aevideo.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the text assets of UI version 2 and later: the text is drawn into mBitmap by the
 * subclass, and drawText puts it on the canvas.
 */
public abstract class TextUiModel2 extends AssetUi implements TextAsset {
    protected Bitmap mBitmap;
    protected final AssetModel mAssetModel;
    private final int mMax;

    TextUiModel2(String basePath, JSONObject asset, Bitmap bitmap, Size size, AssetModel assetModel) throws JSONException {
        super(basePath, asset.getJSONObject("ui"), size);
        mBitmap = bitmap;
        mAssetModel = assetModel;
        mMax = asset.getJSONObject("ui").optInt("max");
    }

    @Override
    public int getMax() {
        return mMax;
    }

    @Override
    public void draw(Canvas canvas) {
        drawText(canvas);
    }

    protected abstract void drawText(Canvas canvas);
}
