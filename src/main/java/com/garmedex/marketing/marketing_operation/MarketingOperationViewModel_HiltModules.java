/*
 * Registers MarketingOperationViewModel by its fully qualified class name. BindsModule adds the
 * instance to a string-keyed map of ViewModel, and KeyModule contributes the same name into a set
 * of strings.
 */
package com.garmedex.marketing.marketing_operation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MarketingOperationViewModel_HiltModules {
  private MarketingOperationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key and the string returned by KeyModule.provide() must stay identical, so a rename
     * or move needs both changed.
     */
    @Binds
    @IntoMap
    @StringKey("com.garmedex.marketing.marketing_operation.MarketingOperationViewModel")
    public abstract ViewModel binds(MarketingOperationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garmedex.marketing.marketing_operation.MarketingOperationViewModel";
    }
  }
}
