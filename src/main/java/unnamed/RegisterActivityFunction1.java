/*
 * Adapts four RegisterActivity handlers to the one-argument Function1 interface, casting the
 * argument to the type each handler takes and returning its result.
 */
package unnamed;

import com.mivavan.chat.app.ui.register.ContinueBtn;
import com.mivavan.chat.app.ui.register.RegisterActivity;
import com.mivavan.chat.app.ui.register.RegisterAgreements;

import kotlin.jvm.functions.Function1;

public final class RegisterActivityFunction1 implements Function1 {
    public final RegisterActivity activity;
    public final int $switch_field;

    @Override
    public final Object invoke(Object value) {
        switch ($switch_field) {
            case 0 -> {
                return RegisterActivity.onCheckedChange(activity, (Boolean) value);
            }
            case 1 -> {
                return RegisterActivity.onContinueClick(activity, (ContinueBtn) value);
            }
            case 2 -> {
                return RegisterActivity.onAgreementsChange(activity, (RegisterAgreements) value);
            }
            // Selector 3 and any other unlisted value call onInputChange, so the argument must
            // then be a String or the cast throws ClassCastException.
            default -> {
                return RegisterActivity.onInputChange(activity, (String) value);
            }
        }
    }

    public RegisterActivityFunction1(RegisterActivity activity, int i) {
        this.$switch_field = i;
        this.activity = activity;
    }
}
