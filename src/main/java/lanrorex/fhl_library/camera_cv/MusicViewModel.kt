package lanrorex.fhl_library.camera_cv

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Holds the music on/off state as LiveData for activity observers.
 */
class MusicViewModel : androidx.lifecycle.ViewModel() {
    /**
     * Created lazily on first access and starts with no value set.
     */
    val musicOpenLiveData by lazy {
        MutableLiveData<Boolean>()
    }
}
