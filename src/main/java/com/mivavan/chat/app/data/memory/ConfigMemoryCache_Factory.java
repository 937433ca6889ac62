package com.mivavan.chat.app.data.memory;

import dagger.internal.Factory;

/**
 * It has no state, so all create() calls share the single INSTANCE; each get() still builds a
 * new ConfigMemoryCache.
 */
public final class ConfigMemoryCache_Factory implements Factory<ConfigMemoryCache> {
  @Override
  public ConfigMemoryCache get() {
    return newInstance();
  }

  public static ConfigMemoryCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConfigMemoryCache newInstance() {
    return new ConfigMemoryCache();
  }

  /**
   * INSTANCE is built once, on the first create(), and class initialisation makes that
   * thread-safe.
   */
  public static final class InstanceHolder {
    static final ConfigMemoryCache_Factory INSTANCE = new ConfigMemoryCache_Factory();

    private InstanceHolder() {
    }
  }
}
