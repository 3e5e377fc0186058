/*
 * Entry point Hilt uses to inject CreateItemFragment's members.
 */
package com.garmedex.aivideo.fragment.create;

public interface CreateItemFragment_GeneratedInjector {
  void injectCreateItemFragment(CreateItemFragment createItemFragment);
}
