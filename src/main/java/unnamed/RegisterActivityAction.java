/*
 * Maps one callback type onto seven click handlers of RegisterActivity, chosen by the mode given
 * at construction; each branch calls a static handler with the stored activity and returns
 * whatever it returns.
 */
package unnamed;

import com.mivavan.chat.app.ui.register.RegisterActivity;

import kotlin.jvm.functions.Function0;

public final class RegisterActivityAction implements Function0 {

    public final int mode;
    public final RegisterActivity activity;

    public RegisterActivityAction(RegisterActivity registerActivity, int i) {
        this.mode = i;
        this.activity = registerActivity;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        RegisterActivity registerActivity = this.activity;
        // Modes 0 to 5 pick back, continue, terms, privacy, photo and gender; every other value,
        // negatives included, goes to the birth-date handler, so an unexpected mode never throws
        // here.
        switch (mode) {
            case 0:
                return RegisterActivity.onBackClick(registerActivity);
            case 1:
                return RegisterActivity.onContinueClick(registerActivity);
            case 2:
                return RegisterActivity.onTermsClick(registerActivity);
            case 3:
                return RegisterActivity.onPrivacyClick(registerActivity);
            case 4:
                return RegisterActivity.onPhotoClick(registerActivity);
            case 5:
                return RegisterActivity.onGenderClick(registerActivity);
            default:
                return RegisterActivity.onBirthDateClick(registerActivity);
        }
    }
}
