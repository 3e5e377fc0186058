/*
 * Displays one zoom option and switches its size, margins, text and background between a normal
 * and a selected look. setSelected applies the look for the new state, then writes the layout
 * params back. That write passes through the setLayoutParams override, which applies the same size
 * and margins from isSelected. Because of this, params set from outside also match the current
 * state. Selecting requires the tag to hold a Float zoom value.
 */
package lanrorex.fhl_library.camera_cv.view

import lanrorex.fhl_library.camera_cv.R
import lanrorex.fhl_library.camera_cv.util.Utils
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

class CVZoomTextView @JvmOverloads constructor(context: Context?) : TextView(context)
{
	private val zoomMarginEnd by lazy { Utils.dp2px(14.0F).toInt() }
	private val normalSize by lazy { Utils.dp2px(32.0F).toInt() }
	private val selectedSize by lazy { Utils.dp2px(34.0F).toInt() }
	
	override fun setSelected(selected: Boolean)
	{
		super.setSelected(selected)
		if (selected)
		{
			(layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
				setMarginEnd(zoomMarginEnd)
				setMarginStart(zoomMarginEnd)
				width = selectedSize
				height = selectedSize
				// super.setSelected has already run, so the override sees isSelected true and
				// keeps these values; reassigning triggers a relayout.
				layoutParams = this
			}
			// A null or non-Float tag throws here.
			val zoom = tag as Float
			// For example, 0.6 gets the wide-angle background, while 1.0 and 3.0 get the selected
			// one; a value like 0.99995 counts as 1x.
			if (zoom < 0.9999)
			{
				setBackgroundResource(R.drawable.cv_bg_wide_angle)
			}
			else
			{
				setBackgroundResource(R.drawable.cv_bg_zoom_selected)
			}
		}
		else
		{
			(layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
				setMarginEnd(0)
				setMarginStart(0)
				width = normalSize
				height = normalSize
				layoutParams = this
			}
			// Unselected chips show a blank label.
			text = " "
			setBackgroundResource(R.drawable.cv_bg_zoom_normal)
		}
	}
	
	override fun setLayoutParams(params: ViewGroup.LayoutParams?)
	{
		if (isSelected)
		{
			(params as? ViewGroup.MarginLayoutParams)?.apply {
				setMarginEnd(zoomMarginEnd)
				setMarginStart(zoomMarginEnd)
				width = selectedSize
				height = selectedSize
			}
		}
		else
		{
			(params as? ViewGroup.MarginLayoutParams)?.apply {
				setMarginEnd(0)
				setMarginStart(0)
				width = normalSize
				height = normalSize
			}
		}
		super.setLayoutParams(params)
	}
	
	companion object
	{
		const val UI_MAX_ZOOM = 3
	}
	
}
