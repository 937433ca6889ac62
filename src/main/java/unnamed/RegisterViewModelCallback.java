/*
 * Sends one argument to a static RegisterViewModel handler chosen by variant, passing the held
 * view model first and returning whatever the handler returns.
 */
package unnamed;

import com.mivavan.chat.app.ui.register.RegisterAuthUser;
import com.mivavan.chat.app.ui.register.RegisterViewModel;

import kotlin.jvm.functions.Function1;

public final class RegisterViewModelCallback implements Function1 {
    public final int variant;
    public final RegisterViewModel viewModel;

    public RegisterViewModelCallback(RegisterViewModel registerViewModel, int i) {
        this.variant = i;
        this.viewModel = registerViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Variants 0, 2, 4 and 7 expect a RegisterAuthUser, 1, 3 and 5 expect a Throwable, and 6
        // expects a String. Any value outside 0 to 7 reaches onAuthUserSaveError and expects a
        // Throwable. A wrong type raises ClassCastException, while null passes the cast and
        // reaches the handler.
        switch (this.variant) {
            case 0:
                return RegisterViewModel.onAuthUserCreated(this.viewModel, (RegisterAuthUser) obj);
            case 1:
                return RegisterViewModel.onAuthUserCreateError(this.viewModel, (Throwable) obj);
            case 2:
                return RegisterViewModel.onAuthUserLoaded(this.viewModel, (RegisterAuthUser) obj);
            case 3:
                return RegisterViewModel.onAuthUserLoadError(this.viewModel, (Throwable) obj);
            case 4:
                return RegisterViewModel.onAuthUserUpdated(this.viewModel, (RegisterAuthUser) obj);
            case 5:
                return RegisterViewModel.onAuthUserUpdateError(this.viewModel, (Throwable) obj);
            case 6:
                return RegisterViewModel.onTextReceived(this.viewModel, (String) obj);
            case 7:
                return RegisterViewModel.onAuthUserSaved(this.viewModel, (RegisterAuthUser) obj);
            default:
                return RegisterViewModel.onAuthUserSaveError(this.viewModel, (Throwable) obj);
        }
    }
}
