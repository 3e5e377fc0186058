package lanrorex.fhl_library.camera_cv.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import lanrorex.fhl_library.camera_cv.R

/**
 * Tells that a DJI handle is connected and its keys control the shooting.
 */
class CVDJConnectedDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CV_CommonDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.cv_dialog_fragment_tips, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_dialog_msg).text = "大疆手柄已连接，可用手柄按键控制拍摄"
        view.findViewById<View>(R.id.card_ok).setOnClickListener { dismiss() }
    }
}
