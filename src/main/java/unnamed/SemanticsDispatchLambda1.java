/*
 * Supplies Function1 blocks that Compose runs on a SemanticsPropertyReceiver to attach
 * accessibility information. One variant forwards a boolean and two strings to the chat screen's
 * message semantics. The other registers two pager actions, and which pair depends on the captured
 * boolean. The single constructor accepts any id and untyped captures, so the caller must match
 * the captures to the branch.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.mivavan.chat.app.ui.chat.ChatScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;

/**
 * Semantics lambdas merged into one class; {@code lambdaId} selects the body to run.
 */
public final class SemanticsDispatchLambda1 implements Function1 {
    public final int lambdaId;
    public final Object first;
    public final Object second;
    public final boolean flag;

    /**
     * Id 0 needs two Strings. Any other id selects the pager branch, which needs first to be a
     * PagerState and second a CoroutineScope.
     */
    public SemanticsDispatchLambda1(int i, Object first, Object second, boolean z) {
        this.lambdaId = i;
        this.flag = z;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        int i = this.lambdaId;
        Object second = this.second;
        Object first = this.first;
        boolean z = this.flag;
        switch (i) {
            case 0:
                // Forwards the flag, both strings and the receiver, and returns whatever
                // messageSemantics returns.
                return ChatScreenKt.messageSemantics(z, (String) first, (String) second, (SemanticsPropertyReceiver) p1);
            default:
                PagerState pagerState = (PagerState) first;
                CoroutineScope coroutineScope = (CoroutineScope) second;
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) p1;
                // Pager scroll actions; the flag picks which pair of actions is registered
                if (z) {
                    // With the flag true, variants 0 and 1 of f are registered under
                    // SemanticsActions.y and A. Each action gets a null label and shares the
                    // captured pagerState and coroutineScope.
                    androidx.compose.foundation.pager.f scrollAction = new androidx.compose.foundation.pager.f(0, pagerState, coroutineScope);
                    KProperty[] properties = SemanticsPropertiesKt.a;
                    semanticsPropertyReceiver.a(SemanticsActions.y, new AccessibilityAction(null, scrollAction));
                    androidx.compose.foundation.pager.f pageAction = new androidx.compose.foundation.pager.f(1, pagerState, coroutineScope);
                    semanticsPropertyReceiver.a(SemanticsActions.A, new AccessibilityAction(null, pageAction));
                } else {
                    // With the flag false, variants 2 and 3 are registered under
                    // SemanticsActions.z and B instead, so only one pair is ever set on a
                    // receiver.
                    androidx.compose.foundation.pager.f scrollAction = new androidx.compose.foundation.pager.f(2, pagerState, coroutineScope);
                    KProperty[] properties = SemanticsPropertiesKt.a;
                    semanticsPropertyReceiver.a(SemanticsActions.z, new AccessibilityAction(null, scrollAction));
                    androidx.compose.foundation.pager.f pageAction = new androidx.compose.foundation.pager.f(3, pagerState, coroutineScope);
                    semanticsPropertyReceiver.a(SemanticsActions.B, new AccessibilityAction(null, pageAction));
                }
                return Unit.INSTANCE;
        }
    }
}
