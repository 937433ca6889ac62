/*
 * Registers CustomSettingsViewModel in two class-keyed maps for Hilt. BindsModule adds the view
 * model binding, and KeyModule adds a true marker under the same key.
 */
package com.mivavan.chat.app.ui.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CustomSettingsViewModel_HiltModules {
  private CustomSettingsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CustomSettingsViewModel.class)
    public abstract ViewModel binds(CustomSettingsViewModel customSettingsViewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true, because the key's presence in this map is what counts.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CustomSettingsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
