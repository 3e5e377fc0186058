/*
 * Declares the one method that injects members into a KeQingPrivateLetterDataFragment instance.
 */
package com.garmedex.aivideo.keqing.ui.data_center;

public interface KeQingPrivateLetterDataFragment_GeneratedInjector {
  void injectKeQingPrivateLetterDataFragment(
      KeQingPrivateLetterDataFragment keQingPrivateLetterDataFragment);
}
