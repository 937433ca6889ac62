/*
 * Binds a RegisterActivity to a two-argument function and forwards each call to a static method
 * chosen by variant. Variant 0 calls p with a ContinueBtn and RegisterAgreements, 1 calls v with a
 * Composer and Integer, and any other value calls m with two Strings. The arguments are cast to
 * those types, so a mismatch throws ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.mivavan.chat.app.ui.register.ContinueBtn;
import com.mivavan.chat.app.ui.register.RegisterActivity;
import com.mivavan.chat.app.ui.register.RegisterAgreements;

import kotlin.jvm.functions.Function2;

public final class RegisterActivityCallback implements Function2 {
    public final int variant;
    public final RegisterActivity activity;

    public RegisterActivityCallback(RegisterActivity activity, int i) {
        this.variant = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return RegisterActivity.p(this.activity, (ContinueBtn) obj, (RegisterAgreements) obj2);
            case 1:
                return RegisterActivity.v(this.activity, (Composer) obj, (Integer) obj2);
            default:
                return RegisterActivity.m(this.activity, (String) obj, (String) obj2);
        }
    }
}
