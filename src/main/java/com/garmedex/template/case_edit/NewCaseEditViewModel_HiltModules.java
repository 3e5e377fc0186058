/*
 * Registers NewCaseEditViewModel with Hilt. KeyModule adds its class name to a string set, and
 * BindsModule puts the view model into a ViewModel map under that same string.
 */
package com.garmedex.template.case_edit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewCaseEditViewModel_HiltModules {
  private NewCaseEditViewModel_HiltModules() {
  }

  /**
   * A Dagger module for providing {@link NewCaseEditViewModel} key.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey in BindsModule and the class's fully qualified name, or the key
      // and the map entry diverge.
      return "com.garmedex.template.case_edit.NewCaseEditViewModel";
    }
  }

  /**
   * A Dagger module for injecting {@link NewCaseEditViewModel}.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garmedex.template.case_edit.NewCaseEditViewModel")
    public abstract ViewModel binds(NewCaseEditViewModel vm);
  }
}
