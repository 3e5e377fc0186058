/*
 * Shows a recording volume meter by baking a green bar into a new bitmap. The bar's height is
 * proportional to currentDb within volumeRectF, and the level image is drawn over it. The result
 * is set as the image.
 */
package lanrorex.fhl_library.camera_cv.view

import lanrorex.fhl_library.camera_cv.R
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class RecordVolumeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
	: AppCompatImageView(context, attrs, defStyleAttr)
{
	/**
	 * Coordinates are in raw bitmap pixels, since the bitmap is decoded unscaled.
	 */
	var volumeRectF: Rect? = Rect(26, 11, 42, 42)
		set(value) {
			field = value
			// Only redraws the current image; the bar reflects a new rect after the next
			// setVolume.
			invalidate()
		}
	private var maxDb = 80
	private var minDb = 0
	private var currentDb = 0
	
	
	private val volumePaint by lazy {
		Paint().apply {
			isAntiAlias = true
			color = Color.GREEN
		}
	}
	
	private val volumeBitmap by lazy {
		val option = BitmapFactory.Options()
		option.inScaled = false
		BitmapFactory.decodeResource(this@RecordVolumeView.context?.resources, R.drawable.cv_audio_record_level_0, option)
	}
	
	private val destRect by lazy { Rect(0, 0, volumeBitmap.width, volumeBitmap.height) }
	
	fun setVolume(maxDb: Int, minDb: Int, currentDb: Int)
	{
		this.maxDb = maxDb
		this.minDb = minDb
		this.currentDb = currentDb
		// Nothing is drawn if the bitmap failed to decode or volumeRectF is null.
		volumeBitmap?.let { bitmap ->
			volumeRectF?.let { rect ->
				val drawBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
				val canvas = Canvas(drawBitmap)
				// With the default rect (height 31) and maxDb 80, each dB is 0.3875 px. For
				// currentDb 40, the top is 42 - 15.5 = 26.5, which truncates to 26.
				val dbPixel: Float = rect.height().toFloat() / this.maxDb
				val drawRect = Rect(rect.left, (rect.bottom - (this.currentDb * dbPixel)).toInt(), rect.right, rect.bottom)
				canvas.drawRect(drawRect, volumePaint)
				// Drawn after the bar so the image sits on top of it.
				canvas.drawBitmap(bitmap, null, destRect, null)
				setImageBitmap(drawBitmap)
			}
		}
	}
}
