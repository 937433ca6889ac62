package com.mivavan.chat.app.data.dao;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a BlockedDao on each get(), from the BaseDao the provider returns at that moment.
 */
public final class BlockedDao_Factory implements Factory<BlockedDao> {
  private final Provider<BaseDao> baseDaoProvider;

  private BlockedDao_Factory(Provider<BaseDao> baseDaoProvider) {
    this.baseDaoProvider = baseDaoProvider;
  }

  @Override
  public BlockedDao get() {
    return newInstance(baseDaoProvider.get());
  }

  public static BlockedDao_Factory create(Provider<BaseDao> baseDaoProvider) {
    return new BlockedDao_Factory(baseDaoProvider);
  }

  public static BlockedDao newInstance(BaseDao baseDao) {
    return new BlockedDao(baseDao);
  }
}
