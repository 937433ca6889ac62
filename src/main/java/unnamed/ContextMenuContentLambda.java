/*
 * Emits a context-menu entry through ContextMenuUiKt.c from the arguments of a Function8 call,
 * always with Modifier.Companion as the modifier. The changed-flags word gives each argument a
 * three-bit slot. Any slot the caller left at zero gets 4 or 2, depending on the composer's U, b
 * or E result for that argument. The slots are then reordered to match the callee's parameter
 * order.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function8;

public final class ContextMenuContentLambda implements Function8 {
    @Override
    public final Object e(Object titleArg, Boolean isItemArg, Object colorsArg, Object contentArg, Object onClickArg, Composer composer, Integer changed) {
        String title = (String) titleArg;
        boolean isItem = isItemArg;

        ContextMenuColors colors = (ContextMenuColors) colorsArg;
        Function3 content = (Function3) contentArg;
        Function0 onClick = (Function0) onClickArg;

        int flags = changed;

        Modifier.Companion modifier = Modifier.Companion.a;
        int flags2 = flags;

        // For each argument whose change state is not yet known, record whether it changed.
        if ((flags & 6) == 0) {
            flags2 = flags | (composer.U(modifier) ? 4 : 2);
        }

        int flags3 = flags2;

        if ((flags2 & 48) == 0) {
            flags3 = flags2 | (composer.U(title) ? 32 : 16);
        }

        int flags4 = flags3;

        if ((flags3 & 384) == 0) {
            flags4 = flags3 | (composer.b(isItem) ? 256 : 128);
        }

        int flags5 = flags4;

        if ((flags4 & 3072) == 0) {
            flags5 = flags4 | (composer.U(colors) ? 2048 : 1024);
        }

        int flags6 = flags5;

        if ((flags5 & 24576) == 0) {
            flags6 = flags5 | (composer.E(content) ? 16384 : 8192);
        }

        int flags7 = flags6;

        if ((flags6 & 196608) == 0) {
            flags7 = flags6 | (composer.E(onClick) ? 131072 : 65536);
        }

        // composer.s receives bit 0 of flags7 and the result of comparing the masked slots with a
        // fixed pattern. When it returns false, only composer.L is called and nothing is emitted.
        if (composer.s(flags7 & 1, (599187 & flags7) != 599186)) {
            // Reorders slots to the callee's order. The right shift by 3 moves title, isItem and
            // colors from slots 1 to 3 into slots 0 to 2. The left shift by 9 moves modifier from
            // slot 0 to slot 3. Content and onClick keep their slots; for example, a modifier
            // value of 4 becomes 2048.
            int mask = ((flags7 >> 3 & 1022) | (flags7 << 9 & 7168) | (57344 & flags7));
            ContextMenuUiKt.c(title, isItem, colors, modifier, content, onClick, composer, mask | (458752 & flags7));
        } else {
            composer.L();
        }

        return Unit.a;
    }
}
