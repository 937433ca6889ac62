/*
 * Fills the messaging service's two lateinit properties the same way. injectMembers() takes
 * userUseCase, then messageUseCase, from their providers and writes them through the static
 * setters. A Kotlin lateinit property exposes its backing field with the property's visibility,
 * which is why Java code can assign instance.userUseCase directly.
 */
package com.mivavan.chat.app;

import com.mivavan.chat.app.data.usecase.MessageUseCase;
import com.mivavan.chat.app.data.usecase.UserUseCase;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

/**
 * This is generated code. Please do not modify.
 */
public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<MessageUseCase> messageUseCaseProvider;

  private MyFirebaseMessagingService_MembersInjector(Provider<UserUseCase> userUseCaseProvider,
      Provider<MessageUseCase> messageUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.messageUseCaseProvider = messageUseCaseProvider;
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // Until these assignments run, reading either lateinit property in the service throws
    // UninitializedPropertyAccessException.
    injectUserUseCase(instance, userUseCaseProvider.get());
    injectMessageUseCase(instance, messageUseCaseProvider.get());
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<UserUseCase> userUseCaseProvider, Provider<MessageUseCase> messageUseCaseProvider) {
    return new MyFirebaseMessagingService_MembersInjector(userUseCaseProvider, messageUseCaseProvider);
  }

  @InjectedFieldSignature("com.mivavan.chat.app.MyFirebaseMessagingService.userUseCase")
  public static void injectUserUseCase(MyFirebaseMessagingService instance,
      UserUseCase userUseCase) {
    instance.userUseCase = userUseCase;
  }

  @InjectedFieldSignature("com.mivavan.chat.app.MyFirebaseMessagingService.messageUseCase")
  public static void injectMessageUseCase(MyFirebaseMessagingService instance,
      MessageUseCase messageUseCase) {
    instance.messageUseCase = messageUseCase;
  }
}
