/*
 * Holds an UploadUtils provider from create(); every get() resolves it and passes the result to
 * newInstance, which calls the MediaTransferRepository constructor.
 */
package com.mivavan.chat.app.data.repository;

import com.mivavan.chat.app.util.UploadUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a MediaTransferRepository through its injected constructor on each get().
 */
public final class MediaTransferRepository_Factory implements Factory<MediaTransferRepository> {
  private final Provider<UploadUtils> uploadUtilsProvider;

  private MediaTransferRepository_Factory(Provider<UploadUtils> uploadUtilsProvider) {
    this.uploadUtilsProvider = uploadUtilsProvider;
  }

  @Override
  public MediaTransferRepository get() {
    // A new MediaTransferRepository per call; the UploadUtils it receives is whatever the provider
    // returns now, shared or not according to its binding.
    return newInstance(uploadUtilsProvider.get());
  }

  public static MediaTransferRepository_Factory create(Provider<UploadUtils> uploadUtilsProvider) {
    return new MediaTransferRepository_Factory(uploadUtilsProvider);
  }

  public static MediaTransferRepository newInstance(UploadUtils uploadUtils) {
    return new MediaTransferRepository(uploadUtils);
  }
}
