/*
 * Declares the one method through which a PlanInfoActivity instance receives its injected
 * dependencies.
 */
package com.garmedex.college.plan;

public interface PlanInfoActivity_GeneratedInjector {
  void injectPlanInfoActivity(PlanInfoActivity planInfoActivity);
}
