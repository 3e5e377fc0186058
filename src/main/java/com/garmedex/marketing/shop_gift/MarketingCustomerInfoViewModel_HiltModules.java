/*
 * Registers MarketingCustomerInfoViewModel with Hilt's ViewModel support. BindsModule adds the
 * view model to a map of ViewModel keyed by its class name, and KeyModule adds that name to a set
 * of keys.
 */
package com.garmedex.marketing.shop_gift;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MarketingCustomerInfoViewModel_HiltModules {
  private MarketingCustomerInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garmedex.marketing.shop_gift.MarketingCustomerInfoViewModel")
    public abstract ViewModel binds(MarketingCustomerInfoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned name must match the StringKey above, because the key set and the map are
     * matched through this string.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.garmedex.marketing.shop_gift.MarketingCustomerInfoViewModel";
    }
  }
}
