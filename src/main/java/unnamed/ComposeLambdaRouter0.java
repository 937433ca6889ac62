/*
 * Sends one two-argument call to one of thirty behaviours chosen by kind, each reading its operand
 * from the single captured target. Most kinds treat the arguments as a Composer and an Integer of
 * flags and hand them, with the cast target, to a screen, dialog or option-item composable. The
 * other kinds convert rectangles for a text inclusion check, filter saved selection ids, dispatch
 * remembered objects to a RememberManager, feed drag offsets to a TextDragObserver, or compute
 * bottom sheet anchors. The kind decides both the casts and the meaning of p1 and p2, so target
 * must match its kind.
 */
package unnamed;

import android.graphics.RectF;

import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.selection.SelectionRegistrar;
import androidx.compose.foundation.text.selection.SelectionRegistrarKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.material3.internal.AnchoredDraggableKt;
import androidx.compose.material3.internal.DraggableAnchors;
import androidx.compose.runtime.ComposeNodeLifecycleCallback;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.RememberObserverHolder;
import androidx.compose.runtime.composer.RememberManager;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.RectHelper_androidKt;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.window.PopupProperties;

import com.mivavan.chat.app.data.entity.DrinkOption;
import com.mivavan.chat.app.data.entity.EducationOption;
import com.mivavan.chat.app.data.entity.FamilyOption;
import com.mivavan.chat.app.data.entity.FoodOption;
import com.mivavan.chat.app.data.entity.LoveLanguageOption;
import com.mivavan.chat.app.data.entity.OrientationOption;
import com.mivavan.chat.app.data.entity.PersonalityOption;
import com.mivavan.chat.app.data.entity.PetsOption;
import com.mivavan.chat.app.data.entity.SmokeOption;
import com.mivavan.chat.app.data.entity.UserInterestOption;
import com.mivavan.chat.app.data.entity.WorkoutOption;
import com.mivavan.chat.app.data.entity.ZodiacOption;
import com.mivavan.chat.app.ui.banned.AppBannedActivity;
import com.mivavan.chat.app.ui.blocked.BlockedListActivity;
import com.mivavan.chat.app.ui.chat.ChatComponentsKt;
import com.mivavan.chat.app.ui.chat.ChatDialogsKt;
import com.mivavan.chat.app.ui.chat.ChatUiActions;
import com.mivavan.chat.app.ui.media.FileShareActivity;
import com.mivavan.chat.app.ui.profile.EditProfileDialogsKt;
import com.mivavan.chat.app.ui.profile.NicknameCheckState;
import com.mivavan.chat.app.ui.settings.CustomSettingsActivity;
import com.mivavan.chat.app.ui.settings.CustomSettingsCallbacks;
import com.mivavan.chat.app.ui.settings.CustomSettingsScreenKt;
import com.mivavan.chat.app.ui.talks.BeforeTalkActivity;

