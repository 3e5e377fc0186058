/*
 * When a switch fails, passes the exception to setMessageIfNeed first and only then clears the
 * switch value to null.
 */
package com.garmedex.aivideo.pplk.viewmodel

internal class SwitchActiveMarketingItemFailure constructor(private val viewModel: StrategyListViewModel) : (Throwable?) -> Unit {
    override fun invoke(exception: Throwable?) {
        viewModel.setMessageIfNeed(exception)
        viewModel._switchActiveMarketingItemLiveData.value = null

    }
}
