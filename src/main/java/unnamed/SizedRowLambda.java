/*
 * Serves as a Kotlin Function2 composable body for two unrelated uses, fixed by whichever
 * constructor built the instance. Mode 0 draws a text selection handle through
 * AndroidSelectionHandles_androidKt.c, wrapping it in a sized row when the stored packed size
 * passes the check below. Mode 1 forwards its captured callback, state, flag and size to
 * EditProfileDialogsKt.selectableOptionContent. In mode 0 the first and second fields hold a
 * Modifier and an OffsetProvider, and in mode 1 a Function1 and a MutableState, so the casts in
 * invoke rely on mode staying paired with its constructor.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.DpSize;

import com.mivavan.chat.app.ui.profile.EditProfileDialogsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SizedRowLambda implements Function2 {
    public final int mode;
    public final long size;
    public final boolean horizontal;
    public final Object first;
    public final Object second;

    /**
     * Sets mode 0; the boolean picks the row arrangement and is also passed on to the handle.
     */
    public SizedRowLambda(long size, boolean horizontal, Modifier modifier, OffsetProvider offsetProvider) {
        this.mode = 0;
        this.size = size;
        this.horizontal = horizontal;
        this.first = modifier;
        this.second = offsetProvider;
    }

    /**
     * Sets mode 1; fills the same fields as the other constructor but in a different argument
     * order, with first and second holding other types.
     */
    public SizedRowLambda(Function1 function1, MutableState mutableState, boolean horizontal, long size) {
        this.mode = 1;
        this.first = function1;
        this.second = mutableState;
        this.horizontal = horizontal;
        this.size = size;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Modifier modifier = (Modifier) this.first;
                OffsetProvider offsetProvider = (OffsetProvider) this.second;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The caller's int is tested bitwise: for 2, intValue & 1 is 0 and (2 & 3) != 2 is
                // false; for 3, they are 1 and true. When s returns false, only L() runs and no
                // handle is drawn.
                if (composer.s(intValue & 1, (intValue & 3) != 2)) {
                    long size = this.size;
                    boolean horizontal = this.horizontal;
                    Composer$Companion$Empty$1 empty = Composer.Companion.a;
                    // a specified size wraps the handle in a sized row; an unspecified one draws it directly
                    if (size != 9205357640488583168L) {
                        composer.V(3458246);
                        // A true flag picks Arrangement.Absolute.b and false picks
                        // Arrangement.Absolute.a.
                        Arrangement.Horizontal arrangement = horizontal ? Arrangement.Absolute.b : Arrangement.Absolute.a;
                        // DpSize.d and DpSize.c each read a value from the packed size, and these
                        // become the first two sizing arguments of SizeKt.k applied to the
                        // caller's modifier.
                        Modifier sizedModifier = SizeKt.k(modifier, DpSize.d(size), DpSize.c(size), 0.0f, 0.0f, 12);
                        RowMeasurePolicy measurePolicy = RowKt.a(arrangement, Alignment.Companion.j, composer, 0);
                        // Long.hashCode of composer.o(), the locals map from q() and the modifier
                        // from ComposedModifierKt.d are all read before I() so they can be written
                        // in below.
                        int compositeKeyHash = Long.hashCode(composer.o());
                        PersistentCompositionLocalMap localMap = composer.q();
                        Modifier materializedModifier = ComposedModifierKt.d(composer, sizedModifier);
                        ComposeUiNode.b9.getClass();
                        Function0 nodeFactory = ComposeUiNode.Companion.b;
                        // If k() returns null, ComposablesKt.a() runs and the throw null that
                        // follows means the row is never emitted.
                        if (composer.k() == null) {
                            ComposablesKt.a();
                            throw null;
                        }
                        composer.I();
                        // When g() is true the node factory is handed to K; otherwise r() is
                        // called instead.
                        if (composer.g()) {
                            composer.K(nodeFactory);
                        } else {
                            composer.r();
                        }
                        // The measure policy, locals map, key hash and materialized modifier go
                        // through Updater with ComposeUiNode.Companion values, along with one
                        // Updater.a call, all between I() and v().
                        Updater.b(composer, measurePolicy, ComposeUiNode.Companion.f);
                        Updater.b(composer, localMap, ComposeUiNode.Companion.e);
                        Updater.b(composer, compositeKeyHash, ComposeUiNode.Companion.g);
                        Updater.a(composer, ComposeUiNode.Companion.h);
                        Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d);
                        boolean changed = composer.E(offsetProvider);
                        Object cached = composer.C();
                        // A new lambda is built and passed to t when E(offsetProvider) is true or
                        // the cached slot equals Composer.Companion.a; otherwise the value C()
                        // returned is reused.
                        if (changed || cached == empty) {
                            cached = new OffsetProviderLambda(offsetProvider, 0);
                            composer.t(cached);
                        }
                        Function0 positionProvider = (Function0) cached;
                        Modifier.Companion companion = Modifier.Companion.a;
                        // Inside the sized row the handle gets the plain Modifier.Companion,
                        // because the caller's modifier has already gone to the row.
                        AndroidSelectionHandles_androidKt.c(companion, positionProvider, horizontal, composer, 6);
                        // Each branch starts with V and a branch-specific key and ends with P();
                        // the sized branch also calls v() after its earlier I(). Keep these pairs
                        // intact when editing.
                        composer.v();
                        composer.P();
                    } else {
                        // The unsized branch uses a different key for V and builds no row, handing
                        // the caller's modifier straight to the handle with 0 as the last argument
                        // rather than 6.
                        composer.V(4389176);
                        boolean changed2 = composer.E(offsetProvider);
                        Object cached2 = composer.C();
                        if (changed2 || cached2 == empty) {
                            cached2 = new OffsetProviderLambda(offsetProvider, 1);
                            composer.t(cached2);
                        }
                        AndroidSelectionHandles_androidKt.c(modifier, (Function0) cached2, horizontal, composer, 0);
                        composer.P();
                    }
                } else {
                    composer.L();
                }
                return Unit.a;
            default:
                Function1 function1 = (Function1) this.first;
                MutableState mutableState = (MutableState) this.second;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // Mode 1 passes the flag and size third and fourth, before the composer and int.
                return EditProfileDialogsKt.selectableOptionContent(function1, mutableState, this.horizontal, this.size, composer2, intValue2);
        }
    }
}
