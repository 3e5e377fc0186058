/*
 * Entry point Hilt uses to inject MineFragmentNew's members.
 */
package com.garmedex.aivideo.fragment;

public interface MineFragmentNew_GeneratedInjector {
  void injectMineFragmentNew(MineFragmentNew mineFragmentNew);
}
