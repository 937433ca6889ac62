/*
 * Groups two Dagger modules that put ChatViewModel into lazily keyed class maps. The first adds a
 * boolean entry and the second binds the concrete view model under the ViewModel type, both keyed
 * by the ChatViewModel class.
 */
package com.mivavan.chat.app.ui.chat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A generated wrapper class to expose inner classes to java.
 */
public final class ChatViewModel_HiltModules {
  private ChatViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChatViewModel.class)
    public static boolean provide() {
      // The value only marks that the key is present, and no code shown reads it.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChatViewModel.class)
    public abstract ViewModel binds(ChatViewModel vm);
  }
}
