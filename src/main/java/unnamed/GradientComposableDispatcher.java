/*
 * A two-argument Compose function that receives the Composer and an int flags value and delegates
 * to one of two composable helpers, passing along two captured long values. The index picks the
 * helper and also the type that the stored target is cast to, so the index and the target's type
 * must be chosen together.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.LinearGradient;

import com.mivavan.chat.app.ui.media.SendGifScreenKt;
import com.mivavan.chat.app.ui.purchase.RemoveAdsComponentsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GradientComposableDispatcher implements Function2 {
    public final int caseIndex;
    public final Object target;
    public final long startOffset;
    public final long endOffset;

    public GradientComposableDispatcher(Object obj, long j, long j2, int i) {
        this.caseIndex = i;
        this.target = obj;
        this.startOffset = j;
        this.endOffset = j2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        Composer composer2 = (Composer) composer;
        // The second argument must be a boxed Integer; any other type throws ClassCastException
        // here.
        int iIntValue = ((Integer) flags).intValue();
        switch (this.caseIndex) {
            case 0:
                // Case 0 expects a LinearGradient in target, and the helper's result is returned
                // from invoke unchanged.
                LinearGradient gradient = (LinearGradient) this.target;
                return RemoveAdsComponentsKt.gradientContent(gradient, this.startOffset, this.endOffset, composer2, iIntValue);
            default:
                // Every index other than 0 expects a Function0 in target; any other type throws
                // ClassCastException.
                Function0 function = (Function0) this.target;
                return SendGifScreenKt.sendGifAction(function, this.startOffset, this.endOffset, composer2, iIntValue);
        }
    }
}
