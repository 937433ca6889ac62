/*
 * Populates eight dependency fields of an existing SplashScreenViewModel: the config, block
 * profile, alert, firebase, user, talk and ads controllers, plus a socket helper. Construction
 * stores one Provider per field. injectMembers then asks each provider for a value and hands it to
 * a static setter that assigns one field directly. The static setters are public, so a single
 * field can be set without calling the whole injector. The caller supplies the view model
 * instance; this class never constructs it.
 */
package com.mivavan.chat.app.ui.splash;

import com.mivavan.chat.app.data.controller.AdsController;
import com.mivavan.chat.app.data.controller.AlertController;
import com.mivavan.chat.app.data.controller.BlockProfileController;
import com.mivavan.chat.app.data.controller.ConfigController;
import com.mivavan.chat.app.data.controller.FirebaseController;
import com.mivavan.chat.app.data.controller.TalkController;
import com.mivavan.chat.app.data.controller.UserController;
import com.mivavan.chat.app.socket.SocketHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SplashScreenViewModel_MembersInjector implements MembersInjector<SplashScreenViewModel> {
  /**
   * The fields match the constructor parameters one to one and are never reassigned, so every
   * injectMembers call on this injector uses the same eight providers.
   */
  private final Provider<ConfigController> configControllerProvider;

  private final Provider<BlockProfileController> blockProfileControllerProvider;

  private final Provider<AlertController> alertControllerProvider;

  private final Provider<FirebaseController> firebaseControllerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<TalkController> talkControllerProvider;

  private final Provider<AdsController> adsControllerProvider;

  private final Provider<SocketHelper> socketHelperProvider;

  /**
   * Providers are stored unresolved, so constructing this injector builds none of the eight
   * dependencies.
   */
  public SplashScreenViewModel_MembersInjector(Provider<ConfigController> configControllerProvider,
      Provider<BlockProfileController> blockProfileControllerProvider,
      Provider<AlertController> alertControllerProvider,
      Provider<FirebaseController> firebaseControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<TalkController> talkControllerProvider,
      Provider<AdsController> adsControllerProvider,
      Provider<SocketHelper> socketHelperProvider) {
    this.configControllerProvider = configControllerProvider;
    this.blockProfileControllerProvider = blockProfileControllerProvider;
    this.alertControllerProvider = alertControllerProvider;
    this.firebaseControllerProvider = firebaseControllerProvider;
    this.userControllerProvider = userControllerProvider;
    this.talkControllerProvider = talkControllerProvider;
    this.adsControllerProvider = adsControllerProvider;
    this.socketHelperProvider = socketHelperProvider;
  }

  /**
   * All eight provider types differ, so passing them in the wrong order fails to compile instead
   * of mixing up fields.
   */
  public static MembersInjector<SplashScreenViewModel> create(
      Provider<ConfigController> configControllerProvider,
      Provider<BlockProfileController> blockProfileControllerProvider,
      Provider<AlertController> alertControllerProvider,
      Provider<FirebaseController> firebaseControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<TalkController> talkControllerProvider,
      Provider<AdsController> adsControllerProvider,
      Provider<SocketHelper> socketHelperProvider) {
    return new SplashScreenViewModel_MembersInjector(configControllerProvider, blockProfileControllerProvider, alertControllerProvider, firebaseControllerProvider, userControllerProvider, talkControllerProvider, adsControllerProvider, socketHelperProvider);
  }

  /**
   * Resolution runs from top to bottom, config first and socket helper last. A get() that throws
   * stops the sequence. For example, a failure in the user provider leaves config, block profile,
   * alert and firebase set, while user, talk, ads and socket helper keep their previous values.
   */
  @Override
  public void injectMembers(SplashScreenViewModel instance) {
    injectConfigController(instance, configControllerProvider.get());
    injectBlockProfileController(instance, blockProfileControllerProvider.get());
    injectAlertController(instance, alertControllerProvider.get());
    injectFirebaseController(instance, firebaseControllerProvider.get());
    injectUserController(instance, userControllerProvider.get());
    injectTalkController(instance, talkControllerProvider.get());
    injectAdsController(instance, adsControllerProvider.get());
    injectSocketHelper(instance, socketHelperProvider.get());
  }

  /**
   * The annotation string records the fully qualified field written below. The assignment needs
   * that field to be non-private and visible from this package.
   */
  @InjectedFieldSignature("com.mivavan.chat.app.ui.splash.SplashScreenViewModel.configController")
  public static void injectConfigController(SplashScreenViewModel instance,
      ConfigController configController) {
    instance.configController = configController;
  }

  @InjectedFieldSignature("com.mivavan.chat.app.ui.splash.SplashScreenViewModel.blockProfileController")
  public static void injectBlockProfileController(SplashScreenViewModel instance,
      BlockProfileController blockProfileController) {
    instance.blockProfileController = blockProfileController;
  }

  @InjectedFieldSignature("com.mivavan.chat.app.ui.splash.SplashScreenViewModel.alertController")
  public static void injectAlertController(SplashScreenViewModel instance,
      AlertController alertController) {
    instance.alertController = alertController;
  }

  @InjectedFieldSignature("com.mivavan.chat.app.ui.splash.SplashScreenViewModel.firebaseController")
  public static void injectFirebaseController(SplashScreenViewModel instance,
      FirebaseController firebaseController) {
    instance.firebaseController = firebaseController;
  }

  @InjectedFieldSignature("com.mivavan.chat.app.ui.splash.SplashScreenViewModel.userController")
  public static void injectUserController(SplashScreenViewModel instance,
      UserController userController) {
    instance.userController = userController;
  }

  @InjectedFieldSignature("com.mivavan.chat.app.ui.splash.SplashScreenViewModel.talkController")
  public static void injectTalkController(SplashScreenViewModel instance,
      TalkController talkController) {
    instance.talkController = talkController;
  }

  /**
   * Can be called on its own to put in a different AdsController, leaving the other seven fields
   * alone.
   */
  @InjectedFieldSignature("com.mivavan.chat.app.ui.splash.SplashScreenViewModel.adsController")
  public static void injectAdsController(SplashScreenViewModel instance,
      AdsController adsController) {
    instance.adsController = adsController;
  }

  /**
   * Like the other setters, this is a plain field write with no null check, so a null socketHelper
   * overwrites any existing value.
   */
  @InjectedFieldSignature("com.mivavan.chat.app.ui.splash.SplashScreenViewModel.socketHelper")
  public static void injectSocketHelper(SplashScreenViewModel instance, SocketHelper socketHelper) {
    instance.socketHelper = socketHelper;
  }
}
