package com.garmedex.aivideo.keqing.ui.home

import androidx.databinding.ViewDataBinding
import com.garmedex.aivideo.base.BaseVMVBFragment
import com.garmedex.base.viewmodel.BaseViewModel

/** Base of the KeQing video tab: the binding/view-model fragment base, view model named first. */
abstract class VideoFeaturesFragment<VM : BaseViewModel, VB : ViewDataBinding>(layoutId: Int) :
    BaseVMVBFragment<VM, VB>(layoutId)
