/*
 * Declares the hook through which a KSPublishActivity instance receives its injected dependencies.
 */
package com.garmedex.aivideo.publish_new;

public interface KSPublishActivity_GeneratedInjector {
  void injectKSPublishActivity(KSPublishActivity kSPublishActivity);
}
