package com.pelnedex.business.view.audio_effect

import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelnedex.business.viewmodel.SoundEffectViewModel
import com.sdk.business.R
import com.sdk.business.databinding.FragmentSoundEffectBinding
import com.sdk.common.ui.BaseVBFragment

/**
 * The sound effect page: the category tabs (SoundEffectVPFragment) under a search box; confirm
 * and close hand over to mConfirmObservable. type tells which page opened it.
 */
class SoundEffectFragment : BaseVBFragment<FragmentSoundEffectBinding, SoundEffectViewModel>() {

    var type: Int = 0

    var mConfirmObservable: (() -> Unit)? = null

    private var mBackgroundColor: Int? = null

    fun setBackgroundColor(color: Int) {
        mBackgroundColor = color
        if (view != null) {
            mBinding.container.setBackgroundColor(color)
        }
    }

    override fun bindingInflate(inflater: LayoutInflater, container: ViewGroup?): FragmentSoundEffectBinding {
        return FragmentSoundEffectBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        mBackgroundColor?.let { mBinding.container.setBackgroundColor(it) }
        mBinding.ivClear.setOnClickListener { mBinding.etFilter.setText("") }
        mBinding.ivConfirm.setOnClickListener { mConfirmObservable?.invoke() }
        mBinding.tvClose.setOnClickListener { mConfirmObservable?.invoke() }
        if (childFragmentManager.findFragmentById(R.id.flContainer) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.flContainer, SoundEffectVPFragment.newInstance())
                .commitAllowingStateLoss()
        }
    }

    override fun initData() {
    }

    companion object {
        fun newInstance(): SoundEffectFragment {
            return SoundEffectFragment()
        }
    }
}
