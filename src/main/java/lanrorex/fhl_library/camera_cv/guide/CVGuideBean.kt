/*
 * Immutable value holding one guide entry's text, target RectF, top and left margins, optional
 * corner radius and isNeedBoard flag.
 */
package lanrorex.fhl_library.camera_cv.guide

import android.graphics.RectF

data class CVGuideBean(val guideText: String,
									 val guideRect: RectF,
									 val marginTop: Int,
									 val marginLeft: Int,
									 val rectRadius: Int = 0,
									 val isNeedBoard: Boolean = false)
