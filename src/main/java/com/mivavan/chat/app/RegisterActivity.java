/*
 * Handles first sign-in through anonymous (after a captcha check), Facebook or Google login,
 * showing only the buttons the LoginMethods extra enables. Each path shows a progress dialog,
 * posts a UserNeedCreateEvent and runs a FirebaseAuth task. Success or failure then goes to
 * continueWith. With a user, continueWith wipes local data, writes fresh config values, creates
 * the profile and reconnects the online socket on SingletonExecutor. A later UserCreatedEvent
 * either returns the user to this screen (ack "nok") or opens MainActivity. onResume shows a
 * blocking update dialog when the config asks for an update.
 */
package com.mivavan.chat.app;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.n;
import androidx.appcompat.app.o;

import c.c.b.a.f.d_2;
import c.c.b.a.h.c_2;
import c.c.b.a.h.h;

import com.facebook.l;
import com.facebook.login.L;
import com.facebook.login.widget.LoginButton;
import com.facebook.r;
import com.facebook.t;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.f_2;
import com.google.firebase.auth.q;
import com.google.firebase.auth.s;
import com.google.firebase.auth.v;
import com.mivavan.chat.app.controller.ConfigController;
import com.mivavan.chat.app.controller.FirebaseController;
import com.mivavan.chat.app.controller.UserController;
import com.mivavan.chat.app.dao.TalkDao;
import com.mivavan.chat.app.entity.LoginMethods;
import com.mivavan.chat.app.events.AccountExitedEvent;
import com.mivavan.chat.app.events.CleanTalksEvent;
import com.mivavan.chat.app.events.UserCreatedEvent;
import com.mivavan.chat.app.events.UserNeedCreateEvent;
import com.mivavan.chat.app.socket.SocketOnlineSingleton;
import com.mivavan.chat.app.util.AppConstants;
import com.mivavan.chat.app.util.AppUtils;
import com.mivavan.chat.app.util.SingletonExecutor;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.e_2;

public class RegisterActivity extends o {

    private static final String TAG = "RegisterActivity";
    private FirebaseAuth mAuth;
    private static final int RC_SIGN_IN = 9999;
    private ProgressDialog progress;
    private LoginButton loginFaceboook;
    private l mCallbackManager;
    private n dialogForceUpdate;
    /**
     * Read from the intent in onCreate and stored verbatim by continueWith. Either may be null
     * when the extra is absent.
     */
    private String showEuContent, verifyEuContent;

    /**
     * May be null after onCreate when the intent has no "lm" extra, so reads go through getLm.
     */
    private LoginMethods lm;

    /**
     * Creates a default LoginMethods the first time it is needed, so callers never see null.
     */
    private LoginMethods getLm() {
        if (lm == null) {
            lm = new LoginMethods();
        }
        return lm;
    }

    /**
     * Posts UserNeedCreateEvent before the task starts. The callback is bound to this activity and
     * passes a null user on failure, which only closes the progress dialog.
     */
    private void firebaseAuthWithAnonymous() {
        showProgress();
        Log.d(TAG, "firebaseAuthWithAnonymous");
        e_2.a().a(new UserNeedCreateEvent());
        mAuth.b()
                .a(this, (c_2<com.google.firebase.auth.c_2>) task -> {
                    q user = null;
                    if (task.e()) {
                        // Sign in success, update UI with the signed-in user's information
                        Log.d(TAG, "signInAnonymously:success");
                        user = mAuth.a();
                    } else {
                        // If sign in fails, display a message to the user.
                        Log.w(TAG, "signInAnonymously:failure", task.a());
                        Toast.makeText(RegisterActivity.this, "Authentication failed.",
                                Toast.LENGTH_SHORT).show();
                    }
                    continueWith(user);
                });
    }

