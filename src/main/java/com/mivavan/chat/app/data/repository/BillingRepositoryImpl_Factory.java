/*
 * Wraps a Context provider given to create(); get() resolves it and passes the result to
 * newInstance, which is also the direct entry point when a Context is already at hand.
 */
package com.mivavan.chat.app.data.repository;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a BillingRepositoryImpl on each get(), from the application context the provider
 * returns.
 */
public final class BillingRepositoryImpl_Factory implements Factory<BillingRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private BillingRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingRepositoryImpl get() {
    // The provider is called here, on every get(), not when the factory is created.
    return newInstance(contextProvider.get());
  }

  public static BillingRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new BillingRepositoryImpl_Factory(contextProvider);
  }

  public static BillingRepositoryImpl newInstance(Context context) {
    return new BillingRepositoryImpl(context);
  }
}
