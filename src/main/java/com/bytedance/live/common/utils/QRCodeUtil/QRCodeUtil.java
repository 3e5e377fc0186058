/*
 * Wraps QRGEncoder to turn a string into a square QR bitmap of size wh.
 */
package com.bytedance.live.common.utils.QRCodeUtil;

import android.graphics.Bitmap;

public class QRCodeUtil {

    public static Bitmap createQRCodeBitmap(String path, int wh) {
        QRGEncoder qrgEncoder = new QRGEncoder(path,wh);
        return qrgEncoder.getBitmap(0);
    }

}
