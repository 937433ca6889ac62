/*
 * Builds RealEditProfileDependencies for Dagger from four collaborators: a UserUseCase, a
 * ConfigUseCase, a PresenceUseCase and a MediaTransferRepository. The factory keeps one provider
 * for each of them. get asks every provider for a value in that order and passes the values to
 * newInstance, which calls the constructor. Factories are obtained only through create, because
 * the constructor is private.
 */
package com.mivavan.chat.app.ui.profile;

import com.mivavan.chat.app.data.repository.MediaTransferRepository;
import com.mivavan.chat.app.data.usecase.ConfigUseCase;
import com.mivavan.chat.app.data.usecase.PresenceUseCase;
import com.mivavan.chat.app.data.usecase.UserUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RealEditProfileDependencies_Factory implements Factory<RealEditProfileDependencies> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<ConfigUseCase> configUseCaseProvider;

  private final Provider<PresenceUseCase> presenceUseCaseProvider;

  private final Provider<MediaTransferRepository> mediaTransferRepositoryProvider;

  private RealEditProfileDependencies_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<ConfigUseCase> configUseCaseProvider,
      Provider<PresenceUseCase> presenceUseCaseProvider,
      Provider<MediaTransferRepository> mediaTransferRepositoryProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.configUseCaseProvider = configUseCaseProvider;
    this.presenceUseCaseProvider = presenceUseCaseProvider;
    this.mediaTransferRepositoryProvider = mediaTransferRepositoryProvider;
  }

  @Override
  public RealEditProfileDependencies get() {
    // Every call queries the four providers afresh, so whether collaborators are shared across
    // instances depends on the providers passed to create.
    return newInstance(userUseCaseProvider.get(), configUseCaseProvider.get(), presenceUseCaseProvider.get(), mediaTransferRepositoryProvider.get());
  }

  public static RealEditProfileDependencies_Factory create(
      Provider<UserUseCase> userUseCaseProvider, Provider<ConfigUseCase> configUseCaseProvider,
      Provider<PresenceUseCase> presenceUseCaseProvider,
      Provider<MediaTransferRepository> mediaTransferRepositoryProvider) {
    return new RealEditProfileDependencies_Factory(userUseCaseProvider, configUseCaseProvider, presenceUseCaseProvider, mediaTransferRepositoryProvider);
  }

  /**
   * Static, so code that already holds all four values can construct the object without building a
   * factory.
   */
  public static RealEditProfileDependencies newInstance(UserUseCase uuc, ConfigUseCase cuc,
      PresenceUseCase puc, MediaTransferRepository mtr) {
    return new RealEditProfileDependencies(uuc, cuc, puc, mtr);
  }
}
