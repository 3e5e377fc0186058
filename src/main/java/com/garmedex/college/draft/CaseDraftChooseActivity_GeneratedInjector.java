/*
 * Hilt entry point used to inject members into CaseDraftChooseActivity.
 */
package com.garmedex.college.draft;

public interface CaseDraftChooseActivity_GeneratedInjector {
  void injectCaseDraftChooseActivity(CaseDraftChooseActivity uiClass);
}
