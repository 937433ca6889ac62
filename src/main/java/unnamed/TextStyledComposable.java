/*
 * Emits again a call that provides a content color and text style around a content lambda, as a
 * Function2 taking the Composer and an Integer. Kind 0 goes to ProvideContentColorTextStyleKt.a
 * and any other kind to TextFieldImplKt.b. Both receive the same color, style and content, plus
 * the captured changed flags with bit 0 forced on through RecomposeScopeImplKt.a.
 */
package unnamed;

import androidx.compose.material3.internal.ProvideContentColorTextStyleKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextStyledComposable implements Function2 {
    public final int kind;
    public final Function2 content;
    public final long color;
    public final TextStyle textStyle;
    public final int changedFlags;

    public TextStyledComposable(long color, TextStyle textStyle, Function2 content, int changedFlags, int i2) {
        this.kind = i2;
        this.color = color;
        this.textStyle = textStyle;
        this.content = content;
        // Flags captured from the call that built this instance; they are used on every invoke in
        // place of the incoming Integer.
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.a;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Only the composer comes from the caller. The incoming Integer is unboxed and
                // discarded, so a null second argument throws NullPointerException in either
                // branch.
                ProvideContentColorTextStyleKt.a(this.color, this.textStyle, this.content, composer, RecomposeScopeImplKt.a(this.changedFlags | 1));
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                TextFieldImplKt.b(this.color, this.textStyle, this.content, composer2, RecomposeScopeImplKt.a(this.changedFlags | 1));
                return unit;
        }
    }
}
