/*
 * Lets a generated component inject members into a given SplashScreenActivity.
 */
package com.mivavan.chat.app.ui.splash;

public interface SplashScreenActivity_GeneratedInjector {
  void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity);
}
