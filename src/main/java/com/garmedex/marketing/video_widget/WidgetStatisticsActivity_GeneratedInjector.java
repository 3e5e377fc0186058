package com.garmedex.marketing.video_widget;

/**
 * Dagger contract that fills WidgetStatisticsActivity's injected members when called.
 */
public interface WidgetStatisticsActivity_GeneratedInjector {
  void injectWidgetStatisticsActivity(WidgetStatisticsActivity widgetStatisticsActivity);
}
