/*
 * Supplies ToStoreSettingRepository to Dagger through one shared factory object. Each get call
 * builds a new repository with the no-argument constructor, because the factory holds no
 * dependencies.
 */
package com.garmedex.marketing.to_store_setting;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ToStoreSettingRepository_Factory implements Factory<ToStoreSettingRepository> {
  @Override
  public ToStoreSettingRepository get() {
    return newInstance();
  }

  public static ToStoreSettingRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ToStoreSettingRepository newInstance() {
    return new ToStoreSettingRepository();
  }

  // The shared factory is created on the first call to create, and class initialization makes sure
  // it is created only once.
  private static final class InstanceHolder {
    private static final ToStoreSettingRepository_Factory INSTANCE = new ToStoreSettingRepository_Factory();
  }
}
