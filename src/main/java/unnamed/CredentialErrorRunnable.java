/*
 * Delivers a GetCredentialException to a CredentialManagerCallback when run. This lets the error
 * report run on whatever thread or executor runs this Runnable. Kinds 0 and 1 pass the stored
 * exception straight through. Any other kind passes a GetCredentialUnknownException instead when
 * the stored exception is null.
 */
package unnamed;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.credentials.playservices.controllers.identitycredentials.getdigitalcredential.CredentialProviderGetDigitalCredentialController;

public final class CredentialErrorRunnable implements Runnable {
   public final int kind;
   public final CredentialManagerCallback callback;
   public final GetCredentialException exception;

   public CredentialErrorRunnable(CredentialManagerCallback callback, GetCredentialException exception, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.exception = exception;
   }

   @Override
   public void run() {
      int mode = this.kind;
      GetCredentialException error = this.exception;
      CredentialManagerCallback target = this.callback;
      switch (mode) {
         case 0:
            // Reads a static field of the controller and discards the value. The callback then
            // gets the same error it would get under kind 1.
            int controllerValue = CredentialProviderGetDigitalCredentialController.j;
            target.onError(error);
            break;
         case 1:
            target.onError(error);
            break;
         default:
            // In this branch the callback is never handed a null error: null becomes an
            // unknown-error exception with a fixed message.
            if (error == null) {
               GetCredentialUnknownException unknownError = new GetCredentialUnknownException("No provider data returned");
               target.onError(unknownError);
            } else {
               target.onError(error);
            }
      }
   }
}
