/*
 * Shows a full-screen, transparent, non-focusable popup whose inflated layout holds a
 * CVGuideLayout, which is handed the guide list at construction. A shared-preferences flag, read
 * by isNeedShowGuide and cleared by setHasShowGuide, records whether the guide should still
 * appear. dismiss detaches the listener before closing.
 */
package lanrorex.fhl_library.camera_cv.guide

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.PopupWindow
import lanrorex.fhl_library.camera_cv.R

class CVGuidePopupWindow(private val context: Context, private val guideList  :List<CVGuideBean>) : PopupWindow() {
	/**
	 * Resolved lazily from contentView, so it must not be read before initPopupWindow assigns
	 * contentView.
	 */
	private val guideView by lazy {
		contentView.findViewById<CVGuideLayout>(R.id.guide_view)
	}

	init {
		initPopupWindow()
	}

	companion object {
		private val CV_GUIDE_SP = "aft_cv_sp_setting"
		private val CV__IS_NEED_SHOW_GUIDE = "aft_cv_is_need_show_guide"

		@JvmStatic
		fun isNeedShowGuide(context: Context): Boolean {
			return context.getSharedPreferences(CV_GUIDE_SP, Context.MODE_PRIVATE)
					.getBoolean(CV__IS_NEED_SHOW_GUIDE, true)
		}

		@JvmStatic
		fun setHasShowGuide(context: Context) {
			val sp = context.getSharedPreferences(CV_GUIDE_SP, Context.MODE_PRIVATE)
			val editor = sp.edit()
			editor.putBoolean(CV__IS_NEED_SHOW_GUIDE, false)
			// commit writes synchronously and returns only after the flag is persisted.
			editor.commit()
		}
	}

	private fun initPopupWindow() {
		contentView = LayoutInflater.from(context).inflate(R.layout.cv_guide_popup_layout, null, false)
		width = WindowManager.LayoutParams.MATCH_PARENT
		height = WindowManager.LayoutParams.MATCH_PARENT
		isFocusable = false
		setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
		guideView.setGuideList(guideList)
		isClippingEnabled = false
	}

	fun setGuideListener(listener: CVGuideLayout.GuideListener) {
		guideView.setGuideListener(listener)
	}

	override fun dismiss() {
		guideView.setGuideListener(null)
		super.dismiss()
	}

}
