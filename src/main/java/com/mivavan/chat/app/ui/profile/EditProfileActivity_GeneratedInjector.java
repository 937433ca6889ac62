/*
 * Contract that a component fulfils to inject fields into an EditProfileActivity.
 */
package com.mivavan.chat.app.ui.profile;

public interface EditProfileActivity_GeneratedInjector {
  void injectEditProfileActivity(EditProfileActivity editProfileActivity);
}
