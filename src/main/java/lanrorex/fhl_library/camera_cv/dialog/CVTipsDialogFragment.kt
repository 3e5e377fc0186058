/*
 * Shows a small tip dialog. Callers set gravity, tipsTitle and tipsMsg before showing it,
 * onViewCreated copies them into the inflated layout, and the ok card dismisses it.
 */
package lanrorex.fhl_library.camera_cv.dialog

import lanrorex.fhl_library.camera_cv.R
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment

class CVTipsDialogFragment : DialogFragment() {
  private var tvDialogMsg: TextView? = null
  private var tvTitle: TextView? = null
  private var cardOk: CardView? = null

  /**
   * Applied only to the message text and defaults to centered.
   */
  var gravity: Int = Gravity.CENTER

  var tipsTitle: String? = null
  var tipsMsg: String? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setStyle(STYLE_NO_TITLE, R.style.CV_CommonDialogTheme)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.cv_dialog_fragment_tips, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    tvDialogMsg = view.findViewById(R.id.tv_dialog_msg)
    tvDialogMsg?.gravity = gravity
    // A null tipsMsg leaves the message empty.
    tvDialogMsg?.text = tipsMsg

    tvTitle = view.findViewById(R.id.tv_title)
    // A null or empty title keeps the title text from the layout.
    if (!TextUtils.isEmpty(tipsTitle)) {
      tvTitle?.text = tipsTitle
    }

    cardOk = view.findViewById(R.id.card_ok)
    cardOk?.setOnClickListener {
      dismiss()
    }
  }
}
