/*
 * Requests the whole active marketing list from the view model's repository, taking no arguments.
 */
package com.garmedex.aivideo.pplk.viewmodel

internal class GetActiveMarketingListAction(
    private val viewModel: StrategyListViewModel
) {
    suspend operator fun invoke() =
        viewModel.repository.getActiveMarketingList()
}
