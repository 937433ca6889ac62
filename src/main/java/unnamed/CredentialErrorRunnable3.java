/*
 * Reports a credential-creation error to the callback returned by the controller's d() when run.
 * Kind 0 passes the stored exception on as it is. Any other kind replaces a null exception with a
 * CreateCredentialUnknownException.
 */
package unnamed;

import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialUnknownException;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;

public final class CredentialErrorRunnable3 implements Runnable {
    public final int kind;
    public final CreateDigitalCredentialController controller;
    public final CreateCredentialException error;

    public CredentialErrorRunnable3(CreateDigitalCredentialController createDigitalCredentialController, CreateCredentialException createCredentialException, int i) {
        this.kind = i;
        this.controller = createDigitalCredentialController;
        this.error = createCredentialException;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                int i = CreateDigitalCredentialController.j;
                // Unlike the default branch, this passes a null error to onError unchanged.
                this.controller.d().onError(this.error);
                return;
            default:
                int i2 = CreateDigitalCredentialController.j;
                CreateDigitalCredentialController createDigitalCredentialController = this.controller;
                // The null check means the callback never gets null in this branch; for example,
                // kind 1 built with a null error reports an unknown exception with the message
                // "Unexpected configuration error".
                createDigitalCredentialController.d().onError(this.error == null ? new CreateCredentialUnknownException("Unexpected configuration error") : this.error);
                return;
        }
    }
}
