/*
 * Maps an integer kind to one of thirty fixed row-content helpers in
 * ComposableSingletons$EditProfileDialogsKt, so one class can serve as the three-argument content
 * function for every such row. Instances carry no state besides kind. invoke casts the RowScope
 * and Composer, passes the flags on still boxed and returns whatever the selected helper returns.
 * The mapping is purely positional, so renumbering a case changes which helper every existing
 * caller gets, with no compile error.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.mivavan.chat.app.ui.profile.ComposableSingletons$EditProfileDialogsKt;

import kotlin.jvm.functions.Function3;

public final class EditProfileRowLambda implements Function3 {
    /**
     * Cases cover 0 to 28. Any value outside that range, including negatives, reaches the default
     * helper rowConfirmButtonEleventh rather than failing.
     */
    public final int kind;

    /**
     * Stores only the selector. Since nothing else is captured, two instances with the same kind
     * behave identically and can be shared.
     */
    public EditProfileRowLambda(int i) {
        this.kind = i;
    }

    /**
     * The scope and composer are cast before the switch, so a wrong argument type throws
     * ClassCastException for every kind. flags stays an Integer and is not unboxed here, so a null
     * value reaches the helper.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        int kind = this.kind;
        RowScope scope = (RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        Integer flags = (Integer) flagsArg;
        Object result;
        switch (kind) {
            // Case numbers do not follow the helpers' name order. For example, the cancel variants
            // are spread over kinds 0, 2, 4, 5, 7 and others, so look a kind up here rather than
            // inferring it from a name.
            case 0:
                result = ComposableSingletons$EditProfileDialogsKt.rowCancelButtonSixth(scope, composer, flags);
                break;
            case 1:
                result = ComposableSingletons$EditProfileDialogsKt.rowActionButton(scope, composer, flags);
                break;
            case 2:
                result = ComposableSingletons$EditProfileDialogsKt.rowCancelButtonSixteenth(scope, composer, flags);
                break;
            case 3:
                result = ComposableSingletons$EditProfileDialogsKt.rowConfirmButtonThird(scope, composer, flags);
                break;
            case 4:
                result = ComposableSingletons$EditProfileDialogsKt.rowCancelButtonAlt(scope, composer, flags);
                break;
            case 5:
                result = ComposableSingletons$EditProfileDialogsKt.rowCancelButtonSeventh(scope, composer, flags);
                break;
            case 6:
                result = ComposableSingletons$EditProfileDialogsKt.rowConfirmButtonTenth(scope, composer, flags);
                break;
            case 7:
                result = ComposableSingletons$EditProfileDialogsKt.rowCancelButtonThirteenth(scope, composer, flags);
                break;
            case 8:
                result = ComposableSingletons$EditProfileDialogsKt.rowConfirmButton(scope, composer, flags);
                break;
            case 9:
                result = ComposableSingletons$EditProfileDialogsKt.rowConfirmButtonTwelfth(scope, composer, flags);
                break;
            case 10:
                result = ComposableSingletons$EditProfileDialogsKt.rowCancelButtonFourteenth(scope, composer, flags);
                break;
            case 11:
                result = ComposableSingletons$EditProfileDialogsKt.rowConfirmButtonSeventh(scope, composer, flags);
                break;
            case 12:
                result = ComposableSingletons$EditProfileDialogsKt.rowCancelButtonThird(scope, composer, flags);
                break;
            case 13:
                result = ComposableSingletons$EditProfileDialogsKt.rowOkButtonFifth(scope, composer, flags);
                break;
            case 14:
                result = ComposableSingletons$EditProfileDialogsKt.rowClearButton(scope, composer, flags);
                break;
            case 15:
                result = ComposableSingletons$EditProfileDialogsKt.rowCancelButtonNinth(scope, composer, flags);
                break;
            case 16:
                result = ComposableSingletons$EditProfileDialogsKt.rowCancelButtonTwelfth(scope, composer, flags);
                break;
            case 17:
                result = ComposableSingletons$EditProfileDialogsKt.rowOkButtonOther(scope, composer, flags);
                break;
            case 18:
                result = ComposableSingletons$EditProfileDialogsKt.rowCancelButtonEighth(scope, composer, flags);
                break;
            case 19:
                result = ComposableSingletons$EditProfileDialogsKt.rowOkButton(scope, composer, flags);
                break;
            case 20:
                // Kinds 20 and 21 are the only yes and no helpers in the mapping.
                result = ComposableSingletons$EditProfileDialogsKt.rowYesButton(scope, composer, flags);
                break;
            case 21:
                result = ComposableSingletons$EditProfileDialogsKt.rowNoButton(scope, composer, flags);
                break;
            case 22:
                result = ComposableSingletons$EditProfileDialogsKt.rowOkButtonSeventh(scope, composer, flags);
                break;
            case 23:
                result = ComposableSingletons$EditProfileDialogsKt.rowCancelButtonFifteenth(scope, composer, flags);
                break;
            case 24:
                result = ComposableSingletons$EditProfileDialogsKt.rowOkButtonAlt(scope, composer, flags);
                break;
            case 25:
                result = ComposableSingletons$EditProfileDialogsKt.rowCancelButtonTenth(scope, composer, flags);
                break;
            case 26:
                result = ComposableSingletons$EditProfileDialogsKt.rowCancelButtonFourth(scope, composer, flags);
                break;
            case 27:
                result = ComposableSingletons$EditProfileDialogsKt.rowOkButtonFourth(scope, composer, flags);
                break;
            case 28:
                result = ComposableSingletons$EditProfileDialogsKt.rowCancelButtonEleventh(scope, composer, flags);
                break;
            // Kind 29 and every other unmatched value end up here.
            default:
                result = ComposableSingletons$EditProfileDialogsKt.rowConfirmButtonEleventh(scope, composer, flags);
        }

        return result;
    }
}
