/*
 * Reports a stored GetCredentialException, when run, to the callback returned by the begin-sign-in
 * controller's e() method. Each of the three branches runs the same two lines, reading
 * CredentialProviderBeginSignInController.j and then calling onError with the exception, so mode
 * does not change the behaviour.
 */
package unnamed;

import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;

public final class SignInErrorRunnable implements Runnable {
    public final int mode;
    public final CredentialProviderBeginSignInController controller;
    public final GetCredentialException exception;

    /**
     * The controller and exception are fixed at construction, but e() is called only when run
     * executes, so it sees the controller's state at that moment.
     */
    public SignInErrorRunnable(CredentialProviderBeginSignInController credentialProviderBeginSignInController, GetCredentialException getCredentialException, int i) {
        this.mode = i;
        this.controller = credentialProviderBeginSignInController;
        this.exception = getCredentialException;
    }

    @Override
    public final void run() {
        int i = this.mode;
        GetCredentialException getCredentialException = this.exception;
        CredentialProviderBeginSignInController credentialProviderBeginSignInController = this.controller;
        // Mode 0, mode 1 and any other value all take identical paths; giving a mode its own
        // behaviour needs a different case body.
        switch (i) {
            case 0: {
                int unused = CredentialProviderBeginSignInController.j;
                credentialProviderBeginSignInController.e().onError(getCredentialException);
                break;
            }
            case 1: {
                int unused = CredentialProviderBeginSignInController.j;
                credentialProviderBeginSignInController.e().onError(getCredentialException);
                break;
            }
            default: {
                int unused = CredentialProviderBeginSignInController.j;
                credentialProviderBeginSignInController.e().onError(getCredentialException);
                break;
            }
        }
    }
}
