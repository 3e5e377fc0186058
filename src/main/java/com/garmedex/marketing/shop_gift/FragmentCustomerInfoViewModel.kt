/*
 * Empty ViewModel that only supplies the fragment base class's type argument; the data is held in
 * the activity's shared ViewModel.
 */
package com.garmedex.marketing.shop_gift

import android.app.Application
import com.garmedex.base.viewmodel.BaseViewModel
import javax.inject.Inject

class FragmentCustomerInfoViewModel @Inject constructor(application: Application) :
    BaseViewModel(application)
