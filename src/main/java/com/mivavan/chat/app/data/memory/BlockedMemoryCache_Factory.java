package com.mivavan.chat.app.data.memory;

import dagger.internal.Factory;

/**
 * It has no state, so all create() calls share the single INSTANCE; each get() still builds a
 * new BlockedMemoryCache.
 */
public final class BlockedMemoryCache_Factory implements Factory<BlockedMemoryCache> {
  @Override
  public BlockedMemoryCache get() {
    return newInstance();
  }

  public static BlockedMemoryCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BlockedMemoryCache newInstance() {
    return new BlockedMemoryCache();
  }

  /**
   * INSTANCE is built once, on the first create(), and class initialisation makes that
   * thread-safe.
   */
  public static final class InstanceHolder {
    static final BlockedMemoryCache_Factory INSTANCE = new BlockedMemoryCache_Factory();

    private InstanceHolder() {
    }
  }
}
