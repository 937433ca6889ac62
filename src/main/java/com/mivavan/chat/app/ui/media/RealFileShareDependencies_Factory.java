/*
 * Builds RealFileShareDependencies for Dagger from providers of the Application, MessageUseCase
 * and TalkUseCase. create only stores the three providers. Each get reads every provider once, in
 * that order, and passes the values to newInstance, which calls the constructor, so every call
 * makes a new object. newInstance can also be called directly with values already in hand.
 */
package com.mivavan.chat.app.ui.media;

import android.app.Application;

import com.mivavan.chat.app.data.usecase.MessageUseCase;
import com.mivavan.chat.app.data.usecase.TalkUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RealFileShareDependencies_Factory implements Factory<RealFileShareDependencies> {
   private final Provider<Application> applicationProvider;
   private final Provider<MessageUseCase> messageUseCaseProvider;
   private final Provider<TalkUseCase> talkUseCaseProvider;

   private RealFileShareDependencies_Factory(
      Provider<Application> applicationProvider, Provider<MessageUseCase> messageUseCaseProvider, Provider<TalkUseCase> talkUseCaseProvider
   ) {
      this.applicationProvider = applicationProvider;
      this.messageUseCaseProvider = messageUseCaseProvider;
      this.talkUseCaseProvider = talkUseCaseProvider;
   }

   public static RealFileShareDependencies_Factory create(
      Provider<Application> applicationProvider, Provider<MessageUseCase> messageUseCaseProvider, Provider<TalkUseCase> talkUseCaseProvider
   ) {
      return new RealFileShareDependencies_Factory(applicationProvider, messageUseCaseProvider, talkUseCaseProvider);
   }

   public static RealFileShareDependencies newInstance(Application application, MessageUseCase messageUseCase, TalkUseCase talkUseCase) {
      return new RealFileShareDependencies(application, messageUseCase, talkUseCase);
   }

   @Override
   public RealFileShareDependencies get() {
      // No result is cached here; any sharing of the application or use cases comes from how their
      // providers are scoped.
      return newInstance(this.applicationProvider.get(), this.messageUseCaseProvider.get(), this.talkUseCaseProvider.get());
   }
}
