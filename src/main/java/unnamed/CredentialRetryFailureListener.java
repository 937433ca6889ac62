/*
 * Failure listener for a Play services task that reacts when a credential operation fails. For
 * creation and retrieval it starts the operation again through a fallback controller. The mode
 * picks the operation: 0 creates a password, 1 creates a public-key credential, 2 clears
 * credential state, and any other value gets a credential. Each branch casts the stored owner and
 * payload to the types its mode expects. It then hands the same callback, executor and
 * cancellation signal onward, so the caller's callback gets the outcome of the retry rather than
 * the first failure.
 */
package unnamed;

import android.content.Context;
import android.os.CancellationSignal;
import android.util.Log;

import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CreatePasswordRequest;
import androidx.credentials.CreatePublicKeyCredentialRequest;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialOption;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.getcredential.GetCredentialController;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption;

import java.util.List;
import java.util.concurrent.Executor;

public final class CredentialRetryFailureListener implements OnFailureListener {
    public final int mode;
    /**
     * Role depends on mode: the controller in mode 0, the request in mode 1 and in the default
     * mode, and the provider implementation in mode 2.
     */
    public final Object owner;
    /**
     * Holds the counterpart of owner: the request in modes 0 and 2, and the controller in mode 1
     * and in the default mode.
     */
    public final Object payload;
    public final CancellationSignal cancellationSignal;
    public final Executor executor;
    public final CredentialManagerCallback callback;

    /**
     * General constructor; owner and payload must be passed in the roles the chosen mode casts
     * them to, or onFailure throws ClassCastException.
     */
    public CredentialRetryFailureListener(Object owner, Object payload, CredentialManagerCallback credentialManagerCallback, Executor executor, CancellationSignal cancellationSignal, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
        this.callback = credentialManagerCallback;
        this.executor = executor;
        this.cancellationSignal = cancellationSignal;
    }

    /**
     * Fixes mode 2 for clearing credential state; it takes the cancellation signal before the
     * executor, unlike the general constructor.
     */
    public CredentialRetryFailureListener(CredentialProviderPlayServicesImpl credentialProviderPlayServicesImpl, ClearCredentialStateRequest clearCredentialStateRequest, CancellationSignal cancellationSignal, Executor executor, CredentialManagerCallback credentialManagerCallback) {
        this.mode = 2;
        this.owner = credentialProviderPlayServicesImpl;
        this.payload = clearCredentialStateRequest;
        this.cancellationSignal = cancellationSignal;
        this.executor = executor;
        this.callback = credentialManagerCallback;
    }

    @Override
    public final void onFailure(Exception exception) {
        int mode = this.mode;
        CancellationSignal cancellationSignal = this.cancellationSignal;
        Executor executor = this.executor;
        CredentialManagerCallback credentialManagerCallback = this.callback;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (mode) {
            case 0:
                CreatePasswordRequest createPasswordRequest = (CreatePasswordRequest) payload;
                CreatePasswordCredentialController createPasswordCredentialController = (CreatePasswordCredentialController) owner;
                int passwordControllerConstant = CreatePasswordCredentialController.j;
                // exception.getClass() throws NullPointerException on a null exception before
                // anything is logged or retried; the other branches that check the exception do
                // the same.
                exception.getClass();
                Log.w("CreatePassword", "Pre-u credman create flow failed " + exception + "; retrying with gis flow");
                // Builds a new password controller from the failed controller's field e and passes
                // on the original request, callback, executor and signal.
                new CredentialProviderCreatePasswordController(createPasswordCredentialController.e).d(createPasswordRequest, credentialManagerCallback, executor, cancellationSignal);
                return;
            case 1:
                CreatePublicKeyCredentialRequest createPublicKeyCredentialRequest = (CreatePublicKeyCredentialRequest) owner;
                CreatePublicKeyCredentialController createPublicKeyCredentialController = (CreatePublicKeyCredentialController) payload;
                int publicKeyControllerConstant = CreatePublicKeyCredentialController.j;
                exception.getClass();
                // The request is checked for null in the same way before the retry starts.
                createPublicKeyCredentialRequest.getClass();
                Log.w("CreatePublicKey", "Pre-u credman PK create flow failed " + exception + "; retrying with gis flow");
                int providerControllerConstant = CredentialProviderCreatePublicKeyCredentialController.j;
                new CredentialProviderCreatePublicKeyCredentialController(createPublicKeyCredentialController.e).f(createPublicKeyCredentialRequest, credentialManagerCallback, executor, cancellationSignal);
                return;
            case 2:
                // Clearing is not retried here; the request, signal, executor, callback and
                // exception all go to a static handler of the provider implementation.
                CredentialProviderPlayServicesImpl.$r8$lambda$1UTL_i4hwhJk_BYM4Zcx0ZRJ19w((CredentialProviderPlayServicesImpl) owner, (ClearCredentialStateRequest) payload, cancellationSignal, executor, credentialManagerCallback, exception);
                return;
            default:
                // In this branch owner is the request and payload is the GetCredentialController,
                // whose Context backs both fallback controllers.
                GetCredentialRequest getCredentialRequest = (GetCredentialRequest) owner;
                Context context = ((GetCredentialController) payload).e;
                int getControllerConstant = GetCredentialController.j;
                exception.getClass();
                CredentialProviderPlayServicesImpl.Companion_2.getClass();
                getCredentialRequest.getClass();
                // The first GetSignInWithGoogleOption found sends the retry to the sign-in-intent
                // controller and returns, so later options are not examined.
                for (CredentialOption credentialOption : (List<CredentialOption>) getCredentialRequest.a) {
                    if (credentialOption instanceof GetSignInWithGoogleOption) {
                        Log.w("GetCredentialController", "Pre-u credman get flow failed for get sign in intent; retrying with gis flow");
                        new CredentialProviderGetSignInIntentController(context).h(getCredentialRequest, cancellationSignal, executor, credentialManagerCallback);
                        return;
                    }
                }
                // Reached only when no option is a GetSignInWithGoogleOption, which includes an
                // empty option list; the begin-sign-in controller handles the retry.
                Log.w("GetCredentialController", "Pre-u credman get flow failed; retrying with gis flow");
                new CredentialProviderBeginSignInController(context).g(getCredentialRequest, cancellationSignal, executor, credentialManagerCallback);
                return;
        }
    }
}
