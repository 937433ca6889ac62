/*
 * Captures every argument of one BasicTextKt.a call so it can be replayed later as a Function2
 * taking a Composer and an int. Construction stores the values, and each invoke forwards them in
 * their stored order with the given Composer, so every replay uses the same captured values.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class BasicTextLambda implements Function2 {
    public final /* synthetic */ AnnotatedString text;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ TextStyle style;
    public final /* synthetic */ Function1 onTextLayout;
    public final /* synthetic */ int overflow;
    public final /* synthetic */ boolean softWrap;
    public final /* synthetic */ int maxLines;
    public final /* synthetic */ int minLines;
    public final /* synthetic */ Map inlineContent;
    public final /* synthetic */ int changed;
    public final /* synthetic */ int defaults;

    /**
     * Stores references only: the map and the callback stay shared with the caller, and the flags
     * are fixed for every later invoke.
     */
    public /* synthetic */ BasicTextLambda(AnnotatedString text, Modifier modifier, TextStyle style, Function1 onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines, Map inlineContent, int changed, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.onTextLayout = onTextLayout;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.inlineContent = inlineContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The incoming int is unboxed but discarded, and the stored changed value is passed with
        // its lowest bit set instead, so a stored 6 becomes 7 and 7 stays 7.
        BasicTextKt.a(this.text, this.modifier, this.style, this.onTextLayout, this.overflow, this.softWrap, this.maxLines, this.minLines, this.inlineContent, composer, RecomposeScopeImplKt.a(this.changed | 1), this.defaults);
        return Unit.a;
    }
}
