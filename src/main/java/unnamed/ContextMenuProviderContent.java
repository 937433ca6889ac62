/*
 * Recomposes one of five text context menu provider composables, picked by kind, always with the
 * same captured modifier and content lambda. Each case forwards the composer and the stored
 * changed flags with bit 0 set, passed through RecomposeScopeImplKt.a. The changedArg given to
 * invoke is never read.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextMenuProviderContent implements Function2 {

	public final int kind;

	public final Modifier modifier;

	public final ComposableLambdaImpl content;

	/**
	 * These change flags are captured from the enclosing call and reused on every invocation,
	 * instead of being taken from the caller.
	 */
	public final int changed;

	/**
	 * kind is the last parameter. Kinds 0 and 1 pick the two toolbar provider functions, 2 the
	 * dropdown one, and 3 and above the platform default ones.
	 */
	public ContextMenuProviderContent(Modifier modifier, ComposableLambdaImpl content, int changed, int kind) {
	    this.kind = kind;
	    this.modifier = modifier;
	    this.content = content;
	    this.changed = changed;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
	    Unit result = Unit.a;
	    Composer composer = (Composer) composerArg;
	    switch (kind) {
	        case 0:
	            AndroidTextContextMenuToolbarProvider_androidKt.a(modifier, content, composer, RecomposeScopeImplKt.a(changed | 1));
	            return result;
	        case 1:
	            AndroidTextContextMenuToolbarProvider_androidKt.b(modifier, content, composer, RecomposeScopeImplKt.a(changed | 1));
	            return result;
	        case 2:
	            DefaultTextContextMenuDropdownProvider_androidKt.d(modifier, content, composer, RecomposeScopeImplKt.a(changed | 1));
	            return result;
	        case 3:
	            PlatformDefaultTextContextMenuProviders_androidKt.b(modifier, content, composer, RecomposeScopeImplKt.a(changed | 1));
	            return result;
	        // Kind 4 and every value not matched above reach this branch.
	        default:
	            PlatformDefaultTextContextMenuProviders_androidKt.a(modifier, content, composer, RecomposeScopeImplKt.a(changed | 1));
	            return result;
	    }
	}
}
