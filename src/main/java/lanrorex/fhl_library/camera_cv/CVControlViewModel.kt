/*
 * Shares one lazily created LiveData flag, beautyShowLiveData, among observers.
 */
package lanrorex.fhl_library.camera_cv

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CVControlViewModel : ViewModel() {

    val beautyShowLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }

}
