/*
 * Derives a camera's horizontal and vertical field of view from sensor size and focal length. It
 * also compares the device model string against a few fixed model codes, so callers can branch per
 * device.
 */
package lanrorex.fhl_library.camera_cv.util;

import android.graphics.PointF;
import android.os.Build;
import android.util.SizeF;

public final class CameraUtils {

    /**
     * 根据焦距以及机身大小计算fov
     */
    public static PointF calculateFov(SizeF physicalSize, float[] availableFocalLengths) {
        // Missing input gives a (0, 0) field of view instead of throwing.
        if (physicalSize == null || availableFocalLengths == null || availableFocalLengths.length < 1) {
            return new PointF(0, 0);
        }
        // Only the first focal length is used, and each axis follows fov = 2·atan(size / 2f) in
        // degrees, so a 6.4 mm wide sensor with a 4 mm lens gives 2·atan(0.8) ≈ 77.3°.
        PointF fov = new PointF(
                (float) Math.toDegrees(2.0d * Math.atan(physicalSize.getWidth() / (2.0f * availableFocalLengths[0]))),
                (float) Math.toDegrees(2.0d * Math.atan(physicalSize.getHeight() / (2.0f * availableFocalLengths[0]))));
        return fov;
    }

    /**
     * 判断手机机型是否是荣耀V40
     */
    public static boolean isHonorV40() {
        String buildModel = Build.MODEL;
        // The model is lowercased before the exact match, so the lowercase code matches whatever
        // casing the device reports.
        buildModel = buildModel.toLowerCase();
        CVLogUtils.D("OSMODEL",buildModel);
        if ("yok-an10".equals(buildModel))
            return true;
        else {
            return false;
        }
    }

    /**
     * 判断手机机型是否是荣耀30
     */
    public static boolean isHonor30() {
        String buildModel = Build.MODEL;
        buildModel = buildModel.toLowerCase();
        if ("bmh-an20".equalsIgnoreCase(buildModel))
            return true;
        else {
            return false;
        }
    }

    /**
     * 判断手机机型是否是nova7
     */
    public static boolean isNova7() {
        String buildModel = Build.MODEL;
        buildModel = buildModel.toLowerCase();
        if ("JEF-AN00".equalsIgnoreCase(buildModel))
            return true;
        else {
            return false;
        }
    }

    /**
     * 判断手机机型是否是Honor 70 Pro
     */
    public static boolean isHonor70Pro() {
        String buildModel = Build.MODEL;
        buildModel = buildModel.toLowerCase();
        if ("sdy-an00".equalsIgnoreCase(buildModel))
            return true;
        else {
            return false;
        }
    }
}
