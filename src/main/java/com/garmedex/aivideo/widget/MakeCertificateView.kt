/*
 * Draws a certificate: a background bitmap at its own pixel size, then a list of text and image
 * items placed at fractional coordinates on top. setData installs the background and the items,
 * and resets the cached size and source rect so the next onDraw takes them from the new bitmap.
 * storeName, userName and picture fill the placeholders of certain item types, and each setter
 * triggers a redraw. All items share one paint, so colour, size and typeface set by one item carry
 * over to later items that leave them null.
 */
package com.garmedex.aivideo.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.garmedex.aivideo.bean.DrawInfoList
import com.garmedex.common.utils.sp

class MakeCertificateView : View {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    //元数据集合
    val drawDataList: MutableList<DrawInfoList> = ArrayList()

    //原始图片
    var annotationImg: Bitmap? = null

    /**
     * Pixel size the background is drawn at; zero means not yet taken.
     */
    var drawWidth = 0f
    var drawHeight = 0f


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (null != canvas) {
            drawCertificateBg(canvas)
        }
    }

    var imgSrc: Rect? = null

    //新增图片
    var picture: Bitmap? = null
        set(value) {
            field = value
            this.invalidate()
        }

    //Store Name
    var storeName: String? = ""
        set(value) {
            field = value
           this.invalidate()
        }


    //用户名
    var userName: String? = ""
        set(value) {
            field = value
            this.invalidate()
        }

    /**
     * Shared by the background and every item; with CENTER alignment an item's x marks the middle
     * of its text.
     */
    val imgPaint by lazy {
        TextPaint().apply {
            isAntiAlias = true
            textSize = 16f.sp
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
            color = Color.parseColor("#000000")
        }
    }


    /** 绘制照片背景 */
    private fun drawCertificateBg(canvas: Canvas) {
        annotationImg?.let {
            // Size is taken on the first draw after setData supplies a bitmap. A bitmap assigned
            // directly is scaled into the size already taken.
            if (drawWidth == 0f || drawHeight == 0f) {
                calculationSize(it.width, it.height)
            }
            // The source rect is also cached on that draw, so it covers that bitmap's full size.
            if (imgSrc == null) {
                imgSrc = Rect(0, 0, it.width, it.height)
            }
            mDrawRect.set(0, 0,drawWidth.toInt(),drawHeight.toInt())
            canvas.drawBitmap(it, imgSrc, mDrawRect, imgPaint)
            drawDataList.forEach { data ->
                val contentX = ((data.xaxis ?: "0").toFloat() * drawWidth)
                val contentY = ((data.yaxis ?: "0").toFloat() * drawHeight)
                data.font_colour?.let { fontColour ->
                    imgPaint.color = Color.parseColor(fontColour)
                }

                data.font_size?.let { font_size ->
                    val scale = 1
                    // font_size is applied as raw pixels, replacing the 16sp the paint started
                    // with.
                    imgPaint.textSize = scale * font_size.toFloat()
                }
                if (data.bold == "1") {
                    imgPaint.typeface = Typeface.DEFAULT_BOLD
                } else {
                    imgPaint.typeface = Typeface.DEFAULT
                }

                val cacheContent = data.text

                // Offset that centres the text vertically on contentY: with ascent -12 and descent
                // 4 it is (4 + 12) / 2 - 4 = 4, so the baseline sits 4 pixels lower.
                val mSelectDistance =
                    (imgPaint.fontMetrics.descent - imgPaint.fontMetrics.ascent) / 2 - imgPaint.fontMetrics.descent

                // Types 3 and 4 replace every "{}" with the store or user name, type 5 draws
                // picture instead of text, and any other type draws the text as is; null text
                // draws an empty string.
                when (data.type) {
                    3 -> {
                        canvas.drawText(
                            cacheContent?.replace("{}", storeName ?: "") ?: "",
                            contentX,
                            contentY + mSelectDistance,
                            imgPaint
                        )
                    }
                    4 -> {
                        canvas.drawText(
                            cacheContent?.replace("{}", userName ?: "") ?: "",
                            contentX,
                            contentY + mSelectDistance,
                            imgPaint
                        )
                    }
                    5 -> {
                        // Type 5 draws nothing until picture is set; the picture is centred on the
                        // point at its own pixel size.
                        picture?.let { pic ->
                            canvas.drawBitmap(
                                pic,
                                contentX - pic.width / 2f,
                                contentY - pic.height / 2f,
                                imgPaint
                            )
                        }
                    }
                    else -> {
                        canvas.drawText(cacheContent ?: "", contentX, contentY + mSelectDistance, imgPaint)
                    }
                }
            }
        }
    }

    private val mPath = Path()
    val testSrc by lazy { Rect() }
    val mDrawRect by lazy { Rect() }


    /**测量大小*/
    private fun calculationSize(imgWidth: Int, imgHeight: Int) {
        drawWidth = imgWidth.toFloat()
        drawHeight = imgHeight.toFloat()
    }


    /**重绘元数据时调取*/
    fun setData(input: ArrayList<DrawInfoList>?, resource: Bitmap) {
        // A null list changes nothing, not even the bitmap; zeroing drawWidth alone is enough
        // because the draw recomputes size when either dimension is zero.
        input?.let {
            annotationImg = resource
            drawWidth = 0f
            imgSrc = null
            drawDataList.clear()
            drawDataList.addAll(it)
            this.invalidate()
        }
    }

}
