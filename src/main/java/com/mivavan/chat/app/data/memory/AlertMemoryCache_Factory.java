package com.mivavan.chat.app.data.memory;

import dagger.internal.Factory;

/**
 * It has no state, so all create() calls share the single INSTANCE; each get() still builds a
 * new AlertMemoryCache.
 */
public final class AlertMemoryCache_Factory implements Factory<AlertMemoryCache> {
  @Override
  public AlertMemoryCache get() {
    return newInstance();
  }

  public static AlertMemoryCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AlertMemoryCache newInstance() {
    return new AlertMemoryCache();
  }

  /**
   * INSTANCE is built once, on the first create(), and class initialisation makes that
   * thread-safe.
   */
  public static final class InstanceHolder {
    static final AlertMemoryCache_Factory INSTANCE = new AlertMemoryCache_Factory();

    private InstanceHolder() {
    }
  }
}
