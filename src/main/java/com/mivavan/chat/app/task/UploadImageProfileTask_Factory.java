/*
 * Dagger factory that builds UploadImageProfileTask from three providers. get fetches a
 * UserController, ConfigController and UploadUtils from their providers and passes them to
 * newInstance, which calls the injected constructor. create only wraps the providers in a new
 * factory.
 */
package com.mivavan.chat.app.task;

import com.mivavan.chat.app.data.controller.ConfigController;
import com.mivavan.chat.app.data.controller.UserController;
import com.mivavan.chat.app.util.UploadUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UploadImageProfileTask_Factory implements Factory<UploadImageProfileTask> {
  private final Provider<UserController> userControllerProvider;

  private final Provider<ConfigController> configControllerProvider;

  private final Provider<UploadUtils> uploadUtilsProvider;

  public UploadImageProfileTask_Factory(Provider<UserController> userControllerProvider,
      Provider<ConfigController> configControllerProvider,
      Provider<UploadUtils> uploadUtilsProvider) {
    this.userControllerProvider = userControllerProvider;
    this.configControllerProvider = configControllerProvider;
    this.uploadUtilsProvider = uploadUtilsProvider;
  }

  @Override
  public UploadImageProfileTask get() {
    // Every call asks each provider again and constructs a fresh task; nothing here caches the
    // result.
    return newInstance(userControllerProvider.get(), configControllerProvider.get(), uploadUtilsProvider.get());
  }

  public static UploadImageProfileTask_Factory create(
      Provider<UserController> userControllerProvider,
      Provider<ConfigController> configControllerProvider,
      Provider<UploadUtils> uploadUtilsProvider) {
    // Stores the providers without calling them, so nothing is resolved until get.
    return new UploadImageProfileTask_Factory(userControllerProvider, configControllerProvider, uploadUtilsProvider);
  }

  public static UploadImageProfileTask newInstance(UserController userController,
      ConfigController configController, UploadUtils uploadUtils) {
    // Calls the constructor directly, so a task can also be built here without any providers.
    return new UploadImageProfileTask(userController, configController, uploadUtils);
  }
}
