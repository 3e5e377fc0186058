/*
 * Declares the method through which HistoryMaterialListActivityDaniu receives its injected
 * dependencies.
 */
package com.garmedex.template.video_select.daliu;

public interface HistoryMaterialListActivityDaniu_GeneratedInjector {
  void injectHistoryMaterialListActivityDaniu(
      HistoryMaterialListActivityDaniu historyMaterialListActivityDaniu);
}
