/*
 * Turns one MutableState plus a kind number into a one-argument callback, so many screens can
 * share this class for their state-update lambdas. invoke switches on kind. Some branches write
 * the argument straight into the state and return Unit, and most hand the state and the cast
 * argument to a screen helper and return that helper's result. Kinds 9 and 19 treat the state's
 * current value as a Function1 and call it. Each branch casts the argument to the type it expects,
 * so an argument of the wrong type fails with ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.gestures.DraggableKt;
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.layout.LayoutCoordinates;

import com.mivavan.chat.app.data.entity.TalkChat;
import com.mivavan.chat.app.ui.chat.ChatComponentsKt;
import com.mivavan.chat.app.ui.chat.ChatDialogsKt;
import com.mivavan.chat.app.ui.chat.ChatScreenKt;
import com.mivavan.chat.app.ui.common.RetryingAsyncImageKt;
import com.mivavan.chat.app.ui.media.FileShareRouteKt;
import com.mivavan.chat.app.ui.media.SingleTouchImageComponentsKt;
import com.mivavan.chat.app.ui.register.RegisterDialogsKt;
import com.mivavan.chat.app.ui.register.RegisterRouteKt;
import com.mivavan.chat.app.ui.report.ReportProfileRouteKt;
import com.mivavan.chat.app.ui.talks.TalkListDialogsKt;
import com.mivavan.chat.app.ui.talks.TalkListRouteKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class StateUpdateLambda implements Function1 {
    /**
     * Any value outside 0 to 28, negatives included, lands in the default branch and is treated as
     * a TalkChat for setActionTalk.
     */
    public final int kind;
    /**
     * Only kind 3 checks this for null; the other inline branches call setValue or getValue on it
     * directly.
     */
    public final MutableState state;

    public StateUpdateLambda(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int kind = this.kind;
        MutableState mutableState = this.state;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                mutableState.setValue((LayoutCoordinates) value);
                return unit;
            case 1:
                mutableState.setValue((LayoutCoordinates) value);
                return unit;
            case 2: {
                TextAnnotatedStringNode.TextSubstitutionValue textSubstitutionValue = (TextAnnotatedStringNode.TextSubstitutionValue) value;
                mutableState.setValue(textSubstitutionValue.c ? textSubstitutionValue.b : textSubstitutionValue.a);
                return unit;
            }
            case 3: {
                List list = (List) value;
                // With a null state the list is dropped, and Unit is still returned.
                if (mutableState != null) {
                    mutableState.setValue(list);
                }
                return unit;
            }
            case 4:
                // Delegating branches return whatever the helper returns rather than Unit.
                return ChatComponentsKt.updateBooleanState(mutableState, (Boolean) value);
            case 5:
                return ChatDialogsKt.updateCheckedState(mutableState, (Boolean) value);
            case 6:
                return ChatDialogsKt.updateShownState(mutableState, (Boolean) value);
            case 7:
                return ChatDialogsKt.updateEnabledState(mutableState, (Boolean) value);
            case 8:
                return ChatScreenKt.onFocusChanged(mutableState, (FocusState) value);
            case 9: {
                // The state's value is read at call time, so replacing the stored Function1
                // changes what later drags invoke. The callback's own result is discarded and Unit
                // is returned.
                Float delta = (Float) value;
                Function3 dragCallback = DraggableKt.a;
                ((Function1) mutableState.getValue()).invoke(delta);
                return unit;
            }
            case 10:
                return FileShareRouteKt.updateTextState(mutableState, (String) value);
            case 11:
                // Same plain write as kinds 0 and 1.
                mutableState.setValue((LayoutCoordinates) value);
                return unit;
            case 12:
                return RegisterDialogsKt.updateInputText(mutableState, (String) value);
            case 13:
                return RegisterDialogsKt.updateOptionText(mutableState, (String) value);
            case 14:
                return RegisterRouteKt.updateDialogState(mutableState, (Boolean) value);
            case 15:
                return ReportProfileRouteKt.updateSelectedCode(mutableState, (Integer) value);
            case 16:
                return ReportProfileRouteKt.updateDescription(mutableState, (String) value);
            case 17:
                return ReportProfileRouteKt.updateSubmitState(mutableState, (Boolean) value);
            case 18:
                return RetryingAsyncImageKt.retryDisposableEffect(mutableState, (DisposableEffectScope) value);
            case 19: {
                Float input = (Float) value;
                // Unlike kind 9, this branch keeps the callback's result. The result must be a
                // Number, and its float value is returned boxed; a stored doubling function turns
                // 1.5f into 3.0f.
                return ((Number) ((Function1) mutableState.getValue()).invoke(input)).floatValue();
            }
            case 20:
                mutableState.setValue((Selection) value);
                return unit;
            case 21:
                return SingleTouchImageComponentsKt.onImageLayout(mutableState, (LayoutCoordinates) value);
            case 22:
                return TalkListDialogsKt.updateCheckedState(mutableState, (Boolean) value);
            case 23:
                return TalkListDialogsKt.updateSwitchState(mutableState, (Boolean) value);
            case 24:
                return TalkListDialogsKt.updateVisibleState(mutableState, (Boolean) value);
            case 25:
                return TalkListRouteKt.updateSearchText(mutableState, (String) value);
            case 26:
                return TalkListRouteKt.updateFlagState(mutableState, (Boolean) value);
            case 27:
                return TalkListRouteKt.setSelectedTalk(mutableState, (TalkChat) value);
            case 28:
                return TalkListRouteKt.setPendingTalk(mutableState, (TalkChat) value);
            default:
                // The default branch expects a TalkChat, as kinds 27 and 28 do, but passes it to
                // setActionTalk.
                return TalkListRouteKt.setActionTalk(mutableState, (TalkChat) value);
        }
    }
}
