/*
 * Declares one method that injects dependencies into a given PPHTBalanceDetailsFragment.
 */
package com.garmedex.aivideo.ppht.ui;

public interface PPHTBalanceDetailsFragment_GeneratedInjector {
  void injectPPHTBalanceDetailsFragment(PPHTBalanceDetailsFragment pphtBalanceDetailsFragment);
}
