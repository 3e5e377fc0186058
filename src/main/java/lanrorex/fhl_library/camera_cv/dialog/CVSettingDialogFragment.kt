/*
 * Shows a bottom sheet with a video stabilization switch whose state comes from cvSettingManager,
 * which has to be assigned before the view is created for the switch to start from the saved
 * value. Tapping the switch flips it, saves the new value, shows a tip card that a main-looper
 * handler hides after TIPS_TIME, and reports the choice through the tracking listener. A second
 * control opens a CVTipsDialogFragment with explanatory text. dismiss drops queued handler work
 * before closing.
 */
package lanrorex.fhl_library.camera_cv.dialog

import lanrorex.fhl_library.camera_cv.CVOptions
import lanrorex.fhl_library.camera_cv.R
import lanrorex.fhl_library.camera_cv.manager.CVSettingManager
import lanrorex.fhl_library.camera_cv.view.CVSwitchView
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 媒体相关的设置选项
 */
class CVSettingDialogFragment : BottomSheetDialogFragment() {

  var cvSettingManager: CVSettingManager? = null
  /**
   * Created by initHandler the first time a tip is shown, so before that the null-safe calls in
   * the click and dismiss paths do nothing.
   */
  private var handler: Handler? = null

  private val tipsDismissTask = Runnable {
    cardTips?.visibility = View.GONE
  }

  companion object {
    private const val TIPS_TIME = 2000L

  }

  /**
   * Lazy caches its first result, so reading any of these views before onViewCreated stores null
   * for good.
   */
  private val ivSwitchVideoStab by lazy {
    view?.findViewById<CVSwitchView>(R.id.iv_sw_video_stab)
  }

  private val iv_stab_tips by lazy {
    view?.findViewById<View>(R.id.iv_stab_tips)
  }

  private val cardTips by lazy {
    view?.findViewById<View>(R.id.card_tips)
  }


  private val tvSettingTips by lazy {
    view?.findViewById<TextView>(R.id.tv_setting_tips)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NO_TITLE, R.style.cv_BottomSheetDialog)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.cv_dialog_fragment_settings, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // With no manager assigned, the switch keeps its layout default.
    cvSettingManager?.let {
      ivSwitchVideoStab?.setOpen(it.videoStabOpened, false)
    }

    ivSwitchVideoStab?.run {
      setOnClickListener {
        // Blocks repeat taps for 300 ms while the toggle, save and tracking run.
        it.isClickable = false
        val isSelected = !(ivSwitchVideoStab!!.isOpen)

        ivSwitchVideoStab?.setOpen(isSelected, true)

        cvSettingManager?.saveVideoStabSwitch(isSelected)

        // Reads the saved value back rather than isSelected, so a null manager takes the hide
        // branch.
        if (cvSettingManager?.videoStabOpened == true) {
          tvSettingTips?.text = "打开防抖模式，将会有拍摄延迟"
          delayHideTips()
        } else {
          // Cancels a pending hide so it cannot fire later.
          handler?.removeCallbacks(tipsDismissTask)
          cardTips?.visibility = View.GONE
        }
        val kvMap = HashMap<String, Any>()
        if (isSelected) {
          kvMap["shake"] = "开启"
        } else {
          kvMap["shake"] = "关闭"
        }
        CVOptions.getInstance(activity).aftTrackLister?.track("czmk_dpmb_pcfdms_click", kvMap)

        postDelayed({
          isClickable = true
        }, 300)
      }
    }

    iv_stab_tips?.run {
      setOnClickListener {
        isClickable = false
        val fragment = CVTipsDialogFragment().apply {
          gravity = Gravity.START or Gravity.CENTER_VERTICAL
          tipsTitle = "防抖模式"
          tipsMsg = "部分安卓手机不支持防抖功能\n防抖功能是否生效取决于设备本身"
          isCancelable = false
        }
        // Added through childFragmentManager so it belongs to this sheet; with isCancelable false
        // only its ok card closes it.
        fragment.show(childFragmentManager, "CVTipsDialogFragment")

        postDelayed({
          isClickable = true
        }, 300)
      }
    }


  }


  override fun dismiss() {
    cardTips?.visibility = View.GONE
    // A null token removes every pending callback and message on this handler.
    handler?.removeCallbacksAndMessages(null)
    super.dismiss()
  }

  private fun initHandler() {
    if (handler == null) {
      handler = Handler(Looper.getMainLooper())
    }
  }

  /**
   * Removing before reposting restarts the countdown: a second tap at 1500 ms keeps the card until
   * 3500 ms instead of hiding it at 2000 ms.
   */
  private fun delayHideTips() {
    cardTips?.visibility = View.VISIBLE
    initHandler()
    handler?.removeCallbacks(tipsDismissTask)
    handler?.postDelayed(tipsDismissTask, TIPS_TIME)
  }

}
