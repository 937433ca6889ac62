/*
 * Supplies KeyModule's map value: create hands out one shared instance, and get boxes provide,
 * which forwards to KeyModule.provide and so always yields true.
 */
package com.mivavan.chat.app.ui.talks;

import dagger.internal.Factory;

public final class TalkListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TalkListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TalkListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building INSTANCE until create first touches it.
   */
  public static final class InstanceHolder {
    static final TalkListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TalkListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
