/*
 * Builds a Kotlin Function0 that performs one action only when the captured flag is true, and
 * always returns Unit. Mode 0 emits Unit into a MutableSharedFlow through b, mode 1 invokes a
 * captured callback, and any other mode calls i() on a LegacyPlatformTextInputServiceAdapter. When
 * the flag is false, a call does nothing beyond the cast.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class ConditionalActionLambda implements Function0 {
    public final int mode;
    public final boolean enabled;
    public final Object target;

    /**
     * Mode comes first here, unlike several sibling lambdas that take it last; the target must
     * have the type that the mode casts it to.
     */
    public ConditionalActionLambda(int mode, Object obj, boolean enabled) {
        this.mode = mode;
        this.enabled = enabled;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Unit unit = Unit.a;
        Object obj = this.target;
        boolean enabled = this.enabled;
        switch (i) {
            case 0:
                MutableSharedFlow mutableSharedFlow = (MutableSharedFlow) obj;
                TextFieldDecorator textFieldDecorator = BasicTextFieldKt.a;
                // The flag is final, so a new instance is needed for the action to start or stop
                // firing.
                if (enabled) {
                    mutableSharedFlow.b(unit);
                }
                break;
            case 1:
                Function0 function0 = (Function0) obj;
                ContextMenuColors contextMenuColors = ContextMenuUiKt.a;
                if (enabled) {
                    function0.invoke();
                }
                break;
            default:
                LegacyPlatformTextInputServiceAdapter legacyPlatformTextInputServiceAdapter = (LegacyPlatformTextInputServiceAdapter) obj;
                if (enabled) {
                    legacyPlatformTextInputServiceAdapter.i();
                }
                break;
        }
        return unit;
    }
}
