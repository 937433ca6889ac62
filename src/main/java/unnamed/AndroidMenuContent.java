/*
 * Captures every argument of one call to AndroidMenu_androidKt.a and replays that call whenever
 * the Compose runtime invokes this object with a Composer and an int. The constructor only stores
 * the values. invoke copies them into locals and forwards them in the same order, so a new
 * parameter must be added to the fields, the constructor and the forwarded call together. The int
 * that the runtime supplies is unboxed and ignored, and the saved flags are used instead.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes the dropdown menu composable with the captured arguments.
 */
public final class AndroidMenuContent implements Function2 {
    public final boolean expanded;
    public final Function0 onDismissRequest;
    public final Modifier modifier;
    public final long offset;
    public final ScrollState scrollState;
    public final PopupProperties properties;
    public final Shape shape;
    public final long containerColor;
    public final float tonalElevation;
    public final ComposableLambdaImpl content;
    /**
     * Saved change mask. Before forwarding it, invoke sets bit 0, which is the Compose force flag
     * for a restarted call, and normalises the result with updateChangedFlags.
     */
    public final int changed;
    /**
     * Forwarded exactly as captured, unlike changed, which is rewritten first.
     */
    public final int defaults;

    public AndroidMenuContent(boolean expanded, Function0 onDismissRequest, Modifier modifier, long offset, ScrollState scrollState, PopupProperties properties, Shape shape, long containerColor, float tonalElevation, ComposableLambdaImpl content, int changed, int defaults) {
        this.expanded = expanded;
        this.onDismissRequest = onDismissRequest;
        this.modifier = modifier;
        this.offset = offset;
        this.scrollState = scrollState;
        this.properties = properties;
        this.shape = shape;
        this.containerColor = containerColor;
        this.tonalElevation = tonalElevation;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        boolean expanded = this.expanded;
        Function0 onDismissRequest = this.onDismissRequest;
        Modifier modifier = this.modifier;
        long offset = this.offset;
        ScrollState scrollState = this.scrollState;
        PopupProperties properties = this.properties;
        Shape shape = this.shape;
        long containerColor = this.containerColor;
        float tonalElevation = this.tonalElevation;
        ComposableLambdaImpl content = this.content;
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int defaults = this.defaults;
        // Arguments follow constructor order. The composer is inserted after content and before
        // the two masks.
        AndroidMenu_androidKt.a(expanded, onDismissRequest, modifier, offset, scrollState, properties, shape, containerColor, tonalElevation, content, composer, changedFlags, defaults);
        return Unit.INSTANCE;
    }
}
