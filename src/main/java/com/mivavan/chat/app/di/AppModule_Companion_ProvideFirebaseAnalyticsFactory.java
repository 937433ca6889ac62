/*
 * Supplies FirebaseAnalytics by resolving a Context provider and passing that Context to
 * AppModule.Companion.provideFirebaseAnalytics, rejecting a null result.
 */
package com.mivavan.chat.app.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class AppModule_Companion_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final Provider<Context> contextProvider;

  private AppModule_Companion_ProvideFirebaseAnalyticsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // The Context is fetched again on every get(), and each call goes back to the module method.
    // The factory keeps no earlier result.
    return provideFirebaseAnalytics(contextProvider.get());
  }

  public static AppModule_Companion_ProvideFirebaseAnalyticsFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_Companion_ProvideFirebaseAnalyticsFactory(contextProvider);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(Context context) {
    FirebaseAnalytics analytics = AppModule.Companion.provideFirebaseAnalytics(context);
    if (analytics != null) {
      return analytics;
    }
    // Runs only for a null result, which this Dagger check turns into an exception instead of a
    // null binding.
    Preconditions.checkNotNullFromProvides(analytics);
    return null;
  }
}
