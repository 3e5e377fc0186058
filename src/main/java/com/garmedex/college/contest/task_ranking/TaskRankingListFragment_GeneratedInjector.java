package com.garmedex.college.contest.task_ranking;

/**
 * Hilt's generated component implements this to fill the fragment's injected fields.
 */
public interface TaskRankingListFragment_GeneratedInjector {
  void injectTaskRankingListFragment(TaskRankingListFragment taskRankingListFragment);
}