    /**
     * All local writes happen on SingletonExecutor, off the main thread. The user id, configs and
     * chats are wiped before new values are written, so nothing from a previous account survives.
     * Values from getLm().getConfigs() go in first, and the inserts after them set specific keys.
     * show_captcha is "false" whenever user.D() is true; otherwise it follows isAwaysShowCaptcha.
     * For example, D() false and that flag true gives "true". startService runs only after
     * createProfile has returned.
     */
    private void continueWith(q user) {
        try {
            if (user != null) {
                SingletonExecutor.execute(() -> {
                    try {
                        String loginMethod = FirebaseController.getInstance().getLoginMethod(user);
                        // When user.D() is true, the device id is stored as temp_device_id;
                        // otherwise user.C() is stored, the same value later saved as
                        // fire_base_uid.
                        String tempDeviceId = (user.D()) ? AppUtils.getDeviceId() : user.C();
                        UserController.getInstance().resetUserId();
                        ConfigController.getInstance().deleteAll();
                        TalkDao.getInstance().deleteAll();
                        ConfigController.getInstance().receive(getLm().getConfigs());
                        ConfigController.getInstance().insert("show_captcha", (user.D()) ?
                                "false" : (getLm().isAwaysShowCaptcha()) ? "true" : "false");
                        ConfigController.getInstance().insert("VERIFY_EU_CONSENT", verifyEuContent);
                        ConfigController.getInstance().insert("SHOW_EU_CONSENT", showEuContent);
                        ConfigController.getInstance().insert("temp_device_id", tempDeviceId);
                        ConfigController.getInstance().insert("apelido", getString(R.string.anonymous));
                        ConfigController.getInstance().insert("fire_base_uid", user.C());
                        ConfigController.getInstance().insert("login", loginMethod);
                        UserController.getInstance().createProfile();
                        startService(true);

                    } catch (Exception e) {
                        Log.w(TAG, "continueWith:failure", e);
                        AppUtils.logException(e);
                    }
                });
            } else {
                // Clearing the field makes the next showProgress build a new dialog.
                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                    progress = null;
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "continueWith:failure", e);
            AppUtils.logException(e);
        }
    }


    /**
     * Exchanges the Facebook access token for a Firebase credential. Unlike the Google and
     * anonymous paths, the completion listener is registered without the activity argument.
     */
    private void firebaseAuthWithFacebook(com.facebook.b_2 token) {
        showProgress();
        e_2.a().a(new UserNeedCreateEvent());
        final com.google.firebase.auth.b_2 credential = f_2.a(token.k());
        mAuth.a(credential)
                .a((c_2<com.google.firebase.auth.c_2>) task -> {
                    q user = null;
                    if (task.e()) {
                        // Sign in success, update UI with the signed-in user's information
                        Log.d(TAG, "signInWithCredential:success");
                        user = mAuth.a();
                    } else {
                        // If sign in fails, display a message to the user.
                        Log.w(TAG, "signInWithCredential:failure", task.a());
                        Toast.makeText(RegisterActivity.this, "Authentication failed.",
                                Toast.LENGTH_SHORT).show();
                    }

                    continueWith(user);
                });
    }


    /**
     * Builds the Firebase credential from acct.H() with null as the second argument, then follows
     * the same success and failure handling as the other sign-in paths.
     */
    private void firebaseAuthWithGoogle(final GoogleSignInAccount acct) {
        showProgress();
        e_2.a().a(new UserNeedCreateEvent());
        com.google.firebase.auth.b_2 credential = v.a(acct.H(), null);
        mAuth.a(credential)
                .a(this, (c_2<com.google.firebase.auth.c_2>) task -> {
                    q user = null;
                    if (task.e()) {
                        // Sign in success, update UI with the signed-in user's information
                        Log.d("register", "signInWithCredential:success");
                        user = mAuth.a();
                    } else {
                        // If sign in fails, display a message to the user.
                        Log.w("register", "signInWithCredential:failure", task.a());
                        Toast.makeText(RegisterActivity.this, "Authentication failed.",
                                Toast.LENGTH_SHORT).show();
                    }
                    continueWith(user);
                });
    }

    /**
     * A null account is turned into the same exception type the task throws, so a single catch
     * covers both. The failure path closes the progress dialog and logs the status code.
     */
    private void handleSignInResult(h<GoogleSignInAccount> completedTask) {
        try {
            final GoogleSignInAccount account = completedTask.a(com.google.android.gms.common.api.b_2.class);
            if (account == null) {
                throw new com.google.android.gms.common.api.b_2(Status.c);
            }
            firebaseAuthWithGoogle(account);
        } catch (com.google.android.gms.common.api.b_2 e) {
            if (progress != null && progress.isShowing()) {
                progress.dismiss();
                progress = null;
            }
            Log.w("signInGoogle", "signInResult:failed code=" + e.a());

        }
    }


    private void hideProgress() {
        if (progress != null && !progress.isShowing()) {
            progress.dismiss();
        }
    }

