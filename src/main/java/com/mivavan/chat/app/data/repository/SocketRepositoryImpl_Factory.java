package com.mivavan.chat.app.data.repository;

import dagger.internal.Factory;

/**
 * It has no state, so all create() calls share the single INSTANCE; each get() still builds a
 * new SocketRepositoryImpl.
 */
public final class SocketRepositoryImpl_Factory implements Factory<SocketRepositoryImpl> {
  @Override
  public SocketRepositoryImpl get() {
    return newInstance();
  }

  public static SocketRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SocketRepositoryImpl newInstance() {
    return new SocketRepositoryImpl();
  }

  /**
   * INSTANCE is built once, on the first create(), and class initialisation makes that
   * thread-safe.
   */
  public static final class InstanceHolder {
    static final SocketRepositoryImpl_Factory INSTANCE = new SocketRepositoryImpl_Factory();

    private InstanceHolder() {
    }
  }
}
