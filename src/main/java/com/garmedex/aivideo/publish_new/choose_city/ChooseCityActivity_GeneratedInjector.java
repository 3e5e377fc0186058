/*
 * Declares the hook through which a ChooseCityActivity instance receives its injected
 * dependencies.
 */
package com.garmedex.aivideo.publish_new.choose_city;

public interface ChooseCityActivity_GeneratedInjector {
  void injectChooseCityActivity(ChooseCityActivity chooseCityActivity);
}
