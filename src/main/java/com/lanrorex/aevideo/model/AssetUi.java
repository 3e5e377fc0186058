package com.lanrorex.aevideo.model;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the editor shows of one replaceable asset, read from the asset's "ui" JSON:
 * "matrix" (9 numbers, row-major) places the asset in the template, "edit_size"
 * ([left, top, right, bottom] in asset pixels) is its editable area. Both are optional.
 */
public abstract class AssetUi {
    protected final String mBasePath;
    protected final Size mSize;
    /** asset space -> template space */
    protected final Matrix mMatrix = new Matrix();
    /** editable area in asset space, or null */
    protected RectF mEditSize;
    /** outline of the editable area */
    protected final Paint mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Runnable mRedrawListener;

    AssetUi(String basePath, JSONObject uiJson, Size size) throws JSONException {
        mBasePath = basePath;
        mSize = size;
        JSONArray matrix = uiJson.optJSONArray("matrix");
        if (matrix != null && matrix.length() == 9) {
            float[] values = new float[9];
            for (int i = 0; i < 9; i++) {
                values[i] = (float) matrix.getDouble(i);
            }
            mMatrix.setValues(values);
        }
        JSONArray edit = uiJson.optJSONArray("edit_size");
        if (edit != null && edit.length() == 4) {
            mEditSize = new RectF((float) edit.getDouble(0), (float) edit.getDouble(1),
                    (float) edit.getDouble(2), (float) edit.getDouble(3));
        }
        mRectPaint.setStyle(Paint.Style.STROKE);
        mRectPaint.setColor(Color.WHITE);
        mRectPaint.setStrokeWidth(2f);
        mRectPaint.setPathEffect(new DashPathEffect(new float[]{8f, 6f}, 0f));
    }

    public Size getSize() {
        return mSize;
    }

    /** Draws the asset in template space. */
    public abstract void draw(Canvas canvas);

    /**
     * The asset's entry in the replaceable JSON of the template.
     *
     * @param outPath folder for files the entry needs written (e.g. drawn text)
     */
    public abstract JSONObject getJSONObj(String outPath) throws JSONException;

    /** Called whenever the asset's look changes (the TemplateView redraws). */
    public void setRedrawListener(Runnable listener) {
        mRedrawListener = listener;
    }

    protected void requestRedraw() {
        if (mRedrawListener != null) {
            mRedrawListener.run();
        }
    }
}
