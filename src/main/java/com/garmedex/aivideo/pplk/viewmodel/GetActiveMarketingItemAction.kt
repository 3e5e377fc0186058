/*
 * Fetches one active marketing item by scene id from the view model's repository.
 */
package com.garmedex.aivideo.pplk.viewmodel

internal class GetActiveMarketingItemAction(
    private val viewModel: StrategyListViewModel,
    private val sceneId: String,
) {
    suspend operator fun invoke() =
        viewModel.repository.getActiveMarketingItem(sceneId)
}
