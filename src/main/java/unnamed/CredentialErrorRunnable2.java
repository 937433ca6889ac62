/*
 * When run, hands a captured GetCredentialException to the error callback that a sign-in-intent
 * controller returns from f(). As a Runnable, it can be passed to any thread or executor.
 */
package unnamed;

import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;

public final class CredentialErrorRunnable2 implements Runnable {
    /**
     * All three branches run the same two statements, so kind does not change what run does, and
     * any int value is accepted.
     */
    public final int kind;
    public final GetCredentialException error;
    public final CredentialProviderGetSignInIntentController controller;

    public CredentialErrorRunnable2(CredentialProviderGetSignInIntentController controller, GetCredentialException error, int i) {
        this.kind = i;
        this.controller = controller;
        this.error = error;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        GetCredentialException error = this.error;
        CredentialProviderGetSignInIntentController controller = this.controller;
        switch (kind) {
            case 0: {
                // The static j is read into a local first. The callback is fetched from
                // controller.f() when run executes, not at construction.
                int controllerCode = CredentialProviderGetSignInIntentController.j;
                controller.f().onError(error);
                break;
            }
            case 1: {
                int controllerCode = CredentialProviderGetSignInIntentController.j;
                controller.f().onError(error);
                break;
            }
            default: {
                int controllerCode = CredentialProviderGetSignInIntentController.j;
                controller.f().onError(error);
            }
        }

    }
}
