/*
 * Registers AppBannedViewModel in Hilt's view-model maps in two halves. BindsModule maps the class
 * key to the view model itself, and KeyModule maps the same class key to the constant true.
 */
package com.mivavan.chat.app.ui.banned;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * This is generated code. Please do not modify.
 */
public final class AppBannedViewModel_HiltModules {
  private AppBannedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AppBannedViewModel.class)
    public abstract ViewModel binds(AppBannedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AppBannedViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
