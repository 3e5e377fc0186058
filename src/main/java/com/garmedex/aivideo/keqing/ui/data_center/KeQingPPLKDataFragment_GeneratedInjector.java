/*
 * Declares the one method that injects members into a KeQingPPLKDataFragment.
 */
package com.garmedex.aivideo.keqing.ui.data_center;

public interface KeQingPPLKDataFragment_GeneratedInjector {
  void injectKeQingPPLKDataFragment(KeQingPPLKDataFragment keQingPPLKDataFragment);
}