    /**
     * Reuses one dialog and never shows it twice. Several callers reach this in sequence, such as
     * the Google button click and then firebaseAuthWithGoogle.
     */
    private void showProgress() {
        if (progress == null) {
            progress = new ProgressDialog(this);
        }
        if (!progress.isShowing()) {
            progress.setMessage(getResources().getString(R.string.please_wait));
            progress.setIndeterminate(true);
            progress.setCancelable(false);
            progress.show();
        }
    }


    /**
     * Requests sign-in options with the app's web client id. The result returns through
     * onActivityResult under request code 9999.
     */
    private void signInGoogle() {
        final GoogleSignInOptions.a_2 gso = new GoogleSignInOptions.a_2(GoogleSignInOptions.f);
        gso.a(AppConstants.DEFAULT_WEB_CLIENT_ID);
        gso.b();
        startActivityForResult(com.google.android.gms.auth.api.signin.a_2.a(this, gso.a()).i(), RC_SIGN_IN);
    }

    /**
     * Any existing socket is disconnected before a new one is created. When the task on the
     * current user fails with refresh, the call is repeated once with false.
     */
    private void startService(boolean refresh) {
        //disconnect if already connected
        SocketOnlineSingleton.getInstance().disconnect();
        q user = mAuth.a();
        if (user != null) {
            user.a(refresh).a((c_2<s>) task -> {
                if (task.e()) {
                    // The Firebase token update and the socket connect run in one executor task,
                    // so the socket connects only after the token has been handled.
                    SingletonExecutor.execute(() -> {
                        FirebaseController.getInstance().updateFirebaseToken(task);
                        SocketOnlineSingleton.getInstance().instantiateSocket().connect();
                    });
                } else if (refresh) {
                    startService(false);
                }
            });
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        e_2.a().b(this);
        // getSerializableExtra returns null when the extra is missing; getLm then falls back to a
        // default object.
        lm = (LoginMethods) getIntent().getSerializableExtra("lm");
        showEuContent = getIntent().getStringExtra("SHOW_EU_CONSENT");
        verifyEuContent = getIntent().getStringExtra("VERIFY_EU_CONSENT");
        loginFaceboook = findViewById(R.id.login_facebook);
        Button facebook = findViewById(R.id.continue_facebook);
        Button google = findViewById(R.id.continue_google);
        Button anonymous = findViewById(R.id.continue_anonymous);

        TextView termsButton = findViewById(R.id.terms_button);

        TextView noTalks = findViewById(R.id.no_talks);
        TextView dontWorry = findViewById(R.id.dont_worry);
        View signSpace = findViewById(R.id.continue_space);

        // Without anonymous login, the anonymous button and no_talks text are hidden and the
        // spacer is shown. For example, a Google-only configuration hides the Facebook and
        // anonymous buttons but keeps dont_worry visible.
        if (!getLm().isAnonymous()) {
            signSpace.setVisibility(View.VISIBLE);
            anonymous.setVisibility(View.GONE);
            noTalks.setVisibility(View.GONE);
        }

        if (!getLm().isFacebook()) {
            facebook.setVisibility(View.GONE);
        }

        if (!getLm().isGoogle()) {
            google.setVisibility(View.GONE);
        }

        if (!getLm().isGoogle() && !getLm().isFacebook()) {
            dontWorry.setVisibility(View.GONE);
        }

        // Initialize Facebook Login button
        mCallbackManager = l.a_2.a();
        loginFaceboook.setReadPermissions("email", "public_profile");
        // Results reach this callback only because onActivityResult forwards every request code
        // other than 9999 to mCallbackManager. Cancel and error go to hideProgress.
        loginFaceboook.a(mCallbackManager, new r<L>() {
            @Override
            public void onSuccess(L loginResult) {
                firebaseAuthWithFacebook(loginResult.a());
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "facebook:onCancel");
                hideProgress();
            }

            @Override
            public void onError(t error) {
                Log.d(TAG, "facebook:onError", error);
                hideProgress();
            }
        });
        // An existing Facebook token is reused directly. Without one, the hidden login button is
        // clicked to start the Facebook login flow.
        facebook.setOnClickListener(v -> {
            com.facebook.b_2 token = com.facebook.b_2.c();
            if (token == null) {
                loginFaceboook.callOnClick();
            } else {
                firebaseAuthWithFacebook(token);
            }
        });

        // Shows progress before launching the Google chooser, since the result arrives
        // asynchronously.
        google.setOnClickListener(v -> {
            showProgress();
            signInGoogle();
        });

        // Anonymous sign-in only starts after the captcha check succeeds.
        anonymous.setOnClickListener(view -> verifySpam());
        // Assigned after the click listeners that use it are attached. Clicks cannot be dispatched
        // before onCreate returns.
        mAuth = FirebaseAuth.getInstance();
        termsButton.setOnClickListener(view -> {
            try {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.chatapp.example/privacy-policy.html"));
                startActivity(browserIntent);
            } catch (Exception e) {
                Log.e("terms", e.getLocalizedMessage(), e);
            }
        });
    }

