/*
 * Three-argument function whose classId, fixed at construction, selects one of thirty behaviours.
 * Ids 0 to 2 measure one Measurable and hand a placement object to the scope, and id 3 forwards a
 * Uri, a String and a callback to the chat event callbacks. Most other ids forward a RowScope, a
 * Composer and an Integer to stored button content. Ids 9, 10, 27 and 28 run inline: they fill in
 * flag bits for their first argument, then either run content or call composer.L.
 */
package unnamed;

import android.net.Uri;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuSpec;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.internal.AccessibilityUtilKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.ConstraintsKt;

import com.mivavan.chat.app.ui.banned.ComposableSingletons$AppBannedComponentsKt;
import com.mivavan.chat.app.ui.banned.ComposableSingletons$AppBannedDialogsKt;
import com.mivavan.chat.app.ui.blocked.ComposableSingletons$BlockedListComponentsKt;
import com.mivavan.chat.app.ui.blocked.ComposableSingletons$BlockedListDialogsKt;
import com.mivavan.chat.app.ui.chat.ChatEventCallbacks;
import com.mivavan.chat.app.ui.chat.ComposableSingletons$ChatDialogsKt;
import com.mivavan.chat.app.ui.common.ComposableSingletons$AppDialogsKt;
import com.mivavan.chat.app.ui.settings.ComposableSingletons$CustomSettingsDialogsKt;
import com.mivavan.chat.app.ui.talks.ComposableSingletons$BeforeTalkScreenKt;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScopedLambda3 implements Function3 {
   /**
    * Set only by the constructor, so changing a case number reroutes every instance built with
    * that number.
    */
   public final int classId;

   public ScopedLambda3(int classId) {
      this.classId = classId;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      int classId = this.classId;
      // Shared return value for the inline branches, while forwarding branches return whatever
      // their target returns.
      Unit unit = Unit.INSTANCE;
      switch (classId) {
         case 0: {
            // Horizontal inset layout: measures wider by twice the padding and reports the narrower width
            MeasureScope scope = (MeasureScope) first;
            Measurable measurable = (Measurable) second;
            Constraints constraints = (Constraints) third;
            Modifier modifier = AccessibilityUtilKt.a;
            // Both inset branches take padding from scope.O0(10.0F) and double it. For example, a
            // padding of 25 gives a doublePadding of 50.
            int padding = scope.O0(10.0F);
            long value = constraints.a;
            int doublePadding = padding * 2;
            // The doubled padding sits in the first slot of ConstraintsKt.i here and in the second
            // slot in case 1, with 0 in the other slot.
            Placeable placeable = measurable.Q(ConstraintsKt.i(doublePadding, 0, value));
            int height = placeable.b;
            // The reported size subtracts doublePadding from placeable.a and keeps placeable.b.
            // With placeable.a 300 and doublePadding 50, the reported width is 250.
            int width = placeable.a - doublePadding;
            // The middle argument is 1 here and 0 in case 1. Apart from the subtracted axis and
            // the ConstraintsKt.i slot, that is the only difference between the two branches.
            PlaceableOffsetLambda placement = new PlaceableOffsetLambda(padding, 1, placeable);
            return scope.l1(width, height, MapsKt.emptyMap(), placement);
         }
         case 1: {
            // Vertical inset layout: measures taller by twice the padding and reports the shorter height
            MeasureScope scope = (MeasureScope) first;
            Measurable measurable = (Measurable) second;
            Constraints constraints = (Constraints) third;
            Modifier modifier = AccessibilityUtilKt.a;
            int padding = scope.O0(10.0F);
            long value = constraints.a;
            int doublePadding = padding * 2;
            Placeable placeable = measurable.Q(ConstraintsKt.i(0, doublePadding, value));
            // Mirrors case 0: placeable.b loses doublePadding and placeable.a is kept. With
            // placeable.b 120 and doublePadding 20, the height is 100.
            int height = placeable.b - doublePadding;
            int width = placeable.a;
            PlaceableOffsetLambda placement = new PlaceableOffsetLambda(padding, 0, placeable);
            return scope.l1(width, height, MapsKt.emptyMap(), placement);
         }
         case 2: {
            MeasureScope scope = (MeasureScope) first;
            // Measures with the incoming constraints unchanged and passes placeable.a and
            // placeable.b on as they are, so this branch adds no inset.
            Placeable placeable = ((Measurable) second).Q(((Constraints) third).a);
            int width = placeable.a;
            int height = placeable.b;
            // Unlike cases 0 and 1, this branch goes through scope.W1 and adds an
            // IndexedFunction1(7) argument before the placement.
            IndexedFunction1 rulers = new IndexedFunction1(7);
            PlacementLambda placement = new PlacementLambda(placeable, 2);
            return scope.W1(width, height, MapsKt.emptyMap(), rulers, placement);
         }
         case 3:
            // The only branch whose arguments are not Compose types: it needs a Uri, a String and
            // a Function0.
            return ChatEventCallbacks.emptyKeyboardContent((Uri) first, (String) second, (Function0) third);
         case 4:
            // Forwarding branches pass the Integer boxed, so a null third reaches the target. The
            // inline branches unbox it and would throw NullPointerException.
            return ComposableSingletons$AppBannedComponentsKt.buttonContent((RowScope) first, (Composer) second, (Integer) third);
         case 5:
            return ComposableSingletons$AppBannedDialogsKt.primaryButtonContent((RowScope) first, (Composer) second, (Integer) third);
         case 6:
            return ComposableSingletons$AppBannedDialogsKt.secondaryButtonContent((RowScope) first, (Composer) second, (Integer) third);
         case 7:
            return ComposableSingletons$AppDialogsKt.primaryButtonContent((RowScope) first, (Composer) second, (Integer) third);
         case 8:
            return ComposableSingletons$AppDialogsKt.secondaryButtonContent((RowScope) first, (Composer) second, (Integer) third);
         case 9: {
            Function2 content = (Function2) first;
            Composer composer = (Composer) second;
            int changed = (Integer) third;
            // If bits 1 and 2 (mask 6) are both clear, one of them is filled in from
            // composer.E(content): 4 when it returns true and 2 otherwise. For example, changed 16
            // with a false result becomes 18.
            if ((changed & 6) == 0) {
               changed |= !composer.E(content) ? 2 : 4;
            }

            // The second argument is false only when the bits under mask 0x13 equal exactly 18,
            // meaning bits 4 and 1 are set and bit 0 is clear. So 18 gives false, while 19 or 20
            // give true.
            if (composer.s(changed & 1, (changed & 0x13) != 18)) {
               // Passes bits 1 to 3 (mask 0xE) on to content, dropping bit 0 and bits 4 and up.
               // For changed 20, content receives 4.
               content.invoke(composer, changed & 0xE);
            } else {
               composer.L();
            }

            return unit;
         }
         // Same steps as case 9, line for line.
         case 10: {
            Function2 content = (Function2) first;
            Composer composer = (Composer) second;
            int changed = (Integer) third;
            if ((changed & 6) == 0) {
               changed |= !composer.E(content) ? 2 : 4;
            }

            if (composer.s(changed & 1, (changed & 0x13) != 18)) {
               content.invoke(composer, changed & 0xE);
            } else {
               composer.L();
            }

            return unit;
         }
         case 11:
            return ComposableSingletons$BeforeTalkScreenKt.buttonContent((RowScope) first, (Composer) second, (Integer) third);
         case 12:
            return ComposableSingletons$BlockedListComponentsKt.buttonContent((RowScope) first, (Composer) second, (Integer) third);
         case 13:
            return ComposableSingletons$BlockedListDialogsKt.primaryButtonContent((RowScope) first, (Composer) second, (Integer) third);
         case 14:
            return ComposableSingletons$BlockedListDialogsKt.secondaryButtonContent((RowScope) first, (Composer) second, (Integer) third);
         case 15:
            return ComposableSingletons$ChatDialogsKt.firstButtonContent((RowScope) first, (Composer) second, (Integer) third);
         case 16:
            return ComposableSingletons$ChatDialogsKt.secondButtonContent((RowScope) first, (Composer) second, (Integer) third);
         case 17:
            return ComposableSingletons$ChatDialogsKt.thirdButtonContent((RowScope) first, (Composer) second, (Integer) third);
         case 18:
            return ComposableSingletons$ChatDialogsKt.fourthButtonContent((RowScope) first, (Composer) second, (Integer) third);
         case 19:
            return ComposableSingletons$ChatDialogsKt.fifthButtonContent((RowScope) first, (Composer) second, (Integer) third);
         case 20:
            return ComposableSingletons$ChatDialogsKt.sixthButtonContent((RowScope) first, (Composer) second, (Integer) third);
         case 21:
            return ComposableSingletons$ChatDialogsKt.seventhButtonContent((RowScope) first, (Composer) second, (Integer) third);
         case 22:
            return ComposableSingletons$ChatDialogsKt.eighthButtonContent((RowScope) first, (Composer) second, (Integer) third);
         case 23:
            return ComposableSingletons$ChatDialogsKt.ninthButtonContent((RowScope) first, (Composer) second, (Integer) third);
         case 24:
            return ComposableSingletons$ChatDialogsKt.tenthButtonContent((RowScope) first, (Composer) second, (Integer) third);
         case 25:
            return ComposableSingletons$ChatDialogsKt.eleventhButtonContent((RowScope) first, (Composer) second, (Integer) third);
         case 26:
            return ComposableSingletons$ChatDialogsKt.twelfthButtonContent((RowScope) first, (Composer) second, (Integer) third);
         case 27: {
            // Context menu divider line
            ContextMenuColors colors = (ContextMenuColors) first;
            Composer composer = (Composer) second;
            int changed = (Integer) third;
            if ((changed & 6) == 0) {
               // Same flag fill-in as case 9, but done through composer.U on the
               // ContextMenuColors.
               changed |= !composer.U(colors) ? 2 : 4;
            }

            if (composer.s(changed & 1, (changed & 0x13) != 18)) {
               // The modifier calls nest, so PaddingKt.h applies to the base modifier first.
               // SizeKt.c with 1.0F comes next, then SizeKt.e with ContextMenuSpec.f, and
               // BackgroundKt.b with colors.c comes last. Reordering them changes the chain.
               BoxKt.a(
                  BackgroundKt.b(
                     SizeKt.e(
                        SizeKt.c(
                           PaddingKt.h(Modifier.Companion.a, 0.0F, ContextMenuSpec.g, 1),
                           1.0F
                        ),
                        ContextMenuSpec.f
                     ),
                     colors.c,
                     RectangleShapeKt.a
                  ),
                  composer,
                  0
               );
            } else {
               composer.L();
            }

            return unit;
         }
         // Same steps as case 9.
         case 28: {
            Function2 content = (Function2) first;
            Composer composer = (Composer) second;
            int changed = (Integer) third;
            if ((changed & 6) == 0) {
               changed |= !composer.E(content) ? 2 : 4;
            }

            if (composer.s(changed & 1, (changed & 0x13) != 18)) {
               content.invoke(composer, changed & 0xE);
            } else {
               composer.L();
            }

            return unit;
         }
         // Catches every id outside 0 to 28 and forwards to the settings confirm button content.
         default:
            return ComposableSingletons$CustomSettingsDialogsKt.confirmButtonContent((RowScope) first, (Composer) second, (Integer) third);
      }
   }
}
