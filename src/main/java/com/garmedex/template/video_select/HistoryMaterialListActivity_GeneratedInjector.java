/*
 * Declares the method through which HistoryMaterialListActivity receives its injected
 * dependencies.
 */
package com.garmedex.template.video_select;

public interface HistoryMaterialListActivity_GeneratedInjector {
  void injectHistoryMaterialListActivity(HistoryMaterialListActivity historyMaterialListActivity);
}
