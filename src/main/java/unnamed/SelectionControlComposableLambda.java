/*
 * Replays one of four composable calls from captured arguments when invoked with a Composer and an
 * int. Kind 0 goes to ChatComponentsKt.restartChatComponent, kind 1 to CheckboxKt.a, kind 2 to
 * RadioButtonKt.a, and any other kind to SwitchKt.a. Three constructors fill the same Object slots
 * in different layouts, so each branch casts the slots back according to which constructor built
 * the instance. Kinds 1, 2 and the default set bit 0 of the stored changed mask and pass it
 * through updateChangedFlags. Kind 0 instead forwards the raw mask together with the incoming int.
 */
package unnamed;

import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.RadioButtonColors;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.mivavan.chat.app.ui.chat.ChatComponentsKt;
import com.mivavan.chat.app.ui.chat.ChatUiActions;
import com.mivavan.chat.app.ui.chat.ChatUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectionControlComposableLambda implements Function2 {
    public final int kind;
    /**
     * Holds the ChatUiState for kind 0, a Function0 for kind 2, and a Modifier for the others.
     */
    public final Object uiState;
    /**
     * Holds ChatUiActions for kind 0 and the Modifier for kind 2. It holds CheckboxColors for kind
     * 1 and SwitchColors for the default.
     */
    public final Object uiActions;
    public final boolean checked;
    /**
     * Holds a Function1 for kinds 0, 1 and the default, but RadioButtonColors for kind 2.
     */
    public final Object onCheckedChange;
    public final boolean enabled;
    public final int changed;
    public final int changedBits;

    /**
     * Sets kind to 0. The arguments reach restartChatComponent in this order, followed by the
     * Composer and the int from invoke.
     */
    public SelectionControlComposableLambda(final ChatUiState uiState, final ChatUiActions uiActions, final boolean checked, final Function1 onCheckedChange, final boolean enabled, final int changed, final int changedBits) {
        this.kind = 0;
        this.uiState = uiState;
        this.uiActions = uiActions;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.enabled = enabled;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    /**
     * The caller picks kind: 1 expects CheckboxColors in uiActions, and any value other than 0, 1
     * and 2 expects SwitchColors. Passing 0 or 2 here would not match the casts in those branches.
     */
    public SelectionControlComposableLambda(final boolean checked, final Function1 onCheckedChange, final Modifier modifier, final boolean enabled, final Object uiActions, final int changed, final int changedBits, final int kind) {
        this.kind = kind;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.uiState = modifier;
        this.enabled = enabled;
        this.uiActions = uiActions;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    /**
     * Fixes kind at 2 and stores values in slots named for other roles: the Function0 in uiState,
     * the modifier in uiActions and the RadioButtonColors in onCheckedChange.
     */
    public SelectionControlComposableLambda(final boolean checked, final Function0 function0, final Modifier modifier, final boolean enabled, final RadioButtonColors radioButtonColors, final int changed, final int changedBits) {
        this.kind = 2;
        this.checked = checked;
        this.uiState = function0;
        this.uiActions = modifier;
        this.enabled = enabled;
        this.onCheckedChange = radioButtonColors;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        switch (this.kind) {
            default: {
                final Composer composer = (Composer)value;
                ((Number)value2).intValue();
                // Bit 0 is forced on before updateChangedFlags, so a stored mask of 0x30 becomes
                // 0x31 first.
                final int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                SwitchKt.a(this.checked, (Function1)this.onCheckedChange, (Modifier)this.uiState, this.enabled, (SwitchColors)this.uiActions, composer, updatedChanged, this.changedBits);
                return Unit.INSTANCE;
            }
            case 2: {
                final Composer composer = (Composer)value;
                ((Number)value2).intValue();
                final boolean checked = this.checked;
                final Function0 function0 = (Function0)this.uiState;
                final Modifier modifier = (Modifier)this.uiActions;
                final boolean enabled = this.enabled;
                final RadioButtonColors radioButtonColors = (RadioButtonColors)this.onCheckedChange;
                // Same mask refresh as the switch branch, applied after the slots are cast back.
                final int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                RadioButtonKt.a(checked, function0, modifier, enabled, radioButtonColors, composer, updatedChanged, this.changedBits);
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer = (Composer)value;
                ((Number)value2).intValue();
                final boolean checked2 = this.checked;
                final Function1 function2 = (Function1)this.onCheckedChange;
                final Modifier modifier2 = (Modifier)this.uiState;
                final boolean enabled2 = this.enabled;
                final CheckboxColors checkboxColors = (CheckboxColors)this.uiActions;
                final int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                CheckboxKt.a(checked2, function2, modifier2, enabled2, checkboxColors, composer, updatedChanged, this.changedBits);
                return Unit.INSTANCE;
            }
            case 0: {
                final Composer composer = (Composer)value;
                // Only this branch keeps the incoming int, passing it last after the unmodified
                // stored masks.
                final int intValue = ((Number)value2).intValue();
                final ChatUiState chatUiState = (ChatUiState)this.uiState;
                final ChatUiActions chatUiActions = (ChatUiActions)this.uiActions;
                final boolean checked = this.checked;
                final Function1 onCheckedChange = (Function1)this.onCheckedChange;
                final boolean enabled = this.enabled;
                final int changed = this.changed;
                final int changedBits = this.changedBits;
                return ChatComponentsKt.restartChatComponent(chatUiState, chatUiActions, checked, onCheckedChange, enabled, changed, changedBits, composer, intValue);
            }
        }
    }
}