import java.util.Date;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaRouter0 implements Function2 {
    public final int kind;
    public final Object target;

    /**
     * The movable content argument is not stored; this constructor always yields kind 26, whose
     * branch never reads target.
     */
    public ComposeLambdaRouter0(MovableContent movableContent, Object obj) {
        this.kind = 26;
        this.target = obj;
    }

    /**
     * The first int is not stored; kind comes from the second.
     */
    public ComposeLambdaRouter0(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
    }

    public ComposeLambdaRouter0(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                TextInclusionStrategy inclusionStrategy = (TextInclusionStrategy) obj;
                RectF rectF = (RectF) p1;
                RectF rectF2 = (RectF) p2;
                // Both RectF values are converted by RectHelper_androidKt.d, and the result of the
                // strategy's e is returned as is.
                return inclusionStrategy.e(RectHelper_androidKt.d(rectF), RectHelper_androidKt.d(rectF2));
            case 1:
                // Kinds 1, 3, 4, 9 and 25 pass the Composer and the boxed flags straight to the
                // activity's screenContent and return its result.
                return AppBannedActivity.screenContent((AppBannedActivity) obj, (Composer) p1, (Integer) p2);
            case 2:
                SelectionRegistrar registrar = (SelectionRegistrar) obj;
                SaverScope saverScope = (SaverScope) p1;
                Long number = (Long) p2;
                // The saved Long comes back unchanged when SelectionRegistrarKt.a accepts it for
                // this registrar, and as null otherwise; the saver scope is not read.
                if (SelectionRegistrarKt.a(registrar, number.longValue())) {
                    return number;
                }
                return null;
            case 3:
                return BeforeTalkActivity.screenContent((BeforeTalkActivity) obj, (Composer) p1, (Integer) p2);
            case 4:
                return BlockedListActivity.screenContent((BlockedListActivity) obj, (Composer) p1, (Integer) p2);
            case 5:
                return ChatComponentsKt.backButton((ChatUiActions) obj, (Composer) p1, (Integer) p2);
            case 6:
                return ChatDialogsKt.uploadBlockedContent((Date) obj, (Composer) p1, (Integer) p2);
            case 7:
                // p1 must be a non-null Integer, since getClass throws on null, but its value is
                // unused. The three instanceof checks are independent, so an object that
                // implements several of the types gets each matching call in this order, and one
                // that matches none is ignored.
                RememberManager rememberManager = (RememberManager) obj;
                ((Integer) p1).getClass();
                if (p2 instanceof ComposeNodeLifecycleCallback) {
                    rememberManager.b((ComposeNodeLifecycleCallback) p2);
                }
                if (p2 instanceof RememberObserverHolder) {
                    rememberManager.g((RememberObserverHolder) p2);
                }
                if (p2 instanceof RecomposeScopeImpl) {
                    ((RecomposeScopeImpl) p2).d();
                }
                return unit;
            case 8:
                TextFieldSelectionManager textFieldSelectionManager = (TextFieldSelectionManager) obj;
                Composer selectionComposer = (Composer) p1;
                ((Integer) p2).getClass();
                // The flags here come from RecomposeScopeImplKt.a(1), not from p2, which is only
                // checked for null.
                CoreTextFieldKt.d(textFieldSelectionManager, selectionComposer, RecomposeScopeImplKt.a(1));
                return unit;
            case 9:
                return CustomSettingsActivity.screenContent((CustomSettingsActivity) obj, (Composer) p1, (Integer) p2);
            case 10:
                CustomSettingsCallbacks customSettingsCallbacks = (CustomSettingsCallbacks) obj;
                return CustomSettingsScreenKt.topAppBar(customSettingsCallbacks, (Composer) p1, (Integer) p2);
            case 11:
                TextContextMenuItem item = (TextContextMenuItem) obj;
                Composer c = (Composer) p1;
                ((Integer) p2).getClass();
                PopupProperties popupProperties = DefaultTextContextMenuDropdownProvider_androidKt.a;
                // The read of item.b sits between the composer's V and P calls, and that string,
                // not Unit, is this kind's result.
                c.V(666084174);
                String str = item.b;
                c.P();
                return str;
            case 12:
                // Kinds 12 to 24 each pass the target, cast to its option or state type, with the
                // Composer and flags to the matching EditProfileDialogsKt function.
                return EditProfileDialogsKt.invokePetsOptionContent((PetsOption) obj, (Composer) p1, (Integer) p2);
            case 13:
                return EditProfileDialogsKt.foodOptionItem((FoodOption) obj, (Composer) p1, (Integer) p2);
            case 14:
                return EditProfileDialogsKt.drinkOptionItem((DrinkOption) obj, (Composer) p1, (Integer) p2);
            case 15:
                return EditProfileDialogsKt.smokeOptionItem((SmokeOption) obj, (Composer) p1, (Integer) p2);
            case 16:
                return EditProfileDialogsKt.personalityOptionItem((PersonalityOption) obj, (Composer) p1, (Integer) p2);
            case 17:
                return EditProfileDialogsKt.interestOptionItem((UserInterestOption) obj, (Composer) p1, (Integer) p2);
            case 18:
                return EditProfileDialogsKt.educationOptionItem((EducationOption) obj, (Composer) p1, (Integer) p2);
            case 19:
                return EditProfileDialogsKt.loveLanguageOptionItem((LoveLanguageOption) obj, (Composer) p1, (Integer) p2);
            case 20:
                return EditProfileDialogsKt.zodiacOptionItem((ZodiacOption) obj, (Composer) p1, (Integer) p2);
            case 21:
                return EditProfileDialogsKt.invokeOrientationOptionContent((OrientationOption) obj, (Composer) p1, (Integer) p2);
            case 22:
                return EditProfileDialogsKt.nicknameCheckStatus((NicknameCheckState) obj, (Composer) p1, (Integer) p2);
            case 23:
                return EditProfileDialogsKt.familyOptionItem((FamilyOption) obj, (Composer) p1, (Integer) p2);
            case 24:
                return EditProfileDialogsKt.workoutOptionItem((WorkoutOption) obj, (Composer) p1, (Integer) p2);
            case 25:
                return FileShareActivity.screenContent((FileShareActivity) obj, (Composer) p1, (Integer) p2);
            case 26:
                Composer composer = (Composer) p1;
                int flags = (Integer) p2;
                // s receives the lowest bit of flags and whether the low two bits differ from 2,
                // e.g. flags 2 gives s(0, false) and flags 3 gives s(1, true). When s returns
                // false, L is called and Unit is returned.
                if (composer.s(flags & 1, (flags & 3) != 2)) {
                    throw null;
                }
                composer.L();
                return unit;
            case 27:
                InfiniteTransition infiniteTransition = (InfiniteTransition) obj;
                Composer transitionComposer = (Composer) p1;
                ((Integer) p2).getClass();
                // The transition's a is called with flags from RecomposeScopeImplKt.a(1); p2 is
                // only checked for null.
                infiniteTransition.a(transitionComposer, RecomposeScopeImplKt.a(1));
                return unit;
            case 28:
                TextDragObserver textDragObserver = (TextDragObserver) obj;
                PointerInputChange change = (PointerInputChange) p1;
                // Only the packed value a of the Offset reaches the observer; the pointer change
                // in p1 is not used.
                textDragObserver.d(((Offset) p2).a);
                return unit;
            default:
                SheetState sheetState = (SheetState) obj;
                IntSize intSize = (IntSize) p1;
                Constraints constraints = (Constraints) p2;
                int modalSheetMaxWidth = ModalBottomSheetKt.b;
                // Constraints.h is applied to the packed constraint value. Its result, the
                // measured size and the sheet state feed an AnchorsBuilderLambda of kind 2, whose
                // output AnchoredDraggableKt.a turns into the anchors.
                float maxHeight = Constraints.h(constraints.a);
                DraggableAnchors anchors = AnchoredDraggableKt.a(new AnchorsBuilderLambda(maxHeight, intSize, sheetState, 2));
                // Reads the sheet's current value from sheetState.d.h and switches on its ordinal.
                // Ordinal 0 becomes Hidden without checking the anchors; 1 tries Expanded, then
                // Hidden; 2 tries PartiallyExpanded, then Expanded, then Hidden. For example,
                // ordinal 2 with only Expanded and Hidden anchored picks Expanded.
                int ordinal = ((SheetValue) sheetState.d.h.getValue()).ordinal();
                // Keep the current value if it has an anchor, otherwise fall back to the next available one.
                SheetValue sheetValue;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // An ordinal outside 0 to 2 goes to WhenBranch.noMatch, and the
                            // function returns null instead of a Pair.
                            WhenBranch.noMatch();
                            return null;
                        }
                        sheetValue = SheetValue.PartiallyExpanded;
                        if (!anchors.d(sheetValue)) {
                            SheetValue sheetValue2 = SheetValue.Expanded;
                            sheetValue = anchors.d(sheetValue2) ? sheetValue2 : SheetValue.Hidden;
                        }
                    } else {
                        SheetValue sheetValue3 = SheetValue.Expanded;
                        sheetValue = anchors.d(sheetValue3) ? sheetValue3 : SheetValue.Hidden;
                    }
                } else {
                    sheetValue = SheetValue.Hidden;
                }
                // The result pairs the anchors just built with the value chosen for them.
                return new Pair<>(anchors, sheetValue);
        }
    }
}
