/*
 * Bundles up to five captured values into a two-argument Compose content function that takes a
 * Composer and an Integer flags value, and kind selects which of six bodies runs. Kinds 0 and 3
 * pass the captures to Material3 card and list item functions. Kinds 1 and 2 and the default pass
 * them to profile editing and report helpers, and kind 4 builds a layout node inline with a BoxKt
 * measure policy. The typed constructors set kind to 0, 3 or 4 and ignore their kind argument,
 * while the generic constructor stores the kind it is given.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.ListItemKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;

import com.mivavan.chat.app.data.entity.TalkChat;
import com.mivavan.chat.app.ui.profile.EditProfileComponentsKt;
import com.mivavan.chat.app.ui.profile.EditProfileUiState;
import com.mivavan.chat.app.ui.report.ReportProfileRouteKt;
import com.mivavan.chat.app.ui.report.ReportProfileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable content with five captured values whose body is chosen by kind.
public final class ComposeDispatch2 implements Function2 {
    /**
     * The five captures are untyped. Each field's real type depends on kind, as the casts in
     * invoke show, and a capture that does not match its kind throws ClassCastException there.
     */
    public final Object fifth;
    public final Object first;
    public final Object fourth;
    public final Object second;
    /**
     * Values other than 0 to 4 all reach the report route branch.
     */
    public final int kind;
    public final Object third;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0: {
                Modifier modifier = (Modifier) this.first;
                Shape shape = (Shape) this.second;
                CardColors cardColors = (CardColors) this.third;
                CardElevation cardElevation = (CardElevation) this.fourth;
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.fifth;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                CardKt.a(modifier, shape, cardColors, cardElevation, content, composer, RecomposeScopeImplKt.a(196663));
                return Unit.a;
            }
            case 1: {
                return EditProfileComponentsKt.C((Function0) this.first, (Function0) this.second, (EditProfileUiState) this.third, (Function0) this.fourth, (Function1) this.fifth, (Composer) arg1, (Integer) arg2);
            }
            case 2: {
                Function0 firstAction = (Function0) this.first;
                Function0 secondAction = (Function0) this.second;
                Function0 thirdAction = (Function0) this.third;
                Context context = (Context) this.fourth;
                EditProfileUiState state = (EditProfileUiState) this.fifth;
                return EditProfileComponentsKt.B(firstAction, secondAction, thirdAction, context, state, (Composer) arg1, (Integer) arg2);
            }
            case 3: {
                Function2 headlineContent = (Function2) this.first;
                Function2 supportingContent = (Function2) this.second;
                // The leading content comes from the fifth field and the trailing and overline
                // content from the third and fourth, matching how the list item constructor stores
                // them.
                ComposableLambdaImpl leadingContent = (ComposableLambdaImpl) this.fifth;
                Function2 trailingContent = (Function2) this.third;
                Function2 overlineContent = (Function2) this.fourth;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                // As in kind 0, the caller's flags are only checked, and the constant 385 goes
                // through RecomposeScopeImplKt.a.
                ListItemKt.b(headlineContent, supportingContent, leadingContent, trailingContent, overlineContent, composer, RecomposeScopeImplKt.a(385));
                return Unit.a;
            }
            case 4: {
                Modifier modifier = (Modifier) this.first;
                MutableState inOverlayDuringTransition = (MutableState) this.second;
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.fifth;
                BasicTextContextMenuProvider $this$BasicTextContextMenuProvider = (BasicTextContextMenuProvider) this.third;
                Function0 textManager = (Function0) this.fourth;
                Composer composer = (Composer) arg1;
                // Bit 0 of the flags and a test of the low two bits feed composer.s. With changed
                // = 2 it gets 0 and false; with changed = 3 it gets 1 and true. When composer.s
                // returns false, only composer.L runs.
                int changed = ((Integer) arg2).intValue();
                if (composer.s(changed & 1, (changed & 3) != 2)) {
                    Object obj = Composer.Companion.a;
                    Object it = composer.C();
                    // The value from composer.C is compared with the Composer.Companion sentinel.
                    // Only on a match is a new StateDispatch1 over the captured state built and
                    // passed to composer.t, so later passes reuse the stored instance.
                    if (it == obj) {
                        it = new StateDispatch1(inOverlayDuringTransition, 11);
                        composer.t(it);
                    }
                    // The stored callback is attached through OnGloballyPositionedModifierKt to
                    // the captured modifier before that modifier goes into the node.
                    Modifier outerModifier = OnGloballyPositionedModifierKt.a(modifier, (Function1) it);
                    Alignment contentAlignment = Alignment.Companion.a;
                    MeasurePolicy measurePolicy = BoxKt.d(contentAlignment, true);
                    int hash = Long.hashCode(composer.o());
                    PersistentCompositionLocalMap currentLocals = composer.q();
                    Modifier materialized = ComposedModifierKt.d(composer, outerModifier);
                    ComposeUiNode.b9.getClass();
                    Function0<ComposeUiNode> factory = ComposeUiNode.Companion.b;
                    // A null result from composer.k ends the body: ComposablesKt.a runs first,
                    // then the throw.
                    if (composer.k() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    // The node work that starts here ends at composer.v below. The updaters, the
                    // content and the menu provider call all sit between the two, in this order.
                    composer.I();
                    // When composer.g is true, composer.K receives the ComposeUiNode factory;
                    // otherwise composer.r runs instead.
                    if (composer.g()) {
                        composer.K(factory);
                    } else {
                        composer.r();
                    }
                    // The measure policy, current locals, hash, a setter with no value, and the
                    // materialized modifier are each written through Updater with their own
                    // ComposeUiNode.Companion key.
                    Updater.b(composer, measurePolicy, ComposeUiNode.Companion.f);
                    Updater.b(composer, currentLocals, ComposeUiNode.Companion.e);
                    Updater.b(composer, hash, ComposeUiNode.Companion.g);
                    Updater.a(composer, ComposeUiNode.Companion.h);
                    Updater.b(composer, materialized, ComposeUiNode.Companion.d);
                    // The captured content runs before the context menu provider gets the text
                    // manager, so both are emitted inside the same node.
                    content.invoke(composer, 0);
                    $this$BasicTextContextMenuProvider.b(textManager, composer, 6);
                    composer.v();
                } else {
                    composer.L();
                }
                return Unit.a;
            }
            // Also reached by any kind above 4 given to the generic constructor.
            default: {
                return ReportProfileRouteKt.a((ReportProfileViewModel) this.first, (String) this.second, (TalkChat) this.third, (Function0) this.fourth, (Function0) this.fifth, (Composer) arg1, (Integer) arg2);
            }
        }
    }

    /**
     * Used for kind 4. The content goes into fifth, the menu provider into third and the text
     * manager into fourth, matching the reads in invoke.
     */
    public ComposeDispatch2(Modifier modifier, MutableState state, ComposableLambdaImpl content, BasicTextContextMenuProvider basicTextContextMenuProvider, Function0 textManager) {
        this.kind = 4;
        this.first = modifier;
        this.second = state;
        this.fifth = content;
        this.third = basicTextContextMenuProvider;
        this.fourth = textManager;
    }

    /**
     * The kind parameter is ignored, and kind is always 0.
     */
    public ComposeDispatch2(Modifier modifier, Shape shape, CardColors colors, CardElevation elevation, ComposableLambdaImpl content, int kind) {
        this.kind = 0;
        this.first = modifier;
        this.second = shape;
        this.third = colors;
        this.fourth = elevation;
        this.fifth = content;
    }

    /**
     * The kind parameter is ignored, and kind is always 3. The leading content is stored in fifth.
     */
    public ComposeDispatch2(Function2 headlineContent, Function2 supportingContent, ComposableLambdaImpl leadingContent, Function2 trailingContent, Function2 overlineContent, int kind) {
        this.kind = 3;
        this.first = headlineContent;
        this.second = supportingContent;
        this.fifth = leadingContent;
        this.third = trailingContent;
        this.fourth = overlineContent;
    }

    /**
     * Generic form for kinds 1, 2 and the default. The caller must pass captures whose types match
     * the casts for the given kind.
     */
    public ComposeDispatch2(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
