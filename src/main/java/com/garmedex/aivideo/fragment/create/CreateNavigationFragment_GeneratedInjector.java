/*
 * Entry point Hilt uses to inject CreateNavigationFragment's members.
 */
package com.garmedex.aivideo.fragment.create;

public interface CreateNavigationFragment_GeneratedInjector {
  void injectCreateNavigationFragment(CreateNavigationFragment createNavigationFragment);
}
