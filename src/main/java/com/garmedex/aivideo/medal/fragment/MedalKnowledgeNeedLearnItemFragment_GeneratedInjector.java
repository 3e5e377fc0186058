/*
 * Lets the dependency graph inject members into a given MedalKnowledgeNeedLearnItemFragment
 * instance.
 */
package com.garmedex.aivideo.medal.fragment;

public interface MedalKnowledgeNeedLearnItemFragment_GeneratedInjector {
  void injectMedalKnowledgeNeedLearnItemFragment(
      MedalKnowledgeNeedLearnItemFragment medalKnowledgeNeedLearnItemFragment);
}
