/*
 * Sends a three-argument call to one of several targets chosen by kind. Kinds 0 to 5 render
 * talk-list row content with a RowScope, a Composer and a boxed int. Kind 6 acts as a measure
 * policy that adds a slider alignment line. Kind 7 and every other kind forward to
 * TalkListCallbacks flag and category handlers. Each kind expects different argument types, so a
 * caller must pass the ones that match the kind it chose.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.VerticalAlignmentLine;
import androidx.compose.ui.unit.Constraints;

import com.mivavan.chat.app.ui.talks.ComposableSingletons$TalkListDialogsKt;
import com.mivavan.chat.app.ui.talks.ComposableSingletons$TalkListRowsKt;
import com.mivavan.chat.app.ui.talks.TalkListCallbacks;
import com.mivavan.chat.app.ui.talks.TalkListCategory;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function3;

public final class TalkListRowSlots implements Function3 {
    public final int kind;

    public TalkListRowSlots(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return ComposableSingletons$TalkListDialogsKt.firstRowContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return ComposableSingletons$TalkListDialogsKt.secondRowContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return ComposableSingletons$TalkListDialogsKt.thirdRowContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return ComposableSingletons$TalkListDialogsKt.fourthRowContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                return ComposableSingletons$TalkListDialogsKt.fifthRowContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return ComposableSingletons$TalkListRowsKt.rowContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 6:
                // Measures the content and reports half its height as the slider's vertical alignment line
                MeasureScope measureScope = (MeasureScope) obj;
                Measurable measurable = (Measurable) obj2;
                // The Constraints are unpacked to their raw long and passed to the measurable's
                // measure call Q.
                long j = ((Constraints) obj3).a;
                SliderDefaults sliderDefaults = SliderDefaults.INSTANCE;
                Placeable placeable = measurable.Q(j);
                int i = placeable.b;
                // Integer division rounds down, so a measured height of 25 puts the alignment line
                // at 12.
                int i2 = i / 2;
                int i3 = placeable.a;
                VerticalAlignmentLine verticalAlignmentLine = SliderKt.g;
                // The layout takes the placeable's own width and height, so it is exactly the size
                // of the measured content, and PlacementLambda places that one placeable.
                return measureScope.layout(i3, i, MapsKt.mapOf(new Pair(verticalAlignmentLine, Integer.valueOf(i2))), new PlacementLambda(placeable, 15));
            case 7:
                // The three arguments are cast to Boolean, so a non-Boolean argument throws before
                // the handler runs.
                return TalkListCallbacks.onFlagsChanged((Boolean) obj, (Boolean) obj2, (Boolean) obj3);
            default:
                // Every kind other than 0–7 ends up here, with arguments cast to a
                // TalkListCategory and two Integers.
                return TalkListCallbacks.onCategoryChanged((TalkListCategory) obj, (Integer) obj2, (Integer) obj3);
        }
    }
}
