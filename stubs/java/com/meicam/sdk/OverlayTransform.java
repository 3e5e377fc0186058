// Stand-in for the Meishe video SDK (not served by any registry): keeps what the app sets; renders nothing.
package com.meicam.sdk;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Scale, rotation (degrees, counter-clockwise) and translation of a caption or sticker in canonical
 * coordinates: origin at the centre of the timeline frame, x to the right, y up, in timeline pixels.
 */
final class OverlayTransform {
    float scaleX = 1f;
    float scaleY = 1f;
    float rotation;
    final PointF translation = new PointF();

    void translate(PointF offset) {
        if (offset != null) {
            translation.offset(offset.x, offset.y);
        }
    }

    void scale(float factor, PointF anchor) {
        scaleX *= factor;
        scaleY *= factor;
        if (anchor != null) {
            translation.set(anchor.x + (translation.x - anchor.x) * factor, anchor.y + (translation.y - anchor.y) * factor);
        }
    }

    void rotate(float degrees, PointF anchor) {
        rotation += degrees;
        if (anchor != null) {
            translation.set(rotated(translation.x - anchor.x, translation.y - anchor.y, degrees, anchor));
        }
    }

    /** Corners of a width x height box under this transform: left-top, left-bottom, right-bottom, right-top. */
    List<PointF> vertices(float width, float height) {
        float hw = width * scaleX / 2;
        float hh = height * scaleY / 2;
        List<PointF> points = new ArrayList<>(4);
        points.add(rotated(-hw, hh, rotation, translation));
        points.add(rotated(-hw, -hh, rotation, translation));
        points.add(rotated(hw, -hh, rotation, translation));
        points.add(rotated(hw, hh, rotation, translation));
        return points;
    }

    private static PointF rotated(float x, float y, float degrees, PointF origin) {
        double r = Math.toRadians(degrees);
        double cos = Math.cos(r);
        double sin = Math.sin(r);
        return new PointF((float) (origin.x + x * cos - y * sin), (float) (origin.y + x * sin + y * cos));
    }
}
