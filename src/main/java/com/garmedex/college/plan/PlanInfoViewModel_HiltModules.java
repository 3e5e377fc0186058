/*
 * Registers PlanInfoViewModel through two Dagger modules keyed by its fully qualified class name.
 * KeyModule contributes the name to a string set, and BindsModule places the ViewModel into a map
 * under that same key. Changing one string without the other would leave the entries mismatched.
 */
package com.garmedex.college.plan;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlanInfoViewModel_HiltModules {
  /**
   * The private constructor keeps this class as a holder for its nested modules only.
   */
  private PlanInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garmedex.college.plan.PlanInfoViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garmedex.college.plan.PlanInfoViewModel")
    public abstract ViewModel binds(PlanInfoViewModel viewModel);
  }
}
