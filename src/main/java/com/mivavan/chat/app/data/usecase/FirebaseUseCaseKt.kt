/*
 * Maps auth state to a login-method string.
 */
package com.mivavan.chat.app.data.usecase

internal fun resolveFirebaseLoginMethod(
  isAnonymous: Boolean,
  userProviderId: String?,
  providerIds: List<String>,
): String {
  return if (isAnonymous) {
    "anonymous"
  } else {
    // Takes the first non-"firebase" provider: ["firebase", "google.com"] gives "google.com". With
    // none, it falls back to the user's provider id, then "firebase".
    providerIds.firstOrNull { "firebase" != it } ?: userProviderId ?: "firebase"
  }
}
