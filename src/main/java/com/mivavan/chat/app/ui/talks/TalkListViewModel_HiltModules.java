/*
 * Registers TalkListViewModel in Hilt's view model maps under one lazy class key: BindsModule maps
 * the key to the view model instance, and KeyModule maps the same key to true so the key set lists
 * it as injectable.
 */
package com.mivavan.chat.app.ui.talks;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TalkListViewModel_HiltModules {
  private TalkListViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TalkListViewModel.class)
    public abstract ViewModel binds(TalkListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TalkListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
