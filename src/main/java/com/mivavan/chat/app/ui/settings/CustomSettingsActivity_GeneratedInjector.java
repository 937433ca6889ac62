/*
 * Lets a generated component inject members into a given CustomSettingsActivity.
 */
package com.mivavan.chat.app.ui.settings;

public interface CustomSettingsActivity_GeneratedInjector {
  void injectCustomSettingsActivity(CustomSettingsActivity customSettingsActivity);
}
