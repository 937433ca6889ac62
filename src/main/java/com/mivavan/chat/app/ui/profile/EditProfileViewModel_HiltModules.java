/*
 * Registers EditProfileViewModel in Dagger map multibindings keyed lazily by class name.
 * BindsModule puts the view model, typed as ViewModel, into one map. KeyModule puts a constant
 * true into a Boolean map under the same key. Each key points at a holder class that carries the
 * class name as a string.
 */
package com.mivavan.chat.app.ui.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditProfileViewModel_HiltModules {
  private EditProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @LazyClassKey(EditProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey.class)
    @IntoMap
    public abstract ViewModel binds(EditProfileViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @LazyClassKey(EditProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey.class)
    @IntoMap
    public static boolean provide() {
      return true;
    }
  }
}
