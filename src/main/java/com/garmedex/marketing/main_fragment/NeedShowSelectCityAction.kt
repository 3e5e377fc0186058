/*
 * Forwards the current guide-select-city care flag and city name to the fragment's dialog handler;
 * the LiveData must hold a value.
 */
package com.garmedex.marketing.main_fragment

class NeedShowSelectCityAction(private val fragment: MarketingFragment) : () -> Unit {
    override fun invoke() {
        fragment.handleNeedShowSelectCityDialog(
            fragment.mViewModel.guideSelectCityLiveData.value!!.isCareCity,
            fragment.mViewModel.guideSelectCityLiveData.value!!.cityName
        )
    }
}
