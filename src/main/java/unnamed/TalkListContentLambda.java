/*
 * Renders the talk list tabs from one of two places, chosen by mode: 0 calls the route-level
 * renderer, and any other value calls the screen-level one. Both receive the pager state,
 * coroutine scope and token captured at construction, plus the Composer and Integer passed to
 * invoke.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;

import com.mivavan.chat.app.ui.talks.TalkListRouteKt;
import com.mivavan.chat.app.ui.talks.TalkListScreenKt;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class TalkListContentLambda implements Function2 {

    public final int mode;
    public final PagerState pagerState;
    public final CoroutineScope scope;
    public final long token;

    public TalkListContentLambda(PagerState pagerState, CoroutineScope coroutineScope, long token, int mode) {
        this.mode = mode;
        this.pagerState = pagerState;
        this.scope = coroutineScope;
        this.token = token;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                // The replay lambdas in this package only null-check the Integer; here it is
                // unboxed and forwarded, so a null throws NullPointerException.
                int intValue = ((Integer) obj2).intValue();
                return TalkListRouteKt.renderRouteTabs(this.pagerState, this.scope, this.token, composer, intValue);
            default:
                Composer tabComposer = (Composer) obj;
                int tabChanged = ((Integer) obj2).intValue();
                return TalkListScreenKt.renderTabItems(this.pagerState, this.scope, this.token, tabComposer, tabChanged);
        }
    }
}
