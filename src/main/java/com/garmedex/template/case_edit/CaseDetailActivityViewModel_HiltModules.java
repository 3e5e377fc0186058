/*
 * Registers CaseDetailActivityViewModel with Hilt. KeyModule adds its class name to a string set,
 * and BindsModule places the view model in a ViewModel map under the same string.
 */
package com.garmedex.template.case_edit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CaseDetailActivityViewModel_HiltModules {
  private CaseDetailActivityViewModel_HiltModules() {
  }

  /**
   * A Dagger module for providing {@link CaseDetailActivityViewModel} key.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on BindsModule.binds and the class's fully qualified name, or the
      // key and the map entry no longer match.
      return "com.garmedex.template.case_edit.CaseDetailActivityViewModel";
    }
  }

  /**
   * A Dagger module for injecting {@link CaseDetailActivityViewModel}.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garmedex.template.case_edit.CaseDetailActivityViewModel")
    public abstract ViewModel binds(CaseDetailActivityViewModel vm);
  }
}
