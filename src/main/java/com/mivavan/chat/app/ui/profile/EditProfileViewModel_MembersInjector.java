/*
 * Fills the five injectable fields of an EditProfileViewModel through Dagger's MembersInjector
 * contract. The constructor stores one javax.inject Provider per dependency, and the static create
 * factory just forwards to it. injectMembers then calls get() on each provider once and passes the
 * value to a matching static inject method, which assigns the field directly. Those static methods
 * can also be called on their own to set a single field. They need the target fields to be visible
 * from this package.
 */
package com.mivavan.chat.app.ui.profile;

import com.mivavan.chat.app.data.controller.AdsController;
import com.mivavan.chat.app.data.controller.ConfigController;
import com.mivavan.chat.app.data.controller.PresenceController;
import com.mivavan.chat.app.data.controller.UserController;
import com.mivavan.chat.app.task.UploadImageProfileTask;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class EditProfileViewModel_MembersInjector implements MembersInjector<EditProfileViewModel> {
  /**
   * Providers are kept rather than values, so nothing is obtained until injectMembers runs, and
   * each run asks every provider again.
   */
  private final Provider<UserController> userControllerProvider;

  private final Provider<ConfigController> configControllerProvider;

  private final Provider<PresenceController> presenceControllerProvider;

  private final Provider<AdsController> adsControllerProvider;

  private final Provider<UploadImageProfileTask> uploadImageProfileTaskProvider;

  public EditProfileViewModel_MembersInjector(Provider<UserController> userControllerProvider,
      Provider<ConfigController> configControllerProvider,
      Provider<PresenceController> presenceControllerProvider,
      Provider<AdsController> adsControllerProvider,
      Provider<UploadImageProfileTask> uploadImageProfileTaskProvider) {
    this.userControllerProvider = userControllerProvider;
    this.configControllerProvider = configControllerProvider;
    this.presenceControllerProvider = presenceControllerProvider;
    this.adsControllerProvider = adsControllerProvider;
    this.uploadImageProfileTaskProvider = uploadImageProfileTaskProvider;
  }

  /**
   * No argument is checked here, so a null provider only shows up as a NullPointerException when
   * injectMembers calls its get().
   */
  public static MembersInjector<EditProfileViewModel> create(
      Provider<UserController> userControllerProvider,
      Provider<ConfigController> configControllerProvider,
      Provider<PresenceController> presenceControllerProvider,
      Provider<AdsController> adsControllerProvider,
      Provider<UploadImageProfileTask> uploadImageProfileTaskProvider) {
    return new EditProfileViewModel_MembersInjector(userControllerProvider, configControllerProvider, presenceControllerProvider, adsControllerProvider, uploadImageProfileTaskProvider);
  }

  @Override
  public void injectMembers(EditProfileViewModel instance) {
    // Fields are set in this fixed order: user, config, presence, ads, then upload task. If any
    // get() throws, the fields after it keep whatever value they had before.
    injectUserController(instance, userControllerProvider.get());
    injectConfigController(instance, configControllerProvider.get());
    injectPresenceController(instance, presenceControllerProvider.get());
    injectAdsController(instance, adsControllerProvider.get());
    injectUploadImageProfileTask(instance, uploadImageProfileTaskProvider.get());
  }

  /**
   * The annotation names the target field by its full path. The plain assignment below compiles
   * only while that field is not private, and any value, null included, is written as given.
   */
  @InjectedFieldSignature("com.mivavan.chat.app.ui.profile.EditProfileViewModel.userController")
  public static void injectUserController(EditProfileViewModel instance,
      UserController userController) {
    instance.userController = userController;
  }

  @InjectedFieldSignature("com.mivavan.chat.app.ui.profile.EditProfileViewModel.configController")
  public static void injectConfigController(EditProfileViewModel instance,
      ConfigController configController) {
    instance.configController = configController;
  }

  @InjectedFieldSignature("com.mivavan.chat.app.ui.profile.EditProfileViewModel.presenceController")
  public static void injectPresenceController(EditProfileViewModel instance,
      PresenceController presenceController) {
    instance.presenceController = presenceController;
  }

  @InjectedFieldSignature("com.mivavan.chat.app.ui.profile.EditProfileViewModel.adsController")
  public static void injectAdsController(EditProfileViewModel instance,
      AdsController adsController) {
    instance.adsController = adsController;
  }

  @InjectedFieldSignature("com.mivavan.chat.app.ui.profile.EditProfileViewModel.uploadImageProfileTask")
  public static void injectUploadImageProfileTask(EditProfileViewModel instance,
      UploadImageProfileTask uploadImageProfileTask) {
    instance.uploadImageProfileTask = uploadImageProfileTask;
  }

}
