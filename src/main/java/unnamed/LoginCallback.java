/*
 * Forwards each result code and Intent delivered through the Facebook SDK's CallbackManagerImpl to
 * LoginManager.h, together with the captured RegisterActivity$onCreate$1 instance.
 */
package unnamed;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.mivavan.chat.app.ui.register.RegisterActivity$onCreate$1;

public final class LoginCallback implements CallbackManagerImpl.Callback {
    public final LoginManager loginManager;
    public final RegisterActivity$onCreate$1 callback;

    public LoginCallback(LoginManager loginManager, RegisterActivity$onCreate$1 registerActivity$onCreate$1) {
        this.loginManager = loginManager;
        this.callback = registerActivity$onCreate$1;
    }

    @Override
    public final void a(int i, Intent intent) {
        LoginManager.Companion companion = LoginManager.i;
        // Both references are fixed at construction, so every result reaches the same manager and
        // callback.
        this.loginManager.h(i, intent, this.callback);
    }
}