    /**
     * Runs a check keyed by R.string.captcha_key and bound to this activity. Only a success starts
     * anonymous sign-in; a failure is logged and the progress state is left unchanged.
     */
    private void verifySpam() {
        try {
            h task = c.c.b.a.f.c_2.a(this).a(getResources().getString(R.string.captcha_key));
            task.a(this, (c.c.b.a.h.e_2<d_2.a_2>) attestationResponse -> {
                firebaseAuthWithAnonymous();
            });
            task.a(this, (c.c.b.a.h.d_2) e -> {
                Log.e(TAG, e.getLocalizedMessage(), e);
                AppUtils.logException(e);
            });
        } catch (Exception e) {
            Log.e(TAG, "error check spam", e);
            AppUtils.logException(e);
        }
    }

    @Override
    protected void onDestroy() {
        e_2.a().c(this);
        super.onDestroy();
    }

    /**
     * Closes and clears the progress dialog, then calls mAuth.c().
     */
    @org.greenrobot.eventbus.o(threadMode = ThreadMode.MAIN)
    public void onAccountExitedEventEvent(AccountExitedEvent event) {
        if (progress != null) {
            progress.dismiss();
            progress = null;
        }

        mAuth.c();
    }

    /**
     * Request code 9999 carries the Google result, and anything else is passed to the Facebook
     * callback manager. hideProgress runs in both cases.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            h<GoogleSignInAccount> task = com.google.android.gms.auth.api.signin.a_2.a(data);
            handleSignInResult(task);
        } else {
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
        hideProgress();
    }

    @org.greenrobot.eventbus.o(threadMode = ThreadMode.MAIN)
    public void userCreatedEvent(UserCreatedEvent event) {
        if (progress != null) {
            progress.dismiss();
            progress = null;
        }
        if ("nok".equals(event.getAck())) {
            mAuth.c();
        } else {
            e_2.a().a(new CleanTalksEvent());
            final Intent i = new Intent(RegisterActivity.this, MainActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            finish();
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so returning from the store page re-checks whether an update is
        // still required.
        verifyAppVersion();
        super.onResume();
    }

    /**
     * When an update is needed, a new dialog is built only if none is showing, which avoids
     * stacking dialogs over repeated resumes. Its OK button opens the app's store listing and
     * shows a toast if no activity can open it. When no update is needed, any visible dialog is
     * dismissed.
     */
    private void verifyAppVersion() {
        try {
            boolean needUpdate = ConfigController.getInstance().needUpdateRegister();
            if (needUpdate) {
                if (dialogForceUpdate == null ||
                        !dialogForceUpdate.isShowing()) {
                    //let's show the dialog
                    final n.a_2 builder = new n.a_2(this);
                    builder.a(android.R.drawable.ic_dialog_alert);
                    builder.a(getResources().getText(R.string.please_update));
                    builder.b("OK", (dialog, which) -> {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mivavan.chat.app"));
                            startActivity(intent);

                        } catch (Exception anfe) {
                            Toast.makeText(
                                    getApplicationContext(),
                                    "Unable to Connect Try Again...",
                                    Toast.LENGTH_LONG).show();
                        }
                    });
                    builder.a(false);
                    dialogForceUpdate = builder.c();
                }
            } else {
                if (dialogForceUpdate != null &&
                        dialogForceUpdate.isShowing()) {
                    dialogForceUpdate.dismiss();
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @org.greenrobot.eventbus.o(threadMode = ThreadMode.MAIN)
    public void userNeedCreateEvent(UserNeedCreateEvent event) {
        showProgress();
    }
}
