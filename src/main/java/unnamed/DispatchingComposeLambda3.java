/*
 * Stands in for many three-argument lambdas in one class. These cover composable content blocks
 * for the blocked list, settings, profile editing, registration, image viewer and talk list
 * screens. They also cover a carousel measure block, a context-menu content block, a pager
 * snap-target chooser and a span-to-typeface applier. Each instance captures up to two objects in
 * first and second, and invoke casts them back according to lambdaId and combines them with the
 * three runtime arguments. The general constructor accepts any id, while the carousel constructor
 * always sets id 1.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.snapping.PagerSnapLayoutInfoProviderKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.material3.carousel.CarouselItemDrawInfoImpl;
import androidx.compose.material3.carousel.Strategy;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.android.style.TypefaceSpan;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import com.mivavan.chat.app.ui.blocked.BlockedListScreenKt;
import com.mivavan.chat.app.ui.blocked.BlockedListUiState;
import com.mivavan.chat.app.ui.media.SingleTouchImageScreenKt;
import com.mivavan.chat.app.ui.media.SingleTouchImageUiState;
import com.mivavan.chat.app.ui.profile.EditProfileComponentsKt;
import com.mivavan.chat.app.ui.profile.EditProfileUiState;
import com.mivavan.chat.app.ui.register.RegisterScreenKt;
import com.mivavan.chat.app.ui.settings.CustomSettingsScreenKt;
import com.mivavan.chat.app.ui.settings.CustomSettingsUiState;
import com.mivavan.chat.app.ui.talks.TalkListCallbacks;
import com.mivavan.chat.app.ui.talks.TalkListComponentsKt;
import com.mivavan.chat.app.ui.talks.TalkListScreenKt;
import com.mivavan.chat.app.ui.talks.TalkListUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Several three-argument lambdas merged into one class; {@code lambdaId} selects the body to run.
 */
