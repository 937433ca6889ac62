/*
 * Holds every argument of one BasicTextKt.c call so that call can be replayed later with a
 * Composer supplied by the caller. Each invocation recomputes the two flag words from the saved
 * ones and calls BasicTextKt.c again with the captured values. All fields are final and set once
 * in the constructor, so every replay uses the same text, style, layout limits, resolver and
 * callbacks.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.modifiers.SelectionController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BasicTextRecomposer implements Function2 {
    public final Modifier modifier;
    public final AnnotatedString text;
    public final Function1 onTextLayout;
    public final boolean hasInlineContent;
    public final Map inlineContent;
    public final TextStyle style;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final FontFamily.Resolver fontFamilyResolver;
    public final SelectionController selectionController;
    public final Function1 onShowTranslation;
    /**
     * These are the flag words kept from the original call. In invoke, changed gets its lowest bit
     * set before it goes through updateChangedFlags. changed1 goes through updateChangedFlags as
     * stored.
     */
    public final int changed;
    public final int changed1;

    public BasicTextRecomposer(Modifier modifier, AnnotatedString annotatedString, Function1 onTextLayout, boolean hasInlineContent, Map inlineContent, TextStyle textStyle, int overflow, boolean softWrap, int maxLines, int minLines, FontFamily.Resolver resolver, SelectionController selectionController, Function1 onShowTranslation, int changed, int changed1) {
        this.modifier = modifier;
        this.text = annotatedString;
        this.onTextLayout = onTextLayout;
        this.hasInlineContent = hasInlineContent;
        this.inlineContent = inlineContent;
        this.style = textStyle;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.fontFamilyResolver = resolver;
        this.selectionController = selectionController;
        this.onShowTranslation = onShowTranslation;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Setting bit 0 means the replay never passes the bare saved word. For a saved value of 4,
        // updateChangedFlags receives 5.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        Modifier modifier = this.modifier;
        AnnotatedString annotatedString = this.text;
        Function1 onTextLayout = this.onTextLayout;
        boolean hasInlineContent = this.hasInlineContent;
        Map inlineContent = this.inlineContent;
        TextStyle textStyle = this.style;
        int overflow = this.overflow;
        boolean softWrap = this.softWrap;
        int maxLines = this.maxLines;
        int minLines = this.minLines;
        FontFamily.Resolver resolver = this.fontFamilyResolver;
        SelectionController selectionController = this.selectionController;
        Function1 onShowTranslation = this.onShowTranslation;
        // The Composer is the only argument taken from the caller; every other value comes from
        // the final fields. Replaying with different text or style therefore needs a new instance,
        // not another invoke.
        BasicTextKt.c(modifier, annotatedString, onTextLayout, hasInlineContent, inlineContent, textStyle, overflow, softWrap, maxLines, minLines, resolver, selectionController, onShowTranslation, composer, updatedChanged, updatedChanged1);
        return Unit.INSTANCE;
    }
}
