/*
 * Builds ReportProfileUseCase objects from SocketRepository, UserRepository, ReportRepository and
 * TalkRepository providers. create stores them, get() resolves each once per call in constructor
 * order, and newInstance does the construction, so the four signatures must stay aligned with the
 * ReportProfileUseCase constructor.
 */
package com.mivavan.chat.app.data.usecase;

import com.mivavan.chat.app.data.repository.ReportRepository;
import com.mivavan.chat.app.data.repository.SocketRepository;
import com.mivavan.chat.app.data.repository.TalkRepository;
import com.mivavan.chat.app.data.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReportProfileUseCase_Factory implements Factory<ReportProfileUseCase> {
  private final Provider<SocketRepository> socketRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ReportRepository> reportRepositoryProvider;

  private final Provider<TalkRepository> talkRepositoryProvider;

  /**
   * The constructor only copies references. None of the four providers is touched until get(), so
   * a provider may depend on objects that are not ready when the factory is created.
   */
  private ReportProfileUseCase_Factory(
      Provider<SocketRepository> socketRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ReportRepository> reportRepositoryProvider,
      Provider<TalkRepository> talkRepositoryProvider) {
    this.socketRepositoryProvider = socketRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.reportRepositoryProvider = reportRepositoryProvider;
    this.talkRepositoryProvider = talkRepositoryProvider;
  }

  /**
   * Each call builds a new ReportProfileUseCase. Its four dependencies are as fresh or as shared
   * as the providers make them.
   */
  @Override
  public ReportProfileUseCase get() {
    return newInstance(
        socketRepositoryProvider.get(),
        userRepositoryProvider.get(),
        reportRepositoryProvider.get(),
        talkRepositoryProvider.get());
  }

  public static ReportProfileUseCase_Factory create(
      Provider<SocketRepository> socketRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ReportRepository> reportRepositoryProvider,
      Provider<TalkRepository> talkRepositoryProvider) {
    return new ReportProfileUseCase_Factory(
        socketRepositoryProvider,
        userRepositoryProvider,
        reportRepositoryProvider,
        talkRepositoryProvider);
  }

  public static ReportProfileUseCase newInstance(
      SocketRepository socketRepository,
      UserRepository userRepository,
      ReportRepository reportRepository,
      TalkRepository talkRepository) {
    return new ReportProfileUseCase(
        socketRepository, userRepository, reportRepository, talkRepository);
  }
}
