/*
 * Replays a call to the outlined text field layout in OutlinedTextFieldKt.b with every slot,
 * setting and flag word captured at construction, so the same layout can be emitted again with a
 * fresh Composer. The constructor only stores its sixteen arguments. invoke passes fourteen of
 * them in the order they were received, followed by the composer and the two adjusted flag words.
 * The Integer argument of invoke is only null-checked and otherwise ignored.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class OutlinedTextFieldContent2 implements Function2 {

    /**
     * Slot lambdas and settings; their order matches the parameter order of OutlinedTextFieldKt.b,
     * so adding or reordering one must be mirrored in invoke.
     */
    public final Function2 innerContent;
    public final Function3 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Function2 supportingText;
    public final Function2 label;
    public final boolean enabled;
    public final TextFieldLabelPosition.Attached labelPosition;
    public final FloatProducer labelFloat;
    public final Function1 onSizeChange;
    public final ComposableLambdaImpl container;
    public final Function2 placeholder;
    public final PaddingValues contentPadding;
    /**
     * Flag words passed in at construction, adjusted before each replay.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public OutlinedTextFieldContent2(Function2 innerContent, Function3 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supportingText, Function2 label, boolean enabled, TextFieldLabelPosition.Attached labelPosition, FloatProducer labelFloat, Function1 onSizeChange, ComposableLambdaImpl container, Function2 placeholder, PaddingValues contentPadding, int changedFlags, int changedFlags2) {
        this.innerContent = innerContent;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.label = label;
        this.enabled = enabled;
        this.labelPosition = labelPosition;
        this.labelFloat = labelFloat;
        this.onSizeChange = onSizeChange;
        this.container = container;
        this.placeholder = placeholder;
        this.contentPadding = contentPadding;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first flag word gets its lowest bit set before going through
        // RecomposeScopeImplKt.a (for example 0x10 becomes 0x11); the second goes through the same
        // function unchanged. The cursor-handle and tab-row lambdas transform only the first word,
        // whereas here both are transformed.
        int updatedFlags = RecomposeScopeImplKt.a(this.changedFlags | 1);
        int updatedFlags2 = RecomposeScopeImplKt.a(this.changedFlags2);
        OutlinedTextFieldKt.b(this.innerContent, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.label, this.enabled, this.labelPosition, this.labelFloat, this.onSizeChange, this.container, this.placeholder, this.contentPadding, composer, updatedFlags, updatedFlags2);
        return Unit.a;
    }
}
