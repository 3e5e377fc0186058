/*
 * Declares the one method that injects members into a KeQingDataCenterActivity.
 */
package com.garmedex.aivideo.keqing.ui.data_center;

public interface KeQingDataCenterActivity_GeneratedInjector {
  void injectKeQingDataCenterActivity(KeQingDataCenterActivity keQingDataCenterActivity);
}
