/*
 * Adapts FirebaseUseCase to UserLoginMethodResolver by passing getLoginMethod straight through, so
 * it gets the same anonymous handling and "firebase" fallback.
 */
package com.mivavan.chat.app.data.usecase

import com.google.firebase.auth.FirebaseUser

internal class FirebaseUseCaseLoginResolver(
  private val firebaseUseCase: FirebaseUseCase
) : UserLoginMethodResolver {

  override fun getLoginMethod(user: FirebaseUser?): String {
    return firebaseUseCase.getLoginMethod(user)
  }
}
