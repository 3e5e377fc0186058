package com.garmedex.marketing.video_widget;

/**
 * Dagger contract that fills DemoActivity's injected members when called.
 */
public interface DemoActivity_GeneratedInjector {
  void injectDemoActivity(DemoActivity demoActivity);
}
