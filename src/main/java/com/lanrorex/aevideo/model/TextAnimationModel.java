/*
 * Renders a text asset through SXTextUtils.drawText, using the asset's "ui" JSON as the render
 * spec. Each setter writes its value into that object, renders mBitmap again with the current font
 * and offset, then calls requestRedraw. The constructor takes the starting text from
 * TemplateModel.sDraftMap when the ui_key has a saved draft, and from "default" otherwise.
 * getJSONObj exports the current text, font, colours and stroke under an "attr" object.
 */
package com.lanrorex.aevideo.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;

import com.quaveren.sxvideoengine.SXTextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TextAnimationModel extends TextUiModel2 {
    private static final String TAG = "TextAnimationModel";
    private final JSONObject ui;
    /**
     * Handed to every drawText call, and used in drawText(Canvas) as the translation applied
     * before mMatrix; it starts at 0,0.
     */
    private float[] offset = new float[] { 0, 0 };
    private Matrix drawMatrix = new Matrix();
    private final JSONObject jsonObject;
    private String text;
    String textColor;
    private float strokeWidth;
    String strokeColor;
    private String font;
    public int group;
    public int max;
    private Path frame;
    private String mUiKey;

    public TextAnimationModel(String basePath, JSONObject asset, Bitmap bitmap, Size size,
                              AssetModel assetModel) throws JSONException {
        super(basePath, asset, bitmap, size, assetModel);
        ui = asset.getJSONObject("ui");
        // A frame is built only when mEditSize is set and "box_text" is absent or true; it is
        // transformed by mMatrix so that it lines up with the drawn bitmap.
        if (mEditSize != null && ui.optBoolean("box_text", true)) {
            frame = new Path();
            frame.addRect(mEditSize.left, mEditSize.top,
                    mEditSize.right, mEditSize.bottom, Path.Direction.CCW);
            frame.transform(mMatrix);
        }
        jsonObject = new JSONObject();
        String uiKey = asset.getString("ui_key");
        String text = ui.getString("default");

        if (!TextUtils.isEmpty(uiKey) && TemplateModel.sDraftMap.containsKey(uiKey)) {
            text = TemplateModel.sDraftMap.get(uiKey);
        }
        this.text = text;
        group = ui.getInt("group");
        max = ui.getInt("max");
        ui.put("default", this.text);
        // font is still null at this point, and org.json's put with a null value removes any
        // "font_file" key, so the first render uses no font file.
        ui.put("font_file", font);
        ui.put("strokeOverFill", false);
        // Replaces the bitmap the superclass was given with the rendered text.
        mBitmap = SXTextUtils.drawText(ui.toString(), font, offset);
    }

    @Override
    protected void drawText(Canvas canvas) {
        drawMatrix.reset();

        // The offset shifts the bitmap in its own space before the asset matrix applies; for
        // example, an offset of (-5, 3) moves it 5 left and 3 down before any scaling or rotation.
        drawMatrix.preTranslate(offset[0], offset[1]);
        drawMatrix.postConcat(mMatrix);
        if (frame != null) {
            canvas.drawPath(frame, mRectPaint);
        }

        if (mBitmap != null && drawMatrix != null) {
            canvas.drawBitmap(mBitmap, drawMatrix, null);
        }
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public void setTypeface(Typeface tf) {
        // Only logs a warning; fonts can be changed only through setFontFilePath.
        Log.w(TAG, "setTypeface: 字符动画只支持字体路径");
    }

    @Override
    public void setTextColor(int textColor) {
        // Keeps only the RGB bits and drops alpha; for example, 0x80FF0000 becomes "#FF0000".
        this.textColor = String.format("#%06X", 0xFFFFFF & textColor);
        try {
            ui.put("fill", this.textColor);
            mBitmap = SXTextUtils.drawText(ui.toString(), font, offset);
            requestRedraw();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setText(String text) {
        // A null text is ignored, leaving the text and bitmap unchanged.
        if (text == null) {
            return;
        }
        this.text = text;
        try {
            // An empty text is stored as "", so getText returns "", but it is rendered as a single
            // space.
            if (text.isEmpty()) {
                text = " ";
            }
            ui.put("default", text);
            mBitmap = SXTextUtils.drawText(ui.toString(), font, offset);
            Log.d(TAG, "setText: ");
            requestRedraw();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public void setFontFilePath(String fontFilePath) {
        try {
            font = fontFilePath;
            ui.put("font_file", fontFilePath);
            mBitmap = SXTextUtils.drawText(ui.toString(), font, offset);
            requestRedraw();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public JSONObject getJSONObj(String outPath) throws JSONException {
        // The same jsonObject is reused on every call; while a colour is still null, put removes
        // its key, so "fill" and "stroke" are left out until their setters run.
        jsonObject.put("text", text);
        jsonObject.put("font_file", font);
        jsonObject.put("fill", textColor);
        jsonObject.put("stroke", strokeColor);
        jsonObject.put("stroke_width", strokeWidth);
        jsonObject.put("stroke_over_fill", false);
        JSONObject e = new JSONObject();
        // "d_key" is written only after setUIKey has received a non-empty key.
        if (!TextUtils.isEmpty(mUiKey)) {
            e.put("d_key", mUiKey);
        }
        e.put("type", this.ui.getInt("type"));
        e.put("attr", jsonObject);
        return e;
    }

    @Override
    public void setStrokeColor(int outlineColor) {
        this.strokeColor = String.format("#%06X", 0xFFFFFF & outlineColor);
        try {
            ui.put("stroke", this.strokeColor);
            mBitmap = SXTextUtils.drawText(ui.toString(), font, offset);
            requestRedraw();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = (float) strokeWidth;
        try {
            // The render spec takes the width under "width", while getJSONObj exports it as
            // "stroke_width".
            ui.put("width", strokeWidth);
            mBitmap = SXTextUtils.drawText(ui.toString(), font, offset);
            requestRedraw();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setUIKey(String uiKey) {
        mUiKey = uiKey;
    }
}
