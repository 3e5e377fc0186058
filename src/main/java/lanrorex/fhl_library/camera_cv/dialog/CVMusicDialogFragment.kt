/*
 * Shows a title-less dialog with open and cancel cards. Open writes true into musicOpenLiveData of
 * the activity-scoped MusicViewModel and then closes. Cancel only closes.
 */
package lanrorex.fhl_library.camera_cv.dialog

import lanrorex.fhl_library.camera_cv.MusicViewModel
import lanrorex.fhl_library.camera_cv.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

class CVMusicDialogFragment : DialogFragment() {

    /**
     * Scoped to the hosting activity, so observers in that activity see the same instance. It is
     * null if the fragment has no activity when first read.
     */
    private val musicViewModel: MusicViewModel? by lazy {
        activity?.let {
            ViewModelProvider(it).get(MusicViewModel::class.java)
        }
    }

    /**
     * Looked up lazily from view, so the first access must come after onCreateView; onViewCreated
     * meets this.
     */
    private val card_open by lazy { view?.findViewById<View>(R.id.card_open) }
    private val card_cancel by lazy { view?.findViewById<View>(R.id.card_cancel)}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, so this call sits in onCreate.
        setStyle(
            DialogFragment.STYLE_NO_TITLE,
            R.style.CV_CommonDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView =
            inflater.inflate(R.layout.cv_music_dialog_fragment, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        card_open?.setOnClickListener {
            // Setting value directly needs the main thread, which is where click listeners run.
            musicViewModel?.musicOpenLiveData?.value = true
            dismiss()
        }
        card_cancel?.setOnClickListener {
            dismiss()
        }
    }

}
