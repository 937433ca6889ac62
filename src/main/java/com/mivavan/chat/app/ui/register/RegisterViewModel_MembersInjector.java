/*
 * Fills six dependency fields of an existing RegisterViewModel from Dagger Providers. The
 * providers are captured once at construction, either directly or through create, whose parameters
 * match the constructor's. injectMembers then resolves each provider and passes the value to a
 * static setter that assigns one field. The static setters can also be called alone, for example
 * from a test, to place a chosen object in one field without touching the others.
 */
package com.mivavan.chat.app.ui.register;

import com.mivavan.chat.app.data.controller.AlertController;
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
public final class RegisterViewModel_MembersInjector implements MembersInjector<RegisterViewModel> {
  /**
   * The providers are final and set only in the constructor, so one injector applies the same
   * bindings to every instance it fills.
   */
  private final Provider<AlertController> alertControllerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<ConfigController> configControllerProvider;

  private final Provider<TalkController> talkControllerProvider;

  private final Provider<FirebaseController> firebaseControllerProvider;

  private final Provider<SocketHelper> socketHelperProvider;

  /**
   * Each provider is kept unresolved, so no dependency is built until injectMembers runs.
   */
  public RegisterViewModel_MembersInjector(Provider<AlertController> alertControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<ConfigController> configControllerProvider,
      Provider<TalkController> talkControllerProvider,
      Provider<FirebaseController> firebaseControllerProvider,
      Provider<SocketHelper> socketHelperProvider) {
    this.alertControllerProvider = alertControllerProvider;
    this.userControllerProvider = userControllerProvider;
    this.configControllerProvider = configControllerProvider;
    this.talkControllerProvider = talkControllerProvider;
    this.firebaseControllerProvider = firebaseControllerProvider;
    this.socketHelperProvider = socketHelperProvider;
  }

  /**
   * Returns the interface type, so callers depend on MembersInjector rather than this class. It
   * does nothing beyond calling the constructor.
   */
  public static MembersInjector<RegisterViewModel> create(
      Provider<AlertController> alertControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<ConfigController> configControllerProvider,
      Provider<TalkController> talkControllerProvider,
      Provider<FirebaseController> firebaseControllerProvider,
      Provider<SocketHelper> socketHelperProvider) {
    return new RegisterViewModel_MembersInjector(alertControllerProvider, userControllerProvider, configControllerProvider, talkControllerProvider, firebaseControllerProvider, socketHelperProvider);
  }

  /**
   * Fields are set in declaration order: alert, user, config, talk, firebase, then socket helper.
   * If a provider's get() throws, the fields after it stay unset, while those before it keep their
   * new values.
   */
  @Override
  public void injectMembers(RegisterViewModel instance) {
    injectAlertController(instance, alertControllerProvider.get());
    injectUserController(instance, userControllerProvider.get());
    injectConfigController(instance, configControllerProvider.get());
    injectTalkController(instance, talkControllerProvider.get());
    injectFirebaseController(instance, firebaseControllerProvider.get());
    injectSocketHelper(instance, socketHelperProvider.get());
  }

  /**
   * The annotation records, as a fully qualified string, the field this setter writes.
   */
  @InjectedFieldSignature("com.mivavan.chat.app.ui.register.RegisterViewModel.alertController")
  public static void injectAlertController(RegisterViewModel instance,
      AlertController alertController) {
    instance.alertController = alertController;
  }

  @InjectedFieldSignature("com.mivavan.chat.app.ui.register.RegisterViewModel.userController")
  public static void injectUserController(RegisterViewModel instance,
      UserController userController) {
    instance.userController = userController;
  }

  @InjectedFieldSignature("com.mivavan.chat.app.ui.register.RegisterViewModel.configController")
  public static void injectConfigController(RegisterViewModel instance,
      ConfigController configController) {
    instance.configController = configController;
  }

  @InjectedFieldSignature("com.mivavan.chat.app.ui.register.RegisterViewModel.talkController")
  public static void injectTalkController(RegisterViewModel instance,
      TalkController talkController) {
    instance.talkController = talkController;
  }

  @InjectedFieldSignature("com.mivavan.chat.app.ui.register.RegisterViewModel.firebaseController")
  public static void injectFirebaseController(RegisterViewModel instance,
      FirebaseController firebaseController) {
    instance.firebaseController = firebaseController;
  }

  /**
   * No null check is made, so a null socketHelper is stored as is.
   */
  @InjectedFieldSignature("com.mivavan.chat.app.ui.register.RegisterViewModel.socketHelper")
  public static void injectSocketHelper(RegisterViewModel instance, SocketHelper socketHelper) {
    instance.socketHelper = socketHelper;
  }
}
