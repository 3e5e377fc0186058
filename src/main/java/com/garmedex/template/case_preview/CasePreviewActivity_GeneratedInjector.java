/*
 * Declares one method that takes a CasePreviewActivity whose members are to be injected.
 */
package com.garmedex.template.case_preview;

public interface CasePreviewActivity_GeneratedInjector {
  void injectCasePreviewActivity(CasePreviewActivity casePreviewActivity);
}
