package com.mivavan.chat.app.data.memory;

import dagger.internal.Factory;

/**
 * It has no state, so all create() calls share the single INSTANCE; each get() still builds a
 * new TalkMemoryCache.
 */
public final class TalkMemoryCache_Factory implements Factory<TalkMemoryCache> {
  @Override
  public TalkMemoryCache get() {
    return newInstance();
  }

  public static TalkMemoryCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TalkMemoryCache newInstance() {
    return new TalkMemoryCache();
  }

  /**
   * INSTANCE is built once, on the first create(), and class initialisation makes that
   * thread-safe.
   */
  public static final class InstanceHolder {
    static final TalkMemoryCache_Factory INSTANCE = new TalkMemoryCache_Factory();

    private InstanceHolder() {
    }
  }
}
