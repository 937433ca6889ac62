/*
 * Hands out the AppDispatchers from AppModule.Companion through Dagger, sharing one factory
 * because it needs no inputs.
 */
package com.mivavan.chat.app.di;

import com.mivavan.chat.app.util.dispatcher.AppDispatchers;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class AppModule_Companion_ProvideAppDispatchersFactory implements Factory<AppDispatchers> {
  @Override
  public AppDispatchers get() {
    return provideAppDispatchers();
  }

  public static AppModule_Companion_ProvideAppDispatchersFactory create() {
    // InstanceHolder is initialised on first use, so the single factory is created lazily and only
    // once. JVM class initialisation guards concurrent first calls.
    return InstanceHolder.INSTANCE;
  }

  public static AppDispatchers provideAppDispatchers() {
    AppDispatchers dispatchers = AppModule.Companion.provideAppDispatchers();
    if (dispatchers != null) {
      return dispatchers;
    }
    // Reached only when the module returned null. This Dagger check throws then, so no caller
    // receives null.
    Preconditions.checkNotNullFromProvides(dispatchers);
    return null;
  }

  public static final class InstanceHolder {
    static final AppModule_Companion_ProvideAppDispatchersFactory INSTANCE = new AppModule_Companion_ProvideAppDispatchersFactory();

    private InstanceHolder() {}
  }
}
