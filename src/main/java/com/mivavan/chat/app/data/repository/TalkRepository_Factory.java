/*
 * Creates TalkRepository objects from a TalkDao provider and a TalkMemoryCache provider. create()
 * stores both without calling them, and each get() asks each provider for a value and hands the
 * pair to newInstance, which calls the constructor. newInstance also works on its own with ready
 * dependencies.
 */
package com.mivavan.chat.app.data.repository;

import com.mivavan.chat.app.data.dao.TalkDao;
import com.mivavan.chat.app.data.memory.TalkMemoryCache;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a TalkRepository on each get(). Sharing one repository is up to the caller's
 * scoping, not this factory.
 */
public final class TalkRepository_Factory implements Factory<TalkRepository> {
  private final Provider<TalkDao> talkDaoProvider;

  private final Provider<TalkMemoryCache> talkMemoryCacheProvider;

  /**
   * Private, so factories come only from create(), which builds a new one on every call.
   */
  private TalkRepository_Factory(
      Provider<TalkDao> talkDaoProvider, Provider<TalkMemoryCache> talkMemoryCacheProvider) {
    this.talkDaoProvider = talkDaoProvider;
    this.talkMemoryCacheProvider = talkMemoryCacheProvider;
  }

  @Override
  public TalkRepository get() {
    // The DAO is fetched before the cache, and each call uses whatever the providers return at
    // that moment.
    return newInstance(talkDaoProvider.get(), talkMemoryCacheProvider.get());
  }

  public static TalkRepository_Factory create(
      Provider<TalkDao> talkDaoProvider, Provider<TalkMemoryCache> talkMemoryCacheProvider) {
    return new TalkRepository_Factory(talkDaoProvider, talkMemoryCacheProvider);
  }

  public static TalkRepository newInstance(TalkDao talkDao, TalkMemoryCache talkMemoryCache) {
    return new TalkRepository(talkDao, talkMemoryCache);
  }
}
