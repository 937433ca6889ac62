package com.mivavan.chat.app.data.dao;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a BaseDao on each get(). The provider gives the application context, so every instance
 * opens the same database file.
 */
public final class BaseDao_Factory implements Factory<BaseDao> {
  private final Provider<Context> contextProvider;

  private BaseDao_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BaseDao get() {
    return newInstance(contextProvider.get());
  }

  public static BaseDao_Factory create(Provider<Context> contextProvider) {
    return new BaseDao_Factory(contextProvider);
  }

  public static BaseDao newInstance(Context context) {
    return new BaseDao(context);
  }
}
