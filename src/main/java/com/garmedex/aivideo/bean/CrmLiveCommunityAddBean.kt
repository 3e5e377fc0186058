/*
 * Holds four nullable integer counters for comments, replies and weekly comment totals.
 */
package com.garmedex.aivideo.bean

data class CrmLiveCommunityAddBean(val n_day_new_comment: Int?, val comment_count: Int?, val replay_count: Int?, val week_comment_count: Int?)
