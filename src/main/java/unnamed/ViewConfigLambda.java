/*
 * Two-argument Compose content callback whose shape is set by which constructor ran. The first
 * constructor sets kind 0 and stores a ViewConfiguration, Modifier and OffsetProvider. For that
 * kind, invoke passes CompositionLocalKt.a the result of CompositionLocalsKt.t.b for the
 * configuration and the value ComposableLambdaKt.b makes from a SizedRowLambda built from amount,
 * flag, modifier and provider. The second constructor sets kind 1 and stores three Function0
 * values that invoke forwards, with flag and amount, to editProfileScreenContent.
 */
package unnamed;

import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import com.mivavan.chat.app.ui.profile.EditProfileScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ViewConfigLambda implements Function2 {
    public final int kind;
    /**
     * Typed Object because its runtime type depends on which constructor ran; invoke casts it per
     * kind.
     */
    public final Object first;
    public final long amount;
    public final boolean flag;
    public final Object second;
    public final Object third;

    public ViewConfigLambda(ViewConfiguration first, long amount, boolean flag, Modifier second, OffsetProvider third) {
        // Kind is fixed here, so an instance built this way always takes the ViewConfiguration
        // path.
        kind = 0;
        this.first = first;
        this.amount = amount;
        this.flag = flag;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    ViewConfiguration configuration = (ViewConfiguration) first;
                    Modifier modifier = (Modifier) second;
                    OffsetProvider provider = (OffsetProvider) third;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // composer.s receives bit 0 of changed and whether the low two bits differ
                    // from 2: changed 2 gives false for the second argument, while 0 or 3 give
                    // true. When s returns false, composer.L runs instead of the content call.
                    if (composer.s(changed & 1, (changed & 3) != 2)) {
                        CompositionLocalKt.a(CompositionLocalsKt.t.b(configuration),
                                ComposableLambdaKt.b(1260045569, new SizedRowLambda(amount, flag, modifier, provider), composer), composer,
                                56);
                    } else {
                        composer.L();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Function0 firstFunction = (Function0) first;
                    Function0 secondFunction = (Function0) second;
                    Function0 thirdFunction = (Function0) third;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Argument order is the three functions, then flag, then amount, with composer
                    // and changed last.
                    return EditProfileScreenKt.editProfileScreenContent(firstFunction, secondFunction, thirdFunction, flag, amount, composer, changed);
                }
        }
    }

    public ViewConfigLambda(Function0 first, Function0 second, Function0 third, boolean flag, long amount) {
        // Kind 1 sends invoke down the edit-profile path.
        kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.amount = amount;
    }
}
