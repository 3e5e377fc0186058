/*
 * A view model whose sole state is a Boolean LiveData that other code posts to and observes.
 */
package com.garmedex.network

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.garmedex.base.viewmodel.BaseViewModel

class NetworkLoginViewModel(application: Application) : BaseViewModel(application) {
  val mCheckTokenToLoginActivityLiveData = MutableLiveData<Boolean>()

}
