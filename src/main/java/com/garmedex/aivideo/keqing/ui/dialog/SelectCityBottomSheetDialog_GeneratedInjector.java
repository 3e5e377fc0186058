/*
 * Declares the one method that injects members into a SelectCityBottomSheetDialog.
 */
package com.garmedex.aivideo.keqing.ui.dialog;

public interface SelectCityBottomSheetDialog_GeneratedInjector {
  void injectSelectCityBottomSheetDialog(SelectCityBottomSheetDialog selectCityBottomSheetDialog);
}
