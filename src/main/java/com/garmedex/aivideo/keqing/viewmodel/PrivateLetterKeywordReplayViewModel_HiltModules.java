/*
 * Registers PrivateLetterKeywordReplayViewModel through two Dagger modules. KeyModule contributes
 * the view model's fully qualified class name to a set of strings, and BindsModule binds the view
 * model into a ViewModel map keyed by that same string, so the set entry and the map key line up.
 */
package com.garmedex.aivideo.keqing.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PrivateLetterKeywordReplayViewModel_HiltModules {
  private PrivateLetterKeywordReplayViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garmedex.aivideo.keqing.viewmodel.PrivateLetterKeywordReplayViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garmedex.aivideo.keqing.viewmodel.PrivateLetterKeywordReplayViewModel")
    public abstract ViewModel binds(PrivateLetterKeywordReplayViewModel vm);
  }
}
