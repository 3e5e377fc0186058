/*
 * Supplies ChooseCityRepository instances to Dagger. The repository takes no arguments, so the
 * factory holds no state.
 */
package com.garmedex.aivideo.publish_new.choose_city;

import dagger.internal.Factory;

public final class ChooseCityRepository_Factory implements Factory<ChooseCityRepository> {
  @Override
  public ChooseCityRepository get() {
    return newInstance();
  }

  public static ChooseCityRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChooseCityRepository newInstance() {
    return new ChooseCityRepository();
  }

  /**
   * The holder class delays creating the shared factory until create is first called, and class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    private static final ChooseCityRepository_Factory INSTANCE = new ChooseCityRepository_Factory();
  }
}
