/*
 * Delivers the stored CreateCredentialException to onError on the controller's f field when run;
 * both branches of the kind switch make the same call, so every kind value gives the same result.
 */
package unnamed

import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController

class CreatePasswordErrorRunnable2(
    val controller: CredentialProviderCreatePasswordController,
    val error: CreateCredentialException,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val cb = controller.f
                cb.onError(error)
            }
            else -> {
                val cb = controller.f
                cb.onError(error)
            }
        }
    }
}
