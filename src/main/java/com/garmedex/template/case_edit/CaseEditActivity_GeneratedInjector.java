/*
 * Declares the method a component uses to inject dependencies into a CaseEditActivity.
 */
package com.garmedex.template.case_edit;

public interface CaseEditActivity_GeneratedInjector {
  void injectCaseEditActivity(CaseEditActivity caseEditActivity);
}
