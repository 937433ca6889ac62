/*
 * Replays a call to one of nine composables, chosen by variant, using five generic argument slots
 * named first to fifth plus a saved change mask. Each case casts the slots to the types its target
 * expects, so variant and slot contents must agree or invoke fails with a ClassCastException.
 * Cases 0, 1, 2, 5, 6 and 7 call app entry functions and forward both the saved mask and the
 * runtime's int. Cases 3, 4 and the default call library composables: they drop the runtime's int,
 * set bit 0 of the mask, pass it through updateChangedFlags and return Unit.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.FlowRowOverflow;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.MotionScheme;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.mivavan.chat.app.data.entity.TalkChat;
import com.mivavan.chat.app.ui.profile.EditProfileComponentsKt;
import com.mivavan.chat.app.ui.profile.EditProfileDialogsKt;
import com.mivavan.chat.app.ui.profile.EditProfileUiState;
import com.mivavan.chat.app.ui.profile.NicknameCheckState;
import com.mivavan.chat.app.ui.profile.NicknameDialogData;
import com.mivavan.chat.app.ui.report.ReportProfileComponentsKt;
import com.mivavan.chat.app.ui.report.ReportProfileRouteKt;
import com.mivavan.chat.app.ui.report.ReportProfileUiState;
import com.mivavan.chat.app.ui.report.ReportProfileViewModel;
import com.mivavan.chat.app.ui.talks.BeforeTalkScreenKt;
import com.mivavan.chat.app.ui.talks.BeforeTalkUiState;
import com.mivavan.chat.app.ui.talks.TalkListDrawerKt;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes one of several composables, selected by {@code variant}, with five captured arguments.
 */
public final class ScreenContent implements Function2 {
    /**
     * Any value outside 0 to 7 lands in the default transition case.
     */
    public final int variant;
    public final Object first;
    public final Object fourth;
    public final Object fifth;
    public final Object second;
    public final Object third;
    /**
     * Saved change mask. It is forwarded raw to entry functions and rewritten with bit 0 set for
     * library calls.
     */
    public final int changed;

    /**
     * The five arguments fill first to fifth in order. The mask and then the variant come last.
     */
    public ScreenContent(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.changed = i;
    }

    /**
     * Slot order differs from argument order here. The second argument goes to third, the two
     * Function1 values go to fourth and fifth, and the lone Function0 goes to second. Cases 2 and
     * 5 read exactly this layout: they take their Function0 from second and their Function1 values
     * from fourth and fifth.
     */
    public ScreenContent(Object obj, Object obj2, Function1 function1, Function1 function12, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.third = obj2;
        this.fourth = function1;
        this.fifth = function12;
        this.second = function0;
        this.changed = i;
    }

    /**
     * The Serializable and the String go to fourth and fifth, while the two Function0 values fill
     * second and then third. Case 6 reads this layout, taking its chat from fourth, a String from
     * fifth and its two callbacks from second and third. Case 7 does the same with three Strings.
     */
    public ScreenContent(Object obj, Serializable serializable, String str, Function0 function0, Function0 function02, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.fourth = serializable;
        this.fifth = str;
        this.second = function0;
        this.third = function02;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        int i = this.variant;
        unit = Unit.INSTANCE;
        int changed = this.changed;
        Object third = this.third;
        Object fourth = this.fourth;
        Object fifth = this.fifth;
        Object second = this.second;
        Object first = this.first;
        // Each case casts every slot it reads before making its call, so a wrong pairing of
        // variant and slots fails here rather than inside the callee.
        switch (i) {
            case 0:
                BeforeTalkUiState beforeTalkUiState = (BeforeTalkUiState) first;
                Function0 function0 = (Function0) second;
                Function0 function02 = (Function0) third;
                Function0 function03 = (Function0) fourth;
                Function0 function04 = (Function0) fifth;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The entry function receives the saved mask, then the composer and the runtime's
                // int, and its return value is passed back as it is.
                return BeforeTalkScreenKt.BeforeTalkScreenEntry(beforeTalkUiState, function0, function02, function03, function04, changed, composer, intValue);
            case 1:
                EditProfileUiState editProfileUiState = (EditProfileUiState) first;
                Function0 function05 = (Function0) second;
                Function0 function06 = (Function0) third;
                Function0 function07 = (Function0) fourth;
                Function1 function1 = (Function1) fifth;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // This case reads the slots in declaration order: a state from first, three
                // Function0 from second to fourth, and one Function1 from fifth.
                return EditProfileComponentsKt.EditProfileContentEntry(editProfileUiState, function05, function06, function07, function1, changed, composer2, intValue2);
            case 2:
                NicknameDialogData nicknameDialogData = (NicknameDialogData) first;
                NicknameCheckState nicknameCheckState = (NicknameCheckState) third;
                Function1 function12 = (Function1) fourth;
                Function1 function13 = (Function1) fifth;
                Function0 function08 = (Function0) second;
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return EditProfileDialogsKt.NicknameDialogEntry(nicknameDialogData, nicknameCheckState, function12, function13, function08, changed, composer3, intValue3);
            case 3:
                Modifier modifier = (Modifier) first;
                Arrangement.Horizontal horizontal = (Arrangement.Horizontal) second;
                Arrangement.Vertical vertical = (Arrangement.Vertical) third;
                FlowRowOverflow flowRowOverflow = (FlowRowOverflow) fourth;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) fifth;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                // This is a library call. The runtime's int is unboxed only to be discarded, and
                // the mask gets bit 0 set before updateChangedFlags, as the Compose runtime
                // expects for a restarted call.
                FlowLayoutKt.a(modifier, horizontal, vertical, flowRowOverflow, composableLambdaImpl, composer4, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 4:
                ColorScheme colorScheme = (ColorScheme) first;
                MotionScheme motionScheme = (MotionScheme) second;
                Shapes shapes = (Shapes) third;
                Typography typography = (Typography) fourth;
                Function2 function2 = (Function2) fifth;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                MaterialThemeKt.a(colorScheme, motionScheme, shapes, typography, function2, composer5, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 5:
                ReportProfileUiState reportProfileUiState = (ReportProfileUiState) first;
                Function1 function14 = (Function1) third;
                Function1 function15 = (Function1) fourth;
                Function1 function16 = (Function1) fifth;
                Function0 function09 = (Function0) second;
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                return ReportProfileComponentsKt.ReportProfileContentEntry(reportProfileUiState, function14, function15, function16, function09, changed, composer6, intValue6);
            case 6:
                ReportProfileViewModel reportProfileViewModel = (ReportProfileViewModel) first;
                TalkChat talkChat = (TalkChat) fourth;
                String str = (String) fifth;
                Function0 function010 = (Function0) second;
                Function0 function011 = (Function0) third;
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                return ReportProfileRouteKt.ReportProfileRouteEntry(reportProfileViewModel, talkChat, str, function010, function011, changed, composer7, intValue7);
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                // All three String slots are cast directly. A null slot passes the cast, and any
                // non-String value throws.
                return TalkListDrawerKt.DrawerHeaderEntry((String) first, (String) fourth, (String) fifth, (Function0) second, (Function0) third, changed, composer8, intValue8);
            default:
                Transition transition = (Transition) first;
                Transition.TransitionAnimationState transitionAnimationState = (Transition.TransitionAnimationState) second;
                FiniteAnimationSpec finiteAnimationSpec = (FiniteAnimationSpec) fifth;
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // third and fourth are read straight from the fields and passed uncast.
                TransitionKt.a(transition, transitionAnimationState, this.third, this.fourth, finiteAnimationSpec, composer9, changedFlags);
                return unit;
        }
    }
}
