/*
 * Supplies KeyModule's map value: create hands out one shared instance, and get boxes provide,
 * which forwards to KeyModule.provide and so always yields true.
 */
package com.mivavan.chat.app.ui.talks;

import dagger.internal.Factory;

public final class BeforeTalkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BeforeTalkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BeforeTalkViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building INSTANCE until create first touches it.
   */
  public static final class InstanceHolder {
    static final BeforeTalkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BeforeTalkViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
