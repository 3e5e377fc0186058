/*
 * Declares one method that injects dependencies into a given PPHTLeadDetailsFragment.
 */
package com.garmedex.aivideo.ppht.ui;

public interface PPHTLeadDetailsFragment_GeneratedInjector {
  void injectPPHTLeadDetailsFragment(PPHTLeadDetailsFragment pphtLeadDetailsFragment);
}
