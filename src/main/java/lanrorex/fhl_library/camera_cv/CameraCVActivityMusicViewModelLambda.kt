/*
 * Builds the activity-scoped MusicViewModel and observes musicOpenLiveData to switch the music
 * icon's background between on and off.
 */
package lanrorex.fhl_library.camera_cv

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

internal class CameraCVActivityMusicViewModelLambda(private val activity: CameraCVActivity) :
    () -> MusicViewModel {
    override fun invoke(): MusicViewModel {
        // ViewModelProvider(activity) returns the same instance for this activity, but each invoke
        // registers another observer.
        return ViewModelProvider(activity)[MusicViewModel::class.java].apply {
            musicOpenLiveData.observe(activity, object : Observer<Boolean> {
                override fun onChanged(isOpen: Boolean) {
                    // A false value selects the off drawable.
                    if (isOpen == true) {
                        activity.musicImg.setBackgroundResource(R.drawable.cv_svg_record_music_on)
                    } else {
                        activity.musicImg.setBackgroundResource(R.drawable.cv_svg_record_music_off)
                    }
                }
            })
        }
    }
}
