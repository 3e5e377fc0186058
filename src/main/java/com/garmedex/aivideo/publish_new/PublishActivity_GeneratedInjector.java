/*
 * Declares the hook through which a PublishActivity instance receives its injected dependencies.
 */
package com.garmedex.aivideo.publish_new;

public interface PublishActivity_GeneratedInjector {
  void injectPublishActivity(PublishActivity publishActivity);
}
