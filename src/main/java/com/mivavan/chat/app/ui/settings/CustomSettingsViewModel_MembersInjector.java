/*
 * Assigns five controller fields of a CustomSettingsViewModel: config, user, talk, presence and
 * ads. The injector holds one Provider per field, taken through the constructor or create.
 * injectMembers pulls a value from each provider in that order and writes it through the static
 * per-field setters. Nothing here checks the values or creates the view model, so the caller
 * supplies the instance and the providers decide which objects are shared.
 */
package com.mivavan.chat.app.ui.settings;

import com.mivavan.chat.app.data.controller.AdsController;
import com.mivavan.chat.app.data.controller.ConfigController;
import com.mivavan.chat.app.data.controller.PresenceController;
import com.mivavan.chat.app.data.controller.TalkController;
import com.mivavan.chat.app.data.controller.UserController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CustomSettingsViewModel_MembersInjector implements MembersInjector<CustomSettingsViewModel> {
  /**
   * There is one provider per injected field. They are final, so the bindings cannot change after
   * construction.
   */
  private final Provider<ConfigController> configControllerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<TalkController> talkControllerProvider;

  private final Provider<PresenceController> presenceControllerProvider;

  private final Provider<AdsController> adsControllerProvider;

  /**
   * Only stores references. A null provider is not detected until injectMembers calls get() on it
   * and a NullPointerException is thrown.
   */
  public CustomSettingsViewModel_MembersInjector(
      Provider<ConfigController> configControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<TalkController> talkControllerProvider,
      Provider<PresenceController> presenceControllerProvider,
      Provider<AdsController> adsControllerProvider) {
    this.configControllerProvider = configControllerProvider;
    this.userControllerProvider = userControllerProvider;
    this.talkControllerProvider = talkControllerProvider;
    this.presenceControllerProvider = presenceControllerProvider;
    this.adsControllerProvider = adsControllerProvider;
  }

  /**
   * Forwards its five providers positionally to the constructor and returns the result as the
   * MembersInjector interface.
   */
  public static MembersInjector<CustomSettingsViewModel> create(
      Provider<ConfigController> configControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<TalkController> talkControllerProvider,
      Provider<PresenceController> presenceControllerProvider,
      Provider<AdsController> adsControllerProvider) {
    return new CustomSettingsViewModel_MembersInjector(configControllerProvider, userControllerProvider, talkControllerProvider, presenceControllerProvider, adsControllerProvider);
  }

  /**
   * Order matters only when providers have side effects: config is resolved first and ads last. An
   * exception partway through leaves the later fields untouched.
   */
  @Override
  public void injectMembers(CustomSettingsViewModel instance) {
    injectConfigController(instance, configControllerProvider.get());
    injectUserController(instance, userControllerProvider.get());
    injectTalkController(instance, talkControllerProvider.get());
    injectPresenceController(instance, presenceControllerProvider.get());
    injectAdsController(instance, adsControllerProvider.get());
  }

  @InjectedFieldSignature("com.mivavan.chat.app.ui.settings.CustomSettingsViewModel.configController")
  public static void injectConfigController(CustomSettingsViewModel instance,
      ConfigController configController) {
    instance.configController = configController;
  }

  @InjectedFieldSignature("com.mivavan.chat.app.ui.settings.CustomSettingsViewModel.userController")
  public static void injectUserController(CustomSettingsViewModel instance,
      UserController userController) {
    instance.userController = userController;
  }

  @InjectedFieldSignature("com.mivavan.chat.app.ui.settings.CustomSettingsViewModel.talkController")
  public static void injectTalkController(CustomSettingsViewModel instance,
      TalkController talkController) {
    instance.talkController = talkController;
  }

  /**
   * Writes the field directly, so presenceController must be visible to this package. The
   * annotation string names that field.
   */
  @InjectedFieldSignature("com.mivavan.chat.app.ui.settings.CustomSettingsViewModel.presenceController")
  public static void injectPresenceController(CustomSettingsViewModel instance,
      PresenceController presenceController) {
    instance.presenceController = presenceController;
  }

  /**
   * Passing null here clears adsController, because the value is stored without checks.
   */
  @InjectedFieldSignature("com.mivavan.chat.app.ui.settings.CustomSettingsViewModel.adsController")
  public static void injectAdsController(CustomSettingsViewModel instance,
      AdsController adsController) {
    instance.adsController = adsController;
  }
}
