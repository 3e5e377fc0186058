/*
 * Registers CaseEditViewModelNew with Hilt. KeyModule adds its class name to a string set, and
 * BindsModule binds the view model into a ViewModel map keyed by the same string.
 */
package com.garmedex.template.case_edit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CaseEditViewModelNew_HiltModules {
  private CaseEditViewModelNew_HiltModules() {
  }

  /**
   * A Dagger module for providing {@link CaseEditViewModelNew} key.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the StringKey in BindsModule and to the fully qualified class name, so
      // the set and the map line up.
      return "com.garmedex.template.case_edit.CaseEditViewModelNew";
    }
  }

  /**
   * A Dagger module for injecting {@link CaseEditViewModelNew}.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garmedex.template.case_edit.CaseEditViewModelNew")
    public abstract ViewModel binds(CaseEditViewModelNew vm);
  }
}
