/*
 * Holds every argument needed for ModalBottomSheetKt.a, from the dismiss callback through the
 * content lambda to the changed and defaults masks. When the runtime calls invoke, the stored
 * values go to a unchanged, together with the Composer it was given and a changed mask derived
 * from the captured one. invoke returns Unit because Function2 must return a value.
 */
package unnamed;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.ModalBottomSheetProperties;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recompõe o ModalBottomSheet com os parâmetros capturados.
 */
public final class ModalBottomSheetWrapper implements Function2 {
    public final Function0 onDismissRequest;
    public final Modifier modifier;
    public final SheetState sheetState;
    public final float maxWidth;
    public final boolean gesturesEnabled;
    public final Shape shape;
    /**
     * The three colors are carried as raw long values and passed through untouched; invoke neither
     * reads nor converts them.
     */
    public final long containerColor;
    public final long contentColor;
    public final long scrimColor;
    public final Function2 dragHandle;
    public final Function2 contentWindowInsets;
    public final ModalBottomSheetProperties properties;
    public final ComposableLambdaImpl content;
    public final int changed;
    public final int defaults;

    public ModalBottomSheetWrapper(Function0 onDismissRequest, Modifier modifier, SheetState sheetState, float maxWidth, boolean gesturesEnabled, Shape shape, long containerColor, long contentColor, long scrimColor, Function2 dragHandle, Function2 contentWindowInsets, ModalBottomSheetProperties properties, ComposableLambdaImpl content, int changed, int defaults) {
        this.onDismissRequest = onDismissRequest;
        this.modifier = modifier;
        this.sheetState = sheetState;
        this.maxWidth = maxWidth;
        this.gesturesEnabled = gesturesEnabled;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.scrimColor = scrimColor;
        this.dragHandle = dragHandle;
        this.contentWindowInsets = contentWindowInsets;
        this.properties = properties;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        // The lowest bit of the captured mask is forced on before updateChangedFlags adjusts it.
        // For example, a captured changed of 6 (binary 110) becomes 7 (binary 111). defaults is
        // passed exactly as captured.
        ModalBottomSheetKt.a(this.onDismissRequest, this.modifier, this.sheetState, this.maxWidth, this.gesturesEnabled, this.shape, this.containerColor, this.contentColor, this.scrimColor, this.dragHandle, this.contentWindowInsets, this.properties, this.content, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
