/*
 * Computes an int from a PagerState, using a formula chosen by variant, and returns it boxed as an
 * Integer.
 */
package unnamed;

import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;

public final class PagerCurrentPageProvider implements Function0 {
    public final int variant;
    public final PagerState pagerState;

    public PagerCurrentPageProvider(PagerState pagerState, int i) {
        this.variant = i;
        this.pagerState = pagerState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int o;
        int i = this.variant;
        PagerState pagerState = this.pagerState;
        switch (i) {
            // Variants 0 and 1, and every value other than 2 and 3 (negatives included), return
            // o() directly.
            case 0:
                o = pagerState.o();
                break;
            case 1:
                o = pagerState.o();
                break;
            case 2:
                // Variant 2 returns k() while k.a() is false, and otherwise returns the value held
                // in r.
                return !pagerState.k.a() ? Integer.valueOf(pagerState.k()) : Integer.valueOf(((SnapshotMutableIntStateImpl) pagerState.r).e());
            case 3:
                ScrollableState scrollableState = pagerState.k;
                MutableIntState mutableIntState = pagerState.q;
                int page;
                // Variant 3 picks a page and passes it through j(). The page is k() while k.a() is
                // false; otherwise it is q's value, unless that value is -1, in which case the
                // threshold test below decides.
                if (!scrollableState.a()) {
                    page = pagerState.k();
                } else {
                    SnapshotMutableIntStateImpl intState = (SnapshotMutableIntStateImpl) mutableIntState;
                    if (intState.e() != -1) {
                        page = intState.e();
                    } else {
                        float abs = Math.abs(pagerState.l());
                        Density density = pagerState.n;
                        Density density2 = PagerStateKt.a;
                        // past the snap threshold (56 units or half a page) the next page counts
                        if (abs >= Math.abs(Math.min(density.P1(56.0f), pagerState.p() / 2.0f) / pagerState.p())) {
                            boolean m = pagerState.m();
                            int i4 = pagerState.e;
                            if (m) {
                                i4++;
                            }
                            page = i4;
                        } else {
                            page = pagerState.k();
                        }
                    }
                }
                o = pagerState.j(page);
                break;
            default:
                o = pagerState.o();
                break;
        }
        return Integer.valueOf(o);
    }
}
