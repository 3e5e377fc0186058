/*
 * A screen that hosts one SoundEffectFragment in its container and closes when the back button is
 * tapped. initView attaches the fragment first and then wires the click listeners. When the
 * activity is destroyed, the shared AudioPlayer singleton is torn down as well.
 */
package com.pelnedex.business.view.audio_effect

import android.graphics.Color

import com.pelnedex.business.audio.AudioPlayer
import com.pelnedex.business.viewmodel.SoundEffectViewModel
import com.sdk.business.R
import com.sdk.business.databinding.ActivityAftMusicBinding
import com.sdk.common.BaseVBActivity

class MusicActivity : BaseVBActivity<ActivityAftMusicBinding, SoundEffectViewModel>() {

    private var musicFragment: SoundEffectFragment? = null

    override fun createBinding(): ActivityAftMusicBinding {
        return ActivityAftMusicBinding.inflate(layoutInflater)
    }

    override fun initView() {
        initFragment()
        initListener()

    }

    private fun initFragment() {
        // The fragment is created only once per activity instance. Its background and type are set
        // before it is attached.
        if (musicFragment == null) {
            musicFragment = SoundEffectFragment.newInstance().apply {
                setBackgroundColor(Color.parseColor("#0F0F0F"))
                type = 2
            }
        }
        musicFragment?.let {
            // A fragment that is already attached is shown again rather than added a second time
            // into flContainer. commitAllowingStateLoss lets the commit go ahead even after the
            // state has been saved.
            if (it.isAdded) {
                supportFragmentManager.beginTransaction().show(it).commitAllowingStateLoss()
            } else {
                supportFragmentManager.beginTransaction().add(R.id.flContainer, it)
                    .commitAllowingStateLoss()
            }
        }
    }

    private fun initListener() {
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.tvMusicAnalyse.setOnClickListener {

        }

        mBinding.tvLocalMusic.setOnClickListener {

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base teardown and calls destroyPlayer on the singleton that
        // SoundEffectAdapter also uses.
        AudioPlayer.getInstance().destroyPlayer()
    }
}
