/*
 * Runnable that reports a captured exception to a CredentialManagerCallback, translating it into a
 * credential exception type chosen by the kind given at construction. Both create paths report a
 * CreateCredentialUnknownException carrying only the original message, the restore-credential get
 * path keeps a NoCredentialException as is, and any other kind hands callback and exception to a
 * CredentialProviderPlayServicesImpl helper.
 */
package unnamed;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.CreateCredentialUnknownException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.credentials.exceptions.NoCredentialException;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;

public final class CredentialErrorNotifier implements Runnable {
    public final /* synthetic */ CredentialManagerCallback callback;
    public final /* synthetic */ Exception exception;
    public final /* synthetic */ int kind;

    public /* synthetic */ CredentialErrorNotifier(CredentialManagerCallback credentialManagerCallback, Exception exc, int kind) {
        this.kind = kind;
        this.callback = credentialManagerCallback;
        this.exception = exc;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int getRestoreCode;
        int createRestoreCode;
        int createDigitalCode;
        // Kinds 0 and 1 report identical errors; they differ only in which controller's static
        // field is read before the callback runs.
        switch (this.kind) {
            case 0:
                createDigitalCode = CreateDigitalCredentialController.j;
                // getMessage can return null, in which case the new exception carries a null
                // message; the original exception is not passed along as a cause.
                this.callback.onError(new CreateCredentialUnknownException(this.exception.getMessage()));
                break;
            case 1:
                createRestoreCode = CredentialProviderCreateRestoreCredentialController.e;
                this.callback.onError(new CreateCredentialUnknownException(this.exception.getMessage()));
                break;
            case 2:
                getRestoreCode = CredentialProviderGetRestoreCredentialController.f;
                CredentialManagerCallback credentialManagerCallback = this.callback;
                Exception exc = this.exception;
                // Only NoCredentialException passes through unchanged, so the callback can tell an
                // empty store from other failures; for example, an IOException with message m
                // becomes GetCredentialUnknownException(m).
                credentialManagerCallback.onError(exc instanceof NoCredentialException ? (GetCredentialException) exc : new GetCredentialUnknownException(exc.getMessage()));
                break;
            default:
                CredentialProviderPlayServicesImpl.$r8$lambda$AS0yfz0pVQO1Ewzm5zGeHqWtm6I(this.callback, this.exception);
                break;
        }
    }
}
