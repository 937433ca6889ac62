/*
 * Variant 0 builds a draw modifier from a selection color, the click action and the selected flag,
 * and caches the draw block in the composer. Any other variant passes its three arguments to
 * FileShareComponentsKt.selectionRowContent.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.text.selection.TextSelectionColors;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;

import com.mivavan.chat.app.ui.media.FileShareComponentsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SelectionDrawModifier implements Function3 {
    public final int variant;
    public final Function0 onClick;
    public final boolean selected;

    public SelectionDrawModifier(Function0 function0, boolean z, int i) {
        this.variant = i;
        this.onClick = function0;
        this.selected = z;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                Modifier composed = (Modifier) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).intValue();
                // V with a fixed key here and P at the end enclose every composer call in this
                // branch, and both run because the branch has only one path.
                composer.V(-196777734);
                // j is the long field a of the TextSelectionColors object that composer.n returns
                // for TextSelectionColorsKt.a.
                long j = ((TextSelectionColors) composer.n(TextSelectionColorsKt.a)).a;
                Function0 function0 = this.onClick;
                // The three checks are joined with | rather than ||, so each one runs on every
                // pass even when an earlier one is already true.
                boolean changed = composer.e(j) | composer.U(function0) | composer.b(this.selected);
                Object drawBlock = composer.C();
                // rebuild the draw block only when its inputs changed
                if (changed || drawBlock == Composer.Companion.a) {
                    // A new TintedBitmapDrawBlock is given to composer.t. Otherwise the object
                    // from C() is reused, as long as it is not Composer.Companion.a.
                    drawBlock = new TintedBitmapDrawBlock(j, function0, this.selected);
                    composer.t(drawBlock);
                }
                Modifier drawModifier = DrawModifierKt.c(composed, (Function1) drawBlock);
                composer.P();
                return drawModifier;
            default:
                // The third argument is passed on as an Integer object, not unboxed as in variant
                // 0.
                return FileShareComponentsKt.selectionRowContent(this.onClick, this.selected, (RowScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
