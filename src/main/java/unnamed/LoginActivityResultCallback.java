/*
 * Routes an activity result to the captured LoginManager by passing the result code and intent to
 * its h method, with null as the third argument.
 */
package unnamed;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;

public final class LoginActivityResultCallback implements CallbackManagerImpl.Callback {
    public final LoginManager loginManager;

    public LoginActivityResultCallback(LoginManager loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public final void a(int resultCode, Intent intent) {
        LoginManager.Companion companion = LoginManager.i;
        this.loginManager.h(resultCode, intent, null);
    }
}
