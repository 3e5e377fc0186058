package com.garmedex.marketing.video_widget;

/**
 * Dagger contract that fills RulePreviewActivity's injected members when called.
 */
public interface RulePreviewActivity_GeneratedInjector {
  void injectRulePreviewActivity(RulePreviewActivity rulePreviewActivity);
}
