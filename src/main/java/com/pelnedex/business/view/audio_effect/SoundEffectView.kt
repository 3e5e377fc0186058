/*
 * A FrameLayout that hosts SoundEffectFragment in its container and passes the fragment's confirm
 * event on to an ActionListener. replaceFragment creates the fragment once, adds it on the first
 * call and shows it on later calls, pushing a back-stack entry each time. The confirm callback
 * reads the listener only when it fires, so setActionListener may be called before or after
 * replaceFragment. Detaching the view from the window destroys the shared AudioPlayer instance.
 */
package com.pelnedex.business.view.audio_effect

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.pelnedex.business.audio.AudioPlayer
import com.sdk.business.R
import com.sdk.business.databinding.ViewAssetTypeBinding

class SoundEffectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    def: Int = 0
) :
    FrameLayout(context, attrs, def) {

    private var mBinding: ViewAssetTypeBinding? = null
    private var mFragment: SoundEffectFragment? = null
    private var mListener: ActionListener? = null


    init {
        // The binding is inflated without a parent and then added by hand, so its root becomes
        // this layout's only child.
        mBinding = ViewAssetTypeBinding.inflate(LayoutInflater.from(context))
        addView(mBinding?.root)
    }

    fun replaceFragment(fragmentManager: FragmentManager) {
        if (mFragment == null) {
            mFragment = SoundEffectFragment.newInstance()
        }

        fragmentManager.beginTransaction().apply {
            // A fragment that is not yet added is placed into fl_fragment_container, and one
            // already added is only shown. commitAllowingStateLoss also commits after state has
            // been saved, but such a transaction can be lost on restore.
            if (mFragment != null && !mFragment!!.isAdded) {
                add(R.id.fl_fragment_container, mFragment!!)
                    ?.addToBackStack("aft_SoundEffectView")?.commitAllowingStateLoss()
            } else {
                show(mFragment!!)
                    ?.addToBackStack("aft_SoundEffectView")?.commitAllowingStateLoss()
            }
        }

        mFragment?.mConfirmObservable = {
            mListener?.confirm()
        }
    }

    fun setActionListener(listener: ActionListener) {
        mListener = listener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Log.i("SoundEffectView", "onDetachedFromWindow: destroy the audioPlayer")
        // This acts on the process-wide player, so any other user of AudioPlayer loses playback
        // when this view detaches.
        AudioPlayer.getInstance().destroyPlayer()
    }

}
