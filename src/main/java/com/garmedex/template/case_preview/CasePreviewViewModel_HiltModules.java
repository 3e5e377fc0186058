/*
 * Registers CasePreviewViewModel with Dagger twice. BindsModule puts it into a multibound
 * ViewModel map keyed by its fully qualified class name. KeyModule adds that same name to a
 * multibound set of strings.
 */
package com.garmedex.template.case_preview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CasePreviewViewModel_HiltModules {
  private CasePreviewViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key string matches the one returned by KeyModule.provide. Changing one without the
     * other separates the map entry from its set entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.garmedex.template.case_preview.CasePreviewViewModel")
    public abstract ViewModel binds(CasePreviewViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garmedex.template.case_preview.CasePreviewViewModel";
    }
  }
}
