/*
 * A no-op callback for places that need a () -> Unit.
 */
package com.garmedex.marketing.main_fragment

object MarketingDialogEmptyAction: () -> Unit {
    override fun invoke() {
    }

}
