/*
 * An injectable view model with no members of its own; all behaviour comes from BaseViewModel.
 */
package com.garmedex.aivideo.medal

import android.app.Application

import com.garmedex.base.viewmodel.BaseViewModel

import javax.inject.Inject

class MedalInfoViewModel @Inject constructor(application: Application) :
    BaseViewModel(application) {

}
