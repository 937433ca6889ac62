/*
 * Wraps KeyModule.provide() as a Factory<Boolean>. get() boxes its true result, and create() hands
 * back one shared instance held in InstanceHolder.
 */
package com.mivavan.chat.app.ui.report;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReportProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReportProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReportProfileViewModel_HiltModules.KeyModule.provide();
  }

  // The nested holder means INSTANCE is built when create() first touches it, relying on the JVM's
  // one-time class initialization.
  public static final class InstanceHolder {
    static final ReportProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportProfileViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
