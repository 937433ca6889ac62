/*
 * Requests a Play Integrity standard token bound to a request hash, suspending until the
 * provider's task completes. StandardIntegrityException is translated into app exceptions: code
 * -19 gets a dedicated type, and every other code is wrapped with its code and message. Exceptions
 * of any other type propagate unchanged.
 */
package com.mivavan.chat.app.data.usecase

import com.google.android.play.core.integrity.StandardIntegrityException
import com.google.android.play.core.integrity.StandardIntegrityManager
import kotlinx.coroutines.tasks.await

internal class PlayUserIntegrityTokenProvider(
  private val provider: StandardIntegrityManager.StandardIntegrityTokenProvider,
) : UserIntegrityTokenProvider {

  override suspend fun request(requestHash: String): String {
    try {
      val request =
        StandardIntegrityManager.StandardIntegrityTokenRequest.builder()
          .setRequestHash(requestHash)
          .build()
      // await() suspends the coroutine without blocking a thread. A task failure resurfaces here
      // as its exception, which is how the catch below receives it.
      return provider.request(request).await().token()
    } catch (exp: StandardIntegrityException) {
      // -19: the token provider is no longer valid
      if (exp.errorCode == -19) throw UserIntegrityProviderInvalidException()

      // The numeric error code is kept, so callers can still tell the other failure codes apart.
      throw UserIntegrityException(exp.errorCode, exp.message)
    }
  }
}
