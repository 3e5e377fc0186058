package com.garmedex.college.contest.task_ranking;

/**
 * Hilt's generated component implements this to fill the activity's injected fields.
 */
public interface TaskRankingListActivity_GeneratedInjector {
  void injectTaskRankingListActivity(TaskRankingListActivity taskRankingListActivity);
}
