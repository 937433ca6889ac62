/*
 * Adapts a tab-indicator call to Function3. invoke takes a TabIndicatorScope, a Composer and an
 * Integer and passes them, after the captured PagerState and long, to one of two top-level
 * functions.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.TabIndicatorScope;
import androidx.compose.runtime.Composer;

import com.mivavan.chat.app.ui.talks.TalkListRouteKt;
import com.mivavan.chat.app.ui.talks.TalkListScreenKt;

import kotlin.jvm.functions.Function3;

public final class TabIndicatorLambda implements Function3 {
    public final int kind;
    public final PagerState pagerState;
    public final long color;

    public TabIndicatorLambda(PagerState pagerState, long j, int i) {
        this.kind = i;
        this.pagerState = pagerState;
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Kind 0 calls TalkListRouteKt.g0, and any other value calls TalkListScreenKt.z. Both get
        // the same five arguments in the same order, and the callee's result is returned.
        switch (this.kind) {
            case 0:
                TabIndicatorScope tabIndicatorScope = (TabIndicatorScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                return TalkListRouteKt.g0(this.pagerState, this.color, tabIndicatorScope, composer, intValue);
            default:
                TabIndicatorScope tabIndicatorScope2 = (TabIndicatorScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return TalkListScreenKt.z(this.pagerState, this.color, tabIndicatorScope2, composer2, intValue2);
        }
    }
}
