/*
 * Function1 adapter that captures a cancellation signal, an executor and a
 * CredentialManagerCallback when it is built. When invoked with a ClearCredentialStateResponse, it
 * passes all four values to a static helper in CredentialProviderPlayServicesImpl and returns that
 * helper's result.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import com.google.android.gms.identitycredentials.ClearCredentialStateResponse;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

public final class ClearCredentialStateHandler
implements Function1 {
    public final CancellationSignal cancellationSignal;
    public final Executor executor;
    public final CredentialManagerCallback callback;

    @Override
    public final Object invoke(Object object) {
        CancellationSignal cancellationSignal = this.cancellationSignal;
        Executor executor = this.executor;
        CredentialManagerCallback credentialManagerCallback = this.callback;
        // The argument must be a ClearCredentialStateResponse, or the cast throws
        // ClassCastException before the helper runs.
        ClearCredentialStateResponse clearCredentialStateResponse = (ClearCredentialStateResponse)object;
        return CredentialProviderPlayServicesImpl.$r8$lambda$nLqf08e3fIgSrrhjRatjutfw5fE(cancellationSignal, executor, credentialManagerCallback, clearCredentialStateResponse);
    }

    /**
     * The values are stored as given, with no null checks, and each invoke reads them again.
     */
    public ClearCredentialStateHandler(CancellationSignal cancellationSignal, Executor executor, CredentialManagerCallback credentialManagerCallback) {
        this.cancellationSignal = cancellationSignal;
        this.executor = executor;
        this.callback = credentialManagerCallback;
    }
}
