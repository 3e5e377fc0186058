/*
 * Hilt entry point used to inject members into CaseDraftActivity.
 */
package com.garmedex.college.draft;

public interface CaseDraftActivity_GeneratedInjector {
  void injectCaseDraftActivity(CaseDraftActivity caseDraftActivity);
}
