/*
 * Reports a failed password-credential creation to the controller's callback as a
 * CreateCredentialUnknownException, with resultFlag choosing the message: 0 means no provider data
 * came back, and any other value means the selector UI could not be launched.
 */
package unnamed

import androidx.credentials.exceptions.CreateCredentialUnknownException
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController

class CreatePasswordErrorRunnable(
    val controller: CreatePasswordCredentialController,
    val resultFlag: Int
) : Runnable {
    override fun run() {
        when (resultFlag) {
            0 -> controller.callback.onError(
                CreateCredentialUnknownException("No provider data returned.")
            )

            else -> controller.callback.onError(
                CreateCredentialUnknownException(
                    "Failed to launch the selector UI. Hint: ensure the `context` parameter is " +
                            "an Activity-based context."
                )
            )
        }
    }
}
