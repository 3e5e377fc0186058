/*
 * Pairs one summary bean with a nullable list of video beans.
 */
package com.garmedex.college.bean

data class SecondMainPageDataBean(
    val mHomePageSummaryBean: HomePageSummaryBean?,
    val mHomePageDeliveryFlowVideoBean: List<HomePageDeliveryFlowVideoBean>?
)
