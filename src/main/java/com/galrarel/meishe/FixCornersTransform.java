package com.galrarel.meishe;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/** Rounded corners on the whole picture: scaled to fit the target, nothing cropped. */
public class FixCornersTransform extends RoundCornersTransform {

    public FixCornersTransform(float radius) {
        super(radius);
    }

    @Override
    protected Bitmap fit(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
    }
}
