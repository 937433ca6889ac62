package com.mivavan.chat.app.data.memory;

import dagger.internal.Factory;

/**
 * It has no state, so all create() calls share the single INSTANCE; each get() still builds a
 * new SyncMemoryCache.
 */
public final class SyncMemoryCache_Factory implements Factory<SyncMemoryCache> {
  @Override
  public SyncMemoryCache get() {
    return newInstance();
  }

  public static SyncMemoryCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SyncMemoryCache newInstance() {
    return new SyncMemoryCache();
  }

  /**
   * INSTANCE is built once, on the first create(), and class initialisation makes that
   * thread-safe.
   */
  public static final class InstanceHolder {
    static final SyncMemoryCache_Factory INSTANCE = new SyncMemoryCache_Factory();

    private InstanceHolder() {
    }
  }
}
