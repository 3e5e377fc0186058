package com.lanrorex.aevideo.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Text asset of a template with UI version 1: plain text drawn with a Paint ("default" text,
 * "size", "fill" colour).
 */
public class TextUiModel extends AssetUi implements TextAsset {
    private final AssetModel mAssetModel;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mMax;
    private String mText;
    private int mStrokeColor;
    private int mStrokeWidth;

    public TextUiModel(String basePath, JSONObject asset, Bitmap bitmap, Size size, AssetModel assetModel) throws JSONException {
        super(basePath, asset.getJSONObject("ui"), size);
        mAssetModel = assetModel;
        JSONObject ui = asset.getJSONObject("ui");
        String uiKey = asset.optString("ui_key");
        mText = TemplateModel.sDraftMap.containsKey(uiKey) ? TemplateModel.sDraftMap.get(uiKey) : ui.optString("default");
        mMax = ui.optInt("max");
        mPaint.setTextSize((float) ui.optDouble("size", 48));
        mPaint.setColor(Color.WHITE);
        try {
            mPaint.setColor(Color.parseColor(ui.optString("fill", "#FFFFFF")));
        } catch (IllegalArgumentException ignored) {
            // keeps white
        }
    }

    @Override
    public String getText() {
        return mText;
    }

    @Override
    public void setText(String text) {
        if (text == null) {
            return;
        }
        mText = text;
        requestRedraw();
    }

    @Override
    public void setTextColor(int textColor) {
        mPaint.setColor(textColor);
        requestRedraw();
    }

    @Override
    public void setTypeface(Typeface tf) {
        mPaint.setTypeface(tf);
        requestRedraw();
    }

    @Override
    public void setStrokeColor(int outlineColor) {
        mStrokeColor = outlineColor;
        requestRedraw();
    }

    @Override
    public void setStrokeWidth(int strokeWidth) {
        mStrokeWidth = strokeWidth;
        requestRedraw();
    }

    @Override
    public int getMax() {
        return mMax;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(mMatrix);
        if (mEditSize != null) {
            canvas.drawRect(mEditSize, mRectPaint);
        }
        if (mStrokeWidth > 0) {
            int fillColor = mPaint.getColor();
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mStrokeWidth);
            mPaint.setColor(mStrokeColor);
            canvas.drawText(mText, 0, -mPaint.ascent(), mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(fillColor);
        }
        canvas.drawText(mText, 0, -mPaint.ascent(), mPaint);
        canvas.restore();
    }

    @Override
    public JSONObject getJSONObj(String outPath) throws JSONException {
        JSONObject attr = new JSONObject();
        attr.put("text", mText);
        attr.put("fill", String.format("#%06X", 0xFFFFFF & mPaint.getColor()));
        if (mStrokeWidth > 0) {
            attr.put("stroke", String.format("#%06X", 0xFFFFFF & mStrokeColor));
            attr.put("stroke_width", mStrokeWidth);
        }
        JSONObject e = new JSONObject();
        e.put("type", AssetModel.TYPE_TEXT);
        e.put("attr", attr);
        return e;
    }
}
