/*
 * Fills MyApplication's four @Inject fields from providers. create() stores the providers.
 * injectMembers() asks each provider for a value and assigns it through the static inject methods,
 * which a component can also call directly with values it already holds. Every call to
 * injectMembers queries every provider again, so whether the same instance comes back depends on
 * the provider, not on this class.
 */
package com.mivavan.chat.app;

import com.mivavan.chat.app.data.dao.ConfigDao;
import com.mivavan.chat.app.data.usecase.ConfigUseCase;
import com.mivavan.chat.app.data.usecase.SocketSessionUseCase;
import com.mivavan.chat.app.data.usecase.UserUseCase;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

/**
 * This is generated code. Please do not modify.
 */
public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  private final Provider<SocketSessionUseCase> socketSessionUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<ConfigUseCase> configUseCaseProvider;

  private final Provider<ConfigDao> configDaoProvider;

  private MyApplication_MembersInjector(Provider<SocketSessionUseCase> socketSessionUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider, Provider<ConfigUseCase> configUseCaseProvider,
      Provider<ConfigDao> configDaoProvider) {
    this.socketSessionUseCaseProvider = socketSessionUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.configUseCaseProvider = configUseCaseProvider;
    this.configDaoProvider = configDaoProvider;
  }

  /**
   * Order is socket session, user, config use case, then config DAO. Each get() runs before its
   * field is set, so a provider that throws leaves the later fields unset.
   */
  @Override
  public void injectMembers(MyApplication instance) {
    injectSocketSessionUseCase(instance, socketSessionUseCaseProvider.get());
    injectUserUseCase(instance, userUseCaseProvider.get());
    injectConfigUseCase(instance, configUseCaseProvider.get());
    injectConfigDao(instance, configDaoProvider.get());
  }

  public static MembersInjector<MyApplication> create(
      Provider<SocketSessionUseCase> socketSessionUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider, Provider<ConfigUseCase> configUseCaseProvider,
      Provider<ConfigDao> configDaoProvider) {
    return new MyApplication_MembersInjector(socketSessionUseCaseProvider, userUseCaseProvider, configUseCaseProvider, configDaoProvider);
  }

  /**
   * The annotation names the field this method writes, as class.field. The method assigns the
   * field directly, so the field cannot be private.
   */
  @InjectedFieldSignature("com.mivavan.chat.app.MyApplication.socketSessionUseCase")
  public static void injectSocketSessionUseCase(MyApplication instance,
      SocketSessionUseCase socketSessionUseCase) {
    instance.socketSessionUseCase = socketSessionUseCase;
  }

  @InjectedFieldSignature("com.mivavan.chat.app.MyApplication.userUseCase")
  public static void injectUserUseCase(MyApplication instance, UserUseCase userUseCase) {
    instance.userUseCase = userUseCase;
  }

  @InjectedFieldSignature("com.mivavan.chat.app.MyApplication.configUseCase")
  public static void injectConfigUseCase(MyApplication instance, ConfigUseCase configUseCase) {
    instance.configUseCase = configUseCase;
  }

  @InjectedFieldSignature("com.mivavan.chat.app.MyApplication.configDao")
  public static void injectConfigDao(MyApplication instance, ConfigDao configDao) {
    instance.configDao = configDao;
  }
}
