/*
 * Declares the method a component uses to inject dependencies into a CaseEditActivity2.
 */
package com.garmedex.template.case_edit;

public interface CaseEditActivity2_GeneratedInjector {
  void injectCaseEditActivity2(CaseEditActivity2 caseEditActivity2);
}
