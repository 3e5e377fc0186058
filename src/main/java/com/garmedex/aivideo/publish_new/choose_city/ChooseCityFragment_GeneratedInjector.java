/*
 * Declares the hook through which a ChooseCityFragment instance receives its injected
 * dependencies.
 */
package com.garmedex.aivideo.publish_new.choose_city;

public interface ChooseCityFragment_GeneratedInjector {
  void injectChooseCityFragment(ChooseCityFragment chooseCityFragment);
}
