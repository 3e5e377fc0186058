/*
 * Registers AeTemplateDetailViewModel with Hilt in two halves. KeyModule adds the class name to a
 * set of strings, and BindsModule puts the view model into a ViewModel map under that same string.
 */
package com.garmedex.template.ae;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AeTemplateDetailViewModel_HiltModules {
  private AeTemplateDetailViewModel_HiltModules() {
  }

  /**
   * A Dagger module for providing {@link AeTemplateDetailViewModel} key.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay equal to the StringKey in BindsModule and to the class's fully qualified name,
      // or the set entry and the map entry stop matching.
      return "com.garmedex.template.ae.AeTemplateDetailViewModel";
    }
  }

  /**
   * A Dagger module for injecting {@link AeTemplateDetailViewModel}.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garmedex.template.ae.AeTemplateDetailViewModel")
    public abstract ViewModel binds(AeTemplateDetailViewModel vm);
  }
}
