/*
 * Holds car model, series and principal ids; storyboardRuleCodes stays null unless a caller passes
 * it.
 */
package com.pelnedex.business.bean.videoresposity

data class RecommendRequestBean(val carModelId: String?,
                           val carSeriesId: String?,
                           val principalId: String?,
                           val storyboardRuleCodes:ArrayList<String>? = null)
