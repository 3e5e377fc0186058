package com.garmedex.college.contest.task_ranking

/**
 * 任务排行的 tab 宿主标记：TaskRankingListFragment 承载各任务的排行页
 */
interface RankTabListener
