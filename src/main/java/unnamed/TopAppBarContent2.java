/*
 * Holds the arguments of one AppBarKt.c call and repeats that call each time the runtime invokes
 * this object with a Composer. The runtime's int is unboxed and ignored. Fields are copied into
 * locals and passed in constructor order, with the composer and a flag mask appended. A change to
 * the forwarded parameter list must therefore be matched in the fields, the constructor and
 * invoke.
 */
package unnamed;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes the top app bar layout composable with the captured arguments.
 */
public final class TopAppBarContent2 implements Function2 {
    public final Modifier modifier;
    /**
     * Kept as a producer rather than a float, so the value is read whenever the producer is called
     * instead of being fixed at capture time.
     */
    public final FloatProducer scrolledOffset;
    /**
     * Compose colours are carried here in their packed long form.
     */
    public final long navigationIconContentColor;
    public final long titleContentColor;
    public final long subtitleContentColor;
    public final long actionIconContentColor;
    public final Function2 title;
    public final TextStyle titleTextStyle;
    public final TextStyle subtitleTextStyle;
    /**
     * Like scrolledOffset, this is a function rather than a number, so the alpha is produced on
     * demand.
     */
    public final Function0 titleAlpha;
    public final ComposableLambdaImpl navigationIcon;
    public final ComposableLambdaImpl actions;
    public final float titleBottomPadding;

    /**
     * The trailing changed argument is not stored in any field.
     */
    public TopAppBarContent2(Modifier modifier, FloatProducer scrolledOffset, long navigationIconContentColor, long titleContentColor, long subtitleContentColor, long actionIconContentColor, Function2 title, TextStyle titleTextStyle, TextStyle subtitleTextStyle, Function0 titleAlpha, ComposableLambdaImpl navigationIcon, ComposableLambdaImpl actions, float titleBottomPadding, int changed) {
        this.modifier = modifier;
        this.scrolledOffset = scrolledOffset;
        this.navigationIconContentColor = navigationIconContentColor;
        this.titleContentColor = titleContentColor;
        this.subtitleContentColor = subtitleContentColor;
        this.actionIconContentColor = actionIconContentColor;
        this.title = title;
        this.titleTextStyle = titleTextStyle;
        this.subtitleTextStyle = subtitleTextStyle;
        this.titleAlpha = titleAlpha;
        this.navigationIcon = navigationIcon;
        this.actions = actions;
        this.titleBottomPadding = titleBottomPadding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Modifier modifier = this.modifier;
        FloatProducer scrolledOffset = this.scrolledOffset;
        long navigationIconContentColor = this.navigationIconContentColor;
        long titleContentColor = this.titleContentColor;
        long subtitleContentColor = this.subtitleContentColor;
        long actionIconContentColor = this.actionIconContentColor;
        Function2 title = this.title;
        TextStyle titleTextStyle = this.titleTextStyle;
        TextStyle subtitleTextStyle = this.subtitleTextStyle;
        Function0 titleAlpha = this.titleAlpha;
        ComposableLambdaImpl navigationIcon = this.navigationIcon;
        ComposableLambdaImpl actions = this.actions;
        float titleBottomPadding = this.titleBottomPadding;
        // The mask is built from the constant 1, which sets only bit 0, the Compose force flag,
        // and is then normalised by updateChangedFlags. No captured mask takes part.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        AppBarKt.c(modifier, scrolledOffset, navigationIconContentColor, titleContentColor, subtitleContentColor, actionIconContentColor, title, titleTextStyle, subtitleTextStyle, titleAlpha, navigationIcon, actions, titleBottomPadding, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
