/*
 * Declares one method through which an injector fills in a given AFTSelectorDateBottomSheetDialog.
 */
package com.garmedex.common.dialog;

public interface AFTSelectorDateBottomSheetDialog_GeneratedInjector {
  void injectAFTSelectorDateBottomSheetDialog(
      AFTSelectorDateBottomSheetDialog aFTSelectorDateBottomSheetDialog);
}