public final class DispatchingComposeLambda3 implements Function3 {
    /**
     * Untyped capture whose type is decided by lambdaId, together with second. A mismatch shows up
     * only when invoke runs, as a ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final int lambdaId;

    /**
     * Sets up case 1: first holds the supplier that invoke calls to obtain the carousel Strategy,
     * and second holds the Shape.
     */
    public DispatchingComposeLambda3(Function0 function0, int i, CarouselItemDrawInfoImpl carouselItemDrawInfoImpl, Shape shape) {
        this.lambdaId = 1;
        this.first = function0;
        this.second = shape;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        int id = this.lambdaId;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (id) {
            case 0:
                // Cases 0, 3, 4, 6, 7, 9 and the default work the same way. They forward first and
                // second, cast to the types the target expects, together with the scope, Composer
                // and changed Integer that Compose supplies.
                return BlockedListScreenKt.blockedListScaffoldContent((BlockedListUiState) first, (MutableState) second, (PaddingValues) p1, (Composer) p2, ((Integer) p3).intValue());
            case 1:
                Function0 function0 = (Function0) first;
                Measurable measurable = (Measurable) p2;
                Constraints constraints = (Constraints) p3;
                // The Strategy is fetched anew on every measure pass by calling the captured
                // Function0, so a supplier backed by changing state is read at measure time.
                Strategy strategy = (Strategy) function0.invoke();
                if (strategy.h) {
                    throw null;
                }
                MeasureScope measureScope = (MeasureScope) p1;
                // Passes width 0, height 0 and a new SwitchFunction1 with selector 18 to
                // MeasureScope.O1, and returns what it returns.
                return MeasureScope.O1(measureScope, 0, 0, new SwitchFunction1(18));
            case 2:
                Function1 function1 = (Function1) first;
                ContextMenuColors contextMenuColors = (ContextMenuColors) second;
                int changed = ((Integer) p3).intValue();
                // These are the two inputs to composer.s. For example, changed 16 gives bit 0 and
                // (16 & 17) == 16, so false; changed 17 gives bit 1 and 17 != 16, so true.
                int changedBit = changed & 1;
                if (!((Composer) p2).s(changedBit, (changed & 17) != 16)) {
                    ((Composer) p2).L();
                } else {
                    ContextMenuColors defaultColors = ContextMenuUiKt.a;
                    Composer composer = (Composer) p2;
                    // A new ContextMenuScope is created only when C returns the
                    // Composer.Companion.a marker, and it is then passed to t. Otherwise the
                    // object C returned is reused, so later passes share one scope.
                    Object remembered = composer.C();
                    if (remembered == Composer.Companion.a) {
                        remembered = new ContextMenuScope();
                        composer.t(remembered);
                    }
                    ContextMenuScope contextMenuScope = (ContextMenuScope) remembered;
                    // The scope's a collection is cleared before function1 runs, so each pass
                    // starts from only what function1 adds this time instead of building on the
                    // previous pass.
                    contextMenuScope.a.clear();
                    function1.invoke(contextMenuScope);
                    // Drawing happens after function1 has filled the scope, using the captured
                    // colors.
                    contextMenuScope.a(contextMenuColors, composer, 0);
                }
                return unit;
            case 3:
                return CustomSettingsScreenKt.customSettingsListItem((CustomSettingsUiState) first, (MutableState) second, (LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 4:
                return EditProfileComponentsKt.editProfileRowContent((Context) first, (EditProfileUiState) second, (RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 5:
                // The three Floats arrive as velocity (p1), lowerBound (p2) and upperBound (p3).
                // The result is always one of the two bounds or 0.
                float upperBound = ((Float) p3).floatValue();
                float lowerBound = ((Float) p2).floatValue();
                float velocity = ((Float) p1).floatValue();
                PagerState pagerState = (PagerState) first;
                LayoutDirection layoutDirection = (LayoutDirection) second;
                // forward starts as PagerSnapLayoutInfoProviderKt.b of the pager and the velocity.
                // It may be flipped below for layout direction.
                boolean forward = PagerSnapLayoutInfoProviderKt.b(pagerState, velocity);
                // horizontal pagers in right-to-left layouts snap the other way
                if (pagerState.n().a() != Orientation.Vertical && layoutDirection != LayoutDirection.Ltr) {
                    forward = !forward;
                }
                int pageSize = pagerState.n().f();
                // A zero page size gives an offset of 0 instead of dividing by zero. Example: an
                // offset of 150 with pageSize 100 gives 1.5 pages.
                float offsetInPages = pageSize == 0 ? 0.0f : PagerSnapLayoutInfoProviderKt.a(pagerState) / pageSize;
                // The fractional part keeps the sign, because the int cast truncates toward zero.
                // Example: 1.5 gives 0.5, and -1.7 gives -1.7 - (-1) = -0.7.
                float fraction = offsetInPages - ((int) offsetInPages);
                Density density = pagerState.n;
                // 0: no fling, 1: fling with positive velocity, 2: fling with negative velocity
                int flingDirection = Math.abs(velocity) < density.P1(400.0f) ? 0 : velocity > 0.0f ? 1 : 2;
                if (flingDirection == 0) {
                    // If the fractional part exceeds half a page, forward alone decides. Example:
                    // 2.7 pages gives fraction 0.7, so upperBound if forward, else lowerBound.
                    if (Math.abs(fraction) > 0.5f) {
                        return forward ? upperBound : lowerBound;
                    }
                    // Here the whole offset in pages is compared, not the fraction. Example: if
                    // P1(56f) gave 140 and p() gave 1000, the threshold is min(140, 500) / 1000 =
                    // 0.14 pages.
                    float absOffset = Math.abs(offsetInPages);
                    Density density2 = pagerState.n;
                    Density unitDensity = PagerStateKt.a;
                    // At or above the threshold, forward gives upperBound and otherwise
                    // lowerBound. Below it, the bound with the smaller magnitude wins, and a tie
                    // goes to upperBound.
                    if (absOffset >= Math.abs(Math.min(density2.P1(56.0f), pagerState.p() / 2.0f) / pagerState.p()) ? forward : !(Math.abs(lowerBound) < Math.abs(upperBound))) {
                        return upperBound;
                    }
                    return lowerBound;
                } else if (flingDirection != 1) {
                    // A fling picks its bound from the velocity sign alone, regardless of forward.
                    // Negative gives lowerBound, and positive reaches upperBound at the return
                    // below.
                    return flingDirection != 2 ? 0.0f : lowerBound;
                }
                return upperBound;
            case 6:
                return RegisterScreenKt.registerColumnContent((Function1) first, (Function0) second, (ColumnScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 7:
                return SingleTouchImageScreenKt.singleTouchImageRowContent((SingleTouchImageUiState) first, (Function0) second, (RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 8:
                // Resolves a typeface for one SpanStyle and attaches it to the captured Spannable
                // over the range the caller gives.
                Spannable spannable = (Spannable) first;
                androidx.compose.ui.text.platform.a_2 typefaceResolver = (androidx.compose.ui.text.platform.a_2) second;
                SpanStyle spanStyle = (SpanStyle) p1;
                int start = ((Integer) p2).intValue();
                int end = ((Integer) p3).intValue();
                FontFamily fontFamily = spanStyle.f;
                FontWeight fontWeight = spanStyle.c;
                // A missing weight falls back to FontWeight.e, so the resolver is always given a
                // non-null weight.
                if (fontWeight == null) {
                    fontWeight = FontWeight.e;
                }
                FontStyle fontStyle = spanStyle.d;
                // A missing style or synthesis is replaced by the raw values 0 and 65535. Both are
                // wrapped in new objects, so the resolver never receives null for either.
                int styleValue = fontStyle != null ? fontStyle.a : 0;
                FontSynthesis fontSynthesis = spanStyle.e;
                int synthesisValue = fontSynthesis != null ? fontSynthesis.a : 65535;
                // The resolver's result is cast to android.graphics.Typeface, so any other return
                // type fails here with a ClassCastException.
                Object typeface = typefaceResolver.invoke(fontFamily, fontWeight, new FontStyle(styleValue), new FontSynthesis(synthesisValue));
                // The span covers characters from start up to, but not including, end.
                spannable.setSpan(new TypefaceSpan((Typeface) typeface), start, end, 33);
                return unit;
            case 9:
                return TalkListComponentsKt.talkListRowContent((Function0) first, (Function0) second, (RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            default:
                return TalkListScreenKt.talkListColumnContent((TalkListUiState) first, (TalkListCallbacks) second, (ColumnScope) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }

    /**
     * General constructor for every id except the carousel one. The caller must give first and
     * second in the order and of the types the chosen case casts them to.
     */
    public DispatchingComposeLambda3(int i, Object first, Object second) {
        this.lambdaId = i;
        this.first = first;
        this.second = second;
    }
}
