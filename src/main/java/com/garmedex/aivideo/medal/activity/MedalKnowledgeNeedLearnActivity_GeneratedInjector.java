/*
 * Lets the dependency graph inject members into a given MedalKnowledgeNeedLearnActivity instance.
 */
package com.garmedex.aivideo.medal.activity;

public interface MedalKnowledgeNeedLearnActivity_GeneratedInjector {
  void injectMedalKnowledgeNeedLearnActivity(
      MedalKnowledgeNeedLearnActivity medalKnowledgeNeedLearnActivity);
}
