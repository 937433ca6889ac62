package com.mivavan.chat.app.data.dao;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a MessageDao on each get(), from the BaseDao the provider returns at that moment.
 */
public final class MessageDao_Factory implements Factory<MessageDao> {
  private final Provider<BaseDao> baseDaoProvider;

  private MessageDao_Factory(Provider<BaseDao> baseDaoProvider) {
    this.baseDaoProvider = baseDaoProvider;
  }

  @Override
  public MessageDao get() {
    return newInstance(baseDaoProvider.get());
  }

  public static MessageDao_Factory create(Provider<BaseDao> baseDaoProvider) {
    return new MessageDao_Factory(baseDaoProvider);
  }

  public static MessageDao newInstance(BaseDao baseDao) {
    return new MessageDao(baseDao);
  }
}
