/*
 * Holds the arguments of one of two composable calls so the Compose runtime can run the call
 * later, passing only a Composer and a boxed int. The constructor chosen fixes the target. The
 * Function0/Function2 constructor sets kind 0 and leads to ChatScreenKt.recomposeContent. The
 * String/TextStyle constructor sets kind 1 and leads to HtmlTextKt.HtmlText. Both kinds share the
 * first, second, long, modifier, maxLines and flags fields, so the runtime type of first and
 * second depends on kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.mivavan.chat.app.ui.chat.ChatScreenKt;
import com.mivavan.chat.app.ui.common.HtmlTextKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableCallAdapter implements Function2 {
    /**
     * Set only by the constructors to 0 or 1; invoke sends every value other than 0 to the
     * HtmlText branch.
     */
    public final int kind;
    public final int flags;
    public final int maxLines;
    public final long firstLong;
    public final long secondLong;
    public final Object first;
    public final Object second;
    public final Modifier modifier;

    /**
     * Kind 0 layout: first holds a Function0 and second a Function2, and both are cast back to
     * those types in invoke.
     */
    public ComposableCallAdapter(Function0 first, Function2 second, long firstLong, long secondLong, Modifier modifier, int maxLines, int flags) {
        kind = 0;
        this.first = first;
        this.second = second;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.modifier = modifier;
        this.maxLines = maxLines;
        this.flags = flags;
    }

    /**
     * Kind 1 layout: first holds the HTML String and second the TextStyle; maxLines and flags go
     * through unchanged.
     */
    public ComposableCallAdapter(String first, Modifier modifier, long firstLong, long secondLong, TextStyle second, int maxLines, int flags) {
        kind = 1;
        this.first = first;
        this.modifier = modifier;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.second = second;
        this.maxLines = maxLines;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second invoke argument is unboxed from Integer, so a null or non-Integer value
        // throws before either target runs.
        switch (this.kind) {
            case 0:
                return ChatScreenKt.recomposeContent((Function0) this.first, (Function2) this.second, this.firstLong, this.secondLong, this.modifier, this.maxLines, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return HtmlTextKt.HtmlText((String) this.first, this.modifier, this.firstLong, this.secondLong, (TextStyle) this.second, this.maxLines, this.flags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
