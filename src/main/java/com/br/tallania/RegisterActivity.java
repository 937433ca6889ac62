/*
 * Screen where the user signs in with Google to create or link a profile. Tapping the button
 * launches the Google sign-in intent. onActivityResult hands the result to handleSignInResult,
 * which passes the account to firebaseAuthWithGoogle. That method posts UserNeedCreateEvent, which
 * this activity's own subscriber turns into a progress dialog, and signs into Firebase with the ID
 * token. updateUI then stores the email and uid and either updates the existing local user and
 * opens MainActivity, or calls syncV2 and waits for UserCreatedEvent, whose handler opens
 * MainActivity. The activity is registered with EventBus from onCreate until onDestroy, and the
 * progress dialog field is shared by all these handlers.
 */
package com.br.tallania;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.br.tallania.controller.ConfigController;
import com.br.tallania.controller.UserController;
import com.br.tallania.events.UserCreatedEvent;
import com.br.tallania.events.UserNeedCreateEvent;
import com.br.tallania.util.AppConstants;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends AppCompatActivity {

    /**
     * Tags the sign-in launch so onActivityResult handles only that result and ignores other
     * request codes.
     */
    private static final int RC_SIGN_IN = 9999;
    private FirebaseAuth mAuth;
    /**
     * Created lazily by userNeedCreateEvent; the failure paths dismiss it and reset it to null.
     */
    private ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        // finish() does not return from onCreate, so the rest of this method still runs, and the
        // EventBus registration is undone in onDestroy.
        if(UserController.getInstance().haveLocalDetail()) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }

        // Required for the two @Subscribe methods to receive events; the unregister call in
        // onDestroy matches it.
        EventBus.getDefault().register(this);
        mAuth = FirebaseAuth.getInstance();
        SignInButton signInButton = findViewById(R.id.sign_in_button);
        // Failures while building or launching the sign-in intent are logged rather than thrown.
        signInButton.setOnClickListener(v -> {
            try {
                signIn();
            } catch (Exception e) {
                Log.e("SignInButton", e.getLocalizedMessage(), e);
            }
        });

        TextView terms = findViewById(R.id.terms_button);
        terms.setOnClickListener(v -> {
            try {
                // If no app handles ACTION_VIEW for this URI, startActivity throws, and the catch
                // below logs the exception.
                Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.URL_TERMS));
                startActivity(browser);
            } catch (Exception e) {
                Log.e("terms", e.getLocalizedMessage(), e);
            }
        });

        // Replaces the default label of the Google button with the app's own string.
        setGooglePlusButtonText(signInButton, getString(R.string.register_continue));
    }

    private void signIn() {
        // Configure Google Sign In
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(AppConstants.DEFAULT_WEB_CLIENT_ID)
                .requestEmail()
                .build();

        Intent signInIntent = GoogleSignIn.getClient(this, gso).getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            // Signed in successfully, authenticate with Firebase.
            firebaseAuthWithGoogle(account);
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            if(progress != null && progress.isShowing()) {
                // The dialog reference is dropped after dismissing, so the next creation event builds
                // a fresh dialog.
                progress.dismiss();
                progress = null;
            }

            Log.w("signIn", "signInResult:failed code=" + e.getStatusCode());
        }
    }

    private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        Log.d("register", "firebaseAuthWithGoogle:" + acct.getId());
        // Posted before the Firebase sign-in starts, so the progress dialog appears on the main
        // thread while the request runs.
        EventBus.getDefault().post(new UserNeedCreateEvent());

        // Only the ID token is supplied; the access-token argument is null.
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, task -> {
                    if (task.isSuccessful()) {
                        // Sign in success, update UI with the signed-in user's information
                        Log.d("register", "signInWithCredential:success");
                        FirebaseUser user = mAuth.getCurrentUser();
                        updateUI(user);
                    } else {
                        // If sign in fails, display a message to the user.
                        Log.w("register", "signInWithCredential:failure", task.getException());
                        Toast.makeText(RegisterActivity.this, "Authentication failed.", Toast.LENGTH_SHORT).show();
                        updateUI(null);
                    }
                });
    }

    private void updateUI(FirebaseUser user) {
        try {
            if (user != null) {
                ConfigController.getInstance().insert("email", user.getEmail());
                ConfigController.getInstance().insert("google_uid", user.getUid());

                if (UserController.getInstance().haveLocalDetail()) {
                    // The current device_id config value is saved as old_uid before the local user
                    // is updated.
                    ConfigController.getInstance().insert("old_uid", ConfigController.getInstance().getConfig("device_id"));
                    UserController.getInstance().update(UserController.getInstance().getLocalUser());
                    Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
                else {
                    // The dialog stays shown and the activity waits for UserCreatedEvent before
                    // moving to MainActivity.
                    UserController.getInstance().syncV2();
                }
            } else {
                // On a failed sign-in the dialog is removed so the user can tap the button again.
                if(progress != null && progress.isShowing()) {
                    progress.dismiss();
                    progress = null;
                }
            }
        } catch(Exception e) {
            Log.w("register", "updateUI:failure", e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userCreatedEvent(final UserCreatedEvent event) {
        // The dialog is dismissed but the field is not cleared, because the activity finishes
        // right after.
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userNeedCreateEvent(final UserNeedCreateEvent event) {
        // The existing dialog is reused, and the isShowing check keeps a second
        // UserNeedCreateEvent from showing it again.
        if (progress == null)
            progress = new ProgressDialog(this);
        if (!progress.isShowing()) {
            progress.setMessage(getResources().getString(R.string.creating_profile));
            progress.setIndeterminate(true);
            progress.setCancelable(false);
            progress.show();
        }
    }

    protected void setGooglePlusButtonText(SignInButton signInButton, String buttonText) {
        // Find the TextView that is inside of the SignInButton and set its text
        for (int i = 0; i < signInButton.getChildCount(); i++) {
            View v = signInButton.getChildAt(i);

            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                tv.setText(buttonText);
                return;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no event is delivered to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
