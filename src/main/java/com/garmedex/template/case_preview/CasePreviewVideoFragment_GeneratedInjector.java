/*
 * Declares one method that takes a CasePreviewVideoFragment whose members are to be injected.
 */
package com.garmedex.template.case_preview;

public interface CasePreviewVideoFragment_GeneratedInjector {
  void injectCasePreviewVideoFragment(CasePreviewVideoFragment casePreviewVideoFragment);
}
