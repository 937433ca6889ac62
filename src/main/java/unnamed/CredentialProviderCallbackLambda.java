/*
 * Turns a restore-credential response from Play services blockstore into a result for a credential
 * manager callback. Variant 0 handles a create response and any other variant a get response. Each
 * builds its result inside a try, then posts either the result or the caught exception to the
 * stored executor, so the callback is reached only through executor.execute. Both paths consult
 * the same cancellationSignal check before posting.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.CancellationSignal;

import androidx.credentials.Credential;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.CreateCredentialUnknownException;
import androidx.credentials.internal.RequestValidationHelper;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.CredentialProviderController;
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;

import com.google.android.gms.auth.blockstore.restorecredential.CreateRestoreCredentialResponse;
import com.google.android.gms.auth.blockstore.restorecredential.GetRestoreCredentialResponse;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class CredentialProviderCallbackLambda implements Function1 {
    public final /* synthetic */ int variant;
    public final /* synthetic */ CancellationSignal cancellationSignal;
    public final /* synthetic */ Executor executor;
    public final /* synthetic */ CredentialManagerCallback callback;

    /**
     * The controller argument is not stored; only the signal, executor and callback are kept.
     */
    public /* synthetic */ CredentialProviderCallbackLambda(CredentialProviderController controller, CancellationSignal cancellationSignal, Executor executor, CredentialManagerCallback callback, int variant) {
        this.variant = variant;
        this.cancellationSignal = cancellationSignal;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object argument) {
        Unit unit = Unit.a;
        switch (this.variant) {
            case 0:
                CreateRestoreCredentialResponse createRestoreCredentialResponse = (CreateRestoreCredentialResponse) argument;
                int createControllerValue = CredentialProviderCreateRestoreCredentialController.e;
                try {
                    BaseBundle responseBundle = createRestoreCredentialResponse.getResponseBundle();
                    // A missing string under this key becomes a CreateCredentialUnknownException,
                    // which the catch below routes to the callback like any other error.
                    String responseJson = responseBundle.getString("androidx.credentials.BUNDLE_KEY_CREATE_RESTORE_CREDENTIAL_RESPONSE");
                    if (responseJson == null) {
                        throw new CreateCredentialUnknownException("The response bundle did not contain the response data. This should not happen.");
                    }
                    androidx.credentials.CreateRestoreCredentialResponse credentialResponse = new androidx.credentials.CreateRestoreCredentialResponse();
                    // When the check on the JSON string returns false, an IllegalArgumentException
                    // is thrown, and it too ends in the catch, so the callback sees a failure
                    // instead of the exception leaving invoke.
                    if (!RequestValidationHelper.Companion.a(responseJson)) {
                        throw new IllegalArgumentException("registrationResponseJson must not be empty, and must be a valid JSON");
                    }
                    // Results are only delivered while the request is not cancelled
                    if (!CredentialProviderPlayServicesImpl.Companion.a(this.cancellationSignal)) {
                        this.executor.execute(new CallbackDispatchRunnable(20, this.callback, credentialResponse));
                    }
                } catch (Exception e) {
                    // Failures pass the same signal check as successes, so when that check returns
                    // true neither path posts anything and the callback receives nothing for this
                    // response.
                    if (!CredentialProviderPlayServicesImpl.Companion.a(this.cancellationSignal)) {
                        this.executor.execute(new CallbackExceptionRunnable(this.callback, e, 1));
                    }
                }
                // invoke returns Unit.a whether a result was posted, an error was posted or
                // nothing was posted.
                return unit;
            default:
                GetRestoreCredentialResponse getRestoreCredentialResponse = (GetRestoreCredentialResponse) argument;
                int getControllerValue = CredentialProviderGetRestoreCredentialController.f;
                try {
                    // The response bundle and the restore-credential type string go to
                    // Credential.Companion.a, and its result is wrapped in a
                    // GetCredentialResponse; any exception there skips the success post and goes
                    // to the catch.
                    GetCredentialResponse credentialResult = new GetCredentialResponse(Credential.Companion.a(getRestoreCredentialResponse.getResponseBundle(), "androidx.credentials.TYPE_RESTORE_CREDENTIAL"));
                    if (!CredentialProviderPlayServicesImpl.Companion.a(this.cancellationSignal)) {
                        this.executor.execute(new CallbackResponseRunnable(this.callback, credentialResult, 0));
                    }
                } catch (Exception e) {
                    if (!CredentialProviderPlayServicesImpl.Companion.a(this.cancellationSignal)) {
                        this.executor.execute(new CallbackExceptionRunnable(this.callback, e, 2));
                    }
                }
                return unit;
        }
    }
}
