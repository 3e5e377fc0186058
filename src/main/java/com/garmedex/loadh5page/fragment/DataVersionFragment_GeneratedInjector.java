/*
 * Declares the single hook that injects dependencies into a DataVersionFragment.
 */
package com.garmedex.loadh5page.fragment;

public interface DataVersionFragment_GeneratedInjector {
  void injectDataVersionFragment(DataVersionFragment dataVersionFragment);
}
