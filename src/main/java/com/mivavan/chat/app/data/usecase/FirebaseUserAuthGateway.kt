/*
 * Implements UserAuthGateway by signing out the shared FirebaseAuth instance.
 */
package com.mivavan.chat.app.data.usecase

import com.google.firebase.auth.FirebaseAuth

internal object FirebaseUserAuthGateway : UserAuthGateway {

  override fun signOut() {
    FirebaseAuth.getInstance().signOut()
  }
}
