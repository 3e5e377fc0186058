/*
 * Wraps a nullable list of route entries from the type nested inside CollegePageRouteBean.
 */
package com.garmedex.aivideo.bean

data class PlanRecommendBean(
    val studyPlan: List<CollegePageRouteBean.RouteBean>?,
)
