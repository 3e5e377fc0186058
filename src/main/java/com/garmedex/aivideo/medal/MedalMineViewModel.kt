/*
 * An injectable view model with no members of its own, relying on BaseViewModel.
 */
package com.garmedex.aivideo.medal

import android.app.Application

import com.garmedex.base.viewmodel.BaseViewModel

import javax.inject.Inject

class MedalMineViewModel @Inject constructor(application: Application) :
    BaseViewModel(application) {
}
