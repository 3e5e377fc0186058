package com.garmedex.template.case_edit

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.garmedex.template.R

/** Picks the AI dubbing voice: the chosen voice (its index and name, normal speed) goes to the callback. */
class BottomVoiceDialogFragment : DialogFragment() {

    interface VoiceCallback {
        fun onCallBack(voiceId: Int, voiceName: String?, voicePloy: String?, speed: Float)

        fun onCallBack(shotType: Int, shotTypeState: String?)
    }

    private var callback: VoiceCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val voices = resources.getStringArray(R.array.case_ai_voices)
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.case_ai_voice_title)
            .setItems(voices) { _, which -> callback?.onCallBack(which, voices[which], null, 1.0f) }
            .create()
    }

    companion object {
        fun newInstance(callback: VoiceCallback) =
            BottomVoiceDialogFragment().apply { this.callback = callback }
    }
}
