package com.mivavan.chat.app.data.memory;

import dagger.internal.Factory;

/**
 * It has no state, so all create() calls share the single INSTANCE; each get() still builds a
 * new MessageMemoryCache.
 */
public final class MessageMemoryCache_Factory implements Factory<MessageMemoryCache> {
  @Override
  public MessageMemoryCache get() {
    return newInstance();
  }

  public static MessageMemoryCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageMemoryCache newInstance() {
    return new MessageMemoryCache();
  }

  /**
   * INSTANCE is built once, on the first create(), and class initialisation makes that
   * thread-safe.
   */
  public static final class InstanceHolder {
    static final MessageMemoryCache_Factory INSTANCE = new MessageMemoryCache_Factory();

    private InstanceHolder() {
    }
  }
}
