package com.garmedex.college.contest.task_ranking;

/**
 * Hilt's generated component implements this to fill the fragment's injected fields.
 */
public interface TaskRankingFragment_GeneratedInjector {
  void injectTaskRankingFragment(TaskRankingFragment taskRankingFragment);
}
