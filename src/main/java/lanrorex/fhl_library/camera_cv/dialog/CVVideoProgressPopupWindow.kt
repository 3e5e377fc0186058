/*
 * A full-screen popup that inflates the progress layout as soon as it is constructed, leaving it
 * to the caller to show and dismiss.
 */
package lanrorex.fhl_library.camera_cv.dialog

import lanrorex.fhl_library.camera_cv.R
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.PopupWindow

class CVVideoProgressPopupWindow(private val context: Context) : PopupWindow() {

  init {
    initPopupWindow()
  }

  private fun initPopupWindow() {
    contentView = (LayoutInflater.from(context).inflate(R.layout.cv_video_pop_progress,
        null, false))
    width = WindowManager.LayoutParams.MATCH_PARENT
    height = WindowManager.LayoutParams.MATCH_PARENT
    // Does not take focus or react to outside touches, and its transparent background lets the
    // layout show through.
    isFocusable = false
    isOutsideTouchable = false
    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

  }

}
