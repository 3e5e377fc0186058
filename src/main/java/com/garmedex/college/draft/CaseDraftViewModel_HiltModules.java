/*
 * Registers CaseDraftViewModel with Hilt through two Dagger modules. One binds the view model into
 * a map of ViewModels keyed by its class name, and the other adds that same name to a set of keys.
 */
package com.garmedex.college.draft;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CaseDraftViewModel_HiltModules {
  /**
   * The private constructor prevents instantiation from outside; the outer class only groups the
   * two modules.
   */
  private CaseDraftViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garmedex.college.draft.CaseDraftViewModel")
    public abstract ViewModel binds(CaseDraftViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey in BindsModule exactly, since both strings identify the same view
      // model.
      return "com.garmedex.college.draft.CaseDraftViewModel";
    }
  }
}
