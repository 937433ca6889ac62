/*
 * Supplies the KeyModule map value. Both get() and the static provide() delegate to
 * KeyModule.provide(), so the result is always true. create() returns one shared instance that
 * InstanceHolder builds on first access.
 */
package com.mivavan.chat.app.ui.blocked;

import dagger.internal.Factory;

public final class BlockedListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BlockedListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BlockedListViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final BlockedListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BlockedListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
