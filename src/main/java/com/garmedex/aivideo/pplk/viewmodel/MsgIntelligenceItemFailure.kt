/*
 * On failure, clears the single message-intelligence item value to null and never reads the
 * exception.
 */
package com.garmedex.aivideo.pplk.viewmodel

internal class MsgIntelligenceItemFailure constructor(private val viewModel: StrategyListViewModel) : (Throwable?) -> Unit {
    override fun invoke(exception: Throwable?) {
        viewModel._msgIntelligenceRespItemLiveData.value = null
    }
}
