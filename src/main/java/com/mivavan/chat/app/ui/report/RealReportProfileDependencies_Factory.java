/*
 * Builds RealReportProfileDependencies from a ReportProfileUseCase and a MessageUseCase. create()
 * keeps the two providers. Each get() takes one value from each, report use case first, and passes
 * them to newInstance, which calls the constructor, so every get() returns a new object.
 */
package com.mivavan.chat.app.ui.report;

import com.mivavan.chat.app.data.usecase.MessageUseCase;
import com.mivavan.chat.app.data.usecase.ReportProfileUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RealReportProfileDependencies_Factory implements Factory<RealReportProfileDependencies> {
  private final Provider<ReportProfileUseCase> reportProfileUseCaseProvider;

  private final Provider<MessageUseCase> messageUseCaseProvider;

  private RealReportProfileDependencies_Factory(
      Provider<ReportProfileUseCase> reportProfileUseCaseProvider,
      Provider<MessageUseCase> messageUseCaseProvider) {
    this.reportProfileUseCaseProvider = reportProfileUseCaseProvider;
    this.messageUseCaseProvider = messageUseCaseProvider;
  }

  @Override
  public RealReportProfileDependencies get() {
    // Providers are read only here, so a failing provider surfaces when get() is called rather
    // than when the factory is created.
    return newInstance(reportProfileUseCaseProvider.get(), messageUseCaseProvider.get());
  }

  public static RealReportProfileDependencies_Factory create(
      Provider<ReportProfileUseCase> reportProfileUseCaseProvider,
      Provider<MessageUseCase> messageUseCaseProvider) {
    return new RealReportProfileDependencies_Factory(reportProfileUseCaseProvider, messageUseCaseProvider);
  }

  public static RealReportProfileDependencies newInstance(ReportProfileUseCase rpuc,
      MessageUseCase muc) {
    return new RealReportProfileDependencies(rpuc, muc);
  }
}
