/*
 * Dagger factory for ChatViewModel. It holds providers for the Application and the
 * ChatDependencies, and on each get it asks both for a value and builds a new view model from them
 * through newInstance.
 */
package com.mivavan.chat.app.ui.chat;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ChatDependencies> chatDependenciesProvider;

  /**
   * Private, so create is the only way to get a factory. Providers are only stored here and are
   * not called until get runs.
   */
  private ChatViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ChatDependencies> chatDependenciesProvider) {
    this.applicationProvider = applicationProvider;
    this.chatDependenciesProvider = chatDependenciesProvider;
  }

  @Override
  public ChatViewModel get() {
    // Both providers are asked again on every call, so whether two view models share dependencies
    // depends on how the providers are scoped.
    return newInstance(applicationProvider.get(), chatDependenciesProvider.get());
  }

  public static ChatViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ChatDependencies> chatDependenciesProvider) {
    return new ChatViewModel_Factory(applicationProvider, chatDependenciesProvider);
  }

  /**
   * Builds directly from values that are already resolved and skips the providers completely.
   */
  public static ChatViewModel newInstance(Application application, ChatDependencies deps) {
    return new ChatViewModel(application, deps);
  }
}
