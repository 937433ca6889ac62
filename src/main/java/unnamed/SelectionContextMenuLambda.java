/*
 * Wraps selection content in a context menu area as a composable. Mode 0 selects
 * CommonContextMenuAreaKt.b and every other mode selects ContextMenu_androidKt.b. Both branches
 * pass the same manager and content. Neither reads changedArg; each passes
 * RecomposeScopeImplKt.a(49) as the flags instead.
 */
package unnamed;

import androidx.compose.foundation.text.CommonContextMenuAreaKt;
import androidx.compose.foundation.text.ContextMenu_androidKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda wrapping selection content in a context menu area.
 */
public final class SelectionContextMenuLambda implements Function2 {
    public final int mode;
    public final SelectionManager manager;
    public final ComposableLambdaImpl content;

    public SelectionContextMenuLambda(SelectionManager manager, ComposableLambdaImpl content, int codePointAt, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer)composerArg;
                final SelectionManager selectionManager = manager;
                final ComposableLambdaImpl lambdaContent = content;
                // The composer is the only value taken from the call; the flags come from the
                // constant 49, not from changedArg.
                CommonContextMenuAreaKt.b(selectionManager, lambdaContent, composer, RecomposeScopeImplKt.a(49));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)composerArg;
                final SelectionManager selectionManager = manager;
                final ComposableLambdaImpl lambdaContent = content;
                // Same arguments and flag constant as mode 0; only the called function differs.
                ContextMenu_androidKt.b(
                    selectionManager,
                    lambdaContent,
                    composer,
                    RecomposeScopeImplKt.a(49)
                );
                return Unit.INSTANCE;
            }
        }
    }
}
