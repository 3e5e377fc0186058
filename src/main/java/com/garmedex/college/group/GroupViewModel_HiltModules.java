/*
 * Registers GroupViewModel through two Dagger modules that share one key string, the class's fully
 * qualified name. KeyModule adds that name to a set of strings, and BindsModule puts the ViewModel
 * into a map under the identical key. The two strings must therefore stay equal.
 */
package com.garmedex.college.group;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GroupViewModel_HiltModules {
  /**
   * The private constructor leaves this class as a container for its nested modules only.
   */
  private GroupViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garmedex.college.group.GroupViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garmedex.college.group.GroupViewModel")
    public abstract ViewModel binds(GroupViewModel viewModel);
  }
}
