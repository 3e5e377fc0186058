package com.garmedex.marketing.video_widget;

/**
 * Dagger contract that fills WidgetPublishActivity's injected members when called.
 */
public interface WidgetPublishActivity_GeneratedInjector {
  void injectWidgetPublishActivity(WidgetPublishActivity widgetPublishActivity);
}
