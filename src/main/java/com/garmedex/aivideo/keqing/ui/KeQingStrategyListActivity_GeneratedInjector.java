/*
 * Declares the one method that injects members into a KeQingStrategyListActivity.
 */
package com.garmedex.aivideo.keqing.ui;

public interface KeQingStrategyListActivity_GeneratedInjector {
  void injectKeQingStrategyListActivity(KeQingStrategyListActivity keQingStrategyListActivity);
}
