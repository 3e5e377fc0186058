package com.galrarel.meishe.template.glide;

import android.content.Context;

import com.galrarel.meishe.RoundCornersTransform;

/** Center-crop with rounded corners of radius px on the side the CornerType names. */
public class GlideRoundedCornersTransform extends RoundCornersTransform {

    public enum CornerType {
        ALL, TOP, BOTTOM, LEFT, RIGHT
    }

    public GlideRoundedCornersTransform(Context context, int radius, CornerType cornerType) {
        super(radius);
        switch (cornerType) {
            case TOP:
                setCorner(true, true, false, false);
                break;
            case BOTTOM:
                setCorner(false, false, true, true);
                break;
            case LEFT:
                setCorner(true, false, true, false);
                break;
            case RIGHT:
                setCorner(false, true, false, true);
                break;
            default:
                setCorner(true, true, true, true);
        }
    }
}
