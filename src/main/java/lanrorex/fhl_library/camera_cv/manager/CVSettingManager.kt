/*
 * Keeps in-memory video stabilisation and countdown switches in step with values stored through
 * CVSPUtils as ints, 1 for on and 0 for off. Call initSetting first to load them; until then both
 * fields are false. Only stabilisation changes are broadcast, to a listener list that skips
 * duplicates.
 */
package lanrorex.fhl_library.camera_cv.manager

import android.content.Context
import lanrorex.fhl_library.camera_cv.util.CVSPUtils
import java.util.ArrayList

class CVSettingManager(private val context: Context) {
	var videoStabOpened: Boolean = false
	var countdownOpened: Boolean = false

	private val stateListener by lazy {
		ArrayList<OnSettingChangeListener>()
	}

	fun initSetting() {
		// Runs before the countdown read, so on first launch the reset value 1 is what gets
		// loaded.
		resetCountDown()
		// A missing stabilisation key defaults to 0 (off); a missing countdown key defaults to 1
		// (on).
		videoStabOpened = CVSPUtils.getIntByKey(context, "cv_video_stab_switch", 0) == 1
		countdownOpened = CVSPUtils.getIntByKey(context, "cv_record_count_down", 1) == 1
	}

	/**
	 * 仅首次执行：将倒计时开关重置为开启
	 */
	private fun resetCountDown() {
		val hasReset = CVSPUtils.getBoolByKey(context, "cv_reset_record_count_down", false)
		if (!hasReset) {
			CVSPUtils.saveBoolByKey(context, "cv_reset_record_count_down", true)
			CVSPUtils.saveIntByKey(context, "cv_record_count_down", 1)
		}
	}

	fun addSettingChangeListener(listener: OnSettingChangeListener) {
		if (!stateListener.contains(listener)) {
			stateListener.add(listener)
		}
	}

	fun removeSettingChangeListener(listener: OnSettingChangeListener) {
		stateListener.remove(listener)
	}

	fun saveVideoStabSwitch(opened: Boolean) {
		videoStabOpened = opened
		// Listeners are notified before the new value is saved.
		stateListener.forEach {
			it.onVideoStabSettingChange(videoStabOpened)
		}
		if (opened) {
			CVSPUtils.saveIntByKey(context, "cv_video_stab_switch", 1)
		} else {
			CVSPUtils.saveIntByKey(context, "cv_video_stab_switch", 0)
		}
	}

	fun saveCountdownSwitch(opened: Boolean) {
		countdownOpened = opened
		if (opened) {
			CVSPUtils.saveIntByKey(context, "cv_record_count_down", 1)
		} else {
			CVSPUtils.saveIntByKey(context, "cv_record_count_down", 0)
		}
	}

	interface OnSettingChangeListener {
		fun onVideoStabSettingChange(isOpen: Boolean)
	}
}
