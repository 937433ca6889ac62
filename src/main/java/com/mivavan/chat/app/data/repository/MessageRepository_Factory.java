/*
 * Creates MessageRepository objects from two providers. create() stores the MessageDao and
 * MessageMemoryCache providers without calling them, and each get() asks both for a value and
 * hands the pair to newInstance, which calls the constructor. newInstance can also be called on
 * its own with ready dependencies, skipping the providers.
 */
package com.mivavan.chat.app.data.repository;

import com.mivavan.chat.app.data.dao.MessageDao;
import com.mivavan.chat.app.data.memory.MessageMemoryCache;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a MessageRepository on each get(). Sharing one repository is up to the caller's
 * scoping, not this factory.
 */
public final class MessageRepository_Factory implements Factory<MessageRepository> {
  private final Provider<MessageDao> messageDaoProvider;

  private final Provider<MessageMemoryCache> messageMemoryCacheProvider;

  /**
   * Private, so a factory comes only from create(), which makes a new one on every call.
   */
  private MessageRepository_Factory(
      Provider<MessageDao> messageDaoProvider, Provider<MessageMemoryCache> messageMemoryCacheProvider) {
    this.messageDaoProvider = messageDaoProvider;
    this.messageMemoryCacheProvider = messageMemoryCacheProvider;
  }

  @Override
  public MessageRepository get() {
    // The DAO provider is called before the cache provider, and whatever each returns at that
    // moment goes into the new repository.
    return newInstance(messageDaoProvider.get(), messageMemoryCacheProvider.get());
  }

  public static MessageRepository_Factory create(
      Provider<MessageDao> messageDaoProvider, Provider<MessageMemoryCache> messageMemoryCacheProvider) {
    return new MessageRepository_Factory(messageDaoProvider, messageMemoryCacheProvider);
  }

  public static MessageRepository newInstance(
      MessageDao messageDao, MessageMemoryCache messageMemoryCache) {
    return new MessageRepository(messageDao, messageMemoryCache);
  }
}
