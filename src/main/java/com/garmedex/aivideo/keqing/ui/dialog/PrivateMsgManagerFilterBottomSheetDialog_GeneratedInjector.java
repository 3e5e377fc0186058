/*
 * Declares the one method that injects members into a PrivateMsgManagerFilterBottomSheetDialog
 * instance given to it.
 */
package com.garmedex.aivideo.keqing.ui.dialog;

public interface PrivateMsgManagerFilterBottomSheetDialog_GeneratedInjector {
  void injectPrivateMsgManagerFilterBottomSheetDialog(
      PrivateMsgManagerFilterBottomSheetDialog privateMsgManagerFilterBottomSheetDialog);
}
