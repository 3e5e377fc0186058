/*
 * Supplies Dagger with the GroupViewModel key string from KeyModule, through one shared factory
 * instance. provide calls the module method and passes the result through
 * checkNotNullFromProvides, which throws instead of letting a null reach the string set.
 */
package com.garmedex.college.group;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GroupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GroupViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The instance is created when this holder is first loaded.
   */
  private static final class InstanceHolder {
    private static final GroupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GroupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
