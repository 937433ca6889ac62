/*
 * Wraps KeyModule.provide as a Boolean factory. create returns one shared instance, and get and
 * provide both return KeyModule's true value.
 */
package com.mivavan.chat.app.ui.settings;

import dagger.internal.Factory;

public final class CustomSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CustomSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CustomSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the shared instance until create first touches it.
   */
  public static final class InstanceHolder {
    static final CustomSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomSettingsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
