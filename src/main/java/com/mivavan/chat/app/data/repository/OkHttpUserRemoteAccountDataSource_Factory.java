package com.mivavan.chat.app.data.repository;

import dagger.internal.Factory;

/**
 * It has no state, so all create() calls share the single INSTANCE; each get() still builds a
 * new OkHttpUserRemoteAccountDataSource.
 */
public final class OkHttpUserRemoteAccountDataSource_Factory implements Factory<OkHttpUserRemoteAccountDataSource> {
  @Override
  public OkHttpUserRemoteAccountDataSource get() {
    return newInstance();
  }

  public static OkHttpUserRemoteAccountDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpUserRemoteAccountDataSource newInstance() {
    return new OkHttpUserRemoteAccountDataSource();
  }

  /**
   * INSTANCE is built once, on the first create(), and class initialisation makes that
   * thread-safe.
   */
  public static final class InstanceHolder {
    static final OkHttpUserRemoteAccountDataSource_Factory INSTANCE = new OkHttpUserRemoteAccountDataSource_Factory();

    private InstanceHolder() {
    }
  }
}
