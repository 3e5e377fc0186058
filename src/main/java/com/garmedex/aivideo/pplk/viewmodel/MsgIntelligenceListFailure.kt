/*
 * On failure, clears the message-intelligence list value to null and never reads the exception.
 */
package com.garmedex.aivideo.pplk.viewmodel

internal class MsgIntelligenceListFailure constructor(private val viewModel: StrategyListViewModel) : (Throwable?) -> Unit {
    override fun invoke(exception: Throwable?) {

        viewModel._msgIntelligenceRespListLiveData.value = null

    }
}
