/*
 * Delivers a stored credential response to a stored CredentialManagerCallback when run, so the
 * hand-off can be posted to an executor or thread as a plain Runnable.
 */
package unnamed;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;

public final class CallbackResultRunnable implements Runnable {
    public final CredentialManagerCallback callback;
    public final GetCredentialResponse response;
    public final int $switch_field;

    public CallbackResultRunnable(CredentialManagerCallback callback, GetCredentialResponse response, int i) {
        this.$switch_field = i;
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        // Both branches end in the same onResult call with the same response; selector 0 also
        // reads a static field of the restore-credential controller and discards the value.
        switch (this.$switch_field) {
            case 0: {
                GetCredentialResponse result = this.response;
                CredentialManagerCallback resultCallback = this.callback;
                int ignored = CredentialProviderGetRestoreCredentialController.f;
                resultCallback.onResult(result);
                break;
            }
            default: {
                GetCredentialResponse result = this.response;
                CredentialManagerCallback resultCallback = this.callback;
                resultCallback.onResult(result);
                break;
            }
        }
    }
}
