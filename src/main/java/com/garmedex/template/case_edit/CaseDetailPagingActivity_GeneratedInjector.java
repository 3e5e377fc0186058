/*
 * Declares the method a component uses to inject dependencies into a CaseDetailPagingActivity.
 */
package com.garmedex.template.case_edit;

public interface CaseDetailPagingActivity_GeneratedInjector {
  void injectCaseDetailPagingActivity(CaseDetailPagingActivity caseDetailPagingActivity);
}
