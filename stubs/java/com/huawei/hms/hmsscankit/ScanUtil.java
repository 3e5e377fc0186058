// Stand-in for the Huawei HMS scan kit (not served by any registry): this stand-in has no barcode encoder,
// so building a barcode bitmap checks its arguments and then fails with WriterException.
package com.huawei.hms.hmsscankit;

import android.graphics.Bitmap;

import com.huawei.hms.ml.scan.HmsBuildBitmapOption;

public final class ScanUtil {
    private ScanUtil() {
    }

    public static Bitmap buildBitmap(String content, int type, int width, int height, HmsBuildBitmapOption options)
            throws WriterException {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            throw new WriterException("bad barcode arguments");
        }
        throw new WriterException("no barcode encoder in this build");
    }
}
