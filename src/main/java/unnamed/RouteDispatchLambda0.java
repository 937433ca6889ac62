/*
 * Packs several no-argument callbacks into one Function0 holding up to four captured objects. Some
 * are used by the chat, registration and talk-list routes; three handle Compose internals.
 * Constructors fill the slots first to fourth and fix lambdaId. invoke casts the slots to the
 * types its case needs and then either forwards them to a static route function or does the work
 * inline. The inline work replays movable content in a GapComposer with temporarily swapped state,
 * retargets an infinite-transition animation, or stores animation specs on a SheetState. The two
 * typed constructors serve ids 1 and 2, and their argument order differs from the slot order.
 */
package unnamed;

import androidx.collection.MutableIntObjectMap;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.TargetBasedAnimation;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.State;
import androidx.compose.runtime.composer.gapbuffer.SlotReader;
import androidx.compose.runtime.composer.gapbuffer.changelist.ChangeList;
import androidx.compose.runtime.composer.gapbuffer.changelist.ComposerChangeListWriter;
import androidx.compose.ui.focus.FocusManager;

import com.mivavan.chat.app.data.entity.MessageChat;
import com.mivavan.chat.app.data.entity.ServerAlert;
import com.mivavan.chat.app.ui.chat.ChatEventCallbacks;
import com.mivavan.chat.app.ui.chat.ChatRouteKt;
import com.mivavan.chat.app.ui.chat.ChatScreenKt;
import com.mivavan.chat.app.ui.chat.ChatUiActions;
import com.mivavan.chat.app.ui.register.RegisterRouteKt;
import com.mivavan.chat.app.ui.talks.TalkListDialogsKt;
import com.mivavan.chat.app.ui.talks.TalkListRouteKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

/**
 * Several no-argument lambdas merged into one class; {@code lambdaId} selects the body to run.
 */
