/*
 * Reruns TextFieldKt.a with the fifteen values captured when the lambda was created. invoke
 * ignores its changedArg. It passes the composer plus both stored flag words, each through
 * RecomposeScopeImplKt.a, the first with bit 0 forced on.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Recomposes the text field layout with the captured slots and change flags.
public final class TextFieldLambda implements Function2 {

	public final Function2 textField;

	public final Function2 label;

	/**
	 * This slot is a Function3, unlike the Function2 content slots around it.
	 */
	public final Function3 placeholder;

	public final Function2 leadingIcon;

	public final Function2 trailingIcon;

	public final Function2 prefix;

	public final Function2 suffix;

	public final boolean singleLine;

	public final TextFieldLabelPosition.Attached labelPosition;

	public final FloatProducer labelProgress;

	public final ComposableLambdaImpl container;

	public final Function2 supporting;

	public final PaddingValues paddingValues;

	public final int changed;

	public final int changedExtra;

	/**
	 * Arguments are positional and several share the type Function2. Swapping two of them still
	 * compiles but puts content into the wrong slot of TextFieldKt.a.
	 */
	public TextFieldLambda(Function2 textField, Function2 label, Function3 placeholder, Function2 leadingIcon,
			Function2 trailingIcon, Function2 prefix, Function2 suffix, boolean singleLine,
			TextFieldLabelPosition.Attached labelPosition, FloatProducer labelProgress, ComposableLambdaImpl container,
			Function2 supporting, PaddingValues paddingValues, int changed, int changedExtra) {
	    this.textField = textField;
	    this.label = label;
	    this.placeholder = placeholder;
	    this.leadingIcon = leadingIcon;
	    this.trailingIcon = trailingIcon;
	    this.prefix = prefix;
	    this.suffix = suffix;
	    this.singleLine = singleLine;
	    this.labelPosition = labelPosition;
	    this.labelProgress = labelProgress;
	    this.container = container;
	    this.supporting = supporting;
	    this.paddingValues = paddingValues;
	    this.changed = changed;
	    this.changedExtra = changedExtra;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
	    Composer composer = (Composer) composerArg;
	    int updatedChanged = RecomposeScopeImplKt.a(changed | 1);
	    // Unlike changed, changedExtra is passed on without bit 0 being set.
	    int updatedChangedExtra = RecomposeScopeImplKt.a(changedExtra);
	    // The argument order must match TextFieldKt.a's parameter list, with the composer just
	    // before the two flag words.
	    TextFieldKt.a(textField, label, placeholder, leadingIcon, trailingIcon, prefix, suffix, singleLine,
	            labelPosition, labelProgress, container, supporting, paddingValues, composer, updatedChanged,
	            updatedChangedExtra);
	    return Unit.a;
	}
}
