// Stand-in for the ByteDance effect SDK (labcv; not served by any registry): keeps what the app sets; the effect licence is always refused, so no effect is applied and nothing is drawn.
package com.bytedance.labcv.core.util;

import android.graphics.Bitmap;
import android.opengl.Matrix;
import android.widget.ImageView;

import com.bytedance.labcv.effectsdk.BytedEffectConstants;

// Draws and reads back no texture: conversions hand back the input texture, read-backs give null.
public class ImageUtil {
    // A 4x4 column-major texture transform built from rotate/flip/crop steps.
    public static class Transition {
        private final float[] mMatrix = new float[16];

        public Transition() {
            Matrix.setIdentityM(mMatrix, 0);
        }

        public Transition rotate(int degrees) {
            Matrix.rotateM(mMatrix, 0, degrees, 0f, 0f, 1f);
            return this;
        }

        public Transition flip(boolean x, boolean y) {
            Matrix.scaleM(mMatrix, 0, x ? -1f : 1f, y ? -1f : 1f, 1f);
            return this;
        }

        // Scales the source (rotated by rotation degrees) into the target the way scaleType fits it.
        public Transition crop(ImageView.ScaleType scaleType, int rotation, int srcWidth, int srcHeight,
                               int dstWidth, int dstHeight) {
            if (rotation % 180 == 90) {
                int t = srcWidth;
                srcWidth = srcHeight;
                srcHeight = t;
            }
            if (srcWidth <= 0 || srcHeight <= 0 || dstWidth <= 0 || dstHeight <= 0) {
                return this;
            }
            float srcRatio = srcWidth / (float) srcHeight;
            float dstRatio = dstWidth / (float) dstHeight;
            float sx = 1f;
            float sy = 1f;
            if (scaleType == ImageView.ScaleType.CENTER_CROP) {
                if (srcRatio > dstRatio) {
                    sx = srcRatio / dstRatio;
                } else {
                    sy = dstRatio / srcRatio;
                }
            } else if (scaleType == ImageView.ScaleType.FIT_CENTER || scaleType == ImageView.ScaleType.CENTER_INSIDE) {
                if (srcRatio > dstRatio) {
                    sy = dstRatio / srcRatio;
                } else {
                    sx = srcRatio / dstRatio;
                }
            }
            Matrix.scaleM(mMatrix, 0, sx, sy, 1f);
            return this;
        }

        public float[] getMatrix() {
            return mMatrix.clone();
        }
    }

    public int prepareTexture(int width, int height) {
        return 0;
    }

    public int transferTextureToTexture(int texture, BytedEffectConstants.TextureFormat inputFormat,
                                        BytedEffectConstants.TextureFormat outputFormat, int width, int height,
                                        Transition transition) {
        return texture;
    }

    public Bitmap transferTextureToBitmap(int texture, float[] mvpMatrix, BytedEffectConstants.TextureFormat format,
                                          int width, int height) {
        return null;
    }

    public void drawFrameOnScreen(int texture, BytedEffectConstants.TextureFormat format, int surfaceWidth,
                                  int surfaceHeight, float[] mvpMatrix) {
    }

    public void release() {
    }
}