public final class RouteDispatchLambda0 implements Function0 {
    /**
     * The slots are untyped, and their meaning depends on lambdaId. Because the casts in invoke
     * fix which slot each case reads, a constructor has to place each object in the slot its case
     * expects, not in argument order.
     */
    public final Object first;
    public final Object second;
    public final Object fourth;
    public final Object third;
    public final int lambdaId;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return ChatRouteKt.launchListScroll((MutableIntState) this.first, (CoroutineScope) this.second, (State) this.third, (LazyListState) this.fourth);
            case 1:
                // first and third are both MutableState and are told apart only by slot. The id-1
                // constructor puts its first MutableState in first and its last in third.
                return ChatRouteKt.onMessageListEvent((MutableState) this.first, (LazyListState) this.fourth, (ChatEventCallbacks) this.second, (MutableState) this.third);
            case 2:
                // third is read as a State. The id-2 constructor stores a MutableState there,
                // which is accepted because MutableState extends State.
                return ChatRouteKt.onMessagesChanged((List) this.first, (ChatEventCallbacks) this.second, (Function1) this.fourth, (State) this.third);
            case 3:
                return ChatScreenKt.onMessageAction((ChatUiActions) this.first, (MessageChat) this.second, (MutableState) this.third, (MutableFloatState) this.fourth);
            case 4:
                // Inserts the movable content using the given change list and slot reader, then restores the composer's state
                ComposerChangeListWriter composerChangeListWriter = ((GapComposer) this.first).M;
                ChangeList changeList = composerChangeListWriter.b;
                try {
                    // The captured ChangeList replaces the writer's current one for the duration
                    // of the insertion. The original is kept in changeList so it can be put back.
                    composerChangeListWriter.b = (ChangeList) this.second;
                    SlotReader slotReader = ((GapComposer) this.first).G;
                    int[] savedOffsets = ((GapComposer) this.first).o;
                    MutableIntObjectMap mutableIntObjectMap = ((GapComposer) this.first).v;
                    // The composer's fields o and v are nulled and its reader G swapped for the
                    // captured SlotReader. The previous values are held in locals for restoring.
                    try {
                        ((GapComposer) this.first).o = null;
                        ((GapComposer) this.first).v = null;
                        ((GapComposer) this.first).G = (SlotReader) this.third;
                        boolean savedFlag = composerChangeListWriter.e;
                        try {
                            // The writer flag e is forced to false while n0 runs and then set back
                            // to what it was.
                            composerChangeListWriter.e = false;
                            ((GapComposer) this.first).n0(((MovableContentStateReference) this.fourth).a, ((MovableContentStateReference) this.fourth).g, ((MovableContentStateReference) this.fourth).b);
                            // On success, restores happen from the innermost level outward: first
                            // e, then G, o and v, then the ChangeList. This mirrors the order in
                            // which they were replaced.
                            composerChangeListWriter.e = savedFlag;
                            ((GapComposer) this.first).G = slotReader;
                            ((GapComposer) this.first).o = savedOffsets;
                            ((GapComposer) this.first).v = mutableIntObjectMap;
                            composerChangeListWriter.b = changeList;
                            return Unit.INSTANCE;
                        } catch (Throwable th) {
                            // If n0 throws, each try layer restores its own piece and rethrows.
                            // The innermost restores e, the middle restores G, o and v, and the
                            // outer restores the ChangeList, so the composer is left as it was.
                            composerChangeListWriter.e = savedFlag;
                            throw th;
                        }
                    } catch (Throwable th2) {
                        ((GapComposer) this.first).G = slotReader;
                        ((GapComposer) this.first).o = savedOffsets;
                        ((GapComposer) this.first).v = mutableIntObjectMap;
                        throw th2;
                    }
                } catch (Throwable th3) {
                    composerChangeListWriter.b = changeList;
                    throw th3;
                }
            case 5:
                Float f = (Float) this.first;
                InfiniteTransition.TransitionAnimationState transitionAnimationState = (InfiniteTransition.TransitionAnimationState) this.second;
                Float f2 = (Float) this.third;
                InfiniteRepeatableSpec infiniteRepeatableSpec = (InfiniteRepeatableSpec) this.fourth;
                // The state is rebuilt only when the captured values differ from fields a or b.
                // Float.equals is used, so NaN matches NaN while 0.0f and -0.0f count as
                // different.
                if (!f.equals(transitionAnimationState.a) || !f2.equals(transitionAnimationState.b)) {
                    transitionAnimationState.a = f;
                    transitionAnimationState.b = f2;
                    // A new TargetBasedAnimation from f to f2 replaces the old one, using the
                    // captured repeatable spec and VectorConvertersKt.a.
                    transitionAnimationState.f = new TargetBasedAnimation(infiniteRepeatableSpec, VectorConvertersKt.a, f, f2, null);
                    ((SnapshotMutableStateImpl) transitionAnimationState.this$0.b).setValue(Boolean.TRUE);
                    transitionAnimationState.g = false;
                    transitionAnimationState.h = true;
                }
                break;
            case 6:
                SheetState sheetState = (SheetState) this.first;
                FiniteAnimationSpec finiteAnimationSpec = (FiniteAnimationSpec) this.second;
                FiniteAnimationSpec finiteAnimationSpec2 = (FiniteAnimationSpec) this.third;
                FiniteAnimationSpec finiteAnimationSpec3 = (FiniteAnimationSpec) this.fourth;
                int i = ModalBottomSheetKt.b;
                // Stores the three captured specs on the sheet in the fixed mapping second→e,
                // third→f and fourth→c. The returned Unit comes from after the switch.
                sheetState.e = finiteAnimationSpec;
                sheetState.f = finiteAnimationSpec2;
                sheetState.c = finiteAnimationSpec3;
                break;
            case 7:
                return RegisterRouteKt.onServerAlertConfirm((ServerAlert) this.first, (Function0) this.second, (Function1) this.third, (Function0) this.fourth);
            case 8:
                return TalkListDialogsKt.onTalkDialogConfirm((Function3) this.first, (MutableState) this.second, (MutableState) this.third, (MutableState) this.fourth);
            default:
                return TalkListRouteKt.onSearchDismiss((FocusManager) this.first, (MutableState) this.second, (MutableState) this.third, (MutableState) this.fourth);
        }
        // Only cases 5 and 6 break out of the switch to reach this shared Unit return. Every other
        // case returns directly.
        Unit unit2 = Unit.INSTANCE;
        return unit2;
    }

    /**
     * Id-1 constructor. The LazyListState goes to fourth and the callbacks to second, matching the
     * casts in case 1.
     */
    public RouteDispatchLambda0(MutableState mutableState, LazyListState lazyListState, ChatEventCallbacks chatEventCallbacks, MutableState mutableState2) {
        this.lambdaId = 1;
        this.first = mutableState;
        this.fourth = lazyListState;
        this.second = chatEventCallbacks;
        this.third = mutableState2;
    }

    /**
     * General constructor: slots are filled in argument order and the id comes last. Used for
     * every case without a typed constructor.
     */
    public RouteDispatchLambda0(Object first, Object second, Object third, Object fourth, int i) {
        this.lambdaId = i;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Id-2 constructor. The Function1 goes to fourth and the MutableState to third, matching the
     * casts in case 2.
     */
    public RouteDispatchLambda0(List list, ChatEventCallbacks chatEventCallbacks, Function1 function1, MutableState mutableState) {
        this.lambdaId = 2;
        this.first = list;
        this.second = chatEventCallbacks;
        this.fourth = function1;
        this.third = mutableState;
    }
}
