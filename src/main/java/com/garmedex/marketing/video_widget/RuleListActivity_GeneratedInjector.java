package com.garmedex.marketing.video_widget;

/**
 * Dagger contract that fills RuleListActivity's injected members when called.
 */
public interface RuleListActivity_GeneratedInjector {
  void injectRuleListActivity(RuleListActivity ruleListActivity);
}
