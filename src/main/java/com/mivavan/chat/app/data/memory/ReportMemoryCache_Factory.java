package com.mivavan.chat.app.data.memory;

import dagger.internal.Factory;

/**
 * It has no state, so all create() calls share the single INSTANCE; each get() still builds a
 * new ReportMemoryCache.
 */
public final class ReportMemoryCache_Factory implements Factory<ReportMemoryCache> {
  @Override
  public ReportMemoryCache get() {
    return newInstance();
  }

  public static ReportMemoryCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReportMemoryCache newInstance() {
    return new ReportMemoryCache();
  }

  /**
   * INSTANCE is built once, on the first create(), and class initialisation makes that
   * thread-safe.
   */
  public static final class InstanceHolder {
    static final ReportMemoryCache_Factory INSTANCE = new ReportMemoryCache_Factory();

    private InstanceHolder() {
    }
  }
}
