/*
 * Declares one method that injects dependencies into a given PPHTBalanceDetailsActivity.
 */
package com.garmedex.aivideo.ppht.ui;

public interface PPHTBalanceDetailsActivity_GeneratedInjector {
  void injectPPHTBalanceDetailsActivity(PPHTBalanceDetailsActivity pphtBalanceDetailsActivity);
}
