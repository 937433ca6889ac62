/*
 * Supplies MyApplication by passing the bound Application to
 * AppModule.Companion.provideMyApplication. This lets MyApplication be injected wherever an
 * Application binding exists, with a null result rejected.
 */
package com.mivavan.chat.app.di;

import android.app.Application;

import com.mivavan.chat.app.MyApplication;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class AppModule_Companion_ProvideMyApplicationFactory implements Factory<MyApplication> {
  private final Provider<Application> applicationProvider;

  private AppModule_Companion_ProvideMyApplicationFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyApplication get() {
    // Each call resolves the Application provider and asks the module again; the factory caches
    // nothing.
    return provideMyApplication(applicationProvider.get());
  }

  public static AppModule_Companion_ProvideMyApplicationFactory create(
      Provider<Application> applicationProvider) {
    return new AppModule_Companion_ProvideMyApplicationFactory(applicationProvider);
  }

  public static MyApplication provideMyApplication(Application application) {
    MyApplication myApplication = AppModule.Companion.provideMyApplication(application);
    if (myApplication != null) {
      return myApplication;
    }
    // Only a null from the module reaches this line. The check throws, so no null MyApplication is
    // ever injected.
    Preconditions.checkNotNullFromProvides(myApplication);
    return null;
  }
}
