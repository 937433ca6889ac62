/*
 * Supplies the Boolean value for the KeyModule binding. Both get and provide delegate to
 * KeyModule.provide, so every call yields true. create returns one shared, stateless instance kept
 * in InstanceHolder and built when that holder class is first loaded.
 */
package com.mivavan.chat.app.ui.purchase;

import dagger.internal.Factory;

public final class RemoveAdsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RemoveAdsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RemoveAdsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final RemoveAdsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RemoveAdsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
