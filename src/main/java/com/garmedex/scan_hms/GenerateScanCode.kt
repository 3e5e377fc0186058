/*
 * Builds a barcode or QR code bitmap from text with HMS Scan Kit's ScanUtil.buildBitmap, taking
 * foreground colour, background colour and format from fixed tables whose first entries (black on
 * white, QR) are the defaults. Empty content or a WriterException shows a short toast and returns
 * null instead of throwing, so callers must null-check the result.
 */
package com.garmedex.scan_hms

import android.graphics.Bitmap
import android.graphics.Color

import com.garmedex.common.utils.ToastUtils
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.hmsscankit.WriterException
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScan

object GenerateScanCode {
    //不同二维码颜色样式
    private val COLOR =
        intArrayOf(Color.BLACK, Color.BLUE, Color.GRAY, Color.GREEN, Color.RED, Color.YELLOW)

    //不同二维码背景色样式
    private val BACKGROUND =
        intArrayOf(
            Color.WHITE,
            Color.YELLOW,
            Color.RED,
            Color.GREEN,
            Color.GRAY,
            Color.BLUE,
            Color.BLACK
        )

    private val BARCODE_TYPES = intArrayOf(
        HmsScan.QRCODE_SCAN_TYPE,
        HmsScan.DATAMATRIX_SCAN_TYPE,
        HmsScan.PDF417_SCAN_TYPE,
        HmsScan.AZTEC_SCAN_TYPE,
        HmsScan.EAN8_SCAN_TYPE,
        HmsScan.EAN13_SCAN_TYPE,
        HmsScan.UPCCODE_A_SCAN_TYPE,
        HmsScan.UPCCODE_E_SCAN_TYPE,
        HmsScan.CODABAR_SCAN_TYPE,
        HmsScan.CODE39_SCAN_TYPE,
        HmsScan.CODE93_SCAN_TYPE,
        HmsScan.CODE128_SCAN_TYPE,
        HmsScan.ITF14_SCAN_TYPE
    )

    fun generateCodeBtnClick(
        content: String,
        width: Int,
        height: Int,
        bitmapColor: Int = COLOR[0],
        bitmapBackgroundColor: Int = BACKGROUND[0],
        type: Int = BARCODE_TYPES[0]
    ): Bitmap? {
        // Checked before any SDK call, so an empty string never reaches buildBitmap.
        if (content.isEmpty()) {
            ToastUtils.showShort("生成失败，请输入二维码内容")
            return null
        }
        var bitmap: Bitmap? = null
        try {
            val options = HmsBuildBitmapOption.Creator().setBitmapMargin(1)
                .setBitmapColor(bitmapColor).setBitmapBackgroundColor(bitmapBackgroundColor).create()
            bitmap = ScanUtil.buildBitmap(content, type, width, height, options)
        } catch (e: WriterException) {
            ToastUtils.showShort("参数错误，生成失败!")
        }
        return bitmap
    }
}
